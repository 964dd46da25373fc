/*
 * Runs the screen that invites a new user or edits an existing one, keeping the form, the toolbar
 * menu and saved state in step with the `User` held by `UsersPresenter`. `onCreateView` inflates
 * the binding, then `onViewCreated` builds and attaches the presenter, restores any saved state,
 * and either asks the presenter to load the user or renders at once. The presenter calls back into
 * `onDataLoaded`, `onCountriesLoaded`, `showProgressBar` and `onEmptyResult`. Two layouts exist:
 * autocomplete fields when mobile invites are supported and the screen is not editing, and plain
 * fields otherwise. `updateMenu` rebuilds the toolbar from the same user state each time the
 * progress bar is hidden.
 */
package com.zoho.invoice.modules.users.ui

import androidx.core.widget.doAfterTextChanged
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.apptics.analytics.AppticsScreenTracker
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.util.DensityUtils
import com.zoho.finance.util.TrackingUtils
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.address.fragment.DialogClickListener
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.AutocompleteFieldController
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.email.User
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import app.constants.AppConstants
import database.DatabaseAccessor
import app.databinding.DialogBinding
import app.databinding.InviteUserContactDetailsBinding
import app.einvoice.EInvoiceHelper
import com.zoho.invoice.util.FeatureGates
import app.primaryemail.AlternateEmailFragment
import app.di2.ThemedSpinnerAdapter

class InviteUserFragment : BaseFragment(), UsersView {
    /**
     * Root data binding, null before `onCreateView` and after `onDestroyView`, so every use goes
     * through `?.`.
     */
    @JvmField
    var binding: DialogBinding? = null

    /** A dialog shown over the form for a chosen user; hidden again when the choice is cleared (null when none is shown). */
    var dialogBinding: androidx.viewbinding.ViewBinding? = null

    /**
     * Autocomplete controllers, set only in `onViewCreated` when `isAutocompleteMode()` is true;
     * they stay null in plain-field mode.
     */
    var nameAutocomplete: AutocompleteFieldController? = null
    var emailAutocomplete: AutocompleteFieldController? = null
    var mobileAutocomplete: AutocompleteFieldController? = null

    /**
     * The lazy block runs once, at the first `contactBinding()` call, and its result is then kept
     * for this fragment instance; later reassignments of `binding` are not seen through it.
     */
    private val lazyBinding = lazy { binding?.content }

    /**
     * Presenter callback with the country list, from the database or the country request. A null
     * list leaves the phone picker untouched. The picker gets the list, and the organisation's
     * country code becomes its default.
     */
    override fun onCountriesLoaded(list: ArrayList<Country>?) {
        if (list != null) {
            contactBinding()?.mobileNumberLayout?.initCountryCodePicker(parentFragmentManager, "phone_country_code", { list }, isAutocompleteMode())
            contactBinding()?.mobileNumberLayout?.setDefaultCountryCode(PreferenceUtil.getOrgCountryCode(mPresenter.mSharedPreference))
        }
    }

    /**
     * Listener for the mobile-number spinner whose adapter holds plain number strings, so the
     * selected item is cast to `String` and applied through `setSelectedMobileNumber`.
     */
    val countryCodeListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?,
                                    position: Int, id: Long) {
            setSelectedMobileNumber(parent.getItemAtPosition(position) as String)
            TrackingUtils.trackEvent("mobile_number_selected", "users")
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            //nothing to do here as of now
        }
    }

    val roleSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Positions map one-to-one onto getRoles() because the adapter is built from that list
            // in order. getOrNull hides the description when no role exists at that position.
            // The picked role is the user's (the layout's two-way binding of the role spinner).
            mPresenter.user?.roleID = mPresenter.getRoles()?.getOrNull(position)?.roleID
            // The description is looked up by the same position, so a role without a description,
            // or a position past the list, hides the text instead of leaving an old one visible.
            val roleDescription = mPresenter.getRoles()?.getOrNull(position)?.roleDescription
            if (StringUtils.isNotBlank(roleDescription)) {
                contactBinding()?.roleDescription?.text = roleDescription
                contactBinding()?.roleDescription?.visibility = View.VISIBLE
            } else {
                contactBinding()?.roleDescription?.visibility = View.GONE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {
            //nothing to do here as of now
        }
    }

    val callbackHandler = DialogClickListener(3, this)

    /**
     * Assigned in `onViewCreated`; any method that reads it, such as `isAutocompleteMode()`,
     * throws if called earlier.
     */
    lateinit var mPresenter: UsersPresenter

    fun contactBinding(): InviteUserContactDetailsBinding? {
        return lazyBinding.value
    }

    /**
     * Builds an `AutocompleteFieldController` for one field layout, from a map holding the
     * endpoint path, the extra query text and an entity code. `setSelectedValues` is handed to
     * `AutocompleteSelectionAdapter`, so each field can react differently to a picked entry. When
     * the argument is omitted, null is passed on.
     */
    private fun createAutocomplete(
        view: View,
        setSelectedValues: ((AutocompleteObject) -> Unit)? = null,
        checkAutocompleteAvailable: ContactDetailsView? = null
    ): AutocompleteFieldController {
        val autocompleteParameters = hashMapOf<String, Any>(
            "autocomplete_url" to "autocomplete/persons",
            "autocomplete_param" to "&exclude_persona=user&per_page=5"
        )
        autocompleteParameters["autocomplete_entity"] = 15
        val autocompleteHandler = AutocompleteFieldController(
            this,
            view,
            autocompleteParameters,
            false,
            false,
            checkAutocompleteAvailable
        )
        // Selection events from the dropdown reach this fragment only through this adapter.
        autocompleteHandler.listener = AutocompleteSelectionAdapter(this, setSelectedValues)
        return autocompleteHandler
    }

    fun nameAutocompleteView(): ZFAutocompleteTextview? = contactBinding()?.nameAutocompleteLayout?.rootLayout?.findViewById(R.id.auto_title)
    fun mobileAutocompleteView(): ZFAutocompleteTextview? = contactBinding()?.mobileNumberLayout?.autocompleteTextView
    /**
     * Example: inviting with mobile invites supported gives true; opening an existing user with a
     * non-blank `entity_id` sets `isEdit`, which gives false and the plain fields.
     */
    fun isAutocompleteMode(): Boolean {
        return mPresenter.isMobileInviteSupported() && !mPresenter.isEdit
    }
    fun emailAutocompleteView(): ZFAutocompleteTextview? = contactBinding()?.emailAutocompleteLayout?.rootLayout?.findViewById(R.id.auto_title)

    /**
     * Builds a tooltip balloon. `widthRatio` is the share of the screen width; the callers here
     * pass 1f.
     */
    fun createBalloon(text: String, widthRatio: Float, @ColorRes bgColor: Int, @ColorRes textColor: Int, dismissDuration: Long?): Balloon {
        val builder = Balloon.Builder(mActivity)
        builder.setWidthRatio(widthRatio)
        builder.setHeight(BalloonSizeSpec.WRAP)
        builder.setText(text)
        builder.setPaddingResource(R.dimen.zf_size_4dp)
        builder.setCornerRadiusResource(R.dimen.zf_size_4dp)
        builder.setTextSize(15f)
        builder.setArrowSizeResource(R.dimen.zf_size_4dp)
        builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        builder.setBackgroundColorResource(bgColor)
        builder.setTextColorResource(textColor)
        builder.setTextGravity(Gravity.START)
        builder.setMarginHorizontalResource(R.dimen.zf_size_5dp)
        // With a null duration no auto-dismiss is set, so the balloon keeps the builder's default
        // behaviour.
        dismissDuration?.let { builder.setAutoDismissDuration(it) }
        return builder.build()
    }

    /**
     * Resets the email and mobile autocomplete text to the secondary colour. `onDataLoaded` calls
     * this before it may give a locked email field the disabled colour, so the later colour wins.
     */
    fun updateFieldTextColor() {
        val colorSecondaryText = ContextCompat.getColor(mActivity, R.color.common_value_color)
        if (contactBinding() != null) {
            emailAutocompleteView()?.setTextColor(colorSecondaryText)
            mobileAutocompleteView()?.setTextColor(colorSecondaryText)
        }
    }

    /**
     * Renders the presenter's user into the form. It is called after loading, after a state
     * restore, and again when an autocomplete choice is cleared, so each step resets visibility it
     * may have changed earlier.
     */
    override fun onDataLoaded() {
        // Guarantees a user object, so the text-change handlers and role listener below always
        // have somewhere to write.
        if (mPresenter.user == null) {
            mPresenter.user = User()
        }

        // Autocomplete views opt out of the framework's own view-state restore;
        // `onSaveInstanceState` and `onViewCreated` save and restore their text and focus
        // explicitly.
        if (isAutocompleteMode()) {
            nameAutocompleteView()?.apply {
                isSaveEnabled = false
            }
            emailAutocompleteView()?.apply {
                isSaveEnabled = false
            }
            mobileAutocompleteView()?.apply {
                isSaveEnabled = false
            }
        } else {
            // Plain-field mode hides the autocomplete layouts and their hints and shows simple
            // inputs. The mobile section depends only on mobile-invite support.
            contactBinding()?.apply {
                nameValue.visibility = View.VISIBLE
                nameAutocompleteLayout.rootLayout.visibility = View.GONE
                nameInfoText.visibility = View.GONE
                nameHintLayout.root.visibility = View.GONE
                emailValue.visibility = View.VISIBLE
                emailAutocompleteLayout.rootLayout.visibility = View.GONE
                emailHintLayout.root.visibility = View.GONE
                mobileSection.visibility = if (mPresenter.isMobileInviteSupported()) View.VISIBLE else View.GONE
                // The fields write the user's name and e-mail back as they are typed (the layout's two-way binding).
                nameValue.doAfterTextChanged { mPresenter.user?.name = it?.toString() }
                emailValue.doAfterTextChanged { mPresenter.user?.email = it?.toString() }
            }
        }

        // Spinner, warning and info icons are hidden first; the steps below turn them back on only
        // for the cases that need them.
        setMobileSpinnerVisibility(false)
        contactBinding()?.apply {
            emailInfoIcon.visibility = View.GONE
            mobileInfoIcon.visibility = View.GONE
        }
        updateFieldTextColor()

        // Shown only when an existing person was picked through autocomplete, which is the only
        // way a user gets an id while in autocomplete mode.
        if (!mPresenter.user?.userID.isNullOrBlank() && isAutocompleteMode()) {
            contactBinding()?.nameInfoText?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.zb_user_name_info)
            }
            contactBinding()?.nameAutocompleteLayout?.autoTitle?.isEnabled = true
        }

        // From here the form is filled from an existing user record; a fresh `User()` without an
        // id skips to the role section.
        if (mPresenter.user?.userID != null) {
            // True means the email may be changed: the user is not yet invited, was invited by
            // mobile, or has no email. Example: status "invited", type "email", email present
            // gives false, which locks the field.
            val buildUserEmail = if (isNotInvited()) {
                true
            } else if (mPresenter.user?.invitationStatus == "invited" && mPresenter.user?.invitationType == "mobile") {
                true
            } else {
                mPresenter.user?.email.isNullOrBlank()
            }

            if (isAutocompleteMode()) {
                nameAutocompleteView()?.apply {
                    // The search flag is false only for the programmatic `setText` and is switched
                    // back on right after, so later typing runs with it on.
                    isSearchEnabled = false
                    setText(mPresenter.user?.name)
                    isSearchEnabled = true
                }

                emailAutocompleteView()?.apply {
                    isSearchEnabled = false
                    setText(mPresenter.user?.email)
                    // Editing always locks the email field, whatever `buildUserEmail` says.
                    isEnabled = buildUserEmail && !mPresenter.isEdit
                    if (!isEnabled) {
                        setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.zf_primary_text_disabled
                            )
                        )
                    }
                    isSearchEnabled = true
                }
            } else {
                contactBinding()?.nameValue?.text = mPresenter.user?.name
                contactBinding()?.emailValue?.apply {
                    setText(mPresenter.user?.email)
                    isEnabled = !mPresenter.isEdit
                }
            }

            // A locked email on an invite gets an info icon; its balloon text depends on whether
            // an invitation was already sent.
            if (!buildUserEmail && !mPresenter.isEdit) {
                contactBinding()?.emailInfoIcon?.visibility = View.VISIBLE
                val emailAssociationMessage = if (mPresenter.user?.invitationStatus != "invited")
                    getString(R.string.zf_email_associated_with_zoho_account, mPresenter.user?.name)
                else getString(R.string.zf_email_invitation_sent, mPresenter.user?.name)
                contactBinding()?.emailInfoIcon?.setOnClickListener {
                    createBalloon(emailAssociationMessage, 1f, R.color.colorPrimary, android.R.color.white, null)
                        .showAlignBottom(it)
                }
            }
            // Passes the user and module name to the layout's data-binding variables.
            binding?.apply {
                setUser(mPresenter.user)
                setModule("users")
            }
        }

        // A super admin's role is shown as read-only text instead of the spinner.
        if (mPresenter.user?.isSuperAdmin == true) {
            contactBinding()?.roleSpinner?.visibility = View.GONE
            contactBinding()?.superAdminRoleLayout?.visibility = View.VISIBLE
            contactBinding()?.roleValue?.text = mPresenter.user?.userRoleFormatted
            contactBinding()?.roleDescription?.visibility = View.GONE
        } else {
            // A null role list leaves the spinner as it was.
            val roles = mPresenter.getRoles()
            roles?.let {
                val userRolesList = arrayListOf<String>()
                var position = 0
                // Picks the spinner position. A set `roleID` selects the matching role; otherwise
                // the default role is selected. Later matches overwrite earlier ones, and with no
                // match the position stays 0. Example: roles [Staff, Admin(default), Viewer] with
                // a blank `roleID` gives position 1; with `roleID` of Viewer it gives 2.
                for ((index, userRole) in it.withIndex()) {
                    if (StringUtils.isNotBlank(mPresenter.user?.roleID)) {
                        if (userRole.roleID == mPresenter.user?.roleID) {
                            position = index
                        }
                    } else if (userRole.isDefault) {
                        position = index
                    }
                    // Names are added in list order, keeping spinner positions equal to indices in
                    // `getRoles()`, which `roleSpinnerListener` depends on.
                    userRolesList.add(userRole.roleName ?: "")
                }
                contactBinding()?.roleSpinner?.visibility = View.VISIBLE
                contactBinding()?.superAdminRoleLayout?.visibility = View.GONE
                val rolesAdapter = ThemedSpinnerAdapter(mActivity, userRolesList, false)
                contactBinding()?.roleSpinner?.adapter = rolesAdapter
                contactBinding()?.roleSpinner?.setSelection(position)
                // The spinner is disabled when the user's zuID equals the signed-in zuID stored in
                // preferences.
                contactBinding()?.roleSpinner?.isEnabled = mPresenter.user?.zuID != PreferenceUtil.getZuid(mPresenter.mSharedPreference)
                // The listener is attached in a posted runnable after `setSelection`, so the
                // programmatic selection is applied before the listener is set.
                contactBinding()?.roleSpinner?.post { contactBinding()?.roleSpinner?.onItemSelectedListener = roleSpinnerListener }
            }
        }

        // Mobile handling applies only to an existing user with a non-blank id.
        if (StringUtils.isNotBlank(mPresenter.user?.userID)) {
            // Prefer the user's own mobile number and fall back to the account's contact mobile
            val mobile = mPresenter.user?.mobile?.takeIf { StringUtils.isNotBlank(it) }
                ?: mPresenter.user?.iamContactMobile ?: ""
            // Any one case makes the number editable: not invited; invited by email; accepted with
            // no account contact mobile; or no number at all. Example: status "accepted" with an
            // account mobile present, invited by mobile, matches none of these, so it is locked.
            val isMobileEditable = isNotInvited() ||
                    (mPresenter.user?.invitationStatus == "invited" && mPresenter.user?.invitationType == "email") ||
                    (mPresenter.user?.invitationStatus == "accepted" && mPresenter.user?.iamContactMobile.isNullOrBlank()) ||
                    (mPresenter.user?.mobile.isNullOrBlank() && mPresenter.user?.iamContactMobile.isNullOrBlank())
            // When the account has both a contact email and a contact mobile, and that mobile
            // differs from the user's own, the numbers are offered in a spinner instead of a
            // single phone field.
            if (StringUtils.isNotBlank(mPresenter.user?.iamContactEmail) && StringUtils.isNotBlank(mPresenter.user?.iamContactMobile) && mPresenter.user?.iamContactMobile != mPresenter.user?.mobile) {
                val mobileNumbers = mPresenter.user?.let { UsersPresenter.getMobileNumberList(it) } ?: emptyList()
                // With no numbers to list, it falls back to the phone field.
                if (mobileNumbers.isEmpty()) {
                    setMobileSpinnerVisibility(false)
                    contactBinding()?.mobileNumberLayout?.visibility = View.VISIBLE
                } else {
                    setMobileSpinnerVisibility(true)
                    contactBinding()?.mobileNumberLayout?.visibility = View.GONE
                    contactBinding()?.mobileNumberSpinner?.apply {
                        adapter = ThemedSpinnerAdapter(mActivity, ArrayList(mobileNumbers), false)
                        // Selecting position 0 and then calling `setSelectedMobileNumber` with the
                        // first number fills the phone value and warning without relying on the
                        // listener, which is only attached later by `post`.
                        setSelection(0)
                        post { onItemSelectedListener = countryCodeListener }
                    }
                    setSelectedMobileNumber(mobileNumbers.first())
                }
            } else {
                // Single-number path: the spinner is hidden and the phone field shows the chosen
                // number, or stays empty.
                contactBinding()?.mobileNumberSpinner?.visibility = View.GONE
                contactBinding()?.mobileNumberLayout?.apply {
                    visibility = View.VISIBLE
                    getPhoneValueView().visibility = View.VISIBLE
                    // The autocomplete text is cleared each render, so a re-render after clearing
                    // a selection does not keep the previous person's number.
                    setMobileAutocompleteText("")
                    setAutocompleteFieldEnabled(isMobileEditable)
                    if (StringUtils.isNotBlank(mobile)) {
                        setPhoneWithCountryCode(mobile)
                        getPhoneValueView().isEnabled = isMobileEditable
                        isEnabled = isMobileEditable
                    }
                }
                // On an invite, a locked number gets an info icon that opens the number choices.
                if (!isMobileEditable && !mPresenter.isEdit) {
                    contactBinding()?.mobileInfoIcon?.apply {
                        visibility = View.VISIBLE
                        setOnClickListener { showMobileNumberOptions() }
                    }
                }
            }
        }
        //added to prompt user for alternate primary email address if mobile signup user to invite user
        if (mPresenter.mSharedPreference.getBoolean("require_alternate_primary_email", false) &&
            mPresenter.mSharedPreference.getString("reason_for_alternate_primary_email", "") == "mobile_signup") {
            // The dialog is looked up by tag, so repeated `onDataLoaded` calls do not stack a
            // second copy while one is visible.
            val alternateEmailAddressFragment = childFragmentManager.findFragmentByTag(
                "alternate_email_address_fragment"
            )
            if (alternateEmailAddressFragment == null || !alternateEmailAddressFragment.isVisible) {
                val bundle = Bundle()
                bundle.putString("warningMsg", getString(R.string.zb_add_email_address_to_invite_user))
                val fragment = AlternateEmailFragment()
                fragment.arguments = bundle
                // The dialog cannot be cancelled, so the user has to go through it; its result
                // arrives through the `emailAddressUpdateKey` listener set in `onViewCreated`.
                fragment.isCancelable = false
                fragment.show(childFragmentManager, "alternate_email_address_fragment")
            }
        }

        // E-invoice fields appear only when the feature gate is on. The push section appears only
        // when editing and when `canPushEInvoice` accepts the user's current e-invoice status.
        if (FeatureGates.isEInvoiceEnabled(mActivity)) {
            if (mPresenter.isEdit) {
                binding?.eInvoiceLayout?.root?.visibility = View.VISIBLE

                if (EInvoiceHelper.canPushEInvoice(
                        mActivity,
                        mPresenter.user?.einvoice_details?.status
                    )
                ) {
                    binding?.eInvoiceLayout?.pushDivider?.visibility = View.VISIBLE
                    binding?.eInvoiceLayout?.pushToEtimsButton?.visibility = View.VISIBLE
                    binding?.eInvoiceLayout?.pushToEtimsButton?.text = getString(R.string.push_to_etims)
                    // The push button and the info icon both go through the presenter, which
                    // reports back via `showSuccessMessage` or `showErrorMessage`.
                    binding?.eInvoiceLayout?.pushToEtimsButton?.setOnClickListener { mPresenter.pushUserToEtims() }
                    binding?.eInvoiceLayout?.eInvoiceInfoIcon?.setOnClickListener { mPresenter.refreshEInvoiceStatus() }
                }
            }

            contactBinding()?.eInvoiceDetailsLayout?.visibility = View.VISIBLE
            // Stored text is shown when present; otherwise the field shows a hint, so an empty
            // value is never written as text.
            if (StringUtils.isNotBlank(mPresenter.user?.additional_details?.address)) {
                contactBinding()?.addressValue?.text = mPresenter.user?.additional_details?.address
            } else {
                contactBinding()?.addressValue?.hint = getString(R.string.address_hint)
            }

            if (StringUtils.isNotBlank(mPresenter.user?.additional_details?.remarks)) {
                contactBinding()?.remarksValue?.text = mPresenter.user?.additional_details?.remarks
            } else {
                contactBinding()?.remarksValue?.hint = getString(R.string.remarks_hint)
            }

            // Tapping anywhere in the row moves focus to its input.
            contactBinding()?.addressLayout?.setOnClickListener { contactBinding()?.addressValue?.requestFocus() }
            contactBinding()?.remarksLayout?.setOnClickListener { contactBinding()?.remarksValue?.requestFocus() }
        }
        // Ends rendering by showing the content, which also rebuilds the menu for the loaded user.
        showProgressBar(false)
    }

    /**
     * Opens the number choices from the info icon, only when the user's mobile and the account
     * mobile are both present and differ; in every other case the tap does nothing.
     */
    fun showMobileNumberOptions() {
        if (!mPresenter.user?.mobile.isNullOrBlank() && !mPresenter.user?.iamContactMobile.isNullOrBlank() && mPresenter.user?.mobile != mPresenter.user?.iamContactMobile) {
            mPresenter.user?.let { user ->
                val mobileNumbersAdapter = ThemedSpinnerAdapter(
                    mActivity, ArrayList(UsersPresenter.getMobileNumberList(user)),
                    false
                )
                contactBinding()?.mobileNumberSpinner?.apply {
                    adapter = mobileNumbersAdapter
                    visibility = View.VISIBLE
                    // Unlike the render path, the listener is attached directly here, so the
                    // dropdown selection is applied as soon as it is made.
                    onItemSelectedListener = countryCodeListener
                    // `performClick` opens the spinner's dropdown at once.
                    performClick()
                }
            }
        }
    }

    /**
     * The spinner and its warning text are always shown or hidden together.
     */
    fun setMobileSpinnerVisibility(shouldShow: Boolean) {
        contactBinding()?.mobileNumberSpinner?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        contactBinding()?.mobileWarningText?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Writes the chosen number into the phone field and shows a warning for it. Example: if the
     * number equals `iamContactMobile`, the account-association message is shown; any other number
     * gets the other-application message.
     */
    fun setSelectedMobileNumber(mobileNumber: String) {
        contactBinding()?.mobileNumberLayout?.setPhoneWithCountryCode(mobileNumber)
        val warningMessage: String = when (mobileNumber) {
            mPresenter.user?.iamContactMobile -> {
                getString(R.string.zb_mobile_associated_with_zoho_account)
            }

            else -> {
                getString(R.string.zb_mobile_used_in_other_finance_application)
            }
        }
        contactBinding()?.mobileWarningText?.apply {
            visibility = View.VISIBLE
            text = warningMessage
        }
    }

    /**
     * Every error from the presenter is shown under the e-invoice push-failure title.
     */
    override fun showErrorMessage(errorMessage: String) {
        DialogUtils.showErrorDialog(mActivity, getString(R.string.etims_push_failed_reason), errorMessage)
    }

    override fun showSuccessMessage(message: String) {
        val toast = Toast.makeText(mActivity, message, Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Network failures are handed to the hosting activity with the presenter's action id.
     */
    override fun handleNetworkError(actionId: Int, data: String?) {
        mActivity.handleNetworkError(actionId, data)
    }

    /**
     * Presenter signal that the operation finished: screen tracking is stopped first, then the
     * activity closes with `RESULT_OK` for its caller.
     */
    override fun onEmptyResult() {
        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenDetached("invite_user")
        }
        mActivity.setResult(Activity.RESULT_OK)
        mActivity.finish()
    }

    /**
     * Inflates the invite layout through data binding; `binding` exists from here until
     * `onDestroyView`.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<DialogBinding>(inflater, R.layout.invite_user_layout, container, false)
        return binding?.root
    }

    /**
     * Clears the binding and detaches this view from the presenter that `onViewCreated` attached.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mPresenter.detachView()
    }

    /**
     * Saves what a re-created view needs. The user is always saved; in autocomplete mode, the
     * typed name, email and focused field are saved too. The keys match the reads in
     * `onViewCreated`.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("user", mPresenter.user)
        if (isAutocompleteMode()) {
            outState.putString("name", nameAutocompleteView()?.text?.toString())
            outState.putString("email", emailAutocompleteView()?.text?.toString())
            // Focus order is checked as name, email, mobile; with none focused, null is stored and
            // restore clears focus instead.
            val focusedField = when {
                nameAutocompleteView()?.hasFocus() == true -> "name"
                emailAutocompleteView()?.hasFocus() == true -> "email"
                mobileAutocompleteView()?.hasFocus() == true -> "mobile"
                else -> null
            }
            outState.putString("focused_field", focusedField)
        }
        // The mobile text comes from whichever view the current mode shows.
        val mobileNumber: String? = when {
            isAutocompleteMode() -> mobileAutocompleteView()?.text?.toString()
            else -> contactBinding()?.mobileNumberLayout?.getPhoneValueView()?.text?.toString()
        }
        outState.putString(AppConstants.COUNTRY_CODE, contactBinding()?.mobileNumberLayout?.countryCode)
        outState.putString("mobile", mobileNumber)
        super.onSaveInstanceState(outState)
    }

    /**
     * Builds the presenter from the arguments, loads countries, sets up the toolbar and the
     * fields, restores saved state, and then either loads the user or renders the restored one.
     * The presenter must exist before the toolbar title and `isAutocompleteMode()` are read.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val userPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // `networkCallback` points at the presenter itself, so request results go to the
        // presenter, which then calls this view.
        mPresenter = UsersPresenter().apply {
            mAPIRequestController = apiRequestController
            mAPIRequestController.networkCallback = this
            mSharedPreference = userPreference
            mDataBaseAccessor = databaseAccessor
            entityID = bundle?.getString("entity_id").orEmpty()
            // A non-blank `entity_id` argument means editing; an absent one gives an empty id and
            // an invite.
            isEdit = StringUtils.isNotBlank(entityID)
        }
        mPresenter.attachView(this)
        @Suppress("UNCHECKED_CAST")
        val countries = mPresenter.mDataBaseAccessor.getObjectArrayFromDB("countries") as? ArrayList<Country>
        if (StringUtils.isNotEmpty(countries)) {
            mPresenter.mView?.onCountriesLoaded(countries)
        } else {
            val lang: String = mPresenter.mSharedPreference.getString("org_lang", "en")!!
            val apiParams = "&languagecode=$lang"
            mPresenter.mAPIRequestController.sendGETRequest(387, "", apiParams)
        }

        binding?.toolbarLayout?.toolbarTitle?.text = getString(if (mPresenter.isEdit) R.string.zb_users_edituser else R.string.zb_users_inviteuser)

        // Back presses are bound to this fragment's lifecycle and simply finish the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.finish()
        }

        binding?.toolbarLayout?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            // The toolbar arrow goes through the dispatcher, so it runs the same callback as the
            // system back.
            setNavigationOnClickListener { mActivity.onBackPressedDispatcher.onBackPressed() }
            // Menu ids chosen in `updateMenu` are passed as they are to the presenter, which
            // decides the action.
            setOnMenuItemClickListener { item: MenuItem ->
                mPresenter.onMenuItemClick(item.itemId)
                true
            }
        }

        updateMenu()
        // The note is built for every application id except the one checked. An empty domain falls
        // back to a fixed host, and the settings path differs for the procurement id.
        if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            val domainURL = DensityUtils.getDomainUrl()
            val innerTag = getString(R.string.zb_user_invite_info_note, getString(R.string.zb_web_app_link,
                    if (TextUtils.isEmpty(domainURL)) "finance.example" else domainURL))
            val link = if (BuildConfig.APPLICATION_ID == "com.zoho.procurement") "settings/users-and-roles/users" else "settings/users.html"
            binding?.infoNote?.setNote(innerTag, "users", link)
        }
        // A labelled block: each `return@setup` leaves the whole block, which also skips the two
        // result listeners registered at its end.
        run setup@{
            if (isAutocompleteMode()) {
                contactBinding()?.mobileNumberLayout?.getPhoneValueView()?.setOnClickListener { mobileAutocompleteView()?.requestFocus() }
                val nameLayout = contactBinding()?.nameAutocompleteLayout?.rootLayout ?: return@setup
                nameAutocomplete = createAutocomplete(nameLayout).apply {
                    autocompleteAdapter?.showAddNew = false
                }
                val emailLayout = contactBinding()?.emailAutocompleteLayout?.rootLayout ?: return@setup
                // Only the email field gets `ContactDetailsView` and an email input type; name and
                // mobile use the defaults.
                emailAutocomplete = createAutocomplete(emailLayout, checkAutocompleteAvailable = ContactDetailsView(this@InviteUserFragment)).apply {
                    mAutoComplete.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    autocompleteAdapter?.showAddNew = false
                }
                val mobileLayout = contactBinding()?.mobileNumberLayout?.rootView?.findViewById<View>(R.id.mobile_num_autocomplete_layout) ?: return@setup
                // Picking a person from the mobile dropdown sets the presenter's entity id to that
                // person and reloads, which then renders through `onDataLoaded`.
                mobileAutocomplete = createAutocomplete(
                    mobileLayout,
                    setSelectedValues = { autocompleteObject ->
                        TrackingUtils.trackEvent("user_selected_from_autocomplete", "users")
                        mPresenter.entityID = autocompleteObject.peopleId
                        mPresenter.loadUserDetails()
                    }
                ).apply {
                    autocompleteAdapter?.showAddNew = false
                }
                // Fields that cannot be found are dropped, so the IME chain covers only the fields
                // that exist.
                val autocompleteFields = listOfNotNull<EditText>(
                    contactBinding()?.nameAutocompleteLayout?.autoTitle,
                    contactBinding()?.emailAutocompleteLayout?.autoTitle,
                    contactBinding()?.mobileNumberLayout?.rootView?.findViewById<View>(R.id.mobile_num_autocomplete_layout)?.findViewById<EditText>(R.id.auto_title)
                )
                autocompleteFields.forEachIndexed { index, field ->
                    field.setSingleLine(true)
                    // The keyboard action is "next" on each field except the last, which gets
                    // "done"; `NextFieldEditorActionListener` gets the list and index to move
                    // along it.
                    field.imeOptions =
                        if (index == autocompleteFields.lastIndex) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                    field.setOnEditorActionListener(NextFieldEditorActionListener(autocompleteFields, index, field, this@InviteUserFragment))
                }
            }
            // Result from the alternate-email dialog shown on `childFragmentManager`, which is the
            // same manager it is registered on here.
            childFragmentManager.setFragmentResultListener("emailAddressUpdateKey", viewLifecycleOwner, EmailAddressUpdateListener(this@InviteUserFragment))
            // Bottom-sheet results are taken from the activity's fragment manager and passed to
            // the presenter as an e-invoice type update.
            mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner) { _, result ->
                mPresenter.updateEInvoiceType(result)
            }
        }

        if (savedInstanceState != null) {
            // A failed cast gives null, which leads to a fresh load below.
            mPresenter.user = savedInstanceState.getSerializable("user") as? User
            if (isAutocompleteMode()) {
                savedInstanceState.getString("name")?.let { name ->
                    nameAutocompleteView()?.apply {
                        // Text is restored with the search flag off, and the cursor is placed at
                        // the end.
                        isSearchEnabled = false
                        setText(name)
                        setSelection(name.length)
                        isSearchEnabled = true
                    }
                }
                savedInstanceState.getString("email")?.let { email ->
                    emailAutocompleteView()?.apply {
                        isSearchEnabled = false
                        setText(email)
                        setSelection(email.length)
                        isSearchEnabled = true
                    }
                }
                savedInstanceState.getString("mobile")?.let { mobile ->
                    contactBinding()?.mobileNumberLayout?.setMobileAutocompleteText(mobile)
                    mobileAutocompleteView()?.setSelection(mobile.length)
                }
                savedInstanceState.getString(AppConstants.COUNTRY_CODE)?.let {
                    contactBinding()?.mobileNumberLayout?.countryCode = it
                }
                // Restores focus to the field saved in `onSaveInstanceState`; with none saved, the
                // name field loses focus.
                when (savedInstanceState.getString("focused_field")) {
                    "name" -> nameAutocompleteView()?.requestFocus()
                    "email" -> emailAutocompleteView()?.requestFocus()
                    "mobile" -> mobileAutocompleteView()?.requestFocus()
                    else -> nameAutocompleteView()?.clearFocus()
                }
            } else {
                savedInstanceState.getString("mobile")?.let {
                    contactBinding()?.mobileNumberLayout?.getPhoneValueView()?.apply {
                        setText(it)
                        setSelection(it.length)
                    }
                }
            }
        }

        // With no user, the presenter loads one and calls back; a restored user is rendered at
        // once without a request.
        if (mPresenter.user == null) mPresenter.loadUserDetails()
        else onDataLoaded()

        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
            AppticsScreenTracker.screenAttached("invite_user")
        }
    }

    /**
     * Swaps the spinner and the form, then rebuilds the menu, because `updateMenu` adds items only
     * while the content is visible.
     */
    override fun showProgressBar(shouldShow: Boolean) {
        if(shouldShow) {
            binding?.progressLayout?.progressBar?.visibility = View.VISIBLE
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.progressLayout?.progressBar?.visibility = View.GONE
            binding?.contentLayout?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    /**
     * True for a blank status or for either of the two not-yet-invited statuses.
     */
    fun isNotInvited(): Boolean {
        return mPresenter.user?.invitationStatus.isNullOrBlank() || mPresenter.user?.invitationStatus == "not_invited" || mPresenter.user?.invitationStatus == "yet_to_invite"
    }

    /**
     * Rebuilds the toolbar menu from scratch on each call. While loading it stays empty; once
     * content shows, items depend on edit mode, whether the user is the signed-in one, their
     * status and super-admin flags.
     */
    fun updateMenu() {
        binding?.toolbarLayout?.toolbar?.menu?.apply {
            clear()
            if (binding?.contentLayout?.visibility == View.VISIBLE) {
                // "Mark as super admin" (id 6) needs both preference flags and an admin who is not
                // yet super admin and whose status is neither "inactive" nor "invited". A null
                // user fails the `== false` check.
                if (mPresenter.mSharedPreference.getBoolean("is_super_admin_present", false) && mPresenter.mSharedPreference
                        .getBoolean("can_assign_super_admin", false) && mPresenter.user?.userRole == "admin" && mPresenter.user?.isSuperAdmin == false && mPresenter.user?.status != "inactive" && mPresenter.user?.status != "invited") {
                    add(Menu.NONE, 6, Menu.NONE, getString(R.string.zb_common_markassuperadmin)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                // Item 0 is always present and is labelled save when editing and send when
                // inviting.
                val menuItemText = when {
                    mPresenter.isEdit -> R.string.zohoinvoice_android_common_save
                    else -> R.string.zohoinvoice_android_common_send
                }
                add(Menu.NONE, 0, Menu.NONE, getString(menuItemText)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                // Status actions are offered only when editing a user other than the signed-in
                // one.
                if (mPresenter.isEdit && mPresenter.user?.zuID != PreferenceUtil.getZuid(mPresenter.mSharedPreference)) {
                    if (mPresenter.user?.isSuperAdmin == false) {
                        add(Menu.NONE, 1, Menu.NONE, getString(R.string.zohoinvoice_android_common_items_msg)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                    }
                    // Example: an "invited" user gets ids 3 and 4, an "inactive" user gets id 2,
                    // and any other status adds no status item.
                    when (mPresenter.user?.status) {
                        "invited" -> {
                            add(Menu.NONE, 3, Menu.NONE, getString(R.string.zb_common_markasinactive)).setShowAsAction(
                                MenuItem.SHOW_AS_ACTION_NEVER
                            )
                            add(Menu.NONE, 4, Menu.NONE, getString(R.string.zb_users_inviteagain)).setShowAsAction(
                                MenuItem.SHOW_AS_ACTION_NEVER
                            )
                        }
                        "inactive" -> {
                            add(Menu.NONE, 2, Menu.NONE, getString(R.string.zb_common_markasactive)).setShowAsAction(
                                MenuItem.SHOW_AS_ACTION_NEVER
                            )
                        }
                        "active" -> {
                            if (mPresenter.user?.isSuperAdmin == false) {
                                add(Menu.NONE, 3, Menu.NONE, getString(R.string.zb_common_markasinactive)).setShowAsAction(
                                    MenuItem.SHOW_AS_ACTION_NEVER
                                )
                            }
                            // The push item (id 5) appears only for an active user whose e-invoice
                            // status allows pushing.
                            if (EInvoiceHelper.canPushEInvoice(mActivity, mPresenter.user?.einvoice_details?.status)) {
                                add(Menu.NONE, 5, Menu.NONE, getString(R.string.push_to_etims)).setShowAsAction(
                                    MenuItem.SHOW_AS_ACTION_NEVER
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Static entry for a person picked from the name or email dropdown: it shows a
         * clear-selection link, then loads that person's details through the presenter.
         */
        @JvmStatic
        fun onUserSelectedFromAutocomplete(fragment: InviteUserFragment, autocompleteObject: AutocompleteObject) {
            fragment.binding?.root?.findViewById<RobotoRegularTextView>(R.id.clear_selection_text)?.let { clearSelectionText ->
                clearSelectionText.visibility = View.VISIBLE
                clearSelectionText.setOnClickListener {
                    clearSelectionText.visibility = View.GONE
                    // Clearing replaces the user with an empty `User()` and re-renders, so the
                    // form goes back to invite defaults; `isEdit` is not changed.
                    fragment.mPresenter.user = User()
                    fragment.onDataLoaded()
                }
            }
            TrackingUtils.trackEvent("user_selected_from_autocomplete", "users")
            // Only the entity id changes, so the screen stays in autocomplete mode while the
            // picked person's details load.
            fragment.mPresenter.entityID = autocompleteObject.peopleId
            fragment.mPresenter.loadUserDetails()
        }
    }
}
