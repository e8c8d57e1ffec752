/*
 * Gives typed access to the views of the fra_main_three layout and holds one bindable click
 * listener. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.fra_main_three. The data binding library then picks the concrete subclass
 * that fills the view fields. The listener lives in mOnClickListener, but the subclass's
 * setOnClickListener decides when it reaches the views, so callers should treat the fields as
 * views and the listener as pending state until bindings execute.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoro.transfer.widget.view.CircleProgressView;
import com.lhzzbl.hchjzs.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainThreeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so a binding stays
   * tied to the views it was built from.
   */
  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final RecyclerView rvHelpShow;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvPhoneWifi;

  @NonNull
  public final TextView tvProgressShow;

  @NonNull
  public final TextView tvSaveSize;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views arrive in the order the subclass reads them out of its bindings array. Swapping two
   * arguments of the same type, such as the three ConstraintLayouts or the TextViews, would still
   * compile but bind the wrong views.
   */
  protected FraMainThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView circleProgressView, ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout6,
      FrameLayout container, ImageView imageView2, ImageView imageView6, ImageView imageView7,
      ImageView ivMine, RecyclerView rvHelpShow, StatusBarView statusBarView3, TextView textView14,
      TextView textView5, TextView tvPhoneName, TextView tvPhoneWifi, TextView tvProgressShow,
      TextView tvSaveSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressView = circleProgressView;
    this.constraintLayout = constraintLayout;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout6 = constraintLayout6;
    this.container = container;
    this.imageView2 = imageView2;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivMine = ivMine;
    this.rvHelpShow = rvHelpShow;
    this.statusBarView3 = statusBarView3;
    this.textView14 = textView14;
    this.textView5 = textView5;
    this.tvPhoneName = tvPhoneName;
    this.tvPhoneWifi = tvPhoneWifi;
    this.tvProgressShow = tvProgressShow;
    this.tvSaveSize = tvSaveSize;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind; the views only
   * receive it when executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the stored listener even when the scheduled rebind has not yet applied it to any
    // view.
    return mOnClickListener;
  }

  @NonNull
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component and produces a root with no parent, so it gets no parent
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the two-argument form, always passing the fixed
    // fra_main_three resource.
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, root, attachToRoot, component);
  }

  @Deprecated
  public static FraMainThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainThreeBinding>inflateInternal(inflater, R.layout.fra_main_three, null, false, component);
  }

  public static FraMainThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type; a view from another
    // layout would not yield one.
    return (FraMainThreeBinding)bind(component, view, R.layout.fra_main_three);
  }
}
