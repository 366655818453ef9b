/*
 * Blocks the activity with a dialog the user cannot cancel while the device lacks a usable
 * connection, and lets the user retry until both hasConnection and pingWebsite pass. The dialog
 * opens from three places: doPing runs a one-off background check, doWhenConnected defers an
 * action until the connection returns, and the network callback opens it on onLost and closes it
 * on onAvailable. All paths share one inflated binding, one AlertDialog and the isShowing flag.
 * Each show() resets the retry count and rewires the buttons and the dismiss listener. Any dismiss
 * clears isShowing and runs the latest onConnected action.
 */
package com.garrobex.aidate.presentation.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import android.view.View
import app.dialog.registerUntilDestroyed
import com.garrobex.aidate.R
import com.garrobex.aidate.data.remoteconfig.RemoteConfigManager
import com.garrobex.aidate.databinding.DialogConnectionBinding
import com.garrobex.aidate.presentation.utils.pingWebsite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConnectionDialog(private val activity: Activity) {

    private val connectivityManager =
        activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Inflated once per instance; every show() reuses these views and sets their listeners again.
     */
    private val binding = DialogConnectionBinding.inflate(activity.layoutInflater)

    /**
     * Built once. With cancel and outside-touch cancel turned off, the back key and taps outside
     * do not close it, so it is closed from code.
     */
    private val dialog: AlertDialog = run {
        val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
        builder.setView(binding.root)
        builder.create().apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    /**
     * True from show() until the dismiss listener runs; show(), onAvailable and onLost read it to
     * decide whether to act.
     */
    private var isShowing: Boolean = false
    /**
     * Counts retry taps since the last show().
     */
    private var retries = 0

    /**
     * Only reports whether an active network says it is connected, not whether the internet
     * answers, so callers pair it with pingWebsite.
     */
    private fun hasConnection(): Boolean {
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    private fun show(onConnected: () -> Unit = {}) {
        // When the dialog is already up, the new action runs at once instead of on dismiss, and
        // the existing listener keeps its earlier action.
        if (isShowing) {
            Log.d("tag_connection", "show: failed")
            onConnected()
            return
        }

        Log.d("tag_connection", "show: success")

        isShowing = true
        retries = 0

        // Puts the views back in their first state: retry visible, spinner and close button
        // hidden.
        binding.apply {
            btnRetry.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            btnCloseApp.visibility = View.GONE

            btnCloseApp.setOnClickListener {
                activity.finish()
            }

            btnRetry.setOnClickListener {
                retries++

                btnRetry.visibility = View.GONE
                progressBar.visibility = View.VISIBLE

                // The checks run on IO; every view change goes back through runOnUiThread.
                CoroutineScope(Dispatchers.IO).launch {
                    val startTimestamp = System.currentTimeMillis()

                    val connected = hasConnection() && pingWebsite()

                    val elapsedTimeMs = System.currentTimeMillis() - startTimestamp

                    // Once the activity is closing, no view or dialog updates are made.
                    if (activity.isFinishing) {
                        return@launch
                    }

                    if (connected) {
                        // The dismiss listener runs onConnected.
                        activity.runOnUiThread {
                            dialog.dismiss()
                        }
                        return@launch
                    }

                    // Keep the progress visible for at least 300 ms
                    if (elapsedTimeMs < 300L) {
                        // For example, a check that took 120 ms waits a further 300 ms, about 420
                        // ms in total; a check of 300 ms or more returns straight away.
                        delay(300L)
                    }

                    activity.runOnUiThread {
                        btnRetry.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        // With MAX_RETRIES at 5, the close button appears after the fifth failed
                        // tap and stays for later failures, since retries resets only in show().
                        btnCloseApp.visibility = if (retries >= MAX_RETRIES) View.VISIBLE else View.GONE
                    }
                }
            }

            // Each show() replaces this listener, so it holds the latest onConnected. Any dismiss,
            // including the ones from a passed retry and from onAvailable, runs it.
            dialog.setOnDismissListener {
                Log.d("tag_connection", "dismiss")
                isShowing = false
                onConnected()
            }
        }

        // isShowing is already true at this point, so a finishing or destroyed activity gets no
        // dialog, but the flag stays set.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog.show()
    }

    /**
     * The background check started by doPing, kept so overlapping calls can be rejected.
     */
    private var jobPinging: Job? = null

    fun doPing() {
        Log.i("tag_connection", "doPing()")
        // Only one check runs at a time; a call made while the previous job is still active
        // returns without starting another.
        if (jobPinging?.isActive == true) {
            Log.i("tag_connection", "ping dont do (already active job)")
            return
        }
        jobPinging = CoroutineScope(Dispatchers.IO).launch {
            Log.i("tag_connection", "ping start.")
            // The remote flag can turn the whole check off.
            if (!RemoteConfigManager.showConnectionDialog()) {
                Log.i("tag_connection", "ping dont show from remote")
                return@launch
            }
            // The cheap state check comes first; the ping runs only when a network reports
            // connected.
            if (!hasConnection()) {
                if (activity.isFinishing) return@launch
                activity.runOnUiThread {
                    show()
                }
                Log.i("tag_connection", "ping no connection, show dialog")
                return@launch
            }
            if (!pingWebsite()) {
                if (activity.isFinishing) return@launch
                activity.runOnUiThread {
                    show()
                }

                Log.i("tag_connection", "ping failed, show dialog")
                return@launch
            }
            Log.i("tag_connection", "ping success")
        }
    }

    /**
     * Runs the action at once when the remote flag turns the dialog off or a network reports
     * connected; no ping is done here. Otherwise it shows the dialog, and the action runs from the
     * dismiss listener.
     */
    fun doWhenConnected(action: () -> Unit) {
        if (!RemoteConfigManager.showConnectionDialog()) {
            action.invoke()
            return
        }
        if (hasConnection()) {
            action.invoke()
        } else {
            show(onConnected = action)
        }
    }

    /**
     * Hands the callback to registerUntilDestroyed with the activity; unlike doPing and
     * doWhenConnected, this path does not check the remote flag.
     */
    fun registerNetworkCallback() {
        val callback = object : ConnectivityManager.NetworkCallback() {

            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                Log.i("tag_connection", "onAvailable")
                // Dismissing here fires the dismiss listener, which runs the pending onConnected
                // action.
                if (isShowing) {
                    dialog.dismiss()
                }
            }

            override fun onLosing(network: Network, maxMsToLive: Int) {
                super.onLosing(network, maxMsToLive)
                Log.i("tag_connection", "onLosing")
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                // Opens the dialog only when it is not already up and the activity is not
                // finishing.
                if (!isShowing && !activity.isFinishing) {

                    activity.runOnUiThread {
                        show()
                    }

                    Log.i("tag_connection", "ping no connection, show dialog")
                }
                Log.i("tag_connection", "onLost")
            }

            override fun onUnavailable() {
                super.onUnavailable()
                Log.i("tag_connection", "onUnavailable")
            }

        }
        connectivityManager.registerUntilDestroyed(activity, callback)
    }


    companion object {
        /**
         * Number of failed retries before the close-app button is shown.
         */
        private const val MAX_RETRIES = 5
    }

}
