/*
 * A contact person of a contact, read from and written to the server's JSON. Gson fills the fields
 * from snake_case keys, the getters and setters expose them, and the copy constructor duplicates a
 * person field by field. Three builders work from this data: an org.json body for saving the
 * person under a contact ID, a portal-access body listing only the IDs of a given list of persons,
 * and a digits-only mobile number for WhatsApp.
 */
package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactPerson implements Serializable {

    /**
     * Gson builds instances through this no-argument constructor, so keys missing from the JSON
     * leave the strings and the preference null and the booleans false.
     */
    public ContactPerson() {
    }

    /** A copy of [other]: the same values, the communication preference shared until replaced. */
    public ContactPerson(ContactPerson other) {
        // Fields are copied one by one, so a field added to the class must be added here too, or
        // copies quietly keep its default value.
        this.isWhatsappEnabledForTransaction = other.isWhatsappEnabledForTransaction;
        this.is_added_in_portal = other.is_added_in_portal;
        this.isSelected = other.isSelected;
        this.is_sms_enabled_for_cp = other.is_sms_enabled_for_cp;
        this.is_primary_contact = other.is_primary_contact;
        this.mobile = other.mobile;
        this.contact_person_id = other.contact_person_id;
        this.communication_preference = other.communication_preference;
        this.phone = other.phone;
        this.last_name = other.last_name;
        this.email = other.email;
        this.first_name = other.first_name;
        this.designation = other.designation;
        this.department = other.department;
        this.is_portal_invitation_accepted = other.is_portal_invitation_accepted;
    }

    @SerializedName("is_whatsapp_enabled_for_transaction")
    private boolean isWhatsappEnabledForTransaction;

    @SerializedName("is_added_in_portal")
    private boolean is_added_in_portal;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("is_sms_enabled_for_cp")
    private boolean is_sms_enabled_for_cp;

    @SerializedName("is_primary_contact")
    private boolean is_primary_contact;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("contact_person_id")
    private String contact_person_id;

    /**
     * Nested object of per-channel opt-ins; null means no preference was sent, and
     * constructJSONString then leaves the whole block out.
     */
    @SerializedName("communication_preference")
    private CommunicationPreference communication_preference;

    @SerializedName("phone")
    private String phone;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String first_name;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("is_portal_invitation_accepted")
    private boolean is_portal_invitation_accepted;

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public boolean is_portal_invitation_accepted() {
        return is_portal_invitation_accepted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContact_person_id() {
        return contact_person_id;
    }

    public void setContact_person_id(String contact_person_id) {
        this.contact_person_id = contact_person_id;
    }

    public CommunicationPreference getCommunication_preference() {
        return communication_preference;
    }

    public void setCommunication_preference(CommunicationPreference communication_preference) {
        this.communication_preference = communication_preference;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public boolean is_primary_contact() {
        return is_primary_contact;
    }

    public void set_primary_contact(boolean is_primary_contact) {
        this.is_primary_contact = is_primary_contact;
    }

    public boolean is_sms_enabled_for_cp() {
        return is_sms_enabled_for_cp;
    }

    public void set_sms_enabled_for_cp(boolean is_sms_enabled_for_cp) {
        this.is_sms_enabled_for_cp = is_sms_enabled_for_cp;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean is_added_in_portal() {
        return is_added_in_portal;
    }

    public void set_added_in_portal(boolean is_added_in_portal) {
        this.is_added_in_portal = is_added_in_portal;
    }

    public boolean isWhatsappEnabledForTransaction() {
        return isWhatsappEnabledForTransaction;
    }

    public void setWhatsappEnabledForTransaction(boolean isWhatsappEnabledForTransaction) {
        this.isWhatsappEnabledForTransaction = isWhatsappEnabledForTransaction;
    }

    /**
     * The request body that gives portal access to the selected persons:
     * {"contact_persons": [{"contact_person_id": ...}, ...]}.
     */
    public JSONObject constructCustomerPortalContactJSON(ArrayList<ContactPerson> selectedContacts) throws JSONException {
        JSONArray persons = new JSONArray();
        // A null list is treated like an empty one, giving {"contact_persons": []}; only the
        // argument is read, never this person's own fields.
        if (selectedContacts != null) {
            for (ContactPerson person : selectedContacts) {
                // org.json drops keys whose value is null, so a person without an ID adds an empty
                // object {} to the array.
                persons.put(new JSONObject().put("contact_person_id", person.getContact_person_id()));
            }
        }
        return new JSONObject().put("contact_persons", persons);
    }

    /**
     * The request body for saving this person under the contact. Without country codes the mobile
     * is sent as entered. Null values are left out.
     */
    public JSONObject constructJSONString(String contactId, boolean isCountryCodeEnabled) throws JSONException {
        JSONObject json = new JSONObject();
        // contact_id ties the person to its parent contact; like the fields below, a null value is
        // simply absent from the body.
        json.put("contact_id", contactId);
        json.put("first_name", first_name);
        json.put("last_name", last_name);
        json.put("email", email);
        json.put("phone", phone);
        // With country codes enabled, or with no mobile, the value is sent untouched; otherwise
        // only its outer whitespace is trimmed, so " 98450 12345 " goes out as "98450 12345" with
        // the inner space kept.
        json.put("mobile", isCountryCodeEnabled || mobile == null ? mobile : mobile.trim());
        // Without a preference the key is left out rather than sent with three false flags.
        if (communication_preference != null) {
            JSONObject preference = new JSONObject();
            preference.put("is_email_enabled", communication_preference.isEmailEnabled());
            preference.put("is_sms_enabled", communication_preference.isSmsEnabled());
            preference.put("is_whatsapp_enabled", communication_preference.isWhatsappEnabled());
            json.put("communication_preference", preference);
        }
        return json;
    }

    /**
     * The mobile number as WhatsApp wants it after the dialing code: digits only, with a leading
     * dialing code (such as "+44") or trunk zero removed. Empty when there is no mobile.
     */
    public String getMobileNumberForWhatsapp(String dialingCode, String countryCode) {
        // No mobile gives an empty string, never null, so callers can concatenate the result
        // directly.
        if (mobile == null) {
            return "";
        }
        String number = mobile.trim();
        // The dialing code is cut only when the trimmed number starts with it exactly: with "44"
        // as the code, "+4420" keeps all its digits and ends up as "4420".
        if (dialingCode != null && !dialingCode.isEmpty() && number.startsWith(dialingCode)) {
            number = number.substring(dialingCode.length());
        }
        // Everything but ASCII digits is removed, including spaces, dashes, brackets and a plus
        // sign, so " +44 (0)20 7946 " with code "+44" is "0207946" at this point.
        number = number.replaceAll("[^0-9]", "");
        // All leading zeros are removed, not just one: "0207946" becomes "207946" and "0020"
        // becomes "20"; a number that is all zeros or has no digits ends up empty.
        while (number.startsWith("0")) {
            number = number.substring(1);
        }
        return number;
    }
}
