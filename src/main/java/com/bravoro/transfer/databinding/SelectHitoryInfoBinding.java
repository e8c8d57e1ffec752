/*
 * Gives typed access to the views of the select_hitory_info layout: a ConstraintLayout root with
 * left and right CardViews, left and right history and select ImageViews, one TextView and four
 * plain Views. inflate inflates without attaching, adds the root to the parent only when
 * attachToParent is true, and passes it to bind. bind checks all eleven children before calling
 * the private constructor, so a binding exists only when every field refers to a real view.
 */
package com.bravoro.transfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lhzzbl.hchjzs.R;

public final class SelectHitoryInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvLeft;

  @NonNull
  public final CardView cvRight;

  @NonNull
  public final ImageView ivHistoryLeft;

  @NonNull
  public final ImageView ivHistoryRight;

  @NonNull
  public final ImageView ivSelectLeft;

  @NonNull
  public final ImageView ivSelectRight;

  @NonNull
  public final TextView tvCompressTime;

  @NonNull
  public final View viewCen;

  @NonNull
  public final View viewCen2;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private SelectHitoryInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvLeft,
      @NonNull CardView cvRight, @NonNull ImageView ivHistoryLeft,
      @NonNull ImageView ivHistoryRight, @NonNull ImageView ivSelectLeft,
      @NonNull ImageView ivSelectRight, @NonNull TextView tvCompressTime, @NonNull View viewCen,
      @NonNull View viewCen2, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.cvLeft = cvLeft;
    this.cvRight = cvRight;
    this.ivHistoryLeft = ivHistoryLeft;
    this.ivHistoryRight = ivHistoryRight;
    this.ivSelectLeft = ivSelectLeft;
    this.ivSelectRight = ivSelectRight;
    this.tvCompressTime = tvCompressTime;
    this.viewCen = viewCen;
    this.viewCen2 = viewCen2;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHitoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHitoryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, so the root comes back itself and can be
    // bound. The parent is still passed so the root gets layout params, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.select_hitory_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHitoryInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block makes the lookups fail fast: the first null breaks out, and id then holds
    // that view's ID. For example, if iv_history_right is missing, the cards are found, the loop
    // stops there, and the message names iv_history_right even if later views are missing too.
    missingId: {
      id = R.id.cv_left;
      CardView cvLeft = rootView.findViewById(id);
      if (cvLeft == null) {
        break missingId;
      }

      id = R.id.cv_right;
      CardView cvRight = rootView.findViewById(id);
      if (cvRight == null) {
        break missingId;
      }

      id = R.id.iv_history_left;
      ImageView ivHistoryLeft = rootView.findViewById(id);
      if (ivHistoryLeft == null) {
        break missingId;
      }

      id = R.id.iv_history_right;
      ImageView ivHistoryRight = rootView.findViewById(id);
      if (ivHistoryRight == null) {
        break missingId;
      }

      id = R.id.iv_select_left;
      ImageView ivSelectLeft = rootView.findViewById(id);
      if (ivSelectLeft == null) {
        break missingId;
      }

      id = R.id.iv_select_right;
      ImageView ivSelectRight = rootView.findViewById(id);
      if (ivSelectRight == null) {
        break missingId;
      }

      // This ID is also used by the three-item history binding. Lookups are scoped to this root,
      // so the two layouts do not clash.
      id = R.id.tv_compress_time;
      TextView tvCompressTime = rootView.findViewById(id);
      if (tvCompressTime == null) {
        break missingId;
      }

      id = R.id.view_cen;
      View viewCen = rootView.findViewById(id);
      if (viewCen == null) {
        break missingId;
      }

      id = R.id.view_cen2;
      View viewCen2 = rootView.findViewById(id);
      if (viewCen2 == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = rootView.findViewById(id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = rootView.findViewById(id);
      if (viewRight == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      return new SelectHitoryInfoBinding((ConstraintLayout) rootView, cvLeft, cvRight,
          ivHistoryLeft, ivHistoryRight, ivSelectLeft, ivSelectRight, tvCompressTime, viewCen,
          viewCen2, viewLeft, viewRight);
    }
    // The resource name, not the raw integer, goes into the NullPointerException so a missing ID
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
