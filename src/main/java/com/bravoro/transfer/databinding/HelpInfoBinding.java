/*
 * Binds the help_info layout's image and name views by looking them up by id. Both inflate
 * overloads inflate with attachment to the parent off, optionally add the root by hand, then call
 * bind. bind either returns a complete binding or throws naming the first view id it could not
 * find.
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

public final class HelpInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelpTop;

  @NonNull
  public final TextView tvHelpName;

  private HelpInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelpTop,
      @NonNull TextView tvHelpName) {
    this.rootView = rootView;
    this.ivHelpTop = ivHelpTop;
    this.tvHelpName = tvHelpName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes bind receive the layout's own
    // root rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.help_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this block skips the return, with id left holding the lookup that failed.
    missingId: {
      id = R.id.iv_help_top;
      ImageView ivHelpTop = rootView.findViewById(id);
      if (ivHelpTop == null) {
        break missingId;
      }

      id = R.id.tv_help_name;
      TextView tvHelpName = rootView.findViewById(id);
      if (tvHelpName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new HelpInfoBinding((ConstraintLayout) rootView, ivHelpTop, tvHelpName);
    }
    // The resource name turns the numeric id into a readable one for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
