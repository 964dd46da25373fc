/*
 * Serves as the activity-level injector. It fills the fields of several activities, hands out
 * builders for fragment and view model components, and supplies the set of view model class names
 * that the view model factory may create. It keeps the app component for app-wide providers and
 * the ViewModelComponentImpl it was built under. Fragment builders receive this instance through
 * self, and view model builders receive both held components, so every child shares the same
 * parents. No method keeps state between calls: each call builds a new map, builder or data store
 * wrapper.
 */
package app.di2;

import com.zoho.core.sharedpreference.PreferenceDataStore;
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity;
import com.zoho.invoice.launcher.GSFragmentActivity;
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity;
import com.zoho.invoice.ui.BaseListActivity;
import com.zoho.invoice.ui.ProjectDetailsActivity;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;

import java.util.Map;
import java.util.Optional;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

/**
 * Extends InjectorBase, so this object can be cast to each activity injector and entry point
 * interface listed there. The inject methods below are those interfaces' methods.
 */
public final class ActivityComponentImpl extends InjectorBase {
    /**
     * App-wide graph; every provider read below, such as settingsDataStore or masterDataCache,
     * comes from here.
     */
    public final AppComponent component;
    /**
     * The same object as this; it is passed to fragment builders so that their components point
     * back at this activity component.
     */
    public final ActivityComponentImpl self = this;
    /**
     * The parent component this instance was built under; it is passed on to every ViewModelState
     * so that view model components share the same retained parent.
     */
    public final ViewModelComponentImpl module;

    /**
     * Stores both parents as given without a null check, so a null argument surfaces only when a
     * provider on it is first read.
     */
    public ActivityComponentImpl(AppComponent appComponent, ViewModelComponentImpl viewModelComponentImpl) {
        this.component = appComponent;
        this.module = viewModelComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the key map with a fresh ViewModelState builder. Both are rebuilt on every call,
        // so two calls give factories that share no builder state.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelState(this.component, this.module));
    }

    @Override
    public final void injectActivity(BaseListActivity baseListActivity) {
        // No task extension is bound here, so the activity always sees an empty Optional and must
        // handle that case.
        baseListActivity.taskExtension = Optional.empty();
    }

    @Override
    public final void injectGSFragmentActivity(GSFragmentActivity gSFragmentActivity) {
        // A new PreferenceDataStore wrapper is made on each injection around whatever the
        // settingsDataStore provider returns; localSettings, by contrast, takes the syncPrefs
        // provider's value directly.
        gSFragmentActivity.preferenceDataStore = new PreferenceDataStore(this.component.settingsDataStore.get());
        gSFragmentActivity.localSettings = this.component.syncPrefs.get();
    }

    @Override
    public final void onDetailsAvailable(ProjectDetailsActivity projectDetailsActivity) {
        // As with BaseListActivity, the task feature is left absent, so the callback always gets
        // Optional.empty().
        projectDetailsActivity.taskFeatureOptional = Optional.empty();
    }

    @Override
    public final ActivityComponentBuilderHolder fragmentComponentBuilder() {
        // Passes this component as the parent, so fragments reach activity-level bindings,
        // including getHiltInternalFactoryFactory, through it.
        return new ActivityComponentBuilderHolder(this.component, this.module, this.self);
    }

    // Class names of the view models that can be created for this activity
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The 85 entries put below, from AddOpeningBalanceViewModel through
        // dorneLio.ui.viewmodel.WifiPrintViewModel, match this initial size. Change both together
        // when adding or removing a view model.
        MapBuilder<String, Boolean> mapBuilder = MapBuilder.newMapBuilder(85);
        // Keys are full class names stored as strings, and every value is Boolean.TRUE, so only
        // whether a key is present matters. A lookup by class matches only when the key equals
        // that class's getName() value exactly, so a key with a typo is simply never found.
        mapBuilder.put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.spinners.viewModel.ChartOfAccountsSpinnerViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.contact.openingbalance.viewmodel.AddOpeningBalanceViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.address.viewmodel.AddressViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.senderEmailPreference.viewModel.AuthenticateDomainViewModel", Boolean.TRUE);
        mapBuilder.put("com.finance.commentsandhistory.richtext.viewmodel.c", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.autoComplete.kotlin.presentation.viewmodel.AutoCompleteViewModel", Boolean.TRUE);
        // The full name keeps this entry apart from the AutoCompleteViewModel above, which has the
        // same simple name in another package.
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.AutoCompleteViewModel", Boolean.TRUE);
        mapBuilder.put("wd.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.finance.module.custommodule.details.viewmodel.a", Boolean.TRUE);
        mapBuilder.put("tormeTor.viewmodel.TormeTorViewModel", Boolean.TRUE);
        mapBuilder.put("tormeTor.cashTransaction.ui.viewModel.CashTransactionDetailsViewModel", Boolean.TRUE);
        mapBuilder.put("register.closeRegister.ui.viewmodel.CloseRegisterViewModel", Boolean.TRUE);
        mapBuilder.put("com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.vm.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newChartOfAccounts.kotlin.presentation.viewModel.CreateAccountViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.finance.module.custommodule.list.viewmodel.CustomModuleListViewModel", Boolean.TRUE);
        mapBuilder.put("me.b", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.EWayBillViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.senderEmailPreference.viewModel.EmailDeliveryMethodViewModel", Boolean.TRUE);
        mapBuilder.put("bp.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.common.list.customization.c", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.b", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.c", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.viewmodel.ExpenseSpinnerViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.f", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel", Boolean.TRUE);
        mapBuilder.put("modules.dashboard.viewmodel.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.home.viewmodel.HomeViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel", Boolean.TRUE);
        mapBuilder.put("el.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.vm.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.ItemViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.LocationViewModel", Boolean.TRUE);
        mapBuilder.put("checkout.loyalty.ui.viewModel.LoyaltyOtpVerificationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.invoice.viewmodel.b", Boolean.TRUE);
        mapBuilder.put("register.openRegister.ui.viewmodel.OpenRegisterViewModel", Boolean.TRUE);
        mapBuilder.put("payments.gateway.presentation.PaymentGatewayViewModel", Boolean.TRUE);
        mapBuilder.put("gx.b", Boolean.TRUE);
        mapBuilder.put("com.zoho.finance.reasonHandler.presentation.viewmodel.ReasonDialogViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.telriFen.kotlin.presentation.viewmodel.TelriFenViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.contact.requestRejectContact.data.viewmodel.RequestRejectContactViewModel", Boolean.TRUE);
        // Keys need not sit under one package root; entries from several top-level packages share
        // the same map and the same lookup.
        mapBuilder.put("customModule.RetailCMViewModel", Boolean.TRUE);
        mapBuilder.put("cart.viewmodel.RetailCartViewModel", Boolean.TRUE);
        mapBuilder.put("payments.viewmodel.RetailCashDenominationViewModel", Boolean.TRUE);
        mapBuilder.put("checkout.viewmodel.RetailCheckoutViewModel", Boolean.TRUE);
        mapBuilder.put("cart.viewmodel.RetailCustomerDetailViewModel", Boolean.TRUE);
        mapBuilder.put("cart.customer.viewModel.RetailCustomerViewModel", Boolean.TRUE);
        mapBuilder.put("common.ui.RetailHomeViewModel", Boolean.TRUE);
        mapBuilder.put("vellaTor.viewmodel.VellaTorViewModel", Boolean.TRUE);
        mapBuilder.put("item.ui.viewmodel.RetailItemViewModel", Boolean.TRUE);
        mapBuilder.put("common.ui.RetailPrefetchViewModel", Boolean.TRUE);
        mapBuilder.put("saleshistory.viewmodel.SalesHistoryDetailsViewModel", Boolean.TRUE);
        mapBuilder.put("register.selectRegister.viewModel.SelectRegisterViewModel", Boolean.TRUE);
        mapBuilder.put("tq.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel", Boolean.TRUE);
        mapBuilder.put("eg.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.settings.preferences.SignatureViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.states.java.viewmodel.StatesViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.transactions.common.details.StripeTapToPayConfigViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.transactions.common.details.stripetaptopay.viewmodel.StripeTapToPayViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.home.userAssociatedRoles.viewmodel.SwitchRoleViewModel", Boolean.TRUE);
        mapBuilder.put("modules.dashboard.viewmodel.HomeSpinnerViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.listFilters.kotlin.viewmodel.TaxCategoryViewModel", Boolean.TRUE);
        mapBuilder.put("gl.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.settings.templates.viewmodel.g", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.g", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel", Boolean.TRUE);
        mapBuilder.put("register.unmapRegister.viewModel.UnmapRegisterViewModel", Boolean.TRUE);
        mapBuilder.put("po.a", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.settings.preference.zenmeRa.data.viewmodel.ZenmeRaViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.invoice.ui.voiceInput.viewmodel.VoiceInputViewModel", Boolean.TRUE);
        mapBuilder.put("com.zoho.modules.invoice.viewmodel.MultiSelectViewModel", Boolean.TRUE);
        // The builder keeps insertion order, but callers look entries up by class, so the order of
        // these lines does not change behaviour.
        mapBuilder.put("dorneLio.ui.viewmodel.WifiPrintViewModel", Boolean.TRUE);
        // An empty builder yields the shared empty map. Otherwise callers get a read-only view, so
        // the key set cannot change after it is built. Class names are resolved only when looked
        // up, so a view model class that is not present costs nothing.
        return LazyClassKeyMap.of(mapBuilder.build());
    }

    @Override
    public final void injectCustomModuleActivity(CustomModuleActivity customModuleActivity) {
        // The two fields are filled from two distinct providers in the app component, read one
        // after the other.
        customModuleActivity.customModuleLocalSource = this.component.customModuleLocalSource.get();
        customModuleActivity.customModuleLocalSourceImpl = this.component.customModuleLocalSourceImpl.get();
    }

    @Override
    public final void injectVoiceInputActivity(VoiceInputActivity voiceInputActivity) {
        // Takes the cache from the binding held by the app component instead of creating one for
        // this activity.
        voiceInputActivity.masterDataCache = this.component.masterDataCache.get();
    }

    @Override
    public final void injectMainNavigationActivity(MainNavigationActivity mainNavigationActivity) {
        // The shell has no injected members of its own.
    }

    @Override
    public final ViewModelState getViewModelComponentBuilder() {
        // Returns a builder that has not been built yet; the caller must set savedStateHandle and
        // viewModelLifecycle before build(), or build() throws.
        return new ViewModelState(this.component, this.module);
    }
}
