/*
 * Exposes eight views of activity_image_list as final fields: a home image, two lists and five
 * texts. It also holds one bindable click listener that the concrete binding puts on four of those
 * views. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * activity_image_list id, and the ones without a component pass
 * DataBindingUtil.getDefaultComponent(). textView4, tvSize and both lists receive no listener and
 * are only looked up.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lhzzbl.hchjzs.R;

/**
 * Abstract binding for the activity_image_list layout. The one click listener variable is shared by
 * icHome, tvClear, tvName and tvNext; the handler tells them apart by view id.
 */
public abstract class ActivityImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icHome;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerImage;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSize;

  /**
   * Null until setOnClickListener is called; getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The parameters are in alphabetical field order, not in the subclass's slot order, so the two
   * lists of views must be changed together when a view is added.
   */
  protected ActivityImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icHome, RecyclerView recycler, RecyclerView recyclerImage, TextView textView4,
      TextView tvClear, TextView tvName, TextView tvNext, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icHome = icHome;
    this.recycler = recycler;
    this.recyclerImage = recyclerImage;
    this.textView4 = textView4;
    this.tvClear = tvClear;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvSize = tvSize;
  }

  /**
   * The implementation stores the listener, sets a dirty bit and requests a rebind, which puts it
   * on icHome, tvClear, tvName and tvNext.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies the layout params; with true, the tree is added
    // to root at once.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout_ attributes are not applied until the view is added to
    // a parent.
    return ViewDataBinding.<ActivityImageListBinding>inflateInternal(inflater, R.layout.activity_image_list, null, false, component);
  }

  public static ActivityImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this view and layout id is cast to this type.
    return (ActivityImageListBinding)bind(component, view, R.layout.activity_image_list);
  }
}
