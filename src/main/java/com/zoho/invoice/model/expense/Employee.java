/*
 * Holds one employee as read by Gson: email, plain and formatted names, and an identifier that can
 * arrive under either of two JSON keys. Every field has a plain getter and setter, except
 * getEmployeeId, which merges the two identifier keys.
 */
package com.zoho.invoice.model.expense;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Serializable {

    @SerializedName("email")
    private String email;

    @SerializedName("employee_id")
    private String employee_id;

    @SerializedName("name_formatted")
    private String nameFormatted;

    /**
     * Same identifier as employee_id under a camel-case key; when both keys are set, getEmployeeId
     * picks this one.
     */
    @SerializedName("employeeId")
    private String employeeId;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Example: JSON with only employee_id "5" gives "5"; with both keys set, employeeId wins; with
     * neither, the result is null.
     */
    public String getEmployeeId() {
        return employeeId != null ? employeeId : employee_id;
    }

    /**
     * Writes only employeeId, so getEmployeeId returns the new value while getEmployee_id still
     * returns the old employee_id.
     */
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getNameFormatted() {
        return nameFormatted;
    }

    public void setNameFormatted(String nameFormatted) {
        this.nameFormatted = nameFormatted;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
