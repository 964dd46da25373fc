package com.zoho.invoice.model.organization;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Filter implements Serializable {

    @SerializedName("_header_label")
    private String _header_label;

    @SerializedName("_favorite")
    private String _favorite;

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

    public String get_header_label() {
        return _header_label;
    }

    public void set_header_label(String _header_label) {
        this._header_label = _header_label;
    }

    public String get_favorite() {
        return _favorite;
    }

    public void set_favorite(String _favorite) {
        this._favorite = _favorite;
    }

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
}
