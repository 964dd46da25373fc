/*
 * Runs one of several actions picked by an integer kind, casting the held target to the type that
 * kind needs. Kinds 3 to 6 act and return Unit: they hide a bottom sheet, open the privacy screen,
 * set an int state, or request the voice model download. Any other kind reads an amount from a
 * payment fragment's arguments. Kind 6 reads and writes the manager's download job, network
 * callback and uiState flow, and updates the flow with compare-and-set retry loops.
 */
package androidx.sqlite.db.framework;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.BaseBundle;

import androidx.compose.runtime.MutableIntState;

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel;
import com.zoho.invoice.modules.settings.common.PrivacySecurityActivity;
import com.zoho.invoice.modules.settings.common.SettingsFragment;
import com.zoho.invoice.ui.voiceInput.NetworkStateCallback;
import com.zoho.invoice.ui.voiceInput.VoiceFeatureUiState;
import com.zoho.invoice.ui.voiceInput.VoiceInputState;
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import payments.ui.RetailManualPaymentConfirmationFragment;

/**
 * Kinds 0, 1 and 7 were the libraries' own lambdas (the framework SQLite helper, Stripe's payment
 * sheet, kotlin-reflect) and are left to them; kind 2 read a header section the contact form
 * fragment's binding doesn't have. Nothing in the app builds those kinds.
 */
public final class d implements Function0 {
    /**
     * Any value outside 3 to 6 takes the default branch, so the target must then be a
     * RetailManualPaymentConfirmationFragment or the cast fails.
     */
    public final int a;
    /**
     * Held untyped; each branch casts it, and a target that does not match its kind throws
     * ClassCastException.
     */
    public final Object b;

    public d(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 3:
                ((CurrencyCreationViewModel) this.b).hideBottomSheet();
                return Unit.INSTANCE;
            case 4: {
                SettingsFragment fragment = (SettingsFragment) this.b;
                fragment.startActivity(new Intent(fragment.getMActivity(), PrivacySecurityActivity.class));
                return Unit.INSTANCE;
            }
            case 5:
                ((MutableIntState) this.b).setIntValue(2);
                return Unit.INSTANCE;
            case 6: {
                VoicePoweredFeatureManager manager = (VoicePoweredFeatureManager) this.b;
                manager.setDownloadRequested(true);
                MutableStateFlow uiState = manager.uiState;
                Job downloadJob = manager.downloadJob;
                // While a download job is active, only the requested flag is set, so repeated
                // calls do not start a second download.
                if (downloadJob == null || !downloadJob.isActive()) {
                    // The callback is created and registered at most once and stored on the
                    // manager for later calls.
                    if (manager.networkCallback == null) {
                        ConnectivityManager connectivityManager = manager.context.getSystemService(ConnectivityManager.class);
                        if (connectivityManager != null) {
                            // Transport type 1 is Wi-Fi
                            NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(1).build();
                            NetworkStateCallback networkCallback = new NetworkStateCallback(manager);
                            manager.networkCallback = networkCallback;
                            try {
                                Result.Companion companion = Result.Companion;
                                connectivityManager.registerNetworkCallback(request, networkCallback);
                            } catch (Throwable error) {
                                Result.Companion companion = Result.Companion;
                                // A registration failure is wrapped in a Result that is discarded,
                                // so the code goes on with whatever isNetworkAvailable reports.
                                ResultKt.createFailure(error);
                            }
                        }
                    }

                    Object current;
                    VoiceFeatureUiState updated;
                    // Copies the latest state with only the Wi-Fi field replaced, and retries if
                    // another writer changed the flow between the read and compareAndSet.
                    do {
                        current = uiState.getValue();
                        VoiceFeatureUiState c = (VoiceFeatureUiState) current;
                        updated = c.copy(c.getEnabled(), c.getModelStatus(), c.getDownload(), manager.isNetworkAvailable(), c.getLaunchRequested(), c.getWalkthroughContinued(), c.getShowVoiceSettingToast());
                    } while (!uiState.compareAndSet(current, updated));

                    // Network availability is queried again here rather than reused, so it can
                    // differ from the value just stored.
                    if (manager.isNetworkAvailable()) {
                        manager.startDownload();
                    } else {
                        Object currentState;
                        VoiceFeatureUiState errorState;
                        // Same retry pattern, replacing only the download field with
                        // DownloadErrorState.
                        do {
                            currentState = uiState.getValue();
                            VoiceFeatureUiState c = (VoiceFeatureUiState) currentState;
                            errorState = c.copy(c.getEnabled(), c.getModelStatus(), VoiceInputState.DownloadErrorState.INSTANCE, c.getWifiConnected(), c.getLaunchRequested(), c.getWalkthroughContinued(), c.getShowVoiceSettingToast());
                        } while (!uiState.compareAndSet(currentState, errorState));
                    }
                }

                return Unit.INSTANCE;
            }
            default: {
                BaseBundle arguments = ((RetailManualPaymentConfirmationFragment) this.b).getArguments();
                // With no arguments bundle the result is 0.0; a bundle without "amount" also gives
                // 0.0, the getDouble default.
                return arguments != null ? arguments.getDouble("amount") : 0.0;
            }
        }
    }

}
