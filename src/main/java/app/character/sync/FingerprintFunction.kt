/*
 * Receives the fingerprint from a fingerprint request and stores it. It then either downloads the
 * user document under that key, re-uploading it through saveUser and inserting it locally, or
 * uploads the first locally stored user. Every path calls onDone once, including a missing
 * document, a Firestore failure and a cancellation.
 */
package app.character.sync

import app.character.mapper.UserMapper
import app.chat.model.CharacterFilter
import app.common.UnitCallback

import android.util.Log

/**
 * Receives a freshly obtained fingerprint and stores it.
 * With [action] 0 the local user is pushed to Firestore, otherwise the
 * remote user document is fetched.
 */
class FingerprintFunction(
    private val helper: RestoreDataHelper,
    private val onDone: UnitCallback,
    private val action: Int,
) : Function1<String, Unit> {

    override fun invoke(fingerprint: String) {
        if(action != 0) {
            Log.d("tag_firestore_exception", fingerprint)
            // The fingerprint is stored before the read, so it stays saved even if the read fails
            // or finds nothing.
            helper.preferences.setFingerprint(fingerprint)
            Log.d("tag_firestore_exception", "fetchData")

            helper.firestore.collection("users").document(fingerprint).get()
                .addOnSuccessListener { snapshot ->
                    val user = snapshot.toObject(CharacterFilter::class.java)
                    if(user == null) {
                        onDone.invoke()
                        return@addOnSuccessListener
                    }
                    // The downloaded user is written back to Firestore before the local insert.
                    // saveUser skips that upload while the stored fingerprint is still
                    // initial_fingerprint.
                    helper.saveUser(user)
                    helper.userDao.insertUser(user)
                    onDone.invoke()
                }
                .addOnFailureListener { exception ->
                    Log.e("tag_firestore_exception", exception.toString())
                    onDone.invoke()
                }.addOnCanceledListener {
                    onDone.invoke()
                }
        } else {
            helper.preferences.setFingerprint(fingerprint)

            // Only the first local user is uploaded; a null or empty list sends nothing, but
            // onDone still runs.
            val user =
                helper.userDao.getAll()?.firstOrNull()
            if (user != null) {
                helper.saveUser(UserMapper.toUser(user))
            }
            onDone.invoke()
        }
    }
}
