/*
 * Shows a bottom sheet of locations that the user cannot cancel, driven entirely by events. The
 * presenter is created lazily with this fragment as its view. onViewCreated wires the close and
 * create buttons, creates the address launcher and asks the presenter to load locations;
 * handleEvent then toggles the progress bar, list and empty view, or appends one row per location.
 * Row taps, the close button, the create button and a successful address launcher result only call
 * back into the presenter. The binding is built by hand in onCreateView and is null before then,
 * so every view access goes through safe calls.
 */
package location.list

import app.databinding.EmptyViewBinding
import app.databinding.LocationListBinding
import app.databinding.ProgressBarBinding
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import com.zoho.erp.retail.R
import com.zoho.finance.util.DialogUtils
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.StringUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings

class LocationListBottomSheet : BaseBottomSheetFragment(), LocationListView {

    /**
     * Created on first access and given this fragment as its view; onDestroyView detaches it
     * again.
     */
    val presenter: LocationListPresenter by lazy { LocationListPresenter(this) }
    /**
     * Set in onCreateView and null before it, so a handleEvent call that arrives earlier changes
     * nothing on screen.
     */
    private var binding: LocationListBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws, so anything that launches the
     * address form must run after that point.
     */
    lateinit var addressLauncher: AddressLauncher

    override fun handleEvent(event: LocationListEvent) {
        when (event) {
            is LocationListEvent.ProgressBar -> {
                // While loading, the empty view and the list are hidden so that only the spinner
                // shows.
                if (event.show) {
                    binding?.progressBar?.root?.visibility = View.VISIBLE
                    binding?.emptyView?.root?.visibility = View.GONE
                    binding?.locationListView?.visibility = View.GONE
                } else {
                    binding?.progressBar?.root?.visibility = View.GONE
                    // The choice comes from the presenter's current locationList: a null or empty
                    // list shows the empty view, and one or more entries show the list.
                    // locationDisableHint is left as it is in both cases.
                    if (presenter.locationList.isNullOrEmpty().not()) {
                        binding?.locationListView?.visibility = View.VISIBLE
                    } else {
                        binding?.emptyView?.root?.visibility = View.VISIBLE
                    }
                }
            }

            is LocationListEvent.ShowErrorDialogBox -> {
                val context = mActivity
                // The dialog comes with its OK button.
                val dialog = DialogUtils.createAlertDialog(context, event.message)
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    // The activity window may already be gone
                }
            }

            is LocationListEvent.ShowToast -> InvoiceUtil.showToast(mActivity, event.message)

            is LocationListEvent.ListView -> {
                val view = event.view
                if (view is LocationListEvent.ListViewState.ShowAddressList) {
                    binding?.locationDisableHint?.visibility = View.VISIBLE
                    val locationList = view.locationList
                    val firstLocation = locationList.firstOrNull()
                    // One row is inflated and appended per location, in list order, onto whatever
                    // locationListView already holds.
                    for (location in locationList) {
                        val view = LayoutInflater.from(requireActivity()).inflate(R.layout.stripe_location_list_item, null, false)
                        // Each required child is looked up by ID, and a missing one fails at once
                        // with a NullPointerException that names the resource.
                        val addressStreet1 = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.address_street_1)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.address_street_1))
                        val addressStreet2 = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.address_street_2)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.address_street_2))
                        val country = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.country)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.country))
                        val divider = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.divider)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.divider))
                        val locationName = ViewBindings.findChildViewById<RobotoMediumTextView>(view, R.id.location_name)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.location_name))
                        val stateCityView = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.state_city)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.state_city))
                        val zipCode = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.zip_code)
                            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.zip_code))
                        val linearLayout = view as LinearLayout
                        // This uses equality, so with three locations only the first row, and any
                        // later row equal to it, gets the wrap-content size and the 25dp bottom
                        // margin.
                        if (location == firstLocation) {
                            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            val bottomMargin = resources.getDimension(R.dimen.zf_size_25dp).toInt()
                            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, bottomMargin)
                            linearLayout.layoutParams = layoutParams
                        }

                        // Each field is shown only when StringUtils.isNotEmpty accepts its value;
                        // the text is set either way.
                        locationName.isVisible = StringUtils.isNotEmpty(location.name())
                        locationName.text = location.name()

                        // When address() is null, this field and the fields below are checked and
                        // set with a null value.
                        addressStreet1.isVisible = StringUtils.isNotEmpty(location.address()?.street1())
                        addressStreet1.text = location.address()?.street1()

                        addressStreet2.isVisible = StringUtils.isNotEmpty(location.address()?.street2())
                        addressStreet2.text = location.address()?.street2()

                        // When the address or stateCity() is null this block is skipped, so
                        // stateCityView and divider keep their layout-defined visibility and text.
                        // Otherwise the divider follows the state and city, showing only beside a
                        // nonempty value.
                        location.address()?.stateCity()?.let { stateCity ->
                            val stateAndCity = StringUtils.isNotEmpty(stateCity)
                            stateCityView.isVisible = stateAndCity
                            divider.isVisible = stateAndCity
                            stateCityView.text = stateCity
                        }

                        country.isVisible = StringUtils.isNotEmpty(location.address()?.country())
                        country.text = location.address()?.country()

                        zipCode.isVisible = StringUtils.isNotEmpty(location.address()?.zipCode())
                        zipCode.text = location.address()?.zipCode()
                        // The click hands this exact location object to the presenter.
                        linearLayout.setOnClickListener { presenter.onLocationSelected(location) }
                        binding?.locationListView?.addView(linearLayout)
                    }
                } else {
                    // ShowEmptyList hides the hint and the list and shows the empty view with its
                    // create button.
                    binding?.locationDisableHint?.visibility = View.GONE
                    binding?.locationListView?.visibility = View.GONE
                    binding?.emptyView?.root?.visibility = View.VISIBLE
                }
            }

            is LocationListEvent.DismissBottomSheet -> {
                // With refresh set, a result is posted under the key stripe_location_added to the
                // activity's fragment manager before dismissing, so a listener registered there
                // can react; the Bundle carries no data.
                if (event.refresh) {
                    mActivity.supportFragmentManager.setFragmentResult("stripe_location_added", Bundle())
                }
                dismiss()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back press and outside taps cannot dismiss the sheet, so closing goes through the close
        // button and the presenter.
        isCancelable = false
        val view = inflater.inflate(R.layout.stripe_location_list_bottomsheet, container, false)
        val closeButton = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.close))
        val locationDisableHint = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.location_disable_hint)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.location_disable_hint))
        val locationEmptyView = ViewBindings.findChildViewById<View>(view, R.id.location_empty_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.location_empty_view))
        // The create button is looked up inside the empty view, not in the whole layout.
        val createLocationButton = ViewBindings.findChildViewById<RobotoRegularTextView>(locationEmptyView, R.id.create_location_button)
            ?: throw NullPointerException("Missing required view with ID: " + locationEmptyView.resources.getResourceName(R.id.create_location_button))
        val emptyView = EmptyViewBinding(locationEmptyView as LinearLayout, createLocationButton)
        val locationListView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.location_list_view)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.location_list_view))
        val progressBarView = ViewBindings.findChildViewById<View>(view, R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.progress_bar))
        val progressBar = ProgressBarBinding.bind(progressBarView)
        val root = view as LinearLayout
        // Stored before returning so that handleEvent and onViewCreated can reach every view.
        binding = LocationListBinding(root, closeButton, locationDisableHint, emptyView, locationListView, progressBar)
        return root
    }

    override fun onDestroyView() {
        (presenter as? BasePresenter<*>)?.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener { presenter.onCloseButtonTapped() }
        binding?.emptyView?.createLocationButton?.setOnClickListener { presenter.onCreateButtonTapped(this) }
        // Results come back through onAddressLauncherResult; this must be assigned before anything
        // reads the lateinit field.
        addressLauncher = AddressLauncher(this, ::onAddressLauncherResult)
        // Loading starts only after both click listeners are set; its progress and list events
        // arrive through handleEvent.
        presenter.loadLocations()
    }

    private fun onAddressLauncherResult(addressLauncherResult: AddressLauncherResult) {
        // Only a successful result carries an address, and any other result is ignored.
        if (addressLauncherResult is AddressLauncherResult.Succeeded) {
            presenter.onAddressSelected(addressLauncherResult.address)
        }
    }
}
