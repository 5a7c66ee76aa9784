/*
 * Declares the typed view holder for the frag_me layout: forty public final view references plus
 * one bindable MeFrg variable, and static factories that inflate frag_me or wrap a tree that is
 * already inflated. Each factory returns a FragMeBinding whose constructor has already stored
 * every view, and setData, left abstract here, is where a subclass records the MeFrg and schedules
 * a rebind. Callers read views straight from the fields and read the current variable back through
 * getData, which returns null until setData has been given a value.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.me.frag.MeFrg;

/**
 * Because setData is abstract, instances come only from a subclass; callers hold this type and get
 * it through inflate or bind.
 */
public abstract class FragMeBinding extends ViewDataBinding {

    /**
     * arrow2 and every other view field are final: the constructor assigns each once and nothing
     * here replaces it, so a field always points at a view in the tree this binding was made for.
     */
    @NonNull
    public final ImageView arrow2;

    @NonNull
    public final ImageView arrow3;

    @NonNull
    public final ImageView arrow4;

    @NonNull
    public final ImageView arrow5;

    @NonNull
    public final ImageView arrow6;

    @NonNull
    public final ImageView arrow7;

    /**
     * The six cl* layouts and the four ll* layouts further down are the views that
     * FragMeBindingImpl gives click listeners forwarding to MeFrg.onClick.
     */
    @NonNull
    public final ConstraintLayout clBackup;

    @NonNull
    public final ConstraintLayout clChangepwd;

    @NonNull
    public final ConstraintLayout clContact;

    @NonNull
    public final ConstraintLayout clPrivate;

    @NonNull
    public final ConstraintLayout clRestore;

    @NonNull
    public final ConstraintLayout clUseragreement;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final View divider5;

    @NonNull
    public final View divider6;

    @NonNull
    public final View divider7;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final LinearLayout llAppCamouflage;

    @NonNull
    public final LinearLayout llRecyclebin;

    @NonNull
    public final LinearLayout llTheme;

    @NonNull
    public final LinearLayout llVip;

    @NonNull
    public final ScrollView scrollView2;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final View view6;

    @Bindable
    protected MeFrg mData;

    /**
     * The parameters must come in the same order as the arguments the subclass builds from its
     * bindings array; swapping two of the same type would still compile but would bind the wrong
     * view.
     */
    protected FragMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView arrow2, ImageView arrow3, ImageView arrow4, ImageView arrow5,
        ImageView arrow6, ImageView arrow7, ConstraintLayout clBackup, ConstraintLayout clChangepwd,
        ConstraintLayout clContact, ConstraintLayout clPrivate, ConstraintLayout clRestore,
        ConstraintLayout clUseragreement, ConstraintLayout constraintLayout7, View divider2,
        View divider3, View divider4, View divider5, View divider6, View divider7,
        ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5,
        ImageView imageView6, ImageView imageView7, LinearLayout llAppCamouflage,
        LinearLayout llRecyclebin, LinearLayout llTheme, LinearLayout llVip, ScrollView scrollView2,
        TextView textView11, TextView textView2, TextView textView3, TextView textView4,
        TextView textView5, TextView textView6, TextView textView7, TextView textView8,
        TextView textView9, View view6) {
        // Hands the component, the root view and the count of observed local fields to
        // ViewDataBinding; Java requires this call before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.arrow4 = arrow4;
        this.arrow5 = arrow5;
        this.arrow6 = arrow6;
        this.arrow7 = arrow7;
        this.clBackup = clBackup;
        this.clChangepwd = clChangepwd;
        this.clContact = clContact;
        this.clPrivate = clPrivate;
        this.clRestore = clRestore;
        this.clUseragreement = clUseragreement;
        this.constraintLayout7 = constraintLayout7;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.llAppCamouflage = llAppCamouflage;
        this.llRecyclebin = llRecyclebin;
        this.llTheme = llTheme;
        this.llVip = llVip;
        this.scrollView2 = scrollView2;
        this.textView11 = textView11;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.view6 = view6;
    }

    /**
     * The subclass stores the value in mData and requests a rebind; null is accepted and clears
     * the variable.
     */
    public abstract void setData(@Nullable MeFrg data);

    @Nullable
    public MeFrg getData() {
        return mData;
    }

    /**
     * Uses the process-wide default component from DataBindingUtil; when root is given it supplies
     * layout params, and it becomes the parent only if attachToRoot is true.
     */
    @NonNull
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.frag_me and returns its binding, which the cast
        // expects to be a FragMeBinding.
        return (FragMeBinding)ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, root, attachToRoot, component);
    }
    @NonNull
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root stays detached until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return (FragMeBinding)ViewDataBinding.<FragMeBinding>inflateInternal(inflater, R.layout.frag_me, null, false, component);
    }
    public static FragMeBinding bind(@NonNull View view) {
        // For a view already inflated from frag_me, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragMeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for the view against R.layout.frag_me, so the view should be the
        // root of that layout.
        return (FragMeBinding)bind(component, view, R.layout.frag_me);
    }
}
