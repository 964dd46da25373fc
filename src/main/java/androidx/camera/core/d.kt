package androidx.camera.core

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.camera.core.imagecapture.TakePictureRequest
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.stripe.stripeterminal.io.sentry.cache.PersistingScopeObserver
import com.stripe.stripeterminal.io.sentry.protocol.Contexts
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.invoice.ui.retainersCredits.CreateAssociateCreditsFragment
import com.zoho.invoice.ui.retainersCredits.SetTextRunnable

/** Runs one of several deferred actions on [first] and [second], chosen by [kind]. */
class d(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {

    // The fragment is not kept; only the view and its text are needed.
    constructor(fragment: CreateAssociateCreditsFragment, view: RobotoRegularEditText, text: String?) :
        this(4, view, text)

    override fun run() {
        // Kinds 3 to 5 are the app's; kinds 0 to 2 and the rest were lambdas of the libraries
        // themselves (CameraX, TakePictureRequest, EncoderImpl, Sentry's scope observer), which
        // keep their own, so any other value does nothing here.
        when (kind) {
            3 -> (first as EditText).setText((second as CustomField).value)
            4 -> {
                val view = first as RobotoRegularEditText
                // The text may be null and is applied through post, on a later pass of the view's
                // message queue rather than during this run.
                val text = second as String?
                view.post(SetTextRunnable(text, view))
            }
            5 -> {
                val fragment = first as android.app.Activity
                val activityToOpen = second as Class<*>
                val intent = Intent(fragment, activityToOpen)
                intent.putExtra("is_from_settings_screen", false)
                fragment.startActivity(intent)
            }
        }
    }
}
