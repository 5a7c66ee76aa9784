/*
 * Builds view bindings for a layout driven by a WebAct and has one click path: the llBack view's
 * callback forwards to the act's onClick. The constructor resolves the views, creates that
 * callback with source id 1 and calls invalidateAll, so the first executeBindings pass attaches it
 * under flag 0x2. setData stores the act under flag 0x1, which executeBindings does not test,
 * since the click reads mData when it happens.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class ActivityWebBindingImpl extends ActivityWebBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 2 to 7; slot 0 (the root) and slot 1 (llBack) are found by
        // tag.
        sViewsWithIds.put(R.id.constraintLayout11, 2);
        sViewsWithIds.put(R.id.view12, 3);
        sViewsWithIds.put(R.id.iconBack, 4);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_title, 5);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.webView, 6);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.progressBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, so slots run from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.webkit.WebView) bindings[6]
            );
        // llBack and the root were found by tag, so those tags are cleared after mapping.
        this.llBack.setTag(null);
        // The root has no superclass field, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any prior value, including the all-ones start, with flag 1 alone.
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
        // Only id 1 is handled, and other ids return false. A non-null object that is not a WebAct
        // makes the cast throw.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.me.WebAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.me.WebAct Data) {
        this.mData = Data;
        synchronized(this) {
            // executeBindings ignores flag 0, so this rebind attaches nothing; the next click
            // simply finds the new act in mData.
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
            // Clearing inside the lock lets a concurrent setData keep its bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.me.WebAct Data = mData;
        // On the first pass dirtyFlags is 0x2 and llBack gets its listener; a pass after only a
        // setData sees 0x1 and does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llBack.setOnClickListener(mCallback58);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solrara.simixiangceweishi.ui.me.WebAct Data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // There is no sourceId check: with one callback, every click is treated as llBack's, and
        // it is dropped when no act is set.
        dataJavaLangObjectNull = (Data) != (null);
        if (dataJavaLangObjectNull) {




            Data.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
