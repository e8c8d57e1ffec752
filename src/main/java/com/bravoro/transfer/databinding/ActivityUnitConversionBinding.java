/*
 * Exposes the views of the activity_unit_conversion layout as public final fields, so callers
 * reach them without id lookups. It also offers static factories that inflate or bind that layout.
 * The shorter inflate and bind overloads fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads that take an explicit one. Those pass
 * R.layout.activity_unit_conversion to inflateInternal or to the base bind. A subclass finds the
 * concrete views and hands them to the protected constructor, which stores each of them once.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

@SuppressWarnings("unchecked")
public abstract class ActivityUnitConversionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout imgBack;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView txtCapacity;

  @NonNull
  public final TextView txtDensity;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtN;

  @NonNull
  public final TextView txtPower;

  @NonNull
  public final TextView txtPressure;

  @NonNull
  public final TextView txtSpace;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTemperature;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtVolume;

  @NonNull
  public final TextView txtWeight;

  /**
   * Takes the already located views in a fixed order: one FrameLayout, three LinearLayouts, then
   * thirteen TextViews. Because so many parameters share a type, passing two of them swapped still
   * compiles, so a subclass must keep exactly this sequence.
   */
  protected ActivityUnitConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout imgBack, LinearLayout linearLayout4,
      LinearLayout linearLayout6, TextView textView20, TextView txtCapacity, TextView txtDensity,
      TextView txtLength, TextView txtN, TextView txtPower, TextView txtPressure, TextView txtSpace,
      TextView txtSpeed, TextView txtTemperature, TextView txtTime, TextView txtVolume,
      TextView txtWeight) {
    // _localFieldCount tells the base class how many observable local fields to track; the
    // subclass for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgBack = imgBack;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.textView20 = textView20;
    this.txtCapacity = txtCapacity;
    this.txtDensity = txtDensity;
    this.txtLength = txtLength;
    this.txtN = txtN;
    this.txtPower = txtPower;
    this.txtPressure = txtPressure;
    this.txtSpace = txtSpace;
    this.txtSpeed = txtSpeed;
    this.txtTemperature = txtTemperature;
    this.txtTime = txtTime;
    this.txtVolume = txtVolume;
    this.txtWeight = txtWeight;
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; when root is null, LayoutInflater ignores attachToRoot and
    // returns a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnitConversionBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_unit_conversion, since that layout id is what the base
    // bind receives.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding subclass for this layout id. The
    // type argument fixes the return type, so no cast is needed here.
    return ViewDataBinding.<ActivityUnitConversionBinding>inflateInternal(inflater, R.layout.activity_unit_conversion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitConversionBinding>inflateInternal(inflater, R.layout.activity_unit_conversion, null, false, component);
  }

  @Deprecated
  public static ActivityUnitConversionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast; the cast holds when
    // view comes from this layout.
    return (ActivityUnitConversionBinding)bind(component, view, R.layout.activity_unit_conversion);
  }
}
