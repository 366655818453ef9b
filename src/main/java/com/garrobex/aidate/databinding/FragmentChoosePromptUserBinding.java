/*
 * Binds the views of the fragment_choose_prompt_user layout to typed fields along an
 * inflate-then-bind path: inflate creates the view tree and hands its root to bind, which finds
 * each required view by id and passes them to the private constructor. Two of the ids are included
 * layouts, and each is wrapped in its own nested binding. A missing view stops binding with a
 * NullPointerException naming its id.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentChoosePromptUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the view with id bg_choose_prompt.
   */
  @NonNull
  public final BgCreateUserLayoutBinding bgChoosePrompt;

  @NonNull
  public final ImageView btnBackChoosePrompt;

  @NonNull
  public final AppCompatButton buttonChoosePrompt;

  @NonNull
  public final RecyclerView rvPrompt;

  /**
   * Nested binding built from the view with id title_hint_prompt.
   */
  @NonNull
  public final TitleHintCreateUserLayoutBinding titleHintPrompt;

  private FragmentChoosePromptUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutBinding bgChoosePrompt, @NonNull ImageView btnBackChoosePrompt,
      @NonNull AppCompatButton buttonChoosePrompt, @NonNull RecyclerView rvPrompt,
      @NonNull TitleHintCreateUserLayoutBinding titleHintPrompt) {
    this.rootView = rootView;
    this.bgChoosePrompt = bgChoosePrompt;
    this.btnBackChoosePrompt = btnBackChoosePrompt;
    this.buttonChoosePrompt = buttonChoosePrompt;
    this.rvPrompt = rvPrompt;
    this.titleHintPrompt = titleHintPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChoosePromptUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChoosePromptUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_choose_prompt_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChoosePromptUserBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its id is reported.
    int id;
    // As in the chat binding, id is set before each lookup, so a break reports the first missing
    // view in this order.
    missingId: {
      id = R.id.bg_choose_prompt;
      View bgChoosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (bgChoosePrompt == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind receives a found view.
      BgCreateUserLayoutBinding binding_bgChoosePrompt = BgCreateUserLayoutBinding.bind(bgChoosePrompt);

      id = R.id.btn_back_choose_prompt;
      ImageView btnBackChoosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnBackChoosePrompt == null) {
        break missingId;
      }

      id = R.id.button_choose_prompt;
      AppCompatButton buttonChoosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (buttonChoosePrompt == null) {
        break missingId;
      }

      id = R.id.rv_prompt;
      RecyclerView rvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (rvPrompt == null) {
        break missingId;
      }

      id = R.id.title_hint_prompt;
      View titleHintPrompt = ViewBindings.findChildViewById(rootView, id);
      if (titleHintPrompt == null) {
        break missingId;
      }
      TitleHintCreateUserLayoutBinding binding_titleHintPrompt = TitleHintCreateUserLayoutBinding.bind(titleHintPrompt);

      // The root is cast to ConstraintLayout here. A root of another type fails with
      // ClassCastException instead of the missing-id report.
      return new FragmentChoosePromptUserBinding((ConstraintLayout) rootView,
          binding_bgChoosePrompt, btnBackChoosePrompt, buttonChoosePrompt, rvPrompt,
          binding_titleHintPrompt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
