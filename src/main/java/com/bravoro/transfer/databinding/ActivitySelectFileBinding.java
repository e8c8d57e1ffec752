/*
 * Gives typed access to the activity_select_file layout: a CircleProgressView with two TextViews,
 * three RadioButtons, a ViewPager2, a FrameLayout container, the imgBack ImageView and three
 * ConstraintLayouts, plus one bindable click listener. The listener is kept in mOnClickListener,
 * read through getOnClickListener and written through the abstract setOnClickListener. The
 * subclass version of that setter also marks the binding dirty and schedules a rebind, so the
 * listener reaches the views. The static factories inflate or bind with
 * R.layout.activity_select_file, using the default binding component when none is passed.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bravoro.transfer.widget.view.CircleProgressView;
import com.lhzzbl.hchjzs.R;

public abstract class ActivitySelectFileBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ConstraintLayout constrainFiles;

  @NonNull
  public final ConstraintLayout constrainPicture;

  @NonNull
  public final ConstraintLayout constrainVideo;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbCenter;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvProgressShow;

  @NonNull
  public final TextView tvSaveSize;

  @NonNull
  public final ViewPager2 vpSpread;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view parameters are in alphabetical order of field name, not layout order. A subclass must
   * pass them in exactly this sequence, since a swap between two ConstraintLayouts or two
   * RadioButtons still compiles.
   */
  protected ActivitySelectFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgressView, ConstraintLayout constrainFiles,
      ConstraintLayout constrainPicture, ConstraintLayout constrainVideo, FrameLayout container,
      ImageView imgBack, RadioButton rbCenter, RadioButton rbLeft, RadioButton rbRight,
      TextView tvProgressShow, TextView tvSaveSize, ViewPager2 vpSpread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.constrainFiles = constrainFiles;
    this.constrainPicture = constrainPicture;
    this.constrainVideo = constrainVideo;
    this.container = container;
    this.imgBack = imgBack;
    this.rbCenter = rbCenter;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvProgressShow = tvProgressShow;
    this.tvSaveSize = tvSaveSize;
    this.vpSpread = vpSpread;
  }

  /**
   * Implementations store the listener, mark it dirty and schedule a rebind. The views get it on
   * the next executeBindings, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last value given to setOnClickListener, or null if none was.
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by the layout id, so the library builds the binding registered for
    // activity_select_file.
    return ViewDataBinding.<ActivitySelectFileBinding>inflateInternal(inflater, R.layout.activity_select_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectFileBinding>inflateInternal(inflater, R.layout.activity_select_file, null, false, component);
  }

  public static ActivitySelectFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectFileBinding)bind(component, view, R.layout.activity_select_file);
  }
}
