/*
 * Bottom sheet that shows one contact's name, email and phone numbers above a fixed list of action
 * rows, with a loading state that swaps the progress bar and the menu. onCreateView binds the
 * layout by hand into binding. onViewCreated then builds a presenter wired to a request
 * controller, attaches itself as the presenter's view, fills the contact fields from the arguments
 * and inflates the menu rows. Responses come back through the ListViewCallback methods, where
 * messages and errors show a dialog whose OK button closes the sheet.
 */
package com.zoho.invoice.modules.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.constants.AppConstants
import app.databinding.EntityMoreBinding
import app.databinding.ProgressBarBinding
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.isValidString

class EntityMoreFragment : BaseBottomSheetFragment(), ListViewCallback {

    /**
     * Set in onViewCreated; it keeps the presenter reachable after that method returns.
     */
    var presenter: EntityMorePresenter? = null
    /**
     * Null until onCreateView succeeds, so every access goes through safe calls.
     */
    var binding: EntityMoreBinding? = null

    /**
     * Ends the loading state: it hides the progress bar and shows the menu.
     * The presenter calls it once a response arrives.
     */
    override fun onLoadingFinished() {
        binding?.progressBar?.root?.visibility = View.GONE
        binding?.menuOptions?.visibility = View.VISIBLE
    }

    /**
     * Reverse of onLoadingFinished: shows the progress bar and hides the menu.
     */
    fun showLoading() {
        binding?.progressBar?.root?.visibility = View.VISIBLE
        binding?.menuOptions?.visibility = View.GONE
    }

    /**
     * Leaves the loading state before showing the dialog; a null message becomes an empty one, and
     * pressing OK dismisses the whole sheet.
     */
    override fun handleNetworkError(errorCode: Int, errorMsg: String?) {
        onLoadingFinished()
        DialogUtils.showConfirmationDialog(requireContext(), errorMsg ?: "", { _, _ -> dismiss() }, R.string.zohoinvoice_android_common_ok)
    }


    override fun showMessage(msg: String) {
        DialogUtils.showConfirmationDialog(requireContext(), msg, { _, _ -> dismiss() }, R.string.zohoinvoice_android_common_ok)
    }

    /**
     * Lookups are nested so each runs only after the previous one found its view; missingId is
     * advanced right before each lookup, which is how the throw below names the right id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.entity_more_action_fragment, container, false)

        // Looks up each required child view; the id of the first missing one is reported
        var missingId = R.id.email_id
        val emailId = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.email_id)
        if (emailId != null) {
            missingId = R.id.menu_options
            val menuOptions = ViewBindings.findChildViewById<LinearLayout>(view, R.id.menu_options)
            if (menuOptions != null) {
                missingId = R.id.mobile_number
                val mobileNumber = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.mobile_number)
                if (mobileNumber != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.name)
                    if (name != null) {
                        missingId = R.id.phone_number
                        val phoneNumber = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.phone_number)
                        if (phoneNumber != null) {
                            missingId = R.id.progress_bar
                            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
                            if (progressBar != null) {
                                val progressBinding = ProgressBarBinding.bind(progressBar)
                                // The layout's root must be a LinearLayout, or this cast throws.
                                val rootLayout = view as LinearLayout
                                val entityBinding = EntityMoreBinding(rootLayout, emailId, menuOptions, mobileNumber, name, phoneNumber, progressBinding)
                                binding = entityBinding
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if phone_number is absent,
        // missingId was set to it just before that lookup, so its resource name is reported.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val mPresenter = EntityMorePresenter()
        val entityValue = bundle?.getString("entity")
        // Falls back to "customers" when there are no arguments or no entity entry.
        mPresenter.entityType = entityValue ?: "customers"
        mPresenter.mAPIRequestController = apiRequestController
        // The controller must be assigned before this call; it hands request results to the
        // presenter's notify methods.
        mPresenter.mAPIRequestController.setNetworkCallback(mPresenter)
        if (bundle != null) {
            // When arguments are present, the data entry must be a non-null CustomersList, or this
            // cast throws.
            mPresenter.customer = bundle.get(AppConstants.dataKey) as CustomersList
        }
        presenter = mPresenter
        // Registers this fragment as the view that the presenter's callbacks report to.
        mPresenter.attachView(this)
        val list = arguments?.get(AppConstants.dataKey)
        // Safe type check: anything other than a CustomersList yields null, which leaves the
        // contact fields as the layout defines them and produces the Mark as Active row.
        val invoices = if(list is CustomersList) list else null
        if (invoices != null) {
            binding?.name?.text = invoices.contact_name
            // A missing or invalid email shows "-", while the phone lines below are hidden
            // instead.
            binding?.emailId?.text = if (invoices.email?.isValidString() == true) invoices.email else "-"
            if(invoices.phone_formatted?.isValidString() == true) {
                binding?.phoneNumber?.visibility = View.VISIBLE
                binding?.phoneNumber?.text = invoices.phone_formatted
                binding?.phoneNumber?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.user_phone_drawable), null, null, null)
            } else {
                binding?.phoneNumber?.visibility = View.GONE
            }

            if(invoices.mobile_formatted?.isValidString() == true) {
                binding?.mobileNumber?.visibility = View.VISIBLE
                binding?.mobileNumber?.text = invoices.mobile_formatted
                binding?.mobileNumber?.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mActivity, R.drawable.ic_mobile_filled), null, null, null)
            } else {
                binding?.mobileNumber?.visibility = View.GONE
            }
        }

        // All rows share this one icon.
        val resId = R.drawable.ic_zb_einvoice_failed

        val menuList = arrayListOf<Pair<Int, String>>()
        menuList.add(Pair(resId, "Email Customer"))
        menuList.add(Pair(resId, "Statement"))

        // Only the exact status "active" offers Mark as Inactive; any other status, or no contact,
        // offers Mark as Active, so the list always has four rows.
        if(invoices?.status == "active") menuList.add(Pair(resId, "Mark as Inactive"))
        else menuList.add(Pair(resId, "Mark as Active"))

        menuList.add(Pair(resId, "Delete"))

        for(i in menuList.indices) {
            val createNewMenuItem = mActivity.layoutInflater.inflate(R.layout.entity_more_option_item_layout, binding?.menuOptions, false)
            var missingId = R.id.menu_icon
            val menuIcon = ViewBindings.findChildViewById<AppCompatImageView>(createNewMenuItem, R.id.menu_icon)
            if (menuIcon != null) {
                missingId = R.id.menu_name
                val menuName = ViewBindings.findChildViewById<RobotoMediumTextView>(createNewMenuItem, R.id.menu_name)
                if (menuName != null) {
                    val root = createNewMenuItem as LinearLayout
                    menuIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, menuList[i].first))
                    menuName.text = menuList[i].second
                    // The row's view id is its position in menuList, 0 to 3, in the same order the
                    // rows are added.
                    root.id = i
                    // Each row gets its own listener built from 0, this fragment and the contact,
                    // which may be null.
                    root.setOnClickListener(ContactActionClickListener(0, this, invoices))
                    // An insert failure is recorded as a non-fatal to Apptics only when that is
                    // enabled; a toast is then shown, and the loop goes on to the next row.
                    try {
                        binding?.menuOptions?.addView(root, i)
                    }catch (e: Exception) {
                        val appDelegate = BaseAppDelegate.instance
                        if (appDelegate?.isAppticsEnabled == true)
                            AppticsNonFatals.recordNonFatalException(e, null)
                        Toast.makeText(mActivity, R.string.item_add_exception_message, Toast.LENGTH_SHORT).show()
                    }
                    continue
                }
            }
            // Reached only when menu_icon or menu_name is missing from the inflated row, because
            // the success path ends with continue.
            throw NullPointerException("Missing required view with ID: " + createNewMenuItem.resources.getResourceName(missingId))
        }
    }
}
