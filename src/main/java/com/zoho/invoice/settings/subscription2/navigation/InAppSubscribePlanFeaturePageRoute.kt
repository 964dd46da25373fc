package com.zoho.invoice.settings.subscription2.navigation

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

/**
 * The plan features page's route, with no arguments. Its serial name is the route string the home
 * page navigates to ("in_app_subscribe_features_page"), so that navigation finds this destination.
 */
object InAppSubscribePlanFeaturePageRoute {

    private val serializer = object : KSerializer<InAppSubscribePlanFeaturePageRoute> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("in_app_subscribe_features_page")

        override fun serialize(encoder: Encoder, value: InAppSubscribePlanFeaturePageRoute) {
            encoder.beginStructure(descriptor).endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): InAppSubscribePlanFeaturePageRoute = decoder.decodeStructure(descriptor) {
            if (!decodeSequentially()) {
                val index = decodeElementIndex(descriptor)
                if (index != CompositeDecoder.DECODE_DONE) throw SerializationException("Unexpected index $index")
            }
            InAppSubscribePlanFeaturePageRoute
        }
    }

    /** Found by reflection as a serializable object's serializer (no serialization plugin runs here). */
    fun serializer(): KSerializer<InAppSubscribePlanFeaturePageRoute> = serializer
}
