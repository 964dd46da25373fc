/*
 * Runs one payment for a retail sale inside a bottom sheet and reacts to its progress. When the
 * view is created, it either restores a pending transaction saved under
 * "pending_payment_transaction" and resumes or fails it, or sends an InitiatePaymentIntent built
 * from its arguments. Three collectors tied to the view lifecycle pass vm.uiState to
 * handleUiState, vm.effects to handleEffect, and the activity-scoped model's dismissEvents to
 * dismiss. Button taps and callbacks from child sheets go back to vm as intents. UI states switch
 * between the processing and failed layouts and set the cancel button, while effects open child
 * sheets or navigate to the cart and checkout.
 */
package payments.gateway.presentation

import payments.ui.PaymentProcessingAnimationListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import barcodeScan.NativeScanItemSelFragment
import cart.ui.RetailCartFragment
import checkout.ui.RetailCheckoutFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import common.data.model.paymentTender.PaymentTender
import app.databinding.PaymentGatewayBinding
import item.ui.screen.RetailItemListFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import analytics.ModuleNavigator as NavigationHelper
import payments.gateway.presentation.dialogs.CancelPaymentDialog
import payments.gateway.presentation.dialogs.DynamicQrBottomSheet
import payments.gateway.presentation.dialogs.FailedPaymentBottomSheet
import payments.gateway.presentation.dialogs.PendingCheckBottomSheet
import payments.gateway.presentation.dialogs.SuccessPaymentBottomSheet
import payments.ui.SaleCreationProcessingFragment
import vellaTor.viewmodel.VellaTorViewModel

/**
 * Bottom sheet that shows payment progress and turns gateway outcomes into recorded payments or
 * navigation.
 */
class PaymentGatewayFragment : PaymentGatewayFragmentBase() {

    /**
     * Scoped to this fragment, so its session and UI state are kept only while this sheet exists.
     */
    val vm: PaymentGatewayViewModel by viewModels()
    /**
     * Shared with the activity; it holds the sale details, the amount already paid and the
     * payments added here, so these outlive this sheet.
     */
    private val invoicesViewModel: VellaTorViewModel by activityViewModels()

    // Arguments
    private val amtToBePaid by lazy { arguments?.getDouble(PAID_AMOUNT, 00.00) ?: 00.00 }
    /**
     * Null when the argument is missing or is not a PaymentTender; in that case no new payment is
     * started.
     */
    val paymentTender by lazy { arguments?.getSerializable(PAYMENT_TENDER) as? PaymentTender }
    /**
     * Read once, on first access; it chooses between the QR sheet and the in-layout processing
     * view for the rest of the fragment's life.
     */
    private val isQrEnabled by lazy { zb.transaction.gateway.MethodProvider.isQrEnabled() }

    /**
     * Set to null in onDestroyView; every use goes through ?., so a state that arrives without a
     * view changes nothing.
     */
    var binding: PaymentGatewayBinding? = null
    /**
     * References to the child sheets currently shown, kept so state changes can update them and
     * the helpers below can dismiss them.
     */
    private var qrBottomSheet: DynamicQrBottomSheet? = null
    private var pendingTransactionSheet: PendingCheckBottomSheet? = null
    /**
     * True when a stored pending transaction existed at view creation; on Success it makes the
     * session's sale details replace the activity model's details.
     */
    private var resumedFromPending = false

    /**
     * Resolved once, on first read, and then kept, so these point at the sub-layouts of the
     * binding that existed at that moment.
     */
    private val processingBinding by lazy { binding?.processingLayout }
    private val failedBinding by lazy { binding?.failedLayout }

    override val isWindowAnimationDisabled: Boolean get() = true

    override val sheetBackgroundColor: Int get() =
        ContextCompat.getColor(mActivity, R.color.zr_card_bg)

    override val bottomSheetMaxWidth: Float get() = 700f

    /**
     * Dropping the reference matters because showQrBottomSheet returns early only while a sheet is
     * still held and added; after this call, the next request builds a new sheet.
     */
    private fun dismissQrBottomSheet() {
        qrBottomSheet?.dismiss()
        qrBottomSheet = null
    }

    private fun dismissPendingTransactionSheet() {
        pendingTransactionSheet?.dismiss()
        pendingTransactionSheet = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentGatewayBinding.inflate(inflater, container)
        return binding?.root
    }

    /**
     * The view and the sheet references are released; the sheets themselves are not dismissed
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        qrBottomSheet = null
        pendingTransactionSheet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Captured before any collector starts, so later clearing of the stored record does not
        // change how Success treats the sale details.
        resumedFromPending = vm.transactionStore.preferences.contains("pending_payment_transaction")

        binding?.cancelButton?.setOnClickListener {
            vm.handleIntent(PaymentGatewayIntent.CloseIntent)
        }

        binding?.secondaryButton?.setOnClickListener {
            handleBackPress()
        }

        binding?.checkStatusButton?.setOnClickListener {
            vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
        }

        processingBinding?.backButton?.setOnClickListener {
            vm.handleIntent(PaymentGatewayIntent.CloseIntent)
        }

        // Setup animations
        processingBinding?.animation?.apply {
            setAnimation(R.raw.payment_processing)
            repeatCount = 0
            addAnimatorListener(PaymentProcessingAnimationListener(this))
        }

        failedBinding?.animation?.apply {
            setAnimation(R.raw.payment_failed)
            repeatCount = 0
        }

        // repeatOnLifecycle stops collecting when the view falls below STARTED and resubscribes on
        // return, so handleUiState receives the current state again after each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.uiState.collectLatest { current ->
                    handleUiState(current)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.effects.collectLatest { effect -> handleEffect(effect) }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emission closes this sheet, whatever value it carries.
                invoicesViewModel.dismissEvents.collectLatest { dismiss() }
            }
        }

        // Start payment flow
        viewLifecycleOwner.lifecycleScope.launch {
            // A stored pending transaction takes priority over starting a new payment with this
            // fragment's arguments.
            if (vm.transactionStore.preferences.contains("pending_payment_transaction")) {
                val existingSheet = childFragmentManager.findFragmentByTag("PendingTransactionBottomSheet")
                // A pending sheet with this tag that is already present and visible is not shown a
                // second time.
                if (existingSheet == null || !existingSheet.isVisible) {
                    val amount = invoicesViewModel.formatAmount(amtToBePaid)
                    val contactName = vm.transactionStore.loadPendingPayment()?.details?.contact_name
                    val sheet = PendingCheckBottomSheet()
                    sheet.arguments = Bundle().apply {
                        putString("amount", amount)
                        putString("contact_name", contactName)
                    }
                    sheet.onCancelRequested = {
                        vm.handleIntent(PaymentGatewayIntent.CloseIntent)
                    }
                    pendingTransactionSheet = sheet
                    sheet.setCancelVisible(true)
                    pendingTransactionSheet?.show(childFragmentManager, "PendingTransactionBottomSheet")
                }

                // Restore the stored pending transaction into the session and resume or fail it by its status
                val model = vm
                // The record is loaded again here; the load at 145 only supplied the contact name
                // for the sheet.
                val pending = model.transactionStore.loadPendingPayment()
                if (pending != null) {
                    val transactionId = pending.transactionId
                    // The session is rebuilt from the stored record, and successTransactionId is
                    // cleared so no earlier success carries over.
                    model.sessionStateFlow.value = model.sessionStateFlow.value.copy(
                        transactionId = transactionId,
                        amount = pending.amount,
                        paymentTender = pending.paymentTender,
                        details = pending.details,
                        paymentReferenceId = pending.paymentReferenceId,
                        successTransactionId = null
                    )
                    // Set directly rather than through an intent, so handleUiState shows the QR
                    // sheet when QR is enabled and the record has a QR path.
                    model.uiStateFlow.value = PaymentState.PendingTransactionFound(pending)
                    // WAITING and SUCCESS resume only when the session has an id. FAILURE marks
                    // the payment failed with the default message and removes the record so the
                    // next opening starts fresh. Any other status also resumes, but it leaves the
                    // whole launch when no id is set.
                    when (pending.initiatedStatus) {
                        "WAITING", "SUCCESS" -> {
                            val sessionTransactionId = model.sessionState.value.transactionId
                            if (sessionTransactionId != null) {
                                model.resumePendingTransaction(sessionTransactionId, pending)
                            }
                        }
                        "FAILURE" -> {
                            model.uiStateFlow.value = PaymentState.Failed(transactionId, PaymentError(null))
                            model.transactionStore.clearPendingPayment()
                        }
                        else -> {
                            val sessionTransactionId = model.sessionState.value.transactionId ?: return@launch
                            model.resumePendingTransaction(sessionTransactionId, pending)
                        }
                    }
                }
            } else {
                // No record and no tender means no intent is sent, and the sheet stays in its
                // inflated layout.
                paymentTender?.let { tender ->
                    vm.handleIntent(
                        PaymentGatewayIntent.InitiatePaymentIntent(
                            amount = amtToBePaid,
                            details = invoicesViewModel.transactionDetails,
                            paymentTender = tender
                        )
                    )
                }
            }
        }
    }

    // --- State handling (single exhaustive when on sealed PaymentState) --------------

    private fun handleUiState(state: PaymentState) {
        // Each branch decides which layout is shown, how the cancel button looks and which child
        // sheets stay open.
        when (state) {

            // ── Nothing active ────────────────────────────────────────────────────────
            PaymentState.Idle,
            PaymentState.Loading -> {
                showProcessingState()
                setCancelButtonState(isVisible = false, isCancelling = false, isCancelEnabled = true)
            }

            // ── Terminal call in-flight ───────────────────────────────────────────────
            is PaymentState.TerminalInitiated -> {
                // Both branches show the processing layout; in QR mode the QR sheet is added, with
                // an empty path passed when the state has none.
                if (isQrEnabled) {
                    showProcessingState()
                    val amountText = invoicesViewModel.formatAmount(state.amount)
                    showQrBottomSheet(amountText, state.qrCodePath.orEmpty())
                } else {
                    showProcessingState()
                }
                setCancelButtonState(isVisible = true, isCancelling = false, isCancelEnabled = true)
                pendingTransactionSheet?.setCancelVisible(true)
            }

            is PaymentState.StillInProgress,
            is PaymentState.CheckingStatus -> {
                showProcessingState()
                setCancelButtonState(isVisible = true, isCancelling = false, isCancelEnabled = true)
                pendingTransactionSheet?.setCancelVisible(true)
            }

            // ── Payment in progress ───────────────────────────────────────────────────
            is PaymentState.Processing -> {
                // In QR mode, processing only reveals the check-status section of the QR sheet
                // already shown. Otherwise, unlike showProcessingState, the progress spinner is
                // made visible.
                if (isQrEnabled) {
                    showProcessingState()
                    qrBottomSheet?.let { sheet ->
                        sheet.showCheckStatus = true
                        sheet.binding?.checkStatusSection?.visibility = View.VISIBLE
                    }
                } else {
                    binding?.processingLayout?.root?.visibility = View.VISIBLE
                    binding?.failedLayout?.root?.visibility = View.GONE
                    processingBinding?.progressView?.isVisible = true
                    processingBinding?.messageView?.setText(R.string.zb_terminal_payment_processing_message)
                    processingBinding?.animation?.playAnimation()
                }
                setCancelButtonState(isVisible = true, isCancelling = false, isCancelEnabled = true)
                pendingTransactionSheet?.setCancelVisible(true)
            }

            is PaymentState.CancellingPayment -> {
                // The cancel button becomes disabled and shows the cancelling text, the QR sheet
                // switches to its cancelling mode, and the pending sheet hides its cancel so
                // cancel cannot be asked for again.
                showProcessingState()
                setCancelButtonState(isVisible = true, isCancelling = false, isCancelEnabled = false)
                binding?.cancelButton?.setText(R.string.zb_terminal_cancelling)
                qrBottomSheet?.setCancelling(true)
                pendingTransactionSheet?.setCancelVisible(false)
            }

            is PaymentState.PendingTransactionFound -> {
                // Layouts are left as they are; only the QR sheet is added, and only when QR is
                // enabled and the stored path is not blank.
                pendingTransactionSheet?.setCancelVisible(true)
                if (isQrEnabled) {
                    val pending = state.transaction
                    val qrPath = pending.qrPath
                    if (!qrPath.isNullOrBlank()) {
                        val amountText = invoicesViewModel.formatAmount(pending.amount)
                        showQrBottomSheet(amountText, qrPath)
                    }
                }
            }

            // ── Success ───────────────────────────────────────────────────────────────
            is PaymentState.Success -> {
                dismissQrBottomSheet()
                dismissPendingTransactionSheet()
                val statusData = state.statusData
                // The gateway's payment reference is preferred, with the initiated transaction id
                // used as the reference when the gateway returned none.
                val referenceId: String = statusData.paymentRefId ?: state.transactionId
                val initiatedTransactionId: String = state.transactionId
                val transactionAmount: Double? = statusData.amount

                val shouldContinue: Boolean
                // After resuming, the activity model may not hold this sale, so the session
                // details and their discount type are copied in before the total is read below.
                if (resumedFromPending) {
                    val details = vm.sessionState.value.details
                    if (details != null) {
                        invoicesViewModel.transactionDetails = details
                        invoicesViewModel.calculator.settings.discountType = details.discount_type
                    }
                }
                if (transactionAmount != null) {
                    val balance = invoicesViewModel.transactionDetails?.total ?: 0.0
                    val alreadyPaid = invoicesViewModel.getTotalPaid()
                    // The gateway amount is used only if it does not push payments past the total.
                    // Example: total 100, paid 40, gateway 60 gives 100, so 60 is added; gateway
                    // 70 gives 110, so amtToBePaid is added instead. A missing total counts as 0,
                    // so any positive gateway amount falls back to amtToBePaid.
                    val effectiveAmount = if ((transactionAmount + alreadyPaid) <= balance) transactionAmount else amtToBePaid
                    shouldContinue = invoicesViewModel.addPayment(effectiveAmount, paymentTender, referenceId, initiatedTransactionId)
                } else {
                    shouldContinue = invoicesViewModel.addPayment(amtToBePaid, paymentTender, referenceId, initiatedTransactionId)
                }
                // The boolean from addPayment picks the route. True opens the sale-creation sheet
                // on the activity's manager. False posts an empty "checkout_payment_updated"
                // result and leaves through handleBackPress.
                if (shouldContinue) {
                    val fragmentManager = requireActivity().supportFragmentManager
                    val fragment = SaleCreationProcessingFragment()
                    fragment.show(fragmentManager, "retail_sale_creation_fragment")
                } else {
                    val fragmentManager = requireActivity().supportFragmentManager
                    fragmentManager.setFragmentResult("checkout_payment_updated", bundleOf())
                    handleBackPress()
                }
                setCancelButtonState(isVisible = false, isCancelling = false, isCancelEnabled = true)
            }

            // ── Failed ────────────────────────────────────────────────────────────────
            is PaymentState.Failed -> {
                dismissQrBottomSheet()
                dismissPendingTransactionSheet()
                showFailedState(state.error)
                // This re-reads vm.uiState.value rather than using the state passed in, so the
                // cancel button is hidden only while the current value is still a failure-type
                // state.
                showFailedStateIfTerminal()
            }

            is PaymentState.Empty -> {
                dismissQrBottomSheet()
                dismissPendingTransactionSheet()
                // Empty has no error of its own, so PaymentError(null) makes showFailedState fall
                // back to the default failure text.
                showFailedState(PaymentError(null))
                showFailedStateIfTerminal()
            }

            is PaymentState.Cancelled -> {
                // Only the child sheets close; the layouts and the cancel button keep their last
                // settings.
                dismissQrBottomSheet()
                dismissPendingTransactionSheet()
            }

            is PaymentState.FailureDialogShown -> {
                dismissQrBottomSheet()
                dismissPendingTransactionSheet()
                showFailedState(state.error)
                showFailedStateIfTerminal()
            }
        }
    }

    // --- Effect handling -------------------------------------------------------------

    private fun handleEffect(effect: PaymentGatewayEffect) {
        // Effects are one-off actions such as toasts, dialogs, result sheets and navigation, as
        // opposed to the lasting layout set by handleUiState.
        when (effect) {
            // ── Single-shot navigation / feedback effects ─────────────────────────────
            is PaymentGatewayEffect.ShowMessage -> {
                // The toast appears only when a message id is given, but the sheet always leaves
                // through handleBackPress.
                if (effect.messageId != null) {
                    InvoiceUtil.showToast(mActivity, getString(effect.messageId))
                }
                handleBackPress()
            }
            is PaymentGatewayEffect.ResetPayment -> {
                dismiss()
            }
            is PaymentGatewayEffect.ClosePayment -> {
                // The tag check keeps confirmation dialogs from stacking; only confirming sends
                // CancelIntent.
                val existingDialog = childFragmentManager.findFragmentByTag("CancelPaymentDialogFragment")
                if (existingDialog == null || !existingDialog.isVisible) {
                    val dialog = CancelPaymentDialog()
                    dialog.onCancelTransaction = {
                        vm.handleIntent(PaymentGatewayIntent.CancelIntent)
                    }
                    dialog.show(childFragmentManager, "CancelPaymentDialogFragment")
                }
            }
            is PaymentGatewayEffect.ShowSuccess -> {
                dismissPendingTransactionSheet()
                dismissQrBottomSheet()
                val type = effect.dialogType
                val hasPending = effect.isAmountInsufficient
                val receivedAmount = effect.statusData.amount
                val existingSheet = childFragmentManager.findFragmentByTag("SuccessPaymentBottomSheet")
                if (existingSheet == null || !existingSheet.isVisible) {
                    val amountReceived = receivedAmount?.let {
                        invoicesViewModel.formatAmount(it)
                    }
                    // The contact name comes from the stored pending record, so it is null when no
                    // record is stored.
                    val contactName: String? = vm.transactionStore.loadPendingPayment()?.details?.contact_name
                    // The sheet gets both the requested amount and the amount the gateway
                    // received, which is null when the gateway returned none.
                    val amount = invoicesViewModel.formatAmount(amtToBePaid)

                    val sheet = SuccessPaymentBottomSheet()
                    sheet.arguments = Bundle().apply {
                        putSerializable("arg_success_type", type)
                        putBoolean("arg_has_pending_payment", hasPending)
                        putString("amount", amount)
                        putString("arg_amount_received", amountReceived)
                        putString("contact_name", contactName)
                    }
                    // Proceed goes through handleBackPress, so a recorded payment still leads to
                    // the cart; discarding closes this sheet directly.
                    sheet.onProceed = {
                        handleBackPress()
                    }
                    sheet.onCollectRemaining = {
                        vm.handleIntent(PaymentGatewayIntent.ViewReceiptIntent)
                    }
                    sheet.onDiscardSale = {
                        dismiss()
                    }
                    sheet.show(childFragmentManager, "SuccessPaymentBottomSheet")
                }
            }
            is PaymentGatewayEffect.ShowFailure -> {
                dismissPendingTransactionSheet()
                dismissQrBottomSheet()
                val existingSheet = childFragmentManager.findFragmentByTag("FailedPaymentBottomSheet")
                if (existingSheet == null || !existingSheet.isVisible) {
                    val sheet = FailedPaymentBottomSheet()
                    // Retrying hands control back to vm, while discarding goes through
                    // handleBackPress rather than dismiss.
                    sheet.onTryAgain = {
                        vm.handleIntent(PaymentGatewayIntent.RetryIntent)
                    }
                    sheet.onDiscardSale = {
                        handleBackPress()
                    }
                    sheet.show(childFragmentManager, "FailedPaymentBottomSheet")
                }
            }

            is PaymentGatewayEffect.ShowReceipt -> {
                dismissPendingTransactionSheet()
                dismissQrBottomSheet()
                // recordPayment is true here, so a successful session payment is added before
                // navigating.
                fragmentNavigate(effect.isPartialPayment, effect.details, true)
            }
        }
    }

    // --- Helpers ---------------------------------------------------------------------

    fun handleBackPress() {
        // Once the session has recorded a payment, leaving returns to the cart and checkout with
        // the session's details, without adding the payment again.
        if (vm.sessionState.value.paymentRecorded) {
            fragmentNavigate(true, vm.sessionState.value.details, false)
            return
        }
        dismiss()
    }

    /**
     * hasPendingPayment false only closes this sheet. Otherwise the given details are pushed into
     * the activity model, an optional payment is recorded, the item and cart screens are rebuilt,
     * and checkout is reopened.
     */
    private fun fragmentNavigate(hasPendingPayment: Boolean, transaction: Details?, recordPayment: Boolean) {
        if (!hasPendingPayment) {
            dismiss()
            return
        }
        val model = invoicesViewModel
        if (transaction != null) {
            model.transactionDetails = transaction
            model.calculator.settings.discountType = transaction.discount_type
        }
        if (recordPayment) {
            val session = vm.sessionState.value
            val status = session.statusData
            // A payment is added only when the session succeeded and has both gateway status data
            // and a transaction id.
            if (session.isSuccess && status != null && session.transactionId != null) {
                invoicesViewModel.addPayment(session.amount, session.paymentTender, status.paymentRefId, session.transactionId)
            }
        }

        val scanMode = PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getPreferences(mActivity))
        val isTablet = mActivity.isTablet
        // On tablets without a scanner flow the cart goes into the side pane
        val useDetailsPane = isTablet && scanMode != "native_barcode_scan" && scanMode != "external_barcode_scan"
        if (isTablet) {
            NavigationHelper.setDetailsVisible(this, false)
        }

        // Native scan queues item selection and then cart; external scan queues only a cart with
        // the scanner flag; any other mode queues the item list and then cart.
        val fragments = ArrayList<Pair<BaseFragment, String>>()
        if (scanMode == "native_barcode_scan") {
            fragments.add(NativeScanItemSelFragment() to "retail_item_selection_fragment")
        } else if (scanMode == "external_barcode_scan") {
            val cartFragment = RetailCartFragment().apply {
                arguments = bundleOf("show_external_scanner" to true)
            }
            fragments.add(cartFragment to "retail_cart_fragment")
        } else {
            fragments.add(RetailItemListFragment() to "retail_item_selection_fragment")
        }
        if (scanMode != "external_barcode_scan") {
            fragments.add(RetailCartFragment() to "retail_cart_fragment")
        }

        // Each screen gets its own transaction, committed in list order; a cart placed in the
        // details pane replaces what is there and is not added to the back stack.
        for ((fragment, tag) in fragments) {
            val transactionBuilder = parentFragmentManager.beginTransaction()
            if (useDetailsPane && tag == "retail_cart_fragment") {
                transactionBuilder.replace(R.id.details_container, fragment, tag)
            } else {
                transactionBuilder.add(R.id.container, fragment, tag)
                transactionBuilder.addToBackStack(tag)
            }
            transactionBuilder.commit()
        }
        // Checkout is shown on the parent manager before this sheet is dismissed, so it opens over
        // the screens just added.
        RetailCheckoutFragment().show(parentFragmentManager, "retail_checkout_fragment")
        dismiss()
    }

    /**
     * Returns early while a held sheet is still added, so repeated TerminalInitiated or
     * PendingTransactionFound states do not stack QR sheets.
     */
    private fun showQrBottomSheet(amount: String, qrPath: String) {
        val current = qrBottomSheet
        if (current != null && current.isAdded) {
            return
        }
        val contactName = invoicesViewModel.transactionDetails?.contact_name
        val sheet = DynamicQrBottomSheet()
        sheet.arguments = Bundle().apply {
            putString("arg_amount", amount)
            putString("arg_qr_path", qrPath)
            putString("arg_customer_name", contactName)
            // Check status starts hidden; the Processing state reveals it later on the same sheet.
            putBoolean("arg_show_check_status", false)
        }
        sheet.onCancel = {
            vm.handleIntent(PaymentGatewayIntent.CloseIntent)
        }
        sheet.onCheckStatusRequested = {
            vm.handleIntent(PaymentGatewayIntent.CheckStatusIntent)
        }
        qrBottomSheet = sheet
        sheet.show(childFragmentManager, "DynamicQrBottomSheet")
    }

    /**
     * The button text follows isCancelEnabled, while isCancelling only drives the spinner.
     * Example: (true, false, false) gives a visible, disabled button reading "cancelling" with no
     * spinner.
     */
    private fun setCancelButtonState(
        isVisible: Boolean,
        isCancelling: Boolean,
        isCancelEnabled: Boolean
    ) {
        binding?.cancelButton?.apply {
            this.isVisible = isVisible
            isEnabled = isCancelEnabled
            setText(if (isCancelEnabled) R.string.zb_cancel else R.string.zb_terminal_cancelling)
        }
        binding?.cancelProgress?.isVisible = isCancelling
    }

    private fun showFailedStateIfTerminal() {
        val state = vm.uiState.value
        if (state is PaymentState.Failed || state is PaymentState.Empty || state is PaymentState.FailureDialogShown) {
            // The cancel progress is hidden along with the button.
            setCancelButtonState(isVisible = false, isCancelling = false, isCancelEnabled = true)
        }
    }

    private fun showFailedState(error: PaymentError) {
        binding?.processingLayout?.root?.visibility = View.GONE
        binding?.failedLayout?.root?.visibility = View.VISIBLE
        processingBinding?.progressView?.isVisible = false

        // A null or blank error message is replaced by the default failure text.
        val body = error.message?.takeIf { it.isNotBlank() } ?: getString(R.string.zb_terminal_payment_failed_message)
        failedBinding?.messageView?.text = body
        failedBinding?.animation?.playAnimation()
    }

    /**
     * Shows the processing layout with its spinner hidden; only the non-QR Processing branch turns
     * the spinner on.
     */
    private fun showProcessingState() {
        binding?.processingLayout?.root?.visibility = View.VISIBLE
        binding?.failedLayout?.root?.visibility = View.GONE
        processingBinding?.progressView?.isVisible = false
        processingBinding?.messageView?.setText(R.string.zb_terminal_payment_processing_message)
        processingBinding?.animation?.playAnimation()
    }

    companion object {
        /** Argument keys: the amount to take and the tender it is taken with. */
        const val PAID_AMOUNT = "amount"
        const val PAYMENT_TENDER = "payment_tender"
    }
}
