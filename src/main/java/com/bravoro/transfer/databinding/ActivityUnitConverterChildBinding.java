/*
 * Exposes the views of the activity_unit_converter_child layout as public final fields. These are
 * two spinners, an image, two LinearLayouts, fourteen TextViews and the binding of an included
 * toolbar. The toolbar is held as its own ViewToolbarBinding rather than as a View, so its
 * children are reached through that object. The shorter inflate and bind overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those pass
 * R.layout.activity_unit_converter_child to inflateInternal or to the base bind. A subclass finds
 * the views and passes them to the protected constructor, which stores each of them once.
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

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.databinding.ViewToolbarBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityUnitConverterChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final MaterialSpinner sp1;

  @NonNull
  public final MaterialSpinner sp2;

  /**
   * This is the binding of the included toolbar layout, not a View. The subclass drives its
   * invalidation, lifecycle owner and rebinds together with this binding.
   */
  @NonNull
  public final ViewToolbarBinding toolbar1;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtFork;

  @NonNull
  public final TextView txtOrigin;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTarget;

  /**
   * The fourteen TextViews arrive in a fixed order, txt0 through txt9 and then txtFork, txtOrigin,
   * txtPoint and txtTarget. A swapped pair would still compile, so a subclass must keep this
   * sequence.
   */
  protected ActivityUnitConverterChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, LinearLayout linearLayout7,
      LinearLayout linearLayout8, MaterialSpinner sp1, MaterialSpinner sp2,
      ViewToolbarBinding toolbar1, TextView txt0, TextView txt1, TextView txt2, TextView txt3,
      TextView txt4, TextView txt5, TextView txt6, TextView txt7, TextView txt8, TextView txt9,
      TextView txtFork, TextView txtOrigin, TextView txtPoint, TextView txtTarget) {
    // The subclass passes 1 here: one observable local field, which is used to track the toolbar
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.toolbar1 = toolbar1;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtFork = txtFork;
    this.txtOrigin = txtOrigin;
    this.txtPoint = txtPoint;
    this.txtTarget = txtTarget;
  }

  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null, LayoutInflater ignores attachToRoot and returns a detached hierarchy.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUnitConverterChildBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_unit_converter_child, since that layout id is what the
    // base bind receives.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and builds the matching binding subclass, and the type
    // argument sets the return type.
    return ViewDataBinding.<ActivityUnitConverterChildBinding>inflateInternal(inflater, R.layout.activity_unit_converter_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUnitConverterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attaching.
    return ViewDataBinding.<ActivityUnitConverterChildBinding>inflateInternal(inflater, R.layout.activity_unit_converter_child, null, false, component);
  }

  @Deprecated
  public static ActivityUnitConverterChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast holds only for views of this layout.
    return (ActivityUnitConverterChildBinding)bind(component, view, R.layout.activity_unit_converter_child);
  }
}
