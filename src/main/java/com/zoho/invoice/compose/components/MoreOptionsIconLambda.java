/*
 * Draws a row of more-options dots. Each of the loop's three passes emits a Box whose modifier
 * comes from moreOptionsDot, with two paddings, a size and a colour read from resources. The more
 * flag swaps which of two padding resources feeds the first padding argument and which feeds the
 * second. Nothing is drawn when the composer skips the group.
 */
package com.zoho.invoice.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class MoreOptionsIconLambda implements Function2 {
    public final boolean $more;

    public MoreOptionsIconLambda(boolean more) {
        this.$more = more;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // The first argument is true unless the low two bits of changed equal 2. With changed 2
        // the composer may skip and skipToGroupEnd keeps the earlier dots; with 0 or 3 the loop
        // runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-407114903, changed, -1, "com.zoho.invoice.compose.components.MoreOptions.<anonymous>.<anonymous> (CustomLayouts.kt:168)");
            }
            // IntRange(0, 2) includes both ends, so the loop runs three times. nextInt is called
            // only to advance, and its value is never used.
            Iterator it = new IntRange(0, 2).iterator();
            while (it.hasNext()) {
                ((IntIterator) it).nextInt();
                // The vertical padding is resolved before the horizontal one.
                float verticalPadding = PrimitiveResources_androidKt.dimensionResource(this.$more ? com.zoho.erp.retail.R.dimen.dp1 : com.zoho.erp.retail.R.dimen.zb_dimen_0dp, composer, 0);
                // With more true, the first padding resolves zb_dimen_0dp and verticalPadding
                // resolves dp1; with more false the two resources swap. The dot size comes from
                // dp_3 and the colour from zb_black_icon, both read again on every pass.
                BoxKt.Box(MoreOptionsDotKt.moreOptionsDot(PrimitiveResources_androidKt.dimensionResource(this.$more ? com.zoho.erp.retail.R.dimen.zb_dimen_0dp : com.zoho.erp.retail.R.dimen.dp1, composer, 0), verticalPadding, PrimitiveResources_androidKt.dimensionResource(com.zoho.erp.retail.R.dimen.dp_3, composer, 0), ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zb_black_icon, composer, 0)), composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
