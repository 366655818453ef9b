/*
 * Holds the views of the bottom tab bar so callers reach each tab's container, icon and badge by
 * field instead of looking them up. Every view comes in through the constructor and stays in a
 * final field; nothing here inflates or finds views, so whoever builds it must supply all fourteen
 * views. getRoot returns the outer LinearLayout, which is a different field from the inner
 * bottomNav layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The main screen's bottom tab bar (bound by MainFragment): three tabs and an optional fourth. */
public final class BottomNavBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  /**
   * The badges are text views, so each tab's badge shows text.
   */
  @NonNull
  public final AppCompatTextView firstTabBadge;

  @NonNull
  public final AppCompatTextView secondTabBadge;

  @NonNull
  public final AppCompatTextView thirdTabBadge;

  /**
   * The containers are the tap targets for their tabs.
   */
  @NonNull
  public final ConstraintLayout firstTabContainer;

  @NonNull
  public final AppCompatImageView firstTabIcon;

  @NonNull
  public final ConstraintLayout secondTabContainer;

  @NonNull
  public final AppCompatImageView secondTabIcon;

  @NonNull
  public final ConstraintLayout thirdTabContainer;

  @NonNull
  public final AppCompatImageView thirdTabIcon;

  /**
   * The fourth tab's views are required here like the others; this class never hides or shows
   * them.
   */
  @NonNull
  public final ConstraintLayout fourthTabContainer;

  @NonNull
  public final AppCompatImageView fourthTabIcon;

  @NonNull
  public final AppCompatTextView fourthTabBadge;

  public BottomNavBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomNav,
      @NonNull AppCompatTextView firstTabBadge, @NonNull AppCompatTextView secondTabBadge,
      @NonNull AppCompatTextView thirdTabBadge, @NonNull ConstraintLayout firstTabContainer,
      @NonNull AppCompatImageView firstTabIcon, @NonNull ConstraintLayout secondTabContainer,
      @NonNull AppCompatImageView secondTabIcon, @NonNull ConstraintLayout thirdTabContainer,
      @NonNull AppCompatImageView thirdTabIcon, @NonNull ConstraintLayout fourthTabContainer,
      @NonNull AppCompatImageView fourthTabIcon, @NonNull AppCompatTextView fourthTabBadge) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.firstTabBadge = firstTabBadge;
    this.secondTabBadge = secondTabBadge;
    this.thirdTabBadge = thirdTabBadge;
    this.firstTabContainer = firstTabContainer;
    this.firstTabIcon = firstTabIcon;
    this.secondTabContainer = secondTabContainer;
    this.secondTabIcon = secondTabIcon;
    this.thirdTabContainer = thirdTabContainer;
    this.thirdTabIcon = thirdTabIcon;
    this.fourthTabContainer = fourthTabContainer;
    this.fourthTabIcon = fourthTabIcon;
    this.fourthTabBadge = fourthTabBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
