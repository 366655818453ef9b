/*
 * Wraps the item_who_are_you_looking layout, a CardView root with an ImageView and a TextView.
 * Both inflate overloads lead to bind, which finds the image and then the text by id. The holder
 * is built only when both exist; otherwise a NullPointerException names the first missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemWhoAreYouLookingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageWhoAreYouLooking;

  @NonNull
  public final TextView textWhoAreYouLooking;

  private ItemWhoAreYouLookingBinding(@NonNull CardView rootView,
      @NonNull ImageView imageWhoAreYouLooking, @NonNull TextView textWhoAreYouLooking) {
    this.rootView = rootView;
    this.imageWhoAreYouLooking = imageWhoAreYouLooking;
    this.textWhoAreYouLooking = textWhoAreYouLooking;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhoAreYouLookingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a parent, so the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhoAreYouLookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_who_are_you_looking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhoAreYouLookingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor to the shared error path
    // below instead of repeating the throw.
    missingId: {
      id = R.id.image_who_are_you_looking;
      ImageView imageWhoAreYouLooking = ViewBindings.findChildViewById(rootView, id);
      if (imageWhoAreYouLooking == null) {
        break missingId;
      }

      id = R.id.text_who_are_you_looking;
      TextView textWhoAreYouLooking = ViewBindings.findChildViewById(rootView, id);
      if (textWhoAreYouLooking == null) {
        break missingId;
      }

      // The cast to CardView matches getRoot's declared return type.
      return new ItemWhoAreYouLookingBinding((CardView) rootView, imageWhoAreYouLooking,
          textWhoAreYouLooking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
