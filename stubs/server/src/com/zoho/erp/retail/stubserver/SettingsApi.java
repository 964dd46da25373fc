// Stand-in for the business API server's answers to the settings screens: the roles the signed-in user
// is mapped to (the meta's user_mapped_roles_meta, which the settings' switch-role row lists), and the
// construction industry scheme / construction tax settings (GET and PUT "cis", "constructiontax") and the
// list of online payment gateways set up (GET settings/paymentgateways) and one of them (GET
// settings/paymentgateways/{name}) and the document and item modules' settings (GET and PUT settings/{module}), kept in
// the organization's settings in memory.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;

import static com.zoho.erp.retail.stubserver.Store.str;

final class SettingsApi {
    private final Store store;

    SettingsApi(Store store) {
        this.store = store;
    }

    /**
     * Adds to a meta answer the roles the signed-in user is mapped to: the organization's roles named by
     * the user's "role_ids" (its "role_id" alone when it has none), the one of its "role_id" current.
     */
    JsonObject withUserRoles(Store.Org o, JsonObject answer) {
        JsonArray ids = store.user.has("role_ids") ? store.user.getAsJsonArray("role_ids") : new JsonArray();
        if (ids.isEmpty() && str(store.user, "role_id") != null) ids.add(str(store.user, "role_id"));
        JsonArray mapped = new JsonArray();
        JsonArray roles = o.settings.has("roles") ? o.settings.getAsJsonArray("roles") : new JsonArray();
        for (JsonElement e : roles) {
            JsonObject role = e.getAsJsonObject();
            if (!ids.contains(role.get("role_id"))) continue;
            JsonObject m = new JsonObject();
            m.addProperty("role_id", str(role, "role_id"));
            m.addProperty("role_name", str(role, "role_name"));
            m.addProperty("is_current_role", str(role, "role_id").equals(str(store.user, "role_id")));
            mapped.add(m);
        }
        answer.getAsJsonObject("data").add("user_mapped_roles_meta", mapped);
        return answer;
    }

    /**
     * The construction industry scheme settings ("cis", answered as cis_settings) or the construction tax
     * settings ("constructiontax", construction_tax_settings): GET answers them as saved last (none at
     * first), PUT keeps what was sent over them.
     */
    JsonObject constructionSettings(Store.Org o, String path, String method, JsonObject body) {
        String key = "cis".equals(path) ? "cis_settings" : "construction_tax_settings";
        return keptSettings(o, key, method, body, "cis".equals(path) ? "The CIS settings have been saved." : "The construction tax settings have been saved.");
    }

    /** The modules whose preferences load and save their settings (settings/{module}): the documents' and the items'. */
    static final Set<String> SETTINGS_MODULES = Set.of("invoices", "estimates", "creditnotes", "retainerinvoices",
            "salesorders", "purchaseorders", "bills", "items");

    /** A module's settings (a document's numbering, notes, terms, ...; the items' inventory), kept as the module's name less its "s" + "_settings". */
    JsonObject moduleSettings(Store.Org o, String module, String method, JsonObject body) {
        return keptSettings(o, module.substring(0, module.length() - 1) + "_settings", method, body, "The settings have been updated.");
    }

    /**
     * Settings kept in the organization's settings under {@code key} and answered under it: GET answers them as
     * saved last (none at first), PUT keeps what was sent over them (fields not sent stay).
     */
    private static JsonObject keptSettings(Store.Org o, String key, String method, JsonObject body, String savedMessage) {
        JsonObject saved = o.settings.has(key) && o.settings.get(key).isJsonObject() ? o.settings.getAsJsonObject(key) : new JsonObject();
        if ("PUT".equals(method)) {
            for (Map.Entry<String, JsonElement> e : body.entrySet()) saved.add(e.getKey(), e.getValue().deepCopy());
            o.settings.add(key, saved);
            JsonObject ans = Http.ok(savedMessage);
            ans.add(key, saved);
            return ans;
        }
        if (!"GET".equals(method)) throw new Http.ApiException(404, 5, "Invalid URL Passed");
        JsonObject ans = Http.ok("success");
        ans.add(key, saved);
        return ans;
    }

    /** The payment gateways set up for the organization (its settings' payment_gateways, as saved last). */
    JsonObject paymentGateways(Store.Org o) {
        JsonObject ans = Http.ok("success");
        ans.add("payment_gateways", o.settings.has("payment_gateways") ? o.settings.get("payment_gateways").deepCopy() : new JsonArray());
        return ans;
    }

    /**
     * One payment gateway set up (GET settings/paymentgateways/{name}): the stored gateway as payment_gateway, its
     * payment_options the flags of its payment_modes (the comma list stripe/advanced saves, e.g. "bank,credit_card").
     */
    JsonObject paymentGateway(Store.Org o, String name) {
        JsonArray list = o.settings.has("payment_gateways") ? o.settings.getAsJsonArray("payment_gateways") : new JsonArray();
        for (JsonElement e : list) {
            JsonObject gateway = e.getAsJsonObject();
            if (!name.equals(str(gateway, "gateway_name"))) continue;
            JsonObject answer = gateway.deepCopy();
            JsonObject options = new JsonObject();
            String modes = str(gateway, "payment_modes");
            if (modes != null) for (String mode : modes.split(",")) if (!mode.isBlank()) options.addProperty(mode.trim(), true);
            answer.add("payment_options", options);
            JsonObject ans = Http.ok("success");
            ans.add("payment_gateway", answer);
            return ans;
        }
        throw new Http.ApiException(404, 1002, "Payment gateway does not exist.");
    }
}
