/*
 * Holds the token strings used for list filters and sort fields, plus the default query parameters
 * of a filtered list. Each filter array starts with its All token, Status.All or Type.All, while
 * the two sort-field arrays start with a name field instead.
 */
package app.constants;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.erp.retail.R;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class FilterConstants {
    @NotNull
    public static final String[] statusFilters = {"Status.All", "Status.Active", "Status.Inactive"};
    @NotNull
    public static final String[] scanStatusFilters = {"Type.All", "Scanstatus.inprogress", "Scanstatus.completed", "Scanstatus.failed"};
    @NotNull
    public static final String[] typeFilters = {"Type.All", "Type.Image", "Type.Pdf", "Type.Document", "Type.Spreadsheet"};
    /**
     * Mixes Status tokens with two ComboType tokens in one list, so an entry's prefix tells which
     * kind of filter it is.
     */
    @NotNull
    public static final String[] itemStatusFilters = {"Status.All", "Status.Active", "Status.Lowstock", "Status.Inactive", "ComboType.Kit", "ComboType.Assembly"};
    /**
     * mapOf with several pairs returns a LinkedHashMap, so iteration follows the order given:
     * sort_order A, response_option 1, then filter_by TransactionDate.CustomDate.
     */
    @NotNull
    public static final Map<String, String> defaultFilterParams = MapsKt.mapOf(TuplesKt.to("sort_order", "A"), TuplesKt.to("response_option", "1"), TuplesKt.to("filter_by", "TransactionDate.CustomDate"));
    /**
     * Only the first entry carries the Status. prefix; the rest are bare snake_case stage names
     * from yet_to_start to completed.
     */
    @NotNull
    public static final String[] reportingStatusFilters = {"Status.All", "yet_to_start", "start_in_progress", "counting", "submission_in_progress", "submitted", "approval_in_progress", "completed"};
    /**
     * customerSortFields and vendorSortFields line up by index: index 0 is the name field, and
     * indexes 3 and 4 are the same two closing-balance fields in both, so one index selects the
     * matching field in either array.
     */
    @NotNull
    public static final String[] customerSortFields = {"customer_name", "fcy_invoice_balance", "fcy_available_credits", "fcy_closing_balance", "closing_balance"};
    @NotNull
    public static final String[] vendorSortFields = {"vendor_name", "fcy_bill_balance", "fcy_unused_advance_payment", "fcy_closing_balance", "closing_balance"};

    static {
        AbstractMap statusMap = new LinkedHashMap();
        statusMap.put(Integer.valueOf(R.string.zv_unresolved_tickets), "Status.Inprogress");
        statusMap.put(Integer.valueOf(R.string.zb_all), "Status.All");
        statusMap.put(Integer.valueOf(R.string.invoice_open), "Status.Open");
        statusMap.put(Integer.valueOf(R.string.invoice_closed), "Status.Closed");
        statusMap.put(Integer.valueOf(R.string.zv_processing), "Status.Processing");
        statusMap.put(Integer.valueOf(R.string.zv_resolved), "Status.Resolved");
        statusMap.put(Integer.valueOf(R.string.zv_network_logistics_pending), "Status.Cascaded");
        statusMap.put(Integer.valueOf(R.string.zv_network_logistics_processing), "Status.CascadedProcessing");
        statusMap.put(Integer.valueOf(R.string.zv_network_logistics_resolved), "Status.CascadedResolved");
        AbstractMap priorityMap = new LinkedHashMap();
        priorityMap.put(Integer.valueOf(R.string.zb_all), "");
        priorityMap.put(Integer.valueOf(R.string.zv_high), "Priority.High");
        priorityMap.put(Integer.valueOf(R.string.zv_normal), "Priority.Normal");
        AbstractMap dateMap = new LinkedHashMap();
        dateMap.put(Integer.valueOf(R.string.zb_all), "");
        dateMap.put(Integer.valueOf(R.string.zohoinvoice_android_timesheet_list_toDay), "Date.Today");
        dateMap.put(Integer.valueOf(R.string.zb_common_yesterday), "Date.Yesterday");
        dateMap.put(Integer.valueOf(R.string.zohoinvoice_android_timesheet_list_thisMonth), "Date.ThisMonth");
        dateMap.put(Integer.valueOf(R.string.zb_common_thisquarter), "Date.ThisQuarter");
        dateMap.put(Integer.valueOf(R.string.zb_common_thisyear), "Date.ThisYear");
        AbstractMap categoryMap = new LinkedHashMap();
        categoryMap.put(Integer.valueOf(R.string.zb_all), "");
        categoryMap.put(Integer.valueOf(R.string.zv_fulfillment), "Category.Fulfillment");
        categoryMap.put(Integer.valueOf(R.string.zv_product), "Category.Item");
    }
}
