package com.zoho.invoice.receiver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.evledex.EvleDexCallback
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.MainActivity
import com.zoho.invoice.modules.transactions.common.details.CustomButtonClickListener
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.finance.util.DensityUtils

/**
 * Opens a link to a record of the web app (the intent's data) in the app. The user's
 * organizations are refreshed first; a link of an organization the user does not belong to is
 * refused, one of another organization of the user switches to it first (the result comes back
 * as request 60), and the record's link is then handed to the app's main screen.
 */
class ZBEvleDexActivity : BaseActivity() {

    private val url: String?
        get() = intent?.data?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        if (InvoiceUtil.isUserLoggedIn()) handleUrl(this) else finish()
    }

    /** Whether the link's organization is one of the user's, and its id. */
    fun checkOrgAvailability(url: String): Pair<Boolean, String> {
        val link = Uri.parse(url)
        val orgId = link.getQueryParameter("organization_id") ?: link.getQueryParameter("organization")
            ?: return Pair(true, DensityUtils.getCompanyId())
        contentResolver.query(
            RetailContract.Organization.contentUri, arrayOf("companyID"), "companyID=?", arrayOf(orgId), null,
        ).use { cursor ->
            return Pair(cursor != null && cursor.moveToFirst(), orgId)
        }
    }

    /** Opens [url] in the organization [orgId], switching to it first when it is not the current one. */
    fun openUrlInOrganization(url: String, orgId: String) {
        if (orgId == DensityUtils.getCompanyId()) {
            openInApp(url)
        } else {
            CustomButtonClickListener(1, this, orgId).onClick(null, 0)
        }
    }

    private fun openInApp(url: String) {
        startActivity(Intent(this, MainActivity::class.java).setData(Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 60: the organization switch for the link.
        if (requestCode == 60) {
            val link = url
            if (resultCode == RESULT_OK && link != null) openInApp(link) else finish()
        }
    }

    companion object {
        /** Refreshes the user's organizations (request 51) and then opens the link. */
        @JvmStatic
        fun handleUrl(activity: ZBEvleDexActivity) {
            val link = activity.url
            if (link.isNullOrEmpty()) {
                activity.finish()
                return
            }
            activity.showAndCloseProgressDialogBox(true)
            ZIApiController(activity, EvleDexCallback(activity, link)).sendGETRequest(51)
        }

        @JvmStatic
        fun onRequestFailed(activity: ZBEvleDexActivity) {
            activity.finish()
        }

        /** The OK of the "organization not available" message: nothing to open. */
        @JvmStatic
        fun onDialogButtonClick(activity: ZBEvleDexActivity) {
            activity.finish()
        }
    }
}
