/*
 * Expression state holding exp; toString gives, e.g., Normal(exp=5).
 */
package gallery

data class NormalState(val exp: Int) : ExpressionState {
    override fun toString(): String = "Normal(exp=$exp)"
}
