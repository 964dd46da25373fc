package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.contextmenu.internal.c_2
import androidx.compose.foundation.text.contextmenu.internal.d
import androidx.compose.foundation.text.selection.y0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import email.OrganizationEmail
import java.util.EnumMap

/** The sender e-mail settings' sections are the domain types. */
typealias SenderEmailSettingsType = SenderEmailPreferenceDomainType

/** One section's settings: its domains (domain name to its senders) and whether more are left for "View all". */
typealias SenderEmailSettingsModel = Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>

/** A sender as the lists hand it on: the organization's sender address. */
typealias Senders = OrganizationEmail

/** What a section's choice hands on: the domain type whose list to open, or the domain to authenticate. */
enum class EditOptions {
    DOMAIN_TYPE,
    DOMAIN_NAME,
}

/**
 * The home list drawn from the settings by type: [expandedStates] by the type's ordinal, [onToggle]
 * flips one. A "View all" or an "Authenticate" goes to [onItemSelect] (DOMAIN_TYPE / DOMAIN_NAME), the
 * delivery method to [onItemChange], a delete to [onItemRemove] with the address's email id.
 */
@Composable
fun SenderEmailPreferenceScreen(
    settingsModel: EnumMap<SenderEmailSettingsType, SenderEmailSettingsModel>,
    expandedStates: List<Boolean>,
    onToggle: (Int) -> Unit,
    onRetry: () -> Unit,
    onItemChange: (Map<EditOptions, String?>?) -> Unit,
    onItemRemove: (String?) -> Unit,
    onItemSelect: (Map<EditOptions, String?>?) -> Unit,
    onSaveSoaEmail: (String) -> Unit,
    onResend: (String) -> Unit,
    onAddClick: () -> Unit,
    onEditClick: (SenderEmailUiModel2?) -> Unit,
) {
    SenderEmailPreferenceScreen(
        map1 = settingsModel,
        expandedList = ArrayList(expandedStates),
        onDomainTypeClick = { onToggle(it.ordinal) },
        onAddNewSenderClick = onAddClick,
        onViewAllClick = { onItemSelect(mapOf(EditOptions.DOMAIN_TYPE to it.name)) },
        onEditClick = { onEditClick(SenderEmailUiModel2(it.email?.organizationContactId, it.email?.contactName, it.email?.email)) },
        onDeleteClick = { onItemRemove(it.emailId) },
        onResendClick = onResend,
        onPrimaryClick = onSaveSoaEmail,
        onEmailDeliveryMethodClick = { onItemChange(null) },
        onAuthenticate = { onItemSelect(mapOf(EditOptions.DOMAIN_NAME to it)) },
    )
}

/** A domain's header in the lazy list; tapping its action hands on a sender standing for the domain. */
@Composable
fun LazyItemScope.DomainDetailsItem(
    domainType: SenderEmailPreferenceDomainType?,
    domainName: String?,
    onHeaderClicked: (Senders?) -> Unit,
) {
    val type = domainType ?: return
    val selection = remember(onHeaderClicked) { y0_2(onHeaderClicked) }
    DomainDetailsItem(type, domainName, selection).invoke(this)
}

/**
 * Row [itemIndex] of a domain's [items] in the lazy list: its menu resends the verification (c_2 kind
 * 12) or marks it primary (d kind 7) through [viewModel]; edit and delete are told to the view model as
 * a domain menu item and handed on to [onSenderSelected] / [onSenderRemoved].
 */
@Composable
fun LazyItemScope.DomainItemsRenderer(
    items: ArrayList<Any?>,
    itemIndex: Int,
    domainMenuItemClickListener: (String?, String?) -> Unit,
    viewModel: SenderEmailPreferenceViewModel,
    onSenderSelected: (Senders?) -> Unit,
    onSenderRemoved: (Senders?) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    DomainItemsRenderer(
        items,
        items as ArrayList<OrganizationEmail>,
        c_2(viewModel, 12),
        d(viewModel, 7),
        onSelect = {
            domainMenuItemClickListener(it.email, it.email?.substringAfter('@'))
            onSenderSelected(it)
        },
        onAction = {
            domainMenuItemClickListener(it.email, it.email?.substringAfter('@'))
            onSenderRemoved(it)
        },
    ).invoke(this, itemIndex, currentComposer, 0)
}

/** The room left below the last domain of a lazy list. */
@Composable
fun emptyItem() {
    VerticalSpacer(R.dimen.zb_dimen_85dp)
}

/** A domain's header whose Authenticate action runs [function]. */
@Composable
fun DomainHeaderTitle(
    domainType: SenderEmailPreferenceDomainType,
    domainDisplayName: String,
    function: () -> Unit,
) {
    DomainHeaderTitle(type = domainType, title = domainDisplayName, onAuthenticate = { function() })
}

/**
 * A sender row whose menu resends the verification through [menuState], marks it primary through
 * [menuController], edits through [onSelect] and deletes through [onAction].
 */
@Composable
fun EmailViewForDomain(
    domain: OrganizationEmail?,
    menuState: c_2,
    menuController: d,
    onSelect: (OrganizationEmail) -> Unit,
    onAction: (OrganizationEmail) -> Unit,
) {
    EmailViewForDomain(
        domain = domain,
        onResend = { menuState(it) },
        onPrimary = { menuController(it) },
        onDelete = { domain?.let(onAction) },
        onEdit = { domain?.let(onSelect) },
    )
}
