/*
 * Holds typed, non-null references to the views of the activity_videos layout, plus one bindable
 * VideoAlbumAct data variable. Callers get an instance only through the static inflate or bind
 * methods, and each of them ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_videos. The overloads without a component fill in DataBindingUtil's default
 * component. Because the class is abstract, the object returned is a concrete subclass. After
 * construction the view fields never change, and only mData is updated, through setData.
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
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;

public abstract class ActivityVideosBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Every view field below is final and marked non-null, so each one must be present in the layout
   * at the time the binding is built.
   */
  @NonNull
  public final com.github.clans.fab.FloatingActionButton actionPhoto;
  @NonNull
  public final com.github.clans.fab.FloatingActionButton actionVideo;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTopbar;
  @NonNull
  public final ImageView edit;
  @NonNull
  public final com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu floatingActionmeunVideo;
  @NonNull
  public final ImageView iconBack;
  @NonNull
  public final ImageView imgSelectAll;
  @NonNull
  public final android.widget.LinearLayout llBack;
  @NonNull
  public final android.widget.LinearLayout llCancle;
  @NonNull
  public final android.widget.LinearLayout llDelete;
  @NonNull
  public final android.widget.LinearLayout llEdit;
  @NonNull
  public final android.widget.LinearLayout llEditBar;
  @NonNull
  public final android.widget.LinearLayout llMove;
  @NonNull
  public final android.widget.LinearLayout llReduction;
  @NonNull
  public final android.widget.LinearLayout llSelectAll;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRecyclerView;
  @NonNull
  public final TextView textView;
  @NonNull
  public final android.widget.TextView tvEmptyVideo;
  @NonNull
  public final android.widget.TextView tvSelectAll;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final View view8;
  /**
   * Stays null until setData is called, and the layout's binding expressions read their data from
   * it.
   */
  @Bindable
  protected com.solrara.simixiangceweishi.ui.video.VideoAlbumAct mData;

  /**
   * Receives views already found in the inflated hierarchy and only stores them; it looks nothing
   * up itself.
   */
  protected ActivityVideosBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.github.clans.fab.FloatingActionButton actionPhoto
      , com.github.clans.fab.FloatingActionButton actionVideo
      , androidx.constraintlayout.widget.ConstraintLayout clTopbar
      , ImageView edit
      , com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu floatingActionmeunVideo
      , ImageView iconBack, ImageView imgSelectAll, android.widget.LinearLayout llBack
      , android.widget.LinearLayout llCancle, android.widget.LinearLayout llDelete
      , android.widget.LinearLayout llEdit, android.widget.LinearLayout llEditBar
      , android.widget.LinearLayout llMove, android.widget.LinearLayout llReduction
      , android.widget.LinearLayout llSelectAll, androidx.recyclerview.widget.RecyclerView mRecyclerView
      , TextView textView, android.widget.TextView tvEmptyVideo, android.widget.TextView tvSelectAll
      , TextView tvTitle, View view8) {
    // The superclass keeps the root view and the component and uses _localFieldCount to size its
    // tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionPhoto = actionPhoto;
    this.actionVideo = actionVideo;
    this.clTopbar = clTopbar;
    this.edit = edit;
    this.floatingActionmeunVideo = floatingActionmeunVideo;
    this.iconBack = iconBack;
    this.imgSelectAll = imgSelectAll;
    this.llBack = llBack;
    this.llCancle = llCancle;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llEditBar = llEditBar;
    this.llMove = llMove;
    this.llReduction = llReduction;
    this.llSelectAll = llSelectAll;
    this.mRecyclerView = mRecyclerView;
    this.textView = textView;
    this.tvEmptyVideo = tvEmptyVideo;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.view8 = view8;
  }
  /**
   * Left abstract so the concrete subclass can store the value in mData and schedule the layout to
   * bind again.
   */
  public abstract void setData(@Nullable com.solrara.simixiangceweishi.ui.video.VideoAlbumAct Data);
  /**
   * Returns whatever setData last stored, or null before the first call.
   */
  @Nullable
  public com.solrara.simixiangceweishi.ui.video.VideoAlbumAct getData() {
    return mData;
  }
  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @Deprecated
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null root and false, so the inflated view gets no parent layout parameters and is
   * left unattached.
   */
  @Deprecated
  @NonNull
  public static ActivityVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideosBinding>inflateInternal(inflater, R.layout.activity_videos, null, false, component);
  }
  public static ActivityVideosBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The view is expected to be the root of an inflated activity_videos layout, and the general
   * result is cast to this type.
   */
  @Deprecated
  public static ActivityVideosBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideosBinding)bind(component, view, R.layout.activity_videos);
  }
}
