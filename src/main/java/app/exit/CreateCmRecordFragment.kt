/*
 * Runs the screen that creates or edits a custom-module record, or one row of a table field inside
 * such a record. onViewCreated fills a CreateCmRecordPresenter from the fragment arguments, then
 * either asks it for master details (form hidden, progress shown) or renders straight away. The
 * presenter calls back onComplete, which picks the field definitions from the local database,
 * copies in any saved row values and hands them to CustomFieldHelper to draw. Attachment fields go
 * through an AttachmentHandler, created on first need, that uses the permission, settings, camera
 * and file-picker launchers registered here. onSaveInstanceState writes the current form values
 * back to the tables onComplete reads, so a recreated screen shows the same input.
 */
package app.exit

import analytics.ModuleNavigator
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import cart.customer.ui.MultiTargetResultCallback
import androidx.viewbinding.ViewBindings
import app.databinding.CreateCmRecordBinding
import app.databinding.ProgressBarBinding
import app.databinding.ToolbarBinding
import attachment.AttachmentHandler
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.CustomFieldHelper
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.provider.RetailContract
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import database.DatabaseAccessor
import model.CMRecord

class CreateCmRecordFragment : BaseFragment(), ProgressView, CustomFieldHelper.CustomFieldCoupler, AttachmentHandler.AttachmentListener {

    /**
     * Set only in onCreateView and cleared in onDestroyView, so every view access below uses safe
     * calls and does nothing once the view is gone.
     */
    var binding: CreateCmRecordBinding? = null
    /**
     * Assigned in onComplete only when the database returns at least one field; while it is null,
     * updateCustomFieldValue, refreshCustomField and onSaveInstanceState skip their work.
     */
    var customFieldsView: CustomFieldHelper? = null
    /**
     * Built on demand by setupAttachmentHandler, either when an attachment field is tapped or when
     * restored state says it had been initialized.
     */
    @JvmField var attachmentHandler: AttachmentHandler? = null

    lateinit var presenter: CreateCmRecordPresenter

    /**
     * The activity-result library requires launchers to be registered before the fragment is
     * started, which is why all of them are property initializers rather than being created when
     * first used.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions -> this.processCameraPermissionResult(permissions) }
    /**
     * The storage permission reply goes to MultiTargetResultCallback, built with this fragment and
     * 1, instead of a lambda; the unchecked cast makes it fit the map-typed callback this contract
     * expects.
     */
    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        @Suppress("UNCHECKED_CAST") (MultiTargetResultCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>)
    )

    val cameraSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.processCameraSettingsResult(result) }

    val storageSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.processStorageSettingsResult(result) }

    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.processCameraResult(result) }

    val pickFileLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.processPickFile(result) }

    val subModuleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> this.processSubModuleResult(result) }

    /**
     * An existing handler is kept, so repeated taps share one listener, but the launcher maps are
     * rebuilt and initialize runs on every call. The bundle passed in may be real saved state or
     * the small bundle made in onSelectionChanged. The string keys tell the handler which launcher
     * serves each step.
     */
    fun setupAttachmentHandler(savedInstanceState: Bundle?) {
        if (this.attachmentHandler == null) {
            this.attachmentHandler = AttachmentHandler(this)
            this.attachmentHandler!!.listener = this
        }
        val permissionLaunchers: HashMap<String, ActivityResultLauncher<Array<String>>> =
            HashMap<String, ActivityResultLauncher<Array<String>>>()
        permissionLaunchers.put("camera_permission_result", this.cameraPermissionLauncher)
        permissionLaunchers.put("storage_permission_result", this.storagePermissionLauncher)

        val settingsLaunchers: HashMap<String, ActivityResultLauncher<Intent>> =
            HashMap<String, ActivityResultLauncher<Intent>>()
        settingsLaunchers.put("camera_settings_activity_result", this.cameraSettingsLauncher)
        settingsLaunchers.put("storage_settings_activity_result", this.storageSettingsLauncher)
        // The camera and file-picker launchers share this map with the settings launchers because
        // all of them take an Intent.
        settingsLaunchers.put("camera_activity_result", this.cameraLauncher)
        settingsLaunchers.put("pick_file_activity_result", this.pickFileLauncher)

        this.attachmentHandler?.initialize(savedInstanceState, permissionLaunchers, settingsLaunchers)
    }

    /**
     * Listener callback from the attachment handler; the helper updates the attachment field at
     * that index with the document id, file name and type.
     */
    override fun updateCustomFieldValue(index: Int, document_id: String, file_name: String, file_type: String) {
        customFieldsView?.updateAttachmentField(index, document_id, file_name, file_type)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 46 is passed to the attachment handler as a file-picker result;
        // results with any other code reach only the superclass.
        if (requestCode == 46) {
            this.attachmentHandler?.handleFilePickerResult(resultCode, data)
        }
    }

    /**
     * Rebuilds the menu each time. Save is added only while the form scroll view is visible, so it
     * disappears during loading. Returns early when the binding, toolbar or menu is missing.
     */
    fun updateSaveMenu() {
        val toolbar = binding?.toolbar?.toolbar ?: return
        val menu = toolbar.menu ?: return
        menu.clear()
        if (this.binding?.createCmRecord?.visibility == View.VISIBLE) {
            menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity.handleNetworkError(errorCode, message)
    }

    private fun processSubModuleResult(result: ActivityResult) {
    }

    private fun processCameraResult(result: ActivityResult) {
        attachmentHandler?.handleCameraResult(result.resultCode)
    }

    /**
     * Coming back from the settings screen and getting a direct permission reply both lead to the
     * same re-check; the permission map itself is never read.
     */
    private fun processCameraSettingsResult(result: ActivityResult) {
        attachmentHandler?.handleCameraPermissionResult()
    }

    private fun processCameraPermissionResult(permissions: Map<String, Boolean>) {
        attachmentHandler?.handleCameraPermissionResult()
    }

    private fun processPickFile(result: ActivityResult) {
        attachmentHandler?.handleFilePickerResult(result.resultCode, result.data)
    }

    private fun processStorageSettingsResult(result: ActivityResult) {
        attachmentHandler?.handleStoragePermissionResult()
    }

    private fun processBackPress() {
        mActivity.finish()
    }

    private fun processMenuItemClick(item: MenuItem): Boolean {
        return false
    }

    /**
     * Hides the keyboard and clears focus first, then opens the record screen with the arguments
     * onViewCreated reads. The launched screen therefore runs in table-line-item mode for this
     * sub-module, with row_index and isEdit set, and its result comes back through
     * subModuleLauncher.
     */
    override fun onValueUpdated(rowIndex: Int, apiName: String, isEdit: Boolean) {
        KeyboardUtils.hideKeyboardAndClearFocus(mActivity, null)
        val args = Bundle()
        args.putString("entity", "custom_modules_records")
        args.putString("sub_module", apiName)
        args.putInt("row_index", rowIndex)
        args.putBoolean("is_table_line_item", true)
        args.putBoolean("isEdit", isEdit)
        ModuleNavigator.launchModuleActivity(this, "custom_modules_records", args, activityResultlauncher = this.subModuleLauncher)
    }

    /**
     * The progress bar and the form are never visible together. The menu is refreshed after every
     * switch, since Save depends on the form being shown.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.createCmRecord?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.createCmRecord?.visibility = View.VISIBLE
        }
        this.updateSaveMenu()
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The title depends on two flags. Table rows get the plain edit-item or add-item text. Records
     * get the module name formatted in: isEdit true with moduleName "Orders" uses the edit-module
     * string filled with "Orders".
     */
    override fun onComplete() {
        binding?.let {
            it.toolbar.toolbarTitle.text = if (this.presenter.isTableLineItem) {
                if (this.presenter.isEdit) {
                    resources.getString(R.string.zohoinvoice_android_invoice_edititem_title)
                } else {
                    resources.getString(R.string.zohoinvoice_android_invoice_additem_title)
                }
            } else {
                if (this.presenter.isEdit) {
                    resources.getString(R.string.zb_edit_module, this.presenter.moduleName)
                } else {
                    resources.getString(R.string.zb_new_module, this.presenter.moduleName)
                }
            }
        }

        // An edited table row reads cm_row_values filtered by row_index, a new row reads the
        // table's field list from cm_table_fields, and a record reads custom_fields, all keyed by
        // subModule. The as? cast yields null when the result is not an ArrayList, and then
        // nothing is drawn.
        val fields = if (this.presenter.isTableLineItem) {
            if (this.presenter.isEdit) {
                this.presenter.mDataBaseAccessor.getObjectArrayFromDB("cm_row_values", null, null, null, null, this.presenter.subModule, hashMapOf("row_index" to this.presenter.rowIndex)) as? ArrayList<CustomField>
            } else {
                this.presenter.mDataBaseAccessor.getObjectArrayFromDB("cm_table_fields", null, null, null, null, this.presenter.subModule) as? ArrayList<CustomField>
            }
        } else {
            this.presenter.mDataBaseAccessor.getObjectArrayFromDB("custom_fields", null, null, null, null, this.presenter.subModule) as? ArrayList<CustomField>
        }

        // For table rows, values that onSaveInstanceState stored in cf_temp_table_line_item are
        // copied onto fields with the same customfield_id. Fields without a match keep the values
        // loaded above.
        if (this.presenter.isTableLineItem) {
            val tempLineItems = this.presenter.mDataBaseAccessor.getObjectArrayFromDB("cf_temp_table_line_item", null, null, null, null, this.presenter.subModule) as? ArrayList<CustomField>
            if (StringUtils.hasItems(tempLineItems)) {
                fields?.forEach { field ->
                    tempLineItems?.find { it.customfield_id == field.customfield_id }?.let { tempField ->
                        field.value = tempField.value
                        field.value_formatted = tempField.value_formatted
                        field.msValueJsonString = tempField.msValueJsonString
                        field.file_type = tempField.file_type
                        field.ms_value = tempField.ms_value
                    }
                }
            }
        }

        // An empty list leaves customFieldsView as it was. Fields are drawn into the custom_fields
        // layout found through the activity, not through the binding.
        fields?.let {
            if (it.size > 0) {
                customFieldsView = CustomFieldHelper(it, mActivity).apply {
                    fieldCoupler = this@CreateCmRecordFragment
                    rootView = mActivity.findViewById(R.id.custom_fields)
                    mandatoryStyle = "mandatory_symbol_after_label"
                    autocompleteTextColorRes = R.color.common_value_color
                    renderFields()
                }
            }
        }
    }

    /**
     * The field index and api name travel in the bundle given to the handler as its state, which
     * ties the picked file to that field; the picker opens only after the handler is set up.
     */
    override fun onSelectionChanged(index: Int, apiName: String) {
        val bundle = Bundle()
        bundle.putInt("attachment_custom_field_index", index)
        bundle.putString("attachment_custom_field_id", apiName)
        setupAttachmentHandler(bundle)
        attachmentHandler?.openAttachmentPicker()
    }

    /**
     * When editing, the record name goes back to the caller with RESULT_OK. When creating, the
     * details screen opens for the new record id. In both cases this activity then finishes.
     */
    override fun onResult(entity: CMRecord?) {
        if (this.presenter.isEdit) {
            val data = Intent()
            data.putExtra("record_name", entity?.recordName)
            mActivity.setResult(Activity.RESULT_OK, data)
        } else {
            val args = Bundle().apply {
                putString("entity", "custom_modules_records")
                putSerializable("sub_module", presenter.subModule)
                putString("entity_id", entity?.recordId)
                putString("record_name", entity?.recordName)
            }
            ModuleNavigator.openDetailsActivity(this, "custom_modules_records", args)
        }
        mActivity.finish()
    }

    /**
     * Stored row values are deleted for this table field and row; the filter's "entity" key holds
     * the field's api name. The field is then drawn again from the database.
     */
    override fun onOptionChanged(rowIndex: Int, apiName: String) {
        val filterArgs = hashMapOf<String, Any>("entity" to apiName)
        filterArgs["row_index"] = rowIndex
        this.presenter.mDataBaseAccessor.clearRowsInTable("cm_row_values", RetailContract.TableCustomFieldLineItems.contentUri, "", filterArgs)
        refreshCustomField(apiName)
    }

    /**
     * Re-renders only one table field. Its position in customFields is used as the child index in
     * rootView, so this needs the helper to add one child per field in list order. An apiName with
     * no matching field gives -1, and nothing changes.
     */
    fun refreshCustomField(apiName: String?) {
        customFieldsView?.let {
            val values = this.presenter.mDataBaseAccessor.getObjectArrayFromDB("cm_table_values", null, null, null, null, apiName) as? ArrayList<ArrayList<CustomField>?>
            val index = it.customFields.indexOfFirst { it.api_name == apiName }
            if (index != -1) {
                val customFieldToUpdate = it.customFields.find { it.api_name == apiName }
                customFieldToUpdate?.table_values = values
                val fieldLayout = it.rootView.getChildAt(index) as LinearLayout
                it.renderTableLineItems(fieldLayout, customFieldToUpdate?.table_values, apiName)
            }
        }
    }

    /**
     * The presenter must be fully set up and attached before any fetch or onComplete call below,
     * because both read its flags and database accessor.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val apiController = ZIApiController(mActivity.applicationContext)
        val dataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        this.presenter = CreateCmRecordPresenter()
        this.presenter.mAPIRequestController = apiController
        this.presenter.mAPIRequestController.setNetworkCallback(this.presenter)
        this.presenter.mDataBaseAccessor = dataBaseAccessor
        this.presenter.subModule = bundle?.getString("sub_module") ?: ""
        this.presenter.entityId = bundle?.getString("entity_id")
        // isEdit is true when entity_id is non-empty or the isEdit argument is true. Example:
        // entity_id absent and isEdit absent gives false.
        this.presenter.isEdit = !TextUtils.isEmpty(this.presenter.entityId) || bundle?.getBoolean("isEdit") ?: false
        this.presenter.isTableLineItem = bundle?.getBoolean("is_table_line_item") ?: false
        // Bundle.getInt returns 0 for a missing key, so rowIndex stays -1 only when there are no
        // arguments at all.
        this.presenter.rowIndex = bundle?.getInt("row_index") ?: -1
        this.presenter.attachView(this)

        // Tied to this fragment's lifecycle; the back key, like the toolbar arrow, finishes the
        // whole activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            this@CreateCmRecordFragment.processBackPress()
        }

        binding?.toolbar?.toolbar?.let {
            it.setNavigationIcon(R.drawable.ic_zb_back)
            it.setNavigationOnClickListener { this@CreateCmRecordFragment.processBackPress() }
            it.setOnMenuItemClickListener { item -> this@CreateCmRecordFragment.processMenuItemClick(item) }
        }

        updateSaveMenu()

        // A restored module name lets the check below skip the network fetch, and the attachment
        // handler is rebuilt only if the saved state marks it as initialized.
        savedInstanceState?.let {
            this.presenter.moduleName = it.getString("module")
            if (it.getBoolean("is_attachment_cf_handler_initialized", false)) {
                setupAttachmentHandler(savedInstanceState)
            }
        }

        // A fetch is needed only for a record whose module name is still unknown. Table rows and
        // restored screens render from the database at once.
        if (this.presenter.moduleName.isNullOrBlank() && !this.presenter.isTableLineItem) {
            this.presenter.getMasterDetails()
        } else {
            onComplete()
        }

        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenAttached("create_cm_record")
        }
    }

    /**
     * Form values go to the same table that onComplete reads for this mode:
     * cf_temp_table_line_item for rows, custom_fields for records. The module name is saved so
     * that a restore can skip the fetch.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        customFieldsView?.let {
            val customFields = it.collectFieldValues()
            if (this.presenter.isTableLineItem) {
                this.presenter.mDataBaseAccessor.updateObjectArrayInDB("cf_temp_table_line_item", customFields, this.presenter.subModule)
            } else {
                this.presenter.mDataBaseAccessor.updateObjectArrayInDB("custom_fields", customFields, this.presenter.subModule)
            }
        }
        this.attachmentHandler?.saveState(outState)
        outState.putString("module", this.presenter.moduleName)
    }

    override fun onDestroyView() {
        // Cleared before the presenter is detached; any view call that comes in later finds
        // binding null and does nothing.
        binding = null
        this.presenter.detachView()
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenDetached("create_cm_record")
        }
        super.onDestroyView()
    }

    /**
     * Builds the binding by hand. Each required child is checked in turn, and missingId is always
     * set to the next view to be checked. Example: if custom_fields is absent, missingId already
     * holds custom_fields when its check fails, so the exception names it. The root must be a
     * LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.create_cm_record_layout, container, false)
        var missingId = R.id.create_cm_record
        val createCmRecord = ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.create_cm_record)
        if (createCmRecord != null) {
            missingId = R.id.custom_fields
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.custom_fields) != null) {
                missingId = R.id.progress_bar
                val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                if (progressBarView != null) {
                    val progressBar = ProgressBarBinding.bind(progressBarView)
                    val rootLayout = view as LinearLayout
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                    if (toolbarView != null) {
                        binding = CreateCmRecordBinding(
                            rootLayout,
                            createCmRecord,
                            progressBar,
                            ToolbarBinding.bind(toolbarView)
                        )
                        return rootLayout
                    }
                    missingId = R.id.toolbar
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getTypeface(): Typeface {
        return DensityUtils.getTypeface(mActivity)
    }
}
