/*
 * Declares the data binding for the frag_private_video layout. It holds a RecyclerView, a
 * SkinFloatingActionMenu with two FloatingActionButtons, an ImageView, a title TextView and a
 * LinearLayout, plus a bindable PrivateVideoFrg variable. FragPrivateVideoBindingImpl extends it,
 * fills these fields from the inflated tree, and routes clicks on llAdd, actionCamera and
 * actionPicker to the variable's onClick. Inflation goes through ViewDataBinding.inflateInternal
 * with R.layout.frag_private_video, and bind attaches to an existing view.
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

import com.github.clans.fab.FloatingActionButton;
import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.video.frag.PrivateVideoFrg;
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu;

public abstract class FragPrivateVideoBinding extends ViewDataBinding {
  public final FloatingActionButton actionCamera;

  public final FloatingActionButton actionPicker;

  public final ConstraintLayout constraintLayout6;

  public final SkinFloatingActionMenu floatingActionmeunVideo;

  public final ImageView imgAddDir;

  public final LinearLayout llAdd;

  public final RecyclerView mRecyclerView;

  public final TextView tvTitle;

  public final View view4;

  /**
   * Target of the three click callbacks in FragPrivateVideoBindingImpl, read at click time. While
   * it is null, those clicks are dropped.
   */
  @Bindable
  protected PrivateVideoFrg mData;

  /**
   * The subclass passes the views found by mapBindings in a fixed slot order. llAdd, actionCamera
   * and actionPicker are the slots that later get click listeners.
   */
  protected FragPrivateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionCamera, FloatingActionButton actionPicker,
      ConstraintLayout constraintLayout6, SkinFloatingActionMenu floatingActionmeunVideo,
      ImageView imgAddDir, LinearLayout llAdd, RecyclerView mRecyclerView, TextView tvTitle,
      View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionCamera = actionCamera;
    this.actionPicker = actionPicker;
    this.constraintLayout6 = constraintLayout6;
    this.floatingActionmeunVideo = floatingActionmeunVideo;
    this.imgAddDir = imgAddDir;
    this.llAdd = llAdd;
    this.mRecyclerView = mRecyclerView;
    this.tvTitle = tvTitle;
    this.view4 = view4;
  }

  public abstract void setData(PrivateVideoFrg Data);

  public PrivateVideoFrg getData() {
    return mData;
  }

  @NonNull
  public static FragPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragPrivateVideoBinding>inflateInternal(inflater, R.layout.frag_private_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragPrivateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragPrivateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached with no parent
    // layout params applied.
    return ViewDataBinding.<FragPrivateVideoBinding>inflateInternal(inflater, R.layout.frag_private_video, null, false, component);
  }

  public static FragPrivateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragPrivateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's binding is FragPrivateVideoBindingImpl, which extends this
    // class.
    return (FragPrivateVideoBinding)bind(component, view, R.layout.frag_private_video);
  }
}
