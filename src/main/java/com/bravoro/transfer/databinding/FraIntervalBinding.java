/*
 * Declares the data-binding base for the fra_interval layout. It exposes nine views, including two
 * date pickers and two image views, as public final fields set once by a concrete subclass. The
 * bind overloads pass an existing view to ViewDataBinding with this layout's id. The inflate
 * overloads all end in inflateInternal, falling back to the default binding component when none is
 * supplied.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

public abstract class FraIntervalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calculate;

  @NonNull
  public final LinearLayout endDatePick;

  @NonNull
  public final ImageView imgDays;

  @NonNull
  public final ImageView imgDaysFlick;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout startDatePick;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtResultDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Stores each view argument as-is in its same-named field after the base class is set up with
   * the component, root and observable-field count.
   */
  protected FraIntervalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calculate, LinearLayout endDatePick, ImageView imgDays, ImageView imgDaysFlick,
      LinearLayout linearLayout3, LinearLayout startDatePick, TextView txtEndDate,
      TextView txtResultDate, TextView txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculate = calculate;
    this.endDatePick = endDatePick;
    this.imgDays = imgDays;
    this.imgDaysFlick = imgDaysFlick;
    this.linearLayout3 = linearLayout3;
    this.startDatePick = startDatePick;
    this.txtEndDate = txtEndDate;
    this.txtResultDate = txtResultDate;
    this.txtStartDate = txtStartDate;
  }

  public static FraIntervalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraIntervalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for the view, and the cast expects it to be a
    // FraIntervalBinding.
    return (FraIntervalBinding)bind(component, view, R.layout.fra_interval);
  }

  @NonNull
  public static FraIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload, which inflates with a null parent and attachToRoot
    // false, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path for this layout reaches inflateInternal with R.layout.fra_interval,
    // forwarding root and attachToRoot untouched.
    return ViewDataBinding.<FraIntervalBinding>inflateInternal(inflater, R.layout.fra_interval, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given and nothing is attached.
    return ViewDataBinding.<FraIntervalBinding>inflateInternal(inflater, R.layout.fra_interval, null, false, component);
  }
}
