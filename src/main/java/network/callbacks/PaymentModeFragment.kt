package network.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PaymentModeBottomSheetBinding
import app.listeners.ClickHandler2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController

/**
 * Bottom sheet of the Stripe setup screen where the payment modes offered to customers are picked:
 * ACH (bank), credit card and iDEAL. Saving (ClickHandler2 kind 12) sends them; once accepted,
 * the setup screen is told under "resultOk" to reload and the sheet closes.
 */
class PaymentModeFragment : BottomSheetDialogFragment(), PaymentModeView {

    var binding: PaymentModeBottomSheetBinding? = null
    var presenter: PaymentModePresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PaymentModeBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = PaymentModePresenter(ZIApiController(requireContext())).also { it.attachView(this) }
        binding?.saveButton?.setOnClickListener(ClickHandler2(12, this))
    }

    override fun onDestroyView() {
        presenter?.detachView()
        binding = null
        super.onDestroyView()
    }

    override fun onStatusChanged(isSaving: Boolean) {
        binding?.progressBar?.visibility = if (isSaving) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !isSaving
    }

    override fun onPaymentModesSaved() {
        parentFragmentManager.setFragmentResult("resultOk", Bundle())
        dismiss()
    }

    override fun onSaveFailed(errorCode: Int, message: String?) {
        (activity as? BaseActivity)?.handleNetworkError(errorCode, message)
    }
}
