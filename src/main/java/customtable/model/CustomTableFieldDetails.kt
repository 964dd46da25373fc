/*
 * Describes one column of a custom table as Gson reads it from JSON, with each property bound to
 * its snake_case key by SerializedName. Every property is nullable with a null default, so a
 * missing key leaves null. Choices, dependencies and autocomplete settings sit in nested objects,
 * and getValueString turns the untyped JSON value into text.
 */
package customtable.model

import androidx.compose.runtime.Immutable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Tells Compose that instances never change, so it can skip recomposition when a new instance
 * equals the old one.
 */
@Immutable
data class CustomTableFieldDetails(
    @SerializedName("api_name") val apiName: String? = null,
    @SerializedName("customfield_id") val customFieldId: String? = null,
    @SerializedName("field_id") val fieldId: String? = null,
    @SerializedName("data_type") val dataType: String? = null,
    @SerializedName("default_value") val defaultValue: String? = null,
    @SerializedName("is_mandatory") val isMandatory: Boolean? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: JsonElement? = null,

    @SerializedName("values") val values: List<DropdownOption>? = null,
    @SerializedName("show_in_all_pdf") val showInAllPdf: Boolean? = null,

    @SerializedName("max_length") val maxLength: Int? = null,

    @SerializedName("autocomplete_url") val autocompleteUrl: String? = null,
    @SerializedName("lookup_field") val lookupField: String? = null,
    @SerializedName("related_entity") val relatedEntity: String? = null,
    @SerializedName("related_entity_formatted") val relatedEntityFormatted: String? = null,
    @SerializedName("external_service_field") val externalServiceField: String? = null,

    @SerializedName("formula") val formula: String? = null,
    @SerializedName("return_data_type") val returnDataType: String? = null,
    @SerializedName("formula_dependent_fields") val formulaDependentFields: List<String>? = null,

    @SerializedName("help_text") val helpText: String? = null,
    @SerializedName("dependency_details") val dependencyDetails: DependencyDetails? = null,

    @SerializedName("rendering_type") val renderingType: String? = null,
    @SerializedName("autocomplete_params") val autocompleteParams: AutocompleteParams? = null,
    @SerializedName("search_entity") val searchEntity: String? = null,
    @SerializedName("option_style") val optionStyle: String? = null,
    @SerializedName("is_color_code_supported") val isColorCodeSupported: Boolean? = null

) {
    /**
     * Returns the value as text: non-primitive JSON as its JSON form, primitives as their string,
     * and null when absent or when the primitive is a quoted empty string.
     */
    fun getValueString(): String? {
        if (value == null) return null

        // Objects and arrays come back as compact JSON; for example, an array of 1 and 2 gives
        // "[1,2]".
        if (!value.isJsonPrimitive)
            return value.toString()

        // For primitives, asString gives unquoted text, so the number 5 gives "5" and true gives
        // "true".
        val asString = value.asString
        // Only a string of exactly two double-quote characters maps to null; every other primitive
        // passes through.
        if (asString == "\"\"")
            return null
        return asString
    }
}
