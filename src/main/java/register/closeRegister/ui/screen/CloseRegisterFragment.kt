package register.closeRegister.ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zoho.invoice.util.Constants
import com.zoho.invoice.util.InvoiceUtil
import app.databinding.OpenRegisterBinding
import payments.data.model.DenominationDetail
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel
import vellaTor.viewmodel.VellaTorViewModel

class CloseRegisterFragment : CloseRegisterFragmentBase() {
    val registerViewModel by viewModels<CloseRegisterViewModel>()
    val vellaTorViewModel: VellaTorViewModel by activityViewModels()

    /**
     * Null until onCreateView inflates the layout, so it is read through safe calls.
     */
    private var binding: OpenRegisterBinding? = null
    /**
     * Registered as a property initializer because launchers must be registered before the
     * fragment is created. Registering later throws IllegalStateException.
     */
    val registerResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Only RESULT_OK closes this sheet. A cancelled or null result leaves it open.
                dismiss()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewDataBinding = OpenRegisterBinding.inflate(inflater, container)
        binding = viewDataBinding
        return viewDataBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Wires the screen callbacks: the amount goes to the view model. The till id and closing
        // balance go to the close-register activity, launched for a result.
        binding?.composeView?.setContent {
            val context = LocalContext.current
            CloseRegisterScreen(
                viewModel = registerViewModel,
                onBackPressed = { dismiss() },
                // The difference is rounded to the currency's precision, as the sheet's search does.
                onAmountClick = { registerViewModel.updateAmount(it, CloseRegisterFragmentFormatReference(vellaTorViewModel)) },
                openNextFragment = { c ->
                    val finalBalance =
                        vellaTorViewModel.formatAmountPrecision(c.toDouble())
                    Intent(context, CloseRegisterActionActivity::class.java).apply {
                        putExtra(Constants.TILLID, vellaTorViewModel.tillId)
                        putExtra(
                            Constants.CLOSING_BALANCE,
                            if (InvoiceUtil.isInIndianRegion()) c
                                .toDouble() else finalBalance
                        )
                    }.also { registerResultLauncher.launch(it) }
                },
            )
        }
        // Keyed to "denomination_result" with this fragment as lifecycle owner. Results arrive
        // only while it is started, and the listener is dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "denomination_result",
            this
        ) { _, bundle ->
            val openingBalanceId =
                bundle.getString(com.zoho.invoice.util.Constants.DENOMINATION_OPENING_BALANCE_ID)
            // openingBalanceId is null when the bundle lacks the key.
            val denomination = getDenominationMaps(openingBalanceId)
            registerViewModel.setCountedDenominations(countedDenominations())
            registerViewModel.setDenominationMap(denomination.toMap())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The denominations counted on the cash denomination sheet, which the activity's till view
     * model keeps, as (denomination value, count) pairs: the selected ones (all when none is
     * marked) with a count above zero. openingBalanceId names the balance the sheet was opened
     * for; the counts kept are those of the last sheet either way.
     */
    fun getDenominationMaps(openingBalanceId: String?): List<Pair<Double, Int>> {
        return countedDenominations().mapNotNull { denomination ->
            val value = denomination.value ?: return@mapNotNull null
            value to (denomination.count ?: 0)
        }
    }

    /** The selected denominations (all when none is marked) with a count above zero. */
    fun countedDenominations(): List<DenominationDetail> {
        val selectedIds = vellaTorViewModel.selectedDenominationIds
        return vellaTorViewModel.cashDenominations
            .filter { selectedIds.isEmpty() || it.denomination_id in selectedIds }
            .filter { (it.count ?: 0) > 0 }
    }

    /** Leaves the close-register screen, back to the one it was opened from. */
    fun dismiss() {
        parentFragmentManager.popBackStack()
    }

}
