/*
 * Links a field to the column it depends on, under the parameter name held in param_name.
 */
package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

@Immutable
data class DependentColumn(
    @SerializedName("dependent_on") val dependentOn: String? = null,
    @SerializedName("param_name") val paramName: String? = null,
)
