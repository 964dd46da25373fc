/*
 * Maps a selector fixed at construction to one of six value-producing calls, so that one Function0
 * class can serve several call sites.
 */
package androidx.window.embedding;

import com.stripe.core.device.DefaultBuildValuesFactory;
import com.stripe.proto.model.rest.PaymentIntent$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.SetupAttempt;

import kotlin.jvm.functions.Function0;

import defaults.DefaultValue;

/** Shared supplier body; {@code selector} picks which value is returned. */
public final class ComponentSupplier implements Function0 {
    public final int selector;

    public ComponentSupplier(int selector) {
        this.selector = selector;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The branch is chosen again on every invoke. Because the selector never changes, repeated
        // calls on one instance run the same case each time.
        switch (this.selector) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.k();
            case 1:
                return SetupAttempt.a();
            case 2:
                return OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1.b();
            case 3:
                return DefaultBuildValuesFactory.h();
            case 4:
                return DefaultValue.VALUE;
            // Selectors 5 and up, and any negative value, all share this branch.
            default:
                return PaymentIntent$Companion$ADAPTER$1.a();
        }
    }
}
