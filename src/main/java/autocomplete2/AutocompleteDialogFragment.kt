package autocomplete2

import adapters.CheckableListAdapter
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import autocomplete.AutoCompletePicker
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType

/**
 * The autocomplete picker of a custom field (argument "custom") as a dialog: an
 * [AutocompleteFragment] searching the field's autocomplete url (or, without one, filtering the
 * field's own options). A multi-select field's picker hands all picked items to
 * [selectionCallback] when done; otherwise the picked item goes to [selectionListener] and
 * [selectionCallback] (as a one-item list) and the dialog closes. Optional arguments:
 * "primaryColorCode" (tint) and "can_show_entity_name".
 */
class AutocompleteDialogFragment : DialogFragment() {

    /** Told of the items picked (all of a multi-select pick, or the one picked). */
    interface AutocompleteSelectionCallback {
        fun onItemsSelected(selectedItems: ArrayList<DefaultAutoCompleteObj>)
    }

    @JvmField
    var selectionCallback: AutocompleteSelectionCallback? = null

    @JvmField
    var selectionListener: AutoCompletePicker.OnAutoCompleteSelectedListener? = null

    private val containerId = View.generateViewId()

    /** The list adapter for the picker's rows; see [AutocompleteListAdapter]. */
    fun createAdapter(
        list: ArrayList<Any>?,
        itemCursor: Cursor?,
        entity: String,
        isMultiSelect: Boolean,
        selectedItem: Any,
        selectedMap: HashMap<String, ArrayList<Any>>
    ): CheckableListAdapter = AutocompleteListAdapter(list, itemCursor, entity, isMultiSelect, selectedItem, selectedMap)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = containerId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picker restored with the dialog gets its factory back; its own state it restores itself.
        val restored = childFragmentManager.findFragmentByTag(PICKER_TAG) as? AutocompleteFragment
        if (restored != null) {
            restored.adapterFactory = this
            return
        }
        val args = arguments ?: Bundle()
        val customField = args.getSerializable("custom") as? CustomField
        val picker = AutocompleteFragment().apply {
            adapterFactory = this@AutocompleteDialogFragment
            url = customField?.autocomplete_url ?: ""
            entity = "default_autocomplete"
            entityName = customField?.related_entity_formatted ?: customField?.label
            canShowEntityName = args.getBoolean("can_show_entity_name", true)
            primaryColor = args.getSerializable("primaryColorCode") as? Int
            autoCompleteConstant = customField?.lookupFieldAutocompleteConstant ?: 0
            isMultiSelect = customField?.data_type == DataType.multiselect.toString()
            selectedMap = hashMapOf(entity to arrayListOf())
            // A field without a search url picks from its own active options.
            if (customField != null && customField.autocomplete_url.isNullOrEmpty()) {
                localSelections = customField.values.orEmpty().filter { it.is_active }.mapTo(ArrayList<Any>()) { option ->
                    DefaultAutoCompleteObj().apply {
                        id = option.name
                        text = option.name
                    }
                }
            }
            // The field's current value is shown as the picked row.
            if (!isMultiSelect && !customField?.value.isNullOrEmpty()) {
                selectedItem = DefaultAutoCompleteObj().apply {
                    id = customField?.value
                    text = customField?.value_formatted
                }
            }
        }
        childFragmentManager.beginTransaction().add(containerId, picker, PICKER_TAG).commitNow()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private companion object {
        const val PICKER_TAG = "autocomplete_picker"
    }
}
