package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.finance.module.custommodule.database.CustomModuleDatabase_Impl;
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet;

import customdata.db.CustomViewDaoImpl;

import app.databinding.ContactTaxUpdateBinding;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same id-dispatch scheme as TaggedAction0, with a single target. An unknown id runs the default
 * case, which builds a new CustomViewDaoImpl on every call. Ids 1 and 3 were lambdas of the UI
 * toolkit's draggable anchors and bottom sheet scaffold, merged into this class; nothing in the app
 * builds them.
 */
public final class TaggedAction1 implements Function0 {
    // Selects which action invoke() runs
    public final int id;
    public final Object target;

    public TaggedAction1(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                Lazy lazy = ((ServiceLocator) this.target).scannerLazy;
                // The scanner is created on the first getValue() only. Later calls return that
                // same instance.
                return lazy.getValue();
            case 9:
                ContactTaxUpdateBinding contactTaxUpdateBinding = ((TaxUpdateBottomSheet) this.target).getBinding();
                // binding may be null. In that case this returns null instead of throwing, so
                // callers must handle a missing view.
                if (contactTaxUpdateBinding != null) {
                    return contactTaxUpdateBinding.taxPreferenceLayout.exemptionReasonLayout;
                }
                return null;
            case 10:
                MutableState mutableState = (MutableState) this.target;
                // Flips the stored boolean. The state must already hold a non-null Boolean, or the
                // cast and unboxing throw.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                CustomModuleDatabase_Impl customModuleDatabase_Impl = (CustomModuleDatabase_Impl) this.target;
                int i = CustomModuleDatabase_Impl.schemaVersion;
                // Each invoke returns a fresh DAO bound to this database, not a shared one.
                return new CustomViewDaoImpl(customModuleDatabase_Impl);
        }
    }
}
