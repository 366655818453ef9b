/*
 * Packs many unrelated deferred tasks into one Runnable type. The integer kind picks a branch, and
 * each branch casts the untyped target and argument to the types it expects, so a mismatched pair
 * fails with a ClassCastException only when run() executes. The branches show a toast, close a
 * stream after a server close, replace a managed channel, finish a scheduled job, do fragment
 * transition bookkeeping, forward to SDK helpers, run a runnable on a prepared thread, and
 * complete a future from a callable. Any kind above 24 stores false in a FlagStore under the
 * argument string.
 */
package app.repository

import android.app.job.JobParameters
import android.graphics.Bitmap
import android.net.Uri
import android.os.StrictMode
import android.util.Log
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast

import com.applovin.impl.b8_2
import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t5_2
import com.applovin.impl.v1_2
import com.applovin.impl.y7_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.Tasks
import io.appmetrica.analytics.impl.G0_2
import io.appmetrica.analytics.plugins.PluginErrorDetails

import channel.ChannelWrapper
import checks.Assertions
import listeners.Event
import listeners.EventListener
import reporting.ParamsReporter
import settings.FlagStore
import status.CallStatus
import stream.BaseStream
import stream.ChannelProvider
import stream.ChannelProviderTask
import stream.StreamState
import threading.FutureCompleter
import threading.PriorityThreadFactory
import util.Logger
import util.TaskExecutors

import java.util.HashMap
import java.util.concurrent.Callable

// Runs one of several deferred actions, chosen by kind, on the given target and argument.
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Holds no state of its own, so running the same instance again repeats the casts and all side
     * effects.
     */
    override fun run() {
        when (kind) {
            // The repository supplies only the context. Duration 0 is Toast.LENGTH_SHORT.
            0 -> {
                val repository = target as FileUtilsRepositoryImpl
                val message = argument as String
                Toast.makeText(repository.context, message, 0).show()
            }

            1 -> {
                val callback = target as BaseStream.CloseCallback
                val _status = argument as CallStatus
                // An OK status counts as an expected close and is logged only at debug level. Any
                // other status is logged as a warning with the status text.
                if (_status.isOk()) {
                    // The identity hash, printed in hex, tags the log line so that messages from
                    // separate stream instances can be told apart.
                    Logger.debug(
                        callback.outer.javaClass.simpleName,
                        "(%x) Stream closed.",
                        System.identityHashCode(callback.outer)
                    )
                } else {
                    Logger.warn(
                        callback.outer.javaClass.simpleName,
                        "(%x) Stream closed with status: %s.",
                        System.identityHashCode(callback.outer),
                        _status
                    )
                }
                // Precondition: the stream must already be started. It is then closed with
                // StreamState.Error whatever the status was.
                Assertions.hardAssert(callback.outer.isStarted(), "Can't handle server close on non-started stream!")
                callback.outer.close(StreamState.Error, _status)
            }

            2 -> {
                val provider = target as ChannelProvider
                val managedChannel = argument as ChannelWrapper.Managed

                // The old channel is shut down before its replacement is requested.
                managedChannel.shutdownNow()
                // Tasks.call runs the new ChannelProviderTask on the background executor, not on
                // the calling thread, and channelTask now refers to that pending task.
                provider.channelTask = Tasks.call(TaskExecutors.background, ChannelProviderTask(provider, 0))
                return
            }

            3 -> {
                ParamsReporter.report(target as ParamsReporter, argument as HashMap<*, *>)
            }

            4 -> {
                JobInfoSchedulerService.b
                val service = target as JobInfoSchedulerService
                val jobParameters = argument as JobParameters
                // Passing false to jobFinished tells JobScheduler that this job does not need to
                // be rescheduled.
                service.jobFinished(jobParameters, false)
            }

            5 -> {
                val operation = target as androidx.fragment.app.T_2.c_2
                val effect = argument as androidx.fragment.app.e_2.g_2

                // The check means the message string is built only when verbose logging for the
                // FragmentManager tag is enabled.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
                operation.c(effect)
            }

            6 -> {
                val controller = target as androidx.fragment.app.T_2
                val operation = argument as androidx.fragment.app.T_2.b_2

                // Removes the operation from both of the controller's collections, so neither one
                // keeps holding it.
                controller.b.remove(operation)
                controller.c.remove(operation)
            }

            7 -> {
                // Kinds 7 to 21 only cast target and argument and pass both to a static helper,
                // with no logic of their own here.
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2, argument as WebView)
            }

            8 -> {
                b8_2.d(target as WebView, argument as String)
            }

            9 -> {
                h2_2.d(target as h2_2, argument as AppLovinAd)
            }

            10 -> {
                l2_2.o(target as AppLovinBidTokenCollectionListener, argument as String)
            }

            11 -> {
                MaxFullscreenAdImpl.h(target as MaxFullscreenAdImpl, argument as String)
            }

            12 -> {
                r1_2.i(target as com.applovin.impl.adview.g_2, argument as Runnable)
            }

            13 -> {
                com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2, argument as String)
            }

            14 -> {
                // Unlike the other forwarding kinds, this call passes the argument first and the
                // target second.
                ImageViewUtils.d(argument as Uri, target as ImageView)
            }

            15 -> {
                t5_2.i(target as t5_2, argument as MaxErrorImpl)
            }

            16 -> {
                v1_2.F(target as v1_2, argument as String)
            }

            17 -> {
                y7_2.e(target as y7_2, argument as String)
            }

            18 -> {
                com.vungle.ads.`t_2$a`.b(target as com.vungle.ads.t_2, argument as com.vungle.ads.i0_2)
            }

            19 -> {
                com.vungle.ads.`K_2$c`.a(target as ImageView, argument as Bitmap)
            }

            20 -> {
                com.vungle.ads.internal.`b_2$a`.e(target as com.vungle.ads.internal.b_2, argument as com.vungle.ads.i0_2)
            }

            21 -> {
                G0_2.a(target as G0_2, argument as PluginErrorDetails)
            }

            // Kind 22 expects a map entry whose key is the listener. The entry's value is ignored.
            22 -> {
                ((target as Map.Entry<*, *>).key as EventListener).onEvent(argument as Event)
            }

            23 -> {
                val factory = target as PriorityThreadFactory
                // Process.setThreadPriority and StrictMode.setThreadPolicy both act on the current
                // thread, and both settings stay in place after the wrapped runnable returns.
                android.os.Process.setThreadPriority(factory.priority)
                // A null threadPolicy leaves the thread's current StrictMode policy unchanged.
                factory.threadPolicy?.let(StrictMode::setThreadPolicy)
                (argument as Runnable).run()
            }

            24 -> {
                val callable = target as Callable<*>
                val future = (argument as FutureCompleter).future
                // Any Exception from call() completes the future exceptionally instead of escaping
                // run(). Errors are not caught and still propagate.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            else -> {
                (target as FlagStore).put(argument as String, false)
            }
        }
    }
}
