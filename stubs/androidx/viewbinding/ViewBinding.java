// Stand-in for androidx.viewbinding (part of the Android build tools, served by no registry here):
// the interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
