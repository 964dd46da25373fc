package com.zoho.invoice.model.items;

import com.zoho.invoice.model.items.dorveDex.BatchDetails;
import com.zoho.invoice.model.items.dorveDex.StorageDetails;

import java.util.ArrayList;

/**
 * Where an item's stock is kept: a location (when the organization uses locations) or a
 * warehouse. Holds the opening stock entered for the item there, with its batches, storages or
 * serial numbers.
 */
public interface WarehouseLocation {

    String getLocationId();

    void setLocationId(String locationId);

    String getLocationName();

    void setLocationName(String locationName);

    boolean isStorageLocationEnabled();

    void setStorageLocationEnabled(boolean storageLocationEnabled);

    boolean isUserDefaultLineItemLocation();

    String getLocationActualAvailableStockFormatted();

    /** The stock available for sale here (accounting stock). */
    String getLocationAvailableStock();

    /** The physical stock available here. */
    String getLocationActualAvailableStock();

    String getInitialStock();

    void setInitialStock(String initialStock);

    String getInitialStockRate();

    void setInitialStockRate(String initialStockRate);

    ArrayList<BatchDetails> getBatches();

    void setBatches(ArrayList<BatchDetails> batches);

    ArrayList<StorageDetails> getStorages();

    void setStorages(ArrayList<StorageDetails> storages);

    ArrayList<String> getSerialNumbers();

    void setSerialNumbers(ArrayList<String> serialNumbers);
}
