/*
 * Runs one of three jobs, chosen by classId, with receiver and argument fixed at construction and
 * the call's own value in dataTmp. Each branch casts these three values to the types it needs, so
 * a wrong pairing fails with ClassCastException. Branch 0 inserts a character through the DAO's
 * adapter on the given connection. Branch 1 shows a text tooltip anchored to a layout. The last
 * branch sets the helper's h from the result and then calls f with the activity.
 */
package app.character.db

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.sqlite.SQLiteConnection
import app.chat.ChatFragmentAction
import app.common.showTooltip
import com.garrobex.aidate.data.hideKeyboard
import app.entity.CharacterEntity
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.skydoves.balloon.BalloonHighlightAnimation
import com.zipoapps.premiumhelper.util.HappyMomentHelper

/**
 * Callback whose work is chosen by [classId]: 0 stores a character, 1 shows a message
 * tooltip in the chat, any other value continues after the rate flow.
 */
class ChatDispatchAction(
    val classId: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Unit> {
    override fun invoke(dataTmp: Any?) {
        when (classId) {
            0 -> {
                (receiver as CharacterDao_Impl).characterInsertionAdapter.insert(dataTmp as SQLiteConnection, argument as CharacterEntity)
            }
            1 -> {
                val message = dataTmp as String
                val chatFragment = receiver as ChatFragment
                chatFragment.hideKeyboard()
                val animation = BalloonHighlightAnimation.NONE
                // The tooltip has no highlight animation and a margin of 12. Its dismiss click
                // runs ChatFragmentAction with code 1 on the same fragment.
                val onDismiss = ChatFragmentAction(chatFragment, 1)
                (argument as ConstraintLayout).showTooltip(message, animation = animation, margin = 12, onBalloonDismissClick = onDismiss)
            }
            else -> {
                val result = dataTmp as com.zipoapps.premiumhelper.ui.rate.f_2.c_2
                com.zipoapps.premiumhelper.PremiumHelper.getInstance().p.d.c()
                // Any result other than NONE gives true, and only NONE gives false.
                val rated = result != com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE
                val helper = receiver as HappyMomentHelper
                helper.h = rated
                helper.f(argument as androidx.fragment.app.FragmentActivity)
            }
        }
    }
}
