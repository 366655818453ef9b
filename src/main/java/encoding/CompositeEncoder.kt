/*
 * Declares the writing side of a structured encoder, mirroring the decoder. Each element is
 * written with the typed method for its kind, given the descriptor and element index. Nested
 * values go through a serialization strategy, and endStructure closes the structure.
 * shouldEncodeElementDefault lets the caller ask, per element, whether a default value should be
 * encoded.
 */
package encoding

import serialization.SerializationStrategy
import descriptors.SerialDescriptor
import generated.ElementDescriptor

public interface CompositeEncoder {

    public fun encodeBooleanElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Boolean,
    )

    public fun encodeByteElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Byte,
    )

    public fun encodeShortElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Short,
    )

    public fun encodeCharElement(
        descriptor: ElementDescriptor,
        index: Int,
        value: Char,
    )

    /**
     * Unlike the other typed writers, this one takes index and value before the descriptor, so
     * callers must pass arguments in that order.
     */
    public fun encodeIntElement(
        index: Int,
        value: Int,
        descriptor: SerialDescriptor,
    )

    public fun encodeLongElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Long,
    )

    public fun encodeFloatElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Float,
    )

    public fun encodeDoubleElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: Double,
    )

    public fun encodeStringElement(
        descriptor: SerialDescriptor,
        index: Int,
        value: String,
    )

    public fun encodeInlineElement(
        descriptor: ElementDescriptor,
        index: Int,
    ): Encoder

    public fun <T : Any?> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T,
    )

    /**
     * The value may be null while the serializer itself handles only non-null T.
     */
    public fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?,
    )

    public fun shouldEncodeElementDefault(
        descriptor: SerialDescriptor,
        index: Int,
    ): Boolean

    public fun endStructure(
        descriptor: SerialDescriptor,
    )
}
