/*
 * Declares the data binding for the activity_video_player layout. It holds final references to the
 * layout's views, among them a StandardGSYVideoPlayer and the ConstraintLayout around it, plus one
 * bindable VideoPlayerAct variable. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_video_player, and bind wraps a view that is already inflated. The
 * concrete subclass that implements setData is produced by the data binding library, which passes
 * the views it found into the protected constructor.
 */
package com.solrara.simixiangceweishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solrara.simixiangceweishi.R;
import com.solrara.simixiangceweishi.ui.video.VideoPlayerAct;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  public final LinearLayout linearLayout7;

  public final LinearLayout llDelete;

  public final ConstraintLayout llPlayerWrapper;

  public final LinearLayout llReduction;

  public final LinearLayout llVideoEditBar;

  public final StandardGSYVideoPlayer videoPlayer;

  public final View view14;

  public final View view15;

  /**
   * Backing field for the layout's data variable. It is written only through the subclass's
   * setData, and getData returns null until that has run.
   */
  @Bindable
  protected VideoPlayerAct mData;

  /**
   * The subclass looks up the view arguments from the inflated tree before this runs.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout7, LinearLayout llDelete, ConstraintLayout llPlayerWrapper,
      LinearLayout llReduction, LinearLayout llVideoEditBar, StandardGSYVideoPlayer videoPlayer,
      View view14, View view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout7 = linearLayout7;
    this.llDelete = llDelete;
    this.llPlayerWrapper = llPlayerWrapper;
    this.llReduction = llReduction;
    this.llVideoEditBar = llVideoEditBar;
    this.videoPlayer = videoPlayer;
    this.view14 = view14;
    this.view15 = view15;
  }

  public abstract void setData(VideoPlayerAct Data);

  public VideoPlayerAct getData() {
    return mData;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent() as the
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false. The root view therefore comes back detached
    // with no parent layout params applied, and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for R.layout.activity_video_player being of this
    // type.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
