/*
 * Applies a fragment result to one of three fragments, chosen by the type set at construction.
 * Type 0 ignores the bundle and pushes the cart actions screen onto the container's back stack.
 * Type 1 restores a line item using the serial numbers key. Any other type handles picks from the
 * common spinner bottom sheet on the item form, where the "entity" key selects which field the
 * "value" string updates. Results with another request key, no entity or an unknown entity are
 * ignored.
 */
package barcodeScan

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import cart.moreAction.CartActionsFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.RevenueRecognitionUtil
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory

/**
 * [FragmentResultListener] shared by several fragments. [type] decides which
 * fragment [target] is; the last variant applies values picked in the common
 * spinner bottom sheet to the item form.
 */
class SpinnerResultListener(
    val target: BaseFragment,
    val type: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (type) {
            0 -> {
                // Opens the cart actions screen on top of the scan screen.
                val fragment = target as NativeScanItemSelFragment
                // Adding rather than replacing keeps the scan screen in the container underneath,
                // and the back stack entry lets the back action remove the cart actions screen
                // again.
                fragment.parentFragmentManager
                    .beginTransaction()
                    .add(
                        R.id.container,
                        CartActionsFragment().apply {
                            // Passes the request key under which the cart actions screen reports
                            // its result.
                            arguments = bundleOf(
                                "fragment_result_listener_key" to "native_scan_cart_action_result",
                            )
                        },
                        "retail_cart_actions_fragment",
                    )
                    .addToBackStack("retail_cart_actions_fragment")
                    .commit()
            }

            1 -> {
                val fragment = target as AddLineItemFragment
                fragment.restoreLineItemFromBundle(bundle, "serial_numbers")
            }

            else -> {
                val fragment = target as ItemCreateFragment
                // Only results from the common spinner sheet are read; any other request key falls
                // through with no effect.
                if (requestKey == "common_spinner_bottomsheet") {
                    val entity = bundle.getString("entity") ?: return

                    when (entity) {
                        "origin_countries" -> {
                            fragment.binding?.paymentBinding?.originCountryText?.setText(bundle.getString("value"))
                            // Matching is by exact name against the presenter's code-to-name map,
                            // and a name with no match leaves the code null.
                            val value = bundle.getString("value")
                            // The picked value is the country name; store its code.
                            fragment.presenter?.itemDetails?.origin_country_code =
                                fragment.presenter?.getCountryNames()?.entries?.firstOrNull { it.value == value }?.key
                        }

                        "item_code_values" -> {
                            val value = bundle.getString("value")
                            val itemCode = fragment.presenter.getItemCode()
                            // Falls back to the text after " - " when no matching code value is known.
                            val code = fragment.presenter?.getItemCodeValues()?.firstOrNull {
                                ItemCreateFragment.formatCodeValue(it) == value
                            }?.classificationCode ?: value?.split(" - ")?.last()?.trim()
                            fragment.presenter?.itemDetails?.setItemCodeValue(itemCode.valueNode, code)
                            fragment.updateItemCode(itemCode)
                        }

                        "package_unit_codes" -> {
                            val value = bundle.getString("value")
                            fragment.binding?.paymentBinding?.packageUnitCodeText?.setText(value)
                            // Only the first two characters are stored, so "AB xyz" stores "AB",
                            // while the field shows the full text.
                            fragment.presenter?.itemDetails?.package_unit_code = value?.substring(0, 2)
                        }

                        "revenue_recognition_rules" -> {
                            val value = bundle.getString("value")
                            fragment.presenter?.itemDetails?.apply {
                                // The rule is looked up by its display name, and with no match the
                                // rule id is cleared to null.
                                val ruleId = fragment.presenter?.getRevenueRecognitionRules()
                                    ?.firstOrNull { it.name == value }?.rule_id
                                revenue_recognition_rule_id = ruleId
                            }
                            // The two text fields read back the rule name and the deferred account
                            // name after these two calls, so they show whatever those calls leave
                            // in the item details; a null account name shows as empty text.
                            fragment.presenter?.updateRevenueRecognitionRuleName()
                            fragment.presenter?.loadDeferredAccount(true)
                            fragment.binding?.notesBinding?.revenueRecognitionRuleText?.setText(fragment.presenter?.itemDetails?.revenue_recognition_rule_name)
                            fragment.binding?.notesBinding?.deferredAccountText?.setText(
                                fragment.presenter?.itemDetails?.revenue_recognition_deferred_account_name ?: ""
                            )
                        }

                        "unitsList" -> {
                            fragment.selectUnit(bundle.getString("value"), false)
                        }

                        "recognitionType" -> {
                            val value = bundle.getString("value")
                            val recognitionType = RevenueRecognitionUtil.getRecognitionType(fragment.mActivity, value)
                            fragment.presenter?.itemDetails?.revenue_recognition_type = recognitionType
                            // The picked label is first turned into a type key. Any type other
                            // than "time" drops the rule, and "exclude" also drops the deferred
                            // account, so an excluded item keeps none of the four fields.
                            if (recognitionType != "time") {
                                fragment.presenter?.itemDetails?.revenue_recognition_rule_id = null
                                fragment.presenter?.itemDetails?.revenue_recognition_rule_name = null
                            }
                            if (recognitionType == "exclude") {
                                fragment.presenter?.itemDetails?.revenue_recognition_deferred_account_id = null
                                fragment.presenter?.itemDetails?.revenue_recognition_deferred_account_name = null
                            }
                            fragment.onItemSaved()
                        }

                        "item_classification_codes" -> {
                            val value = bundle.getString("value")
                            fragment.binding?.paymentBinding?.itemClassificationCodeText?.setText(value)
                            // The first eight characters are stored as the code, so "12345678
                            // text" stores "12345678".
                            fragment.presenter?.itemDetails?.item_classification_code = value?.substring(0, 8)
                        }

                        "tax_category_filter_type" -> {
                            // API 33 and later use the typed getSerializable overload; older
                            // versions use the untyped one with a safe cast, so a value of the
                            // wrong type gives null.
                            val productTaxCategory = if (Build.VERSION.SDK_INT >= 33) {
                                bundle.getSerializable("product_tax_category", ProductCategory::class.java)
                            } else {
                                bundle.getSerializable("product_tax_category") as? ProductCategory
                            }
                            // The category is applied to the form even when it is null or the tax
                            // category feature is off; only the request depends on both.
                            fragment.setProductTaxCategory(productTaxCategory)
                            fragment.presenter?.let { presenter ->
                                if (presenter.isTaxCategoryEnabled()) {
                                    val code = productTaxCategory?.code
                                    // Only a non-blank code triggers the request and the progress
                                    // bar.
                                    if (!code.isNullOrEmpty() && code.isNotBlank()) {
                                        // Requests the tax details for the chosen category.
                                        val params =
                                            "&formatneeded=true&tax_category_code=${code.orEmpty()}&item_id=${presenter.itemDetails?.item_id}"
                                        // The request carries the category code and the current
                                        // item id in its query string, and the progress bar is
                                        // shown right after it is sent.
                                        presenter.mAPIRequestController.sendRequest(694, "", params)
                                        presenter.mView?.showProgressBar(true)
                                    }
                                }
                            }
                        }

                        else -> return
                    }
                }
            }
        }
    }
}
