/*
 * Declares five placement positions; their ordinals follow this order.
 */
package app.common

enum class Placement {
    TOP, BOTTOM, START, END, CENTER
}
