package app.defaults;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import coil3.disk.a_2;
import coil3.disk.e_2;

import com.stripe.android.ui.core.elements.events.CardNumberCompletedEventReporterKt;
import com.stripe.proto.terminal.clientlogger.pub.api.HealthMetricResult$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.FormsConfigPb$JackRabbit$Companion$ADAPTER$1;
import com.stripe.stripeterminal.external.models.ReauthorizationStatus;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 whose invoke() result is chosen by kind, fixed once at construction.
 */
public final class DefaultValueSupplier implements Function0 {

    // Selects which value invoke() returns.
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // kind 0 returns Unit.INSTANCE, Kotlin's single no-result value.
                return Unit.INSTANCE;
            case 1:
                return SearchBarDefaults.i();
            case 2:
                return TopAppBarDefaults.a();
            case 3:
                return SafeActivityEmbeddingComponentProvider.j();
            case 4:
                return (a_2) e_2.a.getValue();
            case 5:
                return ReauthorizationStatus.b();
            case 6:
                return FormsConfigPb$JackRabbit$Companion$ADAPTER$1.a();
            case 7:
                // A new Pair of two empty strings is built on every call, so results of separate
                // calls are separate instances.
                return new Pair("", "");
            case 8:
                return CardNumberCompletedEventReporterKt.a();
            // Any kind outside 0 to 8, negative included, lands here.
            default:
                return HealthMetricResult$Companion$ADAPTER$1.a();
        }
    }
}
