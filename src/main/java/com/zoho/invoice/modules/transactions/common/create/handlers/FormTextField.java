package com.zoho.invoice.modules.transactions.common.create.handlers;

import android.widget.ArrayAdapter;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.WarehouseLocation;

import java.util.ArrayList;

/**
 * The warehouse spinner's adapter: one row per location of the handler, shown by name, in the
 * handler's order (the spinner position indexes the handler's warehouseLocations).
 */
public final class FormTextField extends ArrayAdapter<String> {
    public final WarehouseLocationHandler handler;

    public FormTextField(WarehouseLocationHandler handler) {
        super(handler.activity, R.layout.zf_spinner_item, locationNames(handler.warehouseLocations));
        setDropDownViewResource(R.layout.zf_spinner_dropdown_item);
        this.handler = handler;
    }

    private static ArrayList<String> locationNames(ArrayList<WarehouseLocation> locations) {
        ArrayList<String> names = new ArrayList<>();
        for (WarehouseLocation location : locations) {
            String name = location.getLocationName();
            names.add(name != null ? name : "");
        }
        return names;
    }
}
