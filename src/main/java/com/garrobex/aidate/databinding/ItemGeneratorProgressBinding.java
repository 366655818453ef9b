/*
 * Binds the item_generator_progress layout, whose CardView root contains a LinearLayout, ten
 * ImageViews numbered 0 to 9 and nine plain Views numbered 0 to 8. The inflate overloads create
 * the view tree from that resource and pass its root to bind. bind looks up all twenty children by
 * id in a fixed order and constructs the holder only once every one is found. Callers then reach
 * each numbered child through its own public final field; none are held in an array, so code that
 * walks the segments must name each field in turn.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorProgressBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout generatorProgressToolbar;

  /**
   * progressSegment0 to progressSegment9 take the suffix of their ids; there are ten of them, one
   * more than the viewSegment fields.
   */
  @NonNull
  public final ImageView progressSegment0;

  @NonNull
  public final ImageView progressSegment1;

  @NonNull
  public final ImageView progressSegment2;

  @NonNull
  public final ImageView progressSegment3;

  @NonNull
  public final ImageView progressSegment4;

  @NonNull
  public final ImageView progressSegment5;

  @NonNull
  public final ImageView progressSegment6;

  @NonNull
  public final ImageView progressSegment7;

  @NonNull
  public final ImageView progressSegment8;

  @NonNull
  public final ImageView progressSegment9;

  /**
   * viewSegment0 to viewSegment8 are typed as plain View, so any widget class in the layout
   * satisfies the lookup, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewSegment0;

  @NonNull
  public final View viewSegment1;

  @NonNull
  public final View viewSegment2;

  @NonNull
  public final View viewSegment3;

  @NonNull
  public final View viewSegment4;

  @NonNull
  public final View viewSegment5;

  @NonNull
  public final View viewSegment6;

  @NonNull
  public final View viewSegment7;

  @NonNull
  public final View viewSegment8;

  /**
   * Private, so instances come only from bind, after all twenty children are known to be non-null.
   * Argument order must match the fields exactly: many parameters share a type, so a swapped pair
   * would still compile and silently bind the wrong segment.
   */
  private ItemGeneratorProgressBinding(@NonNull CardView rootView,
      @NonNull LinearLayout generatorProgressToolbar, @NonNull ImageView progressSegment0,
      @NonNull ImageView progressSegment1, @NonNull ImageView progressSegment2,
      @NonNull ImageView progressSegment3, @NonNull ImageView progressSegment4,
      @NonNull ImageView progressSegment5, @NonNull ImageView progressSegment6,
      @NonNull ImageView progressSegment7, @NonNull ImageView progressSegment8,
      @NonNull ImageView progressSegment9, @NonNull View viewSegment0,
      @NonNull View viewSegment1, @NonNull View viewSegment2, @NonNull View viewSegment3,
      @NonNull View viewSegment4, @NonNull View viewSegment5, @NonNull View viewSegment6,
      @NonNull View viewSegment7, @NonNull View viewSegment8) {
    this.rootView = rootView;
    this.generatorProgressToolbar = generatorProgressToolbar;
    this.progressSegment0 = progressSegment0;
    this.progressSegment1 = progressSegment1;
    this.progressSegment2 = progressSegment2;
    this.progressSegment3 = progressSegment3;
    this.progressSegment4 = progressSegment4;
    this.progressSegment5 = progressSegment5;
    this.progressSegment6 = progressSegment6;
    this.progressSegment7 = progressSegment7;
    this.progressSegment8 = progressSegment8;
    this.progressSegment9 = progressSegment9;
    this.viewSegment0 = viewSegment0;
    this.viewSegment1 = viewSegment1;
    this.viewSegment2 = viewSegment2;
    this.viewSegment3 = viewSegment3;
    this.viewSegment4 = viewSegment4;
    this.viewSegment5 = viewSegment5;
    this.viewSegment6 = viewSegment6;
    this.viewSegment7 = viewSegment7;
    this.viewSegment8 = viewSegment8;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView handed to bind, which is what callers add to a parent or return as the item
    // view.
    return rootView;
  }

  @NonNull
  public static ItemGeneratorProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false; the root keeps no parent-derived
    // layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; the parent only lets it
    // build the root's layout params from layout_ attributes.
    View root = inflater.inflate(R.layout.item_generator_progress, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorProgressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout lacking it fails with the toolbar's id even if
      // segment views are also missing.
      id = R.id.generatorProgressToolbar;
      LinearLayout generatorProgressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (generatorProgressToolbar == null) {
        break missingId;
      }

      // Segment lookups run in index order: the ImageViews 0 to 9 first, then the plain Views 0 to
      // 8.
      id = R.id.progressSegment0;
      ImageView progressSegment0 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment0 == null) {
        break missingId;
      }

      id = R.id.progressSegment1;
      ImageView progressSegment1 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment1 == null) {
        break missingId;
      }

      id = R.id.progressSegment2;
      ImageView progressSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment2 == null) {
        break missingId;
      }

      id = R.id.progressSegment3;
      ImageView progressSegment3 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment3 == null) {
        break missingId;
      }

      id = R.id.progressSegment4;
      ImageView progressSegment4 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment4 == null) {
        break missingId;
      }

      id = R.id.progressSegment5;
      ImageView progressSegment5 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment5 == null) {
        break missingId;
      }

      id = R.id.progressSegment6;
      ImageView progressSegment6 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment6 == null) {
        break missingId;
      }

      id = R.id.progressSegment7;
      ImageView progressSegment7 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment7 == null) {
        break missingId;
      }

      id = R.id.progressSegment8;
      ImageView progressSegment8 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment8 == null) {
        break missingId;
      }

      id = R.id.progressSegment9;
      ImageView progressSegment9 = ViewBindings.findChildViewById(rootView, id);
      if (progressSegment9 == null) {
        break missingId;
      }

      // From here the lookups ask only for View, so these checks fail only when the id is absent,
      // not when the view has another type.
      id = R.id.viewSegment0;
      View viewSegment0 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment0 == null) {
        break missingId;
      }

      id = R.id.viewSegment1;
      View viewSegment1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment1 == null) {
        break missingId;
      }

      id = R.id.viewSegment2;
      View viewSegment2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment2 == null) {
        break missingId;
      }

      id = R.id.viewSegment3;
      View viewSegment3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment3 == null) {
        break missingId;
      }

      id = R.id.viewSegment4;
      View viewSegment4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment4 == null) {
        break missingId;
      }

      id = R.id.viewSegment5;
      View viewSegment5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment5 == null) {
        break missingId;
      }

      id = R.id.viewSegment6;
      View viewSegment6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment6 == null) {
        break missingId;
      }

      id = R.id.viewSegment7;
      View viewSegment7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment7 == null) {
        break missingId;
      }

      // Last of the twenty lookups; reaching the constructor below means every required child was
      // found.
      id = R.id.viewSegment8;
      View viewSegment8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSegment8 == null) {
        break missingId;
      }

      // The CardView cast relies on rootView being the root of this layout; a different root type
      // throws ClassCastException instead of the missing-view error.
      return new ItemGeneratorProgressBinding((CardView) rootView, generatorProgressToolbar,
          progressSegment0, progressSegment1, progressSegment2, progressSegment3, progressSegment4,
          progressSegment5, progressSegment6, progressSegment7, progressSegment8, progressSegment9,
          viewSegment0, viewSegment1, viewSegment2, viewSegment3, viewSegment4, viewSegment5,
          viewSegment6, viewSegment7, viewSegment8);
    }
    // Example: with the toolbar and progressSegment0 to progressSegment6 present but
    // progressSegment7 absent, id was last set to R.id.progressSegment7 before the break.
    // getResourceName turns it into the full resource name for the message, and the viewSegment
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
