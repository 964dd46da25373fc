/*
 * Shows a bottom sheet for editing an asset's price, with a currency label, an optional
 * rate-override info note and a suggested price row. onCreateView builds the binding by hand from
 * the inflated layout and fails fast with the name of the first missing view, and onDestroyView
 * clears it again, so every later access goes through safe calls. onViewCreated reads the prices
 * and the edit flag from the fragment arguments, fills the labels, attaches listeners and finally
 * calls updateSuggestedPrice. That call hides the suggested row when both prices match and
 * otherwise shows the second price prefixed by the currency code.
 */
package app.assetprice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.databinding.DialogHeaderBinding
import app.databinding.InfoNoteFormBinding
import app.listeners.ClickDispatcher8
import listeners.CurrencyRowContent
import com.zoho.erp.retail.R
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.views.CustomInfoNote

class AssetPriceEditFragment : BaseBottomSheetFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; code that runs outside that window
     * sees null, and its safe calls do nothing.
     */
    var binding: InfoNoteFormBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.asset_price_edit_layout, container, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.asset_price
        val priceInput = ViewBindings.findChildViewById<RobotoRegularEditText>(view, R.id.asset_price)
        if (priceInput != null) {
            missingId = R.id.asset_price_currency_code
            val currencyCode = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.asset_price_currency_code)
            if (currencyCode != null) {
                missingId = R.id.asset_price_layout
                // asset_price_layout and asset_price_text are only checked for presence; neither
                // is passed to the binding.
                if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.asset_price_layout) != null) {
                    missingId = R.id.asset_price_text
                    if (ViewBindings.findChildViewById<MandatoryRegularTextView>(view, R.id.asset_price_text) != null) {
                        missingId = R.id.info_note_layout
                        val infoNote = ViewBindings.findChildViewById<CustomInfoNote>(view, R.id.info_note_layout)
                        if (infoNote != null) {
                            missingId = R.id.suggested_price
                            val suggestedPrice = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.suggested_price)
                            if (suggestedPrice != null) {
                                missingId = R.id.suggested_price_info
                                val suggestedPriceInfo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.suggested_price_info)
                                if (suggestedPriceInfo != null) {
                                    missingId = R.id.suggested_price_layout
                                    val suggestedPriceLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.suggested_price_layout)
                                    if (suggestedPriceLayout != null) {
                                        missingId = R.id.suggested_price_text
                                        val suggestedPriceText = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.suggested_price_text)
                                        if (suggestedPriceText != null) {
                                            missingId = R.id.title_layout
                                            val titleLayout = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                            if (titleLayout != null) {
                                                val header = DialogHeaderBinding.bind(titleLayout)
                                                // The layout root is cast to LinearLayout, so a root
                                                // of another type throws ClassCastException here
                                                // instead of the missing-view error.
                                                val root = view as LinearLayout
                                                binding = InfoNoteFormBinding(
                                                    root, priceInput, currencyCode, infoNote, suggestedPrice,
                                                    suggestedPriceInfo, suggestedPriceLayout, suggestedPriceText, header
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, and missingId then names that view. For
        // example, if the first five lookups succeed and the sixth fails, the message reports
        // R.id.suggested_price.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before the base call so the fragment stops holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    /**
     * assetPrice is the starting text of the price input; fifoPrice is the value written after the
     * currency code when the two differ.
     */
    var assetPrice: Double? = null
    var fifoPrice: Double? = null
    var canEditPrice: Boolean = true

    fun updateSuggestedPrice() {
        // Compares the two fields, not what is typed in the input; equal values, such as both 0.0
        // or both null, hide the row.
        if (assetPrice == fifoPrice) {
            binding?.contentLayout?.visibility = View.GONE
        } else {
            // Plain concatenation of the currency code and Double.toString, so a code USD and a
            // fifoPrice of 10.0 give USD10.0.
            val priceWithDecimalPlaces = PreferenceUtil.getCurrencyCode(mActivity) + fifoPrice
            binding?.subtitleText?.text = priceWithDecimalPlaces
            binding?.contentLayout?.visibility = View.VISIBLE
        }
    }

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getDouble returns 0.0 for a missing key, so these fields stay null only when the
        // fragment has no arguments at all.
        assetPrice = arguments?.getDouble("asset_price")
        fifoPrice = arguments?.getDouble("fifo_price")
        // getBoolean returns false for a missing key, so the true fallback applies only when
        // arguments is null.
        canEditPrice = arguments?.getBoolean("can_edit_price") ?: true

        binding?.footerText?.text =
            getString(R.string.colon_placeholder, getString(R.string.zb_suggested_price))
        binding?.includedFooter?.titleText?.text = getString(R.string.zb_cost_price)
        // The info note is made visible only when rate override is enabled; otherwise its
        // visibility is left as the layout defines it.
        val enableRateOverride = PreferenceUtil.isRateOverrideEnabled(PreferenceUtil.getPreference(mActivity))
        if (enableRateOverride) {
            binding?.infoNote?.visibility = View.VISIBLE
            binding?.infoNote?.setContent(
                getString(
                    R.string.zb_cost_price_info,
                    getString(R.string.app_name)
                )
            )
            binding?.infoNote?.setLearnMoreVisible(false)
            binding?.infoNote?.setInfoBackground(
                ContextCompat.getDrawable(
                    mActivity,
                    R.drawable.zb_curved_corner_yellow_bg
                )
            )
        }
        binding?.titleText?.text = PreferenceUtil.getCurrencyCode(mActivity)
        binding?.iconView?.setOnClickListener(ClickDispatcher8(this, 1))
        // The watcher is attached before setText below, so it also receives the initial text that
        // setText puts in.
        binding?.noteInput?.addTextChangedListener(PriceTextWatcher(this, 0))
        binding?.includedFooter?.saveButton?.setOnClickListener(CurrencyRowContent(this, 1))

        // A disabled input can still be filled by setText, so the price is shown but cannot be
        // edited when canEditPrice is false.
        binding?.noteInput?.isEnabled = canEditPrice
        binding?.noteInput?.setText(assetPrice?.toString())
        // Runs last so the row reflects the argument values read above.
        updateSuggestedPrice()
    }
}
