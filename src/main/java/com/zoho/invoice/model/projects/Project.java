/*
 * A plain Gson-mapped project reference with name, id and description, each read and written
 * through its own getter and setter with no checks, so any of them is null when the response lacks
 * its key.
 */
package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Project implements Serializable {

    @SerializedName("project_name")
    private String project_name;

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("description")
    private String description;

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
