/*
 * Declares the data binding for the frag_recycle_photo layout. It holds a RecyclerView, three
 * LinearLayouts, an ImageView and a TextView, plus a bindable RecyclePhotoFrg variable. Inflation
 * funnels into ViewDataBinding.inflateInternal with R.layout.frag_recycle_photo, and bind adopts a
 * view that is already inflated. A generated subclass implements setData and supplies the resolved
 * views to the protected constructor.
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
import com.solrara.simixiangceweishi.ui.me.frag.RecyclePhotoFrg;

public abstract class FragRecyclePhotoBinding extends ViewDataBinding {
  public final ImageView imgSelectAll;

  public final LinearLayout llDeleteRecycle;

  public final LinearLayout llReductionRecycler;

  public final LinearLayout llSelectAll;

  public final RecyclerView recyclerView;

  public final TextView tvSelectAllRecycle;

  /**
   * Set only through setData; getData returns null before that.
   */
  @Bindable
  protected RecyclePhotoFrg mData;

  /**
   * Stores references the subclass has already resolved. _localFieldCount goes to the base class
   * for observable field tracking.
   */
  protected FragRecyclePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelectAll, LinearLayout llDeleteRecycle, LinearLayout llReductionRecycler,
      LinearLayout llSelectAll, RecyclerView recyclerView, TextView tvSelectAllRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelectAll = imgSelectAll;
    this.llDeleteRecycle = llDeleteRecycle;
    this.llReductionRecycler = llReductionRecycler;
    this.llSelectAll = llSelectAll;
    this.recyclerView = recyclerView;
    this.tvSelectAllRecycle = tvSelectAllRecycle;
  }

  public abstract void setData(RecyclePhotoFrg Data);

  public RecyclePhotoFrg getData() {
    return mData;
  }

  @NonNull
  public static FragRecyclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecyclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragRecyclePhotoBinding>inflateInternal(inflater, R.layout.frag_recycle_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragRecyclePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRecyclePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached and without parent
    // layout params, so the caller must add it.
    return ViewDataBinding.<FragRecyclePhotoBinding>inflateInternal(inflater, R.layout.frag_recycle_photo, null, false, component);
  }

  public static FragRecyclePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragRecyclePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for R.layout.frag_recycle_photo being of this type.
    return (FragRecyclePhotoBinding)bind(component, view, R.layout.frag_recycle_photo);
  }
}
