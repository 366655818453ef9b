/*
 * Holds two roles in one class, chosen by which constructor is used. Built with a view group, it
 * is a view binding that listens for value changes and sends a state update to a host when the
 * layout's state id differs. Built with no arguments, it keeps deques of ready, running-async and
 * running-sync calls and moves ready calls into a lazily created thread pool. The limits are 64
 * running calls and 5 per host. The untyped fields are cast to whatever type each role needs.
 */
package app.render

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import core.Host
import java.io.InterruptedIOException
import java.util.ArrayDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import model.RequestParams
import okhttp3.internal.connection.RealCall
import okhttp3.internal.connection.RealCall.AsyncCall
import okhttp3.internal.okHttpName
import okhttp3.internal.threadFactory
import state.StateFactory
import variables.Updater
import widgets.StateLayout

class Dispatcher(
    group: ViewGroup?,
    val readyAsyncCalls: Any,
    val runningAsyncCalls: Any,
    val runningSyncCalls: Any,
    val kind: Int
) : Updater.Listener, ViewBinding {

    /**
     * Starts as the passed group, which setUpdater, onValueChanged and getRoot cast to view types;
     * promoteAndExecute creates a thread pool here only while it is null.
     */
    var executorService: Any? = group

    /**
     * No view, empty ready, running-async and running-sync deques, and kind 4.
     */
    constructor() : this(
        null,
        ArrayDeque<AsyncCall>(), ArrayDeque<AsyncCall>(), ArrayDeque<RealCall>(),
        4
    )

    override fun setUpdater(updater: Updater.Binding) {
        (executorService as StateLayout).variableUpdater = updater
    }

    override fun onValueChanged(value: Any?) {
        val s = value as String?
        if (s != null) {
            // A null stateId makes the let yield null, and null == false is false, so nothing is
            // submitted; only a non-null id unequal to s triggers an update.
            if ((executorService as StateLayout).stateId?.let { it == s } == false) {
                val params = runningAsyncCalls as RequestParams
                // The id falls back from customId to id to an empty string.
                var id = params.customId
                if (id == null) id = params.id
                if (id == null) id = ""
                val stateUpdate = (readyAsyncCalls as StateFactory).create(id, s)
                (runningSyncCalls as Host).dispatcher.submit(stateUpdate, true)
            }
        }
    }

    override fun getRoot(): View {
        // Kinds 1 and 2 give a ConstraintLayout root; any other kind gives a LinearLayout.
        return when (kind) {
            1, 2 -> (executorService as ConstraintLayout)
            else -> (executorService as LinearLayout)
        }
    }

    fun removeInFlight(deque: ArrayDeque<Any>, call: Any) {
        synchronized(this) {
            // A call missing from the deque is treated as a broken invariant and throws.
            if (!deque.remove(call)) {
                throw AssertionError("Call wasn't in-flight!")
            }
        }
        // Runs outside the lock, since the freed slot may let queued calls start.
        promoteAndExecute()
    }

    fun finished(call: AsyncCall) {
        // Frees the per-host slot before removal so the following promotion can reuse it.
        call.callsPerHost.decrementAndGet()
        removeInFlight(runningAsyncCalls as ArrayDeque<Any>, call)
    }

    fun promoteAndExecute() {
        var isRunning: Boolean
        val executableCalls = mutableListOf<AsyncCall>()
        synchronized(this) {
            val i = (readyAsyncCalls as ArrayDeque<AsyncCall>).iterator()
            while (i.hasNext()) {
                val asyncCall = i.next()

                // Reaching 64 running calls stops all promotion, while a host already at 5 only
                // skips that call. A later call for another host can still start.
                if ((runningAsyncCalls as ArrayDeque<AsyncCall>).size >= 64) break // Max capacity.
                if (asyncCall.callsPerHost.get() >= 5) continue // Host max capacity.

                i.remove()
                // Count and running deque are updated under the same lock, so a concurrent
                // promotion cannot overshoot either limit.
                asyncCall.callsPerHost.incrementAndGet()
                executableCalls.add(asyncCall)
                (runningAsyncCalls as ArrayDeque<AsyncCall>).add(asyncCall)
            }
            synchronized(this) {
                val asyncCount = (runningAsyncCalls as ArrayDeque<*>).size
                val syncCount = (runningSyncCalls as ArrayDeque<*>).size
            }
        }

        for (i in 0..<executableCalls.size) {
            val asyncCall = executableCalls[i]
            // The pool is built at most once, under the lock: no core threads, no upper bound,
            // 60-second idle timeout. The SynchronousQueue hands each task straight to a thread.
            val executor = synchronized(this) {
                if (executorService == null) {
                    val queue = SynchronousQueue<Runnable>()
                    val name =
                        okHttpName + " Dispatcher"
                    executorService = ThreadPoolExecutor(
                        0, Int.MAX_VALUE, 60, TimeUnit.SECONDS,
                        queue,
                        threadFactory(
                            name,
                            false
                        )
                    )
                }
                executorService as ThreadPoolExecutor
            }

            val call = asyncCall.call
            val dispatcher = call.client.dispatcher
            isRunning = false
            // If the pool rejects the call, it fails with an InterruptedIOException caused by the
            // rejection. The finally block then releases its slot through the client's dispatcher.
            try {
                try {
                    executor.execute(asyncCall)
                    isRunning = true
                } catch (e: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    call.noMoreExchanges(ioException)
                    asyncCall.responseCallback.onFailure(call, ioException)
                }
            } finally {
                if (!isRunning) {
                    call.client.dispatcher.finished(asyncCall)
                }
            }
        }
    }
}
