/*
 * A project member as Gson maps it from JSON: user ids, name, email, role and rate with their
 * formatted display strings, budget hours, and whether the member is the signed-in user. Every
 * field except is_associated_user carries a @SerializedName key, and Gson's default naming uses
 * the field name itself for that one. Serializable permits Java serialization, so each field type
 * must stay serializable.
 */
package com.zoho.invoice.model.projects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectUser implements Serializable {

    @SerializedName("zu_id")
    private String zuID;

    @SerializedName("user_budget_hours")
    private String userBudgetHours;

    @SerializedName("user_rate")
    private String userRate;

    @SerializedName("user_rate_formatted")
    private String userRateFormatted;

    /** Set (false) on a member added while the project is being created, before it is saved. */
    private Boolean is_associated_user;

    @SerializedName("user_role")
    private String userRole;

    @SerializedName("user_role_formatted")
    private String userRoleFormatted;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("email")
    private String email;

    /**
     * Primitive, so a response without this key gives false rather than null.
     */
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUserRoleFormatted() {
        return userRoleFormatted;
    }

    public void setUserRoleFormatted(String userRoleFormatted) {
        this.userRoleFormatted = userRoleFormatted;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserRate() {
        return userRate;
    }

    public void setUserRate(String userRate) {
        this.userRate = userRate;
    }

    public String getUserBudgetHours() {
        return userBudgetHours;
    }

    public void setUserBudgetHours(String userBudgetHours) {
        this.userBudgetHours = userBudgetHours;
    }

    public String getZuID() {
        return zuID;
    }

    public void setZuID(String zuID) {
        this.zuID = zuID;
    }

    /**
     * userRateFormatted has no setter, so it comes only from the "user_rate_formatted" key; it is
     * the display form kept beside the raw userRate string.
     */
    public String getUserRateFormatted() {
        return userRateFormatted;
    }

    /**
     * The result is a boxed Boolean that stays null until JSON or set_associated_user gives it a
     * value, so callers must check for null before unboxing it to a primitive.
     */
    public Boolean getIs_associated_user() {
        return is_associated_user;
    }

    public void set_associated_user(boolean is_associated_user) {
        this.is_associated_user = is_associated_user;
    }
}
