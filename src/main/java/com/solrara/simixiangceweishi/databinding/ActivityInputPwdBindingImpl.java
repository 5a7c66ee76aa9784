/*
 * Concrete binding for the password-entry layout that wires thirteen tappable views to the bound
 * InputPwdAct. The constructor maps the inflated hierarchy into a 26-slot array and hands the
 * typed views to the parent. It then creates one click wrapper per source id from 1 to 13 and
 * calls invalidateAll. That sets flag 0x2 and schedules executeBindings, which attaches the
 * wrappers to their views. Each click returns through _internalCallbackOnClick, which reads mData
 * at that moment and forwards the view to its onClick, so replacing the data object needs no
 * reattachment.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solrara.simixiangceweishi.R;

/**
 * Implementing the Listener interface lets all thirteen click wrappers route back into this one
 * object, told apart only by the integer source id each was built with.
 */
public class ActivityInputPwdBindingImpl extends ActivityInputPwdBinding implements com.solrara.simixiangceweishi.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Stays null because mapBindings is given no included-layout table.
        sIncludes = null;
        // Slots 14 to 25 hold views found by their android id. Slots 0 to 13 hold the root and the
        // clickable views, which are found by their binding tags and cleared of them in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_topbar, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.tv_input_title, 16);
        sViewsWithIds.put(R.id.linearLayout2, 17);
        sViewsWithIds.put(R.id.img_1, 18);
        sViewsWithIds.put(R.id.img_2, 19);
        sViewsWithIds.put(R.id.img_3, 20);
        sViewsWithIds.put(R.id.img_4, 21);
        sViewsWithIds.put(R.id.img_5, 22);
        sViewsWithIds.put(R.id.img_6, 23);
        sViewsWithIds.put(R.id.guideline, 24);
        // Index 25 is the highest mapped slot, which is why the constructor asks mapBindings for
        // an array of 26.
        sViewsWithIds.put(R.id.tv_hide, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The number in each mCallback name is not its source id; for example mCallback30 carries id 1
     * and mCallback42 carries id 13, so follow them through the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Collects the views into a 26-element array by tag and id, then delegates to the private
     * constructor.
     */
    public ActivityInputPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Index order is fixed: root 0, imgBack 1, llNumber1 to llNumber9 at 2 to 10, llNumberX 11,
     * llNumber0 12, llNumberDelete 13. Changing the layout tags without updating these casts would
     * hand the wrong view to each field.
     */
    private ActivityInputPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            );
        // These tags only served mapBindings in locating the views, so they are cleared once the
        // views are captured.
        this.imgBack.setTag(null);
        this.llNumber0.setTag(null);
        this.llNumber1.setTag(null);
        this.llNumber2.setTag(null);
        this.llNumber3.setTag(null);
        this.llNumber4.setTag(null);
        this.llNumber5.setTag(null);
        this.llNumber6.setTag(null);
        this.llNumber7.setTag(null);
        this.llNumber8.setTag(null);
        this.llNumber9.setTag(null);
        this.llNumberDelete.setTag(null);
        this.llNumberX.setTag(null);
        // The root ConstraintLayout in slot 0 is kept only here; the parent class receives no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup on that view can return it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 10);
        mCallback37 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 8);
        mCallback35 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 6);
        mCallback33 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 13);
        mCallback40 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 11);
        mCallback38 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 9);
        mCallback36 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 7);
        mCallback34 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 5);
        mCallback32 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 3);
        mCallback41 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 12);
        mCallback31 = new com.solrara.simixiangceweishi.generated.callback.OnClickListener(this, 2);
        // This comes last so the rebind it schedules finds every final wrapper field already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. Bit 0x2 means rebind everything,
                // which covers the 0x1 data bit, and it also replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x1 from setData or 0x2 from invalidateAll, counts as pending
            // until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setData passes to notifyPropertyChanged. Any other id
        // returns false so the caller knows this layout has no such variable.
        if (1 == variableId) {
            setData((com.solrara.simixiangceweishi.ui.main.InputPwdAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; each click case checks for it and then does nothing.
     */
    public void setData(@Nullable com.solrara.simixiangceweishi.ui.main.InputPwdAct Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 alone attaches nothing, because executeBindings acts only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 1 changed before the rebind is
        // scheduled.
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
        // The flags are copied and zeroed under the lock. A setData that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
        // Listeners are attached only after a full invalidation. For example, after setData alone
        // the flags hold 0x1, this test fails, and the listeners already attached keep working.
        if ((dirtyFlags & 0x2L) != 0) {
            this.imgBack.setOnClickListener(mCallback30);
            // Digit 0 uses mCallback41 (id 12) and X uses mCallback40 (id 11), so the source ids
            // do not match the digit values.
            this.llNumber0.setOnClickListener(mCallback41);
            this.llNumber1.setOnClickListener(mCallback31);
            this.llNumber2.setOnClickListener(mCallback32);
            this.llNumber3.setOnClickListener(mCallback33);
            this.llNumber4.setOnClickListener(mCallback34);
            this.llNumber5.setOnClickListener(mCallback35);
            this.llNumber6.setOnClickListener(mCallback36);
            this.llNumber7.setOnClickListener(mCallback37);
            this.llNumber8.setOnClickListener(mCallback38);
            this.llNumber9.setOnClickListener(mCallback39);
            this.llNumberDelete.setOnClickListener(mCallback42);
            this.llNumberX.setOnClickListener(mCallback40);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                // While mData is null the tap is dropped without any effect.
                if (dataJavaLangObjectNull) {





                    // The captured local is dereferenced, not the field, so a setData(null) after
                    // the check cannot turn this call into a null dereference.
                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    // Case 5 is reached from mCallback34 on llNumber5.
                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    // Case 11 is reached from mCallback40 on llNumberX.
                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    // Case 12 is reached from mCallback41 on llNumber0.
                    data.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                com.solrara.simixiangceweishi.ui.main.InputPwdAct data = mData;
                // data != null
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {





                    // Case 13 is reached from mCallback42 on llNumberDelete.
                    data.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
