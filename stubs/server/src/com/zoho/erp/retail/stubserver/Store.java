// Stand-in for the business API server: the in-memory store it answers from (organizations and their
// settings, users, items and stock, customers, taxes, currencies, registers and sessions, cash in/out,
// invoices and payments, custom modules and their records). Starts from seed.json; keeps what the app sends until the JVM ends.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    private final AtomicLong ids = new AtomicLong(4_600_000_000_100_000L);
    final JsonObject user;
    final Map<String, Org> orgs = new LinkedHashMap<>();

    /** One organization and everything kept for it. */
    final class Org {
        final JsonObject org;
        /** Settings answered by key (the {@code keys=} of the settings request). */
        final JsonObject settings;
        /** The signed-in user's permissions in this organization. */
        final JsonObject permission;
        final Map<String, JsonObject> items = new LinkedHashMap<>();
        final Map<String, JsonObject> contacts = new LinkedHashMap<>();
        final Map<String, JsonObject> taxes = new LinkedHashMap<>();
        final Map<String, JsonObject> currencies = new LinkedHashMap<>();
        final Map<String, JsonObject> registers = new LinkedHashMap<>();
        final Map<String, JsonObject> sessions = new LinkedHashMap<>();
        final Map<String, JsonObject> cashReasons = new LinkedHashMap<>();
        final Map<String, JsonObject> cashTransactions = new LinkedHashMap<>();
        final Map<String, JsonObject> invoices = new LinkedHashMap<>();
        final Map<String, JsonObject> payments = new LinkedHashMap<>();
        /** Expenses recorded through the expense screens. */
        final Map<String, JsonObject> expenses = new LinkedHashMap<>();
        /** Point of sale: gateway (dynamic QR) transactions, salespersons, price books. */
        final Map<String, JsonObject> gatewayTransactions = new LinkedHashMap<>();
        final Map<String, JsonObject> salespersons = new LinkedHashMap<>();
        final Map<String, JsonObject> priceBooks = new LinkedHashMap<>();
        /** Bundles (assemblies made from items) and payment links, by id: what their screens delete. */
        final Map<String, JsonObject> bundles = new LinkedHashMap<>();
        final Map<String, JsonObject> paymentLinks = new LinkedHashMap<>();
        /** Deleted records by entity ("items", "contacts", ...): {"id", "deleted_time"}. */
        final Map<String, List<JsonObject>> deletions = new LinkedHashMap<>();
        /** Coupons by id, and SMS codes sent for loyalty redemption by otp id. */
        final Map<String, JsonObject> coupons = new LinkedHashMap<>();
        /** Units of measure (with their conversions) and the cash denominations counted at a register. */
        final Map<String, JsonObject> units = new LinkedHashMap<>();
        final Map<String, JsonObject> denominations = new LinkedHashMap<>();
        /** Screen templates (custom modules), each of a template_group, with its body_html and template_css. */
        final Map<String, JsonObject> templates = new LinkedHashMap<>();
        /** Ways of payment the registers offer at checkout besides cash (manual, dynamic QR, terminals). */
        final Map<String, JsonObject> paymentTenders = new LinkedHashMap<>();
        /** Records of custom modules (seeded, made by the app's form or by their buttons' functions), by module api name, then record id. */
        final Map<String, Map<String, JsonObject>> moduleRecords = new LinkedHashMap<>();
        /** What the server saw happen to each custom module's records (creates, updates, deletes, approvals, comments), by module api name, oldest first. */
        final Map<String, List<JsonObject>> moduleHistory = new LinkedHashMap<>();
        /** Comments on custom module records, by record id, then comment id. */
        final Map<String, Map<String, JsonObject>> moduleComments = new LinkedHashMap<>();
        final Map<String, JsonObject> otps = new LinkedHashMap<>();
        /** Custom modules by api name: their fields, layout and custom views. */
        final Map<String, JsonObject> modules = new LinkedHashMap<>();
        /** The organization's users (the signed-in user first), by user id. */
        final Map<String, JsonObject> users = new LinkedHashMap<>();
        /** E-way bills (India GST) of the organization's invoices, credit notes and delivery challans, by ewaybill_id. */
        final Map<String, JsonObject> ewaybills = new LinkedHashMap<>();

        Org(JsonObject seed) {
            org = obj(seed, "organization");
            settings = obj(seed, "settings");
            permission = obj(seed, "permission");
            load(seed, "currencies", "currency_id", currencies);
            load(seed, "taxes", "tax_id", taxes);
            load(seed, "items", "item_id", items);
            load(seed, "contacts", "contact_id", contacts);
            load(seed, "registers", "salesregister_id", registers);
            load(seed, "cash_reasons", "reason_id", cashReasons);
            load(seed, "salespersons", "salesperson_id", salespersons);
            load(seed, "pricebooks", "pricebook_id", priceBooks);
            load(seed, "bundles", "bundle_id", bundles);
            load(seed, "payment_links", "payment_link_id", paymentLinks);
            load(seed, "coupons", "coupon_id", coupons);
            if (seed.has("custom_modules")) {
                for (JsonElement e : seed.getAsJsonArray("custom_modules")) {
                    JsonObject module = e.getAsJsonObject();
                    if (str(module, "module_id") == null) module.addProperty("module_id", newId());
                    Map<String, JsonObject> records = new LinkedHashMap<>();
                    JsonElement seeded = module.remove("records");
                    if (seeded != null) {
                        for (JsonElement re : seeded.getAsJsonArray()) {
                            JsonObject rec = re.getAsJsonObject();
                            if (str(rec, "module_record_id") == null) rec.addProperty("module_record_id", newId());
                            records.put(str(rec, "module_record_id"), rec);
                        }
                    }
                    modules.put(str(module, "api_name"), module);
                    moduleRecords.put(str(module, "api_name"), records);
                }
            }
            load(seed, "expenses", "expense_id", expenses);
            load(seed, "units", "unit_id", units);
            load(seed, "denominations", "denomination_id", denominations);
            load(seed, "templates", "template_id", templates);
            load(seed, "payment_tenders", "tender_id", paymentTenders);
            load(seed, "ewaybills", "ewaybill_id", ewaybills);
            // Sales made before the app started (the sales history's seed variant).
            load(seed, "invoices", "invoice_id", invoices);
            if (user != null && str(user, "user_id") != null) users.put(str(user, "user_id"), user);
            for (JsonObject tax : taxes.values()) fillTax(tax);
            for (JsonObject item : items.values()) {
                if (!item.has("last_modified_time")) item.addProperty("last_modified_time", now());
                fillItem(this, item);
            }
            for (JsonObject c : contacts.values()) {
                if (!c.has("last_modified_time")) c.addProperty("last_modified_time", now());
            }
        }

        String id() {
            return str(org, "organization_id");
        }

        private void load(JsonObject seed, String key, String idKey, Map<String, JsonObject> into) {
            if (!seed.has(key)) return;
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                if (str(o, idKey) == null) o.addProperty(idKey, newId());
                into.put(str(o, idKey), o);
            }
        }

        /** Next number of a series kept in the settings, e.g. INV-000001. */
        String nextNumber(String series, String defaultPrefix) {
            String counterKey = series + "_next_number";
            long n = settings.has(counterKey) ? settings.get(counterKey).getAsLong() : 1;
            settings.addProperty(counterKey, n + 1);
            String prefix = settings.has(series + "_prefix") ? settings.get(series + "_prefix").getAsString() : defaultPrefix;
            return prefix + String.format("%06d", n);
        }

        JsonObject baseCurrency() {
            for (JsonObject c : currencies.values()) {
                if (c.has("is_base_currency") && c.get("is_base_currency").getAsBoolean()) return c;
            }
            return currencies.isEmpty() ? new JsonObject() : currencies.values().iterator().next();
        }

        /** An amount written the way the organization shows money, e.g. "₹1,250.00". */
        String money(BigDecimal amount) {
            JsonObject cur = baseCurrency();
            String symbol = cur.has("currency_symbol") ? cur.get("currency_symbol").getAsString() : "";
            int places = org.has("price_precision") ? org.get("price_precision").getAsInt() : 2;
            return symbol + String.format(Locale.US, "%,." + places + "f", amount.setScale(places, RoundingMode.HALF_UP));
        }

        String date(LocalDate d) {
            String fmt = org.has("date_format") ? org.get("date_format").getAsString() : "dd MMM yyyy";
            try {
                return d.format(DateTimeFormatter.ofPattern(fmt, Locale.US));
            } catch (IllegalArgumentException e) {
                return d.toString();
            }
        }

        /** The session of a register that is open now, or null. */
        JsonObject openSession(String registerId) {
            for (JsonObject s : sessions.values()) {
                if (registerId.equals(str(s, "salesregister_id")) && "open".equals(str(s, "status"))) return s;
            }
            return null;
        }
    }

    Store(Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        user = obj(seed, "user");
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            Org o = new Org(e.getAsJsonObject());
            orgs.put(o.id(), o);
        }
    }

    String newId() {
        return Long.toString(ids.incrementAndGet());
    }

    /** Derived item fields: formatted rate and stock, tax name and percentage. */
    static void fillItem(Org o, JsonObject item) {
        BigDecimal rate = dec(item, "rate");
        item.addProperty("rate_formatted", o.money(rate));
        if (item.has("stock_on_hand")) {
            BigDecimal stock = dec(item, "stock_on_hand");
            item.addProperty("available_stock", stock);
            item.addProperty("actual_available_stock", stock);
            item.addProperty("stock_on_hand_formatted", stock.stripTrailingZeros().toPlainString());
        }
        JsonObject tax = o.taxes.get(str(item, "tax_id"));
        if (tax != null) {
            item.addProperty("tax_name", str(tax, "tax_name"));
            item.addProperty("tax_percentage", dec(tax, "tax_percentage"));
        }
        // The app keeps an item's tax as its tax preferences (the tax a sale line takes): one for a sale
        // within the state and one across states (the two entries the app's item form writes, by
        // tax_specification); none for an item without a tax.
        JsonArray preferences = new JsonArray();
        if (tax != null) {
            for (String specification : new String[] {"intra", "inter"}) {
                JsonObject p = new JsonObject();
                p.addProperty("tax_specification", specification);
                p.addProperty("tax_id", str(tax, "tax_id"));
                p.addProperty("tax_name", str(tax, "tax_name"));
                p.addProperty("tax_percentage", dec(tax, "tax_percentage"));
                p.addProperty("tax_type", str(tax, "tax_type"));
                preferences.add(p);
            }
        }
        item.add("item_tax_preferences", preferences);
    }

    /**
     * Derived tax fields: the percentage as the app writes percentages (the number without trailing
     * zeros, then "%") and the type in words ("tax_group" is "Tax Group").
     */
    static void fillTax(JsonObject tax) {
        DecimalFormat number = new DecimalFormat("0.#######", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        tax.addProperty("tax_percentage_formatted", number.format(dec(tax, "tax_percentage")) + "%");
        StringBuilder type = new StringBuilder();
        for (String word : String.valueOf(str(tax, "tax_type") == null ? "tax" : str(tax, "tax_type")).split("_")) {
            if (word.isEmpty()) continue;
            if (type.length() > 0) type.append(' ');
            type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        tax.addProperty("tax_type_formatted", type.toString());
    }

    // ---- small JSON helpers ----

    static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        String s = o.get(key).getAsString();
        return s.isEmpty() ? null : s;
    }

    static BigDecimal dec(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return BigDecimal.ZERO;
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw new Http.ApiException(400, 4, "Invalid value passed for " + key);
        }
    }

    static BigDecimal round(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    /** Now, in the form the app writes times ("2026-12-15T17:00:00+0000": seconds always, offset without colon). */
    static String now() {
        return OffsetDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx"));
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    static List<JsonObject> values(Map<String, JsonObject> map) {
        return new ArrayList<>(map.values());
    }
}
