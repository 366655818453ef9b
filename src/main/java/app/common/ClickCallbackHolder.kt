package app.common

/** Holds the two click actions that the merged click listeners run (primary and secondary). */
interface ClickCallbackHolder {
    val primaryCallback: () -> Unit
    val secondaryCallback: () -> Unit
}
