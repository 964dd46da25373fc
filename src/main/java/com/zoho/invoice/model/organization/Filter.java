/*
 * One entry of a module's filter list, filled by Gson from JSON through the keys in the
 * annotations: flags for the group it belongs to, its ids and keys, the text shown for it, the
 * user's current selection and, further down, a status and the header and sort columns. Gson
 * writes the private fields directly, so the getters and setters serve only the app's own code and
 * their names don't affect parsing. Booleans missing from the response stay false; the strings and
 * the column list stay null.
 */
package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * ArrayList serializes each element, so Java serialization of a filter whose column list has
 * entries requires SortDetails to be Serializable too.
 */
public class Filter implements Serializable {

    /**
     * The group flags are independent fields; nothing here keeps them exclusive, so one filter can
     * be a favourite and a default at the same time.
     */
    @SerializedName("is_sharedwith_me")
    private boolean is_sharedwith_me;

    @SerializedName("is_favorite")
    private boolean is_favorite;

    @SerializedName("is_default")
    private boolean is_default;

    @SerializedName("filter_type")
    private String filter_type;

    @SerializedName("filter_key")
    private String filter_key;

    @SerializedName("is_createby_me")
    private boolean is_createby_me;

    @SerializedName("id")
    private String id;

    @SerializedName("is_header_label")
    private boolean is_header_label;

    /**
     * Selection state is spread over three separate fields; setSelected changes only the flag, so
     * the selected id and value keep whatever was set before.
     */
    @SerializedName("selected_id")
    private String selectedID;

    @SerializedName("selected_value")
    private String selectedValue;

    @SerializedName("is_selected")
    private boolean isSelected;

    @SerializedName("value")
    private String value;

    @SerializedName("title")
    private String title;

    @SerializedName("key")
    private String key;

    @SerializedName("empty_msg")
    private String empty_msg;

    @SerializedName("customview_id")
    private String customview_id;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getEmpty_msg() {
        return empty_msg;
    }

    public void setEmpty_msg(String empty_msg) {
        this.empty_msg = empty_msg;
    }

    public String getCustomview_id() {
        return customview_id;
    }

    public void setCustomview_id(String customview_id) {
        this.customview_id = customview_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public String getSelectedID() {
        return selectedID;
    }

    public void setSelectedID(String selectedID) {
        this.selectedID = selectedID;
    }

    /**
     * The boolean fields' accessors take the field's own name instead of a get prefix; since Gson
     * reads the fields directly, renaming these methods doesn't change parsing.
     */
    public boolean is_header_label() {
        return is_header_label;
    }

    public void set_header_label(boolean is_header_label) {
        this.is_header_label = is_header_label;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean is_createby_me() {
        return is_createby_me;
    }

    public void set_createby_me(boolean is_createby_me) {
        this.is_createby_me = is_createby_me;
    }

    public String getFilter_key() {
        return filter_key;
    }

    public void setFilter_key(String filter_key) {
        this.filter_key = filter_key;
    }

    public String getFilter_type() {
        return filter_type;
    }

    public void setFilter_type(String filter_type) {
        this.filter_type = filter_type;
    }

    public boolean is_default() {
        return is_default;
    }

    public void set_default(boolean is_default) {
        this.is_default = is_default;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void set_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public boolean is_sharedwith_me() {
        return is_sharedwith_me;
    }

    public void set_sharedwith_me(boolean is_sharedwith_me) {
        this.is_sharedwith_me = is_sharedwith_me;
    }

    /**
     * The class offers no setter for status, so its value comes only from the parsed data.
     */
    @SerializedName("status")
    private String status;

    @SerializedName("header_and_sort_columns")
    private java.util.ArrayList<com.zoho.invoice.model.list.SortDetails> header_and_sort_columns;

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this filter; it is
     * null when the response had no columns.
     */
    public java.util.ArrayList<com.zoho.invoice.model.list.SortDetails> getHeader_and_sort_columns() {
        return header_and_sort_columns;
    }

    /**
     * Stores the given list without copying, so the caller and the filter share one list
     * afterwards.
     */
    public void setHeader_and_sort_columns(java.util.ArrayList<com.zoho.invoice.model.list.SortDetails> header_and_sort_columns) {
        this.header_and_sort_columns = header_and_sort_columns;
    }
}
