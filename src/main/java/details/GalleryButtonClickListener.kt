/*
 * A click listener that holds the profile fragment and its character. On a click it navigates from
 * that fragment to the gallery destination, passing the character under the argument key
 * "character".
 */
package details

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment

/** Gallery button of the profile: opens its character's gallery. */
class GalleryButtonClickListener(
    val kind: Int,
    val character: Character,
    val fragment: CharacterDetailsFragment,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // findNavController looks up from the fragment, so the fragment must be attached inside a
        // navigation host when the click happens.
        NavHostFragment.findNavController(fragment).navigate(R.id.galleryFragment, bundleOf("character" to character))
    }
}
