/*
 * Gathers, in one abstract class with an empty body, the fragment-level injector, entry point and
 * callback interfaces, along with Hilt's FragmentComponent and GeneratedComponent markers.
 * FragmentInjectorImpl extends it, and because that subclass is concrete and final it has to
 * implement every abstract method these interfaces declare; adding an interface here therefore
 * means adding its methods there. Hilt reaches an entry point by casting the component object to
 * the wanted interface, so the cast succeeds only for interfaces named in this list.
 * ActivityComponentBuilderHolder.build() can return a FragmentInjectorImpl typed as
 * FragmentComponent because this class implements that interface.
 */
package app.di2;

import cart.ui.RetailCartCallback;
import cart.ui.RetailCartInjector;
import cart.ui.RetailCartListener;
import cart.ui.RetailSelectionCallback;

import com.zoho.invoice.address.fragment.BottomSheetEntryPoint;
import com.zoho.invoice.modules.common.list.FragmentInjector;
import com.zoho.invoice.modules.contact.details.ContactsCommentEntryPoint;
import com.zoho.invoice.modules.settings.common.SettingsFragmentInjector;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragmentComponent;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragmentComponent;
import com.zoho.invoice.ui.ExpenseDetailsFragmentInjector;

/**
 * Several interfaces share simple names with others, such as the two FragmentInjector types and
 * the several FragmentEntryPoint types, which is why most of them are written with full package
 * names. Java rejects an interface named twice in one implements clause, and the order of the list
 * has no effect. DefaultViewModelFactories.FragmentEntryPoint is the one through which Hilt asks
 * fragments for getHiltInternalFactoryFactory, and FragmentInjectorImpl answers it by handing the
 * call to the activity component.
 */
public abstract class FragmentInjectorBase implements barcodeScan.FragmentInjector, cart.customer.ui.CustomerUiMarker,
        RetailCartInjector, RetailCartCallback, RetailSelectionCallback, RetailCartListener,
        tormeTor.cashTransaction.ui.screen.CashTransactionEntryPoint, tormeTor.ui.screen.TormeTorEntryPoint,
        checkout.ui.DialogFragmentComponent, checkout.ui.RetailCheckoutComponent,
        com.zoho.invoice.address.fragment.AddressFragmentEntryPoint, BottomSheetEntryPoint,
        com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.AutoCompleteEntryPoint, FragmentInjector,
        com.zoho.invoice.modules.common.list.customization.ListCustomizationComponent,
        com.zoho.invoice.modules.contact.details.ContactDetailsInjector, ContactsCommentEntryPoint,
        com.zoho.invoice.modules.contact.openingbalance.presentation.OpeningBalanceSheetEntryPoint,
        com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactEntryPoint, sheets.SheetFragmentInjector,
        com.zoho.invoice.modules.home.presentation.HomeFragmentComponent,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment_HiltModules_KeyModule_ProvideFactory,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.SettingsGroupContent_HiltModules_KeyModule_ProvideFactory,
        com.zoho.invoice.modules.item.details.ItemDetailsFragmentInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.fragment.autocomplete.EWayBillAutoCompleteBottomSheet_AutoCompleteBottomSheetUtilsInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment_AddOrEditTransporterUtilsInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ItemDetailsBottomSheet_ItemDetailsBottomSheetUtilsInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.LocationBottomSheet_LocationBottomSheetUtilsInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.TransporterListBottomSheetFragment_TransporterListUtilsInjector,
        com.zoho.invoice.modules.newEWayBills.kotlin.spinner.transactionTypes.TransactionTypeSpinnerBottomSheetEntryPoint,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragmentEntryPoint,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseItemsBottomSheetEntryPoint,
        com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view.SpinnerCallbacks,
        com.zoho.invoice.modules.newTax.kotlin.presentation.inputTaxCredit.view.InputTaxCreditEntryPoint,
        com.zoho.invoice.modules.newTax.kotlin.presentation.taxOverride.view.TaxOverrideEntryPoint,
        com.zoho.invoice.modules.telriFen.kotlin.presentation.view.TelriFenEntryPoint, SettingsFragmentInjector,
        DetailsFragmentComponent, OtherDetailsFragmentComponent,
        com.zoho.invoice.settings.template.SignatureBottomSheetComponent, ExpenseDetailsFragmentInjector,
        com.zoho.modules.listFilters.kotlin.bottomSheetFragment.ListFilterBottomSheetInjector,
        com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEntryPoint,
        common.ui.RetailHomeInjector, customModule.FragmentEntryPoint,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent, item.ui.screen.RetailDetailHost,
        item.ui.screen.ItemListInjector, modules.dashboard.presentation.FragmentEntryPoint,
        payments.gateway.presentation.PaymentGatewayEntryPoint, payments.ui.PaymentSuccessEntryPoint,
        payments.ui.RetailCashAmountEntryPoint, payments.ui.RetailCashDenominationEntryPoint, payments.ui.RetailCashPaymentEntryPoint,
        register.closeRegister.ui.screen.CloseRegisterEntryPoint, register.openRegister.ui.screen.OpenRegisterEntryPoint,
        register.selectRegister.screen.SelectRegisterEntryPoint,
        settings.ComponentHolder {}
