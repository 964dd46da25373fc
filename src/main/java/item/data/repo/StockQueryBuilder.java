/*
 * Builds the query parameters for one page of a stock request, as a function from page number to a
 * map of string values.
 */
package item.data.repo;

import com.zoho.invoice.util.StringUtils;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class StockQueryBuilder implements Function1 {
    public final boolean formatNeeded;
    public final String lastModifiedTime;
    public final String locationId;

    public StockQueryBuilder(boolean formatNeeded, String lastModifiedTime, String locationId) {
        this.formatNeeded = formatNeeded;
        this.lastModifiedTime = lastModifiedTime;
        this.locationId = locationId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer; a null would fail on unboxing.
        int page = (Integer) obj;
        HashMap map = new HashMap<>();
        map.put("page", String.valueOf(page));
        // Page size is fixed at 1000 rows.
        map.put("per_page", "1000");
        if (formatNeeded) {
            map.put("formatneeded", "true");
        }
        String lastModifiedTime = this.lastModifiedTime;
        // With a last modified time, only changed records are asked for; without one, the request
        // asks for available stock only, so the two filters never appear together. Example: page
        // 3, no time, no location gives page=3, per_page=1000, show_available_stock_only=true.
        if (StringUtils.isNotEmpty(lastModifiedTime)) {
            map.put("last_modified_time", lastModifiedTime);
        } else {
            map.put("show_available_stock_only", "true");
        }
        String locationId = this.locationId;
        if (StringUtils.isNotEmpty(locationId)) {
            map.put("location_id", locationId);
        }
        return map;
    }
}
