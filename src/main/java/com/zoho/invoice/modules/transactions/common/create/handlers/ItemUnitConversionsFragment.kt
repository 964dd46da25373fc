/*
 * A dialog fragment that lists the unit conversions for one unit and unit group, with a search bar
 * and a title bar. onCreateView binds the layout by hand and stores the binding. onViewCreated
 * then reads the ids from the arguments and loads the matching conversions from the local
 * database. It stores them in the view model under "item_unit_conversions" and embeds a
 * CommonBottomSheetListFragment in the unit_conversions container, passing it that type and the
 * selected conversion id. Each search edit filters the stored full list, replaces the view-model
 * data and sends an "update_filter_list" event.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.compose.foundation.m1_2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.model.common.UnitConversions
import com.zoho.invoice.modules.common.details.subModules.CommonBottomSheetListFragment
import com.zoho.invoice.util.InsetsOnAttachListener
import database.DatabaseAccessor
import app.databinding.SearchBarBinding
import app.databinding.SearchLayoutBinding
import app.databinding.TitleLayoutBinding2
import ui.listeners.ActionClickListener
import ui.listeners.SwitchClickListener
import ui.menu.ContactDetailsViewModel

@StabilityInferred(parameters = 0)
class ItemUnitConversionsFragment: AdaptiveDialogFragment() {

	/**
	 * Set in onCreateView and cleared in onDestroy. Every use goes through ?., so calls made while
	 * it is null do nothing.
	 */
	var binding: SearchBarBinding? = null
	var databaseAccessor: DatabaseAccessor? = null
	var viewModel: ContactDetailsViewModel? = null
	var unitConversionId: String? = null
	var unitId: String? = null
	var unitGroupId: String? = null
	/**
	 * The unfiltered list from the database. Filtering always starts from this list, so clearing
	 * the search restores every entry.
	 */
	var unitConversions: ArrayList<UnitConversions>? = null
	override val shouldApplyBottomSheetInsetsInRoot = false

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Only off tablets does the root padding follow the keyboard. The layout's own bottom
		// padding is captured first and kept as the extra amount.
		if (!isTablet) {
			val initialBottomPadding = view.paddingBottom
			ViewCompat.setOnApplyWindowInsetsListener(
				view,
				ImeBottomPaddingListener(extraBottomPadding = initialBottomPadding),
			)
			// Insets can only be requested on an attached view. Otherwise a listener is added for
			// when the view attaches.
			if (view.isAttachedToWindow) view.requestApplyInsets() else view.addOnAttachStateChangeListener(
				InsetsOnAttachListener(),
			)
		}

		viewModel = ViewModelProvider(this)[ContactDetailsViewModel::class.java]
		// Without arguments, or with missing keys, the ids stay null, and the database query and
		// selected id then carry nulls.
		arguments?.let {
			unitId = it.getString("unit_id")
			unitGroupId = it.getString("unit_group_id")
			unitConversionId = it.getString("unit_conversion_id")
		}
		databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
		binding?.titleLayout?.titleText?.text = getString(R.string.unit)
		binding?.titleLayout?.backButton?.setOnClickListener(SwitchClickListener(this, 8))
		binding?.searchLayout?.searchText?.addTextChangedListener(searchTextWatcher)
		binding?.searchLayout?.searchText?.setOnEditorActionListener(SearchActionListener(this))
		binding?.searchLayout?.clearSearch?.setOnClickListener(ActionClickListener(this, 6))
		// Observing with viewLifecycleOwner removes the observer when the fragment's view is
		// destroyed.
		viewModel?.liveData?.observe(viewLifecycleOwner) { m1_2(this, 12).invoke(it) }
		val unitConversionsTag = "item_unit_conversions_fragment"
		// Pops any list fragment added earlier under this tag, including that entry, so a repeated
		// onViewCreated does not stack a second list.
		childFragmentManager.popBackStackImmediate(unitConversionsTag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
		val fragmentTransaction = childFragmentManager.beginTransaction()
		val fragment = CommonBottomSheetListFragment()
		val commonPreferences = hashMapOf("unit_id" to unitId, "unit_group_id" to unitGroupId)

		// A null result from the database stays null, and the search then puts null as well.
		unitConversions = databaseAccessor?.getObjectArrayFromDB("item_unit_conversions", null, null, null, null, null, commonPreferences) as ArrayList<UnitConversions>?
		viewModel?.putData("item_unit_conversions", unitConversions)
		val args = Bundle()
		args.apply {
			putSerializable("type", "item_unit_conversions")
			putSerializable("additional_values", hashMapOf("unit_conversion_id" to unitConversionId))
			putString("empty_state_message", getString(R.string.zohoinvoice_android_search_noresult))
			putFloat("bottom_padding", 90.0f)
			putFloat("top_padding", 8.0f)
		}
		fragment.arguments = args
		// The back-stack entry uses the same tag that the pop above looks for.
		fragmentTransaction.add(R.id.unit_conversions, fragment).addToBackStack(unitConversionsTag).commit()
	}

	/**
	 * Only afterTextChanged acts. The other two callbacks are required by TextWatcher.
	 */
	val searchTextWatcher = object : TextWatcher {
		override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

		}

		override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

		}

		override fun afterTextChanged(editable: Editable) {
			binding?.searchLayout?.run {
				// The clear button stays hidden while the text is empty or only whitespace.
				clearSearch.visibility = if (searchText.text?.toString().isNullOrBlank()) View.GONE else View.VISIBLE
			}
			filterUnitConversions()
		}

	}

	/**
	 * Keeps entries whose target_unit contains the search text, ignoring case. For example, "box"
	 * matches "Box of 12". Entries with a null target_unit are always dropped, and empty text
	 * matches every non-null target_unit.
	 */
	fun filterUnitConversions() {
		viewModel?.putData("item_unit_conversions", unitConversions?.filter {
			(it.target_unit?.contains(binding?.searchLayout?.searchText?.text?.toString() ?: "", true) ?: false)
		} as? ArrayList<UnitConversions>)
		// Puts the filtered list first, then sends the event, so listeners read the new list.
		viewModel?.sendEvent("update_filter_list", "")
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val rootView = inflater.inflate(R.layout.unit_conversions_layout, container, false)
		// Binds the layout by hand and reports the first required view that is missing
		var missingViewId = R.id.bottom_sheet_root_view
		if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottom_sheet_root_view) != null) {
			missingViewId = R.id.info_icon
			if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.info_icon) != null) {
				missingViewId = R.id.info_layout
				if (ViewBindings.findChildViewById<CardView>(rootView, R.id.info_layout) != null) {
					missingViewId = R.id.info_message
					if (ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.info_message) != null) {
						// The root view must be a CoordinatorLayout, because it becomes the
						// binding root and the returned view.
						val coordinatorLayout = rootView as CoordinatorLayout
						missingViewId = R.id.search_layout
						val searchView = ViewBindings.findChildViewById<View>(rootView, R.id.search_layout)
						if (searchView != null) {
							// Views inside the search layout throw right away with their own id
							// instead of going through missingViewId.
							val clearSearch = ViewBindings.findChildViewById<AppCompatImageView>(searchView, R.id.clear_search)
								?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(R.id.clear_search))
							val searchText = ViewBindings.findChildViewById<RobotoRegularEditText>(searchView, R.id.search_text)
								?: throw NullPointerException("Missing required view with ID: " + searchView.resources.getResourceName(R.id.search_text))
							val searchLayout = SearchLayoutBinding(searchView as LinearLayout, clearSearch, searchText)
							missingViewId = R.id.title_layout
							val titleView = ViewBindings.findChildViewById<View>(rootView, R.id.title_layout)
							if (titleView != null) {
								val titleLayout = TitleLayoutBinding2.bind(titleView)
								missingViewId = R.id.unit_conversions
								// The container is only checked for presence and is not kept in
								// the binding. It is where onViewCreated adds the list fragment.
								if (ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.unit_conversions) != null) {
									binding = SearchBarBinding(coordinatorLayout, searchLayout, titleLayout)
									return coordinatorLayout
								}
							}
						}
					}
				}
			}
		}
		// Reached when any check fails. missingViewId names the first view not found.
		throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingViewId))
	}

	override fun onDestroy() {
		super.onDestroy()
		binding = null
	}

	override val isDismissibleOnTouchOutside: Boolean get() {
		return true
	}

	override fun onStart() {
		super.onStart()
		// Styles the toolbar from the binding on each start. If the binding is null, null is
		// passed.
		updateToolBarStyle(binding, binding?.titleLayout?.titleCard)
	}
}
