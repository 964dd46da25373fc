/*
 * A project task as Gson reads it from JSON and writes it back: id, name, description, rate,
 * budgeted hours and the billable flag. Each field is bound to its JSON key by @SerializedName, so
 * renaming a Java field leaves the wire format unchanged.
 */
package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectTask implements Serializable {

    @SerializedName("task_id")
    private String taskID;

    @SerializedName("task_name")
    private String taskName;

    @SerializedName("description")
    private String taskDescription;

    /**
     * Rate and budgeted hours are kept as the strings received and nothing here parses them, so a
     * caller needing numbers must convert them and handle blank or malformed text.
     */
    @SerializedName("rate")
    private String taskRate;

    @SerializedName("budget_hours")
    private String taskBudgetHours_value;

    /**
     * This field has no setter, so it comes only from JSON; being primitive, it reads false when
     * the key is absent.
     */
    @SerializedName("is_billable")
    private boolean is_billable;

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskID() {
        return taskID;
    }

    public void setTaskID(String taskID) {
        this.taskID = taskID;
    }

    public String getTaskDescription() {
        return taskDescription;
    }

    public void setTaskDescription(String taskDescription) {
        this.taskDescription = taskDescription;
    }

    public String getTaskRate() {
        return taskRate;
    }

    public void setTaskRate(String taskRate) {
        this.taskRate = taskRate;
    }

    public String getTaskBudgetHours_value() {
        return taskBudgetHours_value;
    }

    public void setTaskBudgetHours_value(String taskBudgetHours_value) {
        this.taskBudgetHours_value = taskBudgetHours_value;
    }

    /** Whether time logged on this task is billable by default. */
    public boolean Is_billable() {
        return is_billable;
    }
}
