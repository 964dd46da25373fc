/*
 * Applies fragment results to three hosts, choosing the branch by kind. For a list it opens column
 * customization only on one action string, for the retail list it delegates, and for register
 * opening it reads denomination details and writes them into the UI state. The opening cash amount
 * is recomputed from those details, so the two stay consistent after each result.
 */
package com.zoho.invoice.modules.common.list

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.customization.ListCustomizationFragment
import item.ui.screen.RetailItemListFragment
import kotlinx.coroutines.flow.update
import payments.data.model.DenominationDetail
import register.closeRegister.ui.screen.DenominationDetailsArgs
import register.openRegister.ui.screen.OpenRegisterFragment

class ModuleResultListener(private val owner: BaseFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            0 -> {
                val frag = owner as ListFragment
                val action = result.getString("action")
                run {
                    // Any other action value, including a missing one, is ignored.
                    if (action == "open_list_column_customization") {
                        ListCustomizationFragment().apply {
                            arguments = bundleOf("module" to frag.mListPresenter.entity)
                            show(frag.childFragmentManager, "list_column_customization_frgament")
                        }
                    }
                }
            }
            1 -> (owner as RetailItemListFragment).handleUpdateResult(result)
            else -> (owner as OpenRegisterFragment).run {
                // API 33 and above reads through DenominationDetailsArgs; older versions use the
                // deprecated getSerializable with a safe cast, so a wrong type yields null.
                val newDenominationDetails: ArrayList<DenominationDetail>? = if (Build.VERSION.SDK_INT >= 33) {
                    DenominationDetailsArgs.getDenominationDetails(result) as ArrayList<DenominationDetail>?
                } else {
                    @Suppress("DEPRECATION")
                    result.getSerializable("denomination_details") as? ArrayList<DenominationDetail>
                }
                // A null list leaves the state untouched.
                newDenominationDetails?.let {
                    // The update on the state flow replaces the state atomically, setting the
                    // opening cash to the sum of every detail's _amount in its toString form (100
                    // and 50 sum to 150) together with the list itself.
                    openRegisterViewModelLazy.mutableUiState.update { state ->
                        state.copy(
                            salesRegisterObj = state.salesRegisterObj.copy(
                                openingCashAmount = it.sumOf { detail -> detail._amount }.toString()
                            ),
                            denominations = it
                        )
                    }
                }
            }
        }
    }
}
