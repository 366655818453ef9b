/*
 * Holds one process-wide SharedDelegate, null until some code assigns it.
 */
package app.holder

object SharedHolder {

    var delegate: SharedDelegate? = null
}
