/*
 * Formats one number as two hex digits.
 */
package app.deviceid

object HexByteFormatter : (Any) -> String {
    override fun invoke(byte: Any): String {
        // Input must be a Number; its low byte is printed, so 255 becomes ff.
        return String.format("%02x", (byte as Number).toByte())
    }
}
