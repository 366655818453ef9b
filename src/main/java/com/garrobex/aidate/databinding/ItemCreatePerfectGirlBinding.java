/*
 * Binds the item_create_perfect_girl layout, exposing a button container, a guideline, an image, a
 * description text and a plain view. inflate creates the tree and passes it to bind. bind finds
 * each of the five children by id in a fixed order and builds the binding only when all are found.
 * If one is missing, it throws a NullPointerException naming that resource. The root must be a
 * ConstraintLayout, because bind casts it.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemCreatePerfectGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final AppCompatImageView perfectGirlImage;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Typed as plain View, so the layout may use any view class for view2 without breaking bind.
   */
  @NonNull
  public final View view2;

  private ItemCreatePerfectGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull Guideline guideline38,
      @NonNull AppCompatImageView perfectGirlImage, @NonNull AppCompatTextView tvDesc,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.guideline38 = guideline38;
    this.perfectGirlImage = perfectGirlImage;
    this.tvDesc = tvDesc;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePerfectGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePerfectGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_perfect_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePerfectGirlBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes just before its lookup, so a break carries the failing id out of
    // the block to the error path.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.guideline_38;
      Guideline guideline38 = ViewBindings.findChildViewById(rootView, id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.perfectGirlImage;
      AppCompatImageView perfectGirlImage = ViewBindings.findChildViewById(rootView, id);
      if (perfectGirlImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Last lookup. Reaching the constructor below means all five children were found.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemCreatePerfectGirlBinding((ConstraintLayout) rootView, btnLayout, guideline38,
          perfectGirlImage, tvDesc, view2);
    }
    // Converts the failing id into its resource name so the exception message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
