package checkout.ui

import androidx.activity.viewModels
import com.zoho.invoice.base.BaseActivity
import vellaTor.viewmodel.VellaTorViewModel

/**
 * Activity hosting the sale screens with their classic layouts; its sale view model is the one the
 * screens and their dialogs share through activityViewModels.
 */
open class VellaTorClassicalActivity : BaseActivity() {

    val viewModel: VellaTorViewModel by viewModels()
}
