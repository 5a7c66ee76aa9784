/*
 * Abstract binding for the activity_input_pwd layout. It holds typed references to that layout's
 * views: a back image, six image views, digit keys 0 to 9, delete and X keys, and a few text
 * views. It also holds one bindable variable, mData, of type InputPwdAct. The static inflate and
 * bind factories pass this layout id to ViewDataBinding and return the subclass it creates, which
 * sets the fields through the protected constructor and attaches click handling.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.main.InputPwdAct;

public abstract class ActivityInputPwdBinding extends ViewDataBinding {
  public final Guideline guideline;

  /**
   * img1 to img6 receive no listeners or bindings from this binding and only give the activity
   * direct access to them.
   */
  public final ImageView img1;

  public final ImageView img2;

  public final ImageView img3;

  public final ImageView img4;

  public final ImageView img5;

  public final ImageView img6;

  public final ImageView imgBack;

  public final LinearLayout linearLayout2;

  /**
   * llNumber0 to llNumber9 are keypad tiles; the concrete binding attaches a click listener to
   * each one, and every click is forwarded to mData.onClick with the tapped view.
   */
  public final LinearLayout llNumber0;

  public final LinearLayout llNumber1;

  public final LinearLayout llNumber2;

  public final LinearLayout llNumber3;

  public final LinearLayout llNumber4;

  public final LinearLayout llNumber5;

  public final LinearLayout llNumber6;

  public final LinearLayout llNumber7;

  public final LinearLayout llNumber8;

  public final LinearLayout llNumber9;

  /**
   * The delete tile and llNumberX are wired the same way as the digit tiles, so InputPwdAct tells
   * them apart only by which view it receives.
   */
  public final LinearLayout llNumberDelete;

  public final LinearLayout llNumberX;

  public final ConstraintLayout llTopbar;

  public final TextView textView6;

  public final TextView tvHide;

  public final TextView tvInputTitle;

  /**
   * This is the single layout variable. It may be null, and while it is, clicks on every wired
   * view are ignored.
   */
  @Bindable
  protected InputPwdAct mData;

  /**
   * The argument order must match the order in which the subclass casts its bindings array.
   * _localFieldCount is 0 there because no observable fields are tracked.
   */
  protected ActivityInputPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView img1, ImageView img2, ImageView img3, ImageView img4,
      ImageView img5, ImageView img6, ImageView imgBack, LinearLayout linearLayout2,
      LinearLayout llNumber0, LinearLayout llNumber1, LinearLayout llNumber2, LinearLayout llNumber3,
      LinearLayout llNumber4, LinearLayout llNumber5, LinearLayout llNumber6, LinearLayout llNumber7,
      LinearLayout llNumber8, LinearLayout llNumber9, LinearLayout llNumberDelete,
      LinearLayout llNumberX, ConstraintLayout llTopbar, TextView textView6, TextView tvHide,
      TextView tvInputTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.imgBack = imgBack;
    this.linearLayout2 = linearLayout2;
    this.llNumber0 = llNumber0;
    this.llNumber1 = llNumber1;
    this.llNumber2 = llNumber2;
    this.llNumber3 = llNumber3;
    this.llNumber4 = llNumber4;
    this.llNumber5 = llNumber5;
    this.llNumber6 = llNumber6;
    this.llNumber7 = llNumber7;
    this.llNumber8 = llNumber8;
    this.llNumber9 = llNumber9;
    this.llNumberDelete = llNumberDelete;
    this.llNumberX = llNumberX;
    this.llTopbar = llTopbar;
    this.textView6 = textView6;
    this.tvHide = tvHide;
    this.tvInputTitle = tvInputTitle;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind. The listeners read mData
   * at click time, so a new value takes effect on the next tap.
   */
  public abstract void setData(InputPwdAct Data);

  /**
   * Returns whatever setData last stored, which is null before the first call.
   */
  public InputPwdAct getData() {
    return mData;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; attachToRoot is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_input_pwd and returns its binding, optionally adding the view to
    // root.
    return ViewDataBinding.<ActivityInputPwdBinding>inflateInternal(inflater, R.layout.activity_input_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the resulting root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInputPwdBinding>inflateInternal(inflater, R.layout.activity_input_pwd, null, false, component);
  }

  /**
   * Only for a view that was already inflated from activity_input_pwd; it reuses the default
   * component.
   */
  public static ActivityInputPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a ViewDataBinding looked up for this layout
    // id.
    return (ActivityInputPwdBinding)bind(component, view, R.layout.activity_input_pwd);
  }
}
