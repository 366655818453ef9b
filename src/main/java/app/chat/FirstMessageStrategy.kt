/*
 * Wraps a no-argument onShowFirstMessage function; data-class equality compares that function
 * reference.
 */
package app.chat

data class FirstMessageStrategy(val onShowFirstMessage: () -> Unit) {
}
