package app.dialog

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.list.ListDialogBinding
import app.list.LanguageAdapter
import androidx.viewbinding.ViewBindings
import com.garrobex.aidate.R

/**
 * Singleton utility for displaying list dialogs.
 */
object ListDialogs {

    /**
     * Shows a dialog with a list of items and an optional switch between the checked and the full list.
     *
     * @param activity The current activity.
     * @param titleRes The title resource ID.
     * @param allItems The list of all items.
     * @param checkedItems The list of checked items.
     * @param defaultPosition The default position of the list.
     * @param checkedPosition The position of checked items.
     * @param onSelect The callback function triggered when an item is selected.
     * @param onCancel The callback function triggered when the dialog is canceled.
     */
    fun showListDialog(
        activity: FragmentActivity,
        @StringRes titleRes: Int,
        allItems: ArrayList<String>,
        checkedItems: ArrayList<String>?,
        defaultPosition: Int,
        checkedPosition: Int,
        onSelect: (id: Int, name: String) -> Unit,
        onCancel: () -> Unit
    ) {

        // Inflated with no parent. The dialog's setView attaches it later.
        val view = activity.layoutInflater.inflate(R.layout.list_dialog, null, false)

        // Looks up a required view, throwing with its resource name if it is missing
        @Suppress("UNCHECKED_CAST")
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )

        // Each requireView call throws if its ID is absent from the inflated layout, so a layout
        // mismatch fails here rather than at first use.
        val clRoot: TextView = requireView(2131362022)
        val btnClose: ImageButton = requireView(2131362025)
        val btnAction: AppCompatButton = requireView(2131362039)
        val recyclerView: RecyclerView = requireView(2131362188)
        val title: TextView = requireView(2131362192)
        // The result is discarded. The call only makes the dialog fail fast if this view is
        // missing.
        requireView<LinearLayout>(2131362554)
        requireView<ConstraintLayout>(2131362558)
        val searchSwitch: SwitchCompat = requireView(2131363013)
        val root = view as ConstraintLayout
        val binding = ListDialogBinding(root, clRoot, btnClose, btnAction, recyclerView, title, searchSwitch)

        val dialog = AlertDialog.Builder(activity, R.style.AppAlertDialogStyle)
            .setView(root)
            .create()

        // The window exists once create() has returned. The transparent background lets the
        // layout's own shape show.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setOnCancelListener { onCancel() }

        // Shown before the listeners are attached. This whole method runs on the main thread, so
        // no click can be delivered until it returns.
        dialog.show()

        // Set up close button and dismiss
        binding.btnClose.setOnClickListener {
            onCancel()
            dialog.dismiss()
        }

        // Returning true consumes the back key, so the dialog's own cancel handling does not also
        // run. Every other key falls through.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onCancel()
                dialog.dismiss()
                true
            } else {
                false
            }
        }

        // Set the title
        binding.title.setText(titleRes)

        // True when checkedItems is null, empty or longer than 10. For example, 11 checked items
        // give true, 3 give false.
        val wasNullOrEmpty =
            checkedItems.isNullOrEmpty() || (checkedItems.size > 10)
        // Initialize the adapter
        val adapter = LanguageAdapter(defaultPosition, wasNullOrEmpty)

        // Configure the RecyclerView
        binding.recyclerView.apply {
            // Vertical and not reversed, so positions map top to bottom.
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        // Set up click action for selecting an item
        binding.btnAction.setOnClickListener {
            // A selection outside the current list falls back to defaultPosition. defaultPosition
            // must therefore be a valid index into whichever list is shown.
            if (adapter.selected >= 0 && adapter.selected < adapter.items.size) {
                onSelect(adapter.selected, adapter.items[adapter.selected])
            } else {
                onSelect(defaultPosition, adapter.items[defaultPosition])
            }
            dialog.dismiss()
        }

        // Cancel and dismiss on tap
        binding.clRoot.setOnClickListener {
            onCancel()
            dialog.dismiss()
        }

        // Show or hide the search switch
        if (!checkedItems.isNullOrEmpty()) {
            // The checked list is shown first, with checkedPosition selected.
            binding.searchSwitch.visibility = View.VISIBLE
            adapter.selected = checkedPosition
            populateList(checkedPosition, binding, adapter, checkedItems)
            // This scroll runs at once. For more than 10 items, populateList repeats it after its
            // posted update.
            binding.recyclerView.layoutManager?.scrollToPosition(checkedPosition)

            // Each toggle replaces the adapter's list and re-derives the selection from the two
            // fixed positions.
            binding.searchSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Switching into "show checked items only" mode resets the selection to the
                    // default position in the checked list.
                    adapter.selected = checkedPosition
                    populateList(
                        adapter.selected,
                        binding,
                        adapter,
                        checkedItems
                    ) // Show only checked items
                } else {
                    // Return to the full list when search is toggled off, at its default position
                    adapter.selected = defaultPosition
                    populateList(
                        adapter.selected,
                        binding,
                        adapter,
                        allItems
                    ) // Show the full list of items
                }
            }
        } else {
            binding.searchSwitch.visibility = View.GONE
            // For 10 or fewer items, populateList scrolls again after the items are set. For
            // larger lists, the posted update scrolls again.
            binding.recyclerView.layoutManager?.scrollToPosition(defaultPosition)
            populateList(defaultPosition, binding, adapter, allItems)
        }
    }

    /**
     * Populates the RecyclerView with items.
     * Posts the update to the main looper if the list has more than 10 items.
     *
     * @param position The position to scroll to.
     * @param binding The dialog's binding.
     * @param adapter The adapter for the RecyclerView.
     * @param items The list of items to display.
     */
    fun populateList(
        position: Int,
        binding: ListDialogBinding,
        adapter: LanguageAdapter,
        items: ArrayList<String>
    ) {
        // Above 10 items the swap is posted, so it runs after the current main-thread message. Up
        // to 10 items it is applied synchronously.
        if (items.size > 10) {
            Handler(Looper.getMainLooper()).post(ListUpdateRunnable(position, binding, adapter, items))
        } else {
            adapter.items = items
            adapter.notifyDataSetChanged()
            binding.recyclerView.layoutManager?.scrollToPosition(position)
        }
    }
}
