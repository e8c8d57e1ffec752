/*
 * Gives typed access to the views of the fra_main_two layout, including a radio group with two
 * buttons, a list and an empty-state container. It also holds one bindable click listener. All
 * static inflate and bind overloads resolve through ViewDataBinding with R.layout.fra_main_two,
 * and the data binding library supplies the concrete subclass. The subclass applies the listener
 * to the views later, when bindings run.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzzbl.hchjzs.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainTwoBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and keeps pointing at the same view for
   * the life of the binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clNoData;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RadioButton rbTwoLeft;

  @NonNull
  public final RadioButton rbTwoRight;

  @NonNull
  public final RadioGroup rgTwoCompress;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView textView14;

  /**
   * Despite its prefix, tvTwoAdd holds an ImageView, so code reaching it must use ImageView
   * methods.
   */
  @NonNull
  public final ImageView tvTwoAdd;

  /**
   * Written only by the subclass's setOnClickListener, which also reports the change through
   * notifyPropertyChanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Parameter order must match the slots the subclass passes; the three ConstraintLayouts and
   * three ImageViews share types, so a swap would compile but mix up views.
   */
  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clNoData, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, ImageView imageView5, ImageView ivMine,
      RadioButton rbTwoLeft, RadioButton rbTwoRight, RadioGroup rgTwoCompress, RecyclerView rvTwo,
      StatusBarView statusBarView2, TextView textView14, ImageView tvTwoAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clNoData = clNoData;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.imageView5 = imageView5;
    this.ivMine = ivMine;
    this.rbTwoLeft = rbTwoLeft;
    this.rbTwoRight = rbTwoRight;
    this.rgTwoCompress = rgTwoCompress;
    this.rvTwo = rvTwo;
    this.statusBarView2 = statusBarView2;
    this.textView14 = textView14;
    this.tvTwoAdd = tvTwoAdd;
  }

  /**
   * The subclass records the listener and schedules a rebind; both clickable views get it only
   * when executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last listener set, which may not yet be on the views if a rebind is pending.
    return mOnClickListener;
  }

  @NonNull
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads funnel here or into the two-argument form, always with the fixed
    // fra_main_two resource.
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, root, attachToRoot, component);
  }

  @Deprecated
  public static FraMainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainTwoBinding>inflateInternal(inflater, R.layout.fra_main_two, null, false, component);
  }

  public static FraMainTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fra_main_two.
    return (FraMainTwoBinding)bind(component, view, R.layout.fra_main_two);
  }
}
