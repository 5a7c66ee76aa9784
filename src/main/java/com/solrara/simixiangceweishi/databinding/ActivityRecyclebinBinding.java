/*
 * Wraps the recycle bin layout's views: a back area, a title, a SkinSegmentTabLayout and a
 * ViewPager. It also holds a bindable RecycleBinAct. Bindings are created by the inflate
 * overloads, which all reach inflateInternal with R.layout.activity_recyclebin, or by bind for an
 * existing view. Each overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() on to the deprecated variant. The views are fixed at
 * construction, and mData changes only via the abstract setData.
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
import androidx.viewpager.widget.ViewPager;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.me.RecycleBinAct;

import skin.support.flycotablayout.widget.SkinSegmentTabLayout;

public abstract class ActivityRecyclebinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final SkinSegmentTabLayout segmentTabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view10;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected RecycleBinAct mData;

  protected ActivityRecyclebinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout11, ImageView iconBack, LinearLayout llBack,
      SkinSegmentTabLayout segmentTabLayout, TextView tvTitle, View view10, ViewPager viewpager) {
    // The superclass takes the component, root and observed local field count first, then the
    // seven views are stored in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout11 = constraintLayout11;
    this.iconBack = iconBack;
    this.llBack = llBack;
    this.segmentTabLayout = segmentTabLayout;
    this.tvTitle = tvTitle;
    this.view10 = view10;
    this.viewpager = viewpager;
  }

  public abstract void setData(@Nullable RecycleBinAct Data);

  @Nullable
  public RecycleBinAct getData() {
    // Returns null until setData stores a RecycleBinAct.
    return mData;
  }

  @NonNull
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only sized by its layout
    // parameters.
    return ViewDataBinding.<ActivityRecyclebinBinding>inflateInternal(inflater, R.layout.activity_recyclebin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is returned detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityRecyclebinBinding>inflateInternal(inflater, R.layout.activity_recyclebin, null, false, component);
  }

  public static ActivityRecyclebinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecyclebinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result of ViewDataBinding.bind for the activity_recyclebin layout id.
    return (ActivityRecyclebinBinding)bind(component, view, R.layout.activity_recyclebin);
  }
}
