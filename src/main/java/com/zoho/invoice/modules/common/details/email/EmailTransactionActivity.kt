/*
 * Two GET requests (email content and the organization's sender list) start the screen, and
 * notifySuccessResponse routes each answer by request code into updateEmailDetails/updateDisplay
 * or organizationEmails. What the user edits stays in the views until updateEmailContentChanges
 * copies it into emailDetails, which happens before state is saved and before a send. sendEmail
 * validates the form, then compares the chosen sender with organizationEmails and may detour
 * through the primary email dialog, whose callbacks (useCurrentEmailClick, onEmailMarkedAsPrimary)
 * call sendEmail again. The companion handlers take the activity as a parameter and change its
 * fields directly.
 */
package com.zoho.invoice.modules.common.details.email

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.EditPairBinding
import app.databinding.TransactionEmailBinding
import cart.ui.CartClickListener
import com.zoho.invoice.modules.transactions.common.create.DialogActionClickListener
import com.google.gson.Gson
import com.zoho.erp.retail.R
import com.zoho.invoice.util.APIUtil
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.TransactionEmailDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.email.User
import com.zoho.invoice.ui.PrimaryEmailDialog
import com.zoho.invoice.ui.PrimaryEmailSaveClickListener
import com.zoho.invoice.util.DialogUtils
import java.io.File
import java.io.Serializable
import org.json.JSONObject

/**
 * Compose-and-send screen for emailing a transaction, a payment reminder or a contact.
 *
 * Started with the extras "entity" (the module, or "payment_reminder" / "request_pmt_method"),
 * "entity_id", and optionally "contact_name" and "is_whatsapp_ready_to_send". The email content
 * (sender addresses, recipients, subject, body, documents) is loaded from the entity's email
 * endpoint; the edited content is posted back to the same endpoint, and the screen closes with
 * RESULT_OK once the server accepts it.
 */
class EmailTransactionActivity : BaseActivity(), ApiResponseListener, EmailViewContract, EmailDetailsListener,
    PrimaryEmailDialog.PrimaryEmailActions {

    var binding: TransactionEmailBinding? = null
    /**
     * Created in onCreate before the first request goes out; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAPIRequestController: ZIApiController

    /**
     * Chooses the endpoint in getEmailPath and the chooser's isCustomer flag in handleViewClick.
     */
    var entity: String? = null
    var entityId: String? = null
    var contactName: String? = null
    var isWhatsappReadyToSend = false

    /**
     * Null until the first details answer or a restored bundle; most actions return early while it
     * is null. It holds the user's edits only after updateEmailContentChanges has run.
     */
    var emailDetails: TransactionEmailDetails? = null

    /** The organization's sender addresses, with their verification state. */
    var organizationEmails: ArrayList<User> = arrayListOf()

    /** Index into the details' from_emails of the chosen sender. */
    var selectedFromIndex = 0

    /** Set once the sender was confirmed through the primary email dialog, so sending goes ahead. */
    private var isSenderConfirmed = false

    private val primaryEmailDialog = PrimaryEmailDialog()

    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * registerForActivityResult requires.
     */
    private val contactChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The chooser returns the whole list on every result, with the selection flags set.
            val list = result.data?.let { readContactList(it) } ?: return@registerForActivityResult
            // The whole list is replaced; a result without "contact_person_list" returns earlier
            // and leaves the recipients unchanged.
            emailDetails?.to_contacts = list
            updateRecipientsView()
        }

    private val attachmentLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // A null uri means the picker was cancelled, so nothing is attached.
                addAttachment(uri)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so the views inflated below use it. An unset
        // preference falls back to the grey theme.
        val theme = getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("app_theme", "grey_theme")
        setTheme(if (theme == "bankbiz_theme") R.style.Bankbiz_Theme_Without_Action_Bar else R.style.Grey_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        binding = TransactionEmailBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        entity = intent.getStringExtra("entity")
        entityId = intent.getStringExtra("entity_id")
        contactName = intent.getStringExtra("contact_name")
        isWhatsappReadyToSend = intent.getBooleanExtra("is_whatsapp_ready_to_send", false)
        // The controller must exist before the restore branch below, which sends requests in both
        // cases.
        mAPIRequestController = ZIApiController(this, this)
        primaryEmailDialog.activity = this
        primaryEmailDialog.cachedActivity = this

        // A missing or blank contact_name falls back to the generic email title.
        binding?.toolbar?.title?.text = if (contactName.isNullOrBlank()) getString(R.string.zb_email) else contactName
        setSupportActionBar(binding?.toolbar?.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        // Up and back both go through confirmExit, so the screen is left unsent only after the
        // leave dialog's positive button.
        binding?.toolbar?.toolbar?.setNavigationOnClickListener { confirmExit() }
        registerBackPressCallback { confirmExit() }

        binding?.apply {
            fromAddress.setOnClickListener { onViewClicked(it) }
            toAddress.setOnClickListener { handleViewClick(this@EmailTransactionActivity, it) }
            addAttachment.setOnClickListener { attachItem(this@EmailTransactionActivity, it) }
            sendButton.setOnClickListener { onEmailClick(this@EmailTransactionActivity, it) }
            attachPdf.setOnCheckedChangeListener(EmailCheckChangeListener(this@EmailTransactionActivity))
            ccAddress.setOnEditorActionListener(EmailEditorActionListener(this@EmailTransactionActivity))
            bccAddress.setOnEditorActionListener(EmailEditorActionListener(this@EmailTransactionActivity))
            ccAddress.setOnKeyListener(EmailKeyListener(this@EmailTransactionActivity))
            bccAddress.setOnKeyListener(EmailKeyListener(this@EmailTransactionActivity))
        }
        // A sender address added elsewhere (the add-email sheet) reloads the content.
        supportFragmentManager.setFragmentResultListener("emailAddressUpdateKey", this) { key, bundle ->
            handleFragmentResult(this, key, bundle)
        }

        // The saved details already hold the typed subject, body and sender, because
        // onSaveInstanceState copies the view edits in first.
        val saved = savedInstanceState?.let { readSerializable(it, "email_details") as? TransactionEmailDetails }
        if (saved != null) {
            emailDetails = saved
            selectedFromIndex = savedInstanceState.getInt("selected_from_index", 0)
            // With shouldRefresh false the Cc/Bcc fields are refilled and the sender index is
            // derived again from the saved from_email or the isSelected flags.
            updateDisplay(false)
            // Only the sender list is fetched again; the content comes from the bundle, so no
            // EMAIL_DETAILS_REQUEST is sent.
            mAPIRequestController.sendGETRequest(ORG_EMAILS_REQUEST, module = "settings/orgemails")
        } else {
            loadEmailView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Before the first details arrive nothing is saved, and a recreated screen loads the
        // content afresh.
        if (emailDetails != null) {
            // Copies the view edits into the details before serializing them, so the restored
            // screen shows what was typed.
            updateEmailContentChanges()
            outState.putSerializable("email_details", emailDetails)
            outState.putInt("selected_from_index", selectedFromIndex)
        }
    }

    /** The path and suffix of the entity's email endpoint. */
    private fun getEmailPath(): Pair<String, String> = when (entity) {
        "payment_reminder" -> "invoices" to "paymentreminder"
        "request_pmt_method" -> "contacts" to "paymentmethods/request/email"
        "customers", "vendors" -> "contacts" to "email"
        "customer_payments" -> "customerpayments" to "email"
        "vendor_payments" -> "vendorpayments" to "email"
        else -> APIUtil.getModulePath(entity) to "email"
    }

    // ---- EmailViewContract ----

    override fun loadEmailView() {
        showProgressBar(true)
        // Example: entity "payment_reminder" gives module "invoices" with suffix
        // "paymentreminder"; "customers" gives "contacts" with "email"; any other module goes
        // through APIUtil.getModulePath with "email".
        val (module, suffix) = getEmailPath()
        // Both requests run at once and their answers may come in either order; the details answer
        // decides whether it is a refresh by whether emailDetails is already set.
        mAPIRequestController.sendGETRequest(EMAIL_DETAILS_REQUEST, entityId, urlPath = suffix, module = module)
        mAPIRequestController.sendGETRequest(ORG_EMAILS_REQUEST, module = "settings/orgemails")
    }

    /**
     * The raw trimmed text, or "" without a binding; splitEmails turns it into addresses later.
     */
    override fun getSelectedCCMailIDs(): String = binding?.ccAddress?.text?.toString()?.trim() ?: ""

    override fun getSelectedBCCMailIDs(): String = binding?.bccAddress?.text?.toString()?.trim() ?: ""

    /**
     * getOrNull gives null rather than throwing when the index is past the list, for example with
     * no senders at all.
     */
    override fun getSelectedFromMail(): ContactPerson? = emailDetails?.from_emails?.getOrNull(selectedFromIndex)

    /**
     * The content is hidden and Send disabled while loading, so a second tap cannot post the email
     * twice.
     */
    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.emailContent?.visibility = if (show) View.GONE else View.VISIBLE
        binding?.sendButton?.isEnabled = !show
    }

    override fun updateDisplay(shouldRefresh: Boolean) {
        val details = emailDetails ?: return
        showProgressBar(false)
        // A refresh keeps what the user already typed in the address fields.
        if (!shouldRefresh) {
            // The server's string form is preferred; otherwise the list's addresses are joined
            // with ", ".
            binding?.ccAddress?.setText(details.cc_mails_str ?: joinEmails(details.cc_mails_list))
            binding?.bccAddress?.setText(details.bcc_mails_str ?: joinEmails(details.bcc_mails))
        }
        // The sender the server marks as selected is preselected, else the first one.
        if (!shouldRefresh) {
            // Example: from_emails [a, b with isSelected] gives index 1; when nothing matches, -1
            // becomes 0, the first sender.
            val index = details.from_emails?.indexOfFirst { it.isSelected || it.getEmail() == details.from_email } ?: -1
            selectedFromIndex = if (index >= 0) index else 0
        }
        updateFromView()
        updateRecipientsView()
        binding?.emailSubject?.setText(details.subject)
        // The HTML body is shown as plain text for editing; updateEmailContentChanges encodes it
        // back.
        binding?.emailBody?.setText(details.body?.let { android.text.Html.fromHtml(it, android.text.Html.FROM_HTML_MODE_LEGACY).toString() })
        binding?.attachPdf?.isChecked = details.attach_pdf
        updateAttachmentsView()
    }

    override fun updateEmailContentChanges() {
        val details = emailDetails ?: return
        details.subject = binding?.emailSubject?.text?.toString()
        // The reverse of the display step: "a < b\nc" becomes "a &lt; b<br>c".
        details.body = binding?.emailBody?.text?.toString()?.let { TextUtils.htmlEncode(it).replace("\n", "<br>") }
        // Addresses are split on commas, semicolons and spaces, and empty pieces are dropped.
        details.selectedCCMailIDs = splitEmails(getSelectedCCMailIDs())
        details.selectedBCCMailIDs = splitEmails(getSelectedBCCMailIDs())
        val from = getSelectedFromMail()
        // Id and address both come from the selected index, and both are null when there is no
        // sender.
        details.fromAddressId = from?.getContact_person_id()
        details.from_email = from?.getEmail()
        details.attach_pdf = binding?.attachPdf?.isChecked == true
        // Kept equal to attach_pdf, as handleCheckedChange also does.
        details.isAttachPDFDataRequired = details.attach_pdf
    }

    override fun onEmailSent(message: String) {
        showProgressBar(false)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // The caller gets entity_id back with RESULT_OK.
        setResult(RESULT_OK, Intent().putExtra("entity_id", entityId))
        finish()
    }

    override fun onOrganizationEmailsReceived(users: ArrayList<User>) {
        // Replaces the whole list; sendEmail reads it to check whether the chosen sender is
        // verified.
        organizationEmails = users
    }

    override fun onPrimaryEmailSaved(user: User) {
        // The new address is added locally and the content reloaded, so it shows up among the
        // senders.
        organizationEmails.add(user)
        Toast.makeText(this, getString(R.string.zb_android_primary_email_address_added, user.name ?: "", user.email ?: ""), Toast.LENGTH_SHORT).show()
        loadEmailView()
    }

    override fun onEmailMarkedAsPrimary(email: String, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        // Marking the local copy verified lets the check in sendEmail pass; if no entry has that
        // address, sendEmail may show the dialog again.
        organizationEmails.find { it.email == email }?.is_email_verified = true
        sendEmail()
    }

    override fun showTemplateChangeWarning() {
        DialogUtils.showMessageDialog(
            this, "", getString(R.string.sign_transaction_change_template_warning_message, getString(R.string.zb_email_template)),
            R.string.zohoinvoice_android_common_ok, null,
        )
    }

    /**
     * All errors are joined one per line into a single message dialog.
     */
    override fun handleGermanyEInvoiceAttachmentError(errors: ArrayList<String>) {
        showProgressBar(false)
        DialogUtils.showMessageDialog(this, "", errors.joinToString("\n"), R.string.zohoinvoice_android_common_ok, null)
    }

    /**
     * The progress bar is hidden before the base class handles the error.
     */
    override fun handleNetworkError(errorCode: Int, error: String?) {
        showProgressBar(false)
        super.handleNetworkError(errorCode, error)
    }

    // ---- EmailDetailsListener ----

    override fun showEmailMessage(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun updateEmailDetails(transactionEmailDetails: TransactionEmailDetails?, isRefresh: Boolean) {
        // Missing details only stop the progress bar; the content already shown stays.
        if (transactionEmailDetails == null) {
            showProgressBar(false)
            return
        }
        // A refresh keeps the documents and recipients already chosen on this screen.
        if (isRefresh) {
            transactionEmailDetails.to_contacts = emailDetails?.to_contacts ?: transactionEmailDetails.to_contacts
            transactionEmailDetails.emailDocumentsAvailable = emailDetails?.emailDocumentsAvailable
        } else {
            // On first load the removable documents start as the server's list, or as an empty
            // list so addAttachment can add to it.
            transactionEmailDetails.emailDocumentsAvailable = transactionEmailDetails.documents ?: arrayListOf()
        }
        emailDetails = transactionEmailDetails
        updateDisplay(isRefresh)
    }

    // ---- ApiResponseListener ----

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as? ResponseHolder ?: return
        when (requestCode) {
            EMAIL_DETAILS_REQUEST -> {
                // A missing "data" object gives null details, which updateEmailDetails turns into
                // just hiding the progress bar.
                val data = JSONObject(holder.getJsonString()).optJSONObject("data")
                val details = data?.let { Gson().fromJson(it.toString(), TransactionEmailDetails::class.java) }
                // True when content is already loaded, for example on the reload after a sender
                // address was added.
                updateEmailDetails(details, emailDetails != null)
            }
            ORG_EMAILS_REQUEST -> {
                val array = JSONObject(holder.getJsonString()).optJSONArray("emails")
                val users = ArrayList<User>()
                if (array != null) {
                    for (i in 0 until array.length()) {
                        users.add(Gson().fromJson(array.getJSONObject(i).toString(), User::class.java))
                    }
                }
                onOrganizationEmailsReceived(users)
            }
            // The server's message is toasted, or an empty one when it sends none.
            SEND_EMAIL_REQUEST -> onEmailSent(holder.getMessage() ?: "")
            SAVE_PRIMARY_EMAIL_REQUEST -> {
                val json = JSONObject(holder.getJsonString()).optJSONObject("email")
                // The server's "email" object is preferred; otherwise the User passed in the
                // request's dataHash is used.
                val user = json?.let { Gson().fromJson(it.toString(), User::class.java) }
                    ?: (holder.getDataHash()?.get("user") as? User)
                showProgressBar(false)
                if (user != null) onPrimaryEmailSaved(user)
            }
            MARK_PRIMARY_REQUEST -> {
                showProgressBar(false)
                // The address comes back from the dataHash set in setAsPrimaryEmail.
                onEmailMarkedAsPrimary(holder.getDataHash()?.get("email") as? String ?: "", holder.getMessage() ?: "")
            }
            RESEND_INVITE_REQUEST -> {
                showProgressBar(false)
                showEmailMessage(holder.getMessage())
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        val holder = response as? ResponseHolder
        // The sender list is optional: without it sending simply skips the verification check.
        if (requestCode == ORG_EMAILS_REQUEST) return
        // A body that is not JSON gives null through runCatching instead of throwing.
        val errorsJson = holder?.getJsonString()?.let { runCatching { JSONObject(it).optJSONArray("errors") }.getOrNull() }
        // Only a send failure with a non-empty "errors" array gets the message dialog listing each
        // error; every other failure goes to handleNetworkError, with -1 when there is no code.
        if (requestCode == SEND_EMAIL_REQUEST && errorsJson != null && errorsJson.length() > 0) {
            val errors = ArrayList<String>()
            for (i in 0 until errorsJson.length()) errors.add(errorsJson.optString(i))
            handleGermanyEInvoiceAttachmentError(errors)
            return
        }
        handleNetworkError(holder?.getErrorCode() ?: -1, holder?.getMessage())
    }

    // ---- PrimaryEmailDialog.PrimaryEmailActions ----

    override fun savePrimaryEmail(email: String, orgEmailId: String) {
        // The second value is the name typed in the add-email form.
        val user = User().apply {
            this.email = email
            this.name = orgEmailId
        }
        // The form stays hidden until the SAVE_PRIMARY_EMAIL_REQUEST answer arrives.
        showProgressBar(true)
        mAPIRequestController.sendPOSTRequest(
            SAVE_PRIMARY_EMAIL_REQUEST, module = "settings/orgemails",
            dataHash = hashMapOf("json" to user.constructPrimaryEmailJSONString(), "user" to user),
        )
    }

    /**
     * orgEmailId is the path id; the address rides in dataHash so the answer can name it.
     */
    override fun setAsPrimaryEmail(email: String, orgEmailId: String) {
        showProgressBar(true)
        mAPIRequestController.sendPOSTRequest(
            MARK_PRIMARY_REQUEST, orgEmailId, urlPath = "markasprimary", module = "settings/orgemails",
            dataHash = hashMapOf("email" to email),
        )
    }

    override fun resendInvite(email: String, orgEmailId: String) {
        showProgressBar(true)
        mAPIRequestController.sendPOSTRequest(
            RESEND_INVITE_REQUEST, orgEmailId, urlPath = "resend", module = "settings/orgemails",
            dataHash = hashMapOf("email" to email),
        )
    }

    override fun addPrimaryEmailClick() {
        // The add-email form: a name and an address, checked and saved by PrimaryEmailSaveClickListener (the dialog
        // stays open while a check fails).
        val view = layoutInflater.inflate(R.layout.edit_pair, null, false)
        // The binding is put together by hand from the inflated layout's views.
        val pair = EditPairBinding(view as LinearLayout, view.findViewById(R.id.primary_label), view.findViewById(R.id.primary_input),
            view.findViewById(R.id.secondary_input), view.findViewById(R.id.secondary_label))
        // Save gets a null listener and is replaced after show(), because the default button
        // handler would close the dialog before the check runs.
        val dialog = AlertDialog.Builder(this).setTitle(R.string.zb_add_email_address).setView(view)
            .setPositiveButton(R.string.zohoinvoice_android_common_save, null)
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null).show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(PrimaryEmailSaveClickListener(pair, primaryEmailDialog, dialog))
    }

    override fun useCurrentEmailClick() {
        // The confirmation skips the verification check in sendEmail for this send only.
        isSenderConfirmed = true
        sendEmail()
    }

    override fun cancelClick() {
        // A cancelled dialog lets the form be edited and sent again.
        isSenderConfirmed = false
        showProgressBar(false)
    }

    // ---- screen actions ----

    /** The sender row: a single-choice list of the sender addresses. */
    fun onViewClicked(view: View?) {
        showFromAddressDialog()
    }

    private fun showFromAddressDialog() {
        val senders = emailDetails?.from_emails ?: return
        // Without any sender address no list is shown.
        if (senders.isEmpty()) return
        val labels = senders.map { it.getEmail() ?: "" }.toTypedArray()
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.zb_choose_sender_email_address)
            .setSingleChoiceItems(labels, selectedFromIndex) { dialog, which -> handleClick(this, dialog, which) }
            .setNeutralButton(R.string.zb_add_email_address, null)
            .setPositiveButton(R.string.s20_linetags_use_current_email, null)
            .show()
        // Add email address: the list closes and the add-email form opens (addPrimaryEmailClick).
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(CartClickListener(1, dialog, primaryEmailDialog))
        // Use current email: the list closes and the e-mail is sent from the sender shown (useCurrentEmailClick).
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogActionClickListener(dialog, primaryEmailDialog, 1))
    }

    private fun confirmExit() {
        showExitConfirmationDialog { dialog, which -> onEmailTotalCheckboxClick(this, dialog, which) }
    }

    private fun updateFromView() {
        // Example: "From: " followed by the chosen address, or nothing after the colon when there
        // is no sender.
        val from = getSelectedFromMail()
        binding?.fromAddress?.text = getString(R.string.txn_email_from) + ": " + (from?.getEmail() ?: "")
    }

    private fun updateRecipientsView() {
        // Only selected contacts that have an address are listed; [a selected, b] gives "To: a".
        val selected = emailDetails?.to_contacts?.filter { it.isSelected }?.mapNotNull { it.getEmail() } ?: emptyList()
        binding?.toAddress?.text = getString(R.string.txn_email_to) + ": " + selected.joinToString(", ")
    }

    private fun updateAttachmentsView() {
        val container = binding?.attachmentsList ?: return
        // The list is rebuilt from scratch on every change.
        container.removeAllViews()
        emailDetails?.emailDocumentsAvailable?.forEach { document ->
            val row = TextView(this)
            row.text = document.getDocumentName()
            row.setPadding(0, 8, 0, 8)
            // A tap on a document removes it from the email.
            row.setOnClickListener {
                // Removing from the list also drops the document from the email that is posted.
                emailDetails?.emailDocumentsAvailable?.remove(document)
                updateAttachmentsView()
            }
            container.addView(row)
        }
    }

    /** The picked file is copied into the cache so its path can be uploaded with the email. */
    private fun addAttachment(uri: Uri) {
        // Used when the provider reports no display name.
        var name = "attachment"
        contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            // Only the last path segment of the display name is kept: "docs/report.pdf" becomes
            // "report.pdf"; empty, "." or ".." fall back to "attachment".
            if (index >= 0 && cursor.moveToFirst()) name = cursor.getString(index)?.let { File(it).name }
                ?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: name
        }
        // A file with the same name already in the cache is overwritten.
        val file = File(cacheDir, name)
        // Without an input stream nothing is attached.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        val document = AttachmentDetails()
        document.setDocumentName(name)
        document.setFileLocalPath(file.absolutePath)
        document.setUri(uri.toString())
        val details = emailDetails ?: return
        if (details.emailDocumentsAvailable == null) details.emailDocumentsAvailable = arrayListOf()
        details.emailDocumentsAvailable?.add(document)
        updateAttachmentsView()
    }

    /** Checks the typed Cc/Bcc addresses; the first invalid one is flagged on its field. */
    fun validateAddressField(field: TextView?): Boolean {
        // A missing field counts as valid.
        val text = field?.text?.toString() ?: return true
        val invalid = splitEmails(text).firstOrNull { !Patterns.EMAIL_ADDRESS.matcher(it).matches() }
        if (invalid != null) {
            field.requestFocus()
            field.error = getString(R.string.zb_enter_valid_email_address)
            return false
        }
        return true
    }

    /** Validates the form, checks the sender's verification and posts the email. */
    fun sendEmail() {
        val details = emailDetails ?: return
        // Cc is checked before Bcc; when Cc fails, Bcc is not checked at all.
        if (!validateAddressField(binding?.ccAddress) || !validateAddressField(binding?.bccAddress)) return
        // A null contact list counts as no recipient.
        if (details.to_contacts?.any { it.isSelected } != true) {
            Toast.makeText(this, getString(R.string.txn_email_no_recipient), Toast.LENGTH_SHORT).show()
            return
        }
        // The edits are copied first because from_email is compared with the sender list next.
        updateEmailContentChanges()
        // An unverified sender is offered to be marked primary (or re-invited) first.
        val sender = organizationEmails.find { it.email == details.from_email }
        // A sender missing from organizationEmails, for example when the list failed to load,
        // skips the check.
        if (!isSenderConfirmed && sender != null && !sender.is_email_verified) {
            primaryEmailDialog.showPrimaryEmailDialog(sender.email ?: "", sender.email_id ?: "", true)
            return
        }
        showProgressBar(true)
        // Posts to the same endpoint the content was loaded from.
        val (module, suffix) = getEmailPath()
        mAPIRequestController.sendPOSTRequest(
            SEND_EMAIL_REQUEST, entityId, urlPath = suffix, module = module, dataHash = details.constructEmailJSON(),
        )
    }

    private fun readContactList(intent: Intent): ArrayList<ContactPerson>? {
        // API 33 has a typed overload; older versions use the deprecated call and a cast.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("contact_person_list", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("contact_person_list") as? ArrayList<*>
        }
        @Suppress("UNCHECKED_CAST")
        return serializable as? ArrayList<ContactPerson>
    }

    private fun readSerializable(bundle: Bundle, key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(key, Serializable::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(key)
        }

    private fun joinEmails(list: ArrayList<ContactPerson>?): String =
        list?.mapNotNull { it.getEmail() }?.joinToString(", ") ?: ""

    private fun splitEmails(text: String): ArrayList<String> =
        ArrayList(text.split(',', ';', ' ').map { it.trim() }.filter { it.isNotEmpty() })

    companion object {
        // These codes tell the answers apart in notifySuccessResponse and notifyErrorResponse.
        const val EMAIL_DETAILS_REQUEST = 760
        const val SEND_EMAIL_REQUEST = 761
        const val ORG_EMAILS_REQUEST = 762
        const val SAVE_PRIMARY_EMAIL_REQUEST = 763
        const val MARK_PRIMARY_REQUEST = 764
        const val RESEND_INVITE_REQUEST = 765

        /** The recipients row opens the contact chooser with the current recipients. */
        @JvmStatic
        fun handleViewClick(activity: EmailTransactionActivity, view: View?) {
            val details = activity.emailDetails ?: return
            val intent = Intent(activity, EmailContactChooseActivity::class.java)
            // The current list is passed so the chooser shows the existing selection; null becomes
            // an empty list.
            intent.putExtra("contact_person_list", details.to_contacts ?: arrayListOf<ContactPerson>())
            intent.putExtra("contact_id", details.contact_id)
            intent.putExtra("type", "email_contacts")
            // isCustomer is false only for vendors and vendor payments.
            intent.putExtra("isCustomer", activity.entity != "vendors" && activity.entity != "vendor_payments")
            activity.contactChooserLauncher.launch(intent)
        }

        /** Opens the system picker for a file to attach. */
        @JvmStatic
        fun attachItem(activity: EmailTransactionActivity, view: View?) {
            activity.attachmentLauncher.launch("*/*")
        }

        /** The send button. */
        @JvmStatic
        fun onEmailClick(activity: EmailTransactionActivity, view: View?) {
            // Each tap resets the confirmation, so an unverified sender is asked about again.
            activity.isSenderConfirmed = false
            activity.sendEmail()
        }

        /** The leave-without-sending dialog: the positive button closes the screen unsent. */
        @JvmStatic
        fun onEmailTotalCheckboxClick(activity: EmailTransactionActivity, dialog: DialogInterface?, which: Int) {
            // Any other button leaves the screen open.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                activity.setResult(RESULT_CANCELED)
                activity.finish()
            }
        }

        /** The sender list: the chosen index becomes the sender. */
        @JvmStatic
        fun handleClick(activity: EmailTransactionActivity, dialog: DialogInterface?, which: Int) {
            // A negative which is not a list position, so the sender stays as it was.
            if (which >= 0) {
                activity.selectedFromIndex = which
                // A newly chosen sender has to pass the verification check again.
                activity.isSenderConfirmed = false
                activity.updateFromView()
            }
            dialog?.dismiss()
        }

        /** Done/Next on a Cc/Bcc field checks its addresses; an invalid one keeps the focus. */
        @JvmStatic
        fun handleEditorAction(activity: EmailTransactionActivity, textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                // True consumes the action and keeps the focus on an invalid field; false lets the
                // keyboard action go on.
                return !activity.validateAddressField(textView)
            }
            return false
        }

        /** Enter on a Cc/Bcc field checks its addresses, like the keyboard's Done action. */
        @JvmStatic
        fun handleKeyEvent(activity: EmailTransactionActivity, view: View?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
            // Only ACTION_UP counts, so one key press checks the field once.
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent?.action == KeyEvent.ACTION_UP) {
                return !activity.validateAddressField(view as? TextView)
            }
            return false
        }

        /** The PDF attachment checkbox. */
        @JvmStatic
        fun handleCheckedChange(activity: EmailTransactionActivity, compoundButton: CompoundButton?, isChecked: Boolean) {
            // Ignored before details load; at send time attach_pdf is read again from the
            // checkbox.
            activity.emailDetails?.let {
                it.attach_pdf = isChecked
                it.isAttachPDFDataRequired = isChecked
            }
        }

        /** A sender address was added elsewhere: the content and sender list are reloaded. */
        @JvmStatic
        fun handleFragmentResult(activity: EmailTransactionActivity, requestKey: String, bundle: Bundle) {
            // Other request keys are ignored.
            if (requestKey == "emailAddressUpdateKey") {
                activity.loadEmailView()
            }
        }
    }
}
