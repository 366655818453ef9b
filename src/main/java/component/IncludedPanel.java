package component;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the panel layout that ButtonPanelBinding (content) and ContentListBinding
 * (mainButton) include. No file names a view inside it, so it holds only its root.
 */
public final class IncludedPanel implements ViewBinding {
  @NonNull
  private final View rootView;

  public IncludedPanel(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
