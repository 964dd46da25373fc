package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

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
    private String users;

    @SerializedName("tasks")
    private String tasks;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("budget_type_value")
    private String budgetType_value;

    @SerializedName("billing_type")
    private String billing_type;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getUsers() {
        return users;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public String getTasks() {
        return tasks;
    }

    public void setTasks(String tasks) {
        this.tasks = tasks;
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
