/*
 * Builds the query parameters for a sales price-book rate lookup of one item, then returns the raw
 * response body from the repo's context holder.
 */
package item.data.repo

import com.zoho.invoice.util.DateUtil
import okhttp3.ResponseBody
import java.util.Calendar

object FetchPriceBookRateResponse {
    suspend fun fetchPriceBookRateResponse(itemId: String, priceBookId: String?, priceBookType: String?, repo: RetailItemRepo): ResponseBody {
        val params = HashMap<String, String>()
        // A null price-book ID is sent as an empty string rather than being left out.
        params["pricebook_id"] = priceBookId ?: ""
        params["item_ids"] = itemId
        params["sales_or_purchase_type"] = "sales"
        params["formatneeded"] = "true"
        // Only per_item_with_multiple_date price books get a date parameter, set to the current
        // date in the standard format.
        if (priceBookType == "per_item_with_multiple_date") {
            params["date"] = DateUtil.STANDARD_DATE_FORMAT.format(Calendar.getInstance().time)
        }
        return repo.contextHolder.getItemsPriceBookRate(params)
    }
}
