/*
 * Binds the item_choose_prompt layout, whose root ConstraintLayout is exposed both through getRoot
 * and as promptLayout, next to a tvPrompt text view. inflate creates the tree and hands it to
 * bind. bind needs only one lookup, and a missing tv_prompt makes it throw a NullPointerException
 * with that resource name.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemChoosePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root in for both.
   */
  @NonNull
  public final ConstraintLayout promptLayout;

  @NonNull
  public final TextView tvPrompt;

  private ItemChoosePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout promptLayout, @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.promptLayout = promptLayout;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_choose_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is set. A wrong root type fails here with a
      // ClassCastException, and the missing-id path is not reached.
      ConstraintLayout promptLayout = (ConstraintLayout) rootView;

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new ItemChoosePromptBinding((ConstraintLayout) rootView, promptLayout, tvPrompt);
    }
    // The only way to reach this line is the break after tv_prompt, so id is always R.id.tv_prompt
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
