/*
 * Groups the views of a list dialog layout so ListDialogs reaches them through fields instead of
 * repeated lookups. The root is kept private and exposed only through getRoot.
 */
package app.binding.list

import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Views of layout list_dialog, as ListDialogs looks them up. */
class ListDialogBinding(
    private val root: ConstraintLayout,
    val clRoot: TextView,
    val btnClose: ImageButton,
    val btnAction: AppCompatButton,
    val recyclerView: RecyclerView,
    val title: TextView,
    val searchSwitch: SwitchCompat,
) : ViewBinding {
    /**
     * Satisfies ViewBinding. Declaring ConstraintLayout instead of View lets callers use the
     * root's layout type without a cast.
     */
    override fun getRoot(): ConstraintLayout = root
}
