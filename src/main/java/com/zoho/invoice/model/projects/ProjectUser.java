package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectUser implements Serializable {

    @SerializedName("is_current_user")
    private boolean is_current_user;

    @SerializedName("name")
    private String name;

    public boolean is_current_user() {
        return is_current_user;
    }

    public void set_current_user(boolean is_current_user) {
        this.is_current_user = is_current_user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
