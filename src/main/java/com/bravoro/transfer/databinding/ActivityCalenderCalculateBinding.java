/*
 * Gives typed access to the four views of activity_calender_calculate; callers set click handling
 * and page content on them directly. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the activity_calender_calculate id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). With no bindable
 * variables, no view here changes in response to data; view state comes only from outside code.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

/**
 * Data binding for activity_calender_calculate: the back button, the two page tabs and the
 * container the pages are shown in. It declares no variables.
 */
public abstract class ActivityCalenderCalculateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView txtCalender;

  @NonNull
  public final TextView txtInterval;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields are tracked.
   */
  protected ActivityCalenderCalculateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView imgBack, TextView txtCalender,
      TextView txtInterval) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBack = imgBack;
    this.txtCalender = txtCalender;
    this.txtInterval = txtInterval;
  }

  @NonNull
  public static ActivityCalenderCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalenderCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // supplies the layout params.
    return ViewDataBinding.<ActivityCalenderCalculateBinding>inflateInternal(inflater, R.layout.activity_calender_calculate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCalenderCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCalenderCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a parent.
    return ViewDataBinding.<ActivityCalenderCalculateBinding>inflateInternal(inflater, R.layout.activity_calender_calculate, null, false, component);
  }

  public static ActivityCalenderCalculateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalenderCalculateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding found for this view and layout id is cast to this type.
    return (ActivityCalenderCalculateBinding)bind(component, view, R.layout.activity_calender_calculate);
  }
}
