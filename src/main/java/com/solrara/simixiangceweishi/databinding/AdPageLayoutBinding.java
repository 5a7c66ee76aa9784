/*
 * Exposes the single timer text view of the ad_page_layout layout. The static inflate and bind
 * overloads all end in ViewDataBinding with R.layout.ad_page_layout, using the default binding
 * component when none is given. Unlike the videos binding, it declares no data variable.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;

public abstract class AdPageLayoutBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Final, and marked as never null once the binding exists.
   */
  @NonNull
  public final TextView tvTimer;

  /**
   * Only stores the timer view after the superclass has recorded the root and the component.
   */
  protected AdPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTimer = tvTimer;
  }
  @NonNull
  public static AdPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @Deprecated
  @NonNull
  public static AdPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdPageLayoutBinding>inflateInternal(inflater, R.layout.ad_page_layout, root, attachToRoot, component);
  }
  @NonNull
  public static AdPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the view starts unattached and without parent layout parameters.
   */
  @Deprecated
  @NonNull
  public static AdPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdPageLayoutBinding>inflateInternal(inflater, R.layout.ad_page_layout, null, false, component);
  }
  public static AdPageLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Expects the root view of an ad_page_layout hierarchy and casts the general result to this
   * type.
   */
  @Deprecated
  public static AdPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdPageLayoutBinding)bind(component, view, R.layout.ad_page_layout);
  }
}
