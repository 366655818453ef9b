package app.ui.password

/** A view holder whose click runs one action (FragmentActionClickListener kind 6). */
interface ActionHolder {
    fun performAction()
}
