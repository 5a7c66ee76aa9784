/*
 * Gives typed access to the activity_theme_change layout through eight view fields and a
 * ThemeChangeAct variable that layout expressions can read. The constructor only stores the views
 * it is handed, in parameter order, so a subclass must pass them in that exact order. Every
 * inflate overload resolves to inflateInternal with R.layout.activity_theme_change, and the
 * shorter ones supply DataBindingUtil's default component. bind wraps a view inflated elsewhere
 * from the same layout.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.me.ThemeChangeAct;

public abstract class ActivityThemeChangeBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout11;

  public final ImageView iconBack;

  public final LinearLayout llBack;

  public final LinearLayout llSave;

  public final RecyclerView recyclerView;

  public final TextView textView15;

  public final TextView tvTitle;

  public final View view11;

  @Bindable
  protected ThemeChangeAct mData;

  /**
   * Parameters are positional. Swapping two of the same type, such as llBack and llSave, would
   * compile yet point each field at the wrong view.
   */
  protected ActivityThemeChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout11, ImageView iconBack, LinearLayout llBack,
      LinearLayout llSave, RecyclerView recyclerView, TextView textView15, TextView tvTitle,
      View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout11 = constraintLayout11;
    this.iconBack = iconBack;
    this.llBack = llBack;
    this.llSave = llSave;
    this.recyclerView = recyclerView;
    this.textView15 = textView15;
    this.tvTitle = tvTitle;
    this.view11 = view11;
  }

  public abstract void setData(ThemeChangeAct Data);

  public ThemeChangeAct getData() {
    return mData;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeChangeBinding>inflateInternal(inflater, R.layout.activity_theme_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root view to a hierarchy
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivityThemeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeChangeBinding>inflateInternal(inflater, R.layout.activity_theme_change, null, false, component);
  }

  public static ActivityThemeChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeChangeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThemeChangeBinding)bind(component, view, R.layout.activity_theme_change);
  }
}
