package app.listeners

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateView
import com.zoho.finance.clientapi.core.ApiRequestHelper

/**
 * Action 0 toggles the composition scheme in tax settings. Every other action assumes a
 * ContactCreateFragment and toggles its TDS section.
 */
@Suppress("FunctionName", "PrivatePropertyName")
class ActionCheckedChangeListener(
    val target: BaseFragment, val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> {
                target as TaxSettingsFragment
                target.mPresenter.taxSettings?.compositionScheme = isChecked
                target.updateCompositionViews()
            }
            else -> {
                target as ContactCreateFragment
                // Visibility follows the switch both ways. Only turning it on sends a request, so
                // unchecking just hides the section.
                target.getAddressBinding()?.tdsLayout?.tdsTaxView?.visibility =
                    (if (isChecked) View.VISIBLE else View.GONE)
                if (isChecked) {
                    val presenter = target.mPresenter
                    val queryParams = SpannableStringBuilder()
                    // Each parameter carries its own leading '&'. The string is passed unchanged.
                    queryParams.append("&tax_type=tds_tax")
                    queryParams.append("&is_active=true")
                    queryParams.append("&can_concat_tax_name=true")
                    // Request the active TDS taxes
                    ApiRequestHelper.sendRequest(
                        presenter.mAPIRequestController, 666, null,
                        queryParams.toString()
                    )
                    (presenter.mView as ContactCreateView?)?.showProgressBar(true)
                }
            }
        }
    }
}
