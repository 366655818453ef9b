/*
 * Binds the selection screen backed by a RecyclerView. bind requires four views (a nested
 * background binding, a button, a hint text and the recycler) and throws on the first one it
 * cannot find. Two title texts are looked up without any check. inflate and a direct bind call
 * both end up in the same lookup path.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentLoveMostUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BgCreateUserLayoutNewBinding bgLoveMost;

  @NonNull
  public final AppCompatButton buttonLoveMost;

  @NonNull
  public final TextView hintLoveMost;

  @NonNull
  public final RecyclerView rvLoveMost;

  /**
   * This is null whenever the inflated tree lacks the view, and neither this field nor
   * titleSelectGoal is ever rejected, so test both before use.
   */
  @Nullable
  public final TextView titleLoveMost;

  @Nullable
  public final TextView titleSelectGoal;

  private FragmentLoveMostUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutNewBinding bgLoveMost, @NonNull AppCompatButton buttonLoveMost,
      @NonNull TextView hintLoveMost, @NonNull RecyclerView rvLoveMost,
      @Nullable TextView titleLoveMost, @Nullable TextView titleSelectGoal) {
    this.rootView = rootView;
    this.bgLoveMost = bgLoveMost;
    this.buttonLoveMost = buttonLoveMost;
    this.hintLoveMost = hintLoveMost;
    this.rvLoveMost = rvLoveMost;
    this.titleLoveMost = titleLoveMost;
    this.titleSelectGoal = titleSelectGoal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoveMostUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveMostUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. If attachToParent is true
    // with a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_love_most_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveMostUserBinding bind(@NonNull View rootView) {
    int id;
    // A break from any required check jumps to the throw. id then names the first absent view in
    // the order background, button, hint, recycler.
    missingId: {
      id = R.id.bg_love_most;
      View bgLoveMost = ViewBindings.findChildViewById(rootView, id);
      if (bgLoveMost == null) {
        break missingId;
      }
      // The nested binding is built here, before the later lookups. Any error it raises would come
      // before one for the button, hint or recycler.
      BgCreateUserLayoutNewBinding binding_bgLoveMost = BgCreateUserLayoutNewBinding.bind(bgLoveMost);

      id = R.id.button_love_most;
      AppCompatButton buttonLoveMost = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoveMost == null) {
        break missingId;
      }

      id = R.id.hint_love_most;
      TextView hintLoveMost = ViewBindings.findChildViewById(rootView, id);
      if (hintLoveMost == null) {
        break missingId;
      }

      id = R.id.rv_love_most;
      RecyclerView rvLoveMost = ViewBindings.findChildViewById(rootView, id);
      if (rvLoveMost == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants
      TextView titleLoveMost = ViewBindings.findChildViewById(rootView, R.id.title_love_most);

      // These lookups neither assign id nor break, so their absence can never reach the exception.
      TextView titleSelectGoal = ViewBindings.findChildViewById(rootView, R.id.title_select_goal);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentLoveMostUserBinding((ConstraintLayout) rootView, binding_bgLoveMost,
          buttonLoveMost, hintLoveMost, rvLoveMost, titleLoveMost, titleSelectGoal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
