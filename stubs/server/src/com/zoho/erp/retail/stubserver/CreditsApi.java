// Stand-in for the business API server's credits applied from an invoice (its details' "apply credits"): the
// customer's unused credits (its open credit notes with a balance) and their save on the invoice, which lowers
// the invoice's and each credit note's balances. It works on the records the Store and Documents keep.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.round;
import static com.zoho.erp.retail.stubserver.Store.str;

final class CreditsApi {
    private final Documents documents;

    CreditsApi(Documents documents) {
        this.documents = documents;
    }

    /** contacts/{contact_id}/receivables/unusedcredits: the customer's open credit notes with a balance, as rows to apply. */
    JsonObject unusedCredits(Store.Org o, String contactId) {
        JsonArray rows = new JsonArray();
        for (JsonObject cn : documents.of(o, "creditnotes").values()) {
            if (!contactId.equals(str(cn, "customer_id")) || !"open".equals(str(cn, "status")) || dec(cn, "balance").signum() <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("transaction_id", str(cn, "creditnote_id"));
            row.addProperty("entity", "creditnote");
            row.addProperty("number", str(cn, "creditnote_number"));
            row.addProperty("date_formatted", str(cn, "date_formatted") != null ? str(cn, "date_formatted") : str(cn, "date"));
            row.addProperty("total_formatted", o.money(dec(cn, "total")));
            row.addProperty("balance_formatted", o.money(dec(cn, "balance")));
            rows.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("invoices", rows);
        ans.addProperty("currency_symbol", str(o.baseCurrency(), "currency_symbol"));
        return ans;
    }

    /** The invoice as its details read it: with the customer's unused credits (the sum of its open credit notes' balances). */
    JsonObject withUnusedCredits(Store.Org o, JsonObject inv) {
        BigDecimal credits = BigDecimal.ZERO;
        for (JsonObject cn : documents.of(o, "creditnotes").values()) {
            if (!"open".equals(str(cn, "status")) || str(cn, "customer_id") == null || !str(cn, "customer_id").equals(str(inv, "customer_id"))) continue;
            credits = credits.add(dec(cn, "balance"));
        }
        JsonObject ans = inv.deepCopy();
        ans.addProperty("unused_credits_receivable_amount", round(credits));
        ans.addProperty("unused_credits_receivable_amount_formatted", o.money(credits));
        return ans;
    }

    /** invoices/{invoice_id}/credits ({"apply_creditnotes": [{creditnote_id, amount_applied}]}): each lowers the invoice's and the credit note's balances. */
    JsonObject applyToInvoice(Store.Org o, Http r, String invoiceId) {
        JsonObject inv = o.invoices.get(invoiceId);
        if (inv == null) throw new Http.ApiException(404, 1002, "Invoice does not exist.");
        JsonArray rows = r.body != null && r.body.has("apply_creditnotes") ? r.body.getAsJsonArray("apply_creditnotes") : new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            JsonObject cn = documents.of(o, "creditnotes").get(str(row, "creditnote_id"));
            if (cn == null) throw new Http.ApiException(404, 1002, "Credit note does not exist.");
            if (dec(row, "amount_applied").compareTo(dec(cn, "balance")) > 0) {
                throw new Http.ApiException(400, 4, "The amount applied is more than the balance of " + str(cn, "creditnote_number") + ".");
            }
            sum = sum.add(dec(row, "amount_applied"));
        }
        if (sum.signum() <= 0) throw new Http.ApiException(400, 4, "Enter the credits to be applied to the invoice.");
        if (sum.compareTo(dec(inv, "balance")) > 0) throw new Http.ApiException(400, 4, "The amount applied is more than the invoice's balance.");
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            BigDecimal amount = dec(row, "amount_applied");
            if (amount.signum() > 0) documents.creditInvoice(o, documents.of(o, "creditnotes").get(str(row, "creditnote_id")), inv, amount);
        }
        inv.addProperty("credits_applied", round(dec(inv, "credits_applied").add(sum)));
        return Http.ok("Credits have been applied to the invoice.");
    }
}
