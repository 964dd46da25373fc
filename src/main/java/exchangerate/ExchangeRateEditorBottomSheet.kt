package exchangerate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.listeners.SwitchedClickListener
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment

/**
 * Sheet where the exchange rate of a foreign-currency expense is edited. It gets the base
 * currency in "baseCurrencyCode" and the current rate (as text) in "exchangeRate"; saving
 * (SwitchedClickListener kind 18) posts the rate as typed under "exchangeRateEditor" on the
 * activity and closes the sheet.
 */
class ExchangeRateEditorBottomSheet : BaseBottomSheetFragment() {

    /** The rate as typed; starts as the one passed in. */
    var exchangeRate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.exchange_rate_editor_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exchangeRate = savedInstanceState?.getString("exchangeRate") ?: arguments?.getString("exchangeRate")
        view.findViewById<TextView>(R.id.exchange_rate_label).text =
            getString(R.string.zb_currency_exchange_rate, arguments?.getString("baseCurrencyCode").orEmpty())
        view.findViewById<EditText>(R.id.exchange_rate_input).apply {
            setText(exchangeRate)
            doAfterTextChanged { exchangeRate = it?.toString() }
        }
        view.findViewById<Button>(R.id.exchange_rate_save).setOnClickListener(SwitchedClickListener(this, 18))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("exchangeRate", exchangeRate)
    }
}
