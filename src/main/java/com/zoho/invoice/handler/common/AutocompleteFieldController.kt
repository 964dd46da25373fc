/*
 * Wires a lookup text field, its remove and add buttons and an AutoCompleteAdapter into one
 * controller, configured from the params map. The init block reads params for the hint, colours,
 * request URL, entity and filter settings. It then routes item clicks into selectItem, which
 * formats the value by entity and calls selectValue to lock the field before telling the listener.
 * clearSelection undoes that lock and is what the remove button runs. The add button shows only
 * while addActionEnabled holds, and typing hides it through AutocompleteTextWatcher; setParam
 * later points the adapter at a new URL when autocomplete_param changes.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.StringUtils
import adapters.AutoCompleteAdapter

/**
 * params is kept as a mutable map because setParam writes autocomplete_param back into it; every
 * other key is only read, and missing keys fall back to defaults.
 */
class AutocompleteFieldController(
    instance: Any,
    view: View,
    private val params: HashMap<String, Any>,
    private val addActionEnabled: Boolean = true,
    private val showRemoveButton: Boolean = true,
    /** Asked each time suggestions arrive; while it answers false the list stays closed. */
    private val checkAutocompleteAvailable: (() -> Boolean)? = null,
    showHint: Boolean = true,
    val strictMode: Boolean = true,
    emptyTextFiltering: Boolean = true,
    threshold: Int = 1,
    private val resultFilter: ((String, List<AutocompleteObject>) -> Boolean)? = null,
    /** Whether the field sits inside a row that another handler builds (the form's reporting tags). */
    val isNestedController: Boolean = false
) : BaseHandler(instance) {

    val mAutoComplete: ZFAutocompleteTextview = view.findViewById(R.id.auto_title)
    val inputLayout: TextInputLayout = view.findViewById(R.id.autocomplete_input_layout)
    /**
     * Shown only after a selection, and only when showRemoveButton is true; tapping it clears the
     * field and reports onReset.
     */
    private val removeButton: ImageButton = view.findViewById(R.id.cancel_action)
    /**
     * Stays null when addActionEnabled is false, so every use goes through safe calls.
     */
    private var addButton: ImageButton? = null
    var listener: AutocompleteListener? = null
    /**
     * True from selectValue until clearSelection, which separates a locked, chosen value from free
     * text.
     */
    var itemSelected = false

    interface AutocompleteListener {
        fun onItemSelected(autoCompleteObject: AutocompleteObject)
        fun onReset()
        fun onDismiss()
    }

    /** Told when the field's action view is tapped (CurrencyRowContent kind 5). */
    var actionListener: ActionListener? = null

    interface ActionListener {
        fun onAction()
    }

    /**
     * Assigned once near the end of init, after the URL is built from params; setParam later
     * changes its url and entity in place.
     */
    val autocompleteAdapter: AutoCompleteAdapter

    init {

        inputLayout.setPadding(0, 0, 0, 0)
        // The layout's own hint is turned off; the text shown as a hint is set on the field itself
        // below.
        inputLayout.isHintEnabled = false

        if (addActionEnabled) {
            addButton = view.findViewById<View>(R.id.add_action) as ImageButton
            mAutoComplete.setAddOptionView(addButton)
            if (!itemSelected)
                setAddButtonVisible(true)
            // The tint is chosen from the build's application id first, then from the app_theme
            // preference, which reads as grey_theme when unset.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm")
                addButton?.imageTintList = ContextCompat.getColorStateList(context, R.color.app_icon_color)
            else {
                when (context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")) {
                    "bankbiz_theme" -> {
                        addButton?.imageTintList = ContextCompat.getColorStateList(context, R.color.bankbiz_primary_color)
                    }

                    "grey_theme" -> {
                        addButton?.imageTintList = ContextCompat.getColorStateList(context, R.color.accent_color)
                    }

                    else -> {
                        addButton?.imageTintList = ContextCompat.getColorStateList(context, R.color.colorAccent)
                    }
                }
            }
        }

        // Inside this block the view's own context would shadow the handler's, so it is qualified.
        with(mAutoComplete) {
            textSize = 16f
            setThreshold(threshold)
            typeface = DensityUtils.getTypeface(this@AutocompleteFieldController.context)
            setPadding(0, DensityUtils.dpToPx(5f), 0, 0)
            // With showHint, a non-blank autocomplete_hint param wins. A missing or blank one
            // falls back to the lookup hint string, and without showHint the hint is empty.
            hint = if (showHint) {
                val configuredHint = params.get("autocomplete_hint")
                if (configuredHint != null) {
                    val hintText = configuredHint.toString()
                    hintText.ifBlank { this@AutocompleteFieldController.context.getString(R.string.zohofinance_android_custom_field_lookup_hint) }
                } else {
                    this@AutocompleteFieldController.context.getString(R.string.zohofinance_android_custom_field_lookup_hint)
                }
            } else ""
            // Colour params must be Int resource ids; any other type fails the safe cast and the
            // default colour is used.
            val color = params["autocompleteTextColor"] as? Int
            setTextColor(ContextCompat.getColor(this@AutocompleteFieldController.context, color ?: R.color.common_value_color))
            val textHintColor = params["autocompleteTextHintColor"] as? Int
            setHintTextColor(ContextCompat.getColor(this@AutocompleteFieldController.context, textHintColor ?: R.color.zf_hint_color))
            setLoadingIndicator(view.findViewById<ProgressBar>(R.id.auto_loading_indicator))
            setTextInputLayout(inputLayout)
            setEmptyTextFiltering(emptyTextFiltering)
            onFocusChangeListener = AutocompleteFocusListener(this@AutocompleteFieldController, this)
        }

        // The watcher only toggles the add button, so it is attached only when that button can
        // exist.
        if (addActionEnabled)
            mAutoComplete.addTextChangedListener(AutocompleteTextWatcher(this))

        // Clicks go through selectItem, which picks the display text by entity and then notifies
        // the listener.
        mAutoComplete.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as AutocompleteObject
            selectItem(item)
        }

        // onReset comes after itemSelected is false and the field is re-enabled; the text itself
        // is emptied on a later post.
        removeButton.setOnClickListener {
            clearSelection()
            listener?.onReset()
        }

        // Tapping add only hides the button and reports onDismiss; it selects no value.
        addButton?.setOnClickListener {
            setAddButtonVisible(false)
            listener?.onDismiss()
        }

        // Adapter config
        val autocompleteParam = params["autocomplete_param"]?.toString() ?: ""
        // A missing or non-Int autocomplete_entity falls back to 2, the same default setParam
        // uses.
        val autocompleteEntity = params["autocomplete_entity"] as? Int ?: 2
        val autocompleteFilterType = params["autocomplete_filter_type"]?.toString()
        val autocompleteErrorMessage = params["autocomplete_error_message"]?.toString()

        autocompleteAdapter = AutoCompleteAdapter(
            context,
            buildUrl(autocompleteParam),
            autocompleteEntity,
            inputLayout
        )
        mAutoComplete.setAdapter(autocompleteAdapter)
        // The observer exists only when a check was supplied; without one the drop-down is never
        // closed this way.
        checkAutocompleteAvailable?.let { check ->
            autocompleteAdapter.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    if (!check()) mAutoComplete.dismissDropDown()
                }
            })
        }

        // An empty or missing filter type or error message leaves the adapter's own value
        // untouched.
        if (StringUtils.isNotEmpty(autocompleteFilterType))
            autocompleteAdapter.filterType = autocompleteFilterType
        if (StringUtils.isNotEmpty(autocompleteErrorMessage))
            autocompleteAdapter.errorMessage = autocompleteErrorMessage

        // Entities 6, 7 and 8 make the adapter extended and put entity_number in the field; 15, 2
        // and 16 put the item text; any other entity sets no selectionHandler.
        when (autocompleteEntity) {
            6, 7, 8 -> {
                autocompleteAdapter.isExtended = true
                autocompleteAdapter.selectionHandler = { item -> selectValue(item.entity_number) }
            }
            15 -> {
                autocompleteAdapter.selectionHandler = { item -> selectValue(item.text) }
            }
            2, 16 -> {
                autocompleteAdapter.selectionHandler = { item -> selectValue(item.text) }
            }
        }

    }

    /**
     * With a non-empty autocomplete_api_root, the URL is built with code 106 and that root;
     * otherwise it uses code 122 and a null root. A missing autocomplete_url becomes an empty
     * string.
     */
    private fun buildUrl(param: String): String {
        val urlString = params["autocomplete_url"]?.toString() ?: ""
        val apiRoot = params["autocomplete_api_root"]?.toString()
        return if (StringUtils.isNotEmpty(apiRoot)) {
            APIUtil.buildApiUrlWithDefaults(
                106,
                urlString,
                null,
                param,
                apiRoot
            )
        } else {
            APIUtil.buildApiUrlWithDefaults(
                122,
                urlString,
                null,
                param,
                null
            )
        }
    }

    /**
     * Disable the autocomplete.
     */
    fun disable() {
        // Unlike selectValue, this leaves itemSelected and the text as they are and only greys out
        // and locks the field.
        setAddButtonVisible(false)
        removeButton.visibility = View.GONE
        mAutoComplete.setTextColor(ContextCompat.getColor(context, R.color.zf_inactive_item_color))
        mAutoComplete.isEnabled = false
    }

    /**
     * While a posted setText from selectValue or clearSelection is pending, this still returns the
     * old text.
     */
    val text: String?
        get() = mAutoComplete.text?.toString()

    fun requestInputFocus() {
        // Posting defers the focus request until the view's already queued work has run.
        mAutoComplete.post {
            mAutoComplete.requestFocus()
        }
    }

    /**
     * Clear selection and reset UI.
     */
    fun clearSelection() {
        itemSelected = false
        removeButton.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        mAutoComplete.isEnabled = true
        // Because the clearing is posted, text keeps returning the old value until the post runs.
        mAutoComplete.post {
            mAutoComplete.setText("")
        }
    }

    /**
     * Shows the selected value and locks the field against editing.
     */
    fun selectValue(value: String?) {
        itemSelected = true
        mAutoComplete.isSearchEnabled = false
        mAutoComplete.isEnabled = false
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        if (showRemoveButton)
            removeButton.visibility = View.VISIBLE
        // The false argument tells AutoCompleteTextView not to filter, so showing the chosen text
        // does not reopen suggestions.
        mAutoComplete.post { mAutoComplete.setText(value, false) }
        mAutoComplete.error = null
        // The add button is hidden because a value now fills the field.
        setAddButtonVisible(false)
    }

    fun setParam(param: String) {
        // The new param is stored in params, and the entity is re-read with the same default of 2
        // before both go to the adapter.
        params["autocomplete_param"] = param
        val entity = params["autocomplete_entity"] as? Int ?: 2
        autocompleteAdapter.url = buildUrl(param)
        autocompleteAdapter.entity = entity
    }

    fun showError(errorMessage: String) {
        // TextView shows its error popup only on a focused view, so focus is requested first.
        mAutoComplete.requestFocus()
        mAutoComplete.error = errorMessage
    }

    fun setAddButtonVisible(visible: Boolean) {
        // The button shows only when both the request and addActionEnabled are true; every other
        // case hides it, and with no button nothing happens.
        if (visible && addActionEnabled)
            addButton?.visibility = View.VISIBLE
        else
            addButton?.visibility = View.GONE
    }

    fun selectItem(item: AutocompleteObject) {
        // The raw params value is matched, so only an Int 11, 12 or 13 picks a special case;
        // anything else, including a missing key, uses item.text.
        val entityType = params["autocomplete_entity"]
        val value = when (entityType) {
            11,
            13 -> item.entity_number

            // Example: text GST with percentage 18 gives "GST [18%]"; an empty percentage gives
            // just "GST".
            12 -> {
                val taxString = StringBuilder().apply {
                    append(item.text)
                    if (StringUtils.isNotEmpty(item.percentage)) {
                        append(" [")
                        append("${item.percentage}%")
                        append("]")
                    }
                }.toString()
                taxString
            }
            else -> item.text
        }
        // selectValue runs before the listener, so the listener already sees a locked field.
        selectValue(value)
        listener?.onItemSelected(item)
    }

}
