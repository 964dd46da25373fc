/*
 * Handles a dialog button press by sending one request for this custom button on the presenter's
 * current record, then toggling the view's content visibility right away rather than waiting for
 * the reply.
 */
package app.dialog

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.organization.meta.CustomButton

class CustomButtonClickListener(@JvmField val presenterHolder: CmRecordDetailsFragment, @JvmField val customButton: CustomButton) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val cRecordDetailsPresenter = presenterHolder.presenter
        val selectedRecords = arrayListOf(cRecordDetailsPresenter.recordId)

        /* Initiate send call */
        val id = customButton.custombuttonId
        val execMap = HashMap<String, Any?>()
        // The single record id goes in a one-item entity_ids list nested under form_data.
        execMap["form_data"] = hashMapOf(Pair("entity_ids", selectedRecords))
        // A null button id is sent as an empty string.
        ApiRequestHelper.sendRequest(
            cRecordDetailsPresenter.mAPIRequestController,
            509,
            id ?: "", null, null, null, null, execMap
        )

        cRecordDetailsPresenter.mView?.toggleContentVisibility(true, true)
    }
}
