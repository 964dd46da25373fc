package itemform

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * Pickers of the item form. The kind value picks the row: 0 is the goods-type spinner (goods or
 * service, checked on the form's goods/service options, whose own listeners take it from there),
 * 1 the price-list row (the item takes the picked price list's rate fields).
 */
class ItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = target as ItemCreateFragment
        when (kind) {
            0 -> {
                val goodsType = fragment.getGoodsTypeBinding() ?: return
                val labels = arrayOf(goodsType.goodsOption.text, goodsType.serviceOption.text)
                AlertDialog.Builder(fragment.mActivity)
                    .setItems(labels) { _, which ->
                        if (which == 0) goodsType.goodsOption.isChecked = true else goodsType.serviceOption.isChecked = true
                        fragment.presenter.itemDetails?.product_type = if (which == 0) "goods" else "service"
                        goodsType.goodsTypeSpinner.text = labels[which]
                    }
                    .show()
            }
            1 -> showPriceListPicker(fragment)
        }
    }

    companion object {
        /** The organisation's price lists by name; the pick is applied to the item and shown on the row. */
        @JvmStatic
        fun showPriceListPicker(fragment: ItemCreateFragment) {
            val priceLists = fragment.presenter.priceLists()
            if (priceLists.isEmpty()) return
            val names = priceLists.map { it.name ?: "" }.toTypedArray()
            AlertDialog.Builder(fragment.mActivity)
                .setItems(names) { _, which ->
                    fragment.presenter.applyPriceList(priceLists[which])
                    fragment.binding?.paymentBinding?.selectText?.text = names[which]
                }
                .show()
        }
    }
}
