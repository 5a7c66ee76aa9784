/*
 * Declares the data binding for the frag_recycle_video layout. It holds a RecyclerView named
 * rvVideoRecycler, four LinearLayouts, an ImageView and two TextViews, plus a bindable
 * RecycleVideoFrg variable. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.frag_recycle_video, and bind adopts a view already inflated from it. A generated
 * subclass implements setData and passes the resolved views into the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg;

public abstract class FragRecycleVideoBinding extends ViewDataBinding {
  public final ImageView imgSelectAll;

  public final LinearLayout llDeleteRecycle;

  public final LinearLayout llEditBarRecycler;

  public final LinearLayout llReductionRecycler;

  public final LinearLayout llSelectAll;

  public final RecyclerView rvVideoRecycler;

  public final TextView textView14;

  public final TextView tvSelectAllRecycle;

  /**
   * Holds whatever setData last stored; getData returns null before the first call.
   */
  @Bindable
  protected RecycleVideoFrg mData;

  /**
   * Assignment only: the subclass resolves each view from the inflated tree first.
   * _localFieldCount goes to the base class to size observable field tracking.
   */
  protected FragRecycleVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectAll, LinearLayout llDeleteRecycle, LinearLayout llEditBarRecycler,
      LinearLayout llReductionRecycler, LinearLayout llSelectAll, RecyclerView rvVideoRecycler,
      TextView textView14, TextView tvSelectAllRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectAll = imgSelectAll;
    this.llDeleteRecycle = llDeleteRecycle;
    this.llEditBarRecycler = llEditBarRecycler;
    this.llReductionRecycler = llReductionRecycler;
    this.llSelectAll = llSelectAll;
    this.rvVideoRecycler = rvVideoRecycler;
    this.textView14 = textView14;
    this.tvSelectAllRecycle = tvSelectAllRecycle;
  }

  public abstract void setData(RecycleVideoFrg Data);

  public RecycleVideoFrg getData() {
    return mData;
  }

  @NonNull
  public static FragRecycleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecycleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragRecycleVideoBinding>inflateInternal(inflater, R.layout.frag_recycle_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragRecycleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecycleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root view comes back unattached
    // and no parent layout params are applied; the caller adds it.
    return ViewDataBinding.<FragRecycleVideoBinding>inflateInternal(inflater, R.layout.frag_recycle_video, null, false, component);
  }

  public static FragRecycleVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragRecycleVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for R.layout.frag_recycle_video being an instance of
    // this class.
    return (FragRecycleVideoBinding)bind(component, view, R.layout.frag_recycle_video);
  }
}
