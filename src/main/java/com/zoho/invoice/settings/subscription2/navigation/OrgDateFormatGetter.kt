/*
 * A function object that reads the org date format from the view model's repository on every call.
 */
package com.zoho.invoice.settings.subscription2.navigation

import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel

private class OrgDateFormatGetter(
    private val viewModel: InAppSubscribeViewModel
) : () -> String {
    override fun invoke(): String {
        return viewModel.repository.getOrgDateFormat()
    }
}
