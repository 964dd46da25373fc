// Stand-in for the business API server's expense requests: what the expense screens send in their own
// forms, read into the JSON the server's stores take (a tax created from the expense form), and the chart of
// accounts (the organization's settings' accounts): its account types, its accounts by type, an account created.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zoho.erp.retail.stubserver.Store.str;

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

    /**
     * An expense saved with a receipt (the form's {@code attachment} file part): the file is kept in the
     * expense's {@code documents}, which its details list.
     */
    static JsonObject withReceipt(JsonObject ans, Http r, String documentId) {
        String content = r.parts.get("attachment");
        if (content == null) return ans;
        JsonObject expense = ans.getAsJsonObject("expense");
        String name = r.parts.getOrDefault("attachment_file_name", "attachment");
        JsonObject doc = new JsonObject();
        doc.addProperty("document_id", documentId);
        doc.addProperty("file_name", name);
        doc.addProperty("file_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT) : "");
        doc.addProperty("file_size", content.length());
        doc.addProperty("file_size_formatted", content.length() + " B");
        if (!expense.has("documents") || !expense.get("documents").isJsonArray()) expense.add("documents", new JsonArray());
        expense.getAsJsonArray("documents").add(doc);
        return ans;
    }

    /**
     * An expense as its details read it: a plain expense is one line (its account, amount and tax), the total
     * and the date and status as shown, the tax exclusive unless the expense says otherwise.
     */
    static JsonObject details(Store.Org o, JsonObject stored) {
        JsonObject ex = stored.deepCopy();
        if (!ex.has("line_items") || !ex.get("line_items").isJsonArray()) {
            JsonObject line = new JsonObject();
            for (String key : new String[]{"account_id", "account_name", "amount", "tax_id", "description"}) {
                if (ex.has(key)) line.add(key, ex.get(key));
            }
            JsonArray lines = new JsonArray();
            lines.add(line);
            ex.add("line_items", lines);
        }
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (JsonElement e : ex.getAsJsonArray("line_items")) {
            if (e.isJsonObject()) total = total.add(Store.dec(e.getAsJsonObject(), "amount"));
        }
        if (!ex.has("total")) ex.addProperty("total", total);
        if (!ex.has("total_formatted")) ex.addProperty("total_formatted", o.money(total));
        if (!ex.has("is_inclusive_tax")) ex.addProperty("is_inclusive_tax", false);
        // The tax by name and rate, its amount on the total (within it when inclusive).
        JsonObject tax = str(ex, "tax_id") == null ? null : o.taxes.get(str(ex, "tax_id"));
        if (tax != null) {
            java.math.BigDecimal rate = Store.dec(tax, "tax_percentage");
            java.math.BigDecimal amount = ex.get("is_inclusive_tax").getAsBoolean()
                ? total.subtract(total.multiply(java.math.BigDecimal.valueOf(100)).divide(rate.add(java.math.BigDecimal.valueOf(100)), 2, java.math.RoundingMode.HALF_UP))
                : total.multiply(rate).divide(java.math.BigDecimal.valueOf(100), 2, java.math.RoundingMode.HALF_UP);
            ex.addProperty("tax_name", str(tax, "tax_name"));
            ex.addProperty("tax_percentage", rate);
            ex.addProperty("tax_amount", amount);
            ex.addProperty("tax_amount_formatted", o.money(amount));
        }
        // The reporting tags by name, as the organization's tags hold them.
        if (ex.has("tags") && ex.get("tags").isJsonArray() && o.settings.has("reporting_tags") && o.settings.get("reporting_tags").isJsonArray()) {
            for (JsonElement t : ex.getAsJsonArray("tags")) {
                for (JsonElement known : o.settings.getAsJsonArray("reporting_tags")) {
                    JsonObject kt = known.getAsJsonObject();
                    if (!String.valueOf(str(kt, "tag_id")).equals(str(t.getAsJsonObject(), "tag_id"))) continue;
                    t.getAsJsonObject().addProperty("tag_name", str(kt, "tag_name"));
                    if (!kt.has("tag_options")) continue;
                    for (JsonElement opt : kt.getAsJsonArray("tag_options")) {
                        if (String.valueOf(str(opt.getAsJsonObject(), "tag_option_id")).equals(str(t.getAsJsonObject(), "tag_option_id"))) {
                            t.getAsJsonObject().addProperty("tag_option_name", str(opt.getAsJsonObject(), "tag_option_name"));
                        }
                    }
                }
            }
        }
        if (str(ex, "date") != null) ex.addProperty("date_formatted", str(ex, "date"));
        String status = str(ex, "status");
        if (status != null) ex.addProperty("status_formatted", status.substring(0, 1).toUpperCase(java.util.Locale.ROOT) + status.substring(1));
        return ex;
    }

    /** The expense list's rows: each expense as its details read it (total, date and status as shown), and whether it has a receipt. */
    static List<JsonObject> listRows(Store.Org o, List<JsonObject> stored) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject ex : stored) {
            JsonObject row = details(o, ex);
            row.addProperty("has_attachment", row.has("documents") && row.get("documents").isJsonArray() && row.getAsJsonArray("documents").size() > 0);
            rows.add(row);
        }
        return rows;
    }

    /** The organization's bank statement lines (its settings' "bank_transactions"), of one account when asked. */
    static List<JsonObject> bankTransactions(Store.Org o, String accountId) {
        List<JsonObject> list = new java.util.ArrayList<>();
        if (!o.settings.has("bank_transactions")) return list;
        for (JsonElement e : o.settings.getAsJsonArray("bank_transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (accountId == null || accountId.equals(str(t, "from_account_id"))) list.add(t);
        }
        return list;
    }

    /** The uncategorized statement line an expense categorizes: one not found, or categorized already, is refused. */
    static JsonObject uncategorized(Store.Org o, String id) {
        for (JsonObject t : bankTransactions(o, null)) {
            if (id == null || !id.equals(str(t, "transaction_id"))) continue;
            if (!"uncategorized".equals(str(t, "status"))) throw new Http.ApiException(400, 4, "The transaction has already been categorized.");
            return t;
        }
        throw new Http.ApiException(404, 4, "The bank transaction does not exist.");
    }

    /** The statement line categorized as the saved expense: an expense now, its account the line's offset account. */
    static JsonObject categorized(JsonObject txn, JsonObject ans) {
        JsonObject expense = ans.getAsJsonObject("expense");
        txn.addProperty("status", "categorized");
        txn.addProperty("transaction_type", "expense");
        txn.addProperty("offset_account_name", str(expense, "account_name"));
        txn.addProperty("expense_id", str(expense, "expense_id"));
        ans.addProperty("message", "The transaction has been categorized.");
        return ans;
    }

    /** The account types an account can be created under (autocomplete/coatypes): the types of the organization's accounts. */
    static JsonObject accountTypes(List<JsonObject> accounts) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject acc : accounts) {
            String type = str(acc, "account_type");
            if (type == null || types.containsKey(type)) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", type);
            t.addProperty("text", str(acc, "account_type_formatted"));
            t.addProperty("account_type", type);
            t.addProperty("account_type_formatted", str(acc, "account_type_formatted"));
            String group = type.contains("expense") || type.equals("cost_of_goods_sold") ? "expense" : "asset";
            t.addProperty("account_group", group);
            t.addProperty("account_group_formatted", group.equals("expense") ? "Expense" : "Asset");
            t.addProperty("can_enable_in_ze", true);
            t.addProperty("is_sub_account_allowed", true);
            types.put(type, t);
        }
        JsonObject ans = Http.ok("success");
        JsonArray results = new JsonArray();
        types.values().forEach(results::add);
        ans.add("results", results);
        return ans;
    }

    /** The chart of accounts form's accounts of one type (a parent account's choices), or all of them. */
    static JsonObject accountsEditPage(List<JsonObject> accounts, String accountType) {
        JsonArray list = new JsonArray();
        for (JsonObject acc : accounts) {
            if (accountType == null || accountType.equals(str(acc, "account_type"))) list.add(acc.deepCopy());
        }
        JsonObject ans = Http.ok("success");
        ans.add("chartofaccounts", list);
        return ans;
    }

    /** Creates an account in the organization's chart of accounts: a type and a name not taken are needed. */
    static JsonObject createAccount(JsonArray accounts, String id, JsonObject in) {
        String name = str(in, "account_name");
        String type = str(in, "account_type");
        if (name == null) throw new Http.ApiException(400, 4, "Enter the account name.");
        if (type == null) throw new Http.ApiException(400, 4, "Select the account type.");
        String formatted = null;
        for (JsonElement e : accounts) {
            JsonObject acc = e.getAsJsonObject();
            if (name.equalsIgnoreCase(str(acc, "account_name"))) throw new Http.ApiException(400, 11002, "The account name \"" + name + "\" already exists.");
            if (type.equals(str(acc, "account_type"))) formatted = str(acc, "account_type_formatted");
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("account_id", id);
        acc.addProperty("account_name", name);
        acc.addProperty("account_type", type);
        acc.addProperty("account_type_formatted", formatted != null ? formatted : type);
        for (String key : new String[] {"account_code", "description", "parent_account_id"}) {
            if (str(in, key) != null) acc.addProperty(key, str(in, key));
        }
        accounts.add(acc);
        JsonObject ans = Http.ok("The account has been created.");
        ans.add("chart_of_account", acc);
        return ans;
    }
}
