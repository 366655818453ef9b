package ui

import android.app.Activity
import android.content.Context
import android.widget.Toast

/** A short notice to the user over the current screen (ChatFragmentCallback's text mode). */
object MessageNotifier {
    fun show(activity: Activity, context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
