/*
 * Gives typed access to the views of the fragment_gallery layout so callers do not have to look
 * each one up themselves. A caller either inflates the layout with one of the inflate overloads or
 * passes an already inflated root to bind. Both paths end in bind, which resolves every required
 * view and the two included button layouts, then hands them all to the private constructor. Since
 * bind is the only code that builds an instance, every field of a returned binding refers to a
 * view that was found.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Each field is final and set once in the constructor, so it points at the view found during bind;
 * views added or swapped in the hierarchy later are not reflected here.
 */
public final class FragmentGalleryBinding implements ViewBinding {
/**
 * The root is kept private and exposed only through getRoot, which returns it typed as
 * ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageView appCompatImageView2;

@NonNull
public final AppCompatTextView btnDiamondBalanceGallery;

@NonNull
public final AppCompatImageView btnGalleryOpenChat;

@NonNull
public final ConstraintLayout galleryHeader;

@NonNull
public final ConstraintLayout galleryMessageLayout;

@NonNull
public final AppCompatImageView galleryPlus;

@NonNull
public final Guideline guideline2;

@NonNull
public final Guideline guideline74;

/**
 * This is a nested binding rather than a view. Reach the inner views through its own fields; its
 * root is the view carrying the include's ID in this layout.
 */
@NonNull
public final ItemGalleryButtonBinding includeGalleryAllPhotosBtn;

@NonNull
public final ItemGalleryButtonBinding includeGalleryEpicHotBtn;

@NonNull
public final ShapeableImageView ivAvatarGallery;

@NonNull
public final LinearLayout linearLayoutGallery;

@NonNull
public final LottieAnimationView lottieFireworksGallery;

@NonNull
public final ProgressBar pbExpGallery;

@NonNull
public final ImageView previousScreenGallery;

/**
 * The field holds a LottieAnimationView bound from the progress_bar ID, so only Lottie and View
 * methods apply, not ProgressBar ones.
 */
@NonNull
public final LottieAnimationView progressBar;

@NonNull
public final RecyclerView rvGallery;

@NonNull
public final RecyclerView rvGalleryEpicHot;

@NonNull
public final ConstraintLayout tabLayout;

@NonNull
public final AppCompatTextView tvLvlGallery;

@NonNull
public final TextView tvNameGallery;

/**
 * The field is an ImageView, so it shows a drawable rather than text.
 */
@NonNull
public final ImageView tvOnlineStatusGallery;

@NonNull
public final TextView tvRole;

/**
 * The constructor is private and its parameters follow the order bind passes them. Adding a view
 * means changing the field, this parameter list, the assignments and the call in bind together.
 */
private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView appCompatImageView2,
                               @NonNull AppCompatTextView btnDiamondBalanceGallery,
                               @NonNull AppCompatImageView btnGalleryOpenChat,
                               @NonNull ConstraintLayout galleryHeader,
                               @NonNull ConstraintLayout galleryMessageLayout,
                               @NonNull AppCompatImageView galleryPlus,
                               @NonNull Guideline guideline2, @NonNull Guideline guideline74,
                               @NonNull ItemGalleryButtonBinding includeGalleryAllPhotosBtn,
                               @NonNull ItemGalleryButtonBinding includeGalleryEpicHotBtn,
                               @NonNull ShapeableImageView ivAvatarGallery,
                               @NonNull LinearLayout linearLayoutGallery,
                               @NonNull LottieAnimationView lottieFireworksGallery,
                               @NonNull ProgressBar pbExpGallery,
                               @NonNull ImageView previousScreenGallery,
                               @NonNull LottieAnimationView progressBar,
                               @NonNull RecyclerView rvGallery,
                               @NonNull RecyclerView rvGalleryEpicHot,
                               @NonNull ConstraintLayout tabLayout,
                               @NonNull AppCompatTextView tvLvlGallery,
                               @NonNull TextView tvNameGallery,
                               @NonNull ImageView tvOnlineStatusGallery,
                               @NonNull TextView tvRole) {
  this.rootView = rootView;
  this.appCompatImageView2 = appCompatImageView2;
  this.btnDiamondBalanceGallery = btnDiamondBalanceGallery;
  this.btnGalleryOpenChat = btnGalleryOpenChat;
  this.galleryHeader = galleryHeader;
  this.galleryMessageLayout = galleryMessageLayout;
  this.galleryPlus = galleryPlus;
  this.guideline2 = guideline2;
  this.guideline74 = guideline74;
  this.includeGalleryAllPhotosBtn = includeGalleryAllPhotosBtn;
  this.includeGalleryEpicHotBtn = includeGalleryEpicHotBtn;
  this.ivAvatarGallery = ivAvatarGallery;
  this.linearLayoutGallery = linearLayoutGallery;
  this.lottieFireworksGallery = lottieFireworksGallery;
  this.pbExpGallery = pbExpGallery;
  this.previousScreenGallery = previousScreenGallery;
  this.progressBar = progressBar;
  this.rvGallery = rvGallery;
  this.rvGalleryEpicHot = rvGalleryEpicHot;
  this.tabLayout = tabLayout;
  this.tvLvlGallery = tvLvlGallery;
  this.tvNameGallery = tvNameGallery;
  this.tvOnlineStatusGallery = tvOnlineStatusGallery;
  this.tvRole = tvRole;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  // Returns the root given to bind, which is either the freshly inflated layout or the caller's
  // own view.
  return rootView;
}

@NonNull
public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
  // With no parent, the inflater has no ViewGroup from which to build LayoutParams, so layout_
  // attributes on the layout's root element are not applied.
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed only so that the root gets LayoutParams of the parent's type.
  // attachToRoot is always false here, so the inflater never attaches the view itself.
  View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
  if (attachToParent) {
    // Precondition: parent must be non-null when attachToParent is true, or this call throws a
    // NullPointerException.
    parent.addView(root);
  }
  // Both inflate overloads funnel into bind, so the missing-view check applies to them as well.
  return bind(root);
}

@NonNull
public static FragmentGalleryBinding bind(@NonNull View rootView) {
  // Looks up each required view in turn; the first one missing breaks out to report its ID.
  int id;
  missingId: {
    // id is assigned before each lookup, so after a break it still holds the ID whose lookup
    // failed.
    id = R.id.appCompatImageView2;
    // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
    AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
    if (appCompatImageView2 == null) {
      break missingId;
    }

    id = R.id.btnDiamondBalanceGallery;
    AppCompatTextView btnDiamondBalanceGallery = ViewBindings.findChildViewById(rootView, id);
    if (btnDiamondBalanceGallery == null) {
      break missingId;
    }

    id = R.id.btnGalleryOpenChat;
    AppCompatImageView btnGalleryOpenChat = ViewBindings.findChildViewById(rootView, id);
    if (btnGalleryOpenChat == null) {
      break missingId;
    }

    id = R.id.gallery_header;
    ConstraintLayout galleryHeader = ViewBindings.findChildViewById(rootView, id);
    if (galleryHeader == null) {
      break missingId;
    }

    id = R.id.galleryMessageLayout;
    ConstraintLayout galleryMessageLayout = ViewBindings.findChildViewById(rootView, id);
    if (galleryMessageLayout == null) {
      break missingId;
    }

    id = R.id.galleryPlus;
    AppCompatImageView galleryPlus = ViewBindings.findChildViewById(rootView, id);
    if (galleryPlus == null) {
      break missingId;
    }

    id = R.id.guideline2;
    Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
    if (guideline2 == null) {
      break missingId;
    }

    id = R.id.guideline74;
    Guideline guideline74 = ViewBindings.findChildViewById(rootView, id);
    if (guideline74 == null) {
      break missingId;
    }

    id = R.id.includeGalleryAllPhotosBtn;
    View includeGalleryAllPhotosBtn = ViewBindings.findChildViewById(rootView, id);
    if (includeGalleryAllPhotosBtn == null) {
      break missingId;
    }
    // The nested bind runs its own checks and can throw for a view missing inside the included
    // layout. In that case the error names an inner ID rather than the include's ID.
    ItemGalleryButtonBinding binding_includeGalleryAllPhotosBtn = ItemGalleryButtonBinding.bind(includeGalleryAllPhotosBtn);

    id = R.id.includeGalleryEpicHotBtn;
    View includeGalleryEpicHotBtn = ViewBindings.findChildViewById(rootView, id);
    if (includeGalleryEpicHotBtn == null) {
      break missingId;
    }
    ItemGalleryButtonBinding binding_includeGalleryEpicHotBtn = ItemGalleryButtonBinding.bind(includeGalleryEpicHotBtn);

    id = R.id.ivAvatarGallery;
    ShapeableImageView ivAvatarGallery = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatarGallery == null) {
      break missingId;
    }

    id = R.id.linearLayoutGallery;
    LinearLayout linearLayoutGallery = ViewBindings.findChildViewById(rootView, id);
    if (linearLayoutGallery == null) {
      break missingId;
    }

    id = R.id.lottieFireworksGallery;
    LottieAnimationView lottieFireworksGallery = ViewBindings.findChildViewById(rootView, id);
    if (lottieFireworksGallery == null) {
      break missingId;
    }

    id = R.id.pbExpGallery;
    ProgressBar pbExpGallery = ViewBindings.findChildViewById(rootView, id);
    if (pbExpGallery == null) {
      break missingId;
    }

    id = R.id.previousScreenGallery;
    ImageView previousScreenGallery = ViewBindings.findChildViewById(rootView, id);
    if (previousScreenGallery == null) {
      break missingId;
    }

    // The snake_case ID progress_bar maps to the camelCase field progressBar, just as
    // gallery_header maps to galleryHeader above.
    id = R.id.progress_bar;
    LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }

    id = R.id.rvGallery;
    RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
    if (rvGallery == null) {
      break missingId;
    }

    id = R.id.rvGalleryEpicHot;
    RecyclerView rvGalleryEpicHot = ViewBindings.findChildViewById(rootView, id);
    if (rvGalleryEpicHot == null) {
      break missingId;
    }

    id = R.id.tabLayout;
    ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
    if (tabLayout == null) {
      break missingId;
    }

    id = R.id.tvLvlGallery;
    AppCompatTextView tvLvlGallery = ViewBindings.findChildViewById(rootView, id);
    if (tvLvlGallery == null) {
      break missingId;
    }

    id = R.id.tvNameGallery;
    TextView tvNameGallery = ViewBindings.findChildViewById(rootView, id);
    if (tvNameGallery == null) {
      break missingId;
    }

    id = R.id.tvOnlineStatusGallery;
    ImageView tvOnlineStatusGallery = ViewBindings.findChildViewById(rootView, id);
    if (tvOnlineStatusGallery == null) {
      break missingId;
    }

    id = R.id.tvRole;
    TextView tvRole = ViewBindings.findChildViewById(rootView, id);
    if (tvRole == null) {
      break missingId;
    }

    // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
    // would throw ClassCastException here, even after every lookup succeeded.
    return new FragmentGalleryBinding((ConstraintLayout) rootView, appCompatImageView2,
        btnDiamondBalanceGallery, btnGalleryOpenChat, galleryHeader, galleryMessageLayout,
        galleryPlus, guideline2, guideline74, binding_includeGalleryAllPhotosBtn,
        binding_includeGalleryEpicHotBtn, ivAvatarGallery, linearLayoutGallery,
        lottieFireworksGallery, pbExpGallery, previousScreenGallery, progressBar, rvGallery,
        rvGalleryEpicHot, tabLayout, tvLvlGallery, tvNameGallery, tvOnlineStatusGallery, tvRole);
  }
  // Only the first failure in lookup order is reported. For example, if both guideline2 and tvRole
  // are absent, the loop stops at guideline2 and the message names only that ID. getResourceName
  // returns the full package:type/entry form.
  String missingId = rootView.getResources().getResourceName(id);
  // Throwing instead of returning null means a caller never receives a partly bound object.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
