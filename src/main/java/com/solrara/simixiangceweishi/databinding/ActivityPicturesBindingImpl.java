/*
 * Binds the pictures screen layout to a PhotoAlbumAct and routes taps on nine views, two floating
 * action buttons and seven LinearLayouts, back to it. The constructor fills a 22-slot view array,
 * hands most slots to the base binding, keeps the root ConstraintLayout itself, builds nine click
 * wrappers with ids 1 to 9 and calls invalidateAll so the first executeBindings attaches them.
 * Taps come back through _internalCallbackOnClick, which forwards the view to mData's onClick when
 * mData is set. mDirtyFlags, guarded by synchronized(this), tracks pending rebind work.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class ActivityPicturesBindingImpl extends ActivityPicturesBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Untagged view IDs with their slots 10 to 21; slots 0 to 9 are the tagged views, and each
        // clickable one's slot equals its click id, e.g. llBack in slot 1 gets id 1 and llDelete
        // in slot 9 gets id 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout15, 10);
        sViewsWithIds.put(R.id.view7, 11);
        sViewsWithIds.put(R.id.iconBack, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.mRecyclerView, 16);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.floating_actionmeun_photo, 17);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_edit_bar, 18);
        sViewsWithIds.put(R.id.img_select_all, 19);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.tv_select_all, 20);
        sViewsWithIds.put(R.id.tv_empty, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback17;
    /**
     * The number in each field name is 12 above its click id: mCallback13 has id 1, mCallback17
     * has id 5 and mCallback21 has id 9.
     */
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityPicturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: ten tagged views plus the twelve mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPicturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the base constructor, not slot order; for instance slot 17 is
        // cast to SkinFloatingActionMenu and slot 16 to RecyclerView, so a mismatch fails the cast
        // at construction.
        super(bindingComponent, root, 0
            , (com.github.clans.fab.FloatingActionButton) bindings[4]
            , (com.github.clans.fab.FloatingActionButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.solrara.simixiangceweishi.widget.SkinFloatingActionMenu) bindings[17]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[11]
            );
        // Clears the binding tags that mapBindings read to locate slots 0 to 9, including the root
        // below.
        this.actionCamera.setTag(null);
        this.actionPhoto.setTag(null);
        this.llBack.setTag(null);
        this.llCancle.setTag(null);
        this.llDelete.setTag(null);
        this.llEdit.setTag(null);
        this.llMove.setTag(null);
        this.llReduction.setTag(null);
        this.llSelectAll.setTag(null);
        // The root sits in slot 0 but is not a base-class parameter, so this class holds it
        // directly.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 5);
        mCallback15 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 9);
        mCallback19 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 4);
        mCallback14 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 6);
        // Follows the wrapper setup because the first pass attaches them; it also replaces the
        // all-ones starting value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, so a pending Data bit 0x1 is cleared and only the
                // listener bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit set means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one handled; other ids leave state alone and return false,
        // while an object that is not a PhotoAlbumAct fails the cast.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 has no branch in executeBindings, so setting data attaches nothing new;
            // listeners read mData only when tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set by a concurrent setData survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;

        // Set on the first pass and after each invalidateAll; a pass with only 0x1 skips this and
        // leaves listeners untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the wrapper whose id equals its slot, e.g. actionCamera in slot 4
            // gets mCallback16 with id 4.
            this.actionCamera.setOnClickListener(mCallback16);
            this.actionPhoto.setOnClickListener(mCallback17);
            this.llBack.setOnClickListener(mCallback13);
            this.llCancle.setOnClickListener(mCallback14);
            this.llDelete.setOnClickListener(mCallback21);
            this.llEdit.setOnClickListener(mCallback15);
            this.llMove.setOnClickListener(mCallback19);
            this.llReduction.setOnClickListener(mCallback20);
            this.llSelectAll.setOnClickListener(mCallback18);
        }
    }
    /**
     * Dispatch target for all nine wrappers; every case calls the same PhotoAlbumAct.onClick with
     * the tapped view, so sourceId only selects a case and the activity must tell views apart, and
     * an id outside 1 to 9 is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 5: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                // mData is read once into a local so the null test and the call share one
                // reference even if setData runs in between; with no data the tap is dropped.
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
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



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
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from llDelete; like every case it does nothing while mData is null.
            case 9: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



                dataRootJavaLangObjectNull = (dataRoot) != (null);
                if (dataRootJavaLangObjectNull) {




                    dataRoot.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6, from llSelectAll, is the last case; the switch has no default, so any other id
            // passes through without effect.
            case 6: {
                // localize variables for thread safety
                // dataRoot != null
                boolean dataRootJavaLangObjectNull = false;
                // dataRoot
                com.solrara.simixiangceweishi.ui.photo.PhotoAlbumAct dataRoot = mData;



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
