package cylarel

import android.content.SharedPreferences
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.util.AppUtils
import database.DatabaseAccessor
import ui.screen.ScreenCallback

/**
 * Saves (request 511) and deletes (request 420) a tax authority for [ExitConfirmationPresenter];
 * either answer closes the form.
 */
class CylaRelPresenter(
    controller: ZIApiController,
    sharedPreference: SharedPreferences,
    dataBaseAccessor: DatabaseAccessor,
    /** Id of the tax authority edited; null for a new one. */
    val cylaRelId: String?,
) : BasePresenter<ScreenCallback>(), ApiResponseListener {

    /** The organization's version: Canada asks for a registration number, the others for a state. */
    val version: Version = AppUtils.getVersion(sharedPreference)

    /** The tax authority being edited. */
    var cylaRel: CylaRel? = CylaRel().apply { tax_authority_id = cylaRelId }

    /** States offered by the state spinner, after its placeholder entry. */
    var stateList: ArrayList<CommonSpinnerObj>? = null

    init {
        mAPIRequestController = controller
        mAPIRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreference
        mDataBaseAccessor = dataBaseAccessor
    }

    override fun notifySuccessResponse(command: Int?, `object`: Any?) {
        when (command) {
            511, 420 -> {
                mView?.showProgressBar(false)
                mView?.showMessage((`object` as ResponseHolder).getMessage())
                mView?.onBack()
            }
        }
    }

    override fun notifyErrorResponse(command: Int?, `object`: Any?, requestTag: String) {
        val responseHolder = `object` as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }
}
