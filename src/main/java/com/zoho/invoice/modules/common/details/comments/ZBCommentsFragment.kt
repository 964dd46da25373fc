/*
 * Shows and manages the comment thread of one entity inside a parent screen. onViewCreated builds
 * a CommentsPresenter from the fragment arguments and nests a CommentListFragment that lists,
 * selects and edits the comments. It also wires the add-comment bar, send button and portal
 * checkbox, which it finds in the hosting activity's layout. The list fragment and the presenter
 * call back through the listener methods here, which turn user actions into POST or DELETE
 * requests on the presenter's request controller, or into navigation to the commented entity.
 * Those callbacks read mPresenter, so onViewCreated must have run before any of them.
 */
package com.zoho.invoice.modules.common.details.comments

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import analytics.ModuleNavigator
import comments.CommentListFragment
import app.constants.AppConstants
import databinding.ZbCommentsLayoutBinding
import app.insets.WindowInsetsHelper
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.TrackingUtils
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.util.DemoModeState
import database.DatabaseAccessor
import org.json.JSONObject
import ui.menu.ContactDetailsViewModel

class ZBCommentsFragment : BaseFragment(), CommentActionListener, CommentListFragment.CommentListener {
    /**
     * Set only in onViewCreated; animateAddCommentBar checks isInitialized first, while every
     * other callback assumes it is already set.
     */
    private lateinit var mPresenter: CommentsPresenter
    var commentsFragment: CommentListFragment? = null

    /**
     * Found in the hosting activity's layout, not in this fragment's binding, so it stays null
     * when that layout lacks the id.
     */
    @JvmField var addCommentLayout: LinearLayout? = null

    private var portalCheckBox: CheckBox? = null

    var commentEditText: MultiAutoCompleteTextView? = null
    private var sendButton: ImageView? = null
    @JvmField var binding: ZbCommentsLayoutBinding? = null

    /**
     * Registered at most once in onViewCreated and cleared in onDestroy; activity results are
     * handed to the presenter.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    val viewModel: ContactDetailsViewModel by viewModels()

    override fun sendComment(text: String, tempCommentID: String) {
        // Null when the checkbox is missing or hidden; org.json's put with a null value drops the
        // key, so the payload then carries no show_comment_to_clients field.
        val displayInPortal = portalCheckBox?.takeIf { it.isVisible }?.isChecked
        val jsonObject = JSONObject()
        jsonObject.put("description", text)
        jsonObject.put("show_comment_to_clients", displayInPortal)
        val params = HashMap<String, Any?>()
        // The caller's temporary comment id travels with the request params, beside the JSON body
        // and the source.
        params[AppConstants.commentIdKey] = tempCommentID
        params["json"] = jsonObject.toString()
        params["source"] = mPresenter.source
        // A missing entity id or prefix string is sent as an empty string rather than null.
        ApiRequestHelper.sendPostRequest(mPresenter.mAPIRequestController, 443, mPresenter.entityId ?: "",
            "&formatneeded=true", null, null, null, params, mPresenter.prefixString ?: "")
    }

    override fun editComment(comment: CommentDetails?, newText: String) {
        if (comment != null) {
            commentsFragment?.editComment(comment, newText)
        }
    }

    /**
     * Only selects the comment in the list, passing true; the request itself is sent by
     * deleteComment2.
     */
    override fun deleteComment(commentID: String) {
        commentsFragment?.selectComment(commentID, true)
    }

    override fun deleteComment2(commentID: String) {
        val params = HashMap<String, Any?>()
        params[AppConstants.commentIdKey] = commentID
        params["source"] = mPresenter.source
        // The comment id is both the URL path and a param, so the server call targets that single
        // comment.
        ApiRequestHelper.sendDeleteRequest(mPresenter.mAPIRequestController, 444, mPresenter.entityId ?: "",
            null, urlPath = commentID, dataHash = params, module = mPresenter.prefixString ?: "")
    }

    /**
     * Logs a tracking event, then opens the entity either through ModuleNavigator or through an
     * activity launched for a result.
     */
    override fun openEntity(entityID: String, type: String) {
        val properties = HashMap<String, String>(1)
        properties["module"] = type
        TrackingUtils.trackEventWithProperties("view_details", "comment", properties)
        // Example: in an app whose id is com.zoho.invoice, type creditnote opens through
        // ModuleNavigator as creditnotes; in any other app the same type opens DetailsActivity
        // with entity credit_notes.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" &&
            (type == "invoice" || type == "creditnote" || type == "estimate")) {
            val bundle = Bundle()
            bundle.putString("entity_id", entityID)
            ModuleNavigator.openDetailsActivity(mActivity, when (type) {
                "invoice" -> "invoice"
                "creditnote" -> "creditnotes"
                "estimate" -> "estimate"
                else -> ""
            }, bundle)
        } else {
            val bundle = Bundle()
            // Expenses use ExpenseDetailsActivity and the id key; every other type uses
            // DetailsActivity with entity_id.
            val intent = if (type == "expense") {
                bundle.putString("id", entityID)
                Intent(mActivity, ExpenseDetailsActivity::class.java)
            } else {
                bundle.putString("entity_id", entityID)
                Intent(mActivity, DetailsActivity::class.java)
            }
            // A type matched by no branch still opens DetailsActivity, but with no entity extra.
            when (type) {
                "invoice", "bill_of_supply" -> {
                    bundle.putString("entity", "invoices")
                }
                "estimate" -> bundle.putString("entity", "estimates")
                "retainer_invoice" -> bundle.putString("entity", "retainer_invoices")
                "creditnote" -> bundle.putString("entity", "credit_notes")
                "salesorder" -> bundle.putString("entity", "salesorder")
                AppConstants.raltaTraType -> bundle.putString("entity", "delivery_challan")
                "bill" -> bundle.putString("entity", "bills")
                "purchaseorder" -> bundle.putString("entity", "purchase_order")
                "recurring_invoice" -> bundle.putString("entity", "recurring_invoices")
                "sales_receipt_permission" -> bundle.putString("entity", "sales_receipt")
            }
            intent.putExtras(bundle)
            // Does nothing once onDestroy has cleared the launcher.
            resultLauncher?.launch(intent)
        }
    }

    /**
     * Slides the bar in or out; does nothing before the presenter exists, when adding comments is
     * not allowed, or in demo mode.
     */
    private fun animateAddCommentBar(isVisible: Boolean) {
        if (::mPresenter.isInitialized && mPresenter.canAddComment) {
            // The demo flag is read from preferences once and cached
            if (DemoModeState.isDemoMode == null) {
                DemoModeState.isDemoMode = mActivity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                    .getBoolean("is_demo_mode", false)
            }
            // Safe to unwrap because the block above fills the cache on first use.
            if (!DemoModeState.isDemoMode!!) {
                if (!isVisible) {
                    hideKeyboardIfShown()
                }
                // Hiding moves the bar down by its own height, so a 120 px bar ends at
                // translationY 120; showing returns it to 0 over 100 ms.
                addCommentLayout?.animate()
                    ?.translationY(if (isVisible) 0f else addCommentLayout?.height?.toFloat() ?: 0f)
                    ?.setInterpolator(LinearInterpolator())
                    ?.setDuration(100)?.setListener(VisibilityListener(isVisible, this))?.start()
            }
        }
    }

    // Keeps the comment list clear of the add-comment bar
    private fun updateCommentsPadding() {
        // Example: a visible 120 px bar gives 120 px of bottom padding, and a hidden bar gives 0.
        val bottomPadding = if (addCommentLayout?.isVisible == true) addCommentLayout?.height ?: 0 else 0
        binding?.commentsFragment?.setPadding(0, 0, 0, bottomPadding)
    }

    /**
     * Makes the bar visible when an entry animation starts and hides it only after an exit
     * animation ends, so the slide stays on screen both ways.
     */
    internal class VisibilityListener(private val isVisible: Boolean, private val fragment: ZBCommentsFragment) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (isVisible) fragment.addCommentLayout?.isVisible = true
        }
        override fun onAnimationEnd(animation: Animator) {
            if (!isVisible) fragment.addCommentLayout?.isVisible = false
            // Posted so the padding is measured after the visibility change has been laid out.
            fragment.binding?.commentsFragment?.post { fragment.updateCommentsPadding() }
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    override fun openWhatsAppComments(entityType: String) {
        viewModel.sendEvent("open_whatsapp_business_comments", entityType)
    }

    /**
     * Hands the error to the activity's network error handler.
     */
    override fun showCommentError(errorCode: Int?, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode!!, errorMessage)
    }

    override fun onCommentSelected(id: String) {
        commentsFragment?.selectComment(id, false)
    }

    /**
     * Inflates without a parent and builds the binding by hand; it throws if the comments_fragment
     * frame is missing, and the root must be a RelativeLayout for the cast to succeed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.zb_comments_layout, null, false)
        val commentsFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.comments_fragment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comments_fragment))
        val rootLayout = view as RelativeLayout
        binding = ZbCommentsLayoutBinding(rootLayout, commentsFrame)
        return rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        resultLauncher = null
    }

    override fun onDestroyView() {
        // The presenter is detached before the view is torn down, and the binding is released
        // afterwards.
        mPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        // Hides the bar and keyboard whenever the fragment leaves the foreground; onResume slides
        // the bar back in.
        animateAddCommentBar(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        animateAddCommentBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.rootView?.let { rootLayout ->
            WindowInsetsHelper.applyEdgeToEdge(rootLayout,
                intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()),
                false, false, false, false, false)
        }

        val arguments = arguments
        // Builds a fresh presenter, request controller and database accessor each time the view is
        // created.
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        val presenter = CommentsPresenter()
        presenter.mAPIRequestController = apiRequestController
        // The controller reports its network results back to the presenter.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mDataBaseAccessor = dbAccessor
        presenter.comments = arguments?.getSerializable("comments") as? ArrayList<CommentDetails>
        presenter.entityId = arguments?.getString("entity_id")
        presenter.prefixString = arguments?.getString("prefix_string")
        presenter.source = arguments?.getString("source")
        // Adding comments and showing delete default to allowed, while display in portal defaults
        // to off.
        presenter.canAddComment = arguments?.getBoolean("can_add_comment", true) ?: true
        presenter.canDisplayInPortal = arguments?.getBoolean("can_display_in_portal") ?: false
        presenter.canShowDeleteOption = arguments?.getBoolean("can_show_delete_option", true) ?: true
        mPresenter = presenter
        presenter.attachView(this)

        // These lookups go through the parent fragment's activity, so all of them are null when
        // there is no parent fragment.
        commentEditText = parentFragment?.activity?.findViewById(R.id.comments)
        sendButton = parentFragment?.activity?.findViewById(R.id.send_comment_button)
        addCommentLayout = parentFragment?.activity?.findViewById(R.id.add_comment_layout)

        portalCheckBox = parentFragment?.activity?.findViewById(R.id.display_comment_in_portal)
        portalCheckBox?.isVisible = mPresenter.canDisplayInPortal

        // Without add permission the send button gets no click handler; empty input is passed on
        // as an empty string.
        if (mPresenter.canAddComment) {
            sendButton?.setOnClickListener {
                commentsFragment?.addComment(commentEditText?.text?.toString().orEmpty())
            }
        }

        // The launcher lives until onDestroy, so a recreated view reuses it instead of registering
        // again.
        if (resultLauncher == null) {
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                mPresenter.onActivityResult(data = it.data)
            }
        }

        // For contacts without comments in the arguments, the list is loaded from the database.
        if (mPresenter.source == "contacts" && mPresenter.comments == null) {
            mPresenter.comments = mPresenter.mDataBaseAccessor.getObjectArrayFromDB("comments_and_history") as ArrayList<CommentDetails>
        }

        // On first creation the list fragment is added under a tag. Otherwise the child fragment
        // manager has restored it, so only the listener and the current comments are set again.
        if (childFragmentManager.findFragmentByTag("comments_fragment") == null) {
            val b = Bundle()
            b.putSerializable("comments", mPresenter.comments)
            b.putBoolean("disableSwipe", true)
            b.putBoolean("canShowDeleteOption", mPresenter.canShowDeleteOption)
            b.putBoolean("should_reverse_comments", true)
            b.putBoolean("con_show_add_comment_option", false)
            b.putBoolean("setMarker", true)
            b.putInt("marker_color", R.color.primary_theme_color)
            b.putBoolean("should_stack_recycler_view_from_start", true)
            commentsFragment = CommentListFragment()
            commentsFragment?.arguments = b
            commentsFragment?.commentListener = this
            childFragmentManager.beginTransaction()
                .add(R.id.comments_fragment, commentsFragment!!, "comments_fragment").commit()
        } else {
            commentsFragment = childFragmentManager.findFragmentByTag("comments_fragment") as? CommentListFragment
            commentsFragment?.commentListener = this
            commentsFragment?.setComments(mPresenter.comments)
        }

        // Every type in this list has its own branch in openEntity.
        commentsFragment?.allowedModules = listOf("recurring_invoice", "purchaseorder", "expense", "bill",
            "invoice", "bill_of_supply", AppConstants.raltaTraType, "estimate", "retainer_invoice",
            "creditnote", "salesorder",
            "sales_receipt_permission")

        // The accent colour follows the saved theme: bankbiz_theme uses the bankbiz colour,
        // grey_theme or an unset value uses accent_color, and anything else uses colorAccent.
        commentsFragment?.setupAutoComplete(requireContext(),
            addCommentLayout,
            APIUtil.buildApiUrlWithDefaults(126, "autocomplete/users", null, null, null),
            ContextCompat.getColor(mActivity,
                when (mActivity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getString("app_theme", "grey_theme")) {
                    "bankbiz_theme" -> R.color.bankbiz_primary_color
                    "grey_theme" -> R.color.accent_color
                    else -> R.color.colorAccent
                }))

        // Posted so the bar height is known before the padding is set.
        binding?.commentsFragment?.post { updateCommentsPadding() }

        binding?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding?.rootView?.let { rootLayout ->
                    val keypadHeight = rootLayout.rootView.height - rootLayout.height
                    if (keypadHeight > rootLayout.rootView.height * 0.15) {
                        mPresenter.scrollToBottom()
                    }
                }
            }
        })
        // The font toolbar shows only while the keyboard covers much of the window.
        binding?.rootView?.viewTreeObserver?.addOnGlobalLayoutListener(CommentsLayoutListener(this))
    }

    /**
     * Finds the comment's position, removes that one entry from the adapter's list with an item
     * removal notice, and then refreshes the whole list view.
     */
    override fun onCommentAdded(commentID: String) {
        commentsFragment?.let { fragment ->
            fragment.adapter?.let { adapter ->
                val index = fragment.indexOfComment(commentID)
                adapter.comments?.removeAt(index)
                adapter.notifyItemRemoved(index)
            }
            fragment.refreshCommentsView()
        }
    }
}
