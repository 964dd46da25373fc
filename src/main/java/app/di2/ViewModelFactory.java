/*
 * Creates the view models of one view model scope from the app component's bindings.
 * getHiltViewModelMap and getHiltViewModelAssistedMap key their entries by fully qualified class
 * name. Each ordinary entry is a SwitchingProvider carrying an int id; its get runs the switch in
 * SwitchingProvider.get, which calls that id's constructor with repositories, APIs and context
 * from the app component and, for some ids, this component's saved state handle. The single
 * assisted entry, id 0, yields a factory instead of a view model, and an id with no matching case
 * ends in an AssertionError.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import cart.customer.viewModel.RetailCustomerViewModel;
import cart.viewmodel.RetailCartViewModel;
import cart.viewmodel.RetailCustomerDetailViewModel;

import checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel;
import checkout.viewmodel.RetailCheckoutViewModel;

import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel;

import common.ui.RetailHomeViewModel;
import android.app.Application;
import com.zoho.invoice.modules.home.viewmodel.HomeViewModel;
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel;
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel;
import com.zoho.modules.settings.preference.core.preferenceRepo.PreferenceRepo;
import common.ui.RetailPrefetchViewModel;

import com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel;
import com.zoho.invoice.modules.newEWayBills.kotlin.repo.EWayBillRepo;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel;
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel;
import com.zoho.core.database.CommonRoomDatabase;

import ewaybill.api.EWayBillApi;

import customModule.RetailCMViewModel;

import dorneLio.ui.viewmodel.WifiPrintViewModel;

import item.ui.viewmodel.RetailItemViewModel;

import payments.gateway.presentation.PaymentGatewayViewModel;
import payments.viewmodel.RetailCashDenominationViewModel;

import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;
import register.openRegister.ui.viewmodel.OpenRegisterViewModel;
import register.selectRegister.viewModel.SelectRegisterViewModel;
import register.unmapRegister.viewModel.UnmapRegisterViewModel;

import saleshistory.viewmodel.SalesHistoryDetailsViewModel;

import tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsViewModel;
import tormeTor.viewmodel.TormeTorViewModel;

import vellaTor.viewmodel.VellaTorViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;

import java.util.Map;

/**
 * View model component, one per view model: holds the view model's saved state handle and
 * lifecycle and hands the view model factory the providers and assisted factories it looks up by
 * class name.
 */
public final class ViewModelFactory implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Source of every repository, API, Retrofit and context that the SwitchingProvider cases pass
     * to constructors.
     */
    public final AppComponent component;
    /**
     * The retained component, the type RetainedComponentBuilder.build returns, that this component
     * was created under.
     */
    public final ViewModelComponentImpl parentComponent;
    /**
     * Passed to the view models built for ids 3, 34, 36, 38, 39, 40, 280 and 281. Every view model
     * this instance builds for those ids receives this same handle object.
     */
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;
    public final ViewModelFactory self = this;
    /**
     * The assisted factory for CommentsAndHistoryViewModel (id 0). It is read each time
     * getHiltViewModelAssistedMap runs, and each read returns a new factory.
     */
    public final Provider<CommentsAndHistoryViewModel.Factory> commentsAndHistoryViewModelFactory;

    public ViewModelFactory(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.component = appComponent;
        this.parentComponent = viewModelComponentImpl;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        // This is the last assignment in the constructor, so the provider that captures this sees
        // every other field already set.
        this.commentsAndHistoryViewModelFactory = new SwitchingProvider<>(appComponent, this, 0);
    }

    /** A provider of the view model built by the given SwitchingProvider id. */
    private javax.inject.Provider<ViewModel> viewModel(int id) {
        // A new, uncached provider is created on each call. The id must match a case in
        // SwitchingProvider.get; for example, viewModel(13) yields a VellaTorViewModel built from
        // seven app-component bindings.
        return new SwitchingProvider<ViewModel>(this.component, this, id);
    }

    /**
     * The map and its providers are rebuilt on every call. A key must be the view model's exact
     * fully qualified name, or that view model is not found. The two AutoCompleteViewModel entries
     * (ids 30 and 31) share a simple name but differ in package, so both keys are kept.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The view models of the start, home, register and sale screens (with the register choice's
        // role switch, the receipt printer and the e-way bill form and its items), by class name;
        // each lookup builds a new one from the app component's bindings.
        return LazyClassKeyMap.of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(40)
                // The sender e-mail settings' screens and the business-type sheet.
                .put("com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel", viewModel(90))
                .put("com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel", viewModel(91))
                .put("com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel", viewModel(92))
                .put("com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel", viewModel(93))
                .put("common.ui.RetailHomeViewModel", viewModel(1))
                .put("common.ui.RetailPrefetchViewModel", viewModel(2))
                .put("register.selectRegister.viewModel.SelectRegisterViewModel", viewModel(3))
                .put("register.openRegister.ui.viewmodel.OpenRegisterViewModel", viewModel(4))
                .put("register.unmapRegister.viewModel.UnmapRegisterViewModel", viewModel(5))
                .put("register.closeRegister.ui.viewmodel.CloseRegisterViewModel", viewModel(6))
                .put("cart.viewmodel.RetailCartViewModel", viewModel(7))
                .put("cart.customer.viewModel.RetailCustomerViewModel", viewModel(8))
                .put("cart.viewmodel.RetailCustomerDetailViewModel", viewModel(9))
                .put("checkout.viewmodel.RetailCheckoutViewModel", viewModel(10))
                .put("checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel", viewModel(11))
                .put("item.ui.viewmodel.RetailItemViewModel", viewModel(12))
                .put("vellaTor.viewmodel.VellaTorViewModel", viewModel(13))
                .put("payments.viewmodel.RetailCashDenominationViewModel", viewModel(14))
                .put("tormeTor.viewmodel.TormeTorViewModel", viewModel(15))
                .put("tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsViewModel", viewModel(16))
                .put("payments.gateway.presentation.PaymentGatewayViewModel", viewModel(17))
                .put("saleshistory.viewmodel.SalesHistoryDetailsViewModel", viewModel(18))
                .put("customModule.RetailCMViewModel", viewModel(19))
                .put("com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel", viewModel(20))
                .put("modules.dashboard.viewmodel.HomeSpinnerViewModel", viewModel(94))
                .put("com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel", viewModel(95))
                .put("com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel", viewModel(280))
                .put("com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel", viewModel(281))
                .put("dorneLio.ui.viewmodel.WifiPrintViewModel", viewModel(21))
                .put("com.zoho.modules.invoice.viewmodel.MultiSelectViewModel", viewModel(291))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel", viewModel(22))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel", viewModel(23))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel", viewModel(24))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel", viewModel(25))
                .put("com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel", viewModel(271))
                .put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel", viewModel(26))
                .put("com.zoho.invoice.modules.home.viewmodel.HomeViewModel", viewModel(27))
                .put("com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel", viewModel(28))
                .put("com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel", viewModel(29))
                .put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel", viewModel(30))
                .put("com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel", viewModel(31))
                .put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel", viewModel(32))
                .put("com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel", viewModel(33))
                .put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel", viewModel(34))
                .put("com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel", viewModel(35))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel", viewModel(36))
                .put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel", viewModel(37))
                .put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel", viewModel(38))
                .put("com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel", viewModel(39))
                .put("com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel", viewModel(40))
                .put("com.zoho.invoice.address.viewmodel.AddressViewModel", viewModel(96))
                .put("com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel", viewModel(290))
                .build());
    }

    /**
     * The factory is fetched while the map is being built, so every call creates a new
     * CommentsAndHistoryViewModelFactory.
     */
    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Assisted view models are looked up by class name and get their factory, not an
        // instance.
        return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(1)
                .put("com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel", this.commentsAndHistoryViewModelFactory.get())
                .build());
    }

    /** Builds the binding with the given id for this view model component. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        /**
         * Gives the cases access to this component's saved state handle; the app component alone
         * does not hold it.
         */
        public final ViewModelFactory viewModelFactory;
        /**
         * Selects the switch case in get; it is fixed when the provider is constructed.
         */
        public final int id;

        public SwitchingProvider(AppComponent component, ViewModelFactory viewModelFactory, int id) {
            this.component = component;
            this.viewModelFactory = viewModelFactory;
            this.id = id;
        }

        /**
         * The cast is unchecked, so T must be the type that this id's case creates. A mismatch
         * surfaces as a ClassCastException where the caller uses the result, not here.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            // The ids are not contiguous (0, 1 to 40, 90 to 96, 271, 280, 281, 290, 291), so the
            // order of the cases carries no meaning.
            switch (this.id) {
                case 0:
                    // The factory receives this provider rather than the app component.
                    return (T) new CommentsAndHistoryViewModelFactory(this);
                case 90:
                    // This case and the other Application-taking cases cast the app component's
                    // context, so that context must be an Application, or the cast throws
                    // ClassCastException.
                    return (T) new com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel((Application) this.component.context());
                case 91:
                    return (T) new com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel((Application) this.component.context());
                case 92:
                    return (T) new com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel((Application) this.component.context());
                case 93:
                    // A new OrganizationService is created from the app's Retrofit and wrapped in
                    // a new repository on each get.
                    return (T) new com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel(
                            new com.zoho.invoice.modules.home.ukBusinessType.data.repository.BusinessTypeRepositoryImpl(
                                    this.component.retrofit.get().create(api.organization.OrganizationService.class)));
                case 1:
                    return (T) new RetailHomeViewModel(this.component.retailRegisterRepo());
                case 2:
                    return (T) new RetailPrefetchViewModel(this.component.retailPrefetchRepo(), this.component.retailRegisterRepo(),
                            this.component.retailDatasetOwnershipGuard.get(), this.component.context());
                case 3:
                    // Register selection is one of the view models that also reads the saved state
                    // handle.
                    return (T) new SelectRegisterViewModel(this.component.retailRegisterRepo(), this.component.wbPermissionChecker(),
                            this.viewModelFactory.savedStateHandle);
                case 4:
                    return (T) new OpenRegisterViewModel(this.component.retailRegisterRepo(), this.component.preferenceRepo2(),
                            this.component.retailCashDenominationRepo());
                case 5:
                    return (T) new UnmapRegisterViewModel(this.component.retailRegisterRepo());
                case 6:
                    return (T) new CloseRegisterViewModel(this.component.retailRegisterRepo(), this.component.retailCashDenominationRepo());
                case 7:
                    return (T) new RetailCartViewModel(this.component.retailSalesPersonRepo(), this.component.retailCouponRepo());
                case 8:
                    return (T) new RetailCustomerViewModel(this.component.retailCustomerRepo());
                case 9:
                    return (T) new RetailCustomerDetailViewModel(this.component.retailCustomerRepo());
                case 10:
                    return (T) new RetailCheckoutViewModel(this.component.retailPaymentTenderLocalDataStore());
                case 11:
                    return (T) new LoyaltyOtpVerificationViewModel(this.component.retailOtpVerificationRepo());
                case 12:
                    return (T) new RetailItemViewModel(this.component.retailItemRepo());
                case 13:
                    // saleHolder comes from a provider, not from a component method; every other
                    // argument comes from a component method.
                    return (T) new VellaTorViewModel(this.component.vellaTorRepo(), this.component.retailItemRepo(),
                            this.component.retailSalesPersonRepo(), this.component.lineItemUnitConverter(),
                            this.component.retailRegisterRepo(), this.component.amountFormatter(),
                            this.component.saleHolder.get());
                case 14:
                    return (T) new RetailCashDenominationViewModel(this.component.retailCashDenominationRepo());
                case 15:
                    return (T) new TormeTorViewModel(this.component.tormeTorRepo());
                case 16:
                    return (T) new CashTransactionDetailsViewModel(this.component.tormeTorRepo());
                case 17:
                    // pendingPaymentRepository is likewise taken from a provider on the component.
                    return (T) new PaymentGatewayViewModel(this.component.paymentGatewayRepository(),
                            this.component.pendingPaymentRepository.get(), this.component.paymentPoller());
                case 18:
                    return (T) new SalesHistoryDetailsViewModel(this.component.salesHistoryDetailsRepo());
                case 19:
                    return (T) new RetailCMViewModel(this.component.customButtonApi(), this.component.ioDispatcher(),
                            this.component.retailCMRepo());
                case 20:
                    return (T) new SwitchRoleViewModel(this.component.userAssociatedRolesDataSource());
                case 94:
                    // A new UserRolesHolder is created on each get. It wraps the same roles data
                    // source that case 20 passes directly to SwitchRoleViewModel.
                    return (T) new modules.dashboard.viewmodel.HomeSpinnerViewModel(new app.roles.UserRolesHolder(this.component.userAssociatedRolesDataSource()));
                case 95:
                    return (T) new com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel(new app.speech.VoiceRecognizer(this.component.context()));
                case 280:
                    // Both view models built by cases 280 and 281 take their state from the saved
                    // state handle. Case 281 also gets a new connector and a new location
                    // repository on each call.
                    return (T) new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel(this.viewModelFactory.savedStateHandle);
                case 281:
                    return (T) new com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel(
                            new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.stripeconnector.StripeConnector(),
                            new com.zoho.invoice.modules.transactions.common.details.stripetaptopay.repo.StripeTerminalLocationRepository(),
                            this.viewModelFactory.savedStateHandle);
                case 291:
                    // The repository is created here from the app context. The string "invoices"
                    // and a new state flow starting from a default InvoiceActionState are fixed in
                    // the constructor call.
                    return (T) new com.zoho.modules.invoice.viewmodel.MultiSelectViewModel(new repositories.InvoiceRepository(this.component.context()),
                            "invoices", kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.zoho.modules.invoice.viewmodel.InvoiceActionState()));
                case 21:
                    return (T) new WifiPrintViewModel(this.component.wifiPrintHandler());
                case 22:
                    // Cases 22 and 23 each call eWayBillRepo, so the e-way bill form and its items
                    // view model get separate repository instances, even though both rest on the
                    // same common database.
                    return (T) new EWayBillViewModel(eWayBillRepo());
                case 23:
                    return (T) new ItemViewModel(eWayBillRepo());
                case 24:
                    // Cases 24, 25 and 26 each call expenseRepository, so no two expense view
                    // models share a repository instance.
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel(
                            this.component.context(), this.component.preferenceRepo2(), expenseRepository());
                case 25:
                    // The feature flags and the country tax config are created here with no
                    // arguments.
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel(
                            this.component.preferenceRepo2(), expenseRepository(), new featureflags.ExpenseFeatureFlags(),
                            new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.CountryTaxConfig());
                case 271:
                    return (T) new com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel((Application) this.component.context());
                case 26:
                    return (T) new com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseItemsViewModel(
                            this.component.preferenceRepo2(), expenseRepository());
                case 27:
                    return (T) new HomeViewModel((Application) this.component.context());
                case 28:
                    return (T) new InAppSubscribeViewModel((Application) this.component.context());
                case 29:
                    // The contacts preference screen gets a PreferenceRepo built over the retail
                    // customer repository.
                    return (T) new ContactsPreferenceViewModel(new PreferenceRepo(this.component.retailCustomerRepo()));
                case 30:
                    // This AutoCompleteViewModel takes its Retrofit API directly.
                    return (T) new com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel(
                            this.component.retrofit.get().create(ewaybill.api.AutocompleteApi.class));
                case 31:
                    // The case 31 AutoCompleteViewModel takes a repository wrapping its own API
                    // instead.
                    return (T) new com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel(
                            new autocomplete.domain.AutoCompleteRepository(this.component.retrofit.get().create(network.autocomplete.AutoCompleteApi.class)));
                case 32:
                    // Cases 32 and 38 each create their own ChartOfAccountsApi; only case 38 also
                    // takes the saved state handle.
                    return (T) new com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel(
                            this.component.retrofit.get().create(chartofaccounts.network.ChartOfAccountsApi.class));
                case 33:
                    return (T) new com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel((Application) this.component.context());
                case 34:
                    // Cases 34 and 40 build separate repositories over the same
                    // customModuleRemoteApi binding.
                    return (T) new com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel(
                            new com.zoho.finance.module.custommodule.details.repo.CustomModuleDetailRepositoryImpl(this.component.customModuleRemoteApi()),
                            this.viewModelFactory.savedStateHandle);
                case 35:
                    return (T) new com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel((Application) this.component.context());
                case 36:
                    return (T) new com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel(
                            (Application) this.component.context(), this.viewModelFactory.savedStateHandle);
                case 37:
                    return (T) new com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel((Application) this.component.context());
                case 38:
                    return (T) new com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel(
                            this.component.retrofit.get().create(chartofaccounts.network.ChartOfAccountsApi.class),
                            this.viewModelFactory.savedStateHandle);
                case 39:
                    // For this constructor, the saved state handle comes first and the repository
                    // second, which is the reverse of case 34's order.
                    return (T) new com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel(
                            this.viewModelFactory.savedStateHandle,
                            new com.zoho.finance.module.custommodule.creation.repo.CustomFieldRepository(
                                    this.component.retrofit.get().create(app.network2.DocumentApi.class), this.component.context()));
                case 40:
                    return (T) new com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel(
                            new com.zoho.finance.module.custommodule.list.data.repository.CustomModuleListRepositoryImpl(this.component.customModuleRemoteApi()),
                            this.viewModelFactory.savedStateHandle, this.component.context());
                case 96:
                    // AddressApiRepoFactory receives this provider, as the case 0 factory does,
                    // rather than a ready-made repository.
                    return (T) new com.zoho.invoice.address.viewmodel.AddressViewModel(new AddressApiRepoFactory(this));
                case 290:
                    return (T) new com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel((Application) this.component.context());
                default:
                    // Reached for any id not listed above, for example 97, with the id as the
                    // error's message.
                    throw new AssertionError(this.id);
            }
        }

        /** The expense repository: the expenses API on the app's Retrofit, its lists in the common database. */
        private expense.repository.ExpenseRepository expenseRepository() {
            // The database is fetched once, and all four DAOs are read from that one instance.
            CommonRoomDatabase database = this.component.commonRoomDatabase();
            // A new ExpenseService is created from Retrofit on each call. The DAOs, database
            // accessor and preference repository follow in the order ExpenseRepositoryImpl's
            // constructor takes them.
            return new expense.repository.ExpenseRepositoryImpl(this.component.retrofit.get().create(api.expense.ExpenseService.class),
                    database.getExpenseDao(), database.getExpenseLineItemDao(), database.getCurrencyDao(), database.getTaxDao(),
                    this.component.databaseAccessor(), this.component.preferenceRepo2());
        }

        /** The e-way bill repository: its API on the app's Retrofit, its tables in the common database. */
        private EWayBillRepo eWayBillRepo() {
            // As in expenseRepository, one database instance supplies every DAO the repository
            // needs.
            CommonRoomDatabase database = this.component.commonRoomDatabase();
            // The API comes first, then five DAOs, then the database accessor; a new EWayBillApi
            // is created from Retrofit on each call.
            return new EWayBillRepo(this.component.retrofit.get().create(EWayBillApi.class), database.getCommonSpinnerDao(),
                    database.getAddressDao(), database.getStateDao(), database.getTransporterDao(),
                    database.getEWayBillLineItemDao(), this.component.databaseAccessor());
        }
    }
}
