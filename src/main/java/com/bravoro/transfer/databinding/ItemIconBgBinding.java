/*
 * Binds the item_icon_bg layout's root, icon and name views. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, then delegate to bind. bind checks the
 * required children by id and throws naming the first id that is missing.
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

public final class ItemIconBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemIconBgBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conLayout,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.conLayout = conLayout;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually after inflating with false keeps the returned root as the layout's own
    // view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_icon_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBgBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // conLayout is the root itself, so conLayout and getRoot() return the same view; the cast
      // fails if the root is not a ConstraintLayout.
      ConstraintLayout conLayout = (ConstraintLayout) rootView;

      // id is updated before each lookup so that, after a break, it names the view that was not
      // found.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIconBgBinding((ConstraintLayout) rootView, conLayout, ivIcon, tvName);
    }
    // Reaching this line means a break fired; the resource name gives a readable id for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
