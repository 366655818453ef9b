/*
 * Holds typed references to the views of the daily task item layout. The inflate overloads inflate
 * the layout and hand its root to bind, and bind can also be called directly on an existing view.
 * bind first treats the root itself as dailyTaskLayout, then looks up eight children by id in a
 * fixed order. It builds the binding only if all eight are present; otherwise it throws, naming
 * the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ItemDailyTaskBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is the same object as dailyTaskLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Aliases the root ConstraintLayout; it is not found by id.
   */
  @NonNull
  public final ConstraintLayout dailyTaskLayout;

  @NonNull
  public final TextView dailyTaskProgressCount;

  @NonNull
  public final AppCompatButton dailyTaskRewardBtn;

  @NonNull
  public final TextView dailyTaskRewardCount;

  @NonNull
  public final TextView dailyTaskTitle;

  /**
   * The guideline is a view in the hierarchy like the others, so bind requires it to be present
   * too.
   */
  @NonNull
  public final Guideline guidelineDailyTask;

  @NonNull
  public final ImageView imageDailyTask;

  @NonNull
  public final ImageView imageDailyTaskCompleted;

  @NonNull
  public final ProgressBar progressBarDailyTask;

  /**
   * Only bind constructs instances, and only after each argument has been checked as non-null.
   */
  private ItemDailyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dailyTaskLayout, @NonNull TextView dailyTaskProgressCount,
      @NonNull AppCompatButton dailyTaskRewardBtn, @NonNull TextView dailyTaskRewardCount,
      @NonNull TextView dailyTaskTitle, @NonNull Guideline guidelineDailyTask,
      @NonNull ImageView imageDailyTask, @NonNull ImageView imageDailyTaskCompleted,
      @NonNull ProgressBar progressBarDailyTask) {
    this.rootView = rootView;
    this.dailyTaskLayout = dailyTaskLayout;
    this.dailyTaskProgressCount = dailyTaskProgressCount;
    this.dailyTaskRewardBtn = dailyTaskRewardBtn;
    this.dailyTaskRewardCount = dailyTaskRewardCount;
    this.dailyTaskTitle = dailyTaskTitle;
    this.guidelineDailyTask = guidelineDailyTask;
    this.imageDailyTask = imageDailyTask;
    this.imageDailyTaskCompleted = imageDailyTaskCompleted;
    this.progressBarDailyTask = progressBarDailyTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's declared layout parameters are not resolved and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the returned view is the layout root rather than parent. Attaching,
    // when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_daily_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException before any missing-view check.
      ConstraintLayout dailyTaskLayout = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so a break leaves the failing id for the message
      // below.
      id = R.id.daily_task_progress_count;
      TextView dailyTaskProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskProgressCount == null) {
        break missingId;
      }

      id = R.id.daily_task_reward_btn;
      AppCompatButton dailyTaskRewardBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskRewardBtn == null) {
        break missingId;
      }

      id = R.id.daily_task_reward_count;
      TextView dailyTaskRewardCount = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskRewardCount == null) {
        break missingId;
      }

      id = R.id.daily_task_title;
      TextView dailyTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTaskTitle == null) {
        break missingId;
      }

      id = R.id.guideline_daily_task;
      Guideline guidelineDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDailyTask == null) {
        break missingId;
      }

      id = R.id.image_daily_task;
      ImageView imageDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (imageDailyTask == null) {
        break missingId;
      }

      id = R.id.image_daily_task_completed;
      ImageView imageDailyTaskCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imageDailyTaskCompleted == null) {
        break missingId;
      }

      id = R.id.progressBarDailyTask;
      ProgressBar progressBarDailyTask = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDailyTask == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as dailyTaskLayout, so both fields
      // point at the same view.
      return new ItemDailyTaskBinding((ConstraintLayout) rootView, dailyTaskLayout,
          dailyTaskProgressCount, dailyTaskRewardBtn, dailyTaskRewardCount, dailyTaskTitle,
          guidelineDailyTask, imageDailyTask, imageDailyTaskCompleted, progressBarDailyTask);
    }
    // If, say, the title and the progress bar were both missing, the title is named, because it is
    // checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
