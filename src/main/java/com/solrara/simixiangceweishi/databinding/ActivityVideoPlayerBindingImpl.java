/*
 * Builds view bindings for a layout driven by a VideoPlayerAct and sends clicks on its llDelete
 * and llReduction views to that act's onClick. The constructor resolves the views, creates one
 * click callback per view and calls invalidateAll, whose flag 0x2 makes executeBindings attach
 * both callbacks. setData only stores the act under flag 0x1, because clicks read mData when they
 * happen. mDirtyFlags is the shared state, guarded by synchronizing on this binding.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 to 2 (the root, llDelete
        // and llReduction) are not listed because they are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout7, 3);
        sViewsWithIds.put(R.id.view14, 4);
        sViewsWithIds.put(R.id.video_player, 5);
        sViewsWithIds.put(com.solrara.simixiangceweishi.R.id.ll_video_edit_bar, 6);
        sViewsWithIds.put(R.id.view15, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, so slots run from 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        // These views were found by tag, so their tags are cleared once they are mapped.
        this.llDelete.setTag(null);
        this.llPlayerWrapper.setTag(null);
        this.llReduction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass with flag 0x2, which is the only flag that attaches the
        // callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so even the all-ones start value is replaced by flag 1
                // alone.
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
        // Only id 1 is known, and any other id returns false. A non-null object of another type
        // makes the cast throw.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.video.VideoPlayerAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.video.VideoPlayerAct Data) {
        this.mData = Data;
        synchronized(this) {
            // Flag 0 is never tested in executeBindings, so this rebind attaches nothing; the new
            // act is reached through mData at click time.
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
            // Snapshot and clear under the lock, so a setData that lands mid-pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.video.VideoPlayerAct Data = mData;
        // After the constructor this is 0x2 and both listeners attach; after only a setData, 0x1 &
        // 0x2 is 0 and nothing runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.llDelete.setOnClickListener(mCallback10);
            this.llReduction.setOnClickListener(mCallback11);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.solrara.simixiangceweishi.ui.video.VideoPlayerAct Data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // Both ids forward the same call, so the act tells the two views apart only by the View
        // passed in; other ids do nothing.
        if (sourceId == 1 || sourceId == 2) {
            dataJavaLangObjectNull = (Data) != (null);
            // Clicks before setData, or after setData(null), are dropped.
            if (dataJavaLangObjectNull) {




                Data.onClick(callbackArg_0);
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
