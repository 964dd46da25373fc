package androidx.compose.runtime.composer.linkbuffer

import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import analytics.ModuleNavigator
import app.dialog.CmRecordDetailsFragment
import app.dialog.CustomButtonClickListener
import com.zoho.erp.retail.R

/**
 * The custom module record details menu (cm_record_menu plus the module's custom buttons): edit
 * opens the record's form (its result reloads the record), delete asks and then deletes it, and a
 * custom button asks and then runs its function on the record.
 */
class c_2(private val fragment: CmRecordDetailsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val presenter = fragment.presenter
        when (item.itemId) {
            R.id.edit -> ModuleNavigator.launchModuleActivity(
                fragment, "custom_modules_records",
                bundleOf("entity" to "custom_modules_records", "sub_module" to presenter.moduleName, "entity_id" to presenter.recordId),
                activityResultlauncher = fragment.startActivityLauncher
            )
            R.id.delete -> AlertDialog.Builder(fragment.mActivity)
                .setMessage(R.string.cm_record_delete_confirmation)
                .setPositiveButton(R.string.zohoinvoice_android_common_delete) { _, _ -> presenter.deleteRecord() }
                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
                .show()
            else -> {
                val button = presenter.getCustomButtons()?.firstOrNull { it.menuItemID == item.itemId } ?: return false
                AlertDialog.Builder(fragment.mActivity)
                    .setMessage(fragment.getString(R.string.cm_custom_button_confirmation, button.name.orEmpty()))
                    .setPositiveButton(R.string.zohoinvoice_android_common_yes, CustomButtonClickListener(fragment, button))
                    .setNegativeButton(R.string.zohoinvoice_android_common_no, null)
                    .show()
            }
        }
        return true
    }
}
