/*
 * Implements four two-argument callbacks behind one Function2, chosen by the type code: a coupon
 * request from the cart adapter, themed settings card content, a float state update, and a page
 * indicator label. What the two arguments mean depends on the branch. Each branch casts them
 * without checks, so the caller must pass the matching types.
 */
package cart.ui;

import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.zoho.invoice.model.items.LineItem;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.settings.common.VoiceOverInvoiceCardLambda;

import app.databinding.ItemViews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pages.PageHost;

import app.theme4.CoreTheme;

public final class CartItemLambda implements Function2 {
    public final int type;
    public final Object target;

    public CartItemLambda(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                // The first argument is ignored; the second must be the line item whose coupon is
                // requested.
                RetailCartItemAdapter.onCouponRequested((RetailCartItemAdapter) this.target, (LineItem) obj2);
                return Unit.INSTANCE;
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                // The composer may skip the body when the low two bits of changed are 2; otherwise
                // the card is emitted inside the core theme, with tracing only while a trace is
                // active.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-27948225, changed, -1, "com.zoho.invoice.modules.settings.common.SettingsFragment.setupVoiceOverInvoiceCard.<anonymous>.<anonymous> (SettingsFragment.kt:184)");
                    }
                    CoreTheme.INSTANCE.CoreComposeTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1055248924, true, new VoiceOverInvoiceCardLambda(settingsFragment), composer, 54), composer, 48, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                MutableFloatState state = (MutableFloatState) this.target;
                float value = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                state.setFloatValue(value);
                return Unit.INSTANCE;
            default:
                PageHost pageHost = (PageHost) this.target;
                int position = ((Integer) obj).intValue();
                int count = ((Integer) obj2).intValue();
                // The position is converted to one-based, padded to two digits and joined with the
                // count: position 0 of 12 gives "01/12", position 11 gives "12/12", and position
                // 99 of 120 gives "100/120" with no padding.
                String str = String.valueOf(position + 1);
                if (str.length() == 1) {
                    str = "0" + str;
                }
                String label = str + "/" + count;
                ItemViews itemViews = pageHost.binding;
                // When the binding or the indicator is null, the label is built but not shown.
                if (itemViews != null) {
                    TextView pageIndicator = itemViews.pageIndicator;
                    if (pageIndicator != null) {
                        pageIndicator.setText(label);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
