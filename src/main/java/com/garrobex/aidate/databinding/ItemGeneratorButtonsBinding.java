/*
 * Holds typed references to the generator navigation controls layout: a back image, a next button,
 * and two container views used as further controls. The inflate overloads inflate the layout and
 * pass its root to bind, which can also wrap an existing view. bind looks up five required
 * children by id in a fixed order and throws, naming the first id it cannot find. It casts the
 * root to ConstraintLayout only when building the result.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemGeneratorButtonsBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. This is separate from generatorPremiumBtn, which is a child
   * ConstraintLayout found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a LinearLayout, so the view under this id must be a LinearLayout, or the assignment
   * in bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout generatorAdBtn;

  @NonNull
  public final ImageView generatorBackBtn;

  @NonNull
  public final AppCompatButton generatorNextBtn;

  @NonNull
  public final ConstraintLayout generatorPremiumBtn;

  @NonNull
  public final AppCompatTextView generatorPremiumBtnText;

  /**
   * Only bind constructs instances, and only with all five children found.
   */
  private ItemGeneratorButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout generatorAdBtn, @NonNull ImageView generatorBackBtn,
      @NonNull AppCompatButton generatorNextBtn, @NonNull ConstraintLayout generatorPremiumBtn,
      @NonNull AppCompatTextView generatorPremiumBtnText) {
    this.rootView = rootView;
    this.generatorAdBtn = generatorAdBtn;
    this.generatorBackBtn = generatorBackBtn;
    this.generatorNextBtn = generatorNextBtn;
    this.generatorPremiumBtn = generatorPremiumBtn;
    this.generatorPremiumBtnText = generatorPremiumBtnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneratorButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's declared layout parameters are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneratorButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. When attachToParent is true, the
    // root is then appended to parent as its last child.
    View root = inflater.inflate(R.layout.item_generator_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneratorButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup records its id first, so leaving this block through a break carries the failing
    // id to the message below.
    missingId: {
      // Order matters only for reporting. If generatorAdBtn and generatorPremiumBtnText were both
      // missing, generatorAdBtn is named.
      id = R.id.generatorAdBtn;
      LinearLayout generatorAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorAdBtn == null) {
        break missingId;
      }

      id = R.id.generatorBackBtn;
      ImageView generatorBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorBackBtn == null) {
        break missingId;
      }

      id = R.id.generatorNextBtn;
      AppCompatButton generatorNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorNextBtn == null) {
        break missingId;
      }

      id = R.id.generatorPremiumBtn;
      ConstraintLayout generatorPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorPremiumBtn == null) {
        break missingId;
      }

      id = R.id.generatorPremiumBtnText;
      AppCompatTextView generatorPremiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (generatorPremiumBtnText == null) {
        break missingId;
      }

      // Reached once all five lookups succeed. A root that is not a ConstraintLayout fails here
      // with a ClassCastException.
      return new ItemGeneratorButtonsBinding((ConstraintLayout) rootView, generatorAdBtn,
          generatorBackBtn, generatorNextBtn, generatorPremiumBtn, generatorPremiumBtnText);
    }
    // Converts the numeric id into its resource name, which is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
