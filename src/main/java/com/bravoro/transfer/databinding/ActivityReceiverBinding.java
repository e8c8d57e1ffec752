/*
 * Builds or attaches the binding for the activity_receiver layout and keeps its four views as
 * final fields. The inflate overloads end in ViewDataBinding.inflateInternal and the bind
 * overloads end in the base bind, each keyed by R.layout.activity_receiver.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed. The concrete subclass
 * finds the views and passes them to the protected constructor.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;

/**
 * Abstract data binding for the activity_receiver layout: the back button, the hotspot's QR code,
 * its name and its key.
 */
public abstract class ActivityReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final TextView txtHotSpotName;

  @NonNull
  public final TextView txtHotSpotPs;

  /**
   * Parameter order is alphabetical, and it must match the order in which a subclass passes its
   * mapped views.
   */
  protected ActivityReceiverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView imgQr, TextView txtHotSpotName, TextView txtHotSpotPs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgQr = imgQr;
    this.txtHotSpotName = txtHotSpotName;
    this.txtHotSpotPs = txtHotSpotPs;
  }

  @NonNull
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiverBinding>inflateInternal(inflater, R.layout.activity_receiver, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityReceiverBinding>inflateInternal(inflater, R.layout.activity_receiver, null, false, component);
  }

  public static ActivityReceiverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReceiverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (ActivityReceiverBinding)bind(component, view, R.layout.activity_receiver);
  }
}
