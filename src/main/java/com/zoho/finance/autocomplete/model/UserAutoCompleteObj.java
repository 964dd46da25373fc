package com.zoho.finance.autocomplete.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A cached user suggestion: the user's name (text), email, employee number, account ids and photo.
 */
@Entity(tableName = "user_autocomplete_object", primaryKeys = {"id"})
public class UserAutoCompleteObj implements Serializable {

    @SerializedName("id")
    @ColumnInfo(name = "id")
    public String id;

    @SerializedName("text")
    @ColumnInfo(name = "text")
    public String text;

    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @SerializedName("employee_number")
    @ColumnInfo(name = "employee_number")
    private String employee_number;

    @SerializedName("zuid")
    @ColumnInfo(name = "zuid")
    private String zuid;

    @SerializedName("customer_id")
    @ColumnInfo(name = "customer_id")
    private String customer_id;

    @SerializedName("photo_url")
    @ColumnInfo(name = "photo_url")
    private String photo_url;

    @SerializedName("amexIsEnrolled")
    @ColumnInfo(name = "amexIsEnrolled")
    private boolean amexIsEnrolled;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmployee_number() {
        return employee_number;
    }

    public void setEmployee_number(String employee_number) {
        this.employee_number = employee_number;
    }

    public String getZuid() {
        return zuid;
    }

    public void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public boolean getAmexIsEnrolled() {
        return amexIsEnrolled;
    }

    public void setAmexIsEnrolled(boolean amexIsEnrolled) {
        this.amexIsEnrolled = amexIsEnrolled;
    }

}
