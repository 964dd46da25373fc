// Stand-in for the business API server's actions on a sales record and on a customer payment that the
// details screens send: a record's e-mail (its content, then the send), void and back to draft for the
// document kinds, comments, its attachment list, an invoice's balance written off; a customer payment edited, deleted, refunded and e-mailed; a payment link's
// details; the organization's payment modes. It works on the records the Store and Documents keep; nothing is sent anywhere (an e-mail is
// kept on its record and printed to the output).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;

import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.now;
import static com.zoho.erp.retail.stubserver.Store.round;
import static com.zoho.erp.retail.stubserver.Store.str;

/**
 * Dispatches record and payment actions to handlers that change the JSON objects held in the
 * organization's maps, so later reads see the change with no save step. record and payment look
 * the target up first (404 when absent), then pick a handler by action, sub-path and HTTP method,
 * falling through to a 404 otherwise. Sending, voiding, drafting and writing off append a system
 * entry to the record's comments array, so the comment list doubles as history. A payment edit
 * gives its old applied amounts back to invoices and customer, checks the new ones, and re-takes
 * the old ones if a check fails.
 */
final class PaymentsApi {
    private final Store store;
    private final Documents documents;

    PaymentsApi(Store store, Documents documents) {
        this.store = store;
        this.documents = documents;
    }

    /**
     * settings/paymentmodes: the organization's payment modes, those its payment tenders take (one a mode name,
     * with the first tender's payment_mode_id), in the tenders' order.
     */
    static JsonObject paymentModes(Store.Org o) {
        JsonArray modes = new JsonArray();
        java.util.Set<String> names = new java.util.HashSet<>();
        for (JsonObject tender : o.paymentTenders.values()) {
            String name = str(tender, "payment_mode_name");
            if (name == null || !names.add(name)) continue;
            JsonObject mode = new JsonObject();
            mode.addProperty("payment_mode_id", str(tender, "payment_mode_id"));
            mode.addProperty("name", name);
            modes.add(mode);
        }
        JsonObject ans = Http.ok("success");
        ans.add("payment_modes", modes);
        return ans;
    }

    /** Whether {path}/{id}/{action} is one of the record actions answered here. */
    static boolean handles(String id, String action) {
        return id != null && action != null && switch (action) {
            case "email", "void", "draft", "comments", "attachment", "writeoff" -> true;
            default -> false;
        };
    }

    /** {path}/{id}/email, /void, /draft, /comments[/{comment id}] of an invoice, a document or a customer payment. */
    JsonObject record(Store.Org o, Http r, String path, String id, String action, String sub) {
        Map<String, JsonObject> all = records(o, path);
        JsonObject rec = all.get(id);
        if (rec == null) throw new Http.ApiException(404, 1002, label(path) + " does not exist.");
        String m = r.method;
        if ("email".equals(action) && m.equals("GET")) return emailContent(o, path, rec);
        if ("email".equals(action) && m.equals("POST")) return sendEmail(o, r, path, rec);
        if ("void".equals(action) && m.equals("POST") && !path.equals("invoices")) return voidRecord(o, r, path, rec);
        if ("draft".equals(action) && m.equals("POST") && !path.equals("invoices")) return toDraft(path, rec);
        if ("comments".equals(action)) return comments(o, r, path, rec, sub);
        if ("writeoff".equals(action) && m.equals("POST") && path.equals("invoices")) return writeOff(r, rec);
        if ("attachment".equals(action) && sub == null) {
            // The details screens send the record's attachment list back after loading it: the record's documents are kept as they are.
            if (!rec.has("documents") || !rec.get("documents").isJsonArray()) rec.add("documents", new JsonArray());
            JsonObject ans = Http.ok("The attachments have been updated.");
            ans.add("documents", rec.get("documents"));
            return ans;
        }
        throw notFound();
    }

    /** customerpayments/{id} PUT and DELETE, customerpayments/{id}/refunds[/{refund id}]. */
    JsonObject payment(Store.Org o, Http r, String id, String c, String d) {
        JsonObject p = o.payments.get(id);
        if (p == null) throw new Http.ApiException(404, 1002, "Payment does not exist.");
        String m = r.method;
        if (c == null && m.equals("PUT")) return updatePayment(o, p, r.body);
        if (c == null && m.equals("DELETE")) {
            giveBack(o, p);
            o.payments.remove(id);
            return Http.ok("The payment has been deleted.");
        }
        if ("refunds".equals(c)) return refunds(o, r, p, d);
        throw notFound();
    }

    /** paymentlinks/{id}: one payment link, with its customer's e-mail. */
    JsonObject paymentLink(Store.Org o, String id) {
        JsonObject link = o.paymentLinks.get(id);
        if (link == null) throw new Http.ApiException(404, 1002, "Payment link does not exist.");
        JsonObject out = link.deepCopy();
        JsonObject customer = o.contacts.get(str(link, "customer_id"));
        if (customer != null && str(customer, "email") != null && !out.has("customer_email")) out.addProperty("customer_email", str(customer, "email"));
        String status = str(out, "status");
        if (status != null && !out.has("status_formatted")) out.addProperty("status_formatted", Character.toUpperCase(status.charAt(0)) + status.substring(1));
        if (!out.has("payment_amount_formatted")) out.addProperty("payment_amount_formatted", o.money(dec(out, "payment_amount")));
        if (str(out, "expiry_time") != null && !out.has("expiry_time_formatted")) out.addProperty("expiry_time_formatted", o.date(LocalDate.parse(str(out, "expiry_time"))));
        JsonObject ans = Http.ok("success");
        ans.add("payment_link", out);
        return ans;
    }

    private Map<String, JsonObject> records(Store.Org o, String path) {
        if (path.equals("invoices")) return o.invoices;
        if (path.equals("customerpayments")) return o.payments;
        if (Documents.KINDS.containsKey(path)) return documents.of(o, path);
        throw notFound();
    }

    /** "creditnotes" -> "Credit note", as the messages name a record. */
    private static String label(String path) {
        return switch (path) {
            case "invoices" -> "Invoice";
            case "customerpayments" -> "Payment";
            case "estimates" -> "Estimate";
            case "salesorders" -> "Sales order";
            case "creditnotes" -> "Credit note";
            case "retainerinvoices" -> "Retainer invoice";
            case "deliverychallans" -> "Delivery challan";
            case "salesreceipts" -> "Sales receipt";
            default -> "Record";
        };
    }

    private static String number(String path, JsonObject rec) {
        if (path.equals("customerpayments")) return str(rec, "payment_number");
        if (path.equals("invoices")) return str(rec, "invoice_number");
        Documents.Kind k = Documents.KINDS.get(path);
        return k == null ? null : str(rec, k.numberKey());
    }

    /** The e-mail's content: the customer and its contact persons as recipients, the organization as sender. */
    private JsonObject emailContent(Store.Org o, String path, JsonObject rec) {
        JsonObject customer = o.contacts.get(str(rec, "customer_id"));
        JsonArray to = new JsonArray();
        if (customer != null) {
            if (customer.has("contact_persons") && customer.get("contact_persons").isJsonArray()) {
                for (JsonElement e : customer.getAsJsonArray("contact_persons")) {
                    JsonObject cp = e.getAsJsonObject();
                    if (str(cp, "email") == null) continue;
                    JsonObject t = cp.deepCopy();
                    t.addProperty("is_selected", true);
                    to.add(t);
                }
            }
            if (to.isEmpty() && str(customer, "email") != null) {
                JsonObject t = new JsonObject();
                t.addProperty("contact_person_id", str(customer, "contact_id"));
                t.addProperty("first_name", str(customer, "contact_name"));
                t.addProperty("email", str(customer, "email"));
                t.addProperty("is_selected", true);
                to.add(t);
            }
        }
        String orgName = String.valueOf(str(o.org, "name"));
        String what = label(path) + " " + number(path, rec);
        JsonObject from = new JsonObject();
        from.addProperty("contact_person_id", str(o.org, "organization_id"));
        from.addProperty("user_name", orgName);
        from.addProperty("email", str(o.org, "email") != null ? str(o.org, "email") : "billing@" + orgName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") + ".example");
        from.addProperty("is_selected", true);
        JsonArray froms = new JsonArray();
        froms.add(from);
        JsonObject data = new JsonObject();
        data.add("from_emails", froms);
        data.addProperty("from_email", str(from, "email"));
        data.add("to_contacts", to);
        data.addProperty("subject", what + " from " + orgName);
        data.addProperty("body", "Dear " + (customer == null ? "customer" : str(customer, "contact_name")) + ",<br><br>Please find attached "
                + what + (rec.has("total_formatted") ? " for " + str(rec, "total_formatted") : rec.has("amount_formatted") ? " for " + str(rec, "amount_formatted") : "")
                + ".<br><br>Regards,<br>" + orgName);
        data.addProperty("attach_pdf", true);
        data.addProperty("file_name_without_extension", String.valueOf(number(path, rec)));
        if (str(rec, "customer_id") != null) data.addProperty("customer_id", str(rec, "customer_id"));
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    /** Sends the e-mail: kept on the record with its recipients; a draft counts as sent from then on. */
    private JsonObject sendEmail(Store.Org o, Http r, String path, JsonObject rec) {
        JsonArray to = r.body.has("to_mail_ids") && r.body.get("to_mail_ids").isJsonArray() ? r.body.getAsJsonArray("to_mail_ids") : new JsonArray();
        if (to.isEmpty()) throw new Http.ApiException(400, 4, "Enter at least one recipient.");
        JsonObject mail = new JsonObject();
        mail.addProperty("email_id", store.newId());
        mail.add("to_mail_ids", to);
        if (r.body.has("cc_mail_ids")) mail.add("cc_mail_ids", r.body.get("cc_mail_ids"));
        mail.addProperty("subject", str(r.body, "subject"));
        mail.addProperty("body", str(r.body, "body"));
        mail.addProperty("sent_time", now());
        if (!rec.has("emails") || !rec.get("emails").isJsonArray()) rec.add("emails", new JsonArray());
        rec.getAsJsonArray("emails").add(mail);
        rec.addProperty("is_emailed", true);
        if ("draft".equals(str(rec, "status"))) {
            String sent = path.equals("creditnotes") || path.equals("deliverychallans") ? "open" : "sent";
            rec.addProperty("status", sent);
            rec.addProperty("status_formatted", Character.toUpperCase(sent.charAt(0)) + sent.substring(1));
        }
        rec.addProperty("last_modified_time", now());
        history(rec, label(path) + " emailed to " + join(to));
        System.out.println("[stub e-mail] " + label(path) + " " + number(path, rec) + " to " + join(to) + ": " + str(r.body, "subject"));
        return Http.ok("Your " + label(path).toLowerCase(Locale.ROOT) + " has been sent.");
    }

    /** A document voided with its reason: nothing is owed or credited on it any more. */
    private JsonObject voidRecord(Store.Org o, Http r, String path, JsonObject rec) {
        if ("void".equals(str(rec, "status"))) throw new Http.ApiException(400, 4, "The " + label(path).toLowerCase(Locale.ROOT) + " is already void.");
        if (path.equals("creditnotes") && dec(rec, "balance").compareTo(dec(rec, "total")) < 0) {
            throw new Http.ApiException(400, 4, "Credits of this credit note have been applied or refunded. Remove them first.");
        }
        if (path.equals("customerpayments")) throw notFound();
        rec.addProperty("status", "void");
        rec.addProperty("status_formatted", "Void");
        if (rec.has("balance")) rec.addProperty("balance", BigDecimal.ZERO);
        String reason = r.param("reason", str(r.body, "reason"));
        if (reason != null && !reason.isBlank()) rec.addProperty("void_reason", reason);
        rec.addProperty("last_modified_time", now());
        history(rec, label(path) + " marked as void" + (reason == null || reason.isBlank() ? "" : ": " + reason));
        return Http.ok("The " + label(path).toLowerCase(Locale.ROOT) + " has been voided.");
    }

    /** An invoice's balance written off on a date, for a reason: nothing is left due, and the amount is kept as written off. */
    private JsonObject writeOff(Http r, JsonObject rec) {
        String status = str(rec, "status");
        BigDecimal balance = dec(rec, "balance");
        if (!("sent".equals(status) || "overdue".equals(status) || "partially_paid".equals(status)) || balance.signum() <= 0) {
            throw new Http.ApiException(400, 4, "Only an unpaid invoice's balance can be written off.");
        }
        String reason = r.param("reason", str(r.body, "reason"));
        rec.addProperty("write_off_amount", balance);
        rec.addProperty("write_off_date", r.param("writeoff_date", LocalDate.now().toString()));
        if (reason != null && !reason.isBlank()) rec.addProperty("write_off_reason", reason);
        rec.addProperty("balance", BigDecimal.ZERO);
        rec.addProperty("status", "paid");
        rec.addProperty("status_formatted", "Paid");
        rec.addProperty("last_modified_time", now());
        history(rec, "Invoice written off" + (reason == null || reason.isBlank() ? "" : ": " + reason));
        return Http.ok("The invoice has been written off.");
    }

    /** A void document back to draft. */
    private JsonObject toDraft(String path, JsonObject rec) {
        if (!"void".equals(str(rec, "status"))) throw new Http.ApiException(400, 4, "Only a void " + label(path).toLowerCase(Locale.ROOT) + " can be converted to draft.");
        rec.addProperty("status", "draft");
        rec.addProperty("status_formatted", "Draft");
        if (path.equals("creditnotes") || path.equals("retainerinvoices")) rec.addProperty("balance", dec(rec, "total"));
        rec.addProperty("last_modified_time", now());
        history(rec, label(path) + " converted to draft");
        return Http.ok("The " + label(path).toLowerCase(Locale.ROOT) + " has been converted to draft.");
    }

    /** Comments of a record: listed with its history, added, deleted. */
    private JsonObject comments(Store.Org o, Http r, String path, JsonObject rec, String commentId) {
        if (!rec.has("comments") || !rec.get("comments").isJsonArray()) rec.add("comments", new JsonArray());
        JsonArray all = rec.getAsJsonArray("comments");
        String m = r.method;
        if (commentId == null && m.equals("GET")) {
            JsonObject ans = Http.ok("success");
            ans.add("comments", all);
            return ans;
        }
        if (commentId == null && m.equals("POST")) {
            String text = str(r.body, "description");
            if (text == null || text.isBlank()) throw new Http.ApiException(400, 4, "Enter a comment.");
            JsonObject c = comment(o, text.trim(), "comment");
            all.add(c);
            JsonObject ans = Http.ok("Comments added.");
            ans.add("comment", c);
            return ans;
        }
        if (commentId != null && m.equals("DELETE")) {
            for (int i = 0; i < all.size(); i++) {
                if (commentId.equals(str(all.get(i).getAsJsonObject(), "comment_id"))) {
                    all.remove(i);
                    return Http.ok("The comment has been deleted.");
                }
            }
            throw new Http.ApiException(404, 1002, "Comment does not exist.");
        }
        throw notFound();
    }

    private JsonObject comment(Store.Org o, String text, String type) {
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.newId());
        c.addProperty("description", text);
        c.addProperty("comment_type", type);
        c.addProperty("commented_by", "You");
        LocalDate today = LocalDate.now();
        c.addProperty("date", today.toString());
        c.addProperty("date_formatted", o.date(today));
        c.addProperty("time", now());
        return c;
    }

    /** What happened to a record, kept among its comments as the system's history entries. */
    private void history(JsonObject rec, String text) {
        if (!rec.has("comments") || !rec.get("comments").isJsonArray()) rec.add("comments", new JsonArray());
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.newId());
        c.addProperty("description", text);
        c.addProperty("comment_type", "system");
        c.addProperty("commented_by", "System");
        c.addProperty("date", LocalDate.now().toString());
        c.addProperty("time", now());
        rec.getAsJsonArray("comments").add(c);
    }

    private static String join(JsonArray a) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : a) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(e.getAsString());
        }
        return sb.toString();
    }

    /** What a payment paid on its invoices goes back onto their balances (and the customer's receivables). */
    private static void giveBack(Store.Org o, JsonObject p) {
        JsonArray applied = p.has("invoices") && p.get("invoices").isJsonArray() ? p.getAsJsonArray("invoices") : new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject inv = o.invoices.get(str(a, "invoice_id"));
            BigDecimal amt = dec(a, "amount_applied");
            if (inv == null || amt.signum() == 0) continue;
            inv.addProperty("balance", round(dec(inv, "balance").add(amt)));
            invoiceStatus(o, inv);
            total = total.add(amt);
        }
        JsonObject customer = o.contacts.get(str(p, "customer_id"));
        if (customer != null) customer.addProperty("outstanding_receivable_amount", round(dec(customer, "outstanding_receivable_amount").add(total)));
    }

    private static void invoiceStatus(Store.Org o, JsonObject inv) {
        BigDecimal balance = dec(inv, "balance");
        String status = balance.signum() == 0 ? "paid" : balance.compareTo(dec(inv, "total")) < 0 ? "partially_paid" : "sent";
        inv.addProperty("status", status);
        inv.addProperty("status_formatted", switch (status) { case "paid" -> "Paid"; case "partially_paid" -> "Partially Paid"; default -> "Sent"; });
        inv.addProperty("balance_formatted", o.money(balance));
        inv.addProperty("last_modified_time", now());
    }

    /** A payment edited: what it paid is given back, then its new amounts applied as a new payment's are. */
    private JsonObject updatePayment(Store.Org o, JsonObject p, JsonObject in) {
        JsonObject next = p.deepCopy();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) next.add(e.getKey(), e.getValue());
        BigDecimal amount = dec(next, "amount");
        if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        JsonArray applied = next.has("invoices") && next.get("invoices").isJsonArray() ? next.getAsJsonArray("invoices") : new JsonArray();
        BigDecimal appliedTotal = BigDecimal.ZERO;
        giveBack(o, p);
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject inv = o.invoices.get(str(a, "invoice_id"));
            BigDecimal amt = dec(a, "amount_applied");
            if (inv == null) continue;
            if (amt.compareTo(dec(inv, "balance")) > 0) {
                takeAgain(o, p);
                throw new Http.ApiException(400, 4, "The amount applied is more than the balance of " + str(inv, "invoice_number") + ".");
            }
            appliedTotal = appliedTotal.add(amt);
        }
        if (appliedTotal.compareTo(amount) > 0) {
            takeAgain(o, p);
            throw new Http.ApiException(400, 4, "The amount applied is more than the amount received.");
        }
        takeAgain(o, next);
        BigDecimal refunded = BigDecimal.ZERO;
        if (next.has("payment_refunds") && next.get("payment_refunds").isJsonArray()) {
            for (JsonElement e : next.getAsJsonArray("payment_refunds")) refunded = refunded.add(dec(e.getAsJsonObject(), "amount"));
        }
        next.addProperty("amount", round(amount));
        next.addProperty("amount_formatted", o.money(amount));
        next.addProperty("unused_amount", round(amount.subtract(appliedTotal).subtract(refunded)));
        next.addProperty("last_modified_time", now());
        o.payments.put(str(p, "payment_id"), next);
        JsonObject ans = Http.ok("The payment details have been updated.");
        ans.add("payment", next);
        return ans;
    }

    /** The applied amounts of a payment taken off its invoices' balances again. */
    private static void takeAgain(Store.Org o, JsonObject p) {
        JsonArray applied = p.has("invoices") && p.get("invoices").isJsonArray() ? p.getAsJsonArray("invoices") : new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject inv = o.invoices.get(str(a, "invoice_id"));
            BigDecimal amt = dec(a, "amount_applied");
            if (inv == null || amt.signum() == 0) continue;
            inv.addProperty("balance", round(dec(inv, "balance").subtract(amt)));
            invoiceStatus(o, inv);
            total = total.add(amt);
        }
        JsonObject customer = o.contacts.get(str(p, "customer_id"));
        if (customer != null) customer.addProperty("outstanding_receivable_amount", round(dec(customer, "outstanding_receivable_amount").subtract(total)));
    }

    /** A payment's refunds: listed, one read, one made from its unused amount, one edited or deleted. */
    private JsonObject refunds(Store.Org o, Http r, JsonObject p, String refundId) {
        if (!p.has("payment_refunds") || !p.get("payment_refunds").isJsonArray()) p.add("payment_refunds", new JsonArray());
        JsonArray all = p.getAsJsonArray("payment_refunds");
        String m = r.method;
        if (refundId == null && m.equals("GET")) {
            JsonObject ans = Http.ok("success");
            ans.add("payment_refunds", all);
            return ans;
        }
        int index = -1;
        for (int i = 0; refundId != null && i < all.size(); i++) {
            if (refundId.equals(str(all.get(i).getAsJsonObject(), "payment_refund_id"))) index = i;
        }
        if (refundId != null && index < 0) throw new Http.ApiException(404, 1002, "Refund does not exist.");
        JsonObject old = index < 0 ? null : all.get(index).getAsJsonObject();
        if (old != null && m.equals("GET")) {
            JsonObject ans = Http.ok("success");
            ans.add("refund", old);
            return ans;
        }
        BigDecimal unused = dec(p, "unused_amount").add(old == null ? BigDecimal.ZERO : dec(old, "amount"));
        if (old != null && m.equals("DELETE")) {
            all.remove(index);
            p.addProperty("unused_amount", round(unused));
            return Http.ok("The refund has been deleted.");
        }
        if ((old == null && m.equals("POST")) || (old != null && m.equals("PUT"))) {
            BigDecimal amount = dec(r.body, "amount");
            if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
            if (amount.compareTo(unused) > 0) throw new Http.ApiException(400, 4, "The amount refunded is more than the unused amount of the payment (" + o.money(unused) + ").");
            JsonObject ref = old != null ? old : new JsonObject();
            if (old == null) ref.addProperty("payment_refund_id", store.newId());
            String date = str(r.body, "date") != null ? str(r.body, "date") : LocalDate.now().toString();
            ref.addProperty("date", date);
            ref.addProperty("date_formatted", o.date(LocalDate.parse(date)));
            ref.addProperty("amount", round(amount));
            ref.addProperty("amount_fcy", round(amount));
            ref.addProperty("amount_formatted", o.money(amount));
            for (String k : new String[] {"refund_mode", "reference_number", "description"}) {
                if (str(r.body, k) != null) ref.addProperty(k, str(r.body, k));
            }
            if (old == null) all.add(ref);
            p.addProperty("unused_amount", round(unused.subtract(amount)));
            p.addProperty("last_modified_time", now());
            JsonObject ans = Http.ok(old == null ? "The refund has been recorded." : "The refund has been updated.");
            ans.add("refund", ref);
            return ans;
        }
        throw notFound();
    }

    private static Http.ApiException notFound() {
        return new Http.ApiException(404, 5, "Invalid URL Passed");
    }
}
