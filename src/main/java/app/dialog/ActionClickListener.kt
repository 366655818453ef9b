/*
 * ActionClickListener is one click handler shared by several screens. The integer action chosen at
 * construction picks a branch, and the untyped owner, input and dialog slots are cast to whatever
 * that branch needs, so a caller must pass the matching types or onClick throws
 * ClassCastException. The branches submit text from an edit field and close an AlertDialog,
 * forward to u1_2.X, open the premium image dialog for a character, send a support email, toggle a
 * settings switch, or handle rows of a secret settings list. Nothing is kept between clicks beyond
 * the constructor values.
 */
package app.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.common.ActionInvoker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext
import app.generator.observers.ClothesInputListener
import com.zipoapps.premiumhelper.ui.settings.secret.SendLogsFragment
import com.zipoapps.premiumhelper.ui.settings.secret.SecretSettingsAdapter
import com.zipoapps.premiumhelper.ui.settings.secret.SecretSettingItem
import app.settings.GenerationCallback
import app.settings.SettingsItem
import com.garrobex.aidate.presentation.fragments.main.settings.adapters.SettingsAdapter
import app.ui.binding.HomeScreenProvider
import com.applovin.impl.sdk.k_2
import com.applovin.impl.u1_2
import com.garrobex.aidate.R
import com.garrobex.aidate.domain.enteties.Character
import com.garrobex.aidate.presentation.fragments.character_details.CharacterDetailsFragment
import com.zipoapps.premiumhelper.PremiumHelper
import com.zipoapps.premiumhelper.support.ContactSupportActivity
import com.zipoapps.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

/**
 * owner, input and dialog mean something different for each action value; the casts in each branch
 * of onClick show which types that action expects.
 */
class ActionClickListener(
    val owner: Any?,
    val input: Any?,
    val dialog: Any?,
    val action: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when(action){
            0 -> {
                val et = input as ClothesInputListener
                val holder = owner as HomeScreenProvider
                val d = dialog as AlertDialog
                // An edit field whose text is null gives an empty string, so the listener always
                // gets a non-null value; the dialog is dismissed only after the listener returns.
                et.invoke((holder.loaderProvider as AppCompatEditText).text?.toString() ?: "")
                d.dismiss()
            }

            1 -> {
                val builder = dialog as k_2
                owner as u1_2
                val activity = input as Activity
                // All four values are passed on unchanged; this branch adds no logic of its own.
                u1_2.X(owner, activity, builder, view)
            }

            2 -> {
                owner as CharacterDetailsFragment
                // input is a Kotlin Ref.ObjectRef, the holder Kotlin uses for a captured var, so
                // element is read at click time and reflects changes made after this listener was
                // built; a null element ends up as the placeholder image in ImageDialogHelper.
                val contact = input as kotlin.jvm.internal.Ref.ObjectRef<*>

                val activity = owner.requireActivity()
                // A null descRes hides the description view; the subscribe button runs
                // ActionInvoker with code 1, the fragment and the Character passed in as dialog.
                ImageDialogHelper.showImageDialog(
                    activity,
                    contact.element as String?,
                    R.string.premium_alert_title,
                    null,
                    R.string.premium_subscribe,
                    ActionInvoker(1, owner, dialog as Character)
                )
            }

            3 -> {
                val activity = owner as ContactSupportActivity
                val personEmail = input as String
                val content = dialog as String
                val userContacts = PremiumHelper.getInstance()

                // The message text is read from the edit field at click time, so whatever the user
                // last typed is sent; the activity then finishes straight away.
                userContacts.sendSupportEmail(
                    activity,
                    personEmail,
                    content,
                    (activity.e.value as EditText).text.toString()
                )
                activity.finish()
            }
            4 -> {
                val holder = owner as SettingsAdapter.SettingsSwitcherViewHolder
                // The switch is flipped from its current state and that new value is passed on, so
                // the callback sees what the view now shows; for example, a checked switch becomes
                // unchecked and action receives false.
                val switch = !holder.binding.switcher.isChecked
                holder.binding.switcher.isChecked = switch
                val doOnClick = input as SettingsItem.Switcher
                doOnClick.doOnClick.action(switch, dialog as GenerationCallback)
            }

            else -> {
                val context = owner as com.zipoapps.premiumhelper.ui.settings.secret.a_2

                // adapterPosition indexes into the list passed as input, so that list must be the
                // same one the adapter displays.
                val pos = (dialog as SecretSettingsAdapter.ViewHolder).adapterPosition
                val item = (input as ArrayList<SecretSettingItem>)[pos]

                // Rows are told apart by comparing item.id with the listed entry ids; an id that
                // matches no branch does nothing.
                if (item.id == PhSecretSettingsActivity.a_2.CONSUME_ALL.id) {
                    val premiumHelper = PremiumHelper.getInstance()
                    // An RxJava error handler is installed only when none is set, so an existing
                    // handler is kept; errors that reach no subscriber are then logged.
                    if (RxJavaPlugins.getErrorHandler() == null) {
                        premiumHelper.e().log("PremiumHelper set an undelivered exceptions handler")
                        RxJavaPlugins.setErrorHandler { premiumHelper.e().log(it.toString()) }
                    }
                    // consumeAll runs as a suspend call inside rxSingle, and the result is moved
                    // to the main thread before the Toast is shown.
                    val single = rxSingle(EmptyCoroutineContext) { premiumHelper.consumeAll() }
                    val scheduler = AndroidSchedulers.mainThread()
                    single.observeOn(scheduler)
                        .subscribe { consumed -> Toast.makeText(context.a, "Consume all: $consumed", Toast.LENGTH_SHORT).show() }
                } else if (item.id == PhSecretSettingsActivity.a_2.SEND_LOGS.id) {
                    // The log container is made visible before SendLogsFragment replaces whatever
                    // is in R.id.email_log_server.
                    context.a.binding.sendLogs.visibility = View.VISIBLE
                    val transaction = context.a.supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.email_log_server, SendLogsFragment(), null)
                    transaction.commit()
                } else if (item.id == PhSecretSettingsActivity.a_2.PH_VERSION.id) {
                    // A fixed text is copied to the system clipboard, and a Toast confirms it.
                    val clipboard: ClipboardManager =
                        context.a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip: ClipData = ClipData.newPlainText(
                        "Copied Text",
                        "5.0.6"
                    )

                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        context.a, "PH Version copied to clipboard.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (item.id == PhSecretSettingsActivity.a_2.PH_DEPENDENCIES.id) {

                }
            }
        }
    }
}
