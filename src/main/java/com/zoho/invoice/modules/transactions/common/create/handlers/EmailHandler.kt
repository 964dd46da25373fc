/*
 * Hosts the add-employee bottom sheet and answers its own API calls as the listener of its
 * ZIApiController. onViewCreated builds that controller, loads the stored employees and wires the
 * email field, its dropdown and the send action to helper listeners that receive this sheet. The
 * binding exists only between onCreateView and onDestroyView, and binding-based steps such as
 * setLoading do nothing outside that span. Both response callbacks turn loading off, the success
 * one only for its own request code.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.core.os.bundleOf
import app.databinding.AutoCompleteBinding
import cart.ui.CartActionClickListener
import com.google.gson.Gson
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.expense.Employee
import database.DatabaseAccessor
import org.json.JSONObject

/**
 * The add-employee sheet of the expense form: an email (suggested from the organization's
 * employees) and a name. Sending (CartActionClickListener kind 9) validates both and posts them;
 * the saved employee goes back to the form under "employee" and the sheet closes.
 */
class EmailHandler : BaseBottomSheetFragment(), ApiResponseListener {

    /**
     * Null outside the view's lifetime, so every use goes through a null check.
     */
    @JvmField
    var binding: AutoCompleteBinding? = null

    /** The suggestions of the email field, in adapter order. */
    @JvmField
    var employees: ArrayList<Employee>? = null

    /**
     * Created in onViewCreated with this sheet as its response listener, and null before that.
     */
    var apiController: ZIApiController? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AutoCompleteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        apiController = ZIApiController(mActivity.applicationContext, this)
        @Suppress("UNCHECKED_CAST")
        employees = DatabaseAccessor(mActivity.applicationContext).getObjectArrayFromDB("employees") as? ArrayList<Employee>
        val layout = binding ?: return
        (layout.autoCompleteTextView as? AutoCompleteTextView)?.let { emailField ->
            emailField.setAdapter(
                ArrayAdapter(mActivity, android.R.layout.simple_dropdown_item_1line, employees?.map { it.email.orEmpty() } ?: emptyList())
            )
            // Dropdown rows follow employees one for one, with an employee lacking an email shown
            // as an empty row, so a clicked position is the same index in employees.
            emailField.onItemClickListener = EmployeeItemClickListener(this)
        }
        layout.autoCompleteTextView.setOnTouchListener(DropDownTouchListener(this))
        layout.sendText.setOnClickListener(CartActionClickListener(this, 9))
    }

    override fun onDestroyView() {
        // Cleared so that response callbacks arriving after the view is gone leave it untouched.
        binding = null
        super.onDestroyView()
    }

    /** While the employee is being saved the fields and the send action are disabled. */
    fun setLoading(loading: Boolean) {
        binding?.let {
            it.sendText.isEnabled = !loading
            it.emailInput.isEnabled = !loading
            it.nameInput.isEnabled = !loading
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        // Responses to any other request leave the loading state as it is.
        if (requestCode != 378) return
        setLoading(false)
        val json = (response as? ResponseHolder)?.jsonString ?: return
        // A response without an "employee" object yields null, which is still sent to the form
        // before the sheet closes.
        val employee = JSONObject(json).optJSONObject("employee")?.let {
            Gson().fromJson(it.toString(), Employee::class.java)
        }
        parentFragmentManager.setFragmentResult("employee", bundleOf("employee" to employee))
        dismiss()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String?) {
        setLoading(false)
        // Without a message no toast appears, but the fields are already enabled again.
        val message = (response as? ResponseHolder)?.message ?: return
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }
}
