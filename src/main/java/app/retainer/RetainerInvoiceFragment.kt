/*
 * Create and edit screen for a retainer invoice, built on BaseTransactionsFragment, with
 * presenter.transactionDetails as the shared model. onViewCreated sets labels, then either asks
 * the presenter to fetch details or runs setupViews at once. setupViews fills the form and ends by
 * rebuilding the toolbar menu. Toolbar item ids 0 to 3 are created in updateToolbarMenu and
 * dispatched in onToolbarItemSelected. Every save path goes through saveRetainerInvoice, which
 * validates the form, copies fields into the details and calls presenter.saveTransaction;
 * nextAction or saveMode is set beforehand to carry the chosen follow-up.
 */
package app.retainer

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import callbacks.ActionMenuListener
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import util.InvoiceFeatureAccess

@StabilityInferred(parameters = 0)
class RetainerInvoiceFragment : BaseTransactionsFragment(), ActionMenuListener {
    /**
     * Clears and rebuilds the menu on each call. Items are added only while the bottom bar is
     * visible, so a hidden bar leaves the menu empty.
     */
    override fun updateToolbarMenu() {
        val menu = binding?.toolbarLayout?.toolbar?.menu ?: return
        menu.clear()
        (binding?.bottomBar)?.let {
            if (it.visibility == View.VISIBLE) {
                val status = presenter.transactionDetails?.status
                // Item 0 always exists but its label depends on status: blank or "draft" shows
                // save as draft, and any other status, such as "sent", shows plain save.
                if (status.isNullOrBlank()) {
                    menu.add(0, 0, 0, getString(R.string.save_as_draft)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS
                    )
                }
                else {
                    if (presenter.transactionDetails?.status != "draft") {
                        menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_ALWAYS
                        )
                    }
                    else {
                        menu.add(0, 0, 0, getString(R.string.save_as_draft)).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_ALWAYS
                        )
                    }
                }
                if (canEditTransaction()) {
                    menu.add(0, 1, 0, getString(R.string.save_and_send)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_NEVER
                    )
                }
                // The first flag gates submit (id 2) and the second gates approve (id 3). The
                // second flag also decides whether save and send asks for confirmation.
                val actionFlags = statusFlags
                if (actionFlags.first) {
                    menu.add(0, 2, 0, getString(R.string.save_and_submit)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_NEVER
                    )
                }
                if (actionFlags.second) {
                    menu.add(0, 3, 0, getString(R.string.save_and_approve)).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_NEVER
                    )
                }
            }
        }
    }

    /**
     * Returns without saving when the form is invalid or a required number is blank; otherwise
     * always ends in presenter.saveTransaction.
     */
    fun saveRetainerInvoice() {
        if (isFormValid()) {
            var flag = false
            val details = presenter.transactionDetails
            // A number must be entered when auto-generation is ignored or turned off
            flag = if ((details != null && details.isIgnoreAutoNumberGeneration)) {
                false
            } else {
                // Only an explicit false disables auto-generation here: missing settings or a null
                // auto_generate yields true and skips the number check.
                presenter.getTransactionSettings()?.auto_generate != false
            }
            if (!flag) {
                val transactionNumber = taxHelper?.transactionNumber?.text?.toString()
                // Returning here happens before saveFormToDetails, so a blank number leaves the
                // details untouched.
                if ((transactionNumber == null || transactionNumber.isBlank())) {
                    taxHelper?.transactionNumber?.requestFocus()
                    taxHelper?.transactionNumber?.error = getString(R.string.zb_retainer_invoice_number_mandatory_message)
                    return
                }
            }
            // Form fields are copied first; the reference number, project and invoice number are
            // then written over the refreshed details.
            saveFormToDetails()
            val details2 = presenter.transactionDetails
            if (details2 != null) {
                val referenceNumber = sourceOfSupplyBinding?.referenceNumber?.text?.toString()
                details2.reference_number = referenceNumber
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "projects")) {
                    val selectedItemPosition = getProjectBinding()?.projectSpinner?.selectedItemPosition ?: 0
                    // Position 0 gives index -1, getOrNull returns null and project_id becomes
                    // empty; position 3 picks projects[2].
                    val projects = presenter.getProjects()
                    // The spinner's first entry is not a project
                    details2.project_id = projects?.getOrNull(selectedItemPosition - 1)?.project_id ?: ""
                }
                var flag2 = false
                // Unlike the first check, edit mode keeps flag2 false, so while editing the typed
                // number is always written back even when auto-generation is on.
                if (!presenter.editMode && !details2.isIgnoreAutoNumberGeneration) {
                    flag2 = presenter.getTransactionSettings()?.auto_generate != false
                }
                if (!flag2) {
                    details2.retainerinvoice_number = taxHelper?.transactionNumber?.text?.toString()
                }
                // Totals are recomputed only after all fields are written into details2.
                updateTotals()
            }
            // Runs even when details2 is null, after validation has passed.
            presenter.saveTransaction()
        }
    }

    override fun setupViews() {
        super.setupViews()
        setupMenuDefaults()
        // The project spinner is skipped when the transaction comes from estimates, here and in
        // refreshLoadingState.
        if (presenter.transactionType != "estimates") {
            populateProjectSpinner(formHandler.hasProjects)
        }
        setupAdditionalFields()
        showProgress()
        populatePaymentGateways()
        getCvView()?.cvLayout?.visibility = View.GONE
        // A non-null sourceModule triggers a loading refresh of gateways, projects and contact
        // data.
        if (presenter.sourceModule != null) {
            refreshLoadingState(true, false)
        }
        val details = presenter.transactionDetails
        if (details == null) {
            // Without details, the presenter creates them; otherwise the stored details are shown
            // and the number field is filled from them.
            presenter.initializeDetails()
        }
        else {
            populateDetailsView()
            if (!TextUtils.isEmpty(details.retainerinvoice_number)) {
                taxHelper?.transactionNumber?.setText(details.retainerinvoice_number)
            }
            if (presenter.transactionType == "estimates" || presenter.transactionType == "projects") {
                formHandler.populateDefaults()
            }
        }
        // The menu is rebuilt last, so its labels reflect the details loaded above.
        setEditMode(false, true)
        updateToolbarMenu()
    }

    override fun refreshLoadingState(isLoading: Boolean, isSuggestion: Boolean) {
        populatePaymentGateways()
        if (presenter.transactionType != "estimates") {
            populateProjectSpinner(isLoading)
        }
        populateContactData(isLoading, isSuggestion)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before calling super, so it is already in place during base class setup.
        baseInterfaceListener = this
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarLayout?.title?.text = getString(
            if (presenter.editMode) R.string.zohoinvoice_android_retainer_invoice_edit else R.string.zohoinvoice_android_retainer_invoice_new
        )
        taxHelper?.transactionNumberText?.text = getString(R.string.retainer_invoice_number)
        getTransactionDateLayout()?.label?.text = formatFieldLabel(getString(R.string.zb_retainer_invoice_date))
        getDateLayout()?.dateLayout?.visibility = View.GONE
        getTotalsLayout()?.loadingLayout?.visibility = View.GONE
        // setupViews runs here only when details already exist; otherwise the presenter fetches
        // them first.
        if (presenter.transactionDetails == null) {
            presenter.fetchEditPageDetails(null)
        }
        else {
            setupViews()
        }
        val delegate = BaseAppDelegate.instance
        if (delegate != null) {
            val isAppticsEnabled = delegate.isAppticsEnabled
            // Screen tracking needs both a delegate instance and Apptics enabled.
            if (isAppticsEnabled) {
                AppticsScreenTracker.screenAttached("create_retainer_invoice")
            }
        }
    }

    /**
     * Returns false only for ids outside 0 to 3; every other path reports the item as handled.
     */
    override fun onToolbarItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == 0) {
            saveRetainerInvoice()
        }
        else {
            // Ids 2 and 3 set nextAction to submit or approve before saving.
            if (itemId != 1) {
                when (itemId) {
                    2 -> {
                        presenter.transactionDetails?.nextAction = "submit"
                        saveRetainerInvoice()
                    }

                    3 -> {
                        presenter.transactionDetails?.nextAction = "approve"
                        saveRetainerInvoice()
                    }

                    else -> {
                        return false
                    }
                }
                return true
            } else if (statusFlags.second) {
                val details = presenter.transactionDetails
                DialogUtils.showAlertDialogWithResIds(
                    mActivity,
                    "",
                    getString(
                        R.string.zb_automatically_approve_once_send,
                        details?.getModuleName(mActivity)
                    ),
                    R.string.zohoinvoice_android_common_ok,
                    R.string.zohoinvoice_android_common_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                        presenter.saveMode = "send"
                        saveRetainerInvoice()
                    },
                    null
                )
            }
            else {
                presenter.saveMode = "send"
                saveRetainerInvoice()
            }
        }
        return true
    }
}
