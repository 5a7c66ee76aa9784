/*
 * Builds view bindings for a layout driven by a VideoAlbumAct and routes clicks on nine views
 * (llBack, llEdit, llCancle, actionVideo, actionPhoto, llSelectAll, llMove, llReduction, llDelete)
 * to that act's single onClick. Each view gets its own callback carrying a source id from 1 to 9.
 * executeBindings attaches the callbacks when flag 0x2 is set, and invalidateAll sets that flag at
 * the end of the constructor. setData stores the act under flag 0x1, a flag executeBindings never
 * tests, since every click looks up mData when it happens. Dirty-flag reads and writes are
 * synchronized on this binding.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class ActivityVideosBindingImpl extends ActivityVideosBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout pulls in no included layouts.
        sIncludes = null;
        // View ids map to slots 10 to 21; slot 0 (the root) and slots 1 to 9 (the nine clickable
        // views) are found by tag and are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_topbar, 10);
        sViewsWithIds.put(R.id.view8, 11);
        sViewsWithIds.put(R.id.iconBack, 12);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_title, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.textView, 15);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.mRecyclerView, 16);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.floating_actionmeun_video, 17);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_edit_bar, 18);
        sViewsWithIds.put(R.id.img_select_all, 19);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_select_all, 20);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_empty_video, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivityVideosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, so slots run from 0 to 21, the last being tv_empty_video.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityVideosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[5]
            , (com.github.clans.fab.FloatingActionButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        // The nine clickable views were located by tag, so each tag is reset to null after
        // mapping.
        this.actionPhoto.setTag(null);
        this.actionVideo.setTag(null);
        this.llBack.setTag(null);
        this.llCancle.setTag(null);
        this.llDelete.setTag(null);
        this.llEdit.setTag(null);
        this.llMove.setTag(null);
        this.llReduction.setTag(null);
        this.llSelectAll.setTag(null);
        // The root ConstraintLayout has no superclass field, so it is held here, and its tag is
        // cleared like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 9);
        mCallback55 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 7);
        mCallback52 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 4);
        mCallback50 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 6);
        mCallback53 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 5);
        mCallback51 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        // Runs after all nine callbacks exist and schedules the pass that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with flag 1 alone, which executeBindings
                // reads as rebind everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag, data or full rebind, is still unprocessed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the data variable, and any other id returns false without touching state. Null
        // is accepted and clears the act, while a wrong type throws ClassCastException.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.video.VideoAlbumAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.video.VideoAlbumAct Data) {
        this.mData = Data;
        synchronized(this) {
            // Sets only flag 0; executeBindings tests flag 1, so the rebind below attaches nothing
            // and the new act is picked up through mData at click time.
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
            // Copy, then clear inside the lock, so bits set by a concurrent setData after this
            // point stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.video.VideoAlbumAct Data = mData;
        // On the first pass dirtyFlags is 0x2 and all nine listeners attach; passes caused only by
        // setData see 0x1 and skip this block.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids by view: actionPhoto 5, actionVideo 4, llBack 1, llCancle 3, llDelete 9,
            // llEdit 2, llMove 7, llReduction 8, llSelectAll 6.
            this.actionPhoto.setOnClickListener(mCallback53);
            this.actionVideo.setOnClickListener(mCallback52);
            this.llBack.setOnClickListener(mCallback49);
            this.llCancle.setOnClickListener(mCallback51);
            this.llDelete.setOnClickListener(mCallback57);
            this.llEdit.setOnClickListener(mCallback50);
            this.llMove.setOnClickListener(mCallback55);
            this.llReduction.setOnClickListener(mCallback56);
            this.llSelectAll.setOnClickListener(mCallback54);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solrara.simixiangceweishi.ui.video.VideoAlbumAct Data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Every case does the same null check and forward, so the act tells views apart by the
        // View it receives; an id outside 1 to 9 matches no case and is ignored.
        switch(sourceId) {
            // Source 1 comes from llBack through mCallback49.
            case 1: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                // Skipped when no act is set, so an early click does nothing rather than throwing.
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9: a tap on llDelete reaches here through mCallback57 and forwards llDelete
            // itself as callbackArg_0.
            case 9: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is llMove.
            case 7: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4 is actionVideo.
            case 4: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 is llEdit.
            case 2: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8 is llReduction.
            case 8: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6 is llSelectAll.
            case 6: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5 is actionPhoto.
            case 5: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 is llCancle.
            case 3: {
                // data != null
                dataJavaLangObjectNull = (Data) != (null);
                if (dataJavaLangObjectNull) {




                    Data.onClick(callbackArg_0);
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
