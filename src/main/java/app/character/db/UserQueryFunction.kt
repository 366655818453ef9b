/*
 * Bundles unrelated callbacks, picked by kind, each casting target and obj to its own types. Kind
 * 0 reads the whole users table into UserEntity objects through UserDaoImpl's converters. Kind 1
 * derives a Boolean from the activity theme and night mode, and kind 5 turns a variance and a type
 * into text. Kind 6 forwards a selected Character to CharacterListFragment's view model, and the
 * default builds a HomeLaunchBlock for a HomeViewModel. A target or obj that does not fit the
 * chosen kind throws ClassCastException.
 */
package app.character.db

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.a0_2
import app.characters.CharacterListFragment
import app.entity.UserEntity
import app.home.HomeLaunchBlock
import app.home.HomeViewModel
import com.garrobex.aidate.domain.enteties.Character
import com.zipoapps.premiumhelper.toto.TotoRegisterWorker

class UserQueryFunction(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    // kind selects which of the bundled callbacks runs
    override fun invoke(obj: Any?): Any? {
        return when (kind) {
            0 -> {
                val dao = target as UserDaoImpl
                val connection = obj as P0.a_2
                val statement = connection.g1("SELECT * FROM users")
                try {
                    // Each column index is looked up by name once, before the loop, so reading
                    // does not depend on the table's column order.
                    val idIndex = N4.d_2.u(statement, "id")
                    val nameIndex = N4.d_2.u(statement, "name")
                    val ageIndex = N4.d_2.u(statement, "age")
                    val genderIndex = N4.d_2.u(statement, "gender")
                    val interestedGenderIndex = N4.d_2.u(statement, "interestedGender")
                    val experienceIndex = N4.d_2.u(statement, "experience")
                    val coinsIndex = N4.d_2.u(statement, "coins")
                    val interestsIndex = N4.d_2.u(statement, "interests")
                    val languageIndex = N4.d_2.u(statement, "language")
                    val promptIndex = N4.d_2.u(statement, "prompt")
                    val users = ArrayList<UserEntity>()
                    while (statement.y()) {
                        val id = statement.getLong(idIndex).toInt()
                        val name = statement.J0(nameIndex)
                        val age = statement.getLong(ageIndex).toInt()
                        // gender and interestedGender both pass through toGender. An unknown
                        // stored value throws here, and the finally still closes the statement.
                        val gender = dao.toGender(statement.J0(genderIndex))
                        val interestedGender = dao.toGender(statement.J0(interestedGenderIndex))
                        val experience = statement.getLong(experienceIndex).toInt()
                        val coins = statement.getLong(coinsIndex).toInt()
                        // interests is stored as one string and turned back into a list by the
                        // DAO's TypeConvertors.
                        val interests = dao.__typeConvertors.toListStringFromString(statement.J0(interestsIndex))
                        val language = statement.J0(languageIndex)
                        val prompt = dao.toPrompt(statement.J0(promptIndex))
                        users.add(UserEntity(id, name, age, gender, interestedGender, experience, coins, interests, language, prompt))
                    }
                    // With no rows the loop never adds anything, and an empty list is returned.
                    users
                } finally {
                    statement.close()
                }
            }
            // Returns the inverse of the theme's windowLightStatusBar when the theme sets that
            // attribute, and otherwise whether night mode is on.
            1 -> {
                val resources = obj as Resources
                val array: TypedArray = (target as AppCompatActivity).theme
                    .obtainStyledAttributes(intArrayOf(android.R.attr.windowLightStatusBar))
                // This is null when the theme leaves the attribute unset, so the elvis below falls
                // back to night mode.
                val lightStatusBar = if (array.hasValue(0)) array.getBoolean(0, false) else null
                // The TypedArray is recycled only after its value has been copied into
                // lightStatusBar.
                array.recycle()
                // 0x30 masks the night bits of uiMode, and 32 (0x20) is the night-yes value. For
                // example, uiMode 0x21 gives true and 0x11 gives false.
                val isNightMode = (resources.configuration.uiMode and 0x30) == 32
                // a theme that asks for a light status bar wants dark icons, so invert it
                lightStatusBar?.not() ?: isNightMode
            }
            2 -> {
                val index = obj as Int
                (target as Ea.g_2).c(index)
            }
            3 -> androidx.room.v_2.d(target as androidx.room.v_2, obj as androidx.room.b_2)
            4 -> TotoRegisterWorker.Companion.a(target as androidx.work.q_2, obj as s1.d_2)
            5 -> {
                val projection = obj as Ca.k_2
                val variance = projection.a
                // a star projection carries no variance
                if (variance == null) {
                    "*"
                } else {
                    // If type is null, the elvis falls through to type.toString(), which gives the
                    // text "null".
                    val type = projection.b
                    val typeString = type?.f(true) ?: type.toString()
                    // For example, IN with type text T yields "in T", and INVARIANT yields just T.
                    when (variance) {
                        Ca.l_2.INVARIANT -> typeString
                        Ca.l_2.IN -> "in " + typeString
                        Ca.l_2.OUT -> "out " + typeString
                    }
                }
            }
            6 -> {
                val character = obj as Character
                (target as CharacterListFragment).viewModel.onCharacterSelected(character)
                Unit
            }
            else -> {
                val context = obj as Context
                val viewModel = target as HomeViewModel
                // Builds a HomeLaunchBlock from the view model and context and hands it, with
                // a0_2.b(viewModel), to Ga.f_2.c. That call's result is discarded.
                Ga.f_2.c(a0_2.b(viewModel), null, null, HomeLaunchBlock(viewModel, context, null), 3)
                Unit
            }
        }
    }
}
