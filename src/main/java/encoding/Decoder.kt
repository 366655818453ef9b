/*
 * Declares the single-value reading side. Primitives and strings are read directly, and enums come
 * back as an index into the enum descriptor. decodeNotNullMark pairs with the encoder's null and
 * not-null marks, and beginStructure returns a CompositeDecoder for a structure's elements.
 */
package encoding

import serialization.DeserializationStrategy
import descriptors.SerialDescriptor
import modules.SerializersModule

public interface Decoder {

    public val serializersModule: SerializersModule

    public fun decodeNotNullMark(): Boolean

    public fun decodeBoolean(): Boolean

    public fun decodeByte(): Byte

    public fun decodeShort(): Short

    public fun decodeInt(): Int

    public fun decodeLong(): Long

    public fun decodeFloat(): Float

    public fun decodeDouble(): Double

    public fun decodeChar(): Char

    public fun decodeString(): String

    public fun decodeEnum(
        enumDescriptor: SerialDescriptor,
    ): Int

    public fun decodeInline(
        inlineDescriptor: SerialDescriptor,
    ): Decoder

    public fun beginStructure(
        descriptor: SerialDescriptor,
    ): CompositeDecoder

    public fun <T> decodeSerializableValue(
        deserializer: DeserializationStrategy<T>,
    ): T
}
