/*
 * Holds typed references to the image and text views of the generator body type item layout. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up both children by id and
 * builds the binding only if both are found; otherwise it throws, naming the missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorBodyTypeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the incoming view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView generatorBodyTypeImage;

  @NonNull
  public final AppCompatTextView generatorBodyTypeText;

  private ItemGeneratorBodyTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView generatorBodyTypeImage,
      @NonNull AppCompatTextView generatorBodyTypeText) {
    this.rootView = rootView;
    this.generatorBodyTypeImage = generatorBodyTypeImage;
    this.generatorBodyTypeText = generatorBodyTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorBodyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorBodyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result as the layout root rather than parent. addView below
    // attaches it if requested.
    View root = inflater.inflate(R.layout.item_generator_body_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorBodyTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view not found. If both are
    // missing, the image is reported, because it is checked first.
    missingId: {
      id = R.id.generatorBodyTypeImage;
      AppCompatImageView generatorBodyTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (generatorBodyTypeImage == null) {
        break missingId;
      }

      id = R.id.generatorBodyTypeText;
      AppCompatTextView generatorBodyTypeText = ViewBindings.findChildViewById(rootView, id);
      if (generatorBodyTypeText == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed.
      return new ItemGeneratorBodyTypeBinding((FrameLayout) rootView, generatorBodyTypeImage,
          generatorBodyTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
