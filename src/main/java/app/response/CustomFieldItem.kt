package app.response

import com.google.gson.annotations.SerializedName
import customtable.model.BaseField2
import ui.grid.state.CustomFieldOption

/**
 * One item of a custom module's page layout: a section (its [title], whether it is shown
 * [isVisible], the fields it lists in [elements]) or a field placed in it ([customField]: the
 * module field it shows, by [fieldId], with the table lines ([elements]) and [options] the layout
 * keeps visible), with the field's [label] and whether a value is required ([isMandatory]). On the
 * creation form's layout a section names its fields by key ([sectionFields]) and shows its header
 * only when [isHeaderVisible].
 */
data class CustomFieldItem(
    @SerializedName("field_id") val fieldId: String? = null,
    @SerializedName("label") val label: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("is_visible") val isVisible: Boolean = true,
    @SerializedName("is_mandatory") val isMandatory: Boolean? = null,
    @SerializedName("customfield") val customField: CustomFieldItem? = null,
    @SerializedName("elements") val elements: List<BaseField2>? = null,
    @SerializedName("options") val options: List<BaseField2>? = null,
    /** "section" or "table" for a layout item. */
    @SerializedName("type") val type: String? = null,
    @SerializedName("is_header_visible") val isHeaderVisible: Boolean = false,
    @SerializedName("fields") val sectionFields: List<CustomFieldOption.SectionField?>? = null,
) {
    companion object {
        /**
         * The id of the module field a layout item stands for: the id of the field placed in it
         * ([customField]), else the item's own [fieldId]; null for a section.
         */
        @JvmStatic
        fun resolve(item: CustomFieldItem): String? = item.customField?.fieldId ?: item.fieldId
    }
}
