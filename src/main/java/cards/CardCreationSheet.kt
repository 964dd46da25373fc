package cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.databinding.ReceiptBindingHolder
import app.listeners.ClickDispatcher12
import app.listeners.SwitchedClickListener
import app.retail.batch.ViewClickListener
import checkout.ui.CheckoutClickListener2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.create.ActivityResultHandler
import org.json.JSONObject

/**
 * The sheet that asks a customer for a new card: the request goes to one of the customer's email
 * addresses (the spinner; position 0 is the prompt). The customer can be edited from here
 * ([launcher]); when that screen reports changes the customer is loaded again. Dismissing sets
 * the result "is_card_creation_bottom_sheet_dismissed" on the parent manager.
 */
class CardCreationSheet : BaseBottomSheetFragment(), ApiResponseListener {

    @JvmField
    var binding: ReceiptBindingHolder? = null

    @JvmField
    var entityReference: EntityReference? = null

    /** Opens the customer's details; the result goes through ActivityResultHandler's card sheet branch. */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(1, this) as ActivityResultCallback<ActivityResult>
    )

    private lateinit var apiController: ZIApiController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val holder = ReceiptBindingHolder.inflate(inflater, container, false)
        binding = holder
        return holder.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(mActivity.applicationContext, this)
        // Opened for an invoice, entity_id is the invoice and contact_id the customer; opened from
        // the customer's details, entity_id is the customer.
        val customerId = arguments?.getString("contact_id") ?: arguments?.getString("entity_id")
        entityReference = EntityReference(customerId, apiController)
        showEmails(emptyList())
        binding?.close?.setOnClickListener(ClickDispatcher12(this, 12))
        binding?.editCustomer?.setOnClickListener(CheckoutClickListener2(this, 15))
        binding?.createButton?.setOnClickListener(ViewClickListener(this, 10))
        binding?.expiryDate?.setOnClickListener(SwitchedClickListener(this, 14))
        entityReference?.reload()
    }

    /** Sends the card request to the chosen address (contacts/{id}/cards). */
    fun createCard() {
        val holder = binding ?: return
        val position = holder.spinner.selectedItemPosition
        if (position < 1) {
            Toast.makeText(mActivity, R.string.card_creation_email_required, Toast.LENGTH_SHORT).show()
            return
        }
        val email = holder.spinner.getItemAtPosition(position)?.toString()
        val json = JSONObject().put("email", email)
        apiController.sendPOSTRequest(
            CARDS_REQUEST, entityReference?.id, urlPath = "cards", module = "contacts",
            dataHash = hashMapOf("json" to json.toString())
        )
    }

    private fun showEmails(emails: List<String>) {
        val spinner = binding?.spinner ?: return
        val items = ArrayList<String>()
        items.add(getString(R.string.card_creation_select_email))
        items.addAll(emails)
        val selected = spinner.selectedItemPosition
        spinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, items)
        if (selected in items.indices) spinner.setSelection(selected)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val json = (response as? ResponseHolder)?.jsonString ?: return
        when (requestCode) {
            EntityReference.CUSTOMER_DETAILS -> {
                val contact = JSONObject(json).optJSONObject("contact") ?: return
                val emails = LinkedHashSet<String>()
                contact.optString("email").takeIf { it.isNotEmpty() }?.let { emails.add(it) }
                val persons = contact.optJSONArray("contact_persons")
                for (i in 0 until (persons?.length() ?: 0)) {
                    persons?.optJSONObject(i)?.optString("email")?.takeIf { it.isNotEmpty() }?.let { emails.add(it) }
                }
                showEmails(emails.toList())
            }
            CARDS_REQUEST -> {
                parentFragmentManager.setFragmentResult(
                    "is_card_creation_bottom_sheet_dismissed",
                    bundleOf("refresh_and_show_details" to true)
                )
                dismiss()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mActivity.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }

    companion object {
        /** contacts/{id}/cards, as the card payment screen loads it. */
        const val CARDS_REQUEST = 339
    }
}
