/*
 * Gives typed access to the activity_sl_image_select layout: a back image, a RecyclerView, a
 * confirm text and a title. It also holds an ImageSelectAct variable for layout expressions. The
 * inflate overloads without a component use DataBindingUtil's default component, and all end in
 * inflateInternal with this layout. bind wraps an already inflated view. setData is left to the
 * concrete subclass, and getData returns whatever it stored.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.photoselect.ui.ImageSelectAct;

public abstract class ActivitySlImageSelectBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final RecyclerView recyclerView;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  @Bindable
  protected ImageSelectAct mData;

  protected ActivitySlImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView recyclerView, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(ImageSelectAct Data);

  public ImageSelectAct getData() {
    return mData;
  }

  /**
   * attachToRoot true adds the inflated root to root. false only borrows root's layout parameters.
   */
  @NonNull
  public static ActivitySlImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySlImageSelectBinding>inflateInternal(inflater, R.layout.activity_sl_image_select, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout parameters are not resolved against
   * one and the caller must attach the view.
   */
  @NonNull
  public static ActivitySlImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySlImageSelectBinding>inflateInternal(inflater, R.layout.activity_sl_image_select, null, false, component);
  }

  /**
   * Uses the default component, the same one the shorter inflate overloads pass.
   */
  public static ActivitySlImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySlImageSelectBinding)bind(component, view, R.layout.activity_sl_image_select);
  }
}
