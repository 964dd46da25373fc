package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectDetails implements Serializable {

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
}
