package app.defaults

import com.finance.attachments.ui.AttachmentCompositionLocals
import com.finance.attachments.ui.AttachmentLimitPolicy
import com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailEditRoute
import kotlin.jvm.functions.Function0
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

/**
 * Kinds 1, 2, 4, 8, 9 and the fallback were library-internal suppliers (Stripe Link image loader, Coil's
 * fetcher service loader, Stripe Terminal refund and protobuf adapters, Stripe redaction), reached only
 * through those libraries' obfuscated members; nothing in the app builds this class with them, so they
 * are dropped and other kinds fail.
 *
 * Lets one class serve as several no-argument suppliers, with the result chosen by the kind fixed
 * at construction.
 */
class SwitchProvider(val kind: Int) : Function0<Any?> {
    /**
     * Kinds 0, 5 and 6 yield Unit. Any kind not listed, including negatives, falls through to the
     * else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> Unit
        3 -> {
            AttachmentCompositionLocals.LocalAttachmentState
            AttachmentLimitPolicy
        }
        5 -> Unit
        6 -> Unit
        // Serializer of the sender-email route object: no fields, always the single instance.
        7 -> objectSerializer(
            "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceHomeScreen",
            SenderEmailEditRoute.INSTANCE,
        )
        else -> error("SwitchProvider has no body for kind $kind")
    }
}

/** A serializer for a single-instance object: written as an empty structure, read back as [instance]. */
private fun <T : Any> objectSerializer(serialName: String, instance: T): KSerializer<T> = object : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        if (!decodeSequentially()) {
            val index = decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
        }
        instance
    }
}
