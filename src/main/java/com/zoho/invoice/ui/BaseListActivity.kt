/*
 * Shows one cached list per entity type, such as expense categories, paid-through accounts, bank
 * transactions, currencies, taxes, journal accounts or files, and lets the user pick, edit, search
 * or filter rows. The integer "entity" extra read in onCreate chooses the content URIs, the menu,
 * the tap behaviour and the module key for paging. Fresh data is fetched by starting a background
 * service with the shared serviceIntent, and the service answers through a
 * DetachableResultReceiver into onReceiveResult. Reads go through requery, which queries
 * asynchronously; onQueryComplete then wraps the cursor in a new SettingsToggleContent adapter.
 * The isSearchMode and isFilterMode flags decide which of searchUri, filterUri or baseUri is read,
 * so each caller sets them before calling requery, buildItemIntent or startService.
 */
package com.zoho.invoice.ui

import android.animation.Animator
import android.content.DialogInterface
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.loader.content.CursorLoader

import com.android.volley.Request
import com.google.android.material.snackbar.Snackbar
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.ExpenseCategory
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.WeakQueryHandler

import app.insets.WindowInsetsHelper
import app.permission.PermissionChecker
import app.ui.listeners.ActionClickListener
import spinner.animation.RevealInterpolator
import spinner.animation.SpinnerAnimatorListener
import spinner.animation.SpinnerScrollListener
import tasks.TaskIntegrationGateway

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.text.MessageFormat
import java.util.HashMap
import java.util.Optional

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

/**
 * Base list screen that receives async query results through
 * WeakQueryHandler.QueryCompleteListener and service results through the receiver registered in
 * onCreate; subclasses can override onAddClick.
 */
open class BaseListActivity : ComponentDefaultActivity(), WeakQueryHandler.QueryCompleteListener {

	/**
	 * Optional tasks integration. It is read with orElse(null), and only for entity 231; when it
	 * is empty, no tasks menu item or tasks fetch happens.
	 */
	@Inject
	lateinit var taskExtension: Optional<TaskIntegrationGateway?>
	@JvmField
	var createButton: Button? = null
	/**
	 * The adapter shown in the list. It is set to null whenever the list must be rebuilt, and
	 * restoreList and onResume treat null as a sign that a requery is needed.
	 */
	@JvmField
	var adapter: SettingsToggleContent? = null
	/**
	 * Taken from the "entity" launch extra, with a default of 0. Almost every branch in this class
	 * switches on it.
	 */
	var entityType: Int = 0
	/**
	 * Set only for entity 231. It is the page-context module key for filtered results, and is used
	 * instead of getModuleName() for paging while isFilterMode is on.
	 */
	@JvmField
	var moduleName: String? = null
	/**
	 * The unfiltered table for this entity. Row URIs are built by appending "/" plus the row id,
	 * as in buildItemIntent and the entity 348 tap.
	 */
	@JvmField
	var baseUri: Uri? = null
	@JvmField
	var searchUri: Uri? = null
	@JvmField
	var filterUri: Uri? = null
	/**
	 * Passed with selectionArgs to every requery. resetFilter sets them to the current company,
	 * and a local search on 6 or 88 replaces them with a LIKE clause.
	 */
	@JvmField
	var selectionClause: String? = null
	@JvmField
	var selectionArgs: Array<String>? = null
	/**
	 * startSearch and applyFilter each turn the other mode off. When both flags are set, requery
	 * and buildItemIntent check search first, so search wins.
	 */
	@JvmField
	var isSearchMode: Boolean = false
	@JvmField
	var isFilterMode: Boolean = false
	/**
	 * True only between a long-press on an expense category and the next normal tap. It makes
	 * buildItemIntent return an edit intent instead of a selection result.
	 */
	var isEditingCategory: Boolean = false
	/**
	 * Labels of the bank filter spinner, indexed by spinner position in ToolbarSpinnerAdapter and
	 * in the empty-list message.
	 */
	var filterNames: Array<String> = emptyArray<String>()
	/**
	 * scrollPosition and scrollOffset are applied by setSelectionFromTop at the end of every
	 * onQueryComplete, so the rebuilt list keeps its place. They are reset to 0 whenever a fresh
	 * load starts.
	 */
	@JvmField
	var scrollPosition: Int = 0
	@JvmField
	var scrollOffset: Int = 0
	/**
	 * Created only for entity 231, inside the toolbar. It stays null for every other type.
	 */
	@JvmField
	var filterSpinner: Spinner? = null
	@JvmField
	var toolbar: Toolbar? = null
	var footerLoadingSpinner: View? = null
	var timesheetType: String? = null
	val tasksEnabled = false
	@JvmField
	var accountId: String? = null
	@JvmField
	var accountName: String? = null
	var currencyId: String? = null
	var currencyCode: String? = null
	var isCreditCardAccount: Boolean = false
	var isFeedsActive: Boolean = false
	@JvmField
	var isAccountActive: Boolean = false
	var hasUncategorized: Boolean = false
	var dimenOffset = 0
	var isInitialized: Boolean = false
	var version: Version? = null
	/**
	 * Document ids picked on entity 348. The list is passed to each new adapter, saved in
	 * onSaveInstanceState and returned with menu item 13.
	 */
	var selectedIds = ArrayList<String>()
	/**
	 * Kept in step with selectedIds by the 348 tap handler, one AttachmentDetails per selected id.
	 * Because it is a val, a state restore appends to it instead of replacing it.
	 */
	val selectedAttachments: ArrayList<AttachmentDetails> = ArrayList<AttachmentDetails>()
	var selectedViewHolder: SettingsToggleContent.ItemHolder? = null
	/**
	 * Number of documents the caller already holds. Together with documentMaxCount (default 5) it
	 * caps how many more can be selected.
	 */
	var documentCount = 0
	var documentMaxCount = 0
	lateinit var apiController: ZIApiController
	@JvmField
	var queryHandler: WeakQueryHandler? = null
	@JvmField
	var emptyText: TextView? = null
	@JvmField
	var filterPosition: Int = 0
	@JvmField
	var listView: ListView? = null
	@JvmField
	var launchIntent: Intent? = null
	@JvmField
	var entityId: String? = null
	@JvmField
	var footerView: View? = null
	@JvmField
	var searchBox: SearchBox? = null
	/**
	 * One Intent reused for every service call, so its extras persist between calls. Each caller
	 * therefore sets or removes "page", "filter", "isSearch" and "isFilter" itself before
	 * startService.
	 */
	lateinit var serviceIntent: Intent
	@JvmField
	var loadingSpinner: ProgressBar? = null
	var progressBar: View? = null
	@JvmField
	var swipeRefreshLayout: ZISwipeRefreshLayout? = null
	@JvmField
	var actionBar: ActionBar? = null
	var actionMode: ActionMode? = null
	@JvmField
	var isSearching: Boolean = false
	/**
	 * Set when a next-page request starts and cleared in onQueryComplete. While true, the scroll
	 * listener will not ask for another page.
	 */
	var isLoadingMore: Boolean = false
	/**
	 * Updated in onResume and onPause. loadData starts the service only while this is true.
	 */
	@JvmField
	var isResumed: Boolean = false

	/**
	 * Routes a row tap by entity type. Types 231, 9 and 8 keep the scroll position and return
	 * early; 6, 88 and 359 set the tapped row as the activity result; 348 toggles the document's
	 * selection. After the when, every type except 348 and 469 finishes the activity, so a picker
	 * closes right after its choice.
	 */
	private val itemClickListener: AdapterView.OnItemClickListener = object : AdapterView.OnItemClickListener {
		override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			isEditingCategory = false
			when (entityType) {
				231, 9, 8 -> {
					// Saved so that the requery triggered by the child screen's result lands the
					// list on the same row.
					scrollOffset = view?.top ?: 0
					scrollPosition = position
					val intent: Intent? = buildItemIntent(this@BaseListActivity, id)
					// A null intent means buildItemIntent either started the screen itself (entity
					// 231 always does) or has no intent for this type, so only the list is
					// reloaded.
					if (intent == null) {
						requery()
					} else if (InvoiceUtil.isNetworkConnected(this@BaseListActivity)) {
						startActivityForResult(intent, 3)
					} else {
						Toast.makeText(this@BaseListActivity, getResources().getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
					}
					return
				}
				6 -> setResult(RESULT_OK, buildItemIntent(this@BaseListActivity, id))

				88 -> setResult(RESULT_OK, buildItemIntent(this@BaseListActivity, id))

				// Journal account picks are returned with result code 5 instead of RESULT_OK.
				359 -> setResult(5, buildItemIntent(this@BaseListActivity, id))

				348 -> {
					// This is the same list object as selectedAttachments, not a copy, so every
					// add or remove below changes the saved selection.
					val selectedIdsTemp: ArrayList<AttachmentDetails> = selectedAttachments
					val uri: Uri? = Uri.parse(baseUri.toString() + "/" + id)
					// Loads the tapped row directly by appending its id to baseUri, and reads its
					// document columns below.
					val cursor = CursorLoader(applicationContext, uri!!, null, null, null, null).loadInBackground()!!
					cursor.moveToFirst()
					selectedViewHolder = view?.tag as SettingsToggleContent.ItemHolder
					if (cursor.count != 0) {
						if (entityType == 348) {
							val documentId: String = cursor.getString(cursor.getColumnIndex("document_id"))
							val fileType: String = cursor.getString(cursor.getColumnIndex("file_type"))
							// Tapping an already selected document deselects it. Both its
							// highlight and its AttachmentDetails entry, found by a linear search
							// on documentID, are removed.
							if (selectedIds.contains(documentId)) {
								selectedViewHolder?.rowView?.setBackgroundColor(getResources().getColor(R.color.transparent))
								selectedIds.remove(documentId)

								var index = -1
								for (i in selectedIdsTemp.indices) {
									val doc = selectedIdsTemp[i]
									if (doc.documentID == documentId) {
										index = i
										break
									}
								}
								if (index != -1) {
									selectedIdsTemp.removeAt(index)
								}
							} else {
								// Caps attached plus selected documents at documentMaxCount. For
								// example, with 2 attached, a max of 5 and 2 already selected,
								// 2+2=4 is not above 4, so a third is accepted; with 3 selected, 5
								// > 4 and the snackbar is shown instead.
								if ((documentCount + selectedIds.size) > (documentMaxCount - 1)) {
									// The message names the existing attachment count only when
									// the caller already holds some documents.
									if (documentCount > 0) {
										val contentView: View? = findViewById(android.R.id.content)
										Snackbar.make(contentView!!, getResources().getString(R.string.zb_attachment_limit_exceeded, documentCount, documentMaxCount), Snackbar.LENGTH_LONG).show()
									} else {
										val contentView: View? = findViewById(android.R.id.content)
										Snackbar.make(contentView!!, getResources().getString(R.string.zb_common_limit_exceeded, documentMaxCount), Snackbar.LENGTH_LONG).show()
									}
								} else {
									selectedViewHolder?.rowView?.setBackgroundColor(getResources().getColor(R.color.light_gray))
									selectedIds.add(documentId)
									val attachment = AttachmentDetails()
									attachment.setFileType(fileType)
									attachment.setDocumentID(documentId)
									attachment.setDocumentName(cursor.getString(cursor.getColumnIndex("file_name")))
									attachment.setAttachmentFromDocuments(true)
									selectedIdsTemp.add(attachment)
								}
							}
						}
						// Refreshes the "n selected" title and rebuilds the menu, so the OK item
						// (id 13) appears or disappears.
						updateTitle()
					}
					cursor.close()
				}
			}

			if (!(entityType == 348 || entityType == 469)) {
				finish()
			}
		}
	}
	/**
	 * Registered only for entity 6. A long-press on a real row (id not -1) opens the category
	 * action mode. Because isEditingCategory is set first, buildItemIntent returns an intent
	 * carrying the "expenseCategory" object used for the title. Returning true consumes the press,
	 * so no normal tap follows.
	 */
	private val itemLongClickListener: AdapterView.OnItemLongClickListener = object : AdapterView.OnItemLongClickListener {
		override fun onItemLongClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long): Boolean {
			if (id != -1L) {
				if (entityType == 6) {
					isEditingCategory = true
					actionMode = startActionMode(CategoryActionModeCallback(id))
					val expenseCategory = buildItemIntent(this@BaseListActivity, id)?.getSerializableExtra("expenseCategory") as ExpenseCategory
					actionMode?.setTitle(expenseCategory.getAccount_name())
				}
			}
			return true
		}
	}
	private val dialogListener: DialogInterface.OnDismissListener = CategoryDeletedDismissListener(this)
	/**
	 * Shown after a successful service status dialog. Dismissing it reloads the list for the
	 * current mode.
	 */
	private val dismissListener: DialogInterface.OnDismissListener = object : DialogInterface.OnDismissListener {
		override fun onDismiss(dialog: DialogInterface?) {
			refreshData()
		}
	}

	private val addClickListener: View.OnClickListener = object : View.OnClickListener {
		override fun onClick(view: View?) {
			onAddClick(view)
		}
	}

	/**
	 * Choosing the position already stored in filterPosition goes back to the company-wide
	 * selection and requeries. Any other position drops the adapter and the cached filter rows,
	 * then asks the service for that filter. filterPosition is updated last, so the comparison
	 * always sees the previous choice.
	 */
	private val filterSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
		override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			if (position == filterPosition) {
				isFilterMode = false
				serviceIntent.removeExtra("filter")
				if (isFilterMode) {
					isFilterMode = false
					adapter = null
					serviceIntent.removeExtra("filter")
					clearFilterCache()
					restoreList()
				}
				resetFilter()
			} else {
				adapter = null
				clearFilterCache()
				applyFilter(position)
			}
			filterPosition = position
		}

		override fun onNothingSelected(parent: AdapterView<*>?) {
		}
	}

	/**
	 * The footer spinner shows only while the stored next-page number for the module is not 0. In
	 * filter mode the filtered pages are tracked under moduleName.
	 */
	fun updateFooterVisibility() {
		var nextPageExist: Int
		if (isFilterMode) {
			nextPageExist = InvoiceUtil.getNextPageNumber(applicationContext, moduleName)
		} else {
			nextPageExist = InvoiceUtil.getNextPageNumber(applicationContext, getModuleName())
		}
		val visibility = if (nextPageExist != 0) View.VISIBLE else View.GONE
		footerLoadingSpinner?.visibility = visibility
	}

	/**
	 * The markAsActive flag travels in the request's data map, so notifySuccessResponse for entity
	 * 245 can read it back and update isAccountActive.
	 */
	fun setActiveStatus(isMarkingAsActive: Boolean) {
		val hm = HashMap<String, Any>()
		hm.put("markAsActive", isMarkingAsActive)

		apiController.sendPOSTRequest(245, accountId, "", "FOREGROUND_REQUEST", Request.Priority.IMMEDIATE, if (isMarkingAsActive) "active" else "inactive",
				hm, "", 0)
	}

	/**
	 * Limits the current URI to the active company and reloads. The mode flags are not changed
	 * here, so callers clear isFilterMode first.
	 */
	fun resetFilter() {
		adapter = null
		selectionArgs = arrayOf<String>(DensityUtils.getCompanyId())
		selectionClause = "companyID=?"
		requery()
	}

	/**
	 * For entity 231 only. Deletes the cached filtered rows and their page-context record, then
	 * notifies filterUri so any cursor watching it reloads.
	 */
	fun clearFilterCache() {
		if (entityType == 231) {
			contentResolver.delete(filterUri!!, "companyID=?", arrayOf<String>(DensityUtils.getCompanyId()))
			contentResolver.delete(RetailContract.Pagecontext.contentUri, "companyID=? AND module=?", arrayOf<String>(DensityUtils.getCompanyId(), "" + moduleName))
			contentResolver.notifyChange(filterUri!!, null)
		}
	}

	/**
	 * Restores the caller's selection for categories (6) and paid-through accounts (88) after a
	 * local LIKE search replaced it. Other types keep their current clause.
	 */
	fun loadSelectionFromIntent() {
		if (entityType == 6) {
			selectionClause = launchIntent?.getStringExtra("selection")
			selectionArgs = launchIntent?.getStringArrayExtra("selectionArgs")
		} else if (entityType == 88) {
			selectionClause = launchIntent?.getStringExtra("selection")
			selectionArgs = launchIntent?.getStringArrayExtra("selectionArgs")
		}
	}

	/**
	 * For 231 and 9, wipes the cached rows and page context of the current module before a full
	 * reload, so old pages are not mixed with page 1.
	 */
	fun clearCachedData() {
		when (entityType) {
			231, 9 -> {
				contentResolver.delete(baseUri!!, "companyID=?", arrayOf<String>(DensityUtils.getCompanyId()))
				contentResolver.delete(RetailContract.Pagecontext.contentUri, "companyID=? AND module=?", arrayOf<String>(DensityUtils.getCompanyId(), getModuleName()))
				contentResolver.notifyChange(baseUri!!, null)
			}
		}
	}

	/**
	 * Request code 2 makes onActivityResult call refreshData whatever result the child screen
	 * returns.
	 */
	fun startWithAccountDetails(intent: Intent) {
		intent.putExtra("account_id", entityId)
		intent.putExtra("currencyID", currencyId)
		intent.putExtra("currencyCode", currencyCode)
		startActivityForResult(intent, 2)
	}

	/**
	 * Always fetches page 1 and leaves search and filter mode. Online, the data comes from the
	 * service, or from apiController for timesheets (469). Offline, entities 6 and 88 fall back to
	 * their cached rows when any exist, and otherwise show the network error.
	 */
	fun loadData() {
		serviceIntent.putExtra("page", 1)
		isSearchMode = false
		isFilterMode = false
		serviceIntent.removeExtra("filter")
		if (InvoiceUtil.isNetworkConnected(applicationContext)) {
			swipeRefreshLayout?.isRefreshing = true
			// Launch flags set a preset filter, and the first true flag wins. For example,
			// "fromtimer" beats "showvendor".
			if (launchIntent!!.getBooleanExtra("fromtimer", false)) serviceIntent.putExtra("filter", "Status.Active")
			else if (launchIntent!!.getBooleanExtra("showvendor", false)) serviceIntent.putExtra("filter", "Status.Vendors")
			else if (launchIntent!!.getBooleanExtra("showcustomer", false)) serviceIntent.putExtra("filter", "Status.Customers")

			serviceIntent.putExtra("isSearch", isSearchMode)
			serviceIntent.putExtra("isFilter", isFilterMode)
			serviceIntent.putExtra("entity_id", entityId)
			// Time entries skip the service. PAGE_NUMBER is reset to 1 on the controller before
			// each list request, and the filter follows the "type" extra; any other value sends no
			// request.
			if (entityType == 469) {
				if (timesheetType == "unbilled") {
					try {
						apiController.apply { PAGE_NUMBER = 1 }.sendListGETRequest(469, "&formatneeded=true&filter_by=Status.Unbilled%2CDate.All", HashMap<String, Any>(), "timeentries")
					} catch (e: UnsupportedEncodingException) {
						e.toString()
					}
				} else if (timesheetType == "billed") {
					try {
						apiController.apply { PAGE_NUMBER = 1 }.sendListGETRequest(469, "&formatneeded=true&filter_by=Status.Invoiced%2CDate.All", HashMap<String, Any>(), "timeentries")
					} catch (e: UnsupportedEncodingException) {
						e.toString()
					}
				}
			}
			try {
				// startService can throw IllegalStateException when the app may not start a
				// service. Here it is logged with the entity type instead of crashing.
				if (isResumed && entityType != 469)
					startService(serviceIntent)
			} catch (e: IllegalStateException) {
				val params = HashMap<String, String>()
				params.put("entity", Integer.toString(entityType))
				InvoiceUtil.logEventWithParams("IllegalStateException", "BaseListActivity", params)
			}
		} else if (entityType == 6 || entityType == 88) {
			val cursor: Cursor?
			when (entityType) {
				6 -> cursor = contentResolver.query(RetailContract.Category2.contentUri, null, "companyID=?", arrayOf<String>(DensityUtils.getCompanyId()), null)
				88 -> cursor = contentResolver.query(RetailContract.PaidThroughAccount.contentUri, null, "companyID=?", arrayOf<String>(DensityUtils.getCompanyId()), "_id")
				else -> cursor = contentResolver.query(RetailContract.ContactAddressList.contentUri, null, "contact_id=?", arrayOf(entityId), null)
			}
			// Cached rows are shown through requery. With none, the network error text is shown
			// and the refresh spinner is stopped.
			if (cursor!!.count != 0)
				requery()
			else {
				emptyText?.setText(R.string.zohoinvoice_android_common_networkErrorTitle)
				swipeRefreshLayout?.isRefreshing = false
			}
			cursor.close()
		}

	}

	/**
	 * For entity 231, the filter key is the entry at the same index in
	 * bank_filter_placeholder_array, so that array must line up with the spinner labels. The key
	 * "unsynced" is never sent to the service; it only requeries the local filter table.
	 */
	fun applyFilter(position: Int) {
		swipeRefreshLayout?.isRefreshing = true
		isSearchMode = false
		isFilterMode = true
		serviceIntent.putExtra("page", 1)
		serviceIntent.putExtra("isFilter", isFilterMode)
		serviceIntent.putExtra("isSearch", isSearchMode)
		scrollPosition = 0
		scrollOffset = 0
		val filter: String
		filter = if (entityType == 231) {
			resources.getStringArray(R.array.bank_filter_placeholder_array)[position]
		} else {
			"Status.All"
		}
		if (filter == "unsynced") {
			filterPosition = position
			swipeRefreshLayout?.isRefreshing = false
			requery()
			return
		}
		serviceIntent.putExtra("filter", filter)
		startService(serviceIntent)
	}

	/**
	 * The page-context module key used for paging and for cached-record checks. Types without a
	 * case return "", and entity 231 switches keys with isFilterMode.
	 */
	fun getModuleName(): String {
		when (entityType) {
			6 -> return "expense_category"
			88 -> return "paid_through"
			231 -> return if (isFilterMode) "banking_transactions_filter" else "banking_transactions"
			348 -> return "all_files"
			8 -> return "currency"
			9 -> return "tax_context"
		}
		return ""
	}

	/**
	 * Restarts paging at page 1 with the search text. When the search came from the search box,
	 * its own progress bar replaces the clear button; otherwise the pull-to-refresh spinner runs.
	 */
	fun startSearch(phrase: String?) {
		isSearchMode = true
		isFilterMode = false
		adapter = null

		loadSelectionFromIntent()

		if (isSearching) {
			searchBox?.progressBar?.visibility = View.VISIBLE
			searchBox?.clearButton?.visibility = View.GONE
		} else {
			swipeRefreshLayout?.isRefreshing = true
		}

		serviceIntent.removeExtra("filter")
		serviceIntent.putExtra("page", 1)
		serviceIntent.putExtra("isFilter", isFilterMode)
		serviceIntent.putExtra("isSearch", isSearchMode)
		serviceIntent.putExtra("searchText", phrase)
		serviceIntent.putExtra("entity", entityType)
		serviceIntent.putExtra("entity_id", entityId)
		startService(serviceIntent)
	}

	fun setFabVisible(visible: Boolean) {
		this.findViewById<View>(R.id.list_fab).visibility = if (visible) View.VISIBLE else View.GONE
	}

	/**
	 * Reloads whatever is on screen: a search is re-run with the box text, a filter is re-applied
	 * only if the spinner has an adapter, and otherwise the cache is cleared and page 1 is
	 * fetched. Offline, it only stops the spinner.
	 */
	fun refreshData() {
		if (InvoiceUtil.isNetworkConnected(this)) {
			serviceIntent.putExtra("entity", entityType)
			adapter = null
			scrollPosition = 0
			scrollOffset = 0
			if (isSearchMode) {
				startSearch(searchBox?.getSearchText())
				return
			}
			if (isFilterMode) {
				clearFilterCache()
				filterSpinner?.adapter?.let {
					applyFilter(filterSpinner?.selectedItemPosition ?: 0)
				}
				return
			}
			clearCachedData()
			loadData()
		} else {
			swipeRefreshLayout?.isRefreshing = false
		}
	}

	/**
	 * Shows "n selected" while anything is selected, and otherwise the title resource from the
	 * "title" launch extra. The menu is rebuilt either way.
	 */
	fun updateTitle() {
		if (selectedIds.size > 0) {
			if (entityType == 348)
				actionBar?.setTitle(getResources().getString(R.string.attachment_selected, selectedIds.size))
			else
				actionBar?.setTitle(getResources().getString(R.string.bills_selected, selectedIds.size))
		} else {
			actionBar?.setTitle(getResources().getString(launchIntent!!.getIntExtra("title", 0)))
		}
		invalidateOptionsMenu()
	}

	/**
	 * Loads the bank filter labels and starts on the uncategorized entry, located by matching its
	 * label string in the array.
	 */
	fun setupBankFilterSpinner() {
		if (entityType == 231) {
			filterNames = resources.getStringArray(R.array.bank_transactions_filter)
			val adapter = ToolbarSpinnerAdapter(actionBar!!.themedContext, filterNames)
			filterSpinner!!.setAdapter(adapter)
			val uncategorizedPosition = filterNames.indexOf(getString(R.string.zb_banking_uncategorized))
			filterSpinner!!.setSelection(uncategorizedPosition)
		}
	}

	/**
	 * Search takes priority over filter, and the sort order comes from the "orderby" extra. The
	 * handler was built with this activity as its listener, so the cursor arrives in
	 * onQueryComplete.
	 */
	fun requery() {
		val uri: Uri?
		when {
			isSearchMode -> uri = searchUri
			isFilterMode -> uri = filterUri
			else -> uri = baseUri
		}
		queryHandler?.startQuery(0, null, uri, null, selectionClause, selectionArgs, launchIntent?.getStringExtra("orderby"))
	}

	/**
	 * If rows for the module are cached, it requeries when there is no adapter or a search came
	 * back empty, and otherwise keeps the current adapter and only sets the empty text. With
	 * nothing cached, it fetches page 1 from the network.
	 */
	fun restoreList() {
		val module_name = getModuleName()
		if (InvoiceUtil.hasModuleRecords(applicationContext, module_name)) {
			if (adapter == null || (isSearchMode && adapter!!.isEmpty)) {
				isSearchMode = false
				requery()
			} else {
				swipeRefreshLayout?.isRefreshing = false
				if (adapter!!.isEmpty) {
					emptyText?.setText(launchIntent?.getStringExtra("emptytext"))
					swipeRefreshLayout?.isRefreshing = false
				}
			}
		} else {
			isSearchMode = false
			adapter = null
			loadData()
		}
	}

	/**
	 * Handles the active/inactive response (245) here. It shows the server message, updates
	 * isAccountActive from the echoed flag, rebuilds the menu so the opposite action appears, and
	 * marks the result OK for the caller. Every other entity goes to the parent and then reloads
	 * the list.
	 */
	override fun notifySuccessResponse(entity: Int?, data: Any?) {
		if (data != null && entity == 245) {
			try {
				val response = data as ResponseHolder
				val dataHash = response.dataHash
				val output: String? = response.jsonString

				val isMarkingAsActive = dataHash != null && java.lang.Boolean.TRUE == dataHash.get("markAsActive")

				val jsonObject = JSONObject(output)
				Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
				isAccountActive = isMarkingAsActive
				invalidateOptionsMenu()
				setResult(RESULT_OK)
			} catch (e: JSONException) {
				e.message
			}
			return
		}
		super.notifySuccessResponse(entity, data)
		requery()
	}

	/**
	 * Request code 2 (transaction screens) always refreshes. Code 3 (detail screens) refreshes
	 * only when the child returns result code 4.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == 2) {
			refreshData()
		}
		if (requestCode == 3 && resultCode == 4) {
			refreshData()
		}
	}

	/**
	 * Only entity 6 builds a create-category intent here. With "selectionRequest" set, it is
	 * started with request code 1.
	 */
	open fun onAddClick(view: View?) {
		if (launchIntent!!.getBooleanExtra("selectionRequest", false)) {
			var intent: Intent? = null
			if (entityType == 6) {
				intent = Intent(this, CreateCategoryActivity::class.java)
				intent.putExtra("src", getResources().getString(R.string.ga_label_from_list))
			}
			startActivityForResult(intent!!, 1)
		} else {
			var intent: Intent? = null
			if (entityType == 6) {
				intent = Intent(this, CreateCategoryActivity::class.java)
				intent.putExtra("src", getResources().getString(R.string.ga_label_from_list))
			}
			startActivity(intent)
		}
	}

	/**
	 * Order matters: the theme is set before super.onCreate and setContentView, and the launch
	 * extras, serviceIntent and URIs are set before any view or listener can use them.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		val sp = getSharedPreferences("UserPrefs", MODE_PRIVATE)
		val themeName: String? = sp.getString("app_theme", "grey_theme")
		if (themeName == "bankbiz_theme") {
			setTheme(R.style.Bankbiz_Theme_Without_Action_Bar)
		} else {
			setTheme(R.style.Grey_Theme_Without_Action_Bar)
		}
		launchIntent = getIntent()
		isEditingCategory = false
		// The receiver attached here makes the service report back into onReceiveResult on this
		// activity's main-thread Handler.
		serviceIntent = Intent(this, ZInvoiceService::class.java)
		val receiver = DetachableResultReceiver(Handler())
		receiver.listener = this
		serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
		entityType = launchIntent!!.getIntExtra("entity", 0)
		entityId = launchIntent!!.getStringExtra("entity_id")
		currencyId = launchIntent!!.getStringExtra("currencyID")
		currencyCode = launchIntent!!.getStringExtra("currencyCode")
		isCreditCardAccount = launchIntent!!.getBooleanExtra("isCreditCardAccount", false)
		isFeedsActive = launchIntent!!.getBooleanExtra("isFeedsActiveAndSubscribed", false)
		isAccountActive = launchIntent!!.getBooleanExtra("isAccountActive", false)
		hasUncategorized = launchIntent!!.getBooleanExtra("hasUncategorizedTransactions", false)
		accountId = launchIntent!!.getStringExtra("accountID")
		accountName = launchIntent!!.getStringExtra("accountName")
		documentCount = launchIntent!!.getIntExtra("documentcount", 0)
		documentMaxCount = launchIntent!!.getIntExtra("document_max_count", 5)
		timesheetType = launchIntent!!.getStringExtra("type")
		isInitialized = true
		dimenOffset = getResources().getDimensionPixelOffset(R.dimen.zb_dimen_0dp)

		apiController = ZIApiController(applicationContext, this)
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
		// Categories and paid-through accounts search the same table they list. Bank transactions
		// also get a separate filter table and module key.
		when (entityType) {
			6 -> {
				searchUri = RetailContract.Category2.contentUri
				baseUri = searchUri
			}
			88 -> {
				searchUri = RetailContract.PaidThroughAccount.contentUri
				baseUri = searchUri
			}
			231 -> {
				baseUri = RetailContract.BankTransactions.contentUri
				moduleName = "banking_transactions_filter"
				filterUri = RetailContract.BankTransactionsFilter.contentUri
			}
			469 -> {
				baseUri = RetailContract.BilledAndUnbilledTasks.contentUri
			}
			8 -> {
				baseUri = RetailContract.Currency2.contentUri
			}
			9 -> {
				baseUri = RetailContract.Tax2.contentUri
			}
			359 -> {
				baseUri = RetailContract.JournalAccounts.contentUri
			}
			348 -> {
				baseUri = RetailContract.AllFiles.contentUri
			}
		}
		version = InvoiceUtil.getOrgVersion(this)
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)
		setContentView(R.layout.core_listview_progressbar)

		//Setup Toolbar
		toolbar = this.findViewById(R.id.list_toolbar)
		setSupportActionBar(toolbar)
		actionBar = getSupportActionBar()

		val src = launchIntent!!.getStringExtra("src")
		if (!TextUtils.isEmpty(src)) {
			// Records use of the timesheet launcher shortcut when the screen was opened from it.
			if (src == "from_shortcut") {
				getSystemService(ShortcutManager::class.java)!!.reportShortcutUsed("timesheet_list_shortcut")
			}
		}
		selectionClause = launchIntent!!.getStringExtra("selection")
		selectionArgs = launchIntent!!.getStringArrayExtra("selectionArgs")

		this.findViewById<View>(R.id.select_list_hint).visibility = View.GONE
		swipeRefreshLayout = this.findViewById<ZISwipeRefreshLayout>(R.id.swipe_refresh_layout)
		listView = this.findViewById<View>(R.id.list_view) as ListView
		loadingSpinner = this.findViewById<View>(R.id.list_loading_spinner) as ProgressBar
		progressBar = this.findViewById<View>(R.id.progress_bar)
		loadingSpinner?.visibility = View.GONE
		progressBar?.visibility = View.VISIBLE
		emptyText = this.findViewById<View>(R.id.emptytext) as TextView
		val inflater: LayoutInflater = getLayoutInflater()
		// The footer holding the next-page spinner is added before any adapter is set on the list.
		footerView = inflater.inflate(R.layout.list_footer, null, false);
		listView!!.addFooterView(footerView)
		footerLoadingSpinner = footerView?.findViewById<View>(R.id.footer_loading_spinner)
		searchBox = this.findViewById<SearchBox>(R.id.searchbox)
		createButton = this.findViewById(R.id.create_button)
		val emptyImageView = this.findViewById<ImageView>(R.id.empty_message_image)
		searchBox?.toolbar = toolbar
		queryHandler = WeakQueryHandler(contentResolver, this)

		// Bank transactions show a filter spinner in the toolbar instead of a title.
		if (entityType == 231) {
			val spinnerView = LayoutInflater.from(this).inflate(R.layout.toolbar_spinner, toolbar, false)
			val layoutParams = ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
			toolbar?.addView(spinnerView, layoutParams)

			filterSpinner = this.findViewById(R.id.toolbar_spinner)
			filterSpinner?.visibility = View.VISIBLE
			filterSpinner?.onItemSelectedListener = filterSelectedListener
		}

		listView?.onItemClickListener = itemClickListener
		listView?.emptyView = this.findViewById(R.id.emptymessage)

		swipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_dark, R.color.accepted_fill, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark)
		swipeRefreshLayout?.setOnRefreshListener(BaseListRefreshListener(this));
		swipeRefreshLayout?.setPullActionListener(BaseListChildScrollChecker(this));
		if (entityType == 6) {
			listView?.onItemLongClickListener = itemLongClickListener
		}

		if (entityType == 231) {
			actionBar?.setDisplayShowTitleEnabled(false)
		} else {
			getResources().getString(launchIntent!!.getIntExtra("title", 0))
			actionBar?.setTitle(getResources().getString(launchIntent!!.getIntExtra("title", 0)))
		}

		//Show Home button
		actionBar?.setDisplayHomeAsUpEnabled(true)
		searchBox?.let {
			val insets = intArrayOf(WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.displayCutout())
			WindowInsetsHelper.applyInsets(it, insets, applyLeft = true, applyTop = true, applyRight = true, applyBottom = true)
		}
		createButton?.setOnClickListener(addClickListener)
		// Requests the next page once scrolling stops at the last row, the footer included. For
		// example, with 20 rows plus the footer the count is 21, so reaching position 20 triggers
		// the request. A next-page number of 0 means nothing more to load.
		val scrollListener = SpinnerScrollListener(this, isInitialized)
		scrollListener.delegate = object : AbsListView.OnScrollListener {
			override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
				val totalItemCount = listView!!.count
				val lastItem = listView!!.lastVisiblePosition
				if (!isLoadingMore && lastItem >= totalItemCount - 1) {
					if (scrollState == 0) {
						val module_name = getModuleName()
						val next_page = InvoiceUtil.getNextPageNumber(applicationContext, module_name)
						// In filter mode the page number comes from moduleName. For entity 231
						// this equals getModuleName(), so the next_page > 0 check below uses the
						// same record.
						if (isFilterMode) {
							serviceIntent.putExtra("page", InvoiceUtil.getNextPageNumber(applicationContext, moduleName))
						} else {
							serviceIntent.putExtra("page", next_page)
						}
						if (InvoiceUtil.isNetworkConnected(applicationContext)) {
							if (next_page > 0) {
								footerLoadingSpinner?.visibility = View.VISIBLE
								isLoadingMore = true
								serviceIntent.putExtra("isSearch", isSearchMode)
								serviceIntent.putExtra("isFilter", isFilterMode)
								serviceIntent.putExtra("entity_id", entityId)
								startService(serviceIntent)
							}
						} else {
							emptyText?.setText(R.string.zohoinvoice_android_common_networkErrorTitle)
							swipeRefreshLayout?.isRefreshing = false
						}
						// Remembers the old end of the list, so the rebuilt list opens where the
						// new rows begin.
						scrollPosition = totalItemCount
						scrollOffset = listView!!.bottom
					}
				}
			}

			override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
		}
		scrollListener.listView = listView
		scrollListener.offset = dimenOffset
		listView?.setOnScrollListener(scrollListener)

		if (savedInstanceState != null) {
			if (savedInstanceState.getBoolean("isFABExpanded", false)) {
				this.findViewById<View>(R.id.root_view).alpha = 0.2f
			}
			// Restores the document selection after recreation. selectedAttachments is filled from
			// the saved serializable list, keeping only AttachmentDetails elements.
			selectedIds = savedInstanceState.getStringArrayList("selectedItemIdsList") ?: ArrayList()
			(savedInstanceState.getSerializable("selectedAttachmentsList") as? ArrayList<*>)?.filterIsInstance<AttachmentDetails>()?.let { selectedAttachments.addAll(it) }
		}
		serviceIntent.putExtra("entity", entityType)
		// Bank transactions always start from an empty cache, so the first load fills the list
		// fresh.
		if (entityType == 231) {
			clearCachedData()
			loadSelectionFromIntent()
		}
		// Offline, no query result will set up the spinner, so it is set up here.
		if (!InvoiceUtil.isNetworkConnected(this) && filterSpinner?.count == 0 && entityType == 231) {
			setupBankFilterSpinner()
		}

		if (entityType == 231 && !TextUtils.isEmpty(accountId)) {
			val extension = taskExtension.orElse(null)
			if (extension != null) {
				PermissionChecker.canView(this, "task_permission")
				if (extension.isEnabled() && toolbar != null) {
					val tasksExtension = taskExtension.orElse(null)
					if (tasksExtension != null) {
						lifecycleScope
						getResources().getString(R.string.zohoinvoice_android_common_tasks)
						tasksExtension.fetchTasks()
					}
				}
			}
		}
		invalidateOptionsMenu()
		onBackPressedDispatcher.addCallback(this, BaseListBackCallback(this))
	}

	/**
	 * The numeric ids match the items added in onPrepareOptionsMenu. Transaction ids open their
	 * screen through startWithAccountDetails, so a result of any kind refreshes the list. Every
	 * branch still falls through to the parent handler.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		val intent: Intent
		when (item.getItemId()) {
			// Clears the active bank filter
			0 -> if (filterPosition != 0) {
				filterSpinner?.setSelection(0)
				filterPosition = 0
				isFilterMode = false
				serviceIntent.removeExtra("filter")
				resetFilter()
			}

			android.R.id.home -> finish()

			// Shows the search box and grows it in a circular reveal from the search icon. This
			// happens only when no view tagged "searchBox" is in the content frame. Opening a
			// search also clears any active bank filter.
			R.id.action_search -> {
				val searchBox = this.searchBox!!
				searchBox.setVisibility(View.VISIBLE)
				searchBox.setSearchString("")
				searchBox.setSearchText("")
				searchBox.transparentView?.visibility = View.VISIBLE

				val menuItem = findViewById<View>(R.id.action_search)
				if (menuItem != null && (window.decorView.findViewById<View>(android.R.id.content) as FrameLayout).findViewWithTag<View>("searchBox") == null) {
					val menuItemPosition = IntArray(2)
					menuItem.getLocationInWindow(menuItemPosition)
					val x = menuItemPosition[0].toFloat()
					val y = menuItemPosition[1].toFloat()
					val root: View = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
					val revealView = searchBox.findViewById<View>(R.id.search_root) as RelativeLayout
					// The reveal radius is the root width or 96dp, whichever is larger. For
					// example, at density 3 a 1080px-wide root beats 288px, giving 1080.
					val finalRadius = Math.max(root.width.toFloat(), TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						96F,
						searchBox.getResources().getDisplayMetrics()
					)).toInt()
					val anim = ViewAnimationUtils.createCircularReveal(revealView, x.toInt(), y.toInt(), 0f, finalRadius.toFloat())
					val animRef = WeakReference<Animator>(anim)
					val mInterpolator = AccelerateDecelerateInterpolator()
					animRef.get()?.setInterpolator(mInterpolator)
					animRef.get()?.setDuration(400)
					val openAction = SearchBoxOpenCallback(searchBox)
					animRef.get()?.addListener(SpinnerAnimatorListener(openAction))
					animRef.get()?.start()
				}

				if (filterPosition != 0) {
					filterSpinner?.setSelection(0)
					filterPosition = 0
					isFilterMode = false
					serviceIntent.removeExtra("filter")
					resetFilter()
				}
				return true
			}

			// Opens the tasks view only for a screen tied to an account, and only when the tasks
			// extension is present.
			20 -> if (!TextUtils.isEmpty(accountId)) {
				TextUtils.isEmpty(accountName)
				val extension = taskExtension.orElse(null);
				if (extension != null) {
					supportFragmentManager
					extension.showTasks()
				}
			}

			5 -> {
				intent = Intent(this, CreateTransactionActivity::class.java)
				intent.putExtra("entity", "payments_received")
				intent.putExtra("from_banking_manual_payment", true)
				startWithAccountDetails(intent)
			}

			10 -> {
				intent = Intent(this, CreateTransactionActivity::class.java)
				intent.putExtra("entity", "payments_made")
				intent.putExtra("from_banking_manual_payment", true)
				startWithAccountDetails(intent)
			}

			7 -> {
				intent = Intent(this, SalesWithoutInvoiceActivity::class.java)
				intent.putExtra("isOtherDeposit", true)
				startWithAccountDetails(intent)
			}

			6 -> {
				intent = Intent(this, SalesWithoutInvoiceActivity::class.java)
				startWithAccountDetails(intent)
			}

			11 -> {
				intent = Intent(this, SalesWithoutInvoiceActivity::class.java)
				intent.putExtra("isOtherDeposit", true)
				intent.putExtra("isMoneyOut", true)
				startWithAccountDetails(intent)
			}

			8 -> {
				intent = Intent(this, TransferToFromAnotherAccountActivity::class.java)
				intent.putExtra("isMoneyOut", true)
				startWithAccountDetails(intent)
			}

			4 -> {
				intent = Intent(this, TransferToFromAnotherAccountActivity::class.java)
				startWithAccountDetails(intent)
			}

			9 -> {
				// Supported org versions get the newer expense screen with its tracking event.
				// Other versions use the older create screen, and each passes its own "src" value.
				val src: String
				if (InvoiceUtil.isVersionInSupportedSet(this)) {
					intent = Intent(this, ExpenseActivity::class.java)
					TrackingUtils.trackEvent("src_banking_transactions", "expense_creation")
					src = "from_banking_transactions"
				} else {
					intent = Intent(this, CreateExpenseActivity::class.java)
					src = "transactionsList"
				}
				intent.putExtra("src", src)
				startWithAccountDetails(intent)
			}

			// Asks the service to refresh the account's feeds as entity 242. The progress dialog
			// is closed in onReceiveResult when an error comes back.
			12 -> {
				serviceIntent.putExtra("entity", 242)
				serviceIntent.putExtra("entity_id", accountId)
				try {
					progressDialog?.show()
				} catch (e: Exception) {
				}
				startService(serviceIntent)
			}

			// 13 confirms the selected documents; with nothing selected it acts like 14 (mark as inactive)
			13, 14 -> {
				if (item.getItemId() == 13 && selectedIds.isNotEmpty()) {
					intent = getIntent()
					intent.putStringArrayListExtra("documentIdsList", selectedIds)
					if (entityType == 348) {
						intent.putExtra("document_list", selectedAttachments)
					}
					setResult(RESULT_OK, intent)
					finish()
				} else if (hasUncategorized) {
					DialogUtils.showAlertDialogWithResIds(
						this, "",
						getString(R.string.zb_banking_mark_as_inactive_warning, getString(if (isCreditCardAccount) R.string.zb_credit_card else R.string.zohoinvoice_android_bank_account_title)),
						R.string.zb_common_markasinactive, R.string.zohoinvoice_android_common_cancel, ActionClickListener(this, 4), null, true, null
					)
				} else {
					setActiveStatus(false)
				}
			}

			// Reactivates the account. The reply arrives in notifySuccessResponse as entity 245.
			15 -> setActiveStatus(true)
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onPause() {
		super.onPause()
		isResumed = false
	}

	/**
	 * Rebuilt from scratch on every invalidateOptionsMenu. The search box listeners are also
	 * reinstalled each time, so they see the current entityType and mode.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		menu.clear()

		val menuInflater = menuInflater

		// The shared main menu, search included, is inflated only for types not listed here, such
		// as 6 and 88.
		if (entityType != 348 && entityType != 8 && entityType != 9 && entityType != 359 && entityType != 231 && entityType != 469)
			menuInflater.inflate(R.menu.menu_main, menu)

		// Adds the OK item 13 only while documents are selected. A show-as-action value of 1 means
		// show it if there is room.
		if (selectedIds.size > 0 && entityType == 348) {
			val item = menu.add(0, 13, 0, getResources().getString(R.string.button_ok))
			item.setShowAsAction(1)
		}

		searchBox?.setOnQueryTextListener(object : SearchBox.QueryTextListener {
			// Categories and paid-through accounts are searched locally by replacing the selection
			// with a LIKE clause. Other types send the query to the service as entity 336, and its
			// "searchHistory" reply then runs startSearch in onReceiveResult.
			override fun onQueryTextSubmit(searchText: String?) {
				isSearching = true
				searchBox?.clearFocus()
				if (entityType == 6 || entityType == 88) {
					isSearchMode = true
					searchBox?.refreshHistory()
					if (entityType == 6) {
						selectionClause = "category_name LIKE ?"
						// The text is wrapped in wildcards, so "fuel" matches any category name
						// containing it, such as "Fuel Card".
						selectionArgs = arrayOf("%" + searchText + "%")
					} else if (entityType == 88) {
						selectionClause = "account_name LIKE ?"
						selectionArgs = arrayOf("%" + searchText + "%")
					}
					requery()
				} else {
					serviceIntent.putExtra("query", searchText)
					serviceIntent.putExtra("dateAndTime", System.currentTimeMillis())
					serviceIntent.putExtra("module", entityType)
					serviceIntent.putExtra("entity", 336)
					startService(serviceIntent)
				}
			}
		})

		searchBox?.setSearchViewListener(object : SearchBox.SearchViewListener {
			// Plays the reverse reveal and, if a search was active, leaves it, restores the
			// caller's selection and rebuilds the list from the top.
			override fun onSearchViewClosed() {
				searchBox?.clearFocus()
				val box = searchBox!!

				// Reveal animation from the search action back into the toolbar
				val menuItem = findViewById<View>(R.id.action_search)
				if (menuItem != null && (window.decorView.findViewById<View>(android.R.id.content) as FrameLayout).findViewWithTag<View>("searchBox") == null) {
					val menuItemPosition = IntArray(2)
					menuItem.getLocationInWindow(menuItemPosition)
					// The reveal centres two thirds across the search icon. For example, an icon
					// 144px wide at x=900 gives x=996.
					val x = menuItem.width * 2 / 3 + menuItemPosition[0]
					val y = menuItemPosition[1]
					val root: View = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
					val revealView = box.findViewById<View>(R.id.search_root) as RelativeLayout
					val minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 96F, box.getResources().getDisplayMetrics())
					val anim = ViewAnimationUtils.createCircularReveal(revealView, x, y, 0f, Math.max(root.width * 1.5, minRadius.toDouble()).toInt().toFloat())
					val animRef = WeakReference<Animator>(anim)
					animRef.get()?.setInterpolator(RevealInterpolator())
					// The animation runs longer (850ms instead of 350ms) while the dimming overlay
					// is still visible.
					if (box.transparentView?.visibility != View.VISIBLE) {
						animRef.get()?.setDuration(350)
					} else {
						animRef.get()?.setDuration(850)
					}
					box.toolbar?.visibility = View.VISIBLE
					animRef.get()?.start()
					val closeAction = SearchBoxCloseCallback()
					closeAction.searchBox = box
					animRef.get()?.addListener(SpinnerAnimatorListener(closeAction))
				}
				searchBox?.searchMode = false

				if (isSearchMode) {
					isSearchMode = false
					isFilterMode = false
					serviceIntent.removeExtra("filter")
					adapter = null
					loadSelectionFromIntent()
					scrollPosition = 0
					scrollOffset = 0
					restoreList()
				}
			}
		})
		searchBox?.isFocusable = false
		val showaddbutton = entityType != 88 && entityType != 231 && entityType != 359
		// For bank accounts the menu depends on state. Active accounts get the add-transaction
		// submenu, refresh feeds (only with active feeds) and mark inactive (14); inactive
		// accounts get only mark active (15). Credit card accounts get no money-in entries and
		// only Record Expense under money out.
		if (entityType == 231) {
			if (isAccountActive) {
				val addMenu = menu.addSubMenu(0, 19, 0, getResources().getString(R.string.zb_banking_addtransaction))
				addMenu.getItem().setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
				if (!isCreditCardAccount) {
					val subMenuIn = addMenu.addSubMenu(0, 2, 0, getResources().getString(R.string.zb_common_moneyin))
					subMenuIn.addSubMenu(0, 4, 0, getResources().getString(R.string.zb_banking_transfer_fundsfrom)) // Transfer Funds From
					subMenuIn.addSubMenu(0, 5, 0, getResources().getString(R.string.zb_rep_custpayments)) // Customer Payments
					if (version !== Version.india) subMenuIn.addSubMenu(0, 6, 0, getResources().getString(R.string.zb_banking_sales)) // Sales without invoices
					subMenuIn.addSubMenu(0, 7, 0, getResources().getString(R.string.zb_banking_deposit)) // Deposit
				}
				val subMenuOut = addMenu.addSubMenu(0, 3, 0, getResources().getString(R.string.zb_common_moneyout)) // Money Out
				if (isCreditCardAccount) {
					subMenuOut.addSubMenu(0, 9, 0, getResources().getString(R.string.zohoinvoice_android_customer_menu_recordexpense)) // Record Expense
				} else {
					subMenuOut.addSubMenu(0, 8, 0, getResources().getString(R.string.zb_banking_transfer_fundsto)) // Transfer Funds To

					subMenuOut.addSubMenu(0, 9, 0, getResources().getString(R.string.zohoinvoice_android_customer_menu_recordexpense)) // Record Expense

					val sp = getSharedPreferences("ServicePrefs", MODE_PRIVATE)
					val isSimplifiedBanking = sp.getBoolean("is_simplified_banking", false)
					// The vendor payments entry is hidden when the service preferences flag
					// simplified banking.
					if (!isSimplifiedBanking) subMenuOut.addSubMenu(0, 10, 0, getResources().getString(R.string.zb_banking_vendorpayment)) // Vendor Payments
				}

				if (isFeedsActive) menu.add(0, 12, 0, getResources().getString(R.string.zb_banking_refreshfeeds))

				menu.add(0, 14, 0, getResources().getString(R.string.zb_common_markasinactive))
			} else {
				menu.add(0, 15, 0, getResources().getString(R.string.zb_common_markasactive))
			}
			val extension = taskExtension.orElse(null)
			if (extension != null) {
				PermissionChecker.canView(this, "task_permission")
				if (extension.isEnabled()) {
					menu.add(0, 20, 0, getResources().getString(R.string.zohoinvoice_android_common_tasks)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
					if (tasksEnabled) {
						toolbar?.getMenu()?.findItem(20)
						val tasksExtension = taskExtension.orElse(null)
						if (tasksExtension != null) {
							getResources().getString(R.string.zohoinvoice_android_common_tasks)
							tasksExtension.initTasks()
						}
					}
				}
			}
		}

		// Later calls override earlier ones. For example, entity 9 on the Bahrain version is first
		// shown and then hidden.
		if (entityType == 348)
			setFabVisible(false)
		else if (showaddbutton)
			setFabVisible(true)
		if (entityType == 9 && version == Version.bahrain)
			setFabVisible(false)

		if (entityType == 469) setFabVisible(false)

		return (true)
	}

	/**
	 * Stops whichever progress indicator started the load and releases the load-more lock. An
	 * empty search on the first filter position ends with a "no results" dialog and leaves search
	 * mode. Any other result becomes a new adapter, whose cursor watches the URI of the current
	 * mode, and the saved scroll position is then applied.
	 */
	override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor) {
		if (isSearching) {
			searchBox?.progressBar?.visibility = View.INVISIBLE
			searchBox?.clearButton?.visibility = View.VISIBLE
		} else {
			swipeRefreshLayout?.isRefreshing = false
		}
		progressBar?.visibility = View.GONE
		footerLoadingSpinner?.visibility = View.GONE
		swipeRefreshLayout?.visibility = View.VISIBLE
		isLoadingMore = false

		// The bank filter spinner is set up on the first result if it has no entries yet.
		if (filterSpinner?.count == 0 && entityType == 231) {
			setupBankFilterSpinner()
		}

		val pos = filterPosition
		if (isSearchMode && cursor.count == 0 && pos == 0) {
			cursor.close()
			adapter = null
			scrollPosition = 0
			scrollOffset = 0
			if (pos == 0) {
				loadSelectionFromIntent()
			} else {
				emptyText?.text = ""
			}
			swipeRefreshLayout?.isRefreshing = false
			// Showing a dialog after the window is gone throws BadTokenException, which is ignored
			// here.
			try {
				val builder = AlertDialog.Builder(this)
				builder.setPositiveButton(R.string.zohoinvoice_android_common_ok, DialogInterface.OnClickListener { _, _ -> })
				isSearchMode = false
				val dialog = builder.create()
				dialog.setMessage(getString(R.string.zohoinvoice_android_search_noresult))
				dialog.show()
			} catch (e: WindowManager.BadTokenException) {
			}
		} else {
			updateFooterVisibility()

			if (entityType == 348) updateTitle()

			// The adapter gets selectedIds along with the cursor, and the cursor is not closed
			// here.
			val adapter = SettingsToggleContent(this, cursor, entityType, selectedIds)

			this.adapter = adapter

			listView?.setAdapter(adapter)
			// The notification URI matches the table being read, so a notifyChange on that URI, as
			// in clearFilterCache or clearCachedData, reloads this cursor.
			if (isSearchMode) {
				adapter.getCursor()?.setNotificationUri(contentResolver, searchUri)
			} else if (isFilterMode) {
				adapter.getCursor()?.setNotificationUri(contentResolver, filterUri)
			} else {
				adapter.getCursor()?.setNotificationUri(contentResolver, baseUri)
			}
			if (cursor.count == 0) {
				if (entityType != 231)
					emptyText?.text = launchIntent?.getStringExtra("emptytext")
				else {
					if (filterPosition == 0)
						emptyText?.text = launchIntent?.getStringExtra("emptytext")
					else {
						// For a filtered bank list with no rows, the empty message is formatted
						// with the label of the selected filter.
						val array_str = arrayOf(filterNames[filterSpinner!!.selectedItemPosition])
						val temp = MessageFormat(resources.getString(R.string.empty_bank_type_transactions))
						emptyText?.text = temp.format(array_str)
					}
				}
				swipeRefreshLayout?.isRefreshing = false
			} else {
				swipeRefreshLayout?.isRefreshing = false
			}
		}
		listView?.setSelectionFromTop(scrollPosition, scrollOffset)
	}

	/**
	 * Result code 2 reports an error: the progress dialog is closed, the search box controls are
	 * reset and the error goes to handleNetworkError. Code 3 reports success: it may show a
	 * category-deleted dialog or the server's status message, or re-run a search after a history
	 * update; every other case ends in a requery.
	 */
	override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
		when (resultCode) {
			2 -> {
				try {
					progressDialog?.let {
						if (it.isShowing) {
							progressDialog?.dismiss()
						}
					}
				} catch (e: Exception) {
				}
				if (isSearching) {
					searchBox?.progressBar?.visibility = View.INVISIBLE
					searchBox?.clearButton?.visibility = View.VISIBLE
				}
				handleNetworkError(resultData.getInt("errorCode"), resultData.getString("errormessage"))
			}

			3 -> {
				if (resultData.containsKey("isCategoryDeleted")) {
					try {
						progressDialog!!.dismiss()
					} catch (e: Exception) {
					}
					if (resultData.getBoolean("isCategoryDeleted")) {
						var builder = AlertDialog.Builder(this)
						builder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
						var dialog = builder.create()
						dialog.setOnDismissListener(dialogListener)
						dialog.setMessage(getString(R.string.zohoinvoice_android_expense_category_deletedMessage))
						try {
							dialog.show()
						} catch (e: WindowManager.BadTokenException) {
						}
					}
				} else if (resultData.containsKey("responseStatus")) {
					val responseStatus = resultData.getSerializable("responseStatus") as ResponseStatus
					// Only a status with error code 0 gets a dialog. Dismissing it calls
					// refreshData through dismissListener.
					if (responseStatus.getErrorCode() == 0) {
						val builder = AlertDialog.Builder(this)
						builder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
						val dialog = builder.create()
						dialog.setOnDismissListener(dismissListener)
						dialog.setMessage(responseStatus.getMessage())
						try {
							val action = responseStatus.getAction()
							if (!TextUtils.isEmpty(action) && action == resources.getString(R.string.ga_action_refreshedfeeds))
								InvoiceUtil.logEvent(resources.getString(R.string.ga_category_banking), resources.getString(R.string.ga_action_refreshedfeeds), null)
							dialog.show()
						} catch (e: WindowManager.BadTokenException) {
						}
					}
				} else if (resultData.containsKey("searchHistory")) {
					searchBox?.refreshHistory()
					startSearch(searchBox?.getSearchText())
					return
				}
				requery()
				// The footer and spinner are updated right away only when the current adapter
				// already has rows. Otherwise onQueryComplete does it.
				if (adapter != null && !adapter!!.isEmpty) {
					updateFooterVisibility()
					swipeRefreshLayout?.isRefreshing = false
				}
			}
		}
	}

	/**
	 * An existing adapter is requeried so changes made elsewhere show up. Outside search,
	 * restoreList then checks the cache and may fetch from the network.
	 */
	override fun onResume() {
		super.onResume()
		isResumed = true
		if (adapter != null) requery()
		if (!isSearchMode) {
			restoreList()
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putStringArrayList("selectedItemIdsList", selectedIds)
		outState.putSerializable("selectedAttachmentsList", selectedAttachments)
	}

	/**
	 * Toolbar spinner adapter that inflates fresh rows each time, ignoring convertView. Both views
	 * read their labels from filterNames, indexed by position.
	 */
	inner class ToolbarSpinnerAdapter(context: Context, status: Array<String>) : ArrayAdapter<String>(context, R.layout.toolbar_spinner_item, status) {
		override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
			var v: View? = null
			val inf: LayoutInflater = getLayoutInflater()
			v = inf.inflate(R.layout.toolbar_spinner_dropdown_item, parent, false)
			val textView = v.findViewById<TextView>(R.id.text1)
			val fillView = v.findViewById<View>(R.id.filter_fill)
			val drawable = getResources().getDrawable(R.drawable.all_filter_status_circle) as GradientDrawable
			if (entityType == 231) {
				// The dot colour for each bank filter comes from the colour array at the same
				// index. The typed array is recycled right after the read.
				val bankTypes = resources.obtainTypedArray(R.array.bank_transactions_filter_fill_color)
				drawable.setColor(bankTypes.getColor(position, position))
				bankTypes.recycle()
			}
			fillView.setBackgroundDrawable(drawable)
			fillView.visibility = View.VISIBLE
			textView.text = filterNames[position]

			return v
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

			var v: View? = null
			val inf = layoutInflater
			val t = parent as ViewGroup

			v = inf.inflate(R.layout.toolbar_spinner_item, t, false)

			v.findViewById<TextView>(R.id.text1).text = filterNames[position]
			return v
		}
	}

	/**
	 * Action mode for one expense category. Item 0 opens the edit screen, and item 1 asks the
	 * service to delete the category as entity 71; the outcome returns as "isCategoryDeleted" in
	 * onReceiveResult. The toolbar is hidden while the mode is shown.
	 */
	inner class CategoryActionModeCallback(private val categoryId: Long) : ActionMode.Callback {

		override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean {
			// Finishing the mode first runs onDestroyActionMode, which clears actionMode and shows
			// the toolbar again. isEditingCategory stays true, so buildItemIntent still returns
			// the edit intent.
			actionMode?.finish()
			when (item.getItemId()) {
				0 -> startActivity(buildItemIntent(this@BaseListActivity, categoryId))

				1 -> {
					progressDialog!!.show()
					serviceIntent.putExtra("entity", 71)
					val expenseCategory = buildItemIntent(this@BaseListActivity, categoryId)?.getSerializableExtra("expenseCategory") as ExpenseCategory
					serviceIntent.putExtra("entity_id", expenseCategory.getAccount_id())
					startService(serviceIntent)
				}
			}
			return false
		}

		override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
			menu.add(0, 0, 0, getResources().getString(R.string.zohoinvoice_android_expense_category_edit_title)).setIcon(R.drawable.ic_edit_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
			menu.add(0, 1, 0, getResources().getString(R.string.zohoinvoice_android_common_items_msg)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
			toolbar?.visibility = View.GONE
			return true
		}

		override fun onDestroyActionMode(mode: ActionMode?) {
			actionMode = null
			toolbar?.visibility = View.VISIBLE
		}

		override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
			return false
		}
	}

	companion object {

		@JvmStatic
		fun buildItemIntent(activity: BaseListActivity, id: Long): Intent? {
			var intent: Intent? = null
			var item: Cursor
			var loader: CursorLoader = CursorLoader(activity.applicationContext, Uri.parse(activity.baseUri.toString() + "/" + id), null, null, null, null)
			if (activity.isSearchMode) {
				loader.setUri(Uri.parse(activity.searchUri.toString() + "/" + id))
				item = loader.loadInBackground()!!
			} else if (activity.isFilterMode) {
				loader.setUri(Uri.parse(activity.filterUri.toString() + "/" + id))
				item = loader.loadInBackground()!!
			} else {
				item = loader.loadInBackground()!!
			}
			// An empty cursor skips the when block, so the method returns null.
			item.moveToFirst()
			if (item.count != 0) {
				when (activity.entityType) {
					6 -> {
						if (activity.isEditingCategory) {
							val expenseCategory = ExpenseCategory(item)
							intent = Intent(activity, CreateCategoryActivity::class.java)
							intent?.putExtra("expenseCategory", expenseCategory)
						} else {
							intent = activity.getIntent()
							intent?.putExtra("name", item.getString(item.getColumnIndex("category_name")))
							intent?.putExtra("id", item.getString(item.getColumnIndex("category_id")))
							intent?.putExtra("select_category_req", "select_category_req")
						}
					}

					88 -> {
						intent = activity.getIntent()
						intent?.putExtra("id", item.getString(item.getColumnIndex("account_id")))
						intent?.putExtra("name", item.getString(item.getColumnIndex("account_name")))
						intent?.putExtra("code", item.getString(item.getColumnIndex("account_code")))
						intent?.putExtra("type", item.getString(item.getColumnIndex("account_type")))
						intent?.putExtra("currency_code", item.getString(item.getColumnIndex("currency_code")))
					}

					359 -> {
						intent = activity.getIntent()
						intent?.putExtra("name", item.getString(item.getColumnIndex("account_name")))
						intent?.putExtra("id", item.getString(item.getColumnIndex("account_id")))
						intent?.putExtra("tax_disability", item.getInt(item.getColumnIndex("account_tax_disability")) > 0)
						intent?.putExtra("account_type", item.getString(item.getColumnIndex("account_type_formatted")))
						intent?.putExtra("is_accounts_payable", item.getInt(item.getColumnIndex("is_accounts_payable")) > 0)
						intent?.putExtra("is_accounts_receivable", item.getInt(item.getColumnIndex("is_accounts_receivable")) > 0)
					}

					// Bank transactions open their own screens; no result intent is returned
					231 -> {
						val txn = BankTransaction(item)
						val txnType = txn.getTransactionType()
						// Filter position 1 always opens the match screen, whatever the
						// transaction type.
						if (activity.filterPosition == 1) {
							val matchIntent = Intent(activity, MatchTransactionActivity::class.java)
							matchIntent.putExtra("bank_transaction", txn)
							activity.startActivityForResult(matchIntent, 2)
						} else if (txnType == activity.resources.getString(R.string.constant_entity_expense)) {
							val expenseActivity: Intent
							val src: String
							val expenseID: String
							if (InvoiceUtil.isVersionInSupportedSet(activity)) {
								expenseActivity = Intent(activity, ExpenseActivity::class.java)
								expenseActivity.putExtra("expenseAction", ExpenseAction.EDIT.value)
								src = "from_banking_transactions"
								expenseID = "expenseId"
							} else {
								expenseActivity = Intent(activity, CreateExpenseActivity::class.java)
								src = "transactionsList"
								expenseID = "expenseID"
							}
							expenseActivity.putExtra("src", src)
							expenseActivity.putExtra(expenseID, txn.getTransactionID())
							expenseActivity.putExtra("bank_transaction", txn)
							activity.startActivityForResult(expenseActivity, 2)
						} else if (txnType == activity.resources.getString(R.string.constant_transaction_type_customer_payment)
							|| txnType == activity.resources.getString(R.string.constant_transaction_type_vendor_payment)
						) {
							// Vendor payments open as "payments_made" and customer payments as
							// "payments_received".
							val entity: String = if (txnType == activity.resources.getString(R.string.constant_transaction_type_vendor_payment)) {
								"payments_made"
							} else {
								"payments_received"
							}
							val paymentIntent: Intent
							// Uncategorized payments open the create screen; categorized ones open
							// their details.
							if (txn.isUnCategorized) {
								paymentIntent = Intent(activity, CreateTransactionActivity::class.java)
							} else {
								paymentIntent = Intent(activity, DetailsActivity::class.java)
							}
							paymentIntent.putExtra("entity_id", txn.getTransactionID())
							paymentIntent.putExtra("entity", entity)
							paymentIntent.putExtra("bank_transaction", txn)
							activity.startActivityForResult(paymentIntent, 2)
						} else if (txnType == activity.resources.getString(R.string.constant_transaction_type_sales_without_invoices)
							|| txnType == activity.resources.getString(R.string.constant_transaction_type_deposit)
						) {
							val salesIntent = Intent(activity, SalesWithoutInvoiceActivity::class.java)
							salesIntent.putExtra("bank_transaction", txn)
							// isMoneyOut is the inverse of isDebit, and isOtherDeposit is true
							// only for the deposit type.
							salesIntent.putExtra("isMoneyOut", !txn.isDebit)
							salesIntent.putExtra("isOtherDeposit", (txn.getTransactionType() == activity.resources.getString(R.string.constant_transaction_type_deposit)))
							activity.startActivityForResult(salesIntent, 2)
						} else if (txnType == activity.resources.getString(R.string.constant_transaction_type_deposit_to_from_account)) {
							val transferIntent = Intent(activity, TransferToFromAnotherAccountActivity::class.java)
							transferIntent.putExtra("bank_transaction", txn)
							activity.startWithAccountDetails(transferIntent)
						}
						intent = null
					}
				}
			}
			// The row cursor is closed on every path, including when nothing was found.
			item.close()
			return intent
		}
	}
}
