package units

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.organization.MetaOrganizationDetails
import com.zoho.invoice.provider.RetailContract
import database.DatabaseAccessor

/**
 * Presenter of the add-unit dialog of the item form. The unit quantity codes (UQC) offered are the
 * organization's, stored from its metadata in the configure_units table; [unitNames] holds their
 * display names in the same order as [unitConfigs]. The dialog's save click (DispatchClickListener
 * kind 13) fills [selectedUnits] and [unitsList] and sends the list with request 416.
 */
class AddItemUnitPresenter(
    apiController: ZIApiController,
    dataBaseAccessor: DatabaseAccessor,
) : BasePresenter<AddItemUnitView>(), ApiResponseListener {

    /** The unit being added, as entered. */
    var selectedUnits: Units? = null

    /** The organization's units, loaded on save; the new unit is appended before sending. */
    var unitsList: ArrayList<Units>? = null

    private var configs: ArrayList<MetaOrganizationDetails.Uqc>? = null

    /** Display names of [unitConfigs], position for position. */
    val unitNames = ArrayList<String>()

    init {
        mAPIRequestController = apiController
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dataBaseAccessor
        loadUnitConfigs()
    }

    private fun loadUnitConfigs() {
        val list = ArrayList<MetaOrganizationDetails.Uqc>()
        mDataBaseAccessor.getRows(
            RetailContract.ConfigureUnits.contentUri,
            null,
            "companyID=?",
            arrayOf(mDataBaseAccessor.mOrgID),
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                list.add(MetaOrganizationDetails.Uqc().apply {
                    uqc = cursor.getString(cursor.getColumnIndexOrThrow("uqc_name"))
                    uqcDisplayName = cursor.getString(cursor.getColumnIndexOrThrow("uqc_display_name"))
                })
            }
        }
        configs = list
        unitNames.clear()
        list.forEach { unitNames.add(it.uqcDisplayName ?: it.uqc.orEmpty()) }
    }

    fun unitConfigs(): ArrayList<MetaOrganizationDetails.Uqc>? = configs

    /** A new unit with the name and UQC of [selectedUnits]. */
    fun createUnit(): Units = Units().apply {
        unit = selectedUnits?.unit
        uqc = selectedUnits?.uqc
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        if (requestCode == 416) {
            mView?.onUnitSaved(selectedUnits)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        mView?.showProgressBar(false)
        // The unit did not reach the server, so it is taken out of the list again.
        unitsList?.removeAll { it.unit == selectedUnits?.unit && it.unit_id == null }
        val holder = response as? ResponseHolder
        mView?.onSaveFailed(holder?.errorCode ?: 0, holder?.message)
    }
}
