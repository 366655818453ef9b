/*
 * Runs one short job chosen by caseId against target, casting target to that case's type, so an id
 * that does not match its target fails with ClassCastException. ActionRunner posts case 0 here
 * through runOnUiThread to start a view animation. The other cases clear pending work, hide or
 * relayout views, persist a preference list, sync app locales with the framework, or call one
 * method on an ad, analytics or framework object.
 */
package app.common

import activity.HostActivity

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.J_2
import androidx.room.A_2
import androidx.room.C_2

import app.balloon.Balloon
import app.dialog.ConnectionDialog

import appcompat.CompatDelegate

import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.f3_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.r1_2
import com.applovin.impl.s1_2
import com.applovin.impl.s3_2
import com.applovin.impl.v1_2
import com.applovin.impl.w3
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.vungle.ads.K_2
import com.vungle.ads.`K_2$b`
import com.vungle.ads.internal.`b_2$a`
import com.vungle.ads.t_2
import com.vungle.ads.`t_2$a`

import coroutines.JobHandle

import delayed.DelayedAction

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import locale.AppLocales
import locale.PlatformLocaleList

import prefs.PreferenceQueue

import scheduling.ScheduledTimeout

import storage.LocaleStorage

import views.LayoutView

/**
 * Runs one of several deferred actions, selected by [caseId], on [target].
 */
class UiActionRunner(val target: Any, val caseId: Int) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val timer = target as AnimationTimer
                // Each tick restarts the same loaded Animation instance.
                timer.view.startAnimation(timer.animation)
            }

            1 -> {
                val timeout = target as ScheduledTimeout
                val handle = timeout.handle
                if (handle != null) {
                    val runnable = handle.runnable
                    // A runnable that has already started or been cancelled is left alone. The
                    // task reference is cleared in every case.
                    if (!runnable.cancelled && !runnable.started) {
                        handle.cancel()
                    }
                }
                timeout.task = null
            }

            2 -> {
                val balloon = target as Balloon
                // The action is posted to the main looper after the builder's autoDismissDelay in
                // milliseconds, so the follow-up runs on the UI thread whichever thread runs this
                // case.
                Handler(Looper.getMainLooper()).postDelayed(
                    DelayedAction(balloon, 4),
                    balloon.builder.autoDismissDelay
                )
            }

            3 -> ConnectionDialog.refresh(target as ConnectionDialog)

            4 -> J_2.c(target as ArrayList<View>, 4)

            5 -> {
                val tracker = target as C_2
                val hasObservers = tracker.c > 0
                // compareAndSet is evaluated before the count test, so the flag is set even when c
                // is 0, and only the caller that flips it from false to true can launch the block.
                if (tracker.o.compareAndSet(false, true) && hasObservers) {
                    val coroutineScope = tracker.l.coroutineScope
                    val block = A_2(tracker, null)
                    coroutineScope.launch(tracker.r, block = block as suspend CoroutineScope.() -> Unit)
                }
            }

            // The value 8 is View.GONE, so the bar is hidden and takes no layout space.
            6 -> {
                (target as ContentLoadingProgressBar).visibility = 8
            }

            7 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)

            8 -> (target as f3_2).h()

            9 -> MaxAdViewImpl.k(target as MaxAdViewImpl)

            10 -> r1_2.j(target as r1_2)

            11 -> s1_2.E(target as s1_2)

            12 -> s3_2.e(target as s3_2)

            13 -> com.applovin.impl.sdk.k_2.j(target as com.applovin.impl.sdk.k_2)

            14 -> (target as com.applovin.impl.a_2).b()

            15 -> v1_2.K(target as v1_2)

            16 -> w3.a(target as w3)

            17 -> MaxNativeAdView.c(target as MaxNativeAdView)

            18 -> `t_2$a`.e(target as t_2)

            19 -> `K_2$b`.a(target as K_2)

            20 -> `b_2$a`.a(target as com.vungle.ads.internal.b_2)

            21 -> com.vungle.ads.internal.presenter.f_2.e(target as com.vungle.ads.internal.presenter.f_2)

            22 -> HostActivity.runPostedAction(target as HostActivity)

            23 -> {
                val executor = target as HostActivity.PendingRunnableExecutor
                val runnable = executor.pendingRunnable
                // The runnable is cleared only after it returns, so it stays pending if it throws.
                // When there is no runnable, the case does nothing.
                if (runnable != null) {
                    runnable.run()
                    executor.pendingRunnable = null
                }
            }

            24 -> {
                val queue = target as PreferenceQueue
                // Holding the items lock keeps the list stable while it is joined. Every item is
                // followed by the separator, so items a and b with "," give "a,b,", and an empty
                // list stores an empty string.
                synchronized(queue.items) {
                    val editor = queue.preferences.edit()
                    val key = queue.key
                    val builder = StringBuilder()
                    for (item in queue.items) {
                        builder.append(item)
                        builder.append(queue.separator)
                    }
                    // commit writes synchronously and blocks this thread until the value is
                    // stored.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            25 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Below API 33 nothing is synced, but the check flag at the end is still set.
                if (sdkInt >= 33) {
                    val context = target as Context
                    val name = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // the stored app locales are handed to the framework only once
                    if (context.packageManager.getComponentEnabledSetting(name) != 1) {
                        val locales: AppLocales
                        if (sdkInt >= 33) {
                            var localeManager: Any? = null
                            // The locale service is taken from the first active delegate whose
                            // reference and context are both non-null. If there is none, the
                            // current app locales count as empty.
                            for (reference in CompatDelegate.activeDelegates) {
                                val delegate = reference.get() ?: continue
                                val delegateContext = delegate.contextForDelegate()
                                if (delegateContext != null) {
                                    localeManager = delegateContext.getSystemService("locale")
                                    break
                                }
                            }
                            locales = if (localeManager != null) {
                                val list = CompatDelegate.LocaleManagerCalls.getApplicationLocales(localeManager)
                                AppLocales(PlatformLocaleList(list))
                            } else {
                                AppLocales.EMPTY
                            }
                        } else {
                            locales = CompatDelegate.requestedLocales ?: AppLocales.EMPTY
                        }
                        // Stored locales are pushed to the framework only when it holds no app
                        // locales, so a list the system already has is kept.
                        if (locales.impl.localeList.isEmpty()) {
                            val storedLocales = LocaleStorage.readLocales(context)
                            val systemService = context.getSystemService("locale")
                            if (systemService != null) {
                                CompatDelegate.LocaleManagerCalls.setApplicationLocales(
                                    systemService,
                                    CompatDelegate.LocaleListCalls.forLanguageTags(storedLocales)
                                )
                            }
                        }
                        // Enabling the component, with flag 1 meaning DONT_KILL_APP, records the
                        // sync without restarting the app, so later runs skip this block.
                        context.packageManager.setComponentEnabledSetting(name, 1, 1)
                    }
                }
                // This flag is set on every path, including API levels below 33.
                CompatDelegate.isFrameworkSyncChecked = true
            }

            26 -> (target as io.appmetrica.analytics.impl.e_2).a()

            27 -> {
                // A missing presenter or item makes this case a no-op through the safe calls.
                val presenter = (target as Toolbar).N
                val item = presenter?.c
                item?.collapseActionView()
            }

            28 -> (target as JobHandle).cancel(null)

            else -> (target as LayoutView).requestLayout()
        }
    }
}
