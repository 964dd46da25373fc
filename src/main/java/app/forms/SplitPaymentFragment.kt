/*
 * Builds a bottom sheet where a total is split across at most three rows, each with a payment
 * mode, an optional deposit account and an amount. onViewCreated fills a SplitPaymentPresenter
 * from the arguments, attaches this fragment as its view and wires the sheet's buttons. It then
 * calls onPaymentsChanged, which rebuilds one row per stored detail through addPaymentDetailRow.
 * Every amount edit runs updateBalance, which rereads all rows and writes each amount back into
 * the presenter's batchPaymentDetails by index. Row i in the layout and entry i in that list must
 * stay in step.
 */
package app.forms

import app.di2.SpinnerSelectionListener
import app.di2.ThemedSpinnerAdapter
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import checkout.ui.ClickRouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.views.RobotoMediumButton
import database.DatabaseAccessor
import app.databinding.ItemPaymentDetailBinding
import app.databinding.PaymentDetailBinding
import app.retail.batch.DialogActionListener
import app.retail.batch.DialogClickListener
import app.ui.dialogs.DispatchClickListener
import app.listeners.ClickHandler2
import app.listeners.MultiClickListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * mPresenter is only assigned in onViewCreated, so getPresenter and every row method must not run
 * before it. binding is set in onCreateView and cleared in onDestroyView, which is why UI access
 * goes through binding?.
 */
class SplitPaymentFragment : BaseBottomSheetFragment(), ListChangeCallback {
    lateinit var mPresenter: SplitPaymentPresenter
    lateinit var behavior: BottomSheetBehavior<View>
    @JvmField var binding: PaymentDetailBinding? = null
    /**
     * Set by the sheet callback on the first downward drag, so a single drag opens the exit
     * confirmation only once.
     */
    var sheetDismissed = false

    /**
     * Inflates one row and sets its selections from batchPaymentDetail, writing chosen defaults
     * back into it. It then puts the row at index position and recomputes the balance.
     * isFromReloadView is true when the detail is already in the presenter's list, and false when
     * a copy must be appended.
     */
    fun addPaymentDetailRow(position: Int, batchPaymentDetail: BatchPaymentDetail?, isFromReloadView: Boolean) {
        val layoutInflater = LayoutInflater.from(requireContext())
        val itemPaymentDetailBinding =
            ItemPaymentDetailBinding.bind(layoutInflater.inflate(R.layout.item_payment_detail, binding?.splitPaymentDetailsLayout, false))

        val rootView = itemPaymentDetailBinding.root
        val removeButton = itemPaymentDetailBinding.removeButton
        val amountText = itemPaymentDetailBinding.amountText
        val paymentModeSpinner = itemPaymentDetailBinding.paymentModeSpinner

        // Spinner labels come from the presenter's cached payment modes, so label index i matches
        // payment mode index i in the selection code below.
        val paymentModeArray = arrayOfNulls<String>(getPresenter().getPaymentModes()?.size ?: 0)
        for (i in paymentModeArray.indices) {
            paymentModeArray[i] = getPresenter().getPaymentModes()?.get(i)?.name
        }

        val paymentModeAdapter = ThemedSpinnerAdapter(requireContext(), paymentModeArray, false)
        paymentModeSpinner.onItemSelectedListener = SpinnerSelectionListener(paymentModeAdapter)
        paymentModeSpinner.adapter = paymentModeAdapter

        // A stored mode is matched by name; if no name matches, the spinner falls back to the
        // first entry.
        if (StringUtils.isNotEmpty(batchPaymentDetail?.paymentMode)) {
            val paymentModePosition =
                StringUtils.indexOfFirstMatch(getPresenter().getPaymentModes()) { it.name == batchPaymentDetail?.paymentMode }
            paymentModeSpinner.setSelection(paymentModePosition ?: 0, false)
        } else {
            // A default payment mode wins; otherwise the last unsaved cash mode, else the first one.
            val cashIndex = getPresenter().getPaymentModes()?.let { paymentModes ->
                var selectedIndex = 0
                for ((index, paymentMode) in paymentModes.withIndex()) {
                    if (paymentMode.isDefault) {
                        return@let index
                    }
                    if (paymentMode.paymentModeID.isNullOrBlank() &&
                        paymentMode.name.equals(getString(R.string.zb_common_cash), ignoreCase = true)
                    ) {
                        selectedIndex = index
                    }
                }
                selectedIndex
            } ?: 0

            // The chosen mode is written back so the copy appended below carries it. getOrNull
            // leaves the mode null when the list is empty.
            batchPaymentDetail?.paymentMode = getPresenter().getPaymentModes()?.getOrNull(cashIndex)?.name
            paymentModeSpinner.setSelection(cashIndex, false)
        }

        // The account row is shown only when the accounts gate is on and deposit accounts exist.
        // This guarantees the get(...) calls below have at least one element.
        if (FeatureGates.isAccountsEnabled() && StringUtils.hasItems(getPresenter().getDepositAccounts())) {
            val accountSpinner = itemPaymentDetailBinding.accountSpinner
            val accountArray = arrayOfNulls<String>(getPresenter().getDepositAccounts()?.size ?: 0)
            for (i in accountArray.indices) {
                accountArray[i] = getPresenter().getDepositAccounts()?.get(i)?.account_name
            }

            val accountAdapter = ThemedSpinnerAdapter(requireContext(), accountArray, false)
            accountSpinner.onItemSelectedListener = SpinnerSelectionListener(accountAdapter)
            accountSpinner.adapter = accountAdapter

            if (StringUtils.isNotEmpty(batchPaymentDetail?.accountId)) {
                val accountPosition =
                    getPresenter().getDepositAccounts()?.let { accounts ->
                        StringUtils.indexOfFirstMatch(accounts) { it.account_id == batchPaymentDetail?.accountId }
                    }
                accountSpinner.setSelection(accountPosition ?: 0, false)
            } else {
                // indexOfFirst gives -1 when no account is default; takeIf turns that into null,
                // so the first account is used.
                val defaultAccountPosition =
                    getPresenter().getDepositAccounts()?.indexOfFirst { it.is_default }?.takeIf { it != -1 }
                batchPaymentDetail?.accountId =
                    getPresenter().getDepositAccounts()?.get(defaultAccountPosition ?: 0)?.account_id
                accountSpinner.setSelection(defaultAccountPosition ?: 0, false)
            }
        } else {
            itemPaymentDetailBinding.accountLayout.visibility = View.GONE
        }

        amountText.text = if (StringUtils.isNotEmpty(batchPaymentDetail?.amount)) batchPaymentDetail?.amount else ""
        amountText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Trims digits beyond priceScale. With scale 2, "12.345" has dotIndex 2 and 3
            // decimals, so characters from index 5 are deleted, leaving "12.34". The delete runs
            // this watcher again on the shorter text, which then has nothing to trim.
            // updateBalance follows either way.
            override fun afterTextChanged(s: Editable?) {
                s?.let { editable ->
                    val text = editable.toString()
                    val dotIndex = text.indexOf(".")
                    if (dotIndex >= 0) {
                        val decimalPlaces = text.length - dotIndex - 1
                        if (decimalPlaces > (getPresenter().priceScale ?: 2)) {
                            editable.delete(dotIndex + (getPresenter().priceScale ?: 2) + 1, text.length)
                        }
                    }
                }
                updateBalance()
            }
        })

        removeButton.setOnClickListener(RemoveItemClickListener(this, position))

        // On reload the detail is already in the list, so appending here would duplicate it. A new
        // row instead appends a fresh copy holding the mode, account and amount set above.
        if (!isFromReloadView) {
            getPresenter().batchPaymentDetails.add(BatchPaymentDetail(batchPaymentDetail?.paymentMode, batchPaymentDetail?.accountId, batchPaymentDetail?.amount))
        }
        // Posted so the scroll happens after the new row is laid out, keeping the newest row in
        // view.
        binding?.splitPaymentScrollView?.let { scrollView ->
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }

        // At most three split payments can be added.
        binding?.removeSplitPaymentLayout?.visibility = if (getPresenter().batchPaymentDetails.size > 1) View.VISIBLE else View.GONE
        // The add button hides only at exactly three details.
        binding?.addSplitPaymentTextButton?.visibility = if (getPresenter().batchPaymentDetails.size != 3) View.VISIBLE else View.GONE
        removeButton.visibility = if (getPresenter().isEditable) View.VISIBLE else View.GONE
        itemPaymentDetailBinding.actionIcon.visibility = if (getPresenter().isEditable) View.VISIBLE else View.GONE
        // The row's view ID is its position. Any existing child with that ID is removed first, so
        // reloading replaces a row instead of stacking a second one at the same index.
        rootView.id = position
        binding?.let {
            it.splitPaymentDetailsLayout.removeView(it.splitPaymentDetailsLayout.findViewById(position))
            it.splitPaymentDetailsLayout.addView(rootView, position)
            updateBalance()
        }
    }

    /**
     * With no details the sheet closes directly; otherwise a yes/no exit confirmation is shown.
     */
    fun confirmExit() {
        hideKeyboard()
        if (getPresenter().batchPaymentDetails.size != 0) {
            DialogUtils.showAlertDialogWithResIds(requireContext(), "", getString(R.string.zb_exit_confirmation_message),
                R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no,
                DialogClickListener(this, 5), DialogActionListener(this, 5)
            )
        } else dismiss()
    }

    fun getPresenter(): SplitPaymentPresenter {
        return mPresenter
    }

    /**
     * Sums every row's amount rounded HALF_UP to priceScale and shows the sum and total minus the
     * sum. With total 100, scale 2 and rows "40" and "25.5", the sum is 65.50 and the balance
     * 34.50. A blank or unparsable amount counts as BigDecimal.ZERO without rescaling, so "0" is
     * stored for it. A null total also counts as zero.
     */
    fun updateBalance() {
        var total = getPresenter().total?.setScale(getPresenter().priceScale ?: 2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
        var numberEntered = BigDecimal.ZERO

        for (i in 0 until (binding?.splitPaymentDetailsLayout?.childCount ?: 0)) {
            val child = binding?.splitPaymentDetailsLayout?.getChildAt(i)
            if (child != null) {
                val itemBinding = ItemPaymentDetailBinding.bind(child)
                var amount = itemBinding.amountText.text.toString().toBigDecimalOrNull()
                    ?.setScale(getPresenter().priceScale ?: 2, RoundingMode.HALF_UP) ?: BigDecimal.ZERO
                numberEntered = numberEntered.add(amount)
                // Relies on batchPaymentDetails having an entry for every child row at the same
                // index.
                getPresenter().batchPaymentDetails[i].amount = amount.toString()
            }
        }

        val balance = total.subtract(numberEntered)
        binding?.totalTextValue?.text = ": ${getPresenter().currencySymbol}$numberEntered"
        binding?.balanceAmountValue?.text = ": ${getPresenter().currencySymbol}$balance"
    }

    /**
     * Rebuilds rows only when the list has one to three entries; an empty or longer list adds no
     * rows. Each row is rebuilt as a reload, so the list is not appended to.
     */
    override fun onPaymentsChanged() {
        val paymentDetails = getPresenter().batchPaymentDetails.takeIf {
            StringUtils.hasItems(it) && it.size <= 3
        }
        paymentDetails?.forEachIndexed { index, batchPaymentDetail ->
            addPaymentDetailRow(index, batchPaymentDetail, true)
        }
    }

    /**
     * Resets the remove control's label to the remove string in the cancel red. The presenter
     * calls this from refreshState when editing ends.
     */
    override fun onSplitToggled() {
        binding?.removeSplitPaymentText?.text = getString(R.string.zb_remove)
        binding?.removeSplitPaymentText?.setTextColor(
            requireContext().getColor(R.color.zb_cancel_button_red)
        )
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Touches outside the sheet do not cancel it, so leaving goes through the close button, back
     * press or a drag, all of which can ask for confirmation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Builds PaymentDetailBinding by hand. Each required view is looked up, and a missing one
     * throws with its resource name. Some views are only checked for presence and are not kept in
     * the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.split_payment_fragment, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val addSplitPaymentTextButton = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.add_split_payment_text_button)
            ?: missingView(R.id.add_split_payment_text_button)
        ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.balance_amount_layout)
            ?: missingView(R.id.balance_amount_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.balance_amount_text)
            ?: missingView(R.id.balance_amount_text)
        val balanceAmountValue = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.balance_amount_value)
            ?: missingView(R.id.balance_amount_value)
        val closeButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.close)
            ?: missingView(R.id.close)
        val mismatchWarningLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.mismatch_warning_layout)
            ?: missingView(R.id.mismatch_warning_layout)
        ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.mismatch_warning_layout_text)
            ?: missingView(R.id.mismatch_warning_layout_text)
        val removeSplitPaymentLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.remove_split_payment_layout)
            ?: missingView(R.id.remove_split_payment_layout)
        val removeSplitPaymentText = ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.remove_split_payment_text)
            ?: missingView(R.id.remove_split_payment_text)
        val savePaymentSplit = ViewBindings.findChildViewById<RobotoMediumButton>(rootView, R.id.save_payment_split)
            ?: missingView(R.id.save_payment_split)
        val splitPaymentDetailsLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.split_payment_details_layout)
            ?: missingView(R.id.split_payment_details_layout)
        val splitPaymentFooter = ViewBindings.findChildViewById<InsetAwareLinearLayout>(rootView, R.id.split_payment_footer)
            ?: missingView(R.id.split_payment_footer)
        val splitPaymentScrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.split_payment_scroll_view)
            ?: missingView(R.id.split_payment_scroll_view)
        val title = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.title)
            ?: missingView(R.id.title)
        ViewBindings.findChildViewById<RobotoRegularTextView>(rootView, R.id.total_text)
            ?: missingView(R.id.total_text)
        val totalTextValue = ViewBindings.findChildViewById<RobotoMediumTextView>(rootView, R.id.total_text_value)
            ?: missingView(R.id.total_text_value)

        binding = PaymentDetailBinding(
            rootView as LinearLayout,
            addSplitPaymentTextButton,
            balanceAmountValue,
            closeButton,
            mismatchWarningLayout,
            removeSplitPaymentLayout,
            removeSplitPaymentText,
            savePaymentSplit,
            splitPaymentDetailsLayout,
            splitPaymentFooter,
            splitPaymentScrollView,
            title,
            totalTextValue
        )

        return binding?.root
    }

    /**
     * The presenter is detached first so it stops calling into this view. binding is nulled last
     * so later calls through binding?. do nothing.
     */
    override fun onDestroyView() {
        getPresenter().detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        // Defaults are set first; the values from the arguments bundle replace them when a bundle
        // is present. batchPaymentDetails is assigned only inside the bundle branch. A missing or
        // unparsable "total" leaves total null, which updateBalance treats as zero.
        mPresenter = SplitPaymentPresenter().apply {
            currencySymbol = ""
            total = BigDecimal.ZERO
            priceScale = 2
            mDataBaseAccessor = DatabaseAccessor(requireContext())
            bundle?.let {
                total = it.getString("total")?.toBigDecimalOrNull()
                // From API 33 the typed getSerializable overload is used; older releases use the
                // untyped call and a safe cast.
                val selectedPaymentModes = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("selectedPaymentModes", ArrayList::class.java)
                } else {
                    it.getSerializable("selectedPaymentModes") as? ArrayList<*>
                }
                @Suppress("UNCHECKED_CAST")
                batchPaymentDetails = selectedPaymentModes as ArrayList<BatchPaymentDetail>? ?: ArrayList()
                currencySymbol = it.getString("currencySymbol").toString()
                priceScale = it.getInt("price_precision")
            }
        }
        getPresenter().attachView(this)

        // The behavior is taken from the view's parent, the sheet container. The callback keeps
        // the sheet expanded and turns a downward drag into an exit confirmation.
        behavior = BottomSheetBehavior.from(getView()?.parent as View)
        behavior.addBottomSheetCallback(SplitPaymentSheetCallback(this))

        binding?.title?.text = requireActivity().getString(R.string.split_payment)
        binding?.closeButton?.setOnClickListener(ClickHandler2(10, this))
        binding?.addSplitPaymentTextButton?.setOnClickListener(DispatchClickListener(this, 11))
        binding?.savePaymentSplit?.setOnClickListener(ClickRouter(this, 12))
        binding?.balanceAmountValue?.addTextChangedListener(NonNegativeAmountWatcher(this))
        binding?.removeSplitPaymentText?.setOnClickListener(MultiClickListener(this, 12))
        // Shows the unrounded total first. updateBalance then replaces this text with the entered
        // sum as rows are added.
        binding?.totalTextValue?.text = ": ${getPresenter().currencySymbol}${getPresenter().total}"

        // Builds the rows for the preselected payments after the presenter and binding are ready,
        // since addPaymentDetailRow needs both.
        onPaymentsChanged()
        registerDialogBackPressCallback { confirmExit() }
    }
}
