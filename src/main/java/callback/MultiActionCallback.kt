package callback

import android.view.View

/**
 * What a screen hands a multi-selection action handler (InvoiceMoreActionHandler): the screen's
 * bottom action bar (ListFragment passes binding.bottomActionBar, the handler's only caller). The
 * handler keeps it but reports through its own lambdas, so nothing is called on it yet.
 */
typealias MultiActionCallback = View
