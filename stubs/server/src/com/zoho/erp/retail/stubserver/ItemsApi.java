// Stand-in for the business API server's reading of the item form's item type: an organization whose items carry no
// separate sales, purchase and inventory flags sends one item_type ("sales", "purchases", "sales_and_purchases",
// "inventory"), which the server keeps as the item's can_be_sold, can_be_purchased and track_inventory, the flags the
// item form and the sale read back; the item screens' image upload (request 489), kept on the item as a document; and
// the item code values (request 695), from the organization's settings.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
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

    /**
     * items/{id}/image(s): the uploaded file (the multipart part "image") becomes one of the item's documents, and the
     * item's image when it has none. Answers the item's documents.
     */
    static JsonObject uploadImage(JsonObject item, Http r, String documentId) {
        String content = r.parts.get("image");
        if (content == null) throw new Http.ApiException(400, 4, "Choose an image to upload.");
        String name = r.parts.getOrDefault("image_file_name", "image");
        JsonObject doc = new JsonObject();
        doc.addProperty("document_id", documentId);
        doc.addProperty("file_name", name);
        doc.addProperty("file_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT) : "");
        doc.addProperty("file_size", content.length());
        if (!item.has("documents") || !item.get("documents").isJsonArray()) item.add("documents", new JsonArray());
        item.getAsJsonArray("documents").add(doc);
        if (str(item, "image_document_id") == null || str(item, "image_document_id").isEmpty()) {
            item.addProperty("image_document_id", documentId);
            item.addProperty("image_name", name);
        }
        item.addProperty("last_modified_time", Store.now());
        JsonObject ans = Http.ok("The image has been uploaded.");
        ans.add("documents", item.getAsJsonArray("documents").deepCopy());
        return ans;
    }

    /**
     * items/itemcodevalues[/{value}]: the organization's item code values (settings "item_code_values", each a
     * classification_code and its description); one value as "item_code", labelled with the item code field the
     * organization's items meta names.
     */
    static JsonObject itemCodeValues(JsonObject settings, String value) {
        JsonArray values = settings.has("item_code_values") ? settings.getAsJsonArray("item_code_values") : new JsonArray();
        if (value == null) {
            JsonObject ans = Http.ok("success");
            ans.add("item_code_values", values.deepCopy());
            return ans;
        }
        for (com.google.gson.JsonElement e : values) {
            JsonObject v = e.getAsJsonObject();
            if (!value.equals(str(v, "classification_code"))) continue;
            String label = null;
            JsonObject meta = settings.has("items_meta") ? settings.getAsJsonObject("items_meta") : null;
            if (meta != null && meta.has("item_code") && meta.getAsJsonArray("item_code").size() > 0) {
                label = str(meta.getAsJsonArray("item_code").get(0).getAsJsonObject(), "field_name");
            }
            JsonObject code = new JsonObject();
            code.addProperty("label", label == null ? "Item code" : label);
            code.addProperty("value", value);
            code.addProperty("description", str(v, "description"));
            JsonObject ans = Http.ok("success");
            ans.add("item_code", code);
            return ans;
        }
        throw new Http.ApiException(404, 1002, "The item code " + value + " does not exist.");
    }
}
