/*
 * Declares the element-by-element reading side of a structured decoder. The caller asks
 * decodeElementIndex which element comes next, reads it with the typed method for its kind,
 * passing the descriptor and that index, and calls endStructure when finished. Nested values go
 * through the serializable element methods, which also take a deserializer and a previous value.
 * The byte, short, char and inline reads take an ElementDescriptor rather than a SerialDescriptor.
 */
package encoding

import serialization.DeserializationStrategy
import descriptors.SerialDescriptor
import generated.ElementDescriptor
import modules.SerializersModule

public interface CompositeDecoder {

    public val serializersModule: SerializersModule

    public fun decodeElementIndex(
        descriptor: SerialDescriptor,
    ): Int

    public fun decodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Boolean

    public fun decodeByteElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Byte

    public fun decodeShortElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Short

    public fun decodeIntElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Int

    public fun decodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Long

    public fun decodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Float

    public fun decodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): Double

    public fun decodeCharElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Char

    public fun decodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
    ): String

    public fun decodeInlineElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Decoder

    /**
     * Unlike decodeSerializableElement, the result may be null, because the deserializer itself is
     * typed to produce T?.
     */
    public fun <T : Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T?>,
        previousValue: T?,
    ): T?

    public fun <T> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: DeserializationStrategy<T>,
        previousValue: T?,
    ): T

    public fun endStructure(
        descriptor: SerialDescriptor,
    )
}
