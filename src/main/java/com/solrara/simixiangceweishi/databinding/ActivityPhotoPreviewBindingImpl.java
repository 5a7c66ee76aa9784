/*
 * Binds the photo preview layout to a PhotoPreviewAct and sends taps on three views back to it.
 * The constructor gathers the views into a 12-slot array, passes them to the base binding, builds
 * click wrappers with ids 1 to 3 and calls invalidateAll, so the first executeBindings attaches
 * them. Each tap returns through _internalCallbackOnClick, which forwards it to mData's onClick
 * when mData is set. mDirtyFlags, read and written under synchronized(this), records the rebind
 * work still due.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class ActivityPhotoPreviewBindingImpl extends ActivityPhotoPreviewBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs of untagged views with their slots: these fill slots 4 to 11 of the 12 passed to
        // mapBindings, while slots 0 to 3 are found through layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout5, 4);
        sViewsWithIds.put(R.id.view9, 5);
        sViewsWithIds.put(R.id.topTitle, 6);
        sViewsWithIds.put(R.id.iconBack, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.photoViewPager, 9);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_photo_edit_bar, 10);
        sViewsWithIds.put(R.id.view15, 11);
    }
    /**
     * Wrapper ids: mCallback46 is 1 (llBack), mCallback47 is 2 (llDelete) and mCallback48 is 3
     * (llReduction), matching the assignments in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityPhotoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the base constructor's parameters, not slot order; for example
        // slot 7 is cast to ImageView and slot 9 to PhotoViewPager, so a mismatch fails the cast
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.solrara.simixiangceweishi.widget.PhotoViewPager) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags that mapBindings read to locate slots 0 to 3.
        this.clMain.setTag(null);
        this.llBack.setTag(null);
        this.llDelete.setTag(null);
        this.llReduction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback48 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        // Runs after the wrappers exist because the first binding pass attaches them; it also
        // replaces the all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending Data bit 0x1 is dropped and only the
                // listener bit 0x2 stays.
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
        // Only id 1 is accepted; any other id changes nothing and returns false, and a value that
        // is not a PhotoPreviewAct fails the cast.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct Data) {
        this.mData = Data;
        synchronized(this) {
            // executeBindings acts only on 0x2, so this bit alone rebinds nothing; clicks still
            // see the new object because the callback reads mData at tap time.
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
            // Reading and clearing under the lock means a setData during this pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct dataRoot = mData;

        // True on the first pass and after invalidateAll, e.g. flags 0x2 or 0x3; a pass holding
        // only 0x1 skips this block and leaves listeners as they were.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llBack.setOnClickListener(mCallback46);
            this.llDelete.setOnClickListener(mCallback47);
            this.llReduction.setOnClickListener(mCallback48);
        }
    }
    /**
     * All three ids call the same onClick with the tapped view, so the activity must tell the
     * views apart itself; an id with no case does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct dataRoot = mData;



                // The local copy keeps the null check and the call on one reference even if
                // setData runs between them; a null mData drops the tap.
                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoPreviewAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Data
        flag 1 (0x2L): null
    flag mapping end*/
}
