/*
 * Connects Android and Compose callbacks to app screens. The target is the screen, view model or
 * state holder, and the selector decides how both the target and the argument are cast. Branches
 * cover address text entry, a sign-up config flag, item-detail menu actions, account codes,
 * place-of-supply spinner entries, measured layout height, country input and autocomplete search.
 * Every branch returns Unit. A target or argument of the wrong type for the chosen selector throws
 * ClassCastException when invoked.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import accounts.form.AccountFormAction
import events.ChangeEvents
import androidx.camera.core.b0
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.TextFieldValue
import autocomplete2.AutocompleteFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.item.details.DialogClickListener
import com.zoho.invoice.modules.item.details.ItemDetailsFragment
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.PlaceOfSupplyData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.modules.settings.preference.contacts.presentation.ContactPreferenceAction
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel

/**
 * Single-argument callback that routes its argument to one of several handlers chosen by [selector].
 * Selector 0 was the Stripe Terminal SDK's own SQLDelight row-mapper lambda (proxy spans) merged
 * into this class; the SDK keeps its own, and nothing in the app builds this class with it.
 * Selectors 1-8 (Compose drag-gesture / pager / text context-menu / snapshot-state lambdas,
 * the 3DS2 ChallengeFragment, Stripe TextField focus, Terminal Bluetooth connection configuration and
 * BBPOS reader lambdas) were likewise those libraries' own; nothing in the app builds this class with
 * them, so they are dropped.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {

    /**
     * Selectors 9 to 15 each have their own branch, and any other value, including negative ones,
     * falls through to the autocomplete search branch.
     */
    override fun invoke(it: Any?): Any? {
        return when (selector) {
            9 -> {
                // The typed text is wrapped in a DataEntered event so that the address view model
                // receives it through onEvent.
                val fragment = target as AddOrEditAddressFragment
                val text = it as String
                val viewModel = fragment.viewModel
                val event = ChangeEvents.DataEntered()
                event.value = text
                viewModel.onEvent(event)
                Unit
            }
            10 -> {
                val activity: Activity = target as GSFragmentActivity
                // The argument may be null. Nothing happens unless it is the text false in any
                // letter case, such as "False", which records a tracking event and then posts the
                // b0 task to the UI thread.
                val config = it as String?
                if (!config.isNullOrEmpty() && config.equals("false", ignoreCase = true)) {
                    TrackingUtils.trackEvent("signup_btn_hidden", "settings")
                    activity.runOnUiThread(b0(activity, 4))
                }
                Unit
            }
            11 -> {
                val fragment = target as ItemDetailsFragment
                // A null or unrecognised action name falls to the empty else branch, so unknown
                // menu actions are ignored.
                when (it as String?) {
                    "delete_bundle" -> {
                        val bundleId = fragment.mItemDetailsPresenter.entityId
                        val mActivity = fragment.mActivity
                        // Deleting only asks for confirmation here, and the listener built from
                        // the fragment, the bundle id and 0 receives the dialog's button clicks.
                        DialogUtils.showAlertDialogWithResIds(
                            mActivity,
                            "",
                            fragment.getString(
                                R.string.common_delete_message,
                                StringUtils.toMessageCase(fragment.getString(R.string.zb_assembly))
                            ),
                            R.string.zohoinvoice_android_common_delete,
                            R.string.zohoinvoice_android_common_cancel,
                            DialogClickListener(fragment, bundleId, 0),
                            null
                        )
                    }
                    "update_tracking_details" -> {
                        // The tracking screen is started through the second result launcher, so
                        // its result returns there. Name and item id are sent as null while item
                        // details are not loaded.
                        val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                        intent.putExtra("entity", "inventory_tracking")
                        intent.putExtra("module", fragment.mItemDetailsPresenter.moduleName)
                        intent.putExtra("transaction_number", fragment.mItemDetailsPresenter.itemDetails?.name)
                        intent.putExtra("transaction_id", fragment.mItemDetailsPresenter.itemDetails?.item_id)
                        fragment.secondResultLauncher.launch(intent)
                    }
                    "push_to_irp" -> {
                        val presenter = fragment.mItemDetailsPresenter
                        // Only moduleName "composite_items" maps to the path compositeitems. For
                        // example, "items" or any other value maps to items.
                        val modulePath = if (presenter.moduleName == "composite_items") "compositeitems" else "items"
                        presenter.mAPIRequestController.sendRequest(493, presenter.entityId, module = modulePath)
                        // The loading state is set after the request is sent, and if mView is null
                        // no loading is shown.
                        presenter.mView?.setLoading(true)
                    }
                    "refresh_details" -> fragment.refreshDetailsLater(false)
                    "mark_as_bundled" -> {
                        val bundleId = fragment.mItemDetailsPresenter.entityId
                        val presenter = fragment.mItemDetailsPresenter
                        // Request 595 targets the bundled path of the bundles module for the
                        // current entity, with loading shown in the same way as for push_to_irp.
                        presenter.mAPIRequestController.sendRequest(
                            595,
                            bundleId,
                            urlPath = "bundled",
                            module = "bundles"
                        )
                        presenter.mView?.setLoading(true)
                    }
                    else -> {}
                }
                Unit
            }
            12 -> {
                (target as Function1<AccountFormAction, Unit>).invoke(AccountFormAction.AccountCodeChanged(it as String))
                Unit
            }
            13 -> {
                (target as ExpenseSpinnerViewModel).updateItems(
                    (it as List<*>).map {
                        it as PlaceOfSupplyData
                        // Each PlaceOfSupplyData becomes one spinner entry keyed by country code
                        // and labelled by country, with null fields replaced by empty strings.
                        // List order and length are kept.
                        SpinnerListItem.Entry(it.countryCode ?: "", it.country ?: "")
                    }
                )
                Unit
            }

            14 -> {
                (target as MutableIntState).intValue = (it as LayoutCoordinates).size.height
                Unit
            }
            15 -> {
                (target as ContactsPreferenceViewModel).actionProducer(ContactPreferenceAction.CountryEvent(it as TextFieldValue))
                Unit
            }
            else -> {
                val fragment = target as AutocompleteFragment
                val query = it as String
                // When the fragment holds local selections the query filters them, and otherwise a
                // search runs with the flags true and false.
                if (fragment.localSelections != null) {
                    fragment.filterLocalSelections(query)
                } else {
                    fragment.runSearch(query, true, false)
                }
                val binding = fragment.binding
                // Visibility follows the binding's current search text rather than the query
                // argument, so the cancel button is hidden whenever the field is empty.
                binding.cancelSearch.visibility =
                    if (TextUtils.isEmpty(binding.searchText.text.toString())) View.GONE else View.VISIBLE
                Unit
            }

        }
    }
}
