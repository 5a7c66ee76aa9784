/*
 * Holds typed references to the views of the photo preview layout, plus a bindable
 * PhotoPreviewAct. An instance comes from one of the inflate overloads, which all end in
 * inflateInternal with R.layout.activity_photo_preview, or from bind for a view already inflated
 * from that layout. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The constructor sets
 * the view fields once, and after that only mData changes, through the abstract setData.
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

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct;
import com.solrara.simixiangceweishi.widget.PhotoViewPager;

/**
 * Abstract because setData has no body here, so a concrete subclass must supply it.
 */
public abstract class ActivityPhotoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llPhotoEditBar;

  @NonNull
  public final LinearLayout llReduction;

  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final ConstraintLayout topTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view15;

  @NonNull
  public final View view9;

  @Bindable
  protected PhotoPreviewAct mData;

  protected ActivityPhotoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMain, ConstraintLayout constraintLayout5, ImageView iconBack,
      LinearLayout llBack, LinearLayout llDelete, LinearLayout llPhotoEditBar,
      LinearLayout llReduction, PhotoViewPager photoViewPager, ConstraintLayout topTitle,
      TextView tvTitle, View view15, View view9) {
    // _localFieldCount goes to ViewDataBinding as the number of observed local fields; the view
    // arguments are then kept unchanged in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.constraintLayout5 = constraintLayout5;
    this.iconBack = iconBack;
    this.llBack = llBack;
    this.llDelete = llDelete;
    this.llPhotoEditBar = llPhotoEditBar;
    this.llReduction = llReduction;
    this.photoViewPager = photoViewPager;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
    this.view15 = view15;
    this.view9 = view9;
  }

  public abstract void setData(@Nullable PhotoPreviewAct Data);

  @Nullable
  public PhotoPreviewAct getData() {
    // Returns null until setData has stored a value, and again after setData(null).
    return mData;
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false leaves the view detached, so the layout root's own layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<ActivityPhotoPreviewBinding>inflateInternal(inflater, R.layout.activity_photo_preview, null, false, component);
  }

  public static ActivityPhotoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the generic binding that ViewDataBinding.bind returns for the
    // activity_photo_preview layout id.
    return (ActivityPhotoPreviewBinding)bind(component, view, R.layout.activity_photo_preview);
  }
}
