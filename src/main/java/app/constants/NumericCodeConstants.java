/*
 * Groups numeric error codes and the page size choices. errorCodeList is not in ascending order,
 * so membership must be checked by scanning, not Arrays.binarySearch; pageSizeOptions holds the
 * boxed Integers 3, 5, 10 and 15 in ascending order.
 */
package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class NumericCodeConstants {
    @NotNull
    public static final int[] primaryErrorCodes = {1010, 1014, 1017};
    @NotNull
    public static final int[] secondaryErrorCodes = {1009, 1016};
    @NotNull
    public static final int[] errorCodeList = {11004, 11005, 11029, 11001, 11016, 11027, 11028, 11017, 11021, 11022, 11026, 11025};
    @NotNull
    public static final List<Integer> pageSizeOptions = CollectionsKt.listOf(3, 5, 10, 15);
}
