package app.list

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.WhoAreYouLookingItem
import app.clicks.StateClickListener
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineDispatchers
import app.modellist.ModelAdapter
import app.models.ModelItem
import app.modelscreen.ModelSelection
import app.modelscreen.ModelTask

/**
 * Unified click listener for RecyclerView items.
 *
 * The [mode] parameter determines the behavior:
 * - `0`: Toggles selection for a [WhoAreYouLookingItem] and updates [CardAdapter].
 * - any other value: Shows the image and overlay views for the clicked [ModelItem]
 *   and launches a task for it in the host's lifecycle scope.
 *
 * @param target Item or callback associated with this click.
 * @param owner Adapter or list of models associated with the target.
 * @param holder The ViewHolder instance for the clicked item.
 * @param mode Operation mode.
 */
class ItemClickListener(
    val target: Any,
    val owner: Any,
    val holder: RecyclerView.ViewHolder,
    val mode: Int,
) : View.OnClickListener {

    /**
     * mode decides how target, owner and holder are cast. A value whose type does not match its
     * mode throws ClassCastException.
     */
    override fun onClick(view: View) {
        // Behaviour depends on the mode
        when (mode) {
            0 -> {
                val item = target as WhoAreYouLookingItem
                val adapter = owner as CardAdapter
                // Mode 0 requires a CardViewHolder, because its position is used to redraw just
                // that card.
                val cardHolder = holder as CardAdapter.CardViewHolder

                // Toggle item selection
                item.isSelected = !item.isSelected

                // Notify only the changed position
                adapter.notifyItemChanged(cardHolder.position)
            }
            else -> {
                val imageHolder = holder as ModelAdapter.BindingHolder
                // The index is the holder's adapter position at click time, not at bind time, so
                // it follows moves made after binding.
                val position = imageHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) return
                val item = (owner as List<ModelItem>)[position]
                // Mode other than 0 requires target to be a ModelSelection.Listener. Its host
                // supplies both the views and the lifecycle scope.
                val viewModel = (target as ModelSelection.Listener).host

                // Display image overlay UI elements
                (viewModel.binding.image as ImageView).visibility = View.VISIBLE
                (viewModel.binding.overlay as ConstraintLayout).visibility = View.VISIBLE

                // Set the click listener of the image
                (viewModel.binding.image as ImageView).setOnClickListener(
                    StateClickListener(3, viewModel, item),
                )

                // Launch the model task in the host's lifecycle scope
                CoroutineBuilders.launch(
                    viewModel.lifecycleScope,
                    CoroutineDispatchers.background,
                    null,
                    ModelTask(viewModel, item, null),
                    2,
                )
            }
        }
    }
}
