/*
 * Displays a transaction's line items in a RecyclerView, one row per entry in lineItems.
 * onCreateViewHolder inflates the row layout and builds SalesHistoryDetailsLineItemBinding by
 * hand: it looks up each required child in turn, stores the binding on the holder, and throws with
 * the name of the first child it cannot find. onBindViewHolder reads that stored binding and fills
 * it from the line item at the position. The image is loaded only on tablets, the price depends on
 * the inclusiveTax flag, and the SKU and discount rows show only when the item has that data.
 */
package saleshistory.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.loadImage
import com.zoho.invoice.util.StringUtils
import databinding.SalesHistoryDetailsLineItemBinding

/**
 * Only a value of exactly true selects the tax-inclusive total; null behaves the same as false.
 */
class SalesHistoryLineItemAdapter(
    private val inclusiveTax: Boolean?,
    private val lineItems: ArrayList<LineItem>,
    private val activity: BaseActivity
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class LineItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set right after construction in onCreateViewHolder and never reassigned, yet read with
         * safe calls.
         */
        var binding: SalesHistoryDetailsLineItemBinding? = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.sales_history_details_line_item, parent, false)
        // Id of the required child view that was looked up last, reported if it is missing
        var missingId = R.id.item_image
        // Each successful lookup moves missingId to the next id before that id is checked, so a
        // null result falls through with missingId naming the absent view; for example, if
        // item_name is missing, the error reports item_name.
        val itemImage = ViewBindings.findChildViewById<ImageView>(view, R.id.item_image)
        if (itemImage != null) {
            missingId = R.id.item_level_discount
            val itemLevelDiscount =
                ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.item_level_discount)
            if (itemLevelDiscount != null) {
                missingId = R.id.item_name
                val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.item_name)
                if (itemName != null) {
                    missingId = R.id.item_price
                    val itemPrice = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.item_price)
                    if (itemPrice != null) {
                        missingId = R.id.quantity_and_rate
                        val quantityAndRate =
                            ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.quantity_and_rate)
                        if (quantityAndRate != null) {
                            missingId = R.id.sku
                            val sku = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.sku)
                            if (sku != null) {
                                missingId = R.id.sku_layout
                                val skuLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sku_layout)
                                if (skuLayout != null) {
                                    missingId = R.id.sku_text
                                    val skuText =
                                        ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.sku_text)
                                    if (skuText != null) {
                                        // Assumes the layout's root is a LinearLayout; any other
                                        // root would throw ClassCastException here.
                                        val root = view as LinearLayout
                                        val binding = SalesHistoryDetailsLineItemBinding(
                                            root,
                                            itemImage,
                                            itemLevelDiscount,
                                            itemName,
                                            itemPrice,
                                            quantityAndRate,
                                            sku,
                                            skuLayout,
                                            skuText
                                        )
                                        return LineItemViewHolder(root)
                                            .also { holder ->
                                                holder.binding = binding
                                            }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id into a
        // readable resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // The cast holds because onCreateViewHolder only ever returns LineItemViewHolder and no
        // other view types are defined.
        val binding = (holder as LineItemViewHolder).binding
        // An out-of-range index yields null instead of throwing, and every field below then binds
        // from null.
        val lineItem = lineItems.getOrNull(i)
        val isTablet = AppUtils.isTablet(activity)
        // On phones the image view is left untouched.
        if (isTablet) {
            if (StringUtils.isNotEmpty(lineItem?.image_document_id)) {
                loadImage(
                    binding?.itemImage,
                    lineItem?.image_document_id,
                    45.0F,
                    8.0f
                )
            } else {
                // Clearing the drawable stops a recycled row from showing the previous item's
                // image.
                binding?.itemImage?.setImageDrawable(null)
            }
        }
        binding?.apply {
            itemName.text = lineItem?.name
            itemPrice.text =
                if (inclusiveTax == true) lineItem?.item_total_inclusive_of_tax_formatted else lineItem?.item_total_formatted
            quantityAndRate.text = activity.getString(
                R.string.zb_quantity_and_rate,
                StringUtils.formatQuantity(lineItem?.quantity),
                lineItem?.unit,
                lineItem?.rate_formatted
            )
            // TextUtils.isEmpty counts null as empty, so the row hides for both a missing SKU and
            // a blank one.
            skuLayout.isVisible = TextUtils.isEmpty(lineItem?.sku).not()
            skuText.text = activity.getString(R.string.colon_placeholder, activity.getString(R.string.zf_sku))
            sku.text = lineItem?.sku
            // A null line item hides the discount row; its text below is still set whether or not
            // the row is visible.
            itemLevelDiscount.isVisible = lineItem?.showDiscount() ?: false
            itemLevelDiscount.text = activity.getString(R.string.zb_label_value_with_single_space_after_colon, activity.getString(R.string.zohoinvoice_android_invoice_discount), lineItem?.getShowcaseDiscountInfo())
        }
    }

    /**
     * Counts every list entry, so the position passed to onBindViewHolder stays in range while the
     * list is unchanged.
     */
    override fun getItemCount(): Int = lineItems.size
}
