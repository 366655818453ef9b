/*
 * Defines the kinds of rows the settings list can show as a sealed hierarchy. Each kind fixes its
 * view type number and holds an icon, a title, a value source and a click handler typed to that
 * kind.
 */
package app.settings

import com.garrobex.aidate.R
import app.settings.ClickHandler.ActionClickHandler
import app.settings.ClickHandler.TextClickHandler
import app.settings.ClickHandler.ToggleClickHandler
import app.settings.SettingValue.EmptyValue
import app.settings.SettingValue.ProvidedValue

/**
 * viewType is fixed by each subclass from the companion constants, so a row's kind can be told
 * apart by number alone.
 */
sealed class SettingsItem(val viewType: Int) {
        /**
         * Defaults the icon and title, so callers pass only the value and handler.
         */
        data class TextEditor(
            val imageRes: Int = R.drawable.ic_profile_name,
            val titleRes: Int = R.string.chooser_user_name,
            val value: ProvidedValue<String>,
            val doOnClick: TextClickHandler,
        ) : SettingsItem(TYPE_TEXT_EDITOR)

        data class Chooser(
            val imageRes: Int,
            val titleRes: Int,
            val value: ProvidedValue<String>,
            val doOnClick: TextClickHandler,
        ) : SettingsItem(TYPE_CHOOSER)

        /**
         * The only kind with a Boolean value, so its handler receives the new checked state.
         */
        data class Switcher(
            val imageRes: Int,
            val titleRes: Int,
            val value: ProvidedValue<Boolean>,
            val doOnClick: ToggleClickHandler<Boolean>,
        ) : SettingsItem(TYPE_SWITCHER)

        data class SimpleAction(
            val imageRes: Int,
            val titleRes: Int,
            val value: EmptyValue,
            val doOnClick: ActionClickHandler,
        ) : SettingsItem(TYPE_ACTION)

        /**
         * Defaults the icon and title like TextEditor; its value is always EmptyValue, since the
         * row shows no value.
         */
        data class RemoveAction(
            val imageRes: Int = R.drawable.ic_remove_data,
            val titleRes: Int = R.string.action_remove_my_data,
            val value: EmptyValue,
            val doOnClick: ActionClickHandler,
        ) : SettingsItem(TYPE_REMOVE)

        /**
         * Numbers 0 to 4 are all distinct, one per subclass, so no two row kinds share a view
         * type.
         */
        companion object {
            const val TYPE_TEXT_EDITOR = 3
            const val TYPE_CHOOSER = 1
            const val TYPE_SWITCHER = 2
            const val TYPE_ACTION = 0
            const val TYPE_REMOVE = 4
        }

    }
