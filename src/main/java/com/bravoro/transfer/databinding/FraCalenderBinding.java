/*
 * Declares the data-binding base for the fra_calender layout, exposing nine of its views as public
 * final fields that a concrete subclass fills in through the constructor. Every static factory
 * funnels into ViewDataBinding: the bind overloads hand an existing view over with this layout's
 * id, and the inflate overloads end in inflateInternal. The default binding component is used when
 * none is given, and the overloads that take a component explicitly are marked deprecated.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

public abstract class FraCalenderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout calculate;

  @NonNull
  public final LinearLayout datePick;

  @NonNull
  public final EditText editDays;

  @NonNull
  public final ImageView imgDays;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtResultDate;

  @NonNull
  public final TextView txtStartDate;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks. Each
   * view argument is stored unchanged in the field of the same name.
   */
  protected FraCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout calculate, LinearLayout datePick, EditText editDays, ImageView imgDays,
      LinearLayout linearLayout3, LinearLayout linearLayout5, TextView txtEndDate,
      TextView txtResultDate, TextView txtStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculate = calculate;
    this.datePick = datePick;
    this.editDays = editDays;
    this.imgDays = imgDays;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.txtEndDate = txtEndDate;
    this.txtResultDate = txtResultDate;
    this.txtStartDate = txtStartDate;
  }

  public static FraCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is created for the view; the cast assumes that binding
    // is a FraCalenderBinding.
    return (FraCalenderBinding)bind(component, view, R.layout.fra_calender);
  }

  @NonNull
  public static FraCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates detached, with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation for this layout ends here, tied to R.layout.fra_calender, with root and
    // attachToRoot passed through unchanged.
    return ViewDataBinding.<FraCalenderBinding>inflateInternal(inflater, R.layout.fra_calender, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraCalenderBinding>inflateInternal(inflater, R.layout.fra_calender, null, false, component);
  }
}
