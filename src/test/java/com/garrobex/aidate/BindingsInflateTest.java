/*
 * Inflates every generated view-binding class found in the build output, so a binding whose layout
 * or bound views no longer resolve shows up as a failure. Class files are listed from a directory
 * relative to the working directory and loaded by name, and each static inflate is called
 * reflectively with a Robolectric activity's inflater. Failures are gathered and reported together
 * after the loop.
 */
package com.garrobex.aidate;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each compiled binding inflates its layout: R holds the layout and the layout holds every bound view. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    AppCompatActivity context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    LayoutInflater inflater = context.getLayoutInflater();
    List<String> failures = new ArrayList<>();
    File dir = new File("target/classes/com/garrobex/aidate/databinding");
    // File.list returns null when the directory is absent, for example when tests run from another
    // working directory, and the assertion reports that instead of a NullPointerException in the
    // loop.
    String[] names = dir.list();
    assertNotNull(names);
    for (String name : names) {
      if (!name.endsWith("Binding.class")) {
        continue;
      }
      Class<?> type = Class.forName("com.garrobex.aidate.databinding." + name.replace(".class", ""));
      Method inflate = type.getMethod("inflate", LayoutInflater.class,
          android.view.ViewGroup.class, boolean.class);
      try {
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater,
            new FrameLayout(context), false);
        assertSame(binding.getRoot(), type.getMethod("getRoot").invoke(binding));
      } catch (Exception e) {
        Throwable cause = e;
        // Reflective calls wrap the inflation error in InvocationTargetException, so walking to
        // the deepest cause puts the actual error into the report.
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        failures.add(type.getSimpleName() + ": " + cause);
      }
    }
    if (!failures.isEmpty()) {
      throw new AssertionError(failures.size() + " bindings failed:\n" + String.join("\n", failures));
    }
  }
}
