/*
 * Draws the label of a menu item that toggles exchange rate feeds. When feeds are on it shows the
 * disable text, and otherwise the enable text. The label uses the theme's bodyLarge style. As a
 * composable body, it skips its work when Compose reports unchanged inputs and no forced run.
 */
package com.zoho.invoice.modules.currency.kotlin.ui;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.zoho.erp.retail.R;
import com.zoho.invoice.compose.components.StyledText;

import app.transaction.TransactionSortHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExchangeRateFeedMenuItemLambda implements Function2 {
    public final boolean feedsEnabled;

    public ExchangeRateFeedMenuItemLambda(boolean feedsEnabled) {
        this.feedsEnabled = feedsEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low two bits equal 2 when the inputs are known to be unchanged. For example, flags 2
        // give 2&3=2 and 2&1=0, so the body may skip. Flags 3 give 3&3=3, which is not 2, so it
        // runs.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing starts and ends under the same check, so start and end events always stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-728825294, intValue, -1, "com.zoho.invoice.modules.currency.kotlin.ui.ShowListScreenMoreOptionMenu.<anonymous>.<anonymous> (CurrencyListScreen.kt:527)");
            }
            int groupKey;
            int resId;
            // Each state pairs its own group key with its string resource, and both are passed to
            // stringResource together.
            if (this.feedsEnabled) {
                groupKey = -1374535991;
                resId = R.string.zb_disable_exchange_rate_feeds;
            } else {
                groupKey = -1374387222;
                resId = R.string.zb_enable_exchange_rate_feeds;
            }
            str = TransactionSortHelper.INSTANCE.stringResource(composer, groupKey, resId, composer, 0);
            StyledText.Text(str, MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).getBodyLarge(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the label emitted earlier as it is, without reading the resource
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
