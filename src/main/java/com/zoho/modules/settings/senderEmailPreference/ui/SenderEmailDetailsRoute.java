/*
 * Argument-free navigation route with a single shared instance. Its kotlinx serializer is an
 * ObjectSerializer that is built lazily and always yields INSTANCE.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import java.lang.annotation.Annotation;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class SenderEmailDetailsRoute {

    @NotNull
    public static final SenderEmailDetailsRoute INSTANCE = new SenderEmailDetailsRoute();
    /**
     * PUBLICATION mode lets racing threads each build a serializer, but only the first value
     * stored is kept and returned.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> (KSerializer) new ObjectSerializer<>("com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailDetailsRoute", INSTANCE, new Annotation[0]));

    @NotNull
    public final KSerializer<SenderEmailDetailsRoute> serializer() {
        // The first call creates the serializer, and later calls return the same stored object.
        return (KSerializer) serializerLazy.getValue();
    }
}
