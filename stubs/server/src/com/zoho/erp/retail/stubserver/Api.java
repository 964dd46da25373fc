// Stand-in for the business API server: the endpoints under /api/v3/ that the app's start path, its
// point-of-sale path and its custom-module screens call, answered from the in-memory Store.
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import static com.zoho.erp.retail.stubserver.Store.array;
import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.now;
import static com.zoho.erp.retail.stubserver.Store.round;
import static com.zoho.erp.retail.stubserver.Store.str;
import static com.zoho.erp.retail.stubserver.Store.values;

final class Api implements HttpHandler {
    static final String ROOT = "/api/v3/";
    private final Store store;
    /** Estimates, sales orders, credit notes, retainer invoices and delivery challans. */
    final Documents documents;
    /** The settings screens' roles and construction tax settings. */
    final SettingsApi settingsApi;
    /** A contact's persons, addresses, status and opening balances. */
    final ContactsApi contactsApi;
    /** The custom fields' uploaded documents. */
    final CustomFieldsApi customFieldsApi;
    /** The feedback the app's rating and error screens sent (feedbacks), in the order it came. */
    private final List<JsonObject> feedbacks = new ArrayList<>();

    Api(Store store) {
        this.store = store;
        this.documents = new Documents(store);
        this.settingsApi = new SettingsApi(store);
        this.contactsApi = new ContactsApi(store);
        this.customFieldsApi = new CustomFieldsApi(store);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            Http r = Http.read(ex, ROOT);
            if ("pdf".equals(r.param("accept", null))) {
                byte[] pdf;
                synchronized (store) {
                    pdf = pdf(r);
                }
                Http.sendBytes(ex, "application/pdf", pdf);
                return;
            }
            JsonObject answer;
            synchronized (store) {
                answer = route(r);
            }
            Http.send(ex, "POST".equals(r.method) ? 201 : 200, answer);
        } catch (Http.ApiException e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            Http.send(ex, e.status, err);
        } catch (RuntimeException e) {
            JsonObject err = new JsonObject();
            err.addProperty("code", 1);
            err.addProperty("message", "Internal error: " + e);
            Http.send(ex, 500, err);
        } finally {
            ex.close();
        }
    }

    /** A stored invoice as a PDF ({@code invoices/<id>?accept=pdf}), as the app downloads it to print or share, or the list's selected ones ({@code invoices/pdf?invoice_ids=}). */
    private byte[] pdf(Http r) {
        if (Documents.KINDS.containsKey(r.seg(0)) && r.seg(2) == null && r.method.equals("GET")) return documents.pdf(org(r), r.seg(0), r.seg(1));
        if (!"invoices".equals(r.seg(0)) || r.seg(1) == null || r.seg(2) != null || !r.method.equals("GET")) throw notFound();
        Store.Org o = org(r);
        List<String> lines = new ArrayList<>();
        // invoices/pdf?invoice_ids=a,b: the list's selected invoices, one after another in one document.
        if ("pdf".equals(r.seg(1))) {
            for (String id : r.param("invoice_ids", "").split(",")) invoiceLines(o, get(o.invoices, id, "Invoice"), lines);
        } else {
            invoiceLines(o, get(o.invoices, r.seg(1), "Invoice"), lines);
        }
        return Pdf.ofLines(lines);
    }

    private void invoiceLines(Store.Org o, JsonObject inv, List<String> lines) {
        lines.add(String.valueOf(str(o.org, "name")));
        lines.add("Invoice " + str(inv, "invoice_number") + "  " + str(inv, "date_formatted"));
        lines.add("Customer: " + str(inv, "customer_name"));
        lines.add("--------------------------------");
        for (JsonElement e : inv.getAsJsonArray("line_items")) {
            JsonObject line = e.getAsJsonObject();
            lines.add(str(line, "name"));
            lines.add("  " + dec(line, "quantity").stripTrailingZeros().toPlainString() + " x " + o.money(dec(line, "rate")));
        }
        lines.add("--------------------------------");
        lines.add("Sub total: " + o.money(dec(inv, "sub_total")));
        lines.add("Tax: " + o.money(dec(inv, "tax_total")));
        lines.add("Total: " + str(inv, "total_formatted"));
        lines.add("Balance: " + o.money(dec(inv, "balance")));
    }

    private JsonObject route(Http r) {
        String a = r.seg(0), b = r.seg(1), c = r.seg(2), d = r.seg(3);
        String m = r.method;
        if (a == null) throw notFound();
        switch (a) {
            case "organizations":
                if (b == null && m.equals("GET")) return organizations();
                if ("meta".equals(b) && c == null && m.equals("GET")) {
                    JsonObject ans = organizationMeta(org(r));
                    // The settings asked for by "meta_keys" (the retail sync's org settings).
                    String keys = r.param("meta_keys", null);
                    if (keys != null) ans.add("org_meta", settingsByKeys(org(r), keys, r.host).getAsJsonObject("data"));
                    return ans;
                }
                if ("emails".equals(b)) return senderEmails(org(r), c, d, m, r.body);
                if (b != null && c == null && m.equals("GET")) return organization(b);
                if (b != null && c == null && m.equals("PUT")) return updateOrganization(b, r.body);
                break;
            case "organization":
                if ("address".equals(b) && c != null) return contactsApi.organizationAddress(org(r), r, c, d);
                break;
            case "meta":
                if (b == null && m.equals("GET")) return settingsApi.withUserRoles(org(r), settingsByKeys(org(r), r.param("keys", ""), r.host));
                break;
            case "users":
                if ("me".equals(b) && c == null && m.equals("GET")) return currentUser();
                if (b == null && m.equals("GET")) return page(r, "users", values(org(r).users));
                if (b == null && m.equals("POST")) return saveUser(org(r), null, r.body);
                if (b != null && c == null && m.equals("GET")) return one("user", get(org(r).users, b, "User"));
                if (b != null && c == null && m.equals("PUT")) return saveUser(org(r), b, r.body);
                if (b != null && c == null && m.equals("DELETE")) return deleteUser(org(r), b);
                if (b != null && ("active".equals(c) || "inactive".equals(c) || "invite".equals(c)) && m.equals("POST")) return userStatus(org(r), b, c);
                if (b != null && "einvoice".equals(c) && "refresh".equals(d) && m.equals("POST")) return refreshUserEinvoice(org(r), b);
                if (b != null && "einvoice".equals(c) && "push".equals(d) && m.equals("POST")) return pushUserEinvoice(org(r), b, r.body);
                break;
            case "countries":
                if (b == null && m.equals("GET")) return page(r, "countries", settingsList(org(r), "countries"));
                break;
            case "feedbacks":
                if (b == null && m.equals("POST")) return feedback(r.body);
                break;
            case "states":
                if (b == null && m.equals("GET")) return states(org(r), r.param("country_code", null), "true".equals(r.param("include_other_territory", null)));
                break;
            case "roles":
                if (b == null && m.equals("GET")) return page(r, "roles", settingsList(org(r), "roles"));
                break;
            case "items":
                if (m.equals("POST") || m.equals("PUT")) ItemsApi.itemTypeFlags(r.body);
                if (b == null && m.equals("GET")) return items(org(r), r);
                if ("itemcodevalues".equals(b) && d == null && m.equals("GET")) return ItemsApi.itemCodeValues(org(r).settings, c);
                if ("serialnumbers".equals(b) && c == null && m.equals("GET")) return serialNumbers(org(r), r);
                if ("deleted".equals(b) && c == null && m.equals("GET")) return deletedIds(org(r), r, "items", "items");
                if ("serialnumbers".equals(b) && "deleted".equals(c) && m.equals("GET")) return deletedIds(org(r), r, "serial_numbers", "serial_numbers");
                if ("batches".equals(b) && c == null && m.equals("GET")) return batches(org(r), r);
                if ("batches".equals(b) && "deleted".equals(c) && m.equals("GET")) return deletedIds(org(r), r, "batches", "batches");
                if ("pricebookrate".equals(b) && c == null && m.equals("GET")) return priceBookRates(org(r), r);
                if ("editpage".equals(b) && m.equals("GET")) return itemEditPage(org(r), r);
                if ("inventorysummary".equals(b) && c != null && m.equals("GET")) return inventorySummary(org(r), c, r);
                if (b == null && m.equals("POST")) return saveItem(org(r), null, r.body);
                if (b != null && c == null && m.equals("GET")) {
                    JsonObject item = get(org(r).items, b, "Item").deepCopy();
                    Store.fillItem(org(r), item);
                    return one("item", item);
                }
                // A tax created from the expense form (its fields as query parameters), not an item update.
                if ("taxes".equals(b) && c == null && m.equals("POST")) return saveTax(org(r), null, r.body.size() > 0 ? r.body : ExpensesApi.taxFromQuery(r));
                // The item form saves an existing item by POST to its id (its request layer posts any JSON body).
                if (b != null && c == null && (m.equals("PUT") || m.equals("POST"))) return saveItem(org(r), b, r.body);
                // The item screens delete an item's images (request 488) by DELETE on the item with document_ids.
                if (b != null && c == null && m.equals("DELETE") && r.param("document_ids", null) != null) return deleteItemDocuments(org(r), b, r.param("document_ids", null));
                if (b != null && c == null && m.equals("DELETE")) return deleteRecord(org(r), org(r).items, b, "items", "Item");
                if (b != null && ("image".equals(c) || "images".equals(c)) && m.equals("POST")) return ItemsApi.uploadImage(get(org(r).items, b, "Item"), r, store.newId());
                break;
            case "compositeitems":
                if ("inventorysummary".equals(b) && c != null && m.equals("GET")) return inventorySummary(org(r), c, r);
                if ("editpage".equals(b) && m.equals("GET")) {
                    // The composite item form reads the item under "composite_item".
                    JsonObject page = itemEditPage(org(r), r);
                    page.add("composite_item", page.remove("item"));
                    return page;
                }
                if (c == null && (m.equals("POST") || m.equals("PUT"))) {
                    // A composite item is kept with the items (the list and the sale read it there).
                    JsonObject in = r.body.has("composite_item") ? r.body.getAsJsonObject("composite_item") : r.body;
                    JsonObject saved = saveItem(org(r), b, in);
                    saved.getAsJsonObject("item").addProperty("is_combo_product", true);
                    saved.add("composite_item", saved.remove("item"));
                    return saved;
                }
                break;
            case "expenses":
                if ("editpage".equals(b) && m.equals("GET")) return expenseEditPage(org(r), r);
                if (b == null && m.equals("GET")) return page(r, "expenses", ExpensesApi.listRows(org(r), values(org(r).expenses)));
                if (b == null && m.equals("POST")) return ExpensesApi.withReceipt(saveExpense(org(r), null, r.body), r, store.newId());
                if (b != null && c == null && m.equals("GET")) return one("expense", ExpensesApi.details(org(r), get(org(r).expenses, b, "Expense")));
                if (b != null && c == null && (m.equals("PUT") || m.equals("POST"))) return ExpensesApi.withReceipt(saveExpense(org(r), b, r.body), r, store.newId());
                if (b != null && c == null && m.equals("DELETE")) return deleteRecord(org(r), org(r).expenses, b, "expenses", "Expense");
                break;
            case "banktransactions":
                if (b == null && m.equals("GET")) return page(r, "banktransactions", ExpensesApi.bankTransactions(org(r), r.param("account_id", null)));
                // A statement line categorized as an expense (the expense form opened from the banking list).
                if ("uncategorized".equals(b) && "categorize".equals(c) && "expenses".equals(d) && m.equals("POST")) {
                    JsonObject txn = ExpensesApi.uncategorized(org(r), r.param("transaction_id", null));
                    return ExpensesApi.categorized(txn, ExpensesApi.withReceipt(saveExpense(org(r), null, r.body), r, store.newId()));
                }
                // The transfer screen: its accounts page, a transfer saved on an account, a line categorized as a transfer.
                if ("autopopulate".equals(b) && m.equals("GET")) return BankingApi.autoPopulate(org(r), c, r.param("transaction_id", null));
                if (b != null && !"uncategorized".equals(b) && c == null && m.equals("POST")) return BankingApi.transfer(org(r), r.body, store::newId);
                if ("uncategorized".equals(b) && c != null && "categorize".equals(r.seg(4)) && m.equals("POST")) return BankingApi.categorize(org(r), c, r.body);
                break;
            case "contacts":
                if (b != null && "receivables".equals(c) && "unusedcredits".equals(d) && m.equals("GET")) return new CreditsApi(documents).unusedCredits(org(r), b);
                if (b == null && m.equals("GET")) return contacts(org(r), r);
                JsonObject sub = contactsApi.route(org(r), r, b, c, d);
                if (sub != null) return sub;
                if (b == null && m.equals("POST")) return createContact(org(r), r.body);
                if ("deleted".equals(b) && c == null && m.equals("GET")) {
                    // The customer sync reads the deleted ids under customers.
                    JsonObject ans = deletedIds(org(r), r, "contacts", "contacts");
                    ans.add("customers", ans.get("contacts"));
                    return ans;
                }
                if ("editpage".equals(b) && c == null && m.equals("GET")) return editPage(org(r), "contacts");
                if (b != null && "loyaltypoints".equals(c) && m.equals("GET")) return loyaltyPoints(org(r), b);
                if (b != null && c == null && m.equals("PUT")) return updateContact(org(r), b, r.body);
                if (b != null && c == null && m.equals("GET")) return one("contact", get(org(r).contacts, b, "Contact"));
                // The contact screens' delete (request 420); logged for the customer sync's contacts/deleted.
                if (b != null && c == null && m.equals("DELETE")) return deleteRecord(org(r), org(r).contacts, b, "contacts", "Contact");
                break;
            case "bundles":
                // The item screen's bundle (assembly) delete (request 420).
                if (b != null && c == null && m.equals("DELETE")) return deleteRecord(org(r), org(r).bundles, b, "bundles", "Bundle");
                break;
            case "paymentlinks":
                // The payment link screens' delete (request 420).
                if (b != null && c == null && m.equals("DELETE")) return deleteRecord(org(r), org(r).paymentLinks, b, "paymentlinks", "Payment link");
                if (b != null && c == null && m.equals("GET")) return new PaymentsApi(store, documents).paymentLink(org(r), b);
                break;
            case "pricebooks":
                // The item form's price lists (request 387 without a language).
                if (b == null && m.equals("GET")) return itemPriceLists(org(r));
                break;
            case "autocomplete":
                if ("contact".equals(b) && c == null && m.equals("GET")) return autocompleteContacts(org(r), r);
                if ("product".equals(b) && c == null && m.equals("GET")) return autocompleteItems(org(r), r);
                if ("coatypes".equals(b) && c == null && m.equals("GET")) return ExpensesApi.accountTypes(settingsList(org(r), "accounts"));
                if ("telrifen".equals(b) && c != null && "options".equals(d) && m.equals("GET")) return TagsApi.options(org(r), c, r.param("search_text", null));
                break;
            case "journals":
                if ("editpage".equals(b) && c == null && m.equals("GET")) return JournalsApi.editPage(org(r), values(org(r).currencies));
                if (b == null && m.equals("GET")) return page(r, "journals", JournalsApi.list(org(r)));
                if (b == null && m.equals("POST")) return JournalsApi.save(org(r), null, r.body, store::newId);
                if (b != null && c == null && m.equals("GET")) return JournalsApi.get(org(r), b, values(org(r).currencies));
                if (b != null && c == null && (m.equals("PUT") || m.equals("POST"))) return JournalsApi.save(org(r), b, r.body, store::newId);
                break;
            case "chartofaccounts":
                if (b == null && m.equals("GET")) return page(r, "chartofaccounts", settingsList(org(r), "accounts"));
                if ("editpage".equals(b) && c == null && m.equals("GET")) return ExpensesApi.accountsEditPage(settingsList(org(r), "accounts"), r.param("account_type", null));
                if (b == null && m.equals("POST")) {
                    if (!org(r).settings.has("accounts")) org(r).settings.add("accounts", new JsonArray());
                    return ExpensesApi.createAccount(org(r).settings.getAsJsonArray("accounts"), store.newId(), r.body);
                }
                break;
            case "invoices":
                if (b != null && "credits".equals(c) && d == null && m.equals("POST")) return new CreditsApi(documents).applyToInvoice(org(r), r, b);
                if (b == null && m.equals("GET")) return invoices(org(r), r);
                if (b == null && m.equals("POST")) return createInvoice(org(r), r, null);
                if ("editpage".equals(b) && "fromestimate".equals(c) && m.equals("GET")) return documents.fromEstimate(org(r), r.param("estimate_id", null), invoiceEditPage(org(r), r));
                if ("editpage".equals(b) && "fromdeliverychallan".equals(c) && m.equals("GET")) return documents.fromChallan(org(r), r.param("raltatra_id", null), invoiceEditPage(org(r), r));
                if ("editpage".equals(b) && r.param("invoice_id", null) != null && m.equals("GET")) return documents.invoiceForEdit(org(r), r.param("invoice_id", null), invoiceEditPage(org(r), r));
                if ("editpage".equals(b) && m.equals("GET")) return invoiceEditPage(org(r), r);
                if (b != null && c == null && m.equals("GET")) return one("invoice", new CreditsApi(documents).withUnusedCredits(org(r), get(org(r).invoices, b, "Invoice")));
                if (b != null && c == null && (m.equals("POST") || m.equals("PUT"))) return updateInvoice(org(r), b, r);
                if (b != null && c == null && m.equals("DELETE")) return deleteInvoice(org(r), b);
                if (b != null && "status".equals(c) && "sent".equals(d) && m.equals("POST")) return markInvoiceSent(org(r), b);
                if (b != null && "void".equals(c) && d == null && m.equals("POST")) return voidInvoice(org(r), b, r.param("reason", null));
                if (b != null && "draft".equals(c) && d == null && m.equals("POST")) return invoiceToDraft(org(r), b);
                if (PaymentsApi.handles(b, c)) return new PaymentsApi(store, documents).record(org(r), r, a, b, c, d);
                break;
            case "invoiceeditpage":
                // the new invoice's form asked for with the customer's reference (the contact_id it names)
                if (b == null && r.param("invoice_id", null) != null && m.equals("POST")) return documents.invoiceForEdit(org(r), r.param("invoice_id", null), invoiceEditPage(org(r), r));
                if (b == null && m.equals("POST")) return invoiceEditPage(org(r), r);
                break;
            case "customerpayments":
                if (b == null && m.equals("GET")) return page(r, "customerpayments", values(org(r).payments));
                if (b == null && m.equals("POST")) return createPayment(org(r), r.body);
                if ("editpage".equals(b) && m.equals("GET")) return paymentEditPage(org(r), r);
                if (b != null && c == null && m.equals("GET")) return one("payment", get(org(r).payments, b, "Payment"));
                if (b != null && (c == null || "refunds".equals(c))) return new PaymentsApi(store, documents).payment(org(r), r, b, c, d);
                if (PaymentsApi.handles(b, c)) return new PaymentsApi(store, documents).record(org(r), r, a, b, c, d);
                break;
            case "paymentgateways":
                if ("transactions".equals(b)) return gatewayTransactions(org(r), r, c, d);
                break;
            case "fetchvalidcoupons":
                if (b == null && m.equals("POST")) return validCoupons(org(r), r);
                break;
            case "customers":
                if ("sms".equals(c) && m.equals("POST")) return smsOtp(org(r), b, d, r);
                if ("sms".equals(b) && "verifyotp".equals(c) && m.equals("POST")) return verifyOtp(org(r), r);
                break;
            case "settings":
                if ("datetemplates".equals(b) && c == null && m.equals("GET")) return dateTemplates();
                if ("taxes".equals(b) && "editpage".equals(c) && d == null && m.equals("GET")) return taxEditPage(org(r), r.param("tax_id", null));
                if ("taxes".equals(b) && m.equals("GET")) return taxes(org(r), r, c);
                if ("taxes".equals(b) && c == null && m.equals("POST")) return saveTax(org(r), null, r.body);
                if ("taxes".equals(b) && c != null && m.equals("PUT")) return saveTax(org(r), c, r.body);
                if ("taxes".equals(b) && c != null && d == null && m.equals("DELETE")) return deleteTax(org(r), c);
                if ("producttaxcategories".equals(b) && c == null && m.equals("GET")) return productTaxCategories(org(r), r);
                if ("loyalty".equals(b) && c == null && m.equals("GET")) return loyaltyMeta(org(r));
                if ("denominations".equals(b) && c == null && m.equals("GET")) return denominations(org(r));
                if ("templates".equals(b) && c == null && m.equals("GET")) return templates(org(r), r.param("template_group", r.param("type", null)));
                if ("templates".equals(b) && ("details".equals(c) || "editpage".equals(c)) && d == null && m.equals("GET")) {
                    return templateDetails(org(r), r.param("template_id", ""), c);
                }
                if ("exchangerates".equals(b) && c != null && d == null && m.equals("GET")) return exchangeRates(org(r), c, r.param("from_date", null));
                if ("currencies".equals(b) && c == null && m.equals("GET")) return page(r, "currencies", values(org(r).currencies));
                if ("currencies".equals(b) && c != null && d == null && m.equals("GET")) return one("currency", get(org(r).currencies, c, "Currency"));
                if ("preferences".equals(b) && "general".equals(c) && m.equals("GET")) return generalPreferences(org(r));
                if ("preferences".equals(b) && "general".equals(c) && m.equals("PUT")) return saveGeneralPreferences(org(r), r.body);
                if ("preferences".equals(b) && "contacts".equals(c) && d == null && m.equals("GET")) return one("preferences", settingsObject(org(r), "preferences_contacts"));
                if ("preferences".equals(b) && "contacts".equals(c) && d == null && m.equals("PUT")) return mergeSettings(org(r), "preferences_contacts", "preferences", r.body, "Preferences have been saved.");
                if ("preferences".equals(b) && "orgaddress".equals(c) && "preview".equals(d) && m.equals("POST")) return orgAddressPreview(org(r), r.body);
                if ("templates".equals(b) && c != null && "editpage".equals(d) && m.equals("GET")) return templatePreview(org(r), c, r.param("theme_color", null));
                if ("templates".equals(b) && c != null && !"details".equals(c) && !"editpage".equals(c)) return editTemplate(org(r), c, d, m, r.body);
                if ("orgemails".equals(b)) return orgEmails(org(r), c, d, m, r.body);
                // A document module's settings (numbering, notes, terms, ...) or the items' its preferences load and save.
                if (SettingsApi.SETTINGS_MODULES.contains(b) && c == null) return settingsApi.moduleSettings(org(r), b, m, r.body);
                if ("vendorportal".equals(b) && c == null && m.equals("GET")) return one("data", settingsObject(org(r), "vendor_portal"));
                if ("vendorportal".equals(b) && c == null && m.equals("PUT")) return mergeSettings(org(r), "vendor_portal", "data", r.body, "The vendor portal settings have been saved.");
                if ("taxregistrations".equals(b)) return taxRegistrations(org(r), r, c, d, m);
                if ("taxexemptions".equals(b)) return settingsRecords(org(r), r, "tax_exemptions", "tax_exemption", "tax_exemption_id", c, d, m);
                if ("paymentgateways".equals(b) && (c == null || d == null || "advanced".equals(d)) && !m.equals("GET")) return paymentGateway(org(r), r, c, d, m);
                if ("paymentgateways".equals(b) && c == null && m.equals("GET")) return settingsApi.paymentGateways(org(r));
                if ("paymentmodes".equals(b) && c == null && m.equals("GET")) return PaymentsApi.paymentModes(org(r));
                if ("paymentgateways".equals(b) && c != null && d == null && m.equals("GET")) return settingsApi.paymentGateway(org(r), c);
                // The reporting tags (the organization's settings' reporting_tags) a form's tag screen offers for its entity.
                if ("tags".equals(b) && c == null && m.equals("GET")) return page(r, "reporting_tags", settingsList(org(r), "reporting_tags"));
                if ("taxauthorities".equals(b)) return settingsRecords(org(r), r, "tax_authorities", "tax_authority", "tax_authority_id", c, d, m);
                if ("mileage".equals(b) && c == null && m.equals("GET")) return MileageApi.mileageSettings(org(r));
                if ("mileagerates".equals(b) && c == null && m.equals("GET")) return MileageApi.rateOn(org(r), r.param("date", null));
                if ("mileagerates".equals(b) && c != null && d == null && m.equals("DELETE")) return MileageApi.deleteRate(org(r), c);
                break;
            case "cis", "constructiontax":
                if (b == null) return settingsApi.constructionSettings(org(r), a, m, r.body);
                break;
            case "custombuttons":
                if (b != null && "trigger".equals(c) && d == null && m.equals("POST")) return triggerCustomButton(org(r), b, r.host);
                if ("meta".equals(b) && c == null && m.equals("GET")) return customButtonsMeta(org(r), r);
                break;
            case "projects":
                if ("timeentries".equals(b)) return ProjectsApi.timeEntries(org(r), r, c, d, m, store::newId);
                return ProjectsApi.route(org(r), b, c, d, m, r.body, store::newId);
            case "units":
                if (b == null && m.equals("GET")) return units(org(r));
                break;
            case "retail":
                if ("modifiedentities".equals(b) && c == null && m.equals("GET")) return modifiedEntities(org(r), r.param("last_sync_time", null));
                break;
            case "notifications":
                if ("send".equals(b) && c == null && m.equals("POST")) return sendNotification(org(r), r.body);
                break;
            case "salespersons":
                if (b == null && m.equals("GET")) return salespersons(org(r));
                break;
            case "salesregisters":
                return registers(org(r), r, b, c, d);
            case "cashtransactions":
                return cash(org(r), r, b, c);
            case "estimates", "salesorders", "creditnotes", "retainerinvoices", "deliverychallans":
            case "salesreceipts":
                if (PaymentsApi.handles(b, c)) return new PaymentsApi(store, documents).record(org(r), r, a, b, c, d);
                return documents.route(org(r), r, a, b, c, d);
            case "ewaybills":
                if (b == null && m.equals("GET")) return ewayBills(org(r), r);
                if ("editpage".equals(b) && c == null && m.equals("GET")) return ewayBillEditPage(org(r), r);
                if (b == null && m.equals("POST")) return saveEWayBill(org(r), r.body);
                break;
            case "customviews":
                if (b == null && m.equals("GET")) return customViews(module(org(r), r.param("entity", null)));
                break;
            case "customfields":
                if (b != null && "adddocument".equals(c) && d == null && m.equals("POST")) return customFieldsApi.addDocument(org(r), r, b);
                break;
            case "applytoinvoices":
                if ("editpage".equals(b) && "fromcreditnotes".equals(c) && d == null && m.equals("GET")) return documents.creditsToApply(org(r), r.param("creditnote_id", null));
                break;
            default:
                Store.Org o = store.orgs.get(r.param("organization_id", null));
                if (o != null && o.modules.containsKey(a)) return customModule(o, r, o.modules.get(a), b, c);
                // A record's comments asked for by its id alone (the details screen's "{record id}/comments").
                if (o != null && "comments".equals(b) && c == null && m.equals("GET")) {
                    for (Map.Entry<String, Map<String, JsonObject>> e : o.moduleRecords.entrySet()) {
                        if (e.getValue().containsKey(a)) return moduleComments(o, r, a);
                    }
                }
                break;
        }
        throw notFound();
    }

    // ---- point of sale: settings the register fetches before selling ----

    /** The organization's cash denominations (all currencies); the app keeps the active ones of its currency. */
    private JsonObject denominations(Store.Org o) {
        JsonObject ans = Http.ok("success");
        ans.add("denominations", array(values(o.denominations)));
        return ans;
    }

    /** The templates of a group (all without a group), listed without their bodies. */
    private JsonObject templates(Store.Org o, String group) {
        JsonArray list = new JsonArray();
        for (JsonObject t : values(o.templates)) {
            if (group != null && !group.isEmpty() && !group.equals(str(t, "template_group")) && !group.equals(str(t, "module"))) continue;
            JsonObject row = t.deepCopy();
            row.remove("body_html");
            row.remove("template_css");
            list.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("templates", list);
        return ans;
    }

    /** One template in full: under "template" for its details, under "data" for its edit page. */
    private JsonObject templateDetails(Store.Org o, String id, String action) {
        return one("details".equals(action) ? "template" : "data", get(o.templates, id, "Template").deepCopy());
    }

    /**
     * The custom modules' buttons (as the meta answers them), narrowed to an entity_type ("entity"
     * or "entity_type") and a page_view when asked.
     */
    private JsonObject customButtonsMeta(Store.Org o, Http r) {
        String entity = r.param("entity_type", r.param("entity", null));
        String pageView = r.param("page_view", null);
        JsonObject buttons = settingsByKeys(o, "custom_buttons", r.host).getAsJsonObject("data").getAsJsonObject("custom_buttons");
        JsonArray list = new JsonArray();
        if (buttons != null && buttons.has("custom_modules")) {
            for (JsonElement e : buttons.getAsJsonArray("custom_modules")) {
                JsonObject button = e.getAsJsonObject();
                if (entity != null && !entity.equals(str(button, "entity_type"))) continue;
                if (pageView != null && !pageView.equals(str(button, "page_view"))) continue;
                list.add(button);
            }
        }
        JsonObject ans = Http.ok("success");
        ans.add("custombuttons", list);
        return ans;
    }

    /** The entity_type the seed gives the token screen's button; answered as {@link #moduleTokenKey}. */
    private static final String TOKEN_ENTITY = "module_token";

    /** "https://&lt;host the app called&gt;/module_token": the organization's URL and "module_token". */
    private static String moduleTokenKey(String host) {
        return "https://" + (host == null ? "" : host) + "/" + TOKEN_ENTITY;
    }

    /**
     * Runs a custom module's button (settings custom_buttons.custom_modules): its function makes the
     * module's (the button's module_api_name, else its entity_type) next token record (cf_token_number counting up per module, cf_date today) and returns it
     * in return_message under "&lt;organization URL&gt;module_token", the organization URL being
     * "https://&lt;host the app called&gt;/".
     */
    private JsonObject triggerCustomButton(Store.Org o, String buttonId, String host) {
        JsonObject button = null;
        if (o.settings.has("custom_buttons") && o.settings.getAsJsonObject("custom_buttons").has("custom_modules")) {
            for (JsonElement e : o.settings.getAsJsonObject("custom_buttons").getAsJsonArray("custom_modules")) {
                if (buttonId.equals(str(e.getAsJsonObject(), "custombutton_id"))) button = e.getAsJsonObject();
            }
        }
        if (button == null) throw new Http.ApiException(404, 1002, "Custom button does not exist.");
        String module = str(button, "module_api_name") != null ? str(button, "module_api_name") : str(button, "entity_type");
        Map<String, JsonObject> records = o.moduleRecords.computeIfAbsent(module, k -> new LinkedHashMap<>());
        LocalDate today = LocalDate.now();
        JsonObject rec = new JsonObject();
        rec.addProperty("module_record_id", store.newId());
        rec.addProperty("module_api_name", module);
        rec.addProperty("cf_token_number", String.valueOf(records.size() + 1));
        rec.addProperty("cf_date", today.toString());
        rec.addProperty("cf_date_formatted", o.date(today));
        rec.addProperty("created_time", now());
        records.put(str(rec, "module_record_id"), rec);
        if (o.modules.containsKey(module)) moduleEvent(o, o.modules.get(module), rec, "created", str(button, "name"));
        JsonObject returnMessage = new JsonObject();
        returnMessage.add(moduleTokenKey(host), rec.deepCopy());
        JsonObject response = new JsonObject();
        response.add("return_message", returnMessage);
        JsonObject ans = Http.ok("The function has been executed.");
        ans.add("response", response);
        return ans;
    }

    private JsonObject units(Store.Org o) {
        JsonObject ans = Http.ok("success");
        ans.add("units", array(values(o.units)));
        return ans;
    }

    /**
     * A module's edit page: its custom fields (settings {@code <module>_custom_fields}, none when absent)
     * and, for invoices, the organization's rounding settings ({@code transaction_rounding}).
     */
    private JsonObject editPage(Store.Org o, String module) {
        JsonObject ans = Http.ok("success");
        String key = module + "_custom_fields";
        ans.add("custom_fields", o.settings.has(key) ? o.settings.get(key).deepCopy() : new JsonArray());
        if (module.equals("invoices") && o.settings.has("transaction_rounding")) {
            for (Map.Entry<String, JsonElement> e : o.settings.getAsJsonObject("transaction_rounding").entrySet()) {
                ans.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return ans;
    }

    /**
     * Which synced entities changed after {@code last_sync_time}: an entity is updated when one of its
     * records was modified later (serial numbers and batches with their items), deleted when the
     * deletion log has a later entry.
     */
    private JsonObject modifiedEntities(Store.Org o, String since) {
        boolean itemsChanged = anyLater(values(o.items), since);
        Object[][] rows = {
                {"item", itemsChanged, "items"},
                {"contact", anyLater(values(o.contacts), since), "contacts"},
                {"tax", anyLater(values(o.taxes), since), "taxes"},
                {"serial_number", itemsChanged, "serial_numbers"},
                {"batch", itemsChanged, "batches"},
        };
        JsonArray entities = new JsonArray();
        for (Object[] row : rows) {
            boolean deleted = false;
            for (JsonObject d : o.deletions.getOrDefault((String) row[2], new ArrayList<>())) {
                if (since == null || later(str(d, "deleted_time"), since)) deleted = true;
            }
            if (!(Boolean) row[1] && !deleted) continue;
            JsonObject e = new JsonObject();
            e.addProperty("entity_name", (String) row[0]);
            e.addProperty("is_updated", (Boolean) row[1]);
            e.addProperty("is_deleted", deleted);
            entities.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("entities", entities);
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    private static boolean anyLater(List<JsonObject> records, String since) {
        for (JsonObject rec : records) {
            if (since == null || later(str(rec, "last_modified_time"), since)) return true;
        }
        return false;
    }

    // ---- point of sale: gateway payments, salespersons, serial numbers, price book rates ----

    /** Seconds after which the stand-in customer has paid a dynamic-QR request. */
    private static final long QR_PAID_AFTER_SECONDS = 15;

    private JsonObject gatewayTransactions(Store.Org o, Http r, String id, String action) {
        String m = r.method;
        if (id == null && m.equals("POST")) return initiateTransaction(o, r.body);
        if (id != null && "status".equals(action) && m.equals("GET")) return transactionStatus(o, id);
        if (id != null && "cancel".equals(action) && m.equals("POST")) return cancelTransaction(o, id);
        throw notFound();
    }

    private JsonObject initiateTransaction(Store.Org o, JsonObject in) {
        BigDecimal amount = dec(in, "amount");
        if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        String gateway = str(in, "gateway");
        if (gateway == null) throw new Http.ApiException(400, 4, "Select a payment gateway.");
        JsonObject t = new JsonObject();
        String id = store.newId();
        t.addProperty("transaction_id", id);
        t.addProperty("amount", round(amount));
        t.addProperty("payment_reference_id", str(in, "payment_reference_id"));
        t.addProperty("gateway", gateway);
        t.addProperty("type", str(in, "type"));
        if (str(in, "terminal_id") != null) t.addProperty("terminal_id", str(in, "terminal_id"));
        t.addProperty("status", "WAITING");
        t.addProperty("created_epoch", System.currentTimeMillis() / 1000);
        // A path, not a URL, as the app expects; the stand-in has no QR image to serve.
        t.addProperty("qr_path", "paymentgateways/transactions/" + id + "/qr");
        o.gatewayTransactions.put(id, t);
        JsonObject data = new JsonObject();
        data.addProperty("transaction_id", id);
        data.addProperty("qr_path", str(t, "qr_path"));
        JsonObject ans = Http.ok("The transaction has been initiated.");
        ans.add("data", data);
        return ans;
    }

    /** WAITING until the stand-in customer pays, QR_PAID_AFTER_SECONDS after the request; then SUCCESS. */
    private JsonObject transactionStatus(Store.Org o, String id) {
        JsonObject t = get(o.gatewayTransactions, id, "Transaction");
        long age = System.currentTimeMillis() / 1000 - t.get("created_epoch").getAsLong();
        // This stub turns the status to SUCCESS on age alone, whether or not anything was paid. A
        // real payment gateway reports success only after the customer has actually paid the
        // request.
        if ("WAITING".equals(str(t, "status")) && age >= QR_PAID_AFTER_SECONDS) t.addProperty("status", "SUCCESS");
        JsonObject data = new JsonObject();
        for (String k : new String[]{"status", "transaction_id", "error_message", "payment_reference_id"}) {
            if (t.has(k)) data.add(k, t.get(k));
        }
        data.add("amount", t.get("amount"));
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    private JsonObject cancelTransaction(Store.Org o, String id) {
        JsonObject t = get(o.gatewayTransactions, id, "Transaction");
        if (!"WAITING".equals(str(t, "status"))) throw new Http.ApiException(400, 4, "The transaction is already " + str(t, "status").toLowerCase(Locale.ROOT) + ".");
        t.addProperty("status", "FAILURE");
        t.addProperty("error_message", "The transaction was cancelled.");
        return Http.ok("The transaction has been cancelled.");
    }

    /**
     * A sale's receipt sent to its customer by the channels flagged; a channel the customer has no
     * address for is a failure. What was sent is kept on the invoice.
     */
    private JsonObject sendNotification(Store.Org o, JsonObject in) {
        JsonObject inv = get(o.invoices, String.valueOf(str(in, "entity_id")), "Invoice");
        JsonObject contact = o.contacts.get(str(inv, "customer_id"));
        String name = contact == null ? str(inv, "customer_name") : str(contact, "contact_name");
        JsonArray failures = new JsonArray();
        JsonArray sent = inv.has("notifications") ? inv.getAsJsonArray("notifications") : new JsonArray();
        String[][] channels = {{"can_send_email", "email", "email"}, {"can_send_sms", "sms", "mobile"}, {"can_send_whatsapp", "whatsapp", "mobile"}};
        for (String[] ch : channels) {
            if (!in.has(ch[0]) || !in.get(ch[0]).getAsBoolean()) continue;
            String address = contact == null ? null : str(contact, ch[2]);
            if (address == null) {
                JsonObject f = new JsonObject();
                f.addProperty("name", name);
                f.addProperty("message", "The customer has no " + ("email".equals(ch[2]) ? "email address" : "mobile number") + ".");
                f.addProperty("is_skipped", false);
                failures.add(f);
            } else {
                // This stub only records the channel, address and time on the invoice and delivers
                // nothing. A real receipt notification reaches the customer by email, SMS or
                // WhatsApp.
                JsonObject n = new JsonObject();
                n.addProperty("channel", ch[1]);
                n.addProperty("to", address);
                n.addProperty("sent_time", now());
                sent.add(n);
            }
        }
        inv.add("notifications", sent);
        JsonObject ans = Http.ok(failures.isEmpty() ? "The receipt has been sent." : "The receipt could not be sent to everyone.");
        if (!failures.isEmpty()) ans.add("failures", failures);
        return ans;
    }

    /** Ids of the {@code entity} records deleted since {@code last_modified_time}, from the store's deletion log. */
    private JsonObject deletedIds(Store.Org o, Http r, String entity, String key) {
        String since = r.param("last_modified_time", null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : o.deletions.getOrDefault(entity, new ArrayList<>())) {
            if (since == null || later(str(d, "deleted_time"), since)) list.add(d);
        }
        JsonObject ans = page(r, key, list);
        JsonArray ids = new JsonArray();
        for (JsonElement e : ans.getAsJsonArray(key)) ids.add(str(e.getAsJsonObject(), "id"));
        ans.add(key, ids);
        return ans;
    }

    /** Batches in stock of the items that track them ({@code item_id} for one item). */
    private JsonObject batches(Store.Org o, Http r) {
        String itemId = r.param("item_id", null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : o.items.values()) {
            if (itemId != null && !itemId.equals(str(item, "item_id"))) continue;
            if (!item.has("batches")) continue;
            for (JsonElement e : item.getAsJsonArray("batches")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("item_id", str(item, "item_id"));
                // Dates as the organization writes them; the batch's rates are the item's unless it has its own.
                for (String k : new String[] {"manufacturer_date", "expiry_date"}) {
                    if (str(b, k) != null) b.addProperty(k + "_formatted", o.date(LocalDate.parse(str(b, k))));
                }
                if (str(b, "sales_rate") == null) b.addProperty("sales_rate", dec(item, "rate"));
                if (str(b, "label_rate") == null) b.addProperty("label_rate", dec(b, "sales_rate"));
                b.addProperty("sales_rate_formatted", o.money(dec(b, "sales_rate")));
                b.addProperty("label_rate_formatted", o.money(dec(b, "label_rate")));
                list.add(b);
            }
        }
        JsonObject ans = page(r, "batches", list);
        // The offline batch sync reads the same page under lot_details, where the batch is lot_id and
        // batch_id is its receipt into stock (batch_in_id here).
        JsonArray lots = new JsonArray();
        for (JsonElement e : ans.getAsJsonArray("batches")) {
            JsonObject lot = e.getAsJsonObject().deepCopy();
            lot.addProperty("lot_id", str(lot, "batch_id"));
            if (str(lot, "batch_in_id") != null) lot.addProperty("batch_id", str(lot, "batch_in_id"));
            lots.add(lot);
        }
        ans.add("lot_details", lots);
        return ans;
    }

    // ---- point of sale: coupons, loyalty and its SMS code ----

    /** The stored coupon named by {@code coupon_code}, if it is active and the cart reaches its minimum. */
    private JsonObject validCoupons(Store.Org o, Http r) {
        String code = r.param("coupon_code", null);
        BigDecimal cart = BigDecimal.ZERO;
        if (r.body.has("line_items")) {
            for (JsonElement e : r.body.getAsJsonArray("line_items")) {
                JsonObject l = e.getAsJsonObject();
                cart = cart.add(dec(l, "rate").multiply(l.has("quantity") ? dec(l, "quantity") : BigDecimal.ONE));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject cp : o.coupons.values()) {
            if (code != null && !code.equalsIgnoreCase(str(cp, "coupon_code"))) continue;
            if (!"active".equals(str(cp, "status"))) continue;
            if (cart.compareTo(dec(cp, "min_order_amount")) < 0) {
                if (code != null) throw new Http.ApiException(400, 4, "The cart must total at least " + o.money(dec(cp, "min_order_amount")) + " for this coupon.");
                continue;
            }
            list.add(cp);
        }
        if (code != null && list.isEmpty()) throw new Http.ApiException(400, 4, "The coupon code \"" + code + "\" is not valid.");
        JsonObject ans = Http.ok("success");
        ans.add("coupons", list);
        return ans;
    }

    private JsonObject loyaltyMeta(Store.Org o) {
        JsonObject meta = new JsonObject();
        JsonObject l = Store.obj(o.settings, "loyalty");
        meta.addProperty("is_loyalty_enabled", isTrue(l, "is_loyalty_enabled"));
        JsonObject ans = Http.ok("success");
        ans.add("loyalty_meta", meta);
        return ans;
    }

    /** The customer's points as an amount (points times the point value), redeemable from the minimum points on. */
    private JsonObject loyaltyPoints(Store.Org o, String contactId) {
        JsonObject ct = get(o.contacts, contactId, "Contact");
        JsonObject l = Store.obj(o.settings, "loyalty");
        boolean enabled = isTrue(l, "is_loyalty_enabled");
        BigDecimal points = dec(ct, "loyalty_points");
        BigDecimal amount = round(points.multiply(dec(l, "point_value")));
        JsonObject d = new JsonObject();
        d.addProperty("is_loyalty_enabled", enabled);
        d.addProperty("available_amount_for_redeem", amount.toPlainString());
        d.addProperty("available_amount_for_redeem_formatted", o.money(amount));
        d.addProperty("is_redeem_allowed", enabled && points.compareTo(dec(l, "min_redeem_points")) >= 0);
        d.addProperty("program_expired", false);
        JsonObject ans = Http.ok("success");
        ans.add("loyalty_details", d);
        return ans;
    }

    /** customers/{id}/sms/sendotp and resendotp: a new six-digit code for the customer's mobile, printed as the SMS. */
    private JsonObject smsOtp(Store.Org o, String contactId, String action, Http r) {
        JsonObject ct = get(o.contacts, contactId, "Contact");
        String mobile = str(ct, "mobile");
        if (mobile == null) throw new Http.ApiException(400, 4, "The customer has no mobile number.");
        String otpId;
        if ("resendotp".equals(action)) {
            otpId = r.param("otp_id", "");
            JsonObject old = o.otps.get(otpId);
            if (old == null || !contactId.equals(str(old, "contact_id"))) throw new Http.ApiException(400, 4, "Request a new code.");
        } else if ("sendotp".equals(action)) {
            otpId = store.newId();
        } else {
            throw notFound();
        }
        String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        JsonObject otp = new JsonObject();
        otp.addProperty("otp_id", otpId);
        otp.addProperty("contact_id", contactId);
        otp.addProperty("code", code);
        otp.addProperty("status", "sent");
        o.otps.put(otpId, otp);
        // This stub only prints the code to standard output and sends nothing to the mobile
        // number, though the answer below says it was sent. A real one-time-code service delivers
        // the code to the customer's phone by SMS.
        System.out.println("[stub SMS] to " + mobile + ": your code is " + code);
        JsonObject data = new JsonObject();
        data.addProperty("otp_id", otpId);
        data.addProperty("status", "sent");
        data.addProperty("message", "The code has been sent to " + mobile + ".");
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    private JsonObject verifyOtp(Store.Org o, Http r) {
        JsonObject otp = o.otps.get(r.param("otp_id", ""));
        if (otp == null) throw new Http.ApiException(400, 4, "Request a new code.");
        boolean ok = "sent".equals(str(otp, "status")) && str(otp, "code").equals(r.param("otp", ""));
        if (ok) otp.addProperty("status", "verified");
        JsonObject data = new JsonObject();
        data.addProperty("otp_id", str(otp, "otp_id"));
        data.addProperty("status", ok ? "success" : "failure");
        data.addProperty("message", ok ? "The code is verified." : "The code is incorrect.");
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    private JsonObject salespersons(Store.Org o) {
        JsonObject ans = Http.ok("success");
        ans.add("data", array(values(o.salespersons)));
        return ans;
    }

    /**
     * Serial numbers in stock of one item ({@code item_id}), optionally those containing {@code search_text};
     * without {@code item_id} those of every item (the offline sync's fetch). The store keeps only serial
     * numbers in stock, so the transacted-out ones ({@code show_transacted_out}) are none.
     */
    private JsonObject serialNumbers(Store.Org o, Http r) {
        String itemId = r.param("item_id", null);
        List<JsonObject> items = itemId == null ? values(o.items) : List.of(get(o.items, itemId, "Item"));
        boolean transactedOut = "true".equals(r.param("show_transacted_out", null));
        String search = lower(r.param("search_text", null));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : items) {
            if (transactedOut || !item.has("serial_numbers")) continue;
            for (JsonElement e : item.getAsJsonArray("serial_numbers")) {
                String sn = e.getAsString();
                if (search != null && !sn.toLowerCase(Locale.ROOT).contains(search)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("serialnumber_id", str(item, "item_id") + "-" + sn);
                row.addProperty("serialnumber", sn);
                row.addProperty("item_id", str(item, "item_id"));
                // The offline sync stores them by serial_number_id / serial_number.
                row.addProperty("serial_number_id", str(row, "serialnumber_id"));
                row.addProperty("serial_number", sn);
                list.add(row);
            }
        }
        return page(r, "serial_numbers", list);
    }

    /**
     * The organization's active price books as the item form lists them (under "items"): each by
     * its name, with its markup or markdown (pricebook_margin) and discount for a new item.
     */
    private JsonObject itemPriceLists(Store.Org o) {
        JsonArray list = new JsonArray();
        for (JsonObject book : values(o.priceBooks)) {
            if (str(book, "status") != null && !"active".equals(str(book, "status"))) continue;
            JsonObject row = new JsonObject();
            row.addProperty("pricebook_id", str(book, "pricebook_id"));
            row.addProperty("name", str(book, "name"));
            if (str(book, "percentage") != null) {
                JsonObject margin = new JsonObject();
                margin.addProperty("is_increase", isTrue(book, "is_increase"));
                margin.addProperty("percentage", str(book, "percentage"));
                margin.addProperty("rounding_type", str(book, "rounding_type") == null ? "no_rounding" : str(book, "rounding_type"));
                row.add("pricebook_margin", margin);
            }
            if (str(book, "discount") != null) row.addProperty("pricebook_discount", str(book, "discount"));
            list.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("items", list);
        return ans;
    }

    /** Rates of the items {@code item_ids} (comma separated) in price book {@code pricebook_id}; the item's own rate where the book has none. */
    private JsonObject priceBookRates(Store.Org o, Http r) {
        JsonObject book = o.priceBooks.get(r.param("pricebook_id", ""));
        JsonArray list = new JsonArray();
        for (String id : r.param("item_ids", "").split(",")) {
            JsonObject item = o.items.get(id.trim());
            if (item == null) continue;
            JsonObject row = new JsonObject();
            row.addProperty("item_id", str(item, "item_id"));
            BigDecimal rate = dec(item, "rate");
            if (book != null && book.has("rates") && book.getAsJsonObject("rates").has(str(item, "item_id"))) {
                rate = book.getAsJsonObject("rates").get(str(item, "item_id")).getAsBigDecimal();
            }
            row.addProperty("pricebook_rate", round(rate));
            row.addProperty("pricebook_discount", book == null ? "" : String.valueOf(str(book, "discount") == null ? "" : str(book, "discount")));
            list.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("items", list);
        return ans;
    }

    // ---- start path ----

    private JsonObject organizations() {
        JsonArray list = new JsonArray();
        for (Store.Org o : store.orgs.values()) list.add(o.org);
        JsonObject ans = Http.ok("success");
        ans.add("organizations", list);
        return ans;
    }

    private JsonObject organization(String id) {
        Store.Org o = store.orgs.get(id);
        if (o == null) throw new Http.ApiException(404, 6041, "The organization does not exist or you are not a member of it.");
        return one("organization", o.org);
    }

    /** Saves the profile fields sent over the organization (its id stays), and answers it. */
    private JsonObject updateOrganization(String id, JsonObject in) {
        Store.Org o = store.orgs.get(id);
        if (o == null) throw new Http.ApiException(404, 6041, "The organization does not exist or you are not a member of it.");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("organization_id") && !e.getValue().isJsonNull()) o.org.add(e.getKey(), e.getValue().deepCopy());
        }
        JsonObject ans = one("organization", o.org);
        ans.addProperty("message", "Organization profile has been updated.");
        return ans;
    }

    /** The organization with the signed-in user's role and permissions in it. */
    private JsonObject organizationMeta(Store.Org o) {
        JsonObject data = new JsonObject();
        data.add("organization", o.org);
        data.add("user", store.user);
        data.add("permission", o.permission);
        data.add("custom_view_info", SalesListApi.customViewInfo(o));
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    /** Requested meta keys the app reads back under another name (requested key, name in the answer). */
    private static final Map<String, String> META_ANSWER_NAMES = Map.of("custombutton_details", "custom_buttons");

    /**
     * The organization's settings named by {@code keys} (comma separated), each under the name the
     * app reads it by; unknown keys are left out. A custom button whose entity_type is
     * "module_token" (the token screen's button) is answered under the organization's URL plus
     * "module_token" ({@link #moduleTokenKey}), the entity type the token screen looks its button up by.
     */
    private JsonObject settingsByKeys(Store.Org o, String keys, String host) {
        JsonObject data = new JsonObject();
        for (String k : keys.split(",")) {
            k = META_ANSWER_NAMES.getOrDefault(k.trim(), k.trim());
            // "loyalty_details": whether the organization has a loyalty program, and whether redeeming asks the customer's code.
            if (k.equals("loyalty_details") && o.settings.has("loyalty")) {
                JsonObject l = o.settings.getAsJsonObject("loyalty");
                data.addProperty("is_loyalty_supported", true);
                data.addProperty("is_loyalty_customer_verification_enabled", isTrue(l, "is_customer_verification_enabled"));
                continue;
            }
            // "reporting_tags_meta": the organization's reporting tags as the sales forms read them.
            if (k.equals("reporting_tags_meta") && o.settings.has("reporting_tags")) {
                data.add(k, TagsApi.meta(o));
                continue;
            }
            if (!k.isEmpty() && o.settings.has(k)) data.add(k, o.settings.get(k));
        }
        if (data.has("custom_buttons") && data.get("custom_buttons").isJsonObject()) {
            JsonObject buttons = data.getAsJsonObject("custom_buttons").deepCopy();
            for (Map.Entry<String, JsonElement> group : buttons.entrySet()) {
                if (!group.getValue().isJsonArray()) continue;
                for (JsonElement e : group.getValue().getAsJsonArray()) {
                    if (TOKEN_ENTITY.equals(str(e.getAsJsonObject(), "entity_type"))) e.getAsJsonObject().addProperty("entity_type", moduleTokenKey(host));
                }
            }
            data.add("custom_buttons", buttons);
        }
        JsonObject ans = Http.ok("success");
        ans.add("data", data);
        return ans;
    }

    // ---- settings: general preferences (kept in the organization's settings), roles ----

    /** The organization's general preferences, as saved last (the seed's, or none). */
    private JsonObject generalPreferences(Store.Org o) {
        JsonObject prefs = o.settings.has("preferences_general") ? o.settings.getAsJsonObject("preferences_general") : new JsonObject();
        return one("preferences_general", prefs);
    }

    /** Saves what was sent over the general preferences (fields not sent stay), and answers them. */
    private JsonObject saveGeneralPreferences(Store.Org o, JsonObject in) {
        JsonObject prefs = o.settings.has("preferences_general") ? o.settings.getAsJsonObject("preferences_general") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : in.entrySet()) prefs.add(e.getKey(), e.getValue().deepCopy());
        o.settings.add("preferences_general", prefs);
        JsonObject ans = one("preferences_general", prefs);
        ans.addProperty("message", "Preferences have been saved.");
        return ans;
    }

    /** The organization's templates of a module ({@code type}: invoice, creditnote, ...; null: all). */
    /** An invited user ({@code id} null: status "invited") or the fields sent over an existing one. */
    private JsonObject saveUser(Store.Org o, String id, JsonObject in) {
        JsonObject u;
        if (id == null) {
            String email = str(in, "email");
            if (email == null) throw new Http.ApiException(400, 4, "Enter the user's email address.");
            for (JsonObject other : o.users.values()) {
                if (email.equalsIgnoreCase(str(other, "email"))) throw new Http.ApiException(400, 3502, "The user already exists.");
            }
            u = new JsonObject();
            u.addProperty("user_id", store.newId());
            u.addProperty("status", "invited");
        } else {
            u = get(o.users, id, "User");
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("user_id")) u.add(e.getKey(), e.getValue().deepCopy());
        }
        String roleId = str(u, "role_id");
        for (JsonObject role : settingsList(o, "roles")) {
            if (roleId != null && roleId.equals(str(role, "role_id"))) u.addProperty("user_role", str(role, "role_name"));
        }
        // Answered as every user is: a mobile ("" without one), the status and role as shown (the users list stores them).
        if (!u.has("mobile")) u.addProperty("mobile", "");
        u.addProperty("status_formatted", str(u, "status").substring(0, 1).toUpperCase() + str(u, "status").substring(1));
        u.addProperty("user_role_formatted", str(u, "user_role"));
        o.users.put(str(u, "user_id"), u);
        JsonObject ans = one("user", u);
        ans.addProperty("message", id == null ? "Your invitation has been sent." : "The user information has been updated.");
        return ans;
    }

    /** Marks a user active or inactive, or sends the invitation again; the signed-in user stays active. */
    private JsonObject userStatus(Store.Org o, String id, String action) {
        JsonObject u = get(o.users, id, "User");
        if (u == store.user && !"active".equals(action)) throw new Http.ApiException(400, 3503, "You cannot change your own status.");
        if (!"invite".equals(action)) u.addProperty("status", action);
        return Http.ok("invite".equals(action) ? "Your invitation has been sent." : "The user has been marked as " + action + ".");
    }

    private JsonObject deleteUser(Store.Org o, String id) {
        JsonObject u = get(o.users, id, "User");
        if (u == store.user) throw new Http.ApiException(400, 3503, "You cannot delete yourself.");
        o.users.remove(id);
        return Http.ok("The user has been deleted.");
    }

    /** A user's e-invoicing access, checked again: marked refreshed now (it shows on the user's details). */
    private JsonObject refreshUserEinvoice(Store.Org o, String id) {
        JsonObject u = get(o.users, id, "User");
        u.addProperty("einvoice_last_refreshed_time", java.time.OffsetDateTime.now().withNano(0).toString());
        return Http.ok("The e-invoicing details of the user have been refreshed.");
    }

    /** Sends a user to the e-invoicing system (einvoice_type as sent): the user is then "pushed" there. */
    private JsonObject pushUserEinvoice(Store.Org o, String id, JsonObject in) {
        JsonObject u = get(o.users, id, "User");
        if (in.has("einvoice_type")) u.add("einvoice_type", in.get("einvoice_type").deepCopy());
        u.addProperty("einvoice_status", "pushed");
        return Http.ok("The user has been pushed to the e-invoicing system.");
    }

    // ---- settings kept in the organization's settings: contact preferences, org emails, tax records ----

    /** An object kept in the organization's settings under {@code key} (made empty when the seed has none). */
    private static JsonObject settingsObject(Store.Org o, String key) {
        if (!o.settings.has(key) || !o.settings.get(key).isJsonObject()) o.settings.add(key, new JsonObject());
        return o.settings.getAsJsonObject(key);
    }

    /** Saves what was sent over the settings object {@code key} (fields not sent stay), answered under {@code answerKey}. */
    private JsonObject mergeSettings(Store.Org o, String key, String answerKey, JsonObject in, String message) {
        JsonObject saved = settingsObject(o, key);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) saved.add(e.getKey(), e.getValue().deepCopy());
        JsonObject ans = one(answerKey, saved);
        ans.addProperty("message", message);
        return ans;
    }

    /** A list kept in the organization's settings under {@code key}, the same array the store holds (made when missing). */
    private static JsonArray settingsArray(Store.Org o, String key) {
        if (!o.settings.has(key) || !o.settings.get(key).isJsonArray()) o.settings.add(key, new JsonArray());
        return o.settings.getAsJsonArray(key);
    }

    private static JsonObject findIn(JsonArray list, String idKey, String id, String what) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && id != null && id.equals(str(e.getAsJsonObject(), idKey))) return e.getAsJsonObject();
        }
        throw new Http.ApiException(404, 1002, what + " does not exist.");
    }

    /** Copies what was sent over {@code into} (its id stays). */
    private static void copyOver(JsonObject in, JsonObject into, String idKey) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals(idKey) && !e.getValue().isJsonNull()) into.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    /**
     * Records kept as a list in the settings (tax exemptions, tax authorities): listed, one read,
     * created (POST), edited (PUT id) or deleted (DELETE id).
     */
    private JsonObject settingsRecords(Store.Org o, Http r, String key, String one, String idKey, String id, String action, String m) {
        JsonArray list = settingsArray(o, key);
        String what = one.replace('_', ' ');
        if (action != null) throw notFound();
        if (id == null && m.equals("GET")) {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : list) all.add(e.getAsJsonObject());
            return page(r, key, all);
        }
        if (id == null && m.equals("POST")) {
            JsonObject rec = new JsonObject();
            rec.addProperty(idKey, store.newId());
            copyOver(r.body, rec, idKey);
            list.add(rec);
            JsonObject ans = one(one, rec);
            ans.addProperty("message", "The " + what + " has been created.");
            return ans;
        }
        JsonObject rec = findIn(list, idKey, id, Character.toUpperCase(what.charAt(0)) + what.substring(1));
        if (m.equals("GET")) return one(one, rec);
        if (m.equals("PUT")) {
            copyOver(r.body, rec, idKey);
            JsonObject ans = one(one, rec);
            ans.addProperty("message", "The " + what + " has been updated.");
            return ans;
        }
        if (m.equals("DELETE")) {
            list.remove(rec);
            return Http.ok("The " + what + " has been deleted.");
        }
        throw notFound();
    }

    /**
     * A payment gateway kept in the settings' payment_gateways (by gateway_name): removed by a
     * DELETE of settings/paymentgateways/{name}, or by a post without a body naming it in
     * gateway_name (the gateway screen's delete confirmation); stripe/advanced saves its
     * payment_modes (the payment modes sheet).
     */
    private JsonObject paymentGateway(Store.Org o, Http r, String name, String action, String m) {
        JsonArray list = settingsArray(o, "payment_gateways");
        if (name != null && "advanced".equals(action) && m.equals("POST")) {
            JsonObject gateway = findIn(list, "gateway_name", name, "Payment gateway");
            if (r.body.has("payment_modes")) gateway.add("payment_modes", r.body.get("payment_modes").deepCopy());
            return Http.ok("The payment modes have been saved.");
        }
        if (action != null) throw notFound();
        boolean delete = (name != null && m.equals("DELETE")) || (name == null && m.equals("POST") && r.body.size() == 0);
        if (!delete) throw notFound();
        String gatewayName = name != null ? name : r.param("gateway_name", null);
        list.remove(findIn(list, "gateway_name", gatewayName, "Payment gateway"));
        return Http.ok("The payment gateway has been deleted.");
    }

    /** Deletes a tax: kept as "deleted" (with the time) so the taxes/deleted sync hands its id on. */
    private JsonObject deleteTax(Store.Org o, String id) {
        JsonObject tax = get(o.taxes, id, "Tax");
        if ("deleted".equals(str(tax, "status"))) throw new Http.ApiException(404, 1002, "Tax does not exist.");
        tax.addProperty("status", "deleted");
        tax.addProperty("last_modified_time", now());
        return Http.ok("The tax has been deleted.");
    }

    /**
     * The tax form's page (settings/taxes/editpage): the tax being edited (tax_id; none for a new one)
     * and the tax authorities it can be filed with.
     */
    private JsonObject taxEditPage(Store.Org o, String taxId) {
        JsonObject ans = Http.ok("success");
        if (taxId != null && !taxId.isEmpty()) ans.add("tax", get(o.taxes, taxId, "Tax"));
        ans.add("tax_authorities", settingsArray(o, "tax_authorities"));
        return ans;
    }

    /**
     * The organization's sender email addresses (organizations/emails), with its users to pick a new
     * sender from: the signed-in user's own first (primary, verified), then the ones added (unverified until the verification email is answered);
     * edited, deleted (not the primary), made primary, or sent the verification email again.
     */
    private JsonObject senderEmails(Store.Org o, String id, String action, String m, JsonObject in) {
        JsonArray list = settingsArray(o, "organization_emails");
        if (list.isEmpty()) {
            JsonObject own = new JsonObject();
            own.addProperty("organization_contact_id", store.newId());
            own.addProperty("contact_name", str(store.user, "name"));
            own.addProperty("email", str(store.user, "email"));
            own.addProperty("email_id", str(store.user, "email"));
            own.addProperty("is_primary", true);
            own.addProperty("is_email_verified", true);
            list.add(own);
        }
        if (id == null && m.equals("GET")) {
            JsonObject ans = Http.ok("success");
            ans.add("emails", list);
            // The organization's users, whom a new sender is picked from.
            ans.add("users", Store.array(Store.values(o.users)));
            return ans;
        }
        if (id == null && m.equals("POST")) {
            if (str(in, "email") == null) throw new Http.ApiException(400, 4, "Enter the email address.");
            JsonObject rec = new JsonObject();
            rec.addProperty("organization_contact_id", store.newId());
            copyOver(in, rec, "organization_contact_id");
            rec.addProperty("email_id", str(rec, "email"));
            rec.addProperty("is_primary", false);
            rec.addProperty("is_email_verified", false);
            list.add(rec);
            JsonObject ans = one("organization_email", rec);
            ans.addProperty("message", "A verification email has been sent to " + str(rec, "email") + ".");
            return ans;
        }
        JsonObject rec = findIn(list, "organization_contact_id", id, "Email");
        if (action == null && m.equals("PUT")) {
            copyOver(in, rec, "organization_contact_id");
            if (in.has("email")) rec.addProperty("email_id", str(rec, "email"));
            JsonObject ans = one("organization_email", rec);
            ans.addProperty("message", "The email address has been updated.");
            return ans;
        }
        if (action == null && m.equals("DELETE")) {
            if (isTrue(rec, "is_primary")) throw new Http.ApiException(400, 4, "The primary email address cannot be deleted.");
            list.remove(rec);
            return Http.ok("The email address has been deleted.");
        }
        if ("primary".equals(action) && m.equals("POST")) {
            for (JsonElement e : list) e.getAsJsonObject().addProperty("is_primary", e.getAsJsonObject() == rec);
            return Http.ok("The email address has been marked as primary.");
        }
        // This stub sends no email and only answers with the message. Nothing here ever sets
        // is_email_verified to true on an added address, so it stays unverified. A real server
        // emails the address a link that verifies it when answered.
        if ("verificationemail".equals(action) && m.equals("POST")) return Http.ok("The verification email has been sent to " + str(rec, "email") + ".");
        throw notFound();
    }

    /**
     * The organization's tax registrations: the list (status "active"/"inactive" filters by filter_by
     * Status.X), one, created, edited, marked active/inactive, deregistered (with the date sent) and
     * its deregistration undone.
     */
    private JsonObject taxRegistrations(Store.Org o, Http r, String id, String action, String m) {
        if (action == null) {
            if (id == null && m.equals("GET")) {
                String filter = r.param("filter_by", null);
                JsonArray list = settingsArray(o, "tax_registrations");
                List<JsonObject> all = new ArrayList<>();
                for (JsonElement e : list) {
                    JsonObject t = e.getAsJsonObject();
                    if (filter != null && filter.startsWith("Status.") && !filter.equals("Status.All")
                            && !filter.substring(7).equalsIgnoreCase(str(t, "status"))) continue;
                    all.add(t);
                }
                return page(r, "tax_registrations", all);
            }
            if (id == null && m.equals("POST") && !r.body.has("status")) r.body.addProperty("status", "active");
            return settingsRecords(o, r, "tax_registrations", "tax_registration", "tax_registration_id", id, null, m);
        }
        JsonObject reg = findIn(settingsArray(o, "tax_registrations"), "tax_registration_id", id, "Tax registration");
        String message;
        if (("active".equals(action) || "inactive".equals(action)) && m.equals("POST")) {
            reg.addProperty("status", action);
            message = "The tax registration has been marked as " + action + ".";
        } else if ("deregister".equals(action) && (m.equals("PUT") || m.equals("POST"))) {
            copyOver(r.body, reg, "tax_registration_id");
            reg.addProperty("is_deregistered", true);
            message = "The tax registration has been deregistered.";
        } else if ("undoderegister".equals(action) && (m.equals("PUT") || m.equals("POST"))) {
            reg.addProperty("is_deregistered", false);
            reg.remove("deregistration_date");
            reg.remove("tax_deregistered_date");
            message = "The deregistration has been undone.";
        } else {
            throw notFound();
        }
        JsonObject ans = one("tax_registration", reg);
        ans.addProperty("message", message);
        return ans;
    }

    /**
     * The organization's email addresses: the signed-in user's own first (primary unless another is),
     * then the ones added; an added one (POST) waits for verification ("unverified") until resent
     * invites are accepted; markasprimary makes one the primary.
     */
    private JsonObject orgEmails(Store.Org o, String id, String action, String m, JsonObject in) {
        JsonArray list = settingsArray(o, "org_emails");
        if (list.isEmpty()) {
            JsonObject own = new JsonObject();
            own.addProperty("user_id", str(store.user, "user_id"));
            own.addProperty("name", str(store.user, "name"));
            own.addProperty("email", str(store.user, "email"));
            own.addProperty("is_primary", true);
            own.addProperty("status", "verified");
            own.addProperty("is_email_verified", true);
            list.add(own);
        }
        if (id == null && action == null && m.equals("GET")) {
            JsonObject ans = Http.ok("success");
            ans.add("emails", list);
            return ans;
        }
        if (id == null && action == null && m.equals("POST")) {
            String email = str(in, "email");
            if (email == null) throw new Http.ApiException(400, 4, "Enter the email address.");
            JsonObject rec = new JsonObject();
            rec.addProperty("user_id", store.newId());
            copyOver(in, rec, "user_id");
            rec.addProperty("is_primary", false);
            rec.addProperty("status", "unverified");
            list.add(rec);
            JsonObject ans = one("email", rec);
            ans.addProperty("message", "A verification email has been sent to " + email + ".");
            return ans;
        }
        JsonObject rec = findIn(list, "user_id", id, "Email");
        if ("markasprimary".equals(action) && m.equals("POST")) {
            for (JsonElement e : list) e.getAsJsonObject().addProperty("is_primary", e.getAsJsonObject() == rec);
            return Http.ok("The email address has been marked as primary.");
        }
        // This stub sends no email, and an added address keeps the status "unverified" set when it
        // was created. A real server sends the verification email again.
        if ("resend".equals(action) && m.equals("POST")) return Http.ok("The verification email has been sent again.");
        throw notFound();
    }

    /**
     * The organization's address as {@code org_address_format} lays it out: each ${...} placeholder
     * is the organization's field of that name (ORGANIZATION.CITY: address.city; ORGANIZATION.NAME:
     * name), unknown ones read empty.
     */
    private JsonObject orgAddressPreview(Store.Org o, JsonObject in) {
        String format = str(in, "org_address_format");
        if (format == null) format = "";
        JsonObject address = o.org.has("address") && o.org.get("address").isJsonObject() ? o.org.getAsJsonObject("address") : new JsonObject();
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("\\$\\{([^}]*)}").matcher(format);
        StringBuilder out = new StringBuilder();
        while (mt.find()) {
            String field = mt.group(1);
            field = field.substring(field.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
            if (field.startsWith("organization_")) field = field.substring(13);
            String value = str(address, field);
            if (value == null) value = str(o.org, field);
            mt.appendReplacement(out, java.util.regex.Matcher.quoteReplacement(value == null ? "" : value));
        }
        mt.appendTail(out);
        JsonObject ans = Http.ok("success");
        ans.addProperty("org_address", out.toString().trim());
        return ans;
    }

    /**
     * One template for its customisation screen: the template (with the colour theme being tried,
     * not saved) and its page as HTML (its CSS, then its body).
     */
    private JsonObject templatePreview(Store.Org o, String id, String themeColor) {
        JsonObject t = get(o.templates, id, "Template").deepCopy();
        if (themeColor != null && !themeColor.isEmpty()) t.addProperty("theme_color", themeColor);
        String css = str(t, "template_css");
        String body = str(t, "body_html");
        JsonObject ans = one("template", t);
        ans.addProperty("preview_html", (css == null ? "" : "<style>" + css + "</style>") + (body == null ? "" : body));
        return ans;
    }

    /**
     * The template viewer's changes to one template: PUT saves the fields sent (bank details) over it,
     * PUT/DELETE .../signature sets or removes its signature, DELETE removes the template.
     */
    private JsonObject editTemplate(Store.Org o, String id, String action, String m, JsonObject in) {
        JsonObject t = get(o.templates, id, "Template");
        if (action == null && m.equals("PUT")) {
            copyOver(in, t, "template_id");
            JsonObject ans = one("template", t);
            ans.addProperty("message", "The template has been updated.");
            return ans;
        }
        if (action == null && m.equals("DELETE")) {
            o.templates.remove(id);
            return Http.ok("The template has been deleted.");
        }
        if ("signature".equals(action) && m.equals("PUT")) {
            copyOver(in, t, "template_id");
            JsonObject ans = one("template", t);
            ans.addProperty("message", "The signature has been saved.");
            return ans;
        }
        if ("signature".equals(action) && m.equals("DELETE")) {
            t.remove("signature_image");
            t.remove("signature_label");
            t.remove("signature_text");
            return Http.ok("The signature has been removed.");
        }
        throw notFound();
    }

    /** A list kept in the organization's settings under {@code key}; empty when the seed has none. */
    /** Keeps a feedback (feedback_type, subject, message) with the time it came. */
    private JsonObject feedback(JsonObject in) {
        JsonObject f = in.deepCopy();
        f.addProperty("created_time", java.time.Instant.now().toString());
        synchronized (feedbacks) {
            feedbacks.add(f);
        }
        return Http.ok("Thank you for your feedback.");
    }

    /**
     * The states of a country (country_code: its stored id, or its name), as {id, text}; a
     * country's "Other Territory" only when include_other_territory asks for it.
     */
    private static JsonObject states(Store.Org o, String country, boolean otherTerritory) {
        String code = country;
        for (JsonObject c : settingsList(o, "countries")) {
            if (country != null && (country.equals(str(c, "id")) || country.equalsIgnoreCase(str(c, "country")))) code = str(c, "country_code");
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : settingsList(o, "states")) {
            if (code == null || !code.equals(str(s, "country_code"))) continue;
            if (!otherTerritory && isTrue(s, "is_other_territory")) continue;
            JsonObject state = new JsonObject();
            state.addProperty("id", str(s, "id"));
            state.addProperty("text", str(s, "text"));
            list.add(state);
        }
        JsonObject ans = Http.ok("success");
        ans.add("states", list);
        return ans;
    }

    static List<JsonObject> settingsList(Store.Org o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (o.settings.has(key) && o.settings.get(key).isJsonArray()) {
            for (JsonElement e : o.settings.getAsJsonArray(key)) if (e.isJsonObject()) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private JsonObject currentUser() {
        return one("user", store.user);
    }

    // ---- items and customers ----

    private JsonObject items(Store.Org o, Http r) {
        String search = lower(r.param("search_text", r.param("name_contains", null)));
        String sku = r.param("sku", null);
        String since = r.param("last_modified_time", null);
        // The offline item sync asks for every change since its last fetch (an item made inactive
        // too, so it leaves the device's list), or on a first fetch for ItemType.Sales with status.
        String filterBy = r.param("filter_by", since != null ? "Status.All" : "Status.Active");
        String status = r.param("status", statusFilter(filterBy));
        boolean salesOnly = "ItemType.Sales".equals(filterBy);
        List<JsonObject> list = filter(values(o.items), it ->
                (search == null || contains(it, search, "name", "sku", "upc", "ean", "isbn", "description"))
                        && (!salesOnly || !it.has("can_be_sold") || it.get("can_be_sold").getAsBoolean())
                        && (sku == null || sku.equalsIgnoreCase(str(it, "sku")))
                        && (since == null || later(str(it, "last_modified_time"), since))
                        && (status == null || status.equals(str(it, "status"))));
        list.sort(Comparator.comparing(it -> String.valueOf(str(it, "name")).toLowerCase(Locale.ROOT)));
        JsonObject ans = page(r, "items", list);
        // The list shows each item's rate in the organization's currency (rate_formatted, stored by the
        // offline item sync as sales_rate_formatted): a copy of the record with it added.
        JsonArray rows = ans.getAsJsonArray("items");
        for (int i = 0; i < rows.size(); i++) {
            JsonObject it = rows.get(i).getAsJsonObject().deepCopy();
            if (!it.has("rate_formatted")) it.addProperty("rate_formatted", o.money(dec(it, "rate")));
            // With its tax preferences from the tax as it stands now (the offline store keeps them).
            Store.fillItem(o, it);
            rows.set(i, it);
        }
        return ans;
    }

    /**
     * The item form's edit page (paths as the sibling modules' {@code <module>/editpage}): the item
     * named by {@code item_id} (edit or clone), else an empty item, with the organization's taxes.
     */
    private JsonObject itemEditPage(Store.Org o, Http r) {
        String id = r.param("item_id", null);
        JsonObject ans = one("item", id == null ? new JsonObject() : get(o.items, id, "Item").deepCopy());
        ans.add("taxes", array(values(o.taxes)));
        return ans;
    }

    /**
     * An item's inventory summary (items/inventorysummary/{id}, the details screen's other-details
     * tab): its stock on hand and available for sale, and the quantity its invoices sold; with
     * {@code formatneeded=true} each figure also comes formatted.
     */
    private JsonObject inventorySummary(Store.Org o, String id, Http r) {
        JsonObject item = get(o.items, id, "Item");
        BigDecimal sold = BigDecimal.ZERO;
        for (JsonObject inv : o.invoices.values()) {
            if (!inv.has("line_items") || "void".equals(str(inv, "status"))) continue;
            for (JsonElement e : inv.getAsJsonArray("line_items")) {
                JsonObject line = e.getAsJsonObject();
                if (id.equals(str(line, "item_id"))) sold = sold.add(line.has("quantity") ? dec(line, "quantity") : BigDecimal.ONE);
            }
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("item_id", id);
        sum.addProperty("unit", str(item, "unit"));
        BigDecimal stock = dec(item, "stock_on_hand");
        BigDecimal available = item.has("available_stock") ? dec(item, "available_stock") : stock;
        sum.addProperty("stock_on_hand", stock);
        sum.addProperty("available_for_sale_stock", available);
        sum.addProperty("quantity_sold", sold);
        if ("true".equals(r.param("formatneeded", null))) {
            sum.addProperty("stock_on_hand_formatted", stock.stripTrailingZeros().toPlainString());
            sum.addProperty("available_for_sale_stock_formatted", available.stripTrailingZeros().toPlainString());
            sum.addProperty("quantity_sold_formatted", sold.stripTrailingZeros().toPlainString());
        }
        return one("inventory_summary", sum);
    }

    /** Removes the documents (images) named in {@code ids} (comma separated) from an item; the item stays. */
    private JsonObject deleteItemDocuments(Store.Org o, String id, String ids) {
        JsonObject item = get(o.items, id, "Item");
        java.util.Set<String> gone = new java.util.HashSet<>(java.util.Arrays.asList(ids.split(",")));
        JsonArray kept = new JsonArray();
        if (item.has("documents") && item.get("documents").isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray("documents")) {
                if (!e.isJsonObject() || !gone.contains(String.valueOf(str(e.getAsJsonObject(), "document_id")))) kept.add(e);
            }
        }
        item.add("documents", kept);
        item.addProperty("last_modified_time", now());
        return Http.ok("The image has been deleted.");
    }

    /** Creates ({@code id} null) or updates an item from the form's JSON; names are unique. */
    private JsonObject saveItem(Store.Org o, String id, JsonObject in) {
        String name = str(in, "name");
        JsonObject old = id == null ? null : get(o.items, id, "Item");
        if (name == null && old == null) throw new Http.ApiException(400, 4, "Enter the item's name.");
        for (JsonObject it : o.items.values()) {
            if (it != old && name != null && name.equalsIgnoreCase(str(it, "name"))) {
                throw new Http.ApiException(400, 1001, "The item \"" + name + "\" already exists.");
            }
        }
        JsonObject it = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) it.add(e.getKey(), e.getValue());
        if (old == null) {
            it.addProperty("item_id", store.newId());
            if (str(it, "status") == null) it.addProperty("status", "active");
            it.addProperty("created_time", now());
        }
        it.addProperty("last_modified_time", now());
        Store.fillItem(o, it);
        o.items.put(str(it, "item_id"), it);
        JsonObject ans = Http.ok(old == null ? "The item has been added." : "Item information has been saved.");
        ans.add("item", it);
        return ans;
    }

    /**
     * The expense form's edit page (and its {@code forclone} form): the expense named by
     * {@code expense_id} (else empty) with the taxes, payment modes, employees and reporting tags.
     */
    private JsonObject expenseEditPage(Store.Org o, Http r) {
        String id = r.param("expense_id", null);
        JsonObject ans = one("expense", id == null ? new JsonObject() : get(o.expenses, id, "Expense").deepCopy());
        ans.add("taxes", array(values(o.taxes)));
        // The lists the expense form syncs from this page, as the organization's settings hold them.
        for (String key : new String[] {"payment_modes", "employees", "reporting_tags"}) {
            ans.add(key, o.settings.has(key) ? o.settings.get(key).deepCopy() : new JsonArray());
        }
        // The accounts an expense is recorded under, and those it can be paid through, in the base currency.
        JsonArray expenseAccounts = new JsonArray();
        JsonArray paidThrough = new JsonArray();
        for (JsonObject acc : settingsList(o, "accounts")) {
            String type = String.valueOf(str(acc, "account_type"));
            JsonObject a = acc.deepCopy();
            a.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
            a.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
            if (!a.has("associated_location_ids")) a.add("associated_location_ids", new JsonArray());
            if (type.equals("expense") || type.equals("cost_of_goods_sold") || type.equals("other_expense")) expenseAccounts.add(a);
            if (type.equals("cash") || type.equals("bank") || type.equals("credit_card")) paidThrough.add(a);
        }
        ans.add("expense_accounts", expenseAccounts);
        ans.add("paid_through_accounts", paidThrough);
        // A line's product tax category (tax_category_code) asks for the tax that category takes.
        String category = r.param("tax_category_code", null);
        if (category != null) {
            JsonObject cat = null;
            for (JsonObject c : settingsList(o, "product_tax_categories")) if (category.equals(str(c, "code"))) cat = c;
            if (cat == null) throw new Http.ApiException(404, 1002, "Tax category does not exist.");
            JsonObject tax = get(o.taxes, str(cat, "tax_id"), "Tax");
            JsonObject t = new JsonObject();
            t.addProperty("tax_id", str(tax, "tax_id"));
            t.addProperty("tax_name", str(tax, "tax_name"));
            t.addProperty("tax_percentage", dec(tax, "tax_percentage"));
            t.addProperty("tax_name_formatted", str(tax, "tax_name") + " [" + dec(tax, "tax_percentage").stripTrailingZeros().toPlainString() + "%]");
            ans.add("tax", t);
        }
        return ans;
    }

    /**
     * The product tax categories matching {@code search_text} (name, code or description), with the
     * columns the category picker shows (settings/producttaxcategories).
     */
    private JsonObject productTaxCategories(Store.Org o, Http r) {
        String search = lower(r.param("search_text", null));
        List<JsonObject> list = filter(settingsList(o, "product_tax_categories"),
                c -> search == null || contains(c, search, "name", "code", "description"));
        JsonObject ans = page(r, "product_tax_categories", list);
        JsonArray columns = new JsonArray();
        for (String node : new String[] {"name", "code"}) {
            JsonObject col = new JsonObject();
            col.addProperty("header_cell_node", node);
            columns.add(col);
        }
        ans.add("header_columns", columns);
        return ans;
    }

    /** Records ({@code id} null) or updates an expense: an account and an amount are needed. */
    private JsonObject saveExpense(Store.Org o, String id, JsonObject in) {
        JsonObject old = id == null ? null : get(o.expenses, id, "Expense");
        JsonObject ex = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) ex.add(e.getKey(), e.getValue());
        if (str(ex, "account_id") == null && !ex.has("line_items")) throw new Http.ApiException(400, 4, "Select an expense account.");
        // The form sends its lines (one for a plain expense): each line's account by name, a single
        // line's account is the expense's, and the expense's total is the lines' amounts.
        if (ex.has("line_items") && ex.get("line_items").isJsonArray()) {
            JsonArray lines = ex.getAsJsonArray("line_items");
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement e : lines) {
                if (!e.isJsonObject()) continue;
                JsonObject line = e.getAsJsonObject();
                total = total.add(dec(line, "amount"));
                for (JsonObject acc : settingsList(o, "accounts")) {
                    if (str(acc, "account_id").equals(str(line, "account_id"))) line.addProperty("account_name", str(acc, "account_name"));
                }
            }
            if (lines.size() == 1 && lines.get(0).isJsonObject() && str(ex, "account_id") == null) {
                ex.addProperty("account_id", str(lines.get(0).getAsJsonObject(), "account_id"));
            }
            ex.addProperty("total", total);
            ex.addProperty("total_formatted", o.money(total));
        }
        // The list and the details show the accounts by name.
        for (JsonObject acc : settingsList(o, "accounts")) {
            if (str(acc, "account_id").equals(str(ex, "account_id"))) ex.addProperty("account_name", str(acc, "account_name"));
            if (str(acc, "account_id").equals(str(ex, "paid_through_account_id"))) ex.addProperty("paid_through_account_name", str(acc, "account_name"));
        }
        if (old == null) {
            ex.addProperty("expense_id", store.newId());
            if (str(ex, "status") == null) ex.addProperty("status", "unbilled");
            if (str(ex, "currency_id") == null) ex.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
            ex.addProperty("created_time", now());
        }
        ex.addProperty("last_modified_time", now());
        o.expenses.put(str(ex, "expense_id"), ex);
        JsonObject ans = Http.ok(old == null ? "The expense has been recorded." : "The expense has been updated.");
        ans.add("expense", ex);
        return ans;
    }

    /** Deletes a record and logs it in the deletion list the sync reads ({@code <entity>/deleted}). */
    private JsonObject deleteRecord(Store.Org o, Map<String, JsonObject> map, String id, String entity, String what) {
        get(map, id, what);
        map.remove(id);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("deleted_time", now());
        o.deletions.computeIfAbsent(entity, k -> new ArrayList<>()).add(d);
        return Http.ok("The " + what.toLowerCase(Locale.ROOT) + " has been deleted.");
    }

    private JsonObject contacts(Store.Org o, Http r) {
        String search = lower(r.param("search_text", r.param("contact_name_contains", null)));
        String since = r.param("last_modified_time", null);
        // The offline customer sync asks for every change since its last fetch, an inactive customer too.
        String status = statusFilter(r.param("filter_by", since != null ? "Status.All" : "Status.Active"));
        String type = r.param("contact_type", "customer");
        // The contact form's duplicate check names one field's exact value (contact_name, email or phone).
        String sameName = lower(r.param("contact_name", null));
        String sameEmail = lower(r.param("email", null));
        String samePhone = lower(r.param("phone", null));
        List<JsonObject> list = filter(values(o.contacts), ct ->
                (search == null || contains(ct, search, "contact_name", "company_name", "email", "mobile", "phone"))
                        && (sameName == null || sameName.equals(lower(str(ct, "contact_name"))))
                        && (sameEmail == null || sameEmail.equals(lower(str(ct, "email"))))
                        && (samePhone == null || samePhone.equals(lower(str(ct, "phone"))) || samePhone.equals(lower(str(ct, "mobile"))))
                        && (since == null || later(str(ct, "last_modified_time"), since))
                        && (status == null || status.equals(str(ct, "status")))
                        && type.equals(str(ct, "contact_type")));
        list.sort(Comparator.comparing(ct -> String.valueOf(str(ct, "contact_name")).toLowerCase(Locale.ROOT)));
        // Each customer is in the organization's loyalty program while it is on (the app keeps the flag with the customer).
        JsonObject loyalty = Store.obj(o.settings, "loyalty");
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject ct : list) {
            JsonObject c = ct.deepCopy();
            JsonObject d = new JsonObject();
            d.addProperty("is_loyalty_enabled", isTrue(loyalty, "is_loyalty_enabled"));
            c.add("loyalty_details", d);
            shown.add(c);
        }
        return page(r, "contacts", shown);
    }

    private JsonObject createContact(Store.Org o, JsonObject in) {
        String name = str(in, "contact_name");
        if (name == null || name.isBlank()) throw new Http.ApiException(400, 4, "Enter the customer's name.");
        for (JsonObject ct : o.contacts.values()) {
            if (name.equalsIgnoreCase(str(ct, "contact_name"))) {
                throw new Http.ApiException(400, 3062, "The customer \"" + name + "\" already exists.");
            }
        }
        JsonObject ct = in.deepCopy();
        ct.addProperty("contact_id", store.newId());
        if (str(ct, "contact_type") == null) ct.addProperty("contact_type", "customer");
        if (str(ct, "status") == null) ct.addProperty("status", "active");
        if (str(ct, "currency_id") == null) ct.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        ct.addProperty("outstanding_receivable_amount", 0);
        ct.addProperty("created_time", now());
        ct.addProperty("last_modified_time", now());
        o.contacts.put(str(ct, "contact_id"), ct);
        JsonObject ans = Http.ok("The contact has been added.");
        ans.add("contact", ct);
        return ans;
    }

    /**
     * The auto-complete sheet's contact search: active contacts of "contact_type" (customer by
     * default) whose name, company, email or phone holds "search_text", as {"id", "text"} rows.
     */
    private JsonObject autocompleteContacts(Store.Org o, Http r) {
        String search = lower(r.param("search_text", null));
        String type = r.param("contact_type", "customer");
        List<JsonObject> list = filter(values(o.contacts), ct -> type.equals(str(ct, "contact_type"))
                && !"inactive".equals(str(ct, "status"))
                && (search == null || contains(ct, search, "contact_name", "company_name", "email", "mobile", "phone")));
        list.sort(Comparator.comparing(ct -> String.valueOf(str(ct, "contact_name")).toLowerCase(Locale.ROOT)));
        JsonArray results = new JsonArray();
        for (JsonObject ct : list) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(ct, "contact_id"));
            row.addProperty("text", str(ct, "contact_name"));
            row.addProperty("email", str(ct, "email"));
            results.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("results", results);
        return ans;
    }

    /** The same for items: active items whose name, SKU or description holds "search_text". */
    private JsonObject autocompleteItems(Store.Org o, Http r) {
        String search = lower(r.param("search_text", null));
        List<JsonObject> list = filter(values(o.items), it -> !"inactive".equals(str(it, "status"))
                && (search == null || contains(it, search, "name", "sku", "description")));
        list.sort(Comparator.comparing(it -> String.valueOf(str(it, "name")).toLowerCase(Locale.ROOT)));
        JsonArray results = new JsonArray();
        for (JsonObject it : list) {
            JsonObject row = new JsonObject();
            row.addProperty("id", str(it, "item_id"));
            row.addProperty("text", str(it, "name"));
            row.addProperty("rate", dec(it, "rate"));
            row.addProperty("rate_formatted", str(it, "rate_formatted"));
            results.add(row);
        }
        JsonObject ans = Http.ok("success");
        ans.add("results", results);
        return ans;
    }

    /** Changes a contact: the fields sent replace the stored ones (its id stays). */
    private JsonObject updateContact(Store.Org o, String id, JsonObject in) {
        JsonObject ct = get(o.contacts, id, "Contact");
        String name = str(in, "contact_name");
        if (name != null) {
            for (JsonObject other : o.contacts.values()) {
                if (other != ct && name.equalsIgnoreCase(str(other, "contact_name"))) {
                    throw new Http.ApiException(400, 3062, "The customer \"" + name + "\" already exists.");
                }
            }
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("contact_id") && !e.getKey().equals("outstanding_receivable_amount")) ct.add(e.getKey(), e.getValue());
        }
        ct.addProperty("last_modified_time", now());
        JsonObject ans = Http.ok("Contact information has been saved.");
        ans.add("contact", ct);
        return ans;
    }

    // ---- sales ----

    /**
     * The invoice list: by customer, status, register session; the list screen's "filter_by"
     * (Status.All, Status.Draft, Status.Unpaid, Status.PartiallyPaid, Status.Paid, Status.Sent) and
     * "search_text" (number, customer, reference); newest first unless "sort_column" says otherwise.
     */
    private JsonObject invoices(Store.Org o, Http r) {
        String customer = r.param("customer_id", null);
        String status = r.param("status", null);
        String session = r.param("session_id", null);
        String filterBy = statusFilter(r.param("filter_by", null));
        String search = lower(r.param("search_text", null));
        List<JsonObject> list = filter(values(o.invoices), inv ->
                (customer == null || customer.equals(str(inv, "customer_id")))
                        && (status == null || status.equals(str(inv, "status")))
                        && (session == null || session.equals(str(inv, "session_id")))
                        && (filterBy == null || invoiceInFilter(inv, filterBy))
                        && (search == null || contains(inv, search, "invoice_number", "customer_name", "reference_number")));
        String sortColumn = r.param("sort_column", "created_time");
        Comparator<JsonObject> order = switch (sortColumn) {
            case "customer_name", "invoice_number" -> Comparator.comparing(inv -> String.valueOf(str(inv, sortColumn)).toLowerCase(Locale.ROOT));
            case "total", "balance" -> Comparator.comparing(inv -> dec(inv, sortColumn));
            case "date" -> Comparator.comparing(inv -> String.valueOf(str(inv, "date")));
            default -> Comparator.comparing(inv -> String.valueOf(str(inv, "created_time")));
        };
        String sortOrder = r.param("sort_order", "D");
        list.sort("A".equalsIgnoreCase(sortOrder) || "ascending".equalsIgnoreCase(sortOrder) ? order : order.reversed());
        return page(r, "invoices", list);
    }

    private static boolean invoiceInFilter(JsonObject inv, String filter) {
        String status = str(inv, "status");
        return switch (filter) {
            case "unpaid" -> dec(inv, "balance").signum() > 0 && !"draft".equals(status);
            case "partiallypaid" -> "partially_paid".equals(status);
            default -> filter.equals(status);
        };
    }

    /**
     * A currency's rate to the base currency from a date (today without one): 1 for the base
     * currency, else the rate kept on the currency; a currency with none has no rate to give.
     */
    private JsonObject exchangeRates(Store.Org o, String currencyId, String fromDate) {
        JsonObject cur = get(o.currencies, currencyId, "Currency");
        boolean base = isTrue(cur, "is_base_currency");
        if (!base && !cur.has("exchange_rate")) {
            throw new Http.ApiException(400, 4, "No exchange rate has been set for " + str(cur, "currency_code") + ".");
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("currency_id", currencyId);
        rate.addProperty("currency_code", str(cur, "currency_code"));
        rate.addProperty("rate", base ? BigDecimal.ONE : dec(cur, "exchange_rate"));
        rate.addProperty("effective_date", fromDate == null || fromDate.isEmpty() ? LocalDate.now().toString() : fromDate);
        JsonArray rates = new JsonArray();
        rates.add(rate);
        JsonObject ans = Http.ok("success");
        ans.add("exchange_rates", rates);
        return ans;
    }

    /** The number the next record of a series will get, without taking it. */
    private static String peekNumber(Store.Org o, String series, String defaultPrefix) {
        long n = o.settings.has(series + "_next_number") ? o.settings.get(series + "_next_number").getAsLong() : 1;
        String prefix = o.settings.has(series + "_prefix") ? o.settings.get(series + "_prefix").getAsString() : defaultPrefix;
        return prefix + String.format("%06d", n);
    }

    /**
     * A new invoice's form: today's date, the next number, the base currency, no lines; with
     * "contact_id" the customer (and the invoice made out to them).
     */
    private JsonObject invoiceEditPage(Store.Org o, Http r) {
        JsonObject inv = new JsonObject();
        LocalDate today = LocalDate.now();
        inv.addProperty("invoice_number", peekNumber(o, "invoice", "INV-"));
        inv.addProperty("date", today.toString());
        inv.addProperty("date_formatted", o.date(today));
        inv.addProperty("due_date", today.toString());
        inv.addProperty("due_date_formatted", o.date(today));
        inv.addProperty("payment_terms", 0);
        inv.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        inv.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
        inv.addProperty("exchange_rate", 1);
        inv.addProperty("is_inclusive_tax", isTrue(o.settings, "is_inclusive_tax"));
        inv.add("line_items", new JsonArray());
        // no reporting tag picked yet (the form fills the list)
        inv.add("tags", new JsonArray());
        // the discount settings of the general preferences (discount_type, is_discount_before_tax), which a new invoice takes
        if (o.settings.has("preferences_general")) {
            JsonObject general = o.settings.getAsJsonObject("preferences_general");
            for (String k : new String[] {"discount_type", "is_discount_before_tax"}) {
                if (general.has(k)) inv.add(k, general.get(k));
            }
        }
        // the invoices' custom fields and rounding settings, as the retail prefetch reads them
        JsonObject ans = editPage(o, "invoices");
        String contactId = r.param("contact_id", null);
        if (contactId != null) {
            JsonObject ct = get(o.contacts, contactId, "Contact");
            inv.addProperty("customer_id", contactId);
            inv.addProperty("customer_name", str(ct, "contact_name"));
            ans.add("contact", ct);
        }
        ans.add("invoice", inv);
        ans.addProperty("is_partial_payment_allowed", true);
        return ans;
    }

    /**
     * A new customer payment's form: with "invoice_id" the invoice's customer, the balance as the
     * amount and that invoice applied in full; the customer's other open invoices listed.
     */
    private JsonObject paymentEditPage(Store.Org o, Http r) {
        String invoiceId = r.param("invoice_id", null);
        JsonObject forInvoice = invoiceId == null ? null : get(o.invoices, invoiceId, "Invoice");
        String contactId = forInvoice != null ? str(forInvoice, "customer_id") : r.param("contact_id", null);
        JsonObject contact = contactId == null ? null : get(o.contacts, contactId, "Contact");
        JsonObject p = new JsonObject();
        LocalDate today = LocalDate.now();
        p.addProperty("payment_number", peekNumber(o, "payment", ""));
        p.addProperty("date", today.toString());
        p.addProperty("date_formatted", o.date(today));
        p.addProperty("payment_mode", "cash");
        p.addProperty("exchange_rate", 1);
        JsonArray open = new JsonArray();
        BigDecimal amount = BigDecimal.ZERO;
        if (contact != null) {
            p.addProperty("contact_id", contactId);
            p.addProperty("customer_id", contactId);
            p.addProperty("customer_name", str(contact, "contact_name"));
            for (JsonObject inv : o.invoices.values()) {
                if (!contactId.equals(str(inv, "customer_id")) || dec(inv, "balance").signum() <= 0 || "draft".equals(str(inv, "status"))) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[] {"invoice_id", "invoice_number", "date", "date_formatted", "total", "total_formatted", "balance", "balance_formatted"}) {
                    if (inv.has(k)) row.add(k, inv.get(k));
                }
                BigDecimal applied = inv == forInvoice ? dec(inv, "balance") : BigDecimal.ZERO;
                row.addProperty("amount_applied", applied);
                amount = amount.add(applied);
                open.add(row);
            }
        }
        p.addProperty("amount", round(amount));
        p.add("invoices", open);
        JsonObject ans = Http.ok("success");
        ans.add("payment", p);
        if (contact != null) {
            ans.add("contact", contact);
            ans.add("invoices", open.deepCopy());
            ans.addProperty("customer_balance", dec(contact, "outstanding_receivable_amount"));
            ans.addProperty("customer_balance_formatted", o.money(dec(contact, "outstanding_receivable_amount")));
        }
        return ans;
    }

    /**
     * Creates an invoice from its line items: totals from rate, quantity, discount and tax; stock of
     * tracked items goes down; payments sent with it are recorded; an open register session counts it.
     */
    private JsonObject createInvoice(Store.Org o, Http r, JsonObject replacing) {
        JsonObject in = r.body;
        String customerId = str(in, "customer_id") != null ? str(in, "customer_id") : walkInCustomerId(o, in);
        if (customerId == null) throw new Http.ApiException(400, 4, "Select a customer.");
        JsonObject customer = get(o.contacts, customerId, "Customer");
        JsonArray lines = in.has("line_items") && in.get("line_items").isJsonArray() ? in.getAsJsonArray("line_items") : new JsonArray();
        if (lines.isEmpty()) throw new Http.ApiException(400, 4, "Add at least one line item.");
        boolean taxInclusive = isTrue(in, "is_inclusive_tax");
        boolean negativeStockAllowed = isTrue(o.settings, "allow_negative_stock");

        // Checked first, so a refused sale changes nothing.
        JsonArray outLines = new JsonArray();
        Map<String, BigDecimal> stockNeeded = new java.util.LinkedHashMap<>();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            String itemId = str(line, "item_id");
            JsonObject item = itemId == null ? null : get(o.items, itemId, "Item");
            BigDecimal qty = line.has("quantity") ? dec(line, "quantity") : BigDecimal.ONE;
            if (qty.signum() <= 0) throw new Http.ApiException(400, 4, "Quantity must be greater than zero.");
            if (item != null) {
                if (str(line, "name") == null) line.addProperty("name", str(item, "name"));
                if (!line.has("rate")) line.addProperty("rate", dec(item, "rate"));
                if (!line.has("tax_id") && str(item, "tax_id") != null) line.addProperty("tax_id", str(item, "tax_id"));
                if (isTrue(item, "track_inventory")) {
                    stockNeeded.merge(itemId, qty, BigDecimal::add);
                }
            } else if (str(line, "name") == null) {
                throw new Http.ApiException(400, 4, "Enter the item's name or select an item.");
            }
            if (str(line, "unit") == null) line.addProperty("unit", item == null || str(item, "unit") == null ? "" : str(item, "unit"));
            line.addProperty("quantity", qty);
            outLines.add(line);
        }
        for (Map.Entry<String, BigDecimal> need : stockNeeded.entrySet()) {
            JsonObject item = o.items.get(need.getKey());
            if (!negativeStockAllowed && dec(item, "stock_on_hand").compareTo(need.getValue()) < 0) {
                throw new Http.ApiException(400, 9205, "Insufficient stock for \"" + str(item, "name") + "\".");
            }
        }

        BigDecimal subTotal = BigDecimal.ZERO, taxTotal = BigDecimal.ZERO, discountTotal = BigDecimal.ZERO;
        JsonArray taxSummary = new JsonArray();
        for (JsonElement e : outLines) {
            JsonObject line = e.getAsJsonObject();
            BigDecimal gross = dec(line, "rate").multiply(dec(line, "quantity"));
            BigDecimal discount = discount(str(line, "discount"), gross);
            BigDecimal net = gross.subtract(discount);
            BigDecimal tax = BigDecimal.ZERO;
            JsonObject t = str(line, "tax_id") == null ? null : get(o.taxes, str(line, "tax_id"), "Tax");
            if (t != null) {
                BigDecimal pct = dec(t, "tax_percentage");
                tax = taxInclusive
                        ? net.subtract(net.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(100).add(pct), 6, java.math.RoundingMode.HALF_UP))
                        : net.multiply(pct).divide(BigDecimal.valueOf(100), 6, java.math.RoundingMode.HALF_UP);
                tax = round(tax);
                line.addProperty("tax_name", str(t, "tax_name"));
                line.addProperty("tax_percentage", pct);
                // One summary row a tax, adding up the lines taxed with it.
                JsonObject ts = null;
                for (JsonElement se : taxSummary) {
                    if (str(t, "tax_id").equals(str(se.getAsJsonObject(), "tax_id"))) ts = se.getAsJsonObject();
                }
                if (ts == null) {
                    ts = new JsonObject();
                    ts.addProperty("tax_id", str(t, "tax_id"));
                    ts.addProperty("tax_name", str(t, "tax_name"));
                    ts.addProperty("tax_percentage", pct);
                    ts.addProperty("tax_amount", BigDecimal.ZERO);
                    taxSummary.add(ts);
                }
                ts.addProperty("tax_amount", dec(ts, "tax_amount").add(tax));
                ts.addProperty("tax_amount_formatted", o.money(dec(ts, "tax_amount")));
            }
            BigDecimal itemTotal = round(taxInclusive ? net.subtract(tax) : net);
            line.addProperty("line_item_id", store.newId());
            line.addProperty("rate_formatted", o.money(dec(line, "rate")));
            line.addProperty("discount_amount", round(discount));
            line.addProperty("item_total", itemTotal);
            line.addProperty("item_total_formatted", o.money(itemTotal));
            line.addProperty("item_total_inclusive_of_tax", round(itemTotal.add(tax)));
            line.addProperty("item_total_inclusive_of_tax_formatted", o.money(itemTotal.add(tax)));
            subTotal = subTotal.add(itemTotal);
            taxTotal = taxTotal.add(tax);
            discountTotal = discountTotal.add(discount);
        }
        // The sale's own discount (discount_type entity_level: "10%" or an amount) comes off the
        // lines' total; before tax it lowers the tax in the same proportion.
        BigDecimal entityDiscount = BigDecimal.ZERO;
        if ("entity_level".equals(str(in, "discount_type")) && str(in, "discount") != null && subTotal.signum() > 0) {
            entityDiscount = round(discount(str(in, "discount"), subTotal).min(subTotal));
            boolean beforeTax = !in.has("is_discount_before_tax") || in.get("is_discount_before_tax").isJsonNull()
                    || in.get("is_discount_before_tax").getAsBoolean();
            if (beforeTax && taxTotal.signum() > 0) {
                taxTotal = round(taxTotal.multiply(subTotal.subtract(entityDiscount)).divide(subTotal, 6, java.math.RoundingMode.HALF_UP));
            }
            discountTotal = discountTotal.add(entityDiscount);
        }
        // A coupon (coupon_code, one of the stored coupons) comes off what is left after the sale's
        // discount, before tax: the tax goes down in the same proportion.
        BigDecimal couponDiscount = BigDecimal.ZERO;
        if (str(in, "coupon_code") != null && subTotal.signum() > 0) {
            JsonObject coupon = null;
            for (JsonObject cp : o.coupons.values()) {
                if (str(in, "coupon_code").equalsIgnoreCase(str(cp, "coupon_code")) && "active".equals(str(cp, "status"))) coupon = cp;
            }
            if (coupon == null) throw new Http.ApiException(400, 4, "The coupon code \"" + str(in, "coupon_code") + "\" is not valid.");
            BigDecimal left = subTotal.subtract(entityDiscount);
            couponDiscount = round(("percentage".equals(str(coupon, "discount_type"))
                    ? left.multiply(dec(coupon, "discount_value")).divide(BigDecimal.valueOf(100), 6, java.math.RoundingMode.HALF_UP)
                    : dec(coupon, "discount_value")).min(left));
            if (taxTotal.signum() > 0 && left.signum() > 0) {
                taxTotal = round(taxTotal.multiply(left.subtract(couponDiscount)).divide(left, 6, java.math.RoundingMode.HALF_UP));
            }
            discountTotal = discountTotal.add(couponDiscount);
        }
        BigDecimal total = round(subTotal.subtract(entityDiscount).subtract(couponDiscount).add(taxTotal));

        JsonObject inv = in.deepCopy();
        String id = replacing != null ? str(replacing, "invoice_id") : store.newId();
        inv.addProperty("invoice_id", id);
        boolean ownNumber = "true".equals(r.param("ignore_auto_number_generation", "false")) && str(in, "invoice_number") != null;
        if (ownNumber) {
            for (JsonObject other : o.invoices.values()) {
                if (str(in, "invoice_number").equals(str(other, "invoice_number"))) {
                    throw new Http.ApiException(400, 1001, "Invoice \"" + str(in, "invoice_number") + "\" already exists.");
                }
            }
        } else {
            inv.addProperty("invoice_number", replacing != null ? str(replacing, "invoice_number") : o.nextNumber("invoice", "INV-"));
        }
        LocalDate date = str(in, "date") == null ? LocalDate.now() : LocalDate.parse(str(in, "date"));
        inv.addProperty("date", date.toString());
        inv.addProperty("date_formatted", o.date(date));
        inv.addProperty("customer_name", str(customer, "contact_name"));
        inv.addProperty("contact_name", str(customer, "contact_name"));
        inv.addProperty("currency_id", str(o.baseCurrency(), "currency_id"));
        inv.addProperty("currency_code", str(o.baseCurrency(), "currency_code"));
        inv.add("line_items", outLines);
        inv.add("taxes", taxSummary);
        inv.addProperty("sub_total", round(subTotal));
        inv.addProperty("sub_total_formatted", o.money(subTotal));
        // The lines' total with their tax (before the sale's discount and coupon), as the
        // tax-inclusive sale shows it.
        BigDecimal linesTax = BigDecimal.ZERO;
        for (JsonElement e : taxSummary) linesTax = linesTax.add(dec(e.getAsJsonObject(), "tax_amount"));
        inv.addProperty("sub_total_inclusive_of_tax", round(subTotal.add(linesTax)));
        inv.addProperty("sub_total_inclusive_of_tax_formatted", o.money(subTotal.add(linesTax)));
        inv.addProperty("tax_total", round(taxTotal));
        inv.addProperty("tax_total_formatted", o.money(taxTotal));
        inv.addProperty("discount_total", round(discountTotal));
        inv.addProperty("discount_amount", entityDiscount);
        inv.addProperty("discount_amount_formatted", o.money(entityDiscount));
        if (couponDiscount.signum() > 0) inv.addProperty("coupon_discount", couponDiscount);
        inv.addProperty("total", total);
        inv.addProperty("total_formatted", o.money(total));
        inv.addProperty("balance", total);
        inv.addProperty("created_time", now());
        inv.addProperty("created_time_formatted", o.date(LocalDate.now()) + " "
                + java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
        inv.addProperty("last_modified_time", now());
        // The sale's transaction id, the receipt's reference: the record's own id.
        inv.addProperty("retail_transaction_id", id);
        String sessionId = r.param("closure_id", str(in, "closure_id"));
        String registerId = r.param("register_id", str(in, "register_id"));
        JsonObject session = sessionId != null ? o.sessions.get(sessionId) : registerId != null ? o.openSession(registerId) : null;
        // an edited sale stays in the session it was made in
        if (replacing != null) session = str(replacing, "session_id") == null ? null : o.sessions.get(str(replacing, "session_id"));
        if (session != null && replacing == null && !"open".equals(str(session, "status"))) {
            throw new Http.ApiException(400, 4, "The register session is not open.");
        }
        if (session != null) inv.addProperty("session_id", str(session, "session_id"));
        inv.remove("payments");
        JsonArray payments = in.has("payments") && in.get("payments").isJsonArray() ? in.getAsJsonArray("payments") : new JsonArray();
        for (JsonElement e : payments) {
            if (dec(e.getAsJsonObject(), "amount").signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        }
        // Loyalty points redeemed (the "Loyalty" payments) are taken off the customer's points at the program's
        // point value, once the customer's code (loyalty_redemption_otp_id) was verified where the program asks
        // for the customer's verification.
        BigDecimal loyaltyAmount = BigDecimal.ZERO;
        for (JsonElement e : payments) {
            if ("Loyalty".equals(str(e.getAsJsonObject(), "payment_mode"))) loyaltyAmount = loyaltyAmount.add(dec(e.getAsJsonObject(), "amount"));
        }
        BigDecimal redeemedPoints = BigDecimal.ZERO;
        JsonObject redemptionOtp = null;
        JsonObject loyalty = Store.obj(o.settings, "loyalty");
        if (loyaltyAmount.signum() > 0) {
            redemptionOtp = o.otps.get(String.valueOf(str(in, "loyalty_redemption_otp_id")));
            boolean verify = isTrue(loyalty, "is_customer_verification_enabled");
            if (verify && (redemptionOtp == null || !"verified".equals(str(redemptionOtp, "status")) || !customerId.equals(str(redemptionOtp, "contact_id")))) {
                throw new Http.ApiException(400, 4, "Verify the customer's code to redeem loyalty points.");
            }
            redeemedPoints = loyaltyAmount.divide(dec(loyalty, "point_value"), 0, java.math.RoundingMode.CEILING);
            if (redeemedPoints.compareTo(dec(customer, "loyalty_points")) > 0) {
                throw new Http.ApiException(400, 4, "The customer does not have enough loyalty points.");
            }
        }
        // Store credit (credit_amount): the customer's unused credits pay that much of the sale.
        BigDecimal creditAmount = in.has("credit_amount") ? dec(in, "credit_amount") : BigDecimal.ZERO;
        if (creditAmount.signum() < 0 || creditAmount.compareTo(dec(customer, "unused_credits_receivable_amount")) > 0) {
            throw new Http.ApiException(400, 4, "The customer does not have enough credits.");
        }

        for (Map.Entry<String, BigDecimal> need : stockNeeded.entrySet()) {
            JsonObject item = o.items.get(need.getKey());
            item.addProperty("stock_on_hand", dec(item, "stock_on_hand").subtract(need.getValue()));
            item.addProperty("last_modified_time", now());
            Store.fillItem(o, item);
        }
        o.invoices.put(id, inv);
        if (loyaltyAmount.signum() > 0) {
            customer.addProperty("loyalty_points", dec(customer, "loyalty_points").subtract(redeemedPoints));
            if (redemptionOtp != null) redemptionOtp.addProperty("status", "used");
            inv.addProperty("loyalty_points_redeemed", redeemedPoints);
        }
        documents.markInvoiced(o, r.param("estimate_id", str(in, "estimate_id")), id);
        documents.markChallansInvoiced(o, lines, id);
        customer.addProperty("outstanding_receivable_amount", dec(customer, "outstanding_receivable_amount").add(total).subtract(creditAmount));
        if (creditAmount.signum() > 0) {
            customer.addProperty("unused_credits_receivable_amount", round(dec(customer, "unused_credits_receivable_amount").subtract(creditAmount)));
            inv.addProperty("balance", round(total.subtract(creditAmount)));
            inv.addProperty("credits_applied", round(creditAmount));
        }
        setInvoiceStatus(o, inv);
        if (session != null && replacing == null) addToSession(o, session, "total_invoice_amount", total);
        if (session != null && replacing != null && "open".equals(str(session, "status"))) {
            addToSession(o, session, "total_invoice_amount", total.subtract(dec(replacing, "total")));
        }
        if (replacing != null) {
            for (String k : new String[] {"created_time", "created_time_formatted"}) {
                if (replacing.has(k)) inv.add(k, replacing.get(k));
            }
        }

        // Payments taken with the sale; what is tendered beyond the balance is change given back.
        JsonArray paid = new JsonArray();
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            BigDecimal tendered = dec(p, "amount");
            BigDecimal due = dec(inv, "balance");
            if (due.signum() == 0) break;
            if (tendered.compareTo(due) > 0) {
                p.addProperty("amount", due);
                p.addProperty("change_amount", round(tendered.subtract(due)));
            }
            JsonArray applied = new JsonArray();
            JsonObject toThis = new JsonObject();
            toThis.addProperty("invoice_id", id);
            toThis.addProperty("amount_applied", dec(p, "amount"));
            applied.add(toThis);
            p.addProperty("customer_id", customerId);
            p.add("invoices", applied);
            if (session != null) p.addProperty("session_id", str(session, "session_id"));
            JsonObject made = recordPayment(o, p);
            JsonObject ref = new JsonObject();
            for (String k : new String[] {"payment_id", "payment_number", "payment_mode", "amount", "amount_formatted", "change_amount", "date"}) {
                if (made.has(k)) ref.add(k, made.get(k));
            }
            try {
                ref.addProperty("date_formatted", o.date(LocalDate.parse(str(made, "date"))));
            } catch (java.time.format.DateTimeParseException ex) {
                ref.addProperty("date_formatted", str(made, "date"));
            }
            paid.add(ref);
        }
        inv.add("payments", paid);
        inv.addProperty("payment_made", round(total.subtract(dec(inv, "balance"))));
        inv.addProperty("payment_made_formatted", o.money(total.subtract(dec(inv, "balance"))));
        JsonObject ans = Http.ok(replacing != null ? "The invoice has been updated." : "The invoice has been created.");
        ans.add("invoice", inv);
        return ans;
    }

    private JsonObject createPayment(Store.Org o, JsonObject in) {
        JsonObject p = in.deepCopy();
        String customerId = str(p, "customer_id");
        if (customerId == null) throw new Http.ApiException(400, 4, "Select a customer.");
        get(o.contacts, customerId, "Customer");
        JsonObject payment = recordPayment(o, p);
        JsonObject ans = Http.ok("The payment has been recorded.");
        ans.add("payment", payment);
        return ans;
    }

    /** Records a customer payment and applies it to the invoices it names; the rest stays unused. */
    private JsonObject recordPayment(Store.Org o, JsonObject p) {
        BigDecimal amount = dec(p, "amount");
        if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        JsonArray applied = p.has("invoices") && p.get("invoices").isJsonArray() ? p.getAsJsonArray("invoices") : new JsonArray();
        BigDecimal appliedTotal = BigDecimal.ZERO;
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject inv = get(o.invoices, str(a, "invoice_id"), "Invoice");
            BigDecimal amt = dec(a, "amount_applied");
            if (amt.compareTo(dec(inv, "balance")) > 0) {
                throw new Http.ApiException(400, 4, "The amount applied is more than the balance of " + str(inv, "invoice_number") + ".");
            }
            appliedTotal = appliedTotal.add(amt);
        }
        if (appliedTotal.compareTo(amount) > 0) throw new Http.ApiException(400, 4, "The amount applied is more than the amount received.");
        for (JsonElement e : applied) {
            JsonObject a = e.getAsJsonObject();
            JsonObject inv = o.invoices.get(str(a, "invoice_id"));
            inv.addProperty("balance", round(dec(inv, "balance").subtract(dec(a, "amount_applied"))));
            inv.addProperty("last_modified_time", now());
            setInvoiceStatus(o, inv);
        }
        JsonObject customer = o.contacts.get(str(p, "customer_id"));
        if (customer != null) {
            customer.addProperty("outstanding_receivable_amount", round(dec(customer, "outstanding_receivable_amount").subtract(appliedTotal)));
        }
        p.addProperty("payment_id", store.newId());
        p.addProperty("payment_number", o.nextNumber("payment", ""));
        if (str(p, "payment_mode") == null) p.addProperty("payment_mode", "cash");
        if (str(p, "date") == null) p.addProperty("date", LocalDate.now().toString());
        if (str(p, "date").matches("\\d{4}-\\d{2}-\\d{2}")) p.addProperty("date_formatted", o.date(LocalDate.parse(str(p, "date"))));
        if (customer != null && str(p, "customer_name") == null) p.addProperty("customer_name", str(customer, "contact_name"));
        p.addProperty("amount", round(amount));
        p.addProperty("amount_formatted", o.money(amount));
        p.addProperty("unused_amount", round(amount.subtract(appliedTotal)));
        p.addProperty("created_time", now());
        o.payments.put(str(p, "payment_id"), p);
        JsonObject session = str(p, "session_id") == null ? null : o.sessions.get(str(p, "session_id"));
        if (session != null) {
            addToSession(o, session, "paid_amount", amount);
            addPaymentMode(o, session, str(p, "payment_mode"), amount);
        }
        return p;
    }

    /** A draft invoice marked as sent: it is then open (sent, or as paid as its payments make it). */
    private JsonObject markInvoiceSent(Store.Org o, String id) {
        JsonObject inv = get(o.invoices, id, "Invoice");
        if (!"draft".equals(str(inv, "status"))) throw new Http.ApiException(400, 4, "Only a draft invoice can be marked as sent.");
        inv.addProperty("status", "sent");
        setInvoiceStatus(o, inv);
        inv.addProperty("last_modified_time", now());
        return Http.ok("The invoice has been marked as sent.");
    }

    /**
     * Voids an invoice with no payments: its balance no longer owed by the customer, the stock of
     * its tracked items back on hand, the reason kept.
     */
    private JsonObject voidInvoice(Store.Org o, String id, String reason) {
        JsonObject inv = get(o.invoices, id, "Invoice");
        if ("void".equals(str(inv, "status"))) throw new Http.ApiException(400, 4, "The invoice is already void.");
        refuseIfPaid(inv);
        releaseInvoice(o, inv, BigDecimal.ONE);
        inv.addProperty("balance", BigDecimal.ZERO);
        inv.addProperty("status", "void");
        inv.addProperty("status_formatted", statusLabel("void"));
        inv.addProperty("balance_formatted", o.money(BigDecimal.ZERO));
        if (reason != null) inv.addProperty("void_reason", reason);
        inv.addProperty("last_modified_time", now());
        return Http.ok("The invoice has been voided.");
    }

    /** A void invoice back to draft: owed again in full, its tracked items taken from stock again. */
    private JsonObject invoiceToDraft(Store.Org o, String id) {
        JsonObject inv = get(o.invoices, id, "Invoice");
        if (!"void".equals(str(inv, "status"))) throw new Http.ApiException(400, 4, "Only a void invoice can be converted to draft.");
        inv.addProperty("balance", dec(inv, "total"));
        releaseInvoice(o, inv, BigDecimal.ONE.negate());
        inv.addProperty("status", "draft");
        setInvoiceStatus(o, inv);
        inv.remove("void_reason");
        inv.addProperty("last_modified_time", now());
        return Http.ok("The invoice has been converted to draft.");
    }

    /**
     * Changes an invoice with no payments: what it held is given back, then it is made again from
     * what is sent, under its id, number and creation time (refused as a new one would be, and
     * then left as it was).
     */
    private JsonObject updateInvoice(Store.Org o, String id, Http r) {
        JsonObject old = get(o.invoices, id, "Invoice");
        if ("void".equals(str(old, "status"))) throw new Http.ApiException(400, 4, "A void invoice can't be edited. Convert it to draft first.");
        refuseIfPaid(old);
        // a draft stays a draft unless the edit says otherwise
        if (r.body != null && !r.body.has("status") && "draft".equals(str(old, "status"))) r.body.addProperty("status", "draft");
        releaseInvoice(o, old, BigDecimal.ONE);
        o.invoices.remove(id);
        try {
            return createInvoice(o, r, old);
        } catch (RuntimeException e) {
            o.invoices.put(id, old);
            releaseInvoice(o, old, BigDecimal.ONE.negate());
            throw e;
        }
    }

    /** Deletes an invoice with no payments (a void one owes nothing and holds no stock already). */
    private JsonObject deleteInvoice(Store.Org o, String id) {
        JsonObject inv = get(o.invoices, id, "Invoice");
        refuseIfPaid(inv);
        if (!"void".equals(str(inv, "status"))) releaseInvoice(o, inv, BigDecimal.ONE);
        o.invoices.remove(id);
        JsonObject gone = new JsonObject();
        gone.addProperty("id", id);
        gone.addProperty("deleted_time", now());
        o.deletions.computeIfAbsent("invoices", k -> new ArrayList<>()).add(gone);
        return Http.ok("The invoice has been deleted.");
    }

    private static void refuseIfPaid(JsonObject inv) {
        if (dec(inv, "balance").compareTo(dec(inv, "total")) < 0) {
            throw new Http.ApiException(400, 4, "Payments have been recorded for this invoice. Delete them first.");
        }
    }

    /**
     * Gives back (sign 1) or takes again (sign -1) what an invoice holds: its balance off (or on)
     * the customer's receivables, its tracked items' quantities back into (or out of) stock.
     */
    private static void releaseInvoice(Store.Org o, JsonObject inv, BigDecimal sign) {
        JsonObject customer = o.contacts.get(str(inv, "customer_id"));
        if (customer != null) {
            customer.addProperty("outstanding_receivable_amount",
                    round(dec(customer, "outstanding_receivable_amount").subtract(dec(inv, "balance").multiply(sign))));
        }
        JsonArray lines = inv.has("line_items") && inv.get("line_items").isJsonArray() ? inv.getAsJsonArray("line_items") : new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject item = str(line, "item_id") == null ? null : o.items.get(str(line, "item_id"));
            if (item == null || !item.has("track_inventory") || !item.get("track_inventory").getAsBoolean()) continue;
            item.addProperty("stock_on_hand", dec(item, "stock_on_hand").add(dec(line, "quantity").multiply(sign)));
            item.addProperty("last_modified_time", now());
            Store.fillItem(o, item);
        }
    }

    private static void setInvoiceStatus(Store.Org o, JsonObject inv) {
        BigDecimal balance = dec(inv, "balance");
        String status = balance.signum() == 0 ? "paid" : balance.compareTo(dec(inv, "total")) < 0 ? "partially_paid" : "sent";
        if ("draft".equals(str(inv, "status")) && balance.compareTo(dec(inv, "total")) == 0) status = "draft";
        inv.addProperty("status", status);
        inv.addProperty("status_formatted", statusLabel(status));
        inv.addProperty("balance_formatted", o.money(balance));
    }

    /** A status as the list rows show it: "partially_paid" -> "Partially Paid". */
    private static String statusLabel(String status) {
        StringBuilder label = new StringBuilder();
        for (String word : status.split("_")) {
            if (word.isEmpty()) continue;
            if (label.length() > 0) label.append(' ');
            label.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return label.toString();
    }

    /** "10%" is a percentage of the gross amount; a plain number is an amount. */
    private static BigDecimal discount(String text, BigDecimal gross) {
        if (text == null) return BigDecimal.ZERO;
        text = text.trim();
        try {
            if (text.endsWith("%")) {
                return gross.multiply(new BigDecimal(text.substring(0, text.length() - 1).trim())).divide(BigDecimal.valueOf(100), 6, java.math.RoundingMode.HALF_UP);
            }
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new Http.ApiException(400, 4, "Invalid value passed for discount");
        }
    }

    // ---- taxes for the offline store ----

    /**
     * The taxes changed since "last_modified_time" (all of them when it is empty), or with
     * "deleted" the ids of the taxes marked deleted since then.
     */
    /** A new tax ({@code id} null) or the fields sent over an existing one; answers the tax. */
    private JsonObject saveTax(Store.Org o, String id, JsonObject in) {
        JsonObject tax;
        if (id == null) {
            String name = str(in, "tax_name");
            if (name == null) throw new Http.ApiException(400, 4, "Enter the tax name.");
            tax = new JsonObject();
            tax.addProperty("tax_id", store.newId());
            tax.addProperty("status", "active");
        } else {
            tax = get(o.taxes, id, "Tax");
        }
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (!e.getKey().equals("tax_id")) tax.add(e.getKey(), e.getValue().deepCopy());
        }
        tax.addProperty("last_modified_time", now());
        Store.fillTax(tax);
        o.taxes.put(str(tax, "tax_id"), tax);
        // Items sold with this tax carry its new name and percent (and sync again).
        for (JsonObject item : o.items.values()) {
            if (str(tax, "tax_id").equals(str(item, "tax_id"))) {
                Store.fillItem(o, item);
                item.addProperty("last_modified_time", now());
            }
        }
        JsonObject ans = one("tax", tax);
        ans.addProperty("message", id == null ? "The tax has been added." : "The tax has been updated.");
        return ans;
    }

    private JsonObject taxes(Store.Org o, Http r, String c) {
        String since = r.param("last_modified_time", "");
        boolean all = since.isEmpty();
        if ("deleted".equals(c)) {
            List<JsonObject> gone = filter(values(o.taxes), t -> "deleted".equals(str(t, "status"))
                    && (all || later(str(t, "last_modified_time"), since)));
            JsonObject ans = page(r, "taxes", gone);
            JsonArray ids = new JsonArray();
            for (JsonElement t : ans.getAsJsonArray("taxes")) ids.add(str(t.getAsJsonObject(), "tax_id"));
            ans.add("taxes", ids);
            return ans;
        }
        if (c != null) throw notFound();
        return page(r, "taxes", filter(values(o.taxes), t -> !"deleted".equals(str(t, "status"))
                && (all || later(str(t, "last_modified_time"), since))));
    }

    // ---- registers and their sessions ----

    private JsonObject registers(Store.Org o, Http r, String b, String c, String d) {
        String m = r.method;
        if (b == null && m.equals("GET")) {
            String filter = r.param("filter_by", "Status.All");
            // The app asks for the registers mapped to this device by its offline device id.
            String device = r.param("offline_device_id", null);
            List<JsonObject> list = filter(values(o.registers), reg -> (device == null || device.equals(str(reg, "offline_device_id"))) && switch (filter) {
                case "Status.UnmappedRegisters" -> str(reg, "offline_device_id") == null;
                case "Status.MappedRegisters" -> str(reg, "offline_device_id") != null;
                default -> true;
            });
            return page(r, "salesregisters", list);
        }
        if ("unmap".equals(b) && m.equals("POST")) {
            JsonObject reg = get(o.registers, r.param("salesregister_id", null), "Register");
            reg.remove("offline_device_id");
            reg.addProperty("is_mapped", false);
            return Http.ok("The register has been unmapped from this device.");
        }
        if ("details".equals(b) && c == null && m.equals("GET")) {
            return withTenders(o, withRegister(Http.ok("success"), get(o.registers, r.param("salesregister_id", null), "Register")));
        }
        // status/open and status/close (the app's RegisterApiService); open and close alone too
        String action = "status".equals(b) ? c : (c == null ? b : null);
        if (("open".equals(action) || "close".equals(action)) && d == null && m.equals("POST")) {
            // A close that names the session (closure_id) rather than the register closes that session.
            if ("close".equals(action) && r.param("salesregister_id", null) == null && r.param("closure_id", null) != null) {
                return closeSession(o, r.param("closure_id", null), r.body);
            }
            // Registers used without session tracking.
            JsonObject reg = get(o.registers, r.param("salesregister_id", null), "Register");
            boolean open = action.equals("open");
            String want = open ? "open" : "closed";
            if (want.equals(str(reg, "register_status"))) throw new Http.ApiException(400, 4, "The register is already " + want + ".");
            reg.addProperty("register_status", want);
            return withRegister(Http.ok(open ? "The register has been opened." : "The register has been closed."), reg);
        }
        if ("sessions".equals(b)) {
            if ("open".equals(c) && m.equals("POST")) return openSession(o, r);
            if ("close".equals(c) && m.equals("POST")) return closeSession(o, r.param("closure_id", null), r.body);
            if ("summary".equals(c) && m.equals("GET")) return summary(get(o.sessions, r.param("session_id", null), "Session"), "success");
            if ("status".equals(c) && m.equals("GET")) {
                // Asked by session: that session's status and figures.
                String sessionId = r.param("session_id", null);
                if (sessionId != null && !sessionId.isEmpty()) return summary(get(o.sessions, sessionId, "Session"), "success");
                // The register's open session, if any; a device without a session asks with an
                // empty session_id and no register: it has none open.
                String registerId = r.param("salesregister_id", null);
                JsonObject open = registerId == null ? null : o.openSession(str(get(o.registers, registerId, "Register"), "salesregister_id"));
                if (open != null) return summary(open, "success");
                JsonObject closed = Http.ok("The register is closed.");
                closed.addProperty("status", "closed");
                return closed;
            }
            if (c != null && "submit".equals(d) && m.equals("POST")) return submitSession(o, c, r.body);
            // A manager's approval of a closure waiting for it (given outside the app): the app then closes the session.
            if (c != null && "approve".equals(d) && m.equals("POST")) {
                JsonObject s = get(o.sessions, c, "Session");
                if (!"pending_approval".equals(str(s, "status"))) throw new Http.ApiException(400, 4, "Only a session pending approval can be approved.");
                setSessionStatus(s, "approved");
                return summary(s, "The register closure has been approved.");
            }
            if (c != null && d == null && m.equals("GET")) return summary(get(o.sessions, c, "Session"), "success");
        }
        if (b != null && c == null && m.equals("GET")) return withRegister(Http.ok("success"), get(o.registers, b, "Register"));
        if (b != null && c == null && m.equals("PUT")) {
            // Maps the register to the device named in the body and stores what else was sent.
            JsonObject reg = get(o.registers, b, "Register");
            String device = str(r.body, "offline_device_id");
            if (device != null && str(reg, "offline_device_id") != null && !device.equals(str(reg, "offline_device_id"))) {
                throw new Http.ApiException(400, 4, "The register is already mapped to another device.");
            }
            for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                if (!e.getKey().equals("salesregister_id") && !e.getKey().equals("status")) reg.add(e.getKey(), e.getValue());
            }
            reg.addProperty("is_mapped", str(reg, "offline_device_id") != null);
            return withRegister(Http.ok("The register has been updated."), reg);
        }
        throw notFound();
    }

    private JsonObject openSession(Store.Org o, Http r) {
        JsonObject reg = get(o.registers, r.param("salesregister_id", null), "Register");
        if (o.openSession(str(reg, "salesregister_id")) != null) throw new Http.ApiException(400, 4, "The register is already open.");
        JsonObject in = r.body;
        BigDecimal opening = dec(in, in.has("opening_amount") ? "opening_amount" : "opening_cash_amount");
        if (opening.signum() < 0) throw new Http.ApiException(400, 4, "Enter a valid opening amount.");
        JsonObject s = new JsonObject();
        s.addProperty("session_id", store.newId());
        s.addProperty("session_number", o.nextNumber("session", "SES-"));
        s.addProperty("salesregister_id", str(reg, "salesregister_id"));
        s.addProperty("salesregister_name", str(reg, "salesregister_name"));
        s.addProperty("opened_by", str(store.user, "name"));
        s.addProperty("created_time", now());
        s.addProperty("created_time_formatted", o.date(LocalDate.now()));
        s.addProperty("opened_time", str(s, "created_time"));
        s.addProperty("opened_time_formatted", o.date(LocalDate.now()));
        s.addProperty("opening_amount", round(opening));
        for (String k : new String[] {"cash_in_amount", "cash_out_amount", "paid_amount", "total_invoice_amount", "refund_amount", "credit_sale_amount"}) {
            s.addProperty(k, BigDecimal.ZERO);
        }
        s.add("payment_mode_summary", new JsonArray());
        s.addProperty("refund_count", 0);
        if (str(in, "notes") != null) s.addProperty("opening_notes", str(in, "notes"));
        setSessionStatus(s, "open");
        o.sessions.put(str(s, "session_id"), s);
        reg.addProperty("register_status", "open");
        reg.addProperty("session_id", str(s, "session_id"));
        format(o, s);
        JsonObject ans = Http.ok("The register has been opened.");
        JsonObject view = reg.deepCopy();
        for (Map.Entry<String, JsonElement> e : s.entrySet()) view.add(e.getKey(), e.getValue());
        ans.add("salesregister", view);
        return ans;
    }

    private JsonObject closeSession(Store.Org o, String sessionId, JsonObject in) {
        JsonObject s = get(o.sessions, sessionId, "Session");
        // An open session, or one whose closure was approved.
        if (!"open".equals(str(s, "status")) && !"approved".equals(str(s, "status"))) throw new Http.ApiException(400, 4, "The register session is already closed.");
        closeWith(o, s, in, "closed");
        return summary(s, "The register has been closed.");
    }

    private JsonObject submitSession(Store.Org o, String sessionId, JsonObject in) {
        JsonObject s = get(o.sessions, sessionId, "Session");
        if (!"open".equals(str(s, "status"))) throw new Http.ApiException(400, 4, "The register session is already closed.");
        closeWith(o, s, in, "pending_approval");
        s.addProperty("submitted_by_name", str(store.user, "name"));
        s.addProperty("submitted_by_email", str(store.user, "email"));
        s.addProperty("submitted_date_formatted", o.date(LocalDate.now()));
        return summary(s, "The register closure has been submitted for approval.");
    }

    private void closeWith(Store.Org o, JsonObject s, JsonObject in, String status) {
        String closingKey = in.has("closing_cash_amount") ? "closing_cash_amount" : "closing_amount";
        if (in.has(closingKey)) {
            BigDecimal closing = dec(in, closingKey);
            s.addProperty("closing_amount", round(closing));
            s.addProperty("difference_amount", round(closing.subtract(dec(s, "expected_closing_amount"))));
        }
        if (str(in, "reason") != null) s.addProperty("reason", str(in, "reason"));
        if (str(in, "notes") != null) s.addProperty("closing_notes", str(in, "notes"));
        s.addProperty("closed_time", now());
        setSessionStatus(s, status);
        JsonObject reg = o.registers.get(str(s, "salesregister_id"));
        if (reg != null) {
            reg.addProperty("register_status", "closed");
            reg.remove("session_id");
        }
        format(o, s);
    }

    private static void setSessionStatus(JsonObject s, String status) {
        s.addProperty("status", status);
        s.addProperty("status_formatted", switch (status) {
            case "open" -> "Open";
            case "pending_approval" -> "Pending Approval";
            case "approved" -> "Approved";
            default -> "Closed";
        });
    }

    private void addToSession(Store.Org o, JsonObject s, String key, BigDecimal amount) {
        s.addProperty(key, round(dec(s, key).add(amount)));
        format(o, s);
    }

    private void addPaymentMode(Store.Org o, JsonObject s, String mode, BigDecimal amount) {
        JsonArray modes = s.getAsJsonArray("payment_mode_summary");
        JsonObject entry = null;
        for (JsonElement e : modes) {
            if (mode.equals(str(e.getAsJsonObject(), "payment_mode"))) entry = e.getAsJsonObject();
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("payment_mode", mode);
            entry.addProperty("amount", BigDecimal.ZERO);
            modes.add(entry);
        }
        entry.addProperty("amount", round(dec(entry, "amount").add(amount)));
        entry.addProperty("total_amount_formatted", o.money(dec(entry, "amount")));
        format(o, s);
    }

    /** Derived session figures: expected cash in the drawer, net sales, and their formatted forms. */
    private static void format(Store.Org o, JsonObject s) {
        BigDecimal cashPaid = BigDecimal.ZERO;
        for (JsonElement e : s.getAsJsonArray("payment_mode_summary")) {
            if ("cash".equalsIgnoreCase(str(e.getAsJsonObject(), "payment_mode"))) cashPaid = cashPaid.add(dec(e.getAsJsonObject(), "amount"));
        }
        BigDecimal expected = dec(s, "opening_amount").add(dec(s, "cash_in_amount")).subtract(dec(s, "cash_out_amount"))
                .add(cashPaid).subtract(dec(s, "refund_amount"));
        s.addProperty("expected_closing_amount", round(expected));
        s.addProperty("net_sales_amount", round(dec(s, "total_invoice_amount").subtract(dec(s, "refund_amount"))));
        s.addProperty("credit_sale_amount", round(dec(s, "total_invoice_amount").subtract(dec(s, "paid_amount")).max(BigDecimal.ZERO)));
        for (String k : new String[] {"opening_amount", "cash_in_amount", "cash_out_amount", "paid_amount", "total_invoice_amount",
                "refund_amount", "credit_sale_amount", "expected_closing_amount", "net_sales_amount"}) {
            s.addProperty(k + "_formatted", o.money(dec(s, k)));
        }
    }

    private static JsonObject summary(JsonObject session, String message) {
        JsonObject ans = Http.ok(message);
        ans.add("data", session);
        return ans;
    }

    private static JsonObject withRegister(JsonObject ans, JsonObject reg) {
        ans.add("salesregister", reg);
        return ans;
    }

    /** The register's details also carry the stored payment tenders and the print templates (pos_* and thermal types). */
    private static JsonObject withTenders(Store.Org o, JsonObject ans) {
        ans.add("payment_tenders", array(values(o.paymentTenders)));
        ans.add("terminal_devices", new JsonArray());
        JsonArray print = new JsonArray();
        for (JsonObject t : values(o.templates)) {
            String type = String.valueOf(str(t, "template_type"));
            if (List.of("pos_thermal", "pos_retail_premium", "thermal", "retail_premium").contains(type)) print.add(t);
        }
        ans.add("templates", print);
        return ans;
    }

    // ---- cash in / cash out ----

    private JsonObject cash(Store.Org o, Http r, String b, String c) {
        String m = r.method;
        if ("reasons".equals(b) && c == null && m.equals("GET")) {
            String type = r.param("transaction_type", null);
            JsonObject ans = Http.ok("success");
            ans.add("reasons", array(filter(values(o.cashReasons), x -> type == null || type.equals(str(x, "transaction_type")))));
            return ans;
        }
        if (b == null && m.equals("GET")) {
            String session = r.param("session_id", null);
            return page(r, "cash_transactions", filter(values(o.cashTransactions), t -> session == null || session.equals(str(t, "session_id"))));
        }
        if (b == null && m.equals("POST")) return saveCash(o, r, null);
        if (b == null) throw notFound();
        JsonObject t = get(o.cashTransactions, b, "Cash transaction");
        if (c == null && m.equals("GET")) return cashAnswer("success", t);
        if (c == null && m.equals("PUT")) return saveCash(o, r, t);
        if (c == null && m.equals("DELETE")) {
            if (counts(t)) countCash(o, t, -1);
            o.cashTransactions.remove(b);
            return cashAnswer("The cash transaction has been deleted.", null);
        }
        if ("record".equals(c) && m.equals("POST")) {
            if ("recorded".equals(str(t, "status"))) throw new Http.ApiException(400, 4, "The cash transaction is already recorded.");
            setCashStatus(t, "recorded");
            countCash(o, t, 1);
            return cashAnswer("The cash transaction has been recorded.", t);
        }
        if ("submit".equals(c) && m.equals("POST")) {
            if (!"draft".equals(str(t, "status"))) throw new Http.ApiException(400, 4, "Only a draft can be submitted for approval.");
            setCashStatus(t, "pending_approval");
            return cashAnswer("The cash transaction has been submitted for approval.", t);
        }
        // The approver's answer to a pending request: approved cash moves in the session as recorded cash does.
        if (("approve".equals(c) || "reject".equals(c)) && m.equals("POST")) {
            if (!"pending_approval".equals(str(t, "status"))) throw new Http.ApiException(400, 4, "Only a cash transaction pending approval can be approved or rejected.");
            boolean approve = "approve".equals(c);
            setCashStatus(t, approve ? "approved" : "rejected");
            if (approve) countCash(o, t, 1);
            return cashAnswer(approve ? "The cash transaction has been approved." : "The cash transaction has been rejected.", t);
        }
        throw notFound();
    }

    /** Creates (t == null) or edits a cash in/out in an open session; recorded ones count in the session. */
    private JsonObject saveCash(Store.Org o, Http r, JsonObject t) {
        JsonObject in = r.body;
        String type = r.param("transaction_type", t == null ? null : str(t, "cash_transaction_type"));
        if (!"cash_in".equals(type) && !"cash_out".equals(type)) throw new Http.ApiException(400, 4, "Invalid value passed for transaction_type");
        String sessionId = r.param("session_id", t == null ? null : str(t, "session_id"));
        if (sessionId == null || sessionId.isEmpty()) throw new Http.ApiException(400, 4, "Open the register to record cash in or cash out.");
        JsonObject session = get(o.sessions, sessionId, "Session");
        if (!"open".equals(str(session, "status"))) throw new Http.ApiException(400, 4, "Open the register to record cash in or cash out.");
        BigDecimal amount = dec(in, "amount");
        if (amount.signum() <= 0) throw new Http.ApiException(400, 4, "Enter a valid amount.");
        JsonObject reason = str(in, "reason_id") == null ? null : get(o.cashReasons, str(in, "reason_id"), "Reason");
        if ("cash_out".equals(type) && t == null && amount.compareTo(dec(session, "expected_closing_amount")) > 0) {
            throw new Http.ApiException(400, 4, "The cash out amount is more than the cash in the register.");
        }
        boolean isNew = t == null;
        if (!isNew && counts(t)) countCash(o, t, -1);
        if (isNew) {
            t = new JsonObject();
            t.addProperty("cash_transaction_id", store.newId());
            t.addProperty("created_time", now());
            t.addProperty("created_time_formatted", o.date(LocalDate.now()));
            t.addProperty("user", str(store.user, "name"));
        }
        t.addProperty("cash_transaction_type", type);
        t.addProperty("session_id", sessionId);
        t.addProperty("amount", round(amount));
        t.addProperty("amount_formatted", o.money(amount));
        t.addProperty("notes", str(in, "notes"));
        t.addProperty("reason_id", reason == null ? null : str(reason, "reason_id"));
        t.addProperty("reason", reason == null ? null : str(reason, "reason_name"));
        String next = str(in, "next_action");
        setCashStatus(t, "draft".equals(next) ? "draft" : "submit".equals(next) ? "pending_approval" : "recorded");
        if ("recorded".equals(str(t, "status"))) countCash(o, t, 1);
        o.cashTransactions.put(str(t, "cash_transaction_id"), t);
        String what = "cash_in".equals(type) ? "cash in" : "cash out";
        return cashAnswer(isNew ? "The " + what + " has been saved." : "The " + what + " has been updated.", t);
    }

    private void countCash(Store.Org o, JsonObject t, int sign) {
        JsonObject session = o.sessions.get(str(t, "session_id"));
        if (session == null) return;
        String key = "cash_in".equals(str(t, "cash_transaction_type")) ? "cash_in_amount" : "cash_out_amount";
        addToSession(o, session, key, dec(t, "amount").multiply(BigDecimal.valueOf(sign)));
    }

    /** Recorded and approved cash has moved in its session. */
    private static boolean counts(JsonObject t) {
        return "recorded".equals(str(t, "status")) || "approved".equals(str(t, "status"));
    }

    private static void setCashStatus(JsonObject t, String status) {
        t.addProperty("status", status);
        t.addProperty("status_formatted", switch (status) {
            case "draft" -> "Draft";
            case "pending_approval" -> "Pending Approval";
            case "approved" -> "Approved";
            case "rejected" -> "Rejected";
            default -> "Recorded";
        });
    }

    private static JsonObject cashAnswer(String message, JsonObject t) {
        JsonObject ans = Http.ok(message);
        if (t != null) ans.add("cash_transaction", t);
        return ans;
    }

    // ---- helpers ----

    /** The organization named by the request's organization_id. */
    // ---- custom modules: records, edit page, custom views, custom buttons ----

    /** A custom module's requests: {api}, {api}/editpage[/forclone], {api}/{id}[/attachment]. */
    private JsonObject customModule(Store.Org o, Http r, JsonObject module, String b, String c) {
        String m = r.method;
        Map<String, JsonObject> records = o.moduleRecords.get(str(module, "api_name"));
        if (b == null && m.equals("GET")) return moduleRecords(o, r, module, records);
        if (b == null && m.equals("POST")) return saveModuleRecord(o, module, records, null, r.body);
        if ("editpage".equals(b) && (c == null || "forclone".equals(c)) && m.equals("GET")) {
            String recordId = r.param("record_id", null);
            return editPage(module, recordId == null ? null : get(records, recordId, singular(module)));
        }
        if ("history".equals(b) && c == null && m.equals("GET")) return moduleHistory(o, r, module, null);
        if ("summary".equals(b) && c == null && m.equals("GET")) return moduleSummary(o, module, records);
        if ("approvalhistory".equals(b) && c == null && m.equals("GET")) {
            String recordId = r.param("process_id", null);
            get(records, recordId, singular(module));
            JsonObject ans = moduleHistory(o, r, module, recordId, "submitted", "approved", "rejected");
            if (r.param("approval_id", null) != null) ans.getAsJsonObject("data").addProperty("approval_id", r.param("approval_id", null));
            return ans;
        }
        if (b != null && c != null && !"attachment".equals(c)) return moduleRecordPart(o, r, module, get(records, b, singular(module)), c, r.seg(3));
        if (b != null && c == null && m.equals("GET")) return moduleRecord(o, module, get(records, b, singular(module)));
        if (b != null && c == null && m.equals("PUT")) return saveModuleRecord(o, module, records, get(records, b, singular(module)), r.body);
        // The record screen's delete confirmation posts to the record with no body (request 420).
        if (b != null && c == null && (m.equals("DELETE") || (m.equals("POST") && r.body.size() == 0))) {
            JsonObject gone = get(records, b, singular(module));
            records.remove(b);
            moduleEvent(o, module, gone, "deleted", null);
            return Http.ok("The " + singular(module).toLowerCase(Locale.ROOT) + " has been deleted.");
        }
        if (b != null && "attachment".equals(c) && m.equals("GET")) {
            JsonObject rec = get(records, b, singular(module));
            JsonObject data = new JsonObject();
            data.add("documents", rec.has("documents") ? rec.get("documents") : new JsonArray());
            return one("data", data);
        }
        if (b != null && "attachment".equals(c) && m.equals("POST")) {
            // One uploaded file: kept as a document of the record.
            JsonObject rec = get(records, b, singular(module));
            JsonObject doc = uploadedDocument(r, store.newId());
            String name = str(doc, "file_name");
            if (!rec.has("documents")) rec.add("documents", new JsonArray());
            rec.getAsJsonArray("documents").add(doc);
            moduleEvent(o, module, rec, "attached", name);
            JsonObject data = new JsonObject();
            data.add("documents", rec.get("documents").deepCopy());
            JsonObject ans = Http.ok("Your file has been attached.");
            ans.add("data", data);
            return ans;
        }
        if (b != null && "attachment".equals(c) && m.equals("PUT")) {
            // The record's attachment list as the app now has it: the documents it names, in its order.
            JsonObject rec = get(records, b, singular(module));
            JsonArray had = rec.has("documents") ? rec.getAsJsonArray("documents") : new JsonArray();
            JsonArray kept = new JsonArray();
            for (JsonElement e : r.body.has("documents") ? r.body.getAsJsonArray("documents") : new JsonArray()) {
                String id = str(e.getAsJsonObject(), "document_id");
                for (JsonElement d : had) if (id != null && id.equals(str(d.getAsJsonObject(), "document_id"))) kept.add(d);
            }
            rec.add("documents", kept);
            JsonObject data = new JsonObject();
            data.add("documents", kept.deepCopy());
            JsonObject ans = Http.ok("The attachments have been saved.");
            ans.add("data", data);
            return ans;
        }
        throw notFound();
    }

    /**
     * What hangs off one record: relatedlists (the other modules' records whose values name it),
     * approvals and submit / approve[/final] / reject, deletedetails (what deleting it would touch),
     * fieldvalues (the values a field takes), comments[/{id}].
     */
    private JsonObject moduleRecordPart(Store.Org o, Http r, JsonObject module, JsonObject rec, String c, String d) {
        String m = r.method;
        String id = str(rec, "module_record_id");
        if ("relatedlists".equals(c) && d == null && m.equals("GET")) {
            JsonObject data = new JsonObject();
            data.add("related_lists", relatedRecords(o, module, id));
            return one("data", data);
        }
        if ("deletedetails".equals(c) && d == null && m.equals("GET")) {
            JsonArray related = relatedRecords(o, module, id);
            JsonObject data = new JsonObject();
            data.addProperty("record_id", id);
            data.addProperty("record_name", str(listRecord(o, module, rec), "record_name"));
            data.addProperty("event", r.param("event", "delete"));
            data.addProperty("can_delete", true);
            data.add("associated_records", related);
            data.addProperty("message", related.isEmpty()
                    ? "Are you sure you want to delete this " + singular(module).toLowerCase(Locale.ROOT) + "?"
                    : "Other records name this " + singular(module).toLowerCase(Locale.ROOT) + ". Delete it anyway?");
            return one("data", data);
        }
        if ("fieldvalues".equals(c) && d == null && m.equals("GET")) return fieldValues(o, r, module);
        if ("approvals".equals(c) && d == null && m.equals("GET")) {
            JsonObject data = new JsonObject();
            String status = str(rec, "status") == null ? "active" : str(rec, "status");
            data.addProperty("status", status);
            data.add("approvers_list", rec.has("approvers_list") ? rec.get("approvers_list").deepCopy() : new JsonArray());
            data.add("approval_history", moduleHistory(o, r, module, id, "submitted", "approved", "rejected").getAsJsonObject("data").get("history"));
            return one("data", data);
        }
        if (m.equals("PUT") && ("submit".equals(c) && d == null || "approve".equals(c) && (d == null || "final".equals(d)) || "reject".equals(c) && d == null)) {
            String status = "submit".equals(c) ? "pending_approval" : "approve".equals(c) ? "approved" : "rejected";
            String action = "submit".equals(c) ? "submitted" : "approve".equals(c) ? "approved" : "rejected";
            rec.addProperty("status", status);
            rec.addProperty("last_modified_time", now());
            JsonObject approver = new JsonObject();
            approver.addProperty("approver_id", str(store.user, "user_id"));
            approver.addProperty("approver_name", str(store.user, "name"));
            approver.addProperty("approval_status", status);
            approver.addProperty("submitted_date", o.date(LocalDate.now()));
            if (!rec.has("approvers_list")) rec.add("approvers_list", new JsonArray());
            if (!"submit".equals(c)) rec.getAsJsonArray("approvers_list").add(approver);
            String reason = r.body != null ? str(r.body, "reason") : null;
            moduleEvent(o, module, rec, action, reason);
            return Http.ok("The " + singular(module).toLowerCase(Locale.ROOT) + " has been " + action + ".");
        }
        if ("comments".equals(c)) {
            Map<String, JsonObject> comments = o.moduleComments.computeIfAbsent(id, k -> new LinkedHashMap<>());
            if (d == null && m.equals("GET")) return moduleComments(o, r, id);
            if (d == null && m.equals("POST")) {
                String text = r.body == null ? null : str(r.body, "description");
                if (text == null || text.isBlank()) throw new Http.ApiException(400, 4, "Enter a comment.");
                JsonObject comment = new JsonObject();
                comment.addProperty("comment_id", store.newId());
                comment.addProperty("entity_id", id);
                comment.addProperty("transaction_type", str(module, "api_name"));
                comment.addProperty("comment_type", "comment");
                comment.addProperty("type", "comment");
                comment.addProperty("description", text);
                comment.addProperty("comments", text);
                comment.addProperty("show_comment_to_clients", isTrue(r.body, "show_comment_to_clients"));
                comment.addProperty("commented_by_id", str(store.user, "user_id"));
                comment.addProperty("commented_by", str(store.user, "name"));
                comment.addProperty("date", LocalDate.now().toString());
                comment.addProperty("date_formatted", o.date(LocalDate.now()));
                comment.addProperty("created_time", now());
                comments.put(str(comment, "comment_id"), comment);
                moduleEvent(o, module, rec, "commented", text);
                JsonObject ans = Http.ok("Comment added.");
                ans.add("comment", comment.deepCopy());
                return ans;
            }
            if (d != null && m.equals("PUT")) {
                JsonObject comment = get(comments, d, "Comment");
                String text = r.body == null ? null : str(r.body, "description");
                if (text == null || text.isBlank()) throw new Http.ApiException(400, 4, "Enter a comment.");
                comment.addProperty("description", text);
                comment.addProperty("comments", text);
                JsonObject ans = Http.ok("Comment updated.");
                ans.add("comment", comment.deepCopy());
                return ans;
            }
            if (d != null && m.equals("DELETE")) {
                get(comments, d, "Comment");
                comments.remove(d);
                return Http.ok("The comment has been deleted.");
            }
        }
        throw notFound();
    }

    /** Notes in the module's history that the server saw [action] happen to [rec] (with a description, if any). */
    private void moduleEvent(Store.Org o, JsonObject module, JsonObject rec, String action, String description) {
        JsonObject event = new JsonObject();
        event.addProperty("history_id", store.newId());
        event.addProperty("record_id", str(rec, "module_record_id"));
        event.addProperty("record_name", str(listRecord(o, module, rec), "record_name"));
        event.addProperty("operation_type", action);
        event.addProperty("description", singular(module) + " " + action + (description == null || description.isBlank() ? "" : ": " + description));
        event.addProperty("commented_by", str(store.user, "name"));
        event.addProperty("commented_by_id", str(store.user, "user_id"));
        event.addProperty("date_formatted", o.date(LocalDate.now()));
        event.addProperty("time", now());
        o.moduleHistory.computeIfAbsent(str(module, "api_name"), k -> new ArrayList<>()).add(event);
    }

    /** One page of the module's history (of one record with [recordId], of the [actions] named if any), newest first, under data.history. */
    private JsonObject moduleHistory(Store.Org o, Http r, JsonObject module, String recordId, String... actions) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject e : o.moduleHistory.getOrDefault(str(module, "api_name"), List.of())) {
            if (recordId != null && !recordId.equals(str(e, "record_id"))) continue;
            if (actions.length > 0 && !List.of(actions).contains(str(e, "operation_type"))) continue;
            all.add(e.deepCopy());
        }
        java.util.Collections.reverse(all);
        JsonObject paged = page(r, "history", all);
        JsonObject data = new JsonObject();
        data.add("history", paged.remove("history"));
        paged.add("data", data);
        return paged;
    }

    /** The module's records counted: in all, by status, made today. */
    private JsonObject moduleSummary(Store.Org o, JsonObject module, Map<String, JsonObject> records) {
        Map<String, Integer> byStatus = new LinkedHashMap<>();
        int today = 0;
        String todayText = LocalDate.now().toString();
        for (JsonObject rec : records.values()) {
            byStatus.merge(str(rec, "status") == null ? "active" : str(rec, "status"), 1, Integer::sum);
            String created = str(rec, "created_time");
            if (created != null && created.startsWith(todayText)) today++;
        }
        JsonArray statuses = new JsonArray();
        for (Map.Entry<String, Integer> e : byStatus.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("status", e.getKey());
            row.addProperty("status_formatted", e.getKey().substring(0, 1).toUpperCase(Locale.ROOT) + e.getKey().substring(1).replace('_', ' '));
            row.addProperty("count", e.getValue());
            statuses.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("module_api_name", str(module, "api_name"));
        data.addProperty("plural_name", str(module, "plural_name"));
        data.addProperty("total", records.size());
        data.addProperty("created_today", today);
        data.add("by_status", statuses);
        return one("data", data);
    }

    /** A record's comments, newest first, from from_date on; cursor names the last comment already shown. */
    private JsonObject moduleComments(Store.Org o, Http r, String recordId) {
        List<JsonObject> all = new ArrayList<>(values(o.moduleComments.getOrDefault(recordId, Map.of())));
        java.util.Collections.reverse(all);
        String fromDate = lower(r.param("from_date", null));
        if (fromDate != null) all = filter(all, cm -> str(cm, "date").compareTo(fromDate) >= 0);
        String cursor = lower(r.param("cursor", null));
        if (cursor != null) {
            for (int i = 0; i < all.size(); i++) {
                if (cursor.equals(str(all.get(i), "comment_id"))) {
                    all = new ArrayList<>(all.subList(i + 1, all.size()));
                    break;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("comments", array(all));
        data.addProperty("cursor", all.isEmpty() ? cursor : str(all.get(all.size() - 1), "comment_id"));
        return one("data", data);
    }

    /** The records of the organization's modules with a value naming record [id] of [module]'s (a lookup of it). */
    private JsonArray relatedRecords(Store.Org o, JsonObject module, String id) {
        JsonArray lists = new JsonArray();
        for (JsonObject other : o.modules.values()) {
            JsonArray rows = new JsonArray();
            for (JsonObject rec : o.moduleRecords.getOrDefault(str(other, "api_name"), Map.of()).values()) {
                if (rec == null || id.equals(str(rec, "module_record_id"))) continue;
                for (JsonElement fe : moduleFields(other)) {
                    String key = str(fe.getAsJsonObject(), "api_name");
                    if (id.equals(str(rec, key)) || id.equals(str(rec, key + "_id"))) {
                        rows.add(listRecord(o, other, rec));
                        break;
                    }
                }
            }
            if (rows.isEmpty()) continue;
            JsonObject list = new JsonObject();
            list.addProperty("module_api_name", str(other, "api_name"));
            list.addProperty("label", str(other, "plural_name"));
            list.add("records", rows);
            lists.add(list);
        }
        return lists;
    }

    /**
     * The values a module's field takes (its options, else the values its records hold), the field
     * named by JSONString's field_id / api_name / customfield_id, narrowed by its search_text.
     */
    private JsonObject fieldValues(Store.Org o, Http r, JsonObject module) {
        String json = r.param("JSONString", null);
        JsonObject filter = json == null || json.isBlank() ? new JsonObject() : com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        String key = str(filter, "field_id") != null ? str(filter, "field_id") : str(filter, "api_name") != null ? str(filter, "api_name") : str(filter, "customfield_id");
        JsonObject field = key == null ? null : moduleField(module, key);
        if (field == null) throw new Http.ApiException(400, 4, "Select a field.");
        String search = lower(str(filter, "search_text"));
        java.util.LinkedHashSet<String> seen = new java.util.LinkedHashSet<>();
        if (field.has("values")) {
            for (JsonElement v : field.getAsJsonArray("values")) seen.add(v.isJsonObject() ? str(v.getAsJsonObject(), "name") : v.getAsString());
        } else {
            for (JsonObject rec : o.moduleRecords.getOrDefault(str(module, "api_name"), Map.of()).values()) {
                String v = str(rec, str(field, "api_name"));
                if (v != null) seen.add(v);
            }
        }
        JsonArray values = new JsonArray();
        for (String v : seen) if (v != null && (search == null || v.toLowerCase(Locale.ROOT).contains(search))) values.add(v);
        JsonObject data = new JsonObject();
        data.addProperty("field_id", str(field, "field_id"));
        data.addProperty("api_name", str(field, "api_name"));
        data.add("values", values);
        return one("data", data);
    }

    /** The module named by a request's entity parameter. */
    private static JsonObject module(Store.Org o, String apiName) {
        return get(o.modules, apiName, "Module");
    }

    private static String singular(JsonObject module) {
        String name = str(module, "singular_name");
        return name == null ? "Record" : name;
    }

    private static JsonArray moduleFields(JsonObject module) {
        return module.has("fields") ? module.getAsJsonArray("fields") : new JsonArray();
    }

    /** The module's field a key of the app's form names (its api name, field id or custom field id). */
    private static JsonObject moduleField(JsonObject module, String key) {
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = e.getAsJsonObject();
            if (key.equals(str(f, "api_name")) || key.equals(str(f, "field_id")) || key.equals(str(f, "customfield_id"))) return f;
        }
        return null;
    }

    /**
     * The custom views of a module's list (its filter menu), the module's columns with which of them
     * the list can be sorted by, and the order of a list asked without a sort (newest first).
     */
    private static JsonObject customViews(JsonObject module) {
        JsonObject ans = Http.ok("success");
        ans.add("customviews", module.has("customviews") ? module.get("customviews") : new JsonArray());
        ans.add("header_and_sort_columns", module.has("header_and_sort_columns") ? module.get("header_and_sort_columns") : new JsonArray());
        ans.addProperty("sort_column", "created_time");
        ans.addProperty("sort_order", "D");
        return ans;
    }

    /**
     * One page of a module's records, newest first: narrowed by search_text (the record name or any
     * text value), filter_by or customview_id (a "Status.X" view) and ordered by sort_column
     * (sort_order "D" for descending).
     */
    private JsonObject moduleRecords(Store.Org o, Http r, JsonObject module, Map<String, JsonObject> records) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rec : records.values()) all.add(listRecord(o, module, rec));
        java.util.Collections.reverse(all);
        String search = lower(r.param("search_text", null));
        if (search != null) {
            all = filter(all, rec -> {
                for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
                    if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase(Locale.ROOT).contains(search)) return true;
                }
                return false;
            });
        }
        String filterBy = r.param("filter_by", null);
        String viewId = r.param("customview_id", null);
        if (viewId != null) {
            filterBy = null;
            for (JsonElement e : module.has("customviews") ? module.getAsJsonArray("customviews") : new JsonArray()) {
                if (viewId.equals(str(e.getAsJsonObject(), "customview_id"))) filterBy = str(e.getAsJsonObject(), "key");
            }
            if (filterBy == null) throw new Http.ApiException(404, 1002, "The custom view does not exist.");
        }
        String status = statusFilter(filterBy);
        if (status != null) all = filter(all, rec -> status.equalsIgnoreCase(str(rec, "status")));
        String sortColumn = r.param("sort_column", null);
        if (sortColumn != null) {
            // Numbers (a token number, a party size) by their value, other values as text.
            Comparator<JsonObject> byColumn = (x, y) -> {
                String v = Objects.toString(str(x, sortColumn), "").toLowerCase(Locale.ROOT);
                String w = Objects.toString(str(y, sortColumn), "").toLowerCase(Locale.ROOT);
                if (v.matches("-?\\d+(\\.\\d+)?") && w.matches("-?\\d+(\\.\\d+)?")) return new BigDecimal(v).compareTo(new BigDecimal(w));
                return v.compareTo(w);
            };
            all.sort("D".equalsIgnoreCase(r.param("sort_order", "A")) ? byColumn.reversed() : byColumn);
        }
        return page(r, "module_records", all);
    }

    /** A record as the list shows it: its values and the record's name, status and maker. */
    private JsonObject listRecord(Store.Org o, JsonObject module, JsonObject rec) {
        JsonObject out = rec.deepCopy();
        out.addProperty("organization_id", o.id());
        out.addProperty("module_api_name", str(module, "api_name"));
        String nameField = str(module, "record_name_field");
        String name = nameField == null ? str(rec, "module_record_id") : str(rec, nameField);
        out.addProperty("record_name", name);
        out.addProperty("record_name_formatted", name);
        String status = str(rec, "status") == null ? "active" : str(rec, "status");
        out.addProperty("status", status);
        out.addProperty("status_formatted", status.substring(0, 1).toUpperCase(Locale.ROOT) + status.substring(1));
        if (str(out, "record_created_by") == null) out.addProperty("record_created_by", str(store.user, "user_id"));
        if (str(out, "record_created_by_formatted") == null) out.addProperty("record_created_by_formatted", str(store.user, "name"));
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = e.getAsJsonObject();
            String key = str(f, "api_name");
            if ("date".equals(str(f, "data_type")) && str(rec, key) != null) {
                out.addProperty(key + "_formatted", o.date(LocalDate.parse(str(rec, key))));
            }
            String fileName = customFieldsApi.fileName(o, str(rec, key));
            if (fileName != null) out.addProperty(key + "_formatted", fileName);
        }
        return out;
    }

    /** A record's details: its values, the module's fields, the values laid out by field, and who made it when. */
    private JsonObject moduleRecord(Store.Org o, JsonObject module, JsonObject rec) {
        JsonObject data = listRecord(o, module, rec);
        data.addProperty("submitted_by", str(data, "record_created_by_formatted"));
        // Each field with the record's value (its default_value, formatted where the list formats it),
        // and the layout: one section (the module's singular name) listing every field by api name.
        JsonArray fields = new JsonArray();
        JsonArray elements = new JsonArray();
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = labelled(e.getAsJsonObject());
            String key = str(f, "api_name");
            String formatted = str(data, key + "_formatted");
            f.addProperty("default_value", formatted != null ? formatted : str(data, key));
            fields.add(f);
            JsonObject element = new JsonObject();
            element.addProperty("id", key);
            elements.add(element);
        }
        data.add("custom_fields", fields);
        JsonObject section = new JsonObject();
        section.addProperty("type", "section");
        section.addProperty("field_id", "section_" + str(module, "api_name"));
        section.addProperty("title", singular(module));
        section.add("elements", elements);
        JsonArray laidOut = new JsonArray();
        laidOut.add(section);
        JsonObject layout = new JsonObject();
        layout.add("fields", laidOut);
        data.add("layout", layout);
        JsonObject meta = new JsonObject();
        String created = str(rec, "created_time");
        meta.addProperty("date", created == null ? null : o.date(LocalDate.parse(created.substring(0, 10))));
        meta.addProperty("created_by", str(data, "record_created_by_formatted"));
        data.add("metadata", meta);
        return one("data", data);
    }

    /**
     * The module's form: its fields (each with its layout_key, and the record's current value as its
     * default when a record is edited or cloned) and its layout (the module's own, or one section of every field).
     */
    private static JsonObject editPage(JsonObject module, JsonObject rec) {
        JsonArray fields = new JsonArray();
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = labelled(e.getAsJsonObject());
            // The form finds a field of a layout section by its layout_key (the section's field_key).
            if (str(f, "layout_key") == null) f.addProperty("layout_key", str(f, "api_name"));
            if (rec != null && str(rec, str(f, "api_name")) != null) f.addProperty("default_value", str(rec, str(f, "api_name")));
            fields.add(f);
        }
        JsonObject layout;
        if (module.has("layout")) {
            layout = module.getAsJsonObject("layout");
        } else {
            JsonArray keys = new JsonArray();
            for (JsonElement e : moduleFields(module)) {
                JsonObject key = new JsonObject();
                key.addProperty("field_key", str(e.getAsJsonObject(), "api_name"));
                keys.add(key);
            }
            JsonObject section = new JsonObject();
            section.addProperty("type", "section");
            section.addProperty("label", singular(module));
            section.addProperty("is_header_visible", false);
            section.add("fields", keys);
            JsonArray items = new JsonArray();
            items.add(section);
            layout = new JsonObject();
            layout.add("items", items);
        }
        JsonObject details = new JsonObject();
        details.add("fields", fields);
        details.add("layout", layout);
        JsonObject ans = Http.ok("success");
        ans.add("module_details", details);
        return ans;
    }

    /**
     * Creates a record ([rec] null) or updates it from the form's values (keyed by a field's api
     * name, field id or custom field id): each value checked against its field's type, the
     * mandatory fields required, an "autonumber" field given the module's next number.
     */
    private JsonObject saveModuleRecord(Store.Org o, JsonObject module, Map<String, JsonObject> records, JsonObject rec, JsonObject body) {
        JsonObject values = rec == null ? new JsonObject() : rec.deepCopy();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            JsonObject f = moduleField(module, e.getKey());
            if (f == null || e.getValue().isJsonNull()) continue;
            // A number is the server's to give: a new record's (a clone's shown number too) is counted below.
            if (rec == null && "autonumber".equals(str(f, "data_type"))) continue;
            String key = str(f, "api_name");
            JsonElement v = e.getValue();
            String text = v.isJsonPrimitive() ? v.getAsString() : null;
            String type = str(f, "data_type");
            try {
                if (text != null && !text.isEmpty()) {
                    if ("number".equals(type)) Long.parseLong(text.trim());
                    if ("decimal".equals(type) || "amount".equals(type)) new BigDecimal(text.trim());
                    if ("date".equals(type)) LocalDate.parse(text.trim());
                }
            } catch (RuntimeException ex) {
                throw new Http.ApiException(400, 4, "Invalid value passed for " + str(f, "label"));
            }
            values.add(key, v);
        }
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = e.getAsJsonObject();
            boolean numbered = "autonumber".equals(str(f, "data_type"));
            if (!numbered && isTrue(f, "is_mandatory") && str(values, str(f, "api_name")) == null) {
                throw new Http.ApiException(400, 4, str(f, "label") + " cannot be empty.");
            }
        }
        // Numbers are given only once the record is sure to be kept, so a refused one leaves no gap.
        for (JsonElement e : moduleFields(module)) {
            JsonObject f = e.getAsJsonObject();
            String key = str(f, "api_name");
            if ("autonumber".equals(str(f, "data_type")) && str(values, key) == null) {
                // Counted as the module's buttons' functions count their tokens.
                values.addProperty(key, (str(f, "prefix") == null ? "" : str(f, "prefix")) + (records.size() + 1));
            }
        }
        String action;
        if (rec == null) {
            values.addProperty("module_record_id", store.newId());
            values.addProperty("status", "active");
            values.addProperty("created_time", now());
            values.addProperty("record_created_by", str(store.user, "user_id"));
            values.addProperty("record_created_by_formatted", str(store.user, "name"));
            action = "created";
        } else {
            action = "updated";
        }
        values.addProperty("last_modified_time", now());
        records.put(str(values, "module_record_id"), values);
        moduleEvent(o, module, values, action, null);
        JsonObject ans = Http.ok("The " + singular(module).toLowerCase(Locale.ROOT) + " has been " + action + ".");
        ans.add("module_record", listRecord(o, module, values));
        return ans;
    }

    private Store.Org org(Http r) {
        String id = r.param("organization_id", null);
        if (id == null) throw new Http.ApiException(400, 6041, "Select an organization to continue.");
        Store.Org o = store.orgs.get(id);
        if (o == null) throw new Http.ApiException(404, 6041, "The organization does not exist or you are not a member of it.");
        return o;
    }

    private static JsonObject get(Map<String, JsonObject> map, String id, String what) {
        JsonObject o = id == null ? null : map.get(id);
        if (o == null) throw new Http.ApiException(404, 1002, what + " does not exist.");
        return o;
    }

    private static JsonObject one(String key, JsonObject value) {
        JsonObject ans = Http.ok("success");
        ans.add(key, value);
        return ans;
    }

    /**
     * The e-way bill list: its filter_by ("TransactionDate.<period>" or "TransactionDate.CustomDate&from_date=..&to_date=..",
     * then "&entity_type=<all|invoices|credit_notes|delivery_challan>&status=Status.<All|NotGenerated|Generated|Cancelled|Expired>")
     * read as it comes, whether its pairs arrive as query parameters of their own or inside filter_by; the bills of the
     * transaction type and status asked for, whose entity_date lies in the custom range when one is given.
     */
    private JsonObject ewayBills(Store.Org o, Http r) {
        Map<String, String> f = new LinkedHashMap<>(r.query);
        String filterBy = r.param("filter_by", "");
        for (String pair : filterBy.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) f.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        String type = f.getOrDefault("entity_type", "all");
        String status = f.getOrDefault("status", "Status.All");
        String from = filterBy.startsWith("TransactionDate.CustomDate") ? f.get("from_date") : null;
        String to = filterBy.startsWith("TransactionDate.CustomDate") ? f.get("to_date") : null;
        String wanted = switch (status) {
            case "Status.NotGenerated" -> "yet_to_generate";
            case "Status.Generated" -> "generated";
            case "Status.Cancelled" -> "cancelled";
            case "Status.Expired" -> "expired";
            default -> null;
        };
        return page(r, "ewaybills", filter(values(o.ewaybills), e ->
            ("all".equals(type) || type.equals(str(e, "entity_type")))
                && (wanted == null || wanted.equals(str(e, "ewaybill_status")))
                && (from == null || String.valueOf(str(e, "entity_date")).compareTo(from) >= 0)
                && (to == null || String.valueOf(str(e, "entity_date")).compareTo(to) <= 0)));
    }

    /**
     * The period templates (request 177, the e-way bill filter's periods): today, the previous day, this and the previous
     * week (Monday to Sunday), month, quarter and year, as yyyy-MM-dd start and end dates reckoned from today.
     */
    private JsonObject dateTemplates() {
        LocalDate today = LocalDate.now();
        LocalDate week = today.minusDays(today.getDayOfWeek().getValue() - 1), month = today.withDayOfMonth(1);
        LocalDate quarter = month.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1), year = today.withDayOfYear(1);
        JsonObject t = new JsonObject();
        LocalDate[][] ranges = {{today, today}, {today.minusDays(1), today.minusDays(1)}, {week, week.plusDays(6)},
            {week.minusWeeks(1), week.minusDays(1)}, {month, month.plusMonths(1).minusDays(1)}, {month.minusMonths(1), month.minusDays(1)},
            {quarter, quarter.plusMonths(3).minusDays(1)}, {quarter.minusMonths(3), quarter.minusDays(1)},
            {year, year.plusYears(1).minusDays(1)}, {year.minusYears(1), year.minusDays(1)}};
        String[] names = {"today", "previous_day", "this_week", "previous_week", "this_month", "previous_month", "this_quarter",
            "previous_quarter", "this_year", "previous_year"};
        for (int i = 0; i < names.length; i++) {
            t.addProperty(names[i] + "_start", ranges[i][0].toString());
            t.addProperty(names[i] + "_end", ranges[i][1].toString());
        }
        return one("results", t);
    }

    /** The bill [ewaybill_id] (else the one of the transaction entity_id) as the e-way bill form reads it, for the dispatch location [location_id] if given. */
    private JsonObject ewayBillEditPage(Store.Org o, Http r) {
        String id = r.param("ewaybill_id", null), entityId = r.param("entity_id", null);
        JsonObject e = null;
        for (JsonObject x : o.ewaybills.values()) {
            if (id != null ? id.equals(str(x, "ewaybill_id")) : entityId != null && entityId.equals(str(x, "entity_id"))) e = x;
        }
        if (e == null) throw new Http.ApiException(404, 1002, "The transaction has no e-way bill.");
        JsonObject bill = new JsonObject();
        bill.addProperty("entityNumber", str(e, "entity_number"));
        bill.addProperty("entityType", str(e, "entity_type"));
        bill.addProperty("customerName", str(e, "customer_name"));
        bill.addProperty("contactID", str(e, "customer_id"));
        // Read for a dispatch location (location_id): the bill is dispatched from it, named as the organization's registers name it.
        String locationId = r.param("location_id", null);
        for (JsonObject g : o.registers.values()) {
            if (locationId != null && locationId.equals(str(g, "location_id"))) {
                bill.addProperty("locationId", locationId);
                bill.addProperty("locationName", str(g, "location_name"));
            }
        }
        return one("ewaybill", bill);
    }

    /**
     * The form's save: the bill of the transaction entity_number is kept with its line items and transport details (Part B); "save_and_generate" also
     * generates it (an e-way bill number, status generated). A transaction without a bill is refused.
     */
    private JsonObject saveEWayBill(Store.Org o, JsonObject body) {
        String number = str(body, "entity_number");
        JsonObject e = null;
        for (JsonObject x : o.ewaybills.values()) if (number != null && number.equals(str(x, "entity_number"))) e = x;
        if (e == null) throw new Http.ApiException(400, 4, "Select a transaction to create the e-way bill for.");
        if (body.has("line_items")) e.add("line_items", body.get("line_items"));
        // Part B: the transport details as sent (a road bill's vehicle number is checked by the form).
        for (String key : List.of("transporter_id", "transporter_name", "transportation_mode", "vehicle_number", "vehicle_type",
                "distance", "is_distance_auto_calculated", "transporter_document_number", "transporter_document_date")) {
            if (body.has(key)) e.add(key, body.get(key));
        }
        if (!"save_and_generate".equals(str(body, "event"))) return Http.ok("The e-way bill has been saved.");
        // The next number after the organization's highest (the portal numbers bills in sequence).
        long last = 331000000000L;
        for (JsonObject x : o.ewaybills.values()) if (str(x, "ewaybill_number") != null) last = Math.max(last, Long.parseLong(str(x, "ewaybill_number")));
        e.addProperty("ewaybill_number", String.valueOf(last + 1));
        e.addProperty("ewaybill_status", "generated");
        e.addProperty("ewaybill_status_formatted", "Generated");
        return Http.ok("The e-way bill has been generated.");
    }

    /** One page of a list, with page_context (page, per_page, has_more_page, total). */
    private static JsonObject page(Http r, String key, List<JsonObject> all) {
        int page = Math.max(1, intParam(r, "page", 1));
        int perPage = Math.max(1, intParam(r, "per_page", 200));
        int from = Math.min(all.size(), (page - 1) * perPage);
        int to = Math.min(all.size(), from + perPage);
        JsonObject ans = Http.ok("success");
        ans.add(key, array(all.subList(from, to)));
        JsonObject ctx = new JsonObject();
        ctx.addProperty("page", page);
        ctx.addProperty("per_page", perPage);
        ctx.addProperty("has_more_page", to < all.size());
        ctx.addProperty("total", all.size());
        ctx.addProperty("total_pages", (all.size() + perPage - 1) / perPage);
        ans.add("page_context", ctx);
        return ans;
    }

    private static int intParam(Http r, String name, int def) {
        try {
            return Integer.parseInt(r.param(name, Integer.toString(def)));
        } catch (NumberFormatException e) {
            throw new Http.ApiException(400, 4, "Invalid value passed for " + name);
        }
    }

    /** A boolean member of o: false when o lacks it. */
    private static boolean isTrue(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    private static boolean contains(JsonObject o, String needle, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(needle)) return true;
        }
        return false;
    }

    /** Whether an ISO time is at or after another (both as the API writes them). */
    /**
     * Whether {@code time} is at or after {@code since}, compared as instants: the app writes times in
     * the device's zone with a "+0000" offset, the store in the server's zone ("Z", "+05:30"); dates
     * or other forms are compared as text.
     */
    private static boolean later(String time, String since) {
        if (time == null) return false;
        java.time.Instant t = instant(time), s = instant(since);
        return t != null && s != null ? !t.isBefore(s) : time.compareTo(since) >= 0;
    }

    private static final java.time.format.DateTimeFormatter ISO_OFFSET = new java.time.format.DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm[:ss]").optionalStart().appendFraction(java.time.temporal.ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .appendOffset("+HH:MM", "Z").toFormatter();
    private static final java.time.format.DateTimeFormatter ISO_OFFSET_COMPACT = new java.time.format.DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm[:ss]").optionalStart().appendFraction(java.time.temporal.ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd()
            .appendOffset("+HHMM", "Z").toFormatter();

    private static java.time.Instant instant(String text) {
        for (java.time.format.DateTimeFormatter f : new java.time.format.DateTimeFormatter[] {ISO_OFFSET, ISO_OFFSET_COMPACT}) {
            try {
                return java.time.OffsetDateTime.parse(text.trim(), f).toInstant();
            } catch (java.time.format.DateTimeParseException e) {
                // the next form
            }
        }
        return null;
    }

    /** "Status.Active" gives "active"; "Status.All" gives null (no filter). */
    private static String statusFilter(String filterBy) {
        if (filterBy == null || !filterBy.startsWith("Status.") || filterBy.equals("Status.All")) return null;
        return filterBy.substring("Status.".length()).toLowerCase(Locale.ROOT);
    }

    private static String lower(String s) {
        return s == null || s.isBlank() ? null : s.trim().toLowerCase(Locale.ROOT);
    }

    // ---- point of sale: a sale paid at the counter ----

    /**
     * A sale paid at the counter (it carries its payments) with no customer picked is the organization's
     * walk-in customer's (the contact marked is_walkin_customer); null when it isn't such a sale or there is none.
     */
    private static String walkInCustomerId(Store.Org o, JsonObject in) {
        if (!in.has("payments") || !in.get("payments").isJsonArray() || in.getAsJsonArray("payments").isEmpty()) return null;
        for (JsonObject c : o.contacts.values()) {
            if (isTrue(c, "is_walkin_customer")) return str(c, "contact_id");
        }
        return null;
    }

    private static Http.ApiException notFound() {
        return new Http.ApiException(404, 5, "Invalid URL Passed");
    }

    /** A copy of a module's field as the app reads it: its display_label (the name the form and details show) is its label unless stored. */
    private static JsonObject labelled(JsonObject field) {
        JsonObject f = field.deepCopy();
        if (str(f, "display_label") == null) f.addProperty("display_label", str(f, "label"));
        return f;
    }

    /** The file of a request's {@code attachment} part as a document under [id] (a request without one refused). */
    static JsonObject uploadedDocument(Http r, String id) {
        String content = r.parts.get("attachment");
        if (content == null) throw new Http.ApiException(400, 4, "Select a file to attach.");
        String name = r.parts.getOrDefault("attachment_file_name", "attachment");
        JsonObject doc = new JsonObject();
        doc.addProperty("document_id", id);
        doc.addProperty("file_name", name);
        doc.addProperty("file_type", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : r.parts.getOrDefault("document_type", ""));
        doc.addProperty("file_size", content.length());
        doc.addProperty("file_size_formatted", content.length() + " B");
        return doc;
    }
}
