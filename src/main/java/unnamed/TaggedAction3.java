/*
 * Packs many unrelated no-argument callbacks into one Function0: the constructor stores an id and
 * a target, and invoke() switches on the id, casts the target to the type that case expects, then
 * either performs a side effect and returns Unit or returns a value the caller needs, such as a
 * title string, a view, an amount, a DAO or a print service. No state is kept between calls, so
 * every invoke() reads the target afresh. Case 0 draws on the ServiceLocator's activityLazy, so
 * the print service it builds shares the locator's single SocketService with the Bluetooth
 * repository and the cached scannerLazy service.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import app.address.AddressFragment;

import app.bottomsheet.BottomSheetFragment;

import cart.moreAction.CartActionsFragment;

import com.zoho.core.database.CommonRoomDatabase_Impl;
import com.zoho.finance.util.TrackingUtils;
import com.zoho.invoice.modules.currency.kotlin.viewModel.ExchangeRateCreationViewModel;
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel;
import com.zoho.invoice.modules.taxRegistration.kotlin.data.database.dao.TaxRegistrationDao_Impl;
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.SelectionTarget;
import com.zoho.invoice.modules.transactions.common.create.handlers.TaxUpdateBottomSheet;
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment;
import com.zoho.invoice.ui.voiceInput.view.PickerEntity;
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity;
import com.zoho.modules.settings.senderEmailPreference.SenderEmailPreferenceActivity;

import uistate.CurrencyUiState;

import databinding.ContactDetailsView;
import app.databinding.ContactTaxUpdateBinding;

import retail.denomination.ui.RetailCashDenominationSheet;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import payments.data.model.DenominationDetail;
import payments.ui.RetailCashAmountFragment;

import register.closeRegister.ui.screen.CloseRegisterFragment;
import register.closeRegister.ui.viewmodel.CloseRegisterViewModel;

import repo.bluetooth.BluetoothPrintServiceImpl;
import repo.bluetooth.SocketService;

/**
 * id-dispatch with a single target. Cases 0 to 18 are listed; any other id, negative ones
 * included, runs the denomination-sheet default. Cases 1-3 were lambdas of the libraries
 * themselves (Compose text field and paragraph, window embedding) merged into this class; the
 * libraries keep their own, and nothing in the app builds this class with those cases.
 */
public final class TaggedAction3 implements Function0 {
    // Selects which action invoke() runs
    public final int id;
    public final Object target;

    /**
     * The target comes first and the id second, unlike TaggedAction2, which takes the id first.
     */
    public TaggedAction3(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        switch (this.id) {
            case 0:
                // A new BluetoothPrintServiceImpl is built on every invoke() rather than cached
                // like scannerLazy, but the socket service is the same instance each time because
                // activityLazy caches its value.
                ServiceLocator serviceLocator = (ServiceLocator) this.target;
                Lazy lazy = serviceLocator.activityLazy;
                return new BluetoothPrintServiceImpl((SocketService) lazy.getValue());
            case 4:
                BottomSheetFragment bottomSheetFragment = (BottomSheetFragment) this.target;
                // The result is never null: "" is returned when the fragment has no arguments or
                // the "title" entry is absent or null.
                Bundle arguments = bottomSheetFragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("title");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            case 5:
                ((CartActionsFragment) this.target).finishWithResult(BundleKt.bundleOf(TuplesKt.to("action", 2)));
                return Unit.INSTANCE;
            case 6:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 7:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                ((ExchangeRateCreationViewModel) this.target).getUiState().setValue(CurrencyUiState.CurrencyUiStateLoading.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                TemplateViewerViewModel templateViewerViewModel = (TemplateViewerViewModel) this.target;
                // The event is tracked before the refresh, so it is logged even if refresh()
                // throws.
                TrackingUtils.trackEvent("set_as_default_action", "template_customisation");
                templateViewerViewModel.refresh();
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.target).invoke(SelectionTarget.TaxRegLabel);
                return Unit.INSTANCE;
            case 11:
                // Returns null when the sheet currently has no binding, so the caller must handle
                // a missing view.
                ContactTaxUpdateBinding contactTaxUpdateBinding = ((TaxUpdateBottomSheet) this.target).getBinding();
                if (contactTaxUpdateBinding != null) {
                    return contactTaxUpdateBinding.taxRateView;
                }
                return null;
            case 12:
                ((DetailsFragment) this.target).openEmailTransaction(false);
                return Unit.INSTANCE;
            case 13:
                VoiceInputActivity voiceInputActivity = (VoiceInputActivity) this.target;
                int i2 = VoiceInputActivity.REQUEST_CODE;
                voiceInputActivity.startPicker(PickerEntity.Customer, -1);
                return Unit.INSTANCE;
            case 14:
                ((Function2) this.target).invoke(Boolean.TRUE, "billing_address_placeholder_bottom_sheet");
                return Unit.INSTANCE;
            case 15:
                // Returns null when the fragment's contactDetailsView is not set.
                ContactDetailsView contactDetailsView = ((AddressFragment) this.target).contactDetailsView;
                if (contactDetailsView != null) {
                    return contactDetailsView.detailsView;
                }
                return null;
            case 16:
                RetailCashAmountFragment retailCashAmountFragment = (RetailCashAmountFragment) this.target;
                Bundle arguments2 = retailCashAmountFragment.getArguments();
                // The amount falls back to 0.0 when the fragment has no arguments;
                // Bundle.getDouble also yields 0.0 when "amount" is missing, so a bundle without
                // it gives Double 0.0.
                double amount = 0.0;
                if (arguments2 != null) {
                    amount = arguments2.getDouble("amount");
                }
                return Double.valueOf(amount);
            case 17:
                SenderEmailPreferenceActivity senderEmailPreferenceActivity = (SenderEmailPreferenceActivity) this.target;
                int i3 = SenderEmailPreferenceActivity.stability;
                senderEmailPreferenceActivity.finish();
                return Unit.INSTANCE;
            case 18:
                // Each call builds a new DAO bound to the given database instance.
                CommonRoomDatabase_Impl commonRoomDatabase_Impl = (CommonRoomDatabase_Impl) this.target;
                int i4 = CommonRoomDatabase_Impl.schemaVersion;
                return new TaxRegistrationDao_Impl(commonRoomDatabase_Impl);
            default:
                CloseRegisterFragment closeRegisterFragment = (CloseRegisterFragment) this.target;
                Bundle bundle = androidx.camera.video.internal.config.b_2.a("return_denomination_details", true);
                ArrayList<DenominationDetail> arrayList = closeRegisterFragment.getRegisterViewModel().getUiStateFlow().getValue().getDenominations();
                // The denomination list is added only when the register's current UI state has
                // one; otherwise the sheet gets a bundle without "denomination_list".
                if (arrayList != null) {
                    bundle.putSerializable("denomination_list", arrayList);
                }
                // This prevents stacking a second sheet. If a fragment tagged
                // "retail_cash_denomination" exists and is visible, nothing is shown. If it exists
                // but is hidden, or no such fragment exists, a new sheet is shown under the same
                // tag.
                Fragment findFragmentByTag = closeRegisterFragment.getParentFragmentManager().findFragmentByTag("retail_cash_denomination");
                if (findFragmentByTag != null) {
                    z = findFragmentByTag.isVisible();
                } else {
                    z = false;
                }
                if (!z) {
                    RetailCashDenominationSheet retailCashDenominationSheet = new RetailCashDenominationSheet();
                    retailCashDenominationSheet.setArguments(bundle);
                    retailCashDenominationSheet.show(closeRegisterFragment.getParentFragmentManager(), "retail_cash_denomination");
                }
                return Unit.INSTANCE;
        }
    }
}
