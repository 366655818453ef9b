package app.topics

import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Future-based access to the topics API.
 */
abstract class TopicsManagerFactory {

    companion object {

        /**
         * Returns a [TopicsFuturesImpl] depending on the AdServices extension version,
         * or null if the topics API is not available.
         */
        @JvmStatic
        fun createTopicsImpl(context: Context): TopicsFuturesImpl? {
            // Below SDK R the extension version counts as 0, so no implementation is returned.
            val extVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                TopicsVersionProvider.extensionVersion()
            } else {
                0
            }
            return when {
                // Version 5 or higher uses the Ext5 implementation, exactly 4 uses Ext4, and
                // anything lower yields null.
                extVersion >= 5 -> {
                    val manager = context.getSystemService(TopicsManager::class.java)
                    Api33Ext5JavaImpl(manager)
                }

                extVersion == 4 -> {
                    val manager = context.getSystemService(TopicsManager::class.java)
                    Api33Ext4JavaImpl(manager)
                }
                else -> null
            }?.let {
                // Only a non-null implementation is wrapped; otherwise the factory returns null.
                TopicsFuturesImpl(it)
            }
        }
    }

    /**
     * Each getTopics call starts a new async coroutine on Dispatchers.Main in a scope created for
     * that call.
     */
    class TopicsFuturesImpl(val impl: TopicsImpl) : TopicsManagerFactory() {
        /**
         * Gets topics from the topics manager.
         *
         * @param request topics request params
         * @return future with the topics response
         */
        fun getTopics(request: TopicsRequest): ListenableFuture<TopicsResponse> =
            CoroutineScope(Dispatchers.Main).async {
                impl.getTopics(request)
            }.asListenableFuture()
    }
}
