// Stand-in for the business API server's answers to the mileage screens: the organization's mileage
// settings (GET settings/mileage: the distance unit and the mileage rates, as the mileage options screen
// asks for them on opening), the rate in force for an expense's date (GET settings/mileagerates with
// date=, the latest rate whose effective date is not after it), and a rate deleted (DELETE
// settings/mileagerates/{id}). The settings are kept in the organization's settings' mileage_settings
// in memory.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.zoho.erp.retail.stubserver.Store.str;

final class MileageApi {

    /** The organization's mileage settings (empty: not set up, no rates). */
    private static JsonObject settings(Store.Org o) {
        if (!o.settings.has("mileage_settings")) o.settings.add("mileage_settings", new JsonObject());
        JsonObject s = o.settings.getAsJsonObject("mileage_settings");
        if (!s.has("mileage_rates")) s.add("mileage_rates", new JsonArray());
        return s;
    }

    /** The rates with their formatted amount and date (formatneeded=true). */
    private static JsonObject formatted(Store.Org o, JsonObject rate) {
        JsonObject r = rate.deepCopy();
        String symbol = str(o.org, "currency_symbol");
        r.addProperty("mileage_rate_formatted", (symbol == null ? "" : symbol) + str(rate, "mileage_rate"));
        r.addProperty("effective_date_formatted", str(rate, "effective_date") == null ? "" : str(rate, "effective_date"));
        return r;
    }

    /** GET settings/mileage: the unit and the rates; configured once a rate exists. */
    static JsonObject mileageSettings(Store.Org o) {
        JsonObject s = settings(o);
        JsonObject answer = new JsonObject();
        answer.addProperty("mileage_unit", str(s, "mileage_unit") == null ? "km" : str(s, "mileage_unit"));
        JsonArray rates = new JsonArray();
        for (JsonElement e : s.getAsJsonArray("mileage_rates")) rates.add(formatted(o, e.getAsJsonObject()));
        answer.add("mileage_rates", rates);
        answer.addProperty("is_mileage_configured", !rates.isEmpty());
        JsonObject ans = Http.ok("success");
        ans.add("mileage_settings", answer);
        return ans;
    }

    /**
     * GET settings/mileagerates: the rate in force on {@code date} (yyyy-MM-dd; today when not given), the
     * latest whose effective date is not after it; a rate without a date is the default, in force always.
     */
    static JsonObject rateOn(Store.Org o, String date) {
        String day = date == null ? java.time.LocalDate.now().toString() : date;
        JsonObject best = null;
        for (JsonElement e : settings(o).getAsJsonArray("mileage_rates")) {
            JsonObject rate = e.getAsJsonObject();
            String from = str(rate, "effective_date") == null ? "" : str(rate, "effective_date");
            if (from.compareTo(day) > 0) continue;
            String bestFrom = best == null ? null : (str(best, "effective_date") == null ? "" : str(best, "effective_date"));
            if (best == null || from.compareTo(bestFrom) >= 0) best = rate;
        }
        if (best == null) throw new Http.ApiException(400, 1002, "No mileage rate is in force on " + day + ".");
        JsonObject ans = Http.ok("success");
        ans.add("mileage_rate", formatted(o, best));
        return ans;
    }

    /** DELETE settings/mileagerates/{id}: the rate removed. */
    static JsonObject deleteRate(Store.Org o, String id) {
        JsonArray rates = settings(o).getAsJsonArray("mileage_rates");
        for (int i = 0; i < rates.size(); i++) {
            if (id.equals(str(rates.get(i).getAsJsonObject(), "mileage_rate_id"))) {
                rates.remove(i);
                return Http.ok("The mileage rate has been deleted.");
            }
        }
        throw new Http.ApiException(404, 1002, "The mileage rate does not exist.");
    }
}
