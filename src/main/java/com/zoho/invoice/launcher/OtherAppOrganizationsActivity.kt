/*
 * Lists the organizations cached in the local database under "org_list". Each row's button is
 * styled and wired by that organization's orgAction, and the list is fetched with request 51 when
 * the cache is empty. Results come back through the ApiResponseListener callbacks and are handled
 * by request id: 51 fills the list or moves on to organization creation, 404 switches to the
 * organization named in the response, and 405 shows the response message in a dialog. One path of
 * switchOrganization sends requests 388, 465 and 295 and leaves for the main screen only after
 * loadedCount records three successes among them.
 */
package com.zoho.invoice.launcher

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.utils.a_2
import androidx.core.content.ContextCompat

import cart.moreAction.ClickActionListener

import app.ui.click.ActionClickListener

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.util.putPreferenceValue
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AppUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil

import app.constants.AppConstants

import database.DatabaseAccessor

import databinding.OtherAppOrgListLayoutBinding

import listeners.GoToClickListener
import listeners.JoinClickListener

import modules.organization.ui.CreateOrgActivity

class OtherAppOrganizationsActivity : BaseActivity(), ApiResponseListener {
    /**
     * Set to null in onDestroy, and every use goes through ?., so callbacks that arrive after
     * destruction change no views.
     */
    private var binding: OtherAppOrgListLayoutBinding? = null
    /**
     * Read by position in getView. It is replaced whenever the list is reloaded from the database,
     * and each replacement is followed by a new adapter.
     */
    var orgList: ArrayList<OrgDetails>? = null
    /**
     * getView attaches these same instances to every row and tags each row and button with its
     * position.
     */
    val goToListener = GoToClickListener(this, 6)

    val joinListener = JoinClickListener(this, 5)

    val requestAccessListener = ActionClickListener(this, 3)

    /**
     * Both are assigned in onCreate before the first request; touching either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mDataBaseAccessor: DatabaseAccessor
    lateinit var mAPIRequestController: ZIApiController

    /**
     * Counts successes of requests 388, 465 and 295. It is never reset, so the third such success
     * triggers navigation, whichever ids produced it.
     */
    var loadedCount = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before inflation, or the layout is built
        // with the manifest theme.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        binding = OtherAppOrgListLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolBar?.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        binding?.toolBar?.titleText?.text = getString(R.string.app_name)

        mDataBaseAccessor = DatabaseAccessor(applicationContext)
        mAPIRequestController = ZIApiController(applicationContext, this)

        // Both sides of each comparison are fixed literals, and the last one compares identical
        // strings, so the condition holds and the create-organization layout is hidden. The
        // non-short-circuit `or` changes nothing here because the operands are constants.
        if (("com.zoho.erp.retail" == "com.zoho.vikra.seller") or ("com.zoho.erp.retail" == "com.zoho.commerce") or ("com.zoho.erp.retail" == "com.zoho.procurement") or ("com.zoho.erp.retail" == "com.zoho.erp.retail")) {
            binding?.createOrganizationLayout?.visibility = View.GONE
        } else {
            binding?.createOrganizationLayout?.visibility = View.VISIBLE
        }

        binding?.createOrganization?.setOnClickListener {
            openCreateOrg(false)
        }

        // The safe cast gives null when the stored object is not an ArrayList. A null or empty
        // result falls through to the network fetch, and the return skips the progress bar and the
        // request.
        orgList = mDataBaseAccessor.getObjectArrayFromDB("org_list") as? ArrayList<OrgDetails>
        if((orgList?.size?:0)>0) {
            binding?.listView?.adapter = OrgListAdapter(this@OtherAppOrganizationsActivity)
            return
        }

        showProgressBar(true)
        // The success branch for 51 reads the same "org_list" entry from the database again; it
        // does not read the response body.
        mAPIRequestController.sendRequest(51, "", "&detailedlist=true&formatneeded=true")
    }

    /**
     * Both inequalities compare different literals and so hold; the intent therefore always
     * carries either isFromImportOrg or isFromSignup. finishAffinity clears this activity and
     * those below it in the task, so Back does not return here.
     */
    fun openCreateOrg(isFromImportOrg: Boolean) {
        val intent = Intent(this, CreateOrgActivity::class.java)
        if ("com.zoho.erp.retail" != "com.zoho.zsm" && "com.zoho.erp.retail" != "com.zoho.invoice") {
            if (isFromImportOrg) {
                intent.putExtra("isFromImportOrg", true)
            } else {
                intent.putExtra("isFromSignup", true)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * The first comparison is between identical literals, so this branch always runs and returns.
     * It passes companyID to GSFragmentActivity in a new task and finishes this affinity. The
     * saving of org details and the requests below it apply only when the comparison fails.
     */
    fun switchOrganization(details: OrgDetails) {
        if ("com.zoho.erp.retail" == "com.zoho.erp.retail") {
            val intent = Intent(this, GSFragmentActivity::class.java)
            intent.putExtra("org_to_be_switched", details.companyID)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finishAffinity()
            return
        }
        PreferenceUtil.saveOrgDetails(this, details, false)
        AppUtils.getAppPreferences(this).putPreferenceValue("is_quick_creation_modules_updated", false)
        showProgressBar(true)
        if ("com.zoho.erp.retail" == "com.zoho.zsm") {
            mAPIRequestController.sendRequest(626, "", "&formatneeded=true")
        }
        val extraParams = if ("com.zoho.erp.retail" == "com.zoho.commerce") {
            "&formatneeded=true&can_use_new_permissions=true"
        } else {
            "&formatneeded=true"
        }
        mAPIRequestController.sendRequest(388, "", extraParams)
        showProgressBar(true)
        // A null result from buildQueryParam makes !! throw a NullPointerException, which the
        // catch turns into the same raw "&keys=" fallback as an encoding exception.
        val keys = APIUtil.joinKeys(AppUtils.getKeyList(this))
        // Falls back to the plain value when encoding fails
        val keysParam = try {
            DensityUtils.buildQueryParam("&keys=", keys)!!
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.recordNonFatalException(e, null)
            }
            "&keys=$keys"
        }
        // Requests 388, 465 and 295 are the three that loadedCount waits for; request 626 is not
        // counted.
        mAPIRequestController.sendRequest(465, additionalParams = keysParam)
        mAPIRequestController.sendRequest(295)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 0 is what onOptionsItemSelected matches to start logout.
        menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_logout))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == 0) {
            // The confirmation dialog is shown only when a network connection exists; otherwise a
            // toast reports the error and nothing else happens.
            if(InvoiceUtil.isNetworkConnected(this)) {
                DialogUtils.showAlertDialogWithResIds(
                    this, "",
                    getString(R.string.logout_prompt),
                    R.string.zohoinvoice_android_common_yes,
                    R.string.zohoinvoice_android_common_no,
                    ClickActionListener(this, 1),
                    null
                )
            } else {
                Toast.makeText(
                    this,
                    getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
        // The result of super is returned even when the logout item was handled above.
        return super.onOptionsItemSelected(item)
    }

    fun showProgressBar(toShow: Boolean) {
        if (toShow) {
            binding?.progressBarLayout?.root?.visibility = View.VISIBLE
        } else {
            binding?.progressBarLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * The base ArrayAdapter keeps the list that orgList held at construction, while getView reads
     * orgList directly. After orgList is reassigned, a new adapter must therefore be set, as
     * onCreate and the case for 51 do.
     */
    inner class OrgListAdapter(activity: OtherAppOrganizationsActivity) :
        ArrayAdapter<OrgDetails>(
            activity,
            R.layout.org_action_list_item,
            orgList ?: ArrayList()
        ) {

        /**
         * Builds a view for the organization list.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val goToListener = goToListener
            val joinListener = joinListener
            val requestAccessListener = requestAccessListener

            var convertView = convertView
            // A recycled row is reused as is. New rows are inflated with no parent, so root layout
            // parameters from the XML are not applied.
            if (convertView == null) {
                val vi = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                convertView = vi.inflate(R.layout.org_action_list_item, null)
            }
            val dat = orgList?.get(position)
            if (dat != null) {
                convertView?.let {
                    it.findViewById<TextView?>(R.id.name)?.run {
                        text = dat.name
                    }
                }
                val actionBtn = convertView?.findViewById<Button?>(R.id.join_btn)
                // Both the button and the whole row carry the position, because either one can
                // receive the shared listener.
                actionBtn?.tag = position
                val rootView = convertView?.findViewById<LinearLayout?>(R.id.root_view)
                rootView?.tag = position
                when (dat.orgAction) {
                    "goto" -> {
                        rootView?.setOnClickListener(goToListener)
                        actionBtn?.isEnabled = true
                        actionBtn?.setOnClickListener(goToListener)
                        actionBtn?.backgroundTintList = ContextCompat.getColorStateList(
                            this@OtherAppOrganizationsActivity,
                            R.color.zb_go_action
                        )
                        actionBtn?.setTextColor(
                            ContextCompat.getColor(
                                this@OtherAppOrganizationsActivity,
                                R.color.zb_go_text
                            )
                        )
                        actionBtn?.text = getString(R.string.zb_go)
                    }
                    "join" -> {
                        actionBtn?.isEnabled = true
                        actionBtn?.text = getString(R.string.zb_join)
                        actionBtn?.backgroundTintList = ContextCompat.getColorStateList(this@OtherAppOrganizationsActivity, R.color.zb_join_action)
                        actionBtn?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_join_text))
                        actionBtn?.setOnClickListener(joinListener)
                        rootView?.setOnClickListener(joinListener)
                    }
                    "no_access" -> {
                        // Only the button is disabled here. Any listener left from a reused row is
                        // cleared from the button and the row.
                        actionBtn?.isEnabled = false
                        actionBtn?.setOnClickListener(null)
                        rootView?.setOnClickListener(null)
                        actionBtn?.text = getString(R.string.zb_no_access)
                        actionBtn?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_access_denied_action))
                    }
                    //request access
                    "request_join", "request_access" -> {
                        actionBtn?.isEnabled = true
                        actionBtn?.text = getString(R.string.zb_req_access)
                        actionBtn?.backgroundTintList = ContextCompat.getColorStateList(this@OtherAppOrganizationsActivity, R.color.zb_request_access_action)
                        actionBtn?.setTextColor(ContextCompat.getColor(this@OtherAppOrganizationsActivity, R.color.zb_request_access_text))
                        actionBtn?.setOnClickListener(requestAccessListener)
                        rootView?.setOnClickListener(requestAccessListener)
                    }
                }
            }
            // convertView was inflated above if it was null, so !! throws only if inflate returned
            // null.
            return convertView!!
        }
    }

    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        // Any response that is not a ResponseHolder makes this cast throw ClassCastException
        // before the progress bar is hidden.
        response as ResponseHolder

        showProgressBar(false)

        // A null requestId becomes the string "null" in the tracked metadata.
        val metaData = hashMapOf<String, String?>(
            "error" to response.getMessage(),
            "error_code" to response.errorCode.toString(),
            "api_call" to requestId.toString()
        )
        TrackingUtils.trackEventWithProperties("failure", "api_call", metaData)

        // Passes the error code and message on after the failure has been tracked.
        handleNetworkError(response.errorCode, response.getMessage())
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        response as ResponseHolder
        when (requestId) {
            51 -> {
                showProgressBar(false)
                // This reads from the database again and does not parse the response. A non-empty
                // list gets a fresh adapter; an empty list goes on to the procurement check and
                // then openCreateOrg(false).
                orgList = mDataBaseAccessor.getObjectArrayFromDB("org_list") as? ArrayList<OrgDetails>
                if((orgList?.size?:0)>0) {
                    binding?.listView?.adapter = OrgListAdapter(this@OtherAppOrganizationsActivity)
                    return
                }

                // The literals differ, so this branch is skipped and openCreateOrg(false) runs for
                // an empty list.
                if("com.zoho.erp.retail" == "com.zoho.procurement") {
                    val intent = Intent(this@OtherAppOrganizationsActivity, ProcurementNoOrgActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    this@OtherAppOrganizationsActivity.finishAffinity()
                    return
                }

                openCreateOrg(false)
            }

            388,
            465,
            295 -> {
                // The counter is shared by all three ids, and nothing else happens until it
                // reaches exactly 3.
                loadedCount++
                if (loadedCount == 3) {
                    // Both preferences default to true, so a missing key counts as setup
                    // completed. Example: setup false and can-update true leads to the create
                    // flow; any other combination opens MainNavigationActivity.
                    val isOrgSetupCompleted = getSharedPreferences("ServicePrefs", 0).getBoolean("is_org_setup_completed", true)
                    val canUpdateOrgProfile = getSharedPreferences("ServicePrefs", 0).getBoolean("can_update_org_profile", true)
                    if (isOrgSetupCompleted || !canUpdateOrgProfile) {
                        Intent(
                            this@OtherAppOrganizationsActivity,
                            MainNavigationActivity::class.java
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(this)
                        }
                        // Called right after startActivity, so the slide animation applies to this
                        // transition.
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
                        this@OtherAppOrganizationsActivity.finishAffinity()
                    } else {
                        // The literals differ, so the create-organization flow runs instead.
                        if("com.zoho.erp.retail" == "com.zoho.procurement") {
                            val intent = Intent(this@OtherAppOrganizationsActivity, ProcurementNoOrgActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            startActivity(intent)
                            this@OtherAppOrganizationsActivity.finishAffinity()
                            return
                        }

                        openCreateOrg(false)
                    }
                }
            }

            404 -> {
                showProgressBar(false)
                // A null id or no matching companyID leaves only the hidden progress bar; no
                // switch takes place.
                val orgId = response.dataHash?.get(AppConstants.organizationIdKey) as? String
                val orgDetails = orgList?.firstOrNull { it.companyID == orgId }
                orgDetails?.let { switchOrganization(it) }
            }

            405 -> {
                showProgressBar(false)
                // A null message becomes an empty string, so the dialog still shows with a blank
                // body.
                val mesg = response.getMessage() ?: ""
                val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                val alert = builder.setMessage(mesg).create()
                a_2.f(alert, DialogInterface.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_ok))

                try {
                    // A BadTokenException, thrown when the window is no longer valid, is caught
                    // and ignored, so the dialog is simply not shown.
                    alert.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
    }



}
