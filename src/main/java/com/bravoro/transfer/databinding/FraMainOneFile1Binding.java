/*
 * Declares the binding type for layout fra_main_one_file1. It exposes the two id'd views as final
 * fields, plus a bindable click listener whose setter subclasses supply. The inflate overloads
 * either take an explicit parent and attach flag or inflate detached, all through inflateInternal
 * with this layout id. bind wraps a view that is already inflated, and the forms without a
 * component use DataBindingUtil's default component.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzzbl.hchjzs.R;

public abstract class FraMainOneFile1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBackground1;

  @NonNull
  public final RecyclerView rvHistoryList1;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount sizes the table of observed fields that ViewDataBinding keeps; the views
   * arrive already located by the subclass.
   */
  protected FraMainOneFile1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBackground1, RecyclerView rvHistoryList1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBackground1 = clBackground1;
    this.rvHistoryList1 = rvHistoryList1;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FraMainOneFile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneFile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraMainOneFile1Binding>inflateInternal(inflater, R.layout.fra_main_one_file1, root, attachToRoot, component);
  }

  @NonNull
  public static FraMainOneFile1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraMainOneFile1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the returned root is detached and the caller must add
    // it to a container.
    return ViewDataBinding.<FraMainOneFile1Binding>inflateInternal(inflater, R.layout.fra_main_one_file1, null, false, component);
  }

  public static FraMainOneFile1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainOneFile1Binding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding for this layout id; the cast assumes view was inflated
    // from fra_main_one_file1.
    return (FraMainOneFile1Binding)bind(component, view, R.layout.fra_main_one_file1);
  }
}
