// Stand-in for the business API server's reporting tags as the sales forms read them: the organization meta's
// reporting_tags_meta (each tag's details and the tag groups' entity- or item-level rows), built from the organization's
// settings' reporting_tags, and the option search of one tag (autocomplete/telrifen/<tag_id>/options).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

import static com.zoho.erp.retail.stubserver.Store.str;

final class TagsApi {
    /** The tag groups the app stores its module tag rows under (ReportingTagGroupDetails). */
    private static final String[] GROUPS = {"sales", "purchases", "inventory_adjustment"};

    private TagsApi() {
    }

    /**
     * The meta's reporting_tags_meta: "tag_details" by tag id (name, active, mandatory) and
     * "reporting_tag_group_details", where each of the organization's tags stands in every group at the level its
     * "level" names ("item_level" for the line items' tags; entity level without one), mandatory where the tag is
     * ("is_mandatory").
     */
    static JsonObject meta(Store.Org o) {
        JsonObject details = new JsonObject();
        JsonArray entityLevel = new JsonArray();
        JsonArray itemLevel = new JsonArray();
        for (JsonObject tag : Api.settingsList(o, "reporting_tags")) {
            boolean mandatory = tag.has("is_mandatory") && tag.get("is_mandatory").getAsBoolean();
            JsonObject d = new JsonObject();
            d.addProperty("tag_name", str(tag, "tag_name"));
            d.addProperty("is_active", !tag.has("is_active") || tag.get("is_active").getAsBoolean());
            d.addProperty("is_tag_mandatory", mandatory);
            details.add(str(tag, "tag_id"), d);
            JsonObject row = new JsonObject();
            row.addProperty("tag_id", str(tag, "tag_id"));
            row.addProperty("is_location_filter_configured", false);
            row.addProperty("is_tag_mandatory", mandatory);
            row.add("dependent_tags", new JsonArray());
            ("item_level".equals(str(tag, "level")) ? itemLevel : entityLevel).add(row);
        }
        JsonObject groups = new JsonObject();
        for (String g : GROUPS) {
            JsonObject group = new JsonObject();
            group.add("entity_level", entityLevel.deepCopy());
            group.add("item_level", itemLevel.deepCopy());
            groups.add(g, group);
        }
        JsonObject meta = new JsonObject();
        meta.add("tag_details", details);
        meta.add("reporting_tag_group_details", groups);
        return meta;
    }

    /** A tag's active options whose name holds "search_text", as {"id", "text"} rows; 404 for an unknown tag. */
    static JsonObject options(Store.Org o, String tagId, String search) {
        JsonObject tag = null;
        for (JsonObject t : Api.settingsList(o, "reporting_tags")) {
            if (tagId.equals(str(t, "tag_id"))) tag = t;
        }
        if (tag == null) throw new Http.ApiException(404, 1002, "The reporting tag does not exist.");
        String needle = search == null ? "" : search.toLowerCase(Locale.ROOT);
        JsonArray results = new JsonArray();
        if (tag.has("tag_options")) {
            for (JsonElement e : tag.getAsJsonArray("tag_options")) {
                JsonObject opt = e.getAsJsonObject();
                if (opt.has("is_active") && !opt.get("is_active").getAsBoolean()) continue;
                String name = String.valueOf(str(opt, "tag_option_name"));
                if (!name.toLowerCase(Locale.ROOT).contains(needle)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(opt, "tag_option_id"));
                row.addProperty("text", name);
                results.add(row);
            }
        }
        JsonObject ans = Http.ok("success");
        ans.add("results", results);
        return ans;
    }
}
