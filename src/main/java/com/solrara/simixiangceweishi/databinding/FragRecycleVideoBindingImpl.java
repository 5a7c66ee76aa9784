/*
 * Connects a RecycleVideoFrg, stored in mData, to three clickable layouts of the recycle-video
 * screen. The constructor collects the inflated views into a nine-slot array and builds one click
 * callback per layout, with source ids 1 to 3. It then marks the binding dirty, and
 * executeBindings attaches the callbacks whenever the 0x2 flag is set. Each click comes back
 * through _internalCallbackOnClick, which forwards the clicked view to mData.onClick. mDirtyFlags
 * is shared between the setters and executeBindings and is only touched under synchronized(this).
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class FragRecycleVideoBindingImpl extends FragRecycleVideoBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found by id to its fixed slot in the bindings array, for example
        // recyclerView to slot 5. Slots 0 to 3 hold the root and the three clickable layouts and
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.textView14, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ll_edit_bar_recycler, 6);
        sViewsWithIds.put(R.id.img_select_all, 7);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_select_all_recycle, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    // 0x1: data changed, 0x2: initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragRecycleVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array to cover slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragRecycleVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.llDeleteRecycle.setTag(null);
        this.llReductionRecycler.setTag(null);
        this.llSelectAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The plain assignment drops any pending 0x1 bit, which executeBindings never
                // tests, and sets 0x2 so the listeners are attached on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // A variable that is not a RecycleVideoFrg makes this cast throw ClassCastException;
            // null is accepted.
            setData((com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg Data) {
        this.mData = Data;
        synchronized(this) {
            // Only 0x1 is raised, so a new data object causes no rewiring; the existing listeners
            // read mData afresh at click time.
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
            // Reading and clearing the flags together under the lock means a setter running
            // meanwhile sets a new bit for the next pass rather than having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg data = mData;
        if ((dirtyFlags & 0x2L) != 0) {

            this.llDeleteRecycle.setOnClickListener(mCallback7);
            this.llReductionRecycler.setOnClickListener(mCallback6);
            this.llSelectAll.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if (sourceId != 1 && sourceId != 2 && sourceId != 3) {
            return;
        }
        // localize variables for thread safety
        com.solrara.simixiangceweishi.ui.me.frag.RecycleVideoFrg data = mData;
        boolean dataJavaLangObjectNull = false;



        // mData is copied once into data, so the null check and the call see the same object; with
        // no data set, clicks on the three layouts do nothing.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onClick(callbackArg_0);
        }
    }
}
