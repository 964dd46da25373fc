/*
 * Shows a list of product categories in a RecyclerView, handing each row to a
 * ProductCategoryViewHolder along with the highlight term and the visible column keys. Each holder
 * keeps a reference back to this adapter, so its click handler can reach whatever listener is set
 * when the click happens.
 */
package ui.productcategory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductCategoryLineItemBinding
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

class ProductCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<*>? = null
    var highlightText: String? = null
    var visibleColumns = ArrayList<String>()
    var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        // A null items list shows zero rows.
        return items?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val bindView = ProductCategoryLineItemBinding.inflate(inflater, parent, false)
        return ProductCategoryViewHolder(bindView).apply {
            adapter = this@ProductCategoryAdapter
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items that are not ProductCategory reach bindTo as null, which leaves that row
        // unchanged.
        val productCategory = items?.get(position) as? ProductCategory
        val holderI = holder as ProductCategoryViewHolder
        holderI.bindTo(
            productCategoryItem = productCategory,
            term = highlightText,
            mHeaderCellNodes = visibleColumns
        )
    }


    interface OnItemClickListener {
        fun onListItemClicked(listItem: Any?)
    }
}
