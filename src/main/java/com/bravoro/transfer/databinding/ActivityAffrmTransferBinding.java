/*
 * Holds typed references to the back image, the list and the send text of activity_affrm_transfer,
 * plus one bindable click listener that the concrete subclass puts on views. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * activity_affrm_transfer id, and those without a component pass
 * DataBindingUtil.getDefaultComponent(). The view fields are final and set once by the
 * constructor, so the views cannot be swapped after binding.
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

public abstract class ActivityAffrmTransferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView rvListBody;

  @NonNull
  public final TextView tvSend;

  /**
   * Written only by the subclass's setOnClickListener; it stays null until a listener is set, and
   * the getter returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityAffrmTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, RecyclerView rvListBody, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.rvListBody = rvListBody;
    this.tvSend = tvSend;
  }

  /**
   * The implementation also marks the listener dirty and requests a rebind, which is what gets the
   * listener onto the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityAffrmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this call behaves like the four-argument overload without
    // naming a component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAffrmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAffrmTransferBinding>inflateInternal(inflater, R.layout.activity_affrm_transfer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAffrmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAffrmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not added anywhere; the
    // caller attaches it.
    return ViewDataBinding.<ActivityAffrmTransferBinding>inflateInternal(inflater, R.layout.activity_affrm_transfer, null, false, component);
  }

  public static ActivityAffrmTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAffrmTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for this view and layout id is cast to this type.
    return (ActivityAffrmTransferBinding)bind(component, view, R.layout.activity_affrm_transfer);
  }
}
