/*
 * Shows a bottom sheet listing the users stored by DBHelper and lets the person start sign-in for
 * another account. When no users are stored, sign-in starts at once. On dismissal the fragment's
 * tokenCallback gets user_cancelled unless addNewAccount ran first. The notifyCancelOnDismiss flag
 * links the two paths: addNewAccount clears it before dismissing, and onDismiss reads it. Pausing
 * the fragment always dismisses the sheet.
 */
package com.zoho.accounts.zohoaccounts

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getSystemService
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R

class AccountChooserBottomSheetDialog : BottomSheetDialogFragment() {
    private var topBar: LinearLayout ?=null
    private var adapter: AccountsDialogListAdapter?=null
    private var accounts: ArrayList<UserData>?=null
    private var progressBar: ProgressBar ?= null
    private var removeAccountLayout: RelativeLayout?=null
    var tokenCallback: IAMTokenCallback?=null
    /**
     * Stays true until addNewAccount clears it, so a sheet closed to start sign-in is not reported
     * as a cancellation.
     */
    private var notifyCancelOnDismiss = true
    private lateinit var sdk : IAMOAuth2SDKImpl
    private fun addNewAccount(){
        notifyCancelOnDismiss = false
        val activity = requireActivity()
        // This local shadows the tokenCallback field. Sign-in receives the static
        // IAMOAuth2SDKImpl.tokenCallback, not the callback set on this fragment.
        val tokenCallback = IAMOAuth2SDKImpl.tokenCallback
        val accountsHandler = AccountsHandler.getInstance(activity)
        IAMOAuth2SDKImpl.getInstance(accountsHandler.context).signInNewAccount(activity, AddNewAccountCallback(tokenCallback))
        // The sheet is dismissed only after sign-in has been started. An exception from the
        // dismissal is logged rather than rethrown.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            com.zoho.accounts.zohoaccounts.LogUtil.log(e)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why it is called here in
        // onCreate.
        setStyle(STYLE_NORMAL, com.zoho.erp.retail.R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ssokit_account_chooser_bottom_sheet_dialog, container, false)
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        // This reports only when a callback is set and the flag is still true. For example,
        // tapping cancel dismisses the sheet and sends user_cancelled.
        tokenCallback?.let {
            if(notifyCancelOnDismiss)
                it.onTokenFetchFailed(IAMErrorCodes.user_cancelled)
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground closes the sheet, and onDismiss then reports a cancellation
        // unless addNewAccount already cleared the flag.
        dismissAllowingStateLoss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        sdk = IAMOAuth2SDKImpl.getInstance(context)
        val dialog = this.dialog as BottomSheetDialog
        // The sheet opens fully expanded instead of peeking.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED



        val bar = requireView().findViewById<LinearLayout>(R.id.fixed_bottom_bar)
        topBar = view.findViewById(R.id.top_bar)
        // Posting waits until layout has run, so bar.top holds its laid-out offset. The top bar is
        // then padded down by that amount.
        bar.post {
            topBar?.let {
                topBarThatsOnTop->
                val topPosition = bar.top
                topBarThatsOnTop.setPadding(0,topPosition,0,0)
            }
        }
        progressBar = view.findViewById(R.id.pbProgress)
        removeAccountLayout = view.findViewById(R.id.remove_account_layout)
        accounts = ArrayList()
        adapter = AccountsDialogListAdapter(users = accounts!!, context = context, onAccountClicked = object :AccountsDialogListAdapter.OnAccountClickedListener{
            override fun onAccountSelected(account: UserData?) {
                // Clicking an account only hides the keyboard while the remove-account layout is
                // showing.
                if(removeAccountLayout?.visibility == View.VISIBLE) {
                    val imm =
                        getSystemService(requireContext(),InputMethodManager::class.java)
                    imm?.hideSoftInputFromWindow(removeAccountLayout!!.windowToken, 0)
                }
            }

        })


        val rvAccountsList = requireView().findViewById<RecyclerView>(R.id.rvAccountsList)
        rvAccountsList.layoutManager = LinearLayoutManager(context)
        rvAccountsList.adapter = adapter

        progressBar!!.visibility = View.VISIBLE
        IAMOAuth2SDK.getInstance(activity).getToken()
        // The list is rebuilt from the database each time the view is created, so entries are
        // never duplicated across recreations.
        accounts!!.clear()
        DBHelper.getInstance(activity)
        accounts!!.addAll(DBHelper.getAllUsers())
        // With no stored users, sign-in starts immediately, and the sheet is dismissed without
        // reporting a cancellation.
        if(accounts!!.isEmpty())
            addNewAccount()
        adapter?.notifyDataSetChanged()
        progressBar!!.visibility = View.GONE
        val llSignInOtherAccount = view.findViewById<LinearLayout>(R.id.ll_sign_in_other_account)
        val cancelAction = view.findViewById<TextView>(R.id.cancel_action)
        val tvRemoveAccount = view.findViewById<TextView>(R.id.remove_account)
        val tvManage = view.findViewById<TextView>(R.id.tv_manage)
        // The manage option is hidden when the SDK reports that its auth is not enabled.
        if(!sdk.isSDKAuthEnabled()){
            tvManage.visibility = View.GONE
        }

        tvRemoveAccount.setOnClickListener { v: View -> }
        cancelAction.setOnClickListener{
            dismissAllowingStateLoss()
        }
        // Signing in with another account goes through addNewAccount, so this path does not
        // trigger a cancellation report.
        llSignInOtherAccount.setOnClickListener{
            addNewAccount()
        }
        tvManage.setOnClickListener{

        }

    }

    companion object{

    }
}
