/*
 * Packs several no-argument callbacks selected by id, each using the one captured object cast to
 * what its branch expects. Some branches return a value: a USB print service, a set read from
 * Compose state, a parent fragment or a sorted prefix list. The rest act on a view model,
 * fragment, activity, voice recognizer or dialog and return Unit. A captured object of the wrong
 * type fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.speech.SpeechRecognizer;

import androidx.compose.runtime.State;

import app.barcode.BarcodeSettingsView;
import app.barcode.BarcodeSettingsView.PrefixLengthComparator;
import app.speech.VoiceRecognizer;

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel;
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcode;
import com.zoho.invoice.model.organization.metaparams.EmbeddedBarcodePrefix;
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.AddOrEditTransporterFragment;
import com.zoho.invoice.modules.transactions.taxoverride.TaxOverrideBottomSheetFragment;
import com.zoho.invoice.settings.subscription2.activities.NewSubscriptionActivity;
import com.zoho.invoice.util.StringUtils;

import customtable.model.FieldSelectionState;

import dialog.DialogActions;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import repo.usb.UsbConnectionService;
import repo.usb.UsbPrintServiceImpl;

import vellaTor.data.model.NotificationType;
import vellaTor.viewmodel.VellaTorViewModel;

// Several single-argument lambdas dispatched by id. Ids 1-11 were lambdas of the libraries
// themselves (Compose, Stripe) merged into this class; the libraries keep their own, and nothing in
// the app builds this class with those ids.
public final class SortFunction implements Function0 {
    public final int id;
    public final Object captured;

    /**
     * Takes the captured object before the id, the reverse of ActionFunction and ConfigFunction.
     */
    public SortFunction(Object captured, int id) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        Object captured = this.captured;
        // Ids 0 and 12–20 are handled explicitly; any other id runs the barcode-prefix branch.
        switch (id) {
            case 0:
                {
                    ServiceLocator dependencies = (ServiceLocator) captured;
                    return new UsbPrintServiceImpl((UsbConnectionService) dependencies.deviceLazy.getValue());
                }
            case 12:
                // Returns the state's current value; a null value passes the cast and is returned
                // as null.
                return (Set) ((State) captured).getValue();
            case 13:
                ((CustomFieldCreationViewModel) captured).getFieldSelectionState().setValue(new FieldSelectionState());
                return Unit.INSTANCE;
            case 14:
                ((AddOrEditTransporterFragment) captured).getViewModel().onBackClicked();
                return Unit.INSTANCE;
            case 15:
                {
                    ((Function0) captured).invoke();
                    return Unit.INSTANCE;
                }
            case 16:
                // requireParentFragment throws IllegalStateException when the sheet has no parent
                // fragment.
                return ((TaxOverrideBottomSheetFragment) captured).requireParentFragment();
            case 17:
                {
                    Activity activity = (NewSubscriptionActivity) captured;
                    // A null captured object survives the cast, so this check lets the branch
                    // return Unit without finishing anything.
                    if (activity != null) {
                        activity.finish();
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    VoiceRecognizer voiceRecognizer = (VoiceRecognizer) captured;
                    // Listening is marked off first. Then every pending callback and message on
                    // the main handler is removed, so queued work posted there does not run after
                    // the stop.
                    voiceRecognizer.setListening(false);
                    voiceRecognizer.getMainHandler().removeCallbacksAndMessages(null);
                    SpeechRecognizer speechRecognizer = voiceRecognizer.getRecognizer();
                    // If no SpeechRecognizer exists, only the flag and the handler are reset.
                    if (speechRecognizer != null) {
                        speechRecognizer.stopListening();
                    }
                    return Unit.INSTANCE;
                }
            case 19:
                ((VellaTorViewModel) captured).sendNotification(NotificationType.EMAIL);
                return Unit.INSTANCE;
            case 20:
                {
                    ((DialogActions) captured).onConfirm.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Scanning-template prefixes that pass the check, sorted
                    EmbeddedBarcode value = (EmbeddedBarcode) ((BarcodeSettingsView) captured).embeddedBarcode.getValue();
                    // A missing barcode setting or scanning template gives an empty list rather
                    // than null.
                    if (value != null) {
                        List<EmbeddedBarcodePrefix> scanningTemplate = value.getScanningTemplate();
                        if (scanningTemplate != null) {
                            ArrayList<EmbeddedBarcodePrefix> validPrefixes = new ArrayList<>();
                            for (EmbeddedBarcodePrefix prefix : scanningTemplate) {
                                // Prefixes whose text fails StringUtils.isValid are dropped before
                                // sorting.
                                if (StringUtils.isValid(prefix.getPrefix())) {
                                    validPrefixes.add(prefix);
                                }
                            }
                            // sortedWith returns a new list and keeps the original order of
                            // prefixes that the comparator treats as equal.
                            return CollectionsKt.sortedWith(validPrefixes, new PrefixLengthComparator<>());
                        }
                    }
                    return CollectionsKt.emptyList();
                }
        }
    }
}
