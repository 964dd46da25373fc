/*
 * Holds one user autocomplete entry: public id and text fields, private contact and identity
 * strings with getter and setter pairs, and a boolean enrolment flag. The eight-argument
 * constructor fills all of them at once.
 */
package com.zoho.finance.autocomplete.model;

import java.io.Serializable;

/**
 * A user offered by the user autocomplete: name (text), email, employee number and whether their Amex card enrolment is complete.
 * Stored in the `user_autocomplete_object` table of the autocomplete cache (see app.autocomplete.db).
 */
public class UserAutoCompleteObj implements Serializable {
    /**
     * Public with no accessors; callers set and read it directly.
     */
    public String id;

    public String text;

    private String email;
    private String employee_number;
    private String zuid;
    private String customer_id;
    private String photo_url;
    /**
     * A primitive, so it is false, never null, when not set.
     */
    private boolean amexIsEnrolled;

    /**
     * Leaves the strings null and amexIsEnrolled false.
     */
    public UserAutoCompleteObj() {
    }

    /**
     * The seven strings are taken by position and must follow the field order from id to
     * photo_url, with the flag last.
     */
    public UserAutoCompleteObj(String id, String text, String email, String employee_number, String zuid, String customer_id, String photo_url, boolean amexIsEnrolled) {
        this.id = id;
        this.text = text;
        this.email = email;
        this.employee_number = employee_number;
        this.zuid = zuid;
        this.customer_id = customer_id;
        this.photo_url = photo_url;
        this.amexIsEnrolled = amexIsEnrolled;
    }

    public String getText() {
        return text;
    }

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
