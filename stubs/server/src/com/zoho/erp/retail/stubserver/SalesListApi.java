// Stand-in for the business API server's custom views of the sales lists: the filters and the sortable
// columns that the organization meta carries as "custom_view_info" (CustomViewInfo), which the app stores
// for its lists' filter and sort sheets. They are the views the invoice list here answers: its
// "filter_by" statuses and the columns its "sort_column" orders by (Api.invoices).
package com.zoho.erp.retail.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class SalesListApi {
    private SalesListApi() {
    }

    /** The invoice list's filters (status views) and, on the first, its sortable columns. */
    private static final String[][] INVOICE_FILTERS = {
            {"All", "Status.All"}, {"Draft", "Status.Draft"}, {"Sent", "Status.Sent"},
            {"Unpaid", "Status.Unpaid"}, {"Partially paid", "Status.PartiallyPaid"}, {"Paid", "Status.Paid"}};
    private static final String[][] INVOICE_COLUMNS = {
            {"Created time", "created_time"}, {"Date", "date"}, {"Invoice number", "invoice_number"},
            {"Customer name", "customer_name"}, {"Amount", "total"}, {"Balance due", "balance"}};

    /** The organization's custom views by module, as the meta answers them. */
    static JsonObject customViewInfo(Store.Org o) {
        JsonArray filters = new JsonArray();
        for (String[] f : INVOICE_FILTERS) {
            JsonObject filter = new JsonObject();
            filter.addProperty("title", f[0]);
            filter.addProperty("key", f[0]);
            filter.addProperty("value", f[1]);
            filter.addProperty("is_default", true);
            filter.addProperty("empty_msg", "There are no " + f[0].toLowerCase() + " invoices.");
            filters.add(filter);
        }
        JsonArray columns = new JsonArray();
        for (String[] c : INVOICE_COLUMNS) {
            JsonObject column = new JsonObject();
            column.addProperty("key", c[0]);
            column.addProperty("value", c[1]);
            column.addProperty("is_sortable", true);
            columns.add(column);
        }
        filters.get(0).getAsJsonObject().add("header_and_sort_columns", columns);
        JsonObject invoice = new JsonObject();
        invoice.add("default_filters", filters);
        JsonObject info = new JsonObject();
        info.add("invoice", invoice);
        return info;
    }
}
