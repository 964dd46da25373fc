/*
 * A postal address filled either by Gson from JSON or from the current row of a local database
 * Cursor, then written back out as org.json strings for two kinds of request. The Cursor
 * constructor copies a fixed set of columns through the column helper, so a column the query lacks
 * is left null instead of throwing. constructAddressForValidationJson sends only the street lines,
 * city, state, zip and country. constructAddressJson adds attention, state code, fax and phone,
 * and adds the building number and district only when a SharedPreferences flag allows it. Trade
 * and legal names, tax fields, location fields and address1/address2 go into neither JSON string.
 */
package com.zoho.invoice.model.settings.misc;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class Address implements Serializable {

    /**
     * Gson can create instances through this no-arg constructor; every field then starts as null
     * or false until JSON or setters fill it.
     */
    public Address() {
    }

    /**
     * An address row of the contact, delivery or dispatcher address lists ([entity] names the
     * list); columns the row lacks stay null.
     */
    public Address(Cursor cursor, String entity) {
        // The cursor must already sit on the wanted row, because each read below takes its value
        // from the current position.
        address_id = column(cursor, "address_id");
        attention = column(cursor, "attention");
        // The local column "address" fills streetOne and "street2" fills streetTwo, matching the
        // keys both JSON builders write, while Gson binds these same fields to "street_one" and
        // "street_two"; keep all three mappings in mind when renaming a column.
        streetOne = column(cursor, "address");
        streetTwo = column(cursor, "street2");
        city = column(cursor, "city");
        state = column(cursor, "state");
        stateCode = column(cursor, "state_code");
        country = column(cursor, "country");
        country_code = column(cursor, "country_code");
        zip = column(cursor, "zip");
        fax = column(cursor, "fax");
        phone = column(cursor, "phone");
    }

    /**
     * getColumnIndex returns -1 for a column the cursor does not have, and the index >= 0 test
     * turns that into null instead of passing -1 to getString.
     */
    private static String column(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        return index >= 0 ? cursor.getString(index) : null;
    }

    @SerializedName("trader_name")
    private String traderName;

    @SerializedName("legal_name")
    private String legalName;

    @SerializedName("tax_registration_no")
    private String taxRegistrationNo;

    @SerializedName("country_id")
    private String countryId;

    @SerializedName("district")
    private String district;

    @SerializedName("additional_number")
    private String additionalNumber;

    @SerializedName("company_name")
    private String companyName;

    @SerializedName("fax")
    private String fax;

    @SerializedName("phone")
    private String phone;

    @SerializedName("attention")
    private String attention;

    @SerializedName("address_id")
    private String address_id;

    @SerializedName("zip")
    private String zip;

    @SerializedName("street_one")
    private String streetOne;

    @SerializedName("city")
    private String city;

    @SerializedName("street_two")
    private String streetTwo;

    @SerializedName("tax_info_id")
    private String taxInfoId;

    @SerializedName("state")
    private String state;

    @SerializedName("state_code")
    private String stateCode;

    @SerializedName("country")
    private String country;

    @SerializedName("review")
    private String review;

    /**
     * Primitive, so it reads false when the key is missing from the JSON.
     */
    @SerializedName("is_doing_business_in_uae")
    private boolean is_doing_business_in_uae;

    @SerializedName("exemption_certificate_number")
    private String exemption_certificate_number;

    @SerializedName("entity_type")
    private String entity_type;

    @SerializedName("country_code")
    private String country_code;

    @SerializedName("address_verification_status")
    private String addressVerificationStatus;

    @SerializedName("user_category")
    private String userCategory;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getStreetOne() {
        return streetOne;
    }

    public void setStreetOne(String streetOne) {
        this.streetOne = streetOne;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreetTwo() {
        return streetTwo;
    }

    public void setStreetTwo(String streetTwo) {
        this.streetTwo = streetTwo;
    }

    public String getTaxInfoId() {
        return taxInfoId;
    }

    public void setTaxInfoId(String taxInfoId) {
        this.taxInfoId = taxInfoId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public boolean is_doing_business_in_uae() {
        return is_doing_business_in_uae;
    }

    public void set_doing_business_in_uae(boolean is_doing_business_in_uae) {
        this.is_doing_business_in_uae = is_doing_business_in_uae;
    }

    public String getExemption_certificate_number() {
        return exemption_certificate_number;
    }

    public void setExemption_certificate_number(String exemption_certificate_number) {
        this.exemption_certificate_number = exemption_certificate_number;
    }

    public String getEntity_type() {
        return entity_type;
    }

    public void setEntity_type(String entity_type) {
        this.entity_type = entity_type;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    /**
     * userCategory has only this getter, so its value can come only from JSON.
     */
    public String getUserCategory() {
        return userCategory;
    }

    public String getAddressVerificationStatus() {
        return addressVerificationStatus;
    }

    public void setAddressVerificationStatus(String addressVerificationStatus) {
        this.addressVerificationStatus = addressVerificationStatus;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAdditionalNumber() {
        return additionalNumber;
    }

    public void setAdditionalNumber(String additionalNumber) {
        this.additionalNumber = additionalNumber;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getTaxRegistrationNo() {
        return taxRegistrationNo;
    }

    public void setTaxRegistrationNo(String taxRegistrationNo) {
        this.taxRegistrationNo = taxRegistrationNo;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getTraderName() {
        return traderName;
    }

    public void setTraderName(String traderName) {
        this.traderName = traderName;
    }

    /**
     * address1 and address2 are separate from streetOne and streetTwo; they have getters only and
     * neither JSON builder reads them.
     */
    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    /**
     * Primitive, so an address without this key reads as not primary.
     */
    @SerializedName("is_primary")
    private boolean is_primary;

    @SerializedName("location_id")
    private String location_id;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public boolean getIs_primary() {
        return is_primary;
    }

    public String getLocation_id() {
        return location_id;
    }

    /** The address lines sent to the service's address validation. */
    public String constructAddressForValidationJson() {
        // org.json's put removes the key when the value is null rather than storing JSON null, so
        // any unset line is simply absent from the output.
        JSONObject json = new JSONObject();
        try {
            json.put("address", streetOne);
            json.put("street2", streetTwo);
            json.put("city", city);
            json.put("state", state);
            json.put("zip", zip);
            json.put("country", country);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Example: streetOne "12 Main St", city "Pune" and every other field null give an object
        // with only the "address" and "city" keys.
        return json.toString();
    }

    /**
     * The address as saved on a contact (the request itself says whether it is the dispatcher
     * address). The building number (additional_number) and district are sent only where the
     * organisation supports them.
     */
    public String constructAddressJson(boolean isDispatcherAddress, Context context, SharedPreferences preferences) {
        // The same null-dropping rule applies here, so an address with only attention and phone
        // set produces just those two keys.
        JSONObject address = new JSONObject();
        try {
            address.put("attention", attention);
            address.put("address", streetOne);
            address.put("street2", streetTwo);
            address.put("city", city);
            address.put("state", state);
            address.put("state_code", stateCode);
            address.put("zip", zip);
            address.put("country", country);
            address.put("fax", fax);
            address.put("phone", phone);
            // A null preferences object and a missing flag (read as false) both leave
            // additional_number and district out. When the flag is true, a null building number or
            // district is still dropped by put, so district "Olaya" with a null additionalNumber
            // adds only "district".
            if (preferences != null && preferences.getBoolean("is_building_number_field_supported", false)) {
                address.put("additional_number", additionalNumber);
                address.put("district", district);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return address.toString();
    }
}
