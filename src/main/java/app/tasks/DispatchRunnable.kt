/*
 * Runs one of many posted tasks in a single Runnable, chosen by kind, with a target and an
 * argument cast to the types that kind expects. Several branches act directly: forcing a
 * high-priority upload and then releasing a latch, restarting network streams when reachability
 * disagrees with the tracked online state, notifying listeners or observers, and completing task
 * sources with a result or exception. Many others only forward the target and argument to a static
 * method. A cast mismatch throws ClassCastException before any work in that branch.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.room.G_2
import com.applovin.impl.a7_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p0_2
import com.applovin.impl.r1_2
import com.applovin.impl.s2_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinPostbackListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.protobuf.k_2
import com.yandex.mobile.ads.impl.bk
import com.yandex.mobile.ads.impl.f4_2
import com.yandex.mobile.ads.impl.g61
import com.yandex.mobile.ads.impl.gn
import com.yandex.mobile.ads.impl.h61
import com.yandex.mobile.ads.impl.h7_2
import com.yandex.mobile.ads.impl.if2
import com.yandex.mobile.ads.impl.ky
import com.yandex.mobile.ads.impl.lc
import com.yandex.mobile.ads.impl.nc
import com.yandex.mobile.ads.impl.nm1
import com.yandex.mobile.ads.impl.oh
import concurrent.FutureTasks
import core.OnlineState
import eventsink.EventSink
import events.Event
import java.util.Date
import java.util.concurrent.CountDownLatch
import listeners.ListenerRegistry
import network.NetworkStatus
import network.RemoteStore
import network.StatusCallback
import observers.StateObserver
import remote.WatchStream
import runtime.TransportImpl
import runtime.TransportRuntime
import snapshot.StateSnapshot
import status.StatusMonitor
import support.BackoffTimer
import support.Logger
import token.TokenFetcher
import tracking.StateTracker
import transport.Priority
import util.GetGalleryImagesState

/**
 * Several runnables merged into one class; [kind] selects the body run by [run].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * Kinds 0 to 28 each have a branch, and any other value sends the argument to an EventSink.
     */
    override fun run() {
        when (kind) {
            // The latch is counted down after the try block, so a thread waiting on it is released
            // whether the upload ran, threw, or was skipped.
            0 -> {
                target as CharacterRepositoryImpl
                try {
                    val transport = target.transport
                    val priority = Priority.HIGHEST
                    if (transport is TransportImpl) {
                        val transportContext = transport.transportContext.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(transportContext, 1)
                    } else {
                        val tag = "TRuntime.ForcedSender"
                        // Priority 5 is Log.WARN, so the warning is formatted and written only
                        // when that tag logs at warn level.
                        if (Log.isLoggable(tag, 5)) {
                            val message = String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                            Log.w(tag, message)
                        }
                    }
                } catch (
                    _:
                    Exception,
                ) {
                }
                (argument as CountDownLatch).countDown()
            }

            1 -> (target as WatchStream).listener.onMessage(argument as k_2)
            2 -> {
                val status = argument as StatusMonitor.Status
                (target as StatusCallback).onStatus(status)
            }
            3 -> {
                target as RemoteStore
                val reachability = argument as NetworkStatus
                // The state matches only for REACHABLE with ONLINE or UNREACHABLE with OFFLINE;
                // for example, REACHABLE while the tracker is OFFLINE counts as a mismatch.
                val stateMatches = if (reachability == NetworkStatus.REACHABLE && target.onlineStateTracker.state == OnlineState.ONLINE) true
                else (reachability == NetworkStatus.UNREACHABLE && target.onlineStateTracker.state == OnlineState.OFFLINE)

                // Streams restart only when the state disagrees and the network may be used;
                // UNREACHABLE while ONLINE with canUseNetwork true restarts them.
                if (!stateMatches && target.canUseNetwork) {
                    Logger.debug("RemoteStore", "Restarting streams for network reachability change.")
                    target.restartNetwork()
                }
            }

            4 -> {
                target as BackoffTimer
                // The attempt time is stored before the task runs, so it marks the start and is
                // kept even if the task throws.
                target.lastAttemptTime = Date().time
                (argument as GetGalleryImagesState).run()
            }

            5 -> {
                target as Runnable
                argument as G_2
                // The finally block makes the call on the G_2 argument run whether target returns
                // or throws, and an exception from target still propagates.
                try {
                    target.run()
                } finally {
                    argument.a()
                }
            }

            // This branch and those through kind 23 only cast and forward both values to a static
            // method, so the cast is their sole local check.
            6 -> a7_2.c(target as Context, argument as String)
            7 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2, argument as MotionEvent)
            8 -> l2_2.k(target as AppLovinPostbackListener, argument as String)
            9 -> l2_2.n(
                target as AppLovinNativeAdEventListener,
                argument as AppLovinNativeAd,
            )

            10 -> MaxAdViewImpl.c(target as MaxAdViewImpl, (argument as s2_2))
            11 -> MaxFullscreenAdImpl.b_2.b(target as MaxFullscreenAdImpl.b_2, argument as MaxAd)
            12 -> p0_2.a(target as p0_2, (argument as Activity))
            13 -> r1_2.d(
                target as com.applovin.impl.adview.g_2,
                (argument as Runnable),
            )

            14 -> s3_2.b(target as s3_2, (argument as WebView))
            15 -> com.applovin.impl.sdk.k_2.n(
                target as com.applovin.impl.sdk.k_2,
                argument as AppLovinSdkInitializationConfiguration,
            )

            16 -> com.vungle.ads.internal.util.a_2.b(target as Context, argument as com.vungle.ads.internal.util.a_2)
            17 -> bk.b(target as bk, argument as h7_2)
            18 -> g61.e(target as g61, argument as h61)
            19 -> gn.e(target as gn, argument as h7_2)
            20 -> if2.a_2.d(target as if2.a_2, argument as ky)
            21 -> nc.b(target as nc, argument as lc)
            22 -> nm1.e(target as nm1, argument as f4_2)
            23 -> oh.a_2.a(target as oh.a_2, argument as Exception)
            24 -> {
                val registry = target as ListenerRegistry
                val snapshot = argument as StateSnapshot
                // Holding registry.lock while notifying keeps code that takes the same lock from
                // changing the listeners during the loop; a listener that blocks keeps the lock
                // held.
                synchronized(registry.lock) {
                    registry.listeners.forEach { listener ->
                        listener.onSnapshot(snapshot, false)
                    }
                }
            }

            25 -> {
                val task = argument as TaskCompletionSource<Any?>
                target as FirebaseMessaging
                // The task gets the target call's return value or the Exception it throws, so
                // anything waiting on the task is released either way.
                try {
                    task.setResult(target.a())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }

            26 -> {
                val task = argument as TaskCompletionSource<Any?>
                target as TokenFetcher
                // The task completes with the fetched value or with the fetch exception.
                try {
                    task.setResult(target.fetch())
                } catch (e: Exception) {
                    task.setException(e)
                }
            }

            27 -> {
                target as List<StateObserver>
                argument as StateTracker
                // Observers are notified in list order, and each reads the tracker's current state
                // when its turn comes.
                target.forEach { observer ->
                    observer.onStateChanged(argument.currentState)
                }
            }

            28 -> {
                target as Runnable
                argument as FutureTasks.Wrapper
                val completer = argument.owner
                // The completer is set to null once target finishes, or is given the exception if
                // target throws.
                try {
                    target.run()
                    completer.set(null)
                } catch (e: Exception) {
                    completer.setException(e)
                }
            }

            else -> {
                // Any kind not matched above sends the Event, so an unexpected kind fails here if
                // the argument is not an Event.
                val event = argument as Event
                (target as EventSink).send(event)
            }
        }
    }
}
