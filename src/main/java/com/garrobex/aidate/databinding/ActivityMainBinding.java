/*
 * Wraps the activity_main layout so callers get typed, non-null references to its views. inflate
 * builds the view tree and hands its root to bind, which finds the one required child, a
 * FragmentContainerView, and builds the holder. The root is a CoordinatorLayout, reachable both
 * through getRoot and through the public rootMainActivity field, and both point to the same
 * object.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewMain;

  @NonNull
  public final CoordinatorLayout rootMainActivity;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainerViewMain,
      @NonNull CoordinatorLayout rootMainActivity) {
    this.rootView = rootView;
    this.fragmentContainerViewMain = fragmentContainerViewMain;
    this.rootMainActivity = rootMainActivity;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own top view rather than the parent that
    // LayoutInflater returns when attaching. Here parent only supplies layout params, and any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by its resource name.
    int id;
    // A missing child breaks out of this block to the throw below, with id still holding that
    // child's ID.
    missingId: {
      id = R.id.fragmentContainerViewMain;
      FragmentContainerView fragmentContainerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewMain == null) {
        break missingId;
      }

      // The child is checked before the root is cast, so a missing container is reported even when
      // the root type is also wrong.
      CoordinatorLayout rootMainActivity = (CoordinatorLayout) rootView;

      return new ActivityMainBinding((CoordinatorLayout) rootView, fragmentContainerViewMain,
          rootMainActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
