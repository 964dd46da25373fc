// Stand-in for the business API server's other sales transactions (estimates, sales orders, credit notes,
// retainer invoices, delivery challans, sales receipts): list, edit page, create, details, update, delete and status
// changes, kept per organization in memory beside the Store (the shared transaction screens send them under
// the module path APIUtil.getModulePath gives, each record under its singular key).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.now;
import static com.zoho.erp.retail.stubserver.Store.round;
import static com.zoho.erp.retail.stubserver.Store.str;

final class Documents {
    /** One kind of transaction: its path, the key a record sits under, its id and number fields, its series. */
    record Kind(String path, String key, String idKey, String numberKey, String series, String prefix, String newStatus) {}

    static final Map<String, Kind> KINDS = new LinkedHashMap<>();

    static {
        add(new Kind("estimates", "estimate", "estimate_id", "estimate_number", "estimate", "EST-", "draft"));
        add(new Kind("salesorders", "salesorder", "salesorder_id", "salesorder_number", "salesorder", "SO-", "draft"));
        add(new Kind("creditnotes", "creditnote", "creditnote_id", "creditnote_number", "creditnote", "CN-", "open"));
        add(new Kind("retainerinvoices", "retainerinvoice", "retainerinvoice_id", "retainerinvoice_number", "retainerinvoice", "RET-", "draft"));
        // The app keys a delivery challan as "raltatra" (TransactionEditPage, Details, getModuleIdKey).
        add(new Kind("deliverychallans", "raltatra", "raltatra_id", "raltatra_number", "deliverychallan", "DC-", "draft"));
        // A sales receipt is paid when made; its edit page carries it as "sales_receipt_details" (TransactionEditPage).
        add(new Kind("salesreceipts", "sales_receipt", "sales_receipt_id", "receipt_number", "salesreceipt", "SR-", "paid"));
    }

    private static void add(Kind k) {
        KINDS.put(k.path(), k);
    }

    private final Store store;
    /** Records by organization, then path, then id. */
    private final Map<Store.Org, Map<String, Map<String, JsonObject>>> records = new IdentityHashMap<>();

    Documents(Store store) {
        this.store = store;
    }

    Map<String, JsonObject> of(Store.Org o, String path) {
        return records.computeIfAbsent(o, x -> new LinkedHashMap<>()).computeIfAbsent(path, x -> new LinkedHashMap<>());
    }

    /** {path}, {path}/editpage[/from...], {path}/{id}, {path}/{id}/status/{status}, {path}/{id}/{action}. */
    JsonObject route(Store.Org o, Http r, String path, String b, String c, String d) {
        Kind k = KINDS.get(path);
        String m = r.method;
        Map<String, JsonObject> all = of(o, path);
        if (b == null && m.equals("GET")) return list(o, r, k, all);
        if (b == null && m.equals("POST")) return answer("The " + label(k).toLowerCase(Locale.ROOT) + " has been created.", k, save(o, r, k, null));
        if ("editpage".equals(b) && m.equals("GET")) return editPage(o, r, k);
        if (b == null) throw notFound();
        JsonObject rec = all.get(b);
        if (rec == null) throw new Http.ApiException(404, 1002, label(k) + " does not exist.");
        if ("smsnotify".equals(c) && m.equals("GET")) return smsNotify(o, rec);
        if ("sms".equals(c) && d == null) return sms(r, k, rec);
        if (path.equals("creditnotes") && "invoices".equals(c) && d == null && m.equals("POST")) return applyCredits(o, r, rec);
        if (path.equals("creditnotes") && "refunds".equals(c)) return refunds(o, r, rec, d);
        if (c == null && m.equals("GET")) return answer("success", k, rec);
        if (c == null && (m.equals("PUT") || m.equals("POST"))) return answer("The " + label(k).toLowerCase(Locale.ROOT) + " has been updated.", k, save(o, r, k, rec));
        if (c == null && m.equals("DELETE")) {
            all.remove(b);
            return Http.ok("The " + label(k).toLowerCase(Locale.ROOT) + " has been deleted.");
        }
        if ("status".equals(c) && d != null && m.equals("POST")) {
            rec.addProperty("status", d.toLowerCase(Locale.ROOT));
            rec.addProperty("last_modified_time", now());
            return answer("The " + label(k).toLowerCase(Locale.ROOT) + " has been marked as " + d + ".", k, rec);
        }
        // The details' actions: mark as open, confirm (a sales order), submit for approval.
        String action = c == null || d != null ? null : switch (c) {
            case "open" -> "open";
            case "confirmed" -> "confirmed";
            case "submit" -> "pending_approval";
            default -> null;
        };
        if (action != null && m.equals("POST")) {
            rec.addProperty("status", action);
            rec.addProperty("last_modified_time", now());
            return answer("The " + label(k).toLowerCase(Locale.ROOT) + " has been marked as " + action.replace('_', ' ') + ".", k, rec);
        }
        throw notFound();
    }

    /** The list, newest first, by customer, status ("status" or filter_by "Status.X") and search text. */
    private JsonObject list(Store.Org o, Http r, Kind k, Map<String, JsonObject> all) {
        String customer = r.param("customer_id", null);
        String status = r.param("status", null);
        String filterBy = r.param("filter_by", null);
        if (status == null && filterBy != null && filterBy.startsWith("Status.") && !filterBy.startsWith("Status.All")) {
            status = filterBy.substring("Status.".length()).split(",")[0].toLowerCase(Locale.ROOT);
        }
        String search = r.param("search_text", null);
        String needle = search == null || search.isBlank() ? null : search.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : all.values()) {
            if (customer != null && !customer.equals(str(rec, "customer_id"))) continue;
            if (status != null && !status.equals(str(rec, "status"))) continue;
            if (needle != null && !has(rec, needle, k.numberKey(), "customer_name", "reference_number")) continue;
            out.add(rec);
        }
        java.util.Collections.reverse(out);
        int page = Math.max(1, intParam(r, "page", 1));
        int perPage = Math.max(1, intParam(r, "per_page", 200));
        int from = Math.min(out.size(), (page - 1) * perPage);
        int to = Math.min(out.size(), from + perPage);
        JsonObject ans = Http.ok("success");
        ans.add(k.path(), Store.array(out.subList(from, to)));
        JsonObject ctx = new JsonObject();
        ctx.addProperty("page", page);
        ctx.addProperty("per_page", perPage);
        ctx.addProperty("has_more_page", to < out.size());
        ctx.addProperty("total", out.size());
        ans.add("page_context", ctx);
        return ans;
    }

    /**
     * A new record's form: the next number (not taken), today, the base currency, the customer when named; a record
     * opened for editing (its edit page asked for with its id) carries the stored record and its customer.
     */
    private JsonObject editPage(Store.Org o, Http r, Kind k) {
        JsonObject rec = new JsonObject();
        LocalDate today = LocalDate.now();
        rec.addProperty(k.numberKey(), peekNumber(o, k));
        rec.addProperty("date", today.toString());
        rec.addProperty("date_formatted", o.date(today));
        rec.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        rec.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
        rec.addProperty("exchange_rate", 1);
        rec.addProperty("is_inclusive_tax", o.settings.has("is_inclusive_tax") && o.settings.get("is_inclusive_tax").getAsBoolean());
        rec.add("line_items", new JsonArray());
        String id = r.param(k.idKey(), null);
        JsonObject stored = id == null ? null : of(o, k.path()).get(id);
        if (id != null && stored == null) throw new Http.ApiException(404, 1002, label(k) + " does not exist.");
        if (stored != null) for (Map.Entry<String, JsonElement> e : stored.deepCopy().entrySet()) rec.add(e.getKey(), e.getValue());
        JsonObject ans = Http.ok("success");
        // A retainer invoice made from an estimate starts with the estimate's customer.
        String estimateId = r.param("estimate_id", null);
        JsonObject estimate = estimateId == null ? null : of(o, "estimates").get(estimateId);
        String contactId = r.param("contact_id", estimate != null ? str(estimate, "customer_id") : stored != null ? str(stored, "customer_id") : null);
        if (estimate != null) rec.addProperty("estimate_id", estimateId);
        if (contactId != null) {
            JsonObject ct = o.contacts.get(contactId);
            if (ct == null) throw new Http.ApiException(404, 1002, "Contact does not exist.");
            rec.addProperty("customer_id", contactId);
            rec.addProperty("customer_name", str(ct, "contact_name"));
            ans.add("contact", ct);
        }
        ans.add(k.path().equals("salesreceipts") ? "sales_receipt_details" : k.key(), rec);
        return ans;
    }

    /** Creates ([old] null) or updates a record from the body: line totals, taxes, number, status. */
    private JsonObject save(Store.Org o, Http r, Kind k, JsonObject old) {
        JsonObject in = r.body;
        String customerId = str(in, "customer_id");
        if (customerId == null && old != null) customerId = str(old, "customer_id");
        if (customerId == null) throw new Http.ApiException(400, 4, "Select a customer.");
        JsonObject customer = o.contacts.get(customerId);
        if (customer == null) throw new Http.ApiException(404, 1002, "Customer does not exist.");
        JsonObject rec = old == null ? in.deepCopy() : old;
        if (old != null) for (Map.Entry<String, JsonElement> e : in.entrySet()) rec.add(e.getKey(), e.getValue());
        if (k.path().equals("retainerinvoices")) {
            // A retainer invoice is an advance: its lines are descriptions with an amount.
            if (!rec.has("line_items") || rec.getAsJsonArray("line_items").isEmpty()) {
                throw new Http.ApiException(400, 4, "Add at least one line item.");
            }
        }
        totals(o, rec, k);
        if (old == null) {
            String id = store.newId();
            rec.addProperty(k.idKey(), id);
            boolean ownNumber = "true".equals(r.param("ignore_auto_number_generation", "false")) && str(in, k.numberKey()) != null;
            if (ownNumber) {
                for (JsonObject other : of(o, k.path()).values()) {
                    if (str(in, k.numberKey()).equals(str(other, k.numberKey()))) {
                        throw new Http.ApiException(400, 1001, label(k) + " \"" + str(in, k.numberKey()) + "\" already exists.");
                    }
                }
            } else {
                rec.addProperty(k.numberKey(), o.nextNumber(k.series(), k.prefix()));
            }
            if (str(rec, "status") == null) rec.addProperty("status", k.newStatus());
            rec.addProperty("created_time", now());
            of(o, k.path()).put(id, rec);
        }
        LocalDate date = str(rec, "date") == null ? LocalDate.now() : LocalDate.parse(str(rec, "date"));
        rec.addProperty("date", date.toString());
        rec.addProperty("date_formatted", o.date(date));
        rec.addProperty("customer_id", customerId);
        rec.addProperty("customer_name", str(customer, "contact_name"));
        rec.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        rec.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
        rec.addProperty("last_modified_time", now());
        return rec;
    }

    /** Line totals from rate, quantity, discount ("10%" or an amount) and tax; a credit note's balance is its total. */
    private void totals(Store.Org o, JsonObject rec, Kind k) {
        JsonArray lines = rec.has("line_items") && rec.get("line_items").isJsonArray() ? rec.getAsJsonArray("line_items") : new JsonArray();
        if (lines.isEmpty()) throw new Http.ApiException(400, 4, "Add at least one line item.");
        boolean inclusive = rec.has("is_inclusive_tax") && rec.get("is_inclusive_tax").getAsBoolean();
        BigDecimal subTotal = BigDecimal.ZERO, taxTotal = BigDecimal.ZERO;
        JsonArray taxes = new JsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            JsonObject item = str(line, "item_id") == null ? null : o.items.get(str(line, "item_id"));
            if (item != null) {
                if (str(line, "name") == null) line.addProperty("name", str(item, "name"));
                if (!line.has("rate")) line.addProperty("rate", dec(item, "rate"));
                if (!line.has("tax_id") && str(item, "tax_id") != null) line.addProperty("tax_id", str(item, "tax_id"));
            } else if (str(line, "name") == null && str(line, "description") == null) {
                throw new Http.ApiException(400, 4, "Enter the item's name or select an item.");
            }
            BigDecimal qty = line.has("quantity") ? dec(line, "quantity") : BigDecimal.ONE;
            if (qty.signum() <= 0) throw new Http.ApiException(400, 4, "Quantity must be greater than zero.");
            line.addProperty("quantity", qty);
            BigDecimal gross = dec(line, "rate").multiply(qty);
            String disc = str(line, "discount");
            BigDecimal discount = disc == null ? BigDecimal.ZERO : disc.trim().endsWith("%")
                    ? gross.multiply(new BigDecimal(disc.trim().replace("%", ""))).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP)
                    : new BigDecimal(disc.trim());
            BigDecimal net = gross.subtract(discount);
            BigDecimal tax = BigDecimal.ZERO;
            JsonObject t = str(line, "tax_id") == null ? null : o.taxes.get(str(line, "tax_id"));
            if (t != null) {
                BigDecimal pct = dec(t, "tax_percentage");
                tax = round(inclusive
                        ? net.subtract(net.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100).add(pct), 6, RoundingMode.HALF_UP))
                        : net.multiply(pct).divide(BigDecimal.valueOf(100), 6, RoundingMode.HALF_UP));
                line.addProperty("tax_name", str(t, "tax_name"));
                line.addProperty("tax_percentage", pct);
                JsonObject ts = new JsonObject();
                ts.addProperty("tax_id", str(t, "tax_id"));
                ts.addProperty("tax_name", str(t, "tax_name"));
                ts.addProperty("tax_amount", tax);
                taxes.add(ts);
            }
            BigDecimal itemTotal = round(inclusive ? net.subtract(tax) : net);
            if (str(line, "line_item_id") == null) line.addProperty("line_item_id", store.newId());
            line.addProperty("item_total", itemTotal);
            line.addProperty("item_total_formatted", o.money(itemTotal));
            subTotal = subTotal.add(itemTotal);
            taxTotal = taxTotal.add(tax);
            out.add(line);
        }
        BigDecimal total = round(subTotal.add(taxTotal));
        rec.add("line_items", out);
        rec.add("taxes", taxes);
        rec.addProperty("sub_total", round(subTotal));
        rec.addProperty("tax_total", round(taxTotal));
        rec.addProperty("total", total);
        rec.addProperty("total_formatted", o.money(total));
        if (k.path().equals("creditnotes") || k.path().equals("retainerinvoices")) {
            rec.addProperty("balance", total);
            rec.addProperty("balance_formatted", o.money(total));
        }
    }

    /**
     * An estimate as the start of an invoice (invoices/editpage/fromestimate?estimate_id=): its customer,
     * lines and terms, and the estimate's id, for the invoices endpoint to answer with; null when there is
     * no such estimate.
     */
    JsonObject estimateForInvoice(Store.Org o, String estimateId) {
        JsonObject est = estimateId == null ? null : of(o, "estimates").get(estimateId);
        if (est == null) return null;
        JsonObject inv = new JsonObject();
        for (String key : new String[] {"customer_id", "customer_name", "line_items", "is_inclusive_tax", "discount", "notes", "terms", "reference_number", "salesperson_id"}) {
            if (est.has(key)) inv.add(key, est.get(key).deepCopy());
        }
        inv.addProperty("estimate_id", estimateId);
        return inv;
    }

    /**
     * The invoice edit page ([page], the invoices endpoint's own) filled from the estimate: its
     * invoice takes the estimate's customer, lines and terms, and the page carries the customer.
     */
    JsonObject fromEstimate(Store.Org o, String estimateId, JsonObject page) {
        JsonObject from = estimateForInvoice(o, estimateId);
        if (from == null) throw new Http.ApiException(404, 1002, "Estimate does not exist.");
        JsonObject inv = page.getAsJsonObject("invoice");
        for (Map.Entry<String, JsonElement> e : from.entrySet()) inv.add(e.getKey(), e.getValue());
        JsonObject contact = o.contacts.get(str(from, "customer_id"));
        if (contact != null) page.add("contact", contact);
        return page;
    }

    /**
     * The invoice edit page ([page], the invoices endpoint's own) filled from a delivery challan being converted
     * (invoices/editpage/fromdeliverychallan?raltatra_id=): its invoice takes the challan's customer and lines, and
     * the page carries the customer.
     */
    JsonObject fromChallan(Store.Org o, String challanId, JsonObject page) {
        JsonObject dc = challanId == null ? null : of(o, "deliverychallans").get(challanId);
        if (dc == null) throw new Http.ApiException(404, 1002, "Delivery challan does not exist.");
        JsonObject inv = page.getAsJsonObject("invoice");
        for (String key : new String[] {"customer_id", "customer_name", "line_items", "is_inclusive_tax", "reference_number"}) {
            if (dc.has(key)) inv.add(key, dc.get(key).deepCopy());
        }
        // Each line names the challan's line it comes from (raltatra_item_id), as the invoice's save sends it back.
        if (inv.has("line_items") && inv.get("line_items").isJsonArray()) {
            for (JsonElement e : inv.getAsJsonArray("line_items")) {
                JsonObject line = e.getAsJsonObject();
                if (line.has("line_item_id")) line.add("raltatra_item_id", line.remove("line_item_id"));
            }
        }
        JsonObject contact = o.contacts.get(str(dc, "customer_id"));
        if (contact != null) page.add("contact", contact);
        return page;
    }

    /**
     * An invoice's form opened for editing (its edit page asked for with invoice_id): the page
     * carries the stored invoice, its lines as kept, and its customer.
     */
    JsonObject invoiceForEdit(Store.Org o, String invoiceId, JsonObject page) {
        JsonObject stored = o.invoices.get(invoiceId);
        if (stored == null) throw new Http.ApiException(404, 1002, "Invoice does not exist.");
        JsonObject inv = page.getAsJsonObject("invoice");
        for (Map.Entry<String, JsonElement> e : stored.deepCopy().entrySet()) inv.add(e.getKey(), e.getValue());
        JsonObject contact = o.contacts.get(str(stored, "customer_id"));
        if (contact != null) page.add("contact", contact);
        return page;
    }

    /**
     * The contact persons a record's SMS notification can go to (smsnotify): its customer's
     * persons; a customer with none is its own one person, with its mobile.
     */
    private JsonObject smsNotify(Store.Org o, JsonObject rec) {
        JsonObject contact = o.contacts.get(str(rec, "customer_id"));
        JsonArray persons = new JsonArray();
        if (contact != null && contact.has("contact_persons") && contact.get("contact_persons").isJsonArray()) {
            persons = contact.getAsJsonArray("contact_persons").deepCopy();
        } else if (contact != null) {
            JsonObject p = new JsonObject();
            p.addProperty("contact_person_id", str(contact, "contact_id"));
            p.addProperty("first_name", str(contact, "contact_name"));
            p.addProperty("email", str(contact, "email"));
            p.addProperty("phone", str(contact, "phone"));
            p.addProperty("mobile", str(contact, "mobile"));
            p.addProperty("is_primary_contact", true);
            p.addProperty("is_sms_enabled_for_cp", str(contact, "mobile") != null);
            persons.add(p);
        }
        JsonObject ans = Http.ok("success");
        ans.add("contact_persons", persons);
        return ans;
    }

    /** The SMS notification sent to the chosen contact persons (contactperson_ids): printed to the output, as the server's other messages are. */
    private JsonObject sms(Http r, Kind k, JsonObject rec) {
        String to = r.param("contactperson_ids", null);
        if (to == null || to.isBlank()) throw new Http.ApiException(400, 4, "Select a contact person.");
        System.out.println("[stub-server] SMS (" + r.param("notification_type", "notification") + ") for " + str(rec, k.numberKey()) + " to contact persons " + to);
        rec.addProperty("last_modified_time", now());
        return Http.ok("The SMS notification has been sent.");
    }

    /** The open invoices of the credit note's customer that its credits can go to (applytoinvoices/editpage/fromcreditnotes). */
    JsonObject creditsToApply(Store.Org o, String creditNoteId) {
        JsonObject cn = creditNoteId == null ? null : of(o, "creditnotes").get(creditNoteId);
        if (cn == null) throw new Http.ApiException(404, 1002, "Credit note does not exist.");
        JsonArray invoices = new JsonArray();
        for (JsonObject inv : o.invoices.values()) {
            if (!java.util.Objects.equals(str(cn, "customer_id"), str(inv, "customer_id")) || dec(inv, "balance").signum() <= 0) continue;
            JsonObject row = new JsonObject();
            row.addProperty("transaction_id", str(inv, "invoice_id"));
            row.addProperty("number", str(inv, "invoice_number"));
            row.addProperty("date_formatted", str(inv, "date_formatted"));
            row.addProperty("total_formatted", str(inv, "total_formatted"));
            row.addProperty("balance_formatted", o.money(dec(inv, "balance")));
            invoices.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("invoices", invoices);
        ans.addProperty("currency_symbol", str(o.baseCurrency(), "currency_symbol"));
        ans.add("creditnote", cn);
        return ans;
    }

    /** The credits applied to invoices ({"invoices": [{invoice_id, amount_applied}]}): each lowers the invoice's and the credit note's balances. */
    private JsonObject applyCredits(Store.Org o, Http r, JsonObject cn) {
        JsonArray rows = r.body != null && r.body.has("invoices") ? r.body.getAsJsonArray("invoices") : new JsonArray();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonElement e : rows) sum = sum.add(dec(e.getAsJsonObject(), "amount_applied"));
        if (sum.signum() <= 0) throw new Http.ApiException(400, 4, "Enter the credits to be applied to the invoices.");
        if (sum.compareTo(dec(cn, "balance")) > 0) throw new Http.ApiException(400, 4, "The amount applied is more than the credit note's balance.");
        for (JsonElement e : rows) {
            JsonObject inv = o.invoices.get(str(e.getAsJsonObject(), "invoice_id"));
            if (inv == null) throw new Http.ApiException(404, 1002, "Invoice does not exist.");
            if (dec(e.getAsJsonObject(), "amount_applied").compareTo(dec(inv, "balance")) > 0) {
                throw new Http.ApiException(400, 4, "The amount applied is more than the balance of " + str(inv, "invoice_number") + ".");
            }
        }
        for (JsonElement e : rows) {
            BigDecimal amount = dec(e.getAsJsonObject(), "amount_applied");
            if (amount.signum() > 0) creditInvoice(o, cn, o.invoices.get(str(e.getAsJsonObject(), "invoice_id")), amount);
        }
        return Http.ok("Credits have been applied to the invoice(s).");
    }

    /**
     * [amount] of credit note [cn] applied to invoice [inv]: the invoice's balance lowered (paid at nothing left) and the
     * customer's outstanding amount with it, the invoice listed among the credit note's credited invoices, the credit
     * note's balance lowered (closed at nothing left).
     */
    void creditInvoice(Store.Org o, JsonObject cn, JsonObject inv, BigDecimal amount) {
        BigDecimal balance = round(dec(inv, "balance").subtract(amount));
        inv.addProperty("balance", balance);
        inv.addProperty("status", balance.signum() == 0 ? "paid" : "partially_paid");
        inv.addProperty("last_modified_time", now());
        JsonObject customer = o.contacts.get(str(inv, "customer_id"));
        if (customer != null) customer.addProperty("outstanding_receivable_amount", round(dec(customer, "outstanding_receivable_amount").subtract(amount)));
        JsonArray credited = cn.has("invoices_credited") ? cn.getAsJsonArray("invoices_credited") : new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("creditnote_invoice_id", store.newId());
        row.addProperty("invoice_id", str(inv, "invoice_id"));
        row.addProperty("invoice_number", str(inv, "invoice_number"));
        row.addProperty("date_formatted", o.date(LocalDate.now()));
        row.addProperty("amount_applied", amount);
        row.addProperty("amount_applied_formatted", o.money(amount));
        credited.add(row);
        cn.add("invoices_credited", credited);
        lowerBalance(o, cn, amount);
    }

    /** A credit note's refunds: POST records one (its amount comes off the balance), GET {refund_id} reads one back. */
    private JsonObject refunds(Store.Org o, Http r, JsonObject cn, String refundId) {
        JsonArray refunds = cn.has("creditnote_refunds") ? cn.getAsJsonArray("creditnote_refunds") : new JsonArray();
        if (refundId != null && r.method.equals("GET")) {
            for (JsonElement e : refunds) {
                if (refundId.equals(str(e.getAsJsonObject(), "refund_id"))) return refundAnswer("success", e.getAsJsonObject());
            }
            throw new Http.ApiException(404, 1002, "Refund does not exist.");
        }
        if (refundId != null || !r.method.equals("POST")) throw notFound();
        JsonObject refund = r.body == null ? new JsonObject() : r.body.deepCopy();
        BigDecimal amount = dec(refund, "amount");
        if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        if (amount.compareTo(dec(cn, "balance")) > 0) throw new Http.ApiException(400, 4, "The amount refunded is more than the credit note's balance.");
        LocalDate date = str(refund, "date") == null ? LocalDate.now() : LocalDate.parse(str(refund, "date"));
        refund.addProperty("refund_id", store.newId());
        refund.addProperty("creditnote_id", str(cn, "creditnote_id"));
        refund.addProperty("date", date.toString());
        refund.addProperty("date_formatted", o.date(date));
        refund.addProperty("amount", amount);
        refund.addProperty("amount_formatted", o.money(amount));
        refunds.add(refund);
        cn.add("creditnote_refunds", refunds);
        lowerBalance(o, cn, amount);
        return refundAnswer("The refund has been recorded.", refund);
    }

    private static JsonObject refundAnswer(String message, JsonObject refund) {
        JsonObject ans = Http.ok(message);
        ans.add("refund", refund);
        return ans;
    }

    /** The credit note's balance less [amount]; at nothing left it is closed. */
    private static void lowerBalance(Store.Org o, JsonObject cn, BigDecimal amount) {
        BigDecimal balance = round(dec(cn, "balance").subtract(amount));
        cn.addProperty("balance", balance);
        cn.addProperty("balance_formatted", o.money(balance));
        if (balance.signum() == 0) cn.addProperty("status", "closed");
        cn.addProperty("last_modified_time", now());
    }

    /** A record of one of these kinds as a PDF ({path}/{id}?accept=pdf), as the details screen downloads it to print or share. */
    byte[] pdf(Store.Org o, String path, String id) {
        Kind k = KINDS.get(path);
        JsonObject rec = id == null ? null : of(o, path).get(id);
        if (rec == null) throw new Http.ApiException(404, 1002, label(k) + " does not exist.");
        List<String> lines = new ArrayList<>();
        lines.add(String.valueOf(str(o.org, "name")));
        lines.add(label(k) + " " + str(rec, k.numberKey()) + "  " + str(rec, "date_formatted"));
        lines.add("Customer: " + str(rec, "customer_name"));
        lines.add("--------------------------------");
        JsonArray items = rec.has("line_items") ? rec.getAsJsonArray("line_items") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject line = e.getAsJsonObject();
            // A line without an item (a retainer's advance) is named by its description.
            lines.add(String.valueOf(str(line, "name") != null ? str(line, "name") : str(line, "description")));
            lines.add("  " + dec(line, "quantity").stripTrailingZeros().toPlainString() + " x " + o.money(dec(line, "rate")));
        }
        lines.add("--------------------------------");
        lines.add("Total: " + str(rec, "total_formatted"));
        if (rec.has("balance")) lines.add("Balance: " + o.money(dec(rec, "balance")));
        return Pdf.ofLines(lines);
    }

    /** An invoice was made from the estimate: it is marked invoiced and keeps the invoice's id. */
    void markInvoiced(Store.Org o, String estimateId, String invoiceId) {
        JsonObject est = estimateId == null ? null : of(o, "estimates").get(estimateId);
        if (est == null) return;
        est.addProperty("status", "invoiced");
        est.addProperty("invoice_id", invoiceId);
        est.addProperty("last_modified_time", now());
    }

    /**
     * An invoice was made from challan lines (its lines' raltatra_item_id): each challan a line comes from is marked
     * invoiced and keeps the invoice's id.
     */
    void markChallansInvoiced(Store.Org o, JsonArray lines, String invoiceId) {
        for (JsonObject dc : of(o, "deliverychallans").values()) {
            if (!dc.has("line_items") || !dc.get("line_items").isJsonArray()) continue;
            boolean invoiced = false;
            for (JsonElement dl : dc.getAsJsonArray("line_items")) {
                String lineId = str(dl.getAsJsonObject(), "line_item_id");
                for (JsonElement l : lines) {
                    if (lineId != null && l.isJsonObject() && lineId.equals(str(l.getAsJsonObject(), "raltatra_item_id"))) invoiced = true;
                }
            }
            if (!invoiced) continue;
            dc.addProperty("status", "invoiced");
            dc.addProperty("invoice_id", invoiceId);
            dc.addProperty("last_modified_time", now());
        }
    }

    private static JsonObject answer(String message, Kind k, JsonObject rec) {
        JsonObject ans = Http.ok(message);
        ans.add(k.key(), rec);
        return ans;
    }

    /** The number the next record of the series will get, without taking it. */
    private static String peekNumber(Store.Org o, Kind k) {
        String counterKey = k.series() + "_next_number";
        long n = o.settings.has(counterKey) ? o.settings.get(counterKey).getAsLong() : 1;
        String prefix = o.settings.has(k.series() + "_prefix") ? o.settings.get(k.series() + "_prefix").getAsString() : k.prefix();
        return prefix + String.format("%06d", n);
    }

    private static String label(Kind k) {
        return switch (k.path()) {
            case "estimates" -> "Estimate";
            case "salesorders" -> "Sales order";
            case "creditnotes" -> "Credit note";
            case "retainerinvoices" -> "Retainer invoice";
            case "salesreceipts" -> "Sales receipt";
            default -> "Delivery challan";
        };
    }

    private static boolean has(JsonObject o, String needle, String... keys) {
        for (String key : keys) {
            String v = str(o, key);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    private static int intParam(Http r, String name, int def) {
        try {
            return Integer.parseInt(r.param(name, Integer.toString(def)));
        } catch (NumberFormatException e) {
            throw new Http.ApiException(400, 4, "Invalid value passed for " + name);
        }
    }

    private static Http.ApiException notFound() {
        return new Http.ApiException(404, 5, "Invalid URL Passed");
    }
}
