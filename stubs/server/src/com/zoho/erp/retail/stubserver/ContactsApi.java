// Stand-in for the business API server's contact sub-records that the back-office customer screens send:
// a contact's persons (added to an existing contact), its addresses (added or changed under the contact),
// its status (active / inactive) and its opening balances, kept on the contact in the Store; and the address form's
// organization/address/{type} (a contact's addresses when it names the contact, else the organization's own).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;

import static com.zoho.erp.retail.stubserver.Store.dec;
import static com.zoho.erp.retail.stubserver.Store.now;
import static com.zoho.erp.retail.stubserver.Store.str;

final class ContactsApi {
    private final Store store;

    ContactsApi(Store store) {
        this.store = store;
    }

    /**
     * contacts/contactpersons (a person of the contact its "contact_id" names), contacts/{id}/address[/{address id}],
     * contacts/{id}/active|inactive and contacts/{id}/openingbalances; null when the path is none of these.
     */
    JsonObject route(Store.Org o, Http r, String b, String c, String d) {
        String m = r.method;
        if ("contactpersons".equals(b) && c == null && m.equals("POST")) return addPerson(o, r.body);
        if (b == null || c == null) return null;
        if ("address".equals(c) && !m.equals("DELETE")) return saveAddress(o, b, d, r.body);
        if (("active".equals(c) || "inactive".equals(c)) && d == null) return status(o, b, c);
        if ("openingbalances".equals(c) && d == null && m.equals("GET")) return openingBalances(o, b);
        if ("openingbalances".equals(c) && d == null && m.equals("POST")) return saveOpeningBalances(o, b, r.body);
        return null;
    }

    private JsonObject contact(Store.Org o, String id) {
        JsonObject ct = id == null ? null : o.contacts.get(id);
        if (ct == null) throw new Http.ApiException(404, 1002, "Contact does not exist.");
        return ct;
    }

    /** A new person of an existing contact, numbered and listed on it; the first one is its primary person. */
    private JsonObject addPerson(Store.Org o, JsonObject in) {
        JsonObject ct = contact(o, str(in, "contact_id"));
        String first = str(in, "first_name"), last = str(in, "last_name");
        if ((first == null || first.isBlank()) && (last == null || last.isBlank())) {
            throw new Http.ApiException(400, 4, "Enter the contact person's name.");
        }
        JsonArray persons = ct.has("contact_persons") && ct.get("contact_persons").isJsonArray() ? ct.getAsJsonArray("contact_persons") : new JsonArray();
        JsonObject p = in.deepCopy();
        p.remove("contact_id");
        p.addProperty("contact_person_id", store.newId());
        p.addProperty("is_primary_contact", persons.isEmpty());
        persons.add(p);
        ct.add("contact_persons", persons);
        ct.addProperty("last_modified_time", now());
        JsonObject ans = Http.ok("The contact person has been added.");
        ans.add("contact_person", p);
        return ans;
    }

    /**
     * An address of the contact: with an address id the stored one (billing, shipping or an additional one) is
     * changed, without one it becomes an additional address of the contact.
     */
    private JsonObject saveAddress(Store.Org o, String contactId, String addressId, JsonObject in) {
        JsonObject ct = contact(o, contactId);
        JsonObject address = in.deepCopy();
        String id = addressId != null && !addressId.isBlank() ? addressId : str(in, "address_id");
        boolean placed = false;
        if (id != null && !id.isBlank()) {
            for (String key : new String[] {"billing_address", "shipping_address"}) {
                if (ct.has(key) && ct.get(key).isJsonObject() && id.equals(str(ct.getAsJsonObject(key), "address_id"))) {
                    address.addProperty("address_id", id);
                    ct.add(key, address);
                    placed = true;
                }
            }
        }
        JsonArray others = ct.has("addresses") && ct.get("addresses").isJsonArray() ? ct.getAsJsonArray("addresses") : new JsonArray();
        if (!placed) {
            if (id == null || id.isBlank()) {
                id = store.newId();
            } else {
                for (int i = 0; i < others.size(); i++) {
                    if (id.equals(str(others.get(i).getAsJsonObject(), "address_id"))) {
                        others.remove(i);
                        break;
                    }
                }
            }
            address.addProperty("address_id", id);
            others.add(address);
            ct.add("addresses", others);
        }
        ct.addProperty("last_modified_time", now());
        JsonObject ans = Http.ok("The address has been saved.");
        ans.add("address_info", address);
        return ans;
    }

    /**
     * organization/address/{type}[/{address id}]: the addresses of the contact that "entity_id" names (its billing or
     * shipping address, as the type asks, and its additional ones; an address saved here is an additional address
     * of the contact), or, without one, the organization's own addresses of that type.
     */
    JsonObject organizationAddress(Store.Org o, Http r, String type, String addressId) {
        String m = r.method;
        String entityId = r.body.has("entity_id") ? str(r.body, "entity_id") : r.param("entity_id", null);
        JsonObject ct = entityId == null || entityId.isBlank() ? null : contact(o, entityId);
        if (m.equals("GET") && addressId == null) {
            JsonArray list = new JsonArray();
            if (ct != null) {
                if (ct.has(type) && ct.get(type).isJsonObject()) list.add(addressOfCache(ct.getAsJsonObject(type)));
                if (ct.has("addresses") && ct.get("addresses").isJsonArray()) ct.getAsJsonArray("addresses").forEach(e -> list.add(addressOfCache(e.getAsJsonObject())));
            } else {
                organizationAddresses(o, type).forEach(e -> list.add(e.deepCopy()));
            }
            JsonObject ans = Http.ok("success");
            ans.add("addresses", list);
            return ans;
        }
        if (m.equals("DELETE") && addressId != null) {
            for (JsonObject holder : o.contacts.values()) {
                if (removeAddress(holder.has("addresses") && holder.get("addresses").isJsonArray() ? holder.getAsJsonArray("addresses") : new JsonArray(), addressId)) {
                    holder.addProperty("last_modified_time", now());
                    return Http.ok("The address has been deleted.");
                }
            }
            if (removeAddress(organizationAddresses(o, type), addressId)) return Http.ok("The address has been deleted.");
            throw new Http.ApiException(404, 1002, "Address does not exist.");
        }
        if (!m.equals("POST") && !m.equals("PUT")) return null;
        JsonObject in = r.body.deepCopy();
        in.remove("entity_id");
        JsonObject saved;
        if (ct != null) {
            saved = saveAddress(o, entityId, addressId, in).getAsJsonObject("address_info");
        } else {
            JsonArray list = organizationAddresses(o, type);
            String id = addressId != null ? addressId : store.newId();
            removeAddress(list, id);
            saved = in;
            saved.addProperty("address_id", id);
            list.add(saved);
        }
        JsonObject ans = Http.ok(addressId == null ? "The address has been added." : "The address has been updated.");
        ans.add("address", addressOfCache(saved));
        return ans;
    }

    /** An address as the address screens read it: the street under "address" and "street2". */
    private static JsonObject addressOfCache(JsonObject stored) {
        JsonObject a = stored.deepCopy();
        if (!a.has("address") && a.has("street_one")) a.add("address", a.get("street_one"));
        if (!a.has("street2") && a.has("street_two")) a.add("street2", a.get("street_two"));
        return a;
    }

    private static JsonArray organizationAddresses(Store.Org o, String type) {
        String key = "organization_addresses_" + type;
        if (!o.settings.has(key) || !o.settings.get(key).isJsonArray()) o.settings.add(key, new JsonArray());
        return o.settings.getAsJsonArray(key);
    }

    private static boolean removeAddress(JsonArray list, String addressId) {
        for (int i = 0; i < list.size(); i++) {
            if (addressId.equals(str(list.get(i).getAsJsonObject(), "address_id"))) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private JsonObject status(Store.Org o, String contactId, String status) {
        JsonObject ct = contact(o, contactId);
        ct.addProperty("status", status);
        ct.addProperty("last_modified_time", now());
        return Http.ok("active".equals(status) ? "The contact has been marked as active." : "The contact has been marked as inactive.");
    }

    /** The contact's opening balance ("opening_balance_amount" on it) and what of it is still outstanding. */
    private JsonObject openingBalances(Store.Org o, String contactId) {
        JsonObject ct = contact(o, contactId);
        JsonArray list = ct.has("opening_balances") && ct.get("opening_balances").isJsonArray() ? ct.getAsJsonArray("opening_balances") : new JsonArray();
        BigDecimal outstanding = BigDecimal.ZERO;
        for (JsonElement e : list) {
            JsonObject ob = e.getAsJsonObject();
            if (!Boolean.TRUE.equals(ob.has("has_written_off") && ob.get("has_written_off").getAsBoolean())) outstanding = outstanding.add(dec(ob, "opening_balance_amount"));
        }
        JsonObject details = new JsonObject();
        details.add("opening_balances", list);
        details.addProperty("outstanding_opening_balance_amount_formatted", o.money(outstanding));
        JsonObject ans = Http.ok("success");
        ans.add("opening_balance", details);
        return ans;
    }

    /** Replaces the contact's opening balances with the ones sent, each with its formatted amounts. */
    private JsonObject saveOpeningBalances(Store.Org o, String contactId, JsonObject in) {
        JsonObject ct = contact(o, contactId);
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        if (in.has("opening_balances") && in.get("opening_balances").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("opening_balances")) {
                JsonObject ob = e.getAsJsonObject().deepCopy();
                BigDecimal amount = dec(ob, "opening_balance_amount");
                if (amount.signum() < 0) throw new Http.ApiException(400, 4, "Enter a valid opening balance.");
                ob.addProperty("opening_balance_amount_formatted", o.money(amount));
                ob.addProperty("outstanding_balance_amount_formatted", o.money(amount));
                total = total.add(amount);
                list.add(ob);
            }
        }
        ct.add("opening_balances", list);
        ct.addProperty("opening_balance_amount", total);
        ct.addProperty("last_modified_time", now());
        return Http.ok("The opening balance has been saved.");
    }
}
