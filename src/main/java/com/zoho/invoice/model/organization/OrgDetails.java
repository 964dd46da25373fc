package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrgDetails implements Serializable {

    @SerializedName("is_org_being_viewed")
    private boolean isOrgBeingViewed;

    @SerializedName("company_id")
    private String companyID;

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
}
