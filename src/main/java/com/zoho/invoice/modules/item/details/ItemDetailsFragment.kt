/*
 * Shows one item's details screen: a header with the item's first image, a panel for managing the
 * item's images, a toolbar menu built from permissions and item state, and a pager of sub-tabs.
 * onViewCreated builds an ItemDetailsPresenter and attaches this fragment as its view. It then
 * renders an item taken from the arguments or saved state, or asks the presenter to load one by
 * entity id; refreshDetails then fills the header, the attachments child fragment and the tabs.
 * The presenter's itemDetails.documents list is shared state: attachment callbacks change it in
 * place and then call refreshAttachments to redraw the header image. Downloads, uploads, reorders
 * and deletes go through the presenter's API controller, and each request switches the loading
 * state on.
 */
package com.zoho.invoice.modules.item.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.documents.AttachmentListener
import app.documents.AttachmentsFragment
import app.databinding.ItemImageHolder
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.DensityUtils
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomTypefaceSpan
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.common.list.BundleViewModel
import com.zoho.invoice.modules.common.list.ListAssociationHelper
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FeatureGates
import com.zoho.invoice.util.InsetsOnAttachListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringFormatter
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import app.dialogs.AttachmentDownloadHandler
import app.insets.WindowInsetsHelper
import analytics.ModuleNavigator
import ui.menu.ContactDetailsPagerAdapter
import ui.menu.ContactDetailsViewModel
import app.permission.PermissionChecker
import saleshistory.ui.AddressView
import tasks.TaskIntegrationGateway
import util.InvoiceFeatureAccess
import java.util.Optional
import javax.inject.Inject

/**
 * Serves as the presenter's view, as the listener for the attachments child fragment and the
 * download handler, and as the pager adapter's listener that builds tab fragments by key.
 * mItemDetailsPresenter is lateinit and is assigned in onViewCreated, so any method that reads it
 * before then throws. holder lives only as long as the view, so all UI access goes through safe
 * calls on it.
 */
class ItemDetailsFragment : AddressView(), ItemDetailsView, AttachmentListener,
    AttachmentDownloadHandler.DownloadListener, ContactDetailsPagerAdapter.PagerListener {

    /**
     * Injected in onAttach; an empty Optional keeps the view_tasks entry hidden and skips
     * fetchTasks in updateMenu.
     */
    @Inject
    lateinit var taskIntegrationGatewayOptional: Optional<TaskIntegrationGateway>

    /**
     * Set in onCreateView and cleared in onDestroyView; while it is null, every holder?. and
     * binding?. call here does nothing.
     */
    var holder: ItemImageHolder? = null
    /**
     * A new presenter is created on each onViewCreated and is detached in onDestroyView.
     */
    lateinit var mItemDetailsPresenter: ItemDetailsPresenter
    /**
     * Set only in onViewCreated. When true, back presses are left to the host, no back icon is
     * shown, the list pane is refreshed, and a finished refresh shows the empty view instead of
     * closing the screen.
     */
    var isTablet: Boolean = false
    /**
     * Created on the first refreshDetails that has an item, then reused; other methods check
     * isInitialized because no tabs exist before that.
     */
    lateinit var viewPagerAdapter: ContactDetailsPagerAdapter
    /**
     * Either created and added in refreshDetails, or found again by the "multiple_attachments" tag
     * when the child fragment already exists.
     */
    var attachmentsFragment: AttachmentsFragment? = null
    /**
     * Created lazily by the first attachment click or update, with this fragment as its listener,
     * and reused for later downloads.
     */
    var attachmentHandler: AttachmentDownloadHandler? = null
    /**
     * Fetched only on tablets, where its resultBundle triggers refreshDetailsLater(true).
     */
    var bundleViewModel: BundleViewModel? = null

    /**
     * Reads holder on every access, so it follows the header of the current view and is null
     * while no view exists.
     */
    val binding
        get() = holder?.header

    /**
     * Same as binding, but for the attachments layout.
     */
    val attachmentsBinding
        get() = holder?.attachmentsLayout

    /**
     * Any emission on its liveData schedules refreshDetailsLater(false).
     */
    private val viewModel: ContactDetailsViewModel by viewModels()

    /**
     * Result launchers must be registered during fragment construction, which is why they are
     * field initializers. All three mark changes on RESULT_OK, so handleBack reports
     * is_changes_made, then schedule a refresh (the item edit's, the second, shows the item it
     * returns, and reloads the images when it returns 60 with is_item_images_updated).
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ItemDetailsOkResultCallback(this)
    )

    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ItemDetailsResultCallback(this)
    )

    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ItemDetailsOkResultCallback(this)
    )

    /**
     * Toggles the attachments panel through setAttachmentLayoutVisible so the presenter's flag
     * stays in step; it does nothing while the view is gone.
     */
    val attachClickListener = View.OnClickListener {
        attachmentsBinding?.let {
            if (it.container.visibility == View.VISIBLE) {
                setAttachmentLayoutVisible(false)
            } else {
                setAttachmentLayoutVisible(true)
            }
        }
    }

    /**
     * The panel's action button only closes the panel.
     */
    val imageClickListener = View.OnClickListener {
        setAttachmentLayoutVisible(false)
    }

    /**
     * Page changes decide whether the FAB shows for the selected tab.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            onPageSelectedChanged(position)
        }
    }

    /**
     * Appends the loaded attachments to the item's documents, which does nothing if the item or
     * its list is null. It then pushes the whole list to the child fragment, but only while this
     * fragment is added, and redraws the header image. Entries are appended rather than merged, so
     * delivering the same attachment twice lists it twice.
     */
    override fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {
        attachments?.let {
            mItemDetailsPresenter.itemDetails?.documents?.addAll(it)
        }

        if (isAdded) {
            (childFragmentManager.findFragmentByTag(
                "multiple_attachments"
            ) as? AttachmentsFragment)?.updateAttachments(
                mItemDetailsPresenter.itemDetails?.documents
            )
        }

        refreshAttachments()
    }

    /**
     * Downloads the document at presenter.selectedIndex, which onAttachmentClicked or
     * onAttachmentUpdated sets together with action just before startDownload. An action of
     * "preview" uses request type 490 and the folder from getFolderName(null, 29, null, true). Any
     * other action uses 485 and the module's folder with 26. Nothing is sent when itemDetails or
     * documents is null, and loading stays on until onDownloadCompleted clears it.
     */
    override fun onDownloadStart(entity: String) {
        val presenter = mItemDetailsPresenter
        presenter.itemDetails?.documents?.get(
            presenter.selectedIndex
        )?.let {
            val requestType = if (presenter.action == "preview") 490 else 485
            val map = HashMap<String, Any?>()
            if (presenter.action == "preview") {
                map["folderName"] = AttachmentUtil.getFolderName(null, 29, null, true)
            } else {
                map["folderName"] = AttachmentUtil.getFolderName(presenter.moduleName, 26, null, false)
            }
            ApiRequestHelper.downloadFile(
                presenter.mAPIRequestController, requestType, presenter.entityId,
                it.fileType, it.documentID, it.documentName, map,
                APIUtil.getModulePath(presenter.moduleName), null
            )
            presenter.mView?.setLoading(true)
        }
    }

    /**
     * Makes the document at position the primary image. While this fragment is added, it shows a
     * toast naming the new first document and tells the child fragment to redraw.
     * refreshAttachments runs in every case, so the header shows the new first image. position
     * must be an index within documents.
     */
    fun onMarkedAsPrimary(position: Int?) {
        mItemDetailsPresenter.itemDetails?.documents?.let {
            // Swaps the chosen image with the first one
            it[0] = it.set(position ?: 0, it[0])
            if (isAdded) {
                Toast.makeText(
                    mActivity,
                    getString(
                        R.string.image_marked_as_primary_info,
                        mItemDetailsPresenter.itemDetails?.documents?.get(
                            0
                        )?.documentName
                    ),
                    Toast.LENGTH_SHORT
                ).show()

                (childFragmentManager.findFragmentByTag(
                    "multiple_attachments"
                ) as? AttachmentsFragment)?.notifyAttachmentsChanged()
            }
            refreshAttachments()
        }
    }

    /**
     * Intentionally empty; edit mode reaches the child fragment through updateEditMode instead.
     */
    override fun onEditModeChanged(isEditable: Boolean) {}

    /** Turns the item images' edit mode (reorder, delete) on or off. */
    fun updateEditMode(isEditable: Boolean) {
        // Does nothing until refreshDetails has created or found the attachments fragment.
        attachmentsFragment?.isEditMode = isEditable
    }

    /** Reloads the item; [refreshImages] reloads its images too (the same filters the delayed refresh sends). */
    fun updateItemDetails(refreshImages: Boolean) {
        mItemDetailsPresenter.loadItem(if (refreshImages) "refresh_item_images" else "refresh_details")
    }

    /**
     * The details' action button: edits the item in the create screen, the result coming back
     * through [secondResultLauncher] (which marks the change and refreshes).
     */
    fun onActionButtonClick() {
        secondResultLauncher.launch(
            Intent(mActivity, CreateTransactionActivity::class.java).apply {
                putExtra("entity", mItemDetailsPresenter.moduleName)
                putExtra("entity_id", mItemDetailsPresenter.entityId)
            }
        )
    }

    /**
     * Maps the tab keys set in refreshDetails to fragments. item_batch_details,
     * item_serial_numbers and item_bundles have no case of their own and fall to
     * DetailsSubModuleFragment.
     */
    override fun createFragment(name: String): Fragment =
        when (name) {
            "item_more_details" -> ItemOtherDetailsFragment()
            "item_transaction_list" -> TransactionListFragment()
            "comments_and_history" -> ZBCommentsFragment()
            else -> DetailsSubModuleFragment()
        }

    /**
     * Replaces the entry at position with the given attachment, removing it and inserting the new
     * one at the same index, so the list keeps its size. The call is skipped when position is at
     * or past the end of the list.
     */
    override fun onAttachmentRemoved(attachment: AttachmentDetails, position: Int) {
        mItemDetailsPresenter.itemDetails?.documents?.let {
            if (it.size > position) {
                it.removeAt(position)
                it.add(position, attachment)
            }
        }
        refreshAttachments()
    }

    /**
     * True only when all of these hold: the module is composite_items, isAssemblyItem is true, and
     * the status is neither inactive nor confirmation_pending. The user also needs delete
     * permission on composite_items, the "is_composite_bundling_enabled" preference must be set
     * (it defaults to true when missing), and the user needs module permission on assembly. For
     * example, an active composite item with every permission but that preference stored as false
     * gives false. The result drives both the FAB on the item_bundles tab and the create_bundle
     * menu entry.
     */
    fun isBundlingEnabled(): Boolean {
        val status = mItemDetailsPresenter.itemDetails?.status
        if (mItemDetailsPresenter.moduleName == "composite_items" &&
            isAssemblyItem() &&
            status != "inactive" &&
            status != "confirmation_pending"
        ) {
            if (InvoiceFeatureAccess.hasDeletePermission(mActivity, "composite_items")) {
                val isCompositeBundlingEnabled = mItemDetailsPresenter.mSharedPreference.getBoolean(
                    "is_composite_bundling_enabled", true
                )
                if (isCompositeBundlingEnabled && InvoiceFeatureAccess.hasModulePermission(mActivity, "assembly")) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Starts UCrop on the picked file with the app's crop options and returns under the same
     * requestCode. onActivityResult forwards only the results for codes 99, 100 and 101 to the
     * attachments fragment.
     */
    override fun onSourceUriPicked(sourceUri: String, destinationUri: Uri, requestCode: Int) {
        UCrop.of(Uri.parse(sourceUri), destinationUri)
            .withOptions(InvoiceUtil.getCropOptions(mActivity))
            .getIntent(mActivity).let { startActivityForResult(it, requestCode) }
    }

    /**
     * The FAB shows only on the item_bundles tab and only when bundling is enabled; before any
     * tabs exist it stays hidden. position must be an index into tabKeys.
     */
    fun onPageSelectedChanged(position: Int) {
        if (this::viewPagerAdapter.isInitialized) {
            if (viewPagerAdapter.tabKeys[position] == "item_bundles") {
                setFabVisible(isBundlingEnabled())
            } else {
                setFabVisible(false)
            }
        } else {
            setFabVisible(false)
        }
    }

    /**
     * Opens the assembly create screen for this composite item. Request code 61 comes back through
     * onActivityResult, which refreshes the details on RESULT_OK. The FAB and the create_bundle
     * menu entry both lead here.
     */
    fun openCreateAssembly() {
        val intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
            putExtra("entity", "assembly")
            putExtra("composite_item_id", mItemDetailsPresenter.entityId)
        }
        startActivityForResult(intent, 61)
    }

    /**
     * If the attachments panel is open, a back press only closes it. Otherwise the host activity
     * finishes with RESULT_OK and is_changes_made taken from the presenter, which the result
     * callbacks set when a launched screen returns RESULT_OK.
     */
    fun handleBack() {
        if (holder?.attachmentsLayout?.container?.visibility == View.VISIBLE) {
            setAttachmentLayoutVisible(false)
        } else {
            mActivity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("is_changes_made", mItemDetailsPresenter.isChangesMade)
            })
            mActivity.finish()
        }
    }

    /**
     * Read only when refreshDetails first creates the attachments fragment. Later list changes
     * reach that fragment through updateAttachments, removeAttachment or notifyAttachmentsChanged,
     * not through these arguments.
     */
    fun buildAttachmentArgs(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", mItemDetailsPresenter.itemDetails?.documents)
        bundle.putString("entity_id", mItemDetailsPresenter.itemDetails?.item_id)
        bundle.putString("api_root", "api/v3/")
        bundle.putString("module", "item_image")
        bundle.putString("file_size", "5 MB")
        bundle.putString("file_type", "image")
        return bundle
    }

    /**
     * With combo types off in preferences, every item counts as an assembly. With them on, only
     * combo_type "assembly" counts, and a null itemDetails gives false.
     */
    fun isAssemblyItem() =
        if (PreferenceUtil.isComboTypeEnabled(mItemDetailsPresenter.mSharedPreference))
            mItemDetailsPresenter.itemDetails?.combo_type == "assembly"
        else true

    /**
     * Rebuilds the menu from scratch on each call, but inflates it only while the header is
     * visible, so the toolbar has no items during loading or in the empty state. setContentVisible
     * calls this at its end on every call. Entries not switched here keep the visibility the menu
     * resource gives them.
     */
    fun updateMenu() {
        holder?.toolbarLayout?.toolbar?.let {
            it.menu.clear()
            if (holder?.header?.root?.visibility == View.VISIBLE) {
                it.inflateMenu(R.menu.item_details_menu)

                it.menu?.let { menu ->
                    val canEdit = InvoiceFeatureAccess
                        .hasViewPermission(mActivity, mItemDetailsPresenter.moduleName) &&
                            (mItemDetailsPresenter.moduleName != "composite_items" ||
                                    mItemDetailsPresenter.itemDetails?.isItemGrouping != true)

                    if (canEdit)
                        menu.findItem(R.id.edit)?.isVisible = true

                    // Clone is hidden for composite items and for users without module permission
                    // on items.
                    if (mItemDetailsPresenter.moduleName == "composite_items" ||
                        !InvoiceFeatureAccess.hasModulePermission(
                            mActivity,
                            "items"
                        )
                    )
                        menu.findItem(R.id.clone)?.isVisible = false

                    if (canEdit)
                        menu.findItem(R.id.mark_as_inactive)?.isVisible = true

                    // Only the exact status "active" offers mark as inactive; any other status,
                    // including null, offers mark as active.
                    if (mItemDetailsPresenter.itemDetails?.status == "active")
                        menu.findItem(R.id.mark_as_inactive)?.setTitle(R.string.zb_common_markasinactive)
                    else
                        menu.findItem(R.id.mark_as_inactive)?.setTitle(R.string.zb_common_markasactive)

                    if (isBundlingEnabled()) {
                        menu.findItem(R.id.create_bundle)?.isVisible = true
                    }

                    // adjust_stock shows only for inventory items that are active, when the user
                    // has inventory_adjustments permission.
                    if (mItemDetailsPresenter.itemDetails?.item_type == "inventory") {
                        if (mItemDetailsPresenter.itemDetails?.status == "active" &&
                            InvoiceFeatureAccess.hasModulePermission(
                                mActivity,
                                "inventory_adjustments"
                            )
                        )
                            menu.findItem(R.id.adjust_stock)?.isVisible = true
                    }

                    if (InvoiceFeatureAccess.hasCreatePermission(
                            mActivity, mItemDetailsPresenter.moduleName
                        )
                    )
                        menu.findItem(R.id.delete)?.isVisible = true

                    // Requires a gateway, task view permission and an enabled gateway; comparing
                    // with == true turns the null from an absent gateway into false.
                    if (taskIntegrationGatewayOptional.orElse(null)?.run {
                            PermissionChecker.canView(mActivity, "task_permission") &&
                            isEnabled()
                        } == true) {
                        menu.findItem(R.id.view_tasks)?.isVisible = true
                    }
                    // Same check plus a non-empty entity id, so each menu rebuild that meets these
                    // conditions calls fetchTasks again.
                    if (taskIntegrationGatewayOptional.orElse(null)?.run {
                            PermissionChecker.canView(mActivity, "task_permission") &&
                            isEnabled()
                        } == true && mItemDetailsPresenter.entityId.isNotEmpty()) {
                        taskIntegrationGatewayOptional.orElse(null)?.fetchTasks()
                    }
                }
            }
        }
    }

    fun setFabVisible(isVisible: Boolean) {
        if (isVisible) {
            holder?.fab?.show()
        } else {
            holder?.fab?.hide()
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Position 0 is ignored. Any other position sends the reorder body from
     * constructReorderJson(position) as request type 487 and switches on loading; a null item_id
     * is sent as an empty string.
     */
    override fun onProgressUpdated(position: Int) {
        if (position != 0) {
            val presenter = mItemDetailsPresenter
            presenter.itemDetails?.let {
                val map = it.constructReorderJson(position)
                ApiRequestHelper.sendPostRequest(
                    presenter.mAPIRequestController, 487, it.item_id ?: "",
                    null, null, null, null, map,
                    APIUtil.getModulePath(presenter.moduleName)
                )
                presenter.mView?.setLoading(true)
            }
        }
    }

    /**
     * Keeps presenter.attachmentsVisible in step with the panel, so setContentVisible and
     * refreshDetails can restore it and onSaveInstanceState can save it.
     */
    fun setAttachmentLayoutVisible(isVisible: Boolean) {
        if (isVisible) {
            holder?.attachmentsLayout?.container?.visibility = View.VISIBLE
            mItemDetailsPresenter.attachmentsVisible = true
        } else {
            holder?.attachmentsLayout?.container?.visibility = View.GONE
            mItemDetailsPresenter.attachmentsVisible = false
        }
    }

    /**
     * true shows the no-image placeholder and hides the image layout; false does the reverse.
     */
    fun setImageLayoutVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.noImageView?.visibility = View.VISIBLE
            binding?.imageLayout?.visibility = View.GONE
        } else {
            binding?.noImageView?.visibility = View.GONE
            binding?.imageLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Redraws the whole screen from presenter.itemDetails and returns at once when no activity is
     * attached. The steps run in this order: header data, header image, the attachments child
     * fragment, the panel state, the tabs, and the onboarding tip. It ends with
     * setContentVisible(false, true), which shows the content and rebuilds the menu.
     */
    override fun refreshDetails() {
        activity ?: return
        holder?.setItemDetails(mItemDetailsPresenter.itemDetails)

        // With item images turned off in preferences, the attachment icon is hidden and the header
        // image is not loaded.
        if (PreferenceUtil.isItemImageEnabled(mItemDetailsPresenter.mSharedPreference)) {
            binding?.attachmentIcon?.visibility = View.VISIBLE
            refreshAttachments()
        } else {
            binding?.attachmentIcon?.visibility = View.GONE
        }

        // The tag lookup keeps a child fragment that already exists, for example after recreation,
        // from being added a second time.
        if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            try {
                // Gives documents a list, so callbacks that add to it in place, such as
                // onAttachmentsLoaded, have a list to add to.
                if (mItemDetailsPresenter.itemDetails?.documents == null) {
                    mItemDetailsPresenter.itemDetails?.documents = ArrayList()
                }
                attachmentsFragment = AttachmentsFragment().apply {
                    this.arguments = buildAttachmentArgs()
                }
                // commit is asynchronous, so the properties below are set on the instance before
                // the transaction runs.
                childFragmentManager.beginTransaction()
                    .add(
                        R.id.attachment_fragment,
                        attachmentsFragment!!,
                        "multiple_attachments"
                    ).commit()
                attachmentsFragment?.listener = this
                attachmentsFragment?.isImageAttachment = true
                attachmentsFragment?.let {
                    val sharedPreferences = mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    val appTheme = sharedPreferences.getString("app_theme", "grey_theme")
                    // The theme is read from "app_theme" in UserPrefs and defaults to grey_theme
                    // when missing; any other theme gets colorAccent.
                    it.accentColor = when (appTheme) {
                        "bankbiz_theme" -> R.color.bankbiz_primary_color
                        "grey_theme" -> R.color.accent_color
                        else -> R.color.colorAccent
                    }
                }
                // Only true for the store variant of the app
                if ("com.example.shopapp" == "com.example.storeapp") {
                    attachmentsFragment?.setupStoreAppView()
                    attachmentsFragment?.setupStoreAppActions()
                }

                attachmentsFragment?.isMultipleImagesEnabled = FeatureGates.isMultipleImagesEnabled()
                attachmentsFragment?.moduleLabel =
                    StringFormatter.getModuleLabel(mActivity, mItemDetailsPresenter.moduleName)
                attachmentsFragment?.folderName =
                    AttachmentUtil.getFolderName(mItemDetailsPresenter.moduleName, 26, null, false)
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        } else {
            // The fragment already exists, so only the listener, the entity id (empty when item_id
            // is null) and the current documents are rebound.
            attachmentsFragment = childFragmentManager.findFragmentByTag(
                "multiple_attachments"
            ) as? AttachmentsFragment

            attachmentsFragment?.listener = this
            attachmentsFragment?.entityId = mItemDetailsPresenter.itemDetails?.item_id ?: ""

            attachmentsFragment?.updateAttachments(mItemDetailsPresenter.itemDetails?.documents)
        }
        attachmentsFragment?.isCreateMode = false
        // Reopens the panel after a refresh if it was open before.
        if (mItemDetailsPresenter.attachmentsVisible) {
            setAttachmentLayoutVisible(true)
        }
        // Tabs are rebuilt on each refresh in a fixed order: details, transactions, batches,
        // serial numbers, assembling history, then comments and history. Only details and comments
        // are always present, and none are built while itemDetails is null.
        mItemDetailsPresenter.itemDetails?.let {
            val subTabs =
                ArrayList<Triple<String, String, Bundle>>()

            subTabs.add(
                Triple(
                    "item_more_details",
                    getString(R.string.zohofinance_details),
                    bundleOf(
                        "item_details" to it,
                        "source" to mItemDetailsPresenter.source,
                        "module" to mItemDetailsPresenter.moduleName
                    )
                )
            )

            // The transactions tab appears only when a context is available and
            // checkAssociatedModule finds at least one eligible module for this item.
            context?.let { ctx ->
                if (checkAssociatedModule(ctx, it)) {
                    val moduleName =
                        getString(R.string.zb_transactions)
                    subTabs.add(
                        Triple(
                            "item_transaction_list",
                            moduleName,
                            bundleOf(
                                "type" to "items",
                                "entity_id" to it.item_id,
                                "per_page" to 20,
                                "isTablet" to isTablet,
                                "can_be_sold" to it.can_be_sold,
                                "can_be_purchased" to it.can_be_purchased,
                                "track_inventory" to it.track_inventory,
                            )
                        )
                    )
                }
            }
            // The batch and serial tabs filter by this item through additional_param and pass the
            // item's location list as filters.
            if (it.track_batch_number) {
                subTabs.add(
                    Triple(
                        "item_batch_details",
                        getString(R.string.zb_batch_details),
                        bundleOf(
                            "type" to "item_batch_details",
                            "entity" to 549,
                            "additional_param" to "&item_id=${it.item_id}",
                            "filterList" to it.getLocationList(),
                            "additional_values" to hashMapOf(
                                "item_unit" to it.unit,
                                "module" to "items"
                            )
                        )
                    )
                )
            }

            if (it.track_serial_number) {
                subTabs.add(
                    Triple(
                        "item_serial_numbers",
                        getString(R.string.zb_serial_numbers),
                        bundleOf(
                            "type" to "item_serial_numbers",
                            "entity" to 550,
                            "additional_param" to "&item_id=${it.item_id}",
                            "filterList" to it.getLocationList()
                        )
                    )
                )
            }

            // Shown for assembly items when the user has delete permission on assembly; the FAB
            // for this tab still also needs isBundlingEnabled.
            if (isAssemblyItem() && InvoiceFeatureAccess.hasDeletePermission(
                    mActivity,
                    "assembly"
                )
            ) {
                val moduleName = getString(R.string.zb_assembling_history)
                val compositeItemId = it.item_id
                val isBoxingExist = it.is_boxing_exist
                subTabs.add(
                    Triple(
                        "item_bundles",
                        moduleName,
                        bundleOf(
                            "type" to "item_bundles",
                            "entity" to 548,
                            "additional_param" to
                                    "&composite_item_id=$compositeItemId",
                            "isBoxingExist" to isBoxingExist
                        )
                    )
                )
            }
            // Comments and history are passed in read-only, with can_add_comment set to false.
            val historyTitle = getString(R.string.history)
            val comments = it.comments
            val historyPageParams = bundleOf(
                "comments" to comments,
                "can_add_comment" to false
            )
            subTabs.add(
                Triple(
                    "comments_and_history",
                    historyTitle, historyPageParams
                )
            )
            // The adapter is created once; each refresh hands it the new tab list and the page
            // listener. The FAB is hidden here, and setContentVisible at the end of refreshDetails
            // works it out again for the current page.
            if (!this::viewPagerAdapter.isInitialized) {
                viewPagerAdapter = ContactDetailsPagerAdapter(this)
            }
            viewPagerAdapter.listener = this
            viewPagerAdapter.setTabs(
                subTabs,
                holder?.tabLayout,
                holder?.viewPager,
                pageChangeListener
            )
            setFabVisible(false)
        }

        // The builder starts empty, so both spans run from 0 to the end of the localized "Pro tip:
        // " prefix, and the import tip appended after it stays unstyled. Tapping the tip hides it,
        // but the next refresh with the same source shows it again.
        if (mItemDetailsPresenter.source == "user_onboarding") {
            holder?.header?.proTipText?.let { textView ->
                val builder = SpannableStringBuilder().apply {
                    val typefaceSpan = CustomTypefaceSpan(DensityUtils.getMediumTypeface(context))
                    val typefaceStart = length
                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(mActivity, R.color.zb_orangish_red)
                    )
                    val colorStart = length

                    append(getString(R.string.zb_pro_tip))
                    append(": ")

                    setSpan(colorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(typefaceSpan, typefaceStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val source = StringUtils.formatModuleName(getString(R.string.zohoinvoice_android_common_items))
                    append(getString(R.string.zb_import_tip, source))
                }
                textView.text = SpannedString(builder)
            }
            holder?.header?.proTipLayout?.visibility = View.VISIBLE
            holder?.header?.proTipLayout?.setOnClickListener {
                holder?.header?.proTipLayout?.visibility = View.GONE
            }
        } else {
            holder?.header?.proTipLayout?.visibility = View.GONE
        }
        // false means not loading, and true shows the content rather than the empty view.
        setContentVisible(false, true)
    }

    /**
     * True once any listed module passes ListAssociationHelper.isEligibleForFilter with the item's
     * sold, purchased and inventory flags; any stops at the first match.
     */
    private fun checkAssociatedModule(context: Context, it: ItemDetails): Boolean {
        val map = hashMapOf<String, Any>(
            "can_be_sold" to it.can_be_sold,
            "can_be_purchased" to it.can_be_purchased,
            "track_inventory" to it.track_inventory
        )
        return listOf(
            "estimates",
            "salesorder",
            "invoices",
            "delivery_challan",
            "credit_notes",
            "recurring_invoices",
            "sales_receipt",
            "purchase_order",
            "bills",
            "vendor_credits",
            "transfer_orders",
            "inventory_adjustments"
        ).any { module ->
            ListAssociationHelper.isEligibleForFilter(context, module, map)
        }
    }

    /**
     * The header shows only the first document. An empty or null list shows the placeholder and
     * hides the spinner. Otherwise it hides the placeholder, and setProgressVisible(true) then
     * hides the image layout again while the image loads. The multiple-images icon shows only when
     * there are two or more documents.
     */
    fun refreshAttachments() {
        val documents = mItemDetailsPresenter.itemDetails?.documents
        if (documents.isNullOrEmpty()) {
            setImageLayoutVisible(true)
            binding?.imageProgress?.visibility = View.GONE
        } else {
            setImageLayoutVisible(false)
            setProgressVisible(true)
            val id = documents[0].documentID
            binding?.multipleImagesIcon?.visibility =
                if (documents.size > 1) View.VISIBLE else View.GONE
            if (binding?.itemImage != null) {
                // With no local path, the image comes from the attachment URL built from the
                // document id; otherwise it comes from the document's uri.
                val path = if (TextUtils.isEmpty(documents[0].fileLocalPath)) {
                    DensityUtils.getAttachmentUrl(mActivity, id, "")
                } else {
                    documents[0].uri
                }
                try {
                    // Caps the loaded image at 400dp, converted to pixels for this screen's
                    // density.
                    val maxSize = DensityUtils.dpToPx(400f)
                    binding?.itemImage?.let {
                        CoilUtil.loadImage(
                            it,
                            AttachmentImageLoader(documents, path, maxSize, this)
                        )
                    }
                } catch (e: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.recordNonFatalException(e, null)
                    }
                }
            }
        }
    }

    /**
     * Clears both the panel's and the header's loading state. The preview opens only while this
     * fragment is added, and the third argument tells the handler whether the action was a preview
     * rather than a download.
     */
    override fun onDownloadCompleted(filePath: String, fileName: String) {
        setLoading(false)
        setProgressVisible(false)
        if (isAdded) {
            attachmentHandler?.openPreview(
                filePath, fileName, mItemDetailsPresenter.action == "preview"
            )
        }
    }

    /**
     * Only on tablets, and only when the fragment in R.id.container is a ListFragment; any failure
     * is recorded as non-fatal.
     */
    override fun refreshListIfNeeded() {
        if (isTablet) {
            try {
                (parentFragmentManager.findFragmentById(R.id.container) as? ListFragment)?.refreshList()
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * The title is a fixed string resource, and the caller's text becomes the message.
     */
    override fun showErrorDialog(errorMessage: String) {
        DialogUtils.showErrorDialog(mActivity, getString(R.string.etims_push_failed_reason), errorMessage)
    }

    override fun handleNetworkError(errorCode: Int?, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode!!, errorMessage)
    }

    /**
     * Collects the local paths of the attachments that have one. Attachments without a path are
     * left out of docPath but still sent under item_image. The upload key is "images" when
     * multiple images are enabled and "image" otherwise. Nothing is sent when itemDetails is null.
     */
    override fun uploadAttachments(attachments: ArrayList<AttachmentDetails>?) {
        val presenter = mItemDetailsPresenter
        presenter.itemDetails?.let {
            val map = HashMap<String, Any?>()
            val paths = ArrayList<String?>()
            attachments?.forEach { attachment ->
                if (!TextUtils.isEmpty(attachment.fileLocalPath)) {
                    paths.add(attachment.fileLocalPath)
                }
            }
            map["docPath"] = paths
            map["keyToUploadDocument"] = "image"
            map["item_image"] = attachments
            val uploadKey = if (FeatureGates.isMultipleImagesEnabled()) "images" else "image"
            ApiRequestHelper.sendPostRequest(
                presenter.mAPIRequestController, 489, it.item_id ?: "",
                "", null, null, uploadKey, map,
                APIUtil.getModulePath(presenter.moduleName)
            )
            presenter.mView?.setLoading(true)
        }
    }

    /**
     * The two flags give three states. (true, _) is loading: everything but the loading layout is
     * hidden, along with the root background and the FAB. (false, true) shows the content, reopens
     * the panel if it was open and works out the FAB for the current page. (false, false) only
     * hides the loading layout and shows the empty view, leaving the other views as they were. The
     * menu is rebuilt in every state.
     */
    override fun setContentVisible(isVisible: Boolean, isOtherDetailsVisilbe: Boolean) {
        if (isVisible) {
            holder?.loadingLayout?.container?.visibility = View.VISIBLE
            holder?.emptyView?.visibility = View.GONE
            holder?.header?.root?.visibility = View.GONE
            holder?.tabLayout?.visibility = View.GONE
            holder?.viewPager?.visibility = View.GONE
            holder?.toolbarLayout?.container?.visibility = View.GONE
            holder?.attachmentsLayout?.container?.visibility = View.GONE
            holder?.rootLayout?.background = null
            setFabVisible(false)
        } else {
            holder?.loadingLayout?.container?.visibility = View.GONE

            if (isOtherDetailsVisilbe) {
                holder?.emptyView?.visibility = View.GONE
                holder?.header?.root?.visibility = View.VISIBLE
                holder?.tabLayout?.visibility = View.VISIBLE
                holder?.viewPager?.visibility = View.VISIBLE
                holder?.toolbarLayout?.container?.visibility = View.VISIBLE

                if (mItemDetailsPresenter.attachmentsVisible) {
                    holder?.attachmentsLayout?.container?.visibility = View.VISIBLE
                }

                onPageSelectedChanged(holder?.viewPager?.currentItem ?: 0)
            } else {
                holder?.emptyView?.visibility = View.VISIBLE
            }
        }
        updateMenu()
    }

    /**
     * true hides the panel content (INVISIBLE keeps its space) and shows the header spinner. false
     * restores only the panel; the header spinner is cleared separately through
     * setProgressVisible(false), as onDownloadCompleted does.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            attachmentsBinding?.progressBar?.visibility = View.VISIBLE
            attachmentsBinding?.content?.visibility = View.INVISIBLE
            setProgressVisible(true)
        } else {
            attachmentsBinding?.progressBar?.visibility = View.GONE
            attachmentsBinding?.content?.visibility = View.VISIBLE
        }
    }

    /**
     * Records the position and a "download" action for onDownloadStart, creating the handler on
     * first use.
     */
    override fun onAttachmentUpdated(attachment: AttachmentDetails, position: Int) {
        mItemDetailsPresenter.selectedIndex = position
        mItemDetailsPresenter.action = "download"
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentDownloadHandler(this).apply {
                listener = this@ItemDetailsFragment
            }
        }
        attachmentHandler?.startDownload()
    }

    /**
     * Codes 40 and 41 run openPreview on the existing handler again. Code 61 is the assembly
     * create screen and refreshes on RESULT_OK. Codes 99, 100 and 101 are crop results from
     * onSourceUriPicked and are passed on with their code; a missing UCrop output is ignored.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            40 -> {
                attachmentHandler?.openPreview()
            }
            41 -> {
                attachmentHandler?.openPreview()
            }
            61 -> {
                if (resultCode == Activity.RESULT_OK) {
                    refreshDetailsLater(false)
                }
            }
            99, 100, 101 -> {
                data?.let {
                    UCrop.getOutput(it)?.let { croppedUri ->
                        attachmentsFragment?.onCropResult(
                            croppedUri, requestCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Requests insets again for each tab fragment's view; a view not yet attached gets an
     * InsetsOnAttachListener instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (this::viewPagerAdapter.isInitialized) {
            viewPagerAdapter.tabKeys.forEach {
                viewPagerAdapter.getFragment(it)?.view?.apply {
                    if (isAttachedToWindow) requestApplyInsets()
                    else addOnAttachStateChangeListener(InsetsOnAttachListener())
                }
            }
        }
    }

    /** The fragment's component injects what the screen is given (its task integration) once it is attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (generatedComponent() as ItemDetailsFragmentInjector).injectItemDetailsFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        holder = ItemImageHolder.inflate(inflater, container, false)
        return holder?.root
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, and holder is cleared after it,
        // so later UI calls here do nothing.
        mItemDetailsPresenter.detachView()
        super.onDestroyView()
        holder = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Runs openPreview for request 40 whatever the grant result.
        if (requestCode == 40) {
            attachmentHandler?.openPreview()
        }
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    /**
     * Saves the item, the panel flag, the selected index and the action, so onViewCreated can
     * restore the screen without reloading it.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("item_details", mItemDetailsPresenter.itemDetails)
        outState.putBoolean(AppConstants.imageFragmentVisibleKey, mItemDetailsPresenter.attachmentsVisible)
        outState.putInt(AppConstants.downloadImagePositionKey, mItemDetailsPresenter.selectedIndex)
        outState.putString("action", mItemDetailsPresenter.action)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets up in this order: insets, the presenter, tablet detection, the back callback (which
     * needs isTablet), toolbar and menu, click listeners, observers, and finally the first render
     * or load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The app bar takes status bar and cutout insets; the root, tabs and FAB take navigation
        // bar and cutout insets.
        holder?.let {
            WindowInsetsHelper.applyInsets(
                it.appBar,
                intArrayOf(
                    WindowInsetsCompat.Type.statusBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                false, false, false, false, false
            )
            WindowInsetsHelper.applyInsets(
                it.rootLayout,
                intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                false, false, false, false, false
            )
            WindowInsetsHelper.applyInsets(
                it.tabLayout,
                intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                true, false, false, false, false
            )
            WindowInsetsHelper.applyInsets(
                it.fab,
                intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                true, false, false, false, false
            )
        }

        val arguments = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The defaults are assigned before getIntentValues(arguments) runs. The controller's
        // network callback is the presenter itself.
        val presenter = ItemDetailsPresenter().apply {
            entityId = ""
            moduleName = "items"
            action = "download"
            mAPIRequestController = controller
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sharedPreferences
            getIntentValues(arguments)
        }
        mItemDetailsPresenter = presenter
        // Attached before the first render, because the restore path below calls refreshDetails
        // through mView.
        presenter.attachView(this)

        if (ModuleNavigator.isTabletLayout(this)) {
            isTablet = true
            bundleViewModel = ViewModelProvider(requireActivity())[BundleViewModel::class.java]
        }

        // Enabled only on phones; tied to viewLifecycleOwner, so it is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(!isTablet) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )

        holder?.toolbarLayout?.toolbar?.apply {
            if (!isTablet) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener {
                    handleBack()
                }
            }

            // Only create_bundle is handled here; other items return false.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.create_bundle) {
                    openCreateAssembly()
                    true
                } else {
                    false
                }
            }
        }

        updateMenu()

        binding?.attachmentIcon?.setOnClickListener(attachClickListener)
        attachmentsBinding?.actionButton?.setOnClickListener(imageClickListener)

        holder?.fab?.setOnClickListener {
            openCreateAssembly()
        }
        // Opens the create screen for composite_items; the result marks changes and refreshes
        // through firstResultLauncher.
        holder?.header?.actionView?.setOnClickListener {
            firstResultLauncher.launch(
                Intent(mActivity, CreateTransactionActivity::class.java).apply {
                    putExtra("entity", "composite_items")
                }
            )
        }

        if (isTablet) {
            bundleViewModel?.resultBundle?.observe(viewLifecycleOwner) {
                refreshDetailsLater(true)
            }
        }

        viewModel.liveData.observe(viewLifecycleOwner) {
            refreshDetailsLater(false)
        }

        // A fresh start takes the item from the arguments. A restore takes it from saved state and
        // also restores the panel flag, the index and the action, which defaults to "download".
        // With no item, a load starts only when the entity_id argument is non-empty; otherwise
        // nothing is loaded.
        if (savedInstanceState == null) {
            arguments?.getSerializable(AppConstants.detailsKey)
                as? ItemDetails
        } else {
            mItemDetailsPresenter.attachmentsVisible = savedInstanceState.getBoolean(
                AppConstants.imageFragmentVisibleKey
            )
            mItemDetailsPresenter.selectedIndex = savedInstanceState.getInt(
                AppConstants.downloadImagePositionKey
            )

            mItemDetailsPresenter.action = savedInstanceState.getString("action") ?: "download"

            savedInstanceState.getSerializable("item_details")
                as? ItemDetails
        }?.let {
            mItemDetailsPresenter.itemDetails = it
            mItemDetailsPresenter.mView?.refreshDetails()
        } ?: let {
            if (!TextUtils.isEmpty(getArguments()?.getString("entity_id"))) {
                mItemDetailsPresenter.loadItem("")
            }
        }
        // The screen name depends on the module, and tracking happens only when Apptics is on.
        if (mItemDetailsPresenter.moduleName == "composite_items") {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                ZAnalyticsGraph.screenTracker().onScreenAttached("composite_item_details")
            }
        } else {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                ZAnalyticsGraph.screenTracker().onScreenAttached("item_details")
            }
        }
    }

    fun onUploadProgress(position: Int) {}

    /**
     * Sends request type 488 with the document id both as the document_ids query and in the body;
     * a null id becomes an empty string and a null item_id becomes an empty entity id.
     */
    fun deleteAttachment(requestType: Int, documentId: String?) {
        val presenter = mItemDetailsPresenter
        val id = documentId ?: ""
        val queryParams = "&document_ids=$id"
        val map = hashMapOf("document_id" to id)
        ApiRequestHelper.sendDeleteRequest(
            presenter.mAPIRequestController, 488, presenter.itemDetails?.item_id ?: "",
            queryParams, null, dataHash = map, module = APIUtil.getModulePath(presenter.moduleName)
        )
        presenter.mView?.setLoading(true)
    }

    override fun onCancelled() {}

    /**
     * Refreshes the tablet list. On a tablet the empty view is then shown, and entity_id is
     * removed from the arguments, so a later onViewCreated without an item does not load it again.
     * On a phone handleBack runs, which closes an open attachments panel instead of finishing.
     */
    override fun onRefreshCompleted() {
        refreshListIfNeeded()
        if (isTablet) {
            setContentVisible(false, false)
        } else {
            handleBack()
        }
        if (isTablet) {
            try {
                arguments?.remove("entity_id")
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.recordNonFatalException(e, null)
                }
            }
        }
    }

    /**
     * The spinner and the image layout are mutually exclusive.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.imageProgress?.visibility = View.VISIBLE
            binding?.imageLayout?.visibility = View.GONE
        } else {
            binding?.imageProgress?.visibility = View.GONE
            binding?.imageLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Like onAttachmentUpdated but with a "preview" action, so onDownloadStart uses the preview
     * request and folder and onDownloadCompleted opens the file as a preview.
     */
    override fun onAttachmentClicked(attachment: AttachmentDetails, position: Int) {
        mItemDetailsPresenter.selectedIndex = position
        mItemDetailsPresenter.action = "preview"
        if (attachmentHandler == null) {
            attachmentHandler = AttachmentDownloadHandler(this).apply {
                listener = this@ItemDetailsFragment
            }
        }
        attachmentHandler?.startDownload()
    }

    /**
     * Removes the first document whose id matches, and the same id from the child fragment while
     * added. A null list or no match gives -1 and changes nothing.
     */
    fun onAttachmentDeleted(attachmentId: String?) {
        val index = mItemDetailsPresenter.itemDetails?.documents?.indexOfFirst {
            it.documentID == attachmentId
        } ?: -1
        if (index != -1) {
            mItemDetailsPresenter.itemDetails?.documents?.removeAt(index)
            if (isAdded) {
                (childFragmentManager.findFragmentByTag(
                    "multiple_attachments"
                ) as? AttachmentsFragment)?.removeAttachment(attachmentId)
            }
            refreshAttachments()
        }
    }

    override fun refreshDetailsLater(isClearNeeded: Boolean) {
        // Posts to the tab layout's message queue; while the view is gone holder is null and
        // nothing is posted.
        holder?.tabLayout?.post(RefreshDetailsRunnable(this, isClearNeeded))
    }
}
