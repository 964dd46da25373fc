package com.zoho.finance.module.custommodule.details.ui

import app.response.ActionItem
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel

/**
 * One-argument callbacks of the details screen into its [viewModel]; [kind] selects the body
 * (5: a bottom action was tapped, run as that action's menu action).
 */
class ViewModelEventLambda(@JvmField val viewModel: CustomModuleDetailViewModel, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            5 -> viewModel.onMenuAction((input as ActionItem).id.toString())
            else -> throw IllegalArgumentException("No view model event of kind $kind")
        }
    }
}
