/*
 * Orders rows of objects by the column whose index a lazy value supplies, comparing that column's
 * cells as text.
 */
package item.data.repo;

import java.util.Comparator;

import kotlin.Lazy;
import kotlin.comparisons.ComparisonsKt;

public final class IndexComparator<T> implements Comparator {
    public final Lazy indexProvider;

    public IndexComparator(Lazy lazy) {
        this.indexProvider = lazy;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        Object[] row = (Object[]) obj;
        Lazy indexProvider = this.indexProvider;
        // The lazy index is computed on the first compare and reused by later ones.
        Object first = row[((Number) indexProvider.getValue()).intValue()];
        // A cell that is not a String becomes null, and compareValues puts null before any string,
        // so such rows sort first.
        String firstText = first instanceof String ? (String) first : null;
        Object second = ((Object[]) obj2)[((Number) indexProvider.getValue()).intValue()];
        return ComparisonsKt.compareValues(firstText, second instanceof String ? (String) second : null);
    }
}
