/*
 * Binds the matches screen: a chat-history card, a Lottie progress animation, two RecyclerViews
 * and a chats label, all required and held by a ConstraintLayout root. None is wrapped in a nested
 * binding, and each field is the view found directly. bind checks the five ids in a fixed order
 * and throws on the first absent one. inflate builds the tree and delegates to bind.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrobex.aidate.R;

public final class FragmentMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView containerChatHistory;

  @NonNull
  public final LottieAnimationView pbMatches;

  /**
   * Both recyclers share one type, so the lookup's type inference cannot tell if their ids are
   * swapped in the layout. Each field takes whichever view carries its id.
   */
  @NonNull
  public final RecyclerView rvMatchesGirlsCard;

  @NonNull
  public final RecyclerView rvMatchesRecommended;

  @NonNull
  public final AppCompatTextView tvMatchesChats;

  private FragmentMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView containerChatHistory, @NonNull LottieAnimationView pbMatches,
      @NonNull RecyclerView rvMatchesGirlsCard, @NonNull RecyclerView rvMatchesRecommended,
      @NonNull AppCompatTextView tvMatchesChats) {
    this.rootView = rootView;
    this.containerChatHistory = containerChatHistory;
    this.pbMatches = pbMatches;
    this.rvMatchesGirlsCard = rvMatchesGirlsCard;
    this.rvMatchesRecommended = rvMatchesRecommended;
    this.tvMatchesChats = tvMatchesChats;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params, and the attach is done by hand.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks to the throw. id then holds the first absent view in the order card,
    // progress, girls card list, recommended list, chats label.
    missingId: {
      id = R.id.containerChatHistory;
      CardView containerChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (containerChatHistory == null) {
        break missingId;
      }

      id = R.id.pbMatches;
      LottieAnimationView pbMatches = ViewBindings.findChildViewById(rootView, id);
      if (pbMatches == null) {
        break missingId;
      }

      id = R.id.rvMatchesGirlsCard;
      RecyclerView rvMatchesGirlsCard = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchesGirlsCard == null) {
        break missingId;
      }

      id = R.id.rvMatchesRecommended;
      RecyclerView rvMatchesRecommended = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchesRecommended == null) {
        break missingId;
      }

      id = R.id.tvMatchesChats;
      AppCompatTextView tvMatchesChats = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchesChats == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentMatchesBinding((ConstraintLayout) rootView, containerChatHistory, pbMatches,
          rvMatchesGirlsCard, rvMatchesRecommended, tvMatchesChats);
    }
    // The NullPointerException carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
