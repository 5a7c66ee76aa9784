/*
 * Declares the typed view holder for the frag_private_photo layout: nine public final view
 * references, among them two FloatingActionButton items, a SkinFloatingActionMenu and a
 * RecyclerView, plus one bindable PrivatePhotoFrg variable. Static inflate and bind factories
 * return instances whose constructor has already stored each view, and setData, left abstract, is
 * where a subclass records the PrivatePhotoFrg and schedules a rebind.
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
import com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg;

/**
 * Because setData is abstract, callers get instances only through inflate or bind.
 */
public abstract class FragPrivatePhotoBinding extends ViewDataBinding {

    /**
     * actionCamera, actionPicker and llAdd are the views that FragPrivatePhotoBindingImpl gives
     * click listeners; the other fields are exposed for the caller to use directly.
     */
    @NonNull
    public final com.github.clans.fab.FloatingActionButton actionCamera;

    @NonNull
    public final com.github.clans.fab.FloatingActionButton actionPicker;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout6;

    @NonNull
    public final com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu floatingActionmeunPhoto;

    @NonNull
    public final ImageView imgAddDir;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View view4;

    /**
     * The PrivatePhotoFrg that handles clicks; it stays null until setData is called.
     */
    @Bindable
    protected PrivatePhotoFrg mData;

    /**
     * The argument order must match the casts in the subclass, where for example actionCamera is
     * slot 2 and view4 is slot 5.
     */
    protected FragPrivatePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.clans.fab.FloatingActionButton actionCamera,
        com.github.clans.fab.FloatingActionButton actionPicker,
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout6,
        com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu floatingActionmeunPhoto,
        ImageView imgAddDir, LinearLayout llAdd, RecyclerView mRecyclerView, TextView tvTitle,
        View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionCamera = actionCamera;
        this.actionPicker = actionPicker;
        this.constraintLayout6 = constraintLayout6;
        this.floatingActionmeunPhoto = floatingActionmeunPhoto;
        this.imgAddDir = imgAddDir;
        this.llAdd = llAdd;
        this.mRecyclerView = mRecyclerView;
        this.tvTitle = tvTitle;
        this.view4 = view4;
    }

    /**
     * Null clears the variable, after which the subclass ignores clicks.
     */
    public abstract void setData(@Nullable PrivatePhotoFrg data);

    @Nullable
    public PrivatePhotoFrg getData() {
        return mData;
    }

    /**
     * Uses the default component; root supplies layout params and becomes the parent only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (FragPrivatePhotoBinding)ViewDataBinding.<FragPrivatePhotoBinding>inflateInternal(inflater, R.layout.frag_private_photo, root, attachToRoot, component);
    }
    @NonNull
    public static FragPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragPrivatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragPrivatePhotoBinding)ViewDataBinding.<FragPrivatePhotoBinding>inflateInternal(inflater, R.layout.frag_private_photo, null, false, component);
    }
    public static FragPrivatePhotoBinding bind(@NonNull View view) {
        // For a view already inflated from frag_private_photo.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragPrivatePhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding against R.layout.frag_private_photo.
        return (FragPrivatePhotoBinding)bind(component, view, R.layout.frag_private_photo);
    }
}
