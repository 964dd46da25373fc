package com.zoho.invoice.settings.subscription2.navigation

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to one view model; every call reads the currency symbol from its repository
 * again.
 */
private class OrgCurrencySymbolGetter(
    viewModel: InAppSubscribeViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    InAppSubscribeViewModel::class.java,
    "getOrgCurrencySymbol",
    "getOrgCurrencySymbol()Ljava/lang/String;",
    0
), () -> String {

    override fun invoke(): String {
        return (receiver as InAppSubscribeViewModel).repository.getOrgCurrencySymbol()
    }
}
