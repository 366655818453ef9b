/*
 * Binds the dialog_debug_request layout, whose root is itself a RecyclerView, so the root and
 * rvDebugChat refer to the same view. inflate produces the root and bind wraps it without any
 * child lookup.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrobex.aidate.R;

public final class DialogDebugRequestBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDebugChat;

  private DialogDebugRequestBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDebugChat) {
    this.rootView = rootView;
    this.rvDebugChat = rvDebugChat;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDebugRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDebugRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_debug_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDebugRequestBinding bind(@NonNull View rootView) {
    // The only check bind makes is this explicit null test, because there is no child lookup that
    // could report a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so a root that is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView rvDebugChat = (RecyclerView) rootView;

    return new DialogDebugRequestBinding((RecyclerView) rootView, rvDebugChat);
  }
}
