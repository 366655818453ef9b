/*
 * Holds the found-match screen's views: the constructor stores each one as given and getRoot
 * returns the root layout. No lookup or null check happens here, so the caller decides which views
 * fill each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of R.layout.found_match_fragment, looked up by FoundMatchFragment itself: close cross,
 * chat button, avatar, heart animation and title.
 */
public final class FoundMatchFragmentBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView closeImageView;
    public final AppCompatButton button;
    public final ImageView avatarView;
    public final LottieAnimationView animationView;
    public final TextView titleView;

    /**
     * Nothing checks the arguments, so a null root would make getRoot return null.
     */
    public FoundMatchFragmentBinding(ConstraintLayout rootView, ImageView closeImageView,
                 AppCompatButton button, ImageView avatarView, LottieAnimationView animationView,
                 TextView titleView) {
        this.root = rootView;
        this.closeImageView = closeImageView;
        this.button = button;
        this.avatarView = avatarView;
        this.animationView = animationView;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
