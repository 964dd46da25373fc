package com.zoho.invoice.model.items.dorveDex;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StorageDetails implements Serializable {

    @SerializedName("storage_name")
    private String storage_name;

    @SerializedName("out_quantity")
    private String out_quantity;

    @SerializedName("in_quantity")
    private String in_quantity;

    public String getStorage_name() {
        return storage_name;
    }

    public void setStorage_name(String storage_name) {
        this.storage_name = storage_name;
    }

    public String getOut_quantity() {
        return out_quantity;
    }

    public void setOut_quantity(String out_quantity) {
        this.out_quantity = out_quantity;
    }

    public String getIn_quantity() {
        return in_quantity;
    }

    public void setIn_quantity(String in_quantity) {
        this.in_quantity = in_quantity;
    }
}
