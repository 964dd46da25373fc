/*
 * Runs the Android screen for creating or editing a credit note, and also serves the "invoices"
 * and "sales_return" module names that the presenter reports. onViewCreated either asks the
 * presenter to fetch the page details or calls setupViews directly. setupViews fills the form,
 * wires the reference-invoice autocomplete and builds the toolbar menu. Toolbar items set isDraft
 * or nextAction on presenter.transactionDetails and then reach saveCreditNote. saveCreditNote
 * validates the form, copies its fields into that shared details object and calls
 * presenter.saveTransaction.
 */
package app.ui.listeners

import android.content.DialogInterface
import app.dialog.ButtonClickListener
import androidx.appcompat.app.AlertDialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.camera.camera2.internal.p0_2
import androidx.compose.animation.f
import androidx.constraintlayout.core.state.b_2
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.einvoice.TransactionPermissionChecker
import callbacks.ActionMenuListener
import callbacks.ActionMenuProvider
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils

class CreateCreditNoteFragment : BaseTransactionsFragment(), ActionMenuListener, ActionMenuProvider {

    /**
     * Created in setupViews only when tax-inclusive mode is on, so it stays null otherwise and
     * every use goes through a safe call.
     */
    var autocompleteHandler: AutocompleteFieldController? = null

    /** Shows the returnable items of a sales return form. */
    val salesReturnHelper = SalesReturnHelper(this)

    /**
     * Rebuilds the menu from scratch on every call, and setupViews calls it last. The item ids 0,
     * 2, 3, 4 and 6 are the ones onToolbarItemSelected dispatches on.
     */
    override fun updateToolbarMenu() {
        binding?.toolbarLayout?.toolbar?.menu?.run {
            clear()
            // Returning here after clear() leaves the toolbar with no items at all while the menu
            // container is hidden.
            if (binding?.menuContainer?.isVisible != true) return

            val status = presenter.transactionDetails?.status
            // For an unpaid invoice this test fails even on a draft. The else branch then adds
            // plain Save, because its excluded case needs paymentStatus "paid".
            if ((status.isNullOrBlank() || presenter.transactionDetails?.status == "draft") && !isUnpaidInvoice()) {
                add(Menu.NONE, 6, Menu.NONE, getString(R.string.save_as_draft)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            } else if (!(presenter.moduleName == "invoices" && presenter.editMode && presenter.paymentStatus == "paid")) {
                // The only case left without any primary save item is an invoice in edit mode
                // whose payment status is "paid".
                add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            // Save-as-open is offered only when the record may be edited, is not already "open"
            // and is not an unpaid invoice.
            if (canEditTransaction() && presenter.transactionDetails?.status != "open" && !isUnpaidInvoice()) {
                add(Menu.NONE, 4, Menu.NONE, getString(R.string.save_asopen)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }

            // The first flag of this pair gates "save and submit" (id 2) and the second gates
            // "save and approve" (id 3).
            val flags = statusFlags
            if (flags.first && isSaveAllowed()) {
                add(Menu.NONE, 2, Menu.NONE, getString(R.string.save_and_submit)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
            if (flags.second && isSaveAllowed()) {
                add(Menu.NONE, 3, Menu.NONE, getString(R.string.save_and_approve)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
    }

    /**
     * True for every module except "invoices"; an invoice qualifies only when it is being edited
     * and its payment status is "paid".
     */
    fun isSaveAllowed() =
        presenter.moduleName != "invoices" ||
        (presenter.editMode && presenter.paymentStatus == "paid")

    /**
     * Pieces passed for contact 42 with currency 7 shown and no location: "&contact_id=", 42,
     * "&currency_id=7", "". A hidden container or an empty id yields "" for that piece.
     */
    fun buildContactParams(): String {
        // Both ids default to empty, so a hidden currency or location row contributes no query
        // piece.
        var currencyId = ""
        if (getDetailsLayout()?.currencyLayout?.isVisible == true) {
            // Falls back to position 0 when the spinner is missing, and a missing currency at that
            // index also leaves the id empty.
            val idx = getDetailsLayout()?.currencySpinner?.selectedItemPosition ?: 0
            currencyId = presenter.getCurrency(idx)?.currency_id.orEmpty()
        }
        var locationId = ""
        if (getDetailsLayout()?.locationLayout?.isVisible == true) {
            locationId = locationDetails?.location_id.orEmpty()
        }
        return p0_2.a(
            "&contact_id=", presenter.contactDetails?.contact_id,
            if (currencyId.isNotEmpty()) "&currency_id=$currencyId" else "",
            if (locationId.isNotEmpty()) "&location_id=$locationId" else ""
        )
    }

    /** The tax mode row (inclusive or exclusive of tax) shows only where the organisation charges tax. */
    fun setupTaxFields() {
        viewHelper?.taxMode?.root?.visibility = if (presenter.isTaxEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * This is not the negation of isSaveAllowed: a paid invoice that is not in edit mode is
     * neither unpaid nor allowed the submit and approve items.
     */
    fun isUnpaidInvoice() =
        presenter.moduleName == "invoices" &&
        presenter.paymentStatus != "paid"

    override fun refreshAutocompleteParams() {
        // Pushes the current contact, currency and location filter into the invoice autocomplete
        // so its suggestions follow the selected contact.
        autocompleteHandler?.setParam(buildContactParams())
    }

    fun saveCreditNote() {
        // Each check after the first one runs only while valid is still true, so the user sees at
        // most one error per save attempt.
        var valid = isFormValid()

        if (valid) {
            // The number field is checked only when auto-numbering is skipped for this record or
            // turned off in the transaction settings.
            if (presenter.transactionDetails?.isIgnoreAutoNumberGeneration == true ||
                presenter.getTransactionSettings()?.auto_generate == false) {
                // The "!= false" test also treats a missing field or missing text (a null result)
                // as blank.
                if (taxHelper?.transactionNumber?.text?.toString()?.isBlank() != false) {

                    taxHelper?.transactionNumber?.requestFocus()
                    taxHelper?.transactionNumber?.error = getString(R.string.zb_credit_note_number_mandatory_message)

                    valid = false
                } else if (presenter.version == Version.india && presenter.gstEnabled &&
                    taxHelper?.transactionNumber?.text?.toString()?.indexOf(" ")?.let { it != -1 } == true) {

                    taxHelper?.transactionNumber?.requestFocus()
                    taxHelper?.transactionNumber?.error = getString(
                        R.string.invoice_number_gst_india_error_msg,
                        StringUtils.formatString(getString(R.string.zb_common_cn)))

                    valid = false
                }
            }

            // Spinner position 0 is treated as "nothing chosen", so a selectable reason left at
            // its first row blocks the save.
            if (valid && presenter.isReasonSelectable() && (getDetailsLayout()?.reasonSpinner?.selectedItemPosition ?: 0) == 0) {
                showWarningDialog(getString(R.string.zohoinvoice_android_empty_warning,
                    getString(R.string.zohoinvoice_android_cn_reason)))
                valid = false
            }

            // Applies only when the details carry no blank-free invoice_id, that is, when no
            // invoice was picked through the autocomplete.
            if (valid && presenter.isInvoiceNumberMandatory() && presenter.transactionDetails?.invoice_id?.isNotBlank() != true) {
                if (!presenter.isReferenceInvoiceTypeSelectable()) {
                    showWarningDialog(getString(R.string.zohoinvoice_android_empty_warning,
                        getString(R.string.zohoinvoice_android_invoice_number)))
                    valid = false
                } else if ((getDetailsLayout()?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0) == 0) {
                    showWarningDialog(getString(R.string.zb_mandatory_invoice_number_or_type_message))
                    valid = false
                }
            }

            if (valid && presenter.isMexicoTaxEnabled()) {
                // The CFDI usage spinner is checked before the relation type, and each uses
                // position 0 as the empty choice.
                if ((getDetailsLayout()?.cfdiUsageSpinner?.selectedItemPosition ?: 0) == 0) {
                    showWarningDialog(getString(R.string.zb_cfdi_usage_spinner_error))
                    valid = false
                } else if ((getDetailsLayout()?.relationTypeSpinner?.selectedItemPosition ?: 0) == 0) {
                    showWarningDialog(mActivity.getString(R.string.zb_cfdi_reference_spinner_error))
                    valid = false
                }
            }
        }
        if (valid) {
            // save form into transaction details object
            saveFormToDetails()

            val d = presenter.transactionDetails
            d?.run {
                reference_number = getDetailsLayout()?.referenceNumber?.text?.toString()

                // The typed number is kept only when editing or when numbering is manual;
                // otherwise creditnote_number is left unchanged here.
                if (presenter.editMode || this.isIgnoreAutoNumberGeneration ||
                    presenter.getTransactionSettings()?.auto_generate == false) {
                    creditnote_number = taxHelper?.transactionNumber?.text?.toString()
                }
                if (presenter.isReasonApplicable()) {
                    reason_for_credit_debit_note =
                        if (presenter.isReasonSelectable()) {
                            // The minus one skips the placeholder row: spinner position 3 picks
                            // gst reason index 2. Position 0 gives -1, for which getOrNull returns
                            // null and the reason becomes "".
                            val idx = (getDetailsLayout()?.reasonSpinner?.selectedItemPosition ?: 0) - 1
                            presenter.getGstReasons()?.getOrNull(idx)?.reason.orEmpty()
                        } else {
                            ""
                        }
                }
                if (presenter.isReferenceInvoiceTypeApplicable()) {
                    reference_invoice_type =
                        if (presenter.isReferenceInvoiceTypeSelectable()) {
                            // Uses the same offset as the reason spinner, with "" written when
                            // nothing is picked or the list is absent.
                            val idx = (getDetailsLayout()?.referenceInvoiceTypeSpinner?.selectedItemPosition ?: 0) - 1
                            presenter.getReferenceInvoiceTypes()?.getOrNull(idx)?.reference_invoice_type.orEmpty()
                        } else {
                            ""
                        }
                }
                // The contact's default credit-note template is copied only when creating, so an
                // edited note keeps its stored template.
                if (!presenter.editMode && StringUtils.isNotEmpty(presenter.contactDetails?.default_templates?.creditnote_template_id)) {
                    template_id = presenter.contactDetails?.default_templates?.creditnote_template_id
                }
                updatePlaceOfSupply()
            }

            presenter.saveTransaction()
        }
    }

    /**
     * Shows a one-button message and builds no follow-up action, so the form stays as it is for
     * the user to correct.
     */
    private fun showWarningDialog(message: String) {
        val activity = mActivity
        val dialog = AlertDialog.Builder(activity).setMessage(message).create()
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), ButtonClickListener())
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // Ignored: the dialog can't be shown without a valid window token.
        }
    }

    /**
     * Shared by the Save and Save-as-draft items, which both pass through this signature check
     * before saving.
     */
    fun confirmAndSave() {
        if (TransactionPermissionChecker.isSignatureApplicable(mActivity, presenter.entityType)) {
            // For a digitally signed record the method shows the edit warning and returns without
            // calling saveCreditNote itself.
            if (presenter.transactionDetails?.is_digitally_signed == true) {
                DialogUtils.showAlertDialogWithResIds(
                    mActivity, "",
                    getString(R.string.warning_share_edited_transaction,
                        presenter.transactionDetails?.getModuleName(mActivity)),
                    R.string.zohoinvoice_android_common_ok,
                    R.string.zohoinvoice_android_common_cancel,
                    RetryClickListener(this, 0), null)
                return
            }
        }
        saveCreditNote()
    }

    /**
     * The steps run in order. The autocomplete controller is built before
     * refreshLoadingState(true, false), which refreshes the controller's params through
     * refreshAutocompleteParams, and updateToolbarMenu runs last, after the details are known.
     */
    override fun setupViews() {
        super.setupViews()
        setupLocationAndBranchViews()
        updateTotals()
        setupReasonSpinner()
        setupReferenceInvoiceTypeSpinner()
        setupTransactionTypeSpinner()
        if (presenter.isMexicoTaxEnabled()) {
            setupCfdiFields()
            if (presenter.isRoundingEnabledForModule()) {
                populatePaymentModes(false)
            }
        }
        setupTaxFields()
        showProgress()
        updateSubjectField()
        if (presenter.isTaxInclusiveEnabled()) {
            val params = HashMap<String, Any>()
            params["autocomplete_hint"] = getString(R.string.autocomplete_invoice_number_hint)
            params["autocomplete_url"] = "autocomplete/creditnotes/invoices"
            params["autocomplete_param"] = buildContactParams()
            // The controller receives the current contact filter at creation, which is built by
            // the same method that refreshAutocompleteParams uses later.
            params["autocomplete_entity"] = 11

            autocompleteHandler =
                AutocompleteFieldController(
                    this, getDetailsLayout()!!.referenceInvoiceLayout.autocomplete,
                    params, false)
                        .apply {
                            listener = AutocompleteListener(this@CreateCreditNoteFragment)
                        }
        }

        if (presenter.hasPaymentTerms) {
            binding?.paymentTermsView?.visibility = View.VISIBLE
        }

        if (presenter.contactDetails != null) {
            refreshLoadingState(true, false)
        }

        // With no details yet the presenter initializes them; otherwise the existing record is
        // shown in the form.
        if (presenter.transactionDetails == null) {
            presenter.initializeDetails()
        } else {
            presenter.transactionDetails?.let {
                populateDetailsView()

                // When the presenter shows a draft number, the field displays the draft label in
                // the disabled text colour and cannot be edited.
                if (presenter.showsDraftNumber()) {
                    taxHelper?.transactionNumber?.run {
                        setText(getString(R.string.invoice_draft))
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.zb_disabled_text_color))
                    }
                } else if (!TextUtils.isEmpty(it.creditnote_number)) {
                    taxHelper?.transactionNumber?.setText(it.creditnote_number)
                }

                // Restores a previously chosen reference invoice into the autocomplete and writes
                // its id and number back onto the details.
                if (presenter.isTaxInclusiveEnabled() && !TextUtils.isEmpty(it.invoice_number)) {
                    val invoiceNumber = it.invoice_number
                    val invoiceId = it.invoice_id

                    autocompleteHandler?.selectValue(invoiceNumber)

                    presenter.transactionDetails?.invoice_id = invoiceId
                    presenter.transactionDetails?.invoice_number = invoiceNumber

                    if (presenter.moduleName == "invoices") {
                        // For the invoices module the reference invoice is fixed, so the field is
                        // locked after prefilling.
                        autocompleteHandler?.disable()
                    }
                }

                if (presenter.moduleName == "invoices") {
                    val productLineItems = it.productLineItems
                    if (!productLineItems.isNullOrEmpty()) {
                        // The card and the filtering below run only when at least one product line
                        // is marked shipped.
                        if (productLineItems.any { it.is_item_shipped }) {
                            // The card lists only lines that are both linked with a sales order
                            // and shipped, one bullet per line, such as "• Chair - 2" followed by
                            // the unit when it has one.
                            val shippedItemLineItems = it.line_items?.filter { it.is_linked_with_salesorder && it.is_item_shipped }
                            if (!shippedItemLineItems.isNullOrEmpty()) {
                                binding?.shippedItemsCard?.run {
                                    val text = StringBuilder()
                                    shippedItemLineItems.forEach { item ->
                                        text.append("\u2022 " + item.name + " - " + StringUtils.formatQuantity(item.quantity))
                                        if (StringUtils.isNotEmpty(item.unit)) {
                                            f.d(text, " ", item.unit)
                                        }
                                        text.append("\n")
                                    }
                                    // Drops only the newline added after the last bullet, so the
                                    // card ends on the final item.
                                    val removePrefix = text.toString().removeSuffix("\n")

                                    val returnLinkSpan = ReturnLinkSpan(binding?.shippedItemsCard, this@CreateCreditNoteFragment)

                                    titleText.text = removePrefix
                                    subtitleText.text =
                                        SpannableStringBuilder().run {
                                            append(getString(R.string.zb_create_sales_return_for_shipped_items))
                                            append(" ")

                                            val color = ContextCompat.getColor(mActivity, R.color.blue)
                                            val color2Start = ForegroundColorSpan(color)
                                            val start1 = length
                                            // Both start offsets equal the length before the link
                                            // text is appended, so the colour span and the click
                                            // span cover exactly that text.
                                            val start2 = length
                                            append(getString(R.string.zb_show_item_list))
                                            setSpan(returnLinkSpan, start2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                            setSpan(color2Start, start1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                                            SpannedString(this)
                                        }

                                    // Without LinkMovementMethod the click span in the subtitle
                                    // would not respond to taps.
                                    subtitleText.movementMethod = LinkMovementMethod.getInstance()

                                    root.isVisible = true
                                }
                            }

                            val notShippedItems = productLineItems.filter { !it.is_item_shipped }

                            // If every product line is shipped there is nothing left to credit, so
                            // a message dialog with a close action is shown instead of a form.
                            if (notShippedItems.isEmpty()) {
                                DialogUtils.showMessageDialog(mActivity, "", getString(R.string.zb_restricting_shipped_line_items_in_credit_note), R.string.zb_close_back, CloseDialogListener(this@CreateCreditNoteFragment, 0), false)
                            } else {

                                // Removes product rows that are linked to a sales order and
                                // already shipped, then lets onDataLoaded refresh the screen with
                                // the shorter list.
                                presenter.transactionDetails?.let { details ->
                                    details.line_items =
                                        details.line_items?.filter { item ->
                                            !(item.is_linked_with_salesorder && item.is_item_shipped && item.isProductRow)
                                        }?.let { ArrayList(it) }
                                }

                                onDataLoaded()
                            }
                        }
                    }
                }
                if (presenter.moduleName == "sales_return") {
                    salesReturnHelper.refresh()
                }
            }
        }

        setupPropertyField()

        // Restores a stored discount account so the discount account handler shows its name.
        presenter.transactionDetails?.let {
            val accountId = it.discount_account_id
            if (accountId != null) {
                discountAccountHandler?.apply {
                    this.discountAccountId = accountId
                    updateDiscountAccountName()
                }
            }
        }
        updateTransactionTypeLabel()
        showRatingPromptIfEligible()
        setEditMode(false, true)
        updateToolbarMenu()
    }

    /**
     * Called with contactSelected false when the contact is cleared. In tax-inclusive mode that
     * also drops the chosen reference invoice, since that invoice belongs to the previous contact.
     */
    override fun refreshLoadingState(contactSelected: Boolean, resetFields: Boolean) {
        if (presenter.isTaxInclusiveEnabled()) {
            if (contactSelected) {
                refreshAutocompleteParams()
            } else {
                presenter.transactionDetails?.invoice_id = null
                presenter.transactionDetails?.invoice_number = null
                autocompleteHandler?.clearSelection()
            }
        }
        setPlaceOfSupplyVisibility(contactSelected)
        setBulkActionVisibility(contactSelected)
        populateContactData(contactSelected, resetFields)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both listeners are assigned before super.onViewCreated runs, so they are already set
        // while the base class sets up the view.
        baseInterfaceListener = this
        transactionFragmentListener = this
        super.onViewCreated(view, savedInstanceState)

        binding?.toolbarLayout?.title?.setText(getString(if (presenter.editMode) R.string.edit_creditnote else R.string.zb_android_common_add_creditnote))
        taxHelper?.transactionNumberText?.setText(getString(R.string.zb_creditnotes_CNNo))
        getTransactionDateLayout()?.label?.text = formatFieldLabel(getString(R.string.zb_settings_CreditNotes_CreditNoteDate))
        // The due-date row and the optional section are hidden on this screen.
        getDateLayout()?.container?.isVisible = false
        binding?.optionalSection?.isVisible = false

        if (presenter.isMexicoTaxEnabled()) {
            sourceOfSupplyBinding?.cfdiReferenceTypeLabel?.text =
                DensityUtils.formatLabel(context, getString(R.string.zb_cfdi_reference_type))
        }

        if (presenter.isInvoiceNumberMandatory()) {
            getDetailsLayout()?.referenceInvoiceLabel?.text =
                formatFieldLabel(getString(R.string.zohoinvoice_android_invoice_number))
        }

        // Existing details skip the fetch and the form is filled straight away.
        if (presenter.transactionDetails == null) {
            presenter.fetchEditPageDetails(null)
        } else {
            setupViews()
        }

        // Report the screen to the analytics tracker
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isAppticsEnabled) {
            AppticsScreenTracker.screenAttached("create_credit_note")
        }
    }

    /**
     * Returns true for the five ids that updateToolbarMenu adds and false for anything else, so
     * other items fall through to the default handling.
     */
    override fun onToolbarItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Save and Save-as-draft go through confirmAndSave and its signature check, while ids
            // 2, 3 and 4 call saveCreditNote directly.
            0 -> {
                presenter.transactionDetails?.isDraft = false
                confirmAndSave()
                return true
            }

            6 -> {
                presenter.transactionDetails?.isDraft = true
                confirmAndSave()
                return true
            }

            4 -> {
                presenter.transactionDetails?.isDraft = false

                // When the approve flag is on, a warning dialog is shown first and no nextAction
                // is set here; otherwise the note is saved with nextAction "open".
                if (statusFlags.second) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity, "",
                        getString(R.string.zb_credit_note_automatically_open_warning,
                            presenter.transactionDetails?.getModuleName(mActivity)),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        ActionClickListener(this, 0), null
                    )
                } else {
                    presenter.transactionDetails?.nextAction = "open"
                    saveCreditNote()
                }
                return true
            }

            // Ids 3 and 2 set only nextAction and leave isDraft as it already is.
            3 -> {
                presenter.transactionDetails?.nextAction = "approve"
                saveCreditNote()
                return true
            }

            2 -> {
                presenter.transactionDetails?.nextAction = "submit"
                saveCreditNote()
                return true
            }

            else -> return false
        }
    }
}
