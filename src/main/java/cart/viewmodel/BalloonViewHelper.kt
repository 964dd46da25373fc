package cart.viewmodel

import android.view.View
import com.android.billingclient.api.y
import com.skydoves.balloon.Balloon
import ipp.IppResponse
import dependency.DependencyKey
import dependency.DependencyResolver

/**
 * Every key gets a new IppResponse; the key itself is never read.
 */
class BalloonViewHelper : DependencyResolver {
    override fun createInstance(key: DependencyKey): Any {
        return IppResponse()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
        const val DEFAULT_LEVEL: Int = 0
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun View.showBalloon(balloon: Balloon) {
            // The balloon work is queued on the view's UI thread and runs after any work already
            // pending there.
            post(y(1, balloon, this))
        }
    }
}
