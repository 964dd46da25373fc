/*
 * Serves as one listener for three unrelated callbacks, with field a cast to whatever each
 * callback needs: a worker, an activity or a settings fragment. attachCompleter stores the
 * worker's completer and then either fails the work or sends a campaign request. onComplete starts
 * an immediate in-app update and records an impression. onPreferenceClick opens a QR code dialog.
 */
package androidx.camera.view

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.bundleOf
import androidx.preference.Preference
import androidx.work.ListenableWorker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.appupdates.AppticsInAppUpdates
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.InventoryRequestJson
import com.zoho.invoice.util.WebAnalyticsIReferrerWorker
import app.invoice.prefs.InvoiceSettingsFragment2
import qrcode.QRCodeDialog

class e_2(@JvmField val a: Any) : OnCompleteListener<AppUpdateInfo>, CallbackToFutureAdapter.Resolver<ListenableWorker.Result>, Preference.OnPreferenceClickListener {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        (a as WebAnalyticsIReferrerWorker).mListenableWorker = completer
        val context = a.applicationContext
        // runAttemptCount is 0 on the first run, so runs with counts 0 through 7 send the request
        // and the ninth run (count 8) gives up.
        if (a.runAttemptCount > 7) {
            TrackingUtils.trackEvent("worker_failure_limit_reached", "Install_Referrer")
            // A failure result is final, so the worker is not retried after this.
            return a.mListenableWorker.set(ListenableWorker.Result.failure())
        } else {
            // 446 is the mask of arguments left at their defaults
            ApiRequestHelper.sendRequest(ZIApiController(context, a), 25, null, null, null, null, null, hashMapOf<String, Any?>("json" to InventoryRequestJson.buildCampaignJson(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE))), null, 446)
            // The future stays pending here and finishes only when the completer stored on the
            // worker is set.
            return Unit
        }
    }

    override fun onComplete(task: Task<AppUpdateInfo>) {
        // Throws ClassCastException if a is not an Activity.
        val activity = a as Activity
        if (task.isSuccessful) {
            // A successful task with a null result ends here with nothing logged.
            task.result?.let { appUpdateInfo ->
                if (
                    (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                            appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // Keeps the update flow from launching on an activity that is closing.
                    if (!activity.isFinishing && !activity.isDestroyed()) {
                        try {
                            val updateModule = AppticsInAppUpdates.module
                            // Request code 500 comes back to this activity's onActivityResult when
                            // the flow ends.
                            updateModule.updateManager().startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 500)
                            updateModule.alertData()?.let { updateEntry ->
                                if (updateEntry.option != "3") {
                                    // Reached only if the flow started without throwing, so a
                                    // failed launch records no impression, and a null alertData
                                    // skips it too.
                                    AppticsInAppUpdates.sendStats(
                                        updateEntry.updateId,
                                        AppticsInAppUpdates.AppticsInAppUpdateStats.IMPRESSION
                                    )
                                }
                            }
                        } catch (e: IntentSender.SendIntentException) {
                            e.printStackTrace()
                            // The exception is logged and swallowed, so the caller sees no error.
                            DebugLogger.logError("AppticsAppUpdate: \n ".plus(e.stackTraceToString()))
                        }
                    } else {
                        DebugLogger.logDebug(DebugLogger.instance)
                    }
                } else {
                    DebugLogger.logDebug(DebugLogger.instance)
                }
            }
        } else {
            // All three rejected branches write the same debug log, so they can't be told apart in
            // it.
            DebugLogger.logDebug(DebugLogger.instance)
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val settingsFragment = a as InvoiceSettingsFragment2
        val qrCodeDialog = QRCodeDialog()
        qrCodeDialog.setArguments(
            bundleOf(
                "qrCodeDetails" to settingsFragment.qrCodeDetails,
                "currentTemplateID" to null
            )
        )
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        qrCodeDialog.show(settingsFragment.getChildFragmentManager(), "")
        // Returning true marks the click as handled.
        return true
    }
}
