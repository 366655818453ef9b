/*
 * Drives the splash screen's loading loop. Each time the activity resumes, the loop polls every
 * splashDelayMillis until loadingAttempts reaches 100. After six seconds from startTime it
 * dispatches one callback. After eight seconds it runs another, but only when the repository has
 * no characters. It dispatches a third once the remote config fetch status equals -1. hasNavigated
 * lets only the first of the two dispatching branches fire. If neither fires and the splash flag
 * is still set, readyState is posted true.
 */
package app.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.dispatch.ActionInvoker
import app.dispatch.ProviderInvoker
import app.handlers.InvokeDispatcher
import com.garrobex.aidate.presentation.SplashActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SplashActivity.startLoading(startTime: Long) {
    val invoker = this.splashViewModel
    // The block reruns on every resume, and loadingAttempts and the flags are activity properties that
    // carry over between runs.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        this@startLoading.shouldRunSplash = invoker.characterRepository.hasNoCharacters()

        // Attempts rise by 2 per poll, so from 0 a cycle makes 50 delays before breaking at 100;
        // on later resumes the value is already 100, so only the readyState check runs.
        if (loadingAttempts < 100) {
            loadingAttempts += 2
            delay(splashDelayMillis)

            while (true) {
                val elapsed = System.currentTimeMillis() - startTime

                if (elapsed > 6000L) {
                    if (!hasNavigated) {
                        invoker.viewModelScope.launch {
                            invoker.dispatchCallback(ProviderInvoker(this@startLoading, 5))
                        }
                        hasNavigated = true
                    }
                }

                if (elapsed > 8000L) {
                    if (!isLaunched) {
                        val shouldRun = shouldRunSplash
                        // shouldRunSplash is cleared after the run, so this branch acts once even
                        // though the loop keeps polling past eight seconds.
                        if (shouldRun == true) {
                            invoker.runCallback(
                                ActionInvoker(
                                    this@startLoading,
                                    3,
                                ),
                            )
                            shouldRunSplash = false
                        }
                    }
                }

                val metadata = FirebaseRemoteConfig.getInstance().info
                if (metadata.lastFetchStatus == -1) {
                    if (!hasNavigated) {
                        invoker.viewModelScope.launch {
                            invoker.dispatchCallback(InvokeDispatcher(this@startLoading, 2))
                        }
                        hasNavigated = true
                    }
                }

                if (!(loadingAttempts < 100)) {
                    break
                }

                loadingAttempts += 2
                delay(splashDelayMillis)
            }
        }

        if (!hasNavigated && shouldRunSplash) {
            readyState.postValue(true)
        }
    }
}
