/*
 * Gives direct, typed access to the views of the pictures layout, including a RecyclerView, two
 * FloatingActionButtons, a SkinFloatingActionMenu and several LinearLayouts, ImageViews and
 * TextViews, and carries a bindable PhotoAlbumAct. Callers obtain a binding through the inflate
 * overloads, which all reach inflateInternal with R.layout.activity_pictures, or through bind when
 * the view tree already exists. The short overloads add DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated ones that accept an explicit component. The view fields are final and
 * set only in the constructor, while mData is the one mutable piece of state and is written only
 * through the abstract setData.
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
import com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct;
import com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu;

/**
 * Left abstract since setData is declared without a body and a subclass provides it.
 */
public abstract class ActivityPicturesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton actionCamera;

  @NonNull
  public final FloatingActionButton actionPhoto;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final SkinFloatingActionMenu floatingActionmeunPhoto;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditBar;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llReduction;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view7;

  @Bindable
  protected PhotoAlbumAct mData;

  protected ActivityPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton actionCamera, FloatingActionButton actionPhoto,
      ConstraintLayout constraintLayout15, ImageView edit, SkinFloatingActionMenu floatingActionmeunPhoto,
      ImageView iconBack, ImageView imgSelectAll, LinearLayout llBack, LinearLayout llCancle,
      LinearLayout llDelete, LinearLayout llEdit, LinearLayout llEditBar, LinearLayout llMove,
      LinearLayout llReduction, LinearLayout llSelectAll, RecyclerView mRecyclerView, TextView textView,
      TextView tvEmpty, TextView tvSelectAll, TextView tvTitle, View view7) {
    // The superclass receives the binding component, the root view and the count of observed local
    // fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view reference is assigned exactly once here; the fields are final, so the binding
    // cannot later point at a different view.
    this.actionCamera = actionCamera;
    this.actionPhoto = actionPhoto;
    this.constraintLayout15 = constraintLayout15;
    this.edit = edit;
    this.floatingActionmeunPhoto = floatingActionmeunPhoto;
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
    this.tvEmpty = tvEmpty;
    this.tvSelectAll = tvSelectAll;
    this.tvTitle = tvTitle;
    this.view7 = view7;
  }

  public abstract void setData(@Nullable PhotoAlbumAct Data);

  @Nullable
  public PhotoAlbumAct getData() {
    // Null until setData is called with a non-null PhotoAlbumAct.
    return mData;
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers that do not manage one use the same path as the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPicturesBinding>inflateInternal(inflater, R.layout.activity_pictures, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityPicturesBinding>inflateInternal(inflater, R.layout.activity_pictures, null, false, component);
  }

  public static ActivityPicturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPicturesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the activity_pictures layout id and its result is cast to this
    // binding type.
    return (ActivityPicturesBinding)bind(component, view, R.layout.activity_pictures);
  }
}
