/*
 * Binds the fragment_generator_creating_girl layout to its ConstraintLayout root plus three views:
 * one LottieAnimationView and two text views. Both inflate overloads build the tree and then call
 * bind. bind looks up the three ids in declaration order and either returns a binding holding all
 * of them through the private constructor or throws naming the first missing id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class FragmentGeneratorCreatingGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the Lottie library's animation view; bind only finds it, so starting or stopping the
   * animation is up to the caller.
   */
  @NonNull
  public final LottieAnimationView generatorCreatingGirlPb;

  @NonNull
  public final AppCompatTextView generatorCreatingGirlText;

  @NonNull
  public final AppCompatTextView generatorCreatingPremiumText;

  private FragmentGeneratorCreatingGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView generatorCreatingGirlPb,
      @NonNull AppCompatTextView generatorCreatingGirlText,
      @NonNull AppCompatTextView generatorCreatingPremiumText) {
    this.rootView = rootView;
    this.generatorCreatingGirlPb = generatorCreatingGirlPb;
    this.generatorCreatingGirlText = generatorCreatingGirlText;
    this.generatorCreatingPremiumText = generatorCreatingPremiumText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorCreatingGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorCreatingGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_generator_creating_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorCreatingGirlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.generatorCreatingGirlPb;
      // The lookup is generic over its result type, so a view under this id that is not a
      // LottieAnimationView fails at this assignment with ClassCastException.
      LottieAnimationView generatorCreatingGirlPb = ViewBindings.findChildViewById(rootView, id);
      if (generatorCreatingGirlPb == null) {
        break missingId;
      }

      id = R.id.generatorCreatingGirlText;
      AppCompatTextView generatorCreatingGirlText = ViewBindings.findChildViewById(rootView, id);
      if (generatorCreatingGirlText == null) {
        break missingId;
      }

      id = R.id.generatorCreatingPremiumText;
      AppCompatTextView generatorCreatingPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (generatorCreatingPremiumText == null) {
        break missingId;
      }

      // rootView is cast only after all three lookups succeed, so it must be a ConstraintLayout or
      // this line throws ClassCastException.
      return new FragmentGeneratorCreatingGirlBinding((ConstraintLayout) rootView,
          generatorCreatingGirlPb, generatorCreatingGirlText, generatorCreatingPremiumText);
    }
    // id holds whichever of the three ids was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
