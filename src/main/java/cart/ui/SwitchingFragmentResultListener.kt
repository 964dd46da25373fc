/*
 * Handles a fragment result for one of two screens chosen by kind. For 0, it only asks
 * RetailCartFragment to refresh its salesperson. Otherwise it reads one W9 AttachmentDetails from
 * the bundle and stores it as the contact's tax document list on the ContactOtherDetailsFragment
 * presenter. It then sends an upload request with the document's local file paths and the form
 * JSON, and turns on loading.
 */
package cart.ui

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.details.ContactOtherDetailsFragment

class SwitchingFragmentResultListener(val target: BaseFragment, val kind: Int) : FragmentResultListener {
    override  fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as RetailCartFragment
                fragment.updateSalesperson()
            }
            else -> {
                val fragment = target as ContactOtherDetailsFragment
                // API 33+ reads the attachment through the typed serializable getter
                val detailsList = (if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getSerializable("w9_doc_details", AttachmentDetails::class.java)
                } else {
                    bundle.getSerializable("w9_doc_details") as? AttachmentDetails
                }) as AttachmentDetails? ?: return
                ArrayList(listOf(detailsList)).also { docList ->
                    val presenter = fragment.mPresenter
                    presenter.contactDetails?.taxDocuments = docList
                    // Attachments with a null or empty local path are dropped. For example, a
                    // document whose fileLocalPath is empty makes files an empty list.
                    val files = docList.mapNotNull { attachment ->
                        attachment.fileLocalPath?.takeIf { it.isNotEmpty() }
                    }

                    val params = hashMapOf<String, Any?>(
                        "docPath" to files,
                        "keyToUploadDocument" to "tax_document",
                        "json" to presenter.contactDetails?.formW9JSONString
                    )

                    val requestController: ZIApiController = presenter.mAPIRequestController
                    // A null contact_id is sent as an empty string.
                    ApiRequestHelper.sendRequest(requestController, 441, presenter.contactDetails?.contact_id ?: "", "&formatneeded=true", null, null, null, params, null, 440)
                    presenter.mView?.setLoading(true)
                }
            }
        }
    }
}
