// Stand-in for the business API server's reading of the item form's item type: an organization whose items carry no
// separate sales, purchase and inventory flags sends one item_type ("sales", "purchases", "sales_and_purchases",
// "inventory"), which the server keeps as the item's can_be_sold, can_be_purchased and track_inventory, the flags the
// item form and the sale read back.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonObject;

import static com.zoho.erp.retail.stubserver.Store.str;

final class ItemsApi {
    private ItemsApi() {
    }

    /** Sets the item's flags from the item_type it was sent with (an item sent without one keeps its flags). */
    static void itemTypeFlags(JsonObject in) {
        String type = str(in, "item_type");
        if (type == null || type.isEmpty()) return;
        boolean inventory = type.equals("inventory");
        in.addProperty("can_be_sold", inventory || type.startsWith("sales"));
        in.addProperty("can_be_purchased", inventory || type.equals("purchases") || type.equals("sales_and_purchases"));
        in.addProperty("track_inventory", inventory);
    }
}
