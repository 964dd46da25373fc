/*
 * Argument-free navigation route with one shared instance. Its serializer is produced lazily by
 * the initializer that SwitchProvider(7) supplies.
 */
package com.zoho.modules.settings.senderEmailPreference.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import app.defaults.SwitchProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class SenderEmailEditRoute {

    @NotNull
    public static final SenderEmailEditRoute INSTANCE = new SenderEmailEditRoute();
    /**
     * In PUBLICATION mode the initializer may run more than once under contention, but only one
     * result is kept.
     */
    public static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (kotlin.jvm.functions.Function0) new SwitchProvider(7));

    @NotNull
    public final KSerializer<SenderEmailEditRoute> serializer() {
        // The cast returns whatever the initializer produced, and it is the same object on every
        // call.
        return (KSerializer) serializerLazy.getValue();
    }
}
