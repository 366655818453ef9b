/*
 * Routes each run() call to a branch chosen by an integer kind, casting the three stored values to
 * the types that branch expects and passing them on. Kinds 0 to 9 each have a fixed branch, and
 * every other value falls through to the scheduler branch. Nothing changes between runs, so the
 * same instance can be run again with the same inputs.
 */
package app.animation

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.O_2
import com.applovin.impl.g4_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.h_2
import com.applovin.impl.q2_2
import com.applovin.impl.sdk.n_2
import com.applovin.impl.sdk.c_2
import com.applovin.impl.sdk.ad.b_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.google.android.gms.tasks.TaskCompletionSource
import dispatch.IndexedRunnable
import java.io.File
import java.util.concurrent.Executor
import scheduling.ScheduledTask
import scheduling.TaskScheduler
import service.IntentProcessingService

// Runs one of several small tasks, picked by [kind], on the three stored values
class DispatchRunnable(
    private val first  : Any?,
    private val second : Any?,
    private val third  : Any?,
    private val kind   : Int
) : Runnable
{
    override fun run() {
        when (kind) {
            // The non-null casts here and in kind 9 throw if a value is null or of another type,
            // while most other branches cast to nullable types and let null through.
            0 -> (first as ViewAnimationHost).startAnimation(second as View, third as Animation)
            1 -> O_2.j(second as View?, third as Rect?)
            2 -> g4_2.a(first as g4_2?, second as Executor?, third as g4_2.b_2?)
            3 -> l2_2.z(first as AppLovinAdRewardListener?, second as AppLovinAd?, third as Map<*, *>?)
            4 -> h_2.q(first as h_2?, second as q2_2?, third as Runnable?)
            5 -> c_2.a(first as c_2?, second as b_2?, third as c_2.b_2?)
            6 -> n_2.a(first as n_2?, second as Long?, third)
            7 -> com.vungle.ads.internal.downloader.b_2.a(
                first as com.vungle.ads.internal.downloader.b_2?,
                second as com.vungle.ads.internal.downloader.c_2?,
                third as com.vungle.ads.internal.downloader.a_2?
            )
            8 -> com.vungle.ads.internal.load.`e_2$b`.a(
                first as com.vungle.ads.internal.downloader.a_2.a_3?,
                second as com.vungle.ads.internal.downloader.c_2?,
                third as File?
            )
            9 -> {
                val intent        = second as Intent
                @Suppress("UNCHECKED_CAST")
                val taskResolver  = third as TaskCompletionSource<Void?>
                val service       = first as IntentProcessingService

                // The task source is completed in finally, so anything waiting on its task is
                // released even when handleIntent throws, and the exception still propagates out
                // of run.
                try {
                    service.handleIntent(intent)

                } finally {
                    // always unblock callers even on exception
                    taskResolver.setResult(null)
                }
            }
            else -> {
                // Any kind outside 0 to 9, negative values included, lands here. The stored
                // callback and listener are wrapped in an IndexedRunnable and handed to the
                // scheduler's delegate executor instead of being run directly.
                val executor = first as TaskScheduler
                val task     = third as ScheduledTask.Listener?
                val callback = second as Runnable?
                executor.delegate.execute(IndexedRunnable(28, callback, task))
            }
        }
    }

}
