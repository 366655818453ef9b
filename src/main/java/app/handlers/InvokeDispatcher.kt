package app.handlers

import analytics.AnalyticsHelper
import androidx.core.os.bundleOf
import androidx.room.g_2
import androidx.room.v_2
import com.garrobex.aidate.R
import com.garrobex.aidate.data.db.AppDB_Impl
import com.garrobex.aidate.presentation.SplashActivity
import com.garrobex.aidate.presentation.fragments.generator.GeneratorClothesFragment
import com.garrobex.aidate.presentation.fragments.start_screen.new_screen.info.BestParametersForPartnerFragment
import com.zipoapps.premiumhelper.d_2
import logging.Logger
import app.chat.model.Prompt
import app.chat.model.PromptChoice
import sqlite.DatabaseOpenHelper
import tracking.OffersPerformanceTracker
import java.io.File

// Runs one of several bundled initializers, chosen by disc.
class InvokeDispatcher(
    @JvmField val target: Any?,
    @JvmField val disc: Int
) : Function0<Any?> {

    /**
     * Each branch casts target to the type its disc expects, so a mismatched pair throws
     * ClassCastException. Any disc above 6 falls to the final branch.
     */
    override fun invoke(): Any? {
        when (disc) {
            0 -> {
                val f = target as BestParametersForPartnerFragment
                return listOf(
                    PromptChoice(f.getString(R.string.default_prompt1), Prompt.PROMPT1),
                    PromptChoice(f.getString(R.string.default_prompt2), Prompt.PROMPT2),
                    PromptChoice(f.getString(R.string.default_prompt3), Prompt.PROMPT3)
                )
            }
            1 -> {
                val cfg = target as DatabaseOpenHelper
                // The no-backup location is used only when the database has a name. A null name
                // goes to the plain branch unchanged.
                return if (cfg.name != null && cfg.useNoBackupDirectory) {
                    val nameWithPrefix =
                        cfg.context.noBackupFilesDir.let { File(it, cfg.name).absolutePath }
                    val callback = DatabaseOpenHelper.DatabaseRef()
                    DatabaseOpenHelper.OpenHelper(cfg.context, nameWithPrefix, callback, cfg.callback, cfg.helperFlag)
                } else {
                    val callback = DatabaseOpenHelper.DatabaseRef()
                    DatabaseOpenHelper.OpenHelper(cfg.context, cfg.name, callback, cfg.callback, cfg.helperFlag)
                }.apply {
                    setWriteAheadLoggingEnabled(cfg.writeAheadLoggingEnabled)
                }
            }
            2 -> {
                val act = target as SplashActivity
                act.isLaunched = true
                // isLaunched is set before readiness is published, so anything reacting to
                // readyState already sees it as true.
                act.readyState.postValue(true)
                return Unit
            }
            3 -> {
                val self = target as g_2
                return !self.a.inCompatibilityMode() || self.a.isOpenInternal
            }
            4 -> {
                return v_2.c(target as Runnable)
            }
            5 -> {
                return AppDB_Impl.createDao(target as AppDB_Impl)
            }
            6 -> {
                val f = target as GeneratorClothesFragment
                AnalyticsHelper.showPaywall(f, "generator_clothes")
                return Unit
            }
            else -> {
                // One params bundle feeds both the log line and the analytics event, so the two
                // always match.
                return (target as OffersPerformanceTracker.OffersLoadTrace).let { self ->
                    val params = bundleOf(
                        "offers_loading_time" to self.calculateDuration(self.offersLoadStart, self.offersLoadEnd),
                        "offers_cache_hit" to self.booleanToString(self.offersCacheHit),
                        "screen_name" to self.screenName,
                        "update_offers_cache_time" to self.calculateDuration(self.cacheUpdateStart, self.cacheUpdateEnd),
                        "failed_skus" to self.listToCsv(self.failedSkus),
                        "cache_prepared" to self.booleanToString(self.cachePrepared)
                    )
                    val logger = Logger.instance
                    logger.tag("PurchasesTracker")
                    logger.log(params.toString())
                    val analytics = d_2.a_2.a().k
                    analytics.sendEvent(analytics.createEvent("Performance_offers", false, params))
                    Unit
                }
            }
        }
    }
}
