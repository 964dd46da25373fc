/*
 * Handles the denomination breakdown a fragment result returns to the close-register screen. It
 * stores the summed total as the closing amount and the variance from the expected closing amount
 * in the view model's UI state. A missing or mistyped list leaves the state unchanged.
 */
package register.closeRegister.ui.screen

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.util.StringUtils
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.coroutines.flow.update
import payments.data.model.DenominationDetail

internal class DenominationResultListener(
    private val fragment: CloseRegisterFragment
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        // API 33 and above read the list through the helper, while older devices read the
        // "denomination_details" serializable directly. A failed cast yields null and the update
        // below is skipped.
        val details = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            @Suppress("UNCHECKED_CAST")
            DenominationDetailsArgs.getDenominationDetails(bundle) as? ArrayList<DenominationDetail>
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            bundle.getSerializable("denomination_details") as? ArrayList<DenominationDetail>
        }
        if (details != null) {
            val viewModel = fragment.registerViewModel
            val roundAmount = fragment.vellaTorViewModel::formatAmountPrecision
            val uiState = viewModel.uiState
            // Adds up each denomination's amount as a Double.
            val total = details.sumOf { it._amount }
            // A zero total is treated as "no amount entered"
            val amount = if (total == 0.0) null else total
            uiState.update { current ->
                val closingDetails = current.registerObj.copy(
                    closingAmount = amount?.toString()
                )
                // The variance is the entered amount minus the expected closing amount, computed
                // in BigDecimal and then formatted. For example, 150.0 against an expected
                // "120.50" gives 29.5 before precision formatting.
                val difference = if (amount != null) {
                    val registerSummary = uiState.value.cashFlowSummary
                    roundAmount(
                        BigDecimal(amount.toString())
                            .subtract(StringUtils.parseBigDecimal(registerSummary?.expectedClosingAmount))
                            .toDouble()
                    )
                } else {
                    // Without an entered amount there is no variance to show.
                    null
                }
                current.copy(registerObj = closingDetails, difference = difference)
            }
        }
    }
}
