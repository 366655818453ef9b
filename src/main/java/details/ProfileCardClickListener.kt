package details

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dialog.ImageDialogHelper
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Remove button of the profile: asks, over the character's picture, whether to remove the match;
 * on yes its chat and gallery go, the match is undone and the screen closes.
 */
class ProfileCardClickListener(
    val fragment: CharacterDetailsFragment,
    val avatarUrl: Ref.ObjectRef<String>,
    val character: Character,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        ImageDialogHelper.showImageDialog(
            fragment.requireActivity(),
            avatarUrl.element,
            R.string.remove_character_title,
            null,
            R.string.remove_character_action,
        ) {
            fragment.lifecycleScope.launch {
                fragment.viewModel.profileRepository.removeCharacterWithGalleryAndChat(character)
                NavHostFragment.findNavController(fragment).popBackStack()
            }
        }
    }
}
