/*
 * Gives typed access to the views of the frag_vip layout and to one bindable VipFrg value. The
 * static inflate methods build the view tree through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a view tree that is already inflated. Both paths return a concrete subclass, whose
 * constructor call supplies every view already located and stores each one in a final field.
 * setData is left to that subclass, while getData only reads back the shared mData field.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.vip.VipFrg;

/**
 * Abstract, so callers get instances only through inflate or bind, never with new; they then read
 * the public final fields directly instead of looking views up by id.
 */
public abstract class FragVipBinding extends ViewDataBinding {
    /**
     * Each view field below is marked non-null and assigned exactly once in the constructor, so it
     * keeps pointing at the same view for the life of this binding.
     */
    @NonNull
    public final CheckBox checkboxAutoRenew;
    @NonNull
    public final ConstraintLayout clVipLifelong;
    @NonNull
    public final ConstraintLayout clVipQuarterly;
    @NonNull
    public final ConstraintLayout clVipYear;
    @NonNull
    public final ConstraintLayout constraintLayout12;
    @NonNull
    public final ConstraintLayout constraintLayout13;
    @NonNull
    public final ConstraintLayout constraintLayout14;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final TextView joinVip;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final LinearLayout linearLayout6;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final LinearLayout llNoAd;
    @NonNull
    public final LinearLayout llPatternLock;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView19;
    @NonNull
    public final TextView textView25;
    @NonNull
    public final TextView tvDiscountLifelong;
    @NonNull
    public final TextView tvDiscountQuarterly;
    @NonNull
    public final TextView tvDiscountYear;
    @NonNull
    public final TextView tvLifelong;
    @NonNull
    public final TextView tvOriginalPriceLifelong;
    @NonNull
    public final TextView tvOriginalPriceQuarterly;
    @NonNull
    public final TextView tvOriginalPriceYear;
    @NonNull
    public final TextView tvPriceLifelong;
    @NonNull
    public final TextView tvPriceQuarterly;
    @NonNull
    public final TextView tvPriceYear;
    @NonNull
    public final TextView tvQuarterly;
    @NonNull
    public final TextView tvVipDesc;
    @NonNull
    public final TextView tvVipLevel;
    @NonNull
    public final TextView tvVipTitle;
    @NonNull
    public final TextView tvYear;
    @Bindable
    protected VipFrg mData;

    /**
     * The view parameters are positional, so a subclass must pass them in exactly this order.
     * _localFieldCount goes to the base class, which uses it to size its tracking of observed
     * fields.
     */
    protected FragVipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkboxAutoRenew, ConstraintLayout clVipLifelong, ConstraintLayout clVipQuarterly
        , ConstraintLayout clVipYear, ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13
        , ConstraintLayout constraintLayout14, Guideline guideline2, ImageView imageView6, TextView joinVip
        , LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6
        , LinearLayout llHeader, LinearLayout llNoAd, LinearLayout llPatternLock, ScrollView scrollView
        , TextView textView18, TextView textView19, TextView textView25, TextView tvDiscountLifelong
        , TextView tvDiscountQuarterly, TextView tvDiscountYear, TextView tvLifelong
        , TextView tvOriginalPriceLifelong, TextView tvOriginalPriceQuarterly, TextView tvOriginalPriceYear
        , TextView tvPriceLifelong, TextView tvPriceQuarterly, TextView tvPriceYear, TextView tvQuarterly
        , TextView tvVipDesc, TextView tvVipLevel, TextView tvVipTitle, TextView tvYear
    ) {
        // Java requires the super call to run before any field is assigned. It hands the component
        // and root view to ViewDataBinding before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxAutoRenew = checkboxAutoRenew;
        this.clVipLifelong = clVipLifelong;
        this.clVipQuarterly = clVipQuarterly;
        this.clVipYear = clVipYear;
        this.constraintLayout12 = constraintLayout12;
        this.constraintLayout13 = constraintLayout13;
        this.constraintLayout14 = constraintLayout14;
        this.guideline2 = guideline2;
        this.imageView6 = imageView6;
        this.joinVip = joinVip;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.llHeader = llHeader;
        this.llNoAd = llNoAd;
        this.llPatternLock = llPatternLock;
        this.scrollView = scrollView;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView25 = textView25;
        this.tvDiscountLifelong = tvDiscountLifelong;
        this.tvDiscountQuarterly = tvDiscountQuarterly;
        this.tvDiscountYear = tvDiscountYear;
        this.tvLifelong = tvLifelong;
        this.tvOriginalPriceLifelong = tvOriginalPriceLifelong;
        this.tvOriginalPriceQuarterly = tvOriginalPriceQuarterly;
        this.tvOriginalPriceYear = tvOriginalPriceYear;
        this.tvPriceLifelong = tvPriceLifelong;
        this.tvPriceQuarterly = tvPriceQuarterly;
        this.tvPriceYear = tvPriceYear;
        this.tvQuarterly = tvQuarterly;
        this.tvVipDesc = tvVipDesc;
        this.tvVipLevel = tvVipLevel;
        this.tvVipTitle = tvVipTitle;
        this.tvYear = tvYear;
    }

    /**
     * Accepts null, which clears the bound VipFrg; how the value reaches the views is up to the
     * implementing subclass.
     */
    public abstract void setData(@Nullable VipFrg Data);
    @Nullable
    public VipFrg getData() {
        return mData;
    }

    @NonNull
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.frag_vip and casts the resulting binding to this type;
        // passing a different layout id would break that cast.
        return ViewDataBinding.<FragVipBinding>inflateInternal(inflater, R.layout.frag_vip, root, attachToRoot, component);
    }
    @NonNull
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root view's layout parameters are not resolved against any
        // container.
        return ViewDataBinding.<FragVipBinding>inflateInternal(inflater, R.layout.frag_vip, null, false, component);
    }
    /**
     * Wraps a view that is already inflated, which should be the root of a frag_vip layout, again
     * using the default component.
     */
    public static FragVipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragVipBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a plain ViewDataBinding, so the result is cast. The layout id
        // passed here tells the library which binding class to create.
        return (FragVipBinding)bind(component, view, R.layout.frag_vip);
    }
}
