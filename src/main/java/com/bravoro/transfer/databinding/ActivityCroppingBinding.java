/*
 * Gives typed access to the crop view, back image and confirm text of activity_cropping, and
 * stores one bindable click listener that the concrete binding applies. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with the activity_cropping id; the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The view fields are
 * final and set once by the constructor.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bravoro.transfer.ui.mime.image.CropImageView;
import com.lhzzbl.hchjzs.R;

/**
 * Abstract binding for the activity_cropping layout. The click listener variable is shared by
 * ivBack and tvSure.
 */
public abstract class ActivityCroppingBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSure;

  /**
   * Null until setOnClickListener is called; getOnClickListener returns it as is.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropView, ImageView ivBack, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.ivBack = ivBack;
    this.tvSure = tvSure;
  }

  /**
   * Implemented in ActivityCroppingBindingImpl, which also marks the listener dirty and schedules
   * a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, like the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root at once; with false, root only supplies
    // the layout params.
    return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, R.layout.activity_cropping, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityCroppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until
    // the view is added to a parent.
    return ViewDataBinding.<ActivityCroppingBinding>inflateInternal(inflater, R.layout.activity_cropping, null, false, component);
  }

  public static ActivityCroppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCroppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this view and layout id is cast to this type.
    return (ActivityCroppingBinding)bind(component, view, R.layout.activity_cropping);
  }
}
