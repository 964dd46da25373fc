/*
 * Bottom sheet that shows a flat tds amount and its currency code for editing, with no presenter
 * or network work of its own. onCreateView checks the layout's views and binds the ones it keeps.
 * onViewCreated fills the title, amount and currency from the arguments and hands save clicks to
 * ActionClickListener.
 */
package app.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.databinding.DialogHeaderBinding
import app.databinding.TdsAmountBinding
import app.ui.click.ActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.StringUtils

class TdsAmountBottomSheet : BaseBottomSheetFragment() {
    /**
     * Set by onCreateView and cleared in onDestroy; every read uses ?. so it is skipped once null.
     */
    var binding: TdsAmountBinding? = null


    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // flat_amount_layout and flat_amount_text are only checked for presence and are not kept
        // in the binding, yet a missing one still throws.
        val rootView: View = inflater.inflate(R.layout.tds_amount_bottom_sheet_layout, container, false)
        // Tracks the view being looked up so a missing one can be named in the error
        var i = R.id.currency_code
        val currencyCode: RobotoRegularTextView? = ViewBindings.findChildViewById(rootView, R.id.currency_code)
        if (currencyCode != null) {
            i = R.id.flat_amount
            val flatAmount: RobotoRegularEditText? = ViewBindings.findChildViewById(rootView, R.id.flat_amount)
            if (flatAmount != null) {
                i = R.id.flat_amount_layout
                if (ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.flat_amount_layout) != null) {
                    i = R.id.flat_amount_text
                    if (ViewBindings.findChildViewById<MandatoryRegularTextView>(rootView, R.id.flat_amount_text) != null) {
                        i = R.id.title_layout
                        val titleView: View? = ViewBindings.findChildViewById(rootView, R.id.title_layout)
                        if (titleView != null) {
                            val titleBinding: DialogHeaderBinding = DialogHeaderBinding.bind(titleView)
                            // The layout root must be a LinearLayout for this cast to succeed.
                            binding = TdsAmountBinding(rootView as LinearLayout, currencyCode, flatAmount, titleBinding)
                            return rootView
                        }
                    }
                }
            }
        }
        // i names the first missing view; without flat_amount_text, for example, the message ends
        // with that id's resource name.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                rootView.resources.getResourceName(i)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleLayout?.titleText?.text = getString(R.string.zb_update_tds_amount)
        // A missing flat_amount argument is passed to StringUtils.formatAmount as null.
        binding?.flatAmount?.setText(StringUtils.formatAmount(arguments?.getString("flat_amount")))
        // A missing currency_code argument sets the text to null, so no code is shown.
        binding?.currencyCode?.text = arguments?.getString("currency_code")
        // Save clicks go to ActionClickListener with this sheet and the code 21.
        binding?.titleLayout?.saveButton?.setOnClickListener(ActionClickListener(this,21))
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
