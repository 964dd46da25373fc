package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.custombutton.CustomButtonBottomSheet
import app.databinding.DetailsBinding
import app.databinding.OverrideSoCycleLayoutBinding
import app.documents.AttachmentListener
import app.einvoice.EInvoiceHelper
import app.einvoice.TransactionPermissionChecker
import app.lineitem.ReturnTypeBottomSheet
import app.permission.PermissionChecker
import app.telvevan.TransactionTaxHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.AddressView
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.handler.dialog.TaxDialog
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.InsetsOnAttachListener
import com.zoho.invoice.util.PreferenceUtil
import tooltip.TooltipBalloon
import ui.menu.ContactDetailsPagerAdapter
import util.InvoiceFeatureAccess

class DetailsFragment : DetailsFragmentHiltBase(),
    DetailsView, AttachmentListener, AddressView.SerialNumberSelectionListener,
    TaxDialog.OnTaxDialogListener, EInvoiceHelper.EInvoiceActionListener,
    ContactDetailsPagerAdapter.PagerListener, TooltipBalloon.TooltipListener {
    lateinit var mPresenter: DetailsPresenter
     var mBinding: DetailsBinding? = null
    lateinit var mViewPagerAdapter: ContactDetailsPagerAdapter
    var isDataLoaded = false
    fun showKitReturnTypeSelection(packageId: String) {

        val fragment = childFragmentManager.findFragmentByTag("kit_return_type_selection_bs_fragment")

        // A return-type sheet already showing is not stacked again; one added but not yet visible
        // is not caught by this check.
        if (fragment != null && fragment.isVisible) {

            return
        }

        // The package id travels under the "module" key.
        val args = bundleOf("module" to packageId)
        val bottomSheet = ReturnTypeBottomSheet()
        bottomSheet.arguments = args
        bottomSheet.show(childFragmentManager, "kit_return_type_selection_bs_fragment")
    }

    fun showCustomButtonDialog(buttonDetails: CustomButton) {
        val bundle = bundleOf(
            "customButton" to buttonDetails,
            "entity_id" to mPresenter.entityId
        )
        CustomButtonBottomSheet().apply {
            arguments = bundle
            // The empty tag means this sheet is never found by findFragmentByTag, so repeated
            // calls each show a new sheet.
            show(this@DetailsFragment.childFragmentManager, "")
        }
    }

    fun openEmailTransaction(isWhatsappReadyToSend: Boolean = false) {
        // Only invoices and estimates set "is_email_clicked"; other modules leave the flag
        // unchanged.
        if (mPresenter.details?.mModule == "invoices") {
            mPresenter.mSharedPreference.putPreferenceValue("is_email_clicked", true)
        } else if (mPresenter.details?.mModule == "estimates") {
            mPresenter.mSharedPreference.putPreferenceValue("is_email_clicked", true)
        }
        // The result comes back through onActivityResult with request code 0.
        startActivityForResult(Intent(mActivity, EmailTransactionActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString("entity", mPresenter.entity)
                putString("entity_id", mPresenter.entityId)
                putBoolean("is_whatsapp_ready_to_send", isWhatsappReadyToSend)
            }
            putExtras(bundle)
        }, 0)
    }

    override fun setProgressVisible(isVisible: Boolean) {

        if (isVisible) {
            getIncludedBottomBar()?.progressLayout?.visibility = View.VISIBLE
            // INVISIBLE keeps the button's space so the bottom bar does not reflow while progress
            // shows.
            getIncludedBottomBar()?.executePayment?.visibility = View.INVISIBLE
        } else {
            getIncludedBottomBar()?.progressLayout?.visibility = View.GONE
            getIncludedBottomBar()?.executePayment?.visibility = View.VISIBLE
        }
    }

    fun showSoCyclePreferenceDialog() {
        val soCyclePreference = mPresenter.details?.so_cycle_preference
        val shipmentHelper = ShipmentSectionHelper(mActivity, soCyclePreference)
        shipmentHelper.callback = SoCyclePreferenceCallback(this)

        // Only "bankbiz_theme" picks the Bankbiz style; a missing or any other value falls back to
        // the grey transparent style.
        val defaultStyle = when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
        val bottomSheetDialog = BottomSheetDialog(mActivity, defaultStyle)

        // Registered before show() so the listener runs on the first display.
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, mActivity))

        val dialogView = OverrideSoCycleLayoutBinding.inflate(LayoutInflater.from(mActivity))

        val creteInvoiceCheckbox = dialogView.createInvoice
        val createPackageCheckbox = dialogView.createPackage
        val createShipmentCheckbox = dialogView.createShipment
        val saveButton = dialogView.execute

        // Both carrier listeners are attached before the initial isChecked values below are set,
        // so a checkbox that starts checked fires its listener once while the dialog is being
        // built.
        createPackageCheckbox.setOnCheckedChangeListener(CarrierCheckChangeListener(dialogView, bottomSheetDialog, shipmentHelper))
        createShipmentCheckbox.setOnCheckedChangeListener(CarrierToggleListener(dialogView, bottomSheetDialog, shipmentHelper))

        dialogView.titleLayout.title.text = mActivity.getString(R.string.zb_override_sales_order_cycle_preference)

        // A null preference leaves all three checkboxes unchecked.
        creteInvoiceCheckbox.isChecked = soCyclePreference?.can_create_invoice == true
        createPackageCheckbox.isChecked = soCyclePreference?.can_create_package == true
        createShipmentCheckbox.isChecked = soCyclePreference?.can_create_shipment == true

        dialogView.titleLayout.close.setOnClickListener { bottomSheetDialog.dismiss() }
        saveButton.setOnClickListener(SOCyclePreferenceSaveListener(dialogView, bottomSheetDialog, shipmentHelper))

        bottomSheetDialog.setContentView(dialogView.root)
        bottomSheetDialog.show()
    }

    override fun onAttachmentUpdated(attachmentDetails: AttachmentDetails, position: Int) {
        // openAttachmentHelper takes no arguments, so position and action go through the presenter
        // first.
        mPresenter.attachmentIndex = position
        mPresenter.attachmentAction = "download"
        openAttachmentHelper()
    }

    fun updateMenuOptions(menu: Menu?, status: String?) {
        if (TransactionPermissionChecker.isPermitted(mActivity, mPresenter.entity)) {
            val permissionName = TransactionTaxHelper.getTransactionPermissionName(mPresenter.entity)
            if (PermissionChecker.canApprove(mActivity, permissionName)) {
                // On the India version the sign menu item is never updated here.
                if (mPresenter.getVersion() == Version.india) {
                    return
                }
                mPresenter.details?.let { transaction ->
                    if (transaction.is_digitally_signed && transaction.is_edited_after_sign) {

                        updateSignMenuItem(menu)
                    } else if (mPresenter.isSalesFlow()) {
                        if (transaction.mModule == "invoices" || transaction.mModule == "estimates") {
                            when (status) {
                                "sent", "paid", "overdue", "approved", "partially_paid" -> {
                                    updateSignMenuItem(menu)
                                }

                                else -> {
                                }
                            }
                        } else {
                            // Sales modules other than invoices and estimates qualify in every
                            // status except draft, void and pending_approval.
                            if (status != "draft" && status != "void" && status != "pending_approval") {
                                updateSignMenuItem(menu)
                            }
                        }
                    } else if ((transaction.mModule == "credit_notes" && status != "void") || status == "draft" || status == "pending_approval" || status == "approved" || status == "sent" || status == "partially_paid" || status == "paid" || status == "overdue") {
                        updateSignMenuItem(menu)
                    }
                }
            }
        }
    }

    fun updateSignMenuItem(menu: Menu?) {
        mPresenter.details?.let { transaction ->
            when (transaction.mModule) {
                "invoices" -> {
                    val isResign = transaction.is_edited_after_sign
                    menu?.findItem(R.id.sign_invoice)?.title = getString(
                        if (isResign)
                            R.string.zohoinvoice_android_resign_invoice else R.string.zohoinvoice_android_sign_invoice
                    )
                    // Hidden when signatures are restricted, even after the title is set.
                    menu?.findItem(R.id.sign_invoice)
                        ?.setVisible(!mPresenter.isSignatureRestricted())
                }

                "estimates" -> {
                    val isResign = transaction.is_edited_after_sign
                    menu?.findItem(R.id.sign_estimate)?.title = if (isResign)
                        getString(R.string.zb_resign_estimate, PreferenceUtil.getSignerName(mActivity))
                    else
                        getString(R.string.zb_sign_estimate, PreferenceUtil.getSignerName(mActivity))
                    menu?.findItem(R.id.sign_estimate)?.setVisible(true)
                }

                "credit_notes" -> {
                    // Hidden when the entity is credit_notes and signatures are enabled in
                    // preferences.
                    menu?.findItem(R.id.sign_credit_note)?.setVisible(
                        !(mPresenter.entity == "credit_notes" && PreferenceUtil.isSignatureEnabled(mPresenter.mSharedPreference))
                    )
                }
            }
        }

    }

fun canCreatePurchaseReceive():Boolean {
    // Null details, drop shipments, received or cancelled orders and closed transactions never
    // allow a purchase receive.
    mPresenter.details?.let { transaction ->
        if (!transaction.is_drop_shipment && !transaction.is_received &&
            (transaction.received_status != "received") && transaction.order_status != "cancelled" &&
            transaction.status != "closed"
        ) {
            // Beyond the transaction state, the entity must be purchase_order and the user must
            // hold purchase_receives permission.
            if (mPresenter.entity == "purchase_order" && InvoiceFeatureAccess.hasModulePermission(
                    mActivity,
                    "purchase_receives"
                )
            ) {
                return true
            }
        }
    }
    return false
}

    fun isPaymentsTabAllowed(): Boolean {
        return TransactionTaxHelper.canRecordPayment(mActivity, mPresenter.entity, mPresenter.details)
    }

    fun closeWithResult() {
        // A visible loading bar is hidden first instead of leaving the screen
        if (getIncludedBottomBar()?.progress?.visibility == View.VISIBLE) {
            setLoadingVisible(false)
        } else {
            val intent = Intent()
            intent.putExtra("is_changes_made", mPresenter.isChangesMade)
            if (mPresenter.isChangesMade) {
                // Details are stored under "updatedDetails" only when changes were made and
                // preferences exist.
                mPresenter.sharedPreferences?.let { LocalDataStoreHelper.putSerializable(it, "updatedDetails", mPresenter.details) }
            }
            // The entity id goes back only when the caller asked for it.
            if (mPresenter.shouldReturnEntityId) {
                intent.putExtra("entity_id", mPresenter.entityId)
            }
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes and data are kept on the presenter even when details are still null; they are
        // handled only once details exist.
        mPresenter.resultCode = resultCode
        mPresenter.requestCode = requestCode
        mPresenter.data = data
        if (mPresenter.details != null) {
            handleActivityResult()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // A configuration change before the adapter is set up is skipped.
        if (::mViewPagerAdapter.isInitialized) {
            mViewPagerAdapter.tabNames.forEach {
                val fragment = mViewPagerAdapter.getFragment(it)
                fragment?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(InsetsOnAttachListener())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.transaction_details_layout, container, false)
        return mBinding?.root
    }

    
}
