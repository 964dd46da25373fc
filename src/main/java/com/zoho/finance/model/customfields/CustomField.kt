package com.zoho.finance.model.customfields

import android.database.Cursor
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import org.json.JSONArray

/**
 * One custom field of an entity: its definition (label, data type, lookup and dependency
 * settings) and the value entered for it. A multi-select field keeps its choices in ms_value, a
 * multi-select lookup in mslValues, a table field its rows in table_values.
 */
class CustomField : Serializable {
    @SerializedName("customfield_id")
    var customfield_id: String? = null

    @SerializedName("label")
    var label: String? = null

    @SerializedName("api_name")
    var api_name: String? = null

    @SerializedName("placeholder")
    var placeholder: String? = null

    @SerializedName("index")
    var index: Int = 0

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    @SerializedName("default_value")
    var default_value: String? = null

    @SerializedName("data_type")
    var data_type: String? = null

    @SerializedName("data_type_formatted")
    var data_type_formatted: String? = null

    @SerializedName("is_active")
    var is_active: Boolean = true

    @SerializedName("status")
    var status: String? = null

    @SerializedName("is_mandatory")
    var is_mandatory: Boolean = false

    @SerializedName("is_basecurrency_amount")
    var is_basecurrency_amount: Boolean = false

    @SerializedName("show_in_all_pdf")
    var show_in_all_pdf: Boolean = false

    @SerializedName("can_show_in_pdf")
    var can_show_in_pdf: Boolean = false

    @SerializedName("can_disable")
    var can_disable: Boolean = false

    @SerializedName("can_mark_mandatory")
    var can_mark_mandatory: Boolean = false

    @SerializedName("is_custom_field")
    var isCustomField: Boolean = true

    @SerializedName("is_inherited_value")
    var isInheritedValue: Boolean = false

    @SerializedName("pii_type")
    var pii_type: String? = null

    @SerializedName("rendering_type")
    var rendering_type: String? = null

    @SerializedName("file_type")
    var file_type: String? = null

    @SerializedName("values")
    var values: ArrayList<DropDownValue>? = null

    @SerializedName("ms_value")
    var ms_value: ArrayList<String>? = null

    @SerializedName("msl_value")
    var mslValues: ArrayList<MultiSelectLookupValues>? = null

    @SerializedName("table_values")
    var table_values: ArrayList<ArrayList<CustomField>?>? = null

    @SerializedName("autocomplete_url")
    var autocomplete_url: String? = null

    @SerializedName("lookup_field")
    var lookup_field: String? = null

    @SerializedName("related_entity")
    var related_entity: String? = null

    @SerializedName("related_entity_formatted")
    var related_entity_formatted: String? = null

    @SerializedName("display_param")
    var display_param: String? = null

    @SerializedName("entity_param_id")
    var entityIDParam: String? = null

    @SerializedName("is_supported_lookup_field")
    var isSupportedLookupField: Boolean = false

    @SerializedName("lookup_autocomplete_entity_constant")
    var lookupFieldAutocompleteConstant: Int = 0

    @SerializedName("dependency_details")
    var dependencyDetails: DependencyDetails? = null

    /** A dropdown whose values come in pages: more can be fetched from autocomplete_url. */
    @SerializedName("has_more_page")
    var hasMorePage: Boolean = false

    /** The key of a dropdown option's value in its values list. */
    @SerializedName("option_value")
    var optionValue: String? = null

    /** The key of a dropdown option's shown name in its values list. */
    @SerializedName("option_label")
    var optionLabel: String? = null

    /** The ms_value list as it was stored, a JSON array text. */
    var msValueJsonString: String? = null

    /** True while the value is a file picked on the device and not yet uploaded. */
    var is_temp_file: Boolean = false

    /** The multi-select choices as a JSON array of names; null when there are none. */
    fun convertMultiSelectValueToJson(): String? =
        ms_value?.let { values -> JSONArray().apply { values.forEach { put(it) } }.toString() }

    /** The chosen lookup records as a JSON array of {"name", "id"}; null when there are none. */
    fun convertMultiSelectLookupValueToJson(): String? =
        mslValues?.let { values ->
            JSONArray().apply {
                values.forEach { put(org.json.JSONObject().put("name", it.name).put("id", it.id)) }
            }.toString()
        }

    @SerializedName("autonumber_prefix")
    var autonumber_prefix: String? = null

    @SerializedName("autonumber_start")
    var autonumber_start: String? = null

    @SerializedName("autonumber_suffix")
    var autonumber_suffix: String? = null

    @SerializedName("table_fields")
    var table_fields: ArrayList<CustomField>? = null

    constructor()

    /**
     * A row of datatype_custom_fields or table_custom_field_line_items, as
     * CommonPersistHelper.saveCustomFields stores a field (index as index_value, the file type under
     * attachment_file_type or image_file_type, the chosen values as JSON in ms_value / msl_value),
     * or of temp_table_custom_field_line_items, which keeps the value columns only: a column the
     * row lacks, or holds no value in, leaves its member as it is. The options of a dropdown and
     * the rows of a table are kept in their own tables.
     */
    constructor(cursor: Cursor) {
        fun column(name: String): Int? = cursor.getColumnIndex(name).takeIf { it >= 0 && !cursor.isNull(it) }
        fun text(name: String): String? = column(name)?.let(cursor::getString)
        fun flag(name: String): Boolean? = column(name)?.let { cursor.getInt(it) == 1 }

        customfield_id = text("customfield_id")
        label = text("label")
        api_name = text("api_name")
        column("index_value")?.let { index = cursor.getInt(it) }
        value = text("value")
        value_formatted = text("value_formatted")
        default_value = text("default_value")
        data_type = text("data_type")
        data_type_formatted = text("data_type_formatted")
        flag("is_active")?.let { is_active = it }
        status = text("status")
        flag("is_mandatory")?.let { is_mandatory = it }
        flag("is_base_currency_amount")?.let { is_basecurrency_amount = it }
        flag("show_in_all_pdf")?.let { show_in_all_pdf = it }
        flag("can_show_in_pdf")?.let { can_show_in_pdf = it }
        flag("can_disable")?.let { can_disable = it }
        flag("can_mark_mandatory")?.let { can_mark_mandatory = it }
        flag("is_custom_field")?.let { isCustomField = it }
        flag("is_inherited_value")?.let { isInheritedValue = it }
        pii_type = text("pii_type")
        rendering_type = text("rendering_type")
        file_type = text("attachment_file_type") ?: text("image_file_type")
        msValueJsonString = text("ms_value")
        ms_value = msValueJsonString?.let { json -> JSONArray(json).let { array -> ArrayList(List(array.length()) { array.getString(it) }) } }
        mslValues = text("msl_value")?.let { json ->
            JSONArray(json).let { array ->
                ArrayList(List(array.length()) { array.getJSONObject(it).let { o -> MultiSelectLookupValues(o.optString("name"), o.optString("id")) } })
            }
        }
        autocomplete_url = text("autocomplete_url")
        lookup_field = text("lookup_field")
        related_entity = text("related_entity")
        related_entity_formatted = text("related_entity_formatted")
        display_param = text("display_param")
        entityIDParam = text("entity_param_id")
        flag("is_supported_lookup_field")?.let { isSupportedLookupField = it }
        column("lookup_autocomplete_entity_constant")?.let { lookupFieldAutocompleteConstant = cursor.getInt(it) }
        autonumber_prefix = text("autonumber_prefix")
        autonumber_start = text("autonumber_starting")
        autonumber_suffix = text("autonumber_suffix")
    }
}
