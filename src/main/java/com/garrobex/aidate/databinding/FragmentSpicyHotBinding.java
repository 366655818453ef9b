/*
 * Holds typed references to the views of the fragment_spicy_hot layout. inflate builds the view
 * tree and passes its root to bind. bind looks up six required children, turning the two included
 * layouts into their own nested bindings, and gives them to the private constructor. If any child
 * is missing, bind stops at the first one and throws with that id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentSpicyHotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included layout, not a single view. The views inside it are reached
   * through this object.
   */
  @NonNull
  public final BgCreateUserLayoutBinding bgSpicyHot;

  @NonNull
  public final AppCompatButton buttonRemainFriend;

  @NonNull
  public final AppCompatButton buttonSpicyHot;

  @NonNull
  public final AppCompatButton buttonSpicyHot2;

  @NonNull
  public final TextView textRemainFriend;

  /**
   * Also a nested binding, of a different type than bgSpicyHot, built from the view found under
   * title_spicy_hot.
   */
  @NonNull
  public final TitleHintCreateUserLayoutBinding titleSpicyHot;

  private FragmentSpicyHotBinding(@NonNull ConstraintLayout rootView,
      @NonNull BgCreateUserLayoutBinding bgSpicyHot,
      @NonNull AppCompatButton buttonRemainFriend, @NonNull AppCompatButton buttonSpicyHot,
      @NonNull AppCompatButton buttonSpicyHot2, @NonNull TextView textRemainFriend,
      @NonNull TitleHintCreateUserLayoutBinding titleSpicyHot) {
    this.rootView = rootView;
    this.bgSpicyHot = bgSpicyHot;
    this.buttonRemainFriend = buttonRemainFriend;
    this.buttonSpicyHot = buttonSpicyHot;
    this.buttonSpicyHot2 = buttonSpicyHot2;
    this.textRemainFriend = textRemainFriend;
    this.titleSpicyHot = titleSpicyHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpicyHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout root that bind needs rather
   * than parent. Attaching, when requested, is done separately afterwards.
   */
  @NonNull
  public static FragmentSpicyHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spicy_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpicyHotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break leaves it naming the missing view. For
    // example, if button_spicy_hot_2 is absent, bg_spicy_hot and the two earlier buttons were
    // found, and the error names button_spicy_hot_2.
    missingId: {
      id = R.id.bg_spicy_hot;
      View bgSpicyHot = ViewBindings.findChildViewById(rootView, id);
      if (bgSpicyHot == null) {
        break missingId;
      }
      // Wraps the plain view in its own binding type, which is what the bgSpicyHot field stores.
      BgCreateUserLayoutBinding binding_bgSpicyHot = BgCreateUserLayoutBinding.bind(bgSpicyHot);

      id = R.id.button_remain_friend;
      AppCompatButton buttonRemainFriend = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemainFriend == null) {
        break missingId;
      }

      id = R.id.button_spicy_hot;
      AppCompatButton buttonSpicyHot = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpicyHot == null) {
        break missingId;
      }

      id = R.id.button_spicy_hot_2;
      AppCompatButton buttonSpicyHot2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpicyHot2 == null) {
        break missingId;
      }

      id = R.id.text_remain_friend;
      TextView textRemainFriend = ViewBindings.findChildViewById(rootView, id);
      if (textRemainFriend == null) {
        break missingId;
      }

      id = R.id.title_spicy_hot;
      View titleSpicyHot = ViewBindings.findChildViewById(rootView, id);
      if (titleSpicyHot == null) {
        break missingId;
      }
      TitleHintCreateUserLayoutBinding binding_titleSpicyHot = TitleHintCreateUserLayoutBinding.bind(titleSpicyHot);

      // Reached only after all six lookups succeeded. rootView must be a ConstraintLayout, or this
      // cast fails.
      return new FragmentSpicyHotBinding((ConstraintLayout) rootView, binding_bgSpicyHot,
          buttonRemainFriend, buttonSpicyHot, buttonSpicyHot2, textRemainFriend,
          binding_titleSpicyHot);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
