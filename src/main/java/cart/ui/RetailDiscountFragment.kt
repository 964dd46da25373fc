/*
 * Shows a dialog for entering a transaction discount as either a percentage or a flat amount.
 * onCreateView inflates the layout and builds RetailTransactionDiscountBinding by hand, throwing
 * if a required child view is absent. onViewCreated then reads the incoming discount text from the
 * arguments, wires the close and save buttons, and preselects the discount type and value. The
 * currency symbol comes from a view model scoped to the host activity, so it matches the
 * transaction that activity holds. The binding exists only between onCreateView and onDestroyView.
 */
package cart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.invoice.calc.DiscountUtils
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.AdaptiveDialogFragment
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import app.databinding.BottomSheetHeaderBinding
import app.databinding.DiscountSectionBinding
import app.databinding.RetailTransactionDiscountBinding
import app.listeners.ActionClickListener3 as ActionClickListener
import app.listeners.DispatchClickListener2 as DispatchClickListener
import vellaTor.viewmodel.VellaTorViewModel

class RetailDiscountFragment : AdaptiveDialogFragment() {

    /**
     * The binding is null outside the view lifecycle, which is why every access to it is
     * null-safe.
     */
    var binding: RetailTransactionDiscountBinding? = null
    /**
     * Raw discount text passed in under the "discount" argument key, such as "10%" or "25".
     */
    var discount: String? = null
    private val viewModel: VellaTorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(
            R.layout.retail_transaction_discount_layout,
            container,
            false
        )
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.body_layout
        // The views are checked in the order body_layout, bs_header, discount_layout, save, and
        // missingId is updated so the error names the first one that is absent. For example, if
        // the header is present but discount_layout is missing, the error names discount_layout.
        // body_layout is only checked for presence and is not kept in the binding.
        if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(layout, R.id.body_layout) != null) {
            missingId = R.id.bs_header
            val headerView = ViewBindings.findChildViewById<View>(layout, R.id.bs_header)
            if (headerView != null) {
                val header = BottomSheetHeaderBinding.bind(headerView)
                val discountView = ViewBindings.findChildViewById<View>(layout, R.id.discount_layout)
                if (discountView != null) {
                    val discountSection = DiscountSectionBinding.bind(discountView)
                    val saveButton = ViewBindings.findChildViewById<RobotoMediumTextView>(layout, R.id.save)
                    if (saveButton != null) {
                        // The binding constructor needs a LinearLayout root, so any other root
                        // type throws ClassCastException here.
                        val root = layout as LinearLayout
                        binding = RetailTransactionDiscountBinding(root, header, discountSection, saveButton)
                        return root
                    }
                    missingId = R.id.save
                } else {
                    missingId = R.id.discount_layout
                }
            }
        }
        // getResourceName gives the full resource name, so the message names the view rather than
        // a bare number.
        val resourceName = layout.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment, which can outlive its view, from holding on to
        // destroyed views.
        binding = null
    }

    /**
     * Tells the base class not to apply bottom-sheet insets to the root view.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        discount = arguments?.getString("discount")
        // The close and save buttons get listeners built with this fragment and with the codes 1
        // and 2, one code for each button.
        binding?.header?.closeButton?.setOnClickListener(DispatchClickListener(this, 1))
        binding?.saveButton?.setOnClickListener(ActionClickListener(this, 2))
        binding?.header?.titleText?.setText(getString(R.string.zohoinvoice_android_invoice_discount))
        binding?.discountSection?.flatDiscountChip?.text = viewModel.transactionDetails?.currency_symbol
        // A discount without a "%" sign is a flat amount; anything else selects percentage
        if (!StringUtils.isValidText(discount, true) || discount?.contains("%") != false) {
            binding?.discountSection?.discountTypeGroup?.check(R.id.percent_discount)
        } else {
            binding?.discountSection?.discountTypeGroup?.check(R.id.flat_discount)
        }
        val parsedDiscount = DiscountUtils.parsePercent(discount)
        // The field is filled only when the parsed value passes isValidEntry; otherwise it stays
        // empty.
        if (StringUtils.isValidEntry(parsedDiscount, true)) {
            binding?.discountSection?.discountEdit?.setText(parsedDiscount.toString())
        }
        // Opens the keyboard on the discount field and passes along whether the device is a
        // tablet.
        KeyboardUtils.showKeyboard(
            mActivity,
            binding?.discountSection?.discountEdit,
            isTablet
        )
    }
}
