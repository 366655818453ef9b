package app.auth.types

import com.zipoapps.premiumhelper.d_2

/**
 * Both functions only forward to the premiumhelper library and keep no state.
 */
fun hasPremium() : Boolean {
    return d_2.a_2.a().i.i()
}

fun logEvent(Event: String){
    d_2.a_2.a().k.s(Event)
}
