/*
 * Holds one contact as Gson reads it, exposed through getters, some setters and a few derived
 * readers. The tags and registrationDetails fields keep JSON as text; getTags and
 * getRegistrationDetails parse it anew on each call and return null for blank or malformed text.
 * getPrimaryDetails and getContactPersonName pick the same person from contact_persons: the first
 * one flagged primary, or else the first in the list. getFormW9JSONString turns taxDocuments into
 * a request body, and the canShow methods and shouldShowOtherDetails decide from the emptiness of
 * fields whether a row, banner or card appears.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import com.zoho.finance.model.AttachmentDetails;
import com.zoho.finance.model.comments.CommentDetails;
import com.zoho.invoice.model.settings.misc.Address;
import com.zoho.invoice.model.projects.Project;

public class ContactDetails implements Serializable {

    @SerializedName("default_templates")
    private com.zoho.invoice.model.transaction.DefaultTxnTemplates default_templates;

    /**
     * This list is separate from unbilled_projects and is read from its own key; either may be
     * null while the other is set.
     */
    @SerializedName("active_projects")
    private ArrayList<com.zoho.invoice.model.projects.Project> active_projects;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("status")
    private String status;

    @SerializedName("contact_type")
    private String contact_type;

    /** Whether this customer is linked with a vendor (or this vendor with a customer). */
    @SerializedName("is_linked_with_contact")
    private boolean isLinkedWithContact;

    /** The contact on the other side of the link; null when not linked. */
    @SerializedName("associated_contact_details")
    private AssociatedContactDetails associatedContactDetails;

    /** Saved cards of the customer, charged by auto-billing. */
    @SerializedName("cards")
    private ArrayList<com.zoho.invoice.clientapi.invoices.CreditCard> cards;

    /**
     * The field is a primitive boolean, so a response without "is_linked_with_contact" reads as
     * not linked.
     */
    public boolean isLinkedWithContact() {
        return isLinkedWithContact;
    }

    public AssociatedContactDetails getAssociatedContactDetails() {
        return associatedContactDetails;
    }

    /**
     * Returns the field's own list, not a copy, so edits through it change this contact; it is
     * null when the response has no cards.
     */
    public ArrayList<com.zoho.invoice.clientapi.invoices.CreditCard> getCards() {
        return cards;
    }

    /** The linked customer or vendor of a contact. */
    public static class AssociatedContactDetails implements Serializable {
        /**
         * Only this id is read from the linked contact. It has no setter, so Gson is its only
         * writer, and because the class is static nested, it needs no enclosing ContactDetails to
         * be created.
         */
        @SerializedName("contact_id")
        private String contactID;

        public String getContactID() {
            return contactID;
        }
    }

    @SerializedName("contact_name")
    private String contact_name;

    @SerializedName("contact_id")
    private String contact_id;

    /**
     * Billing and shipping addresses are separate objects from separate keys; either may be null,
     * and nothing here copies one into the other.
     */
    @SerializedName("billing_address")
    private Address billing_address;

    /**
     * This list is the source of the primary person for getPrimaryDetails and
     * getContactPersonName; entries may be null, and both methods skip null entries while
     * searching.
     */
    @SerializedName("contact_persons")
    private ArrayList<ContactPerson> contact_persons;

    @SerializedName("unbilled_projects")
    private ArrayList<Project> unbilled_projects;

    /**
     * tax_treatment, gst_treatment and vat_treatment are three separate keys with separate fields;
     * nothing here derives one from another.
     */
    @SerializedName("tax_treatment")
    private String tax_treatment;

    @SerializedName("tax_reg_no")
    private String tax_reg_no;

    @SerializedName("shipping_address")
    private Address shipping_address;

    @SerializedName("gst_treatment")
    private String gst_treatment;

    /**
     * Holds ids only, as strings; the expenses themselves are not part of this object.
     */
    @SerializedName("unbilled_expense_ids")
    private ArrayList<String> unbilled_expense_ids;

    @SerializedName("tax_treatment_formatted")
    private String tax_treatment_formatted;

    /**
     * Kept as JSON text rather than parsed objects; getTagsJson returns it as is and getTags
     * parses it on demand.
     */
    @SerializedName("tags")
    private String tags;

    /**
     * Integer rather than int, so a missing "price_precision" stays null instead of turning into 0
     * digits.
     */
    @SerializedName("price_precision")
    private Integer price_precision;

    /**
     * The numeric balance, next to its display text in outstanding_receivable_amount_formatted;
     * null when the key is absent.
     */
    @SerializedName("outstanding_receivable_amount")
    private Double outstanding_receivable_amount;

    @SerializedName("place_of_contact")
    private String place_of_contact;

    @SerializedName("notes")
    private String notes;

    /**
     * Primitive, so a missing "is_taxable" reads as not taxable.
     */
    @SerializedName("is_taxable")
    private boolean is_taxable;

    @SerializedName("gst_no")
    private String gst_no;

    @SerializedName("currency_symbol")
    private String currency_symbol;

    @SerializedName("company_name")
    private String company_name;

    @SerializedName("pan_no")
    private String pan_no;

    @SerializedName("vat_treatment")
    private String vat_treatment;

    @SerializedName("unused_customer_credits_formatted")
    private String unused_customer_credits_formatted;

    @SerializedName("unused_credits_receivable_amount_formatted")
    private String unused_credits_receivable_amount_formatted;

    /** The customer's store credits not yet applied (the sale's checkout can pay from them). */
    @SerializedName("unused_credits_receivable_amount")
    private Double unused_credits_receivable_amount;

    @SerializedName("tds_tax_id")
    private String tds_tax_id;

    @SerializedName("tax_regime")
    private String tax_regime;

    @SerializedName("tax_name")
    private String tax_name;

    @SerializedName("tax_id")
    private String tax_id;

    @SerializedName("tax_exemption_code")
    private String tax_exemption_code;

    @SerializedName("tax_authority_name")
    private String tax_authority_name;

    /**
     * The JSON key is "registration_details"; the value is kept as text and parsed only by
     * getRegistrationDetails.
     */
    @SerializedName("registration_details")
    private String registrationDetails;

    @SerializedName("primary_contact_id")
    private String primary_contact_id;

    @SerializedName("outstanding_receivable_amount_formatted")
    private String outstanding_receivable_amount_formatted;

    @SerializedName("outstanding_payable_amount_formatted")
    private String outstanding_payable_amount_formatted;

    /**
     * Primitive, so it is false both when the contact is not registered and when the key is
     * missing.
     */
    @SerializedName("is_tds_registered")
    private boolean isTdsRegistered;

    @SerializedName("bank_accounts")
    private ArrayList<com.zoho.invoice.model.common.BankAccount> bank_accounts;

    /**
     * Read by getFormW9JSONString, where each entry supplies an id, a name and a file type.
     */
    @SerializedName("tax_documents")
    private ArrayList<AttachmentDetails> taxDocuments;

    @SerializedName("owner_id")
    private String ownerID;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("tax_rule_id")
    private String tax_rule_id;

    @SerializedName("tax_rule_name")
    private String tax_rule_name;

    /**
     * The limit as a number, while creditLimitValue (key "credit_limit_formatted") holds its
     * display text; canShowCreditLimitValueInContactDetails needs both.
     */
    @SerializedName("credit_limit")
    private Double credit_limit;

    @SerializedName("credit_limit_formatted")
    private String creditLimitValue;

    @SerializedName("is_cis_registered")
    private boolean is_cis_registered;

    @SerializedName("gst_treatment_formatted")
    private String gst_treatment_formatted;

    /**
     * Read by canShowContactPortalBanner, where null and "disabled" in any letter case both count
     * as no portal access.
     */
    @SerializedName("portal_status")
    private String portalStatus;

    @SerializedName("email")
    private String email;

    @SerializedName("created_date_formatted")
    private String createdDateFormatted;

    @SerializedName("created_date")
    private String createdDate;

    @SerializedName("created_by_name")
    private String createdByName;

    @SerializedName("customer_balance_formatted")
    private String customer_balance_formatted;

    @SerializedName("currency_id")
    private String currency_id;

    @SerializedName("currency_code")
    private String currency_code;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("avatax_use_code")
    private String avatax_use_code;

    @SerializedName("avatax_exempt_no")
    private String avatax_exempt_no;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public Address getBilling_address() {
        return billing_address;
    }

    public void setBilling_address(Address billing_address) {
        this.billing_address = billing_address;
    }

    /**
     * A field of the primary contact person (the first person when none is marked primary), by
     * its key: "email", "phone_number"/"phone", "mobile_number"/"mobile", "designation",
     * "department", "is_added_in_portal" or "is_portal_invitation_accepted" (as "true"/"false").
     * Null without contact persons or for another key.
     */
    public String getPrimaryDetails(String key) {
        // The guard must come before get(0), which throws IndexOutOfBoundsException on an empty
        // list.
        if (contact_persons == null || contact_persons.isEmpty()) {
            return null;
        }
        // This is the fallback when no person is flagged primary, and this entry can itself be
        // null.
        ContactPerson primary = contact_persons.get(0);
        // Scans in list order and stops at the first flagged person, so with persons A, B and C
        // where B and C are both primary, B is used.
        for (ContactPerson person : contact_persons) {
            // Null entries are skipped here rather than dereferenced.
            if (person != null && person.is_primary_contact()) {
                primary = person;
                break;
            }
        }
        // primary is null only when the first entry is null and no person is flagged. key must be
        // checked too, because a switch on a null String throws NullPointerException.
        if (primary == null || key == null) {
            return null;
        }
        // String cases are matched with equals, so they are case-sensitive: "Email" or "phone "
        // falls to the default and returns null.
        switch (key) {
            case "email":
                return primary.getEmail();
            // Two spellings fall through to the same getter.
            case "phone":
            case "phone_number":
                return primary.getPhone();
            case "mobile":
            case "mobile_number":
                return primary.getMobile();
            case "designation":
                return primary.getDesignation();
            case "department":
                return primary.getDepartment();
            // The boolean is turned into text, so every case returns a String.
            case "is_added_in_portal":
                return String.valueOf(primary.is_added_in_portal());
            case "is_portal_invitation_accepted":
                return String.valueOf(primary.is_portal_invitation_accepted());
            default:
                return null;
        }
    }

    /**
     * Returns the list itself, so adding or removing persons through it changes what
     * getPrimaryDetails and getContactPersonName pick.
     */
    public ArrayList<ContactPerson> getContact_persons() {
        return contact_persons;
    }

    public void setContact_persons(ArrayList<ContactPerson> contact_persons) {
        this.contact_persons = contact_persons;
    }

    public ArrayList<Project> getUnbilled_projects() {
        return unbilled_projects;
    }

    public void setUnbilled_projects(ArrayList<Project> unbilled_projects) {
        this.unbilled_projects = unbilled_projects;
    }

    public String getTax_treatment() {
        return tax_treatment;
    }

    public void setTax_treatment(String tax_treatment) {
        this.tax_treatment = tax_treatment;
    }

    public String getTax_reg_no() {
        return tax_reg_no;
    }

    public void setTax_reg_no(String tax_reg_no) {
        this.tax_reg_no = tax_reg_no;
    }

    public Address getShipping_address() {
        return shipping_address;
    }

    public void setShipping_address(Address shipping_address) {
        this.shipping_address = shipping_address;
    }

    public String getGst_treatment() {
        return gst_treatment;
    }

    public void setGst_treatment(String gst_treatment) {
        this.gst_treatment = gst_treatment;
    }

    /**
     * Returns the stored list itself, which is null when the key was absent.
     */
    public ArrayList<String> getUnbilled_expense_ids() {
        return unbilled_expense_ids;
    }

    public void setUnbilled_expense_ids(ArrayList<String> unbilled_expense_ids) {
        this.unbilled_expense_ids = unbilled_expense_ids;
    }

    public String getTax_treatment_formatted() {
        return tax_treatment_formatted;
    }

    public void setTax_treatment_formatted(String tax_treatment_formatted) {
        this.tax_treatment_formatted = tax_treatment_formatted;
    }

    /** The contact's reporting tags as given (a JSON array of tag selections). */
    public String getTagsJson() {
        return tags;
    }

    /** The contact's reporting tags parsed from the JSON text; null when there are none. */
    public ArrayList<com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag> getTags() {
        // Null, empty or whitespace-only text returns null without parsing.
        if (tags == null || tags.trim().isEmpty()) {
            return null;
        }
        // A new Gson is built on each call and each call returns a fresh list, so changes to that
        // list are not written back into tags; call setTags with new JSON to change them.
        try {
            // The anonymous TypeToken subclass keeps the element type at run time, so Gson builds
            // SelectedReportingTag objects rather than generic maps.
            return new com.google.gson.Gson().fromJson(tags,
                    new com.google.gson.reflect.TypeToken<ArrayList<com.zoho.invoice.modules.telriFen.kotlin.data.network.model.SelectedReportingTag>>() {}.getType());
        } catch (com.google.gson.JsonSyntaxException e) {
            // Malformed JSON returns null, just like no tags, so callers cannot tell the two
            // apart, and the exception is not logged.
            return null;
        }
    }

    /**
     * Stores the text unchecked; invalid JSON is noticed only when getTags returns null.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    public Integer getPrice_precision() {
        return price_precision;
    }

    public void setPrice_precision(Integer price_precision) {
        this.price_precision = price_precision;
    }

    public Double getOutstanding_receivable_amount() {
        return outstanding_receivable_amount;
    }

    public void setOutstanding_receivable_amount(Double outstanding_receivable_amount) {
        this.outstanding_receivable_amount = outstanding_receivable_amount;
    }

    public String getPlace_of_contact() {
        return place_of_contact;
    }

    public void setPlace_of_contact(String place_of_contact) {
        this.place_of_contact = place_of_contact;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * The accessors are named is_taxable and set_taxable rather than getIs_taxable and
     * setIs_taxable, and callers must use these names.
     */
    public boolean is_taxable() {
        return is_taxable;
    }

    public void set_taxable(boolean is_taxable) {
        this.is_taxable = is_taxable;
    }

    public String getGst_no() {
        return gst_no;
    }

    public void setGst_no(String gst_no) {
        this.gst_no = gst_no;
    }

    /**
     * Declared among the methods; position in the class does not affect how Gson maps these keys.
     */
    @SerializedName("comments")
    private ArrayList<CommentDetails> comments;

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    public ArrayList<CommentDetails> getComments() {
        return comments;
    }

    public void setComments(ArrayList<CommentDetails> comments) {
        this.comments = comments;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getPan_no() {
        return pan_no;
    }

    public void setPan_no(String pan_no) {
        this.pan_no = pan_no;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getVat_treatment() {
        return vat_treatment;
    }

    public void setVat_treatment(String vat_treatment) {
        this.vat_treatment = vat_treatment;
    }

    public String getUnused_customer_credits_formatted() {
        return unused_customer_credits_formatted;
    }

    public void setUnused_customer_credits_formatted(String unused_customer_credits_formatted) {
        this.unused_customer_credits_formatted = unused_customer_credits_formatted;
    }

    /**
     * There is no setter, so only Gson writes the unused credits amount.
     */
    public Double getUnused_credits_receivable_amount() {
        return unused_credits_receivable_amount;
    }

    public String getUnused_credits_receivable_amount_formatted() {
        return unused_credits_receivable_amount_formatted;
    }

    public void setUnused_credits_receivable_amount_formatted(String unused_credits_receivable_amount_formatted) {
        this.unused_credits_receivable_amount_formatted = unused_credits_receivable_amount_formatted;
    }

    public String getTds_tax_id() {
        return tds_tax_id;
    }

    public void setTds_tax_id(String tds_tax_id) {
        this.tds_tax_id = tds_tax_id;
    }

    public String getTax_regime() {
        return tax_regime;
    }

    public void setTax_regime(String tax_regime) {
        this.tax_regime = tax_regime;
    }

    public String getTax_name() {
        return tax_name;
    }

    public void setTax_name(String tax_name) {
        this.tax_name = tax_name;
    }

    public String getTax_id() {
        return tax_id;
    }

    public void setTax_id(String tax_id) {
        this.tax_id = tax_id;
    }

    public String getTax_exemption_code() {
        return tax_exemption_code;
    }

    public void setTax_exemption_code(String tax_exemption_code) {
        this.tax_exemption_code = tax_exemption_code;
    }

    public String getTax_authority_name() {
        return tax_authority_name;
    }

    public void setTax_authority_name(String tax_authority_name) {
        this.tax_authority_name = tax_authority_name;
    }

    /** The contact's registration numbers as given (a JSON object of number by kind). */
    public String getRegistrationDetailsJson() {
        return registrationDetails;
    }

    /** The contact's registration numbers by kind (such as "indirect_tax_no"); null when none. */
    public java.util.HashMap<String, String> getRegistrationDetails() {
        // Same blank check as getTags: null or whitespace-only text returns null.
        if (registrationDetails == null || registrationDetails.trim().isEmpty()) {
            return null;
        }
        try {
            // Each call parses anew and returns a new map; for text like {"indirect_tax_no":"A1"}
            // the map has one entry under that key.
            return new com.google.gson.Gson().fromJson(registrationDetails,
                    new com.google.gson.reflect.TypeToken<java.util.HashMap<String, String>>() {}.getType());
        } catch (com.google.gson.JsonSyntaxException e) {
            // A parse failure returns null, the same as having no registration details.
            return null;
        }
    }

    /**
     * Takes the JSON text, not a map; getRegistrationDetails parses it again on each call.
     */
    public void setRegistrationDetails(String registrationDetails) {
        this.registrationDetails = registrationDetails;
    }

    public String getPrimary_contact_id() {
        return primary_contact_id;
    }

    public void setPrimary_contact_id(String primary_contact_id) {
        this.primary_contact_id = primary_contact_id;
    }

    public String getOutstanding_receivable_amount_formatted() {
        return outstanding_receivable_amount_formatted;
    }

    public void setOutstanding_receivable_amount_formatted(String outstanding_receivable_amount_formatted) {
        this.outstanding_receivable_amount_formatted = outstanding_receivable_amount_formatted;
    }

    /**
     * Read-only: the payable text has no setter, so only Gson writes it.
     */
    public String getOutstanding_payable_amount_formatted() {
        return outstanding_payable_amount_formatted;
    }

    public ArrayList<com.zoho.invoice.model.common.BankAccount> getBank_accounts() {
        return bank_accounts;
    }

    public void setBank_accounts(ArrayList<com.zoho.invoice.model.common.BankAccount> bank_accounts) {
        this.bank_accounts = bank_accounts;
    }

    /**
     * This is the same list getFormW9JSONString walks, so changes made through it show up in the
     * next body it builds.
     */
    public ArrayList<AttachmentDetails> getTaxDocuments() {
        return taxDocuments;
    }

    /**
     * Replacing the list here changes what getFormW9JSONString sends; a null list sends an empty
     * array.
     */
    public void setTaxDocuments(ArrayList<AttachmentDetails> taxDocuments) {
        this.taxDocuments = taxDocuments;
    }

    /**
     * The body sent with a form W-9 upload: the contact's tax documents, each by its id, name and
     * file type, under "tax_documents".
     */
    public String getFormW9JSONString() {
        // Built with org.json; the root holds only the "tax_documents" array.
        org.json.JSONObject json = new org.json.JSONObject();
        org.json.JSONArray documents = new org.json.JSONArray();
        try {
            // With no tax documents the loop is skipped and the body is {"tax_documents":[]}.
            if (taxDocuments != null) {
                for (AttachmentDetails document : taxDocuments) {
                    org.json.JSONObject item = new org.json.JSONObject();
                    // org.json's put drops the key when the value is null, so a document with no
                    // id, name or type yields an item without that key rather than a null value.
                    item.put("document_id", document.getDocumentID());
                    item.put("file_name", document.getDocumentName());
                    item.put("file_type", document.getFileType());
                    documents.put(item);
                }
            }
            json.put("tax_documents", documents);
        } catch (org.json.JSONException e) {
            // After a JSONException the stack trace is printed and the method still returns.
            // Because "tax_documents" is put only after the loop, a failure inside the loop leaves
            // the result as just {}.
            e.printStackTrace();
        }
        // toString gives compact JSON with no whitespace.
        return json.toString();
    }

    public String getOwnerID() {
        return ownerID;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getTax_rule_id() {
        return tax_rule_id;
    }

    public void setTax_rule_id(String tax_rule_id) {
        this.tax_rule_id = tax_rule_id;
    }

    public String getTax_rule_name() {
        return tax_rule_name;
    }

    public void setTax_rule_name(String tax_rule_name) {
        this.tax_rule_name = tax_rule_name;
    }

    /**
     * No setter exists for the numeric limit, so Gson is its only writer.
     */
    public Double getCredit_limit() {
        return credit_limit;
    }

    /**
     * Returns the "credit_limit_formatted" text, the same field getCreditLimitValueFormatted
     * returns.
     */
    public String getCreditLimitValue() {
        return creditLimitValue;
    }

    public boolean is_cis_registered() {
        return is_cis_registered;
    }

    public boolean isTdsRegistered() {
        return isTdsRegistered;
    }

    public void setTdsRegistered(boolean isTdsRegistered) {
        this.isTdsRegistered = isTdsRegistered;
    }

    public String getGst_treatment_formatted() {
        return gst_treatment_formatted;
    }

    public void setGst_treatment_formatted(String gst_treatment_formatted) {
        this.gst_treatment_formatted = gst_treatment_formatted;
    }

    public String getPortalStatus() {
        return portalStatus;
    }

    public void setPortalStatus(String portalStatus) {
        this.portalStatus = portalStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreatedDateFormatted() {
        return createdDateFormatted;
    }

    public void setCreatedDateFormatted(String createdDateFormatted) {
        this.createdDateFormatted = createdDateFormatted;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public String getCustomer_balance_formatted() {
        return customer_balance_formatted;
    }

    public void setCustomer_balance_formatted(String customer_balance_formatted) {
        this.customer_balance_formatted = customer_balance_formatted;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getAvatax_use_code() {
        return avatax_use_code;
    }

    public void setAvatax_use_code(String avatax_use_code) {
        this.avatax_use_code = avatax_use_code;
    }

    public String getAvatax_exempt_no() {
        return avatax_exempt_no;
    }

    public void setAvatax_exempt_no(String avatax_exempt_no) {
        this.avatax_exempt_no = avatax_exempt_no;
    }

    public String getContact_type() {
        return contact_type;
    }

    public void setContact_type(String contact_type) {
        this.contact_type = contact_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public ArrayList<com.zoho.invoice.model.projects.Project> getActive_projects() {
        return active_projects;
    }

    public void setActive_projects(ArrayList<com.zoho.invoice.model.projects.Project> active_projects) {
        this.active_projects = active_projects;
    }

    public com.zoho.invoice.model.transaction.DefaultTxnTemplates getDefault_templates() {
        return default_templates;
    }

    public void setDefault_templates(com.zoho.invoice.model.transaction.DefaultTxnTemplates default_templates) {
        this.default_templates = default_templates;
    }

    /**
     * No field from here down has a setter, so only Gson writes these values.
     */
    @SerializedName("website")
    private String website;

    @SerializedName("legal_name")
    private String legal_name;

    @SerializedName("vat_reg_no")
    private String vat_reg_no;

    @SerializedName("is_abn_quoted")
    private boolean isABNQuoted;

    @SerializedName("pricebook_name")
    private String pricebook_name;

    @SerializedName("payment_terms_label")
    private String payment_terms_label;

    /**
     * A string, so the percentage arrives as text and is not parsed here.
     */
    @SerializedName("tax_percentage")
    private String tax_percentage;

    @SerializedName("tax_regime_formatted")
    private String tax_regime_formatted;

    @SerializedName("contact_business_type_formatted")
    private String contact_business_type_formatted;

    @SerializedName("buyer_id_label")
    private String buyer_id_label;

    @SerializedName("buyer_id_value")
    private String buyer_id_value;

    @SerializedName("buyer_reference_number")
    private String buyerReferenceNumber;

    @SerializedName("company_id")
    private String companyID;

    /**
     * Has no plain getter; it is read through getCompanyIdLabel(Context), which falls back to a
     * string resource when the label is empty.
     */
    @SerializedName("company_id_label")
    private String companyIdLabel;

    @SerializedName("tax_reg_label")
    private String taxRegLabel;

    @SerializedName("country_code_formatted")
    private String countryCodeFormatted;

    /**
     * The field name differs from its "einvoice_eligibility_status_formatted" key; Gson maps by
     * the annotation, so renaming the field is harmless but changing the key is not.
     */
    @SerializedName("einvoice_eligibility_status_formatted")
    private String customerEInvoiceEligibilityStatusFormatted;

    @SerializedName("edi_attachment_preference_formatted")
    private String ediAttachmentPreferenceFormatted;

    /**
     * A nested object rather than text, so Gson parses it along with the contact; it is null when
     * the key is absent.
     */
    @SerializedName("einvoice_details")
    private com.zoho.invoice.model.transaction.EInvoiceDetails einvoice_details;

    public String getWebsite() {
        return website;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public String getVat_reg_no() {
        return vat_reg_no;
    }

    /**
     * Primitive, so a missing key reads as false rather than unknown.
     */
    public boolean isABNQuoted() {
        return isABNQuoted;
    }

    public String getPricebook_name() {
        return pricebook_name;
    }

    public String getPayment_terms_label() {
        return payment_terms_label;
    }

    public String getTax_percentage() {
        return tax_percentage;
    }

    public String getTax_regime_formatted() {
        return tax_regime_formatted;
    }

    public String getContact_business_type_formatted() {
        return contact_business_type_formatted;
    }

    public String getBuyer_id_label() {
        return buyer_id_label;
    }

    public String getBuyer_id_value() {
        return buyer_id_value;
    }

    public String getBuyerReferenceNumber() {
        return buyerReferenceNumber;
    }

    public String getCompanyID() {
        return companyID;
    }

    public String getTaxRegLabel() {
        return taxRegLabel;
    }

    public String getCountryCodeFormatted() {
        return countryCodeFormatted;
    }

    public String getCustomerEInvoiceEligibilityStatusFormatted() {
        return customerEInvoiceEligibilityStatusFormatted;
    }

    public String getEdiAttachmentPreferenceFormatted() {
        return ediAttachmentPreferenceFormatted;
    }

    public com.zoho.invoice.model.transaction.EInvoiceDetails getEinvoice_details() {
        return einvoice_details;
    }

    /** The label the organization gives the company id; "Company ID" when it names none. */
    public String getCompanyIdLabel(android.content.Context context) {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to the resource; a label
        // of only spaces is not empty and is returned as is.
        return android.text.TextUtils.isEmpty(companyIdLabel) ? context.getString(com.zoho.erp.retail.R.string.zb_company_id) : companyIdLabel;
    }

    /** The name of the primary contact person (first and last name), null without contact persons. */
    public String getContactPersonName() {
        // Uses the same guard and the same choice of person as getPrimaryDetails, so for an
        // unchanged list the name and the other primary details come from one person.
        if (contact_persons == null || contact_persons.isEmpty()) {
            return null;
        }
        ContactPerson primary = contact_persons.get(0);
        for (ContactPerson person : contact_persons) {
            if (person != null && person.is_primary_contact()) {
                primary = person;
                break;
            }
        }
        if (primary == null) {
            return null;
        }
        String first = primary.getFirst_name();
        String last = primary.getLast_name();
        // Missing parts become "" before joining with a space, and trim removes the extra space:
        // first name "X" with no last name gives "X", and no names at all give "" rather than
        // null.
        return ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
    }

    /** The credit limit as the organization formats it, null when none is set. */
    public String getCreditLimitValueFormatted() {
        // Returns the same field as getCreditLimitValue, so the two getters never differ.
        return creditLimitValue;
    }

    /** The customer owner row shows only when the contact has an owner. */
    public boolean canShowContactNumberDetails(android.content.Context context) {
        // Only ownerName decides; null or "" hides the row.
        return !android.text.TextUtils.isEmpty(ownerName);
    }

    /** The banner offering the customer portal shows while the contact has no portal access. */
    public boolean canShowContactPortalBanner() {
        // Returns true for null, "disabled" or "DISABLED", and false for any other status such as
        // "enabled".
        return portalStatus == null || "disabled".equalsIgnoreCase(portalStatus);
    }

    /** The credit limit shows for a contact with a limit set. */
    public boolean canShowCreditLimitValueInContactDetails(android.content.Context context) {
        // Both conditions must hold: a numeric limit and non-empty display text. A limit of 0.0
        // with formatted text still shows, while a limit without formatted text does not.
        return credit_limit != null && !android.text.TextUtils.isEmpty(creditLimitValue);
    }

    /** The PAN row shows when the contact has a PAN, or a PAN number is given for it. */
    public boolean canShowPanNumber(android.content.Context context, String panNumber) {
        // Either source is enough: the contact's own pan_no or the panNumber the caller passes;
        // both null or "" hides the row.
        return !android.text.TextUtils.isEmpty(pan_no) || !android.text.TextUtils.isEmpty(panNumber);
    }

    /** Whether the other-details card has anything to show. */
    public boolean shouldShowOtherDetails() {
        // Checks 13 display fields; legal_name, vat_reg_no, tax_percentage and the isABNQuoted
        // flag are not among them, so they alone never make the card show.
        String[] values = {website, payment_terms_label, creditLimitValue, pricebook_name, ownerName, buyer_id_label, buyer_id_value, companyID, pan_no, buyerReferenceNumber, tax_rule_name, customerEInvoiceEligibilityStatusFormatted, ediAttachmentPreferenceFormatted};
        // Stops at the first non-empty value; when every value is null or "", the loop ends and
        // the method returns false.
        for (String value : values) {
            if (!android.text.TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }
}
