package actions

import android.view.View
import com.zoho.invoice.modules.common.list.ListFragment

/** The retry button of a list loads its records again. The kind value picks the screen; 3 is the list screen. */
class RetryClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            3 -> (target as ListFragment).retryLoad()
        }
    }
}
