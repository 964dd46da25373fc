/*
 * Shows a confirmation sheet at checkout before a customer-account payment (loyalty, on account or
 * store credit) is applied, drawn either in Compose or from an inflated layout depending on a
 * build flag. Fragment arguments carry the display amount, the numeric amount, the payment method
 * and, for on account, the outstanding receivable. In the layout path, onCreateView binds the
 * views and onViewCreated styles them for the method. In Compose, PaymentConfirmationContent draws
 * either a plain confirmation or the loyalty code screen. Confirming goes through
 * sendResultAndDismiss, which hands a fragment result to the parent fragment manager.
 */
package checkout.ui

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.text.q2_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings

import checkout.loyalty.ui.screen.OtpVerificationBSScreen

import app.databinding.PaymentConfirmationBinding

import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.util.StringUtils

import vellaTor.viewmodel.VellaTorViewModel

class CustomerAccountPaymentConfirmationBS : AdaptiveDialogFragment() {
    private var binding: PaymentConfirmationBinding? = null
    /**
     * Scoped to the host activity, so transactionDetails and invoiceRepo are the ones the checkout
     * screens already hold, not a fresh instance.
     */
    val viewModel: VellaTorViewModel by activityViewModels()

    /**
     * The formatted amount string, used only for display; it is null if there are no arguments or
     * no "amount" key.
     */
    val amountTextLazy: Lazy<String?> = lazy { arguments?.getString("amount") }
    private val amountText by amountTextLazy
    /**
     * The numeric amount sent back in the result; a missing key reads as 0.0 from the Bundle, and
     * missing arguments give null, which is also sent as 0.0.
     */
    val amount by lazy { arguments?.getDouble("amount_numeric") }
    /** The payment method being confirmed (loyalty, on account, store credit), read lazily from the arguments. */
    val paymentMode: Lazy<String?> = lazy { arguments?.getString("payment_method") }
    private val paymentMethod by paymentMode
    /**
     * Read once per instance, so the choice between Compose and the inflated layout holds for the
     * fragment's whole life.
     */
    private val useComposeView by lazy { ZBBuildConfig.COMPOSE_ENABLED }

    /**
     * Insets are applied in the root only for the inflated layout; the Compose path leaves them to
     * the base class default handling.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = !useComposeView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (useComposeView) {
            return ComposeView(requireContext()).apply {
                // Disposes the composition when the fragment's view lifecycle is destroyed, not
                // when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    PaymentConfirmationContent(requireActivity())
                }
            }
        }
        // Inflated without attaching to the container, since the dialog fragment attaches the
        // returned view itself.
        val root = inflater.inflate(R.layout.payment_confirmation, container, false)
        // Bind the classic layout's views, reporting the first one that is missing
        var missingId = R.id.amount
        val amountView = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.amount)
        if (amountView != null) {
            missingId = R.id.close
            val closeView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.close)
            if (closeView != null) {
                missingId = R.id.icon
                val iconView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.icon)
                if (iconView != null) {
                    missingId = R.id.message
                    val messageView = ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.message)
                    if (messageView != null) {
                        missingId = R.id.receivable_layout
                        val receivableLayout = ViewBindings.findChildViewById<LinearLayout>(root, R.id.receivable_layout)
                        if (receivableLayout != null) {
                            missingId = R.id.receivable_message
                            val receivableMessageView =
                                ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.receivable_message)
                            if (receivableMessageView != null) {
                                missingId = R.id.save
                                val saveView = ViewBindings.findChildViewById<RobotoMediumTextView>(root, R.id.save)
                                if (saveView != null) {
                                    missingId = R.id.title
                                    val titleView =
                                        ViewBindings.findChildViewById<RobotoRegularTextView>(root, R.id.title)
                                    if (titleView != null) {
                                        // The layout root must be a LinearLayout; any other root
                                        // type fails here with a cast error.
                                        val rootLayout = root as LinearLayout
                                        binding = PaymentConfirmationBinding(
                                            rootLayout, amountView, closeView, iconView, messageView,
                                            receivableLayout, receivableMessageView, saveView, titleView
                                        )
                                        return rootLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the eight required views is absent.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In the Compose path binding stays null, so this whole block is skipped.
        binding?.let {
            // mutate gives this view its own copy of the background state, so the tint set below
            // does not leak into other views that share the drawable.
            it.containerLayout?.let { container -> container.background = container.background?.mutate() }
            // Expects the close button's drawable to be a ripple whose first layer is a
            // GradientDrawable; if either cast fails, colorDrawable is null and the setColor calls
            // below do nothing.
            val backgroundDrawable = binding?.close?.drawable as? RippleDrawable
            val colorDrawable = backgroundDrawable?.getDrawable(0) as? GradientDrawable

            // Mutated before setColor so the per-method colour stays on this instance only.
            colorDrawable?.mutate()

            binding?.amount?.text = amountText
            binding?.message?.text =
                getString(
                    R.string.zb_payment_mode_apply_message,
                    viewModel.transactionDetails?.contact_name,
                    viewModel.transactionDetails?.total_formatted
                )

            // Has no else branch, so a null or unknown method keeps the layout's default colours,
            // icon and texts.
            when (paymentMethod) {
                "Loyalty" -> {
                    binding?.containerLayout?.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zr_otp_bs_bg_color))
                    binding?.icon?.setImageResource(R.drawable.ic_zr_loyalty_coin)
                    binding?.title?.text =
                        getString(R.string.zb_redeem_option, getString(R.string.zb_loyalty_amount))
                    binding?.title?.setTextColor(ContextCompat.getColor(mActivity, R.color.zr_loyalty_points_txt_color))
                    binding?.amount?.setTextColor(ContextCompat.getColor(mActivity, R.color.zr_loyalty_points_txt_color))
                    binding?.save?.text = getString(R.string.zb_redeem)
                    colorDrawable?.setColor(ContextCompat.getColor(mActivity, R.color.zr_otp_bs_bg_color))
                }
                "zb_on_account" -> {
                    binding?.containerLayout?.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.zb_error_warning_bg))
                    binding?.icon?.setImageResource(R.drawable.ic_zr_on_account_coin)
                    binding?.title?.text = getString(R.string.zb_sell_on_account)
                    binding?.title?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_primary_text))
                    binding?.amount?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_primary_text))
                    binding?.save?.text = getString(R.string.zb_sell_on_account)
                    val outstandingReceivableAmountFormatted =
                        arguments?.getString("outstanding_receivable_amount")
                    // The outstanding-balance row appears only when the argument is a non-empty
                    // string; otherwise it is removed from the layout entirely with GONE.
                    if (StringUtils.isNotEmpty(outstandingReceivableAmountFormatted)) {
                        binding?.receivableLayout?.visibility = View.VISIBLE
                        binding?.receivableMessage?.text = getString(
                            R.string.zb_label_value_with_colon,
                            getString(R.string.zb_outstanding_balance), outstandingReceivableAmountFormatted
                        )
                    } else {
                        binding?.receivableLayout?.visibility = View.GONE
                    }

                    colorDrawable?.setColor(ContextCompat.getColor(mActivity, R.color.zb_error_warning_bg))
                }
                "zb_credit" -> {
                    binding?.containerLayout?.backgroundTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mActivity, R.color.label_blue))
                    binding?.icon?.setImageResource(R.drawable.ic_zr_credit_coin)
                    binding?.title?.text = getString(
                        R.string.zb_shipping_charges_tax_apply_label,
                        getString(R.string.zb_store_credit)
                    )
                    binding?.title?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_primary_text))
                    binding?.amount?.setTextColor(ContextCompat.getColor(mActivity, R.color.zb_primary_text))
                    binding?.save?.text = getString(R.string.zb_apply_credit)
                    colorDrawable?.setColor(ContextCompat.getColor(mActivity, R.color.label_blue))
                }
            }

            // Closing only dismisses, so no fragment result is posted and the caller sees no
            // applied payment.
            binding?.close?.setOnClickListener {
                dismiss()
            }
            binding?.save?.setOnClickListener {
                sendResultAndDismiss()
            }
        }
    }

    /**
     * Compose form. A loyalty redemption, where the organization verifies the customer for it, is the loyalty code
     * sheet: the customer's code is sent when it opens; the close button and a verified code (its otp id kept on
     * the sale) both go to the dispatchers that report the payment (q2_2 kind 5, CheckoutActionFunction kind 0).
     * Store credit, on account, and loyalty without the code are confirmed as the classic layout confirms them.
     */
    @Composable
    fun PaymentConfirmationContent(activity: FragmentActivity) {
        // The plain confirmation is used for every non-loyalty method, and for loyalty when the
        // organization does not require code verification.
        if (paymentMethod != "Loyalty" || !viewModel.invoiceRepo.isLoyaltyOtpVerificationEnabled) {
            Column(Modifier.padding(16.dp)) {
                // The else arm also catches null or unknown methods, which show the store-credit
                // title.
                Text(
                    when (paymentMethod) {
                        "Loyalty" -> stringResource(R.string.zb_redeem_option, stringResource(R.string.zb_loyalty_amount))
                        "zb_on_account" -> stringResource(R.string.zb_sell_on_account)
                        else -> stringResource(R.string.zb_shipping_charges_tax_apply_label, stringResource(R.string.zb_store_credit))
                    }
                )
                Text(amountText.orEmpty())
                Text(
                    stringResource(
                        R.string.zb_payment_mode_apply_message,
                        viewModel.transactionDetails?.contact_name.orEmpty(),
                        viewModel.transactionDetails?.total_formatted.orEmpty()
                    )
                )
                // Uses the same confirm path as the layout's save button, so both UIs post an
                // identical result.
                Button(onClick = { sendResultAndDismiss() }) {
                    Text(
                        when (paymentMethod) {
                            "Loyalty" -> stringResource(R.string.zb_redeem)
                            "zb_on_account" -> stringResource(R.string.zb_sell_on_account)
                            else -> stringResource(R.string.zb_apply_credit)
                        }
                    )
                }
            }
            // Returns early so the code verification screen is not composed below the plain
            // confirmation.
            return
        }
        // Built fresh each time this composable runs; the screen calls it with the otp id once a
        // code is verified.
        val onOptVerified = CheckoutActionFunction(this, 0)
        // Gets the activity-scoped view model, so the verification screen reads and updates the
        // same sale state as this sheet.
        OtpVerificationBSScreen(
            mCommonViewModel = viewModel,
            otpCode = amountText,
            onVerified = { q2_2(this, 5).invoke() },
            onOptVerified = { otpId -> onOptVerified.invoke(otpId) }
        )
    }

    /**
     * Posts under the key "loyalty_amount_verification_result" on the parent fragment manager,
     * which a listener registered there receives. The payload is an applied flag that is always
     * true, the payment method string (possibly null), and the numeric amount, with null sent as
     * 0.0.
     */
    fun sendResultAndDismiss() {
        parentFragmentManager.setFragmentResult(
            "loyalty_amount_verification_result",
            Bundle().apply {
                putBoolean("is_customer_payment_applied", true)
                putString("payment_method", paymentMethod)
                putDouble("amount", amount ?: 0.0)
            }
        )
        // Tracked only on confirmation, after the result is posted and before the sheet closes.
        TrackingUtils.trackEvent("retail_loyalty_applied", "customer_account_payments")
        dismiss()
    }
}
