package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.zoho.finance.module.custommodule.common.paging.CustomModuleSummaryDao_Impl;
import com.zoho.finance.module.custommodule.database.CustomModuleDatabase_Impl;
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel;
import com.zoho.invoice.ui.ReceiptView;

import common.ui.RetailPrefetchViewModel;

import uistate.CurrencyUiState;


import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.NavigationHelper;

import register.unmapRegister.screen.UnmapRegisterFragment;

/**
 * A Function0 whose behaviour is picked by id, so one class can serve many no-argument lambdas.
 * Each case casts target to its own type, so a mismatched pair throws ClassCastException only when
 * invoke() runs, not at construction. Cases 1 and 2 were lambdas of the text-link scope and the
 * composer of the UI toolkit, merged into this class; nothing in the app builds them.
 */
public final class TaggedAction0 implements Function0 {
    // Selects which action invoke() runs
    public final int id;
    public final Object target;

    public TaggedAction0(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any id not listed here, including a negative one, runs the default navigation case
        // instead of failing.
        switch (this.id) {
            case 0:
                ServiceLocator serviceLocator = (ServiceLocator) this.target;
                return serviceLocator.getBluetoothManager();
            case 3:
                Context context = (Context) this.target;
                // getCacheDir() can return null. That case throws IllegalStateException, so a
                // caller never receives a null directory.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    // The result of mkdirs() is ignored. The same directory is returned whether it
                    // already existed or was just created.
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                throw new IllegalStateException("cacheDir == null");
            case 7:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                ((CurrencyListViewModel) this.target).uiState.setValue(CurrencyUiState.CurrencyUiStateLoading.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                ReceiptView receiptView = (ReceiptView) this.target;
                receiptView.finish();
                return Unit.INSTANCE;
            case 10:
                CustomModuleDatabase_Impl customModuleDatabase_Impl = (CustomModuleDatabase_Impl) this.target;
                int i2 = CustomModuleDatabase_Impl.schemaVersion;
                return new CustomModuleSummaryDao_Impl(customModuleDatabase_Impl);
            case 12:
                UnmapRegisterFragment unmapRegisterFragment = (UnmapRegisterFragment) this.target;
                ((RetailPrefetchViewModel) unmapRegisterFragment.getRetailPrefetchViewModel()).onRegisterUnmapped();
                unmapRegisterFragment.popBackWithMessage("registers");
                return Unit.INSTANCE;
            default:
                NavigationHelper.navigate((NavHostController) this.target, 2);
                return Unit.INSTANCE;
        }
    }
}
