/*
 * Holds one storage's share of a stock movement: its ids, name, serial numbers and separate
 * incoming and outgoing quantities. getQuantity picks one of the two quantities by direction. Both
 * quantities are boxed Doubles that stay null when absent, and the other fields are text or a list
 * returned as stored.
 */
package com.zoho.invoice.model.items.dorveDex;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StorageDetails implements Serializable {

    @SerializedName("storage_id")
    private String storage_id;

    /**
     * Serial numbers for this storage. The getter returns this list itself, so changes made
     * through it show up here.
     */
    @SerializedName("serial_numbers")
    private ArrayList<String> serial_numbers;

    @SerializedName("storage_name")
    private String storage_name;

    /**
     * Boxed, so a missing out_quantity stays null rather than 0.0; the same holds for in_quantity.
     */
    @SerializedName("out_quantity")
    private Double out_quantity;

    @SerializedName("in_quantity")
    private Double in_quantity;

    /** The storage a quantity moves out of (move orders). */
    @SerializedName("storage_out_id")
    private String storage_out_id;

    /** The storage a quantity moves into (putaways, move orders). */
    @SerializedName("storage_in_id")
    private String storage_in_id;

    /**
     * storage_out_id and storage_in_id have no setters, so they come only from the response.
     */
    public String getStorage_out_id() {
        return storage_out_id;
    }

    public String getStorage_in_id() {
        return storage_in_id;
    }

    /** The outgoing quantity for a storage that stock leaves, else the incoming one. */
    @Nullable
    public Double getQuantity(boolean isOutgoing) {
        // Example: with out_quantity 3.0 and in_quantity absent, getQuantity(true) gives 3.0 and
        // getQuantity(false) gives null. Either result can be null, so unboxing it needs a check.
        return isOutgoing ? out_quantity : in_quantity;
    }

    public String getStorage_name() {
        return storage_name;
    }

    public void setStorage_name(String storage_name) {
        this.storage_name = storage_name;
    }

    @Nullable
    public Double getOut_quantity() {
        return out_quantity;
    }

    public void setOut_quantity(Double out_quantity) {
        this.out_quantity = out_quantity;
    }

    @Nullable
    public Double getIn_quantity() {
        return in_quantity;
    }

    public void setIn_quantity(Double in_quantity) {
        this.in_quantity = in_quantity;
    }

    public ArrayList<String> getSerial_numbers() {
        return serial_numbers;
    }

    public void setSerial_numbers(ArrayList<String> serial_numbers) {
        this.serial_numbers = serial_numbers;
    }

    public String getStorage_id() {
        return storage_id;
    }

    public void setStorage_id(String storage_id) {
        this.storage_id = storage_id;
    }
}
