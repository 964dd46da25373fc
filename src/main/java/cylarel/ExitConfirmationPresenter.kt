/*
 * Builds the form's binding in onCreateView; onViewCreated then creates the presenter and attaches
 * this fragment as its ScreenCallback, so save and delete answers come back through
 * showProgressBar, showMessage, handleNetworkError and onBack. The toolbar's navigation icon, the
 * back press and the registration info button all pass EXIT_ACTION to their listeners.
 * onDestroyView detaches the presenter and clears the binding, so later callbacks find a null
 * binding and change nothing.
 */
package cylarel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import app.databinding.CylaRelFragmentBinding
import app.dispatch.ActionDispatcher
import app.listeners.DispatchClickListener2
import cart.ui.CartActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.contact.details.BaseActionClickListener
import database.DatabaseAccessor
import ui.screen.ScreenCallback

/**
 * The tax authority (tax agency) form, opened as the "tax_authority" module ("entity_id" names the
 * authority edited, "title" the toolbar's title). Leaving it asks for confirmation through
 * [exitDialogConfig]; saving and deleting go through [CylaRelMenuListener] and [CylaRelPresenter].
 */
class ExitConfirmationPresenter : BaseFragment(), ScreenCallback {

    /**
     * Assigned in onViewCreated; onDestroyView and onRetry touch it, so using it before the view
     * exists throws.
     */
    lateinit var mPresenter: CylaRelPresenter

    var binding: CylaRelFragmentBinding? = null

    /** The exit dialog's "leave" answer, which closes the form. */
    val exitDialogConfig = BaseActionClickListener(this, EXIT_ACTION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = CylaRelFragmentBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter is made for each view; without an "entity_id" argument it edits a new
        // authority.
        mPresenter = CylaRelPresenter(
            ZIApiController(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            DatabaseAccessor(mActivity.applicationContext),
            arguments?.getString("entity_id"),
        )
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            title = arguments?.getString("title") ?: getString(R.string.tax_authority)
            setNavigationOnClickListener(CartActionClickListener(this@ExitConfirmationPresenter, EXIT_ACTION))
            // Save has item id 0 and delete id 1, both in group 0, so setEnabledState toggles them
            // together and onRetry finds save by id 0.
            menu.add(0, 0, 0, R.string.zohoinvoice_android_common_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Only an authority that exists can be deleted.
            if (mPresenter.cylaRelId != null) {
                menu.add(0, 1, 1, R.string.zohoinvoice_android_common_delete)
            }
            setOnMenuItemClickListener(CylaRelMenuListener(this@ExitConfirmationPresenter))
        }
        // Bound to viewLifecycleOwner, so this back callback is removed together with the view.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            ActionDispatcher(this@ExitConfirmationPresenter, EXIT_ACTION).invoke(null)
        }
        binding?.details?.apply {
            // For a new authority, cylaRel holds only its id, so these fields start blank.
            cylaRelName.setText(mPresenter.cylaRel?.tax_authority_name)
            description.setText(mPresenter.cylaRel?.description)
            if (mPresenter.version == Version.canada) {
                registrationLayout.visibility = View.VISIBLE
                stateSpinner.visibility = View.GONE
                registrationNumberLabel.setText(mPresenter.cylaRel?.registration_number_label)
                registrationNumber.setText(mPresenter.cylaRel?.registration_number)
                registrationInfo.setOnClickListener(DispatchClickListener2(this@ExitConfirmationPresenter, EXIT_ACTION))
            } else {
                // Position 0 is the placeholder; the states follow in the order of stateList.
                val names = arrayListOf("") + (mPresenter.stateList?.map { it.primaryText } ?: emptyList())
                stateSpinner.adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, names)
                // With stateList [ON, QC] and state_code "QC", the index is 1 and the spinner
                // selects 2. If nothing matches or the list is null, -1 + 1 selects the
                // placeholder.
                val selected = mPresenter.stateList?.indexOfFirst { it.id == mPresenter.cylaRel?.state_code } ?: -1
                stateSpinner.setSelection(selected + 1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    /** Leaves the form without saving. */
    fun confirmExit() {
        // Finishes the whole activity, not just this fragment.
        mActivity.finish()
    }

    override fun handleNetworkError(errorCode: Int, message: String) {
        mActivity.handleNetworkError(errorCode, message)
    }

    /**
     * After a save or delete, the presenter closes the form directly, without the exit dialog.
     */
    override fun onBack() {
        confirmExit()
    }

    override fun onRetry() {
        // Retry replays the save item through the same menu listener, as if save had been tapped.
        binding?.toolbar?.menu?.findItem(0)?.let { CylaRelMenuListener(this).onMenuItemClick(it) }
    }

    override fun setEnabledState(enabled: Boolean, editable: Boolean) {
        binding?.toolbar?.menu?.setGroupEnabled(0, enabled)
        binding?.details?.root?.isEnabled = editable
    }

    override fun setVisible(visible: Boolean) {
        binding?.details?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * While progress shows, both the menu and the details are disabled; hiding it enables them
     * again.
     */
    override fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        setEnabledState(!show, !show)
    }

    private companion object {
        /** Not a listed kind of the dispatchers, so each falls to its branch for this screen. */
        const val EXIT_ACTION = -1
    }
}
