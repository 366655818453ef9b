package lambdas

import androidx.fragment.app.Fragment

/** A deferred action of [fragment], selected by [kind]; app/dispatch/ActionInvoker kind 14 builds it. */
class FragmentAction(val fragment: Fragment, val kind: Int)
