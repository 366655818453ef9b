/*
 * Runs one deferred job chosen by caseId, casting target and argument to that case's types, so a
 * wrong pairing fails with ClassCastException when run is called. Case 0 drives a repeating view
 * animation from a background thread. Cases 1 and 2 update the query-listener and target
 * bookkeeping of a Firestore client. Case 3 resets a gRPC channel through the provider's async
 * queue. The remaining cases hand the pair to a single method on an ad SDK or framework class.
 * Nothing is returned; each case acts only through side effects on the objects it receives.
 */
package app.common

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.T_2

import checks.Assert

import collection.ImmutableSortedSet

import com.applovin.impl.h2_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.r1_2
import com.applovin.impl.s3_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.y7_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdDisplayListener
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinSdk
import com.vungle.ads.K_2
import com.vungle.ads.`K_2$b`
import com.vungle.ads.i0_2
import com.yandex.mobile.ads.impl.cn
import com.yandex.mobile.ads.impl.e12
import com.yandex.mobile.ads.impl.f4_2
import com.yandex.mobile.ads.impl.fn
import com.yandex.mobile.ads.impl.g01
import com.yandex.mobile.ads.impl.h7_2
import com.yandex.mobile.ads.impl.hm0
import com.yandex.mobile.ads.impl.i51
import com.yandex.mobile.ads.impl.if2
import com.yandex.mobile.ads.impl.im1
import com.yandex.mobile.ads.impl.ip1
import com.yandex.mobile.ads.impl.jm1
import com.yandex.mobile.ads.impl.km1
import com.yandex.mobile.ads.impl.np0
import com.yandex.mobile.ads.impl.sf
import com.yandex.mobile.ads.impl.xs

import dispatch.TaskRunnable

import firestore.EventManager
import firestore.FirestoreClient
import firestore.QueryListener
import firestore.QueryView

import local.DocumentReference
import local.LocalStore
import local.LocalViewChanges
import local.TargetData

import logging.Logger

import remote.GrpcCallProvider

import rpc.Channels

/**
 * Runs one of several deferred actions, selected by [caseId], on [target] with [argument].
 */
class ActionRunner(
    val caseId: Int,
    val target: Any,
    val argument: Any
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val timer = target as AnimationTimer
                val activity = argument as Activity
                try {
                    // This blocks the calling thread, so the case must not run on the main thread.
                    // With initialDelay 1000 and repeatDelay 500, the animation starts about 1 s
                    // after launch and again every 0.5 s.
                    Thread.sleep(timer.initialDelay)
                    // The loop stops only when the activity is finishing or the thread is
                    // interrupted. Each pass hands the animation start to the UI thread, because
                    // views must be touched there.
                    while (!activity.isFinishing) {
                        activity.runOnUiThread(UiActionRunner(timer, 0))
                        Thread.sleep(timer.repeatDelay)
                    }
                } catch (e: InterruptedException) {
                    // interruption ends the animation loop
                }
            }

            1 -> {
                val eventManager = (target as FirestoreClient).eventManager
                val listener = argument as QueryListener
                val queries = eventManager.queries
                val query = listener.query
                // An unknown query gives null, and the removal then changes nothing.
                val queryInfo = queries[query] as EventManager.QueryListenersInfo?
                var action = EventManager.ListenerRemovalAction.NO_ACTION_REQUIRED
                // The action stays NO_ACTION_REQUIRED unless one of the branches below replaces
                // it.
                if (queryInfo != null) {
                    val listeners = queryInfo.listeners
                    listeners.remove(listener)
                    if (!listeners.isEmpty()) {
                        // watch disconnection is only needed when no remaining listener uses the remote store
                        if (listeners.none { (it as QueryListener).listensToRemoteStore() } &&
                            listener.listensToRemoteStore()
                        ) {
                            // Example: with listeners A (remote) and B (cache only), removing A
                            // leaves only B, which does not listen remotely, so only the watch
                            // needs disconnecting.
                            action = EventManager.ListenerRemovalAction.REQUIRE_WATCH_DISCONNECTION_ONLY
                        }
                    } else {
                        // When the last listener is gone, the local listen ends, and the watch is
                        // also dropped if that listener used the remote store.
                        action = if (listener.listensToRemoteStore())
                            EventManager.ListenerRemovalAction.TERMINATE_LOCAL_LISTEN_AND_REQUIRE_WATCH_DISCONNECTION
                        else
                            EventManager.ListenerRemovalAction.TERMINATE_LOCAL_LISTEN_ONLY
                    }
                    val syncEngine = eventManager.syncEngine
                    // The branches switch on the enum's ordinal, so they depend on its declaration
                    // order. Ordinals 0 and 1 drop the query and stop listening, passing true or
                    // false. Ordinal 2 keeps the query in the local map. Any other ordinal does
                    // nothing.
                    when (action.ordinal) {
                        0 -> {
                            queries.remove(query)
                            syncEngine.stopListeningToQuery(query, true)
                        }

                        1 -> {
                            queries.remove(query)
                            syncEngine.stopListeningToQuery(query, false)
                        }

                        2 -> {
                            syncEngine.assertCallback("stopListeningToRemoteStore")
                            // Precondition: the sync engine must still hold a view for this query,
                            // otherwise hardAssert fails.
                            val queryView = syncEngine.queryViewsByQuery[query] as QueryView?
                            Assert.hardAssert(queryView != null, "Trying to stop listening to a query not found")
                            val targetId = queryView!!.targetId
                            val targetQueries = syncEngine.queriesByTarget[targetId] as MutableList<Any?>
                            targetQueries.remove(query)
                            // A target shared by several queries keeps its remote listen until the
                            // last of those queries is removed.
                            if (targetQueries.isEmpty()) {
                                syncEngine.remoteStore.stopListening(targetId)
                            }
                        }

                        else -> {}
                    }
                }
            }

            2 -> {
                val localStore = target as LocalStore
                // Each view change updates the local document references and, when it did not come
                // from cache, the target's stored data.
                for (viewChanges in argument as ArrayList<LocalViewChanges>) {
                    val targetId = viewChanges.targetId
                    val added = viewChanges.added
                    val references = localStore.localViewReferences
                    for (key in added) {
                        val reference = DocumentReference(key, targetId)
                        // The sets are immutable, so insert returns a new set that must be stored
                        // back. Both indexes, by key and by target, receive the same reference.
                        references.referencesByKey =
                            (references.referencesByKey as ImmutableSortedSet<DocumentReference>).insert(reference)
                        references.referencesByTarget =
                            (references.referencesByTarget as ImmutableSortedSet<DocumentReference>).insert(reference)
                    }
                    val removed = viewChanges.removed
                    // The reference delegate is told about every removed key before those keys are
                    // dropped from the local sets.
                    for (key in removed) {
                        localStore.persistence.referenceDelegate().removeReference(key)
                    }
                    for (key in removed) {
                        val reference = DocumentReference(key, targetId)
                        references.referencesByKey =
                            (references.referencesByKey as ImmutableSortedSet<DocumentReference>).remove(reference)
                        references.referencesByTarget =
                            (references.referencesByTarget as ImmutableSortedSet<DocumentReference>).remove(reference)
                    }
                    if (!viewChanges.fromCache) {
                        val targetDataByTarget = localStore.targetDataByTarget
                        val oldTargetData = targetDataByTarget.get(targetId)
                        // A non-cached change for a target missing from targetDataByTarget fails
                        // this hardAssert instead of creating new data.
                        Assert.hardAssert(
                            oldTargetData != null,
                            "Can't set limbo-free snapshot version for unknown target: %s",
                            targetId
                        )
                        // The old fields are read one by one so that a new TargetData can be built
                        // with every value unchanged except the limbo-free version.
                        val snapshotVersion = oldTargetData!!.snapshotVersion
                        val sequenceNumber = oldTargetData.sequenceNumber
                        val purpose = oldTargetData.purpose
                        val queryTarget = oldTargetData.target
                        val dataTargetId = oldTargetData.targetId
                        val resumeToken = oldTargetData.resumeToken
                        val expectedCount = oldTargetData.expectedCount
                        // the current snapshot version also becomes the last limbo-free one
                        val updatedTargetData = TargetData(
                            queryTarget,
                            dataTargetId,
                            sequenceNumber,
                            purpose,
                            snapshotVersion,
                            snapshotVersion,
                            resumeToken,
                            expectedCount
                        )
                        targetDataByTarget.put(targetId, updatedTargetData)
                        // The in-memory map is always replaced, but the target cache is written
                        // only when shouldPersistTargetData returns true for the old and new data.
                        if (LocalStore.shouldPersistTargetData(oldTargetData, updatedTargetData, null)) {
                            localStore.targetCache.updateTargetData(updatedTargetData)
                        }
                    }
                }
            }

            3 -> {
                val callProvider = target as GrpcCallProvider
                // Cancelling and nulling the timer before the reset means a later check of
                // connectivityAttemptTimer sees no pending attempt.
                Logger.debug("GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.")
                if (callProvider.connectivityAttemptTimer != null) {
                    Logger.debug("GrpcCallProvider", "Clearing the connectivityAttemptTimer")
                    callProvider.connectivityAttemptTimer?.cancel()
                    callProvider.connectivityAttemptTimer = null
                }
                val channel = argument as Channels.ManagedChannel
                // The reset runs later on the provider's async queue rather than on this thread.
                // enqueueAndForget returns no result to this runnable.
                val resetTask = TaskRunnable(2, callProvider, channel)
                callProvider.asyncQueue.enqueueAndForget(resetTask)
            }

            4 -> {
                val controller: T_2 = target as androidx.fragment.app.e_2
                val operation = argument as T_2.c_2
                controller.a(operation)
            }

            5 -> {
                val dispatchQueue = target as androidx.lifecycle.g_2
                val runnable = argument as Runnable
                // When the queue is full, offer returns false and the exception is thrown before
                // a() is called, so the runnable is neither queued nor passed on.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatchQueue.a()
            }

            // From here on, each case casts the pair and passes both to one static method of the
            // class named in the call. The case id alone picks the method, so ids must match what
            // the poster intended.
            6 -> com.applovin.impl.adview.a_2.p(target as com.applovin.impl.adview.a_2, argument as AppLovinAd)

            7 -> h2_2.c(target as h2_2, argument as com.applovin.impl.sdk.ad.b_2)

            8 -> l2_2.u(target as AppLovinNativeAdLoadListener, argument as AppLovinError)

            9 -> l2_2.D(target as AppLovinAdDisplayListener, argument as String)

            10 -> MaxFullscreenAdImpl.f(target as MaxFullscreenAdImpl, argument as String)

            11 -> r1_2.k(target as r1_2, argument as String)

            12 -> s3_2.f(target as s3_2, argument as String)

            13 -> AppLovinAdServiceImpl.e(
                target as AppLovinAdLoadListener,
                argument as com.applovin.impl.sdk.ad.b_2
            )

            14 -> com.applovin.impl.sdk.k_2.m(
                target as com.applovin.impl.sdk.k_2,
                argument as AppLovinSdk.SdkInitializationListener
            )

            15 -> com.applovin.impl.sdk.r_2.e(target as com.applovin.impl.sdk.r_2, argument as List<Nothing>)

            16 -> ImageViewUtils.b(target as ImageView, argument as Bitmap)

            17 -> {
                // The argument is cast before the target here, so a wrong argument type is the
                // first failure reported.
                val webView = argument as WebView
                y7_2.c(target as y7_2, webView)
            }

            18 -> `K_2$b`.c(target as K_2, argument as i0_2)

            19 -> com.vungle.ads.internal.ui.d_2.b(target as com.vungle.ads.internal.ui.d_2, argument as WebView)

            20 -> cn.e(target as cn, argument as h7_2)

            21 -> e12.b(target as e12, argument as SurfaceTexture)

            22 -> fn.e(target as fn, argument as h7_2)

            23 -> g01.d(target as g01, argument as ip1)

            24 -> hm0.b(target as hm0, argument as xs)

            25 -> i51.b(target as i51, argument as f4_2)

            // This case expects an Exception as its argument; any other object fails at the cast.
            26 -> if2.a_2.b(target as if2.a_2, argument as Exception)

            27 -> im1.c(target as im1, argument as sf)

            28 -> jm1.b(target as jm1, argument as f4_2)

            else -> km1.b(target as km1, argument as np0)
        }
    }
}
