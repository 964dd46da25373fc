/*
 * Confirms a card or refund deletion for one of two fragments. The private constructor takes a
 * type that is fixed by whichever public constructor is used, so the cast in onClick always
 * matches the fragment passed in. For a contact fragment it sends a delete_credit_card event with
 * the record id. For a DetailsFragment it sends an API request to a refunds path built from the
 * entity, the transaction and the record id.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment

class RefundDeleteClickListener private constructor(private val type: Int,
                                                    private val recordId: String?,
                                                    private val target: BaseFragment): DialogInterface.OnClickListener {

    /**
     * A DetailsFragment always gets type 1; a ContactOtherDetailsFragment always gets type 0.
     */
    constructor(target: DetailsFragment, recordId: String?):
            this(type = 1, recordId, target)

    constructor(recordId: String?, target: ContactOtherDetailsFragment):
            this(type = 0, recordId, target)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                with(target as ContactOtherDetailsFragment) {
                    // A null record id sends no event.
                    recordId?.let { viewModel.value.sendEvent("delete_credit_card", it) }
                }
            }

            else -> {
                with(target as DetailsFragment) {
                    val presenter = mPresenter
                    val entityId = recordId
                    val createRefundAction = HashMap<String, String>()
                    createRefundAction["entity"] = "refund"
                    var transactionID: String? = null
                    // Only credit_notes and vendor_credits have their own path segment. Every
                    // other entity, retainer_invoices included, maps to customerpayments.
                    val entityType =
                        when (presenter.entity) {
                            "credit_notes" -> "creditnotes"
                            "vendor_credits" -> "vendorcredits"
                            else -> "customerpayments"
                        }
                    // Retainer invoices use the payment_id of their first payment, which stays
                    // null when there are no payments. All other entities use the details'
                    // transactionID.
                    if (presenter.entity == "retainer_invoices") {
                        if (presenter.details?.payments != null) transactionID = presenter.details?.payments?.getOrNull(0)?.payment_id
                    } else transactionID = presenter.details?.transactionID

                    // For example, entity credit_notes, transaction T1 and record R9 give the path
                    // creditnotes/T1/refunds/R9. The body carries entity=refund.
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController,
                        420,
                        "",
                        null,
                        null,
                        null,
                        null,
                        createRefundAction,
                        entityType + "/" + transactionID + "/refunds/" + entityId,
                        316
                    )
                    // The buttons are set to the busy state as soon as the request is sent.
                    presenter.mView?.setButtonsState(true, true)
                }
            }
        }
    }
}
