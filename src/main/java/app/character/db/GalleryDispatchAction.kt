/*
 * Runs one of four jobs, chosen by classId, with receiver, argument and dataTmp cast to each
 * branch's types. Branch 0 fills gallery-in-chat relations through the DAO. Branch 1 inserts a
 * gallery entity. Branch 2 prepares the chat view model for a character and hands its setup job
 * off. The last branch sets the gallery's online icon. In branch 2 the order matters: the view
 * model's status, character and ready flag are set before the job is handed off.
 */
package app.character.db

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.sqlite.SQLiteConnection
import app.character.CharacterCallback
import app.chat.ChatFragmentAction
import app.chat.ChatFragmentHandler
import app.chat.SetupChatJob
import app.entity.GalleryEntity
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.garrobex.aidate.presentation.fragments.gallery.GalleryFragment

/**
 * Callback whose work is chosen by [classId]: gallery relations and inserts, opening a chat
 * with a character and the gallery's online icon.
 */
class GalleryDispatchAction(
    val classId: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Unit> {
    override fun invoke(dataTmp: Any?) {
        when (classId) {
            0 -> {
                (receiver as CharacterDao_Impl).__fetchRelationshipgaleryInchatEntityAsappSQLnataentityGalleryInChatEntity(argument as SQLiteConnection, dataTmp as v.f_2<*, *>)
            }
            1 -> {
                (receiver as DAO_Impl_Gallery).galleryInsertionAdapter.insert(dataTmp as SQLiteConnection, argument as GalleryEntity)
            }
            2 -> {
                // The value is only cast, so a non-Activity argument fails here, but the activity
                // itself is not used afterwards.
                dataTmp as Activity
                val chatFragment = receiver as ChatFragment
                val viewModel = chatFragment.viewModel
                val handler = ChatFragmentHandler(chatFragment, 2)
                val character = argument as Character
                val setupCallback = CharacterCallback(chatFragment, character, 1)
                val action = ChatFragmentAction(chatFragment, 0)
                // remember the status the character had before the chat was opened
                viewModel.initialNotificationStatus = character.notificationStatus
                // The view model holds a copy marked IN_CHAT. SetupChatJob still receives the
                // passed character with its original status.
                viewModel.character = character.copy(notificationStatus = Character.NotificationStatus.IN_CHAT)
                // The flag is cleared before the job is handed off, so it reads false from here
                // until something sets it again.
                viewModel.isChatReady = false
                // SetupChatJob is passed to Ga.f_2.c with the view model's scope, which is
                // cancelled when the view model is cleared. It also carries the handler with code
                // 2, the callback with code 1 and the action with code 0 built above.
                Ga.f_2.c(viewModel.viewModelScope, null, null, SetupChatJob(viewModel, character, handler, setupCallback, action, null), 3)
            }
            else -> {
                val context = dataTmp as Context
                // No premium check applies here, unlike the chat callback. The icon follows the
                // character's own isOnline.
                val isOnline = (receiver as Character).isOnline
                val drawableRes = when (isOnline) {
                    true -> 2131231227
                    false -> 2131231226
                }
                val drawable = ContextCompat.getDrawable(context, drawableRes)
                (argument as GalleryFragment).binding!!.onlineStatusIcon.setImageDrawable(drawable)
            }
        }
    }
}
