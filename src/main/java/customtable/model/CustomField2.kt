package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName

/**
 * A custom module field as the creation and details screens read it. layoutKey is the key the
 * module layout names the field by; fieldId is used when it is absent.
 */
@Immutable
data class CustomField2(
    @SerializedName("api_name") val apiName: String? = null,
    @SerializedName("field_id") val fieldId: String? = null,
    @SerializedName("customfield_id") val customFieldId: String? = null,
    @SerializedName("layout_key") val layoutKey: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("display_label") val displayLabel: String? = null,
    @SerializedName("lookup_module_name") val lookupModuleName: String? = null,
    @SerializedName("external_module_name") val externalModuleName: String? = null,
    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("default_value") val defaultValue: String? = null,
    @SerializedName("is_calc_disabled") val isCalcDisabled: Boolean? = null,
    @SerializedName("dependency_details") val dependencyDetails: DependencyDetails? = null,
    @SerializedName("dependency") val dependency: FieldDependency? = null,
    @SerializedName("values") val options: List<DropdownOption>? = null,
    @SerializedName("sort_order") val sortOrder: Int? = null,
    @SerializedName("is_sort_ascending") val isSortAscending: Boolean? = null,
    @SerializedName("table_lines") val linesRef: List<CustomTableFieldDetails>? = null,
    @SerializedName("options") val optionsRef: List<FieldOptionDetailRecord>? = null,
)

/** The fields that depend on a field's value, each named by its apiName. */
@Immutable
data class FieldDependency(
    @SerializedName("dependents") val dependents: List<Dependent>? = null,
) {
    @Immutable
    data class Dependent(
        @SerializedName("api_name") val apiName: String? = null,
    )
}
