// Stand-in for the business API server's manual journals (the journal form): its page (a new journal, the accounts a
// line can use, the currencies and the numbering), the journals kept in the organization's settings' journals, one
// journal, and a journal saved from the form's lines, refused when its debits and credits don't match.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.str;

final class JournalsApi {
    private static final String PREFIX = "MJ-";

    private JournalsApi() {
    }

    /** The form's page: a new draft journal dated today in the base currency, the accounts, the currencies, the next number. */
    static JsonObject editPage(Store.Org o, Collection<JsonObject> currencies) {
        JsonObject journal = new JsonObject();
        journal.addProperty("date", java.time.LocalDate.now().toString());
        journal.addProperty("journal_type", "both");
        journal.addProperty("status", "draft");
        journal.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        journal.add("line_items", new JsonArray());
        JsonObject ans = Http.ok("success");
        ans.add("journal", journal);
        ans.add("accounts_list", accounts(o));
        JsonArray cur = new JsonArray();
        currencies.forEach(cur::add);
        ans.add("currencies", cur);
        ans.addProperty("prefix_string", PREFIX);
        ans.addProperty("next_number", String.valueOf(journals(o).size() + 1));
        return ans;
    }

    /** The organization's accounts as the chart of accounts lists them. */
    static JsonArray accounts(Store.Org o) {
        JsonArray list = new JsonArray();
        if (o.settings.has("accounts")) o.settings.getAsJsonArray("accounts").forEach(list::add);
        return list;
    }

    /** The journals, newest first, as a list shows them. */
    static List<JsonObject> list(Store.Org o) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : journals(o)) {
            JsonObject j = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"journal_id", "entry_number", "journal_date", "reference_number", "notes", "status", "total"}) {
                row.add(key, j.get(key));
            }
            // The list asks formatneeded=true: the total in the organization's money format, the date as stored.
            if (j.has("total")) row.addProperty("total_formatted", o.money(j.get("total").getAsBigDecimal()));
            row.add("journal_date_formatted", j.get("journal_date"));
            rows.add(0, row);
        }
        return rows;
    }

    /** One journal, with the accounts and currencies its form offers when it is edited. */
    static JsonObject get(Store.Org o, String id, Collection<JsonObject> currencies) {
        JsonObject ans = editPage(o, currencies);
        ans.add("journal", find(o, id));
        return ans;
    }

    /**
     * A journal saved ({@code POST journals}, or {@code PUT journals/<id>} to edit): notes and at least one line, each
     * on one of the organization's accounts with an amount above zero; the debits must equal the credits.
     */
    static JsonObject save(Store.Org o, String id, JsonObject body, Supplier<String> ids) {
        if (str(body, "notes") == null) throw new Http.ApiException(400, 4, "Enter the notes.");
        JsonArray lines = body.has("line_items") ? body.getAsJsonArray("line_items") : new JsonArray();
        if (lines.isEmpty()) throw new Http.ApiException(400, 4, "Add at least one line.");
        BigDecimal debits = BigDecimal.ZERO;
        BigDecimal credits = BigDecimal.ZERO;
        JsonArray saved = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject in = e.getAsJsonObject();
            JsonObject account = account(o, str(in, "account_id"));
            BigDecimal amount = dec(in, "amount");
            if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter an amount above zero for " + str(account, "account_name") + ".");
            boolean debit = "debit".equals(str(in, "debit_or_credit"));
            if (debit) debits = debits.add(amount); else credits = credits.add(amount);
            JsonObject line = new JsonObject();
            line.addProperty("line_id", str(in, "line_id") != null ? str(in, "line_id") : ids.get());
            line.addProperty("account_id", str(account, "account_id"));
            line.addProperty("account_name", str(account, "account_name"));
            line.addProperty("debit_or_credit", debit ? "debit" : "credit");
            line.addProperty("amount", amount);
            line.addProperty("rate_formatted", amount.toPlainString());
            line.addProperty("description", str(in, "description"));
            saved.add(line);
        }
        if (debits.compareTo(credits) != 0) {
            throw new Http.ApiException(400, 4, "The journal entry is not balanced: debits " + debits.toPlainString() + ", credits " + credits.toPlainString() + ".");
        }
        JsonObject journal = id == null ? new JsonObject() : find(o, id);
        if (id == null) {
            journal.addProperty("journal_id", ids.get());
            journal.addProperty("entry_number", PREFIX + (journals(o).size() + 1));
            journals(o).add(journal);
        }
        journal.addProperty("journal_date", str(body, "journal_date"));
        journal.addProperty("date", str(body, "journal_date"));
        journal.addProperty("reference_number", str(body, "reference_number"));
        journal.addProperty("notes", str(body, "notes"));
        journal.addProperty("journal_type", str(body, "journal_type"));
        journal.addProperty("status", str(body, "status") != null ? str(body, "status") : "draft");
        journal.addProperty("currency_id", str(body, "currency_id"));
        journal.addProperty("total", debits);
        journal.add("line_items", saved);
        JsonObject ans = Http.ok(id == null ? "The journal entry has been created." : "The journal entry has been updated.");
        ans.add("journal", journal);
        return ans;
    }

    private static JsonArray journals(Store.Org o) {
        if (!o.settings.has("journals")) o.settings.add("journals", new JsonArray());
        return o.settings.getAsJsonArray("journals");
    }

    private static JsonObject find(Store.Org o, String id) {
        for (JsonElement e : journals(o)) if (id.equals(str(e.getAsJsonObject(), "journal_id"))) return e.getAsJsonObject();
        throw new Http.ApiException(404, 1002, "The journal does not exist.");
    }

    private static JsonObject account(Store.Org o, String id) {
        for (JsonElement e : accounts(o)) if (e.getAsJsonObject().get("account_id").getAsString().equals(id)) return e.getAsJsonObject();
        throw new Http.ApiException(400, 4, "The account does not exist.");
    }
}
