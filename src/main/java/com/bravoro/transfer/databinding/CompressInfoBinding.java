/*
 * Holds the views of the compress_info layout, a ConstraintLayout root with two ImageViews and
 * three TextViews, with no data binding variables. inflate always inflates with attach set to
 * false and adds the view to the parent itself when asked, then calls bind. bind finds each
 * required view by id in a fixed order. A missing view makes it throw a NullPointerException that
 * names that view's resource, so it never returns a partial binding.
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

@SuppressWarnings("unchecked")
public final class CompressInfoBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCompressHead;

  @NonNull
  public final ImageView ivCompressMore;

  @NonNull
  public final TextView tvCompressName;

  @NonNull
  public final TextView tvCompressSize;

  @NonNull
  public final TextView tvCompressTime;

  /**
   * Private: instances come only from bind, once all five views are found.
   */
  private CompressInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCompressHead,
      @NonNull ImageView ivCompressMore, @NonNull TextView tvCompressName,
      @NonNull TextView tvCompressSize, @NonNull TextView tvCompressTime) {
    this.rootView = rootView;
    this.ivCompressHead = ivCompressHead;
    this.ivCompressMore = ivCompressMore;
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
  public static CompressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind wraps the new view and not the parent, while
    // a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.compress_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // id is set before each lookup. For example, if iv_compress_more is missing, the head image is
    // found first and the error then names iv_compress_more.
    missingId: {
      id = R.id.iv_compress_head;
      ImageView ivCompressHead = rootView.findViewById(id);
      if (ivCompressHead == null) {
        break missingId;
      }

      id = R.id.iv_compress_more;
      ImageView ivCompressMore = rootView.findViewById(id);
      if (ivCompressMore == null) {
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

      // Reached only after all five lookups return views.
      return new CompressInfoBinding((ConstraintLayout) rootView, ivCompressHead, ivCompressMore,
          tvCompressName, tvCompressSize, tvCompressTime);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
