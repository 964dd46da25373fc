package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer of a Kotlin `object` (a navigation route such as CurrencyListRoute): it writes an
 * empty structure and always reads back the one instance. [metadata] holds the class annotations
 * that the descriptor carries.
 */
class SerialDescriptorHolder<T : Any>(
    private val serialName: String,
    private val objectInstance: T,
    classAnnotations: Array<Annotation>,
) : KSerializer<T> {

    var metadata: List<Annotation> = classAnnotations.asList()

    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(serialName, StructureKind.OBJECT) {
            annotations = metadata
        }
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T {
        val composite = decoder.beginStructure(descriptor)
        if (!composite.decodeSequentially()) {
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw SerializationException("Unexpected index $index in $serialName")
            }
        }
        composite.endStructure(descriptor)
        return objectInstance
    }
}
