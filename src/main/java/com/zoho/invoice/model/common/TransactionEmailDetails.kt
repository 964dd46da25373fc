/*
 * Holds the data for emailing a transaction and turns the user's choices into a send request. Gson
 * fills the annotated fields from the response. The screen sets the plain fields: fromAddressId,
 * selectedCCMailIDs, selectedBCCMailIDs, emailDocumentsAvailable and requiredEDIFormats. It also
 * sets the isSelected flags on to_contacts. All of these must be set before constructEmailJSON is
 * called. That method returns a map holding the JSON body under "json", the local attachment paths
 * under "docPath" and the upload field name under "keyToUploadDocument".
 */
package com.zoho.invoice.model.common

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.util.StringUtils
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

public class TransactionEmailDetails : Serializable {
    @SerializedName("from_emails")
    var from_emails: ArrayList<ContactPerson>? = null

    @SerializedName("to_contacts")
    var to_contacts: ArrayList<ContactPerson>? = null

    @SerializedName("cc_mails_list")
    var cc_mails_list: ArrayList<ContactPerson>? = null

    @SerializedName("bcc_mails")
    var bcc_mails: ArrayList<ContactPerson>? = null

    @SerializedName("bcc_mails_str")
    var bcc_mails_str: String? = null

    @SerializedName("cc_mails_str")
    var cc_mails_str: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("documents")
    var documents: ArrayList<AttachmentDetails>? = null

    @SerializedName("emailtemplate_documents")
    var emailTemplateDocuments: ArrayList<AttachmentDetails>? = null

    @SerializedName("emailtemplates")
    var emailtemplates: ArrayList<EmailTemplates>? = null

    @SerializedName("subject")
    var subject: String? = null

    @SerializedName("from_email")
    var from_email: String? = null

    @SerializedName("can_send_receipt")
    var can_send_receipt: Boolean = false

    @SerializedName("can_show_attach_ewb")
    var canShowAttachEWayBill: Boolean = false

    @SerializedName("attach_ewb")
    var attachEWayBill: Boolean = false

    @SerializedName("attach_xml")
    var attachXml: Boolean = false
    @SerializedName("attach_pdf")
    var attach_pdf: Boolean = false

    @SerializedName("attach_einvoice_xml_document")
    var attachEInvoiceXmlDocument: Boolean = false

    @SerializedName(value = "contact_id", alternate = ["customer_id", "vendor_id"])
    var contact_id: String? = null

    @SerializedName("to_salesperson")
    var to_salesperson: ArrayList<SalesPerson>? = null

    @SerializedName("file_name_without_extension")
    var file_name_without_extension: String? = null

    @SerializedName("supported_edi_formats")
    var supportedEDIFormats: ArrayList<SupportedEDIFormat>? = null

    @SerializedName("edi_attachments")
    var ediAttachments: ArrayList<SupportedEDIFormat>? = null

    /**
     * Uses ediAttachments whenever it is non-null and falls back to supportedEDIFormats otherwise,
     * so if the response has both lists, only edi_attachments is used.
     */
    val ediFormats: ArrayList<SupportedEDIFormat>?
        get() = ediAttachments ?: supportedEDIFormats

    /**
     * This list has no serialized name, so the caller fills it; it feeds both the mail_documents
     * IDs and the docPath list below.
     */
    var emailDocumentsAvailable: ArrayList<AttachmentDetails>? = null

    var isCustomerStatementAttached = false

    var fromAddressId: String? = null
    var selectedCCMailIDs: ArrayList<String>? = null
    var selectedBCCMailIDs: ArrayList<String>? = null

    var isCustomerStatementDataRequired = false
    var isAttachPDFDataRequired = false

    var requiredEDIFormats: ArrayList<String>? = null

    /**
     * org.json's put with a null value removes the key, so a null fromAddressId, subject or body
     * is left out of the JSON rather than sent as null.
     */
    fun constructEmailJSON(): HashMap<String, Any?> {
        val jsonObject = JSONObject()
        jsonObject.put("from_address_id", fromAddressId)
        jsonObject.put("subject", subject)
        jsonObject.put("body", body)
        val toEmailsJSONArray = JSONArray()
        // Only contacts flagged isSelected are sent. A null to_contacts still produces an empty
        // "to_mail_ids" array, because the array is always put.
        to_contacts?.forEach { contact ->
            if (contact.isSelected) toEmailsJSONArray.put(contact.getEmail())
        }
        jsonObject.put("to_mail_ids", toEmailsJSONArray)

        val ccMailsJSONArray = JSONArray()
        selectedCCMailIDs?.forEach { if (StringUtils.isNotEmpty(it)) ccMailsJSONArray.put(it) }
        jsonObject.put("cc_mail_ids", ccMailsJSONArray)

        val bccMailsJSONArray = JSONArray()
        selectedBCCMailIDs?.forEach { if (StringUtils.isNotEmpty(it)) bccMailsJSONArray.put(it) }
        jsonObject.put("bcc_mail_ids", bccMailsJSONArray)
        // The mail_documents key appears only when the list is non-null, even if the list is
        // empty. A document without an ID is left out here, but it still reaches docPath if it has
        // a local path.
        emailDocumentsAvailable?.let {
            val mailDocumentsJSONArray = JSONArray()
            it.forEach { document ->
                if (StringUtils.isNotEmpty(document.getDocumentID())) mailDocumentsJSONArray.put(document.getDocumentID())
            }
            jsonObject.put("mail_documents", mailDocumentsJSONArray)
        }
        // A null or empty list adds no key. Otherwise the key is chosen by isEdiMigrated: for
        // example, ["X"] is sent as "edi_attachments": ["X"] when the response carried
        // edi_attachments, and as "required_edi_formats" when it did not.
        requiredEDIFormats?.apply {
            if (isNotEmpty()) {
                val requiredEDIFormatsJsonArray = JSONArray()
                forEach { requiredEDIFormatsJsonArray.put(it) }
                jsonObject.put(if (isEdiMigrated()) "edi_attachments" else "required_edi_formats", requiredEDIFormatsJsonArray)
            }
        }

        val map = HashMap<String, Any?>()
        map["json"] = jsonObject.toString()
        // Always an ArrayList, never null: it is empty when emailDocumentsAvailable is null, and
        // entries with an empty local path are filtered out.
        map["docPath"] = ArrayList<String>().also { docPathList ->
            emailDocumentsAvailable?.let {
                it.filter { !TextUtils.isEmpty(it.getFileLocalPath()) }.forEach {
                    docPathList.add(it.getFileLocalPath())
                }
            }
        }
        map["keyToUploadDocument"] = "attachments"
        return map
    }

    /**
     * Becomes true only when the parsed data gave edi_attachments a non-null value; it decides
     * both the source of ediFormats and the request key for the EDI formats.
     */
    public fun isEdiMigrated() = ediAttachments != null
}
