/*
 * Turns module-name strings into screens. It builds creation fragments, starts module activities,
 * and runs fragment transactions in MainNavigationActivity's list pane (container) and details
 * pane (details_container). navigateToModule is the main router: it picks fragments and passes
 * them to openFragment or openModuleList, and both end in showFragment. showFragment commits only
 * when the caller belongs to MainNavigationActivity; otherwise it restarts that activity through
 * openModule, with the module in the "action" extra. The object keeps no state of its own;
 * everything it changes lives on the activity, and a "should_add_fragment" flag in the passed
 * bundle decides between add-with-back-stack and replace.
 */
package analytics

import app.address.AddressFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bankaccount.BankAccountEditFragment
import barcodeScan.NativeScanItemSelFragment
import cart.ui.RetailCartFragment
import tormeTor.ui.screen.TormeTorFragment
import app.listeners4.CardPaymentFragment
import app.menu.actions.CisTaxView
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.contact.create.contactPerson.ContactPersonFragment
import com.zoho.invoice.modules.home.presentation.HomeFragment
import com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.view.CreateAccountActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.OnlinePaymentGatewayListActivity
import com.zoho.invoice.modules.paymentgateways.ui.list.PaymentGatewayEditActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.modules.users.ui.InviteUserFragment
import com.zoho.invoice.settings.BaseSettingsActivity
import com.zoho.invoice.ui.retainersCredits.AssociateCreditsFragment
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.ModuleDetailsHelper
import com.zoho.invoice.util.NotificationHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity
import common.ui.RetailHomeFragment
import app.constants.AppConstants
import app.ui.listeners.CreateCreditNoteFragment
import app.exit.CreateCmRecordFragment
import dashboard.BusinessDashboardFragment
import database.DatabaseAccessor
import app.ui.click.CreateRaltaTraFragment
import app.einvoice.EInvoiceHelper
import item.ui.screen.RetailItemListFragment
import app.item.create.ItemCreateModel
import app.payment.RecordPaymentFragment
import ui.exchange.RefundFragment
import register.closeRegister.ui.screen.CloseRegisterFragment
import register.openRegister.ui.screen.OpenRegisterFragment
import register.selectRegister.screen.SelectRegisterFragment
import register.unmapRegister.screen.UnmapRegisterFragment
import register.unmapRegister.screen.ModuleDTO
import register.unmapRegister.screen.ModuleDestination
import app.retainer.RetainerInvoiceFragment
import ui.listeners.SearchFragment
import settings.RefreshIntervalFragment
import settings.ScanningPreferenceFragment
import tax.CreateTaxFragment
import cylarel.ExitConfirmationPresenter
import taxexemption.ContactPromptHandler
import taxgroup.ActivityBackHandler
import app.navigation.DefaultTaxPreferenceFragment
import app.listeners.TaxPreferencesFragment
import app.listeners.TaxPreferencesFragment2
import app.listeners.TaxSettingsFragment
import app.listeners3.CreateTransactionFragment
import ui.fragment.PrinterSettingsFragment
import util.InvoiceFeatureAccess
import util.NavigationUtil
import app.navigation.ExceptionListNavigator
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import common.ui.BaseItemSelectionFragment

/**
 * Each method finds its activity again from the instance argument on every call, so results follow
 * whatever activity or fragment the caller passes at that moment. The instance can be an Activity,
 * a Fragment or anything InvoiceUtil.getContextOf accepts.
 */
object ModuleNavigator {
    /** ModuleNavigator(module): the destination that opens the given module. */
    operator fun invoke(module: ModuleDTO): ModuleDestination = ModuleDestination(module)

    /**
     * Returns null when moduleName matches neither the cash branch nor any entry in the `when`.
     * Some branches keep a null args as no arguments, some use an empty Bundle, and the rest use
     * bundleOf("entity" to moduleName), so a change to one branch does not carry over to the others.
     */
    fun createModuleFragment(activity: BaseActivity, moduleName: String, args: Bundle?): BaseFragment? {
        // The cash branch is checked first. Only when it yields null does the `when` below run, so
        // "cash_in" and "cash_out" never reach the when's else.
        var fragment: BaseFragment? =
            if (moduleName == "cash_in" || moduleName == "cash_out") {
                val tormeTorFragment = TormeTorFragment()
                // With null args the new TormeTorFragment is left without arguments. Most branches
                // below instead fall back to an entity bundle.
                if (args != null) {
                    tormeTorFragment.arguments = args
                }
                tormeTorFragment
            } else {
                null
            }

        if (fragment == null) {
            // Example: ("invoices", null) gives a CreateTransactionFragment whose arguments are
            // {entity=invoices}. ("invoices", b) gives it b unchanged, so a caller-supplied bundle
            // has to carry its own entity if the screen reads one.
            fragment =
                when (moduleName) {
                    "retainer_payment",
                    "invoice_payment",
                    "payments_received",
                    "customer_advance",
                    -> {
                        // All four payment modules share one form. With null args, the only thing
                        // that differs between them is the entity value in the fallback bundle.
                        val recordPaymentFragment = RecordPaymentFragment()
                        recordPaymentFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        recordPaymentFragment
                    }

                    "delivery_challan" -> {
                        val raltaTraFragment = CreateRaltaTraFragment()
                        raltaTraFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        raltaTraFragment
                    }

                    "sales_receipt",
                    "invoices",
                    // Estimates and sales orders are made on the invoice's form: its presenter
                    // loads their edit pages and saves them under their own modules.
                    "estimates",
                    "salesorder",
                    -> {
                        val createTransactionFragment = CreateTransactionFragment()
                        createTransactionFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        createTransactionFragment
                    }

                    "applyRetainers" -> {
                        val associateCreditsFragment = AssociateCreditsFragment()
                        // Null args leave arguments unset here, so the fragment sees no entity
                        // unless the caller put one in args.
                        if (args != null) associateCreditsFragment.arguments = args
                        associateCreditsFragment
                    }

                    "charge_customer" -> {
                        val cardPaymentFragment = CardPaymentFragment()
                        // An empty Bundle, not null, is set here. The fragment's arguments are
                        // therefore non-null but carry no entity.
                        cardPaymentFragment.arguments = args ?: Bundle()
                        cardPaymentFragment
                    }

                    "tax_authority" -> {
                        val exitConfirmationPresenter = ExitConfirmationPresenter()
                        exitConfirmationPresenter.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        exitConfirmationPresenter
                    }

                    "refund" -> {
                        val refundFragment = RefundFragment()
                        if (args != null) refundFragment.arguments = args
                        refundFragment
                    }

                    "custom_modules_records" -> {
                        val createCmRecordFragment = CreateCmRecordFragment()
                        if (args != null) createCmRecordFragment.arguments = args
                        createCmRecordFragment
                    }

                    "search" -> {
                        val searchFragment = SearchFragment()
                        searchFragment.arguments = args ?: Bundle()
                        searchFragment
                    }

                    "credit_notes" -> {
                        val createCreditNoteFragment = CreateCreditNoteFragment()
                        createCreditNoteFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        createCreditNoteFragment
                    }

                    "tax_group" -> {
                        // tax_group is served by ActivityBackHandler, which takes the same
                        // fallback entity bundle as the other tax screens.
                        val createTaxGroupFragment = ActivityBackHandler()
                        createTaxGroupFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        createTaxGroupFragment
                    }

                    "tax" -> {
                        val createTaxFragment = CreateTaxFragment()
                        createTaxFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        createTaxFragment
                    }

                    "items" -> {
                        // ItemCreateModel takes fragment arguments and is returned as the
                        // BaseFragment for items, since the when's result is typed BaseFragment?.
                        val itemCreateModel = ItemCreateModel()
                        itemCreateModel.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        itemCreateModel
                    }

                    "users" -> {
                        val inviteUserFragment = InviteUserFragment()
                        inviteUserFragment.arguments = args ?: Bundle()
                        inviteUserFragment
                    }

                    "retainer_invoices" -> {
                        val retainerInvoiceFragment = RetainerInvoiceFragment()
                        retainerInvoiceFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        retainerInvoiceFragment
                    }

                    "tax_exemption" -> {
                        val contactPromptHandler = ContactPromptHandler()
                        contactPromptHandler.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        contactPromptHandler
                    }

                    "customers", "vendors" -> {
                        // Both contact modules share ContactCreateFragment. With null args, the
                        // only difference between them is the fallback's entity value.
                        val contactCreateFragment = ContactCreateFragment()
                        contactCreateFragment.arguments =
                            args ?: bundleOf("entity" to moduleName)
                        contactCreateFragment
                    }

                    else -> null
                }
        }

        // Null for any unlisted module. Callers get no default screen.
        return fragment
    }

    /**
     * For the four listed names, sets should_add_fragment=true, creating a Bundle when the
     * receiver is null; showFragment then adds with a back-stack entry instead of replacing. A
     * non-null receiver is changed in place, so the caller's bundle also keeps the flag. Other
     * names return the receiver as is, null included. Example:
     * null.markShouldAddFragment("settings") gives {should_add_fragment=true}, while
     * null.markShouldAddFragment("items") gives null.
     */
    fun Bundle?.markShouldAddFragment(name: String): Bundle? =
        when (name) {
            "invoices",
            "organization",
            "settings",
            "cash_management",
            -> (this ?: Bundle()).also { it.putBoolean("should_add_fragment", true) }
            else -> this
        }

    /**
     * NavigationUtil.createRequestFragment gets the first say. When it returns a pair, that pair
     * is returned with its second cast to String?, and the local `when` is never reached for that
     * name.
     */
    fun createTaggedFragment(bundle: Bundle?, name: String?): Pair<Fragment?, String?>? {
        NavigationUtil.createRequestFragment(bundle, name)?.let { return Pair(it.first, it.second as String?) }

        var fragment: Fragment? = null
        var tag: String? = null

        // Only the line-item branch sets a tag. The other three return a pair whose second is
        // null.
        when (name) {
            "add_edit_transaction_line_item" -> {
                fragment = AddLineItemFragment()
                if (bundle != null) fragment.arguments = bundle
                tag = "add_line_item_fragment"
            }

            "add_edit_contact_address" -> {
                val addressFragment = AddressFragment()
                if (bundle != null) addressFragment.arguments = bundle
                fragment = addressFragment
            }

            "add_edit_contact_person" -> {
                val contactPersonFragment = ContactPersonFragment()
                if (bundle != null) contactPersonFragment.arguments = bundle
                fragment = contactPersonFragment
            }

            "add_edit_bank_account" -> {
                val bankAccountEditFragment = BankAccountEditFragment()
                if (bundle != null) bankAccountEditFragment.arguments = bundle
                fragment = bankAccountEditFragment
            }
        }

        // Returns null, not a pair of nulls, for a null or unknown name.
        return fragment?.let { Pair(it, tag) }
    }

    @JvmStatic
    fun launchModuleActivity(
        instance: Any,
        module: String,
        intentBundle: Bundle? = null,
        requestCode: Int? = null,
        activityResultlauncher: ActivityResultLauncher<Intent>? = null,
    ): Boolean {
        // getContextOf turns the instance into a Context. A null result means no intent can be
        // built, which ends in a false return further down.
        val contextOfCaller = InvoiceUtil.getContextOf(instance)

        // When the e-invoice helper reports that it showed its creation restriction, this method
        // returns true without starting anything, so the caller treats the request as handled.
        // With a null context the check is skipped and the method goes on.
        if (contextOfCaller?.let {
                EInvoiceHelper.showCreationRestrictionIfNeeded(
                    it,
                    module,
                    intentBundle,
                )
            } == true
        ) {
            return true
        }
        var intent: Intent? = null
        // Any module not listed returns false at once, before an intent is built.
        when (module) {
            "delivery_challan",
            "sales_receipt",
            "charge_customer",
            "custom_modules_records",
            "search",
            "credit_notes",
            "payments_received",
            "tax",
            "items",
            "users",
            "retainer_invoices",
            "invoices",
            "customer_advance",
            "customers",
            -> {
                // All these modules open the same creation activity and differ only in the entity
                // extra. launchIntent adds an entity only when none is present, so it leaves this
                // one alone.
                contextOfCaller?.let {
                    intent = Intent(it, CreateTransactionActivity::class.java).apply {
                        putExtra("entity", module)
                    }
                }
            }

            "eway_bills" -> {
                // The remaining intents carry no entity here. launchIntent adds the module as
                // entity because that extra is missing.
                contextOfCaller?.let {
                    intent = Intent(it, CreateEWayBillActivity::class.java)
                }
            }

            "online_payment_gateway_list" -> {
                contextOfCaller?.let {
                    intent = Intent(it, OnlinePaymentGatewayListActivity::class.java)
                }
            }

            "payment_gateway_details" -> {
                contextOfCaller?.let {
                    intent = Intent(it, PaymentGatewayEditActivity::class.java)
                }
            }

            "templates" -> {
                contextOfCaller?.let { contextOfCaller ->
                    intent = Intent(
                        contextOfCaller,
                        ZITemplateViewerActivity::class.java,
                    )
                }
            }
            "account" -> {
                contextOfCaller?.let {
                    intent = Intent(it, CreateAccountActivity::class.java)
                }
            }

            else -> return false
        }
        // intent stays null when contextOfCaller was null, so even a listed module returns false
        // without a context.
        val launchIntent = intent ?: return false
        // intentBundle is merged with putExtras after the entity is set. An "entity" key inside
        // intentBundle therefore replaces the module name.
        launchIntent(
            instance,
            launchIntent,
            module,
            intentBundle,
            requestCode,
            activityResultlauncher,
        )
        // True means a launch was requested through launcher, request code or plain start, not
        // that the activity started.
        return true
    }

    /**
     * Viewing counterpart of launchModuleActivity. List modules open DetailsActivity with the
     * entity extra, and sender_email_preference opens its own activity. Unknown modules and a null
     * context return silently, and no result launcher is passed, so only requestCode or a plain
     * start apply.
     */
    fun openDetailsActivity(
        instance: Any,
        module: String,
        intentBundle: Bundle? = null,
        requestCode: Int? = null,
    ) {
        val contextOfCaller = InvoiceUtil.getContextOf(instance)

        var intent: Intent? = null
        when (module) {
            "items",
            "invoices",
            "customers",
            "payments_received",
            "payments_made",
            "vendors",
            "credit_notes",
            "custom_modules_records",
            "sales_receipt",
            "retainer_invoices",
            "delivery_challan",
            -> {
                // The entity set here stays, because launchIntent only adds one when absent. Keys
                // in intentBundle can still overwrite it.
                contextOfCaller?.let { context ->
                    intent = Intent(context, DetailsActivity::class.java).apply {
                        putExtra("entity", module)
                    }
                }
            }

            "sender_email_preference" -> {
                contextOfCaller?.let { context ->
                    intent = Intent(context, SenderEmailPreferenceActivity::class.java)
                }
            }
            else -> return
        }
        val launchIntent = intent ?: return
        launchIntent(
            instance,
            launchIntent,
            module,
            intentBundle,
            requestCode,
            null,
        )
    }

    @JvmStatic
    fun navigateToModule(args: Bundle?, module: String, instance: Any) {
        when (module) {
            "home" -> {
                // The caller's args are ignored for home. The fresh bundle is the transaction
                // bundle for showFragment, not the fragment's arguments.
                openFragment(instance, module, RetailHomeFragment(), "home_fragment", bundleOf("should_add_fragment" to true))
            }
            "sales" -> {
                // A non-null args is changed in place, not copied, and becomes the transaction
                // bundle passed on to showFragment.
                var addToBackStackBundle = args ?: Bundle()
                addToBackStackBundle.putBoolean("should_add_fragment", true)
                val scanContext = InvoiceUtil.getContextOf(instance)
                // Without a context the mode falls back to "manual", which takes the else branch
                // below.
                val scanMode = if (scanContext != null) {
                    PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getServicePrefs(scanContext))
                } else {
                    "manual"
                }

                // Scan mode picks the item picker. Native scan uses NativeScanItemSelFragment,
                // external scan puts the cart straight in the list pane, and any other value uses
                // RetailItemListFragment.
                when (scanMode) {
                    "native_barcode_scan" -> {
                        // final_fragment_tag takes priority in openModuleList's tag choice. The
                        // picker is committed as retail_item_selection_fragment instead of the
                        // derived sales_list_fragment.
                        addToBackStackBundle.putString(
                            "final_fragment_tag",
                            "retail_item_selection_fragment"
                        )
                        // listData must be non-null, even if empty, because openModuleList only
                        // shows the item-selection fragment when listData exists.
                        // RetailCartFragment goes to the details pane only on tablets; on phones
                        // it is not shown by this call.
                        openModuleList(
                            instance, module, bundleOf(),
                            RetailCartFragment(),
                            addToBackStackBundle, NativeScanItemSelFragment()
                        )
                    }
                    "external_barcode_scan" -> {
                        var fragmentArgs = bundleOf("show_external_scanner" to true)
                        // The cart fills the list pane under the same tag the other modes use. If
                        // a sale screen is already on the back stack, showFragment pops back to it
                        // instead of stacking another.
                        openFragment(instance, module, RetailCartFragment().also { it.arguments = fragmentArgs }, "retail_item_selection_fragment", addToBackStackBundle)
                    }
                    else -> {
                        addToBackStackBundle.putString(
                            "final_fragment_tag",
                            "retail_item_selection_fragment"
                        )
                        openModuleList(
                            instance, module, bundleOf(),
                            RetailCartFragment(),
                            addToBackStackBundle, RetailItemListFragment()
                        )
                    }
                }
            }
            "unmap_register" -> {
                openFragment(instance, module, UnmapRegisterFragment(), "unmap_register_fragment", bundleOf("should_add_fragment" to true))
            }
            "registers" -> {
                openFragment(instance, module, SelectRegisterFragment(), "register_list_fragment", bundleOf("should_add_fragment" to true))
            }
            "open_register" -> {
                // With no context, returns without feedback. Opening and closing a register both
                // need the "sessions" module permission.
                val openSessionContext = InvoiceUtil.getContextOf(instance) ?: return
                if (InvoiceFeatureAccess.hasModulePermission(openSessionContext, "sessions")) {
                    openFragment(instance, module, OpenRegisterFragment(), "open_register_fragment", bundleOf("should_add_fragment" to true))
                } else {
                    // Without permission, no fragment is opened. a short toast shows the
                    // permission string resource instead.
                    Toast.makeText(openSessionContext, openSessionContext.getString(R.string.zb_open_session_permission_not_available), Toast.LENGTH_SHORT).show()
                }
            }
            "close_register" -> {
                val closeSessionContext = InvoiceUtil.getContextOf(instance) ?: return
                if (InvoiceFeatureAccess.hasModulePermission(closeSessionContext, "sessions")) {
                    openFragment(instance, module, CloseRegisterFragment(), "close_register_fragment", bundleOf("should_add_fragment" to true))
                } else {
                    Toast.makeText(closeSessionContext, closeSessionContext.getString(R.string.zb_close_session_permission_not_available), Toast.LENGTH_SHORT).show()
                }
            }
            "printer_settings" -> {
                openFragment(instance, module, PrinterSettingsFragment(), "printer_settings_fragment", bundleOf("should_add_fragment" to true))
            }
            "scanning_preference" -> {
                var fragment = ScanningPreferenceFragment()
                // args is used as given, possibly null. The register screens above ignore args
                // altogether.
                fragment.arguments = args
                openFragment(instance, module, fragment, "scanning_preference_fragment", bundleOf("should_add_fragment" to true))
            }
            "auto_refresh_interval" -> {
                var fragment = RefreshIntervalFragment()
                fragment.arguments = args
                openFragment(instance, module, fragment, "auto_refresh_interval_fragment", bundleOf("should_add_fragment" to true))
            }
            else -> {
                // Every module reaching this branch first resets the tablet panes to a 4:6
                // list/details ratio. setPaneWeights checks isTabletLayout, so phones are
                // untouched.
                setPaneWeights(4f, 6f, instance)
                var addToBackStackBundle: Bundle? = null
                val detailFrag: BaseFragment? = null

                // Only invoices and cash_management get preset list data here. Each pairs the
                // entity with an additional_param string.
                if (module == "invoices") {
                    addToBackStackBundle = Bundle().apply {
                        putString("entity", module)
                        putString("additional_param", "&sales_channel=retail_pos")
                    }
                } else if (module == "cash_management") {
                    val rightPaneContext = InvoiceUtil.getContextOf(instance)
                    addToBackStackBundle = bundleOf("entity" to module)
                    // The session id comes from ServicePrefs' sales_register_session_id. Example:
                    // id s1 gives "&session_id=s1", and an absent key gives "&session_id=".
                    addToBackStackBundle?.putString("additional_param", "&session_id=${rightPaneContext?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)?.getString("sales_register_session_id", "")}")
                }

                // Destructured into vars so the tablet case can replace the fragment. Otherwise
                // the details fragment stays null.
                var (createModuleListArgs, createModuleListFrag) =
                    Pair(addToBackStackBundle, detailFrag)

                if (isTabletLayout(instance)) {
                    // On tablets NavigationUtil supplies the details-pane fragment for this
                    // module, built with null args.
                    createModuleListFrag = NavigationUtil.createModuleFragment(null, module)
                }

                // openModuleList is used when there is list data (invoices, cash_management) or a
                // tablet details fragment. On tablets, a non-null fragment from NavigationUtil
                // takes this route even for modules with their own case below. With null list
                // data, openModuleList fills only the details pane.
                if (createModuleListArgs != null || createModuleListFrag != null) {
                    openModuleList(
                        instance, module, createModuleListArgs,
                        createModuleListFrag,
                        args.markShouldAddFragment(module), null
                    )
                } else {
                    // Adds the flag for organization, settings, invoices and cash_management,
                    // which makes settings below an added back-stack entry. Other modules get args
                    // back unchanged, possibly null.
                    var addToBackStackBundle2 = args.markShouldAddFragment(module)
                    when (module) {
                        "sdk_business_dashboard" -> {
                            // A null transaction bundle makes showFragment replace the container's
                            // content with no back-stack entry. The same holds for every branch
                            // below that passes null.
                            openFragment(instance, module, BusinessDashboardFragment(), "sdkBusinessDashboard", null)
                        }

                        "tax_settings" -> {
                            val taxSettingsFragment = TaxSettingsFragment()
                            if (addToBackStackBundle2 != null) {
                                taxSettingsFragment.arguments = addToBackStackBundle2
                            }
                            openFragment(instance, module, taxSettingsFragment, "tax_settings_fragment", null)
                        }

                        "tax_authority",
                        "tax",
                        "tax_exemption",
                        -> {
                            val listFragment = ListFragment()
                            if (addToBackStackBundle2 != null) {
                                listFragment.arguments = addToBackStackBundle2
                            }
                            openFragment(instance, module, listFragment, "tax_list_frag", null)
                        }

                        "custom_modules_records" -> {
                            // ModuleDetailsHelper supplies both the list data and the details
                            // fragment for custom module records.
                            val pair = ModuleDetailsHelper.createArgsAndFragment(
                                instance,
                                module,
                            )
                            // fragment_tag copies sub_module, so each custom module gets its own
                            // tag. Example: sub_module cm_books gives cm_books_list_fragment. With
                            // null args, or no sub_module, the tag falls back to
                            // custom_modules_records_list_fragment.
                            addToBackStackBundle2?.apply {
                                putString("fragment_tag", getString("sub_module"))
                            }
                            openModuleList(
                                instance, "custom_modules_records", pair.first,
                                pair.second,
                                addToBackStackBundle2, null
                            )
                        }

                        "home" -> {
                            val homeFragment = HomeFragment()
                            // Arguments may be null here when the caller passed none.
                            homeFragment.arguments = addToBackStackBundle2
                            openFragment(instance, module, homeFragment, "homeFragment", null)
                        }

                        "users" -> {
                            // Falls back to bundleOf("entity" to module) only when no Bundle was given. A
                            // Bundle passed in by the caller is used as is.
                            if (addToBackStackBundle2 == null) {
                                addToBackStackBundle2 = bundleOf("entity" to module)
                            }
                            val listFragment = ListFragment()
                            listFragment.arguments = addToBackStackBundle2
                            openFragment(instance, module, listFragment, "invite_user_fragment", null)
                        }

                        "expenses" -> {
                            // The expense list (ListFragment's "expenses": its add opens the expense form, a row its details).
                            openFragment(instance, module, ListFragment().apply { arguments = bundleOf("entity" to module) }, "expenses_list_fragment", null)
                        }

                        "manual_journals", "time_entries" -> {
                            // The journals' and the time entries' lists (ListFragment's entities; LogTimeActivity opens the time entries after a save).
                            openFragment(instance, module, ListFragment().apply { arguments = bundleOf("entity" to module) }, module + "_list_fragment", null)
                        }

                        "organization_profile" -> {
                            val fragment = OrganizationProfileFragment()
                            if (addToBackStackBundle2 != null) {
                                fragment.arguments = addToBackStackBundle2
                            }
                            openFragment(instance, module, fragment, "org_profile_fragment", null)
                            // Grey status bar only for the other application id
                            if ("com.example.erp.retail" == "com.example.other") {
                                val activity = findMainNavigationActivity(instance)
                                if (activity != null) {
                                    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.grey_theme_color)
                                }
                            }
                        }

                        "announcements" -> {
                            val listFragment = ListFragment()
                            // Announcements always get bundleOf("entity" to module) and ignore any args
                            // the caller passed in.
                            listFragment.arguments = bundleOf("entity" to module)
                            openFragment(instance, module, listFragment, "announcement_fragment", null)
                        }

                        "eway_bills" -> {
                            // Over settings, on the back stack: back (settings' own, the list's skipped) returns to settings.
                            openFragment(instance, module, ListFragment().apply { arguments = bundleOf("entity" to module, "skip_back_press_handling" to true) }, "eway_bills_list_fragment", bundleOf("should_add_fragment" to true))
                        }

                        "currency" -> {
                            val listFragment = ListFragment()
                            if (addToBackStackBundle2 != null) {
                                listFragment.arguments = addToBackStackBundle2
                            }
                            openFragment(instance, module, listFragment, "currencyListFrag", null)
                        }

                        "cis_settings" -> {
                            val cisTaxView = CisTaxView()
                            if (addToBackStackBundle2 != null) {
                                cisTaxView.arguments = addToBackStackBundle2
                            }
                            openFragment(instance, module, cisTaxView, "cis_tax_fragment", null)
                        }

                        "pms_tax_preference" -> {
                            openFragment(instance, module, TaxPreferencesFragment(), "pms_tax_preference_fragment", null)
                        }

                        "notifications" -> {
                            // Posted notifications are cancelled and the notifications table is
                            // updated through DatabaseAccessor before the list fragment is
                            // created. The table update is skipped when no context resolves, but
                            // the list still opens.
                            NotificationHelper.cancelAllNotifications()
                            val contextOfCaller = InvoiceUtil.getContextOf(instance)
                            contextOfCaller?.let {
                                DatabaseAccessor(it.applicationContext).updateRowsInDB(
                                    0,
                                    "notifications",
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            }
                            val listFragment = ListFragment()
                            listFragment.arguments = bundleOf("entity" to module)
                            openFragment(instance, module, listFragment, "notification_fragment", null)
                            // Grey status bar only for the other application id
                            if ("com.example.erp.retail" == "com.example.other") {
                                val activity = findMainNavigationActivity(instance)
                                if (activity != null) {
                                    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.grey_theme_color)
                                }
                            }
                        }

                        "settings" -> {
                            // settings gets the flagged bundle, so it is added with a back-stack
                            // entry instead of replacing the container.
                            openFragment(instance, module, SettingsFragment(), AppConstants.settingsFragmentTag, addToBackStackBundle2)
                        }

                        "zohoOtherAppsFragment" -> {
                            // This case starts an activity rather than a fragment:
                            // BaseSettingsActivity with an integer entity and the app's package
                            // name. With no context it returns without action.
                            val context = InvoiceUtil.getContextOf(instance) ?: return
                            val prefIntent = Intent(
                                context,
                                BaseSettingsActivity::class.java,
                            )
                            prefIntent.putExtra("entity", 1)
                            prefIntent.putExtra("package_name", context.packageName)
                            launchIntent(instance, prefIntent)
                        }

                        "default_tax_preference" -> {
                            openFragment(instance, module, DefaultTaxPreferenceFragment(), "default_tax_preference_fragment", null)
                        }

                        "tax_preferences" -> {
                            openFragment(instance, module, TaxPreferencesFragment2(), "tax_prefs_frag", null)
                            // Grey status bar only for the other application id
                            if ("com.example.erp.retail" == "com.example.other") {
                                val activity = findMainNavigationActivity(instance)
                                if (activity != null) {
                                    activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.grey_theme_color)
                                }
                            }
                        }

                        else -> {
                            // All remaining modules depend on ModuleDetailsHelper. When both list
                            // data and fragment are null, nothing opens and the drawer is left as
                            // it was.
                            val pair = ModuleDetailsHelper.createArgsAndFragment(
                                instance,
                                module,
                            )
                            if (pair.first != null || pair.second != null) {
                                openModuleList(
                                    instance, module, pair.first,
                                    pair.second,
                                    addToBackStackBundle2, null
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Only activities and fragments can count as inside. A plain Context or null is treated as
     * outside, which sends showFragment and openFragment down the openModule path.
     */
    fun isInMainNavigation(context: Any?): Boolean {
        return when {
            context is AppCompatActivity -> context is MainNavigationActivity
            context is Fragment -> context.activity is MainNavigationActivity
            else -> false
        }
    }

    /**
     * A fragment not attached to an activity gives null here, and the view lookups that use this
     * result then do nothing.
     */
    fun findMainNavigationActivity(context: Any): MainNavigationActivity? {
        return when (context) {
            is AppCompatActivity -> {
                if (context is MainNavigationActivity) context else null
            }

            is Fragment -> {
                val activity = context.activity
                if (activity is MainNavigationActivity) activity else null
            }

            else -> null
        }
    }

    /**
     * isTablet is read from the BaseActivity. A value that is neither fragment nor activity goes
     * to findMainNavigationActivity, which returns null for it, so the result is false.
     */
    fun isTabletLayout(context: Any): Boolean {
        val activity = when (context) {
            is Fragment -> context.activity as? BaseActivity
            is AppCompatActivity -> context as? BaseActivity
            else -> findMainNavigationActivity(context)
        }
        return activity?.isTablet == true
    }

    fun closeNavigationDrawer(context: Any) {
        // The argument to closeDrawer is only evaluated after drawer_layout was found on the same
        // activity, so the second lookup sees a non-null activity.
        findMainNavigationActivity(context)?.findViewById<DrawerLayout>(R.id.drawer_layout)
            ?.closeDrawer(findMainNavigationActivity(context)!!.findViewById<View>(R.id.nav_view))
    }

    /**
     * Starts an activity for the given intent through the result launcher, startActivityForResult or startActivity.
     *
     * @param context Context of calling module (Activity or Fragment)
     * @param intent Intent to start
     * @param entity Optional entity name; if provided and intent has no "entity" extra, it is put.
     * @param extras Optional Bundle of extras to assign to the intent before start.
     * @param requestCode If non-null and result launcher is null, use startActivityForResult with this code.
     * @param resultLauncher If non-null, use launcher.launch(intent) instead of startActivity/startActivityForResult.
     */
    fun launchIntent(
        context: Any,
        intent: Intent,
        entity: String? = null,
        extras: Bundle? = null,
        requestCode: Int? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null
    ) {
        entity?.let {
            if (!intent.hasExtra("entity")) {
                intent.putExtra("entity", it)
            }
        }
        // putExtras replaces keys that are already set, so an entity inside extras overrides the
        // one added above.
        extras?.let { intent.putExtras(it) }

        when {
            // Priority is launcher, then request code, then plain start. With a request code but a
            // context that is neither activity nor fragment, nothing starts.
            resultLauncher != null -> resultLauncher.launch(intent)
            requestCode != null -> {
                when {
                    context is AppCompatActivity -> context.startActivityForResult(intent, requestCode)
                    context is Fragment -> context.startActivityForResult(intent, requestCode)
                }
            }
            else -> InvoiceUtil.getContextOf(context)?.startActivity(intent)
        }
    }

    /**
     * Opens a module, inside MainNavigationActivity if already there, otherwise by starting it.
     */
    fun openModule(context: Any, module: String) {
        // Inside the shell, navigation runs with the activity as instance and null args, so no
        // caller arguments reach the screen.
        if (isInMainNavigation(context)) {
            findMainNavigationActivity(context)?.let { mainNav ->
                navigateToModule(null, module, mainNav)
            }
        } else {
            openModuleInActivity(context, module)
        }
    }

    /**
     * Starts MainNavigationActivity with the module in the action extra. FLAG_ACTIVITY_CLEAR_TOP
     * clears activities above an existing instance in the task.
     */
    private fun openModuleInActivity(context: Any, module: String) {
        InvoiceUtil.getContextOf(context)?.let { ctx ->
            val intent = Intent(ctx, MainNavigationActivity::class.java)
            intent.putExtra("action", module)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ctx.startActivity(intent)
        }
    }

    /**
     * Hides the Compose surface and disposes its composition, then shows container, so fragment
     * content becomes visible. Both lookups do nothing outside MainNavigationActivity.
     */
    fun switchToContainer(context: Any) {
        findMainNavigationActivity(context)?.findViewById<ComposeView>(R.id.compose_container)?.apply {
            isVisible = false
            disposeComposition()
        }
        findMainNavigationActivity(context)?.findViewById<FrameLayout>(R.id.container)?.isVisible = true
    }

    /**
     * Weights are set only on tablets, and only when the pane's params are
     * LinearLayout.LayoutParams; other params are left alone. Example: 4f and 6f give the list 40%
     * and the details 60% of the weighted space.
     */
    fun setPaneWeights(listWeight: Float, detailsWeight: Float, context: Any) {
        if (isTabletLayout(context)) {
            findMainNavigationActivity(context)?.let { activity ->
                // Set list pane weight
                activity.findViewById<FrameLayout>(R.id.container)?.let { listPane ->
                    val listParams = listPane.layoutParams as? LinearLayout.LayoutParams
                    if (listParams != null) {
                        listParams.weight = listWeight
                        listPane.layoutParams = listParams
                    }
                }
                // Set details pane weight
                detailsPane(activity)?.let { detailsPane ->
                    val detailsParams = detailsPane.layoutParams as? LinearLayout.LayoutParams
                    if (detailsParams != null) {
                        detailsParams.weight = detailsWeight
                        detailsPane.layoutParams = detailsParams
                    }
                }
            }
        }
    }

    /**
     * GONE takes the details pane out of layout, not just out of sight. No-op when detailsPane
     * finds nothing.
     */
    fun setDetailsVisible(context: Any, visible: Boolean) {
        detailsPane(context)?.visibility =
        if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The shell's details pane, the list pane's sibling: a screen in the list pane (the sale's item rows) holds views
     * named details_container too, which a lookup by id from the activity finds first.
     */
    private fun detailsPane(context: Any): FrameLayout? {
        // Scans only the direct children of container's parent. Returns null when the activity,
        // container or a ViewGroup parent is missing, or when no child has details_container's id.
        val panes = findMainNavigationActivity(context)?.findViewById<View>(R.id.container)?.parent as? android.view.ViewGroup ?: return null
        return (0 until panes.childCount).map { panes.getChildAt(it) }.firstOrNull { it.id == R.id.details_container } as? FrameLayout
    }

    /**
     * Navigates to the fragment.
     */
    fun showFragment(context: Any, module: String, fragment: Fragment, tag: String, isPrimary: Boolean = true, bundle: Bundle? = null) {
        // popBackStackImmediate(tag, 0) pops every entry above the one named tag and keeps that
        // entry; an unknown tag pops nothing. If a fragment with the tag then exists, nothing new
        // is committed, so navigating again to an open screen returns to it.
        if (isInMainNavigation(context)) {
            val fragmentManager = findMainNavigationActivity(context)?.supportFragmentManager

            val containerId = if (isPrimary) R.id.container else R.id.details_container
            // isStateSaved is checked because committing after state is saved throws. The request
            // is then dropped with no retry.
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                fragmentManager.popBackStackImmediate(tag, 0)
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    // should_add_fragment=true adds over the current content and pushes a
                    // back-stack entry named tag. Otherwise replace runs with no back-stack entry,
                    // so back does not return to the previous screen.
                    if (bundle?.getBoolean("should_add_fragment") == true) {
                        fragmentManager.beginTransaction().add(containerId, fragment, tag).addToBackStack(tag).commit()
                    } else {
                        fragmentManager.beginTransaction().replace(containerId, fragment, tag).commit()
                    }
                }
            }
        } else {
            // Outside the shell the passed fragment is discarded and the module is reopened by
            // starting MainNavigationActivity.
            openModule(context, module)
        }
    }
    /**
     * Shows a fragment in the main container and hides the details pane.
     */
    fun openFragment(context: Any, module: String, fragment: Fragment, tag: String, bundle: Bundle?) {
        // Order is: commit, close drawer, hide details, show container. A screen opened this way
        // is therefore single-pane even on tablets.
        if (isInMainNavigation(context)) {
            showFragment(context, module, fragment, tag, bundle = bundle)
            NavigationUtil.moduleNames.getKey(module)
            closeNavigationDrawer(context)
            // Hide details pane and switch to container when opening a fragment
            setDetailsVisible(context, false)
            switchToContainer(context)
        } else {
            openModule(context, module)
        }
    }

    /**
     * Opens a module list using ListFragment.
     *
     * If exceptionListBundle has exception_list set and a non-blank entity, opens ExceptionListActivity.
     * Shows a permission denied dialog when the module can't be opened.
     */
    fun openModuleList(
        context: Any,
        module: String,
        listData: Bundle?,
        listFragment: Fragment?,
        exceptionListBundle: Bundle?,
        itemSelectionFragment: BaseItemSelectionFragment?
    ) {
        // hasException needs both the exception_list flag and a non-blank entity in
        // exceptionListBundle.
        val entity = exceptionListBundle?.getString("entity")
        val hasException = exceptionListBundle != null &&
            (exceptionListBundle.getBoolean("exception_list", false)) &&
            !entity.isNullOrBlank()
        if (hasException && !entity.isNullOrBlank()) {
            val activity = findMainNavigationActivity(context)
            val currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.container)
            // When the same entity's ListFragment already fills container, only the exception list
            // opens and the rest is skipped. Otherwise the exception list opens at the end, after
            // the list.
            if (currentFragment is ListFragment && currentFragment.arguments?.getString("entity") == entity) {
                ExceptionListNavigator.openExceptionList(exceptionListBundle, context)
                return
            }
        }

        // The permission check runs after the exception shortcut, so that shortcut does not pass
        // through canOpenModule. A denied module shows a dialog and stops here.
        if (InvoiceUtil.getContextOf(context)?.let { context -> !NavigationUtil.canOpenModule(context, module) } == true) {
            InvoiceUtil.getContextOf(context)?.let {
                val builder = androidx.appcompat.app.AlertDialog.Builder(it).setMessage(it.getString(R.string.zb_permission_denied)).create()
                androidx.camera.core.impl.utils.a_2.f(builder, DialogInterface.BUTTON_POSITIVE, it.getString(R.string.zohoinvoice_android_common_ok))
                // BadTokenException means the window is gone; the dialog is then skipped without
                // notice.
                try {
                    builder.show()
                } catch (e: WindowManager.BadTokenException) {
                    // Ignored: the window token is no longer valid
                }
            }
            // The drawer closes even when access is denied.
            closeNavigationDrawer(context)
            return
        }

        // Normal flow: use listData as ListFragment arguments and show it in the container
        if (listData != null) {
            // Merge any additional bundle parameters if needed
            exceptionListBundle?.let { listData.putAll(it) }

            // Before this, listData took all keys of exceptionListBundle, overwriting duplicates.
            // Tag order is: final_fragment_tag if non-blank, else fragment_tag plus
            // _list_fragment, else module plus _list_fragment. Example: module items with neither
            // tag gives items_list_fragment.
            val tag = exceptionListBundle?.getString("fragment_tag")
            val fragmentTagToUse = exceptionListBundle?.getString("final_fragment_tag")
                ?.takeIf { it.isNotBlank() }
                ?: (tag?.takeIf { it.isNotBlank() } ?: module).plus("_list_fragment")
            // An item-selection fragment takes the list pane in place of a ListFragment. listData
            // is then not attached to any fragment.
            if (itemSelectionFragment == null) {
                val listInstance = ListFragment().apply { arguments = listData }
                showFragment(context, module, listInstance, fragmentTagToUse, bundle = exceptionListBundle)
            } else{
                showFragment(context, module, itemSelectionFragment, fragmentTagToUse, bundle = exceptionListBundle)
            }
        }

        // Show the details fragment in the details pane when provided on a tablet
        if (listFragment != null && isTabletLayout(context)) {
            val tag = exceptionListBundle?.getString("fragment_tag")
            // The details tag uses the same base as the list tag, followed by
            // AppConstants.detailsFragmentTag.
            val detailsTag = (tag?.takeIf { it.isNotBlank() } ?: module).plus(AppConstants.detailsFragmentTag)
            // Two panes visible
            setDetailsVisible(context, true)
            switchToContainer(context)
            // No bundle is passed, so showFragment replaces details_container's content without a
            // back-stack entry.
            showFragment(context, module, listFragment, detailsTag, isPrimary = false)
        } else {
            // Single pane view
            setDetailsVisible(context, false)
            // On phones, or with no details fragment, the details pane is hidden even if it held a
            // fragment.
            switchToContainer(context)
        }

        // Handle exception list/filter intents
        val key = NavigationUtil.moduleNames.getKey(module)
        // Reached only when the early shortcut did not fire. The list has been shown, so the
        // exception list opens on top of it.
        if (hasException && !entity.isNullOrBlank()) {
            ExceptionListNavigator.openExceptionList(exceptionListBundle, context)
        }
        // The drawer is closed on every path that reaches this point.
        closeNavigationDrawer(context)
    }
}
