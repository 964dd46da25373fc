/*
 * Serves both as the Gson model for a custom module in the JSON and as the Room row of its table.
 * Each field carries the same name in @SerializedName and @ColumnInfo, so a parsed object can be
 * stored as it is. Room reaches the private fields through the getters and setters, which it
 * matches by field name.
 */
package com.zoho.invoice.model.organization.metaparams;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A custom module of the organization, stored in the "custom_modules" table: its id, API name,
 * plural name, whether it is active and whether it is shown in the tab menu.
 */
@Entity(tableName = "custom_modules")
public class CustomModule implements Serializable {

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "module_id")
    @SerializedName("module_id")
    private String module_id = "";

    @ColumnInfo(name = "api_name")
    @SerializedName("api_name")
    private String api_name;

    @ColumnInfo(name = "plural_name")
    @SerializedName("plural_name")
    private String plural_name;

    /**
     * The field is named active while the column and key are is_active. Room pairs it with
     * isActive and setActive through the field name.
     */
    @ColumnInfo(name = "is_active")
    @SerializedName("is_active")
    private boolean active;

    @ColumnInfo(name = "can_show_in_tab_menu")
    @SerializedName("can_show_in_tab_menu")
    private boolean canShowInTabMenu;

    @NonNull
    public String getModule_id() {
        return module_id;
    }

    public void setModule_id(@NonNull String module_id) {
        this.module_id = module_id;
    }

    public String getApi_name() {
        return api_name;
    }

    public void setApi_name(String api_name) {
        this.api_name = api_name;
    }

    public String getPlural_name() {
        return plural_name;
    }

    public void setPlural_name(String plural_name) {
        this.plural_name = plural_name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * The getter uses the get prefix rather than is, which Room still matches to the
     * canShowInTabMenu field.
     */
    public boolean getCanShowInTabMenu() {
        return canShowInTabMenu;
    }

    public void setCanShowInTabMenu(boolean canShowInTabMenu) {
        this.canShowInTabMenu = canShowInTabMenu;
    }
}
