package qrcode

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.QrCodeSetupBinding
import app.listeners.ClickDispatcher5
import cart.ui.BarcodeResultCallback
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.ApiErrorHandler
import com.zoho.invoice.model.transaction.QRCodeDetails
import com.zoho.invoice.modules.common.details.email.ActionClickListener
import database.DatabaseAccessor

/**
 * Sheet that sets up the QR code printed on invoices: shown or not, its description, and what it
 * encodes, the invoice URL or a UPI ID (typed twice, or scanned from a UPI QR code). The argument
 * "qrCodeDetails" holds the current setting.
 */
class QRCodeDialog : BaseBottomSheetFragment(), BarcodeScanHandler.ScanResultCallback {

    var binding: QrCodeSetupBinding? = null

    var presenter: QRCodePresenter? = null

    @JvmField
    var barcodeScanHandler: BarcodeScanHandler? = null

    // Registered as a field initializer, before the fragment is created, as AndroidX requires.
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BarcodeResultCallback(1, this) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = QrCodeSetupBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = QRCodePresenter().apply {
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            attachView(this@QRCodeDialog)
        }
        barcodeScanHandler = BarcodeScanHandler(this, scanLauncher).apply {
            resultListener = this@QRCodeDialog
            savedInstanceState?.let { restoreState(it) }
        }
        binding?.qrSourceSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position 2 is the UPI ID source; only it asks for the ID.
                binding?.upiLayout?.visibility = if (position == 2) View.VISIBLE else View.GONE
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        if (savedInstanceState == null) {
            showDetails(arguments?.getSerializable("qrCodeDetails") as? QRCodeDetails)
        }
        binding?.scanButton?.setOnClickListener(ClickDispatcher5(this, 18))
        binding?.saveButton?.setOnClickListener(ActionClickListener(this, 12))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        barcodeScanHandler?.saveState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter?.detachView()
    }

    // A missing setting shows the form off, with the invoice URL as the source.
    private fun showDetails(details: QRCodeDetails?) {
        val form = binding ?: return
        form.qrEnabledToggle.isChecked = details?.isQREnabled == true
        form.qrDescription.setText(details?.qrDescription)
        if (details?.qrSource == "upi_id") {
            form.qrSourceSpinner.setSelection(2)
            form.upiId.setText(details.qrValue)
            form.confirmUpiId.setText(details.qrValue)
        } else {
            form.qrSourceSpinner.setSelection(1)
        }
    }

    /** A scanned UPI QR code carries the ID as its "pa" parameter; any other text is taken whole. */
    override fun onScanResult(barcodeResult: String?, scanEntity: String) {
        if (barcodeResult.isNullOrBlank()) return
        val upiId = if (barcodeResult.startsWith("upi:", ignoreCase = true)) {
            Uri.parse(barcodeResult).getQueryParameter("pa") ?: return
        } else {
            barcodeResult.trim()
        }
        binding?.upiId?.setText(upiId)
        binding?.confirmUpiId?.setText(upiId)
    }

    fun showProgress(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.saveButton?.isEnabled = !show
    }

    fun handleNetworkError(errorCode: Int, message: String?) {
        ApiErrorHandler.showErrorMessage(mActivity, errorCode, message)
    }

    fun onQRCodeSaved() {
        Toast.makeText(mActivity, R.string.settings_updated_successfully, Toast.LENGTH_SHORT).show()
        dismiss()
    }
}
