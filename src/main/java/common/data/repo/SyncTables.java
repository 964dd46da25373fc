/*
 * Two fixed lists of table names, built once when the class loads: the seven item-related tables,
 * and those seven followed by four customer and tax tables.
 */
package common.data.repo;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class SyncTables {
    @NotNull
    public static final List<String> allTableNames;

    @NotNull
    public static final List<String> itemTableNames;

    static {
        List<String> listOf = CollectionsKt.listOf(new String[]{
                "items",
                "deleted_items",
                "serial_numbers_available",
                "serial_numbers_transacted_out",
                "deleted_serial_numbers",
                "batches",
                "deleted_batches"
        });
        itemTableNames = listOf;
        // plus returns a new eleven-entry list with the item tables first and leaves
        // itemTableNames unchanged.
        allTableNames = CollectionsKt.plus((Collection) listOf, (Iterable) CollectionsKt.listOf(new String[]{
                "customers",
                "deleted_customers",
                "taxes",
                "deleted_taxes"
        }));
    }
}
