/*
 * Declares the data-binding base for the fra_main_my layout. It exposes eleven views as public
 * final fields plus one bindable variable, a click listener. The static bind and inflate overloads
 * route to ViewDataBinding with this layout's id, falling back to the default component. The
 * concrete subclass implements setOnClickListener, while getOnClickListener reads the stored
 * listener directly from this class.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzzbl.hchjzs.R;
import com.viterbi.common.widget.view.StatusBarView;

public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout llGxh;

  @NonNull
  public final LinearLayout llMineAboutUs;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMineTiaokuan;

  @NonNull
  public final LinearLayout llMineYinsi;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final Switch stGxh;

  @NonNull
  public final StatusBarView statusBarView;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view arguments are stored unchanged in the fields of the same names. _localFieldCount
   * sizes the base class's observable-field tracking.
   */
  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout7, ImageView imageView8, LinearLayout linearLayout4,
      ConstraintLayout llGxh, LinearLayout llMineAboutUs, LinearLayout llMineMessage,
      LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, LinearLayout llVip, Switch stGxh,
      StatusBarView statusBarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout7 = constraintLayout7;
    this.imageView8 = imageView8;
    this.linearLayout4 = linearLayout4;
    this.llGxh = llGxh;
    this.llMineAboutUs = llMineAboutUs;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.llVip = llVip;
    this.stGxh = stGxh;
    this.statusBarView = statusBarView;
  }

  public static FraMainMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraMainMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding produced for the view, and the cast assumes a
    // FraMainMyBinding.
    return (FraMainMyBinding)bind(component, view, R.layout.fra_main_my);
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload below, which inflates detached, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation for fra_main_my ends here, with root and attachToRoot forwarded unchanged to
    // inflateInternal.
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FraMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraMainMyBinding>inflateInternal(inflater, R.layout.fra_main_my, null, false, component);
  }

  /**
   * The concrete subclass stores the listener, marks it dirty and schedules a rebind that attaches
   * it to the clickable rows.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the last listener set, or null if none has been set.
    return mOnClickListener;
  }
}
