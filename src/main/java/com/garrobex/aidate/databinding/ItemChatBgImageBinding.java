/*
 * Binds the item_chat_bg_image layout, exposing three image views by typed fields: a main
 * character photo and two blur views. Both inflate overloads create the tree and pass it to bind.
 * bind finds each image by id under the root and constructs the binding only when all three exist.
 * If one is missing, it throws a NullPointerException naming that id's resource.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemChatBgImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It comes from a cast in bind, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView characterPhotoBlurBottomChat;

  @NonNull
  public final AppCompatImageView characterPhotoBlurTopChat;

  @NonNull
  public final ImageView characterPhotoChat;

  private ItemChatBgImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView characterPhotoBlurBottomChat,
      @NonNull AppCompatImageView characterPhotoBlurTopChat,
      @NonNull ImageView characterPhotoChat) {
    this.rootView = rootView;
    this.characterPhotoBlurBottomChat = characterPhotoBlurBottomChat;
    this.characterPhotoBlurTopChat = characterPhotoBlurTopChat;
    this.characterPhotoChat = characterPhotoChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBgImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBgImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_chat_bg_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBgImageBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is bottom blur, top blur, then main photo. If more than one is missing, the
    // earliest in this order is the one reported.
    missingId: {
      id = R.id.character_photo_blur_bottom_chat;
      ImageView characterPhotoBlurBottomChat = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoBlurBottomChat == null) {
        break missingId;
      }

      id = R.id.character_photo_blur_top_chat;
      AppCompatImageView characterPhotoBlurTopChat = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoBlurTopChat == null) {
        break missingId;
      }

      id = R.id.character_photo_chat;
      ImageView characterPhotoChat = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoChat == null) {
        break missingId;
      }

      return new ItemChatBgImageBinding((ConstraintLayout) rootView, characterPhotoBlurBottomChat,
          characterPhotoBlurTopChat, characterPhotoChat);
    }
    // id still holds the value set just before the failed lookup, and getResourceName converts it
    // to a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
