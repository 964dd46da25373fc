package ui.screen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.bottomsheet.ClickListenerDispatcher
import app.databinding.OrgAddressSheetBinding
import app.listeners.ClickDispatcher11
import app.listeners.ClickDispatcher3
import app.ui.click.ActionClickListener
import cart.ui.OnClickDispatcher
import com.google.android.material.snackbar.Snackbar
import com.zoho.erp.retail.R
import com.zoho.finance.util.PermissionHelper
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor
import ui.listeners.DispatchClickListener

/**
 * Sheet asking once for the organization's address and logo, shown over a transaction's details
 * ("fromModule" names the module it opened from). Saving and logo deletion go through
 * [OrgAddressPresenter]; the logo is picked once storage access is granted.
 */
class OrgAddressFragment : BaseBottomSheetFragment(), ScreenCallback {

    lateinit var mPresenter: OrgAddressPresenter

    var addressBinding: OrgAddressSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = OrgAddressSheetBinding.inflate(inflater, container, false)
        addressBinding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = OrgAddressPresenter(
            ZIApiController(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            DatabaseAccessor(mActivity.applicationContext),
        )
        mPresenter.attachView(this)
        addressBinding?.apply {
            closeButton.setOnClickListener(DispatchClickListener(this@OrgAddressFragment, 12))
            uploadLogoButton.setOnClickListener(ClickDispatcher3(this@OrgAddressFragment, 15))
            deleteLogoButton.setOnClickListener(ClickListenerDispatcher(11, this@OrgAddressFragment))
            addAddressButton.setOnClickListener(ActionClickListener(this@OrgAddressFragment, 18))
            saveButton.setOnClickListener(OnClickDispatcher(this@OrgAddressFragment, 10))
        }
        setVisible(mPresenter.isLogoUploaded())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        addressBinding = null
    }

    /** Opens the address fields in place of the button that asks for them. */
    fun onAddressAction() {
        addressBinding?.addAddressButton?.visibility = View.GONE
        addressBinding?.addressFields?.visibility = View.VISIBLE
        addressBinding?.streetOneEdit?.requestFocus()
    }

    /** Storage access is held: the logo is picked from the device's images. */
    fun onStorageAccessGranted() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        startActivityForResult(intent, PICK_LOGO_REQUEST)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != 0) return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onStorageAccessGranted()
        } else {
            // Refused: the app's settings page is offered, where the access can still be given.
            val root = addressBinding?.root ?: return
            Snackbar.make(root, PermissionHelper.getPermissionConfig(0, mActivity)["description"] as String, Snackbar.LENGTH_LONG)
                .setAction(R.string.ga_category_settings, ClickDispatcher11(this, 16))
                .show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Back from the app's settings page (opened with code 15).
            15 -> if (PermissionHelper.hasStoragePermission(mActivity)) onStorageAccessGranted()
            PICK_LOGO_REQUEST -> data?.data?.let { addressBinding?.logoView?.setImageURI(it) }
        }
    }

    override fun handleNetworkError(errorCode: Int, message: String) {
        mActivity.handleNetworkError(errorCode, message)
    }

    override fun onBack() {
        dismiss()
    }

    override fun onRetry() {
        addressBinding?.saveButton?.performClick()
    }

    /** [enabled] is for the save button, [editable] for the address fields. */
    override fun setEnabledState(enabled: Boolean, editable: Boolean) {
        addressBinding?.saveButton?.isEnabled = enabled
        addressBinding?.streetOneEdit?.isEnabled = editable
        addressBinding?.streetTwoEdit?.isEnabled = editable
        addressBinding?.cityEdit?.isEnabled = editable
        addressBinding?.zipEdit?.isEnabled = editable
    }

    /** Whether a logo is shown, and with it the button that deletes it. */
    override fun setVisible(visible: Boolean) {
        addressBinding?.deleteLogoButton?.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) addressBinding?.logoView?.setImageDrawable(null)
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {
        addressBinding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        setEnabledState(!show, !show)
    }

    private companion object {
        const val PICK_LOGO_REQUEST = 1
    }
}
