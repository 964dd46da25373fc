package com.zoho.invoice.settings.subscription2.navigation

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Reference bound to one view model; every call reads the date format from its repository again.
 */
private class OrgDateFormatGetter(
    viewModel: InAppSubscribeViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    InAppSubscribeViewModel::class.java,
    "getOrgDateFormat",
    "getOrgDateFormat()Ljava/lang/String;",
    0
), () -> String {
    override fun invoke(): String {
        return (this.receiver as InAppSubscribeViewModel).repository.getOrgDateFormat()
    }
}
