package com.zoho.invoice.address.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.text.n3_2
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme4.CoreTheme
import com.zoho.erp.retail.R
import com.zoho.invoice.address.dataclass.AddressCache
import com.zoho.invoice.address.viewmodel.AddressUIState
import com.zoho.invoice.address.viewmodel.AddressViewModel
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.modules.states.java.fragment.StateListBottomSheet
import com.zoho.invoice.util.DialogUtils
import events.ChangeEvents

/**
 * Adds an address of an entity (arguments "entity_type", "entity_id") or edits the one passed as
 * "address". The form is composed; each field sends its whole text to [viewModel]; the state is
 * picked from the state list sheet (result "state_result"). Save creates or updates the address,
 * delete (editing only) asks first; a saved or deleted address is handed back as the activity's
 * result (see [updateViewsEffect]).
 */
class AddOrEditAddressFragment : AddOrEditAddressBaseFragment() {

    val viewModel: AddressViewModel by viewModels()

    var addressId: String? = null
    var entityId: String? = null

    /** No delete button while adding (nothing to delete yet) or when the caller hides it. */
    var hideDeleteOption: Boolean = true

    /** The address as edited so far. */
    val address: AddressCache?
        get() = viewModel.uiState.value.addressCache

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = arguments
        @Suppress("DEPRECATION")
        val editedAddress = args?.getSerializable("address") as? AddressCache
        entityId = args?.getString("entity_id")
        addressId = editedAddress?.addressId?.takeIf { it.isNotEmpty() } ?: args?.getString("address_id")
        hideDeleteOption = addressId.isNullOrEmpty() || args?.getBoolean("hide_delete_option") == true
        viewModel.init(args?.getString("entity_type").orEmpty(), entityId.orEmpty(), editedAddress)
        return ComposeView(requireContext()).apply { updateViews(this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.setFragmentResultListener("state_result", viewLifecycleOwner, FragmentResultHandler(0, this))
    }

    private fun updateViews(composeView: ComposeView) {
        composeView.setContent {
            val state by viewModel.uiState.collectAsStateWithLifecycle()
            CoreTheme.CoreComposeTheme(false) {
                AddressScreen(state, Modifier)
            }
        }
    }

    /** The whole screen: title bar, the fields (or a loader while a request runs) and the save/delete bar. */
    @Composable
    @NonRestartableComposable
    fun AddressScreen(state: AddressUIState, modifier: Modifier) {
        val composer = currentComposer
        composer.startRestartGroup(-1409011732)
        val viewState = rememberUpdatedState(state)
        val isLoading = state.apiState.isLoading
        Scaffold(
            modifier = modifier,
            topBar = { AddressTopBarContent(this).invoke() },
            bottomBar = { AddressContent(isLoading) },
        ) { innerPadding ->
            AddressScaffoldContent(isLoading, viewState, this).invoke(innerPadding)
        }
        BackHandler { mActivity.showExitConfirmationDialog(DialogClickListener(0, this)) }
        composer.endRestartGroup()?.updateScope { c, _ -> n3_2(0, 1, this@AddOrEditAddressFragment, state, modifier).invoke(c, 0) }
    }

    /** The bottom bar: delete (editing only) and save, both off while a request runs. */
    @Composable
    fun AddressContent(isLoading: Boolean) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_10dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_8dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (!hideDeleteOption) {
                OutlinedButton(onClick = { confirmDelete() }, enabled = !isLoading, modifier = Modifier.weight(0.2f)) {
                    Text(stringResource(R.string.zohoinvoice_android_common_delete))
                }
            }
            Button(onClick = { viewModel.setAddress(address) }, enabled = !isLoading, modifier = Modifier.weight(0.8f)) {
                Text(stringResource(R.string.zohoinvoice_android_common_save))
            }
        }
    }

    private fun confirmDelete() {
        DialogUtils.showAlertDialog(
            mActivity, "", mActivity.getString(R.string.zb_delete_address_info),
            mActivity.getString(R.string.zohoinvoice_android_common_items_msg), mActivity.getString(R.string.zb_cancel),
            { _, _ -> viewModel.updateAddress(addressId, entityId) }, null,
        )
    }

    @Composable
    private fun AddressField(value: String, label: Int, modifier: Modifier = Modifier.fillMaxWidth(), onChange: (String) -> Unit) {
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            label = { Text(stringResource(label)) },
            singleLine = true,
            modifier = modifier,
        )
    }

    /** Attention, street 1, street 2 and city. */
    @Composable
    fun renderTopFields(state: AddressUIState) {
        val address = state.addressCache ?: AddressCache()
        AddressField(address.attention, R.string.address_attention) { viewModel.onEvent(ChangeEvents.DataEntered().apply { value = it }) }
        AddressField(address.address, R.string.address_street_one) { viewModel.onEvent(ChangeEvents.AddressInput().apply { this.address = it }) }
        AddressField(address.street2, R.string.address_street_two) { viewModel.onEvent(ChangeEvents.Input().apply { text = it }) }
        AddressField(address.city, R.string.address_city) { viewModel.onEvent(ChangeEvents.FieldChanged().apply { value = it }) }
    }

    /** The state, read-only: a tap opens the state list, whose pick comes back as "state_result". */
    @Composable
    fun renderStateDropdown(state: AddressUIState, activity: BaseActivity, modifier: Modifier) {
        Text(
            text = state.addressCache?.state?.takeIf { it.isNotEmpty() } ?: activity.getString(R.string.address_state),
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)).clickable { openStateList(state) },
        )
    }

    private fun openStateList(state: AddressUIState) {
        val sheet = StateListBottomSheet()
        sheet.arguments = Bundle().apply { putString("selectedFilter", state.addressCache?.state) }
        sheet.show(childFragmentManager, "")
    }

    /** The mandated entity chosen for [stateName], shown only once one is chosen; a tap offers its options. */
    @Composable
    fun renderMandatedEntity(stateName: String?, mandatedEntityId: String?, modifier: Modifier, placeholder: String, onClick: () -> Unit) {
        if (stateName.isNullOrEmpty() || mandatedEntityId == null) return
        val name = viewModel.uiState.value.mandatedEntity?.name
        Text(
            text = name?.takeIf { it.isNotEmpty() } ?: placeholder,
            modifier = modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)).clickable(onClick = onClick),
        )
    }

    /** Options of the chosen mandated entity: remove it. */
    fun showPopupOptionsView(state: AddressUIState) {
        val name = state.mandatedEntity?.name ?: return
        AlertDialog.Builder(mActivity)
            .setTitle(name)
            .setItems(arrayOf(mActivity.getString(R.string.zb_remove))) { _, _ -> viewModel.clearMandatedEntity() }
            .show()
    }

    @Composable
    fun renderZipField(state: AddressUIState, modifier: Modifier) {
        AddressField(state.addressCache?.zip.orEmpty(), R.string.address_zip, modifier) { viewModel.onEvent(ChangeEvents.TextChanged().apply { text = it }) }
    }

    @Composable
    fun renderPhoneField(state: AddressUIState, modifier: Modifier) {
        AddressField(state.addressCache?.phone.orEmpty(), R.string.phone_number, modifier) { text ->
            viewModel.updateAddressCache { it.copy(phone = text) }
        }
    }

    @Composable
    fun renderCountryField(state: AddressUIState, modifier: Modifier) {
        AddressField(state.addressCache?.country.orEmpty(), R.string.address_country, modifier) { text ->
            viewModel.updateAddressCache { it.copy(country = text) }
        }
    }

    /** The fax number, beside the country. */
    @Composable
    fun renderTaxField(state: AddressUIState, modifier: Modifier) {
        AddressField(state.addressCache?.fax.orEmpty(), R.string.address_fax, modifier) { text ->
            viewModel.updateAddressCache { it.copy(fax = text) }
        }
    }

    /** The last failed request's message, under the fields. */
    @Composable
    fun renderFooter1(state: AddressUIState, activity: BaseActivity) {
        val message = state.apiState.errorState?.message ?: return
        Text(text = message, color = MaterialTheme.colorScheme.error)
    }

    /** Which address this is (billing, shipping or dispatch), when the entity type names one. */
    @Composable
    fun renderFooter2(state: AddressUIState, activity: BaseActivity) {
        val title = when (state.type) {
            "billing_address" -> R.string.address_billing_title
            "shipping_address" -> R.string.address_shipping_title
            "dispatch_address" -> R.string.address_dispatch_title
            else -> return
        }
        Text(text = activity.getString(title), style = MaterialTheme.typography.bodySmall)
    }
}

/**
 * Shows what the last request left in [viewState]: its message as a toast (and, once the address is
 * saved or deleted, the activity's result before closing: "address_action" address_added_or_updated
 * with "selected_address", or address_deleted with "deleted_address_id"), or its error in a dialog
 * whose OK clears it.
 */
fun updateViewsEffect(viewState: State<AddressUIState>, fragment: AddOrEditAddressFragment) {
    val state = viewState.value
    val activity = fragment.mActivity
    state.apiState.toastMessage?.takeIf { it.isNotEmpty() }?.let { Toast.makeText(activity, it, Toast.LENGTH_SHORT).show() }
    if (state.apiState.isDetailsSavedOrDeleted) {
        val addressId = state.addressCache?.addressId
        val intent = Intent().apply {
            putExtra("address_type", state.type)
            if (state.action == "delete") {
                putExtra("address_action", "address_deleted")
                putExtra("deleted_address_id", fragment.addressId)
            } else {
                putExtra("address_action", "address_added_or_updated")
                putExtra("selected_address", addressId)
            }
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        return
    }
    val error = state.apiState.errorState ?: return
    AlertDialog.Builder(activity)
        .setMessage(error.message)
        .setPositiveButton(android.R.string.ok, DialogClickHandler(viewState, 0))
        .show()
}
