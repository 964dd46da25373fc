/*
 * Gson fills each field of a project's detail response by its serialized key, and the accessors
 * only read or write the field. Fields without a setter, among them the customer, hours, rate,
 * budget and custom fields, are filled only by Gson, so a ProjectDetails built by hand leaves them
 * null. No serialVersionUID is declared, so changing the set of fields changes the derived one and
 * breaks reading older serialized copies.
 */
package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectDetails implements Serializable {

    @SerializedName("budget_type")
    private String budgetType;

    @SerializedName("billing_type_formatted")
    private String billingTypeFormatted;

    @SerializedName("status")
    private String status;

    @SerializedName("project_name")
    private String project_name;

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("users")
    private ArrayList<ProjectUser> users;

    @SerializedName("tasks")
    private ArrayList<ProjectTask> tasks;

    @SerializedName("description")
    private String description;

    @SerializedName("customer_id")
    private String customer_id;

    @SerializedName("customer_name")
    private String customer_name;

    /** The project's rate (fixed cost or hourly rate, by billing type), formatted. */
    @SerializedName("rate_formatted")
    private String rate;

    /**
     * Hour totals arrive as strings and are handed out unchanged; nothing here checks that the
     * total equals billed plus unbilled hours.
     */
    @SerializedName("total_hours")
    private String totalHours;

    @SerializedName("billed_hours")
    private String billedHours;

    @SerializedName("un_billed_hours")
    private String unBilledHours;

    /** The budget (amount or hours, by budget type), formatted. */
    @SerializedName("budget_formatted")
    private String budget;

    /**
     * This CustomField comes from the com.zoho.finance package, a different class from the one
     * CustomFieldEditpage imports.
     */
    @SerializedName("custom_fields")
    private ArrayList<CustomField> customFields;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * budget_type and budget_type_value are separate keys held in separate fields, budgetType and
     * budgetType_value; setting one does not touch the other.
     */
    @SerializedName("budget_type_value")
    private String budgetType_value;

    @SerializedName("budget_amount")
    private String budget_amount;

    @SerializedName("budget_hours")
    private String budget_hours;

    /**
     * billing_type is the raw key and billingTypeFormatted holds its display form; the two are set
     * independently.
     */
    @SerializedName("billing_type")
    private String billing_type;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * getUsers and getTasks return this very list, not a copy, so adding or removing through them
     * changes this object; both are null when the key is missing.
     */
    public ArrayList<ProjectUser> getUsers() {
        return users;
    }

    public void setUsers(ArrayList<ProjectUser> users) {
        this.users = users;
    }

    public ArrayList<ProjectTask> getTasks() {
        return tasks;
    }

    public void setTasks(ArrayList<ProjectTask> tasks) {
        this.tasks = tasks;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    /**
     * This returns the rate_formatted display text, not a bare number, though the field name does
     * not show that key.
     */
    public String getRate() {
        return rate;
    }

    public String getTotalHours() {
        return totalHours;
    }

    public String getBilledHours() {
        return billedHours;
    }

    public String getUnBilledHours() {
        return unBilledHours;
    }

    /**
     * This likewise returns budget_formatted; the unformatted budget is read through
     * getBudget_amount or getBudget_hours.
     */
    public String getBudget() {
        return budget;
    }

    public ArrayList<CustomField> getCustomFields() {
        return customFields;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBudgetType_value() {
        return budgetType_value;
    }

    public void setBudgetType_value(String budgetType_value) {
        this.budgetType_value = budgetType_value;
    }

    public String getBudget_amount() {
        return budget_amount;
    }

    public String getBudget_hours() {
        return budget_hours;
    }

    public String getBilling_type() {
        return billing_type;
    }

    public void setBilling_type(String billing_type) {
        this.billing_type = billing_type;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillingTypeFormatted() {
        return billingTypeFormatted;
    }

    public void setBillingTypeFormatted(String billingTypeFormatted) {
        this.billingTypeFormatted = billingTypeFormatted;
    }

    public String getBudgetType() {
        return budgetType;
    }

    public void setBudgetType(String budgetType) {
        this.budgetType = budgetType;
    }
}
