package com.zoho.invoice.modules.transactions.common.details

import einvoice.EInvoiceActions
import android.content.Intent
import androidx.activity.c_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.h
import androidx.viewpager2.widget.ViewPager2
import androidx.window.embedding.z
import cart.ui.CartActionClickListener
import com.skydoves.balloon.Balloon
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.invoice.handler.dialog.TaxDialogHandler
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListActivityResultCallback
import app.databinding.DetailsBinding
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import integration.TaskIntegrationGateway
import ui.listeners.ActivityResultHandler
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import tooltip.TooltipBalloon
import java.util.Optional
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, TaxDialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener,
    TooltipBalloon.TooltipListener {

    var balloon: Balloon? = null
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DetailsPresenter
    var listHandler: BundleViewModel? = null
    var binding: DetailsBinding? = null
    var isTablet = false
    var attachmentsFragment: AttachmentsFragment? = null
    var actionListener: AttachmentDownloadHandler? = null
    lateinit var helper: ContactDetailsPagerAdapter
    var tooltip: TooltipBalloon? = null
    var hasItems = false

    val tapToPayViewModel: StripeTapToPayConfigViewModel by viewModels()
    val dataHelper: ContactDetailsViewModel by viewModels()
    /**
     * Each lazy value is built on first access and then cached, so nothing is created at
     * construction.
     */
    val mLazyViewModel = lazy(z(this, 14))
    val lazyValue = lazy(c_2(this, 15))
    val lazyHeaderView = lazy(j_2(this, 14))

    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore

    @Inject
    lateinit var optionalHandler: Optional<TaskIntegrationGateway>

    var isDataLoaded = false
    var isLoading = false
    var requestCode = 0
    /**
     * This is declared var so another EInvoiceActions can replace the default object.
     */
    var actionsHelper: EInvoiceActions = EInvoiceHelper
    val lazyState = lazy(h(this, 12))
    val actionCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // This runs on every page change, not only the first selection.
            handleZohoSign(true)
        }
    }
    val cartUpdateHandler = CartActionClickListener(this, 10)
    /**
     * Launchers are registered as field initializers because AndroidX requires
     * registerForActivityResult before the fragment is created. Registering later, such as in a
     * click handler, throws IllegalStateException.
     */
    val detailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    val backPressCallback = DetailsDialogClickListener(this, 0)

    /**
     * The same registration rule applies here. Each launcher delivers its results to its own
     * callback.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListActivityResultCallback(this, 1))

    val dismissHandler = DetailsFragmentResultListener(this, 0)
}
