/*
 * Holds every view of a large screen layout. It covers panels for content, empty, header, footer,
 * filter and progress states, a search input, images, labels, a list, a progress bar, two Lottie
 * animation views, a divider and a nested SlotBinding for a banner. The constructor stores each
 * argument in the field with the same name, and getRoot returns the root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import include.SlotBinding;

public final class FullScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout contentPanel;
    public final ConstraintLayout emptyPanel;
    public final ImageView coverImage;
    /**
     * Typed as SlotBinding rather than as a widget, so its views are reached through that object's
     * own fields.
     */
    public final SlotBinding bannerSlot;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final TextView countText;
    public final ProgressBar progressBar;
    public final EditText searchInput;
    public final LottieAnimationView loadingAnimation;
    public final RecyclerView itemList;
    public final ConstraintLayout headerPanel;
    public final ConstraintLayout footerPanel;
    public final ImageView thumbImage;
    public final ConstraintLayout filterPanel;
    public final AppCompatTextView primaryLabel;
    public final ShapeableImageView avatarImage;
    public final AppCompatTextView secondaryLabel;
    /**
     * The FrameLayout comes right after the root in the constructor, ahead of all the panels.
     */
    public final FrameLayout container;
    /**
     * A ConstraintLayout panel, separate from the progressBar widget declared above.
     */
    public final ConstraintLayout progressPanel;
    public final ImageView arrowIcon;
    public final TextView subtitleText;
    /**
     * This is the second LottieAnimationView next to loadingAnimation. The two share a type, so
     * only the constructor's argument order decides which animation each field holds.
     */
    public final LottieAnimationView user;
    public final TextView hintText;
    public final View divider;

    /**
     * Callers must pass views in this constructor's order, which is not the field declaration
     * order. Neighbouring parameters often share a type, such as ConstraintLayout, ImageView or
     * TextView, so swapping two of them still compiles but binds the wrong views.
     */
    public FullScreenBinding(
            ConstraintLayout rootView,
            FrameLayout container,
            ConstraintLayout contentPanel,
            ConstraintLayout emptyPanel,
            ImageView coverImage,
            SlotBinding bannerSlot,
            ConstraintLayout headerPanel,
            ConstraintLayout progressPanel,
            EditText searchInput,
            ConstraintLayout filterPanel,
            ShapeableImageView avatarImage,
            ImageView badgeIcon,
            LottieAnimationView loadingAnimation,
            ConstraintLayout footerPanel,
            ProgressBar progressBar,
            View divider,
            ImageView thumbImage,
            RecyclerView itemList,
            TextView hintText,
            TextView titleText,
            LottieAnimationView user,
            AppCompatTextView primaryLabel,
            AppCompatTextView secondaryLabel,
            TextView subtitleText,
            ImageView arrowIcon,
            TextView countText) {
        this.root = rootView;
        this.container = container;
        this.contentPanel = contentPanel;
        this.emptyPanel = emptyPanel;
        this.coverImage = coverImage;
        this.bannerSlot = bannerSlot;
        this.headerPanel = headerPanel;
        this.progressPanel = progressPanel;
        this.searchInput = searchInput;
        this.filterPanel = filterPanel;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.loadingAnimation = loadingAnimation;
        this.footerPanel = footerPanel;
        this.progressBar = progressBar;
        this.divider = divider;
        this.thumbImage = thumbImage;
        this.itemList = itemList;
        this.hintText = hintText;
        this.titleText = titleText;
        this.user = user;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.subtitleText = subtitleText;
        this.arrowIcon = arrowIcon;
        this.countText = countText;
    }

    @Override
    public View getRoot() {
        // Returns the view passed as rootView. The container FrameLayout is a separate field, not
        // the root.
        return root;
    }
}
