/*
 * Orders EmployeeData by formatted name; compareValues places a null name before any non-null one,
 * and the casts throw for other element types.
 */
package app.sort;

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class EmployeeNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((EmployeeData) first).getNameFormatted(), ((EmployeeData) second).getNameFormatted());
    }
}
