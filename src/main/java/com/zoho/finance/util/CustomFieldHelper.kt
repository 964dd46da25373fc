/*
 * Draws a list of CustomField models as input rows inside a LinearLayout, reads the entered values
 * back for submission, and keeps lookup fields that depend on each other in step. renderFields
 * inflates one row per field, or a table layout for table fields. It shows the sub-layout that
 * matches data_type and attaches listener objects that call back into the helper, which update the
 * models in customFields. collectFieldValues and validateMandatoryFields later walk rootView's
 * children by the same index as customFields, so row i must have been built from field i. rootView
 * and fieldCoupler must be set before rendering, and a non-null fragmentManager switches dropdown,
 * multiselect and lookup fields from spinner or autocomplete widgets to bottom-sheet selection. A
 * lookup parent's value is appended as a query filter to its child lookups and removed again,
 * recursively, when the parent is cleared.
 */
package com.zoho.finance.util

import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.text.InputType
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBindings

import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textfield.TextInputLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.adapter.ZFAutoCompleteAdapter
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.model.customfields.DependencyDetails
import com.zoho.finance.model.customfields.DependentColumnList
import com.zoho.finance.model.customfields.DropDownValue
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseInsetDispatchActivity
import app.databinding.LineItemRowBinding
import listeners.ExternalLookupClearClickListener

import java.util.Calendar
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * Holds the field models that are drawn and the activity used for inflation, resources, shared
 * preferences and dialogs; listeners mutate the models in customFields in place, so the list is
 * the state that collectFieldValues reads for selection-type fields.
 */
class CustomFieldHelper(
    val customFields: ArrayList<CustomField>,
    val activity: BaseInsetDispatchActivity
) {

    /** The LinearLayout that holds all rendered custom field views. Must be set before [renderFields]. */
    lateinit var rootView: LinearLayout

    /** Supplies the typeface and locale and receives the field callbacks. */
    lateinit var fieldCoupler: CustomFieldCoupler

    /** Value style: "value_underline_type" (default) or "value_box_type". */
    var valueStyle: String = "value_underline_type"

    /** Editability flag, true by default. */
    @JvmField var isEditable: Boolean = true

    /** Mandatory indication: "red_color_label" (default) or "mandatory_symbol_after_label". */
    var mandatoryStyle: String = "red_color_label"

    /** Optional box-style overrides; null keeps the defaults. */
    var focusColor: Int? = null
    /**
     * Read as a colour resource id rather than a colour value, because applyBoxStyle passes it to
     * ContextCompat.getColor; the same holds for focusColor.
     */
    var strokeColor: Int? = null
    /**
     * Given in dp and converted to pixels in applyBoxStyle; the horizontal value goes to the left
     * and right padding, the vertical value to the top and bottom.
     */
    var paddingHorizontal: Float? = null
    var paddingVertical: Float? = null

    /** Set through the secondary constructor; when present, dropdown and lookup fields use bottom-sheet selection. */
    @Transient
    @JvmField var fragmentManager: FragmentManager? = null

    /** Passed to the time picker's show listener. */
    @JvmField var pickerThemeColor: Int? = null

    /**
     * Row layout for the underline style; renderFields swaps in the box-style row layout when
     * valueStyle is "value_box_type".
     */
    val fieldLayoutRes: Int = R.layout.custom_field_views

    val mandatoryColorRes: Int = R.color.mandatory_field_color

    /**
     * Inflated for every chip by populateLookupChips, addMultiSelectChip and
     * populateMultiSelectChips; each chip needs a value TextView and a delete_entry ImageView.
     */
    var chipLayoutRes: Int = R.layout.cf_chips_layout

    /**
     * Resolved with ContextCompat.getColor for the text of autocomplete views, both in
     * setupAutocomplete and in the external lookup branch of renderFields.
     */
    var autocompleteTextColorRes: Int = R.drawable.autocomplete_text_color_selector

    /**
     * Used for the open list of the dropdown and multiselect spinners, while spinnerLayoutRes
     * styles the closed spinner.
     */
    val dropDownLayoutRes: Int = R.layout.zf_spinner_dropdown_item

    val spinnerLayoutRes: Int = R.layout.zf_spinner_item

    /**
     * Because a non-null fm selects bottom-sheet mode, the same fields render and collect
     * differently depending on which constructor built the helper; the activity must also be a
     * BaseInsetDispatchActivity to reach the primary constructor.
     */
    constructor(
        customFields: ArrayList<CustomField>,
        activity: BaseActivity,
        fm: FragmentManager?,
        pickerTheme: Int?
    ) : this(customFields, activity) {
        // Assigned after delegation, so the primary constructor never sees these values;
        // renderFields reads them later, at draw time.
        fragmentManager = fm
        pickerThemeColor = pickerTheme
    }

    /**
     * Form of a screen that hands the helper a plain container: network errors, the attachment
     * field tapped (its index and custom field id), and the typeface/locale of the field texts.
     */
    interface CustomFieldsListener {
        fun handleNetworkError(errorCode: Int, message: String?)

        fun onAttachmentFieldClicked(index: Int, customFieldId: String)

        val typeface: Typeface

        val locale: Locale
    }

    /** Fields drawn into [container]; the listener gets the attachment taps and supplies typeface/locale. */
    constructor(
        activity: BaseInsetDispatchActivity,
        container: LinearLayout,
        listener: CustomFieldsListener
    ) : this(ArrayList(), activity) {
        rootView = container
        // onSelectionChanged is the only callback routed to the listener, and it is forwarded as
        // an attachment tap with the same position and id; every other callback keeps the empty
        // default from CustomFieldCoupler.
        fieldCoupler = object : CustomFieldCoupler {
            override fun onSelectionChanged(position: Int, selectedValue: String) {
                listener.onAttachmentFieldClicked(position, selectedValue)
            }

            override fun getTypeface(): Typeface = listener.typeface

            override fun getLocale(): Locale = listener.locale
        }
    }

    /** Replaces the fields with [fields] (nulls skipped) and draws them. */
    fun showCustomFields(fields: List<CustomField?>?) {
        // The list is cleared in place rather than replaced, because listeners and the companion
        // functions hold references to this helper and read customFields through it.
        customFields.clear()
        // A null argument adds nothing and null entries are dropped, so indexes in customFields
        // count only the non-null fields.
        fields?.filterNotNull()?.let { customFields.addAll(it) }
        renderFields()
    }

    /**
     * A file picked for the attachment field [fieldId] at [index], copied to [filePath]: shown on
     * the field, whose value becomes the local file until it is uploaded.
     */
    fun updateAttachment(index: Int, fieldId: String, fileName: String, filePath: String) {
        // The id check drops the result when the index is out of range or now names a different
        // field, for example when showCustomFields ran while the file was being picked.
        if (customFields.getOrNull(index)?.customfield_id != fieldId) return
        // The local path is stored as the document id and the extension becomes the file type:
        // "report.pdf" gives "pdf", and a name without a dot gives "" because that is the
        // missing-delimiter default.
        updateAttachmentField(index, filePath, fileName, fileName.substringAfterLast('.', ""))
    }

    /** Callbacks and the typeface/locale supplied by the screen that hosts the custom fields. */
    interface CustomFieldCoupler {

        /**
         * The callbacks with empty bodies are optional; an implementer has to supply only
         * onSelectionChanged and getTypeface.
         */
        fun onValueChanged(selectedValue: String) {}

        fun onOptionChanged(position: Int, selectedValue: String) {}

        fun onSelectionChanged(position: Int, selectedValue: String)

        fun onValueUpdated(position: Int, selectedValue: String, isClearUpdate: Boolean) {}

        /** A lookup value was picked for the field at [index] outside the field itself. */
        fun onLookupValueSelected(index: Int, resultCode: String, selectedId: String, selectedName: String) {}

        /** Typeface applied to the field texts. */
        fun getTypeface(): Typeface

        /** Locale used when converting entered dates. Defaults to Locale.getDefault(). */
        fun getLocale(): Locale = Locale.getDefault()
    }

    /**
     * Read from shared preferences on every call, so a changed format applies to the next render
     * or collect; when no format is stored, "MM/dd/yyyy" is used both to display dates and to
     * parse them back in collectFieldValues.
     */
    fun getDateFormat(): String {
        val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        return prefs.getString("date_format", "MM/dd/yyyy") as String
    }

    /** Applies box-style (rounded rectangle with stroke/focus) to a view. Only when valueStyle == "value_box_type"
     * and at least one of [strokeColor], [focusColor], [paddingHorizontal] or [paddingVertical] is set. */
    fun applyBoxStyle(view: View?, isPickerView: Boolean) {
        // A null view, or any style other than the box style, leaves the layout's own background
        // untouched.
        if (view == null || valueStyle != "value_box_type") return
        // With no override set, the box layout's default background stays in place; setting any
        // one of the four overrides replaces the whole background.
        if (strokeColor == null && focusColor == null && paddingHorizontal == null && paddingVertical == null) return

        val cornerRadius = activity.resources.getDimension(R.dimen.zf_size_8dp)
        val strokeWidth = activity.resources.getDimensionPixelSize(R.dimen.dp1)
        val focusStrokeWidth = activity.resources.getDimensionPixelSize(R.dimen.zf_size_1_5dp)
        // When an override is null, the default grey stroke and blue focus colours are used.
        val defaultColor = ContextCompat.getColor(activity, strokeColor ?: R.color.zf_grey_stroke_color)
        val focusedStrokeColor = ContextCompat.getColor(activity, focusColor ?: R.color.zf_link_blue)

        // StateListDrawable picks the first state whose set matches the view, so the order of
        // addState calls below decides which drawable is shown.
        val stateList = StateListDrawable()

        // Focused state: focus colour border, 1.5dp
        val focusedDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(activity, android.R.color.white))
            setStroke(focusStrokeWidth, focusedStrokeColor)
            this.cornerRadius = cornerRadius
        }
        // Added before the empty state set, because an empty set matches every view and would hide
        // the focused drawable if it came first.
        stateList.addState(intArrayOf(android.R.attr.state_focused), focusedDrawable)

        // Default/unfocused state: stroke colour, 1dp, rounded corners
        val defaultDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ContextCompat.getColor(activity, android.R.color.white))
            setStroke(strokeWidth, defaultColor)
            this.cornerRadius = cornerRadius
        }
        // The empty state set is the fallback for every state that is not focused.
        stateList.addState(intArrayOf(), defaultDrawable)

        // Picker views (date, time and spinners) are tappable, so they get a ripple in the theme's
        // highlight colour, with the state list as both the content and the mask that bounds the
        // ripple.
        val finalDrawable: Drawable = if (isPickerView) {
            val typedValue = TypedValue()
            activity.theme.resolveAttribute(android.R.attr.colorControlHighlight, typedValue, true)
            val rippleColor = ColorStateList.valueOf(typedValue.data)
            RippleDrawable(rippleColor, stateList, stateList)
        } else {
            stateList
        }

        view.background = finalDrawable

        // Apply custom padding if set (given in dp)
        if (paddingHorizontal != null || paddingVertical != null) {
            // Each axis is optional: with paddingHorizontal 12 and paddingVertical null, left and
            // right become 12dp in pixels and top and bottom keep the view's current padding.
            val px = paddingHorizontal?.let { DensityUtils.dpToPixels(it) }
            val py = paddingVertical?.let { DensityUtils.dpToPixels(it) }
            view.setPadding(
                px ?: view.paddingLeft,
                py ?: view.paddingTop,
                px ?: view.paddingRight,
                py ?: view.paddingBottom
            )
        }
    }

    /**
     * Opens a 24-hour picker preset from "HH:mm" text, for example "14:05" gives hour 14 and
     * minute 5, while null or empty gives 00:00; text without a colon fails on time[1], and a
     * non-numeric part fails in toInt.
     */
    fun showTimePicker(timeButton: ImageButton, timeView: TextView, defaultTime: String?) {
        var time = arrayOf("00", "00")
        if (!TextUtils.isEmpty(defaultTime)) {
            time = defaultTime!!.split(":").toTypedArray()
        }
        // The listener receives the text view and the button, so the chosen time can be written
        // back to the row that opened the picker.
        val timeSetListener = TimeSetListener(timeView, timeButton)
        val hour = time[0].toInt()
        val minute = time[1].toInt()
        val timeDialog = TimePickerDialog(activity, timeSetListener, hour, minute, true)

        val okText = activity.resources.getString(R.string.zohoinvoice_android_common_ok)
        val cancelText = activity.resources.getString(R.string.zohoinvoice_android_common_cancel)
        // The dialog itself is the click listener for both buttons, as TimePickerDialog implements
        // DialogInterface.OnClickListener; only the labels change to the app's strings, while the
        // platform's set and cancel handling stays.
        timeDialog.setButton(DialogInterface.BUTTON_POSITIVE, okText, timeDialog)
        timeDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelText, timeDialog)

        // Without a theme colour the platform's default button colours remain.
        pickerThemeColor?.let {
            timeDialog.setOnShowListener(ButtonColorOnShowListener(timeDialog, it))
        }
        timeDialog.show()
    }

    /**
     * Recomputes whether the lookup row tagged with placeholder is dimmed; the companion
     * setFieldEnabled dims on true and restores on false, so the row is always dimmed first and
     * only isEnabled true can restore it.
     */
    fun updateDependentFields(placeholder: String, isEnabled: Boolean) {
        val customDependentField = customFields.firstOrNull { it.placeholder == placeholder }
        // Fields that allow a search with empty parents are never dimmed or restored here.
        if (customDependentField?.dependencyDetails?.emptyLookupSearch == true) {
            return
        }
        val customDependentList = customDependentField?.dependencyDetails?.dependentColumnList
        val customFieldView = rootView.findViewWithTag<LinearLayout>(
            customDependentField?.placeholder
        )
        // With isEnabled false the method ends after this call, leaving the row dimmed;
        // clearDependentFields relies on that for the children it has just emptied.
        setFieldEnabled(customFieldView, true)

        if (isEnabled) {
            // The field stays dimmed while its dependency list is missing or a parent field has no value
            var hasEmptyParent = true
            if (customDependentList != null) {
                // One empty parent keeps the row dimmed: for a child depending on A and B, with A
                // filled and B empty, any() returns true; once both are filled it returns false
                // and the row is restored.
                hasEmptyParent = customDependentList.any { customDependent ->
                    customFields.any { field ->
                        field.placeholder == customDependent.dependentOn &&
                            TextUtils.isEmpty(field.value)
                    }
                }
            }
            setFieldEnabled(customFieldView, hasEmptyParent)
        }
    }

    /**
     * The placeholder argument carries the parent's selected value, as renderFields and
     * updateLookupValue pass it; dependentChildColumnList holds the child entries that
     * renderFields registered from each child's own dependentColumnList.
     */
    fun updateDependentUrls(placeholder: String, dependentField: CustomField, isItem: Boolean) {
        val customDependentList = dependentField.dependencyDetails?.dependentChildColumnList
        customDependentList?.forEach {
            var autocompleteUrl = it.paramName
            // For a child entry with paramName "cf_x" and a parent id "123", the fragment is built
            // from "&cf_x=" and "123"; clearDependentFields later builds the same fragment to
            // remove it.
            autocompleteUrl = DensityUtils.buildQueryParam("&$autocompleteUrl=", placeholder)

            // In bottom-sheet mode the filter goes into the child model's autocomplete_url, which
            // the sheet reads; otherwise it goes into the query string of the adapter already
            // attached to the child's rendered autocomplete view.
            if (isItem) {
                val customDependent = customFields.firstOrNull { field ->
                    field.placeholder == it.dependentOn
                }
                customDependent?.let { field ->
                    field.autocomplete_url += autocompleteUrl
                }
            } else {
                // Needs the child row to be in rootView already, which is why renderFields calls
                // this only after every row has been added.
                val customDependentField = rootView.findViewWithTag<LinearLayout>(it.dependentOn)
                val autocompleteTextView = customDependentField.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
                (autocompleteTextView.adapter as ZFAutoCompleteAdapter).queryString +=
                    autocompleteUrl
            }
            // With the parent now filled, the child row is checked again and restored once none of
            // its parents is empty.
            updateDependentFields(it.dependentOn ?: "", true)
        }
    }

    /**
     * Walks the dependency chain from dependentField downwards: each child loses the filter for
     * dependentValue, has its value blanked and is dimmed, and its own children are cleared the
     * same way.
     */
    fun clearDependentFields(
        dependentValue: String?,
        dependentField: CustomField,
        isItem: Boolean
    ) {
        val customDependentList = dependentField.dependencyDetails?.dependentChildColumnList

        customDependentList?.forEach {
            val updateDependentField = customFields.firstOrNull { field ->
                field.placeholder == it.dependentOn
            }

            var autocompleteUrl = it.paramName
            // This builds the same "&param=" fragment that updateDependentUrls appended for this
            // value. The replace below removes the filter only if the two strings match exactly,
            // and it drops every occurrence.
            autocompleteUrl = DensityUtils.buildQueryParam("&$autocompleteUrl=", dependentValue)
            // The child's value is captured before it is blanked, because the recursive call needs
            // it to build the fragments that this child added to its own children.
            val updateDependentValue = updateDependentField?.value
            val customDependentFieldView = rootView.findViewWithTag<LinearLayout>(updateDependentField?.placeholder)
            if (isItem) {
                // The fragment is removed by text match from the model's URL, then the stored and
                // shown values are cleared and the clear icon is hidden, which returns the
                // bottom-sheet row to its empty look.
                updateDependentField?.autocomplete_url = updateDependentField?.autocomplete_url?.replace(autocompleteUrl ?: "", "")
                updateDependentField?.value_formatted = ""
                updateDependentField?.value = ""
                val customFieldSelectionValue = customDependentFieldView.findViewById<TextView>(R.id.text_name)
                customFieldSelectionValue?.text = ""
                val removeTextIcon = customDependentFieldView.findViewById<ImageView>(R.id.remove_text_icon)
                removeTextIcon?.visibility = View.GONE
            } else {
                // The hard cast requires the child row to contain an autocomplete view; a null row
                // or a row without auto_title throws here.
                val autocompleteTextView = customDependentFieldView?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                (autocompleteTextView.adapter as ZFAutoCompleteAdapter).run {
                    queryString = queryString.replace(autocompleteUrl ?: "", "")
                }

                // Blanks the child model and resets its autocomplete text and clear button.
                clearAutocomplete(customDependentFieldView, updateDependentField)
            }
            if ((updateDependentField?.dependencyDetails?.dependentChildColumnList?.size
                    ?: 0) > 0 && updateDependentField != null
            ) {
                // For a chain A to B to C, clearing A with "1" strips A's filter from B and blanks
                // B, whose old value "7" is then used to strip B's filter from C and blank C.
                clearDependentFields(updateDependentValue, updateDependentField, isItem)
            }
            val column = it.dependentOn ?: ""
            // Passing false leaves the emptied child dimmed, because it now has an empty parent.
            updateDependentFields(column, false)
        }
    }

    /**
     * Turns a field's stored value into the text shown to the user; for lookup, external lookup,
     * attachment and image fields this is the separate value_formatted, not the stored id or path.
     */
    fun getDisplayValue(customField: CustomField): String? {
         val dataType = customField.data_type
         return when {
             dataType == DataType.attachment.toString() || dataType == DataType.lookup.toString() || dataType == DataType.external_lookup.toString() || dataType == DataType.image.toString() -> {
                 customField.value_formatted
             }

             // Dates are stored in the submission format and rendered with the user's preferred
             // pattern from getDateFormat.
             dataType == DataType.date.toString() -> {
                 val value = DensityUtils.formatDate(
                     customField.value,
                     getDateFormat()
                 )
                 value
             }

             dataType == DataType.date_time.toString() -> {
                 // Only a value with exactly one space is shown, as a formatted date part followed
                 // by the time part unchanged; a value with no space or with more than one space
                 // gives null.
                 customField.value?.split(" ")?.takeIf { it.size == 2 }?.let { split ->
                     "${
                         DensityUtils.formatDate(
                             split[0],
                             getDateFormat()
                         )
                     } ${split[1]}"
                 }
             }

             dataType == DataType.multiselect.toString() -> {
                 // Selections are joined with a comma and a space: ["Red", "Blue"] gives "Red,
                 // Blue"; a null list gives null.
                 customField.ms_value?.joinToString(", ")
             }

             dataType == DataType.multiselect_lookup.toString() -> {
                 // Entries whose name is null become empty strings, so two entries named "A" and
                 // null give "A, ".
                 customField.mslValues?.joinToString(", ") { lookupField ->
                     lookupField.name ?: ""
                 }
             }

             dataType == DataType.percent.toString() || dataType == DataType.decimal.toString() -> {
                 DensityUtils.formatDecimal(customField.value)
             }

             else -> {
                 customField.value
             }
         }
    }

    /**
     * Collects current field values from the rendered UI into a list of CustomField objects
     * for API submission.
     */
    fun collectFieldValues(): ArrayList<CustomField> {
        // Builds a fresh CustomField per rendered row rather than returning the models, so the
        // submission carries only the copied metadata plus the value fields chosen per type below.
        val fieldValues = ArrayList<CustomField>()
        // The loop runs over rootView's children and indexes customFields with the same position,
        // so it relies on row pos having been built from customFields[pos].
        for (pos in 0 until rootView.childCount) {
            val field = CustomField().also {
                val customField = customFields[pos]
                it.label = customField.label
                it.customfield_id = customField.customfield_id
                it.data_type = customField.data_type
                it.is_basecurrency_amount = customField.is_basecurrency_amount
                it.is_mandatory = customField.is_mandatory
                it.is_active = customField.is_active
                it.file_type = customField.file_type
                it.api_name = customField.api_name
                it.isInheritedValue = customField.isInheritedValue
                it.default_value = customField.default_value
                it.placeholder = customField.placeholder
                it.optionValue = customField.optionValue
                it.optionLabel = customField.optionLabel
                it.dependencyDetails = customField.dependencyDetails
            }
            if (!TextUtils.isEmpty(customFields[pos].data_type)) {
                when {
                    customFields[pos].data_type == DataType.check_box.toString() -> {
                        val checkBox = rootView.getChildAt(pos).findViewById<View>(R.id.value_switch) as? AppCompatCheckBox
                        // A checked box gives "true" and an unchecked one "false"; a row without
                        // the check box gives the text "null", since the null Boolean is converted
                        // with toString.
                        field.value = (checkBox?.isChecked).toString()
                    }
                    customFields[pos].data_type == DataType.amount.toString() -> {
                        val quantity = rootView.getChildAt(pos).findViewById<EditText>(R.id.amount_value)
                        if (!TextUtils.isEmpty(quantity?.text.toString())) {
                            field.value = quantity?.text.toString()
                        } else {
                            field.value = ""
                        }
                    }
                    customFields[pos].data_type == DataType.dropdown.toString() -> {
                        field.run {
                            hasMorePage = customFields[pos].hasMorePage
                            autocomplete_url = customFields[pos].autocomplete_url
                            values = customFields[pos].values
                        }
                        // In spinner mode, position 0 is the "None" entry that renderFields puts
                        // first, so it maps to an empty value; any other position sends the item's
                        // text.
                        if (fragmentManager == null) {
                            val customFieldSpinner = rootView.getChildAt(pos)
                                .findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                            field.value = if (customFieldSpinner?.selectedItemPosition == 0) {
                                ""
                            } else {
                                (customFieldSpinner?.selectedItem).toString()
                            }
                        } else {
                            // In bottom-sheet mode the selection listeners keep the model current,
                            // so the stored value and formatted text are copied from it.
                            field.value = customFields[pos].value
                            field.value_formatted = customFields[pos].value_formatted
                        }
                    }
                    customFields[pos].data_type == DataType.date.toString() -> {
                        val date = rootView.getChildAt(pos).findViewById<TextView>(R.id.date)
                        if (!TextUtils.isEmpty(date?.text.toString())) {
                            // The shown date is parsed back from the preference pattern with the
                            // coupler's locale into the stored format; an empty view gives an
                            // empty value.
                            field.value = DensityUtils.convertDate(date?.text.toString(), getDateFormat(), fieldCoupler.getLocale())
                        } else {
                            field.value = ""
                        }
                    }
                    customFields[pos].data_type == DataType.date_time.toString() -> {
                        val date = rootView.getChildAt(pos).findViewById<TextView>(R.id.date_field)
                        val time = rootView.getChildAt(pos).findViewById<TextView>(R.id.time_field)
                        // Both halves must be filled; the result joins the converted date and the
                        // time text with one space, which is the shape getDisplayValue and
                        // renderFields split on.
                        if (!TextUtils.isEmpty(date?.text.toString()) && !TextUtils.isEmpty(time?.text.toString())) {
                            field.value = DensityUtils.convertDate(date?.text.toString(), getDateFormat(), fieldCoupler.getLocale()) + " " + time?.text
                        } else {
                            field.value = ""
                        }
                    }
                    customFields?.get(pos)?.data_type == DataType.percent.toString() -> {
                        val percentage = rootView.getChildAt(pos).findViewById<EditText>(R.id.percentage_value)
                        // The text is sent as typed, with no conversion.
                        field.value = percentage?.text.toString()
                    }
                    customFields?.get(pos)?.data_type == DataType.autonumber.toString() -> {
                        val autoTextView = rootView.getChildAt(pos).findViewById<View>(R.id.auto_number)
                        val autoNumber = autoTextView as? TextView
                        field.value = (autoNumber?.text).toString()
                    }
                    customFields?.get(pos)?.data_type == DataType.attachment.toString() || customFields?.get(pos)?.data_type == DataType.image.toString() -> {
                        // The value is the id or local path stored by updateAttachmentField, while
                        // the name is read from the row's text view and only when a value exists.
                        field.value = customFields[pos].value
                        field.is_temp_file = customFields[pos].is_temp_file
                        if (!TextUtils.isEmpty(field.value)) {
                            if (field.data_type == DataType.image.toString()) {
                                field.value_formatted =
                                    rootView.getChildAt(pos).findViewById<TextView>(R.id.image_name).text.toString()
                            } else {
                                field.value_formatted =
                                    rootView.getChildAt(pos).findViewById<TextView>(R.id.attachment_name).text.toString()
                            }
                        }
                    }
                    // Multiselect and lookup types come from the model, because their listeners
                    // store selections there and not in a single text view.
                    customFields?.get(pos)?.data_type == DataType.multiselect.toString() -> {
                        field.run {
                            hasMorePage = customFields[pos].hasMorePage
                            autocomplete_url = customFields[pos].autocomplete_url
                            ms_value = customFields[pos].ms_value
                            values = customFields[pos].values
                        }
                    }
                    customFields?.get(pos)?.data_type == DataType.multiselect_lookup.toString() -> {
                        field.run {
                            mslValues = customFields[pos].mslValues
                            autocomplete_url = customFields[pos].autocomplete_url
                            lookup_field = customFields[pos].lookup_field
                        }
                    }
                    customFields?.get(pos)?.data_type == DataType.lookup.toString() || customFields?.get(pos)?.data_type == DataType.external_lookup.toString() -> {
                        field.run {
                            autocomplete_url = customFields[pos].autocomplete_url
                            value = customFields[pos].value
                            value_formatted = customFields[pos].value_formatted
                            lookup_field = customFields[pos].lookup_field
                        }
                    }
                    customFields?.get(pos)?.data_type == DataType.table.toString() -> {
                        field.run {
                            table_values = customFields[pos].table_values
                        }
                    }
                    else -> {
                        // Number, text, email, multiline and other fields that fall here read the
                        // shared value EditText; the percentage symbol is stripped from the text,
                        // so "12%" is sent as "12".
                        val value = rootView.getChildAt(pos)
                            .findViewById<EditText>(R.id.value).text.toString()
                        val percent =
                            activity.resources.getString(R.string.zohofinance_common_percentage_symbol)
                        field.value = if (!TextUtils.isEmpty(value)) {
                            if (value.contains(percent)) {
                                value.replace(percent, "")
                            } else {
                                value
                            }
                        } else {
                            ""
                        }
                    }
                }
            } else {
                // Fields without a data type read the same EditText, and only this branch copies
                // the index into the result.
                val value = rootView.getChildAt(pos)
                    .findViewById<EditText>(R.id.value)?.text.toString()
                field.value = if (TextUtils.isEmpty(value)) {
                    ""
                } else {
                    value
                }
                field.index = customFields[pos].index
            }
            fieldValues.add(field)
        }
        return fieldValues
    }

    /**
     * Validates that all mandatory fields have values. Returns true if valid.
     * Shows an error dialog if any mandatory field is empty.
     */
    fun validateMandatoryFields(): Boolean {
        // Works on the collected values, so it checks what is on screen, except for the selection
        // types, which come from the models.
        val fields = collectFieldValues()
        var errorMsg: String? = null
        for (field in fields) {
            // Formula fields are never checked; the first mandatory field found empty stops the
            // loop, so only that field is named in the message.
            if (field.is_mandatory && field.data_type != DataType.formula.toString()) {
                if (field.data_type == DataType.multiselect.toString()) {
                    // A multiselect counts as empty when its list is null or has no items; its
                    // value text is not consulted.
                    if (field.ms_value == null || field.ms_value?.isEmpty() == true) {
                        errorMsg = activity.getString(R.string.zohoinvoice_android_mandatory_empty_warning, field.label)
                        break
                    }
                } else if (field.data_type == DataType.multiselect_lookup.toString()) {
                    if (field.mslValues == null || field.mslValues?.isEmpty() == true) {
                        errorMsg = activity.getString(R.string.zohoinvoice_android_mandatory_empty_warning, field.label)
                        break
                    }
                } else {
                    // A mandatory check box always passes, because collectFieldValues gives it
                    // "true" or "false", never an empty string.
                    if (TextUtils.isEmpty(field.value)) {
                        errorMsg = activity.getString(R.string.zohoinvoice_android_mandatory_empty_warning, field.label)
                        break
                    }
                }
            }
        }
        if (errorMsg != null) {
            // Only the first missing field is reported; the message is built from the label of
            // that field.
            val alertDialog = DialogUtils.createAlertDialog(activity, errorMsg)
            alertDialog.setOnDismissListener(null)
            try {
                alertDialog.show()
            } catch (e: Exception) {
                // When the dialog cannot be shown, the method returns true, the same result as
                // when every mandatory field has a value.
                return true
            }
            return false
        }
        return true
    }

    /**
     * Renders the multiselect values of a bottom-sheet field as chips.
     *
     * @param customFieldView The custom field container view (contains flex layout and ms box layout)
     * @param customField The field whose ms_value entries are rendered as chips
     */
    fun populateLookupChips(customFieldView: View?, customField: CustomField) {
        // Rebuilds every chip from ms_value on each call, so chip positions always match list
        // positions; the remove listener is handed that position together with this row.
        val flexLayout = customFieldView?.findViewById<FlexboxLayout>(R.id.lookup_flexlayout)
        flexLayout?.removeAllViews()
        // A null list draws no chips and then hides the box below.
        val mslValueFormatted = customField.ms_value ?: ArrayList<String>()
        mslValueFormatted.forEachIndexed { createItemChipPos, createItemChipValue ->
            val viewGroup = flexLayout
            val layoutInflater = activity.layoutInflater
            val chipLayoutRes = chipLayoutRes
            val parent = flexLayout
            val view: View = layoutInflater.inflate(chipLayoutRes, parent, false)
            view.findViewById<TextView>(R.id.value).text = createItemChipValue
            view.findViewById<ImageView>(R.id.delete_entry).setOnClickListener(
                RemoveMultiSelectValueListener(customField, createItemChipPos, this, customFieldView)
            )
            viewGroup?.addView(view)
        }
        // The chip box is shown only while at least one value exists.
        if ((customField.ms_value?.size ?: 0) > 0) {
            customFieldView?.findViewById<LinearLayout>(R.id.lookup_ms_box_layout)
                ?.visibility = View.VISIBLE
        } else {
            customFieldView?.findViewById<LinearLayout>(R.id.lookup_ms_box_layout)
                ?.visibility = View.GONE
        }
    }

    fun setupAutocomplete(
        autocompleteTextView: ZFAutocompleteTextview,
        autocompleteInputLayout: TextInputLayout,
        customFieldAutocomplete: LinearLayout,
        url: String?,
        lookupFieldConstant: Int,
        displayParam: String?,
        entityIDParam: String?,
        relatedEntityFormatted: String?) {
        // Styles the lookup text view, then attaches a suggestion adapter only when a URL exists;
        // with a null URL the view is styled but offers no suggestions.
        autocompleteTextView.textSize = 16f
        autocompleteTextView.setTextColor(ContextCompat.getColor(activity, autocompleteTextColorRes))
        // With a related entity name the hint names that entity; otherwise the generic lookup hint
        // is shown.
        val hint = if (!relatedEntityFormatted.isNullOrEmpty()) {
            activity.getString(R.string.zohofinance_android_custom_field_lookup_hint_with_entity, relatedEntityFormatted)
        } else {
            activity.getString(R.string.zohofinance_android_custom_field_lookup_hint)
        }
        autocompleteTextView.hint = hint
        autocompleteTextView.setHintTextColor(ContextCompat.getColor(activity, R.color.zf_hint_color))
        autocompleteTextView.typeface = fieldCoupler.getTypeface()
        // Suggestions start after two typed characters.
        autocompleteTextView.threshold = 2
        // The input layout's floating hint is turned off so that only the text view's own hint
        // shows; the top padding keeps the text aligned with other rows.
        autocompleteInputLayout.isHintEnabled = false
        autocompleteInputLayout.setPadding(0, activity.resources.getDimensionPixelSize(R.dimen.zf_size_5dp), 0, 0)
        url ?: return
        // The adapter is given the full URL built from the field's URL and a view inside the
        // holder; dependency filters are later appended to this adapter's query string.
        val autoCompleteAdapter = ZFAutoCompleteAdapter(activity, DensityUtils.buildAutocompleteUrl(activity, url), lookupFieldConstant, customFieldAutocomplete.findViewById<View>(R.id.autocomplete_input_layout))
        // Only a constant of 16 adds the display and entity parameters, taken from the field's
        // display_param and entityIDParam.
        if (lookupFieldConstant == 16) {
            autoCompleteAdapter.extraParams = mapOf("display_param" to displayParam, "entity_id" to entityIDParam)
        }
        autocompleteTextView.setAdapter(autoCompleteAdapter)
        autocompleteTextView.setLoadingIndicator(customFieldAutocomplete.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
        autocompleteTextView.setTextInputLayout(autocompleteInputLayout)
        // Empty-text filtering is turned on for the view, so ZFAutocompleteTextview's own handling
        // of empty input applies.
        autocompleteTextView.setEmptyTextFiltering(true)
    }

    /**
     * Shows the lookup block of a row and styles it as a box; used by the dropdown, multiselect
     * and lookup branches of renderFields.
     */
    fun showLookupLayout(customFieldView: LinearLayout?) {
        val lookupCustomFieldLayout = customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_layout)
        lookupCustomFieldLayout?.visibility = View.VISIBLE
        applyBoxStyle(lookupCustomFieldLayout, false)
    }

    /**
     * Fallback row for number, decimal, email, multiline, plain text and any type that no other
     * branch of renderFields handles.
     */
    fun bindTextField(customFieldView: LinearLayout?, field: CustomField) {
        val customValue = customFieldView?.findViewById<EditText>(R.id.value)
        customValue?.visibility = View.VISIBLE
        applyBoxStyle(customValue, false)

        // The text is set from a posted task, so it runs on the view's message queue after the
        // current rendering pass.
        customValue?.post(SetTextRunnable(customValue, this, field))

        when {
            field.data_type == DataType.number.toString() -> {
                // Adding these flags works like a bitwise OR because each flag occupies distinct
                // bits; types without a case keep the input type defined in the layout.
                customValue?.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED
            }

            field.data_type == DataType.decimal.toString() -> {
                customValue?.inputType = InputType.TYPE_CLASS_NUMBER + InputType.TYPE_NUMBER_FLAG_SIGNED  + InputType.TYPE_NUMBER_FLAG_DECIMAL
            }

            field.data_type == DataType.email.toString() -> {
                customValue?.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }

            field.data_type == DataType.multiline.toString() -> {
                customValue?.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE
                customValue?.hint = activity.getString(R.string.zohofinance_android_custom_field_multitext_hint)
            }
        }
    }

    /**
     * The flag picks the view ids: true binds the attachment block and false binds the image
     * block, which share the same structure.
     */
    fun bindAttachmentField(
        customFieldView: LinearLayout?,
        customField: CustomField,
        customFieldPosition: Int,
        boolean: Boolean
    ) {
        val attachmentViewLayout: Int
        val attachFileBtn: Int
        val removeAttachment: Int
        val attachmentName: Int
        val attachmentType: Int
        val attachmentViewLayoutId: Int

        if (boolean) {
            attachmentViewLayout = R.id.attachment_layout
            attachFileBtn = R.id.attach_file_btn
            removeAttachment = R.id.remove_attachment
            attachmentName = R.id.attachment_name
            attachmentType = R.id.attachment_type
            attachmentViewLayoutId = R.id.attachment_view_layout
        } else {
            attachmentViewLayout = R.id.image_layout
            attachFileBtn = R.id.attach_image_btn
            removeAttachment = R.id.remove_image
            attachmentName = R.id.image_name
            attachmentType = R.id.image_type
            attachmentViewLayoutId = R.id.image_view_layout
        }

        customFieldView?.findViewById<LinearLayout>(attachmentViewLayout)?.visibility = View.VISIBLE
        applyBoxStyle(customFieldView?.findViewById<View>(attachmentViewLayoutId), false)
        val fileAttachBtn = customFieldView?.findViewById<Button>(attachFileBtn)
        val removeAttachmentBtn = customFieldView?.findViewById<ImageButton>(removeAttachment)
        val displayName = customFieldView?.findViewById<TextView>(attachmentName)
        val icon = customFieldView?.findViewById<ImageView>(attachmentType)

        // The attach button listener receives the field and its position, which is the index that
        // updateAttachment and updateAttachmentField expect back.
        fileAttachBtn?.setOnClickListener(CustomFieldIdClickListener(customField, this, customFieldPosition))

        removeAttachmentBtn?.setOnClickListener(
            ClearAndHideClickListener(fileAttachBtn, customFieldView, attachmentViewLayoutId, customField)
        )

        // An existing file is shown only when both the stored value and its display name are
        // present; otherwise the attach button stays visible.
        if (!TextUtils.isEmpty(customField.value) && !TextUtils.isEmpty(customField.value_formatted)) {
            fileAttachBtn?.visibility = View.GONE
            customFieldView?.findViewById<RelativeLayout>(attachmentViewLayoutId)?.visibility = View.VISIBLE
            displayName?.text = getDisplayValue(customField)
            // The icon is chosen from the stored file type.
            icon?.setImageResource(AttachmentUtils.getFileIconRes(customField.file_type))
        }
    }

    /** Inflates a view for every custom field into [rootView] and wires up its listeners. */
    fun renderFields() {
        // With an empty list the method returns without touching rootView.
        if (customFields.size > 0) {
            // Old rows are removed first, so calling this again redraws the fields rather than
            // adding them twice.
            rootView.removeAllViews()
            customFields.forEachIndexed { position, field ->
                if (field.data_type == DataType.table.toString()) {
                    // Table fields use their own layout and bypass the label, mandatory and data
                    // type handling below.
                    val tableView = LayoutInflater.from(activity).inflate(R.layout.zf_cf_table_view, rootView, false)
                    val addLineItem = ViewBindings.findChildViewById<LinearLayout>(tableView, R.id.add_line_item)
                    // Each lookup runs only when the previous one succeeded, so missingId below
                    // names the first view that is absent.
                    val lineItems = addLineItem?.let { ViewBindings.findChildViewById<LinearLayout>(tableView, R.id.line_items) }
                    val tableTitle = lineItems?.let { ViewBindings.findChildViewById<RobotoMediumTextView>(tableView, R.id.table_title) }
                    if (addLineItem == null || lineItems == null || tableTitle == null) {
                        val missingId = when {
                            addLineItem == null -> R.id.add_line_item
                            lineItems == null -> R.id.line_items
                            else -> R.id.table_title
                        }
                        throw NullPointerException("Missing required view with ID: " + tableView.resources.getResourceName(missingId))
                    }
                    tableTitle.text = field.label
                    renderTableLineItems(lineItems, field.table_values, field.api_name)
                    addLineItem.setOnClickListener(AddTableRowClickListener(0, field, this))
                    try {
                        // The cast needs the table layout's root to be a LinearLayout; a failed
                        // add is reported to the non-fatal crash reporter when it is enabled, and
                        // the table row is left out.
                        rootView.addView(tableView as LinearLayout)
                    } catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate != null && appDelegate.isAppticsEnabled) {
                            AppticsNonFatals.recordNonFatalException(e, null)
                        }
                    }
                } else {
                    // The row layout is chosen per render from valueStyle, so the style must be
                    // set before this runs.
                    val layoutRes = if (valueStyle == "value_box_type") R.layout.zf_new_custom_field_views else fieldLayoutRes
                    // A root that is not a LinearLayout gives null, and the safe calls below then
                    // skip all binding for that row.
                    val customFieldView = activity.layoutInflater.inflate(layoutRes, rootView, false) as? LinearLayout
                    val label = customFieldView?.findViewById<TextView>(R.id.label)
                    // The tag is how updateDependentFields, updateDependentUrls and
                    // clearDependentFields find a field's row; when two fields share a
                    // placeholder, findViewWithTag returns the first match.
                    customFieldView?.tag = field.placeholder
                    label?.text = field.label
                    // The mandatory style either appends a symbol to the label or colours the
                    // whole label.
                    if (field.is_mandatory) {
                        if (mandatoryStyle == "mandatory_symbol_after_label") {
                            label?.text = DensityUtils.getMandatoryLabel(activity, field.label)
                        } else {
                            label?.setTextColor(ContextCompat.getColor(activity, mandatoryColorRes))
                        }
                    }
                    label?.visibility = View.VISIBLE
                    if (!TextUtils.isEmpty(field.data_type)) {
                        when {
                            field.data_type == DataType.attachment.toString() -> {
                                bindAttachmentField(customFieldView, field, position, true)
                            }

                            field.data_type == DataType.image.toString() -> {
                                bindAttachmentField(customFieldView, field, position, false)
                            }

                            field.data_type == DataType.amount.toString() -> {
                                // The currency code is shown only for base currency amounts; when
                                // no code is stored, the empty default is shown.
                                val prefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                                val currencyCode = prefs.getString("currency_code", "") as String
                                val amountLayout = customFieldView?.findViewById<LinearLayout>(R.id.customfield_amount_layout)
                                amountLayout?.visibility = View.VISIBLE
                                applyBoxStyle(amountLayout, false)
                                val amountValue = customFieldView?.findViewById<EditText>(R.id.amount_value)
                                if (amountValue != null) {
                                    amountValue.post(SetTextRunnable(amountValue, this, field))
                                }
                                if (field.is_basecurrency_amount) {
                                    customFieldView?.findViewById<TextView>(R.id.amount_currency)?.text = currencyCode
                                }
                            }

                            field.data_type == DataType.autonumber.toString() -> {
                                val autoNumber = customFieldView?.findViewById<TextView>(R.id.auto_number)
                                autoNumber?.text = getDisplayValue(field)
                                autoNumber?.visibility = View.VISIBLE
                                applyBoxStyle(autoNumber, false)
                            }

                            field.data_type == DataType.check_box.toString() -> {
                                // The row label is hidden because the check box shows the label as
                                // its own text.
                                customFieldView?.findViewById<TextView>(R.id.label)?.visibility = View.GONE
                                val checkBox = customFieldView?.findViewById<AppCompatCheckBox>(R.id.value_switch)
                                checkBox?.visibility = View.VISIBLE
                                checkBox?.text = field.label
                                if (field.is_mandatory) {
                                    if (mandatoryStyle == "mandatory_symbol_after_label") {
                                        checkBox?.text = DensityUtils.getMandatoryLabel(activity, field.label)
                                    } else {
                                        checkBox?.setTextColor(ContextCompat.getColor(activity.applicationContext, mandatoryColorRes))
                                    }
                                }
                                if (checkBox != null) {
                                    // The checked state is applied from a posted task, after the
                                    // view is attached.
                                    checkBox.post(CheckBoxStateRunnable(checkBox, this, 0, field))
                                }
                            }

                            field.data_type == DataType.date.toString() -> {
                                val dateLayout = customFieldView?.findViewById<LinearLayout>(R.id.customfield_date_layout)
                                val dateView = customFieldView?.findViewById<TextView>(R.id.date)
                                val removeDate = customFieldView?.findViewById<ImageButton>(R.id.remove_date)
                                dateLayout?.visibility = View.VISIBLE
                                dateView?.visibility = View.VISIBLE
                                applyBoxStyle(dateLayout, true)
                                val dateFormat = getDateFormat()
                                dateView?.hint = dateFormat
                                val calendar = Calendar.getInstance()
                                // The remove button stays hidden until a date exists, either
                                // stored in the field or picked later.
                                removeDate?.setOnClickListener(ActionClickListener(0, dateView, removeDate))
                                dateView?.setOnClickListener(DatePickerClickListener(this, dateView, calendar, dateFormat, removeDate))
                                if (!TextUtils.isEmpty(field.value)) {
                                    dateView?.text = getDisplayValue(field)
                                    removeDate?.visibility = View.VISIBLE
                                }
                            }

                            field.data_type == DataType.date_time.toString() -> {
                                val dateTimeLayout = customFieldView?.findViewById<LinearLayout>(R.id.customfield_date_time_layout)
                                val dateField = customFieldView?.findViewById<TextView>(R.id.date_field)
                                val timeField = customFieldView?.findViewById<TextView>(R.id.time_field)
                                val removeDateTime = customFieldView?.findViewById<ImageButton>(R.id.remove_date_time)
                                dateTimeLayout?.visibility = View.VISIBLE
                                applyBoxStyle(dateField, true)
                                applyBoxStyle(timeField, true)
                                val dateFormat = getDateFormat()
                                dateField?.hint = dateFormat
                                val calendar = Calendar.getInstance()
                                removeDateTime?.setOnClickListener(ViewClickHandler(dateField, timeField, 0, removeDateTime))
                                dateField?.setOnClickListener(DatePickerOrInviteClickListener(this, dateField, calendar, dateFormat, removeDateTime, timeField))
                                timeField?.setOnClickListener(InfoNoteClickListener(this, timeField, 0, removeDateTime))
                                if (!TextUtils.isEmpty(field.value)) {
                                    // The stored value must contain a space between date and time,
                                    // because dateTime[1] is read without a size check.
                                    val dateTime = field.value!!.split(" ")
                                    dateField?.text = DensityUtils.formatDate(dateTime[0], dateFormat)
                                    timeField?.text = dateTime[1]
                                    removeDateTime?.visibility = View.VISIBLE
                                }
                            }

                            field.data_type == DataType.multiselect.toString() -> {
                                // A shared mutable holder: the spinner setup, the chip builder and
                                // the selection listener all keep this same reference, so when
                                // setupMultiSelectSpinner replaces the list, the others see the
                                // new one.
                                val dropDownItems = Ref.ObjectRef<ArrayList<DropDownValue>>()
                                dropDownItems.element = ArrayList()
                                // Bottom-sheet mode shows selections as chips in the lookup block,
                                // and picking happens in the sheet opened from the holder.
                                if (fragmentManager != null) {
                                    showLookupLayout(customFieldView)
                                    customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)?.visibility = View.VISIBLE
                                    customFieldView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)?.visibility = View.GONE
                                    customFieldView?.findViewById<ImageView>(R.id.remove_text_icon)?.visibility = View.GONE
                                    customFieldView?.findViewById<TextView>(R.id.text_name)?.hint = activity.getString(R.string.zf_select)
                                    populateLookupChips(customFieldView, field)
                                    customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)
                                        ?.setOnClickListener(AutocompleteEntityClickListener(customFieldView, field, field, this))
                                } else {
                                    val multiSelectSpinner = customFieldView?.findViewById<AppCompatSpinner>(R.id.custom_fields_multi_select_spinner)
                                    customFieldView?.findViewById<LinearLayout>(R.id.multi_value_dropdown_layout)?.visibility = View.VISIBLE
                                    applyBoxStyle(multiSelectSpinner, true)
                                    // Set to an empty list because setupMultiSelectSpinner and
                                    // populateMultiSelectChips read ms_value with a non-null
                                    // assertion.
                                    if (field.ms_value == null) {
                                        field.ms_value = ArrayList()
                                    }
                                    setupMultiSelectSpinner(customFieldView, field, this, dropDownItems)
                                    populateMultiSelectChips(customFieldView, field, this, dropDownItems)
                                    multiSelectSpinner?.onItemSelectedListener = DropDownSelectionListener(customFieldView, field, this, dropDownItems)
                                }
                            }

                            field.data_type == DataType.dropdown.toString() -> {
                                if (fragmentManager != null) {
                                    val removeTextIcon = customFieldView?.findViewById<ImageView>(R.id.remove_text_icon)
                                    val customFieldSelectionValue = customFieldView?.findViewById<TextView>(R.id.text_name)
                                    val arrowIcon = customFieldView?.findViewById<ImageView>(R.id.custom_field_selection_arrow)
                                    val customFieldSelectionHolder = customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)
                                    showLookupLayout(customFieldView)
                                    customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)?.visibility = View.VISIBLE
                                    customFieldView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)?.visibility = View.GONE
                                    removeTextIcon?.visibility = View.GONE
                                    customFieldSelectionValue?.hint = activity.getString(R.string.zf_select)
                                    customFieldSelectionHolder?.setOnClickListener(OpenAutocompleteClickListener(removeTextIcon, arrowIcon, customFieldSelectionValue, field, this))
                                    removeTextIcon?.setOnClickListener(ClearFieldClickListener2(removeTextIcon, arrowIcon, customFieldSelectionValue, field))
                                    if (!TextUtils.isEmpty(field.value)) {
                                        customFieldSelectionValue?.text = field.value
                                        removeTextIcon?.visibility = View.VISIBLE
                                        arrowIcon?.visibility = View.GONE
                                    }
                                } else {
                                    val customFieldSpinner = customFieldView?.findViewById<AppCompatSpinner>(R.id.custom_fields_spinner)
                                    customFieldView?.findViewById<LinearLayout>(R.id.value_dropdown_layout)?.visibility = View.VISIBLE
                                    applyBoxStyle(customFieldSpinner, true)
                                    val values = field.values
                                    val itemsList = ArrayList<String>()
                                    // "None" occupies position 0, so spinner position i shows the
                                    // i-th non-null name; values named A and B give the items
                                    // None, A, B.
                                    itemsList.add(activity.resources.getString(R.string.zohoinvoice_android_common_none))
                                    for (i in 0 until (values?.size ?: 0)) {
                                        values?.get(i)?.name?.let { itemsList.add(it) }
                                    }
                                    val typefaceArrayAdapter = TypefaceArrayAdapter(itemsList, this, activity, spinnerLayoutRes)
                                    typefaceArrayAdapter.setDropDownViewResource(dropDownLayoutRes)
                                    customFieldSpinner?.adapter = typefaceArrayAdapter
                                    // An empty value posts a reset to position 0; otherwise a
                                    // posted task selects the stored value once the adapter is in
                                    // place.
                                    if (TextUtils.isEmpty(field.value)) {
                                        if (customFieldSpinner != null) {
                                            customFieldSpinner.post(SpinnerResetRunnable(customFieldSpinner, 0))
                                        }
                                    } else if (customFieldSpinner != null) {
                                        customFieldSpinner.post(SpinnerSelectionRunnable(customFieldSpinner, typefaceArrayAdapter, this, field))
                                    }
                                    // Only the field with this api name gets a selection listener
                                    // in spinner mode.
                                    if (field.api_name == "cf_vt_ngo_donation_type" && customFieldSpinner != null) {
                                        customFieldSpinner.onItemSelectedListener = SpinnerSelectionListener(this)
                                    }
                                }
                            }

                            field.data_type == DataType.percent.toString() -> {
                                val percentageLayout = customFieldView?.findViewById<LinearLayout>(R.id.customfield_percentage_layout)
                                percentageLayout?.visibility = View.VISIBLE
                                applyBoxStyle(percentageLayout, false)
                                val percentageValue = customFieldView?.findViewById<EditText>(R.id.percentage_value)
                                percentageValue?.visibility = View.VISIBLE
                                if (percentageValue != null) {
                                    percentageValue.post(CustomFieldTextUpdater(percentageValue, this, field))
                                }
                            }

                            // Multiselect lookups that are not supported lookup fields fall
                            // through to the plain text row.
                            field.data_type == DataType.multiselect_lookup.toString() && field.isSupportedLookupField -> {
                                if (field.mslValues == null) {
                                    field.mslValues = ArrayList()
                                }
                                val multiSelectLookupLayout = customFieldView?.findViewById<LinearLayout>(R.id.multiselect_lookup_layout)
                                multiSelectLookupLayout?.visibility = View.VISIBLE
                                applyBoxStyle(multiSelectLookupLayout, false)
                                val mslAutocomplete = multiSelectLookupLayout?.findViewById<LinearLayout>(R.id.msl_autocomplete)
                                val autocompleteTextView = mslAutocomplete?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                                // Both layouts must exist in the row layout; the non-null
                                // assertions throw otherwise.
                                val autocompleteInputLayout = mslAutocomplete!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                                val mslFlexLayout = multiSelectLookupLayout!!.findViewById<FlexboxLayout>(R.id.msl_flexlayout)
                                val mslBoxLayout = multiSelectLookupLayout.findViewById<LinearLayout>(R.id.msl_box_layout)!!
                                // The chip box is shown only when values are already selected.
                                mslBoxLayout.visibility = if (!field.mslValues.isNullOrEmpty()) View.VISIBLE else View.GONE
                                setupAutocomplete(
                                    autocompleteTextView, autocompleteInputLayout, mslAutocomplete,
                                    field.autocomplete_url, field.lookupFieldAutocompleteConstant,
                                    field.display_param, field.entityIDParam, field.related_entity_formatted
                                )
                                // The item click listener gets the chip containers and the field's
                                // position, so picks add chips and update mslValues.
                                autocompleteTextView.setOnItemClickListener(
                                    AutocompleteItemClickListener2(field, this, position, mslBoxLayout, mslFlexLayout, autocompleteInputLayout, autocompleteTextView)
                                )
                                autocompleteTextView.onFocusChangeListener = AutocompleteFocusListener(autocompleteTextView, autocompleteInputLayout)
                                // Chips for stored selections are drawn immediately, each tied to
                                // its lookup id for removal.
                                if (!field.mslValues.isNullOrEmpty()) {
                                    field.mslValues?.forEach { lookupValue ->
                                        addMultiSelectChip(mslBoxLayout, this, mslFlexLayout, field, lookupValue.id.toString(), lookupValue.name)
                                    }
                                }
                            }

                            field.data_type == DataType.lookup.toString() && field.isSupportedLookupField -> {
                                // Registers this field as a dependent child on each parent field it depends on
                                field.dependencyDetails?.dependentColumnList?.forEach { dependentColumn ->
                                    val parentField = customFields.firstOrNull { it.placeholder == dependentColumn.dependentOn }
                                    if (parentField != null) {
                                        val childColumn = DependentColumnList()
                                        childColumn.dependentOn = field.placeholder
                                        childColumn.label = field.label
                                        childColumn.paramName = dependentColumn.paramName
                                        var parentDependencyDetails = parentField.dependencyDetails
                                        if (parentDependencyDetails == null) {
                                            parentDependencyDetails = DependencyDetails()
                                            parentField.dependencyDetails = parentDependencyDetails
                                        }
                                        // The contains check uses DependentColumnList's equals; it
                                        // keeps a repeated render from adding the same child to
                                        // its parent again.
                                        if (!parentDependencyDetails.dependentChildColumnList.contains(childColumn)) {
                                            parentDependencyDetails.dependentChildColumnList.add(childColumn)
                                        }
                                    }
                                }
                                if (fragmentManager != null) {
                                    val removeTextIcon = customFieldView?.findViewById<ImageView>(R.id.remove_text_icon)
                                    val customFieldSelectionValue = customFieldView?.findViewById<TextView>(R.id.text_name)
                                    val arrowIcon = customFieldView?.findViewById<ImageView>(R.id.custom_field_selection_arrow)
                                    val customFieldSelectionHolder = customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)
                                    showLookupLayout(customFieldView)
                                    customFieldView?.findViewById<LinearLayout>(R.id.lookup_custom_field_bottom_sheet_layout)?.visibility = View.VISIBLE
                                    customFieldView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)?.visibility = View.GONE
                                    removeTextIcon?.visibility = View.GONE
                                    customFieldSelectionValue?.hint = activity.getString(R.string.zf_select)
                                    customFieldSelectionHolder?.setOnClickListener(AutocompleteOpenClickListener(removeTextIcon, arrowIcon, customFieldSelectionValue, field, this))
                                    removeTextIcon?.setOnClickListener(ClearFieldClickListener(removeTextIcon, arrowIcon, customFieldSelectionValue, field, this))
                                    if (!TextUtils.isEmpty(field.value)) {
                                        // The formatted name is shown in the bottom-sheet row,
                                        // while the id stays in the model.
                                        customFieldSelectionValue?.text = field.value_formatted
                                        removeTextIcon?.visibility = View.VISIBLE
                                        arrowIcon?.visibility = View.GONE
                                    }
                                    if ((field.dependencyDetails?.dependentColumnList?.size ?: 0) > 0) {
                                        // A child with parents, an empty value and no empty-lookup
                                        // search starts dimmed and non-clickable until
                                        // updateDependentUrls restores it.
                                        if (field.dependencyDetails?.emptyLookupSearch == false && TextUtils.isEmpty(field.value)) {
                                            customFieldView?.alpha = 0.5f
                                            customFieldSelectionValue?.isEnabled = false
                                        }
                                    }
                                } else {
                                    val autocompleteHolder = customFieldView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)
                                    showLookupLayout(customFieldView)
                                    val autocompleteTextView = autocompleteHolder?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                                    val autocompleteInputLayout = autocompleteHolder!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                                    val removeTextBtn = autocompleteHolder.findViewById<View>(R.id.cancel_action) as ImageButton
                                    setupAutocomplete(
                                        autocompleteTextView, autocompleteInputLayout, autocompleteHolder,
                                        field.autocomplete_url, field.lookupFieldAutocompleteConstant,
                                        field.display_param, field.entityIDParam, field.related_entity_formatted
                                    )
                                    autocompleteTextView.setOnItemClickListener(
                                        CustomFieldAutocompleteItemClickListener(field, this, autocompleteInputLayout, removeTextBtn, autocompleteTextView)
                                    )
                                    autocompleteTextView.onFocusChangeListener = AutocompleteFocusChangeListener(field, autocompleteTextView, autocompleteInputLayout)
                                    // Clearing goes through a listener that receives the row, so
                                    // it can blank both the model and the view.
                                    removeTextBtn.setOnClickListener(DualModeClickListener(field, this, 0, customFieldView))
                                    if (!TextUtils.isEmpty(field.value)) {
                                        // A stored id is shown with its display name and the text
                                        // view is locked until it is cleared; an empty field is
                                        // reset so the text view is enabled again.
                                        applyLookupSelection(field, autocompleteInputLayout, removeTextBtn, autocompleteTextView, field.value, getDisplayValue(field))
                                    } else {
                                        clearAutocomplete(customFieldView, field)
                                    }
                                    if ((field.dependencyDetails?.dependentColumnList?.size ?: 0) > 0) {
                                        if (field.dependencyDetails?.emptyLookupSearch == false && TextUtils.isEmpty(field.value)) {
                                            // The companion setFieldEnabled dims on true, so a
                                            // child whose parent has no value yet starts dimmed.
                                            setFieldEnabled(customFieldView, true)
                                        }
                                    }
                                }
                            }

                            // External lookups repeat the styling of setupAutocomplete without the
                            // entity hint or the dependency handling, and build their adapter with
                            // constant 2 and the field's lookup_field.
                            field.data_type == DataType.external_lookup.toString() -> {
                                val autocompleteHolder = customFieldView?.findViewById<LinearLayout>(R.id.custom_field_autocomplete)
                                showLookupLayout(customFieldView)
                                val autocompleteTextView = autocompleteHolder?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
                                val autocompleteInputLayout = autocompleteHolder!!.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout
                                val removeTextBtn = autocompleteHolder.findViewById<View>(R.id.cancel_action) as ImageButton
                                autocompleteTextView.setOnItemClickListener(
                                    CustomFieldAutocompleteItemClickListener(field, this, autocompleteInputLayout, removeTextBtn, autocompleteTextView)
                                )
                                autocompleteTextView.onFocusChangeListener = AutocompleteFocusValueListener(field, autocompleteTextView, autocompleteInputLayout)
                                removeTextBtn.setOnClickListener(ExternalLookupClearClickListener(this, field, customFieldView))
                                autocompleteTextView.textSize = 16f
                                autocompleteTextView.setTextColor(ContextCompat.getColor(activity, autocompleteTextColorRes))
                                autocompleteTextView.hint = activity.resources.getString(R.string.zohofinance_android_custom_field_lookup_hint)
                                autocompleteTextView.setHintTextColor(ContextCompat.getColor(activity, R.color.zf_hint_color))
                                autocompleteTextView.typeface = fieldCoupler.getTypeface()
                                autocompleteTextView.threshold = 2
                                autocompleteInputLayout.isHintEnabled = false
                                autocompleteInputLayout.setPadding(0, activity.resources.getDimensionPixelSize(R.dimen.zf_size_5dp), 0, 0)
                                val autoCompleteAdapter = ZFAutoCompleteAdapter(
                                    activity,
                                    DensityUtils.buildAutocompleteUrl(activity, field.autocomplete_url ?: ""),
                                    2,
                                    autocompleteHolder.findViewById<View>(R.id.autocomplete_input_layout)
                                )
                                autoCompleteAdapter.lookupFields = arrayOf(field.lookup_field)
                                autocompleteTextView.setAdapter(autoCompleteAdapter)
                                autocompleteTextView.setLoadingIndicator(autocompleteHolder.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
                                autocompleteTextView.setTextInputLayout(autocompleteInputLayout)
                                autocompleteTextView.setEmptyTextFiltering(true)
                                if (!TextUtils.isEmpty(field.value)) {
                                    // A stored value locks the text view behind its display name,
                                    // as with regular lookups.
                                    applyExternalLookupSelection(field, autocompleteInputLayout, removeTextBtn, autocompleteTextView, field.value, getDisplayValue(field))
                                }
                            }

                            else -> {
                                bindTextField(customFieldView, field)
                            }
                        }
                    } else {
                        val customValue = customFieldView?.findViewById<EditText>(R.id.value)
                        customValue?.visibility = View.VISIBLE
                        applyBoxStyle(customValue, false)
                        if (customValue != null) {
                            customValue.post(androidx.camera.core.d(3, customValue, field))
                        }
                    }
                    try {
                        // A row whose addView throws is left out, which shifts every later row
                        // against its position in customFields.
                        rootView.addView(customFieldView)
                    } catch (e: Exception) {
                        // A field view that can't be added is skipped
                    }
                }
            }
            // Runs after all rows exist and every child has registered with its parents, so each
            // parent's value is appended to its children's queries whatever order the fields come
            // in.
            for (field in customFields) {
                if (field.data_type == DataType.lookup.toString() && !TextUtils.isEmpty(field.value)) {
                    updateDependentUrls(field.value ?: "", field, fragmentManager != null)
                }
            }
            // Shown only once all rows are in place.
            rootView.visibility = View.VISIBLE
        }
    }

    /** Shows an uploaded document on the attachment or image field at [index]. */
    fun updateAttachmentField(index: Int, documentID: String, documentName: String, fileType: String) {
        // The index must address both the row and the field; a missing row makes getChildAt return
        // null.
        val childView = rootView.getChildAt(index)
        val field = customFields[index]
        val isImage = field.data_type == DataType.image.toString()
        val attachmentLayoutId = if (isImage) R.id.image_layout else R.id.attachment_layout
        val attachBtnId = if (isImage) R.id.attach_image_btn else R.id.attach_file_btn
        val removeBtnId = if (isImage) R.id.remove_image else R.id.remove_attachment
        val nameId = if (isImage) R.id.image_name else R.id.attachment_name
        val typeId = if (isImage) R.id.image_type else R.id.attachment_type
        val viewLayoutId = if (isImage) R.id.image_view_layout else R.id.attachment_view_layout

        childView.findViewById<LinearLayout>(attachmentLayoutId).visibility = View.VISIBLE
        val attachButton = childView.findViewById<Button>(attachBtnId)
        val removeButton = childView.findViewById<ImageButton>(removeBtnId)
        // From updateAttachment, the id is the local file path and stays so until it is uploaded;
        // is_temp_file records the temp-flow preference at the time of the pick.
        field.value = documentID
        field.file_type = fileType
        field.value_formatted = documentName
        field.is_temp_file = TempFlowPrefs.isDocumentTempFlowEnabled(activity)
        // The attach button is hidden while a file is shown, and the new remove listener brings it
        // back and clears the field.
        attachButton.visibility = View.GONE
        childView.findViewById<RelativeLayout>(viewLayoutId).visibility = View.VISIBLE
        childView.findViewById<TextView>(nameId).text = documentName
        childView.findViewById<ImageView>(typeId)?.setImageResource(AttachmentUtils.getFileIconRes(fileType))
        removeButton?.setOnClickListener(ClearCustomFieldClickListener(attachButton, childView, viewLayoutId, field))
    }

    /**
     * Shows a lookup value picked on another screen on the lookup field at [index] (the same
     * index as [updateAttachmentField]); [resultCode] only names which lookup answered. The
     * field's dependent fields are narrowed to the new id, as after a pick in the field itself.
     */
    fun updateLookupValue(index: Int, resultCode: String, selectedId: String, selectedName: String) {
        // A stale index that no longer names a field or a row ends the call.
        val field = customFields.getOrNull(index) ?: return
        val childView = rootView.getChildAt(index) ?: return
        val previousValue = field.value
        // Dependents are cleared only when a different non-empty value is replaced, so the old
        // filter text can still be rebuilt from the previous id.
        if (!TextUtils.isEmpty(previousValue) && previousValue != selectedId) {
            clearDependentFields(previousValue, field, fragmentManager != null)
        }
        if (fragmentManager != null) {
            // Bottom-sheet lookups show the name in the selection text, with the clear icon in
            // place of the arrow, as renderFields does for a field that has a value.
            field.value = selectedId
            field.value_formatted = selectedName
            childView.findViewById<TextView>(R.id.text_name)?.text = selectedName
            childView.findViewById<ImageView>(R.id.remove_text_icon)?.visibility = View.VISIBLE
            childView.findViewById<ImageView>(R.id.custom_field_selection_arrow)?.visibility = View.GONE
        } else {
            val autocompleteHolder = childView.findViewById<LinearLayout>(R.id.custom_field_autocomplete) ?: return
            val autocompleteTextView = autocompleteHolder.findViewById<ZFAutocompleteTextview>(R.id.auto_title)
            val autocompleteInputLayout = autocompleteHolder.findViewById<TextInputLayout>(R.id.autocomplete_input_layout)
            val removeTextBtn = autocompleteHolder.findViewById<ImageButton>(R.id.cancel_action)
            // Autocomplete rows go through applyLookupSelection, which stores the id and name and
            // locks the text view.
            applyLookupSelection(field, autocompleteInputLayout, removeTextBtn, autocompleteTextView, selectedId, selectedName)
        }
        // The new id is appended to each child's filter and the children are checked again, as
        // after renderFields.
        updateDependentUrls(selectedId, field, fragmentManager != null)
    }

    /**
     * The container argument receives the table's line_items view; since findViewById also matches
     * the view it is called on, lineItemsContainer is that same view.
     */
    fun renderTableLineItems(
        customFieldView: LinearLayout,
        rows: ArrayList<ArrayList<CustomField>?>?,
        selectedCustomField: String?
    ) {
        val lineItemsContainer = customFieldView.findViewById<LinearLayout>(R.id.line_items)
        lineItemsContainer?.removeAllViews()

        // The container is hidden when there are no rows.
        lineItemsContainer?.visibility = if (rows.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Null rows are skipped but still count in index, so the separator and click indexes keep
        // the positions from the full list.
        rows?.forEachIndexed { index, row ->
            row ?: return@forEachIndexed

            // The non-null assertion requires the line_items container; inflation fails without
            // it.
            val rowBinding = LayoutInflater.from(activity).inflate(
                R.layout.zf_cf_table_line_item_view, lineItemsContainer!!, false
            )

            val lineItemView = ViewBindings.findChildViewById<LinearLayout>(rowBinding, R.id.line_item_data)
            val separator = lineItemView?.let { ViewBindings.findChildViewById<View>(rowBinding, R.id.line_item_separator) }
            val removeBtn = separator?.let { ViewBindings.findChildViewById<AppCompatImageView>(rowBinding, R.id.remove) }
            // Each lookup runs only after the previous one succeeded, so the thrown message names
            // the first missing view.
            if (lineItemView == null || separator == null || removeBtn == null) {
                val missingId = when {
                    lineItemView == null -> R.id.line_item_data
                    separator == null -> R.id.line_item_separator
                    else -> R.id.remove
                }
                throw NullPointerException("Missing required view with ID: " + rowBinding.resources.getResourceName(missingId))
            }

            lineItemView.removeAllViews()

            row.forEach { col ->
                val displayValue = getDisplayValue(col)
                // Columns with a blank display value add no label row, so empty cells are not
                // shown.
                if (displayValue.isNullOrBlank()) return@forEach

                val itemBinding = LineItemRowBinding.inflate(
                    LayoutInflater.from(activity), lineItemView
                )

                itemBinding.labelView.text = col.label
                itemBinding.valueView.text = displayValue
                lineItemView.addView(itemBinding.root)
            }

            // Only the first position in the list has no separator; when row 0 is null, row 1
            // still shows one.
            separator.visibility = if (index == 0) View.GONE else View.VISIBLE

            // Both the row and its remove button receive the table's api name and the row index,
            // which identifies the row within table_values.
            rowBinding.setOnClickListener(ItemActionClickListener(this, selectedCustomField, index))
            removeBtn.setOnClickListener(ItemSelectClickListener(this, selectedCustomField, index))
            lineItemsContainer.addView(rowBinding)
        }
    }

    companion object {

        @JvmStatic
        fun addMultiSelectChip(
            customFieldSelectionHolder: LinearLayout,
            customFieldHelper: CustomFieldHelper,
            flexLayout: FlexboxLayout,
            field: CustomField,
            lookupId: String,
            value: String?
        ) {
            // The chip box is shown as soon as one chip exists.
            customFieldSelectionHolder.visibility = View.VISIBLE
            val chip = customFieldHelper.activity.layoutInflater.inflate(customFieldHelper.chipLayoutRes, flexLayout, false)
            chip.findViewById<TextView>(R.id.value).text = value
            // Removal is keyed by the lookup id rather than by position, so chips can be removed
            // in any order.
            chip.findViewById<ImageView>(R.id.delete_entry).setOnClickListener(
                MslRemoveClickListener(field, flexLayout, chip, customFieldSelectionHolder, lookupId)
            )

            flexLayout.addView(chip)
        }

        @JvmStatic
        fun applyLookupSelection(
            field: CustomField,
            autocompleteInputLayout: TextInputLayout,
            removeTextBtn: ImageButton,
            autocompleteTextView: ZFAutocompleteTextview,
            value: String?,
            formattedValue: String?
        ) {
            // The model is updated before the view, so collectFieldValues sees the selection even
            // before the posted setText runs.
            field.value_formatted = formattedValue
            field.value = value
            autocompleteInputLayout.error = null
            autocompleteInputLayout.isErrorEnabled = false
            removeTextBtn.visibility = View.VISIBLE
            autocompleteTextView.isFocusedWhileEmpty = false
            // The text view is disabled so the chosen name cannot be edited; clearAutocomplete
            // enables it again.
            autocompleteTextView.isEnabled = false
            autocompleteTextView.post { autocompleteTextView.setText(formattedValue) }
            autocompleteTextView.error = null
        }

        @JvmStatic
        fun applyExternalLookupSelection(
            field: CustomField,
            autocompleteInputLayout: TextInputLayout,
            removeTextBtn: ImageButton,
            autocompleteTextView: ZFAutocompleteTextview,
            value: String?,
            formattedValue: String?
        ) {
            // Same steps as applyLookupSelection, applied to external lookup rows.
            field.value_formatted = formattedValue
            field.value = value
            autocompleteInputLayout.error = null
            autocompleteInputLayout.isErrorEnabled = false
            removeTextBtn.visibility = View.VISIBLE
            autocompleteTextView.isFocusedWhileEmpty = false
            autocompleteTextView.isEnabled = false
            autocompleteTextView.post { autocompleteTextView.setText(formattedValue) }
            autocompleteTextView.error = null
        }

        @JvmStatic
        fun setupMultiSelectSpinner(
            customFieldView: LinearLayout?,
            field: CustomField,
            customFieldHelper: CustomFieldHelper,
            items: Ref.ObjectRef<ArrayList<DropDownValue>>
        ) {
            val activity = customFieldHelper.activity
            val multiDropdSpinner = customFieldView?.findViewById<AppCompatSpinner>(R.id.custom_fields_multi_select_spinner)

            // A fresh list replaces the holder's content, so every holder sharing this reference
            // sees the remaining options.
            items.element = ArrayList()

            // Only values that are not selected yet are offered in the spinner
            field.values!!.forEach {
                // Values are compared by name; with values A, B and C and B already selected, the
                // list holds A and C, and the spinner shows None, A, C.
                if (!field.ms_value!!.any { selection -> selection == it.name }) {
                    items.element.add(it)
                }
            }

            val dropDownValue = items.element

            val itemsList = ArrayList<String>().apply {
                add(activity.resources.getString(R.string.zohoinvoice_android_common_none))
                for (i in dropDownValue.indices) {
                    dropDownValue[i].name?.let { add(it) }
                }
            }

            val typefaceArrayAdapter = object : ArrayAdapter<String>(activity, customFieldHelper.spinnerLayoutRes, itemsList) {
                override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getDropDownView(position, convertView, parent) as TextView
                    // Both the open list and the closed spinner use the coupler's typeface.
                    view.typeface = customFieldHelper.fieldCoupler.getTypeface()
                    return view
                }

                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = super.getView(position, convertView, parent)
                    (view as TextView).typeface = customFieldHelper.fieldCoupler.getTypeface()
                    return view
                }
            }
            typefaceArrayAdapter.setDropDownViewResource(customFieldHelper.dropDownLayoutRes)
            multiDropdSpinner?.adapter = typefaceArrayAdapter
            if (multiDropdSpinner != null) {
                // Resetting to position 0 shows "None", so picking any real value counts as a
                // change for the selection listener.
                multiDropdSpinner.post(SpinnerResetRunnable(multiDropdSpinner, 0))
            }
        }

        @JvmStatic
        fun populateMultiSelectChips(
            customFieldView: LinearLayout?,
            field: CustomField,
            helper: CustomFieldHelper,
            items: Ref.ObjectRef<ArrayList<DropDownValue>>
        ) {
            val flexLayout = customFieldView?.findViewById<FlexboxLayout>(R.id.flexlayout)
            flexLayout?.removeAllViews()

            // Each chip keeps its index in ms_value, so the list is rebuilt in full after any
            // change to keep the indexes true.
            field.ms_value!!.forEachIndexed { index, value ->
                val chip = helper.activity.layoutInflater.inflate(
                    helper.chipLayoutRes,
                    flexLayout,
                    false
                )
                // The chip text is set from a posted task on the text view.
                chip.findViewById<TextView>(R.id.value)?.let { valueView ->
                    valueView.post { valueView.text = value }
                }
                chip.findViewById<ImageView>(R.id.delete_entry).setOnClickListener(
                    MultiSelectRemoveClickListener(field, index, customFieldView, items, helper)
                )
                flexLayout?.addView(chip)
            }

            // The chip box is hidden when nothing is selected.
            val hasValues = field.ms_value!!.size > 0
            customFieldView?.findViewById<LinearLayout>(R.id.ms_box_layout)?.visibility =
                if (hasValues) View.VISIBLE else View.GONE
        }

        /** Dims and disables the field when [isEnabled] is true, restores it otherwise. */
        @JvmStatic
        fun setFieldEnabled(customFieldView: LinearLayout?, isEnabled: Boolean) {
            // The safe cast lets bottom-sheet rows, which have no usable auto_title, be dimmed
            // through their selection text alone.
            val autocompleteTextView =
                customFieldView?.findViewById<View>(R.id.auto_title) as? ZFAutocompleteTextview
            val customFieldSelection = customFieldView?.findViewById<TextView>(R.id.text_name)

            when (isEnabled) {
                true -> {
                    customFieldView?.alpha = 0.5f
                    autocompleteTextView?.isEnabled = false
                    customFieldSelection?.isEnabled = false
                }

                false -> {
                    customFieldView?.alpha = 1f
                    autocompleteTextView?.isEnabled = true
                    customFieldSelection?.isEnabled = true
                }
            }
        }

        @JvmStatic
        fun clearAutocomplete(customFieldView: LinearLayout?, customField: CustomField?) {
            // The model is blanked before any view work, so it is emptied even if the view lookups
            // below fail.
            customField?.run {
                value_formatted = ""
                value = ""
            }
            val autocompleteTextView =
                customFieldView?.findViewById<View>(R.id.auto_title) as ZFAutocompleteTextview
            val autocompleteFieldHolder =
                customFieldView.findViewById<LinearLayout>(R.id.custom_field_autocomplete)
            val removeTextBtn = autocompleteFieldHolder?.findViewById<View>(R.id.cancel_action) as ImageButton
            removeTextBtn.visibility = View.GONE

            (autocompleteFieldHolder.findViewById<View>(R.id.autocomplete_input_layout) as TextInputLayout).apply {
                error = null
                isErrorEnabled = false
            }

            autocompleteTextView.run {
                // Re-enable autocomplete and reset the presented text
                isEnabled = true
                // Passing false to AutoCompleteTextView.setText clears the text without running
                // the filter, so no suggestion request follows the reset.
                post { setText("", false) }
            }
        }
    }
}
