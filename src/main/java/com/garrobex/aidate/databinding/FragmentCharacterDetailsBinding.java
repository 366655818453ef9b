/*
 * Gives typed access to the views of the fragment_character_details layout: text fields, image
 * views, buttons, row containers, a guideline, a nested header layout and a RecyclerView. The
 * inflate overloads inflate that layout and pass its root to bind. bind checks all eighteen child
 * ids one at a time, in the order written, and either builds the holder or throws
 * NullPointerException naming the first missing id. Every reference is final, set once by the
 * private constructor and never replaced afterwards.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentCharacterDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppCompatButton btnChat;

  /**
   * Declared as a plain View, so any view type under btn_divider satisfies bind, while the other
   * fields require their declared widget class.
   */
  @NonNull
  public final View btnDivider;

  @NonNull
  public final AppCompatButton btnOpenGallery;

  @NonNull
  public final LinearLayout btnRemoveChat;

  @NonNull
  public final LinearLayout btnRemoveGirl;

  @NonNull
  public final ImageView characterPhoto;

  @NonNull
  public final ImageView characterPhotoBlur;

  @NonNull
  public final ImageView characterPremiumOverlay;

  @NonNull
  public final TextView description;

  /**
   * The guideline is bound like any other child, so removing it from the layout makes bind fail
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline50;

  /**
   * A ConstraintLayout nested inside the root; it is a separate view from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerInterests;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView status;

  private FragmentCharacterDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull ImageView backButton, @NonNull AppCompatButton btnChat, @NonNull View btnDivider,
      @NonNull AppCompatButton btnOpenGallery, @NonNull LinearLayout btnRemoveChat,
      @NonNull LinearLayout btnRemoveGirl, @NonNull ImageView characterPhoto,
      @NonNull ImageView characterPhotoBlur, @NonNull ImageView characterPremiumOverlay,
      @NonNull TextView description, @NonNull Guideline guideline50,
      @NonNull ConstraintLayout header, @NonNull LinearLayout layoutButtons, @NonNull TextView name,
      @NonNull RecyclerView recyclerInterests, @NonNull TextView role, @NonNull ImageView status) {
    this.rootView = rootView;
    this.age = age;
    this.backButton = backButton;
    this.btnChat = btnChat;
    this.btnDivider = btnDivider;
    this.btnOpenGallery = btnOpenGallery;
    this.btnRemoveChat = btnRemoveChat;
    this.btnRemoveGirl = btnRemoveGirl;
    this.characterPhoto = characterPhoto;
    this.characterPhotoBlur = characterPhotoBlur;
    this.characterPremiumOverlay = characterPremiumOverlay;
    this.description = description;
    this.guideline50 = guideline50;
    this.header = header;
    this.layoutButtons = layoutButtons;
    this.name = name;
    this.recyclerInterests = recyclerInterests;
    this.role = role;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost ConstraintLayout of the inflated layout, not the nested header.
    return rootView;
  }

  @NonNull
  public static FragmentCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach set to false; parent, when given, only supplies
    // layout params. The add happens below and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_character_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.age;
      // findChildViewById searches below rootView and returns the type the variable asks for, so a
      // view under age that is not a TextView throws ClassCastException on this assignment instead
      // of taking the missing-view path.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      AppCompatButton btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btn_open_gallery;
      AppCompatButton btnOpenGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGallery == null) {
        break missingId;
      }

      id = R.id.btn_remove_chat;
      // btn_remove_chat is bound as a LinearLayout, so the view under that id must be a
      // LinearLayout or a subclass of it.
      LinearLayout btnRemoveChat = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveChat == null) {
        break missingId;
      }

      id = R.id.btn_remove_girl;
      LinearLayout btnRemoveGirl = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGirl == null) {
        break missingId;
      }

      id = R.id.character_photo;
      ImageView characterPhoto = ViewBindings.findChildViewById(rootView, id);
      if (characterPhoto == null) {
        break missingId;
      }

      id = R.id.character_photo_blur;
      ImageView characterPhotoBlur = ViewBindings.findChildViewById(rootView, id);
      if (characterPhotoBlur == null) {
        break missingId;
      }

      id = R.id.character_premium_overlay;
      ImageView characterPremiumOverlay = ViewBindings.findChildViewById(rootView, id);
      if (characterPremiumOverlay == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline50;
      Guideline guideline50 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerInterests;
      RecyclerView recyclerInterests = ViewBindings.findChildViewById(rootView, id);
      if (recyclerInterests == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentCharacterDetailsBinding((ConstraintLayout) rootView, age, backButton,
          btnChat, btnDivider, btnOpenGallery, btnRemoveChat, btnRemoveGirl, characterPhoto,
          characterPhotoBlur, characterPremiumOverlay, description, guideline50, header,
          layoutButtons, name, recyclerInterests, role, status);
    }
    // id still holds the lookup that failed, because each check sets it just before searching; if
    // both name and status were missing, only name would be reported, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
