/*
 * Runs one of sixteen actions on click, selected by actionId, after casting target to the type
 * that action needs. Several branches are single delegations: dismissing, starting a scan,
 * navigating or going back. Others do multi-step work: returning sort settings to a parent through
 * the fragment result API, clearing an invited user and resetting the mobile input, checking
 * credentials before encryption, and building a padded country-code list for a bottom sheet.
 * Nothing is stored between clicks, and only branch 4 uses the clicked view.
 */
package ui.listeners

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.gallelia.GalleLiaFragment
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.CommonSpinnerObj
import com.zoho.invoice.views.MobileNumWithCountryCodeLayout

/**
 * The actionId and the runtime type of target must agree, or the cast fails when the view is
 * clicked.
 */
class SwitchClickListener(@JvmField val target: Any, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
    when (actionId) {
        0 -> (target as SearchFragment).startBarcodeScan("sku_scan")
        1 -> {
            val cisTaxView = target as app.menu.actions.CisTaxView
            cisTaxView.mActivity.showExitConfirmationDialog(cisTaxView.exitDialogMessage)
        }
        2 -> (target as AlertDialog).dismiss()
        3 -> {
            val bottomSheet = target as com.zoho.invoice.modules.common.list.TransactionBottomSheet
            // The chosen sort column, order and type are packed into one ListSortDetails and
            // posted as the "_list_fragment" result on the parent fragment manager. The sheet is
            // dismissed only after the result has been set.
            val bundle = androidx.core.os.bundleOf(Pair("list_sort_detials", com.zoho.invoice.modules.common.list.ListSortDetails(bottomSheet.sortColumn, bottomSheet.sortOrder, bottomSheet.sortType)))
            bottomSheet.getParentFragmentManager().setFragmentResult("_list_fragment", bundle)
            bottomSheet.dismiss()
        }
        4 -> {
            val binding2 = target as com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
            // v!! throws if the click arrives without a view.
            binding2.handleClick(v!!)
        }
        5 -> {
            val itemOtherDetailsFragment = target as com.zoho.invoice.modules.item.details.ItemOtherDetailsFragment
            // The tracking event is sent before the stock guide sheet opens.
            com.zoho.finance.util.TrackingUtils.trackEvent("item_stock_info", "user_onboarding")
            itemOtherDetailsFragment.showStockGuideBottomSheet()
        }
        6 -> {
            val expenseFragment = target as com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
            // Get selected line item IDs from state selection
            val selectedIds = expenseFragment.viewModel.uiState.value.selectedLineItemIds
            // DeleteLineItems is sent only when at least one line item is selected, yet
            // delete_line_item is tracked on every tap, including taps with an empty selection.
            if (selectedIds.isNotEmpty()) {
                expenseFragment.viewModel.onAction(
                    expense.intent.ExpenseEvent.DeleteLineItems(selectedIds)
                )
            }
            com.zoho.finance.util.TrackingUtils.trackEvent("delete_line_item", "expense_creation")
        }
        7 -> analytics.ModuleNavigator.navigateToModule(null, "printer_settings", (target as com.zoho.invoice.modules.settings.common.SettingsFragment).mActivity)
        8 -> (target as com.zoho.invoice.modules.transactions.common.create.handlers.ItemUnitConversionsFragment).dismiss()
        9 -> (target as com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment).getViewModel().sendEvent("update_tracking_details", "")
        // Clear the selected user
        10 -> {
            val fragment = target as com.zoho.invoice.modules.users.ui.InviteUserFragment

            // Clear user data from model
            fragment.mPresenter.user?.apply {
                // Blanks each identifying field of the presenter's user in place, and the step is
                // skipped when user is null.
                userID = ""
                name = ""
                email = ""
                mobile = ""
                iamContactMobile = ""
                iamContactEmail = ""
            }

            // Reset Contact Mobile Layout to editable state
            fragment.binding?.content?.mobileNumberLayout?.apply {
                // Returns the mobile layout to manual entry. The country code icon and dropdown
                // are hidden, the code text is enabled and emptied, the clear button and both the
                // autocomplete and dropdown roots are shown, and the input switches to phone type.
                binding.apply {
                    countryCodeIcon.visibility = View.GONE
                    mobileDropdown.visibility = View.GONE
                    countryCodeText.isEnabled = true
                    clearButton.visibility = View.VISIBLE
                    autocompleteBinding.root.visibility = View.VISIBLE
                    autocompleteBinding.inputField.inputType = InputType.TYPE_CLASS_PHONE
                    dropdownBinding.root.visibility = View.VISIBLE
                    countryCodeText.setText("")
                }
                setMobileAutocompleteText("")
                visibility = View.VISIBLE
            }
            // After the code text is emptied above, setDefaultCountryCode is given the code read
            // from the presenter's shared preferences.
            fragment.binding?.content?.mobileNumberLayout?.setDefaultCountryCode(com.zoho.invoice.util.PreferenceUtil.getDefaultCountryCode(fragment.mPresenter.mSharedPreference))

            // Update UI
            fragment.setMobileSpinnerVisibility(false)
            fragment.binding?.let { binding ->
                binding.clearIcon.visibility = View.GONE
                fragment.updateFieldTextColor()

                // Hide the name and role fields
                fragment.binding?.let { updatedBinding ->
                    updatedBinding.nameLayout.visibility = View.GONE
                    updatedBinding.roleLayout.visibility = View.GONE
                }
            }
            // The dialog binding's root is hidden as well, and nothing happens if dialogBinding is
            // null.
            fragment.dialogBinding?.root?.visibility = View.GONE

            // Reset autocomplete fields
            val autocompleteFields = listOf(
                fragment.nameAutocomplete,
                fragment.emailAutocomplete,
                fragment.mobileAutocomplete
            )

            // Any of the three autocompletes may be null, so clearSelection runs only on those
            // that exist.
            autocompleteFields.forEach { field ->
                field?.clearSelection()
            }

            com.zoho.finance.util.TrackingUtils.trackEvent("user_selection_cleared", "users")
        }
        11 -> {
            val ewayBillRegisterFragment = target as com.zoho.invoice.ui.EwayBillRegisterFragment
            val username = ewayBillRegisterFragment.binding?.usernameEt?.text?.toString()
            val password = ewayBillRegisterFragment.binding?.passwordEt?.text?.toString()
            
            // Encryption runs only when both fields are non-empty. Otherwise focus and the
            // mandatory error go to the username if it is empty, else to the password. For
            // example, username "a" with an empty password marks only the password field, so each
            // tap shows at most one error.
            if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
                // The binding's text is read again here, so the values encrypted are the field
                // contents at this moment, passed under the keys "user_name" and "password".
                ewayBillRegisterFragment.encryptField(ewayBillRegisterFragment.binding?.usernameEt?.text.toString(), "user_name")
                ewayBillRegisterFragment.encryptField(ewayBillRegisterFragment.binding?.passwordEt?.text.toString(), "password")
            } else {
                val username2 = ewayBillRegisterFragment.binding?.usernameEt?.text?.toString()
                if (TextUtils.isEmpty(username2)) {
                    ewayBillRegisterFragment.binding?.usernameEt?.requestFocus()
                    ewayBillRegisterFragment.binding?.usernameEt?.error = "This field is mandatory"
                } else {
                    ewayBillRegisterFragment.binding?.passwordEt?.requestFocus()
                    ewayBillRegisterFragment.binding?.passwordEt?.error = "This field is mandatory"
                }
            }
        }
        12 -> (target as GalleLiaFragment).syncSelectedBatches()
        13 -> (target as com.zoho.invoice.modules.item.create.common.ItemCreateFragment).handleBackPress()
        14 -> {
            val layout = target as MobileNumWithCountryCodeLayout
            // Without a fragment manager there is nothing to host the sheet, so the click returns
            // early.
            val fm = layout.fragmentManager ?: return
            val original = layout.countryProvider.invoke()
            val pad = layout.padWidth
            // Pad each mobile code so the country names line up
            val adjusted = original.map { country ->
                CommonSpinnerObj().apply {
                    // A missing id, mobile code or country name becomes an empty string, so every
                    // entry is still built.
                    id = country.id ?: ""
                    primaryText = StringBuilder(country.mobile_code ?: "")
                        .apply {
                            val codeLength = country.mobile_code?.length ?: 0
                            // Each code is followed by en spaces until it reaches padWidth
                            // characters, then the country name is appended. With padWidth 5,
                            // "+91" gets two spaces and "+1" gets three. A code longer than
                            // padWidth gets none, because the count is clamped at zero.
                            val paddingCount = (pad - codeLength).coerceAtLeast(0)
                            repeat(paddingCount) { append("\u2002") }
                        }.toString() + (country.country ?: "")
                }
            }.let(::ArrayList)
            val args = Bundle().apply {
                putString("title", layout.context.getString(R.string.zb_select_country_code))
                putString("entity", layout.entity)
                putSerializable(AppConstants.dataKey, adjusted)
                putBoolean("selection_by_id", true)
                putString("hint_text", layout.context.getString(R.string.zb_country_code_hint_text))
            }
            val tag = "common_spinner_bottomsheet"
            // The tag lookup stops a second sheet from being added while one is already attached,
            // for example after a double tap. The tracking event also fires only when a sheet is
            // actually opened.
            if (fm.findFragmentByTag(tag) == null) {
                com.zoho.finance.util.TrackingUtils.trackEvent("open_country_code_bottomsheet", "contacts")
                com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet(null)
                    .apply { arguments = args }
                    .show(fm, tag)
            }
        }
        else -> {
            // Every actionId outside 0 to 14 expects a PlanExpiredActivity; it tracks upgrade_now,
            // then opens a VIEW intent for the billing address.
            val planExpiredActivity = target as com.zoho.books.sdk.home.PlanExpiredActivity
            com.zoho.finance.util.TrackingUtils.trackEvent("upgrade_now", "trial_expiry_flow")
            planExpiredActivity.startActivity(android.content.Intent("android.intent.action.VIEW", android.net.Uri.parse("https://billing.example")))
        }
    }
    }
}
