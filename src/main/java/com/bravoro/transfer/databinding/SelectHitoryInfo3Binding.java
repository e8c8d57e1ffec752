/*
 * Gives typed access to the views of the select_hitory_info3 layout: a ConstraintLayout root
 * holding one ImageView and three TextViews. Both inflate overloads inflate the layout, add it to
 * the parent only when asked, and pass the root to bind. bind looks up each child by ID and builds
 * the binding only when all four are found, so the public fields are never null once an instance
 * exists.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lhzzbl.hchjzs.R;

public final class SelectHitoryInfo3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompressHead;

  @NonNull
  public final TextView tvCompressName;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvCompressTime;

  private SelectHitoryInfo3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCompressHead, @NonNull TextView tvCompressName,
      @NonNull TextView tvCompressSize, @NonNull TextView tvCompressTime) {
    this.rootView = rootView;
    this.ivCompressHead = ivCompressHead;
    this.tvCompressName = tvCompressName;
    this.tvCompressSize = tvCompressSize;
    this.tvCompressTime = tvCompressTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHitoryInfo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHitoryInfo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root rather than the parent, and the
    // parent still supplies layout params. The root is added by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_hitory_info3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHitoryInfo3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break then leaves id pointing at the
    // first missing view, in the order written here, and the code after the block reports it.
    missingId: {
      id = R.id.iv_compress_head;
      ImageView ivCompressHead = rootView.findViewById(id);
      if (ivCompressHead == null) {
        break missingId;
      }

      id = R.id.tv_compress_name;
      TextView tvCompressName = rootView.findViewById(id);
      if (tvCompressName == null) {
        break missingId;
      }

      id = R.id.tv_compress_size;
      TextView tvCompressSize = rootView.findViewById(id);
      if (tvCompressSize == null) {
        break missingId;
      }

      id = R.id.tv_compress_time;
      TextView tvCompressTime = rootView.findViewById(id);
      if (tvCompressTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new SelectHitoryInfo3Binding((ConstraintLayout) rootView, ivCompressHead,
          tvCompressName, tvCompressSize, tvCompressTime);
    }
    // The numeric ID is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
