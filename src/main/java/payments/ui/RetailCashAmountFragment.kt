/*
 * Runs a cash payment screen where the user enters the cash handed over for a fixed total, sees
 * the change due and confirms the sale. onCreateView inflates the layout and builds the binding,
 * and onViewCreated fills in the total, wires the listeners and either requests the denomination
 * list or draws chips from the list already held by the denomination view model. A collector on
 * that view model's uiState switches between spinner and content and, once a load succeeds,
 * renders suggested-amount chips. updateChangeAndButton is the shared step after each amount
 * change (typing, a chip tap or the prefill) that shows the change and enables the charge button
 * only when the amount covers the total. Confirming posts the amount, the cash mode and the change
 * as a fragment result.
 */
package payments.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumEditText
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import databinding.RetailCashAmountLayoutBinding
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.math.roundToInt
import analytics.ModuleNavigator
import payments.viewmodel.RetailCashDenominationViewModel
import vellaTor.viewmodel.VellaTorViewModel
import common.data.model.paymentTender.PaymentTender

class RetailCashAmountFragment : RetailCashAmountFragmentBase() {

    /**
     * Scoped to the host activity, so the transaction details and amount formatting come from the
     * same instance the activity's other screens use.
     */
    val invoiceViewModel by activityViewModels<VellaTorViewModel>()
    /**
     * Fragment-scoped, so its cached denominationList and selectedDenominationIds outlive this
     * fragment's view and let a re-created view draw chips without loading again.
     */
    private val denominationViewModel by viewModels<RetailCashDenominationViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through a safe call, so
     * callbacks that fire after the view is gone do nothing.
     */
    @JvmField var binding: RetailCashAmountLayoutBinding? = null
    /**
     * Read from the arguments on first access; requireArguments throws if the fragment was created
     * without an arguments bundle.
     */
    val totalAmount by lazy { requireArguments().getDouble(ZFBBaseActivity.EXTRA_PAYMENT_AMOUNT) }
    /** The cash tender this amount is paid with ("payment_tender" argument); null when none was given. */
    val selectedTender: Lazy<PaymentTender?> = lazy { arguments?.getSerializable("payment_tender") as? PaymentTender }
    private val suggestedAmounts by lazy { requireArguments().getIntegerArrayList(ZFBBaseActivity.EXTRA_SUGGESTED_AMOUNTS) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.retail_cash_amount_layout, container, false)
        // Looks up every required child view; stops at the first one that is missing
        var missingId = R.id.amount
        // The do-while(false) block exists only so each failed lookup can break out to the throw
        // below, with missingId still holding the ID that was not found.
        do {
            val amount = ViewBindings.findChildViewById<RobotoMediumEditText>(view, missingId) ?: break
            missingId = R.id.amountChipGroup
            val amountChipGroup = ViewBindings.findChildViewById<FlexboxLayout>(view, missingId) ?: break
            missingId = R.id.amount_label
            // Views that are looked up but not stored are checked only for presence; the binding
            // keeps just the views this class uses.
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, missingId) ?: break
            missingId = R.id.amount_layout
            val amountLayout = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.amount_to_pay_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.cardChange
            val cardChange = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.cash_amount_layout
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.complete_sale
            val completeSale = ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: break
            missingId = R.id.currency_code
            val currencyCode = ViewBindings.findChildViewById<RobotoRegularTextView>(view, missingId) ?: break
            missingId = R.id.loading_progress_bar
            val loadingProgressBar = ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: break
            missingId = R.id.loading_spinner
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: break
            missingId = R.id.root_view
            val rootView = ViewBindings.findChildViewById<ScrollView>(view, missingId) ?: break
            missingId = R.id.tvChangeLabel
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, missingId) ?: break
            missingId = R.id.tvChangeValue
            val tvChangeValue = ViewBindings.findChildViewById<RobotoMediumTextView>(view, missingId) ?: break
            missingId = R.id.tvTotalBill
            val tvTotalBill = ViewBindings.findChildViewById<RobotoRegularTextView>(view, missingId) ?: break
            missingId = R.id.tvTotalBillLabel
            ViewBindings.findChildViewById<RobotoRegularTextView>(view, missingId) ?: break
            // The layout's root must be a LinearLayout, or this cast throws.
            val root = view as LinearLayout
            binding = RetailCashAmountLayoutBinding(
                root,
                amount,
                amountChipGroup,
                amountLayout,
                cardChange,
                completeSale,
                currencyCode,
                loadingProgressBar,
                rootView,
                tvChangeValue,
                tvTotalBill
            )
            return root
        } while (false)
        // The resource name of the missing ID is put into the exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tvTotalBill?.text = " ${invoiceViewModel.formatAmount(totalAmount)}"
        binding?.currencyCode?.text = invoiceViewModel.transactionDetails?.currency_symbol

        binding?.completeSale?.text = getString(R.string.zb_charge, invoiceViewModel.formatAmount(totalAmount))

        // A payment for the whole transaction total starts with an empty field and the keyboard
        // open; any other amount is prefilled and the change and button state are worked out at
        // once. A missing transaction total is compared as 0.
        if (totalAmount == (invoiceViewModel.transactionDetails?.total ?: 0)) {
            KeyboardUtils.showKeyboard(mActivity, binding?.amount, true)
        } else {
            binding?.amount?.setText(totalAmount.toString())
            updateChangeAndButton()
        }

        // Chips appear only when cash denominations are enabled; a null list means it was never
        // loaded for this view model, so a load is requested with the transaction's currency ID.
        if (denominationViewModel.repo.isCashDenominationEnabled()) {
            if (denominationViewModel.denominationList == null) {
                denominationViewModel.getDenominationList(
                    invoiceViewModel.transactionDetails?.currency_id ?: ""
                )
            } else {
                renderDenominationChips()
            }
        }

        binding?.completeSale?.setOnClickListener {
            // Both amounts are turned into whole cents before subtracting so the change carries no
            // floating-point remainder, for example paid 50.00 gives 5000, total 42.35 gives 4235,
            // and the change is 765, sent as 7.65.
            val paidAmount = (StringUtils.parseDouble(binding?.amount?.text?.toString()) * 100.0).roundToInt()
            val changeAmount = paidAmount - (totalAmount * 100.0).roundToInt()
            setFragmentResult(
                ZFBBaseActivity.FRAGMENT_RESULT_LEFT_BUTTON_REQ_KEY,
                bundleOf(
                    ZFBBaseActivity.EXTRA_PAYMENT_AMOUNT to binding?.amount?.text.toString()
                        .toDecimalFormat(),
                    ZFBBaseActivity.EXTRA_PAYMENT_MODE to Constants.PAYMENT_METHOD_CASH,
                    ZFBBaseActivity.EXTRA_CASH_RETURN to changeAmount.toDouble() / 100.0
                )
            )
        }

        // Every edit of the amount, including setText calls from the prefill and the chips, reruns
        // the change and button update.
        binding?.amount?.addTextChangedListener { updateChangeAndButton() }

        // Tapping anywhere on the amount row moves focus to the field and opens the keyboard.
        binding?.amountLayout?.setOnClickListener {
            binding?.amount?.requestFocus()
            KeyboardUtils.showKeyboard(mActivity, binding?.amount, true)
        }

        binding?.amount?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showKeyboard(mActivity, binding?.amount, true)
            }
        }

        // Collection starts each time the view reaches STARTED and is cancelled when it drops
        // below it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // A finished state is handled only while the spinner is showing, so a load
                    // that ended while the view was stopped is applied when it returns to STARTED,
                    // and an idle state present at collection start changes nothing. When the list
                    // already exists, the chips are drawn directly in the branch above instead.
                    denominationViewModel.uiState
                        .map { it.isLoading }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .filter { it || binding?.loadingProgressBar?.visibility == View.VISIBLE }
                        .collectLatest { isLoading ->
                            if (isLoading) {
                                updateLoadingState(true)
                                return@collectLatest
                            }

                            updateLoadingState(false)

                            // After loading ends, a successful state draws the chips; any other
                            // state hides the chip group.
                            if (denominationViewModel.uiState.value.isSuccess) {
                                renderDenominationChips()
                                return@collectLatest
                            }
                            binding?.amountChipGroup?.visibility = View.GONE
                        }
                }
            }
        }

        // When the keyboard pushes the screen's bottom up, the amount being typed is scrolled into view.
        view.addOnLayoutChangeListener(RetailCashAmountLayoutListener(this))

        // On tablet layouts a change in the scroll view's width makes the flexbox re-measure, so
        // the chips wrap to the new width.
        if (ModuleNavigator.isTabletLayout(this)) {
            binding?.rootView?.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    binding?.amountChipGroup?.requestLayout()
                }
            }
        }
    }

    /**
     * Spinner and content are shown one at a time: loading hides the scrolling content, and
     * finishing hides the spinner and restores the content.
     */
    private fun updateLoadingState(isLoading: Boolean) {
        if (isLoading) {
            binding?.loadingProgressBar?.visibility = View.VISIBLE
            binding?.rootView?.visibility = View.GONE
            return
        }
        binding?.loadingProgressBar?.visibility = View.GONE
        binding?.rootView?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateChangeAndButton() {
        val input = StringUtils.parseDouble(binding?.amount?.text?.toString())
        // An amount equal to the total is valid and shows a change of 0; anything lower hides the
        // change row and disables the button.
        val isValidAmountEntered = input >= totalAmount
        val binding = binding ?: return

        // The change text is only rewritten for a valid amount; for an invalid one the change row
        // is hidden, so stale text is never on screen.
        if (isValidAmountEntered) {
            binding.tvChangeValue.text =
                invoiceViewModel.formatAmount(input - totalAmount)
        }

        val containerAnimator = binding.completeSale
        val changeLayoutAnimator = binding.cardChange

        // Read before the visibility is set, so the scroll to the bottom happens only when the
        // change row goes from hidden to shown; post delays the scroll until the new row has been
        // laid out.
        val isAnimationRequired = changeLayoutAnimator.visibility != View.VISIBLE
        changeLayoutAnimator.visibility = if (isValidAmountEntered) View.VISIBLE else View.GONE

        if (isAnimationRequired && changeLayoutAnimator.visibility == View.VISIBLE) {
            changeLayoutAnimator.post {
                binding.rootView.fullScroll(View.FOCUS_DOWN)
            }
        }
        containerAnimator.isEnabled = isValidAmountEntered
        // A disabled charge button is drawn at half opacity.
        containerAnimator.alpha = (if (isValidAmountEntered) 1.0f else 0.5f)
    }

    private fun renderDenominationChips() {
        // The total is rounded up to whole currency units, for example 42.35 becomes 43; a total
        // of 0 or less gives no chips.
        val total = ceil(totalAmount).toInt()
        val denominationVM = denominationViewModel
        val dynamicChips = if (total <= 0 || denominationVM.denominationList.isNullOrEmpty()) {
            emptyList()
        } else {
            // The chosen denominations are cached in the view model; on first use they are built
            // from the list's values as distinct positive whole numbers and stored for later
            // calls.
            val selectedIds = denominationVM.selectedDenominationIds
                ?: denominationVM.denominationList
                    ?.mapNotNull { denom -> denom.value?.toInt() }
                    ?.filter { it > 0 }
                    ?.distinct()
                    .orEmpty()
                    .also { denominationVM.selectedDenominationIds = it }
            // Rounds the total up to each denomination and keeps amounts divisible by 5
            selectedIds
                .mapNotNullTo(LinkedHashSet<Int>()) { currencyValue ->
                    val suggestedAmount = ((total + currencyValue - 1) / currencyValue) * currencyValue
                    // Each denomination gives the smallest multiple of it at or above the total,
                    // kept only if divisible by 5, for example with total 43: 10 gives 50, 20
                    // gives 60, 2 gives 44 and is dropped, 100 gives 100. The set drops repeats,
                    // such as 50 from both 10 and 50, and the five smallest are kept in ascending
                    // order.
                    if (suggestedAmount < total || suggestedAmount % 5 != 0) {
                        null
                    } else {
                        suggestedAmount
                    }
                }
                .toList()
                .sorted()
                .filter { it >= total }
                .take(5)
        }

        binding?.amountChipGroup?.let { chipGroup ->
            if (!StringUtils.isNotEmpty(dynamicChips)) {
                // With no suggestions the chip group is hidden and its old chips are left in place
                // but not shown.
                chipGroup.visibility = View.GONE
                return@let
            }

            // Old chips are removed first, so calling this again after a reload or view
            // re-creation does not add duplicates.
            chipGroup.removeAllViews()
            val primaryTextColor = ContextCompat.getColor(mActivity, R.color.zb_primary_text)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.zf_size_2dp)
            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.zf_size_4dp)
            for (suggestion in dynamicChips) {
                val chip = Chip(mActivity, null)
                // Each chip wraps its content, with the small dimension resources as horizontal
                // and vertical margins so chips are spaced apart in the flexbox.
                chip.layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }
                chip.text = invoiceViewModel.formatAmount(suggestion.toDouble())
                chip.setTextAppearance(R.style.TextAppearance_Material3_BodyMedium)
                chip.setChipBackgroundColorResource(R.color.label_blue)
                chip.setTextColor(primaryTextColor)
                chip.setOnClickListener {
                    // Tapping a chip puts the whole suggested amount into the field as an integer,
                    // which then drives the change and button state like typed input.
                    binding?.amount?.setText(suggestion.toString())
                    updateChangeAndButton()
                }
                chipGroup.addView(chip)
            }
            chipGroup.visibility = View.VISIBLE
        }
    }

}
