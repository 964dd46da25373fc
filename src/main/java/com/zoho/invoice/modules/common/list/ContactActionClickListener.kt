/*
 * Handles one click in one of two ways, chosen by `kind`. Kind 0 runs a contact action from an
 * EntityMoreFragment, picking the action by the clicked view's id. Any other kind sends a
 * subscription's plan details to support. Both `target` and `tag` are cast inside `onClick`, so
 * their types must match the kind.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.constants.AppConstants
import app.subscription.SubscriptionFragment
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.settings.subscription.LicenseDetails
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity

class ContactActionClickListener : View.OnClickListener {
    val kind: Int
    val target: Any?
    val tag: Any?

    // 0=EntityMoreFragment with the CustomersList
    // 1=LicenseDetails with the SubscriptionFragment
    constructor(kind: Int, target: Any?, tag: Any?) {
        // Any kind other than 0 takes the license branch.
        this.kind = kind
        this.target = target
        this.tag = tag
    }

    override fun onClick(view: View) {
        when(kind){
            0->{
                val e = target as EntityMoreFragment

                // `tag` may be null; then the contact id and name are null, and only the email
                // action uses them.
                val customersList = tag as CustomersList?
                val contact_id = customersList?.contact_id
                val contact_name = customersList?.contact_name

                // View ids: 0=email, 1=statement, 2=toggle status, 3=delete
                when(view.id){
                    2->{
                        e.showLoading()

                        // The status flips on each click. "active" sends "inactive", and any other
                        // status, including null, sends "active". Both paths send request 442 to
                        // "contacts" and fall back to an empty id when the customer has none.
                        if (e.presenter?.customer?.status == "active") {
                            e.presenter?.let { presenter ->
                                val map = hashMapOf<String, Any?>("status" to "inactive")
                                val customerId = presenter.customer?.contact_id ?: ""
                                ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 442,
                                    customerId, "", null, null, "inactive", map, "contacts", 280)
                            }
                        } else {
                            e.presenter?.let { presenter ->
                                val map = hashMapOf<String, Any?>("status" to "active")
                                val customerId = presenter.customer?.contact_id ?: ""
                                ApiRequestHelper.sendPostRequest(presenter.mAPIRequestController, 442,
                                    customerId, "", null, null, "active", map, "contacts", 280)
                            }
                        }
                    }
                    0->{
                        // The email action reads the id and name from `tag`, while the status,
                        // delete and statement actions read `presenter.customer`.
                        val email_customer = Intent(e.mActivity, EmailTransactionActivity::class.java)
                        email_customer.putExtra("entity", "customers")
                        email_customer.putExtra("entity_id", contact_id)
                        email_customer.putExtra("contact_name", contact_name)
                        e.startActivity(email_customer)
                    }
                    3->{
                        e.showLoading()
                        e.presenter?.let { presenter ->
                            val map = HashMap<String, Any?>()
                            map["entity_id"] = presenter.customer?.contact_id
                            map["entity"] = presenter.entityType
                            val customerId = presenter.customer?.contact_id ?: ""
                            // Request 420 deletes the contact, with the contact id and the
                            // presenter's entity type in the data hash.
                            ApiRequestHelper.sendDeleteRequest(presenter.mAPIRequestController, 420,
                                customerId, null, null, dataHash = map, module = "contacts")
                        }
                    }
                    1->{
                        // The statement action sets the fragment result before calling dismiss.
                        // Whatever listens for "_list_fragment" on the parent fragment manager
                        // receives the flag together with the serialized customer.
                        e.parentFragmentManager.setFragmentResult("_list_fragment",Bundle().run{
                            putBoolean(
                                "contact_statement_fragment",
                                true)
                            putSerializable(
                                AppConstants.dataKey,
                                e.presenter?.customer
                            )
                            this
                        })
                        e.dismiss()
                    }
                    else->{
                        Bundle()
                    }
                }
            }else->{
                val l = target as LicenseDetails
                // Each line starts with a newline, and the padded labels line up the colons. A
                // null field appears as "null" in the concatenated text.
                val purchase = "\nPurchase Data : "
                val planName = "\nPlan Name    : " + l.planName
                val planCode = "\nPlan code    : " + l.planCode
                val planStatus = "\nPlan Status  : " + l.status
                // In this branch the roles are reversed from kind 0: `target` is the license and
                // `tag` is the fragment.
                val s = tag as SubscriptionFragment
                s.contactSupport(purchase + planName + planCode + planStatus)
            }
        }
    }
}
