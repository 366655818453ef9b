/*
 * A single class backs several unrelated interfaces: a view binding root, a window insets
 * listener, a stack trace trimmer, providers and a property delegate, as well as billing event
 * logging. Its two untyped fields, payload and delegate, hold a different type for each role, and
 * each method casts them to the type it needs, so an instance works only in the role its fields
 * were filled for. The Context constructor prepares the logging role: payload holds the zzgu value
 * that every record starts from, and delegate holds the transport that receives each built record.
 */
package app.billing.logging

import A7.ComponentImpl
import F8.ValueSource
import OnChangeCallback
import R3.Encoding
import R3.Transformer
import R9.FallbackTrimmer
import S3.BackendDestination
import U3.TransportRuntime
import V3.ContextFactory
import V3.ContextRegistry
import W3.Factory
import W3.InstanceHolder
import Z0.ContainerView
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.p_2
import com.android.billingclient.api.r_2
import com.google.android.gms.internal.play_billing.zzay
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzga
import com.google.android.gms.internal.play_billing.zzge
import com.google.android.gms.internal.play_billing.zzgt
import com.google.android.gms.internal.play_billing.zzgu
import com.google.android.gms.internal.play_billing.zzhe
import e8.DependencyImpl
import s8.Dependency
import u8.Component
import w8.Provider
import kotlin.reflect.KProperty

class BillingLogger(
    var payload: Any?,
    var delegate: Any?,
) : StackTraceTrimmer, ViewBinding, Factory, OnApplyWindowInsetsListener, p_2, Provider {
    constructor() : this(null, null)

    constructor(context: Context, payload: zzgu) : this(null, null) {
        val transport = r_2()
        try {
            TransportRuntime.initialize(context)
            transport.b = TransportRuntime.getInstance()
                .newFactory(BackendDestination.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", Encoding("proto"), Transformer<zzhe, ByteArray>(zzay::zzc))
        } catch (e: Throwable) {
            // Logging stays disabled when the transport cannot be created.
            transport.a = true
        }
        // The r_2 is stored whether setup succeeded or not, so the logging methods always find one
        // in delegate.
        delegate = transport
        this.payload = payload
    }

    override fun dependency(): Dependency {
        return delegate as DependencyImpl
    }

    override fun getRoot(): View {
        return payload as ConstraintLayout
    }

    /**
     * The view handles the insets first. If it consumes them, children get nothing. Otherwise
     * payload must be a Rect that is reused as scratch space, and delegate must be a
     * ContainerView.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val applied = ViewCompat.onApplyWindowInsets(view, insets)
        if (applied.isConsumed) {
            return applied
        }
        val left = applied.systemWindowInsetLeft
        val rect = payload as Rect
        rect.left = left
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val container: ViewGroup = delegate as ContainerView
        val childCount = container.childCount
        // Keep only the insets that every child leaves unconsumed.
        for (i in 0 until childCount) {
            // Every child receives the same applied insets, not what the previous child left. For
            // example, children that return left insets of 24 and 0 leave rect.left at 0.
            val childInsets = ViewCompat.dispatchApplyWindowInsets(container.getChildAt(i), applied)
            rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        // With a top inset of 48 and children that return 48 and 0, the result reports a top of 0.
        // With no children, the values stay as applied.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun component(): Component {
        return payload as ComponentImpl
    }

    /**
     * Arrays of up to 1024 elements are returned as the same instance. Longer ones need payload to
     * be an Array of StackTraceTrimmer and delegate to be a FallbackTrimmer.
     */
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        @Suppress("UNCHECKED_CAST")
        val trimmers = payload as Array<StackTraceTrimmer>
        var trimmed = elements
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        // Fall back when the stack is still too deep.
        return if (trimmed.size > 1024) (delegate as FallbackTrimmer).trim(trimmed) else trimmed
    }

    /**
     * A new ContextRegistry is built on every call from the Context in payload and the factory
     * fetched from delegate, so nothing is cached here.
     */
    override fun get(): Any {
        val context = (payload as InstanceHolder).instance as Context
        val factory = (delegate as ValueSource).get()
        return ContextRegistry(context, factory as ContextFactory)
    }

    fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return delegate
    }

    /**
     * The comparison uses equals, so assigning an equal value fires no callback, and the callback
     * in payload fires once per real change.
     */
    fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (delegate != value) {
            delegate = value
            (payload as OnChangeCallback).invoke()
        }
    }

    /**
     * A null event is dropped with nothing sent. Any failure while building or sending is logged
     * and caught, so it never reaches the caller.
     */
    fun logEvent(event: zzga?) {
        if (event == null) return
        try {
            val clientInfo = zzhe.zzy()
            // Each record starts from the current payload, so a change made by logEventWithValue
            // appears in this record and every later one.
            clientInfo.zzn(payload as zzgu)
            clientInfo.zzl(event)
            (delegate as r_2).a(clientInfo.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }

    /**
     * payload is replaced by a rebuilt copy that carries value, so the value stays for all later
     * logEvent and logResponseCode calls, and it is stored even when event is null and nothing is
     * sent.
     */
    fun logEventWithValue(
        event: zzga?,
        value: Int,
    ) {
        try {
            val builder = (payload as zzgu).zzi() as zzgt
            builder.zzl(value)
            payload = builder.zzf() as zzgu
            logEvent(event)
        } catch (error: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", error)
        }
    }

    /**
     * This follows the same flow as logEvent, but zzm sets the response code where logEvent calls
     * zzl, and a null code is dropped.
     */
    fun logResponseCode(responseCode: zzge?) {
        if (responseCode == null) return
        try {
            val clientInfo = zzhe.zzy()
            clientInfo.zzn(payload as zzgu)
            clientInfo.zzm(responseCode)
            (delegate as r_2).a(clientInfo.zzf() as zzhe)
        } catch (e: Throwable) {
            zzb.zzl("BillingLogger", "Unable to log.", e)
        }
    }
}
