/*
 * State carrying the total experience at which a level was newly reached.
 */
package gallery

data class NewLevel(val exp: Int): ExpressionState
