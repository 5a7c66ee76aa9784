/*
 * Wires the frag_me view tree to a MeFrg so that taps on ten views reach MeFrg.onClick. The
 * constructor maps the inflated tree into a 41-slot array, passes the slots to FragMeBinding,
 * builds ten click callbacks with source ids 1 to 10 and calls invalidateAll. Dirty bits in
 * mDirtyFlags drive executeBindings: bit 0x2 attaches all ten listeners, while bit 0x1, set by
 * setData, needs no view work because each callback reads mData only when a click arrives. Every
 * callback ends in _internalCallbackOnClick, which passes the clicked view to the current MeFrg,
 * or drops the click if none is set.
 */
package com.solrara.simixiangceweishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;

/**
 * Acts as the Listener for all ten click callbacks, which call back into _internalCallbackOnClick.
 */
public class FragMeBindingImpl extends FragMeBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views that mapBindings finds by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11 to 40 come from this table; slot 0 is the root and slots 1 to 10 are the ten
        // clickable views, which mapBindings finds by their binding tags. The highest slot is 40,
        // so the array size passed to mapBindings is 41.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout7, 11);
        sViewsWithIds.put(R.id.view6, 12);
        sViewsWithIds.put(R.id.textView8, 13);
        sViewsWithIds.put(R.id.scrollView2, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.textView11, 16);
        sViewsWithIds.put(R.id.imageView2, 17);
        sViewsWithIds.put(R.id.textView2, 18);
        sViewsWithIds.put(R.id.arrow2, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.imageView3, 21);
        sViewsWithIds.put(R.id.textView3, 22);
        sViewsWithIds.put(R.id.arrow3, 23);
        sViewsWithIds.put(R.id.divider3, 24);
        sViewsWithIds.put(R.id.imageView4, 25);
        sViewsWithIds.put(R.id.textView4, 26);
        sViewsWithIds.put(R.id.arrow4, 27);
        sViewsWithIds.put(R.id.divider4, 28);
        sViewsWithIds.put(R.id.imageView5, 29);
        sViewsWithIds.put(R.id.textView5, 30);
        sViewsWithIds.put(R.id.arrow5, 31);
        sViewsWithIds.put(R.id.divider5, 32);
        sViewsWithIds.put(R.id.imageView6, 33);
        sViewsWithIds.put(R.id.textView6, 34);
        sViewsWithIds.put(R.id.arrow6, 35);
        sViewsWithIds.put(R.id.divider6, 36);
        sViewsWithIds.put(R.id.imageView7, 37);
        sViewsWithIds.put(R.id.textView7, 38);
        sViewsWithIds.put(R.id.arrow7, 39);
        sViewsWithIds.put(R.id.divider7, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each callback name is not its source id: mCallback59 carries id 1 and goes on
     * llVip, and mCallback68 carries id 10 and goes on clRestore.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    /**
     * Maps root into 41 slots, then passes that array to the private constructor.
     */
    public FragMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which fits onFieldChange always returning false. The casts
        // pick slots by index: slot 19 becomes arrow2, and slots 1 to 10 become the ll* and cl*
        // views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[40]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that the fields
        // hold them.
        this.clBackup.setTag(null);
        this.clChangepwd.setTag(null);
        this.clContact.setTag(null);
        this.clPrivate.setTag(null);
        this.clRestore.setTag(null);
        this.clUseragreement.setTag(null);
        this.llAppCamouflage.setTag(null);
        this.llRecyclebin.setTag(null);
        this.llTheme.setTag(null);
        this.llVip.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is kept here and not passed to the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback59 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 10 are the cases of _internalCallbackOnClick, and each callback holds
        // this binding as its Listener.
        mCallback67 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 9);
        mCallback62 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 4);
        mCallback68 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 10);
        mCallback63 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 5);
        mCallback65 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 7);
        mCallback64 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 6);
        mCallback60 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        mCallback66 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 8);
        mCallback61 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        // Leaves only bit 0x2 set and requests a rebind, which attaches the listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2; executeBindings acts on
     * 0x2 alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, from the constructor's invalidateAll until the next
     * executeBindings clears it.
     */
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
     * Id 1 is the only variable accepted. Its value is cast to MeFrg, so any other type throws
     * ClassCastException; any other id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.me.frag.MeFrg) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written first, so any click after this call sees the new MeFrg, and null makes
     * later clicks do nothing. Bit 0x1 causes no view update, since the listeners read mData when
     * clicked.
     */
    @Override
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.me.frag.MeFrg Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change can mark the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setData or invalidateAll that runs during
     * the view work sets fresh bits for the next pass and is not lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.me.frag.MeFrg data = mData;
        // Example: after the constructor the flags are 0x2, so the first pass wires all ten views;
        // a later setData leaves 0x1, and that pass skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clBackup.setOnClickListener(mCallback67);
            this.clChangepwd.setOnClickListener(mCallback63);
            this.clContact.setOnClickListener(mCallback64);
            this.clPrivate.setOnClickListener(mCallback65);
            this.clRestore.setOnClickListener(mCallback68);
            this.clUseragreement.setOnClickListener(mCallback66);
            this.llAppCamouflage.setOnClickListener(mCallback61);
            this.llRecyclebin.setOnClickListener(mCallback60);
            this.llTheme.setOnClickListener(mCallback62);
            this.llVip.setOnClickListener(mCallback59);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mData once at click time, so the MeFrg set most recently handles the tap; if none
        // is set the click is ignored.
        com.solrara.simixiangceweishi.ui.me.frag.MeFrg data = mData;
        // data != null
        boolean dataJavaLangObjectNull;
        dataJavaLangObjectNull = (data) != (null);



        // Every case passes the clicked view to MeFrg.onClick; the source id only tells which
        // callback fired, so MeFrg tells the views apart by the view it receives.
        switch(sourceId) {
            // Source 1: llVip.
            case 1: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2: llRecyclebin.
            case 2: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3: llAppCamouflage.
            case 3: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 4: llTheme.
            case 4: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 5: clChangepwd.
            case 5: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 6: clContact.
            case 6: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7: clPrivate.
            case 7: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 8: clUseragreement.
            case 8: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 9: clBackup.
            case 9: {
                // data != null
                if (dataJavaLangObjectNull) {


                    data.onClick(callbackArg_0);
                }
                break;
            }
            // Source 10: clRestore.
            case 10: {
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
