/*
 * Adds up the tax amounts of a collection of TaxData into one BigDecimal kept at two decimal
 * places.
 */
package app.tax2;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData;
import com.zoho.invoice.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class TaxTotals {
    @NotNull
    public static BigDecimal sumTaxAmounts(@Nullable Collection collection) {
        Iterable iterable = collection;
        // A null collection is treated as empty, and the result is then BigDecimal.ZERO at scale
        // 0, not 0.00.
        if (collection == null) {
            iterable = CollectionsKt.emptyList();
        }
        // The first pass maps each entry to its amount, sized to the collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) iterable, 10));
        Iterator it = ((Iterable) iterable).iterator();
        while (it.hasNext()) {
            DecimalFormat decimalFormat = StringUtils.decimalFormat;
            BigDecimal taxAmount = ((TaxData) it.next()).getTaxAmount();
            // A missing tax amount counts as zero instead of failing the sum.
            if (taxAmount == null) {
                taxAmount = BigDecimal.ZERO;
            }
            arrayList.add(taxAmount);
        }
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Rounding to two places HALF_UP happens after every addition, not once at the end:
            // 0.005 + 0.005 becomes 0.01, then 0.015, then 0.02, while rounding the exact total
            // 0.010 would give 0.01.
            bigDecimal = bigDecimal.add((BigDecimal) it2.next()).setScale(2, RoundingMode.HALF_UP);
        }
        return bigDecimal;
    }
}
