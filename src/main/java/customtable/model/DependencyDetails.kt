/*
 * Lists the columns a field depends on; the empty_lookup_search flag defaults to false when its
 * key is missing.
 */
package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class DependencyDetails(
    @SerializedName("dependent_column_list")
    val dependentColumnList: List<DependentColumn>? = null,
    @SerializedName("empty_lookup_search")
    val isEmptyLookupSearch: Boolean = false
)
