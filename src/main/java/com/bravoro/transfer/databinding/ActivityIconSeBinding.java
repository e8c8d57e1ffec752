/*
 * Exposes the back image and the two lists of activity_icon_se as final fields, and holds one
 * bindable click listener for the concrete binding to apply. Every inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with the activity_icon_se id; overloads without
 * a component use DataBindingUtil.getDefaultComponent(). No adapter or layout manager is set on
 * the lists here, so callers attach those themselves.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzzbl.hchjzs.R;

/**
 * Abstract data binding for the activity_icon_se layout: the back button, the category list and
 * the icon grid, plus the click listener variable applied to the back button.
 */
public abstract class ActivityIconSeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerIcon;

  @NonNull
  public final RecyclerView recyclerTitle;

  /**
   * Null until set, and read back unchanged by getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * recyclerIcon comes before recyclerTitle here, while the subclass finds them in slots 3 and 2,
   * so both files must change together.
   */
  protected ActivityIconSeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerIcon, RecyclerView recyclerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerIcon = recyclerIcon;
    this.recyclerTitle = recyclerTitle;
  }

  /**
   * The implementation stores the listener, marks it dirty and requests a rebind; only the back
   * image receives it.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityIconSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIconSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params and the caller adds the view.
    return ViewDataBinding.<ActivityIconSeBinding>inflateInternal(inflater, R.layout.activity_icon_se, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIconSeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIconSeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is attached.
    return ViewDataBinding.<ActivityIconSeBinding>inflateInternal(inflater, R.layout.activity_icon_se, null, false, component);
  }

  public static ActivityIconSeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIconSeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this view and layout id is cast to this type.
    return (ActivityIconSeBinding)bind(component, view, R.layout.activity_icon_se);
  }
}
