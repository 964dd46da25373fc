/*
 * Builds the criteria JSON and query strings that report API requests use, and turns them into
 * full request URLs. Each URL method appends "&key=value" pairs to a StringBuilder in a fixed
 * order, then hands the string to RequestHelper.buildApiUrl with its report path and an empty
 * second argument. The PDF flag changes the query: it adds accept=pdf, and on the paged reports it
 * also fixes the page size and the page number. The JSON helpers return plain strings, which
 * callers put into the query or send as criteria.
 */
package reports

import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.core.RequestHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * Builds the query strings for the report APIs.
 */
class ReportUrlBuilder : RequestHelper() {

    companion object {

        /**
         * Builds the criteria that filters a report by customer or vendor.
         *
         * @param contactId The ID of the selected contact (Customer/Vendor).
         * @param isCustomer True if filtering by Customer, False if Vendor.
         * @return JSON String representing the criteria.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildContactCriteria(contactId: String?, isCustomer: Boolean): String {
            // The result has the shape
            // {"criteria_string":1,"columns":[{"index":1,"field":"customer_id","comparator":"in","group":"report","value":[contactId]}]},
            // and vendor_id replaces customer_id when isCustomer is false.
            val criteriaObj = JSONObject()
            criteriaObj.put("criteria_string", 1)
            
            val columnsArray = JSONArray()
            
            val columnObj = JSONObject()
            columnObj.put("index", 1)
            columnObj.put("field", if (isCustomer) "customer_id" else "vendor_id")
            columnObj.put("comparator", "in")
            columnObj.put("group", "report")
            
            // The "in" comparator compares against a list, so the single id still goes inside an
            // array.
            val valueArray = JSONArray()
            valueArray.put(contactId)
            columnObj.put("value", valueArray)
            
            columnsArray.put(columnObj)
            criteriaObj.put("columns", columnsArray)

            // Accesses the shared app delegate
            BaseAppDelegate.gson
            BaseAppDelegate.getInstance()
            return criteriaObj.toString()
        }

        /**
         * The balance sheet is a point-in-time report, so only to_date is sent, and only when
         * toDate is not null. The filter, response option, format and cash_based values come
         * before it in the query.
         */
        @JvmStatic
        fun getBalanceSheetUrl(
            reportPeriodSelection: String?,
            toDate: String?,
            isNeedPdfAccept: Boolean,
            isCashBased: Boolean
        ): String {
            val urlBuilder = StringBuilder()
            urlBuilder.append("&filter_by=").append(reportPeriodSelection)
            urlBuilder.append("&response_option=1")
            urlBuilder.append("&formatneeded=true")
            urlBuilder.append("&cash_based=${isCashBased}")
            
            if (isNeedPdfAccept)
                urlBuilder.append("&accept=pdf")
            
            if (toDate != null)
                urlBuilder.append("&to_date=").append(toDate)

            return RequestHelper.buildApiUrl("reports/balancesheet", "", urlBuilder.toString())
        }

        @JvmStatic
        fun getCashFlowUrl(
            reportPeriodSelection: String?,
            fromDate: String?,
            toDate: String?,
            isNeedPdfAccept: Boolean
        ): String {
            val urlBuilder = StringBuilder()
            urlBuilder.append("&filter_by=").append(reportPeriodSelection)
            urlBuilder.append("&response_option=1")
            urlBuilder.append("&formatneeded=true")
            
            if (isNeedPdfAccept)
                urlBuilder.append("&accept=pdf")
            
            // The date range is sent only when fromDate is present, and to_date then goes with it.
            // A toDate passed without a fromDate is not sent.
            if (fromDate != null) {
                urlBuilder.append("&from_date=").append(fromDate)
                urlBuilder.append("&to_date=").append(toDate)
            }

            return RequestHelper.buildApiUrl("reports/cashflow", "", urlBuilder.toString())
        }

        @JvmStatic
        fun getProfitAndLossUrl(
            reportPeriodSelection: String?,
            fromDate: String?,
            toDate: String?,
            isNeedPdfAccept: Boolean,
            isCashBased: Boolean
        ): String {
            val urlBuilder = StringBuilder()
            urlBuilder.append("&filter_by=").append(reportPeriodSelection)
            urlBuilder.append("&response_option=1")
            urlBuilder.append("&formatneeded=true")
            urlBuilder.append("&cash_based=${isCashBased}")
            
            if (isNeedPdfAccept)
                urlBuilder.append("&accept=pdf")

            // The same rule as in the cash flow URL: both dates are sent only when fromDate is
            // present.
            if (fromDate != null) {
                urlBuilder.append("&from_date=").append(fromDate)
                urlBuilder.append("&to_date=").append(toDate)
            }

            return RequestHelper.buildApiUrl("reports/profitandloss", "", urlBuilder.toString())
        }

        @JvmStatic
        fun getExpensesByCategoryUrl(
            reportPeriodSelection: String?,
            fromDate: String?,
            isNeedPdfAccept: Boolean,
            pageIndex: Int,
            toDate: String?,
            limit: Int
        ): String {
            val urlBuilder = StringBuilder()
            urlBuilder.append("&filter_by=").append(reportPeriodSelection)

            // Application id check
            if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                urlBuilder.append("&transaction_type=expense").append("&account_type=expense")
            }

            urlBuilder.append("&response_option=1")
            urlBuilder.append("&formatneeded=true")
            // The value of per_page depends on the branch below. A PDF request uses the caller's
            // limit and always page 1. Otherwise the page size is 200 and the caller's page is
            // used, so pageIndex 3 gives "&per_page=200&page=3".
            urlBuilder.append("&per_page=")
            if (isNeedPdfAccept) {
                urlBuilder.append(limit).append("&accept=pdf").append("&page=1")
            } else {
                urlBuilder.append(200).append("&page=").append(pageIndex)
            }
            
            if (fromDate != null)
                urlBuilder.append("&from_date=").append(fromDate).append("&to_date=").append(toDate)

            return RequestHelper.buildApiUrl("reports/expensesbycategory", "", urlBuilder.toString())
        }

        @JvmStatic
        fun getVendorPaymentsUrl(
            reportPeriodSelection: String?,
            fromDate: String?,
            isNeedPdfAccept: Boolean,
            pageIndex: Int,
            toDate: String?,
            limit: Int
        ): String {
            val urlBuilder = StringBuilder()
            urlBuilder.append("&filter_by=").append(reportPeriodSelection)
            urlBuilder.append("&response_option=1")
            urlBuilder.append("&formatneeded=true")
            urlBuilder.append("&per_page=")
            // The same paging rule as in the expenses report: a PDF request takes limit rows from
            // page 1, and otherwise there are 200 rows per page at pageIndex.
            if (isNeedPdfAccept) {
                urlBuilder.append(limit).append("&accept=pdf").append("&page=1")
            } else {
                urlBuilder.append(200).append("&page=").append(pageIndex)
            }

            if (fromDate != null)
                urlBuilder.append("&from_date=").append(fromDate).append("&to_date=").append(toDate)

            return RequestHelper.buildApiUrl("reports/vendorpayments", "", urlBuilder.toString())
        }

        /**
         * Joins two parameters built by DensityUtils.buildQueryParam: select_columns from the
         * caller's columns, and group_by from a single column named "none".
         */
        @JvmStatic
        @Throws(JSONException::class, UnsupportedEncodingException::class)
        fun buildSelectColumnsQuery(selectedColumns: Array<String>): String {
            val castQuery = StringBuilder()
            castQuery.append(DensityUtils.buildQueryParam("&select_columns=", buildColumnsJson(selectedColumns)))
            castQuery.append(DensityUtils.buildQueryParam("&group_by=", buildColumnsJson(arrayOf("none"))))
            return castQuery.toString()
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildColumnsJson(columns: Array<String>): String {
            // Each name becomes one object with group "report" and field set to that name, so
            // ["date"] gives [{"group":"report","field":"date"}]. An empty input gives "[]".
            val columnsJson = JSONArray()
            for (column in columns) {
                val columnObject = JSONObject()
                columnObject.put("group", "report")
                columnObject.put("field", column)
                columnsJson.put(columnObject)
            }
            // Accesses the shared app delegate
            BaseAppDelegate.gson
            BaseAppDelegate.getInstance()
            return columnsJson.toString()
        }

    }
}
