/*
 * Shows one transaction (invoice, estimate, bill, sales order, credit note, purchase order and the
 * other modules in its menus) from the Details held by a DetailsPresenter, which onViewCreated
 * builds, wires and attaches to this fragment as its view. Toolbar items, header buttons and child
 * sheets lead to the instance handleTransactionAction, which holds back drafts and transactions
 * awaiting approval. That leads to handleAction, which applies the signature rules, and then to
 * the companion's handleActionClick, which runs the action. Redraws go through updateDisplay,
 * which rebuilds the header, tabs, attachments, credit rows, promotion tooltips and the menu
 * (setupToolbarMenu, then updateMenuItems). onActivityResult parks results on the presenter, and
 * handleActivityResult consumes and clears them. Downloads, previews and prints go through one
 * AttachmentDownloadHandler, whose onDownloadStart reads the pending kind from the presenter's
 * action.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.finance.util.PermissionHelper
import einvoice.EInvoiceActions
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DetailsHeaderPagerBinding
import androidx.window.embedding.z
import cart.ui.CartActionClickListener
import com.skydoves.balloon.Balloon
import com.stripe.stripeterminal.io.sentry.android.core.DispatchRunnable
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListActivityResultCallback
import app.databinding.DetailsBinding
import app.databinding.IncludedBottomBarBinding
import app.dialogs.AttachmentDownloadHandler
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.einvoice.EInvoiceHelper
import tasks.TaskIntegrationGateway
import ui.listeners.ActivityResultHandler
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import tooltip.TooltipBalloon
import java.util.Optional
import javax.inject.Inject
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import com.zoho.invoice.modules.transactions.common.details.MarkAsOpenAction
import com.zoho.invoice.modules.transactions.common.details.DetailsCancelListener
import cart.moreAction.ClickActionListener
import app.databinding.TitleLayoutBinding
import checkout.ui.CheckoutClickListener
import app.listeners3.MultiActionClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareLinearLayout
import com.zoho.invoice.address.fragment.DialogClickListener2
import com.zoho.invoice.handler.common.ShareBottomSheetFragment
import com.zoho.invoice.model.common.ShareMediumObj
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.contact.create.contact.ContactDialogClickListener
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.PayFullClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import analytics.ModuleNavigator
import android.text.TextUtils
import app.retail.batch.DialogClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.model.SignatureDetailsBottomSheet
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.PreferenceUtil
import app.constants.AppConstants
import app.einvoice.showCopiesDialog
import util.InvoiceFeatureAccess
import android.graphics.Typeface
import android.os.Environment
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.customers.Customer
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.modules.transactions.progressiveInvoice.ConvertToProgressInvFragment
import com.zoho.invoice.util.IntentHelper
import com.zoho.invoice.util.InvoiceUtil
import app.transaction.irn.AssociateIrnBottomSheet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network4.BillReconciledDetailsSheet
import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import app.einvoice.printPdf
import com.yalantis.ucrop.UCrop
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.SmsNotifyDetails
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import kotlin.Lazy
import android.app.Activity
import android.text.Spannable
import android.text.style.UnderlineSpan
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.BackgroundTasks
import com.zoho.invoice.modules.contact.details.ContactActionClickListener
import database.DatabaseAccessor
import kotlin.reflect.KClass
import ui.screen.OrgAddressFragment
import app.telvevan.TransactionTaxHelper
import tooltip.TooltipContentData
import tooltip.TooltipItem
import com.zoho.erp.retail.BuildConfig
import com.zoho.invoice.util.AttachmentUtils
import app.dialogs.AttachmentDownloadHandler.DownloadListener
import app.einvoice.EInvoiceHelper.EInvoiceActionListener
import app.permission.PermissionChecker
import tooltip.TooltipBalloon.TooltipListener
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.yield
import android.widget.TextView
import app.listeners3.DismissClickListener
import app.einvoice.TransactionPermissionChecker
import android.os.Build
import android.widget.ImageView
import androidx.core.view.children
import app.databinding.DetailsBinding2
import com.zoho.invoice.handler.common.WhatsAppBottomSheetFragment
import com.zoho.invoice.handler.dialog.DialogHandler
import com.zoho.invoice.handler.dialog.WhatsAppSendDialog
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.PositiveButtonListener
import com.zoho.invoice.model.payments.PaymentLinks
import com.zoho.invoice.util.WhatsAppUtils
import com.zoho.util.DemoModeState
import android.widget.Spinner
import androidx.compose.ui.platform.ComposeView
import app.di2.ThemedSpinnerAdapter
import com.zoho.invoice.modules.common.list.ListFragment
import dagger.hilt.android.EntryPointAccessors
import app.listeners3.ApproveClickListener
import org.greenrobot.eventbus.EventBus
import android.content.res.Configuration
import androidx.databinding.DataBindingUtil
import app.custombutton.CustomButtonDialogFragment
import app.databinding.OverrideSoCycleLayoutBinding
import app.lineitem.ReturnTypeBottomSheet
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.util.InsetsOnAttachListener
import androidx.core.view.WindowInsetsCompat
import app.callback.ActionClickListener
import cart.ui.ClickDispatcher as CartClickDispatcher
import cart.ui.FragmentResultDispatcher2
import cart.ui.FragmentResultRouter
import checkout.ui.CheckoutClickDispatcher
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.FragmentResultDispatcher
import com.zoho.invoice.handler.common.FragmentResultHandler
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.modules.common.details.email.EmailResultListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragmentResultListener
import com.zoho.invoice.modules.transactions.common.create.CustomButtonResultListener
import com.zoho.invoice.modules.transactions.common.create.TransactionResultListener
import com.zoho.invoice.util.addSystemInsetsPadding
import com.zoho.invoice.util.applyWindowInsets
import app.databinding.AttachmentBinding
import databinding.DetailsActionsBinding
import app.ui.dialogs.DispatchClickListener
import ui.listeners.ClickDispatcher
import handlers.DispatchingClickListener
import ui.listeners.FragmentClickListener
import handlers.GroupActionClickListener
import app.listeners.ClickDispatcher8 as CardClickDispatcher
import ui.listeners.DispatchClickListener2 as InvoiceClickDispatcher
import app.listeners.ClickDispatcher10 as NavigationClickDispatcher
import app.listeners.ClickDispatcher3 as PagerClickDispatcher
import androidx.core.content.ContextCompat
import databinding.DetailsHeaderBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.zoho.books.sdk.settings.ExitClickListener
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.ui.BaseListActivity
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import com.zoho.invoice.ui.details.IconActionAndVisibility
import com.zoho.invoice.ui.details.IconObject
import com.zoho.invoice.util.getStatusColor
import android.text.SpannableString
import android.text.style.ImageSpan
import androidx.core.view.iterator
import app.listeners3.ConfirmActionClickListener
import com.zoho.invoice.handler.common.DialogClickHandler
import com.zoho.invoice.handler.common.WhatsappBusinessShareBottomSheet
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InventoryRequestJson

/**
 * Besides the view contract that DetailsPresenter calls back into, the class takes the attachment
 * list, download, tax dialog, e-invoice, tab pager and tooltip callbacks. Each callback body
 * either calls the presenter or opens a dialog, sheet or screen.
 */
@StabilityInferred(parameters = 0)
class DetailsFragment : DetailsFragmentHiltBase(), DetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, DialogHandler.OnTaxDialogListener,
    EInvoiceHelper.EInvoiceActionListener, ContactDetailsPagerAdapter.PagerListener,
    TooltipBalloon.TooltipListener {

    var balloon: Balloon? = null
    /**
     * Activity-scoped BundleViewModel, set only when onViewCreated detects the tablet layout. Its
     * resultBundle is observed so that a pick in the list pane reaches onFetchListResult and
     * replaces the transaction shown here.
     */
    var listHandler: BundleViewModel? = null
    /**
     * Inflated in onCreateView and set to null in onDestroyView, so nearly every access below uses
     * safe calls. The lazy fields that read it must not be read before the view exists.
     */
    var binding: DetailsBinding? = null
    /**
     * Set in onViewCreated from the layout check. navigateBack reads it to decide between
     * resetting the panes and finishing, and onViewCreated reads it to decide whether the toolbar
     * gets a back icon and whether the back callback is built with true.
     */
    var isTablet = false
    /**
     * The embedded attachment list. setupAttachmentsFragment creates or rebinds it under the tag
     * multiple_attachments, and results with request code 20 add documents to it.
     */
    var attachmentsFragment: AttachmentsFragment? = null
    /**
     * Download and preview helper. openAttachmentHelper creates it on first use and reuses it, and
     * openLink, openFile, the permission result and request codes 40 and 41 call it again.
     */
    var actionListener: AttachmentDownloadHandler? = null
    /**
     * Tab adapter, made the first time setupTabs runs. Uses outside setupTabs check
     * ::helper.isInitialized first, because tabs exist only after details have been drawn once.
     */
    lateinit var helper: ContactDetailsPagerAdapter
    /**
     * The single tooltip balloon of the screen. While it is non-null the tap to pay, WhatsApp and
     * share promotions create no second one. onDestroyView dismisses it and sets it back to null.
     */
    var tooltip: TooltipBalloon? = null
    /**
     * True from onPause until onResume. While it is set, showModuleDialog does not show the
     * organisation address sheet and raises isDataLoaded instead, and onResume replays the call.
     */
    var hasItems = false

    /**
     * A Lazy value rather than a delegate, so callers read .value. onViewCreated reads it only
     * when payments are allowed and a terminal is configured, so the view model is otherwise
     * created on first use.
     */
    val tapToPayViewModel = viewModels<StripeTapToPayConfigViewModel>()
    /**
     * Fragment-scoped view model shared with the tabs. setupTabs publishes the details and
     * buildTabArguments publishes each tab's list into it, and its liveData carries the actions of
     * hosted tabs back to onOperationComplete.
     */
    @get:JvmName("dataHelperByDelegate")
    val dataHelper: ContactDetailsViewModel by viewModels()
    val mLazyViewModel = lazy(z(this, 14))
    /**
     * Fallback used by getContactDetailsBinding when binding is null. Its first read dereferences
     * binding with !!, so it throws if no view was ever bound, and afterwards it keeps returning
     * the header it read first.
     */
    val lazyValue = lazy { binding!!.header }
    /**
     * Binds the header pager only when the inflated layout has a header_pager view, and is null
     * otherwise, so every use goes through ?.apply. Computed on its first read and kept from then
     * on.
     */
    val lazyHeaderView = lazy {
        binding?.root?.findViewById<View>(R.id.header_pager)?.let { DetailsHeaderPagerBinding.bind(it) }
    }

    @Inject
    lateinit var preferenceDataStore: PreferenceDataStore

    @Inject
    lateinit var optionalHandler: Optional<TaskIntegrationGateway>

    /**
     * Raised by showModuleDialog while the fragment is paused. onResume clears it and calls
     * showModuleDialog again, which then finds hasItems false.
     */
    var isDataLoaded = false
    @set:JvmName("setIsLoadingValue")
    var isLoading = false
    /**
     * The action last stopped by the signature check in handleAction. An action equal to it skips
     * that check. It is reset to 0 only after the signing prompt with a sign button has been
     * shown.
     */
    @JvmField var requestCode = 0
    /**
     * Source of the e-invoice push confirmation, the action sheet and the shouldShowActions rule.
     * By default it is the EInvoiceHelper object.
     */
    var actionsHelper: EInvoiceActions = EInvoiceHelper
    val lazyState = lazy { binding?.statusHeader }
    /**
     * Handed to the tab adapter in setupTabs. Every page change runs handleZohoSign(true), which
     * re-evaluates signing and the create button for the new tab.
     */
    val actionCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            handleZohoSign(true)
        }
    }
    /**
     * Click handler of the cart container, attached in onViewCreated.
     */
    val cartUpdateHandler = CartActionClickListener(this, 10)
    /**
     * Registered while the fragment is constructed, which registerForActivityResult requires.
     * changeTemplate launches the templates screen through it, so that result goes to
     * ActivityResultHandler and not to onActivityResult.
     */
    val detailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 2))

    /**
     * Positive-button handler of the sign logout dialog in showZSignLogoutDialog.
     */
    val backPressCallback = DetailsDialogClickListener(this, 0)

    /**
     * Launcher for purchase receives, sales returns, refunds, clones and charge customer. Its
     * results go to ListActivityResultCallback and never reach handleActivityResult.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListActivityResultCallback(this, 1))

    /**
     * Listener for the transaction_share_bottomsheet result. onViewCreated registers it on the
     * activity's fragment manager, not on childFragmentManager.
     */
    val dismissHandler = DetailsFragmentResultListener(this, 0)

    /**
     * Created, wired and attached in onViewCreated. Any member that reads it earlier, such as a
     * click before the view exists, throws.
     */
    lateinit var mPresenter: DetailsPresenter

    companion object {

        /**
         * Redraws the tax row of the details: the transaction's tax total, and the tax engine's
         * error state (code 3, from the error tooltip: the row is marked while its tooltip shows;
         * other codes only redraw the amount). With [retrySync] the failed tax sync is sent again.
         */
        @JvmStatic
        fun updateTaxViews(code: Int, fragment: DetailsFragment, retrySync: Boolean) {
            // Nothing is redrawn until details are loaded and the layout has a tax section; the
            // amount is set first in every case.
            val details = fragment.mPresenter.details ?: return
            val taxValue = fragment.binding?.taxSection?.taxValue ?: return
            taxValue.text = details.taxTotalFormatted
            if (code == 3) {
                // For code 3, the row is selected exactly when the tax engine reported a message,
                // so a later redraw without a message clears the mark.
                taxValue.isSelected = !details.taxEngineErrorMessage.isNullOrEmpty()
            }
            // The retry needs both the caller's request and a failed sync on the held details.
            // Example: code 1 with retrySync true and a failed sync redraws the amount and
            // resends.
            if (retrySync && details.isZohoTaxSyncFailed) {
                fragment.mPresenter.taxSyncUpdateActions()
            }
        }

        /**
         * The action-code form the click dispatchers call: code 3 is the contact details'
         * add-invoice button (DispatchClickListener2 kind 9), run as the create-invoice menu action
         * through the instance form, with its draft/approval checks. Other codes do nothing.
         * [isRedirectedFromDetails] is the caller's flag; the instance form takes the id alone.
         */
        @JvmStatic
        fun handleTransactionAction(actionCode: Int, fragment: DetailsFragment, isRedirectedFromDetails: Boolean) {
            // Only code 3 maps to an action id; any other code returns before the instance method
            // is reached.
            val actionId = when (actionCode) {
                3 -> R.id.create_invoice
                else -> return
            }
            fragment.handleTransactionAction(actionId)
        }

        // Bit 2 of defaultsMask makes isRedirectedFromDetails true; bit 4 clears the flag passed on when marking as sent.
        @JvmStatic
        fun handleActionClick(fragment: DetailsFragment, actionId: Int, isRedirectedFromDetails: Boolean, defaultsMask: Int) {
            // Example: handleAction passes mask 4, so 4 and 2 is 0 and isRedirected equals its
            // fromMenu, while 4 and 4 is non-zero and markAsSentFlag becomes false. A mask of 6
            // would also force isRedirected to true.
            val isRedirected = (defaultsMask and 2) != 0 || isRedirectedFromDetails
            val markAsSentFlag = (defaultsMask and 4) == 0
            // The status is read once here. Several branches read it again from the details under
            // the same name and get the same value.
            val status = fragment.mPresenter.details?.transactionStatus
            // Dispatches on the menu or button id. Ids that are not listed fall through and do
            // nothing.
            when (actionId) {
                // Edit opens the module's create screen on this transaction
                // (openRelatedTransaction, request code 52).
                R.id.edit -> fragment.openRelatedTransaction()

                // The sales order cycle sheet is offered only when the feature is enabled for this
                // order and the presenter's canShowSOCycle agrees; otherwise the presenter
                // confirms the order directly.
                R.id.mark_as_confirmed -> {
                    if (fragment.mPresenter.details?.so_cycle_preference?.is_feature_enabled == true && fragment.mPresenter.canShowSOCycle()) {
                        val activity = fragment.mActivity
                        val details = fragment.mPresenter.details
                        val fragmentRef = DetailsFragmentRefHolder().apply { this.fragmentRef = DetailsFragmentRef(fragment) }
                        // The sheet's theme follows the stored app_theme: bankbiz_theme gets its
                        // own style, and any other value, or none, gets the transparent grey
                        // style.
                        val bottomSheetDialog = BottomSheetDialog(activity, activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString(
                            "app_theme", "grey_theme")?.let {
                            if (android.text.TextUtils.equals(it, "bankbiz_theme")) {
                                R.style.Bankbiz_Theme_For_Bottom_Sheet
                            } else {
                                R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                            }
                        } ?: run {
                            R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                        })
                        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, activity))

                        // The required children of so_cycle_layout are looked up one after
                        // another. missingViewId always names the next lookup, so the exception
                        // below reports the first child that is absent.
                        val view = LayoutInflater.from(activity).inflate(R.layout.so_cycle_layout, null, false)
                        var missingViewId = R.id.body_layout
                        if (ViewBindings.findChildViewById<InsetAwareLinearLayout>(view, R.id.body_layout) != null) {
                            missingViewId = R.id.execute_so_cycle
                            val executeSoCycle = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.execute_so_cycle)
                            if (executeSoCycle != null) {
                                missingViewId = R.id.skip_so_cycle
                                val skipSoCycle = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.skip_so_cycle)
                                if (skipSoCycle != null) {
                                    missingViewId = R.id.title_layout
                                    val titleView = ViewBindings.findChildViewById<View>(view, R.id.title_layout)
                                    if (titleView != null) {
                                        val titleBinding = TitleLayoutBinding.bind(titleView)
                                        missingViewId = R.id.warning
                                        val warningTextView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.warning)
                                        if (warningTextView != null) {
                                            missingViewId = R.id.warning_layout
                                            val warningLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.warning_layout)
                                            if (warningLayout != null) {
                                                val rootLayout = view as LinearLayout

                                                titleBinding.title.text = activity.getString(R.string.zb_sales_order_cycle)

                                                // The warning applies when any line item tracks
                                                // serial or batch numbers. Once one is found, later
                                                // items no longer change the flag.
                                                var showWarning = false
                                                details?.line_items?.forEach {
                                                    if (!showWarning) {
                                                        showWarning = (it.track_serial_number || it.track_batch_number)
                                                    }
                                                }

                                                // The warning wording follows where tracking
                                                // happens: the invoice when it is not tracked in
                                                // packages and invoices are created, the package
                                                // when it is and packages are created. With neither,
                                                // no warning shows.
                                                if (showWarning) {
                                                    if (details?.so_cycle_preference?.can_create_invoice == true && !details.is_adv_tracking_in_package) {
                                                        warningTextView.text = activity.getString(R.string.zb_so_cycle_tracking_warning, if (details.is_adv_tracking_in_package) {
                                                            activity.getString(R.string.zb_package)
                                                        } else {
                                                            activity.getString(R.string.zb_common_Invoice)
                                                        })
                                                        warningLayout.visibility = View.VISIBLE
                                                    } else if (details?.so_cycle_preference?.can_create_package == true && details.is_adv_tracking_in_package) {
                                                        warningTextView.text = activity.getString(R.string.zb_so_cycle_tracking_warning, if (details.is_adv_tracking_in_package) {
                                                            activity.getString(R.string.zb_package)
                                                        } else {
                                                            activity.getString(R.string.zb_common_Invoice)
                                                        })
                                                        warningLayout.visibility = View.VISIBLE
                                                    }
                                                }

                                                // Closing only dismisses the sheet; the order is not
                                                // confirmed.
                                                titleBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }

                                                // The execute and skip buttons get listeners built
                                                // from the fragment reference holder and this
                                                // dialog.
                                                executeSoCycle.setOnClickListener(CheckoutClickListener(4, fragmentRef, bottomSheetDialog))

                                                skipSoCycle.setOnClickListener(PayFullClickListener(1, fragmentRef, bottomSheetDialog))

                                                bottomSheetDialog.setContentView(rootLayout)
                                                bottomSheetDialog.show()
                                                // Returns once the sheet is shown. Reaching the
                                                // throw below means a required view was missing from
                                                // the inflated layout.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The name comes from missingViewId, for example the warning layout when
                        // only it is absent.
                        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
                    } else {
                        // Without the sales order cycle the presenter confirms the order directly.
                        fragment.mPresenter.markAsConfirmed()
                    }
                }

                // Runs only while storage permission is held. markAsSentFlag is false on the
                // handleAction path, so markAsSent calls the presenter's plain mark as sent and
                // never mark as open.
                R.id.mark_as_sent -> fragment.runIfPathExternalStorage { fragment.markAsSent(markAsSentFlag) }

                // A redirected call on an order that is not approved opens packages at once.
                // Otherwise a draft or approved order first shows the confirmed-status-change
                // alert, and its OK runs DialogClickListener2 kind 2.
                R.id.create_package -> {
                    // The ignore-case check also lets a null status through, since the extension
                    // equals on a null receiver returns false.
                    if (isRedirected && !status.equals("approved", ignoreCase = true)) {
                        fragment.openPackages()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_salesorder_confirmed_status_change_alert_message, StringUtils.formatModuleName(fragment.getString(R.string.zb_package))), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DialogClickListener2(2, fragment), null)
                        } else {
                            fragment.openPackages()
                        }
                    }
                }

                // Email and the send-mail button share this path and need storage permission;
                // without it the permission is requested and the mail screen does not open.
                R.id.email, R.id.send_mail_layout -> {
                    fragment.runIfPathExternalStorage { fragment.openEmailTransaction() }
                }

                // A redirected call on a status other than approved goes through
                // validateAndConvertToInvoice, which may loop back through the approval prompts.
                // Otherwise conversion starts at once. convert_to_bos selects bill of supply.
                R.id.convert_to_invoice, R.id.convert_to_bos -> {
                    if (isRedirected && status != "approved") {
                        fragment.validateAndConvertToInvoice(actionId == R.id.convert_to_bos)
                    } else {
                        fragment.convertToInvoice(actionId == R.id.convert_to_bos, null)
                    }
                }

                // The payment entity and parent id follow the module: invoices and bills each have
                // their own, and any other module is handled as a retainer invoice. Request code
                // 58 is answered by the reload branch of handleActivityResult.
                R.id.record_payment -> {
                    val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                    val entity: String
                    val parentTransactionId: String? = if (fragment.mPresenter.module == "invoices") {
                        entity = "invoice_payment"
                        fragment.mPresenter.details?.invoice_id
                    } else if (fragment.mPresenter.module == "bills") {
                        entity = "bill_payment"
                        fragment.mPresenter.details?.bill_id
                    } else {
                        entity = "retainer_payment"
                        fragment.mPresenter.details?.retainerinvoice_id
                    }
                    intent.putExtra("parent_transaction_id", parentTransactionId)
                    intent.putExtra("entity", entity)
                    // The source is forwarded only for onboarding, so the payment screen can tell
                    // that flow apart.
                    if (fragment.mPresenter.source == "user_onboarding") {
                        intent.putExtra("source", fragment.mPresenter.source)
                    }
                    fragment.startActivityForResult(intent, 58)
                }

                // The charge screen gets the payment gateways, entity and contact. Retainer
                // invoices are named retainerinvoices in the module extra, and every other module
                // is named invoices.
                R.id.charge_customer -> {
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "payment_gateways",
                        fragment.mPresenter.details?.payment_options?.payment_gateways)
                    bundle.putString("entity_id", fragment.mPresenter.details?.transactionID)
                    bundle.putString("contact_id", fragment.mPresenter.details?.contact_id)
                    bundle.putString("customer_name", fragment.mPresenter.details?.contact_name)
                    bundle.putString("module", if (fragment.mPresenter.module == "retainer_invoices") {
                        "retainerinvoices"
                    } else {
                        "invoices"
                    })
                    bundle.putBoolean("isTablet", fragment.isTablet)
                    // The launch goes through activityLauncher, so its result reaches
                    // ListActivityResultCallback.
                    ModuleNavigator.launchModuleActivity(fragment.mActivity, "charge_customer", bundle, activityResultlauncher = fragment.activityLauncher)
                }

                // Draft or approved transactions first warn that applying credits changes their
                // status, with wording of its own for bills. Any other status opens the apply
                // screen at once.
                R.id.apply_credits -> {
                    val status = fragment.mPresenter.details?.transactionStatus
                    if (status == "draft" || status == "approved") {
                        DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(if (fragment.mPresenter.module == "bills") R.string.zb_appy_credits_status_change_warning_in_bills else R.string.zb_apply_credits_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, ContactDialogClickListener(fragment, 1), null)
                    } else {
                        fragment.openApplyCredits()
                    }
                }

                // Marks a purchase order issued with a POST carrying the action in its data. Where
                // the issued status does not apply, the request goes to the open path instead. The
                // progress row shows while the request runs.
                R.id.mark_as_issued -> {
                    val presenter = fragment.mPresenter
                    val isSIEnabled = StringUtils.isIssuedStatusApplicable(presenter.mSharedPreference)
                    val params = hashMapOf<String, Any>("action" to "mark_as_issued")
                    val issuedStatus = if (isSIEnabled) "issued" else "open"
                    presenter.mAPIRequestController.sendPOSTRequest(539, presenter.entityId, urlPath = issuedStatus, dataHash = params, module = APIUtil.getModulePath(presenter.module))
                    presenter.mView?.setProgressVisible(true)
                }

                // Same pattern as packages: a redirected call on a status other than approved
                // creates the bill directly. Otherwise draft or approved orders first show the
                // status-change alert, whose OK runs DetailsCancelListener kind 4.
                R.id.convert_to_bill -> {
                    if (isRedirected && status != "approved") {
                        fragment.openBillCreation()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_po_draft_status_change_alert_message), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DetailsCancelListener(fragment, 4), null)
                        } else {
                            fragment.openBillCreation()
                        }
                    }
                }

                // One POST carries the sales order id and asks for formatted data; the progress
                // row shows meanwhile.
                R.id.create_instant_invoice -> {
                    val presenter = fragment.mPresenter
                    val additionalParams = "&salesorder_id=" + presenter.entityId + "&formatneeded=true"
                    presenter.mAPIRequestController.sendPOSTRequest(543, additionalParams = additionalParams)
                    presenter.mView?.setProgressVisible(true)
                }

                // Receive all is refused when any line still has quantity to receive and tracks
                // serials or batches on receive. Example: quantity 10, received 4, batch tracking
                // on receive: 10 minus 4 is 6, which is above 0, so the warning shows.
                R.id.receive, R.id.receive_all -> {
                    if (actionId == R.id.receive_all) {
                        var hasReceivableEligibleItems = false
                        fragment.mPresenter.details?.line_items?.forEach { lineItem ->
                            if ((lineItem.track_serial_number && lineItem.track_serial_for_receive) || (lineItem.track_batch_number && lineItem.track_batch_for_receive)) {
                                // A null quantity counts as 0, so such a line blocks only if the
                                // received quantity is negative.
                                if ((lineItem.quantity ?: 0.0) - lineItem.quantity_received > 0.0)
                                    hasReceivableEligibleItems = true
                            }
                        }
                        if (hasReceivableEligibleItems) {
                            val activity = fragment.mActivity
                            val alertDialog = AlertDialog.Builder(activity)
                                .setMessage(activity.getString(R.string.zb_tracking_items_warning_for_receives))
                                .create()
                            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                            try {
                                alertDialog.show()
                            } catch (e: WindowManager.BadTokenException) {
                                // The activity's window is no longer valid; the dialog is skipped
                            }
                            // Returning here skips createPurchaseReceive even if the dialog could not be
                            // shown. A plain receive never reaches this check.
                            return
                        }
                    }
                    // receive, or receive_all with no blocking line, opens the purchase receive
                    // screen.
                    fragment.createPurchaseReceive(actionId)
                }

                // Credit notes cannot be created from a draft; approved invoices pass this check.
                // The later confirmation depends on the credit application preference: standard
                // says the note stays separate, and any other type, or no preference, warns that
                // credits apply automatically.
                R.id.create_credit_note -> {
                    if (fragment.mPresenter.details?.transactionStatus == "draft") {
                        val activity = fragment.mActivity
                        val alertDialog = AlertDialog.Builder(activity)
                            .setMessage(fragment.getString(R.string.zb_cannot_perform_action_without_sent, fragment.getString(R.string.create_credit_note)))
                            .create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                        try {
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity's window is no longer valid; the dialog is skipped
                        }
                        return
                    }
                    val message = if (fragment.mPresenter.isCreditApplicationPreferenceAvailable()) {
                        if (fragment.mPresenter.isCreditApplicationType("standard")) {
                            fragment.getString(R.string.zb_create_credit_not_separately_confirm_message)
                        } else {
                            fragment.getString(R.string.zb_credits_automatically_applied_warning_message)
                        }
                    } else {
                        fragment.getString(R.string.zb_credits_automatically_applied_warning_message)
                    }
                    // Confirming runs DetailsFragmentResultListener kind 1.
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", message, R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, DetailsFragmentResultListener(fragment,
                        1), null)
                }

                // Debit notes need a sent transaction, so a draft or approved one stops with a
                // notice. Otherwise the invoices module opens in its debit_note sub-module, and
                // request code 79 reloads on success.
                R.id.create_debit_note -> {
                    val status = fragment.mPresenter.details?.transactionStatus
                    if (status == "draft" || status == "approved") {
                        val activity = fragment.mActivity
                        val alertDialog = AlertDialog.Builder(activity)
                            .setMessage(fragment.getString(R.string.zb_cannot_perform_action_without_sent, fragment.getString(R.string.create_debit_note)))
                            .create()
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.zohoinvoice_android_common_ok), null as DialogInterface.OnClickListener?)
                        try {
                            alertDialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity's window is no longer valid; the dialog is skipped
                        }
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("sub_module", "debit_note")
                    bundle.putString("parent_module", "invoices")
                    bundle.putString("parent_transaction_id", fragment.mPresenter.details?.transactionID)
                    fragment.launchForResult(bundle, "invoices", 79)
                }

                // SMS, link sharing and both WhatsApp entries need storage permission first.
                // share_link differs from the WhatsApp ids only in the flag passed to
                // shareDetails.
                R.id.notify_via_sms, R.id.send_sms_layout -> {
                    fragment.runIfPathExternalStorage { fragment.sendSms() }
                }

                R.id.share_link -> {
                    fragment.runIfPathExternalStorage { fragment.shareDetails(false) }
                }

                R.id.share_link_via_whatsapp -> {
                    fragment.runIfPathExternalStorage { fragment.shareDetails(true) }
                }

                R.id.send_whatsapp_layout -> {
                    fragment.runIfPathExternalStorage { fragment.shareDetails(true) }
                }

                // The share sheet gets one ShareMediumObj per channel. Mail is switched off only
                // for void invoices and void retainer invoices. SMS needs an invoice, the SMS
                // preference and a status other than void. WhatsApp Business is always listed,
                // with its notification flag taken from the stored permission, false when none is
                // stored.
                R.id.transaction_share -> {
                    val details = fragment.mPresenter.details
                    val transactionStatus = details?.transactionStatus
                    val module = fragment.mPresenter.module
                    val mailMedium = ShareMediumObj(
                        (module != "invoices" && module != "retainer_invoices")
                                || transactionStatus != "void",
                    )
                    val isSmsEnabled = StringUtils.isSmsNotificationEnabled(fragment.mPresenter.mSharedPreference)
                    val smsMedium = ShareMediumObj(
                        (module == "invoices"
                                && isSmsEnabled
                                && transactionStatus != "void"),
                    )
                    var isNotificationEnabled = false
                    fragment.mPresenter.whatsappPermission?.let {
                        isNotificationEnabled = it.isNotificationEnabled()
                    }
                    val whatsappBusinessSendMedium = ShareMediumObj(true, isNotificationEnabled)

                    val bundle = Bundle()

                    bundle.putString("module", details?.getModuleName(fragment.mActivity))
                    bundle.putString("entity_id", fragment.mPresenter.entityId)
                    bundle.putSerializable("mail_send_medium", mailMedium)
                    bundle.putSerializable("sms_send_medium", smsMedium)
                    bundle.putSerializable("whatsapp_business_send_medium", whatsappBusinessSendMedium)
                    val sendInBottomSheet = ShareBottomSheetFragment()
                    sendInBottomSheet.arguments = bundle
                    sendInBottomSheet.show(fragment.childFragmentManager, "transaction_share_bottomsheet")
                }

                // Converts to a bill of supply when invoice_conversion_type is bill_of_supply, and
                // to an invoice otherwise.
                R.id.create_invoice -> {
                    fragment.convertToInvoice(fragment.mPresenter.details?.invoice_conversion_type == "bill_of_supply", null)
                }

                // Paid or pending-approval bills open vendor credits at once. Other bills confirm
                // first, with the message chosen by the credit application preference as for
                // credit notes.
                R.id.create_vendor_credit -> {
                    if (fragment.mPresenter.details?.transactionStatus == "paid"
                        || fragment.mPresenter.details?.transactionStatus == "pending_approval") {
                        fragment.openVendorCreditsFromBill()
                        return
                    }
                    val message = if (fragment.mPresenter.isCreditApplicationPreferenceAvailable()) {
                        if (fragment.mPresenter.isCreditApplicationType("standard")) {
                            fragment.getString(R.string.zb_create_vendor_credit_separately_confirm_message)
                        } else {
                            fragment.getString(R.string.zb_credit_automatically_applied_to_bill_warning_message)
                        }
                    } else {
                        fragment.getString(R.string.zb_credit_automatically_applied_to_bill_warning_message)
                    }
                    DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", message, R.string.proceed, R.string.zohoinvoice_android_common_cancel, ClickActionListener(fragment, 4), null)
                }

                // Only accepted estimates convert. With progressive invoicing on and no sales
                // order yet, the user must confirm the warning first; once any sales order exists,
                // the screen opens directly.
                R.id.convert_to_sales_order -> {
                    if (fragment.mPresenter.details?.status == "accepted") {
                        if (fragment.mPresenter.isProgressiveInvoicingEnabled()) {
                            if (fragment.mPresenter.details?.salesorders.isNullOrEmpty()) {
                                DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_progressive_inv_so_convert_warning, StringUtils.getEstimateDisplayName(fragment.mActivity), StringUtils.formatModuleName(fragment.getString(R.string.zb_common_so))), R.string.zohoinvoice_android_estimate_menu_convertSo, R.string.zohoinvoice_android_common_cancel, { _, _ -> fragment.openSalesOrder() }, null)
                                return
                            }
                        }
                        fragment.openSalesOrder()
                    } else {
                        DialogUtils.showMessageDialog(fragment.mActivity, "", fragment.getString(R.string.zb_accepted_estimate_to_sales_order_error_msg, StringUtils.getEstimateName(fragment.mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
                    }
                }

                // Nothing happens without details. A credit note applies its balance (request 9),
                // and any other module applies unused retainer payments (request 17); both codes
                // reload on success.
                R.id.apply_to_invoice -> {
                    val details = fragment.mPresenter.details
                    details?.let {
                        val intent = Intent(fragment.mActivity, CreateTransactionActivity::class.java)
                        intent.putExtra("entity_id", it.transactionID)
                        intent.putExtra("location_name", it.location_name)
                        intent.putExtra("entity", "applyRetainers")
                        intent.putExtra("isTablet", fragment.isTablet)
                        if (fragment.mPresenter.module == "credit_notes") {
                            intent.putExtra("balance_unformatted", it.balance)
                            intent.putExtra("type", "isFromCN")
                            fragment.startActivityForResult(intent, 9)
                        } else {
                            intent.putExtra("balance_unformatted", it.unused_retainer_payments)
                            intent.putExtra("type", "isFromRetainers")
                            fragment.startActivityForResult(intent, 17)
                        }
                    }
                }

                // Starts a new refund: the empty id goes out as transaction_id.
                R.id.refund -> {
                    fragment.startRefundActivity("")
                }

                // A redirected call on a pending-approval credit opens the apply screen directly.
                // Otherwise draft or approved credits warn first that they will be opened.
                R.id.apply_to_bills -> {
                    if (isRedirected && status == "pending_approval") {
                        fragment.openVendorCreditsApply()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zb_vendor_credit_automatically_opened_warning), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, { _, _ -> fragment.openVendorCreditsApply() }, null)
                        } else {
                            fragment.openVendorCreditsApply()
                        }
                    }
                }

                // Same as for vendor credits: redirected pending-approval invoices apply the
                // retainer directly, and draft or approved ones warn first
                // (MultiActionClickListener kind 1).
                R.id.apply_retainer -> {
                    if (isRedirected && status == "pending_approval") {
                        fragment.openCreateFromInvoice()
                    } else {
                        val status = fragment.mPresenter.details?.transactionStatus
                        if (status == "draft" || status == "approved") {
                            DialogUtils.showAlertDialogWithResIds(fragment.mActivity, "", fragment.getString(R.string.zohoinvoice_on_apply_retainer_status_changed), R.string.zohoinvoice_android_common_ok, R.string.zohoinvoice_android_common_cancel, MultiActionClickListener(fragment, 1), null)
                        } else {
                            fragment.openCreateFromInvoice()
                        }
                    }
                }

                // Creates a purchase order from this transaction; request code 66 reloads on
                // success.
                R.id.convert_to_purchase_order -> {
                    val bundle = Bundle()
                    bundle.putString("parent_module", fragment.mPresenter.module)
                    bundle.putString("parent_transaction_id", fragment.mPresenter.details?.transactionID)
                    fragment.launchForResult(bundle, "purchase_order", 66)
                }

                // In the new flow actionsHelper checks the push and then calls
                // openEInvoiceOptionsDetails. In the old flow the presenter pushes, told whether
                // the helper allows the push.
                R.id.push_to_irp -> {
                    if (StringUtils.isNewEInvoiceFlowEnabled(fragment.mPresenter.mSharedPreference)) {
                        fragment.actionsHelper.startPushToIRP(fragment.mPresenter.module,
                            fragment.mActivity) { fragment.openEInvoiceOptionsDetails() }
                    } else {
                        fragment.mPresenter.pushToIRP(EInvoiceHelper.isEInvoicePushAllowed(fragment.mActivity))
                    }
                }
            }
        }

        @JvmStatic
        fun setProgressVisibilityFromFlags(flags: Int, fragment: DetailsFragment, visible: Boolean) {
            // Bit 1 of flags forces the not-visible state. Example: flags 1 with visible true
            // gives setProgressVisibility(false, false). The header is never collapsed from here.
            fragment.setProgressVisibility(if ((flags and 1) != 0) false else visible, false)
        }

        /**
         * Fragment result keys. onViewCreated registers one listener on childFragmentManager for
         * each of them.
         */
        val KEY_UPI_DIALOG_RESULT = "configure_upi_key"
        val KEY_FORCE_CANCEL_EINVOICE = "irn_details"
        val KEY_PAYMENT_TYPE_DIALOG = "payment_option_key"
    }

    fun showPurchaseReceivesToBill() {
        // Only receives flagged convert_to_bill are offered. When none are flagged, or the list is
        // missing, a bill is created from the whole purchase order.
        with(mPresenter) {
            val receiveList = details?.purchasereceives?.filter { data ->
                data?.convert_to_bill == true
            }
            if (receiveList?.isNotEmpty() == true) {
                val bundle =
                        Bundle().apply {
                            putBoolean(
                                    AppConstants.showConvertToBillKey,
                                    mPresenter.details?.show_convert_to_bill == true
                            )
                            // The picker sheet gets the filtered receives and whether converting
                            // straight to a bill is allowed.
                            putSerializable(AppConstants.purchaseReceiveListKey, ArrayList(receiveList))
                        }

                val purchaseReceiveToBillBottomSheetFragment =
                        ReceiveToBillBottomSheetFragment().apply { arguments = bundle }
                purchaseReceiveToBillBottomSheetFragment.show(
                        childFragmentManager,
                        "purchase_order_to_bill_bottom_sheet_fragment"
                )
            } else {
                openBillCreation()
            }
        }
    }

    override fun onEInvoiceStatusChanged(reason: String) {
        // The reason is added as a query parameter, and Mexican organisations also name their
        // e-invoice connector. Afterwards setButtonsState(true, true) hides the content views.
        var postdata = DensityUtils.buildQueryParam("&reason=", reason)
        if (mPresenter.version == Version.mx) {
            postdata = postdata + "&einvoice_connector=ei__uug2n_mexico_einvoice"
        }
        ApiRequestHelper.sendRequest(
            mPresenter.mAPIRequestController, 545, mPresenter.entityId, postdata,
            module = EInvoiceHelper.getEntityPathName(mPresenter.module)
        )
        mPresenter.mView?.setButtonsState(true, true)
    }

    override fun showMessage(message: String) {
        // Every message shown through this callback carries the failed tax sync title.
        DialogUtils.showMessageDialog(
            mActivity,
            getString(R.string.zb_avalara_sync_failed),
            message,
            R.string.zohoinvoice_android_common_ok,
            null
        )
    }

    /**
     * New e-invoice flow: the push options of the organization's e-invoice labels for this module
     * (title, description and send button, with the app's own texts as fallback). Sending pushes
     * the transaction (gestures.f kind 15); permission was checked by startPushToIRP before this.
     */
    fun openEInvoiceOptionsDetails() {
        actionsHelper.showPushConfirmation(mPresenter.module, mActivity, androidx.compose.foundation.gestures.f(this, 15))
    }

    /**
     * The map preview of the transaction's address (shipping, else billing) at the top of the
     * details: the address with a location icon, which opens it in a maps app ("geo:0,0?q=" query,
     * as the contact screen's address location button does). Without an address the row is hidden.
     * The row is made once and refreshed on each redraw.
     */
    fun initMapPreview() {
        val container = binding?.topContentContainer ?: return
        val details = mPresenter.details
        val address = details?.shipping_address ?: details?.billing_address
        val formatted = if (address != null) InvoiceUtil.formatAddress(address).trim() else ""
        // The preview is found by its tag, so later redraws reuse one TextView instead of adding
        // another row.
        var preview = container.findViewWithTag<TextView>("transaction_map_preview")
        if (formatted.isEmpty()) {
            preview?.visibility = View.GONE
            return
        }
        if (preview == null) {
            preview = TextView(mActivity).apply {
                tag = "transaction_map_preview"
                setCompoundDrawablesRelativeWithIntrinsicBounds(android.R.drawable.ic_dialog_map, 0, 0, 0)
                compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.cards_pad_big)
                setPadding(compoundDrawablePadding, compoundDrawablePadding, compoundDrawablePadding, compoundDrawablePadding)
            }
            container.addView(preview)
        }
        preview.visibility = View.VISIBLE
        preview.text = formatted
        preview.setOnClickListener {
            // Without an app that can open geo links, the address is shown in a toast instead.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(formatted))))
            } catch (e: android.content.ActivityNotFoundException) {
                Toast.makeText(mActivity, formatted, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** Set once the tax notice has been shown on this screen, so a redraw does not show it again. */
    private var isTaxNoticeShown = false

    /**
     * The tax notice: when the transaction comes back with tax exceptions, a popup lists them once
     * per screen (the exceptions header above the details keeps showing them).
     */
    fun showTaxNoticePopup() {
        val exceptions = mPresenter.details?.exceptions
        // Detached fragments are skipped. The flag is set before showing, so a dialog that fails
        // to show is not tried again.
        if (isTaxNoticeShown || exceptions.isNullOrEmpty() || !isAdded) return
        isTaxNoticeShown = true
        DialogUtils.showMessageDialog(
            mActivity,
            getString(R.string.zb_details_exception_banner_title),
            exceptions.joinToString("\n"),
            R.string.zohoinvoice_android_common_ok,
            null
        )
    }

    fun isTaxTreatmentEligible(): Boolean {
        // E-invoice menu items need the feature on and a tax treatment other than consumer,
        // business_none or tax_deductor. A null treatment passes.
        val taxTreatment = mPresenter.details?.tax_treatment
        return FeatureGates.isEInvoiceEnabled(mActivity) &&
                taxTreatment != "consumer" && taxTreatment != "business_none" && taxTreatment != "tax_deductor"
    }

    override fun hideProgress() {
        setProgressVisible(false)
    }

    /** The transaction's signature details in their bottom sheet (the "show_signature" event). */
    fun showSignature() {
        val bundle =
                Bundle().apply {
                    putString("entity_id", mPresenter.entityId)
                    putString("module", mPresenter.module)
                }

        val signatureDetailsBottomSheet =
                SignatureDetailsBottomSheet().apply { arguments = bundle }
        signatureDetailsBottomSheet.show(
                childFragmentManager,
                "signature_details_bottomsheet_fragment"
        )
    }

    fun onConvertToBillClicked() {
        // The inventory error shows only when the server says the order cannot convert, purchase
        // receives are off and the preference blocks conversion. Any other case goes through the
        // normal approval checks for convert_to_bill.
        val isShowPoErrorInInventory =
                mPresenter.details?.show_convert_to_bill == false &&
                        !InvoiceFeatureAccess.isFeatureEnabled("purchase_receives") && PreferenceUtil.shouldBlockConvertToBill(mPresenter.mSharedPreference)
        if (isShowPoErrorInInventory) {
            val alertDialog = AlertDialog.Builder(mActivity).setMessage(getString(R.string.zb_po_receive_convert_bill_in_inventory_error_message)
            ).create()
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
            try {
                alertDialog.show()
            } catch (e: WindowManager.BadTokenException) {
                // The activity window is no longer available to show the dialog
            }
        } else {
            handleTransactionAction(R.id.convert_to_bill)
        }
    }

    fun openRelatedTransaction() {
        // Opens the module's edit screen with request code 52, whose result may bring back updated
        // details and a next action. Later sub_module entries win: a late fee transaction is
        // edited as late_fee even if it is also a debit note.
        val bundle =
                Bundle().apply {
                    putString("entity_id", mPresenter.details?.transactionID)
                    if (mPresenter.isBillOfSupply()) {
                        putString("sub_module", "bill_of_supply")
                    }
                    if (mPresenter.isDebitNote()) {
                        putString("sub_module", "debit_note")
                    }
                    if (!TextUtils.isEmpty(mPresenter.source)) {
                        putString("source", mPresenter.source)
                    }
                    if (mPresenter.details?.type == "late_fee") {
                        putString("sub_module", "late_fee")
                    }
                }
        launchForResult(bundle, mPresenter.module.orEmpty(), 52)
    }

    fun openVendorCreditsApply() {
        // Nothing opens without details. Request 9 reloads on success in handleActivityResult.
        mPresenter.details?.let {
            val intent = Intent(mActivity, CreateTransactionActivity::class.java)
            intent.run {
                putExtra("entity_id", it.transactionID)
                putExtra("balance_unformatted", it.balance)
                putExtra("location_name", it.location_name)
                putExtra("type", "is_from_vendor_credits")
                putExtra("entity", "applyRetainers")
                putExtra("isTablet", isTablet)
            }
            startActivityForResult(intent, 9)
        }
    }

    fun openApplyCredits() {

        val transactionDetails = mPresenter.details
        val intent = Intent(mActivity, CreateTransactionActivity::class.java)
        intent.run {
            putExtra("balance_unformatted", transactionDetails?.balance)
            putExtra("location_name", transactionDetails?.location_name)
            putExtra("entity_id", transactionDetails?.transactionID)
            putExtra("entity", "applyRetainers")
            putExtra("isTablet", isTablet)
            putExtra("currency_id", transactionDetails?.currency_id)
        }
        // Bills and other modules differ only in the type extra. contacts carries the contact id
        // in both.
        if (mPresenter.module == "bills") {
            intent.putExtra("contacts", transactionDetails?.contact_id)
            intent.putExtra("type", "is_apply_credits_for_bills")
        } else {
            intent.putExtra("contacts", transactionDetails?.contact_id)
            intent.putExtra("type", "isUseCredits")
        }
        startActivityForResult(intent, 9)
    }

    // Runs the download, preview or print action the presenter has pending
    override fun onDownloadStart(entity: String) {
        mPresenter.run {
            when (action) {
                "preview", "download" -> {
                    // The document at attachmentPosition is requested. Preview and download share
                    // the call and differ only in the folder and the request code chosen for the
                    // action.
                    val document = details?.documents?.get(attachmentPosition)
                    document?.let {
                        var folderName = AttachmentUtil.getFolderName(null, 25, null, this.action == "preview")
                        var request = AttachmentUtil.getDownloadRequestCode(it, this.action)

                        ApiRequestHelper.downloadFile(mAPIRequestController, request, entityId,
                            it.fileType, it.documentID, it.documentName, hashMapOf(
                                "folderName" to folderName,
                            ), module = APIUtil.getModulePath(module))
                        mView?.setProgressVisible(true)

                    }
                }
                "print_pdf" -> {
                    // Invoices in the India and global editions ask for a copy count first and
                    // then print with it; every other case prints with null copies.
                    val currenVersion = version
                    if (module == "invoices" && (currenVersion == Version.india || currenVersion == Version.global || currenVersion == Version.global_moss)) {
                        showCopiesDialog(
                            mActivity,
                            details?.no_of_copies,
                            { copies -> printDocument(copies) },
                            false
                        )
                    } else {
                        printDocument(null)
                    }
                }

                "download_xrechnung" -> {
                    // XRechnung, ZUGFeRD and Factur-X share this download shape and differ in
                    // request id, format_type and file extension. Credit notes send entity_type
                    // creditnote, and every other module sends invoice.
                    val requestID = 251
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    val postdata = "&format_type=XRechnung&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, "", "",
                        "${details?.transactionNumber}.xml", requestMap,
                        additionalParams = postdata)
                    mView?.setButtonsState(true, true)
                }

                "download_zugferd" -> {
                    val requestID = 252
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    val postdata = "&format_type=ZUGFeRD_2.3.0&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, "", "",
                        "${details?.transactionNumber}.pdf", requestMap,
                        additionalParams = postdata)
                    mView?.setButtonsState(true, true)
                }

                "download_facturX" -> {
                    val requestID = 256
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName, "is_einvoice_file_download" to true)
                    val postdata = "&format_type=FacturX&entity_type="+ if (module == "credit_notes") "creditnote" else "invoice"
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, "", "",
                        "${details?.transactionNumber}.pdf", requestMap,
                        additionalParams = postdata)
                    mView?.setButtonsState(true, true)
                }

                "download_xml" -> {
                    // The XML file is requested with accept=xml on the module path and named after
                    // the transaction number.
                    val requestID = 421
                    val requestMap = hashMapOf("action" to action, "folderName" to folderName)
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, "", "",
                        "${details?.transactionNumber}.xml", requestMap,
                        module = APIUtil.getModulePath(module), additionalParams = "&accept=xml")
                    mView?.setButtonsState(true, true)
                }

                "download_pdf" -> {
                    // The record's PDF (the header's download icon), saved under its number and opened
                    // when the answer comes (PDF_REQUEST).
                    ApiRequestHelper.downloadFile(mAPIRequestController, DetailsPresenter.PDF_REQUEST, entityId, ".pdf", "",
                        details?.transactionNumber.orEmpty(), hashMapOf("folderName" to folderName),
                        module = APIUtil.getModulePath(module), additionalParams = "&accept=pdf")
                    mView?.setProgressVisible(true)
                }

                "print_packing_slip" -> {
                    // Packing slips and delivery notes download a PDF named after the transaction
                    // number, into a folder chosen for that print kind.
                    var requestID = 124
                    val printPackingSlipRequestMap = hashMapOf(
                        "folderName" to AttachmentUtil.getFolderName(
                            module,
                            22, "print_packing_slip", false
                        )
                    )
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, ".pdf", "", details?.transactionNumber.orEmpty(), printPackingSlipRequestMap, module = APIUtil.getModulePath(module))
                    mView?.setButtonsState(true, true)
                }

                "print_delivery_note" -> {
                    var requestID = 123
                    val printPackingSlipRequestMap = hashMapOf(
                        "folderName" to AttachmentUtil.getFolderName(
                            module,
                            22, "print_delivery_note", false
                        )
                    )
                    ApiRequestHelper.downloadFile(mAPIRequestController, requestID, entityId, ".pdf", "", details?.transactionNumber.orEmpty(), printPackingSlipRequestMap, module = APIUtil.getModulePath(module))
                    mView?.setButtonsState(true, true)
                }

                else -> {
                    // Any other action prints with no copy count.
                    printDocument(null)
                }
            }
        }
    }

    fun openCreateFromInvoice() {
        // Applies retainers to this invoice. Request code 17 reloads on success; nothing opens
        // without details.
        mPresenter.details?.let {
            val intent = Intent(mActivity, CreateTransactionActivity::class.java)
            intent.run {
                putExtra("entity_id", it.transactionID)
                putExtra("balance_unformatted", it.balance)
                putExtra("contacts", it.contact_id)
                putExtra("location_name", it.location_name)
                putExtra("type", "isFromInvoice")
                putExtra("entity", "applyRetainers")
                putExtra("isTablet", isTablet)
                putExtra("currency_id", it.currency_id)
            }
            startActivityForResult(intent, 17)
        }
    }

    override fun showMessageDialog(message: String) {
        // The OK button runs DialogClickListener kind 2.
        DialogUtils.showMessageDialog(
            mActivity, "",
            message,
            R.string.zohoinvoice_android_common_ok, DialogClickListener(
                this@DetailsFragment, 2
            )
        )
    }

    fun openBillCreation(selectedPurchaseReceiveList: ArrayList<*>? = null,
                                 isConvertFromBill: Boolean = false) {
        val bundle =
                Bundle().apply {
                    // Without a receive list, and when not converting from a bill, the bill is
                    // made from the whole purchase order. Otherwise the selected receive ids are
                    // joined with commas. Example: receives [a, b] give parent_transaction_id a,b
                    // with parent_module purchase_receives.
                    if (!isConvertFromBill && !StringUtils.isNotEmpty(selectedPurchaseReceiveList)) {
                        putString(
                                "parent_transaction_id",
                                mPresenter.details?.let { it.transactionID }
                        )
                        putString("parent_module", "purchase_order")
                    } else {
                        putString(
                                "parent_transaction_id",
                            selectedPurchaseReceiveList?.joinToString(","))
                        putString("parent_module", "purchase_receives")
                    }
                    putString("source", mPresenter.source)
                    // A missing tax flag counts as exclusive tax.
                    putBoolean("is_inclusive_tax",
                        mPresenter.details?.is_inclusive_tax ?: false
                    )
                }
        launchForResult(bundle, "bills", 67)
    }

    override fun showLoading() {
        // Consumes any activity result stored before the details arrived, then sends attachments
        // that were queued in the meantime.
        handleActivityResult()
        uploadAttachments()
    }

    fun launchForResult(
        bundle: Bundle?,
        module: String,
        requestCode: Int?
    ) {
        // requestCode is passed through unchanged; createEwayBill passes null.
        ModuleNavigator.launchModuleActivity(
            this,
            module,
            bundle,
            requestCode
        )
    }

    fun openCreditNotesForReturn(isPartialRetun: Boolean = false) {
        // Request code 59 reloads on success. The parent's status travels along so the credit note
        // screen can read it.
        val bundle =
                Bundle().apply {
                    putString("parent_module", mPresenter.module)
                    putString("parent_transaction_status", mPresenter.details?.transactionStatus)
                    putString("parent_transaction_id", mPresenter.details?.transactionID)
                    putBoolean("is_partial_return", isPartialRetun)
                }
        launchForResult(bundle, "credit_notes", 59)
    }

    /**
     * Conversion asked for on a transaction that is not approved: one held for approval (a draft
     * where the module's transactions go through approval, or one awaiting approval) gets the same
     * prompts as the menu action; any other is converted straight away.
     */
    fun validateAndConvertToInvoice(isBillOfSupply: Boolean) {
        val status = mPresenter.details?.transactionStatus
        // Example: a draft in a module without approval converts at once, while a pending-approval
        // one shows the same approval dialogs as the menu.
        if ((status == "draft" && mPresenter.isApprovalEnabled()) || status == "pending_approval" || status == "approval_overdue") {
            handleTransactionAction(if (isBillOfSupply) R.id.convert_to_bos else R.id.convert_to_invoice)
        } else {
            convertToInvoice(isBillOfSupply, null)
        }
    }

	fun convertToInvoice(isProgressive: Boolean, customer: Customer?) {
		// When canConvert holds, a sheet collects a progressive amount from the total and the
		// uninvoiced balance, with missing amounts sent as 0.0. Otherwise the invoice create
		// screen opens with request code 68. On that path the same flag becomes the bill_of_supply
		// sub-module in buildTransactionArgs.
		if (mPresenter.canConvert(isProgressive)) {
			val details = mPresenter.details
			if (details != null) {
				val args = Bundle()
				args.putString("total_formatted", details.total_formatted)
				args.putDouble("total_unformatted", details.total ?: 0.00)
				args.putString("balance_formatted", details.unInvoicedAmountFormatted)
				args.putDouble("balance_unformatted", details.unInvoicedAmount ?: 0.00)
				val progressiveInvoiceBS = ConvertToProgressInvFragment().apply {
					arguments = args
				}
				progressiveInvoiceBS.show(childFragmentManager, null)
			}
		} else {
			launchForResult(buildTransactionArgs(isProgressive, customer), "invoices", 68)
		}
	}

	override fun dismissDialog() {
        // Only the can_send_in_mail switch of the attachment list is refreshed, and only while the
        // fragment is attached.
        if (isAdded) {
			(childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)?.setCanSendInMail(mPresenter.details?.can_send_in_mail ?: false)
        }
    }

    override fun setEditable(isEditable: Boolean) = applyEditableState(isEditable)

    /** The edit action is offered only while the transaction can be edited. */
    private fun applyEditableState(isEditable: Boolean) {
        binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.edit)?.isVisible = isEditable
    }

    /**
     * Tells the user the bill breaks reconciliation while no reconciliation details came back (the
     * presenter shows the warning itself right after).
     */
    fun showUnreconcilationAlert(show: Boolean) {
        if (!show || !isAdded) return
        DialogUtils.showMessageDialog(
            mActivity, "", getString(R.string.reconciliation_warning_icon_tooltip_text),
            R.string.zohoinvoice_android_common_ok, null, true
        )
    }

    override fun onTooltipsEmpty() { }

    override fun onEditModeChanged(editModeOn: Boolean) {
        // The switch is sent both as a query parameter and in the data map. The progress row shows
        // while the PUT runs.
        val data = "&can_send_in_mail=$editModeOn"
        val dataMap = HashMap<String, Any>().also { it["can_send_in_mail"] = editModeOn }
        ApiRequestHelper.sendPutRequest(mPresenter.mAPIRequestController, 326, mPresenter.entityId, data, null, null,
            dataHash = dataMap, module = APIUtil.getModulePath(mPresenter.module))
        mPresenter.mView?.setProgressVisible(true)
    }

	fun showCustomerPortalPromotion() {
        // Only applies when the application id is the invoice app's
        if ("com.zoho.erp.retail" == "com.zoho.invoice") {
            val sharedPref = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            val acceptEstimatePromoCount = sharedPref.getInt("manually_accepted_estimates_count", 0)
            if (acceptEstimatePromoCount == 2) {
                lifecycleScope.launch {
                    delay(1250)
                    CustomerPortalPromotionBottomSheet().show(childFragmentManager, "")
                }
            }
        }
    }

	fun showBillReconciledDetails(violationType: ViolationType) {
        // The sheet opens only once: a visible sheet under its tag suppresses another.
        val existingFragment =
            childFragmentManager.findFragmentByTag("billReconciledDetailsBottomSheet")
        if (existingFragment?.isVisible == true) {
            return
        }
        val details = mPresenter.details
        // The item errors of the violation with the same type are keyed by line item id.
        val matchedViolations =
            details?.reconciliationDetails?.data
                ?.find {
                    it.violationType == violationType.toString()
                }?.itemsError
                ?.associateBy { it.lineItemId }

        // Matching line items are changed in place with the purchase order rate, the difference
        // and the order id. Unmatched lines are dropped, and no match gives an empty list.
        val filteredLineItems = matchedViolations?.let {
            details.line_items?.mapNotNull { lineItem ->
                it[lineItem.line_item_id]?.let { item ->
                    lineItem.apply {
                        poRateFormatted = item.purchase_order_rate_formatted
                        rateDiffFormated = item.rate_difference_formatted
                        poId = item.purchase_order_id
                    }
                }
            }
        } ?: emptyList()

        val billReconciledDetailsBS = BillReconciledDetailsSheet().apply {
            arguments = bundleOf(
                "violation_type" to violationType,
                "bill_reconciled_line_items" to ArrayList(filteredLineItems)
            )
        }
        billReconciledDetailsBS.show(childFragmentManager, "billReconciledDetailsBottomSheet")
    }

	override fun createFragment(subModule: String): Fragment {
		// The details tab and the comments tab have fragments of their own; every other tab key
		// gets the generic sub-module list.
		return if(subModule == "transaction_more_details")
			OtherDetailsFragment()
        else if (subModule == "comments_and_history")
            ZBCommentsFragment()
		else
			DetailsSubModuleFragment()
	}

	fun createPurchaseReceive(type: Int) {
		// receive_all starts a full receive, and any other id, such as receive, a partial one. The
		// result goes through activityLauncher.
		val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
			putExtra("entity", "purchase_receives")
			putExtra("source", mPresenter.source)
			putExtra("type", if (type == R.id.receive_all) "receive_all" else "partial_receive")
			putExtra("purchaseorder_id", mPresenter.details?.purchaseorder_id)
		}
		activityLauncher.launch(intent)
	}

	fun openSalesOrder() {
		// Request code 65 reloads on success.
		val bundle = Bundle().apply {
			putString("parent_module", "estimates")
			putString("parent_transaction_id", mPresenter.details?.transactionID)
		}
		launchForResult(bundle, "salesorder", 65)
    }

	fun openPackages() {
		// Request code 90 reloads on success.
		val bundle = bundleOf("entity" to "packages",
				"salesorder_id" to  mPresenter.details?.salesorder_id,
				"source" to  mPresenter.source,
				"contact_id" to  mPresenter.details?.contact_id)
		launchForResult(bundle, "packages", 90)
	}

	fun createSalesReturn(isPartialReturn: Boolean) {
		// The result goes through activityLauncher, not onActivityResult.
		val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
			putExtra("entity", "sales_return")
			putExtra("salesorder_id", mPresenter.details?.salesorder_id)
			putExtra("is_partial_return", isPartialReturn)
		}
		activityLauncher.launch(intent)
	}

	override fun showWarning(location: String?) {
		val builder = SpannableStringBuilder()
		// The label takes a 0.95 size span and the path a bold 1.05 one. Example: a path ending in
		// Documents/inv.pdf is shown from Documents onward, and a path without Documents is shown
		// whole.
		builder.setSpan(RelativeSizeSpan(0.95f), builder.length, builder.append(mActivity.getString(R.string.receipt_location_info, " ")).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		val locationStart = builder.length
		builder.append(location?.let {
			val startIndex = location.indexOf(Environment.DIRECTORY_DOCUMENTS)
			if (startIndex != -1) {
				return@let location.substring(startIndex)
			}
			location
		})
		builder.setSpan(RelativeSizeSpan(1.05f), locationStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		builder.setSpan(StyleSpan(Typeface.BOLD), locationStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
		Toast.makeText(mActivity, builder, Toast.LENGTH_LONG).show()
	}

	override fun onAttachmentRemoved(attachment: AttachmentDetails, position: Int) {
		// The entry at position is replaced by the attachment passed in. A position past the end
		// of the list is ignored.
		mPresenter.details?.documents?.let { documents ->
			if (documents.size > position) {
				documents.removeAt(position)
				documents.add(position, attachment)
			}
		}
	}

	fun checkEInvoiceStatus() {
		val einvoiceItAppId = getTaskIntegrationGateway()?.getEInvoiceAppId()

		val mEntityId = mPresenter.entityId

		val transactionName = mPresenter.details?.transactionNumber
		val customerId = mPresenter.details?.contact_id
		val customerName = mPresenter.details?.contact_name

		// The task integration opens only when the gateway reports an e-invoice app id and a
		// transaction id is set.
		if (einvoiceItAppId?.isNotEmpty() == true && !mEntityId.isNullOrEmpty()) {
			getTaskIntegrationGateway()?.let {
				val fragmentManager = childFragmentManager
				it.openTaskIntegration()
			}
		}
	}

    fun showAssociateIrnFragment() {
        // A sheet already under its tag suppresses a second one.
        val existingFragment = childFragmentManager.findFragmentByTag("associate_irn_fragment")
        if (existingFragment == null) {
            val args = Bundle()
            args.putString("entity_id", mPresenter.entityId)
            val associateIrnBS = AssociateIrnBottomSheet().apply {
                arguments = args
            }
            associateIrnBS.show(childFragmentManager, "associate_irn_fragment")
        }
    }

    /*
      Sends the e-invoice request with the given reason. For Mexican e-invoices
      with a replacement, the reason is sent as form data instead of query params.
     */
    override fun onEInvoiceDetailsUpdated(
        reasonType: String,
        reason: String,
        sendReplacement: Boolean
    ) {
        // reason_type goes in plainly, and the reason goes through buildQueryParam. Mexican
        // organisations add their connector.
        val updateReason = "&reason_type=$reasonType" + DensityUtils.buildQueryParam("&reason=", reason)
        val einvoiceConnector =
            if (mPresenter.version == Version.mx) "&einvoice_connector=ei__uug2n_mexico_einvoice" else ""
        val dataMap = updateReason + einvoiceConnector
        if (sendReplacement && mPresenter.version == Version.mx) {
            val requestBody = hashMapOf("reason_type" to reasonType)
            if (reason.isNotEmpty()) {
                requestBody["replacement_uuid"] = reason
            }
            // On the replacement path the organisation id travels inside the form data, with the
            // replacement uuid only when a reason was given.
            requestBody[AppConstants.organizationIdKey] = DensityUtils.getOrganizationId()
            val data = hashMapOf("form_data" to requestBody)
            ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 494, mPresenter.entityId, null, null,
                null, null, data, EInvoiceHelper.getEntityPathName(mPresenter.module))
        } else {
            ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 494, mPresenter.entityId, dataMap, null,
                null, null, null, EInvoiceHelper.getEntityPathName(mPresenter.module))
        }
        // The buttons switch to the error layout whichever path was taken.
        mPresenter.mView?.setButtonsState(true, true)
    }

    /** Fetches the transaction again from the server. */
    override fun reloadDetails() {
        mPresenter.loadDetails()
    }

    /** Redraws the screen from the details the presenter holds. */
    override fun refreshView() {
        updateDisplay(true)
    }

    /**
     * After an e-invoice action the transaction changed on the server: the list is told on the way
     * back, and the details are fetched again (or, without refresh, shown again as held).
     */
    fun updateData(refresh: Boolean) {
        mPresenter.isDataChanged = true
        mPresenter.loadDetails(refresh)
    }

    /** Details a child screen sent back are shown as they are; without them they are fetched again. */
    fun setLoadingView(details: Details?) {
        if (details != null) {
            mPresenter.details = details
            updateDisplay(true)
        } else {
            mPresenter.loadDetails()
        }
    }

    /** The tax engine's sync error: its message, titled with its code when there is one. */
    fun showErrorDetails(message: String?, code: String?) {
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(code.orEmpty())
            .setMessage(message.orEmpty())
            .setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
            .create()
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // The activity's window is no longer valid; the dialog is skipped
        }
    }

    override fun setToolbarTitle(title: String?) {
        binding?.toolbarBinding?.toolbar?.title = title
    }

    override fun showCustomButtonResult(response: ExecuteCustomButtonResponse) {
        // With no response object the message is shown. A valid target URL opens in the browser,
        // otherwise an open_url opens in a custom tab, and otherwise the message is shown.
        if (response.response == null) {
            showSnackbar(response.message.orEmpty())
        } else {
            val buttonResponse = response.response
            if (StringUtils.isValidUrl(buttonResponse.targetUrl)) {
                InvoiceUtil.openUrlInBrowser(mActivity, buttonResponse.targetUrl)
            } else if (buttonResponse.openUrl != null) {
                buttonResponse.openUrl.url?.let { IntentHelper.openCustomTab(mActivity, it) }
            } else {
                showSnackbar(response.message.orEmpty())
            }
        }
    }

    fun changeTemplate(module: String) {
        // module is used only for the tracking event; the entity sent is the details' own module.
        // Nothing launches without details.
        mPresenter.details?.let { details ->
            TrackingUtils.trackEvent(module, "change_template")

            val bundle = Bundle()
            bundle.putString("entity", details.mModule)
            bundle.putString("entity_id", details.transactionID)
            bundle.putString("currentTemplateID", details.template_id)
            bundle.putBoolean("is_from_transaction", true)

            ModuleNavigator.launchModuleActivity(
                mActivity, "templates", intentBundle = bundle, activityResultlauncher = detailsLauncher)
        }
    }

    override fun onSourceUriPicked(sourceUri: String, destination: Uri, taskId: Int) {
        // The picked image is cropped into destination. The crop result comes back under taskId,
        // and handleActivityResult forwards codes 99 to 101 to the attachment list.
        val ucrop = UCrop.of(Uri.parse(sourceUri), destination)
        ucrop.withOptions(InvoiceUtil.buildCropOptions(mActivity))
        startActivityForResult(ucrop.getIntent(mActivity), taskId)
    }

    // Checking stripe terminal is enabled
    fun hasStripeTerminal(): Boolean {
        val pref = PreferenceUtil.getPreferences(mActivity)
        val stripeTerminalCount = pref.getInt("is_stripe_gateway_terminal_count", 0)

        // Both must hold: a positive stored terminal count and the terminal preference.
        if (stripeTerminalCount > 0 && PreferenceUtil.isStripeTerminalEnabled(mPresenter.mSharedPreference)) {
            return true
        }
        return false
    }

    fun openVendorCreditsFromBill() {
        val bundle = androidx.compose.foundation.contextmenu.t.a("parent_module", "bills")
        bundle.putString("parent_transaction_status", mPresenter.details?.transactionStatus)
        bundle.putString("parent_transaction_id", mPresenter.details?.transactionID)
        // Creates vendor credits from this bill; request code 71 reloads on success.
        launchForResult(bundle, "vendor_credits", 71)
    }

    override fun openLink(url: String?, userAgentString: String, action: String) {
        // Print actions print the URL and clear next_action from both the arguments and the
        // presenter, so a redraw does not print again. Other actions open a preview, flagged when
        // the last action was preview_pdf.
        when (action) {

            "print_pdf", "print_delivery_note", "print_packing_slip" -> {
                printPdf(mActivity, url, userAgentString)
                arguments?.remove("next_action")
                mPresenter.nextAction = ""
            }

            else -> {
                actionListener?.openPreview(url, userAgentString, mPresenter.lastAction == "preview_pdf")
            }
        }
    }

    //----------------------------------------------------SMS Reminder---------------------------------
    /** The SMS notification starts by fetching the contact persons it can go to (showSmsNotifyDetails). */
    fun sendSms() {
        mPresenter.getSmsNotifyDetails()
    }

    override fun showSmsNotifyDetails(smsDetails: SmsNotifyDetails) {
        val contactpersonList = ArrayList<ContactPerson>()

        // Only contact persons with a valid mobile number and SMS enabled are offered.
        smsDetails.contact_persons?.let { contactPersonList ->
            for (contactPerson in contactPersonList) {
                if (StringUtils.isValidMobile(contactPerson.mobile) && contactPerson.is_sms_enabled_for_cp()) {
                    contactpersonList.add(contactPerson)
                }
            }
        }

        // The chosen contacts come back under request code 72, where handleActivityResult sends
        // the notification. With no eligible contact a notice shows instead.
        if (!contactpersonList.isNullOrEmpty()) {
            val emailintent = Intent(mActivity, EmailContactChooseActivity::class.java)
            emailintent.putExtra("type", "sms_contacts")
            emailintent.putExtra("isCustomer", true)
            emailintent.putExtra("contact_person_list", contactpersonList)
            startActivityForResult(emailintent, 72)
        } else {
            AlertDialog.Builder(mActivity).setMessage(
                mActivity.getString(R.string.details_warning_no_contact_present)).create().apply {
                    setButton(DialogInterface.BUTTON_POSITIVE,
                        mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
                    try {
                        show()
                    } catch (ex: WindowManager.BadTokenException) { }
                }
        }
    }

    fun canGenerateEwayBill(details: Details?): Boolean {
        var eInvoiceStatus: String? = null
        val einvoiceDetails = details?.einvoice_details
        if (einvoiceDetails != null) {
            eInvoiceStatus = einvoiceDetails.status
        }
        val ewayBillStatus = details?.ewaybill_status
        val hasEwayBillStatus = ewayBillStatus != null

        // Delivery challans skip the e-invoice check. Other modules need an e-invoice that is
        // neither cancelled nor marked cancelled; a null status passes.
        val isEwayBillEnabled = if (mPresenter.module == "delivery_challan") {
            true
        } else {
            !(TextUtils.equals(eInvoiceStatus, "cancelled") || TextUtils.equals(eInvoiceStatus, "marked_cancel"))
        }
        // Also needed: the e-way bill permission, a status other than excluded, and either no
        // status or yet-to-generate. Example: an invoice whose e-invoice is cancelled returns
        // false.
        return InvoiceFeatureAccess.hasDeletePermission(mActivity, "eway_bills")
                        && isEwayBillEnabled
                        && !TextUtils.equals(ewayBillStatus, mActivity.resources.getString(R.string.excluded_unformatted))
                        && (!hasEwayBillStatus
                        || (hasEwayBillStatus
                        && TextUtils.equals(ewayBillStatus, mActivity.resources.getString(R.string.yet_to_generate_unformatted))))
    }

    fun canCreateCorrectionInvoice(isView: Boolean): Boolean {
        // Without the correction_invoice feature every check passes. With it, the view or create
        // permission must hold.
        val isFeatureEnabled = if (InvoiceFeatureAccess.isFeatureEnabled("correction_invoice")) {
            if (isView) InvoiceFeatureAccess.hasViewPermission(mActivity, "correction_invoice")
            else InvoiceFeatureAccess.hasCreatePermission(mActivity, "correction_invoice")
        } else {
            return true
        }
        if (!isFeatureEnabled) {
            return false
        }

        // Signed, rejected, draft, pending_approval and approved return true, and cancelled
        // returns false.
        when (mPresenter.details?.transactionStatus) {
            "signed", "rejected", "draft", "pending_approval", "approved" -> {
                return true
            }
            "cancelled" -> return false
        }
        // Only for version france
        return isView && mPresenter.version == Version.france
    }

    fun setupToolbarMenu() {
        binding?.toolbarBinding?.let { binding ->
            binding.toolbar?.apply {
                // The menu is rebuilt from nothing each time, and only while the header is
                // visible, so an error or loading state leaves it empty.
                menu.clear()
                if (getContactDetailsBinding()?.root?.visibility == View.VISIBLE) {
                    val toolbarMenu = menu
                    val details = mPresenter.details
                    val transactionStatus = details?.transactionStatus

                    // One entry for each custom sub-status of the current status other than the
                    // current one. Both kinds of entry share id 7 and carry the target status code
                    // in their intent.
                    details?.order_sub_statuses?.forEach { subStatus ->
                        if (subStatus.parent_status == transactionStatus &&
                            subStatus.status_code != details.current_sub_status) {
                            val intent = Intent()
                            intent.putExtra("custom_status_code", subStatus.status_code)

                            toolbarMenu.add(
                                Menu.NONE,
                                7,
                                Menu.NONE,
                                getString(
                                    R.string.zb_convert_to_custom_status,
                                    subStatus.display_name
                                )
                            )?.setIntent(intent)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                        }
                    }
                    val currentSubStatusId = details?.current_sub_status_id

                    // With a sub-status set, one more entry returns to the parent status, labelled
                    // with the order status text for sales and purchase orders.
                    if (currentSubStatusId.isNullOrBlank().not()) {
                        val intent = Intent()
                        intent.putExtra("custom_status_code", transactionStatus)

                        val statusFormatted = if (mPresenter.module == "salesorder" ||
                            mPresenter.module == "purchase_order") details?.order_status_formatted
                        else details?.status_formatted

                        toolbarMenu.add(
                            Menu.NONE,
                            7,
                            Menu.NONE,
                            getString(R.string.zb_convert_to_parent_status, statusFormatted)
                        )?.setIntent(intent)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }

                    // The module's menu resource is added after the status entries.
                    // updateMenuItems then adjusts which items show.
                    when (mPresenter.module) {
                        "delivery_challan" -> inflateMenu(R.menu.delivery_challan_details_menu)
                        "sales_receipt" -> inflateMenu(R.menu.sales_receipt_details_menu)
                        "credit_notes" -> inflateMenu(R.menu.credit_note_details_menu)
                        "estimates" -> inflateMenu(R.menu.estimate_details_menu)
                        "bills" -> inflateMenu(R.menu.bills_details_menu)
                        "recurring_invoices" -> inflateMenu(R.menu.recurring_invoice_details_menu)
                        "retainer_invoices" -> inflateMenu(R.menu.retainer_invoice_details_menu)
                        "invoices" -> inflateMenu(R.menu.invoice_details_menu)
                        "salesorder" -> inflateMenu(R.menu.salesorder_details_menu)
                        "vendor_credits" -> inflateMenu(R.menu.vendor_credits_details_menu)
                        "purchase_order" -> inflateMenu(R.menu.purchase_order_details_menu)
                    }
                    updateMenuItems(menu)
                }
            }
        }
    }

    override fun onDetailsLoaded(details: Details?) {
        // Null details trigger a fetch only when an entity id was passed in the arguments;
        // otherwise nothing happens.
        if (details == null) {
            if (!arguments?.getString("entity_id").isNullOrEmpty()) {
                mPresenter.loadDetails()
            }
            return
        } else {
            // Loaded details are applied through DispatchRunnable kind 1, run at once on this
            // thread.
            DispatchRunnable(1, this, details).run()

            // A violated reconciliation whose details have not arrived alerts the user and asks
            // the presenter for its warning.
            if (details.isBillReconciliationViolated() == true && details.reconciliationDetails == null) {
                showUnreconcilationAlert(true)
                mPresenter.showReconciliationWarning()
            }
        }
    }

    fun isNotCancelled(): Boolean {
        // False only when correction invoices are on and the status is exactly cancelled; a null
        // status counts as not cancelled.
        if (InvoiceFeatureAccess.isFeatureEnabled("correction_invoice")
            && mPresenter.details?.status.equals("cancelled")) {
            return false
        }
        return true
    }

    fun printDeliveryNote() {
        // The print kind is recorded on the presenter before the download helper starts.
        mPresenter.lastAction = "print_delivery_note"
        openAttachmentHelper()
    }

    /** Tap to pay finished its setup check; once it is configured its tooltip may be offered. */
    fun onSetupComplete(isConfigured: Boolean) {
        if (isConfigured) {
            checkTapToPayTooltip()
        }
    }

    /** In the tablet layout, a transaction picked in the list is shown here in place of this one. */
    fun onFetchListResult(bundle: Bundle?) {
        mPresenter.handleEntityId(bundle?.getString("entity_id"))
    }

    /** An action reported by a hosted tab or sheet through the shared view model. */
    fun onOperationComplete(action: Any?) {
        when (action) {
            "refresh_details" -> mPresenter.loadDetails()
            "push_to_irp" -> handleActionClick(this, R.id.push_to_irp, false, 0)
        }
    }

    fun checkTapToPayTooltip() {
        // Decides the create button for the current tab. Each parent module allows it only on tabs
        // where the matching create rule holds; other tabs and unknown modules hide it, as does a
        // screen whose tabs are not yet built.
        if (::helper.isInitialized) {
            val tab = helper!!.tabKeys[binding?.viewPager?.currentItem ?: 0]
            when (mPresenter.parentModule) {
                "purchase_order" -> setCreatePaymentVisible(if (tab == "bills") canCreateBill() else if (tab == "purchase_receives") canCreatePurchaseReceive() else false)
                "salesorder" -> setCreatePaymentVisible(if (tab == "packages") canCreatePackage() else if (tab == "invoices") canCreateInvoice() else false)
                "retainer_invoices" -> setCreatePaymentVisible(if (tab == "payments") isPaymentsTabAllowed() else false)
                "bills" -> setCreatePaymentVisible(if (tab == "vendor_payments") isPaymentsTabAllowed() else false)
                "invoices" -> {
                    if (tab == "payments") {
                        setCreatePaymentVisible(isPaymentsTabAllowed())
                    } else if (tab == "transaction_more_details") {
                        // On an invoice's details tab the tap to pay tooltip needs: payments
                        // allowed, a status other than paid, void or pending approval, a Stripe
                        // gateway, the base currency, tap to pay enabled, and a terminal reported
                        // as configured.
                        if (isPaymentsTabAllowed() && !listOf("paid", "void", "pending_approval").contains(mPresenter.details?.status) && mPresenter.details?.payment_options?.payment_gateways?.any { it.gateway_name == "stripe" } == true && mPresenter.details?.currency_code == PreferenceUtil.getBaseCurrencyCode(mActivity) && PreferenceUtil.isTapToPayEnabled(mPresenter.mSharedPreference) && tapToPayViewModel.value.configuredLiveData.value == true) {
                            binding?.tooltipAnchor?.visibility = View.VISIBLE
                            if (tooltip == null) {
                                val sharedPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                val defaultValue = false
                                // Reads the stored flag according to the type of its default value
                                val valueClass: KClass<*> = Boolean::class
                                val isShown: Boolean = when (valueClass) {
                                    String::class -> sharedPreferences.getString("is_stripe_tap_to_pay_tool_tip_shown", "") as Boolean
                                    Int::class -> sharedPreferences.getInt("is_stripe_tap_to_pay_tool_tip_shown", -1) as Boolean
                                    Boolean::class -> sharedPreferences.getBoolean("is_stripe_tap_to_pay_tool_tip_shown", defaultValue)
                                    Float::class -> sharedPreferences.getFloat("is_stripe_tap_to_pay_tool_tip_shown", -1.0f) as Boolean
                                    Long::class -> sharedPreferences.getLong("is_stripe_tap_to_pay_tool_tip_shown", -1L) as Boolean
                                    Set::class -> sharedPreferences.getStringSet("is_stripe_tap_to_pay_tool_tip_shown", (defaultValue as? Set<String>) ?: emptySet()) as Boolean
                                    else -> throw UnsupportedOperationException("Not yet implemented")
                                }
                                // Shown once per install: the flag is written in the background
                                // right after showing. While tooltip is held, no new balloon is
                                // made.
                                if (!isShown) {
                                    binding?.let { binding ->
                                        val item = TooltipItem().apply {
                                            rootView = binding.rootView
                                            anchorView = binding.tooltipAnchor as View
                                            tooltipContent = TooltipContentData(content = getString(R.string.zb_get_paid_with_tap_to_pay))
                                            shape = "round_rect"
                                            cornerRadius = resources.getDimension(R.dimen.zb_dimen_56dp)
                                        }
                                        val balloon = TooltipBalloon(mActivity)
                                        tooltip = balloon
                                        balloon.show(R.color.screen_overlay_color, arrayListOf(item))
                                        val toolTipPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                        BackgroundTasks.runInBackground {
                                            toolTipPreferences.edit().putBoolean("is_stripe_tap_to_pay_tool_tip_shown", true).apply()
                                        }
                                    }
                                }
                            }
                        }
                        (binding?.fab as? com.google.android.material.floatingactionbutton.FloatingActionButton)?.show()
                    } else {
                        setCreatePaymentVisible(false)
                    }
                }
                else -> setCreatePaymentVisible(false)
            }
        } else setCreatePaymentVisible(false)
    }

    fun printPackingSlip(){
        // The print kind is recorded on the presenter before the download helper starts.
        mPresenter.printAction = "print_packing_slip"
        openAttachmentHelper()
    }

    override fun showUrl(errorMessage: String) {
        // Resets the header pager, then shows errorMessage in a dialog.
        setProgressVisibility(false, true)
        DialogUtils.showMessageDialog(mActivity, "", errorMessage, R.string.zohoinvoice_android_common_ok, null)
    }

    fun showModuleDialog() {
        // While resumed, the organisation address sheet shows once when allowed and is marked as
        // shown at once; it cannot be cancelled. While paused, the call is deferred through
        // isDataLoaded.
        if (!hasItems) {
            if (PreferenceUtil.canShowOrgAddressSheet(mActivity) && !PreferenceUtil.isOrgAddressSheetShown(mActivity)) {
                val bundle = Bundle()
                bundle.putString("fromModule", mPresenter.details?.getModuleName(mActivity))
                val orgAddressSheet = OrgAddressFragment()
                orgAddressSheet.arguments = bundle
                orgAddressSheet.isCancelable = false
                orgAddressSheet.show(childFragmentManager, AppConstants.organizationAddressSheetTag)
                PreferenceUtil.setOrgAddressSheetShown(mActivity)
            }
        } else {
            isDataLoaded = true
        }
    }

    fun startRefundActivity(refundId: String) {
        // Nothing opens without details. A retainer refund uses the first payment's id as parent,
        // and other modules use the transaction id. An empty refundId starts a new refund.
        mPresenter.details?.apply {
                val intent = Intent(mActivity, CreateTransactionActivity::class.java)
                intent.putExtra("entity", "refund")
                intent.putExtra("parent_transaction_number", transactionNumber)
                intent.putExtra("parent_module", mPresenter.parentModule)
                intent.putExtra("transaction_id", refundId)
                if (mPresenter.parentModule == "retainer_invoices") {
                    intent.putExtra(
                        "parent_transaction_id",
                        this.payments?.get(0)?.payment_id
                    )
                } else {
                    intent.putExtra("parent_transaction_id", this.transactionID)
                }
                activityLauncher.launch(intent)
            }
    }

    override fun showInfo(errorMessage: String) {
        DialogUtils.showErrorDialog(mActivity, getString(R.string.zb_einvoice_push_transaction_failed_reason), errorMessage)
    }

    fun checkDigitalSignatureWarning(template: String) {
        // A digitally signed transaction warns before its template changes, and the dialog's
        // listener receives the template. An unsigned one, or a module without signing, changes
        // the template at once.
        if (TransactionPermissionChecker.isSignatureApplicable(mActivity, mPresenter.parentModule)) {
            if (mPresenter.details?.is_digitally_signed() == true) {
                val zSigning = TransactionTaxHelper.getTransactionTypeName(mActivity, mPresenter.parentModule, null)
                DialogUtils.showMessageDialog(mActivity, "", getString(R.string.sign_transaction_change_template_warning_message, zSigning), R.string.zohoinvoice_android_common_ok, ContactActionClickListener(this, template, 1), true)
                return
            }
        }
        changeTemplate(template)
    }

    fun showContactName(contactName: String?) {
        // Falls back to the details' contact name when the given one is blank, and shows nothing
        // if that is still empty.
        var name = contactName
        if (name.isNullOrBlank()) {
            name = mPresenter.details?.contact_name
        }
        if (!StringUtils.isNotEmpty(name)) return
        getContactDetailsBinding()?.contactName?.let {
            // Opened from vendor details, or from contact details without contact data, the name
            // is set plain. Otherwise it is underlined.
            if (mPresenter.sourceScreen == "from_contact_details" && !mPresenter.hasContactDetails()) {
                it.text = SpannableStringBuilder().append(name)
                return
            } else if (mPresenter.sourceScreen == "from_vendor_details") {
                it.text = SpannableStringBuilder().append(name)
                return
            }
            val ss = SpannableStringBuilder()
            val us = UnderlineSpan()
            val start = ss.length
            ss.append(name)
            ss.setSpan(us, start, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            it.text = ss
        }
    }

    fun navigateBack() {
        // A deleted transaction returns RESULT_OK with the deleted flag and its id, then finishes.
        if (mPresenter.isDeleted) {
            val intent = Intent()
            intent.putExtra(AppConstants.deletedKey, true)
            intent.putExtra("entity_id", mPresenter.entityId)
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
            return
        }
        // Otherwise the list pane reloads. Tablets reset their panes and drop entity_id from the
        // arguments, and phones finish with the change result.
        clearSelection()
        if(isTablet){
            setButtonsState(false, false)
        }else {
            closeWithResult()
        }
        if (isTablet) {
            try {
                val extras = arguments
                if (extras != null) {
                    extras.remove("entity_id")
                }
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    fun runIfEInvoicePermitted(function: () -> Unit) {
        // With e-invoicing off the action simply runs.
        if(!PreferenceUtil.isEInvoiceEnabled(mPresenter.mSharedPreference)){
            function()
            return
        }
        val status = mPresenter.details?.einvoice_details?.status
        val isSetupComplete = PreferenceUtil.isEInvoiceSetupComplete(mActivity)
        // When the helper wants its actions shown, the stored permission decides the push right:
        // no row, or no cursor, means permitted. The sheet replaces the action, and its completion
        // refreshes through updateData(true).
        if (actionsHelper.shouldShowActions(status, isSetupComplete)) {
            val cursor = DatabaseAccessor(mActivity).getCursorFromDB(
                "user_permission",
                "entity=? AND companyID=?",
                arrayOf("einvoice_permission", DensityUtils.getCompanyId())
            )
            var isEInvoicePermitted = true
            if (cursor != null) {
                if (cursor.count > 0) {
                    cursor.moveToFirst()
                    isEInvoicePermitted =
                        cursor.getInt(cursor.getColumnIndex("can_push_einvoice")) > 0
                }
                cursor.close()
            }
            actionsHelper.showActions(
                mPresenter.parentModule,
                mActivity,
                isEInvoicePermitted
            ) { updateData(true) }
            return
        }
        // Otherwise, for example once the e-invoice is done, the action runs.
        function()
    }

    // Adds a new attachments fragment, or rebinds the one already in the child fragment manager.
    fun setupAttachmentsFragment() {
        if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            mPresenter.details?.let { details ->
                try {
                    // A null documents list is replaced by an empty one before it goes into the
                    // arguments.
                    if (details.documents == null) details.documents = ArrayList()
                    val args = buildAttachmentArgs()
                    attachmentsFragment =
                        AttachmentsFragment().apply {
                            arguments = args
                        }

                    // commit is asynchronous, so the fields set below are already on the instance
                    // when the fragment attaches.
                    childFragmentManager.beginTransaction().replace(R.id.attachment_fragment, attachmentsFragment!!, "multiple_attachments").commit()

                    attachmentsFragment?.listener = this
                    attachmentsFragment?.isEmbedded = true
                    // The accent colour follows the stored theme: bankbiz, grey, or the default
                    // accent for anything else.
                    attachmentsFragment?.accentColor = run {
                        val themeColor = mActivity.getSharedPreferences("UserPrefs", 0).getString("app_theme", "grey_theme")
                        if (themeColor == "bankbiz_theme") {
                            R.color.bankbiz_primary_color
                        } else {
                            if (themeColor == "grey_theme") {
                                R.color.accent_color
                            } else {
                                R.color.colorAccent
                            }
                        }
                    }
                    // Email and Factur-X attachments are switched on only for one application id.
                    if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                        attachmentsFragment?.enableEmailAttachments()
                        attachmentsFragment?.enableFacturXAttachments()
                    }
                    attachmentsFragment?.showAddButton = false
                    attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)

                    attachmentsFragment?.title = AttachmentUtils.getAttachmentsTitle(mActivity, mPresenter.entity)
                    // Sales-type modules are the same list that uploadAttachments uses to send
                    // can_send_in_mail.
                    attachmentsFragment?.isSalesModule =
                        details.mModule == "salesorder" ||
                        details.mModule == "invoices" ||
                        details.mModule == "estimates" ||
                        details.mModule == "purchase_order" ||
                        details.mModule == "customer_advance" ||
                        details.mModule == "payments_received" ||
                        details.mModule == "invoice_payment" ||
                        details.mModule == "retainer_payment"
                    attachmentsFragment?.setCanSendInMail(details.can_send_in_mail)
                    attachmentsFragment?.attachmentLimit = AttachmentUtils.getAttachmentLimit()
                } catch (e: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        } else {
            // An existing fragment, for example after recreation, gets its listener again and is
            // refreshed from the details.
            val existing = childFragmentManager.findFragmentByTag("multiple_attachments")
            attachmentsFragment = existing as? AttachmentsFragment
            attachmentsFragment?.listener = this

            mPresenter.details?.let { details ->
                attachmentsFragment?.applyMenuState(mPresenter.menuOptions)
                attachmentsFragment?.updateAttachments(details.documents)
                attachmentsFragment?.isSalesModule =
                    details.mModule == "salesorder" ||
                    details.mModule == "invoices" ||
                    details.mModule == "estimates" ||
                    details.mModule == "purchase_order" ||
                    details.mModule == "customer_advance" ||
                    details.mModule == "payments_received" ||
                    details.mModule == "invoice_payment" ||
                    details.mModule == "retainer_payment"
                attachmentsFragment?.setCanSendInMail(details.can_send_in_mail)
                attachmentsFragment?.canViewDocuments = FeatureGates.canViewDocuments(mActivity)
            }
        }

        // The bottom bar shows when the presenter asks for loading.
        if (mPresenter.shouldShowLoading) {
            setLoadingVisible(true)
        }

        // The header count is refreshed on both paths.
        updateAttachmentCount()
    }

    override fun showToast(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onProgressUpdated(progress: Int) {}

    /**
     * Runs the selected menu action, or explains why it cannot run while the
     * transaction is a draft, awaiting approval or rejected.
     * @param actionId id of the selected menu action
     * */
    fun handleTransactionAction(actionId: Int) {
        if (mPresenter.hasDetails()) {
            val status = mPresenter.details?.transactionStatus
            // status is nullable, and Kotlin's nullable equals returns false for a null status, so
            // a transaction without a status skips every check below and runs through
            // handleAction(actionId, true). A draft is held back (for submitting for approval) only
            // where the module's transactions go through approval.
            val isTransactionDraft = status.equals("draft") && mPresenter.isApprovalEnabled()

            // Rejected transactions are held back only for transaction_share; every other action
            // on them runs.
            if (isTransactionDraft || status.equals("pending_approval")
                || (status.equals("approval_overdue"))
                || (actionId == R.id.transaction_share && status.equals("rejected"))
            ) {
                val actionName: String
                var message: String
                // Each action gets a display name and, where one exists, its own auto-approval
                // warning. An empty message means the generic warning is built later.
                when (actionId) {
                    R.id.mark_as_confirmed -> {
                        actionName = getString(R.string.zohoinvoice_android_so_mark_as_confirmed)
                        message = ""
                    }

                    R.id.mark_as_sent -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_markassent)
                        message = ""
                    }

                    R.id.email, R.id.send_mail_layout -> {
                        actionName = getString(R.string.zb_send_mail)
                        message = ""
                    }

                    R.id.create_package -> {
                        actionName = getString(R.string.zb_create_package)
                        message =
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                    }

                    R.id.convert_to_invoice -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_convert)
                        message = if (mPresenter.entity == "estimates") {
                            getString(R.string.zb_create_invoice_automatically_from_estimate_approved_message, PreferenceUtil.getModuleLabel(mActivity))
                        } else {
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                        }
                    }

                    R.id.convert_to_bos -> {
                        actionName = getString(R.string.convert_to_bos)
                        message = if (mPresenter.entity == "estimates") {
                            getString(R.string.zb_create_invoice_automatically_from_estimate_approved_message, PreferenceUtil.getModuleLabel(mActivity))
                        } else {
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                        }
                    }

                    R.id.record_payment -> {
                        actionName = getString(R.string.zohoinvoice_android_invoice_payments_add)
                        message = ""
                    }

                    R.id.charge_customer -> {
                        actionName = getString(R.string.charge_customer)
                        message = ""
                    }

                    R.id.apply_credits -> {
                        message = if (mPresenter.entity == "bills")
                            getString(R.string.zb_applying_credits_bill_status_change)
                        else
                            getString(R.string.zb_apply_credits_auto_approval_message)
                        actionName = getString(R.string.apply_credits_for_bill)
                    }

                    R.id.mark_as_issued -> {
                        actionName = getString(R.string.zohoinvoice_android_po_mark_as_issued)
                        message = ""
                    }

                    R.id.convert_to_bill -> {
                        actionName = getString(R.string.zohoinvoice_android_po_convert_to_bill)
                        message = getString(R.string.zb_automatically_approve_issue_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                    }

                    R.id.create_instant_invoice -> {
                        actionName = getString(R.string.zb_create_instant_invoice)
                        message =
                            getString(R.string.zb_so_automatically_approve_confirm_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                    }

                    R.id.receive -> {
                        actionName = getString(R.string.zb_receive)
                        message = getString(R.string.zb_po_issued_receive_warning_message)
                    }

                    R.id.receive_all -> {
                        actionName = getString(R.string.zb_receive_items)
                        message = getString(R.string.zb_po_issued_receive_warning_message)
                    }

                    R.id.push_to_irp -> {
                        actionName = getString(R.string.zohoinvoice_android_push_to_irp)
                        message = ""
                    }

                    R.id.create_credit_note -> {
                        actionName = getString(R.string.create_credit_note)
                        message = getString(R.string.zb_automatic_approval_for_credit_note_creation_messgae)
                    }

                    R.id.create_debit_note -> {
                        actionName = getString(R.string.create_debit_note)
                        message = ""
                    }

                    R.id.notify_via_sms, R.id.send_sms_layout -> {
                        actionName = getString(R.string.zb_send_sms)
                        message = ""
                    }

                    R.id.share_link -> {
                        actionName = if (mPresenter.entity == "estimates")
                            getString(R.string.zb_share_entity_link, PreferenceUtil.getShareLinkPrefix(mActivity))
                        else
                            getString(R.string.share_invoice_link)
                        message = ""
                    }

                    R.id.share_link_via_whatsapp, R.id.send_whatsapp_layout -> {
                        actionName = getString(R.string.share_link_via_whatsapp)
                        message = ""
                    }

                    R.id.transaction_share -> {
                        actionName = getString(R.string.send_transaction)
                        message = ""
                    }

                    R.id.create_invoice -> {
                        actionName = getString(
                            if (mPresenter.details?.invoice_conversion_type == "bill_of_supply")
                                R.string.create_bos
                            else
                                R.string.zohoinvoice_android_customer_menu_createinvoice
                        )
                        message = ""
                    }

                    R.id.create_vendor_credit -> {
                        actionName = getString(R.string.create_vendor_credit)
                        message = getString(R.string.zb_vendor_credits_creation_bill_auto_approval_message)
                    }

                    R.id.convert_to_sales_order -> {
                        actionName = getString(R.string.zohoinvoice_android_estimate_menu_convertSo)
                        message = ""
                    }

                    R.id.apply_to_invoice -> {
                        actionName = getString(R.string.zb_roles_permissions_creditnote_applytoinvoice)
                        message = ""
                    }

                    R.id.refund -> {
                        actionName = getString(R.string.zb_invoice_creditNotes_Refund)
                        message = ""
                    }

                    R.id.apply_to_bills -> {
                        actionName = getString(R.string.vendor_credit_applytobills)
                        message = ""
                    }

                    R.id.apply_retainer -> {
                        actionName = getString(R.string.zb_invoice_applyretainer)
                        message = getString(R.string.zb_invoice_apply_retainer_auto_approval_message)
                    }

                    R.id.convert_to_purchase_order -> {
                        actionName = getString(R.string.zohoinvoice_android_po_convert_to_po)
                        message = ""
                    }

                    else -> {
                        message = ""
                        actionName = getString(R.string.zohoinvoice_android_so_mark_as_confirmed)
                    }
                }
                // Example: a draft in an approval module with record_payment shows the
                // cannot-perform message, whose button submits for approval.
                when (status) {
                    "draft" -> {
                        DialogUtils.showAlertDialogWithResIds(
                            mActivity,
                            "",
                            getString(
                                R.string.zb_cannot_perform_action,
                                actionName,
                                mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                            ),
                            R.string.submit_for_approval,
                            R.string.zohoinvoice_android_common_cancel,
                            DialogClickListener(this@DetailsFragment, 1),
                            null
                        )
                    }

                    "pending_approval", "approval_overdue" -> {
                        // Estimates with progressive invoicing cannot be converted while they
                        // await approval.
                        if (actionId == R.id.convert_to_invoice) {
                            if (mPresenter.entity == "estimates") {
                                if (mPresenter.isProgressiveInvoiceAllowed(false)) {
                                    DialogUtils.showMessageDialog(
                                        mActivity,
                                        "",
                                        getString(R.string.zb_progressive_inv_approved_estimate_error_msg, PreferenceUtil.getModuleLabel(mActivity)),
                                        R.string.zohoinvoice_android_common_ok,
                                        null,
                                        true
                                    )
                                    return
                                }
                            }
                        }
                        // Approvers whose default approval is allowed are asked to approve
                        // automatically and go on, except for push, link and WhatsApp sharing and
                        // create invoice, which only explain that they cannot run. Other users
                        // only see the cannot-perform message.
                        if (PermissionChecker.canApprove(mActivity, TransactionTaxHelper.getTransactionPermissionName(mPresenter.entity))) {
                            if (mPresenter.isActionAllowed("default")) {
                                if (actionId != R.id.push_to_irp && actionId != R.id.share_link && actionId != R.id.share_link_via_whatsapp && actionId != R.id.send_whatsapp_layout && actionId != R.id.create_invoice) {
                                    if (TextUtils.isEmpty(message)) {
                                        message = getString(R.string.zb_automatically_approve_warning_message, actionName, mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) })
                                    }
                                    // OK runs the action through DetailsOptionClickListener with
                                    // the same id.
                                    DialogUtils.showAlertDialogWithResIds(
                                        mActivity,
                                        "",
                                        message,
                                        R.string.zohoinvoice_android_common_ok,
                                        R.string.zohoinvoice_android_common_cancel,
                                        DetailsOptionClickListener(this@DetailsFragment, actionId),
                                        null
                                    )
                                } else {
                                    val dialog: AlertDialog = AlertDialog.Builder(mActivity).setMessage(getString(
                                            R.string.zb_cannot_perform_action,
                                            actionName,
                                            mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                                        )
                                    ).create()
                                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
                                    try {
                                        dialog.show()
                                    } catch (e: WindowManager.BadTokenException) {
                                        // The activity window is no longer valid, so the dialog is skipped.
                                    }
                                }
                            } else {
                                DialogUtils.showMessageDialog(
                                    mActivity,
                                    "",
                                    getString(
                                        R.string.zb_cannot_perform_action,
                                        actionName,
                                        mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                                    ),
                                    R.string.zohoinvoice_android_common_ok,
                                    null
                                )
                            }
                        } else {
                            DialogUtils.showMessageDialog(
                                mActivity,
                                "",
                                getString(
                                    R.string.zb_cannot_perform_action,
                                    actionName,
                                    mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                                ),
                                R.string.zohoinvoice_android_common_ok,
                                null
                            )
                        }
                    }

                    "rejected" -> {
                        val dialog: AlertDialog = AlertDialog.Builder(mActivity).setMessage(getString(
                                R.string.zb_cannot_perform_action,
                                actionName,
                                mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatLabel(it) }
                            )
                        ).create()
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, mActivity.getString(R.string.zohoinvoice_android_common_ok)) { _, _ -> }
                        try {
                            dialog.show()
                        } catch (e: WindowManager.BadTokenException) {
                            // The activity window is no longer valid, so the dialog is skipped.
                        }
                    }
                    else -> handleAction(actionId, true)
                }
            } else {
                // Not held back: the action runs, with fromMenu true.
                handleAction(actionId, true)
            }
        } else {
            // Without details handleAction returns at once.
            handleAction(actionId, false)
        }
    }

    private suspend fun invalidateBottomSheetWithLayoutListener() {
        if(PermissionChecker.canEdit(mActivity, TransactionTaxHelper.getTransactionPermissionName(mPresenter.details?.mModule)) && activity?.resources?.getBoolean(R.bool.is_tablet) == true && mPresenter.details?.isPayWithZoho == true) {
            yield()
            val sheetBehavior = (mActivity as InvoiceDetailsActivity).bottomSheetBehavior
            sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    invalidateBottomSheet(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
            val state = sheetBehavior?.state
            if(state != null)
                invalidateBottomSheet(state)
            sheetBehavior?.updateSheetBehaviour(BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private fun invalidateBottomSheet(state: Int) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            activity?.findViewById<ConstraintLayout>(R.id.bottom_sheet_container)?.visibility = View.GONE
            binding?.bottomLayout?.let {
                it.updatePadding(bottom = resources.getDimension(R.dimen.cards_pad_big).toInt())
            }
            activity?.supportInvalidateOptionsMenu()
        } else if (state != BottomSheetBehavior.STATE_DRAGGING && state != BottomSheetBehavior.STATE_SETTLING) {
            activity?.findViewById<ConstraintLayout>(R.id.bottom_sheet_container)?.visibility = View.VISIBLE
            binding?.bottomLayout?.updatePadding(bottom = 0)
            activity?.supportInvalidateOptionsMenu()
        }
    }

    /**
     * Builds the tabs of the details screen for the module of the current transaction
     * and selects the tab to show first.
     */
    fun setupTabs(scrollToComments: Boolean) {
        val details = mPresenter.details
        details ?: return
        val tabsList = ArrayList<Triple<String, String, Bundle?>>()

        val detailsBundle = Bundle().apply {
            // The details go into the shared view model while the bundle is built, before any tab
            // reads them.
            dataHelper.details.value = mPresenter.details
            putString("source", mPresenter.source)
        }
        // The details tab is always first.
        tabsList.add(Triple("transaction_more_details", getString(R.string.zb_details), detailsBundle))
        // Related-document tabs follow per module. Each is gated by a permission and, for most, a
        // non-empty list, and its label carries the count. Example: two vendor credits give the
        // total credits label followed by (2).
        when (details.mModule) {
            "bills" -> {
                // Bills and vendor credits still awaiting acceptance get no payment or credit
                // tabs.
                if (details.canShowAcceptTransactionLayout(mActivity).not()) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_made")) {
                        tabsList.add(Triple("vendor_payments", paymentsMenuTitle, buildTabArguments("vendor_payments", details.payments)))
                    }
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "vendor_credits")
                            && StringUtils.hasItems(details.vendor_credits)) {
                        tabsList.add(Triple("vendor_credits_applied", getString(R.string.zohoinvoice_android_total_credits) + " (" + details.vendor_credits?.size + ")", buildTabArguments("vendor_credits_applied", details.vendor_credits)))
                    }
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")
                            && StringUtils.hasItems(details.invoices)) {
                        tabsList.add(Triple("invoices", getString(R.string.zb_home_invoices) + " (" + details.invoices?.size + ")", buildTabArguments("invoices", details.invoices)))
                    }
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_order")
                        && StringUtils.hasItems(details.purchaseorders)) {
                    tabsList.add(Triple("purchase_order", getString(R.string.po_title) + " (" + details.purchaseorders?.size + ")", buildTabArguments("purchase_order", details.purchaseorders)))
                }
            }

            "vendor_credits" -> {
                if (details.canShowAcceptTransactionLayout(mActivity).not()) {
                    if (StringUtils.hasItems(details.vendor_credit_refunds)) {
                        tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.vendor_credit_refunds?.size + ")", buildTabArguments("refunds", details.vendor_credit_refunds)))
                    }
                    if (StringUtils.hasItems(details.bills_credited)) {
                        tabsList.add(Triple("credited_bills", getString(R.string.zb_bills_credited) + " (" + details.bills_credited?.size + ")", buildTabArguments("credited_bills", details.bills_credited)))
                    }
                }
            }

            "purchase_order" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "bills")) {
                    // The bills and receives tabs show even when empty, then without a count. Drop
                    // shipments get no receives tab.
                    tabsList.add(Triple("bills", if (StringUtils.hasItems(details?.bills)) getString(R.string.bills_title) + " (" + details?.bills?.size + ")" else getString(R.string.bills_title), buildTabArguments("bills", details.bills)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_receives") && !details.is_drop_shipment) {
                    tabsList.add(Triple("purchase_receives", if (StringUtils.hasItems(details?.purchasereceives)) getString(R.string.zb_receives) + " (" + details?.purchasereceives?.size + ")" else getString(R.string.zb_receives), buildTabArguments("purchase_receives", details.purchasereceives)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "salesorder")
                        && StringUtils.hasItems(details.salesorders)) {
                    tabsList.add(Triple("salesorder", getString(R.string.zb_associated_sales_orders) + " (" + details.salesorders?.size + ")", buildTabArguments("salesorder", details.salesorders)))
                }
            }

            "estimates" -> {
                if (StringUtils.hasItems(details.invoices)) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                        tabsList.add(Triple("invoices", getString(R.string.zb_home_invoices) + " (" + details.invoices?.size + ")", buildTabArguments("invoices", details.invoices)))
                    }
                }
                if (StringUtils.hasItems(details.retainerinvoices)) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "retainer_invoices")) {
                        tabsList.add(Triple("retainer_invoices", getString(R.string.zohoinvoice_android_common_retainer_invoices) + " (" + details.retainerinvoices?.size + ")", buildTabArguments("retainer_invoices", details.retainerinvoices)))
                    }
                }
            }

            "salesorder" -> {
                // Warehouse-restricted orders lose the invoice, picklist, return and purchase
                // order tabs; packages stay.
                if (details.is_warehouse_restriction_applied.not()) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                        tabsList.add(Triple("invoices", if (StringUtils.hasItems(details?.invoices)) getString(R.string.zb_home_invoices) + " (" + details?.invoices?.size + ")" else getString(R.string.zb_home_invoices), buildTabArguments("invoices", details.invoices)))
                    }

                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "picklist")
                            && StringUtils.hasItems(details.picklists)) {
                        tabsList.add(Triple("picklist", getString(R.string.zb_picklists) + " (" + details.picklists?.size + ")", buildTabArguments("picklist", details.picklists)))
                    }
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "packages")
                ) {
                    tabsList.add(Triple("packages", if (StringUtils.hasItems(details?.packages)) getString(R.string.zb_packages) + " (" + details?.packages?.size + ")" else getString(R.string.zb_packages), buildTabArguments("packages", details.packages)))
                }

                if (details.is_warehouse_restriction_applied.not()) {
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "sales_return")) {
                        // Only entries flagged is_salesreturn are counted and listed.
                        val salesReturnList = details.salesreturns?.filterTo(ArrayList()) { it.is_salesreturn }
                        if (StringUtils.hasItems(salesReturnList)) {
                            tabsList.add(Triple("sales_returns", getString(R.string.zb_returns) + " (" + salesReturnList?.size + ")", buildTabArguments("sales_returns", salesReturnList)))
                        }
                    }

                    if (StringUtils.hasItems(details.purchaseorders) && InvoiceFeatureAccess.hasDeletePermission(mActivity, "purchase_order")) {
                        // Linked purchase orders are split by sostatus, 1 for back orders and 0
                        // for drop shipments. Both tabs use the key purchase_order.
                        val backOrderList = ArrayList(details.purchaseorders?.filter { it.sostatus == 1 } ?: listOf())
                        if (StringUtils.hasItems(backOrderList)) {
                            tabsList.add(Triple("purchase_order", getString(R.string.zb_backorders) + " (" + backOrderList.size + ")", buildTabArguments("purchase_order", backOrderList)))
                        }
                        val dropShipmentList = ArrayList(details.purchaseorders?.filter { it.sostatus == 0 } ?: listOf())
                        if (StringUtils.hasItems(dropShipmentList)) {
                            tabsList.add(Triple("purchase_order", getString(R.string.zb_dropshipments) + " (" + dropShipmentList.size + ")", buildTabArguments("purchase_order", dropShipmentList)))
                        }
                    }
                }
            }

            "invoices" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_received")) {
                    tabsList.add(Triple("payments", paymentsMenuTitle, buildTabArguments("payments", details.payments)))
                }

                // Late fee invoices need no permission check.
                if (details.late_fee_invoices?.size ?: 0 > 0) {
                    tabsList.add(Triple("late_fee", getString(R.string.zb_late_fee) + " (" + details.late_fee_invoices?.size + ")", buildTabArguments("late_fee", details.late_fee_invoices)))
                }

                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "credit_notes")
                        && StringUtils.hasItems(details.credits)) {
                    tabsList.add(Triple("credits_applied", getString(R.string.zohoinvoice_android_total_credits) + " (" + details.credits?.size + ")", buildTabArguments("credits_applied", details.credits)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "bills")
                        && StringUtils.hasItems(details.bills)) {
                    tabsList.add(Triple("bills", getString(R.string.bills_title) + " (" + details.bills?.size + ")", buildTabArguments("bills", details.bills)))
                }
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "salesorder")
                        && StringUtils.hasItems(details.salesorders)) {
                    tabsList.add(Triple("salesorder", getString(R.string.zb_so_title) + " (" + details.salesorders?.size + ")", buildTabArguments("salesorder", details.salesorders)))
                }
                if (StringUtils.hasItems(details.debit_notes)) {
                    tabsList.add(Triple("debit_notes", getString(R.string.zb_debit_notes) + " (" + details.debit_notes?.size + ")", buildTabArguments("debit_notes", details.debit_notes)))
                }

            }

            "credit_notes" -> {
                if (StringUtils.hasItems(details.creditnote_refunds)) {
                    tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.creditnote_refunds?.size + ")", buildTabArguments("refunds", details.creditnote_refunds)))
                }
                if (StringUtils.hasItems(details.invoices_credited) && InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices")) {
                    tabsList.add(Triple("credited_invoices", getString(R.string.zb_invoices_credited) + " (" + details.invoices_credited?.size + ")", buildTabArguments("credited_invoices", details.invoices_credited)))
                }
            }

            "retainer_invoices" -> {
                if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "payments_received")) {
                    tabsList.add(Triple("payments", paymentsMenuTitle, buildTabArguments("payments", details.payments)))
                }

                if (StringUtils.hasItems(details.payment_refunds)) {
                    tabsList.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + details.payment_refunds?.size + ")", buildTabArguments("refunds", details.payment_refunds)))
                }
                // Applied invoices come from the presenter's own list, which onDetailsFetched
                // merges into.
                if (StringUtils.hasItems(mPresenter.invoices)) {
                    tabsList.add(Triple("applied_invoices", getString(R.string.zb_invoices_applied) + " (" + mPresenter.invoices?.size + ")", buildTabArguments("applied_invoices", mPresenter.invoices)))
                }
            }
        }
        // The comments tab is added except on warehouse-restricted sales orders. Recurring
        // invoices title it recent activities, and comments cannot be added on recurring invoices,
        // delivery challans or sales receipts.
        if (details.mModule != "salesorder" || !details.is_warehouse_restriction_applied) {
            val title = when(mPresenter.details?.mModule) {
                "recurring_invoices" -> R.string.zb_recent_activities
                else -> R.string.zb_common_cmntshstry
            }
            val bundle = Bundle().apply {
                putSerializable("comments", mPresenter.details?.comments)
                putString("entity_id", mPresenter.details?.transactionID)
                putString("prefix_string", APIUtil.getModulePath(mPresenter.details?.mModule))
                putBoolean("can_add_comment", (mPresenter.details?.mModule != "recurring_invoices" && mPresenter.details?.mModule != "delivery_challan" && mPresenter.details?.mModule != "sales_receipt"))
                putBoolean("can_display_in_portal", mPresenter.details?.is_portal_enabled == true)
            }
            tabsList.add(Triple("comments_and_history", getString(title), bundle))
        }
        // The adapter is made once and reused; setTabs replaces its tabs on each build.
        if (!::helper.isInitialized) {
            helper = ContactDetailsPagerAdapter(this)
        }
        helper.listener = this
        helper.setTabs(tabsList, binding?.tabLayout, binding?.viewPager, actionCallback)

        // scrollToComments selects comments, or the first tab if there is none. Otherwise
        // historyType cmt or pmt picks comments or payments, any other value picks the first tab,
        // and an exception falls back to 0.
        if (scrollToComments) {
            val index = helper.tabKeys.indexOf("comments_and_history")
            binding?.viewPager?.setCurrentItem(if (index == -1) 0 else index); } else {
            binding?.viewPager?.setCurrentItem(try { if (::helper.isInitialized) helper.let {
                when (mPresenter.historyType) {
                    "cmt" -> it.tabKeys.indexOf("comments_and_history")
                    "pmt" -> it.tabKeys.indexOf(if (mPresenter.isVendorTransaction()) "vendor_payments" else "payments")
                    else -> 0
                }
            } else 0 } catch (e: Exception) { 0 })
        }

        // Tabs start with signing off; later page changes turn it on through actionCallback.
        handleZohoSign(false)

    }

    var actionSubmitted = false

    val lazyDelegate: Lazy<Any?> = lazy { null }

    fun handleAction(actionId: Int, fromMenu: Boolean) {
        val details = mPresenter.details
        if (details != null) {
            // Signable transactions pass through the signature rules first. Other transactions,
            // and actions those rules do not catch, go to handleActionClick with mask 4.
            if (TransactionPermissionChecker.isSignatureApplicable(mActivity, details.mModule)) {
                val signDetails = mPresenter.details
                // For edit, the rule catches signed, unedited transactions in sent or later
                // statuses, and credit notes in draft. For send, share, payment and convert
                // actions it catches a stale signature or an unsigned, early-status transaction
                // other than a credit note; apply_credits counts only when unsigned.
                if (signDetails != null && (if (actionId == R.id.edit) {
                        !signDetails.is_edited_after_sign() && signDetails.is_digitally_signed() &&
                            ("credit_notes" == signDetails.mModule && signDetails.status.equals("draft", ignoreCase = true) ||
                                signDetails.status.equals("signed", ignoreCase = true) ||
                                signDetails.status.equals("overdue", ignoreCase = true) ||
                                signDetails.status.equals("paid", ignoreCase = true) ||
                                signDetails.status.equals("partially_paid", ignoreCase = true) ||
                                signDetails.status.equals("sent", ignoreCase = true) ||
                                signDetails.status.equals("accepted", ignoreCase = true) ||
                                signDetails.status.equals("invoiced", ignoreCase = true))
                    } else {
                        (actionId == R.id.email || actionId == R.id.send_mail_layout ||
                            actionId == R.id.mark_as_sent || actionId == R.id.share_link ||
                            actionId == R.id.share_link_via_whatsapp ||
                            actionId == R.id.send_whatsapp_layout ||
                            actionId == R.id.record_payment ||
                            actionId == R.id.convert_to_invoice ||
                            actionId == R.id.convert_to_sales_order ||
                            actionId == R.id.convert_to_open ||
                            actionId == R.id.mark_as_accepted ||
                            actionId == R.id.record_payment ||
                            actionId == R.id.notify_via_sms ||
                            actionId == R.id.send_sms_layout ||
                            actionId == R.id.apply_credits && !signDetails.is_digitally_signed()) &&
                            (signDetails.is_edited_after_sign() || !signDetails.is_digitally_signed() &&
                                !signDetails.status.equals("signed", ignoreCase = true) &&
                                !signDetails.status.equals("overdue", ignoreCase = true) &&
                                !signDetails.status.equals("paid", ignoreCase = true) &&
                                !signDetails.status.equals("partially_paid", ignoreCase = true) &&
                                !signDetails.status.equals("sent", ignoreCase = true) &&
                                !signDetails.status.equals("accepted", ignoreCase = true) &&
                                !signDetails.status.equals("invoiced", ignoreCase = true) &&
                                !signDetails.status.equals("declined", ignoreCase = true) &&
                                signDetails.mModule != "credit_notes")
                    }) && (requestCode != actionId && (actionId != R.id.record_payment ||
                        "sent" != details.transactionStatus && "paid" != details.transactionStatus &&
                        "partially_paid" != details.transactionStatus &&
                        "overdue" != details.transactionStatus ||
                        !details.is_edited_after_sign()))
                ) {
                    // The action is remembered, so a second identical request goes past this
                    // check.
                    requestCode = actionId
                    val canApprove = PermissionChecker.canApprove(
                        mActivity,
                        TransactionTaxHelper.getTransactionPermissionName(mPresenter.entity)
                    )
                    val presenterDetails = mPresenter.details
                    val ctx = mActivity
                    val res = ctx.resources
                    // The pair holds the message and whether signing must come first.
                    val pair: Pair<String, Boolean> = if (presenterDetails != null) {
                        // Estimates: non-approvers are told they lack approval, a
                        // customer-accepted estimate that was edited after signing is blocked, and
                        // statuses other than accepted or invoiced get the signed-edit warning.
                        // Accepted or invoiced ones show their own error and go no further.
                        if (actionId == R.id.edit) {
                            if (presenterDetails.mModule == "estimates") {
                                if (!canApprove) {
                                    Pair(
                                        res.getString(
                                            R.string.user_not_having_approve_access,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else if (presenterDetails.is_edited_after_sign() &&
                                    presenterDetails.is_signed_and_accepted()
                                ) {
                                    Pair(
                                        res.getString(
                                            R.string.zb_customer_accepted_error,
                                            PreferenceUtil.getCustomerAcceptedLabel(ctx)
                                        ), true
                                    )
                                } else if (!presenterDetails.status.equals("accepted", ignoreCase = true) &&
                                    !presenterDetails.status.equals("invoiced", ignoreCase = true)
                                ) {
                                    Pair(
                                        res.getString(
                                            R.string.invoice_signed_status_edit_warning_new,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else {
                                    DialogUtils.showMessageDialog(
                                        ctx, "",
                                        res.getString(
                                            R.string.zb_edit_accepted_estimates_error_message,
                                            PreferenceUtil.getAcceptedEstimateLabel(ctx)
                                        ),
                                        R.string.zohoinvoice_android_common_ok, null, true
                                    )
                                    Pair("", false)
                                }
                            } else if (canApprove) {
                                Pair(
                                    res.getString(
                                        R.string.invoice_signed_status_edit_warning_new,
                                        presenterDetails.getModuleName(ctx)
                                    ), true
                                )
                            } else {
                                Pair(
                                    res.getString(
                                        R.string.user_not_having_access,
                                        presenterDetails.getModuleName(ctx)
                                    ), true
                                )
                            }
                        } else if (actionId != R.id.email && actionId != R.id.send_mail_layout &&
                            actionId != R.id.mark_as_sent && actionId != R.id.share_link &&
                            actionId != R.id.share_link_via_whatsapp && actionId != R.id.send_whatsapp_layout &&
                            actionId != R.id.notify_via_sms && actionId != R.id.send_sms_layout &&
                            actionId != R.id.apply_credits && actionId != R.id.record_payment &&
                            actionId != R.id.convert_to_sales_order && actionId != R.id.convert_to_invoice
                        ) {
                            // Actions outside the send, share, payment and convert list need no
                            // signature step.
                            Pair("", false)
                        } else if (PreferenceUtil.getVersion(ctx) != Version.india) {
                            if (presenterDetails.is_edited_after_sign()) {
                                if (canApprove) {
                                    Pair(
                                        res.getString(
                                            R.string.edited_after_signed_error_msg,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                } else {
                                    Pair(
                                        res.getString(
                                            R.string.edit_after_sign_user_not_access_error,
                                            presenterDetails.getModuleName(ctx)
                                        ), true
                                    )
                                }
                            } else if (canApprove) {
                                Pair(
                                    res.getString(
                                        R.string.sign_before_perform_action,
                                        presenterDetails.getModuleName(ctx)
                                    ),
                                    PreferenceUtil.getPreferences(ctx)
                                        .getBoolean("is_user_dsign_mandatory", false)
                                )
                            } else {
                                Pair(
                                    res.getString(
                                        R.string.user_not_having_access,
                                        presenterDetails.getModuleName(ctx)
                                    ),
                                    PreferenceUtil.getPreferences(ctx)
                                        .getBoolean("is_user_dsign_mandatory", false)
                                )
                            }
                        } else if (canApprove) {
                            Pair(
                                res.getString(
                                    R.string.warning_sign_in_windows_application,
                                    presenterDetails.getModuleName(ctx)
                                ), true
                            )
                        } else {
                            Pair(
                                res.getString(
                                    R.string.user_not_having_access,
                                    presenterDetails.getModuleName(ctx)
                                ), true
                            )
                        }
                    } else {
                        Pair("", false)
                    }
                    val (message, required) = pair

                    // A required signature outside India blocks the action. Approvers get a prompt
                    // whose button signs, labelled per module, or a plain OK for an unedited
                    // signed edit. Others only get an OK notice.
                    if (required && PreferenceUtil.getVersion(mActivity) != Version.india) {
                        if (canApprove) {
                            // Button text and extra value for the signature prompt
                            val buttonInfo: Pair<Int, String> = run {
                                if (actionId == R.id.edit) {
                                    val signedDetails = mPresenter.details
                                    if (signedDetails != null && signedDetails.is_digitally_signed()) {
                                        val editedDetails = mPresenter.details
                                        if (editedDetails != null && !editedDetails.is_edited_after_sign()) {
                                            return@run Pair(R.string.zohoinvoice_android_common_ok, "")
                                        }
                                    }
                                }
                                when (mPresenter.details?.mModule) {
                                    "invoices" -> Pair(R.string.zohoinvoice_android_sign_invoice, "")
                                    "estimates" -> Pair(
                                        R.string.zb_sign_estimate,
                                        PreferenceUtil.getSignEstimateButtonColor(mActivity)
                                    )
                                    "credit_notes" -> Pair(R.string.zohoinvoice_android_sign_credit_note, "")
                                    else -> Pair(0, "")
                                }
                            }
                            // The button runs TypedDialogClickListener for this action.
                            // requestCode goes back to 0, so the same action is checked again next
                            // time.
                            DialogUtils.showMessageDialog(
                                mActivity, "", message, buttonInfo.first,
                                TypedDialogClickListener(
                                    actionId,
                                    0,
                                    this@DetailsFragment
                                ), true, buttonInfo.second
                            )
                            requestCode = 0
                            return
                        }
                        DialogUtils.showMessageDialog(
                            mActivity, "", message,
                            R.string.zohoinvoice_android_common_ok, null, true
                        )
                        return
                    }

                    // An optional signature: the dialog offers to sign (or to wait for a
                    // signature, without approval rights) or to go on without one. Cancelling runs
                    // DetailsCancelListener.
                    if (!TextUtils.isEmpty(message) && activity != null) {
                        val builder = AlertDialog.Builder(
                            mActivity, R.style.Custom_Alert_Dialog_Style
                        )
                        val dialogView = layoutInflater.inflate(
                            R.layout.custom_zoho_sign_dialog_fragment,
                            null
                        )
                        builder.setView(dialogView)
                        val alert = builder.create()

                        val signendSendDialogButton = dialogView.findViewById<TextView>(R.id.sign_and_send_or_proceed)
                        val dialogDescriptionTextView = dialogView.findViewById<TextView>(R.id.description_dialog)
                        val sendWithoutSignatureButton = dialogView.findViewById<TextView>(R.id.proceed_or_send_without_signature)

                        // Email wording talks about sending; every other action talks about
                        // proceeding.
                        if (actionId == R.id.email || actionId == R.id.send_mail_layout) {
                            if (canApprove) {
                                signendSendDialogButton.text =
                                    getString(R.string.zohoinvoice_android_sign_and_send)
                                dialogDescriptionTextView.text = getString(
                                    R.string.zohoinvoice_android_sign_description_send,
                                    TransactionTaxHelper.getTransactionTypeName(
                                        mActivity, mPresenter.entity, null
                                    )
                                )
                            } else {
                                signendSendDialogButton.text = getString(R.string.zohoinvoice_android_wait_for_signature)
                                dialogDescriptionTextView.text =
                                    getString(
                                        R.string.zohoinvoice_android_wait_for_signature_message, TransactionTaxHelper.getTransactionTypeName(
                                            mActivity,
                                            mPresenter.entity, null
                                        )
                                    )
                            }
                            sendWithoutSignatureButton.text =
                                getString(R.string.zohoinvoice_android_send_without_signature)
                        } else {
                            if (canApprove) {
                                signendSendDialogButton.text =
                                    getString(R.string.zohoinvoice_android_sign_and_proceed)
                                dialogDescriptionTextView.text = getString(
                                    R.string.zohoinvoice_android_sign_description_other_actions,
                                    TransactionTaxHelper.getTransactionTypeName(
                                        mActivity, mPresenter.entity, null
                                    )
                                )
                            } else {
                                signendSendDialogButton.text = getString(R.string.zohoinvoice_android_wait_for_signature)
                                dialogDescriptionTextView.text =
                                    getString(
                                        R.string.zohoinvoice_android_wait_for_signature_message, TransactionTaxHelper.getTransactionTypeName(
                                            mActivity,
                                            mPresenter.entity,
                                            null
                                        )
                                    )
                            }
                            sendWithoutSignatureButton.text =
                                getString(R.string.zohoinvoice_android_proceed_without_signature)
                        }

                        alert.show()
                        signendSendDialogButton.setOnClickListener(DetailsDialogButtonListener(canApprove, this, alert))
                        sendWithoutSignatureButton.setOnClickListener(DetailsRetryDialogListener(
                            this,
                            actionId, alert
                        ))
                        alert.setOnCancelListener(DetailsCancelListener(this))
                        return
                    }
                    // With no message, or no activity, nothing further happens for this action.
                    return
                }
            }

            if (actionId == R.id.record_payment) {
                val status = mPresenter.details?.status
                // France organisations confirm recording a payment while the status is draft,
                // pending, awaiting approval, approved, signed or rejected.
                if (mPresenter.isFranceOrg() && listOf(
                        "draft", "pending", "pending_approval", "approval_overdue", "approved", "signed", "rejected"
                    ).contains(status)
                ) {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity, "",
                        getString(R.string.zb_france_record_payment_confirmation),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        DetailsTaxDialogClickListener(actionId, this, fromMenu),
                        DismissClickListener()
                    )
                    return
                }
            }
            // Every action that gets this far runs with fromMenu as the redirect flag and mask 4.
            handleActionClick(this, actionId, fromMenu, 4)
        }
    }

    fun shareDetails(isUsingWhatsApp: Boolean) {
        if (isUsingWhatsApp) {
            val activity = mActivity
            // Up to API 29 the app must be installed; later versions skip this check.
            if (Build.VERSION.SDK_INT <= 29 && !WhatsAppUtils.isWhatsAppInstalled(activity)) {
                Toast.makeText(mActivity, getString(R.string.whatsapp_not_installed_error_message), Toast.LENGTH_SHORT).show()
                return
            }

            // When any contact person has a mobile number, the WhatsApp sheet gets the whole
            // contact list and the loop stops at that person.
            if (StringUtils.isNotEmptyList(mPresenter.details?.contact_persons_details)) {
                for (contactPersonDetails in mPresenter.details?.contact_persons_details!!) {
                    if (StringUtils.isNotEmpty(contactPersonDetails.mobile)) {
                        val contactPersons = mPresenter.details?.contact_persons_details
                        if (contactPersons != null) {
                            val bundle = Bundle()
                            bundle.putString("module", mPresenter.module)
                            bundle.putString("url", getShareUrl())
                            bundle.putBoolean("is_pdf_available", true)
                            bundle.putSerializable("contacts", contactPersons)
                            bundle.putString("entity_id", mPresenter.entityId)
                            bundle.putString("transaction_number", mPresenter.details?.transactionNumber)
                            val transactionDetails = PaymentLinks()
                            transactionDetails.customer_name = mPresenter.details?.contact_name
                            transactionDetails.company_name = mPresenter.mSharedPreference.getString("org_name", "") as String
                            transactionDetails.payment_amount = mPresenter.details?.balance_formatted
                            transactionDetails.status = mPresenter.details?.status
                            bundle.putSerializable("payment_link_details", transactionDetails)
                            val whatsAppBottomSheetFragment = WhatsAppBottomSheetFragment()
                            whatsAppBottomSheetFragment.arguments = bundle
                            whatsAppBottomSheetFragment.show(childFragmentManager, "whatsapp_bottomsheet_fragment")
                        }
                        return
                    }
                }
            }

            // With no contact person who has a mobile, a dialog takes the share with the contact
            // id and the PDF name.
            val bundle = Bundle()
            bundle.putString("contact_id", mPresenter.details?.contact_id)
            bundle.putString("url", getShareUrl())
            bundle.putString("entity_id", mPresenter.entityId)
            bundle.putString("file_name", mPresenter.details?.transactionNumber + ".pdf")
            bundle.putSerializable("module", mPresenter.module)
            val transactionDetails = PaymentLinks()
            transactionDetails.customer_name = mPresenter.details?.contact_name
            transactionDetails.company_name = mPresenter.mSharedPreference.getString("org_name", "") as String
            transactionDetails.payment_amount = mPresenter.details?.balance_formatted
            transactionDetails.status = mPresenter.details?.status
            bundle.putSerializable("payment_link_details", transactionDetails)
            val dialog = WhatsAppSendDialog()
            dialog.arguments = bundle
            dialog.show(childFragmentManager, "no_contact_person_warning_bottomsheet_fragment")
        } else {
            val transactionStatus = mPresenter.details?.transactionStatus
            // Plain sharing needs a status other than draft or approved; otherwise the dialog
            // offers to mark the transaction as sent first.
            if (transactionStatus != "draft" && transactionStatus != "approved") {
                CrashTrackingCheckListener.trackUsage(mPresenter, "share_link")
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", mPresenter.details?.shareUrlLink)
                startActivity(Intent.createChooser(intent, getString(R.string.share_link_using)))
            } else {
                DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_can_share_only_sent_invoice_info_message, mPresenter.details?.getModuleName(mActivity)), R.string.zohoinvoice_android_estimate_menu_markassent, R.string.zohoinvoice_android_common_cancel, PositiveButtonListener(this,1), null)
            }
        }
    }

    fun checkBeforeSend(hasSendPermission: Boolean) {
        val transactionStatus = mPresenter.details?.transactionStatus
        // When canPerform holds, draft, sent or approved, and the approval statuses, each show a
        // notice and stop.
        if (mPresenter.canPerform(hasSendPermission) && (transactionStatus == "draft" || transactionStatus == "sent" || transactionStatus == "approved")) {
            DialogUtils.showMessageDialog(mActivity, "", getString(R.string.zb_progressive_inv_accepted_estimate_error_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
        } else if (mPresenter.canPerform(hasSendPermission) && (transactionStatus == "pending_approval" || transactionStatus == "approval_overdue")) {
            DialogUtils.showMessageDialog(mActivity, "", getString(R.string.zb_progressive_inv_approved_estimate_error_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.zohoinvoice_android_common_ok, null, true)
        } else if (mPresenter.module == "estimates" && mPresenter.details?.is_portal_enabled() == true) {
            DialogUtils.showMessageDialog(mActivity, "", getString(R.string.zb_client_portal_approve_msg, PreferenceUtil.getUserEmail(mActivity)), R.string.proceed, PortalNoticeConvertListener(this, hasSendPermission), true)
        } else {
            convertToInvoice(hasSendPermission, null)
        }
    }

    fun notifySignState(signingEnabled: Boolean) {
        // Signing is passed to the tab adapter for the page shown; nothing happens before tabs are
        // built.
        if (::helper.isInitialized) helper.setSignState(signingEnabled, binding?.viewPager?.currentItem)
    }

    fun showSignTooltip() {
        // The tooltip anchors on the toolbar's overflow button, found by a breadth-first search
        // for the image view that draws overflowIcon.
        val contentData = TooltipContentData(heading = getString(R.string.zb_sign_invoice_on_the_go, getEntityName()), content = getString(R.string.zb_zoho_sign_tooltip, PreferenceUtil.getOrganizationName(mActivity)), buttonContent = getString(R.string.button_ok))
        if (InvoiceUtil.getTooltipState(mActivity) == null) {
            DensityUtils.onTooltipStateMissing()
        }
        val toolbar = binding?.toolbarBinding?.toolbar
        val activity = mActivity
        var anchorView: View? = null
        if (toolbar != null) {
            val overflowIcon = toolbar.overflowIcon
            if (overflowIcon != null) {
                // Breadth-first search of the toolbar for the image view showing the overflow icon
                val deque = ArrayDeque<ViewGroup>()
                deque.add(toolbar)
                try {
                    search@ while (deque.isNotEmpty()) {
                        for (child in deque.removeFirst().children) {
                            if (child is ViewGroup) {
                                deque.add(child)
                                continue
                            }
                            if (child is ImageView && child.drawable == overflowIcon) {
                                anchorView = child
                                break@search
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed search is tracked with its message and leaves the anchor unset, so
                    // no tooltip shows.
                    val attributes = HashMap<String, Any>()
                    attributes["errormessage"] = e.message.toString()
                    TrackingUtils.trackEventWithAttributes("toolbar_hierarchy_traversal_exception", "tooltips", attributes)
                }
            }
        }
        if (anchorView != null) {
            val balloon = TooltipBalloon(activity)
            val item = TooltipItem()
            item.tooltipContent = contentData
            item.anchorView = anchorView
            item.shape = "circle"
            // The corner radius is half the toolbar height: 112 px gives 56.
            item.cornerRadius = if (toolbar != null) (toolbar.height / 2.0).toFloat() else 0.0f
            balloon.show(R.color.screen_overlay_color, arrayListOf(item))
        } else {
            TrackingUtils.trackEvent("toolbar_more_options_not_found", "tooltips")
        }
    }

    fun setCreatePaymentVisible(isVisible: Boolean) {
        // The scrim is hidden either way.
        if (isVisible) {
            binding?.floatingActionButton?.show()
        } else {
            binding?.floatingActionButton?.hide()
        }
        binding?.scrimView?.visibility = View.GONE
    }

    override fun openFile(filePath: String, fileName: String) {
        // The progress row is hidden before the preview opens.
        setProgressVisible(false)
        actionListener?.openPreview(filePath, fileName, mPresenter.mode == "preview")
    }

    fun getShareUrl(): String? {
        return when {
            // Only paid invoices get the general text formatted with the user
            // name. Every other module or status returns the bare share link.
            mPresenter.module != "invoices" -> {
                mPresenter.details?.shareUrlLink
            }

            mPresenter.details?.status == "paid" -> {
                resources.getString(R.string.zb_whatsapp_general_text, PreferenceUtil.getUserName(requireContext())) + mPresenter.details?.shareUrlLink
            }

            else -> {
                mPresenter.details?.shareUrlLink
            }
        }
    }

    fun handleZohoSign(showSignLabel: Boolean) {
        // Signing is turned on only outside demo mode, and then the create button is re-evaluated.
        // Turning it off, or demo mode, hides the button and switches signing off.
        if (showSignLabel) {
            val activity = mActivity
            // The demo mode flag is read from preferences once and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = activity.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            val isDemoMode = DemoModeState.isDemoMode!!
            if (!isDemoMode) {
                notifySignState(true)
                checkTapToPayTooltip()
                return
            }
        }
        setCreatePaymentVisible(false)
        notifySignState(false)
    }

    /**
     * Made on first use. setButtonsState hides it, and updateDisplay fills it with the exceptions
     * header.
     */
    val composeView = lazy {
        ComposeView(this.requireContext())
    }

    fun cloneTransaction() {
        // Opens the module as a clone marked as a correction invoice; the result goes through
        // activityLauncher.
        val bundle = Bundle()
        bundle.putString("clone_transaction_id", mPresenter.details?.transactionID)
        bundle.putBoolean("is_clone", true)
        bundle.putBoolean("is_correction_invoice", true)

        ModuleNavigator.launchModuleActivity(
            instance = mActivity,
            module = mPresenter.module ?: "",
            intentBundle = bundle,
            activityResultlauncher = activityLauncher
        )
    }

    fun setLoadingVisible(isVisible: Boolean) {
        // The bottom bar's visibility and the presenter's isLoading always change together.
        if (isVisible) {
            getIncludedBottomBar()?.root?.visibility = View.VISIBLE
            mPresenter.isLoading = true
        } else {
            getIncludedBottomBar()?.root?.visibility = View.GONE
            mPresenter.isLoading = false
        }
    }

    override fun clearSelection() {
        // Only on tablets is the list pane asked to reload. A failure is reported as non-fatal
        // when analytics is on.
        if (isTablet) {
            try {
                (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.loadList()
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    fun createEwayBill() {
        val bundle = Bundle()
        // The id, entity type and tracking trigger depend on the module: credit notes, delivery
        // challans, and invoices for everything else.
        val (id, entityType, triggerPoint) = when {
            mPresenter.module == "credit_notes" -> Triple(
                mPresenter.details?.creditnote_id,
                "creditnote",
                "create_ewaybill_from_cn"
            )

            mPresenter.module == "delivery_challan" -> Triple(
                mPresenter.details?.raltatra_id,
                AppConstants.raltaTraType,
                "create_ewaybill_from_delivery_challan"
            )

            else -> Triple(
                mPresenter.details?.invoice_id,
                "invoice",
                "create_ewaybill_from_invoice"
            )

        }

        bundle.putString("entity_id", id)
        bundle.putString("entity_type", entityType)
        // parent_module is invoices in every case.
        bundle.putString("parent_module", "invoices")
        bundle.putString("ewaybillID", mPresenter.details?.ewaybill_id)
        bundle.putString("source", "create_e_way_bill")
        TrackingUtils.trackEvent(triggerPoint, "ewaybill")

        launchForResult(bundle, "eway_bills", null)
    }

    fun hasOnlinePaymentGateway(details: Details?): Boolean {
        // True when any gateway has a name and is not rejected. For one application id, the India
        // edition always gets false.
        return when {
            BuildConfig.APPLICATION_ID == "com.zoho.zsm" -> {
                when {
                    mPresenter.version == Version.india -> false
                    else -> details?.payment_options?.payment_gateways?.any {
                        StringUtils.isNotEmpty(
                            it.gateway_name ?: ""
                        ) && !it.isRejectedGateway
                    } ?: false
                }
            }
            else -> details?.payment_options?.payment_gateways?.any {
                StringUtils.isNotEmpty(
                    it.gateway_name ?: ""
                ) && !it.isRejectedGateway
            } ?: false
        }
    }

    override fun onAttachmentsLoaded(attachments: java.util.ArrayList<AttachmentDetails>?) {
        // Attachments are uploaded only when details exist; otherwise they wait on the presenter
        // until showLoading runs.
        mPresenter.attachments = attachments
        if(mPresenter.details != null) {
            uploadAttachments()
        }
    }

    //convert actions
    fun handleConvertAction(isMultipleInvoicesAllowed: Boolean) {
        val transactionStatus = mPresenter.details?.transactionStatus
        // The flag picks the bill of supply wording and is passed on as the conversion flag.
        val invoiceText = getString(if (isMultipleInvoicesAllowed) R.string.bos else R.string.zb_common_Invoice)
        when (mPresenter.module) {
            "salesorder" -> {
                // Sales orders in draft or approved confirm the status change first; other
                // statuses convert at once.
                if (transactionStatus == "draft" || transactionStatus == "approved") {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        "",
                        getString(
                            R.string.zb_salesorder_confirmed_status_change_alert_message,
                            StringUtils.toTitleCase(invoiceText)
                        ),
                        R.string.zohoinvoice_android_common_ok,
                        R.string.zohoinvoice_android_common_cancel,
                        StatusChangeConvertListener(
                            this,
                            isMultipleInvoicesAllowed
                        ),
                        null
                    )
                } else {
                    convertToInvoice(isMultipleInvoicesAllowed, null)
                }
            }
            "bills" -> {
                // Draft bills must be opened first, and the dialog's button does that.
                if (transactionStatus == "draft") {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        "",
                        getString(R.string.zb_create_invoice_from_bill_status_warning, invoiceText),
                        R.string.zohoinvoice_android_po_convert_to_open,
                        R.string.zohoinvoice_android_common_cancel,
                        ApproveClickListener(this, 2),
                        null
                    )
                } else {
                    val selectCustomerList = ArrayList<Customer>()
                    val customerNames = ArrayList<String>()
                    // One entry per customer of billable, not yet invoiced lines, in first-seen
                    // order. Example: lines for A, A and B give two customers and a picker; one
                    // customer converts at once; none does nothing.
                    mPresenter.details?.line_items?.forEach {
                        if (it.is_billable && !customerNames.contains(it.customer_name)
                            && it.invoice_id.isNullOrBlank()) {
                            customerNames.add(it.customer_name ?: "")
                            selectCustomerList.add(Customer().apply {
                                id = it.customer_id
                                customerName = it.customer_name
                            })
                        }
                    }
                    if (selectCustomerList.size > 0) {
                        if (selectCustomerList.size == 1) {
                            convertToInvoice(false, selectCustomerList[0])
                        } else {
                            val layoutView = mActivity.layoutInflater.inflate(R.layout.select_customer, null)
                            val customerDropDown = layoutView.findViewById<Spinner>(R.id.customer_value).apply {
                                adapter = ThemedSpinnerAdapter(mActivity, customerNames, false)
                            }

                            AlertDialog.Builder(mActivity).setView(layoutView).setTitle(getString(R.string.zohoinvoice_android_invoice_selectcustomer))
                                .setPositiveButton(R.string.zohoinvoice_android_common_add,
                                    DetailsCustomerPickListener(
                                        selectCustomerList,
                                        customerDropDown,
                                        this
                                    )
                                )
                                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                                .create()
                                .show()
                        }
                    }
                }
            }
            "estimates" -> checkBeforeSend(isMultipleInvoicesAllowed)
            else -> convertToInvoice(isMultipleInvoicesAllowed, null)
        }
    }

    fun canCreateBill(): Boolean {
        val details = mPresenter.details
        // Needs details, an order that is not cancelled, not fully billed and not closed, a
        // purchase order, and the bills permission.
        return details != null && details.order_status != "cancelled" &&
                details.billed_status != "billed" && details.status != "closed" &&
                (mPresenter.module == "purchase_order" && InvoiceFeatureAccess.hasModulePermission(mActivity, "bills"))
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        // Network errors are handed to the activity.
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * The download handler is created once and reused. Callers set mPresenter.action first to
     * choose what gets downloaded.
     */
    fun openAttachmentHelper(){
        if (actionListener == null) {
            actionListener = AttachmentDownloadHandler(this).apply {
                this.listener = this@DetailsFragment
            }
        }
        actionListener?.startDownload()
    }

    fun canCreateInvoice(): Boolean {
        val details = mPresenter.details
        // Needs details, the invoice permission, a status other than void or on hold, an order not
        // already invoiced, and no unconfirmed line item.
        return if (details != null) {
            return details.transactionStatus.let {
                InvoiceFeatureAccess.hasModulePermission(
                    mActivity,
                    "invoices"
                ) && it != "void" && it != "onhold"  && details.invoiced_status != "invoiced" &&
                        !details.has_unconfirmed_line_item
            }
        } else {
            false
        }
    }

    fun onAttachmentDeleted(attachmentId: String?) {
        // The document is found by id; an unknown id changes nothing.
        val position = mPresenter.details?.documents?.indexOfFirst { it.documentID == attachmentId } ?: -1
        if (position != -1) {
            mPresenter.details?.documents?.removeAt(position)
            if(isAdded) {
                val fragment =
                    childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
                fragment?.removeAttachment(attachmentId)
            }
            updateAttachmentCount()
        }
    }

    override fun setButtonsState(isError: Boolean, isTransaction: Boolean) {
        // An error hides every content part and switches signing off.
        if (isError) {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.emptyView?.visibility = View.GONE
            getContactDetailsBinding()?.root?.visibility = View.GONE
            binding?.contentView?.visibility = View.GONE
            binding?.footerView?.visibility = View.GONE
            binding?.toolbar?.root?.visibility = View.GONE
            binding?.taxSection?.root?.visibility = View.GONE
            composeView.value.visibility = View.GONE
            binding?.headerBinding?.root?.visibility = View.GONE
            binding?.backgroundView?.background = null
            handleZohoSign(showSignLabel = false)
        } else {
            // On success the progress bar hides, and a transaction shows its views and
            // re-evaluates signing; without one the empty view shows.
            binding?.progressBar?.root?.visibility = View.GONE
            if (isTransaction) {
                binding?.emptyView?.visibility = View.GONE
                getContactDetailsBinding()?.root?.visibility = View.VISIBLE
                binding?.contentView?.visibility = View.VISIBLE
                binding?.footerView?.visibility = View.VISIBLE
                binding?.toolbar?.root?.visibility = View.VISIBLE
                handleZohoSign(showSignLabel = true)
            } else {
                binding?.emptyView?.visibility = View.VISIBLE
            }
        }
        // The menu is rebuilt in both cases, so an error leaves it empty.
        setupToolbarMenu()

        // When the gateway is enabled and both a task id and an entity id exist, the task list is
        // synced.
        if (!isError && isTransaction) {
            binding?.apply {
                if (toolbar != null && toolbar.menuButton != null) {
                    val isTaskAvailable = getTaskIntegrationGateway()?.let {
                        mActivity
                        PermissionChecker.canView(mActivity, "task_permission")
                        it.isEnabled()
                    } ?: false
                    if (isTaskAvailable) {
                        val taskId = getTaskIntegrationGateway()?.getTaskId()
                        val entityId = mPresenter.entityId
                        if (taskId != null && taskId.isNotEmpty() && !entityId.isNullOrEmpty()) {
                            getTaskIntegrationGateway()?.let {
                                viewLifecycleOwner.lifecycleScope
                                mActivity
                                getString(R.string.zohoinvoice_android_common_tasks)
                                it.sync()
                            }
                        }
                    }
                }
            }
        }
    }

    fun downloadFacturX() {
        // action must be set before openAttachmentHelper, which starts the download.
        mPresenter.action = "download_facturX"
        openAttachmentHelper()
    }

    fun canCreatePackage(): Boolean {
        // Needs details, a sales order, the packages permission, a packed_so_status other than 2,
        // a status other than void or on hold, and no unconfirmed line item.
        val details = mPresenter.details
        return if (details != null) {
            val transactionStatus = details.transactionStatus
            return details.mModule == "salesorder" &&
                    InvoiceFeatureAccess.hasModulePermission(mActivity, "packages") &&
                    details.packed_so_status != 2 && transactionStatus != "void" && transactionStatus != "onhold" &&
                    !details.has_unconfirmed_line_item
        } else {
            false
        }
    }

    override fun setAttachments(attachments: java.util.ArrayList<AttachmentDetails>?) {
        // A null list keeps the current documents. The attachment list and the count are refreshed
        // either way.
        attachments?.let {
            mPresenter.details?.documents = it
        }
        if(isAdded) {
            val fragment = childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment
            fragment?.updateAttachments(mPresenter.details?.documents)
        }
        updateAttachmentCount()
    }

    fun downloadPdf() {
        // action must be set before openAttachmentHelper, which starts the download.
        mPresenter.action = "download_pdf"
        openAttachmentHelper()
    }

    fun showKitReturnTypeSelection(packageId: String) {

        // A visible sheet under the same tag suppresses a second one.
        val fragment = childFragmentManager.findFragmentByTag("kit_return_type_selection_bs_fragment")

        if (fragment != null && fragment.isVisible) {

            return
        }

        // The package id travels under the module key.
        val args = bundleOf("module" to packageId)
        val bottomSheet = ReturnTypeBottomSheet()
        bottomSheet.arguments = args
        bottomSheet.show(childFragmentManager, "kit_return_type_selection_bs_fragment")
    }

    /**
     * Marks the transaction as sent. France organisations have no sent status: with useOpenStatus
     * their draft is marked as open instead, without mailing it.
     */
    fun markAsSent(useOpenStatus: Boolean) {
        if (useOpenStatus && mPresenter.canMarkAsOpen()) {
            mPresenter.setMarkAsOpen(false)
        } else {
            mPresenter.markAsSent()
        }
    }

    /**
     * Send and share actions may write the document to storage first, so they run only once
     * storage access is held; otherwise the permission is asked for and the action is not run.
     */
    fun runIfPathExternalStorage(action: () -> Unit) {
        if (PermissionHelper.hasStoragePermission(mActivity)) {
            action()
        } else {
            // Request code 0 asks for the permission; the action does not run again by itself.
            PermissionHelper.showPermissionDialogForFragment(0, this)
        }
    }

    fun showCustomButtonDialog(buttonDetails: CustomButton) {
        // The button details and the entity id go to the dialog, which reports back under
        // customBtnResultKey.
        val bundle = bundleOf(
            "customButton" to buttonDetails,
            "entity_id" to mPresenter.entityId
        )
        CustomButtonDialogFragment().apply {
            arguments = bundle
            show(this@DetailsFragment.childFragmentManager, "")
        }
    }

    fun openEmailTransaction(isWhatsappReadyToSend: Boolean = false) {
        // Invoices and estimates record that email was used.
        if (mPresenter.details?.mModule == "invoices") {
            mPresenter.mSharedPreference.putPreferenceValue("is_email_clicked", true)
        } else if (mPresenter.details?.mModule == "estimates") {
            mPresenter.mSharedPreference.putPreferenceValue("is_email_clicked", true)
        }
        // Request code 0 comes back to handleActivityResult, which marks the email sent and passes
        // on the WhatsApp-ready flag.
        startActivityForResult(Intent(mActivity, EmailTransactionActivity::class.java).apply {
            val bundle = Bundle().apply {
                putString("entity", mPresenter.entity)
                putString("entity_id", mPresenter.entityId)
                putBoolean("is_whatsapp_ready_to_send", isWhatsappReadyToSend)
            }
            putExtras(bundle)
        }, 0)
    }

    override fun setProgressVisible(isVisible: Boolean) {

        // The action button becomes INVISIBLE rather than GONE, so the bar keeps its height while
        // progress shows.
        if (isVisible) {
            getIncludedBottomBar()?.progressLayout?.visibility = View.VISIBLE
            getIncludedBottomBar()?.executePayment?.visibility = View.INVISIBLE
        } else {
            getIncludedBottomBar()?.progressLayout?.visibility = View.GONE
            getIncludedBottomBar()?.executePayment?.visibility = View.VISIBLE
        }
    }

    fun showSoCyclePreferenceDialog() {
        // The checkboxes start from the order's cycle preference. The package and shipment toggles
        // share the ShipmentSectionHelper with the save listener.
        val soCyclePreference = mPresenter.details?.so_cycle_preference
        val shipmentHelper = ShipmentSectionHelper(mActivity, soCyclePreference)
        shipmentHelper.callback = SoCyclePreferenceCallback(this)

        // The sheet theme follows app_theme, as in the cycle prompt of handleActionClick.
        val defaultStyle = when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")) {
            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
        }
        val bottomSheetDialog = BottomSheetDialog(mActivity, defaultStyle)

        bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, mActivity))

        val dialogView = OverrideSoCycleLayoutBinding.inflate(LayoutInflater.from(mActivity))

        val creteInvoiceCheckbox = dialogView.createInvoice
        val createPackageCheckbox = dialogView.createPackage
        val createShipmentCheckbox = dialogView.createShipment
        val saveButton = dialogView.execute

        createPackageCheckbox.setOnCheckedChangeListener(CarrierCheckChangeListener(dialogView, bottomSheetDialog, shipmentHelper))
        createShipmentCheckbox.setOnCheckedChangeListener(CarrierToggleListener(dialogView, bottomSheetDialog, shipmentHelper))

        dialogView.titleLayout.title.text = mActivity.getString(R.string.zb_override_sales_order_cycle_preference)

        creteInvoiceCheckbox.isChecked = soCyclePreference?.can_create_invoice == true
        createPackageCheckbox.isChecked = soCyclePreference?.can_create_package == true
        createShipmentCheckbox.isChecked = soCyclePreference?.can_create_shipment == true

        dialogView.titleLayout.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
        saveButton.setOnClickListener(SOCyclePreferenceSaveListener(dialogView, bottomSheetDialog, shipmentHelper))

        bottomSheetDialog.setContentView(dialogView.root)
        bottomSheetDialog.show()
    }

    override fun onAttachmentUpdated(attachmentDetails: AttachmentDetails, position: Int) {
        // The position is stored as attachmentIndex, and the helper then starts a download.
        mPresenter.attachmentIndex = position
        mPresenter.attachmentAction = "download"
        openAttachmentHelper()
    }

    fun updateMenuOptions(menu: Menu?, status: String?) {
        // Sign items show only to approvers of signable transactions, and never in the India
        // edition.
        if (TransactionPermissionChecker.isSignatureApplicable(mActivity, mPresenter.entity)) {
            val permissionName = TransactionTaxHelper.getTransactionPermissionName(mPresenter.entity)
            if (PermissionChecker.canApprove(mActivity, permissionName)) {
                if (mPresenter.version == Version.india) {
                    return
                }
                mPresenter.details?.let { transaction ->
                    if (transaction.is_digitally_signed && transaction.is_edited_after_sign) {

                        updateSignMenuItem(menu)
                    } else if (mPresenter.isSalesFlow()) {
                        if (transaction.mModule == "invoices" || transaction.mModule == "estimates") {
                            when (status) {
                                "sent", "paid", "overdue", "approved", "partially_paid" -> {
                                    updateSignMenuItem(menu)
                                }

                                else -> {
                                }
                            }
                        } else {
                            if (status != "draft" && status != "void" && status != "pending_approval") {
                                updateSignMenuItem(menu)
                            }
                        }
                    } else if ((transaction.mModule == "credit_notes" && status != "void") || status == "draft" || status == "pending_approval" || status == "approved" || status == "sent" || status == "partially_paid" || status == "paid" || status == "overdue") {
                        updateSignMenuItem(menu)
                    }
                }
            }
        }
    }

    fun updateSignMenuItem(menu: Menu?) {
        // Invoices switch between sign and re-sign and hide the item when signing is restricted.
        // Estimates always show it, labelled with the signer. Credit notes show it unless credit
        // note signing is enabled for the credit_notes entity.
        mPresenter.details?.let { transaction ->
            when (transaction.mModule) {
                "invoices" -> {
                    val isResign = transaction.is_edited_after_sign
                    menu?.findItem(R.id.sign_invoice)?.title = getString(
                        if (isResign)
                            R.string.zohoinvoice_android_resign_invoice else R.string.zohoinvoice_android_sign_invoice
                    )
                    menu?.findItem(R.id.sign_invoice)
                        ?.setVisible(!mPresenter.isSignatureRestricted())
                }

                "estimates" -> {
                    val isResign = transaction.is_edited_after_sign
                    menu?.findItem(R.id.sign_estimate)?.title = if (isResign)
                        getString(R.string.zb_resign_estimate, PreferenceUtil.getSignerName(mActivity))
                    else
                        getString(R.string.zb_sign_estimate, PreferenceUtil.getSignerName(mActivity))
                    menu?.findItem(R.id.sign_estimate)?.setVisible(true)
                }

                "credit_notes" -> {
                    menu?.findItem(R.id.sign_credit_note)?.setVisible(
                        !(mPresenter.entity == "credit_notes" && PreferenceUtil.isSignatureEnabled(mPresenter.mSharedPreference))
                    )
                }
            }
        }

    }

fun canCreatePurchaseReceive():Boolean {
    // Needs a purchase order that is not a drop shipment, not received, not cancelled and not
    // closed, plus the receives permission.
    mPresenter.details?.let { transaction ->
        if (!transaction.is_drop_shipment && !transaction.is_received &&
            (transaction.received_status != "received") && transaction.order_status != "cancelled" &&
            transaction.status != "closed"
        ) {
            if (mPresenter.entity == "purchase_order" && InvoiceFeatureAccess.hasModulePermission(
                    mActivity,
                    "purchase_receives"
                )
            ) {
                return true
            }
        }
    }
    return false
}

    fun isPaymentsTabAllowed(): Boolean {
        return TransactionTaxHelper.canRecordPayment(mActivity, mPresenter.entity, mPresenter.details)
    }

    fun closeWithResult() {
        // A visible loading bar is hidden first instead of leaving the screen
        if (getIncludedBottomBar()?.progress?.visibility == View.VISIBLE) {
            setLoadingVisible(false)
        } else {
            val intent = Intent()
            // When changes were made, the details are also stored under updatedDetails so the
            // caller can read them back.
            intent.putExtra("is_changes_made", mPresenter.isChangesMade)
            if (mPresenter.isChangesMade) {
                mPresenter.localDataStorePrefs?.let { LocalDataStoreHelper.putSerializable(it, "updatedDetails", mPresenter.details) }
            }
            // The entity id is returned only when the presenter asks for it.
            if (mPresenter.shouldReturnEntityId) {
                intent.putExtra("entity_id", mPresenter.entityId)
            }
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is parked on the presenter and handled now only when details exist; otherwise
        // showLoading handles it later.
        super.onActivityResult(requestCode, resultCode, data)
        mPresenter.resultCode = resultCode
        mPresenter.requestCode = requestCode
        mPresenter.resultIntent = data
        if (mPresenter.details != null) {
            handleActivityResult()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a configuration change, each tab's view asks for insets again, at once or once it
        // is attached.
        if (::helper.isInitialized) {
            helper.tabKeys.forEach {
                val fragment = helper.getFragment(it)
                fragment?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(InsetsOnAttachListener())
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in the field so that onDestroyView can release it.
        binding = DetailsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    lateinit var dataHelperLazy: Lazy<*>

    /** The attachment block's header, when the details layout holds one (its first view's parent). */
    val attachmentsHeaderLazy: Lazy<AttachmentBinding?> = lazy {
        (binding?.root?.findViewById<View>(R.id.attachment_view_layout)?.parent as? View)?.let { AttachmentBinding.bind(it) }
    }

    override fun onDestroyView() {
        // The presenter is detached before the view goes, and the tooltip is dismissed.
        mPresenter.detachView()
        tooltip?.dismiss()
        tooltip = null
        // With a terminal configured, the stored location entries are dropped from the tap to pay
        // state.
        if (hasStripeTerminal()) {
            val stateHandle = tapToPayViewModel.value.stateHandle
            stateHandle.remove<Any>("stripe_terminal_location_value")
            stateHandle.remove<Any>("is_stripe_location_configured")
        }
        super.onDestroyView()
        // binding is cleared after super, and every later access is a safe call.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Pausing defers the address sheet of showModuleDialog.
        hasItems = true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 40 retries the preview once permissions are answered, whatever the answer.
        if (requestCode == 40) {
            actionListener?.openPreview()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // When a call was deferred while paused, it is replayed now.
        hasItems = false
        if (isDataLoaded) {
            isDataLoaded = false
            showModuleDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The details go into local preferences under detailsKey plus the entity id rather than
        // into the bundle; onViewCreated reads them back in the background.
        val localDataStorePrefs = mPresenter.localDataStorePrefs
        if (localDataStorePrefs != null) {
            LocalDataStoreHelper.putSerializable(
                localDataStorePrefs,
                AppConstants.detailsKey + mPresenter.entityId,
                mPresenter.details
            )
        }
        outState.putSerializable("applied_invoices", mPresenter.appliedInvoices)
        outState.putBoolean(AppConstants.imageFragmentVisibleKey, mPresenter.imageFragmentVisible)
        outState.putInt(AppConstants.downloadImagePositionKey, mPresenter.downloadImagePosition)
        outState.putString("action", mPresenter.action)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding?.apply {
            // The main and content containers are padded by the bottom insets, and the top
            // container by the status bar.
            mainContainer.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyLeft = false, applyRight = false,
                applyTop = false, applyBottom = true
            )

            topContentContainer.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyLeft = false, applyRight = false,
                applyTop = true, applyBottom = false
            )

            contentContainer.applyWindowInsets(
                intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyPadding = true, applyMargin = false, applyLeft = false, applyRight = false,
                applyTop = false, applyBottom = true
            )

            cartContainer.addSystemInsetsPadding()
            loadingView.addSystemInsetsPadding()
            createReturnsText.addSystemInsetsPadding()
        }

        // The presenter is built and wired before attachView, so its controller, preferences,
        // database and intent values are ready when it first calls back.
        val args = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val preference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val daoInstance = DatabaseAccessor(mActivity.applicationContext)
        val deviceLocalDataStorePrefs = mActivity.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
        val presenter = DetailsPresenter()
        presenter.entityId = ""
        presenter.selectedPosition = -1
        presenter.previousPosition = -1
        // download is the default action until a saved state or a caller sets another.
        presenter.action = "download"
        presenter.mAPIRequestController = controller
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = preference
        presenter.mDataBaseAccessor = daoInstance
        presenter.localDataStorePrefs = deviceLocalDataStorePrefs
        presenter.getIntentValues(args)
        // The stored WhatsApp permission and the custom buttons of the details page are read for
        // this entity.
        presenter.whatsappPermission = presenter.mDataBaseAccessor.getObjectFromDB("whatsapp_permission", null, null, null, presenter.entity ?: "", null) as? WBPermission
        presenter.customButtons = presenter.mDataBaseAccessor.getObjectArrayFromDB("customButtons", null, null, null, null, null, hashMapOf("entity" to presenter.entity, "page_view" to "details_page")) as ArrayList<CustomButton>
        mPresenter = presenter
        presenter.attachView(this)
        // The email permission is checked for the entity; an unknown entity is checked under an
        // empty name.
        mPresenter.hasEmailPermission = PermissionChecker.hasPermission(mActivity, mPresenter.entity ?: "", "email")
        // This creates the fragment-scoped ContactDetailsViewModel, the same one that dataHelper
        // reads.
        ViewModelProvider(this).get(ContactDetailsViewModel::class.java)
        if (analytics.ModuleNavigator.isTabletLayout(this)) {
            isTablet = true
            listHandler = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        }
        // Reading the value creates the tap to pay view model, only when payments are allowed and
        // a terminal is configured.
        val paymentsTabAllowed = isPaymentsTabAllowed()
        if (paymentsTabAllowed && hasStripeTerminal()) {
            tapToPayViewModel.value
        }
        lifecycleScope.launch {
            this@DetailsFragment.initialiseBasicValues()
        }
        var resultBundle = listHandler?.resultBundle
        // On tablets, list picks reach onFetchListResult.
        if (isTablet && resultBundle != null) {
            resultBundle.observe(viewLifecycleOwner) { onFetchListResult(it) }
        }
        // Actions of hosted tabs arrive here.
        getDataHelper().liveData.observe(viewLifecycleOwner) { onOperationComplete(it) }
        if (hasStripeTerminal()) {
            tapToPayViewModel.value
                .configuredLiveData.observe(viewLifecycleOwner) { onSetupComplete(it) }
        }
        // Each child sheet reports back under its key to a listener bound to this fragment.
        childFragmentManager.setFragmentResultListener(
            "resultOk",
            this,
            EmailResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener("contact_person_bottomsheet_frag_key", this, DetailsResultListener(this, 0))
        childFragmentManager.setFragmentResultListener(
            "whatsapp_business_share_fs_key",
            this,
            WhatsappShareResultListener(this)
        )
        childFragmentManager.setFragmentResultListener(
            "cancelInvoiceFragKey",
            this,
            TransactionResultListener(this, 1)
        )
        childFragmentManager.setFragmentResultListener(
            "customBtnResultKey",
            this,
            CustomButtonResultListener(this, 1)
        )
        // The share sheet's result is taken from the activity's fragment manager, for as long as
        // the view exists.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "transaction_share_bottomsheet",
            viewLifecycleOwner,
            dismissHandler
        )

        childFragmentManager.setFragmentResultListener(
            "convertToBillResultKey",
            this,
            FragmentResultDispatcher(this, 3)
        )
        childFragmentManager.setFragmentResultListener(
            "kit_return_type_selection_bs_fragment", this, FragmentResultHandler(4, this)
        )
        childFragmentManager.setFragmentResultListener(
            "open_po_request",
            viewLifecycleOwner,
            PurchaseOrderResultListener(this)
        )

        // Back presses go to DetailsBackPressedCallback, built with true on phones.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            DetailsBackPressedCallback(this, !isTablet)
        )
        val materialToolbar = binding?.toolbarBinding?.toolbar
        if (materialToolbar != null) {
            // Only phones get a back arrow in the toolbar.
            if (!isTablet) {
                materialToolbar.setNavigationIcon(R.drawable.ic_zb_back)
                materialToolbar.setNavigationOnClickListener(NavigationClickDispatcher(this, 9))
            }
            materialToolbar.setOnMenuItemClickListener(androidx.credentials.playservices.f(this))
        }
        setupToolbarMenu()
        getAttachmentsHeaderBinding()?.apply {
            headerTitle.setText(getString(R.string.zb_attachments))
        }
        if (analytics.ModuleNavigator.isTabletLayout(this)) {
            binding?.attachmentsActionHeader?.singleBtnLyt?.visibility = View.GONE
        }
        val contactDetailsBinding = getContactDetailsBinding()
        // Header and bar views get dispatcher listeners, each built from the fragment and a kind
        // number that picks its action.
        contactDetailsBinding?.fabAddPayment?.setOnClickListener(MultiActionClickListener(this, 7))
        binding?.cartContainer?.setOnClickListener(cartUpdateHandler)
        // Opened from contact details, the add action is only set when the presenter allows it.
        if (mPresenter.openedFrom != "from_contact_details" || mPresenter.canAddTransaction()) {
            if (mPresenter.openedFrom != "from_vendor_details") {
                val contactDetailsBinding2 = getContactDetailsBinding()
                contactDetailsBinding2?.fabAddTransaction?.setOnClickListener(
                    DetailsActionClickListener(
                        this, 0
                    )
                )
            }
        }
        getContactDetailsBinding()?.singleBtnLyt?.root?.setOnClickListener(
            ActionClickListener(this, 8)
        )
        getAttachmentsHeaderBinding()?.btnVoidImage?.setOnClickListener(
            GroupActionClickListener(this, 7)
        )
        getContactDetailsBinding()?.fabAddInvoice?.setOnClickListener(
            InvoiceClickDispatcher(this, 9)
        )
        val saleDetailsFragment = getContactDetailsBinding()?.searchHeader
        saleDetailsFragment?.etPwsSearchKey?.setOnClickListener(
            ClickDispatcher(this, 12)
        )
        getContactDetailsBinding()?.searchHeader?.cancelSearch?.setOnClickListener(
            FragmentClickListener(this, 11)
        )
        getContactDetailsBinding()?.cartHeader?.backIcon?.setOnClickListener(
            CartClickDispatcher(this, 8)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_UPI_DIALOG_RESULT,
            this,
            FragmentResultRouter(2, this)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_PAYMENT_TYPE_DIALOG,
            this,
            app.listeners3.FragmentResultHandler(2, this)
        )
        childFragmentManager.setFragmentResultListener(
            KEY_FORCE_CANCEL_EINVOICE,
            this, FragmentResultDispatcher2(this, 2)
        )
        childFragmentManager.setFragmentResultListener(
            "progress_type_result",
            this,
            ExpenseFragmentResultListener(this, 2)
        )
        getContactDetailsBinding()?.zohoCardAssociateAction?.setOnClickListener(
            CardClickDispatcher(this, 14)
        )
        binding?.createReturnsText?.setOnClickListener(DetailsActionClickListener(this, 1))
        // The pager buttons are wired only when the layout has the header pager.
        lazyHeaderView.value?.apply {
            prevPage.setOnClickListener(DispatchingClickListener(this@DetailsFragment, 9))
            nextPage.setOnClickListener(DispatchClickListener(this@DetailsFragment, 9))
            downloadImage.setOnClickListener(CheckoutClickDispatcher(this@DetailsFragment, 10))
            voidImage.setOnClickListener(PagerClickDispatcher(this@DetailsFragment, 12))
        }

        // When recreated, the presenter fields and attachments come back from the bundle, and the
        // details are read back in the background from the key written by onSaveInstanceState.
        if (bundle != null) {
            mPresenter.imageFragmentVisible = bundle.getBoolean(AppConstants.imageFragmentVisibleKey)
            mPresenter.downloadImagePosition = bundle.getInt(AppConstants.downloadImagePositionKey)
            mPresenter.action = bundle.getString("action") ?: "download"
            mPresenter.appliedInvoices = bundle.getSerializable("applied_invoices") as? ArrayList<*>
            setupAttachmentsFragment()
            val key = AppConstants.detailsKey + mPresenter.entityId
            val localDataStorePrefs = mPresenter.localDataStorePrefs
            if (localDataStorePrefs != null) {
                BackgroundTasks.runInBackground { mPresenter.readPersistedTransactionDetails(localDataStorePrefs, key, null, true) }
            }
        } else {
            // On first creation the details passed in the arguments are applied or fetched, and
            // any updatedDetails entry is removed.
            onDetailsLoaded(arguments?.getSerializable(AppConstants.detailsKey) as? Details)
            val deviceLocalDataStorePrefs2 = mPresenter.localDataStorePrefs
            var deviceLocalDataStorePrefs3 = deviceLocalDataStorePrefs2
            if (deviceLocalDataStorePrefs3 != null && deviceLocalDataStorePrefs3.contains("updatedDetails")) {
                LocalDataStoreHelper.removeSpecificKey(deviceLocalDataStorePrefs3, "updatedDetails")
            }
        }
        // The analytics screen name follows the entity. Unknown entities give an empty name, which
        // is not reported.
        val screenName = when (mPresenter.entity) {
            "delivery_challan" -> "delivery_challan_details"
            "sales_receipt" -> "sales_receipt_details"
            "credit_notes" -> "credit_note_details"
            "estimates" -> "estimate_details"
            "bills" -> "bill_details"
            "recurring_invoices" -> "recurring_invoice_details"
            "retainer_invoices" -> "retainer_invoice_details"
            "invoices" -> "invoice_details"
            "salesorder" -> "salesorder_details"
            "vendor_credits" -> "vendor_credits_details"
            "purchase_order" -> "purchase_order_details"
            else -> ""
        }

        if (StringUtils.isNotEmpty(screenName)) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                // Reports the attached screen to the analytics SDK.
                AppticsScreenTracker.screenAttached(screenName)
            }
        }
    }

    /** The bar at the foot of the screen, with the action button and its progress row. */
    fun getIncludedBottomBar(): IncludedBottomBarBinding? = binding?.bottomBar

    fun getAttachmentsHeaderBinding(): AttachmentBinding? {
        // Null when the layout has no attachment block.
        return attachmentsHeaderLazy.value
    }

    /**
     * Checks run in order and the first failing one shows its dialog. Sign integration must be
     * available, the template must not be thermal, and the template must have a signature block. A
     * null details skips both template checks and goes straight to requestSignature.
     */
    /**
     * The sign button of the signature prompt (TypedDialogClickListener for any action but edit):
     * the signing flow starts with its requirement checks.
     */
    fun proceedWithAction() {
        checkSignatureRequirements()
    }

    /**
     * Signing needs the sign scope the current session lacks: the dialog offers to log out (and
     * back in) or to cancel.
     */
    fun showZSignLogoutDialog() {
        DialogUtils.showAlertDialogWithResIds(
            mActivity,
            getString(R.string.zb_zoho_sign_integration, getEntityName()),
            getString(
                R.string.zb_zoho_sign_logout_info,
                DensityUtils.getAppName(
                    context?.packageName
                )
            ),
            R.string.zohoinvoice_android_log_out,
            R.string.zohoinvoice_android_common_cancel,
            backPressCallback,
            null
        )
    }

    fun checkSignatureRequirements() {
        if (!PreferenceUtil.isSignIntegrationAvailable(mActivity)) {
            showZSignLogoutDialog()
            return
        }
        val details = mPresenter.details
        if (details?.template_type == "thermal") {
            DialogUtils.showMessageDialog(
                mActivity,
                "",
                getString(
                    R.string.template_not_support_signature_error,
                    TransactionTaxHelper.getTransactionTypeName(
                        mActivity,
                        mPresenter.entity,
                        null
                    )
                ), R.string.zohoinvoice_android_common_ok, null, true
            )
        } else if (details != null && !details.is_signature_enabled_in_template) {
            DialogUtils.showMessageDialog(
                mActivity,
                "",
                getString(
                    R.string.zohoinvoice_enable_signature_block_template,
                    TransactionTaxHelper.getTransactionTypeName(
                        mActivity,
                        mPresenter.entity,
                        null
                    )
                ),
                R.string.proceed,
                DetailsCancelListener(this, 1),
                true
            )
        } else {
            requestSignature()
        }
    }

    /**
     * Last step of [checkSignatureRequirements]: with a Stripe terminal set up, signing is turned on
     * for the page shown (the signature is taken with the terminal); otherwise the signature sheet
     * of this transaction opens.
     */
    fun requestSignature() {
        if (hasStripeTerminal()) {
            notifySignState(true)
            return
        }
        val bundle = Bundle().apply {
            putString("entity_id", mPresenter.entityId)
            putString("module", mPresenter.module)
        }
        SignatureDetailsBottomSheet().apply { arguments = bundle }
            .show(childFragmentManager, "signature_details_bottomsheet_fragment")
    }

    fun buildTransactionArgs(isBillOfSupply: Boolean, customer: Customer?): Bundle {
        // The bill of supply flag becomes the sub_module. Bills also pass the chosen customer as
        // bill_contact_id.
        return Bundle().apply {
            if (isBillOfSupply)
                putString("sub_module", "bill_of_supply")
            putString("parent_module", mPresenter.getActionIdentifier())
            putString("parent_transaction_id", mPresenter.details?.transactionID)
            putString("source", mPresenter.getSourcefromNotification())
            if (mPresenter.getActionIdentifier() == "bills") {
                putString("bill_contact_id", customer?.id)
            }
        }
    }

    private fun buildTabArguments(type: String, list: ArrayList<*>?): Bundle {
        // The list goes into the shared view model under the tab type, and the bundle carries only
        // the type.
        return Bundle().also {
            it.putSerializable("type", type)
            getDataHelper().putData(type, list)
        }
    }

    fun showSnackbar(message: String) {
        // The snackbar stays until dismissed, and its OK action is coloured yellow.
        binding?.detailsLayout?.root?.let {
            val snackbar = Snackbar.make(
                it,
                message, Snackbar.LENGTH_INDEFINITE
            )
            snackbar.setAction(
                getString(R.string.zohoinvoice_android_common_ok),
                DispatchingClickListener(this, 10)
            )
            val color =
                ContextCompat.getColor(mActivity, R.color.notification_yellow)
            val snackbarLayout = (snackbar.view as ViewGroup).getChildAt(0)
            val actionTV = (snackbarLayout as SnackbarContentLayout).actionView
            actionTV.setTextColor(color)
            snackbar.show()
        }
    }

    private fun showWhatsAppTooltip(isInvoice: Boolean) {
        val title: String
        val content: String
        val tag: String

        // The invoice and estimate promotions differ in title, body and the tag that marks them
        // shown.
        if (isInvoice) {
            title = getString(
                R.string.zb_whatsapp_promotion_title,
                getString(R.string.zb_home_invoices)
            )
            content = getString(
                R.string.zb_whatsapp_promotion_body,
                StringUtils.formatForSentence(getString(R.string.zb_common_Invoice))
            )
            tag = "is_whatsapp_promotion_shown_invoice"
        } else {
            title = getString(
                R.string.zb_whatsapp_promotion_title,
                PreferenceUtil.getEstimatesTitle(mActivity)
            )
            content = getString(
                R.string.zb_whatsapp_promotion_body,
                PreferenceUtil.getEstimateLabel(mActivity)
            )
            tag = "is_whatsapp_promotion_shown_estimate"
        }
        var key = if (isInvoice) {
            "invoice_whatsapp_tooltip_shown"
        } else {
            "estimate_whatsapp_tooltip_shown"
        }

        // The tooltip needs the WhatsApp item to be on the toolbar; without it nothing shows, but
        // the event is still tracked.
        val anchorView = binding?.toolbarLayout?.toolbar?.findViewById<View>(R.id.share_link_via_whatsapp)

        anchorView?.let {
            val tooltipContentData = TooltipContentData(
                title,
                content
            )
            val tooltipItem = TooltipItem().apply {
                this.anchorView = it
                tooltipContent = tooltipContentData
                this.tag = tag
                label = key
            }

            var hintList = ArrayList<TooltipItem>()
            hintList.add(tooltipItem)

            // A balloon that is already held blocks this one.
            if (tooltip == null) {
                tooltip = TooltipBalloon(mActivity)
                tooltip?.show(R.color.screen_overlay_color, hintList)
                tooltip?.listener = this
            }

        }

        if (isInvoice) {
            TrackingUtils.trackEvent(key, "Onboarding")
        }else{
            TrackingUtils.trackEvent(key, "Onboarding")
        }
    }

    private fun getEntityName(): String {
        // Only invoices, estimates and credit notes have a name; anything else is empty.
        return when (mPresenter.getActionIdentifier()) {
            "invoices" -> {
                getString(R.string.zb_home_invoices)
            }
            "estimates" -> {
                PreferenceUtil.getEstimatesTitle(mActivity)
            }
            "credit_notes" -> {
                getString(R.string.zb_creditnotes_entity_name)
            }
            else -> ""
        }
    }

    override fun onCancelled() {
    }

    override fun showFieldErrors(fieldText: Int, errorList: ArrayList<String>) {

        // 252 and 256 are the ZUGFeRD and Factur-X request ids used in onDownloadStart; any other
        // id is titled XRechnung.
        var printFormat = when (fieldText) {
            252 -> {
                getString(R.string.zb_android_export_zugferd_with_version)
            }
            256 -> {
                getString(R.string.zb_fr_facturX)
            }
            else -> {
                getString(R.string.zb_android_export_xrechnung_with_version)
            }
        }
        val moduleName = TransactionTaxHelper.getTransactionTypeLowerName(
            mActivity,
            mPresenter.getActionIdentifier()
        )
        val title =
            getString(R.string.zb_einvoice_file_download_error_title, moduleName, printFormat)


        // The errors are listed in a bottom sheet under the built title.
        val args = Bundle()
        args.putStringArrayList("bottom_sheet_error_list", errorList)
        args.putString("bottomsheet_title_text", title)
        val errorDisplayBottomSheetFragment = ErrorDisplayBottomSheetFragment()
        errorDisplayBottomSheetFragment.arguments = args
        errorDisplayBottomSheetFragment.show(childFragmentManager, "")
    }

    private fun getContactDetailsBinding(): DetailsHeaderBinding {
        // The header of the current binding, or the lazily kept one when there is none.
        return binding?.header ?: lazyValue.value
    }

    private fun getDataHelper(): ContactDetailsViewModel {
        return dataHelper
    }

    private fun checkZohoSignPromotion() {
        if (TransactionPermissionChecker.isSignatureApplicable(
                mActivity,
                mPresenter.getActionIdentifier()
            )
        ) {
            if (PreferenceUtil.isZohoSignEnabled(mActivity)) {
                return
            }

            if (!PreferenceUtil.getOrgPreferences(mActivity).getBoolean(
                    "is_zsign_promotion_tooltip_shown",
                    false
                )
            ) {
                try {
                    putPreferenceValue(
                        PreferenceUtil.getOrgPreferences(mActivity),
                        "is_zsign_promotion_tooltip_shown",
                        true
                    )
                    TrackingUtils.trackEvent("zoho_sign_promotion_tooltip",
                        "details_fragment")
                    showSignTooltip()
                } catch (e: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
    }

    fun confirmExit(showConfirmation: Boolean) {
        // With confirmation, the warning's Yes runs ExitClickListener kind 2; without it the
        // presenter exits straight away.
        if (showConfirmation) {
            val message = getString(
                R.string.zb_details_warning_message,
                StringUtils.formatForSentence(getString(R.string.zohoinvoice_android_timer_submit)),
                mPresenter.details?.getModuleName(mActivity)?.let { StringUtils.formatForSentence(it) }
            )
            DialogUtils.showAlertDialogWithResIds(
                mActivity, "",
                message,
                R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_cancel,
                ExitClickListener(this, 2), null
            )
        } else {
            mPresenter.exitDetails()
        }
    }

    private fun updateOptionsMenu(menu: Menu?) {
        // When transaction share is on, one share item replaces email, SMS and WhatsApp.
        val showSendExport = mPresenter.isTransactionShareEnabled()
        if (showSendExport == true) {
            menu?.findItem(R.id.transaction_share)?.isVisible = true
            menu?.findItem(R.id.transaction_share)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            menu?.findItem(R.id.email)?.isVisible = false
            menu?.findItem(R.id.notify_via_sms)?.isVisible = false
            menu?.findItem(R.id.share_link_via_whatsapp)?.isVisible = false
        } else {
            menu?.findItem(R.id.transaction_share)?.isVisible = false
            val status = mPresenter.details?.transactionStatus
            val moduleName = mPresenter.getActionIdentifier()
            var isWhatsappViewable = PreferenceUtil.isWhatsAppShareEnabled(mActivity)
            // Otherwise WhatsApp shows on invoices that are not void and on estimates when
            // enabled; every other module hides it.
            isWhatsappViewable = when (moduleName) {
                "invoices" -> {
                    status != "void"
                            && isWhatsappViewable
                }
                "estimates" -> {
                    isWhatsappViewable
                }
                else -> {
                    false
                }
            }
            if (isWhatsappViewable) {
                menu?.findItem(R.id.share_link_via_whatsapp)?.isVisible = true
                // The stored placement defaults to 1 for the IN country code and to 3 elsewhere. 1
                // pins WhatsApp and email, 2 shows WhatsApp if there is room, and any other value
                // puts it in the overflow.
                when (
                    PreferenceUtil.getAppPreferences(mActivity).getInt(
                        "whatsapp_menu_icon_preference",
                        if (PreferenceUtil.getCountryCode(mActivity) == "IN") 1 else 3
                    )
                ) {
                    1 -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menu?.findItem(R.id.email)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                    2 -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                    }
                    else -> {
                        menu?.findItem(R.id.share_link_via_whatsapp)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)

                    }
                }
            }
        }
    }

    /** Shows the transaction again with its merged invoice list, the related documents. */
    private fun startGetRelatedDocuments(transaction: Details) {
        mPresenter.details = transaction
        refreshView()
    }

    override fun onDetailsFetched(details: Details?) {
        // The fetched invoice replaces the first entry with the same invoice id, or is appended
        // when none matches. The redraw is posted to the next frame.
        mPresenter.details?.also { transaction ->
            if (transaction.invoices == null) {
                transaction.invoices = ArrayList()
            }
            details?.also { fetchedDetails ->
                var index = -1
                transaction.invoices?.forEachIndexed { position, invoice ->
                    if (index == -1 && invoice.invoice_id == fetchedDetails.invoice_id) {
                        index = position
                        return@forEachIndexed
                    }
                }
                val invoice = InvoiceList(fetchedDetails)
                if (index == -1) {
                    transaction.invoices?.add(invoice)
                } else {
                    transaction.invoices?.set(index, invoice)
                }
                binding?.contentView?.post(Runnable {
                    this.startGetRelatedDocuments(transaction)
                })
            }
        }
    }

    override fun onErrorReported(errorCode: Int, errorMessage: String?) {
        // errorMessage carries the document id here, and an empty string is sent when it is null.
        val documentId = errorMessage ?: ""
        val params = hashMapOf<String, Any>("document_id" to documentId)
        ApiRequestHelper.sendRequest(
            mPresenter.mAPIRequestController,
            325,
            mPresenter.entityId,
            "",
            null,
            null,
            documentId,
            params,
            APIUtil.getModulePath(mPresenter.getActionIdentifier()),
            280
        )
        mPresenter.mView?.setProgressVisible(true)
    }

    override fun onPageSelected2(attachmentsCount: Int) {
        // Opens the documents inbox to attach files. Result code 20 adds the chosen documents to
        // the attachment list.
        val intent = Intent(mActivity, BaseListActivity::class.java)
        intent.putExtra("selection", "companyID=?")
        intent.putExtra("selectionArgs", arrayOf(DensityUtils.getCompanyId()))
        intent.putExtra("orderby", "offset_value ASC")
        intent.putExtra("entity", 348)
        intent.putExtra("title", R.string.all_files)
        intent.putExtra("emptytext", getString(R.string.inbox_docs_empty))
        intent.putExtra("fromdashboard", false)
        intent.putExtra("documentcount", mPresenter.details?.documents?.size)
        intent.putExtra("document_max_count", attachmentsCount)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityForResult(
            intent,
            20
        )
    }

    @JvmField
    @set:JvmName("setDataLoadedValue")
    var dataLoaded = false

    private val eInvoiceHeaderBinding by lazy {
        binding?.statusHeader?.eInvoiceHeader
    }

    override fun updateDisplay(forceRefresh: Boolean) {
        val details = mPresenter.details
        if (details != null) {
            // Data binding fills the layout from the details; the contact name is drawn
            // separately.
            binding?.data = details
            showContactName(null)
            val context = mActivity
            val statusText = getContactDetailsBinding()?.statusText
            var statusDrawable =
                statusText?.background
            var drawable: GradientDrawable? = null
            if (statusDrawable is GradientDrawable) {
                drawable = statusDrawable
            }

            val statusText2: String? = details.transactionStatus
            val statusColorCode = details.color_code
            val moduleName = mPresenter.module
            val statusColor = getStatusColor(
                context,
                statusText2,
                statusColorCode,
                moduleName
            )
            // The status chip's background turns white, and its text takes the status colour.
            drawable?.setColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
            statusText?.setTextColor(statusColor)
            val salesChannel = details.sales_channel
            // A known sales channel gets its icon on a white oval. Some channels get padding, and
            // one gets a bordered wrap-content icon; unknown channels leave the icon as it was.
            if (!TextUtils.isEmpty(salesChannel)) {
                val shapeDrawable = ShapeDrawable(OvalShape())
                shapeDrawable.getPaint()
                    .setColor(ContextCompat.getColor(mActivity, R.color.white))
                getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                    shapeDrawable
                )
                if (salesChannel != null) {
                    when (salesChannel) {
                        "etsy" -> {
                            val padding = DensityUtils.dpToPx(6f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding,
                                padding,
                                padding,
                                padding
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_etsy_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "ebay_uk", "ebay_us" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.getLayoutParams()?.height =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            getContactDetailsBinding()?.salesChannelIcon?.getLayoutParams()?.width =
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            getContactDetailsBinding()?.salesChannelIcon?.requestLayout()
                            val padding2 = DensityUtils.dpToPx(3f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding2,
                                0,
                                padding2,
                                0
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_ebay_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.details_status_border
                                )
                            )
                        }

                        "zstore" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_zoho_store_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "amazon_in","amazon_us", "amazon_uk", "amazon_ca", "amazon_fba" -> {
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_amazon_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }

                        "shopify" -> {
                            val padding = DensityUtils.dpToPx(4f)
                            getContactDetailsBinding()?.salesChannelIcon?.setPadding(
                                padding,
                                padding,
                                padding,
                                padding
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setVisibility(
                                View.VISIBLE
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setImageResource(
                                R.drawable.ic_zb_shopify_icon
                            )
                            getContactDetailsBinding()?.salesChannelIcon?.setBackground(
                                shapeDrawable
                            )
                        }
                    }
                }
            }
            // forceRefresh is passed as scrollToComments, so refreshView's redraw selects the
            // comments tab.
            setupTabs(forceRefresh)
            setupAttachmentsFragment()
            // The credits row shows for invoices that are not paid, void or cancelled and have
            // unused receivable credits, and for bills that are not paid, void or rejected and
            // have payable credits. Bold and 1.05 size cover only the amount.
            if (mPresenter.module == "invoices" && details.status != "paid" && details.status != "void" && isNotCancelled() && details.unused_credits_receivable_amount > 0) {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.VISIBLE)
                val creditsText = getContactDetailsBinding()?.creditsText
                if (creditsText != null) {
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(getString(R.string.credits_available))
                        .append(": ")
                    val styleSpan = StyleSpan(1)
                    val length: Int = spannableStringBuilder.length
                    val relativeSizeSpan = RelativeSizeSpan(1.05f)
                    val length6 = spannableStringBuilder.length
                    spannableStringBuilder.append(details.unused_credits_receivable_amount_formatted)
                    spannableStringBuilder.setSpan(
                        relativeSizeSpan,
                        length6,
                        spannableStringBuilder.length,
                        17
                    )
                    spannableStringBuilder.setSpan(
                        styleSpan,
                        length,
                        spannableStringBuilder.length,
                        17
                    )
                    creditsText.text = spannableStringBuilder
                }
            } else if (mPresenter.module == "bills" && details.status != "paid" && details.status != "void" && details.status != "rejected" && (details.unused_credits_payable_amount ?: 0.0) > 0.0) {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.VISIBLE)
                val creditsText2 = getContactDetailsBinding()?.creditsText
                if (creditsText2 != null) {
                    val spannableStringBuilder2 = SpannableStringBuilder()
                    spannableStringBuilder2.append(getString(R.string.credits_available))
                        .append(": ")
                    val styleSpan2 = StyleSpan(1)
                    val length9: Int = spannableStringBuilder2.length
                    val relativeSizeSpan2 = RelativeSizeSpan(1.05f)
                    val length12 = spannableStringBuilder2.length
                    spannableStringBuilder2.append(details.unused_credits_payable_amount_formatted)
                    spannableStringBuilder2.setSpan(
                        relativeSizeSpan2,
                        length12,
                        spannableStringBuilder2.length,
                        17
                    )
                    spannableStringBuilder2.setSpan(
                        styleSpan2,
                        length9,
                        spannableStringBuilder2.length,
                        17
                    )
                    creditsText2.text = spannableStringBuilder2
                }
            } else {
                getContactDetailsBinding()?.creditsLayout?.setVisibility(View.GONE)
            }
            // A pending send opens email, ready for WhatsApp, and clears next_action.
            // save_and_print starts a PDF print, and openLink clears it after printing.
            if (StringUtils.isNotEmpty(mPresenter.nextAction)) {
                val nextAction = mPresenter.nextAction
                if (nextAction == "send") {
                    openEmailTransaction(true)
                    val arguments: Bundle? = arguments
                    if (arguments != null) {
                        arguments.remove("next_action")
                    }
                    mPresenter.nextAction = ""
                } else if (nextAction == "save_and_print") {
                    mPresenter.printAction = "print_pdf"
                    openAttachmentHelper()
                }
            }
            // Sync state is drawn only when tax sync covers this side, sales or purchase, and sync
            // and tax are both on.
            if (PreferenceUtil.getTaxSyncModules(mPresenter.mSharedPreference)
                    .contains(
                        if (!mPresenter.isPurchase) "sales" else "purchase"
                    ) && PreferenceUtil.isTaxSyncEnabled(mPresenter.mSharedPreference) && PreferenceUtil.isTaxEnabled(
                    mPresenter.mSharedPreference
                )
            ) {
                // A failed sync shows the retry row, with the error link shown only when the
                // engine gave a message.
                if (details.isZohoTaxSyncFailed) {
                    binding?.taxSyncBinding?.taxSyncLayout?.setVisibility(View.VISIBLE)
                    binding?.taxSyncBinding?.taxSyncRetry?.setOnClickListener {
                        mPresenter.taxSyncUpdateActions()
                    }
                    binding?.taxSyncBinding?.taxSyncError?.setVisibility(
                        if (mPresenter.details
                                ?.taxEngineErrorMessage == null || !StringUtils.isNotEmpty(
                                mPresenter.details?.taxEngineErrorMessage
                            )
                        ) View.GONE else View.VISIBLE
                    )
                    binding?.taxSyncBinding?.taxSyncError?.setOnClickListener {
                        showErrorDetails(
                            mPresenter.details
                                ?.taxEngineErrorMessage,
                            mPresenter.details
                                ?.taxEngineErrorCode
                        )
                    }
                } else {
                    // A successful sync shows the exceptions header when there are exceptions.
                    val exceptions = details.exceptions
                    val shouldShowExceptionHeader = !exceptions.isNullOrEmpty()
                    composeView.value?.setVisibility(if (shouldShowExceptionHeader) View.VISIBLE else View.GONE)
                    if (shouldShowExceptionHeader) {
                        composeView.value?.setContent {
                            TransactionExceptionsHeader(exceptions)
                        }
                    }
                }
            }
        }
        // The toolbar is rebuilt again, and the options menu is refreshed when a next action is
        // pending.
        updateMenuItems(
            StringUtils.isNotEmpty(mPresenter.nextAction),
            true
        )
        val invoices = mPresenter.details?.mModule == "invoices"
        val estimate = mPresenter.details?.mModule == "estimates"

        // The WhatsApp promotion for invoices is for the India edition outside demo mode with
        // WhatsApp installed, until it has been shown. It shows once the shown count reaches 3, or
        // earlier when the presenter allows it.
        if (invoices) {
            val context = requireContext()
            // Demo mode flag is read once from preferences and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            if (!DemoModeState.isDemoMode!! && activity?.let { PreferenceUtil.getVersion(it) } == Version.india && PreferenceUtil.isWhatsAppInstalled(mActivity)) {

                val invoiceWhatsAppShown = mPresenter.mSharedPreference
                    .getBoolean("is_whatsapp_promotion_shown_invoice", false)

                if (!invoiceWhatsAppShown) {
                    val shareItem = binding?.toolbarBinding?.toolbar?.menu
                        ?.findItem(R.id.share_link_via_whatsapp)
                    if (shareItem != null && shareItem.isVisible) {
                        if (mPresenter.getWhatsAppShownCount() >= 3) {
                            showWhatsAppTooltip(true)
                        } else {
                            if (mPresenter.canShowWhatsAppTooltip()) {
                                showWhatsAppTooltip(true)
                            }
                        }
                    }
                }
            }
        }

        // Estimates follow the same rule as invoices with their own shown flag.
        if (estimate) {
            val context = requireContext()
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode =
                    context.getSharedPreferences("DemoPrefs", 0).getBoolean("is_demo_mode", false)
            }
            if (!DemoModeState.isDemoMode!! && activity?.let { PreferenceUtil.getVersion(it) } == Version.india && PreferenceUtil.isWhatsAppInstalled(mActivity)) {

                val estimateWhatsAppShown = mPresenter.mSharedPreference
                    .getBoolean("is_whatsapp_promotion_shown_estimate", false)

                if (!estimateWhatsAppShown) {
                    val shareItem = binding?.toolbarBinding?.toolbar?.menu
                        ?.findItem(R.id.share_link_via_whatsapp)
                    if (shareItem != null && shareItem.isVisible) {
                        if (mPresenter.getWhatsAppShownCount() < 3) {
                            if (mPresenter.canShowWhatsAppTooltip()) {
                                showWhatsAppTooltip(false)
                            }
                        } else {
                            showWhatsAppTooltip(false)
                        }
                    }
                }
            }
        }

        val shareMenu: MenuItem? =
            binding?.toolbarBinding?.toolbar?.menu?.findItem(R.id.transaction_share)
        // The counter is stored up to 4: each redraw while it is 3 or less adds one. The tooltip
        // shows when the value read is 0 or 3, that is on the first and fourth redraws.
        if (mPresenter.isWhatsAppEnabled()) {
            val key = "wb_promotion_shown_count"
            val shownCount = mPresenter.mSharedPreference.getInt(key, 0)
            if (shownCount <= 3) {
                mPresenter.mSharedPreference.putPreferenceValue(key, shownCount + 1)
            }

            if ((shownCount == 0 || shownCount == 3) && shareMenu?.isVisible == true) {
                val transactionTypeName = TransactionTaxHelper.getTransactionTypeName(
                    mActivity,
                    mPresenter.module,
                    null
                )
                val body = getString(
                    R.string.wb_promotion_body,
                    transactionTypeName
                )

                val actions = mutableListOf<String>()
                val transactionStatus = mPresenter.details?.transactionStatus
                var shouldAddEmail = true
                if (mPresenter.module == "invoices" ||
                    mPresenter.module == "retainer_invoices"
                ) {
                    shouldAddEmail = transactionStatus != "void"
                }

                if (shouldAddEmail) actions.add(getString(R.string.send_via_mail))

                val showSms = mPresenter.module == "invoices" &&
                        PreferenceUtil.isSmsEnabled(mPresenter.mSharedPreference) &&
                        transactionStatus != "void"

                if (showSms) actions.add(getString(R.string.send_via_sms))

                if (mPresenter.isWhatsAppEnabled()) {
                    actions.add(getString(R.string.send_via_whatsapp))
                }

                // The channel names are joined into a sentence. Example: three channels give
                // "mail, sms and whatsapp". The list always has the WhatsApp entry, since
                // isWhatsAppEnabled holds here.
                val actionText = when (actions.size) {
                    1 -> actions[0]
                    2 -> actions.joinToString(" and ")
                    else -> actions.dropLast(1)
                        .joinToString(", ") + " and " + actions.last()
                }

                val message = body.plus(" ").plus(actionText).plus(".")

                val title = getString(R.string.wb_promotion_title, transactionTypeName)
                val (tooltipTitle, tooltipBody, tooltipTag) = Triple(title, message, key)

                val anchorView: View? =
                    binding?.toolbarBinding?.toolbar?.findViewById(R.id.transaction_share)

                if (anchorView != null) {
                    val list = arrayListOf<TooltipItem>()
                    val tooltipItem = TooltipItem()
                    tooltipItem.anchorView = anchorView
                    tooltipItem.tooltipContent = TooltipContentData(
                        tooltipTitle, tooltipBody
                    )
                    tooltipItem.tag = tooltipTag
                    tooltipItem.label = "whatsapp_business_tooltip_shown"
                    list.add(tooltipItem)

                    // Only one balloon is created per fragment. While tooltip is non-null, later
                    // refreshes do not stack a second tooltip. The listener is attached after
                    // show() has been called.
                    if (tooltip == null) {
                        val tooltipBalloon = TooltipBalloon(mActivity)
                        tooltip = tooltipBalloon
                        tooltipBalloon.show(
                            R.color.screen_overlay_color,
                            list
                        )
                        tooltip?.listener = this
                    }
                }
            }
        }
        // The map row and the tax notice come last, after the details are drawn.
        initMapPreview()
        showTaxNoticePopup()
        if ("com.zoho.erp.retail" == "com.zoho.invoice" && mPresenter.module == "invoices") {
            val actions = mutableListOf<IconActionAndVisibility>()
            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_whatsapp_logo,
                    title = getString(R.string.zb_whatsapp)
                ),
                showAction = mPresenter.module == "invoices" && mPresenter.details?.status != "void" && PreferenceUtil.isWhatsAppInstalled(
                    mActivity
                ) ||
                        mPresenter.module == "estimates" && PreferenceUtil.isWhatsAppInstalled(
                    mActivity
                )
            )

            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_zf_mail_icon,
                    title = getString(R.string.zb_email)
                ),
                showAction = mPresenter.details?.status != "void"
            )

            actions += IconActionAndVisibility(
                icon = IconObject(
                    icon = R.drawable.ic_zb_share,
                    title = getString(R.string.zb_share_via)
                ),
                showAction = StringUtils.isNotEmpty(mPresenter.details?.shareUrlLink) && mPresenter.details?.status != "void"
            )
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                    actions.isNotEmpty() && actions.any { it.isFeaturePermissionAvailable() }
                ) {
                    if (isAdded) {
                        val r12 = DetailsScreenCaptureCallback(this, ArrayList<Any>(actions))
                        mActivity.registerScreenCaptureCallback(
                            mActivity.mainExecutor,
                            r12
                        )
                    }
                }
            }catch (e:Exception){
                BaseAppDelegate.getInstance()
            }
        }

    }

    fun buildAttachmentArgs() = Bundle().apply {
        // The documents, entity id and module path go to the attachment list.
        putSerializable("Attachments", mPresenter.details?.documents)
        putString("entity_id", mPresenter.entityId)
        putString("api_root", "api/v3/")
        putString("module", APIUtil.getModulePath(mPresenter.module))
        putString("file_size", "10 MB")
    }

    fun updateApprovalMenu(menu: Menu?) {
        val invoice = mPresenter.details
        val isApproveAllowed = PermissionChecker.canApprove(
            mActivity, TransactionTaxHelper.getTransactionPermissionName(mPresenter.module)
        )
        // Approve and reject follow the approve permission together.
        val updateApprovalActionMenuItem = {
            menu?.findItem(R.id.approve)?.isVisible = isApproveAllowed
            menu?.findItem(R.id.reject_for_approval)?.isVisible = isApproveAllowed
        }

        // With approval on, a draft offers submit, plus approve when default approval is available
        // and the user may approve. Pending ones offer approve and reject.
        if (mPresenter.isApprovalEnabled()) {
            when (invoice?.transactionStatus) {
                "draft" -> {
                    menu?.findItem(R.id.submit_for_approval)?.isVisible = true
                    if (mPresenter.isApprovalAvailable("default")) {
                        if (isApproveAllowed) {
                            menu?.findItem(R.id.approve)?.isVisible = true
                        }
                    }
                }
                "pending_approval" -> updateApprovalActionMenuItem()
            }
        } else if (invoice?.transactionStatus == "pending_approval") {
            if (isApproveAllowed) {
                updateApprovalActionMenuItem()
            }
        }
    }

    override fun onAttachmentClicked(attachment: AttachmentDetails, position: Int) {
        // The position is stored before the helper starts a preview.
        mPresenter.attachmentPosition = position
        mPresenter.attachmentAction = "preview"
        openAttachmentHelper()
    }

    override fun onDismissed() {}

    val paymentsMenuTitle: String
        get() {
            return when {
                // The label carries the payment count when there are payments.
                StringUtils.isNotEmptyList(mPresenter.details?.payments) -> getString(R.string.zohoinvoice_android_invoice_menu_payments) + " (" + mPresenter.details?.payments?.size + ")"
                else -> getString(R.string.zohoinvoice_android_invoice_menu_payments)
            }
        }

    fun updateAttachmentCount() {
        val documents = mPresenter.details?.documents
        // The count shows only for a non-empty list; a null list leaves it as it was.
        when {
            documents != null -> {
                when {
                    documents.size > 0 -> {
                        binding?.header?.attachmentBinding?.attachmentCount?.text = documents.size.toString()
                        binding?.header?.attachmentBinding?.attachmentCount?.visibility = View.VISIBLE
                    }
                    else -> binding?.header?.attachmentBinding?.attachmentCount?.visibility = View.GONE
                }
            }
        }
    }

    fun  getTaskIntegrationGateway() : TaskIntegrationGateway? {
        // Null when no task integration is provided.
        return  optionalHandler.orElse(null)
    }

    /**
     * After the details are drawn: the toolbar menu is rebuilt for them, and with a next action
     * still pending (send or print right after a save) the activity's options menu is refreshed too.
     */
    fun updateMenuItems(hasPendingNextAction: Boolean, rebuildToolbar: Boolean) {
        if (rebuildToolbar) {
            setupToolbarMenu()
        }
        if (hasPendingNextAction) {
            mActivity.invalidateOptionsMenu()
        }
    }

    fun updateMenuItems(menu: Menu?) {
        val details = mPresenter.details
        val transactionStatus  = details?.transactionStatus

        // Approval items come first, whatever the module.
        updateApprovalMenu(menu)
        // Convert to draft shows for approved, pending, void and signed transactions, and for
        // rejected ones outside bills.
        if (transactionStatus == "approved"
            || transactionStatus == "pending_approval"
            || transactionStatus == "void"
            || (transactionStatus == "rejected" && mPresenter.module != "bills")
            || transactionStatus == "signed") {
            menu?.findItem(R.id.convert_to_draft)?.isVisible = true
        }
        if (transactionStatus == "rejected") {
            menu?.findItem(R.id.resubmit)?.isVisible = true
        }

        when (mPresenter.module) {
            "delivery_challan" -> {
                // Delivery challans: edit in draft or open, convert to open in draft, deliver and
                // return from open, revert when fulfilled, and conversion until invoiced.
                val shouldShowEdit = (InvoiceFeatureAccess.hasViewPermission(mActivity, "delivery_challan") && (transactionStatus == "draft" || transactionStatus == "open"))
                if (shouldShowEdit) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                if (InvoiceFeatureAccess.hasCreatePermission(mActivity, "delivery_challan")) {
                    menu?.findItem(R.id.delete)?.isVisible = true
                }
                val shouldShowConvertToOpen =(transactionStatus == "draft")
                if (shouldShowConvertToOpen) {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = true
                }
                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }
                if (transactionStatus == "open") {
                    menu?.findItem(R.id.mark_as_delivered)?.isVisible = true
                }
                if (transactionStatus == "open" && details?.invoiced_status == "not_invoiced") {
                    menu?.findItem(R.id.mark_as_returned)?.isVisible = true
                }
                if (transactionStatus == "fulfilled") {
                    menu?.findItem(R.id.revert_to_open)?.isVisible = true
                }
                if (transactionStatus != "void" &&
                        details?.invoiced_status != "invoiced") {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible = true
                    } else {
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible = true
                    }
                }
            }
            "salesorder" -> {
                // Sales orders: edit unless void; delete and confirm in the listed statuses; then
                // package, invoice, instant invoice, return, purchase order and void, each by its
                // own rule.
                val shouldShowEdit = (InvoiceFeatureAccess.hasViewPermission(mActivity, "salesorder") &&
                        transactionStatus != "void")
                if (shouldShowEdit) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                updateOptionsMenu(menu)

                when (transactionStatus) {
                    "draft", "open", "void", "confirmed", "approved", "pending_approval" ->
                        menu?.findItem(R.id.delete)?.isVisible = true
                }
                when (transactionStatus) {
                    "pending", "draft", "approved", "pending_approval" ->
                        menu?.findItem(R.id.mark_as_confirmed)?.isVisible = true
                }
                if (canCreatePackage()) {
                    menu?.findItem(R.id.create_package)?.isVisible = true
                }
                if (canCreateInvoice()) {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible =
                            true
                    } else {
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible =
                            true
                    }
                }
                if (FeatureGates.isInstantInvoiceEnabled() && canCreateInvoice() && details?.invoiced_status == "not_invoiced") {
                    menu?.findItem(R.id.create_instant_invoice)?.isVisible =
                        true
                }
                menu?.findItem(R.id.change_template)?.isVisible = true
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "sales_return") && details?.is_salesreturn_allowed == true) {
                    menu?.findItem(R.id.create_sales_return)?.isVisible = true
                }
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "purchase_order")) {
                    menu?.findItem(R.id.convert_to_purchase_order)?.isVisible = true
                }
                if (transactionStatus != "draft" &&
                        transactionStatus != "void") {
                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }
                // A null shipped_status counts as not fulfilled.
                if (!PreferenceUtil.isWarehouseFulfilmentEnabled(mPresenter.mSharedPreference) && FeatureGates.isShipmentFulfilmentEnabled()) {
                    val isConfirmedOpenOrClosed = transactionStatus == "confirmed" ||
                            transactionStatus == "open" ||
                            transactionStatus == "closed"
                    if (isConfirmedOpenOrClosed && details?.shipped_status != "fulfilled") {
                        menu?.findItem(R.id.mark_shipment_as_fulfilled)?.isVisible = true
                    }
                }
                if (!PreferenceUtil.isWarehouseFulfilmentEnabled(mPresenter.mSharedPreference) && FeatureGates.isShipmentFulfilmentEnabled() &&
                        details?.is_manually_fulfilled == true) {
                    menu?.findItem(R.id.undo_fulfilment)?.isVisible = true
                }
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "picklist")) {
                    val isPickpackEnabled = details?.is_picklist_allowed
                    if (isPickpackEnabled == true) {
                        menu?.findItem(R.id.create_picklist)?.isVisible = true
                    }
                }

                val salesChannel = details?.sales_channel
                // Only orders without a channel, or with direct sales, can be cloned.
                if (salesChannel.isNullOrBlank() || details?.sales_channel == "direct_sales") {
                    menu?.findItem(R.id.clone)?.isVisible = true
                }
                val socyclePreference = mPresenter.details?.so_cycle_preference
                // The cycle can run from confirmed or open orders whose cycle was not triggered or
                // failed.
                if ((socyclePreference != null) && (socyclePreference.is_feature_enabled)) {
                    if (mPresenter.canExecuteSalesOrderCycle() &&
                        (details?.order_status == "confirmed"
                                || details?.order_status == "open") &&
                        ((socyclePreference.socycle_status == "not_triggered")
                                || (socyclePreference.socycle_status == "failed"))) {
                        menu?.findItem(R.id.execute_sales_order_cycle)?.isVisible = true
                        menu?.findItem(R.id.override_sales_order_cycle)?.isVisible = false
                    }
                }
                // With a warehouse restriction only package creation stays available
                if (details?.is_warehouse_restriction_applied == true) {
                    // Every item except create package is hidden.
                    menu?.apply { for (item in iterator()) { if (item.itemId != R.id.create_package) item.isVisible = false } }
                }
            }
            "invoices" -> {
                // Invoices: edit when viewable, not void, allowed for correction and editable.
                // Mark as sent shows in draft, pending, approved or signed.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "invoices") &&
                        transactionStatus != "void" &&
                        canCreateCorrectionInvoice(true)) {
                    if (mPresenter.canEdit()) {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }
                }

                when (transactionStatus) {
                    "draft", "pending_approval", "approved", "signed" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }

                if (isPaymentsTabAllowed()) {
                    menu?.findItem(R.id.record_payment)?.isVisible = true
                }
                // Delete needs an invoice that is not fully paid, allowed for correction, and
                // deletable.
                menu?.findItem(R.id.delete)?.isVisible = !mPresenter.isFullyPaid() && canCreateCorrectionInvoice(false) && mPresenter.canDelete()

                // Void needs an unpaid, open invoice whose total equals its balance, where
                // correction invoices are not in use.
                if (transactionStatus != "paid" &&
                        transactionStatus != "partially_paid" &&
                        transactionStatus != "closed" &&
                        transactionStatus != "void" &&
                        details?.total == details?.balance &&
                        (!mPresenter.isFullyPaid() && !InvoiceFeatureAccess.hasModulePermission(mActivity, "correction_invoice"))) {

                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }

                // Charge customer and apply credits need an unpaid invoice that is not void and
                // not cancelled.
                if ((transactionStatus != "paid"
                            && transactionStatus != "void") && isNotCancelled()) {

                    if (hasOnlinePaymentGateway(details)) {
                        menu?.findItem(R.id.charge_customer)?.isVisible = true
                    }

                    if ((details?.unused_credits_receivable_amount ?: 0.0) > 0.0) {
                        menu?.findItem(R.id.apply_credits)?.isVisible = true
                    }
                }

                if (StringUtils.isNotEmpty(details?.shareUrlLink) && transactionStatus != "void") {
                    menu?.findItem(R.id.share_link)?.isVisible = true
                }

                // Reminders need a sent, overdue or partially paid invoice with the portal off;
                // write off needs the same statuses.
                when (transactionStatus) {
                    "sent", "overdue", "partially_paid" -> {
                        if (!PreferenceUtil.isPortalEnabled(mPresenter.mSharedPreference)) {
                            menu?.findItem(R.id.send_reminder)?.isVisible = true
                        }
                        menu?.findItem(R.id.write_off)?.isVisible = true
                    }
                }

                if ((details?.write_off_amount ?: 0.0) > 0.0) {
                    menu?.findItem(R.id.cancel_write_off)?.isVisible = true
                }

                menu?.findItem(R.id.change_template)?.isVisible = !mPresenter.canPrintPackingSlipOrTemplate()
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "recurring_invoices")) {
                    if (!mPresenter.isRecurring() && !mPresenter.isCloneBlocked() && isNotCancelled()) {
                        menu?.findItem(R.id.make_recurring)?.isVisible = true
                    }
                }

                if (PreferenceUtil.isSmsNotificationEnabled(mPresenter.mSharedPreference) && transactionStatus != "void") {
                    menu?.findItem(R.id.notify_via_sms)?.isVisible = true
                }
                if (transactionStatus == "void") {
                    menu?.findItem(R.id.email)?.isVisible = false
                }

                // With correction invoices, an invoice that can no longer be corrected directly
                // and has no cancellation invoice yet offers cancel, unless cancelled, and a
                // correction invoice.
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "correction_invoice")) {
                    if (!canCreateCorrectionInvoice(false) && details != null && !details.isNextCancellationInvoiceIdAvaialble()) {
                        if (transactionStatus?.contains("cancelled") != true) {
                            menu?.findItem(R.id.cancel)?.isVisible = true
                        }
                        menu?.findItem(R.id.correction_invoice)?.isVisible = true
                    }
                }

                updateOptionsMenu(menu)

                if (InvoiceFeatureAccess.isFeatureToggledOn(mActivity, "debit_note") && transactionStatus != "void") {
                    if (!mPresenter.isRecurring()) {
                        menu?.findItem(R.id.create_debit_note)?.isVisible = true
                    }
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "credit_notes") && transactionStatus != "void") {
                    if (!mPresenter.isCloneBlocked() && isNotCancelled()) {
                        menu?.findItem(R.id.create_credit_note)?.isVisible = true
                    }
                }

                menu?.findItem(R.id.clone)?.isVisible = !mPresenter.isCloneBlocked()
                if ((details?.unused_retainer_payments ?: 0.0) > 0.0) {
                    if (InvoiceFeatureAccess.isFeatureToggledOn(mActivity, "retainer_invoices") && (transactionStatus != "paid" && transactionStatus != "void")) {
                        menu?.findItem(R.id.apply_retainer)?.isVisible = true
                    }
                }

                // Delivery notes and packing slips print only for invoices that are not recurring,
                // not portal-enabled and not blocked from cloning.
                if (!mPresenter.isRecurring() && !PreferenceUtil.isPortalEnabled(mPresenter.mSharedPreference) && !mPresenter.isCloneBlocked()) {
                    menu?.findItem(R.id.print_delivery_note)?.isVisible = mPresenter.canPrintDeliveryNote()
                    menu?.findItem(R.id.print_packing_slip)?.isVisible = mPresenter.canPrintPackingSlip()
                }

                // E-invoice push, IRN association, cancel and request-cancel follow the tax
                // treatment and the e-invoice status. A cancel already requested hides void.
                if (isTaxTreatmentEligible()) {
                    val einvoiceDetails = details?.einvoice_details
                    if (EInvoiceHelper.canPushEInvoice(mActivity, einvoiceDetails?.status)) {
                        if (mPresenter.canPushToIrp() && !EInvoiceHelper.isEtimsEnabled(mActivity)) {
                            menu?.findItem(R.id.push_to_irp)?.isVisible = true
                            menu?.findItem(R.id.push_to_irp)?.title = EInvoiceHelper.getPushTitle(mActivity, "invoices")
                        }
                    }

                    if (mPresenter.version == Version.india) {
                        if (details?.einvoice_details?.invRefNum?.isEmpty() == true) {
                            menu?.findItem(R.id.associate_irn)?.isVisible = true
                        }
                    }
                    if (EInvoiceHelper.canCancelEInvoice(mActivity, einvoiceDetails)) {
                        menu?.findItem(R.id.cancel_einvoice)?.isVisible = true
                        if (mPresenter.version == Version.mx) {
                            if (EInvoiceHelper.isCancelNewFlowEnabled(mActivity)) {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_request_cancellation)
                            } else {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_cancel_cfdi)
                            }
                        }
                    }
                    val isCancelRequested = mPresenter.isCancelRequested()
                    if (isCancelRequested) {
                        menu?.findItem(R.id.void_transaction)?.isVisible = false
                    }
                    if (EInvoiceHelper.canRequestCancelEInvoice(mActivity, einvoiceDetails) && !isCancelRequested) {
                        if (mPresenter.version != Version.kenya) {
                            menu?.findItem(R.id.mark_einvoice_as_canceled)?.isVisible = true
                        }
                    }
                }
                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }

                if (mPresenter.version == Version.mx && FeatureGates.isEInvoiceEnabled(mActivity)) {
                    menu?.findItem(R.id.download_xml)?.isVisible = true
                }

                // Germany and the global editions replace the print items with an export and print
                // submenu for the enabled formats.
                if (mPresenter.version == Version.germany || mPresenter.version == Version.global || mPresenter.version == Version.global_moss) {
                    val isXRechnungEnabled = mPresenter.isXRechnungEnabled()
                    val isZugferdEnabled = (PreferenceUtil.getVersion(
                        mPresenter.mSharedPreference
                    ) == Version.germany) &&
                            PreferenceUtil.isGermanyEInvoiceEnabled(
                                mPresenter.mSharedPreference
                            )
                    val isFacturXEnabled = mPresenter.isFacturXEnabled()
                    menu?.findItem(R.id.export_and_print)?.isVisible = true
                    if (!mPresenter.isRecurring() && !PreferenceUtil.isPortalEnabled(mPresenter.mSharedPreference) && !mPresenter.isCloneBlocked()) {
                        menu?.findItem(R.id.submenu_print_delivery_note)?.isVisible = mPresenter.canPrintDeliveryNote()
                        menu?.findItem(R.id.submenu_print_packing_slip)?.isVisible = mPresenter.canPrintPackingSlip()
                    }
                    menu?.findItem(R.id.submenu_export_zugferd)?.isVisible = isZugferdEnabled
                    menu?.findItem(R.id.submenu_export_xrechnung)?.isVisible = isXRechnungEnabled
                    menu?.findItem(R.id.submenu_export_facturx)?.isVisible = isFacturXEnabled
                    menu?.findItem(R.id.print_delivery_note)?.isVisible = false
                    menu?.findItem(R.id.print_packing_slip)?.isVisible = false
                    menu?.findItem(R.id.download_pdf)?.isVisible = false
                    menu?.findItem(R.id.print_pdf)?.isVisible = false
                    if (isXRechnungEnabled || isZugferdEnabled)
                        menu?.findItem(R.id.export_and_print)?.title = getString(R.string.zb_invoice_details_export_print)
                }
                // The mark as sent item reads mark as open when the presenter's print-or-template
                // check holds.
                if (mPresenter.canPrintPackingSlipOrTemplate()) {
                    menu?.findItem(R.id.mark_as_sent)?.apply {
                        if (isVisible) title = getString(R.string.zb_mark_as_open)
                    }
                }
                updateMenuOptions(menu, transactionStatus)
            }
            "recurring_invoices" -> {
                // Recurring invoices: edit, resume when stopped, stop when active, and create in
                // the bill of supply form where it applies.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "recurring_invoices")) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                if (transactionStatus == "stopped") {
                    menu?.findItem(R.id.resume)?.isVisible = true
                }

                if (transactionStatus == "active") {
                    menu?.findItem(R.id.stop)?.isVisible = true
                }

                if (mPresenter.isBillOfSupply()) {
                    menu?.findItem(R.id.create_bill_of_supply)?.isVisible = true
                } else {
                    menu?.findItem(R.id.create_invoice)?.isVisible = true
                }
            }
            "bills" -> {
                // Bills awaiting acceptance only hide clone.
                if (mPresenter.details?.canShowAcceptTransactionLayout(mActivity) == true) {
                    menu?.findItem(R.id.clone)?.isVisible = false
                } else {
                    if (InvoiceFeatureAccess.hasViewPermission(mActivity, "bills") &&
                            transactionStatus != "void") {

                        menu?.findItem(R.id.edit)?.isVisible = true
                    }

                    if (transactionStatus == "draft" && !mPresenter.isConvertibleToOpen()) {
                        menu?.findItem(R.id.convert_to_open)?.isVisible = true
                    }

                    if (transactionStatus != "paid" &&
                            transactionStatus != "partially_paid" &&
                            transactionStatus != "void") {

                        menu?.findItem(R.id.void_transaction)?.isVisible = true
                    }

                    if (isPaymentsTabAllowed()) {
                        menu?.findItem(R.id.record_payment)?.isVisible = true
                    }

                    // Create invoice needs unbilled items on a bill that is not void, with its
                    // title set by the conversion type.
                    if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "invoices") && details != null) {
                        val hasUnbilledItems = details.un_billed_items?.has_unbilled_items == true
                        if (hasUnbilledItems && transactionStatus != "void") {
                            menu?.findItem(R.id.create_invoice)?.isVisible = true
                            menu?.findItem(R.id.create_invoice)?.title = getString(if (details.invoice_conversion_type == "bill_of_supply") R.string.create_bos else R.string.zohoinvoice_android_customer_menu_createinvoice)
                        }
                    }

                    if (InvoiceFeatureAccess.hasModulePermission(mActivity, "vendor_credits") && transactionStatus != "void") {
                        menu?.findItem(R.id.create_vendor_credit)?.isVisible = true
                    }

                    if (transactionStatus != "paid" &&
                            transactionStatus != "void" &&
                            transactionStatus != "rejected" &&
                            (details?.unused_credits_payable_amount ?: 0.0) > 0.0) {

                        menu?.findItem(R.id.apply_credits)?.isVisible = true
                    }
                    if (mPresenter.version == Version.uk && details?.can_create_bill_of_entry == true) {
                        menu?.findItem(R.id.create_bill_of_entry)?.isVisible = true
                    }
                    // Delete needs a bill that is unpaid, or one with a zero total.
                    if ((transactionStatus != "paid" && transactionStatus != "partially_paid") || details?.total == 0.0) {
                        menu?.findItem(R.id.delete)?.isVisible = true
                    }

                }
            }
            "vendor_credits" -> {
                // Vendor credits awaiting acceptance get none of these items.
                if (mPresenter.details?.canShowAcceptTransactionLayout(mActivity) != true) {
                    if (InvoiceFeatureAccess.hasViewPermission(mActivity, "vendor_credits") &&
                            transactionStatus != "void") {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }

                    when (transactionStatus) {
                        "open", "draft" , "pending_approval", "approved" -> {
                            menu?.findItem(R.id.apply_to_bills)?.isVisible = true
                            menu?.findItem(R.id.refund)?.isVisible = true
                            menu?.findItem(R.id.void_transaction)?.isVisible = true
                        }
                    }
                    if (transactionStatus == "draft" && !mPresenter.isConvertibleToOpen()) {
                        menu?.findItem(R.id.convert_to_open)?.isVisible = true
                    }
                    if (transactionStatus != "closed") {
                        menu?.findItem(R.id.delete)?.isVisible = true
                    }
                }
            }
            "credit_notes" -> {
                // Credit notes: edit unless void or a cancellation note, plus push, cancel and
                // request-cancel of the e-invoice, following the same checks as invoices.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "credit_notes") &&
                        transactionStatus != "void"
                        && mPresenter.details?.is_cancellation_invoice() == false) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                if (isTaxTreatmentEligible()) {
                    val einvoiceDetails = details?.einvoice_details
                    val countryVersions = listOf(Version.india, Version.mx, Version.saudiarabia)
                    if (EInvoiceHelper.canPushEInvoice(mActivity, einvoiceDetails?.status)) {
                        if (countryVersions.contains(mPresenter.version) || PreferenceUtil.isEInvoiceAutoPushEnabled(mPresenter.mSharedPreference)) {
                            if (mPresenter.canPushToIrp() && !EInvoiceHelper.isEtimsEnabled(mActivity)) {
                                menu?.findItem(R.id.push_to_irp)?.isVisible = true
                                menu?.findItem(R.id.push_to_irp)?.title = EInvoiceHelper.getPushTitle(mActivity, "credit_notes")
                            }
                        }
                    }
                    if (EInvoiceHelper.canCancelEInvoice(mActivity, einvoiceDetails)) {
                        menu?.findItem(R.id.cancel_einvoice)?.isVisible = true
                        if (mPresenter.version == Version.mx) {
                            if (EInvoiceHelper.isCancelNewFlowEnabled(mActivity)) {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_request_cancellation)
                            } else {
                                menu?.findItem(R.id.cancel_einvoice)?.title = resources.getString(R.string.mx_einvoice_cancel_cfdi)
                            }
                        }
                    }
                    if (EInvoiceHelper.canRequestCancelEInvoice(mActivity, einvoiceDetails)) {
                        if (!mPresenter.isCancelRequested() && mPresenter.version != Version.kenya) {
                            menu?.findItem(R.id.mark_einvoice_as_canceled)?.isVisible = true
                        }
                    }
                }

                if (canGenerateEwayBill(details)) {
                    menu?.findItem(R.id.add_eway_bill_details)?.isVisible = true
                }

                updateOptionsMenu(menu)
                // Convert to open follows the approval setting: approved notes when it holds,
                // drafts otherwise.
                if (mPresenter.isConvertibleToOpen()) {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = transactionStatus == "approved"
                } else {
                    menu?.findItem(R.id.convert_to_open)?.isVisible = transactionStatus == "draft"
                }
                transactionStatus?.let {
                    when (it) {
                        "open", "draft", "pending_approval", "approved" -> {
                            menu?.findItem(R.id.apply_to_invoice)?.isVisible = true
                            menu?.findItem(R.id.refund)?.isVisible = true
                        }
                    }
                }
                if (transactionStatus != "closed") {
                    if (!mPresenter.isFullyPaid()) {
                        if (mPresenter.canDelete()) {
                            menu?.findItem(R.id.delete)?.isVisible = true
                        }
                    }
                }
                if (mPresenter.version == Version.germany || mPresenter.version == Version.global || mPresenter.version == Version.global_moss) {
                    val isXRechnungEnabled = mPresenter.isXRechnungEnabled()
                    val isZugferdEnabled = (PreferenceUtil.getVersion(
                        mPresenter.mSharedPreference
                    ) == Version.germany) &&
                            PreferenceUtil.isGermanyEInvoiceEnabled(
                                mPresenter.mSharedPreference
                            )
                    val isFacturXEnabled = mPresenter.isFacturXEnabled()
                    menu?.findItem(R.id.export_and_print)?.isVisible = true
                    menu?.findItem(R.id.submenu_export_zugferd)?.isVisible = isZugferdEnabled
                    menu?.findItem(R.id.submenu_export_xrechnung)?.isVisible = isXRechnungEnabled
                    menu?.findItem(R.id.submenu_export_facturx)?.isVisible = isFacturXEnabled
                    menu?.findItem(R.id.download_pdf)?.isVisible = false
                    menu?.findItem(R.id.print_pdf)?.isVisible = false
                    if (isXRechnungEnabled || isZugferdEnabled)
                        menu?.findItem(R.id.export_and_print)?.title = getString(R.string.zb_invoice_details_export_print)
                }
                updateMenuOptions(menu, transactionStatus)
                if (details?.is_cancellation_invoice() == false) {
                    if (InvoiceFeatureAccess.hasModulePermission(mActivity, "credit_notes")) {
                        menu?.findItem(R.id.clone)?.isVisible = true
                    }
                }
                // Changing the template is hidden only when credit note templates are locked.
                menu?.findItem(R.id.change_template)?.isVisible = !(mPresenter.module == "credit_notes" && PreferenceUtil.isCreditNoteTemplateLocked(mPresenter.mSharedPreference))
            }
            "retainer_invoices" -> {
                // Retainer invoices: edit and email unless void; charge customer in draft or sent;
                // draw and refund for paid or partially drawn ones with unused payments.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "retainer_invoices") &&
                        transactionStatus != "void") {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                if (transactionStatus != "void") {
                    menu?.findItem(R.id.email)?.isVisible = true
                }
                updateOptionsMenu(menu)
                if (hasOnlinePaymentGateway(details) && (transactionStatus == "draft" || transactionStatus == "sent")) {
                    menu?.findItem(R.id.charge_customer)?.isVisible = true
                }
                if (isPaymentsTabAllowed()) {
                    menu?.findItem(R.id.record_payment)?.isVisible = true
                }
                when (transactionStatus) {
                    "draft", "pending_approval", "approved" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }
                when (transactionStatus) {
                    "sent", "draft", "pending_approval", "approved" ->
                        menu?.findItem(R.id.void_transaction)?.isVisible = true
                }
                if ((details?.unused_retainer_payments ?: 0.0) > 0.0 &&
                        (transactionStatus == "paid" || transactionStatus == "partially_drawn")) {
                    menu?.findItem(R.id.apply_to_invoice)?.isVisible = true
                    menu?.findItem(R.id.refund)?.isVisible = true
                }
            }
            "estimates" -> {
                // Estimates: template, sales order conversion, retainer creation once accepted,
                // signing, edit, link sharing, and the status moves.
                menu?.findItem(R.id.change_template)?.isVisible = true
                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "salesorder") &&
                        transactionStatus != "declined" &&
                        transactionStatus != "invoiced" &&
                        transactionStatus != "expired" &&
                        mPresenter.details?.isProgressiveQuote() == false) {
                    menu?.findItem(R.id.convert_to_sales_order)?.isVisible = true
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "retainer_invoices") &&
                        transactionStatus == "accepted") {
                    menu?.findItem(R.id.create_retainer_invoice)?.isVisible = true
                }
                updateOptionsMenu(menu)

                updateMenuOptions(menu, transactionStatus)
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "estimates")) {
                    menu?.findItem(R.id.edit)?.isVisible = true
                }
                if (StringUtils.isNotEmpty(details?.shareUrlLink)) {
                    menu?.findItem(R.id.share_link)?.let {
                        it.isVisible = true
                        it.title = getString(
                            R.string.zb_share_entity_link,
                            PreferenceUtil.getOrganizationName(mActivity)
                        )
                    }
                }
                if (transactionStatus != "declined") {
                    if (details?.invoice_conversion_type == "bill_of_supply") {
                        menu?.findItem(R.id.convert_to_bos)?.isVisible = true
                    } else {
                        // With progressive invoicing, a progressive quote converts while an
                        // uninvoiced amount remains, and any other estimate until it is invoiced.
                        menu?.findItem(R.id.convert_to_invoice)?.isVisible =
                            (!mPresenter.isProgressiveInvoicingEnabled() || if (details?.isProgressiveQuote() == true) (details?.unInvoicedAmount ?: 0.0) > 0.0 else transactionStatus != "invoiced")
                    }
                }
                when (transactionStatus) {
                    "draft", "pending_approval", "approved", "signed" ->
                        menu?.findItem(R.id.mark_as_sent)?.isVisible = true
                }
                when (transactionStatus) {
                    "sent", "declined", "expired" ->
                        menu?.findItem(R.id.mark_as_accepted)?.isVisible = true
                }

                when (transactionStatus) {
                    "sent", "accepted", "expired" ->
                        menu?.findItem(R.id.mark_as_declined)?.isVisible = true
                }
            }
            "sales_receipt" -> {
                // Sales receipts: edit unless void, delete, clone, void and template by
                // permission.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "sales_receipt")) {
                    if (transactionStatus != "void") {
                        menu?.findItem(R.id.edit)?.isVisible = true
                    }
                }
                updateOptionsMenu(menu)
                if (InvoiceFeatureAccess.hasCreatePermission(mActivity, "sales_receipt")) {
                    menu?.findItem(R.id.delete)?.isVisible = true
                }

                if (InvoiceFeatureAccess.hasModulePermission(mActivity, "sales_receipt")) {
                    menu?.findItem(R.id.clone)?.isVisible = true
                }

                if (transactionStatus != "void") {
                    menu?.findItem(R.id.void_transaction)?.isVisible = true
                }

                menu?.findItem(R.id.change_template)?.isVisible = true
            }
            "purchase_order" -> {
                // Purchase orders: edit unless cancelled or closed, issue before issued, cancel
                // while not billed, email unless cancelled, and the bill and receive entries.
                if (InvoiceFeatureAccess.hasViewPermission(mActivity, "purchase_order") &&
                        transactionStatus != "cancelled" &&
                        details?.status != "closed") {

                    menu?.findItem(R.id.edit)?.isVisible = true
                }

                when (transactionStatus) {
                    "draft", "pending_approval", "approved" -> {
                        menu?.findItem(R.id.mark_as_issued)?.isVisible = true
                    }
                }
                menu?.findItem(R.id.change_template)?.isVisible = true
                if (transactionStatus == "issued" || transactionStatus == "open") {
                    // A blank billed or received status counts as not billed or not received.
                    val isNotBilled = details?.billed_status.isNullOrBlank() || details?.billed_status == "to_be_billed"
                    val isNotReceived = details?.received_status.isNullOrBlank() || details?.received_status == "to_be_received"
                    if (InvoiceFeatureAccess.isFeatureEnabled("purchase_receives")) {
                        if (isNotBilled && ((isNotReceived || details?.received_status == "received"))) {
                            menu?.findItem(R.id.mark_as_cancelled)?.isVisible = true
                        }
                    } else if (isNotBilled) {
                        menu?.findItem(R.id.mark_as_cancelled)?.isVisible = true
                    }
                }
                if (transactionStatus != "cancelled") {
                    menu?.findItem(R.id.email)?.isVisible = true
                }

                if (canCreateBill()) {
                    menu?.findItem(R.id.convert_to_bill)?.isVisible = true
                }
                if (canCreatePurchaseReceive()) {
                    // Orders already billed or partly billed offer a single receive; others offer
                    // the receive submenu.
                    if (details?.billed_status == "billed" || details?.billed_status == "partially_billed") {
                        menu?.findItem(R.id.receive)?.isVisible = true
                    } else {
                        menu?.findItem(R.id.receive_menu)?.isVisible = true
                    }
                }
            }
        }
        // The block's value is isEnabled, so a null gateway or a disabled module both
        // give false.
        val isTaskEnabled = getTaskIntegrationGateway()?.let { gateway ->
            PermissionChecker.canView(mActivity, "task_permission")
            gateway.isEnabled()
        } == true
        if (isTaskEnabled) {
            val integrationId = getTaskIntegrationGateway()?.getTaskIntegrationId()
            val hasIntegrationId = !(integrationId.isNullOrEmpty())
            // The tasks entry needs an existing integration id
            if (hasIntegrationId) {
                menu?.findItem(R.id.view_tasks)?.isVisible = true
            }
        }

        val customButtons = mPresenter.customButtons
        // Each custom button becomes an entry in a More actions submenu under its own menu id.
        if (customButtons != null && StringUtils.hasCustomButtons(customButtons)) {
            val moreActionsSubMenu = menu?.addSubMenu(
                Menu.NONE, R.id.more_actions, Menu.NONE,
                getString(R.string.zohoinvoice_android_common_more_actions)
            )
            mPresenter.customButtons?.forEach { button ->
                val menuItem = moreActionsSubMenu?.add(Menu.NONE, button.menuItemID, Menu.NONE, button.name)
                if (button.actionType == "link") {
                    val externalLinkIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_cm_external_link)?.mutate()
                    if (externalLinkIcon != null) {
                        val iconSize = resources.getDimensionPixelSize(R.dimen.zf_core_15dp)
                        externalLinkIcon.setBounds(0, 0, iconSize, iconSize)
                        // Link buttons draw an external-link icon over the last of three trailing
                        // spaces.
                        menuItem?.title = SpannableString(button.name + "   ").apply {
                            setSpan(ImageSpan(externalLinkIcon, ImageSpan.ALIGN_CENTER), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
            }
        }
    }

    override fun updateLoadingState(isLoading: Boolean, fullScreen: Boolean) {
        // Full-screen loading goes through setLoading; otherwise the progress row toggles.
        if (fullScreen) setLoading(isLoading) else setProgressVisible(isLoading)
    }

    override fun setLoading(showLoading: Boolean) {
        // The refresh is posted to the loading view, so it runs after pending layout.
        binding?.loadingView?.post(DetailsRefreshRunnable(this, showLoading))
    }

    override fun onDetailsUpdated(details: Details?) {
        // Opens the invoice details for these details with request code 49, whose result may
        // reload them from stored data.
        val bundle = Bundle()
        bundle.putString("entity", "invoices")
        bundle.putSerializable(AppConstants.detailsKey, details)
        bundle.putString("entity_id", details?.invoice_id);
        ModuleNavigator.openDetailsActivity(this, "invoices", bundle,
            49)
    }

    override fun handleActionWithReason(actionKey: String, reason: String) {
        // reason picks the action and actionKey is the text sent as the reason. Void and convert
        // to draft POST to their paths, and reject posts to reject; each then switches the buttons
        // to the error layout.
        when (reason) {
            "void_transaction" -> {
                val map = hashMapOf<String, Any>("action" to "void_transaction")
                val extraParams = DensityUtils.buildQueryParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 539, mPresenter.entityId, extraParams,
                    null, null, "void", map, APIUtil.getModulePath(mPresenter.module), 280
                )
                mPresenter.mView?.setButtonsState(true, true)
            }
            "convert_to_draft" -> {
                val map = hashMapOf<String, Any>("action" to "convert_to_draft")
                val extraParams = DensityUtils.buildQueryParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 539, mPresenter.entityId, extraParams,
                    null, null, "draft", map, APIUtil.getModulePath(mPresenter.module), 280
                )
                mPresenter.mView?.setButtonsState(true, true)
            }
            "reject" -> {
                val extraParams = DensityUtils.buildQueryParam("&reason=", actionKey)
                ApiRequestHelper.sendRequest(
                    mPresenter.mAPIRequestController, 468, mPresenter.entityId, extraParams,
                    null, null, "reject", null, APIUtil.getModulePath(mPresenter.module), 344
                )
                mPresenter.mView?.setButtonsState(true, true)
            }
        }
    }

    fun handleActivityResult() {
        // -1 means no result is pending.
        if (mPresenter.requestCode > -1) {
            when (mPresenter.requestCode) {
                0 -> {
                    // A sent email is recorded and the data marked as changed; setLoading gets the
                    // WhatsApp-ready flag from the result.
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        HelperFunctions.markEmailSent(mPresenter, "email")
                        mPresenter.isDataChanged = true
                        setLoading(
                            mPresenter.resultIntent?.getBooleanExtra(
                                "is_whatsapp_ready_to_send",
                                false
                            ) ?: false
                        )
                    }
                }

                // Creation and apply screens launched with these codes mark the data as changed
                // and call setLoading(false) on success.
                9, 14, 17, 35, 58, 59, 65, 66, 67, 68, 70, 71, 79, 90 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        mPresenter.isDataChanged = true
                        setLoading(false)
                    }
                }

                20 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        // Documents chosen in the inbox are added to the attachment list while
                        // attached.
                        mPresenter.resultIntent?.let { intent ->
                            @Suppress("UNCHECKED_CAST")
                            val attachedFiles =
                                intent.getSerializableExtra("document_list") as? ArrayList<AttachmentDetails>
                            if (isAdded && attachedFiles != null) {
                                attachmentsFragment?.addDocuments(attachedFiles)
                            }
                        }
                    }
                }

                38 -> {
                    if (mPresenter.resultCode == Activity.RESULT_OK) {
                        setLoading(false)
                    }
                }

                // Codes 40 and 41 retry the download or the preview after a permission round.
                40 -> actionListener?.startDownload()

                41 -> actionListener?.openPreview()

                47 -> {
                    // A changed contact name is redrawn without reloading.
                    if (mPresenter.resultIntent?.getBooleanExtra("is_changes_made", false) == true) {
                        val contactName = mPresenter.resultIntent?.getStringExtra("contact_name")
                        showContactName(contactName)
                    }
                }

                49 -> {
                    // Changed details are read back from updatedDetails when the other screen
                    // stored them; otherwise setLoading(false) runs.
                    if (mPresenter.resultIntent?.getBooleanExtra("is_changes_made", false) == true) {
                        // Reload from the details persisted by the child screen when available
                        if (mPresenter.localDataStorePrefs?.contains("updatedDetails") == true) {
                            mPresenter.getPersitedTransationDetails()
                        } else {
                            setLoading(false)
                        }
                    }
                }

                52 -> {
                    // The edit screen's details are shown on the next frame, and its next action
                    // is kept for updateDisplay.
                    mPresenter.resultIntent?.let { intent ->
                        val details = intent.getSerializableExtra(AppConstants.detailsKey) as? Details
                        mPresenter.nextAction =
                            mPresenter.resultIntent?.getStringExtra("next_action")
                        binding?.loadingView?.post {
                            setLoadingView(details)
                        }
                        mPresenter.isDataChanged = true
                        // A violated reconciliation whose details have not come back alerts the
                        // user and asks the presenter for its prompt.
                        if (details?.isBillReconciliationViolated() == true
                            && details.reconciliationDetails == null
                        ) {
                            showUnreconcilationAlert(true)
                            mPresenter.showReconciliationPrompt()
                        }
                    }
                }

                72 -> mPresenter.resultIntent?.let { data ->
                    val smsedContactsIds = data.getSerializableExtra(
                        "selected_contact_persons"
                    ) as? ArrayList<*>
                    val contactPersonsIds = StringBuilder()
                    // The chosen contact ids are joined with commas: [a, b] gives a,b. An empty
                    // result sends nothing.
                    smsedContactsIds?.forEachIndexed { index, contact ->
                        if (index != 0) contactPersonsIds.append(",")
                        contactPersonsIds.append((contact as ContactPerson).contact_person_id)
                    }
                    val selectedContactPersonsID = contactPersonsIds.toString()
                    if (!selectedContactPersonsID.isBlank()) {
                        val extraParams = "&notification_type=invoice_notification" +
                                DensityUtils.buildQueryParam("&contactperson_ids=", selectedContactPersonsID)
                        ApiRequestHelper.sendRequest(
                            mPresenter.mAPIRequestController,
                            448,
                            mPresenter.details?.transactionID ?: "",
                            extraParams,
                            null,
                            null,
                            "sms",
                            null,
                            APIUtil.getModulePath(mPresenter.module),
                            344
                        )
                        mPresenter.mView?.setButtonsState(true, true)
                    }
                }

                99, 100, 101 -> {
                    // A crop result is passed to the attachment list with its request code; no
                    // output means nothing happens.
                    mPresenter.resultIntent?.let { result ->
                        val resultUri = UCrop.getOutput(result) ?: return@let
                        (childFragmentManager.findFragmentByTag("multiple_attachments") as? AttachmentsFragment)
                            ?.onCropResult(resultUri, mPresenter.requestCode)
                    }
                }
            }
            // Clear the stored result once it has been handled
            mPresenter.apply {
                requestCode = -1
                resultIntent = null
                resultCode = -1
            }
        }
    }

    fun setProgressVisibility(enable: Boolean, isCollapse: Boolean) {
        lazyHeaderView.value?.apply {
            // isCollapse hides the header. Otherwise the header expands to enable, and a collapse
            // also turns the arrow, while enabling hides the layout.
            if (isCollapse) {
                headerLayout.visibility = View.GONE
            } else {
                setExpanded(enable)
                if (!enable) FabAnimationUtil.toggleArrow(headerLayout, arrowIcon, requireContext())
                else headerLayout.visibility = View.GONE
            }
        }
    }

    override fun onRetry() {
        // Credit notes and sales orders in draft, approved or pending approval are asked to
        // confirm opening or confirming first; DialogClickHandler kind 1 runs it.
        if ((mPresenter.module == "credit_notes" && (mPresenter.details?.transactionStatus == "draft"
                    || mPresenter.details?.transactionStatus == "approved"
                    || mPresenter.details?.transactionStatus == "pending_approval")
                    || (mPresenter.module == "salesorder" && (mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "pending_approval"
                    || mPresenter.details?.transactionStatus == "approved")))
        ) {
            val primaryLayout: Int
            val secondaryLayout: Int
            val bulletLayout: Int
            if (mPresenter.module == "credit_notes") {
                primaryLayout = R.string.mark_as_open_confirmation_title
                secondaryLayout = R.string.mark_as_open_confirmation
                bulletLayout = R.string.zb_mark_as_open
            } else {
                primaryLayout = R.string.mark_as_confirm_confirmation_title
                secondaryLayout = R.string.mark_as_confirm_confirmation
                bulletLayout = R.string.zohoinvoice_android_so_mark_as_confirmed
            }
            DialogUtils.showAlertDialogWithResIds(mActivity,
                resources.getString(primaryLayout, mPresenter.details?.getModuleName(mActivity)), getString(secondaryLayout),
                bulletLayout,
                R.string.zohoinvoice_android_common_cancel,
                DialogClickHandler(this, 1), null
            )
        } else {
            // Early-status invoices, retainer invoices and estimates are asked to mark as sent, or
            // to mark as open in France organisations.
            if (((mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "pending"
                        || mPresenter.details?.transactionStatus == "pending_approval" || mPresenter.details?.transactionStatus == "approved"
                        || mPresenter.details?.transactionStatus == "signed") && mPresenter.module == "invoices") || (mPresenter.details?.transactionStatus == "draft"
                        || mPresenter.details?.transactionStatus == "approved" || mPresenter.details?.transactionStatus == "pending_approval") && mPresenter.module == "retainer_invoices"
                || ((mPresenter.details?.transactionStatus == "draft" || mPresenter.details?.transactionStatus == "approved"
                || mPresenter.details?.transactionStatus == "signed" || mPresenter.details?.transactionStatus == "pending_approval") && mPresenter.module == "estimates")
            ) {
                if(mPresenter.isFranceOrg()){
                    DialogUtils.showAlertDialogWithResIds(mActivity, getString(R.string.zb_mark_as_open),
                        getString(R.string.zb_france_mark_as_open_confirmation_body), R.string.zb_mark_as_open,
                        R.string.zohoinvoice_android_common_cancel, KitReturnDialogClickListener(this, 0), null)
                }else {
                    DialogUtils.showAlertDialogWithResIds(
                        mActivity,
                        resources.getString(
                            R.string.mark_as_sent_confirmation_title,
                            mPresenter.details?.getModuleName(mActivity)
                        ),
                        getString(R.string.mark_as_sent_confirmation),
                        R.string.zohoinvoice_android_estimate_menu_markassent,
                        R.string.zohoinvoice_android_common_cancel,
                        ConfirmActionClickListener(this@DetailsFragment, 1), null
                    )
                }
            } else {
                // Any other status opens the WhatsApp Business share sheet with the stored
                // notification type.
                val bundle = Bundle()
                bundle.putString("module", mPresenter.module)
                bundle.putString("module_name", mPresenter.details?.getModuleName(mActivity))
                bundle.putString("entity_id", mPresenter.entityId)
                bundle.putString("contact_id", mPresenter.details?.contact_id)
                bundle.putString("transaction_number", mPresenter.details?.transactionNumber)
                bundle.putString("wb_notification_type", mPresenter.whatsappPermission?.notificationType)
                val whatsappBusinessShareBottomSheet = WhatsappBusinessShareBottomSheet()
                whatsappBusinessShareBottomSheet.arguments = bundle
                whatsappBusinessShareBottomSheet.show(childFragmentManager, "")
            }
        }
    }

    fun uploadAttachments() {
        val attachmentDetails = mPresenter.attachments
        mPresenter.apply {
            // The pending attachments go out in one request. Sales-type modules also send
            // can_send_in_mail, and the progress row shows meanwhile.
            if (attachmentDetails != null && details != null) {
                val pair = InventoryRequestJson.buildAttachmentParams(attachmentDetails)
                val requestJson = pair.first
                val extraParams = StringBuilder()
                if (module == "salesorder" || module == "invoices"
                    || module == "estimates" || module == "purchase_order"
                    || module == "customer_advance" || module == "payments_received"
                    || module == "invoice_payment" || module == "retainer_payment"
                ) {
                    extraParams.append("&can_send_in_mail=" + details?.can_send_in_mail)
                }
                extraParams.append(pair.second)
                ApiRequestHelper.sendRequest(
                    mAPIRequestController,
                    327,
                    entityId,
                    extraParams.toString(),
                    null,
                    null,
                    "attachment",
                    HashMap(requestJson),
                    APIUtil.getModulePath(this.module),
                    280
                )
                mView?.setProgressVisible(true)
            }
            // The queue is cleared whether or not a request was sent.
            attachments = null
        }
    }
}
