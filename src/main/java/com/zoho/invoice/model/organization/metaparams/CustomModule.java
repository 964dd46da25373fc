package com.zoho.invoice.model.organization.metaparams;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomModule implements Serializable {

    @SerializedName("text")
    private String text;

    @SerializedName("zuid")
    private String zuid;

    @SerializedName("plural_name")
    private String plural_name;

    @SerializedName("photo_url")
    private String photo_url;

    @SerializedName("module_id")
    private String module_id;

    @SerializedName("employee_number")
    private String employee_number;

    @SerializedName("email")
    private String email;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("can_show_in_tab_menu")
    private boolean canShowInTabMenu;

    @SerializedName("api_name")
    private String api_name;

    @SerializedName("amex_is_enrolled")
    private String amexIsEnrolled;

    @SerializedName("active")
    private String active;

    @SerializedName("id")
    private String id;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getPlural_name() {
        return plural_name;
    }

    public void setPlural_name(String plural_name) {
        this.plural_name = plural_name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(String module_id) {
        this.module_id = module_id;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public boolean isCanShowInTabMenu() {
        return canShowInTabMenu;
    }

    public void setCanShowInTabMenu(boolean canShowInTabMenu) {
        this.canShowInTabMenu = canShowInTabMenu;
    }

    public String getApi_name() {
        return api_name;
    }

    public void setApi_name(String api_name) {
        this.api_name = api_name;
    }

    public String getAmexIsEnrolled() {
        return amexIsEnrolled;
    }

    public void setAmexIsEnrolled(String amexIsEnrolled) {
        this.amexIsEnrolled = amexIsEnrolled;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
