package androidx.camera.core.processing

import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.credentials.playservices.d
import ca.dalrerix.agnos.impl.Dev
import com.google.android.gms.common.util.PlatformVersion
import com.google.firebase.messaging.FirebaseMessaging
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import messaging.ProxyNotificationHelper
import messaging.ProxyPrefsHelper
import messaging.ProxySuccessListener

/**
 * a picks the branch, and b is cast to the type that branch expects. An unlisted a falls to the
 * last branch.
 */
class s(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> (b as DeferrableSurface).close()
            1 -> EncoderImpl.i((b as EncoderImpl))
            2 -> Dev.d((b as Dev))
            3 -> {
                (b as PaymentsDetailsFragment).mPresenter.loadDetails(true)
            }
            else -> {
                val _mFcm = b as FirebaseMessaging
                val applicationContext = _mFcm.c
                ProxyNotificationHelper.initialize(applicationContext)
                val currentIid = _mFcm.d
                val e = _mFcm.e()
                // Retention is synced only on Android Q and later. The call is skipped when the
                // stored flag already equals e().
                if (PlatformVersion.isAtLeastQ()) {
                    val sharedPrefs = ProxyPrefsHelper.getPreferences(applicationContext)
                    // value not present or value has changed
                    if (!sharedPrefs.contains("proxy_retention") || sharedPrefs.getBoolean("proxy_retention", false) != e) {
                        currentIid.client.setRetainProxiedNotifications(e)
                            .addOnSuccessListener(androidx.credentials.a_2(), ProxySuccessListener(applicationContext, e))
                    }
                }

                // Fetching proxied notification data does not check the platform version. It
                // depends only on e().
                if (_mFcm.e()) {
                    currentIid.client.proxiedNotificationData.addOnSuccessListener(_mFcm.g, d(_mFcm))
                }
            }
        }
    }
}
