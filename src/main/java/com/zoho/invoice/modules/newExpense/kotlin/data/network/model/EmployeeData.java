/*
 * Gson-mapped, serializable employee record holding the id from "employee_id" and the display name
 * from "name_formatted". Both are plain mutable strings, null when the JSON lacks the key.
 */
package com.zoho.invoice.modules.newExpense.kotlin.data.network.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An employee an expense can be recorded for, as the API lists them. */
public class EmployeeData implements Serializable {

    /**
     * Gson matches these keys rather than the field names, so a field can be renamed without
     * changing parsing.
     */
    @SerializedName("employee_id")
    private String employeeId;
    @SerializedName("name_formatted")
    private String nameFormatted;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getNameFormatted() {
        return nameFormatted;
    }

    public void setNameFormatted(String nameFormatted) {
        this.nameFormatted = nameFormatted;
    }
}
