package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import app.barcode.BarcodeSettingsView;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.common.ZIAppDelegate;
import com.zoho.invoice.util.RetailSyncPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import database.DatabaseAccessor;

import datastore.EInvoiceLabelsHolder;
import datastore.EInvoiceLabelsSerializer;

import payments.gateway.repo.PendingPaymentStore;

/**
 * The app's singleton component, written out by hand the way Dagger would generate it. Each
 * binding is a lazily created single instance behind a DoubleCheck over a SwitchingProvider.
 */
public final class AppComponent extends AppComponent2 {
    public final ApplicationContextModule appModule;
    public final AppComponent self = this;
    public final Provider<NetworkHeaderProvider> networkHeaderProvider;
    /** The settings DataStore; also the delegate's e-invoice labels store. */
    public final Provider<DataStore<EInvoiceLabelsHolder>> settingsDataStore;
    public final Provider<RetailSyncPreferences> syncPrefs;
    public final Provider<BarcodeSettingsView> embeddedBarcodeParser;
    public final Provider<PendingPaymentStore> pendingPaymentRepository;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.networkHeaderProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHeaderProvider>(this, 0));
        this.settingsDataStore = DoubleCheck.provider(new SwitchingProvider<DataStore<EInvoiceLabelsHolder>>(this, 1));
        this.syncPrefs = DoubleCheck.provider(new SwitchingProvider<RetailSyncPreferences>(this, 2));
        this.embeddedBarcodeParser = DoubleCheck.provider(new SwitchingProvider<BarcodeSettingsView>(this, 3));
        this.pendingPaymentRepository = DoubleCheck.provider(new SwitchingProvider<PendingPaymentStore>(this, 4));
    }

    public final Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.appModule);
    }

    public final SharedPreferences userPrefs() {
        return context().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
    }

    public final SharedPreferences servicePrefs() {
        return context().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
    }

    @Override
    public final void inject(ZIAppDelegate appDelegate) {
        appDelegate.coreNetworkInterface = this.networkHeaderProvider.get();
        appDelegate.dataStore = this.settingsDataStore.get();
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this.self);
    }

    @Override
    public final RetailSyncPreferences prefs() {
        return this.syncPrefs.get();
    }

    /** Builds the binding with the given id; DoubleCheck keeps the one it returns. */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent component;
        public final int id;

        public SwitchingProvider(AppComponent component, int id) {
            this.component = component;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            switch (this.id) {
                case 0:
                    return (T) new NetworkHeaderProvider(this.component.context());
                case 1:
                    return (T) EInvoiceLabelsSerializer.createDataStore(this.component.context());
                case 2:
                    return (T) new RetailSyncPreferences(this.component.userPrefs(), this.component.servicePrefs());
                case 3:
                    return (T) new BarcodeSettingsView(this.component.servicePrefs(), new DatabaseAccessor(this.component.context()));
                case 4:
                    return (T) new PendingPaymentStore(this.component.userPrefs(), BaseAppDelegate.gson);
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
