/*
 * Gathers the views of two different layouts into one holder. One constructor takes badges,
 * buttons, labels and a RecyclerView. The other takes a CardStackView with Lottie animation views
 * and several panels. Each constructor fixes kind at 0 or 1, so callers can tell which layout
 * filled the fields. Fields the two layouts fill with different classes are typed as plain View,
 * so callers must cast them according to kind. getRoot returns root for either kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class CardStackBinding implements ViewBinding {
    public final int kind;
    public final ConstraintLayout root;
    public final TextView nameText;
    public final View nopeBadge;
    public final AppCompatButton rewindButton;
    public final View gradientView;
    public final AppCompatButton likeButton;
    public final LinearLayout infoPanel;
    public final View footerView;
    public final View superLikeBadge;
    public final View bottomBar;
    public final TextView ageText;
    public final View nopeBadge2;
    public final View bottomEdge;
    public final View dislikeBadge;
    public final View photoShade;

    /**
     * Kind 0 constructor. Arguments are stored by position, not by parameter name. For example,
     * the second argument (a TextView) goes to nameText, the third (an ImageView) to nopeBadge,
     * the LinearLayouts named likeButton and rewindButton to infoPanel and footerView, and the
     * RecyclerView named likeBtn to bottomEdge.
     */
    public CardStackBinding(
            ConstraintLayout root,
            TextView superLikeBadge,
            ImageView infoPanel,
            AppCompatButton footerView,
            View bottomBar,
            AppCompatButton ageText,
            LinearLayout likeButton,
            LinearLayout rewindButton,
            ImageView nameText,
            ImageView nopeBadge,
            TextView gradientView,
            TextView nopeBadge2,
            RecyclerView likeBtn,
            TextView bottomEdge,
            ImageView dislikeBadge) {
        this.kind = 0;
        this.root = root;
        this.nameText = superLikeBadge;
        this.nopeBadge = infoPanel;
        this.rewindButton = footerView;
        this.gradientView = bottomBar;
        this.likeButton = ageText;
        this.infoPanel = likeButton;
        this.footerView = rewindButton;
        this.superLikeBadge = nameText;
        this.bottomBar = nopeBadge;
        this.ageText = gradientView;
        this.nopeBadge2 = nopeBadge2;
        this.bottomEdge = likeBtn;
        this.dislikeBadge = bottomEdge;
        this.photoShade = dislikeBadge;
    }

    /**
     * Kind 1 constructor. Each parameter goes to the field with the same name. Here nopeBadge
     * holds the CardStackView, and gradientView, footerView and bottomEdge hold Lottie animation
     * views, so their runtime classes differ from the kind 0 layout.
     */
    public CardStackBinding(
            ConstraintLayout root,
            LinearLayout infoPanel,
            ConstraintLayout nopeBadge2,
            ConstraintLayout dislikeBadge,
            AppCompatButton rewindButton,
            AppCompatButton likeButton,
            CardStackView nopeBadge,
            ConstraintLayout superLikeBadge,
            TextView nameText,
            ConstraintLayout bottomBar,
            ConstraintLayout photoShade,
            LottieAnimationView gradientView,
            LottieAnimationView footerView,
            LottieAnimationView bottomEdge,
            TextView ageText) {
        this.kind = 1;
        this.root = root;
        this.infoPanel = infoPanel;
        this.nopeBadge2 = nopeBadge2;
        this.dislikeBadge = dislikeBadge;
        this.rewindButton = rewindButton;
        this.likeButton = likeButton;
        this.nopeBadge = nopeBadge;
        this.superLikeBadge = superLikeBadge;
        this.nameText = nameText;
        this.bottomBar = bottomBar;
        this.photoShade = photoShade;
        this.gradientView = gradientView;
        this.footerView = footerView;
        this.bottomEdge = bottomEdge;
        this.ageText = ageText;
    }

    @Override
    public final View getRoot() {
        // Both cases return root, so the result is the same for kind 0 and kind 1.
        switch (kind) {
            case 0 -> {
                return root;
            }
            default -> {
                return root;
            }
        }
    }
}
