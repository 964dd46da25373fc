package exchangerate

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.listeners.SwitchedClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment

/**
 * Bottom sheet editing a transaction's exchange rate. Arguments: "baseCurrencyCode" (the rate is
 * one unit of the transaction currency in this currency), "exchangeRate" (the current rate as
 * text) and "toolbar_color_res" (the colour of the caller's toolbar, used for the header). Save
 * sends the typed rate back as the "exchangeRateEditor" fragment result (SwitchedClickListener
 * kind 18) and closes the sheet.
 */
class ExchangeRateEditorBottomSheet : BaseBottomSheetFragment() {

    /** The rate as typed; starts as the caller's rate. */
    var exchangeRate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        exchangeRate = savedInstanceState?.getString("exchangeRate") ?: arguments?.getString("exchangeRate")
        val baseCurrencyCode = arguments?.getString("baseCurrencyCode").orEmpty()

        val title = TextView(context).apply {
            text = getString(R.string.zb_edit_exchange_rate)
            setPadding(padding, padding, padding, padding)
            arguments?.getInt("toolbar_color_res", 0)?.takeIf { it != 0 }?.let {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }
        val rateField = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            hint = baseCurrencyCode
            setText(exchangeRate.orEmpty())
            doAfterTextChanged { exchangeRate = it?.toString() }
        }
        val saveButton = Button(context).apply {
            text = getString(R.string.save)
            setOnClickListener(SwitchedClickListener(this@ExchangeRateEditorBottomSheet, 18))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, 0, padding)
            addView(title)
            addView(rateField)
            addView(saveButton)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("exchangeRate", exchangeRate)
    }
}
