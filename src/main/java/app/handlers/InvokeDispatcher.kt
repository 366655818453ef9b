/*
 * Acts as the body of a Function0 for eight unrelated tasks chosen by disc and returns each result
 * as Any?, so every caller must cast the result back to what its own disc produces. Results range
 * from a prompt-choice list, a SQLite open helper, a DAO and a Boolean to Unit for tasks run only
 * for their side effects. As with the click listeners, target is cast without checking, so a
 * mismatched pair throws ClassCastException.
 */
package app.handlers

import androidx.core.os.bundleOf
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB_Impl
import com.garrobex.aidate.presentation.SplashActivity
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.BestParametersForPartnerFragment
import com.garrobex.aidate.presentation.utils.showPaywall
import com.zipoapps.premiumhelper.PremiumHelper
import android.util.Log
import app.chat.model.Prompt
import app.chat.model.PromptChoice
import tracking.OffersPerformanceTracker
import java.io.File

// Runs one of several bundled initializers, chosen by disc.
class InvokeDispatcher(
    @JvmField val target: Any?,
    @JvmField val disc: Int
) : Function0<Any?> {

    /**
     * Any disc above 6, or below 0, falls to the last branch and expects an OffersLoadTrace.
     */
    override fun invoke(): Any? {
        when (disc) {
            0 -> {
                val f = target as BestParametersForPartnerFragment
                // A new list is built and the strings are resolved on each call, so the fragment
                // must be attached to a context.
                return listOf(
                    PromptChoice(f.getString(R.string.default_prompt1), Prompt.PROMPT1),
                    PromptChoice(f.getString(R.string.default_prompt2), Prompt.PROMPT2),
                    PromptChoice(f.getString(R.string.default_prompt3), Prompt.PROMPT3)
                )
            }
            1 -> {
                val cfg = target as SupportSQLiteOpenHelper.Configuration
                // With name "app.db" and the no-backup option on, the helper opens the absolute
                // path "app.db" under noBackupFilesDir; a null name (in-memory) always takes the
                // other branch.
                return if (cfg.name != null && cfg.useNoBackupDirectory) {
                    val nameWithPrefix =
                        cfg.context.noBackupFilesDir.let { File(it, cfg.name).absolutePath }
                    val callback = cfg.callback
                    // The path is already absolute, so the new configuration turns the no-backup
                    // option off to keep it from being resolved a second time.
                    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(cfg.context, nameWithPrefix, callback, false, cfg.allowDataLossOnRecovery))
                } else {
                    val callback = cfg.callback
                    FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(cfg.context, cfg.name, callback, false, cfg.allowDataLossOnRecovery))
                }
            }
            2 -> {
                val act = target as SplashActivity
                // The flag is set right away, while postValue delivers true on the main thread
                // later and can be called from any thread.
                act.isLaunched = true
                act.readyState.postValue(true)
                return Unit
            }
            3 -> {
                val self = target as RoomDatabase
                // Returns the database's open state as a Boolean.
                return self.isOpenInternal
            }
            4 -> {
                // run returns Unit, which is what invoke returns here.
                return (target as Runnable).run()
            }
            5 -> {
                return (target as AppDB_Impl).userDao()
            }
            6 -> {
                val f = target as GeneratorClothesFragment
                showPaywall(f, "generator_clothes")
                return Unit
            }
            else -> {
                // Builds the offer-loading metrics, writes them to the log at info level and sends
                // them as a Performance_offers analytics event; the result is Unit.
                return (target as OffersPerformanceTracker.OffersLoadTrace).let { self ->
                    val params = bundleOf(
                        "offers_loading_time" to self.calculateDuration(self.offersLoadStart, self.offersLoadEnd),
                        "offers_cache_hit" to self.booleanToString(self.offersCacheHit),
                        "screen_name" to self.screenName,
                        "update_offers_cache_time" to self.calculateDuration(self.cacheUpdateStart, self.cacheUpdateEnd),
                        "failed_skus" to self.listToCsv(self.failedSkus),
                        "cache_prepared" to self.booleanToString(self.cachePrepared)
                    )
                    Log.i("PurchasesTracker", params.toString())
                    val analytics = PremiumHelper.getInstance().analytics
                    analytics.logEvent("Performance_offers", params)
                    Unit
                }
            }
        }
    }
}
