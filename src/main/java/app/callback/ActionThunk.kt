/*
 * Maps a target object and an integer kind to one fixed action, so a single Function0 class can
 * serve as many small callbacks, such as the lazy initialisers in TransactionListPresenter. invoke
 * casts target to the type its kind expects, then either runs a side effect and returns Unit or
 * returns a derived value. The kind is set at construction, so an instance always runs the same
 * branch.
 */
package app.callback

import androidx.compose.foundation.text.contextmenu.internal.w
import androidx.compose.runtime.MutableIntState
import analytics.ModuleNavigator
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.Version
import com.zoho.invoice.address.fragment.AddOrEditAddressFragment
import com.zoho.invoice.address.fragment.DialogClickListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.compose.components.showInfoBottomSheet
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import com.zoho.invoice.util.AppUtils
import com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel
import payments.gateway.presentation.PaymentGatewayFragment
import payments.gateway.presentation.PaymentGatewayIntent
import payments.ui.RetailCashDenominationFragment

/**
 * Runs one of several fixed actions chosen by kind. The target must be the type that kind casts
 * to, or invoke throws ClassCastException. Kinds above 14 all take the final branch.
 * Kinds 1, 2 and 4-6 (Compose scroll-state / scrollable-node lambdas, Stripe embedded update-screen
 * factory and manage-screen interactor, Terminal component-health logger) were those libraries' own;
 * the libraries keep their own and nothing in the app builds this class with them, so they are
 * dropped.
 */
class ActionThunk(
    val target: Any,
    val kind: Int,
) : Function0<Any?> {
    /**
     * Binds kind 11, so invoking the result sends this activity to the home module; only the
     * activity is stored.
     */
    constructor(model: InAppSubscribeViewModel, target: NewSubscriptionActivity) : this(
        target = target,
        kind = 11,
    )

    /**
     * Kinds 0 and 10 and the final branch return a value: a selection string, a view or null, or
     * an amount. The other kinds run for effect and return Unit.
     */
    override operator fun invoke(): Any? =
        when (kind) {
            0 ->
                (target as TransactionListPresenter).run {
                    // Every entity type yields the SQL selection "companyID=?", whose single
                    // placeholder TransactionListPresenter binds to BaseAppDelegate's zuid when it
                    // queries.
                    val entity = entityType
                    // The entity lookup does not change the selection.
                    when (entity) {
                        "items" -> "items"
                        "recurring_invoices" -> "recurring_invoices"
                        "invoices" -> "invoices"
                        "customers" -> "customers"
                        else -> "companyID=?"
                    } == entity
                    "companyID=?"
                }
            3 -> {
                (target as RetailCartFragment).updateSalesperson()
                Unit
            }

            7 -> {
                // Shows the host activity's exit confirmation dialog, with a listener built from 0
                // and this fragment.
                val fragment: BaseFragment =
                    target as AddOrEditAddressFragment
                fragment.mActivity.showExitConfirmationDialog(
                    DialogClickListener(
                        0,
                        fragment,
                    ),
                )
                Unit
            }

            // Reloads the currency list; CurrencyListViewModel decides what its two true flags
            // mean.
            8 -> {
                (target as CurrencyListViewModel).loadCurrencies(true, true)
                Unit
            }

            9 -> {
                val fragment = target as SettingsFragment
                val isTaxPreferencesEnabled = AppUtils.isTaxPreferencesEnabled(fragment.mActivity)
                val countryCode = AppUtils.getCountryCode(fragment.mActivity)
                val version = fragment.version
                // Web-only case: us or canada with tax preferences disabled, or global with
                // country ES or BE whose tax is web-only. For example, us with preferences off
                // lands here, while global with country FR goes to the else branch.
                if ((version == Version.us || version == Version.canada) && !isTaxPreferencesEnabled ||
                    version == Version.global && (countryCode == "ES" || countryCode == "BE") &&
                    AppUtils.isTaxOnlyOnWeb(fragment.mActivity)
                ) {
                    // Tax settings are only available on the web app for this organization.
                    val domain = DensityUtils.getDomain()?.takeIf { !it.isBlank() } ?: "vendor.example"
                    // The domain comes from DensityUtils.getDomain, or a fixed host when that is
                    // null or blank; the same link is shown in the message and passed to the
                    // sheet's action.
                    val webAppLink = fragment.getString(R.string.zb_web_app_link, domain)
                    val activity = fragment.mActivity
                    val title = fragment.getString(R.string.tax_only_on_web_title)
                    val message = fragment.getString(
                        R.string.tax_only_on_web_message,
                        fragment.getString(R.string.app_name),
                        webAppLink,
                    )
                    val cta = fragment.getString(R.string.tax_only_on_web_cta)
                    showInfoBottomSheet(activity, webAppLink, { w(2, fragment, webAppLink).invoke() }, title, message, cta)
                } else {
                    // Us and canada with preferences disabled were handled above, so tax_settings
                    // here is reached only by mx, germany or southafrica with preferences
                    // disabled; every other case opens tax_preferences.
                    val currentVersion = fragment.version
                    if ((currentVersion == Version.us || currentVersion == Version.canada ||
                            currentVersion == Version.mx || currentVersion == Version.germany ||
                            currentVersion == Version.southafrica) && !isTaxPreferencesEnabled
                    ) {
                        ModuleNavigator.navigateToModule(null, "tax_settings", fragment)
                    } else {
                        ModuleNavigator.navigateToModule(null, "tax_preferences", fragment)
                    }
                }
                Unit
            }

            // Returns the binding's content view, or null when the binding is null.
            10 -> {
                (target as InviteUserFragment).binding?.content
            }

            11 -> {
                ModuleNavigator.navigateToModule(
                    null,
                    "home",
                    (target as NewSubscriptionActivity),
                )
                Unit
            }

            12 -> {
                (target as EmailDeliveryMethodViewModel).selectDeliveryMethod(2)
                Unit
            }

            // Steps the counter up but stops at 2: 0 becomes 1, 1 becomes 2 and 2 stays 2, while a
            // value above 2 still increases.
            13 -> {
                (target as MutableIntState).also {
                    if (it.intValue != 2) {
                        it.intValue++
                    }
                }
                Unit
            }

            // Resets the payment gateway screen by sending ResetIntent to its view model.
            14 -> {
                (target as PaymentGatewayFragment).vm.handleIntent(
                    PaymentGatewayIntent.ResetIntent,
                )
                Unit
            }

            else -> {
                (target as RetailCashDenominationFragment).arguments?.getDouble("amount") ?: 0.0
            }
        }
}
