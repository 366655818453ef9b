package include;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The binding of the layout that FullScreenBinding includes as its bannerSlot. No file names a
 * view inside it, so it holds only its root.
 */
public final class SlotBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  public SlotBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
