/*
 * Holds the activity_trademark_edit layout's views as final fields, and the one bindable click
 * listener in mOnClickListener. A caller inflates or binds through the static factories, each
 * ending in inflateInternal or the base bind with R.layout.activity_trademark_edit. When no
 * component is passed, DataBindingUtil.getDefaultComponent() is used. The listener is set through
 * the abstract setOnClickListener, whose subclass version stores it, marks it dirty and schedules
 * a rebind, and it is read back with getOnClickListener.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lhzzbl.hchjzs.R;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Abstract data binding for the activity_trademark_edit layout: the sticker canvas with its
 * background image, the three menu panels and their buttons, and the click listener variable that
 * the Impl applies to every button.
 */
public abstract class ActivityTrademarkEditBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsMenu02;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llMenu01;

  @NonNull
  public final LinearLayout llMenu03;

  @NonNull
  public final RecyclerView recyclerBg;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final TextView tvBitmap01;

  @NonNull
  public final TextView tvBitmap02;

  @NonNull
  public final TextView tvBitmap04;

  @NonNull
  public final TextView tvBitmap05;

  @NonNull
  public final TextView tvMenu01;

  @NonNull
  public final TextView tvMenu02;

  @NonNull
  public final TextView tvMenu03;

  @NonNull
  public final TextView tvText01;

  @NonNull
  public final TextView tvText03;

  @NonNull
  public final TextView tvText04;

  @NonNull
  public final TextView tvText05;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views are taken in alphabetical order of field name, so the subclass must pass its mapped
   * slots in this exact order. With eleven TextViews and three ImageViews, a slip between two
   * views of the same type would still compile and swap the fields.
   */
  protected ActivityTrademarkEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsMenu02, ImageView ivBack, ImageView ivBg, ImageView ivSave,
      LinearLayout llMenu01, LinearLayout llMenu03, RecyclerView recyclerBg, StickerView sticker,
      TextView tvBitmap01, TextView tvBitmap02, TextView tvBitmap04, TextView tvBitmap05,
      TextView tvMenu01, TextView tvMenu02, TextView tvMenu03, TextView tvText01,
      TextView tvText03, TextView tvText04, TextView tvText05) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsMenu02 = hsMenu02;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSave = ivSave;
    this.llMenu01 = llMenu01;
    this.llMenu03 = llMenu03;
    this.recyclerBg = recyclerBg;
    this.sticker = sticker;
    this.tvBitmap01 = tvBitmap01;
    this.tvBitmap02 = tvBitmap02;
    this.tvBitmap04 = tvBitmap04;
    this.tvBitmap05 = tvBitmap05;
    this.tvMenu01 = tvMenu01;
    this.tvMenu02 = tvMenu02;
    this.tvMenu03 = tvMenu03;
    this.tvText01 = tvText01;
    this.tvText03 = tvText03;
    this.tvText04 = tvText04;
    this.tvText05 = tvText05;
  }

  /**
   * The subclass stores the listener and flags it dirty; the views receive it only when
   * executeBindings runs.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns whatever the setter last stored, which may be null.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityTrademarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrademarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keyed by the layout id, which the library maps to the concrete binding for
    // activity_trademark_edit.
    return ViewDataBinding.<ActivityTrademarkEditBinding>inflateInternal(inflater, R.layout.activity_trademark_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrademarkEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTrademarkEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller adds getRoot() to a parent or window itself.
    return ViewDataBinding.<ActivityTrademarkEditBinding>inflateInternal(inflater, R.layout.activity_trademark_edit, null, false, component);
  }

  public static ActivityTrademarkEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTrademarkEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTrademarkEditBinding)bind(component, view, R.layout.activity_trademark_edit);
  }
}
