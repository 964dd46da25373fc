package androidx.compose.runtime;

import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.LayoutCoordinates;

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutUIKt;
import com.stripe.android.uicore.elements.b0;
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity;
import com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.theme4.CoreTheme;

/**
 * Two-argument function that also carries one captured object. Each branch casts that object to
 * the type it expects.
 */
public final class e_2 implements Function2 {

    public final int a;
    public final Object b;

    public e_2(Object captured, int i) {
        this.a = i;
        this.b = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.a) {
            case 0:
                // The captured object must be a RememberManager and the first argument must unbox
                // as an int. The second argument is passed on uncast.
                return ComposerKt.a((RememberManager) this.b, ((Integer) first).intValue(), second);
            case 1:
                return PaymentMethodVerticalLayoutUIKt.e((PaymentMethodVerticalLayoutInteractor) this.b, (String) first, (LayoutCoordinates) second);
            case 2:
                NewSubscriptionActivity newSubscriptionActivity = (NewSubscriptionActivity) this.b;
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // Ensures the class is initialized.
                int i = NewSubscriptionActivity.FLAG_NONE;
                // The body runs unless the low two bits of changed equal 2. For example, changed =
                // 2 allows a skip, while 0, 1 or 3 runs the body. changed & 1 is passed as the
                // second flag.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Tracing calls are made only while a trace is in progress. Each start here
                    // has a matching end after the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1777037862, changed, -1, "com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity.initializeViews.<anonymous> (NewSubscriptionActivity.kt:38)");
                    }
                    CoreTheme.CoreComposeTheme(false, ComposableLambdaKt.rememberComposableLambda(-1287365983, true, new b0(newSubscriptionActivity, 2), composer, 54), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is not run, the composer is moved past this group so the
                    // following groups stay aligned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.b;
                Composer composer2 = (Composer) first;
                int changed2 = ((Integer) second).intValue();
                // Same skip rule as branch 2. The captured Function0 is handed to TopCloseBar
                // unchanged.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1252269999, changed2, -1, "com.zoho.invoice.ui.voiceInput.screens.VoiceInputScreen.<anonymous> (VoiceInputScreen.kt:136)");
                    }
                    VoiceInputScreenKt.TopCloseBar(function0, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
