/*
 * Declares the single-value writing side. Primitives, strings and enum indices are written
 * directly. beginStructure and beginCollection, which also takes the element count, return a
 * CompositeEncoder for structured values. The one default method settles how a nullable value is
 * written.
 */
package encoding

import serialization.SerializationStrategy
import descriptors.SerialDescriptor
import modules.SerializersModule

public interface Encoder {

    public val serializersModule: SerializersModule

    public fun encodeBoolean(
        value: Boolean,
    )

    public fun encodeByte(
        value: Byte,
    )

    public fun encodeShort(
        value: Short,
    )

    public fun encodeChar(
        value: Char,
    )

    public fun encodeInt(
        value: Int,
    )

    public fun encodeLong(
        value: Long,
    )

    public fun encodeFloat(
        value: Float,
    )

    public fun encodeDouble(
        value: Double,
    )

    public fun encodeString(
        value: String,
    )

    public fun encodeEnum(
        enumDescriptor: SerialDescriptor,
        index: Int,
    )

    public fun encodeInline(
        inlineDescriptor: SerialDescriptor,
    ): Encoder

    public fun encodeNotNullMark()
    public fun encodeNull()

    public fun <T> encodeSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T,
    )

    public fun beginStructure(
        descriptor: SerialDescriptor,
    ): CompositeEncoder

    public fun beginCollection(
        descriptor: SerialDescriptor,
        collectionSize: Int,
    ): CompositeEncoder

    /**
     * The suppression covers the cast below, which holds because that branch's serializer already
     * accepts null.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <
            T> encodeNullableSerializableValue(
        serializer: SerializationStrategy<T>,
        value: T?,
    ) {
        // A serializer whose descriptor is nullable handles null itself
        if (serializer.descriptor.isNullable) { encodeSerializableValue(serializer as SerializationStrategy<T?>, value) }
        else {
            // Otherwise null is written as a lone encodeNull, and a present value is prefixed with
            // encodeNotNullMark, so the two cases stay distinguishable; a null String writes only
            // the null mark.
            when (value) {
                null -> {
                    encodeNull()
                }
                else -> {
                    encodeNotNullMark()
                    encodeSerializableValue(serializer, value)
                }
            }
        }
    }
}
