/*
 * Connects the frag_private_photo views to a PrivatePhotoFrg so that taps on llAdd, actionCamera
 * and actionPicker reach its onClick. The constructor maps the tree into a 10-slot array, stores
 * the views through the superclass, creates three callbacks with source ids 1 to 3 and calls
 * invalidateAll, whose 0x2 bit makes executeBindings attach the listeners. setData only sets bit
 * 0x1, which changes no view, because _internalCallbackOnClick reads mData when a click happens
 * and ignores the click while it is null.
 */
package com.solrara.simixiangceweishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;

/**
 * Acts as the Listener for its three click callbacks.
 */
public class FragPrivatePhotoBindingImpl extends FragPrivatePhotoBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 are found by id. Slot 0 is the root and slots 1 to 3 are llAdd,
        // actionCamera and actionPicker, found by binding tag, so the array needs 10 slots.
        sViewsWithIds.put(R.id.constraintLayout6, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.img_add_dir, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.floating_actionmeun_photo, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback22 has id 1 and goes on llAdd, mCallback23 has id 2 and goes on actionCamera, and
     * mCallback24 has id 3 and goes on actionPicker.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragPrivatePhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragPrivatePhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[2]
            , (com.github.clans.fab.FloatingActionButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags of the views that were located through them.
        this.actionCamera.setTag(null);
        this.actionPicker.setTag(null);
        this.llAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root view return this binding.
        setRootTag(root);
        // listeners
        mCallback23 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback22 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone, the bit that wires the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 1 is accepted, and its value must be a PrivatePhotoFrg or null, or the cast throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 causes no view work here; the new value matters only when a click arrives.
     */
    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so bits set during the pass survive to the
     * next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg data = mData;
        // The first pass after construction has 0x2 and wires all three views; passes caused only
        // by setData skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.actionCamera.setOnClickListener(mCallback23);
            this.actionPicker.setOnClickListener(mCallback24);
            this.llAdd.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases pass the clicked view to PrivatePhotoFrg.onClick, which tells the views
        // apart by the view it receives.
        com.solrara.simixiangceweishi.ui.photo.frag.PrivatePhotoFrg data = mData;
        // data != null
        boolean dataJavaLangObjectNull;
        dataJavaLangObjectNull = (data) != (null);



        switch(sourceId) {
            // Source 1: llAdd.
            case 1: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2: actionCamera.
            case 2: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3: actionPicker.
            case 3: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
