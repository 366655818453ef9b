/*
 * Gives typed access to the seven child views of the fragment_interested_gender_user layout and to
 * its ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind
 * resolves each id in turn, returns a fully populated binding, or throws a NullPointerException
 * carrying the resource name of the first view it could not find. The fields are final and never
 * reassigned.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentInterestedGenderUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a FrameLayout. If the layout declares another view type under this id, the
   * implicit cast at the assignment in bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final FrameLayout btnLayoutGenderInterested;

  @NonNull
  public final AppCompatButton buttonGenderInterested;

  @NonNull
  public final Guideline guideline60;

  @NonNull
  public final AppCompatImageView imageGenderInterested;

  @NonNull
  public final AppCompatImageView imageSecondInterested;

  @NonNull
  public final RecyclerView rvGenderInterested;

  @NonNull
  public final AppCompatTextView titleGenderInterested;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is what lets every field be
   * marked NonNull.
   */
  private FragmentInterestedGenderUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLayoutGenderInterested,
      @NonNull AppCompatButton buttonGenderInterested, @NonNull Guideline guideline60,
      @NonNull AppCompatImageView imageGenderInterested,
      @NonNull AppCompatImageView imageSecondInterested, @NonNull RecyclerView rvGenderInterested,
      @NonNull AppCompatTextView titleGenderInterested) {
    this.rootView = rootView;
    this.btnLayoutGenderInterested = btnLayoutGenderInterested;
    this.buttonGenderInterested = buttonGenderInterested;
    this.guideline60 = guideline60;
    this.imageGenderInterested = imageGenderInterested;
    this.imageSecondInterested = imageSecondInterested;
    this.rvGenderInterested = rvGenderInterested;
    this.titleGenderInterested = titleGenderInterested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestedGenderUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload with no parent and no attachment. Root layout_ attributes are not
    // applied, because nothing exists to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestedGenderUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself; attachment happens only through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_interested_gender_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestedGenderUserBinding bind(@NonNull View rootView) {
    // Holds the most recently attempted id, so the code after the labeled block knows exactly
    // which view was missing.
    int id;
    missingId: {
      // Order matters only for error reporting. The first null stops the checks, so a layout
      // missing several views reports just the earliest one in this sequence.
      id = R.id.btn_layout_gender_interested;
      FrameLayout btnLayoutGenderInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnLayoutGenderInterested == null) {
        break missingId;
      }

      id = R.id.button_gender_interested;
      AppCompatButton buttonGenderInterested = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenderInterested == null) {
        break missingId;
      }

      id = R.id.guideline60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.image_gender_interested;
      AppCompatImageView imageGenderInterested = ViewBindings.findChildViewById(rootView, id);
      if (imageGenderInterested == null) {
        break missingId;
      }

      id = R.id.image_second_interested;
      AppCompatImageView imageSecondInterested = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondInterested == null) {
        break missingId;
      }

      id = R.id.rv_gender_interested;
      RecyclerView rvGenderInterested = ViewBindings.findChildViewById(rootView, id);
      if (rvGenderInterested == null) {
        break missingId;
      }

      id = R.id.title_gender_interested;
      AppCompatTextView titleGenderInterested = ViewBindings.findChildViewById(rootView, id);
      if (titleGenderInterested == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after all children are found.
      return new FragmentInterestedGenderUserBinding((ConstraintLayout) rootView,
          btnLayoutGenderInterested, buttonGenderInterested, guideline60, imageGenderInterested,
          imageSecondInterested, rvGenderInterested, titleGenderInterested);
    }
    // Converts the failed id into its readable entry name, for example ending in
    // id/title_gender_interested when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
