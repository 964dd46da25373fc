/*
 * Shows a dialog with the three challenge numbers from a push notification and verifies the number
 * the user taps. The notification is read as JSON from the saved state or the arguments and
 * written back on save, so it survives recreation. A tap checks connectivity and then calls
 * verifyPushOtp with the notification's request id and verification token. Every outcome closes
 * the host activity, and so do deny, a failed check and a discard event.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.zoho.accounts.zohoaccounts.listener.AccountRecoveryCallback
import com.zoho.erp.retail.R

class AccountRecoveryDialogFragment : DialogFragment(),View.OnClickListener{
    private var requestId:String?=null
    private lateinit var pushNumber1 : MaterialButton
    private lateinit var pushNumber2 :MaterialButton
    private lateinit var pushNumber3 : MaterialButton
    private lateinit var progressBar: ProgressBar
    /**
     * Written to the saved state in onSaveInstanceState and read back in onViewCreated, so it
     * outlives recreation.
     */
    private var notification: IAMNotification?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with setCanceledOnTouchOutside(false) in onStart, this stops back presses and
        // outside taps from closing the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.account_recovery_dialog_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Clears the window's default background so that only the inflated layout is drawn.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(NOTIFICATION, Gson().toJson(notification))
        super.onSaveInstanceState(outState)
    }
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
    }
    /**
     * Sends the chosen number for verification. Success and failure both hide the progress bar,
     * dismiss the dialog and finish the activity, so the outcome is not shown here.
     */
    private fun verifyPushNumber(number :Int){

        context?.let {
            try {
                val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                // With no ConnectivityManager or no active network, the activity finishes without
                // sending anything. Any exception during this check has the same result.
                if (connectivityManager == null || connectivityManager.activeNetworkInfo == null) {
                    activity?.finish()
                    return
                }
            } catch (e: Exception) {
                activity?.finish()
                return
            }
            if(!requestId.isNullOrEmpty()){
                progressBar.visibility = View.VISIBLE
                val iamOAuth2SDKImpl: IAMOAuth2SDKImpl =
                    IAMOAuth2SDKImpl.getInstance(requireContext())
                val result = object : AccountRecoveryCallback {
                    override fun onSuccess(message: String) {
                        progressBar.visibility = View.GONE
                        dismiss()
                        activity?.finish()
                    }
                    override fun onFailure(errorCodes: IAMErrorCodes) {
                        progressBar.visibility = View.GONE
                        dismiss()
                        activity?.finish()
                    }
                }
                // The user is looked up by the notification's userId. The verification token is
                // force-unwrapped, so a notification without one throws here.
                iamOAuth2SDKImpl.verifyPushOtp(
                    requireContext(), iamOAuth2SDKImpl.getUser(notification?.userId), number, requestId!!,
                    notification?.verificationToken!!, result
                )
            }else{
                // Without a request id nothing is sent. The shared network error code is given the
                // recovery error text as its description.
                activity?.finish()
                IAMErrorCodes.iam_network_response_error.setDescription(getString(R.string.common_sso_account_recovery_error))
            }

        }?: kotlin.run {
            // When the fragment has no context, the activity is finished.
            activity?.finish()
        }



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pushNumber1 = view.findViewById<MaterialButton>(R.id.push_number1)
        pushNumber2 = view.findViewById<MaterialButton>(R.id.push_number2)
        pushNumber3 = view.findViewById<MaterialButton>(R.id.push_number3)
        progressBar =  view.findViewById<ProgressBar>(R.id.push_progress_bar)
        val deny = view.findViewById<AppCompatButton>(R.id.deny)
         (savedInstanceState ?: arguments)?.run {
            getString(NOTIFICATION)?.let {
                notification = Gson().fromJson(it,IAMNotification::class.java)
            }
        }

        val challenges = notification?.challengeNumbers
        if (!challenges.isNullOrEmpty()) {
            // The numbers arrive as one comma-separated string. For example, "12, 47,83" becomes
            // the labels 12, 47 and 83 after trimming. The labels are set only when there are
            // exactly three parts, but the click listeners are attached either way.
            val tokens =  notification?.challengeNumbers?.split(",")
            requestId = notification?.requestId
            if (!tokens.isNullOrEmpty() && tokens.size == 3) {
                pushNumber1.text = tokens[0].trim()
                pushNumber2.text = tokens[1].trim()
                pushNumber3.text = tokens[2].trim()
            }
            val username = view.findViewById<AppCompatTextView>(R.id.account_recovery_verify_email)
            username.text = notification?.email
            pushNumber1.setOnClickListener(this)
            pushNumber2.setOnClickListener(this)
            pushNumber3.setOnClickListener(this)
        } else {
            dismiss()
            activity?.finish()
        }
        deny.setOnClickListener(this)
        // Discard events are collected only while the view is started. Any event closes both the
        // dialog and the activity.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            AccountRecoveryNotificationDiscardEvent.events.collect {
                dismiss()
                activity?.finish()
            }
        }
    }

    override fun onClick(view: View?) {
        when(view!!.id){
            R.id.push_number1 ->{
                // The number sent is the button's label parsed as an Int, so the labels set in
                // onViewCreated decide what gets verified.
                verifyPushNumber(pushNumber1.text.toString().toInt())
            }
            R.id.push_number2 ->{
                verifyPushNumber(pushNumber2.text.toString().toInt())

            }
            R.id.push_number3 ->{
                verifyPushNumber(pushNumber3.text.toString().toInt())

            }
            R.id.deny ->{
                dismiss()
                activity?.finish()
            }
        }
    }
    companion object{
        private const val NOTIFICATION = "Notification"
    }
}
