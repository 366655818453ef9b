/*
 * Binds the item_btn_chat_photo layout, exposing a title, a diamond count text, the layout that
 * holds that count, and the root. inflate creates the tree and delegates to bind. bind looks up
 * three children by id and throws a NullPointerException naming the first one that is missing. The
 * fourth field, chatPhotoLayout, needs no lookup because it is the root view itself.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemBtnChatPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatPhotoBtnTitle;

  @NonNull
  public final AppCompatTextView chatPhotoDiamondCount;

  @NonNull
  public final LinearLayoutCompat chatPhotoDiamondLayout;

  /**
   * Holds the same object as rootView, so chatPhotoLayout and getRoot() return one and the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout chatPhotoLayout;

  private ItemBtnChatPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatPhotoBtnTitle,
      @NonNull AppCompatTextView chatPhotoDiamondCount,
      @NonNull LinearLayoutCompat chatPhotoDiamondLayout,
      @NonNull ConstraintLayout chatPhotoLayout) {
    this.rootView = rootView;
    this.chatPhotoBtnTitle = chatPhotoBtnTitle;
    this.chatPhotoDiamondCount = chatPhotoDiamondCount;
    this.chatPhotoDiamondLayout = chatPhotoDiamondLayout;
    this.chatPhotoLayout = chatPhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBtnChatPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBtnChatPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching, then adds the view only
    // when asked. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_btn_chat_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBtnChatPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and id is updated before each one, so a break reports the child
    // that failed.
    missingId: {
      id = R.id.chatPhotoBtnTitle;
      AppCompatTextView chatPhotoBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoBtnTitle == null) {
        break missingId;
      }

      id = R.id.chatPhotoDiamondCount;
      AppCompatTextView chatPhotoDiamondCount = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoDiamondCount == null) {
        break missingId;
      }

      id = R.id.chatPhotoDiamondLayout;
      LinearLayoutCompat chatPhotoDiamondLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPhotoDiamondLayout == null) {
        break missingId;
      }

      // No lookup happens here, so id is not changed. If the root is not a ConstraintLayout, this
      // cast throws a ClassCastException rather than the missing-id error.
      ConstraintLayout chatPhotoLayout = (ConstraintLayout) rootView;

      return new ItemBtnChatPhotoBinding((ConstraintLayout) rootView, chatPhotoBtnTitle,
          chatPhotoDiamondCount, chatPhotoDiamondLayout, chatPhotoLayout);
    }
    // Reached only through a break, so id names the first of the three children that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
