package com.zoho.invoice.model.contact;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContactPerson implements Serializable {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("contact_person_id")
    private String contact_person_id;

    @SerializedName("communication_preference")
    private String communication_preference;

    @SerializedName("phone")
    private String phone;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("email")
    private String email;

    @SerializedName("first_name")
    private String first_name;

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

    public String getCommunication_preference() {
        return communication_preference;
    }

    public void setCommunication_preference(String communication_preference) {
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
}
