/*
 * Holds one organization, filled in one of two ways: Gson maps the organization JSON onto the
 * annotated fields, or the Cursor constructor rebuilds a shorter copy from a row of the local
 * organization table. The two paths fill different sets of fields. An instance built from a cursor
 * has no portal name, state, contact number, company name, address, push count, joined apps, scan
 * flag, client flag or source, so those stay null, zero or false. Getters and setters read and
 * write the fields directly, with no checks.
 */
package com.zoho.invoice.model.organization;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;
import com.zoho.invoice.model.settings.misc.Address;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgDetails implements Serializable {

    @SerializedName("is_org_being_viewed")
    private boolean isOrgBeingViewed;

    @SerializedName("company_id")
    private String companyID;

    /** The organisation's customer portal name; empty until the portal is set up. */
    @SerializedName("portal_name")
    private String portalName;

    public String getPortalName() {
        return portalName;
    }

    public void setPortalName(String portalName) {
        this.portalName = portalName;
    }

    @SerializedName("state")
    private String state;

    @SerializedName("organization_id")
    private String organizationID;

    @SerializedName("name")
    private String name;

    @SerializedName("is_default_org")
    private boolean isDefaultOrg;

    @SerializedName("org_action")
    private String orgAction;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("contact_number")
    private String contactNumber;

    @SerializedName("company_name")
    private String companyName;

    /**
     * role and the fields after it, up to version, have getters only. Gson sets them, and the
     * Cursor constructor also sets role and version.
     */
    @SerializedName("role")
    private String role;

    /**
     * A missing key leaves this primitive at 0, which cannot be told apart from a real count of
     * zero.
     */
    @SerializedName("push_notifications_count")
    private int pushNotificationsCount;

    /**
     * This list is null when the key is absent. The getter returns the list itself, so callers
     * that change it change this object.
     */
    @SerializedName("joined_apps_list")
    private ArrayList<String> orgJoinedAppsList;

    @SerializedName("is_scan_preference_enabled")
    private boolean isScanPreferenceEnabled;

    @SerializedName("is_zbclient")
    private boolean isZBClient;

    /**
     * The JSON key is source, while the field and its getter call it signupSource. A missing key
     * reads as 0.
     */
    @SerializedName("source")
    private int signupSource;

    @SerializedName("version")
    private String version;

    /**
     * Gson can build instances through this no-argument constructor. Declaring the Cursor
     * constructor removes Java's implicit one, so this one must stay.
     */
    public OrgDetails() {
    }

    public String getRole() {
        return role;
    }

    public int getPushNotificationsCount() {
        return pushNotificationsCount;
    }

    public ArrayList<String> getOrgJoinedAppsList() {
        return orgJoinedAppsList;
    }

    public boolean isScanPreferenceEnabled() {
        return isScanPreferenceEnabled;
    }

    public boolean isZBClient() {
        return isZBClient;
    }

    public int getSignupSource() {
        return signupSource;
    }

    public String getVersion() {
        return version;
    }

    /**
     * An organization as a row of the organization table (the cached org list). The table keeps
     * one id, so it is both the company and the organization id, and its default flag marks the
     * organization being viewed.
     */
    public OrgDetails(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, so the
        // cursor must carry all seven columns read here.
        companyID = cursor.getString(cursor.getColumnIndexOrThrow("companyID"));
        organizationID = companyID;
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        String isDefault = cursor.getString(cursor.getColumnIndexOrThrow("isDefault"));
        // The column may hold 1 or a boolean string. "1", "true" or "TRUE" give true, while "0",
        // "false" or null give false. Both comparisons are called on the literal, so a null value
        // does not throw.
        isDefaultOrg = "1".equals(isDefault) || "true".equalsIgnoreCase(isDefault);
        isOrgBeingViewed = isDefaultOrg;
        orgAction = cursor.getString(cursor.getColumnIndexOrThrow("org_action"));
        countryCode = cursor.getString(cursor.getColumnIndexOrThrow("country_code"));
        role = cursor.getString(cursor.getColumnIndexOrThrow("role"));
        version = cursor.getString(cursor.getColumnIndexOrThrow("version"));
    }

    public boolean isOrgBeingViewed() {
        return isOrgBeingViewed;
    }

    public void setOrgBeingViewed(boolean isOrgBeingViewed) {
        this.isOrgBeingViewed = isOrgBeingViewed;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDefaultOrg() {
        return isDefaultOrg;
    }

    public void setDefaultOrg(boolean isDefaultOrg) {
        this.isDefaultOrg = isDefaultOrg;
    }

    public String getOrgAction() {
        return orgAction;
    }

    public void setOrgAction(String orgAction) {
        this.orgAction = orgAction;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /** The organization's postal address, as the organization answer carries it under "address". */
    @SerializedName("address")
    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }
}
