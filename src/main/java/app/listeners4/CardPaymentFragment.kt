/*
 * Shows the charge screen for one customer. onViewCreated builds the CardPaymentPresenter once per
 * fragment instance and fills it from the arguments. It then sets the toolbar and buttons and
 * either fetches the saved cards or redraws the ones already loaded. showCards rebuilds the card
 * rows from presenter.cardObject, and onPaymentModeSelected changes which card in that list is
 * selected before redrawing. refresh ends the activity with RESULT_OK; showProgressBar and
 * handleNetworkError are how the presenter reports the state of its requests.
 */
package app.listeners4

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.CardPaymentBinding
import app.listeners.ActionClickListener3
import app.listeners.ClickActionListener2
import app.listeners.DispatchClickListener2
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.handler.common.ApiErrorHandler
import database.DatabaseAccessor

/**
 * Charges the customer of a transaction ("charge_customer"): the amount, the customer's saved
 * cards (one picked at a time) charged with the charge button, or a new card through the
 * ChargeNewCardFragment sheet. Arguments: entity_id, contact_id, customer_name, module.
 */
class CardPaymentFragment : BaseFragment() {

    var binding: CardPaymentBinding? = null

    /**
     * Outlives the view: onViewCreated builds it only if it is not yet initialized, so loaded
     * cards and the selection carry over to a recreated view.
     */
    lateinit var presenter: CardPaymentPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = CardPaymentBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::presenter.isInitialized) {
            presenter = CardPaymentPresenter().apply {
                mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
                mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
                mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                entityId = arguments?.getString("entity_id")
                contactId = arguments?.getString("contact_id")
                contactName = arguments?.getString("customer_name")
                module = arguments?.getString("module")
            }
        }
        presenter.attachView(this)
        binding?.toolbar?.apply {
            setTitle(R.string.charge_customer)
            subtitle = presenter.contactName
            setNavigationOnClickListener(DispatchClickListener2(this@CardPaymentFragment, 10))
        }
        binding?.chargeButton?.setOnClickListener(ClickActionListener2(this, 10))
        binding?.newCardButton?.setOnClickListener(ActionClickListener3(this, 10))
        // Cards are fetched only while cardObject is null; otherwise the loaded list is redrawn
        // without a request.
        if (presenter.cardObject == null) {
            presenter.fetchCards()
        } else {
            showCards()
        }
    }

    override fun onDestroyView() {
        // The check avoids touching an uninitialized lateinit presenter if onViewCreated never
        // built one.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
        binding = null
        super.onDestroyView()
    }

    /** One row per saved card; the picked one is marked, and the charge button needs one picked. */
    fun showCards() {
        val cardsLayout = binding?.cardsLayout ?: return
        // All rows are removed first, so each call redraws the whole list from the current
        // selection.
        cardsLayout.removeAllViews()
        val cards = presenter.cardObject?.cards ?: ArrayList()
        // With no cards only the placeholder text is added, the loop adds nothing, and the charge
        // button ends disabled.
        if (cards.isEmpty()) {
            cardsLayout.addView(TextView(mActivity).apply { setText(R.string.no_saved_cards) })
        }
        cards.forEachIndexed { index, card ->
            val row = TextView(mActivity)
            row.text = getString(R.string.card_ending_with, card.lastFourDigits.orEmpty())
            row.isActivated = card.isSelected
            // Each row's listener gets the same list and that row's own index.
            row.setOnClickListener(IndexClickListener(this, cards, index))
            cardsLayout.addView(row)
        }
        // Enabled only if at least one card is selected; with cards [a, b] and b selected it is
        // enabled, and with neither selected it is not.
        binding?.chargeButton?.isEnabled = cards.any { it.isSelected }
    }

    /** Picks the card at [index] of [items], unpicking the others. */
    fun onPaymentModeSelected(index: Int, items: ArrayList<*>) {
        // Items that are not CreditCard are skipped; an index of -1 or past the end leaves every
        // card unselected.
        items.forEachIndexed { position, item ->
            (item as? CreditCard)?.isSelected = position == index
        }
        showCards()
    }

    /** The charge went through: the transaction's details screen reloads, and this screen closes. */
    fun refresh() {
        // RESULT_OK is set before finishing, so the calling activity sees a successful result.
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }
}
