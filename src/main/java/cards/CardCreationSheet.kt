package cards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.databinding.ReceiptBindingHolder
import app.databinding.StripeCardBinding
import app.listeners.ClickDispatcher6
import app.listeners.ClickDispatcher12
import app.listeners.SwitchedClickListener
import app.retail.batch.ViewClickListener
import checkout.ui.CheckoutClickListener2
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.google.gson.Gson
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.clientapi.invoices.CreditCardList
import com.zoho.invoice.clientapi.invoices.Gateway
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.transactions.common.create.ActivityResultHandler
import org.json.JSONObject

/**
 * The sheet that asks a customer for a new card: the request goes to one of the customer's email
 * addresses (the spinner; position 0 is the prompt). The customer can be edited from here
 * ([launcher]); when that screen reports changes the customer is loaded again. Dismissing sets
 * the result "is_card_creation_bottom_sheet_dismissed" on the parent manager.
 *
 * Opened to take a card (the charge screen's "credit_card_object", or "isEdit" with "card_id" and
 * "selected_gateway" from the customer's details) it is the card form instead ([cardDetails]): a
 * gateway, then the card number, expiry and cvv, or Stripe's own card field for a Stripe gateway
 * ([stripeCardBinding]); the save button (ClickDispatcher6 kind 14) checks them and
 * [submitPaymentMethod] sends the card to the customer's cards.
 */
class CardCreationSheet : BaseBottomSheetFragment(), ApiResponseListener {

    @JvmField
    var binding: ReceiptBindingHolder? = null

    @JvmField
    var entityReference: EntityReference? = null

    @JvmField
    var cardDetails: CardDetails? = null

    @JvmField
    var stripeCardBinding: StripeCardBinding? = null

    /** Opens the customer's details; the result goes through ActivityResultHandler's card sheet branch. */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(1, this) as ActivityResultCallback<ActivityResult>
    )

    private lateinit var apiController: ZIApiController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val holder = ReceiptBindingHolder.inflate(inflater, container, false)
        binding = holder
        stripeCardBinding = StripeCardBinding.bind(holder.root.findViewById(R.id.card_creation_stripe_card))
        return holder.root
    }

    override fun onDestroyView() {
        binding = null
        stripeCardBinding = null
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
        val args = arguments
        if (args?.containsKey("credit_card_object") == true || args?.getBoolean("isEdit") == true) {
            cardDetails = CardDetails(
                args.getSerializable("credit_card_object") as? CreditCard ?: CreditCard(),
                args.getBoolean("isEdit"), args.getString("card_id"), args.getString("selected_gateway")
            )
        }
        showCardForm(cardDetails != null)
        binding?.createButton?.setOnClickListener(if (cardDetails != null) ClickDispatcher6(this, 14) else ViewClickListener(this, 10))
        binding?.expiryDate?.setOnClickListener(SwitchedClickListener(this, 14))
        entityReference?.reload()
        // A card edited from the customer's details comes without gateways: they come with the
        // customer's cards.
        if (cardDetails?.creditCardObject?.paymentGateways == null && cardDetails != null) {
            apiController.sendGETRequest(GATEWAYS_REQUEST, entityReference?.id, urlPath = "cards", module = "contacts")
        }
    }

    /** Card form or email request: the card fields and gateways show only for a card. */
    private fun showCardForm(isCard: Boolean) {
        val holder = binding ?: return
        val cardVisibility = if (isCard) View.VISIBLE else View.GONE
        holder.gatewaySpinner.visibility = cardVisibility
        holder.cardNumber.visibility = cardVisibility
        holder.expiryDate.visibility = cardVisibility
        holder.cvv.visibility = cardVisibility
        holder.spinner.visibility = if (isCard) View.GONE else View.VISIBLE
        if (isCard) {
            holder.createButton.setText(R.string.card_creation_save)
            showGateways()
        }
    }

    /** The gateways a card can go through (position 0 is the prompt); a Stripe one takes Stripe's card field. */
    private fun showGateways() {
        val holder = binding ?: return
        val gateways = cardDetails?.creditCardObject?.paymentGateways.orEmpty()
        val items = ArrayList<String>()
        items.add(getString(R.string.card_creation_gateway_required))
        gateways.forEach { items.add(it.name.orEmpty()) }
        holder.gatewaySpinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, items)
        val selected = gateways.indexOfFirst { it.name == cardDetails?.selectedGateway }
        if (selected >= 0) holder.gatewaySpinner.setSelection(selected + 1)
        holder.gatewaySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val isStripe = position > 0 && gateways.getOrNull(position - 1)?.name.equals("stripe", true)
                if (position > 0) holder.gatewayErrorView.visibility = View.GONE
                stripeCardBinding?.root?.visibility = if (isStripe) View.VISIBLE else View.GONE
                val fieldVisibility = if (isStripe) View.GONE else View.VISIBLE
                holder.cardNumber.visibility = fieldVisibility
                holder.expiryDate.visibility = fieldVisibility
                holder.cvv.visibility = fieldVisibility
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Keeps a checked card field ("cardNumber", "expireMonth", "expireYear") for the charge and clears its error. */
    fun validateField(value: String, field: String) {
        val charge = cardDetails?.chargeCustomer ?: return
        when (field) {
            "cardNumber" -> {
                charge.cardNumber = value
                binding?.cardNumber?.error = null
            }
            "expireMonth" -> charge.expireMonth = value
            "expireYear" -> {
                charge.expireYear = value
                binding?.expiryDate?.error = null
            }
        }
    }

    /**
     * Sends the checked card with its billing address through the chosen gateway to the
     * customer's cards (an edited card to its own entry). A Stripe card arrives here with the
     * payment method Stripe made, the others with the fields [validateField] kept and the cvv.
     */
    fun submitPaymentMethod(avs: Address, paymentGateways: ArrayList<Gateway>?) {
        val charge = cardDetails?.chargeCustomer ?: return
        val position = binding?.gatewaySpinner?.selectedItemPosition ?: 0
        charge.gateway = paymentGateways?.getOrNull(position - 1)?.name
        charge.avs = avs
        if (charge.paymentMethodId == null) {
            charge.cvv = binding?.cvv?.text?.toString()?.trim()
        }
        charge.charge(apiController, CARDS_REQUEST, entityReference?.id, cardDetails?.cardId)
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
                // The customer's billing address is the one the gateway verifies a new card against.
                val card = cardDetails?.creditCardObject
                if (card != null && card.avs == null) {
                    contact.optJSONObject("billing_address")?.let {
                        card.avs = Gson().fromJson(it.toString(), Address::class.java)
                    }
                }
            }
            GATEWAYS_REQUEST -> {
                cardDetails?.creditCardObject?.paymentGateways = Gson().fromJson(json, CreditCardList::class.java)?.paymentGateways
                showGateways()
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

        /** contacts/{id}/cards read for its gateways only. */
        const val GATEWAYS_REQUEST = 338
    }
}
