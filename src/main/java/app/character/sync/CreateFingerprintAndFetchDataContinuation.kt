/*
 * Reconciles the stored fingerprint with the user record during a restore, choosing a path from
 * whether local users exist and whether the fingerprint still holds the initial_fingerprint value.
 * Each path calls onDone exactly once, either here or inside FingerprintFunction.
 */
package app.character.sync

import app.chat.model.CharacterFilter
import app.common.UnitCallback
import app.network.HttpClientHolder

import android.util.Log

/**
 * Makes sure a fingerprint exists: a new one is requested when none is stored
 * or no local user exists, otherwise the remote user document is fetched.
 */
fun createFingerprintAndFetchData(helper: RestoreDataHelper, onDone: UnitCallback) {
    val users = helper.userDao.getAll()
    if (!users.isNullOrEmpty()) {
        val preferences = helper.preferences
        if (preferences.getFingerprint() == "initial_fingerprint") {
            // Action 0 makes the callback store the new fingerprint and upload the existing local
            // user instead of downloading a remote one.
            helper.dispatcher.fetchFingerprint(HttpClientHolder.Mode.RESTORE, FingerprintFunction(helper, onDone, 0))
        } else {
            helper.firestore.collection("users").document(preferences.getFingerprint()).get()
                .addOnSuccessListener { snapshot ->
                    val user = snapshot.toObject(CharacterFilter::class.java)
                    // A missing document still completes the flow through onDone, so the caller is
                    // not left waiting.
                    if(user == null) {
                        onDone.invoke()
                        return@addOnSuccessListener
                    }
                    helper.userDao.insertUser(user)
                    onDone.invoke()
                }
                .addOnFailureListener { exception ->
                    Log.e("tag_firestore_exception", exception.toString())
                    onDone.invoke()
                }.addOnCanceledListener {
                    onDone.invoke()
                }
        }
    } else {
        // With no local user, action 1 makes the callback download the remote document for the new
        // fingerprint and insert it locally.
        helper.dispatcher.fetchFingerprint(HttpClientHolder.Mode.RESTORE, FingerprintFunction(helper, onDone, 1))
    }
}
