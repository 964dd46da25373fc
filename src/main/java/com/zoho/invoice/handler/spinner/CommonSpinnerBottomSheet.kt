package com.zoho.invoice.handler.spinner

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import app.constants.AppConstants
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.CommonSpinnerObj

/**
 * Selection sheet shared by many screens. Arguments: "title"; the options under
 * AppConstants.dataKey, either strings or CommonSpinnerObj entries; "selection_by_id" (an entry
 * answers with its id instead of its text); "selectedFilter" (the current choice, a string or, for
 * multi-select, a string list); "entity" (echoed back so the listener knows which field asked);
 * "is_custom_entries_allowed" (a typed value may be used, with "hint_text" and
 * "is_multi_line_allowed" for its field); "is_multi_select_allowed" with "button_text" for the
 * confirm button.
 *
 * The choice goes to the activity's fragment manager under "common_spinner_bottomsheet" with the
 * value under "value" (and "selectedFilter") and the entity under "entity"; a multi-select sends
 * the list of values. [clickAction], when given, is run by the "add new" row.
 */
class CommonSpinnerBottomSheet(val clickAction: (() -> Any?)?) : BaseBottomSheetFragment() {

    /** Recreation by the fragment manager: no "add new" action. */
    constructor() : this(null)

    var binding: CommonSpinnerBottomSheetBinding? = null
    var entity: String? = null

    /** The values ticked so far in multi-select; null in single-select. */
    var values: ArrayList<String>? = null

    /**
     * The option objects the sheet was opened with; a host can replace them while the sheet is
     * open and list them again through [filterList].
     */
    var originalList: ArrayList<CommonSpinnerObj>? = null

    /** Options given as plain strings (value and text alike). */
    private val plainOptions = ArrayList<String>()
    private var selectionById = false

    /** All options as (value sent back, text shown). */
    private val options = ArrayList<Pair<String, String>>()

    /** The options matching the search text, in the order shown. */
    private val shownOptions = ArrayList<Pair<String, String>>()
    private var adapter: ArrayAdapter<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheetBinding = CommonSpinnerBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        val args = arguments ?: Bundle()
        entity = args.getString("entity")
        sheetBinding.title.text = args.getString("title").orEmpty()

        selectionById = args.getBoolean("selection_by_id", false)
        val given = ArrayList<CommonSpinnerObj>()
        (args.getSerializable(AppConstants.dataKey) as? ArrayList<*>)?.forEach { entry ->
            when (entry) {
                is CommonSpinnerObj -> given.add(entry)
                is String -> plainOptions.add(entry)
            }
        }
        originalList = given
        buildOptions()

        val isMultiSelect = args.getBoolean("is_multi_select_allowed", false)
        if (isMultiSelect) {
            @Suppress("UNCHECKED_CAST")
            values = ArrayList((args.get("selectedFilter") as? ArrayList<String>).orEmpty())
            sheetBinding.list.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
            sheetBinding.actionButton.visibility = View.VISIBLE
            args.getString("button_text")?.takeIf { it.isNotEmpty() }?.let { sheetBinding.actionButton.text = it }
            sheetBinding.actionButton.setOnClickListener { sendMultiSelection() }
        } else {
            sheetBinding.list.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        }

        adapter = ArrayAdapter(
            requireContext(),
            if (isMultiSelect) android.R.layout.simple_list_item_multiple_choice else android.R.layout.simple_list_item_single_choice,
            ArrayList<String>()
        )
        sheetBinding.list.adapter = adapter
        sheetBinding.list.setOnItemClickListener { _, _, position, _ ->
            val value = shownOptions[position].first
            val chosen = values
            if (chosen == null) {
                sendSelection(value)
            } else if (sheetBinding.list.isItemChecked(position)) {
                if (!chosen.contains(value)) chosen.add(value)
            } else {
                chosen.remove(value)
            }
        }
        showOptions("")

        sheetBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString().orEmpty()
                sheetBinding.clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
                showOptions(query)
            }
        })
        sheetBinding.clearButton.setOnClickListener {
            sheetBinding.searchEdit.text?.clear()
            hideKeyboard()
            sheetBinding.clearButton.visibility = View.GONE
        }

        if (args.getBoolean("is_custom_entries_allowed", false)) {
            sheetBinding.valueLayout.visibility = View.VISIBLE
            sheetBinding.valueEditText.hint = args.getString("hint_text").orEmpty()
            if (args.getBoolean("is_multi_line_allowed", false)) {
                sheetBinding.valueEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            }
            // A current value that is not one of the options was typed before: it is shown for editing.
            val current = args.get("selectedFilter") as? String
            if (!current.isNullOrEmpty() && options.none { it.first == current }) {
                sheetBinding.valueEditText.setText(current)
            }
            sheetBinding.valueSaveButton.setOnClickListener {
                sendSelection(sheetBinding.valueEditText.text?.toString().orEmpty())
            }
        }

        if (clickAction != null) {
            sheetBinding.addNewButton.visibility = View.VISIBLE
            sheetBinding.addNewButton.setOnClickListener { clickAction.invoke() }
        }
        return sheetBinding.root
    }

    /** Shows or hides the search row. */
    fun setSearchVisible(isVisible: Boolean) {
        binding?.searchLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Rebuilds the (value, text) options from [originalList] and the plain strings. */
    private fun buildOptions() {
        options.clear()
        originalList?.forEach { entry ->
            val label = if (entry.secondaryText.isNullOrEmpty()) entry.primaryText else entry.primaryText + "\n" + entry.secondaryText
            options.add((if (selectionById) entry.id else entry.primaryText) to label)
        }
        plainOptions.forEach { options.add(it to it) }
    }

    /** Lists [originalList] again, narrowed to [query], keeping the ticked values. */
    fun filterList(query: String?) {
        buildOptions()
        showOptions(query.orEmpty())
    }

    /** While loading, a progress view stands in place of the option list. */
    fun setLoading(isLoading: Boolean) {
        val sheetBinding = binding ?: return
        sheetBinding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
        sheetBinding.list.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /** Lists the options whose text contains [query] (any case) and ticks the chosen ones. */
    private fun showOptions(query: String) {
        val sheetBinding = binding ?: return
        shownOptions.clear()
        options.filterTo(shownOptions) { query.isEmpty() || it.second.contains(query, ignoreCase = true) }
        adapter?.clear()
        adapter?.addAll(shownOptions.map { it.second })
        adapter?.notifyDataSetChanged()
        val chosen = values
        val current = arguments?.get("selectedFilter") as? String
        shownOptions.forEachIndexed { index, option ->
            val checked = if (chosen != null) chosen.contains(option.first) else option.first == current
            sheetBinding.list.setItemChecked(index, checked)
        }
    }

    private fun sendSelection(value: String) {
        val result = Bundle()
        result.putString("value", value)
        result.putString("selectedFilter", value)
        result.putString("entity", entity)
        requireActivity().supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", result)
        dismiss()
    }

    private fun sendMultiSelection() {
        val result = Bundle()
        result.putStringArrayList("value", values ?: ArrayList())
        result.putString("entity", entity)
        requireActivity().supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", result)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }
}
