/*
 * Connects the views of the fragment_generator_congratulation layout to eighteen typed public
 * final fields, so callers reach them without their own lookups. Instances come only from bind,
 * and both inflate overloads end by calling it. inflate builds the view tree from the layout. bind
 * then looks up each required id under the root in a fixed order, and the private constructor
 * stores what it found. If any id has no view, bind throws instead of returning a partial binding,
 * so every instance holds non-null references for all fields.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

/**
 * The views are fixed at construction and nothing here reassigns them, so a binding keeps pointing
 * at the same tree for its whole life, and a new tree needs a new bind.
 */
public final class FragmentGeneratorCongratulationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its ConstraintLayout type, which bind guarantees
   * by casting the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final AppCompatImageView appCompatImageView5;

  /**
   * Typed as ImageView, so any ImageView subclass placed under this id in the layout satisfies the
   * assignment in bind.
   */
  @NonNull
  public final ImageView congratulationAdPremium;

  @NonNull
  public final AppCompatTextView congratulationBtnPremium;

  @NonNull
  public final AppCompatImageView congratulationClose;

  /**
   * Only the reference is stored here; no adapter is attached, so supplying one is left to the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView congratulationHobbyRecycler;

  @NonNull
  public final AppCompatTextView congratulationRegenerateText;

  @NonNull
  public final AppCompatTextView congratulationTitleGenerator;

  @NonNull
  public final AppCompatImageView generatorCongratulationBgImage;

  @NonNull
  public final AppCompatTextView generatorCongratulationGirlDesc;

  @NonNull
  public final AppCompatTextView generatorCongratulationGirlName;

  @NonNull
  public final AppCompatTextView generatorCongratulationGirlRole;

  @NonNull
  public final ImageView generatorCongratulationOnlineStatus;

  @NonNull
  public final LinearLayout generatorIconReport;

  @NonNull
  public final ConstraintLayout generatorRegenerateBtn;

  @NonNull
  public final AppCompatButton generatorStartChatCongratulation;

  /**
   * A Guideline only positions other views, yet bind still requires its id, so removing it from
   * the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline3;

  /**
   * Bound to the id literally named view and typed as plain View, so any widget class under that
   * id is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentGeneratorCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView4,
      @NonNull AppCompatImageView appCompatImageView5, @NonNull ImageView congratulationAdPremium,
      @NonNull AppCompatTextView congratulationBtnPremium,
      @NonNull AppCompatImageView congratulationClose,
      @NonNull RecyclerView congratulationHobbyRecycler,
      @NonNull AppCompatTextView congratulationRegenerateText,
      @NonNull AppCompatTextView congratulationTitleGenerator,
      @NonNull AppCompatImageView generatorCongratulationBgImage,
      @NonNull AppCompatTextView generatorCongratulationGirlDesc,
      @NonNull AppCompatTextView generatorCongratulationGirlName,
      @NonNull AppCompatTextView generatorCongratulationGirlRole,
      @NonNull ImageView generatorCongratulationOnlineStatus,
      @NonNull LinearLayout generatorIconReport,
      @NonNull ConstraintLayout generatorRegenerateBtn,
      @NonNull AppCompatButton generatorStartChatCongratulation, @NonNull Guideline guideline3,
      @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView4 = appCompatImageView4;
    this.appCompatImageView5 = appCompatImageView5;
    this.congratulationAdPremium = congratulationAdPremium;
    this.congratulationBtnPremium = congratulationBtnPremium;
    this.congratulationClose = congratulationClose;
    this.congratulationHobbyRecycler = congratulationHobbyRecycler;
    this.congratulationRegenerateText = congratulationRegenerateText;
    this.congratulationTitleGenerator = congratulationTitleGenerator;
    this.generatorCongratulationBgImage = generatorCongratulationBgImage;
    this.generatorCongratulationGirlDesc = generatorCongratulationGirlDesc;
    this.generatorCongratulationGirlName = generatorCongratulationGirlName;
    this.generatorCongratulationGirlRole = generatorCongratulationGirlRole;
    this.generatorCongratulationOnlineStatus = generatorCongratulationOnlineStatus;
    this.generatorIconReport = generatorIconReport;
    this.generatorRegenerateBtn = generatorRegenerateBtn;
    this.generatorStartChatCongratulation = generatorStartChatCongratulation;
    this.guideline3 = guideline3;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already checked to be a ConstraintLayout by the cast
    // there.
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and comes back detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands the parent to the inflater with attachToRoot false, so the root's layout params are
    // generated for that parent while attaching stays under this method's own control.
    View root = inflater.inflate(R.layout.fragment_generator_congratulation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorCongratulationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if congratulationClose is absent, the four ids
      // before it are found, id holds R.id.congratulationClose at the break, and the exception
      // names that id.
      id = R.id.appCompatImageView4;
      // The lookup is generic over the type it is assigned to, so a view of another class under
      // this id fails here with ClassCastException rather than producing null.
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView5;
      AppCompatImageView appCompatImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView5 == null) {
        break missingId;
      }

      id = R.id.congratulationAdPremium;
      ImageView congratulationAdPremium = ViewBindings.findChildViewById(rootView, id);
      if (congratulationAdPremium == null) {
        break missingId;
      }

      id = R.id.congratulationBtnPremium;
      AppCompatTextView congratulationBtnPremium = ViewBindings.findChildViewById(rootView, id);
      if (congratulationBtnPremium == null) {
        break missingId;
      }

      id = R.id.congratulationClose;
      AppCompatImageView congratulationClose = ViewBindings.findChildViewById(rootView, id);
      if (congratulationClose == null) {
        break missingId;
      }

      id = R.id.congratulationHobbyRecycler;
      RecyclerView congratulationHobbyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (congratulationHobbyRecycler == null) {
        break missingId;
      }

      id = R.id.congratulationRegenerateText;
      AppCompatTextView congratulationRegenerateText = ViewBindings.findChildViewById(rootView, id);
      if (congratulationRegenerateText == null) {
        break missingId;
      }

      id = R.id.congratulationTitleGenerator;
      AppCompatTextView congratulationTitleGenerator = ViewBindings.findChildViewById(rootView, id);
      if (congratulationTitleGenerator == null) {
        break missingId;
      }

      id = R.id.generatorCongratulationBgImage;
      AppCompatImageView generatorCongratulationBgImage = ViewBindings.findChildViewById(rootView, id);
      if (generatorCongratulationBgImage == null) {
        break missingId;
      }

      id = R.id.generatorCongratulationGirlDesc;
      AppCompatTextView generatorCongratulationGirlDesc = ViewBindings.findChildViewById(rootView, id);
      if (generatorCongratulationGirlDesc == null) {
        break missingId;
      }

      id = R.id.generatorCongratulationGirlName;
      AppCompatTextView generatorCongratulationGirlName = ViewBindings.findChildViewById(rootView, id);
      if (generatorCongratulationGirlName == null) {
        break missingId;
      }

      id = R.id.generatorCongratulationGirlRole;
      AppCompatTextView generatorCongratulationGirlRole = ViewBindings.findChildViewById(rootView, id);
      if (generatorCongratulationGirlRole == null) {
        break missingId;
      }

      id = R.id.generatorCongratulationOnlineStatus;
      ImageView generatorCongratulationOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (generatorCongratulationOnlineStatus == null) {
        break missingId;
      }

      id = R.id.generatorIconReport;
      LinearLayout generatorIconReport = ViewBindings.findChildViewById(rootView, id);
      if (generatorIconReport == null) {
        break missingId;
      }

      id = R.id.generatorRegenerateBtn;
      // Assigned to a ConstraintLayout, so the layout must keep a ConstraintLayout, or a subclass
      // of it, under this id.
      ConstraintLayout generatorRegenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generatorRegenerateBtn == null) {
        break missingId;
      }

      id = R.id.generatorStartChatCongratulation;
      AppCompatButton generatorStartChatCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (generatorStartChatCongratulation == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after every lookup, so a root of another class passes all the
      // searches and then fails here with ClassCastException.
      return new FragmentGeneratorCongratulationBinding((ConstraintLayout) rootView,
          appCompatImageView4, appCompatImageView5, congratulationAdPremium,
          congratulationBtnPremium, congratulationClose, congratulationHobbyRecycler,
          congratulationRegenerateText, congratulationTitleGenerator, generatorCongratulationBgImage,
          generatorCongratulationGirlDesc, generatorCongratulationGirlName,
          generatorCongratulationGirlRole, generatorCongratulationOnlineStatus, generatorIconReport,
          generatorRegenerateBtn, generatorStartChatCongratulation, guideline3, view);
    }
    // Reached only through a break. id still holds the last id assigned, which is the one whose
    // lookup returned null, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view, so the caller sees which id is absent rather than a
    // later failure on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
