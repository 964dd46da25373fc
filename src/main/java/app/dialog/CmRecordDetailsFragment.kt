/*
 * Shows one record's details in tabbed pages, with a toolbar, a progress view and a hint text
 * bound from a fixed layout. onViewCreated builds and configures a CmRecordDetailsPresenter,
 * attaches this fragment as its view and asks it to load the record; the presenter then calls back
 * into view methods such as setupTabs, toggleContentVisibility, showMessage and onRecordDeleted.
 * Tab visibility decides whether the toolbar menu is shown, so the menu is rebuilt after each
 * visibility change. When the activity holds a details_container view, the fragment runs in split
 * layout: it takes record updates from an activity-scoped BundleViewModel and clears itself on
 * back instead of finishing the activity.
 */
package app.dialog

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.q1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.comments.AddCommentLayoutBinding
import app.constants.AppConstants
import app.databinding.MainTabsBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarBinding
import app.dialogs.AttachmentDownloadHandler
import app.einvoice.printPdf
import app.insets.WindowInsetsHelper
import app.navigation.DetailsBackPressedCallback
import app.permission.PermissionChecker
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareTabLayout
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.contact.details.BankAccountResultListener
import com.zoho.invoice.modules.item.details.ActivityResultHandler
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InsetsOnAttachListener
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import register.closeRegister.ui.screen.ResultCallback
import ui.menu.ContactDetailsPagerAdapter

/**
 * Serves as the presenter's view, as the download listener for AttachmentDownloadHandler, and as
 * the pager listener from which ContactDetailsPagerAdapter obtains tab fragments by tag.
 */
class CmRecordDetailsFragment : BaseFragment(), CmRecordDetailsView,
        AttachmentDownloadHandler.DownloadListener, ContactDetailsPagerAdapter.PagerListener {

    /**
     * Assigned only in onViewCreated, so anything that reads it, including onSaveInstanceState and
     * onDestroyView, must run after that point.
     */
    lateinit var presenter: CmRecordDetailsPresenter
    /**
     * Set once in onViewCreated; it decides back behaviour, the toolbar navigation icon and
     * whether the shared ViewModel is observed.
     */
    private var isSplitLayout = false
    private var viewModel: BundleViewModel? = null
    /**
     * Created on the first setupTabs call and reused afterwards, so later calls replace the tabs
     * on the same adapter.
     */
    private var viewPagerAdapter: ContactDetailsPagerAdapter? = null
    /**
     * Stays null until setupAttachmentHelper runs; until then, handleCustomAction's preview branch
     * does nothing.
     */
    var attachmentHelper: AttachmentDownloadHandler? = null

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so
     * presenter callbacks that arrive after the view is gone have no effect.
     */
    private var binding: MainTabsBinding? = null

    override fun onDownloadStart(entity: String) {
        val params = HashMap<String, Any?>()
        params["action"] = presenter.action
        val moduleName = presenter.recordDetails?.module_name
        // Blank names fall back as well as null ones, so a module_name of "  " gives the folder
        // "Attachments".
        params["folderName"] = if (moduleName != null && moduleName.isNotBlank()) {
            presenter.recordDetails?.module_name
        } else {
            "Attachments"
        }
        // Requests the record's file through the presenter's request controller, passing the
        // record id, a name built from recordName and ".pdf", the params above, the module name
        // and a query suffix that asks for pdf.
        ApiRequestHelper.downloadFile(
            presenter.mAPIRequestController,
            323,
            presenter.recordId,
            ".pdf",
            "",
            q1_2.e(presenter.recordName, ".pdf"),
            params,
            presenter.moduleName,
            "&accept=pdf"
        )
        // Shows the progress view during the download; with isLoading true, the second argument is
        // not read.
        presenter.mView?.toggleContentVisibility(true, true)
    }

    /**
     * The tags must match the ones setupTabs puts in its triples; any other tag yields null.
     */
    override fun createFragment(tag: String): Fragment? {
        when(tag) {
            "transaction_more_details" -> return TransactionMoreDetailsFragment()
            "comments_and_history" -> return ZBCommentsFragment()
        }
        return null
    }

    /**
     * Switches among three states: loading shows only the progress view, loaded shows tabs, pager
     * and title, and not loaded shows the hint text with tabs and pager hidden while leaving the
     * title's visibility as it was.
     */
    override fun toggleContentVisibility(isLoading: Boolean, isDetailsLoaded: Boolean) {
        if (isLoading) {
            // Show progress, hide the details
            binding?.content?.root?.visibility = View.VISIBLE
            binding?.subtitle?.visibility = View.GONE
            binding?.tabs?.visibility = View.GONE
            binding?.pager?.visibility = View.GONE
            binding?.appBar?.title?.visibility = View.GONE

            // Tells the adapter that no page is shown while the tabs are hidden.
            notifyPageSelected(false)
        } else {
            // Hide Progress Bar
            binding?.content?.root?.visibility = View.GONE

            if (isDetailsLoaded) {
                binding?.subtitle?.visibility = View.GONE
                binding?.tabs?.visibility = View.VISIBLE
                binding?.pager?.visibility = View.VISIBLE
                binding?.appBar?.title?.visibility = View.VISIBLE

                notifyPageSelected(true)
            } else {
                binding?.subtitle?.visibility = View.VISIBLE
                binding?.tabs?.visibility = View.GONE
                binding?.pager?.visibility = View.GONE
            }
        }
        // The menu is inflated only while the tabs are visible, so it must be rebuilt after every
        // change; for example, the not-loaded state hides the tabs and leaves the menu empty.
        setupToolbarMenu()
    }

    override fun setupTabs() {
        // Each tab is a triple of fragment tag, title and argument bundle for that fragment.
        val tabs = ArrayList<Triple<String, String, Bundle>>()

        // Tab 1: Details
        val detailsTitle = getString(R.string.zb_details)
        val detailsBundle = Bundle().apply {
            putSerializable(AppConstants.detailsKey, presenter.recordDetails)
        }
        tabs.add(Triple("transaction_more_details", detailsTitle, detailsBundle))

        // Tab 2: History & Comments
        if (StringUtils.hasItems(presenter.recordDetails?.comments)) {
            val commentsTitle = getString(R.string.zb_common_cmntshstry)
            val bundle = Bundle().apply {
                putSerializable("comments", presenter.recordDetails?.comments)
                putString("entity_id", presenter.recordDetails?.module_record_id)
                putString("prefix_string", presenter.recordDetails?.module_api_name)
                putBoolean("can_add_comment", true)
            }
            tabs.add(Triple("comments_and_history", commentsTitle, bundle))
        }

        val adapter = viewPagerAdapter ?: ContactDetailsPagerAdapter(this).also { viewPagerAdapter = it }

        adapter.listener = this
        // The adapter receives pageChangeCallback, which reports each later page selection back
        // through notifyPageSelected.
        adapter.setTabs(tabs, binding?.tabs, binding?.pager, pageChangeCallback)

        notifyPageSelected(false)
        // Ends in the loaded state, which shows the tabs and so also inflates the toolbar menu.
        toggleContentVisibility(isLoading = false, isDetailsLoaded = true)
    }

    fun notifyPageSelected(isTabsLoaded: Boolean) {
        // Returns without effect until setupTabs has created the adapter; the pager position
        // passed is null once the binding is cleared.
        val adapter = viewPagerAdapter ?: return

        adapter.setPageSelected(isTabsLoaded, binding?.pager?.currentItem)
    }

    /**
     * Reports every page selection as tabs-loaded, so the adapter can update the page now in view.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            notifyPageSelected(true)
        }
    }

    override fun onRecordDeleted() {
        // Gives the hosting activity a RESULT_OK, then leaves the record the same way a back press
        // would.
        mActivity.setResult(android.app.Activity.RESULT_OK)
        handleBackPressed()
    }

    override fun showMessage(message: String) = Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    override fun handleNetworkError(code: Int, message: String?) = mActivity.handleNetworkError(code, message)

    override fun handleCustomAction(filePath: String?, fileName: String?, action: String) {
        // Any action other than "print_pdf" opens a preview, which depends on attachmentHelper
        // having been set up.
        if (action == "print_pdf") {
            printPdf(mActivity, filePath, fileName)
        } else {
            attachmentHelper?.openPreview(filePath, fileName, false)
        }
    }

    override fun showCustomButtonResult(result: String?) {
        // A null or empty result shows nothing.
        if (StringUtils.isNotEmpty(result)) {
            DialogUtils.showMessageDialog(
                mActivity,
                getString(R.string.zb_custom_button_emecution_result),
                result ?: "",
                R.string.mileage_tracking_snackbar_action,
                ButtonClickListener()
            )
        }
    }

    /**
     * Created as property initializers so that registration happens while the fragment is
     * constructed, as the Activity Result API requires registration before the fragment reaches
     * the started state.
     */
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), BankAccountResultListener(this, 1)
    )

    /**
     * This launcher and activityLauncher are handed to the attachment helper in
     * setupAttachmentHelper.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 1)
    )

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val adapter = viewPagerAdapter ?: return

        // Asks each tab fragment's view to reapply insets; views not yet attached get a listener
        // instead, and tabs without a fragment or a view are skipped.
        adapter.tabKeys.forEach { tag ->
            val detachedView = adapter.getFragment(tag)?.view ?: return@forEach

            if (detachedView.isAttachedToWindow) {
                detachedView.requestApplyInsets()
            } else {
                detachedView.addOnAttachStateChangeListener(InsetsOnAttachListener())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.cm_record_details_layout, container, false)
        // Bind the views; the id of the first missing required view is reported
        var missingId = R.id.add_comment_layout
        val addCommentView = ViewBindings.findChildViewById<View>(view, R.id.add_comment_layout)
        if (addCommentView != null) {
            AddCommentLayoutBinding.bind(addCommentView)
            missingId = R.id.details_toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.details_toolbar)
            if (toolbarView != null) {
                val toolbarBinding = ToolbarBinding.bind(toolbarView)
                missingId = R.id.progress_bar
                val progressView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                if (progressView != null) {
                    val progressBinding = ProgressBarBinding.bind(progressView)
                    // The root CoordinatorLayout is passed twice, as the binding root and as the
                    // coordinator that receives insets in onViewCreated.
                    val root = view as CoordinatorLayout
                    val hintView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.select_list_hint)
                    missingId = R.id.tab_layout
                    val tabLayout = ViewBindings.findChildViewById<InsetAwareTabLayout>(view, R.id.tab_layout)
                    if (tabLayout != null) {
                        missingId = R.id.view_pager
                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                        if (viewPager != null) {
                            binding = MainTabsBinding(root, toolbarBinding, progressBinding, root, hintView, tabLayout, viewPager)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        BaseAppDelegate.getInstance()?.takeIf { it.isAppticsEnabled }?.run {
            // Screen detached log
            AppticsScreenTracker.screenDetached("cm_record_details")
        }
        // Clearing the binding first makes any callback that runs during presenter detach a no-op.
        binding = null
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the name and action in the state that onViewCreated later passes to
        // presenter.initialize.
        outState.putString("record_name", presenter.recordName)
        outState.putString("action", presenter.action)
        super.onSaveInstanceState(outState)
    }

    fun setupAttachmentHelper() {
        // The helper is built and wired once, but its download action is refreshed from the
        // presenter on every call before the download starts.
        if (attachmentHelper == null) {
            attachmentHelper = AttachmentDownloadHandler(this).apply {
                listener = this@CmRecordDetailsFragment
                permissionLauncher = this@CmRecordDetailsFragment.permissionLauncher
                settingsLauncher = this@CmRecordDetailsFragment.activityLauncher
            }
        }
        attachmentHelper?.downloadAction = presenter.action
        attachmentHelper?.startDownload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.coordinator?.let {
            WindowInsetsHelper.applyInsets(it,
                intArrayOf(WindowInsetsCompat.Type.statusBars(), WindowInsetsCompat.Type.displayCutout()))
        }

        val extras = arguments
        val apiController = ZIApiController(mActivity.applicationContext)
        val dataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // The id, module name and action get defaults before initialize is called with the
        // arguments and saved state.
        presenter = CmRecordDetailsPresenter().apply {
            recordId = ""
            moduleName = ""
            action = "download"
            mAPIRequestController = apiController
            // The presenter itself is registered as the controller's network callback.
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = dataBaseAccessor
            mSharedPreference = sharedPreferences
            initialize(extras, savedInstanceState)
        }
        presenter.attachView(this)

        // Detect Layout Mode
        if (mActivity.findViewById<View>(R.id.details_container) != null) {
            isSplitLayout = true
            val activity = requireActivity()
            // Initialize ViewModel
            viewModel = ViewModelProvider(activity).get(BundleViewModel::class.java)
        }

        // Handle Back Navigation
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            DetailsBackPressedCallback(this, !isSplitLayout)
        )

        // Setup Toolbar
        binding?.appBar?.toolbar?.run {
            // Only the single-pane layout shows a back icon in the toolbar.
            if (!isSplitLayout) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener(androidx.navigation.b_2(this@CmRecordDetailsFragment, 20))
            }
            setOnMenuItemClickListener(androidx.compose.runtime.composer.linkbuffer.c_2(
                    this@CmRecordDetailsFragment))
        }

        // The menu and title are set from the presenter's current state before the load starts.
        setupToolbarMenu()
        updateRecordName()

        // Observe Updates via ViewModel (For Split View)
        if (isSplitLayout) {
                // Forwards each non-null bundle from the shared ViewModel to
                // presenter.updateRecord; the observer stops together with the view lifecycle.
                viewModel?.resultBundle?.observe(viewLifecycleOwner) { bundle ->
                    bundle?.let { presenter.updateRecord(it) }
                }
        }

        presenter.loadRecordDetails()

        BaseAppDelegate.getInstance()?.takeIf { it.isAppticsEnabled }?.run {
            // Screen attached log
            AppticsScreenTracker.screenAttached("cm_record_details")
        }
    }

    fun setupToolbarMenu() {
        binding?.appBar?.toolbar?.run {
            // Clearing first means a hidden-tabs state always ends with an empty menu.
            menu.clear()

            // Only inflate the menu while the details tabs are visible
            if (binding?.tabs?.visibility == View.VISIBLE) {
                inflateMenu(R.menu.cm_record_menu)
                val options = menu

                // Show Edit if allowed
                if (PermissionChecker.canEdit(mActivity, presenter.moduleName)) {
                    options?.findItem(R.id.edit)?.isVisible = true
                }

                // Show Delete if allowed
                if (PermissionChecker.canDelete(mActivity, presenter.moduleName)) {
                    options?.findItem(R.id.delete)?.isVisible = true
                }

                // Custom buttons are added with their menuItemID as the item id, so the menu click
                // listener must tell them apart by that id.
                presenter.getCustomButtons()?.takeIf { it.isNotEmpty() }?.forEach { button ->
                    options?.add(0, button.menuItemID, 0, button.name)
                }
            }
        }
    }

    fun updateRecordName() {
        binding?.appBar?.title?.text = presenter.recordName
    }

    /**
     * In the split layout, refreshes the list and clears the shown record;
     * otherwise finishes the activity.
     */
    fun handleBackPressed() {
        // In split layout the fragment stays in place: it resets the title, reloads the
        // ListFragment in the container and clears the selected record.
        if (isSplitLayout) {
            // Refresh the list
            updateRecordName()
            val listFragment =
                parentFragmentManager.findFragmentById(R.id.container) as? ListFragment
            listFragment?.loadList()

            // Clear the selected record id
            try {
                // Removing entity_id keeps the record from being treated as still selected by code
                // that reads these arguments again; a failure here is recorded only in debug
                // builds.
                arguments?.run { remove("entity_id") }
            } catch (ex: Exception) {
                BaseAppDelegate.getInstance()?.run { if (BaseAppDelegate.isDebugBuild()) AppticsNonFatals.recordNonFatalException(ex, null) }
            }

            // Shows the hint text and hides the tabs, which also empties the toolbar menu.
            toggleContentVisibility(false, false)
        } else {
            mActivity.finish()
        }
    }
}
