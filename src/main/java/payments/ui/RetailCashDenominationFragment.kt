/*
 * Lets a cashier enter how many of each cash denomination was tendered, totals those amounts
 * against the bill, and on proceed hands the result to the payment flow before closing the
 * enclosing dialog. Denominations come from the arguments when supplied; otherwise they are
 * fetched by the transaction's currency, and a collector on the loading state draws the rows once
 * loading ends. Each row gets a text watcher and a focus listener that hold this fragment. Compact
 * mode shows only a footer total, while full mode shows the bill summary, the change and a charge
 * button.
 */
package payments.ui

import common.data.model.paymentTender.PaymentTender
import vellaTor.viewmodel.BaseApiState
import app.dialog.ButtonClickListener
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import payments.ui.RetailCashDenominationBinding
import payments.ui.RetailDenominationItemBinding

import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils

import java.io.Serializable

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import payments.data.model.DenominationDetail
import payments.viewmodel.RetailCashDenominationViewModel

import vellaTor.viewmodel.VellaTorViewModel

class RetailCashDenominationFragment :
    RetailCashDenominationFragmentBase() {

    /**
     * Cleared in onDestroyView, so every safe-call on it becomes a no-op once the view is gone.
     */
    private var binding: RetailCashDenominationBinding? = null

    /**
     * Activity-scoped, so it is shared with the payment screen; it formats amounts and receives
     * the chosen denominations and change.
     */
    val invoiceViewModel: VellaTorViewModel by activityViewModels()
    val cashViewModel: RetailCashDenominationViewModel by viewModels()

    /**
     * With no arguments this is 0.0, so in full mode any total, even 0, satisfies total >=
     * billTotal.
     */
    val billTotal: Double by lazy { arguments?.getDouble("amount") ?: 0.0 }
    val denominationFormat: String by lazy { arguments?.getString("denomination_format") ?: "" }

    /** The cash tender the sale is paid with (the payment page's "payment_tender"). */
    val paymentTender: PaymentTender? by lazy { arguments?.getSerializable("payment_tender") as? PaymentTender }
    /**
     * Missing arguments fall back to compact mode.
     */
    private val isCompactMode: Boolean by lazy { arguments?.getBoolean("is_compact_mode") ?: true }
    /**
     * One dp converted to pixels once, when the fragment is created.
     */
    @JvmField val oneDp = DensityUtils.dpToPx(1f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RetailCashDenominationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share one handler; which of them is visible depends on the mode.
        binding?.completeSale?.setOnClickListener { handleProceedClick() }
        binding?.proceedBtn?.setOnClickListener { handleProceedClick() }

        if (isCompactMode) {
            binding?.footerLayout?.visibility = View.VISIBLE
        } else {
            binding?.billSummary?.visibility = View.VISIBLE
            binding?.completeSale?.visibility = View.VISIBLE
            binding?.totalBillValue?.text = invoiceViewModel.formatAmount(billTotal)
            binding?.labelTotalBill?.text = getString(R.string.colon_placeholder, getString(R.string.zb_bill_total))
            binding?.labelChangeValue?.text = getString(R.string.colon_placeholder, getString(R.string.zohoinvoice_android_common_change))
            binding?.completeSale?.text = getString(R.string.zb_charge, invoiceViewModel.formatAmount(billTotal))
        }

        // Runs before any rows exist; sumDenominations gives 0.0 while the list is null.
        updateTotals()

        val flow = cashViewModel.uiStateFlow

        // Collection runs only while the view is at least STARTED and restarts on each start;
        // distinctUntilChanged means only changes in the loading flag cause a re-render.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    flow
                        .map { it.isLoading }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .collectLatest { isLoading -> renderDenominationList(isLoading) }
                }
            }
        }

        val args = arguments
        val denominationList = if (args != null) {
            // On API 33 and above the list is read through the typed getSerializable; older versions read
            // "denomination_list" directly and keep it only if it is an ArrayList. The cast below
            // is unchecked, so element types are not verified here.
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("denomination_list", ArrayList::class.java)
            } else {
                args.getSerializable("denomination_list") as? ArrayList<*>
            }
            serializable as ArrayList<DenominationDetail>?
        } else {
            null
        }
        // A non-empty list passed in skips the network fetch; the state is set before the direct
        // render because renderDenominationList reads uiStateFlow to decide whether to draw rows.
        if (!denominationList.isNullOrEmpty()) {
            val model = cashViewModel
            model.denominationList = denominationList
            model.selectedDenominationIds = null
            model.uiState.update { BaseApiState(false, null, true) }
            renderDenominationList(false)
        } else {
            // An empty currency id is sent when the transaction details or their currency are
            // absent.
            cashViewModel.getDenominationList(invoiceViewModel.transactionDetails?.currency_id ?: "")
        }
    }

    /**
     * Renders the denomination list UI.
     *
     * Shows the loader while loading. Once loaded, it clears the views previously added to the
     * denomination list container and adds one quantity row per denomination; when loading
     * failed, it shows the error in a dialog.
     */
    private fun renderDenominationList(isLoading: Boolean) {
        if (isLoading) {
            setLoading(true)
            return
        }

        setLoading(false)

        if (cashViewModel.uiStateFlow.value.isSuccess) {
            // Rendering can happen both directly and from the collector, so old rows are removed
            // first to avoid duplicates.
            binding?.denominationList?.removeAllViews()
            cashViewModel.denominationList?.forEach { denom ->
                val itemBinding = RetailDenominationItemBinding.inflate(
                    LayoutInflater.from(mActivity),
                    binding?.denominationList,
                    false
                )
                itemBinding.cashLabel.text = "${denom.label}x"
                itemBinding.cashValue.text = "0"
                itemBinding.quantityLayout.setCurveRadius(8f)

                val quantityBinding = itemBinding.quantityLayout.mBinding
                quantityBinding.quantityEdt.inputType = InputType.TYPE_CLASS_NUMBER
                quantityBinding.decrementBtn.setOnClickListener {
                    // Empty or non-numeric text counts as 0, and the button stops at 0, e.g. "3"
                    // becomes "2" while "" stays unchanged.
                    val qty = quantityBinding.quantityEdt.text.toString().toIntOrNull() ?: 0
                    if (qty > 0) {
                        quantityBinding.quantityEdt.setText((qty - 1).toString())
                    }
                }
                quantityBinding.incrementBtn.setOnClickListener {
                    val qty = quantityBinding.quantityEdt.text.toString().toIntOrNull() ?: 0
                    quantityBinding.quantityEdt.setText((qty + 1).toString())
                }

                // The watcher is attached before the posted setText below, so the prefilled count
                // also passes through it.
                quantityBinding.quantityEdt.addTextChangedListener(
                    DenominationTextWatcher(denom, itemBinding, this)
                )

                // Posted so the prefill runs after the row is laid out; a null count leaves the
                // field empty.
                itemBinding.quantityLayout.mBinding.quantityEdt.post {
                    itemBinding.quantityLayout.mBinding.quantityEdt.setText(denom.count?.toString().orEmpty())
                }

                itemBinding.quantityLayout.mBinding.quantityEdt.onFocusChangeListener =
                    RetailCashDenominationFocusListener(this, itemBinding)

                binding?.denominationList?.addView(itemBinding.root)
            }
        } else if (cashViewModel.uiStateFlow.value.errorState != null) {
            val activity = mActivity
            val message = cashViewModel.uiStateFlow.value.errorState?.message
            val dialog: AlertDialog = AlertDialog.Builder(activity).setMessage(message ?: "").create()
            // -1 is the dialog's positive button.
            dialog.setButton(-1, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The activity window is no longer valid, so the dialog is skipped.
            }
        }
    }

    private fun handleProceedClick() {
        // Only full mode pushes the list, the selected ids and the change; e.g. 500 tendered on a
        // 420 bill gives 80.
        if (!isCompactMode) {
            invoiceViewModel.setCashDenominations(
                cashDenominationList = cashViewModel.denominationList.orEmpty(),
                selectedDenominationIds = cashViewModel.getSelectedDenominationIds()
            )
            invoiceViewModel.setChangeAmount(sumDenominations() - billTotal)
        }

        // Submitting and closing happen in both modes.
        cashViewModel.submitDenominationWiseQty()

        dismiss()
    }

    /**
     * Adds each denomination's _amount across the whole list.
     */
    fun sumDenominations(): Double =
        cashViewModel.denominationList?.sumOf { it._amount } ?: 0.0

    /**
     * The progress bar and the denomination layout are shown one at a time, never together.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingProgressBar?.visibility = View.VISIBLE
            binding?.denominationLayout?.visibility = View.GONE
        } else {
            binding?.loadingProgressBar?.visibility = View.GONE
            binding?.denominationLayout?.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the view is destroyed.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @SuppressLint("SetTextI18n")
    fun updateTotals() {
        val total = sumDenominations()
        // With a 420 bill, a total of 400 disables the charge button at half opacity, while 500
        // enables it.
        val canSendToDevice = total >= billTotal

        if (isCompactMode) {
            binding?.totalAmount?.text = invoiceViewModel.formatAmount(total)
        } else {
            binding?.let {
                val completeSale = it.completeSale
                // The summary stays dimmed until some amount has been entered.
                it.billSummary.alpha = if (total > 0) 1f else 0.5f

                val diff = total - billTotal
                // Change is never shown below zero; a total of 400 on a 420 bill shows 0 rather
                // than -20.
                it.tvChangeValue.text = invoiceViewModel.formatAmount(if (diff > 0.0) diff else 0.0)

                completeSale.isEnabled = canSendToDevice
                completeSale.alpha = if (canSendToDevice) 1f else 0.5f
            }
        }
    }

    /** Closes the sheet this page is shown in (the denomination sheet or the cash payment dialog). */
    private fun dismiss() {
        (parentFragment as? androidx.fragment.app.DialogFragment)?.dismiss()
    }
}
