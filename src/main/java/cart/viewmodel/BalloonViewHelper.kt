package cart.viewmodel

import android.view.View
import com.skydoves.balloon.Balloon
import ipp.IppResponse
import dependency.DependencyKey
import dependency.DependencyResolver

/**
 * Every key gets a new IppResponse; the key itself is never read.
 */
class BalloonViewHelper : DependencyResolver {
    override fun resolve(key: DependencyKey): Any {
        return IppResponse()
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
        const val DEFAULT_LEVEL: Int = 0
        const val DEFAULT_INDEX: Int = 0

        @JvmStatic
        fun showBalloon(view: View, balloon: Balloon) {
            // The balloon work is queued on the view's UI thread and runs after any work already
            // pending there, so the anchor is laid out when the balloon measures against it.
            view.post { balloon.showAlignBottom(view) }
        }
    }
}
