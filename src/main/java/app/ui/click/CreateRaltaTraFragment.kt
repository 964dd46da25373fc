/*
 * A transaction create and edit screen built on BaseTransactionsFragment that adds a challan type
 * spinner and a number field. onViewCreated labels the form, then either asks the presenter to
 * fetch edit-page details or goes straight to setupChallanViews. setupChallanViews fills the
 * spinner from the "challan_types" database array, populates or initializes details, and rebuilds
 * the toolbar. The Save item runs validation, copies the number, reference and chosen challan type
 * into the presenter's details, and then calls saveTransaction.
 */
package app.ui.click

import android.content.DialogInterface
import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import app.di2.ThemedSpinnerAdapter
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.transaction.ChallanType
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import callbacks.ActionMenuListener

class CreateRaltaTraFragment : BaseTransactionsFragment(), ActionMenuListener {

    /**
     * The menu is cleared first, so repeated calls never stack duplicate Save items. Save exists
     * only while the details container is visible.
     */
    override fun updateToolbarMenu() {
        val menu = binding?.toolbarLayout?.toolbar?.menu ?: return
        menu.clear()
        if (binding?.detailsContainer?.visibility == View.VISIBLE) {
            // Item id 0 must match the branch handled in onToolbarItemSelected.
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun onToolbarItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                if (isFormValid()) {
                    val currentDetails = presenter.transactionDetails
                    // The Elvis operator binds tighter than ||, so a number is required when the
                    // details opt out of auto-numbering, or the settings explicitly turn it off.
                    // Settings that are null do not count as off.
                    val isIgnoreAutoNumber = currentDetails?.isIgnoreAutoNumberGeneration ?: false || presenter.getTransactionSettings()?.auto_generate == false
                    // A blank number in that case focuses the field, shows the error, and consumes
                    // the click without saving.
                    if (isIgnoreAutoNumber && taxHelper?.transactionNumber?.text.isNullOrBlank()) {
                        taxHelper?.transactionNumber?.requestFocus()
                        taxHelper?.transactionNumber?.error = getString(R.string.zohoinvoice_android_errormsg_dc_no)
                        return true
                    }
                    val challanTypePosition = getChallanTypeLayout()?.challanTypeSpinner?.selectedItemPosition
                    // Position 0 is the prompt entry, so no real challan type has been chosen. A
                    // missing spinner gives null here and skips this check.
                    if (challanTypePosition == 0) {
                        val errorDialog = AlertDialog.Builder(mActivity).setMessage(getString(R.string.zohoinvoice_android_errormsg_dc_challan_type)).create()
                        errorDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
                        // A BadTokenException from a window that is already gone is swallowed. The
                        // click is still consumed without saving.
                        try {
                            errorDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                        }
                        return true
                    }
                    saveFormToDetails()
                    val details = presenter.transactionDetails
                    if (details != null) {
                        details.reference_number = getDetailsLayout()?.referenceNumber?.text?.toString()
                        // Example: spinner position 2 maps to database entry 1. A missing spinner
                        // defaults to 0, getOrNull(-1) returns null, and challan_type becomes an
                        // empty string.
                        val typeIndex = getChallanTypeLayout()?.challanTypeSpinner?.selectedItemPosition ?: 0
                        val options = presenter.mDataBaseAccessor.getObjectArrayFromDB(
                            "challan_types"
                        ) as? ArrayList<ChallanType>
                        // The first spinner entry is the "select" prompt, so positions are shifted by one
                        val selected = options?.getOrNull(typeIndex - 1)
                        details.challan_type =
                            if (selected != null && selected.challan_type != null) {
                                selected.challan_type
                            } else {
                                ""
                            }
                        // Broader than the first check: edit mode also copies the typed number, so
                        // an edited record keeps whatever is in the field.
                        val isIgnoreAutoNumber2 = presenter.editMode ||
                            details.isIgnoreAutoNumberGeneration ||
                            presenter.getTransactionSettings()?.auto_generate == false
                        if (isIgnoreAutoNumber2) {
                            details.raltatra_number = taxHelper?.transactionNumber?.text?.toString()
                        }
                        updatePlaceOfSupply()
                    }
                    // Runs after a valid form even when the presenter had no details to fill in.
                    // The item is reported as handled whether or not the form was valid.
                    presenter.saveTransaction()
                }
                return true
            }
            else -> return false
        }
    }

    override fun setupChallanViews() {
        setupLocationAndBranchViews()
        val challanOptions = presenter.mDataBaseAccessor.getObjectArrayFromDB(
            "challan_types"
        ) as? ArrayList<ChallanType>
        if (challanOptions != null) {
            // One extra slot holds the prompt at index 0. Example: three stored types give four
            // entries, and a match on the second type selects index 2.
            val options = arrayOfNulls<String>(challanOptions.size + 1)
            options[0] = getString(R.string.select_a_choice, getString(R.string.challan_type))
            var i = 0
            var selection = 0
            // Preselect the challan type of the current details
            for (type in challanOptions) {
                i++
                options[i] = type.challan_type_formatted
                // With no match the selection stays 0, so the prompt is shown. A null challan
                // types array leaves the spinner untouched.
                if (type.challan_type == presenter.transactionDetails?.challan_type) {
                    selection = i
                }
            }
            getChallanTypeLayout()?.challanTypeSpinner?.adapter =
                ThemedSpinnerAdapter(
                    mActivity,
                    options,
                )
            getChallanTypeLayout()?.challanTypeSpinner?.setSelection(selection)
        }
        updateFormViews()
        showProgress()
        if (presenter.contactDetails != null) {
            refreshLoadingState(true, false)
        }
        val details = presenter.transactionDetails
        // Without details the presenter initializes them. Otherwise the form is filled from them,
        // and a stored number replaces the field text only when it is non-empty.
        if (details == null) {
            presenter.initializeDetails()
        } else {
            populateDetailsView()
            if (!TextUtils.isEmpty(details.raltatra_number)) {
                taxHelper?.transactionNumber?.setText(details.raltatra_number)
            }
        }
        setupAttachmentsFragment()
        showRatingPromptIfEligible()
        setEditMode(false, true)
        // Rebuilt last, so the Save item reflects the container visibility set up above.
        updateToolbarMenu()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        // Assigned before super.onViewCreated runs, so the listener is already in place while the
        // base class sets up the view.
        baseInterfaceListener = this
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarLayout?.title?.setText(
            getString(
                if (presenter.editMode) {
                    R.string.zohoinvoice_android_dc_edit
                } else {
                    R.string.zohoinvoice_android_dc_new
                },
            ),
        )
        taxHelper?.transactionNumberText?.setText(getString(R.string.zohoinvoice_android_dc_number))
        getDateLayout()?.dateText?.setText(formatFieldLabel(getString(R.string.zohoinvoice_android_dc_date)))
        getSecondaryDateLayout()?.dateLayout?.visibility = android.view.View.GONE
        getChallanTypeLayout()?.challanTypeContainer?.visibility = android.view.View.VISIBLE
        getChallanTypeLayout()?.challanTypeHelp?.setOnClickListener(
            ChallanClickListener(this, 0),
        )
        // With no details yet, the presenter fetches them. When details are already held, the
        // challan views are set up immediately.
        if (presenter.transactionDetails == null) {
            presenter.fetchEditPageDetails(null)
        } else {
            setupChallanViews()
        }
        // Report the screen only when analytics is enabled
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            DebugLogger.log("create_delivery_challan" + " screen attached")
            AppticsScreenTracker.screenAttached("create_delivery_challan")
        }
    }
}
