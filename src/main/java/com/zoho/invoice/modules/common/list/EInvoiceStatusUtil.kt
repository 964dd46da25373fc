/*
 * Declares only the contract of the list screen's presenter: none of its 39 members has a body, so
 * an implementing class must supply each one. Twenty-two of them return Unit, so whatever they
 * change reaches the screen by some path other than a return value. The rest answer at once with a
 * flag, count, string, list, map or URI.
 */
package com.zoho.invoice.modules.common.list

import android.net.Uri
import android.os.Bundle
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.organization.Filter

/**
 * What the list screen asks of its presenter (ListPresenter): loading from the database and the
 * cloud, filters and sorting, multi-select, tooltips and onboarding flags, and document uploads.
 */
interface EInvoiceStatusUtil {
    fun startAsyncQuery()
    fun getDataFromCloud(isLoadMoreData: Boolean)
    fun getFilterData()
    fun setDefaultValuesBasedOnEntity()
    /**
     * The fallback and the result share the (String, String) shape, and the result is non-null, so
     * a caller always gets a filter pair back.
     */
    fun getSelectedFilter(defaultValue: Pair<String, String>): Pair<String, String>
    fun updateSelectedFilter(selectedFilter: Pair<String, String>)
    fun getLastSelectedFilterPosition(defaultPosition: Int): Int
    fun getLastSelectedSortColumn(defaultSortColumn: String): String
    fun getLastSelectedSortOrder(defaultSortOrder: String): String
    fun sortList()
    /**
     * This is the only list getter here whose result may be null, so callers must check it.
     */
    fun getFilterList(): ArrayList<Filter>?
    fun updateFilterCriteria(position: Int)
    fun getSelectedIDSize(): Int
    fun getSelectedIDs(): ArrayList<String>
    fun getMultiSelectApprovalActions(): ArrayList<String>
    fun getIntentValues(mBundle: Bundle?)
    fun getSavedInstanceValue(mBundle: Bundle?)
    fun handleEWayBillAction(actionType: String, printType: Int?, associateInvoice: Boolean)
    fun checkPageContext(): Boolean
    fun refreshList()
    fun clearSelectedIDs()
    fun getSubEntity(): String
    fun onMultiSelectToolTipShown()
    fun checkIsMultiSelectToolTipNotShown(): Boolean
    fun onToolTipSkipClicked()
    fun isCountBannerToolTipShown(): Boolean
    fun isOnboardingShown(prefKey: String): Boolean
    fun markOnboardingShown(prefKey: String)
    fun getInvoiceNumbers(invoiceIds: List<String>): Map<String, String>
    fun markAnnouncementAsRead(announcementId: String)
    fun isTaxAutomationSupported(): Boolean
    /**
     * Nullable, unlike every other getter here except getFilterList.
     */
    fun getCurrentContentUri(): Uri?
    fun updateContentUri()
    fun isSelectedIDsNotEmpty(): Boolean
    fun getAllListItemIdsFromDb()
    fun uploadDocumentToCloud(attachmentList: ArrayList<AttachmentDetails>)
    fun uploadReceiptInboxDocument(attachmentList: ArrayList<AttachmentDetails>)
    fun applyMultiSelectApprovalResult(action: String, successfulIds: ArrayList<String>)
    fun checkAndUpdateToolTipPreference(isStockCountingFeatureSupported: Boolean)
}
