package demo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity

/**
 * Shown in the demo organization in place of an action that needs a real account. Its three
 * buttons leave the demo for the sign-in screen with "signup_account", "login_account" or
 * "glogin_account" as the demo login action. The argument "isFromUserAction" (default false) tells
 * whether a user action was refused, which picks the message.
 */
class DemoSignupBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.demo_signup_bottom_sheet, container, false)
        val isFromUserAction = arguments?.getBoolean("isFromUserAction", false) ?: false
        view.findViewById<TextView>(R.id.demo_signup_message).setText(
            if (isFromUserAction) R.string.demo_signup_action_message else R.string.demo_signup_message
        )
        view.findViewById<View>(R.id.demo_signup_button).setOnClickListener { openSignIn("signup_account") }
        view.findViewById<View>(R.id.demo_login_button).setOnClickListener { openSignIn("login_account") }
        view.findViewById<View>(R.id.demo_google_login_button).setOnClickListener { openSignIn("glogin_account") }
        return view
    }

    /**
     * Clears the demo data-centre domain, opens the sign-in screen in its demo login flow and
     * finishes the host activity, so back does not return to the demo.
     */
    private fun openSignIn(action: String) {
        ZIAppDelegate.instance?.domain = ""
        val intent = Intent(context, GSFragmentActivity::class.java)
        intent.putExtra("is_from_demo_login_flow", true)
        intent.putExtra("demo_login_action", action)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }
}
