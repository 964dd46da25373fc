package app.di2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.datastore.core.DataStore;

import api.CouponApi;
import api.RetailCustomerApi;
import api.SalesPersonApi;

import app.barcode.BarcodeSettingsView;
import app.invoice.calc.AmountFormatter;
import app.network3.InvoiceApi;
import app.otp.SmsOtpApi;
import app.settings.SettingsApi;
import app.units.LineItemUnitConverter;

import cart.data.repo.RetailCouponRepo;
import cart.data.repo.salesperson.RetailSalesPersonLocalDS;
import cart.data.repo.salesperson.RetailSalesPersonRepo;

import cashapi.TormeTorApi;

import checkout.loyalty.data.repo.RetailOtpVerificationRepo;

import com.zoho.core.database.CommonRoomDatabase;
import com.zoho.core.sharedpreference.PreferenceRepo2;

import common.data.local.fts.RetailContactFtsService;
import common.data.repo.ModuleProgressRepository;
import common.data.repo.RetailDatasetOwnershipGuard;
import common.data.repo.RetailPaginatedFetcher;
import common.data.repo.RetailPrefetchRepo;
import common.data.repo.SyncCursorManager;
import common.data.repo.WbPermissionChecker;
import common.data.repo.customer.CustomerRepository;
import common.data.repo.customer.RetailCustomerRepo;
import common.data.repo.invoicesettings.InvoiceSettingsRepository;
import common.data.repo.invoicesettings.VellaTorSettingsRepo;
import common.data.repo.paymentTender.PaymentTenderReader;
import common.data.repo.paymentTender.RetailPaymentTenderLocalDataStore;
import common.data.repo.tax.RetailTaxRepo;
import common.data.repo.tax.RetailTaxLocalDataStore;

import com.zoho.invoice.modules.home.userAssociatedRoles.UserAssociatedRolesDataSource;

import customModule.CustomButtonApi;
import customModule.RetailCMRepo;

import er.AttachmentItem;

import ex.PaymentApi;

import item.data.repo.ItemRepository;
import item.data.repo.ItemSyncRepository;
import item.data.repo.RetailItemLocalDataStore;
import item.data.repo.RetailItemRepo;
import item.data.repo.RetailUnitRepo;

import kotlinx.coroutines.CoroutineDispatcher;

import api2.ApiService;
import network.EntityApi;

import okhttp3.OkHttpClient;

import payments.data.repo.RetailCashDenominationLocalDataStore;
import payments.data.repo.RetailCashDenominationRepo;
import payments.gateway.repo.PaymentGatewayRepository;
import payments.gateway.repo.PaymentPoller;

import register.data.repo.RegisterRepository;
import register.data.repo.RetailRegisterRepo;

import registerapi.RegisterApiService;

import remote.InvoiceSettingsRemoteDataSource;

import retail.sync.RetailSyncMigrations;

import retailapi.RetailApiService;

import retrofit2.Retrofit;

import saleshistory.data.repo.SalesHistoryDetailsRepo;

import tax.calculator.model.TransactionTaxConfig;

import tormeTor.data.repo.TormeTorLocalDataStore;
import tormeTor.data.repo.TormeTorRepo;

import vellaTor.data.repo.AddressView;
import vellaTor.data.repo.SaleHolder;
import vellaTor.data.repo.VellaTorRepo;

import ys.ApiClient2;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.invoice.common.ZIAppDelegate;
import com.zoho.invoice.util.RetailSyncPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import database.DatabaseAccessor;
import database.VellaTorDatabase;

import dorneLio.handler.WifiPrintHandler;

import datastore.EInvoiceLabelsHolder;
import datastore.EInvoiceLabelsSerializer;

import payments.gateway.repo.PendingPaymentStore;

import app.action.ActionHandler;
import app.action.CleanupHandler;
import app.address3.AddressDao;
import app.api.OrganizationAddressApi;

import com.zoho.finance.einvoice.database.EInvoiceDatabaseCleaner;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabaseClearer;
import com.zoho.finance.module.custommodule.details.commentrepo.CustomModuleCommentsSource;
import com.zoho.finance.module.custommodule.list.data.source.local.CustomModuleLocalSource;
import com.zoho.finance.module.custommodule.list.data.source.local.CustomModuleLocalSourceImpl;
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity;
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager;
import com.zoho.invoice.ui.voiceInput.data.MasterDataCache;
import com.zoho.modularization.ModuleInitializer;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import network.records.RecordService;

/**
 * The app's singleton component, written out by hand the way Dagger would generate it. Each
 * binding is a lazily created single instance behind a DoubleCheck over a SwitchingProvider.
 */
public final class AppComponent extends AppComponent2 implements FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final ApplicationContextModule appModule;
    public final AppComponent self = this;
    public final Provider<NetworkHeaderProvider> networkHeaderProvider;
    /** The settings DataStore; also the delegate's e-invoice labels store. */
    public final Provider<DataStore<EInvoiceLabelsHolder>> settingsDataStore;
    public final Provider<RetailSyncPreferences> syncPrefs;
    public final Provider<BarcodeSettingsView> embeddedBarcodeParser;
    public final Provider<PendingPaymentStore> pendingPaymentRepository;
    public final Provider<OkHttpClient> okHttpClient;
    public final Provider<Retrofit> retrofit;
    public final Provider<VellaTorDatabase> vellaTorDatabase;
    public final Provider<ModuleProgressRepository> moduleProgressRepository;
    public final Provider<SyncCursorManager> syncCursorManager;
    public final Provider<RetailPaginatedFetcher> retailPaginatedFetcher;
    public final Provider<RetailSyncMigrations> retailSyncMigrations;
    public final Provider<RetailUnitRepo> retailUnitRepo;
    public final Provider<ItemRepository> itemRepository;
    public final Provider<RetailDatasetOwnershipGuard> retailDatasetOwnershipGuard;
    public final Provider<VoicePoweredFeatureManager> voicePoweredFeatureManager;
    public final Provider<MasterDataCache> masterDataCache;
    public final Provider<CustomModuleLocalSourceImpl> customModuleLocalSourceImpl;
    /** Bound to the same instance as customModuleLocalSourceImpl. */
    public final Provider<CustomModuleLocalSource> customModuleLocalSource;
    public final Provider<CustomModuleCommentsSource> customModuleCommentsSource;
    public final Provider<OrganizationAddressApi> addressApiService;
    public final Provider<AddressDao> addressLocalStore;
    public final Provider<SaleHolder> saleHolder;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        this.networkHeaderProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHeaderProvider>(this, 0));
        this.settingsDataStore = DoubleCheck.provider(new SwitchingProvider<DataStore<EInvoiceLabelsHolder>>(this, 1));
        this.syncPrefs = DoubleCheck.provider(new SwitchingProvider<RetailSyncPreferences>(this, 2));
        this.embeddedBarcodeParser = DoubleCheck.provider(new SwitchingProvider<BarcodeSettingsView>(this, 3));
        this.pendingPaymentRepository = DoubleCheck.provider(new SwitchingProvider<PendingPaymentStore>(this, 4));
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(this, 5));
        this.retrofit = DoubleCheck.provider(new SwitchingProvider<Retrofit>(this, 6));
        this.vellaTorDatabase = DoubleCheck.provider(new SwitchingProvider<VellaTorDatabase>(this, 7));
        this.moduleProgressRepository = DoubleCheck.provider(new SwitchingProvider<ModuleProgressRepository>(this, 8));
        this.syncCursorManager = DoubleCheck.provider(new SwitchingProvider<SyncCursorManager>(this, 9));
        this.retailPaginatedFetcher = DoubleCheck.provider(new SwitchingProvider<RetailPaginatedFetcher>(this, 10));
        this.retailSyncMigrations = DoubleCheck.provider(new SwitchingProvider<RetailSyncMigrations>(this, 11));
        this.retailUnitRepo = DoubleCheck.provider(new SwitchingProvider<RetailUnitRepo>(this, 12));
        this.itemRepository = DoubleCheck.provider(new SwitchingProvider<ItemRepository>(this, 13));
        this.retailDatasetOwnershipGuard = DoubleCheck.provider(new SwitchingProvider<RetailDatasetOwnershipGuard>(this, 14));
        this.voicePoweredFeatureManager = DoubleCheck.provider(new SwitchingProvider<VoicePoweredFeatureManager>(this, 15));
        this.masterDataCache = DoubleCheck.provider(new SwitchingProvider<MasterDataCache>(this, 16));
        this.customModuleLocalSourceImpl = DoubleCheck.provider(new SwitchingProvider<CustomModuleLocalSourceImpl>(this, 17));
        this.customModuleLocalSource = DoubleCheck.provider(new SwitchingProvider<CustomModuleLocalSource>(this, 18));
        this.customModuleCommentsSource = DoubleCheck.provider(new SwitchingProvider<CustomModuleCommentsSource>(this, 19));
        this.addressApiService = DoubleCheck.provider(new SwitchingProvider<OrganizationAddressApi>(this, 20));
        this.addressLocalStore = DoubleCheck.provider(new SwitchingProvider<AddressDao>(this, 21));
        this.saleHolder = DoubleCheck.provider(new SwitchingProvider<SaleHolder>(this, 22));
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

    public final CoroutineDispatcher ioDispatcher() {
        return DatabaseModule.provideIoDispatcher();
    }

    public final DatabaseAccessor databaseAccessor() {
        return new DatabaseAccessor(context());
    }

    // Retrofit services of the injected repositories, all on the one client and API root.

    public final RegisterApiService registerApiService() {
        return this.retrofit.get().create(RegisterApiService.class);
    }

    public final RetailApiService retailApiService() {
        return this.retrofit.get().create(RetailApiService.class);
    }

    public final ApiClient2 apiClient2() {
        return this.retrofit.get().create(ApiClient2.class);
    }

    public final RetailCustomerApi retailCustomerApi() {
        return this.retrofit.get().create(RetailCustomerApi.class);
    }

    public final SettingsApi settingsApi() {
        return this.retrofit.get().create(SettingsApi.class);
    }

    public final SalesPersonApi salesPersonApi() {
        return this.retrofit.get().create(SalesPersonApi.class);
    }

    public final CouponApi couponApi() {
        return this.retrofit.get().create(CouponApi.class);
    }

    public final InvoiceApi invoiceApi() {
        return this.retrofit.get().create(InvoiceApi.class);
    }

    public final CustomButtonApi customButtonApi() {
        return this.retrofit.get().create(CustomButtonApi.class);
    }

    public final com.zoho.finance.module.custommodule.list.data.source.remote.CustomModuleRemoteApi customModuleRemoteApi() {
        return this.retrofit.get().create(com.zoho.finance.module.custommodule.list.data.source.remote.CustomModuleRemoteApi.class);
    }

    public final ApiService apiService() {
        return this.retrofit.get().create(ApiService.class);
    }

    public final AttachmentItem taxApi() {
        return this.retrofit.get().create(AttachmentItem.class);
    }

    public final SmsOtpApi smsOtpApi() {
        return this.retrofit.get().create(SmsOtpApi.class);
    }

    public final TormeTorApi tormeTorApi() {
        return this.retrofit.get().create(TormeTorApi.class);
    }

    public final PaymentApi paymentApi() {
        return this.retrofit.get().create(PaymentApi.class);
    }

    /** Called as a Retrofit service (fetchEditPage(params)), like the other repositories' APIs. */
    public final InvoiceSettingsRemoteDataSource invoiceSettingsRemoteDataSource() {
        return this.retrofit.get().create(InvoiceSettingsRemoteDataSource.class);
    }

    public final RecordService recordService() {
        return this.retrofit.get().create(RecordService.class);
    }

    public final EntityApi entityApi() {
        return this.retrofit.get().create(EntityApi.class);
    }

    /** The common Room database: its own single instance (CommonRoomDatabase_Impl). */
    public final CommonRoomDatabase commonRoomDatabase() {
        return CommonRoomDatabase.Companion.getInstance(context());
    }

    // Unscoped bindings: a new instance on each request, as Dagger builds @Inject constructors.

    public final RegisterRepository registerRepository() {
        return new RegisterRepository(servicePrefs());
    }

    public final RetailRegisterRepo retailRegisterRepo() {
        return new RetailRegisterRepo(registerApiService(), registerRepository(), this.syncPrefs.get(), ioDispatcher(), context());
    }

    public final WbPermissionChecker wbPermissionChecker() {
        return new WbPermissionChecker(userPrefs(), databaseAccessor());
    }

    public final RetailItemRepo retailItemRepo() {
        return new RetailItemRepo(apiClient2(), ioDispatcher(),
                new RetailItemLocalDataStore(databaseAccessor(), userPrefs(), this.itemRepository.get(), this.syncPrefs.get()),
                this.retailPaginatedFetcher.get());
    }

    /** The customer repo's local store. */
    public final CustomerRepository retailCustomerLocalDataStore() {
        return new CustomerRepository(databaseAccessor(), new RetailContactFtsService(this.vellaTorDatabase.get()),
                this.syncPrefs.get(), userPrefs());
    }

    public final RetailCustomerRepo retailCustomerRepo() {
        return new RetailCustomerRepo(retailCustomerApi(), ioDispatcher(),
                retailCustomerLocalDataStore(),
                userPrefs(), this.retailPaginatedFetcher.get(), wbPermissionChecker());
    }

    public final VellaTorSettingsRepo vellaTorSettingsRepo() {
        return new VellaTorSettingsRepo(invoiceSettingsRemoteDataSource(), ioDispatcher(),
                new InvoiceSettingsRepository(databaseAccessor()));
    }

    /** Hilt's multibound set of "disable the fragment getContext fix" flags: none is bound, so the fix stays on. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    public final RetailTaxRepo retailTaxRepo() {
        return new RetailTaxRepo(taxApi(), ioDispatcher(), new RetailTaxLocalDataStore(databaseAccessor(), this.syncPrefs.get()),
                this.retailPaginatedFetcher.get());
    }

    public final RetailCashDenominationRepo retailCashDenominationRepo() {
        return new RetailCashDenominationRepo(settingsApi(),
                new RetailCashDenominationLocalDataStore(databaseAccessor(), userPrefs(), this.syncPrefs.get()), ioDispatcher());
    }

    public final RetailSalesPersonRepo retailSalesPersonRepo() {
        return new RetailSalesPersonRepo(salesPersonApi(), ioDispatcher(),
                new RetailSalesPersonLocalDS(databaseAccessor(), userPrefs(), this.syncPrefs.get()));
    }

    public final RetailPaymentTenderLocalDataStore retailPaymentTenderLocalDataStore() {
        return new RetailPaymentTenderLocalDataStore(new PaymentTenderReader(databaseAccessor()), ioDispatcher());
    }

    /** Not @Inject: built here as the module's provider would. */
    public final RetailCMRepo retailCMRepo() {
        return new RetailCMRepo(ioDispatcher(), userPrefs(), this.syncPrefs.get(), databaseAccessor(),
                commonRoomDatabase());
    }

    public final RetailPrefetchRepo retailPrefetchRepo() {
        return new RetailPrefetchRepo(retailApiService(), registerApiService(), registerRepository(), ioDispatcher(), servicePrefs(),
                retailItemRepo(), retailCustomerRepo(), vellaTorSettingsRepo(), retailTaxRepo(), retailCashDenominationRepo(),
                retailSalesPersonRepo(), retailPaymentTenderLocalDataStore(), this.retailUnitRepo.get(), retailCMRepo(),
                this.syncPrefs.get(), context(), this.retailSyncMigrations.get());
    }

    public final RetailCouponRepo retailCouponRepo() {
        return new RetailCouponRepo(couponApi(), ioDispatcher());
    }

    public final VellaTorRepo vellaTorRepo() {
        return new VellaTorRepo(servicePrefs(), invoiceApi(), ioDispatcher(), new AddressView(databaseAccessor()), wbPermissionChecker());
    }

    public final LineItemUnitConverter lineItemUnitConverter() {
        return new LineItemUnitConverter(this.retailUnitRepo.get(), userPrefs());
    }

    public final AmountFormatter amountFormatter() {
        return new AmountFormatter(vellaTorRepo(), new TransactionTaxConfig());
    }

    public final TormeTorRepo tormeTorRepo() {
        return new TormeTorRepo(tormeTorApi(), registerRepository(), ioDispatcher(), new TormeTorLocalDataStore(userPrefs(), databaseAccessor()));
    }

    public final PaymentGatewayRepository paymentGatewayRepository() {
        return new PaymentGatewayRepository(paymentApi(), ioDispatcher());
    }

    /** Not @Inject: the poller watches the same kind of repository the view model is given. */
    public final PaymentPoller paymentPoller() {
        return new PaymentPoller(paymentGatewayRepository());
    }

    public final SalesHistoryDetailsRepo salesHistoryDetailsRepo() {
        return new SalesHistoryDetailsRepo(apiService(), ioDispatcher());
    }

    /** Not @Inject: built here as the module's provider would. */
    public final RetailOtpVerificationRepo retailOtpVerificationRepo() {
        return new RetailOtpVerificationRepo(smsOtpApi(), ioDispatcher());
    }

    public final UserAssociatedRolesDataSource userAssociatedRolesDataSource() {
        return new UserAssociatedRolesDataSource(commonRoomDatabase().getUserAssociatedRolesDao());
    }

    public final WifiPrintHandler wifiPrintHandler() {
        return new WifiPrintHandler(entityApi(), context());
    }

    public final PreferenceRepo2 preferenceRepo2() {
        return new PreferenceRepo2(servicePrefs());
    }

    // ClearDataUtil.Dependencies: each feature module's own database cleanup.

    @Override
    public final Set<CleanupHandler> cleanupHandlers() {
        return new LinkedHashSet<>(Arrays.asList(new CustomModuleDatabaseClearer(), new EInvoiceDatabaseCleaner(), new ModuleInitializer()));
    }

    // CustomModuleService: a custom module record (module name, record id) opens in its activity.

    @Override
    public final Map<String, ActionHandler> moduleActionHandlers() {
        return Collections.singletonMap("custom_module", (ActionHandler) (context, moduleName, recordId) -> {
            Intent intent = new Intent(context, CustomModuleActivity.class);
            intent.putExtra("entity", moduleName);
            intent.putExtra("entity_id", recordId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        });
    }

    // RetailPrefetchWorker.WorkerDependencies

    @Override
    public final RetailPrefetchRepo getRepository() {
        return retailPrefetchRepo();
    }

    @Override
    public final ModuleProgressRepository getStateHolder() {
        return this.moduleProgressRepository.get();
    }

    @Override
    public final SyncCursorManager getSyncStore() {
        return this.syncCursorManager.get();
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
                case 5:
                    return (T) NetworkModule.provideOkHttpClient(this.component.context());
                case 6:
                    return (T) NetworkModule.provideRetrofit(this.component.okHttpClient.get());
                case 7:
                    return (T) DatabaseModule.provideVellaTorDatabase(this.component.context());
                case 8:
                    return (T) new ModuleProgressRepository();
                case 9:
                    return (T) new SyncCursorManager(this.component.syncPrefs.get());
                case 10:
                    return (T) new RetailPaginatedFetcher(this.component.syncCursorManager.get(), this.component.moduleProgressRepository.get(), this.component.ioDispatcher());
                case 11:
                    return (T) new RetailSyncMigrations(this.component.userPrefs(), this.component.syncPrefs.get(), this.component.syncCursorManager.get());
                case 12:
                    return (T) new RetailUnitRepo(this.component.apiService(), this.component.ioDispatcher(),
                            new ItemSyncRepository(this.component.databaseAccessor(), this.component.syncPrefs.get()));
                case 13:
                    return (T) new ItemRepository(this.component.vellaTorDatabase.get());
                case 14:
                    return (T) new RetailDatasetOwnershipGuard(this.component.syncPrefs.get(), this.component.registerRepository(),
                            this.component.databaseAccessor(), this.component.vellaTorDatabase.get(), this.component.syncCursorManager.get(),
                            this.component.retailSyncMigrations.get(), this.component.retailUnitRepo.get(), this.component.context(),
                            this.component.ioDispatcher());
                case 15:
                    return (T) new VoicePoweredFeatureManager(this.component.context());
                case 16:
                    return (T) new MasterDataCache(this.component.databaseAccessor());
                case 17:
                    return (T) new CustomModuleLocalSourceImpl(CustomModuleDatabase.Companion.getInstance(this.component.context()));
                case 18:
                    return (T) this.component.customModuleLocalSourceImpl.get();
                case 19:
                    return (T) new CustomModuleCommentsSource(this.component.recordService(),
                            CustomModuleDatabase.Companion.getInstance(this.component.context()).commentDao());
                case 20:
                    return (T) this.component.retrofit.get().create(OrganizationAddressApi.class);
                case 21:
                    return (T) this.component.commonRoomDatabase().getAddressDao();
                case 22:
                    return (T) new SaleHolder();
                default:
                    throw new AssertionError(this.id);
            }
        }
    }
}
