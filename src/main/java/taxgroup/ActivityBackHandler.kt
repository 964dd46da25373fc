package taxgroup

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor

/**
 * The tax group screen, opened by ModuleNavigator for the "tax_group" module with its arguments
 * ("entity" and what the caller adds). Leaving it asks first (the dispatchers show the exit
 * confirmation with [exitMessage]); confirming closes the screen. The group being edited comes as
 * "entity_id"; [mPresenter] deletes it.
 */
class ActivityBackHandler : BaseFragment() {

    lateinit var mPresenter: TaxGroupPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = TaxGroupPresenter().apply {
            taxId = arguments?.getString("entity_id")
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            attachView(this@ActivityBackHandler)
        }
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    /** The wait shows as the activity's progress dialog, as the screen has no bar of its own. */
    fun showProgressBar(show: Boolean) {
        mActivity.showAndCloseProgressDialogBox(show)
    }

    /** The answer to the leave-this-screen question: leaving finishes the activity. */
    val exitMessage: DialogInterface.OnClickListener = DialogInterface.OnClickListener { _, _ -> mActivity.finish() }
}
