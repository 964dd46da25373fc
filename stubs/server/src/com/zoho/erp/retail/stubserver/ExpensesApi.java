// Stand-in for the business API server's expense requests: what the expense screens send in their own
// forms, read into the JSON the server's stores take (a tax created from the expense form).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class ExpensesApi {
    private ExpensesApi() {
    }

    /**
     * The fields of a tax created from the expense form ({@code POST items/taxes}, which sends them
     * as query parameters): its {@code JSONString} parameter, or each parameter but the organization.
     */
    static JsonObject taxFromQuery(Http r) {
        String json = r.query.get("JSONString");
        if (json != null) return JsonParser.parseString(json).getAsJsonObject();
        JsonObject tax = new JsonObject();
        for (Map.Entry<String, String> e : r.query.entrySet()) {
            if (!e.getKey().equals("organization_id")) tax.addProperty(e.getKey(), e.getValue());
        }
        return tax;
    }
}
