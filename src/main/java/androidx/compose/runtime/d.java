package androidx.compose.runtime;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.intl.Locale;

import com.stripe.android.model.CardBrand;
import com.stripe.android.ui.core.elements.DefaultCardNumberController;
import com.stripe.paymentcollection.DefaultPaymentCollectionHealthLogger;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.bbpos.PaymentsScope;
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Same pattern as c_2: the int fixed at construction picks which static target receives both
 * arguments.
 */
public final class d implements Function2 {

    public final int a;

    public d(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Any selector other than 0, 1 or 2 reaches the last branch. A wrong selector is therefore
        // not rejected and only fails later on the casts.
        switch (this.a) {
            case 0:
                return ComposableSingletons$RecomposerKt.a((Composer) first, ((Integer) second).intValue());
            case 1:
                return ((Locale) second).toLanguageTag();
            case 2:
                return DefaultCardNumberController.e((List) first, (CardBrand) second);
            default:
                return DefaultPaymentCollectionHealthLogger.m((PaymentsScope.Builder) first, (Counter) second);
        }
    }
}
