/*
 * Connects a VipFrg, stored in mData, to the VIP screen so that taps on clVipQuarterly, clVipYear,
 * clVipLifelong and joinVip reach VipFrg.onClick. The constructor gathers the inflated layout into
 * a 36-slot array and passes 35 typed views to the superclass. It also builds four click callbacks
 * with source ids 1 to 4 and marks everything dirty. executeBindings attaches those callbacks
 * whenever the 0x2 flag is set, and _internalCallbackOnClick forwards each click to whatever mData
 * holds at that moment. mDirtyFlags is shared between the setters and executeBindings and is read
 * or written only under synchronized(this).
 */
package com.solrara.simixiangceweishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import razerdp.library.R;

public class FragVipBindingImpl extends FragVipBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view located by id gets a fixed slot, for instance checkbox_auto_renew at 33 and
        // textView18 at 35. Slots 0 to 4 are not listed because they hold the root and the four
        // clickable views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.constraintLayout12, 6);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_vip_title, 7);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.imageView6, 8);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_vip_level, 9);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_vip_desc, 10);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.guideline2, 11);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.constraintLayout13, 12);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.linearLayout4, 13);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_no_ad, 14);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_pattern_lock, 15);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.constraintLayout14, 16);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.textView19, 17);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.linearLayout5, 18);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_discount_quarterly, 19);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_quarterly, 20);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_price_quarterly, 21);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_original_price_quarterly, 22);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_discount_year, 23);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.linearLayout6, 24);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_year, 25);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_price_year, 26);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_original_price_year, 27);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.textView25, 28);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_discount_lifelong, 29);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_lifelong, 30);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_price_lifelong, 31);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_original_price_lifelong, 32);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.checkbox_auto_renew, 33);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_header, 34);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.textView18, 35);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // 0x1: data changed, 0x2: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 sizes the array for slots 0 to 35, one past the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observed local fields, consistent with onFieldChange
        // never requesting a rebind.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (ScrollView) bindings[5]
            , (TextView) bindings[35]
            , (TextView) bindings[17]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[30]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[27]
            , (TextView) bindings[31]
            , (TextView) bindings[21]
            , (TextView) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[25]
            );
        // Only the four clickable views and the root have their tags cleared after lookup; the
        // views listed in sViewsWithIds are not touched here.
        this.clVipLifelong.setTag(null);
        this.clVipQuarterly.setTag(null);
        this.clVipYear.setTag(null);
        this.joinVip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        // Runs last, after the callbacks exist, so the pass it schedules attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2, rather than OR-ing, discards a pending 0x1;
                // nothing in executeBindings reads 0x1, so only listener wiring is requested.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction onward until the first executeBindings clears the
            // all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and leaves mData
        // unchanged.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.vip.VipFrg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.vip.VipFrg Data) {
        this.mData = Data;
        synchronized(this) {
            // Raising 0x1 does not rewire listeners; a new VipFrg takes effect because each click
            // reads mData when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen in one locked block, so a setData arriving mid-pass
            // raises a bit that survives for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.vip.VipFrg data = mData;
        // Setting data alone never reaches this block; the listeners are attached only after
        // invalidateAll, as at construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clVipLifelong.setOnClickListener(mCallback3);
            this.clVipQuarterly.setOnClickListener(mCallback1);
            this.clVipYear.setOnClickListener(mCallback2);
            this.joinVip.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 1 to 4 return early. With sourceId 4 from joinVip, execution continues to
        // the shared onClick below, which receives all four sources with only the view to
        // distinguish them.
        if (sourceId != 1 && sourceId != 2 && sourceId != 3 && sourceId != 4) {
            return;
        }
        // localize variables for thread safety
        com.solrara.simixiangceweishi.ui.vip.VipFrg data = mData;
        boolean dataJavaLangObjectNull = false;



        // data is a local copy of mData, so a concurrent setData(null) cannot slip in between this
        // check and the call; with no VipFrg set, taps are ignored.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onClick(callbackArg_0);
        }
    }
}
