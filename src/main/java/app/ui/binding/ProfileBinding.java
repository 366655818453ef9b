/*
 * Holds a profile screen's views: images, labels, two lists, a progress bar, two Lottie animation
 * views and two nested StatsBinding panels. All are fixed at construction, and getRoot returns the
 * root ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView loadingAnimation;
    public final AppCompatImageView avatarIcon;
    public final ProgressBar progressBar;
    public final ShapeableImageView profileImage;
    public final AppCompatTextView nameLabel;
    public final TextView bioText;
    public final ConstraintLayout profilePanel;
    public final ImageView editIcon;
    public final ImageView shareIcon;
    public final TextView countText;
    public final RecyclerView postList;
    /**
     * statsPanel and settingsPanel are both StatsBinding, so only their argument order tells them
     * apart. statsPanel is the fourth argument and settingsPanel the fifth.
     */
    public final StatsBinding statsPanel;
    public final StatsBinding settingsPanel;
    public final LottieAnimationView emptyAnimation;
    public final RecyclerView commentList;

    /**
     * From the seventh argument on, values are stored by position, not by name. coverImage feeds
     * loadingAnimation, avatarImage feeds progressBar, bioText feeds editIcon and nameLabel feeds
     * emptyAnimation. editIcon and shareIcon feed postList and commentList. countText feeds
     * nameLabel, postList feeds bioText, commentList feeds shareIcon and settingsPanel2 feeds
     * countText.
     */
    public ProfileBinding(ConstraintLayout rootView, AppCompatImageView avatarIcon,
                 ConstraintLayout profilePanel, StatsBinding statsPanel,
                 StatsBinding settingsPanel, ShapeableImageView profileImage,
                 LottieAnimationView coverImage, ProgressBar avatarImage,
                 ImageView bioText, LottieAnimationView nameLabel,
                 RecyclerView editIcon, RecyclerView shareIcon,
                 AppCompatTextView countText, TextView postList,
                 ImageView commentList, TextView settingsPanel2) {
        this.root = rootView;
        this.avatarIcon = avatarIcon;
        this.profilePanel = profilePanel;
        this.statsPanel = statsPanel;
        this.settingsPanel = settingsPanel;
        this.profileImage = profileImage;
        this.loadingAnimation = coverImage;
        this.progressBar = avatarImage;
        this.editIcon = bioText;
        this.emptyAnimation = nameLabel;
        this.postList = editIcon;
        this.commentList = shareIcon;
        this.nameLabel = countText;
        this.bioText = postList;
        this.shareIcon = commentList;
        this.countText = settingsPanel2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
