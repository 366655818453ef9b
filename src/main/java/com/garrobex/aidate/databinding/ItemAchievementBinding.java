/*
 * Gives typed access to the views of the item_achievement layout: a ConstraintLayout root holding
 * text views, a button, two images, a progress bar and a Guideline. bind checks for the
 * description first, then takes the root itself as achieveLayout, then runs the remaining eight
 * lookups in order. Only when all succeed does it call the private constructor. Both inflate
 * overloads go through bind, and getRoot and achieveLayout end up pointing at the same object. Any
 * absent child makes bind throw a NullPointerException that names that child's resource.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemAchievementBinding implements ViewBinding {

    @NonNull
    public final TextView achieveDescription;

    /**
     * Filled by bind with the root view, so it is the same object getRoot returns rather than a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout achieveLayout;

    @NonNull
    public final TextView achieveProgressCount;

    @NonNull
    public final AppCompatButton achieveRewardBtn;

    @NonNull
    public final TextView achieveRewardCount;

    @NonNull
    public final TextView achieveTitle;

    @NonNull
    public final AppCompatTextView achievementLevel;

    /**
     * A Guideline is looked up like any other child, so it must carry the guideline_achieve id in
     * the layout or bind fails.
     */
    @NonNull
    public final Guideline guidelineAchieve;

    @NonNull
    public final ImageView imageAchieve;

    @NonNull
    public final ImageView imageAchieveCompleted;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressBarAchieve;

    /**
     * Private; bind passes the root twice, as rootView and as achieveLayout.
     */
    private ItemAchievementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView achieveDescription, @NonNull ConstraintLayout achieveLayout, @NonNull TextView achieveProgressCount, @NonNull AppCompatButton achieveRewardBtn, @NonNull TextView achieveRewardCount, @NonNull TextView achieveTitle, @NonNull AppCompatTextView achievementLevel, @NonNull Guideline guidelineAchieve, @NonNull ImageView imageAchieve, @NonNull ImageView imageAchieveCompleted, @NonNull ProgressBar progressBarAchieve) {
        this.rootView = rootView;
        this.achieveDescription = achieveDescription;
        this.achieveLayout = achieveLayout;
        this.achieveProgressCount = achieveProgressCount;
        this.achieveRewardBtn = achieveRewardBtn;
        this.achieveRewardCount = achieveRewardCount;
        this.achieveTitle = achieveTitle;
        this.achievementLevel = achievementLevel;
        this.guidelineAchieve = guidelineAchieve;
        this.imageAchieve = imageAchieve;
        this.imageAchieveCompleted = imageAchieveCompleted;
        this.progressBarAchieve = progressBarAchieve;
    }

    @NonNull
    public static ItemAchievementBinding bind(@NonNull View view) {
        // id is replaced before every lookup, so when one returns null the throw at the end names
        // it; if only achieve_title is absent, the message ends in id/achieve_title.
        int id = R.id.achieve_description;
        TextView achieveDescription = (TextView) ViewBindings.findChildViewById(view, id);
        if (achieveDescription != null) {
            // The root view itself is the achievement layout
            ConstraintLayout achieveLayout = (ConstraintLayout) view;
            // The root was cast just above; if it is not a ConstraintLayout, bind fails there with
            // ClassCastException after only the description lookup. findChildViewById searches
            // only beneath the root, so the root is cast rather than looked up.
            id = R.id.achieve_progress_count;
            TextView achieveProgressCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (achieveProgressCount != null) {
                id = R.id.achieve_reward_btn;
                AppCompatButton achieveRewardBtn = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (achieveRewardBtn != null) {
                    id = R.id.achieve_reward_count;
                    TextView achieveRewardCount = (TextView) ViewBindings.findChildViewById(view, id);
                    if (achieveRewardCount != null) {
                        id = R.id.achieve_title;
                        TextView achieveTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (achieveTitle != null) {
                            id = R.id.achievementLevel;
                            AppCompatTextView achievementLevel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (achievementLevel != null) {
                                id = R.id.guideline_achieve;
                                Guideline guidelineAchieve = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (guidelineAchieve != null) {
                                    id = R.id.image_achieve;
                                    ImageView imageAchieve = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageAchieve != null) {
                                        id = R.id.image_achieve_completed;
                                        ImageView imageAchieveCompleted = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imageAchieveCompleted != null) {
                                            id = R.id.progressBarAchieve;
                                            ProgressBar progressBarAchieve = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                            if (progressBarAchieve != null) {
                                                // achieveLayout fills the first and third
                                                // parameters, matching both rootView and the
                                                // achieveLayout field.
                                                return new ItemAchievementBinding(achieveLayout, achieveDescription, achieveLayout, achieveProgressCount, achieveRewardBtn, achieveRewardCount, achieveTitle, achievementLevel, guidelineAchieve, imageAchieve, imageAchieveCompleted, progressBarAchieve);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: the root gets no parent-derived layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemAchievementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates against the parent only for layout params; attachment is left to addView, which
        // needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.item_achievement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
