/*
 * Handles a click for one of many unrelated screens, picking the action by the integer kind and
 * casting target to the type that action expects. Each branch reads state from its target and then
 * dismisses it, opens a sheet or dialog, launches an activity or posts a fragment result. Beyond
 * the two constructor values nothing is kept between clicks. A kind paired with the wrong target
 * type fails with a cast exception on the first click, and any kind outside 0 to 12 goes to the
 * contact-person branch.
 */
package cart.ui

import androidx.core.os.bundleOf
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.communication.ContactPersonsSelectorBottomSheet
import app.constants.AppConstants
import app.di2.ThemedSpinnerAdapter
import app.listeners3.CreateTransactionFragment
import app.listeners3.TransactionFragmentHolder
import attachment.AttachmentFragment
import cart.customer.ui.CustomerCreationBS
import databinding.ProjectSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.erp.retail.R
import app.documents.AttachmentsFragment
import com.zoho.invoice.address.fragment.DialogClickHandler
import com.zoho.invoice.modules.common.details.transactionList.StatusPicker
import com.zoho.invoice.modules.common.list.customization.ListCustomizationFragment
import com.zoho.invoice.modules.contact.create.contact.ContactCreateFragment
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationProfileFragment
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectListHolder
import com.zoho.invoice.modules.transactions.common.create.handlers.ProjectSelectClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsFragment
import com.zoho.invoice.modules.transactions.common.details.PaymentOptionsConfigureFragment
import com.zoho.invoice.ui.ClientPortalActivity
import com.zoho.invoice.ui.EwayBillsSettingsActivity
import com.zoho.invoice.ui.EwayBillsDialogClickListener
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.DialogHelper
import com.zoho.invoice.util.StringUtils
import common.ui.RetailHomeFragment
import checkout.ui.CustomerAccountPaymentConfirmationBS
import analytics.ModuleNavigator

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as RetailCustomerSelectionBS
                // The tag lookup stops a second creation sheet from stacking on repeated taps. It
                // only works because show below uses the same tag.
                if (fragment.parentFragmentManager.findFragmentByTag("retail_customer_creation_bs") == null) {
                    fragment.mActivity.hideKeyboard(fragment.binding?.searchLayout?.searchEditText)
                    val params = Bundle().apply {
                        // The current search text is passed on for the creation sheet. A missing
                        // binding or field gives an empty string rather than null.
                        putString("search_text", fragment.binding?.searchLayout?.searchEditText?.text?.toString() ?: "")
                        // Place of supply is null when no transaction details are loaded, and
                        // putString stores that null as is.
                        putString("place_of_supply", fragment.invoiceViewModel.transactionDetails?.place_of_supply)
                    }
                    CustomerCreationBS().apply {
                        arguments = params
                        show(fragment.parentFragmentManager, "retail_customer_creation_bs")
                    }
                }
            }
            1 -> (target as CustomerAccountPaymentConfirmationBS).dismiss()
            2 -> {
                val fragment = target as CreateTransactionFragment
                // The picker opens only for contacts with at least one unbilled project. A null
                // contact, a null list or an empty list makes the click do nothing.
                fragment.presenter.contactDetails?.unbilled_projects
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { projects ->
                        val holder = ProjectListHolder(fragment.mActivity, projects)
                        // The holder carries the activity, the project list and a reference to
                        // this fragment, and it is handed to the save button's listener below.
                        holder.fragmentRef = TransactionFragmentHolder(fragment)
                        val pref = fragment.mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        // The sheet theme follows the stored app_theme preference. A missing
                        // preference reads as grey_theme, and every value other than the one named
                        // case gets the grey transparent style.
                        val themeResid = when (pref.getString("app_theme", "grey_theme")) {
                            "bankbiz_theme" -> R.style.Bankbiz_Theme_For_Bottom_Sheet
                            else -> R.style.Grey_Theme_For_Bottom_Sheet_Transparent
                        }
                        val dialog = BottomSheetDialog(fragment.mActivity, themeResid)
                        dialog.setOnShowListener(BottomSheetShowListener(dialog, fragment.mActivity))
                        val projectSelectionBinding = ProjectSelectBinding.inflate(LayoutInflater.from(fragment.mActivity))
                        projectSelectionBinding.headerLayout.titleText.setText(fragment.mActivity.getString(R.string.zb_unbilled_projects))
                        projectSelectionBinding.headerLayout.saveButton.setText(fragment.mActivity.getString(R.string.zohoinvoice_android_common_add))
                        // First entry is the "select a project" hint
                        val projectNameList = arrayOfNulls<String>(projects.size + 1)
                        projectNameList[0] = fragment.mActivity.getString(R.string.select_a_choice, fragment.mActivity.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label))
                        // Names are shifted by one, so spinner position n maps to projects[n - 1].
                        // With three projects the array has four slots and slot 0 holds the hint.
                        for (i in projects.indices) projectNameList[i + 1] = projects[i].project_name
                        val adapter = ThemedSpinnerAdapter(holder.activity, projectNameList)
                        projectSelectionBinding.projectSpinner.adapter = adapter
                        // No project is taken when the spinner changes. The save listener receives
                        // the binding, the holder and the dialog, and it acts only when pressed.
                        projectSelectionBinding.headerLayout.saveButton.setOnClickListener(
                            ProjectSelectClickListener(projectSelectionBinding, holder, dialog)
                        )
                        // The content is set before show, so the sheet opens with the inflated
                        // layout already in place for the show listener.
                        dialog.setContentView(projectSelectionBinding.root)
                        dialog.show()
                    }
            }
            3 -> (target as AlertDialog).dismiss()
            4 -> {
                val picker = target as StatusPicker
                // The dialog closes before the listener is told. The chosen status is looked up by
                // selectedIndex, which must lie within statuses or the lookup throws.
                picker.dialog.dismiss()
                picker.listener?.onStatusSelected(picker.statuses[picker.selectedIndex])
            }
            5 -> {
                val fragment = target as ListCustomizationFragment
                fragment.dismiss()
            }
            6 -> {
                val fragment = target as ContactCreateFragment
                // The pending contact is cleared and the address form replaces its placeholder. A
                // null address binding skips both view changes.
                fragment.mPresenter.pendingContact = null
                fragment.getAddressBinding()?.addressSection?.addressForm?.visibility = View.VISIBLE
                fragment.getAddressBinding()?.addressSection?.addressPlaceholder?.visibility = View.GONE
            }
            7 -> {
                val fragment = target as OrganizationProfileFragment
                val intent = Intent(fragment.mActivity, ClientPortalActivity::class.java)
                // trim drops every leading and trailing character at or below space, control
                // characters included.
                var companyName = fragment.binding?.portalNameField?.text.toString().trim { it <= ' ' }
                // Runs of anything but ASCII letters and digits are removed before getSafeName.
                // For example, "My Shop-1" becomes "MyShop1".
                companyName = StringUtils.getSafeName(companyName.replace("[^a-zA-Z0-9]+".toRegex(), ""))
                // The portal counts as already configured only when the organisation details hold
                // a non-empty portal name. Null details count as not configured.
                val isAlreadyConfigured = !TextUtils.isEmpty(fragment.mPresenter.orgDetails?.portalName)
                intent.putExtra("isAlreadyConfigured", isAlreadyConfigured)
                intent.putExtra("companyName", companyName)
                // The launcher belongs to the fragment, so the activity's result is delivered
                // there and not to this dispatcher.
                fragment.portalLauncher.launch(intent)
            }
            8 -> {
                val fragment = target as DetailsFragment
                // The sheet goes into the details fragment's child manager with an empty tag,
                // which ties it to that fragment's lifecycle.
                PaymentOptionsConfigureFragment().show(fragment.childFragmentManager, "")
            }
            9 -> {
                val sheet = target as BottomSheetDialog
                sheet.dismiss()
            }
            10 -> {
                val activity = target as EwayBillsSettingsActivity
                // This click disconnects nothing. It only shows a confirmation dialog, and its
                // buttons are served by the two handlers passed in.
                DialogHelper.createCustomButtonDialog(
                    activity,
                    activity.getString(R.string.bankbiz_disconnect_ewaybill_msg),
                    R.string.bankbiz_disconnect_text,
                    DialogClickHandler(activity, 2),
                    EwayBillsDialogClickListener(0)
                ).show()
            }
            11 -> {
                val fragment = target as RetailHomeFragment
                ModuleNavigator.navigateToModule(null, "settings", fragment)
            }
            12 -> {
                // Throws unless this fragment sits directly inside an AttachmentsFragment.
                val parentFragment = (target as AttachmentFragment).parentFragment as AttachmentsFragment
                val attachmentsList = parentFragment.attachments
                // Action mode is switched on only when the attachment at currentPosition is
                // non-null. A null list or a null entry leaves it off, and a position past the end
                // of the list makes get throw.
                if (attachmentsList?.get(parentFragment.currentPosition()) != null) {
                    parentFragment.updateActionMode(true)
                }
            }
            else -> {
                val adapter = target as ContactPersonsSelectorBottomSheet
                // The result is posted on the parent fragment manager under this key, so only a
                // listener registered there for that key receives it.
                adapter.parentFragmentManager.setFragmentResult(
                    "contact_persons_selector_bottomsheet",
                    bundleOf("is_save_and_apply" to true).apply {
                        putSerializable(
                            AppConstants.dataKey,
                            adapter.contactPersons?.filter { it.isSelected == true }?.toCollection(ArrayList())
                        )
                    }
                )
                // The sheet is dismissed after the result is set, so the result is already queued
                // when it closes.
                adapter.dismiss()
            }
        }
    }
}
