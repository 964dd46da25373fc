/*
 * Routes fragment results to the screen that asked for them: type chooses the branch, and target
 * is cast to the class that branch expects. Type 0 finishes the barcode scanner activity. Any
 * other type treats target as an AddLineItemFragment and dispatches on the result's entity string,
 * either applying a product tax category or resolving an item code value. Entities other than
 * those two are ignored.
 */
package com.zoho.invoice.common.barcodeScan

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.modules.item.create.common.BaseItemFragment
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import org.json.JSONObject
import app.ui.tax.ProductTaxCategoryBundles

class FragmentResultHandler(
    val target: Any,
    val type: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            TYPE_CLOSE_SCANNER -> {
                val activity = target as BarcodeScanActivity
                activity.finish()
            }
            else -> {
                val fragment = target as AddLineItemFragment
                when (result.getString("entity")) {
                    "tax_category_filter_type" -> {
                        // From API 33 (TIRAMISU) the category is read through
                        // ProductTaxCategoryBundles, and older versions use the deprecated
                        // getSerializable; the as? cast turns a missing or different value into
                        // null.
                        val selectedCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            ProductTaxCategoryBundles.getProductTaxCategory(result) as? ProductCategory
                        } else {
                            @Suppress("DEPRECATION")
                            result.getSerializable("product_tax_category") as? ProductCategory
                        }
                        val presenter = fragment.mPresenter
                        val itemId = presenter.lineItem?.item_id
                        // Items that already exist get the category saved on the server
                        if (!itemId.isNullOrBlank()) {
                            // The category is kept on the presenter first, and the JSON sent to
                            // the server is built from the same value.
                            presenter.selectedProductTaxCategory = selectedCategory
                            val json = JSONObject()
                            json.put(
                                "product_tax_category",
                                selectedCategory?.constructJsonForProductCategory(
                                    AppUtils.getTaxCategoryParam(presenter.mSharedPreference),
                                ),
                            )
                            val params = HashMap<String, Any>()
                            params["json"] = json.toString()
                            // Sends the JSON string in params together with the line item's id,
                            // then shows the progress bar; the presenter's request controller
                            // receives the response.
                            ApiRequestHelper.sendRequest(
                                presenter.mAPIRequestController,
                                691,
                                presenter.lineItem?.item_id ?: "",
                                null,
                                null,
                                null,
                                null,
                                params,
                                null,
                                444,
                            )
                            presenter.mView?.showProgressBar(true)
                        } else {
                            // An item not yet saved has no id, so the category is applied to the
                            // form directly instead of being sent.
                            fragment.updateProductTaxCategory(selectedCategory, true)
                        }
                    }

                    "item_code_values" -> {
                        val selectedLabel = result.getString("value")
                        val presenter = fragment.mPresenter
                        val classificationType =
                            PreferenceUtil.getItemCode(presenter.mSharedPreference).valueNode
                        // The picked label is matched back by formatting each loaded
                        // classification code the same way; if none matches, the text before the
                        // first " - " is used, so "1234 - Widgets" gives "1234". A null label
                        // leaves the code null.
                        val selectedCode =
                            presenter.classificationCodes
                                ?.firstOrNull { BaseItemFragment.formatClassificationCode(it) == selectedLabel }
                                ?.classificationCode
                                ?: selectedLabel?.split(" - ")
                                    ?.firstOrNull()
                                    ?.trim()

                        // The code is stored under the classification type read from preferences,
                        // then the item code views are redrawn.
                        presenter.lineItem?.setItemCodeValue(classificationType, selectedCode)
                        fragment.updateItemCodeViews()
                    }
                }
            }
        }
    }

    /**
     * Only type 0 is named here; every other value goes to the line-item branch.
     */
    private companion object {
        const val TYPE_CLOSE_SCANNER = 0
    }
}
