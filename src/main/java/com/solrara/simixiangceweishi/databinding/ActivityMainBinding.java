/*
 * Gives typed access to the activity_main layout: the root ConstraintLayout, the tab bar and the
 * pager. It also holds a MainAct variable that layout expressions can read. Every inflate overload
 * ends in inflateInternal with R.layout.activity_main, and the overloads without a component pass
 * DataBindingUtil's default component. bind wraps a view already inflated from that layout. The
 * concrete subclass supplies setData, which sets the value getData returns.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.main.MainAct;
import com.solrara.simixiangceweishi.widget.FixedViewPager;
import skin.support.flycotablayout.widget.SkinCommonTabLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ConstraintLayout mainView;

  public final SkinCommonTabLayout tabBar;

  public final FixedViewPager viewPager;

  @Bindable
  protected MainAct mData;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mainView, SkinCommonTabLayout tabBar, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainView = mainView;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  public abstract void setData(MainAct Data);

  public MainAct getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
