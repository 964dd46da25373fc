// Stand-in for the business API server's bank transfers (the transfer screen): the accounts a transfer can go to
// (its autopopulate page), and a transfer saved between two of the organization's cash and bank accounts, kept as
// a statement line on each account in the organization's settings' bank_transactions.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import static com.zoho.erp.retail.stubserver.Store.str;

final class BankingApi {
    private BankingApi() {
    }

    /** The transfer page of an account: the organization's other cash and bank accounts, today's date, and the line asked for. */
    static JsonObject autoPopulate(Store.Org o, String accountId, String transactionId) {
        JsonArray accounts = new JsonArray();
        for (JsonObject acc : transferAccounts(o)) {
            if (acc.get("account_id").getAsString().equals(accountId)) continue;
            JsonObject a = new JsonObject();
            a.addProperty("account_id", str(acc, "account_id"));
            a.addProperty("account_name", str(acc, "account_name"));
            a.addProperty("account_type", str(acc, "account_type"));
            a.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
            a.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
            accounts.add(a);
        }
        JsonObject ans = Http.ok("success");
        ans.add("transfer_fund_account_list", accounts);
        ans.addProperty("today_date", java.time.LocalDate.now().toString());
        for (JsonObject t : ExpensesApi.bankTransactions(o, null)) {
            if (t.get("transaction_id").getAsString().equals(transactionId)) ans.add("transaction", t);
        }
        return ans;
    }

    /**
     * A transfer saved ({@code POST banktransactions/<account>}): both accounts must be the organization's cash or
     * bank accounts, and differ; the amount must be above zero. The source account gets a line of money out, the
     * destination one of money in.
     */
    static JsonObject transfer(Store.Org o, JsonObject body, Supplier<String> ids) {
        JsonObject from = account(o, str(body, "from_account_id"));
        JsonObject to = account(o, str(body, "to_account_id"));
        if (from == to) throw new Http.ApiException(400, 4, "The from and to accounts cannot be the same.");
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        if (!o.settings.has("bank_transactions")) o.settings.add("bank_transactions", new JsonArray());
        JsonArray lines = o.settings.getAsJsonArray("bank_transactions");
        JsonObject out = line(body, from, to, false, ids.get());
        lines.add(out);
        lines.add(line(body, to, from, true, ids.get()));
        JsonObject ans = Http.ok("The transfer has been recorded.");
        ans.add("banktransaction", out);
        return ans;
    }

    /** An uncategorized statement line categorized as a transfer to or from another account. */
    static JsonObject categorize(Store.Org o, String transactionId, JsonObject body) {
        JsonObject txn = ExpensesApi.uncategorized(o, transactionId);
        JsonObject other = account(o, java.util.Objects.equals(str(body, "to_account_id"), str(txn, "from_account_id")) ? str(body, "from_account_id") : str(body, "to_account_id"));
        txn.addProperty("status", "categorized");
        txn.addProperty("transaction_type", "transfer_fund");
        txn.addProperty("to_account_id", str(other, "account_id"));
        txn.addProperty("to_account_name", str(other, "account_name"));
        JsonObject ans = Http.ok("The transaction has been categorized.");
        ans.add("banktransaction", txn);
        return ans;
    }

    private static JsonObject line(JsonObject body, JsonObject account, JsonObject other, boolean in, String id) {
        JsonObject t = new JsonObject();
        t.addProperty("transaction_id", id);
        t.addProperty("transaction_type", "transfer_fund");
        t.addProperty("status", "categorized");
        t.addProperty("amount", body.get("amount").getAsDouble());
        t.addProperty("date", str(body, "date"));
        t.addProperty("is_debit", in);
        t.addProperty("from_account_id", str(account, "account_id"));
        t.addProperty("from_account_name", str(account, "account_name"));
        t.addProperty("to_account_id", str(other, "account_id"));
        t.addProperty("to_account_name", str(other, "account_name"));
        t.addProperty("reference_number", str(body, "reference_number"));
        t.addProperty("description", str(body, "description"));
        return t;
    }

    private static JsonObject account(Store.Org o, String id) {
        for (JsonObject acc : transferAccounts(o)) if (acc.get("account_id").getAsString().equals(id)) return acc;
        throw new Http.ApiException(400, 4, "The account does not exist.");
    }

    private static java.util.List<JsonObject> transferAccounts(Store.Org o) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        if (!o.settings.has("accounts")) return list;
        for (JsonElement e : o.settings.getAsJsonArray("accounts")) {
            JsonObject acc = e.getAsJsonObject();
            if ("cash".equals(str(acc, "account_type")) || "bank".equals(str(acc, "account_type"))) list.add(acc);
        }
        return list;
    }
}
