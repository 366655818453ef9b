/*
 * Runs one of seven jobs, chosen by classId, casting receiver, argument and dataTmp to the types
 * each branch needs. A wrong pairing fails with ClassCastException at the cast. Branches 0 and 1
 * work on a SQLite connection through the DAO. Branches 2 and 3 handle results passed back by the
 * helper library. Branch 4 reacts to a WorkInfo, branch 5 sets the chat's online icon, and the
 * last passes a rate result to the helper.
 */
package app.character.db

import android.app.Activity
import android.content.Context
import androidx.collection.LongSparseArray
import androidx.core.content.ContextCompat
import androidx.sqlite.SQLiteConnection
import androidx.work.WorkInfo
import app.auth.types.hasPremium
import app.entity.CharacterEntity
import app.entity.ChatHistoryItemDbo
import app.state.CharacterStateHolder
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.chat.ChatFragment
import com.zipoapps.premiumhelper.K8
import com.zipoapps.premiumhelper.N4
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.Xb
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import com.zipoapps.premiumhelper.util.HappyMomentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callback whose work is chosen by [classId]: database relations and inserts, resuming an
 * update flow, consent results, work results, the chat's online icon and the rate flow.
 */
class ChatSessionDispatchAction(
    val classId: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Unit> {
    override fun invoke(dataTmp: Any?) {
        when (classId) {
            0 -> {
                (receiver as CharacterDao_Impl).populateChatHistory(argument as SQLiteConnection, dataTmp as LongSparseArray<MutableList<ChatHistoryItemDbo>>)
            }
            // This branch uses the DAO's insertionAdapter, not the characterInsertionAdapter used
            // by the chat callback.
            1 -> {
                (receiver as CharacterDao_Impl).insertionAdapter.insert(dataTmp as SQLiteConnection, argument as CharacterEntity)
            }
            2 -> {
                val updateInfo = dataTmp as N4.a_2
                // Only b equal to 3 resumes the flow, and every other value is ignored. After
                // resuming, ignoreNextAppStart is called on the shared instance.
                if (updateInfo.b == 3) {
                    val logger = Xb.a_2.a
                    logger.o("PremiumHelper")
                    logger.a("UpdateManager: resuming update flow $updateInfo")
                    val options = N4.c_2.c()
                    (receiver as N4.b_2).a(updateInfo, argument as PHSplashActivity, options)
                    PremiumHelper.getInstance().ignoreNextAppStart()
                }
            }
            3 -> {
                val status = dataTmp as K8.y_2.b_2
                // The coroutine runs on the IO dispatcher and is not awaited, so the receiver
                // callback and the analytics event below run without waiting for it.
                CoroutineScope(Dispatchers.IO).launch(block = K8.c_2(status, argument as K8.a_2, null))
                (receiver as Function0<*>).invoke()
                // The event is logged only when the status is RESULT_OK.
                if (status.a == K8.y_2.c_2.RESULT_OK) {
                    PremiumHelper.getInstance().analytics.logEvent("First_consent_accepted")
                }
            }
            4 -> {
                // A null WorkInfo, or any state other than SUCCEEDED, does nothing.
                val workInfo = dataTmp as WorkInfo?
                if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
                    // A copy with isOnline true is posted only for a non-null character that is
                    // still offline. A character that is already online posts nothing.
                    val character = receiver as CharacterEntity?
                    if (character != null && !character.isOnline) {
                        (argument as CharacterStateHolder).characterState.postValue(character.copy(isOnline = true))
                    }
                }
            }
            5 -> {
                val context = dataTmp as Context
                val chatFragment = receiver as ChatFragment
                chatFragment.viewModel
                val character = argument as Character
                // premium users see every character as online
                val isOnline = if (hasPremium()) true else character.isOnline
                // Picks one of two drawable resource ids by online state. The gallery callback
                // uses the same pair.
                val drawableRes = when (isOnline) {
                    true -> 2131231227
                    false -> 2131231226
                }
                val drawable = ContextCompat.getDrawable(context, drawableRes)
                // binding!! throws if the fragment's binding is null when this runs.
                chatFragment.binding!!.onlineStatusIcon.setImageDrawable(drawable)
            }
            else -> {
                val result = dataTmp as com.zipoapps.premiumhelper.ui.rate.f_2.c_2
                // Any result other than NONE gives true. h is set before f is called with the
                // activity.
                val rated = result != com.zipoapps.premiumhelper.ui.rate.f_2.c_2.NONE
                val helper = receiver as HappyMomentHelper
                helper.h = rated
                helper.f(argument as Activity)
            }
        }
    }
}
