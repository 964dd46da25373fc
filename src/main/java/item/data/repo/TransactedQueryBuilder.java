/*
 * Builds the query parameters for one page of a request, mapping a page number to a map that adds
 * the transacted-out flag when asked, and the time and location filters only when each is
 * non-empty.
 */
package item.data.repo;

import com.zoho.invoice.util.StringUtils;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class TransactedQueryBuilder implements Function1 {
    public final boolean showTransacted;
    public final String lastModifiedTime;
    public final String locationId;

    public TransactedQueryBuilder(boolean showTransacted, String lastModifiedTime, String locationId) {
        this.showTransacted = showTransacted;
        this.lastModifiedTime = lastModifiedTime;
        this.locationId = locationId;
    }

    @Override
    public final Object invoke(Object obj) {
        int page = (Integer) obj;
        HashMap map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("per_page", "1000");
        // Example: showTransacted true, empty time, location "L1" gives page, per_page=1000,
        // show_transacted_out=true and location_id=L1, with no stock-only flag in its place.
        if (showTransacted) {
            map.put("show_transacted_out", "true");
        }
        String lastModifiedTime = this.lastModifiedTime;
        if (StringUtils.isNotEmpty(lastModifiedTime)) {
            map.put("last_modified_time", lastModifiedTime);
        }
        String locationId = this.locationId;
        if (StringUtils.isNotEmpty(locationId)) {
            map.put("location_id", locationId);
        }
        return map;
    }
}
