/*
 * Reads the organization's project view types, and the item name and description placeholders for
 * the view type on the current project invoice settings, from the local database. View types are
 * queried on first use and then cached. Placeholders are queried again on each call. They depend
 * on projectInvoiceSettings being set first.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.net.Uri
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.projects.ProjectInvoiceSettings
import com.zoho.invoice.model.projects.ViewTypeDetails
import com.zoho.invoice.model.projects.ViewTypePlaceHolderDetails
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.PreferenceUtil

/**
 * Backs the project invoice preferences sheet ([LineItemHandler2]). The view types and the item
 * name/description placeholders of each view type are the ones stored locally with the
 * organization's project settings.
 */
class ProjectPreferencePresenter : BasePresenter<LineItemHandler2>() {

    var projectId: String? = null

    /**
     * Its view_type chooses the rows getItems and getPlaceHolders return, so set it before calling
     * them.
     */
    var projectInvoiceSettings: ProjectInvoiceSettings? = null

    private var viewTypes: ArrayList<ViewTypeDetails>? = null

    fun getViewTypes(): ArrayList<ViewTypeDetails>? {
        // The list is cached after the first query, even when it is empty, so later database
        // changes are not re-read by this presenter.
        if (viewTypes == null) {
            val list = ArrayList<ViewTypeDetails>()
            mDataBaseAccessor.getRows(
                RetailContract.ProjectViewType.contentUri, null, "companyID=?", arrayOf(mDataBaseAccessor.mOrgID), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    list.add(ViewTypeDetails().apply {
                        item_name = cursor.getString(cursor.getColumnIndexOrThrow("item_name"))
                        val column = cursor.getColumnIndexOrThrow("view_type")
                        // A null view_type column stays null instead of becoming the 0 that getInt
                        // would give.
                        view_type = if (cursor.isNull(column)) null else cursor.getInt(column)
                    })
                }
            }
            viewTypes = list
        }
        return viewTypes
    }

    /** The item name placeholders offered for the selected view type. */
    fun getItems(): ArrayList<ViewTypePlaceHolderDetails>? =
        getPlaceHolders(RetailContract.ProjectItemName.contentUri)

    /** The item description placeholders offered for the selected view type. */
    fun getPlaceHolders(): ArrayList<ViewTypePlaceHolderDetails>? =
        getPlaceHolders(RetailContract.ProjectItemDescription.contentUri)

    private fun getPlaceHolders(uri: Uri): ArrayList<ViewTypePlaceHolderDetails>? {
        // Without a view type there is nothing to filter on, so the result is null rather than an
        // empty list. Callers can tell missing settings apart from no matching rows.
        val viewType = projectInvoiceSettings?.view_type ?: return null
        val list = ArrayList<ViewTypePlaceHolderDetails>()
        // The view type is bound as text, so 3 becomes "3".
        mDataBaseAccessor.getRows(
            uri, null, "companyID=? AND view_type=?", arrayOf(mDataBaseAccessor.mOrgID, viewType.toString()), null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(ViewTypePlaceHolderDetails().apply {
                    label = cursor.getString(cursor.getColumnIndexOrThrow("label"))
                    value = cursor.getString(cursor.getColumnIndexOrThrow("value"))
                })
            }
        }
        return list
    }

    /**
     * This is the organization-wide tax flag from shared preferences. No project setting is read.
     */
    fun isProjectTaxEnabled(): Boolean = PreferenceUtil.isTaxEnabled(mSharedPreference)
}
