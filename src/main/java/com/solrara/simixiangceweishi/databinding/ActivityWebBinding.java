/*
 * Declares the data binding for the activity_web layout. It has final fields for a WebView, a
 * ProgressBar, a title TextView and back controls, plus a bindable WebAct variable. Each inflate
 * overload funnels into ViewDataBinding.inflateInternal with R.layout.activity_web, while bind
 * adopts a view that is already inflated. The subclass that implements setData is generated by the
 * data binding library and hands the located views to the protected constructor.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.me.WebAct;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout11;

  public final ImageView iconBack;

  public final LinearLayout llBack;

  public final ProgressBar progressBar;

  public final TextView tvTitle;

  public final View view12;

  public final WebView webView;

  /**
   * Holds the object given to setData; getData returns null until a subclass sets it.
   */
  @Bindable
  protected WebAct mData;

  /**
   * Only assigns references, because the subclass has already resolved each view from the layout.
   * _localFieldCount is forwarded for observable field tracking.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout11, ImageView iconBack, LinearLayout llBack,
      ProgressBar progressBar, TextView tvTitle, View view12, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout11 = constraintLayout11;
    this.iconBack = iconBack;
    this.llBack = llBack;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
    this.view12 = view12;
    this.webView = webView;
  }

  public abstract void setData(WebAct Data);

  public WebAct getData() {
    return mData;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params apply and the returned root is not
    // attached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding resolved for R.layout.activity_web is of this type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
