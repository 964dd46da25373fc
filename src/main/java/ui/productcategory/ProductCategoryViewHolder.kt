/*
 * Fills one product category row, showing each field only when its column key is in
 * mHeaderCellNodes and its value is non-empty, and highlighting the search term in name,
 * description and parent name. Clicks pass the category stored on the root view to the adapter's
 * listener.
 */
package ui.productcategory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductCategoryLineItemBinding
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

class ProductCategoryViewHolder(val binding: ProductCategoryLineItemBinding) : RecyclerView.ViewHolder(binding.root) {

    var adapter: ProductCategoryAdapter? = null

    init {
        // The bound category is kept as the root view's tag
        binding.root.setOnClickListener{
            // The listener is looked up at click time, so setting it after the holder is created
            // still works.
            adapter?.listener?.onListItemClicked(it.tag)
        }
    }

    fun bindTo(
        productCategoryItem: ProductCategory?,
        term: String?,
        mHeaderCellNodes: ArrayList<String>,
    ) = with(binding) {
        // A null item returns before touching any view, so the row keeps its previous text,
        // visibility and tag.
        val productCategory = productCategoryItem ?: return@with
        root.tag = productCategory
        val ctx = root.context
        // Missing fields become empty strings, so the non-empty checks below hide their views.
        var codeStr = productCategory.code ?: ""
        var nameStr = productCategory.name ?: ""
        var descriptionStr = productCategory.description ?: ""
        var parentStr = productCategory.parentProductCategoryName ?: ""

        if (mHeaderCellNodes.contains("code")) {
            // Code also needs the code setting enabled in preferences; with columns
            // ["code","name"] and the setting off, only the name shows.
            if (PreferenceUtil.isCodeEnabled(PreferenceUtil.getPreferences(ctx)) && codeStr.isNotEmpty()) {
                codeText.text = codeStr
                codeText.visibility = View.VISIBLE
            } else
                codeText.visibility = View.GONE
        } else
            codeText.visibility = View.GONE

        if (mHeaderCellNodes.contains("name") && nameStr.isNotEmpty()) {
            nameText.visibility = View.VISIBLE
            // A null or empty term shows plain text; the code field is never highlighted.
            if (!term.isNullOrEmpty())
                nameText.text = StringUtils.getHighlightedText(ctx, term, nameStr)
            else
                nameText.text = nameStr
        } else
            nameText.visibility = View.GONE

        if (mHeaderCellNodes.contains("description") && descriptionStr.isNotEmpty()) {
            descriptionText.visibility = View.VISIBLE
            if (!term.isNullOrEmpty())
                descriptionText.text = StringUtils.getHighlightedText(ctx, term, descriptionStr)
            else
                descriptionText.text = descriptionStr
        } else
            descriptionText.visibility = View.GONE

        if (mHeaderCellNodes.contains("parent_product_category_name") && parentStr.isNotEmpty()) {
            parentNameText.visibility = View.VISIBLE
            if (!term.isNullOrEmpty())
                parentNameText.text = StringUtils.getHighlightedText(ctx, term, parentStr)
            else
                parentNameText.text = parentStr
        } else
            parentNameText.visibility = View.GONE
    }
}
