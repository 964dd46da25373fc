/*
 * Fills the fields of fragments hosted under one activity component, mostly from providers on the
 * app component. View model factory lookups are passed up to the activity component, and the
 * retail fragments share one helper that builds a PendingPaymentHandler around the pending payment
 * repository. Several task-related fields are always set to an empty Optional.
 */
package app.di2;

import barcodeScan.NativeScanItemSelFragment;

import cart.ui.RetailCartFragment;

import com.zoho.core.sharedpreference.PreferenceDataStore;
import com.zoho.invoice.modules.common.list.ListFragment;
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment;
import com.zoho.invoice.modules.item.details.ItemDetailsFragment;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.modules.transactions.common.details.OtherDetailsFragment;
import com.zoho.invoice.ui.ExpenseDetailsFragment;

import common.ui.RetailHomeFragment;

import item.ui.screen.RetailItemListFragment;

import java.util.Optional;

import payments.gateway.util.PendingPaymentHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjectorImpl extends FragmentInjectorBase {
    /**
     * The parent activity component; it is used for the view model factory and for the settings
     * data store.
     */
    public final ActivityComponentImpl activityComponent;
    public final AppComponent component;

    public FragmentInjectorImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        this.component = appComponent;
        this.activityComponent = activityComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments get the same factory as their activity, backed by the activity's view model
        // key map.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(NativeScanItemSelFragment nativeScanItemSelFragment) {
        createPendingPaymentHandler();
        // getClass() throws NullPointerException for a null fragment before any field is written.
        nativeScanItemSelFragment.getClass();
        nativeScanItemSelFragment.embeddedBarcodeParser = this.component.embeddedBarcodeParser.get();
    }

    @Override
    public final void inject(SettingsFragment settingsFragment) {
        settingsFragment.voiceFeatureManager = this.component.voicePoweredFeatureManager.get();
    }

    @Override
    public final void inject(RetailCartFragment retailCartFragment) {
        createPendingPaymentHandler();
        retailCartFragment.getClass();
        retailCartFragment.embeddedBarcodeParser = this.component.embeddedBarcodeParser.get();
    }

    @Override
    public final void inject(DetailsFragment detailsFragment) {
        // Reads settings through the activity component's app component. When this component is
        // built through fragmentComponentBuilder, that is the same AppComponent as this.component.
        // A new wrapper is made on each injection.
        detailsFragment.preferenceDataStore = new PreferenceDataStore(this.activityComponent.component.settingsDataStore.get());
        detailsFragment.optionalHandler = Optional.empty();
    }

    @Override
    public final void injectFragment(ListFragment listFragment) {
        listFragment.voiceFeatureManager = this.component.voicePoweredFeatureManager.get();
    }

    @Override
    public final void injectFragment(RetailHomeFragment retailHomeFragment) {
        // Each injection gets its own handler instance, and this is the one fragment here that
        // keeps the result.
        retailHomeFragment.pendingPaymentHandler = createPendingPaymentHandler();
    }

    @Override
    public final void inject(RetailItemListFragment retailItemListFragment) {
        createPendingPaymentHandler();
        retailItemListFragment.getClass();
    }

    @Override
    public final void inject(OtherDetailsFragment otherDetailsFragment) {
        otherDetailsFragment.preferenceDataStore = new PreferenceDataStore(this.activityComponent.component.settingsDataStore.get());
    }

    @Override
    public final void injectExpenseDetailsFragment(ExpenseDetailsFragment expenseDetailsFragment) {
        // Task gateways are never bound here, so ExpenseDetailsFragment, ItemDetailsFragment and
        // ContactDetailsFragment all receive an empty Optional.
        expenseDetailsFragment.taskGateway = Optional.empty();
    }

    @Override
    public final void injectItemDetailsFragment(ItemDetailsFragment itemDetailsFragment) {
        itemDetailsFragment.taskIntegrationGatewayOptional = Optional.empty();
    }

    @Override
    public final void injectFragment(ContactDetailsFragment contactDetailsFragment) {
        contactDetailsFragment.taskIntegrationGatewayOptional = Optional.empty();
    }

    /**
     * Every call creates a new handler around the value the repository provider returns at that
     * moment; nothing is cached here.
     */
    public final PendingPaymentHandler createPendingPaymentHandler() {
        return new PendingPaymentHandler(this.component.pendingPaymentRepository.get());
    }
}
