package com.zoho.invoice.modules.common.list

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import attachment.AttachmentActions
import app.dialogs.AttachmentHandler
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.TaxExceptionHandler
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.constants.InvalidEntitiesViewModel
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState
import app.constants.AppConstants
import app.databinding.ListFragmentBinding
import events.ExceptionEvents
import kotlin.Lazy
import options.OptionsHandler

class ListFragment : InjectableListFragment(), ListScreen, ListCursorAdapter.ItemClickListener, AttachmentHandler.AttachmentHandlerListener, ListCursorAdapter.MoreActionListener, ListCursorAdapter.ItemLongClickListener, OptionsHandler.Listener, AttachmentActions.Listener, ListCursorAdapter.ItemSelectionListener {

    lateinit var mListPresenter: ListPresenter

    var adapter: ListCursorAdapter? = null
    var actionHelper: AttachmentHandler? = null
    var binding: ListFragmentBinding? = null

    var exceptionHandler: TaxExceptionHandler? = null
    var composeView: ComposeView? = null
    val bindingLazy: Lazy<ListFragmentBinding> = this.viewBinding(ListFragmentBinding::bind)
    lateinit var voiceViewModel: VoiceFeatureUiState

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Both request codes hand the current attachment file from the binding to the helper; a
        // null helper or binding skips or passes null.
        when (requestCode) {
            42 -> {
                actionHelper?.handlePermissionResult(requestCode, binding?.attachmentFile)
            }
            43 -> {
                actionHelper?.handlePermissionResult(requestCode, binding?.attachmentFile)
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // mListPresenter is lateinit, and reading it before assignment throws. If state is saved
        // before the presenter exists, nothing is written, including the attachment helper state.
        if (::mListPresenter.isInitialized) {
            outState.putSerializable(AppConstants.searchQueryKey, mListPresenter.mSearchParam)
            outState.putSerializable("sort_column", mListPresenter.sortDetails?.sortColumn)
            outState.putSerializable("sort_column_name", mListPresenter.sortDetails?.sortColumnName)
            outState.putSerializable("sort_order", mListPresenter.sortDetails?.sortOrder)
            outState.putSerializable("eWayBillFilterDetails", mListPresenter.eWayBillsFilterValues)
            // A null count is stored as an empty string, so the restored value is never null.
            outState.putString("no_of_items_need_to_count", mListPresenter.noOfItemsNeedToCount ?: "")
            outState.putStringArrayList("selected_id", mListPresenter.selectedIDs)
            outState.putSerializable("list_more_filter", mListPresenter.moreFilterList)
            outState.putString("entity", mListPresenter.entity)
            outState.putString("entity", mListPresenter.entity)
            actionHelper?.saveState(outState)
        }
    }

    override fun onResume() {
        super.onResume()
        // A null adapter means the list is not set up yet, so nothing reloads on resume.
        if (adapter != null) {
            exceptionHandler?.let {
                // The handler's view model value must be an InvalidEntitiesViewModel, or this cast
                // throws.
                val exceptionViewModel = it.viewModel.value as InvalidEntitiesViewModel
                exceptionViewModel.handleEvent(ExceptionEvents.LoadInvalidEntities(it.queryHelper.getQueryParams()))
            }
            loadList()
        }
    }
}
