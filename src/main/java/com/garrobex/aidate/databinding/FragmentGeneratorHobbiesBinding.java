/*
 * Binds the fragment_generator_hobbies layout: a RecyclerView, two text views, an underline view,
 * and two included layouts carried as nested bindings. Callers go through inflate or bind, and
 * inflate builds the tree from the layout before binding it. bind checks the six ids in
 * declaration order and wraps each include root in its own binding class before the private
 * constructor stores everything. The first id without a view ends binding with a
 * NullPointerException naming it.
 */
package com.garrobex.aidate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrobex.aidate.R;

public final class FragmentGeneratorHobbiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView generatorRvHobbies;

  /**
   * Only the text view is held; whatever count it shows is written by the code that uses the
   * binding.
   */
  @NonNull
  public final AppCompatTextView generatorSelectedCountsHobbies;

  @NonNull
  public final AppCompatTextView generatorTitleHobbies;

  /**
   * Typed as plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View generatorUnderlineHobbies;

  @NonNull
  public final ItemGeneratorButtonsBinding includeButtonsHobbies;

  @NonNull
  public final ToolbarGeneratorBinding toolbarHobbies;

  private FragmentGeneratorHobbiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView generatorRvHobbies,
      @NonNull AppCompatTextView generatorSelectedCountsHobbies,
      @NonNull AppCompatTextView generatorTitleHobbies, @NonNull View generatorUnderlineHobbies,
      @NonNull ItemGeneratorButtonsBinding includeButtonsHobbies,
      @NonNull ToolbarGeneratorBinding toolbarHobbies) {
    this.rootView = rootView;
    this.generatorRvHobbies = generatorRvHobbies;
    this.generatorSelectedCountsHobbies = generatorSelectedCountsHobbies;
    this.generatorTitleHobbies = generatorTitleHobbies;
    this.generatorUnderlineHobbies = generatorUnderlineHobbies;
    this.includeButtonsHobbies = includeButtonsHobbies;
    this.toolbarHobbies = toolbarHobbies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratorHobbiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratorHobbiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_generator_hobbies, parent, false);
    // The root is added here, not through the inflater, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratorHobbiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.generatorRvHobbies;
      RecyclerView generatorRvHobbies = ViewBindings.findChildViewById(rootView, id);
      if (generatorRvHobbies == null) {
        break missingId;
      }

      id = R.id.generatorSelectedCountsHobbies;
      AppCompatTextView generatorSelectedCountsHobbies = ViewBindings.findChildViewById(rootView, id);
      if (generatorSelectedCountsHobbies == null) {
        break missingId;
      }

      id = R.id.generatorTitleHobbies;
      AppCompatTextView generatorTitleHobbies = ViewBindings.findChildViewById(rootView, id);
      if (generatorTitleHobbies == null) {
        break missingId;
      }

      id = R.id.generatorUnderlineHobbies;
      View generatorUnderlineHobbies = ViewBindings.findChildViewById(rootView, id);
      if (generatorUnderlineHobbies == null) {
        break missingId;
      }

      id = R.id.includeButtonsHobbies;
      View includeButtonsHobbies = ViewBindings.findChildViewById(rootView, id);
      if (includeButtonsHobbies == null) {
        break missingId;
      }
      // Wraps the include's root only after it is known to be non-null; this nested bind runs
      // before the toolbar is looked up.
      ItemGeneratorButtonsBinding binding_includeButtonsHobbies = ItemGeneratorButtonsBinding.bind(includeButtonsHobbies);

      // The field toolbarHobbies is filled from the snake case id toolbar_hobbies.
      id = R.id.toolbar_hobbies;
      View toolbarHobbies = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHobbies == null) {
        break missingId;
      }
      ToolbarGeneratorBinding binding_toolbarHobbies = ToolbarGeneratorBinding.bind(toolbarHobbies);

      // rootView must be a ConstraintLayout; the cast runs after all lookups, so a wrong root type
      // passes every search and fails here.
      return new FragmentGeneratorHobbiesBinding((ConstraintLayout) rootView, generatorRvHobbies,
          generatorSelectedCountsHobbies, generatorTitleHobbies, generatorUnderlineHobbies,
          binding_includeButtonsHobbies, binding_toolbarHobbies);
    }
    // For example, if only generatorTitleHobbies is missing, the first two lookups succeed, id is
    // left as R.id.generatorTitleHobbies, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
