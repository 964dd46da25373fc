/*
 * Draws the sender email preference settings: a home list that groups sender addresses into
 * collapsible cards by domain type, and a screen for one type that lists each of its domains.
 * SenderEmailPreferenceHomeScreen and DomainTypeViewHandler collect the view model's ui state and
 * grouped data as lifecycle-aware state. They turn raw callbacks into navigation values such as
 * SenderEmailEditAction and DeleteEmailRoute. SenderEmailPreferenceScreen builds each card from a
 * DomainTypeTitleView, a DomainTypeListView and an optional footer, and each domain becomes a
 * DomainHeaderTitle followed by one EmailViewForDomain row per sender. Rows, menus and headers
 * keep only local open or closed flags and report every choice through the lambdas passed down to
 * them.
 */
package com.zoho.modules.settings.senderEmailPreference.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.AnnotatedText
import com.zoho.invoice.compose.components.CustomDropDownMenu
import com.zoho.invoice.compose.components.extendedFab
import com.zoho.invoice.compose.components.HorizontalDivider
import com.zoho.invoice.compose.components.IconButton
import com.zoho.invoice.compose.components.LineDivider
import com.zoho.invoice.compose.components.OverflowMenuButton
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.compose.components.TitleText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import email.OrganizationEmail
import tooltip.CustomTooltip
import java.util.EnumMap

/**
 * Lays out one rounded card per domain type that has data, with a floating New sender button over
 * the scrolling column. Each map1 value pairs the type's domain groups with a flag that adds a
 * View all footer. A null map1 draws no cards, only the spacer and the button. expandedList is
 * read at type.ordinal, so it must hold an entry for every constant of
 * SenderEmailPreferenceDomainType, which the exhaustive whens below show to be three; a shorter
 * list throws IndexOutOfBoundsException once a type with data is reached.
 */
@Composable
fun SenderEmailPreferenceScreen(
    map1: EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<OrganizationEmail?>?>>, Boolean>>?,
    expandedList: ArrayList<Boolean>,
    onDomainTypeClick: (SenderEmailPreferenceDomainType) -> Unit,
    onAddNewSenderClick: () -> Unit,
    onViewAllClick: (SenderEmailPreferenceDomainType) -> Unit,
    onEditClick: (SenderEmailEditAction) -> Unit,
    onDeleteClick: (DeleteEmailRoute) -> Unit,
    onResendClick: (String) -> Unit,
    onPrimaryClick: (String) -> Unit,
    onEmailDeliveryMethodClick: () -> Unit,
    onAuthenticate: (String) -> Unit
) {
    // The same scroll state drives the column and the button's expanded label, so it must be
    // created once here and shared.
    val scrollState = rememberScrollState()
    Box(modifier = Modifier
        .fillMaxSize()) {
        Column(modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .verticalScroll(scrollState)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),verticalArrangement = Arrangement.Top) {
            // EnumMap iterates in the enum's declaration order, so the card order follows
            // SenderEmailPreferenceDomainType and not the order in which entries were put.
            map1?.forEach { (type, value) ->
                if(value.first.isNotEmpty()) {
                    // A type whose domain list is empty is skipped entirely, including its spacer,
                    // so no blank card appears.
                    VerticalSpacer(R.dimen.zb_dimen_16dp)
                    // Unauthenticated domains get a light red card; every other type uses the
                    // common content background.
                    Column(
                        modifier = Modifier
                            .background(
                                if(type==SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) colorResource(R.color.zb_light_red) else colorResource(R.color.zb_sender_email_preference_content_bg),
                                RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                            )
                    ) {
                        // Tapping the title only reports the type; the card opens or closes once
                        // the caller flips the matching flag and recomposes with the new list.
                        DomainTypeTitleView(
                            type, expandedList[type.ordinal],
                        ) { onDomainTypeClick(type) }
                        // expandedList comes from SenderEmailPreferenceHomeContent's saved flags, so
                        // expansion survives recomposition. The home content flips them.
                        AnimatedVisibility(visible = expandedList[type.ordinal]) {
                            Column {
                                DomainTypeListView(
                                    type = type,
                                    data = value.first,
                                    onAuthenticate = onAuthenticate,
                                    onResend = onResendClick,
                                    onPrimary = onPrimaryClick,
                                    onEdit = onEditClick,
                                    onDelete = onDeleteClick
                                )
                                // The second value of the pair decides whether a View all link is
                                // shown under the expanded list; it is hidden whenever the card is
                                // collapsed.
                                if (value.second) {
                                    DomainTypeFooterSection(type, onViewAllClick)
                                }
                            }
                        }
                        // Show Email Delivery Method after Public Domain
                        if (type==SenderEmailPreferenceDomainType.PUBLIC_DOMAIN) {
                            // Sits outside AnimatedVisibility, so the delivery-method entry stays
                            // visible inside the public domain card even while that card is
                            // collapsed.
                            EmailDeliveryMethodLayout(onClick = onEmailDeliveryMethodClick)
                        }
                    }
                }
            }
            // Gives the column trailing room so the last card can scroll above the floating button
            // that overlays the bottom end of the Box.
            VerticalSpacer(R.dimen.zb_dimen_85dp)

        }
        // The button shows its label only while the list is scrolled to the top
        val isFabExpanded by remember { derivedStateOf { scrollState.value == 0 } }
        // derivedStateOf above lets this recompose only when the top-or-not result flips, not on
        // every scrolled pixel. The offset moves the button 25dp up and 25dp left from the
        // bottom-end corner, after the navigation bar inset is applied.
        extendedFab(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .offset((-25).dp, (-25).dp)
                .align(Alignment.BottomEnd),
            text = stringResource(R.string.zb_new_sender),
            isExpanded = isFabExpanded,
            onClick = { onAddNewSenderClick() }
        )
    }
}

/**
 * Home entry point. The grouped map starts as null until the view model's flow emits; until then
 * an empty EnumMap is passed so the content always receives a non-null model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SenderEmailPreferenceHomeScreen(model:SenderEmailPreferenceViewModel,onViewAllOptionClick:(SenderEmailPreferenceDomainType)->Unit,onAddNewSenderClick:()->Unit,onEditEmailPreferenceClick:(SenderEmailEditAction)->Unit,onDeleteEmailPreferenceClick:(DeleteEmailRoute)->Unit,onAuthenticateDomainClick:(String)->Unit,onEmailDeliveryMethodClick:()->Unit,onBackPressed:()->Unit){
// status from this state decides what the content shows, and onRetry asks the view model to fetch
// the senders again.
val state by model.uiState.collectAsStateWithLifecycle()
// The initial value null marks that nothing has been collected yet, not that there are no senders.
val map by model.getDataGroupedByDomainType().collectAsStateWithLifecycle(null)
    // Each content callback below is adapted into the route or lambda the caller expects.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { onBackPressed() }
                    )
                }
            )
        }, containerColor = colorResource(R.color.settings_root_bg_color)
    ) { paddingValues ->
        SenderEmailPreferenceHomeContent(
            innerPadding = paddingValues,
            uiState = state.status,
            settingsModel = map ?: EnumMap(SenderEmailPreferenceDomainType::class.java),
            onRetry = { model.fetchSenderEmails() },
            onItemChange = { onEmailDeliveryMethodClick() },
            onItemRemove = { onDeleteEmailPreferenceClick(DeleteEmailRoute(it.orEmpty())) },
            onItemSelect = { choice ->
                choice?.get(EditOptions.DOMAIN_TYPE)?.let { onViewAllOptionClick(SenderEmailPreferenceDomainType.valueOf(it)) }
                choice?.get(EditOptions.DOMAIN_NAME)?.let(onAuthenticateDomainClick)
            },
            viewModel = model,
            onAddClick = onAddNewSenderClick,
            onEditClick = { sender ->
                onEditEmailPreferenceClick(SenderEmailEditAction(model.responseState.value.emails.orEmpty().firstOrNull { it.organizationContactId == sender?.orgContactId }))
            },
        )
    }
}

/**
 * Screen for a single domain type: a warning banner for unauthenticated domains, then the domains
 * and senders of that type as lazy list entries.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DomainTypeViewHandler(model:SenderEmailPreferenceViewModel,domainType: SenderEmailPreferenceDomainType,onEditSenderEmailPreferenceClick:(SenderEmailEditAction)->Unit,onDeleteEmailPreferenceClick:(DeleteEmailRoute)->Unit,onAuthenticateDomainClick:(String)->Unit,onBackPressed:()->Unit){
    // state is collected here but not read in the body shown; the list content gets the view model
    // directly.
    val state by model.uiState.collectAsStateWithLifecycle()
    // Filters the data to this one domain type; null until the flow first emits, in which case
    // orEmpty below yields an empty list.
    val domainList by model.getDataByDomainType(domainType).collectAsStateWithLifecycle(null)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = getDomainTypeHeaderTitle(domainType)) },
                navigationIcon = {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                        modifier = Modifier.clickable { onBackPressed() }
                    )
                }
            )
        },
        containerColor = colorResource(id = R.color.settings_root_bg_color)
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.padding(paddingValues)) {
            // The warning banner uses the default no-background style and is the first lazy item,
            // above all domains.
            if (domainType == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                // Rendered as an item so it scrolls away with the list instead of staying pinned.
                item { UnauthenticatedDomainWarningLayout() }
            }
            // Each domain and its senders as lazy-list entries: a row's edit and delete go to this
            // screen's routes, a header's Authenticate to the domain's.
            SenderEmailListContent(
                domainType,
                ArrayList(domainList.orEmpty().map { domains ->
                    HashMap(domains.entries.associate { (name, emails) -> name.orEmpty() to ArrayList<Any?>(emails.orEmpty()) })
                }),
                { onEditSenderEmailPreferenceClick(SenderEmailEditAction(it)) },
                { onDeleteEmailPreferenceClick(DeleteEmailRoute(it)) },
                { onAuthenticateDomainClick(it?.email?.substringAfter('@').orEmpty()) },
                model,
            ).invoke(this)
        }
    }
}

/**
 * Emits each domain header followed by its sender rows, in list order and then in each map's own
 * key order. A null domain name is shown as an empty title. A null email list draws only the
 * header, so a domain with no senders still appears.
 */
@Composable
fun DomainTypeListView(
    type: SenderEmailPreferenceDomainType,
    data: List<HashMap<String?, List<OrganizationEmail?>?>>,
    onAuthenticate: (String) -> Unit,
    onResend: (String) -> Unit,
    onPrimary: (String) -> Unit,
    onEdit: (SenderEmailEditAction) -> Unit,
    onDelete: (DeleteEmailRoute) -> Unit
) {
    // data may hold several maps, and each map may hold several domains; they are flattened into
    // one vertical run.
    data.forEach { map ->
        map.forEach { (domainName, emailList) ->
            VerticalSpacer(R.dimen.dimens_7dp)

            val domain = domainName ?: ""

            DomainHeaderTitle(
                type = type,
                title = domain,
                onAuthenticate = onAuthenticate
            )
            // The 24dp gap goes before the first row only, and another after every row, so N
            // senders produce N+1 gaps; for two senders that is three 24dp spacers.
            emailList?.forEachIndexed { emailIndex, email ->
                if (emailIndex == 0) {
                    VerticalSpacer(R.dimen.zb_dimen_24dp)
                }
                EmailViewForDomain(
                    domain = email,
                    onResend = onResend,
                    onPrimary = onPrimary,
                    onDelete = onDelete,
                    onEdit = onEdit
                )
                VerticalSpacer(R.dimen.zb_dimen_24dp)
            }
        }
    }
}

/**
 * One sender row: contact name and address on the left, an overflow menu on the right. The menu's
 * actions depend on the sender's verified and primary flags, and every action reports the sender's
 * email or the whole object through the given callbacks.
 */
@Composable
fun EmailViewForDomain(
    domain: OrganizationEmail?,
    onResend:(String)->Unit,
    onPrimary:(String)->Unit,
    onDelete:(DeleteEmailRoute)->Unit,
    onEdit:(SenderEmailEditAction)->Unit
    ) {
    Row(modifier = Modifier
        .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
        .fillMaxWidth(), verticalAlignment = Alignment.Top) {
        // weight(1f) lets the text take all width left over after the menu column, so long
        // addresses do not push the menu off screen.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            StyledText(
                text = domain?.contactName ?: "",
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_5dp)),
                color = colorResource(R.color.zb_tertiary_text)
            )
            // A primary address is measured against the available width and capped at that width.
            if (domain?.isPrimary == true) {
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    UserEmailLayout(
                        modifier = Modifier.widthIn(max = maxWidth),
                        domain = domain
                    )
                }
            } else {
                UserEmailLayout(
                    domain = domain
                )
            }
        }
        // Centered vertically against the text column so the menu button lines up with the middle
        // of the row.
        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            // Remembered per row, so each row's menu opens on its own; the state is lost when the
            // row leaves composition.
            val expanded = remember { mutableStateOf(false) }
            OverflowMenuButton(
                Modifier.padding(horizontal = dimensionResource(id = R.dimen.zf_size_8dp)),
                false,
                CircleShape
            ) {
                // Tapping the button toggles; tapping it again while open closes the menu.
                expanded.value = !expanded.value
            }
            // The menu and its lists are composed only while the row's menu is open.
            if (expanded.value){
                // icons, titles, colors, visibilityList and actions are parallel lists read by the
                // same index, so all five must keep the same length and order: mark primary,
                // resend, edit, delete.
                val icons = listOf(
                    R.drawable.ic_dropdown_circle_tick,
                    R.drawable.ic_zb_dropdown_email,
                    R.drawable.ic_zb_transporter_edit,
                    R.drawable.ic_zb_delete_icon
                )
                val titles = listOf(
                    stringResource(R.string.mark_as_primary),
                    stringResource(R.string.zb_resend_email),
                    stringResource(R.string.edit_action),
                    stringResource(R.string.zohoinvoice_android_common_delete)
                )
                val colors = listOf(
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.delete_red)
                )
                // A verified email that isn't primary yet can be marked as primary; an unverified one can get the email again
                val visibilityList = listOf(
                    domain?.isEmailVerified == true && domain?.isPrimary != true,
                    domain?.isEmailVerified != true,
                    true,
                    true
                )
                // A null sender gives an empty email string to primary and resend and a
                // null-wrapped route to edit and delete.
                val actions = listOf(
                    { onPrimary(domain?.email ?: "") },
                    { onResend(domain?.email ?: "") },
                    { onEdit(SenderEmailEditAction(domain)) },
                    { onDelete(DeleteEmailRoute(domain)) }
                )
                // Dismissing the menu, for example by tapping outside it, only clears the flag and
                // runs no action.
                CustomDropDownMenu(
                    { expanded.value = false },
                    expanded.value,
                    Modifier.background(colorResource(R.color.zb_dashboard_card_bg))
                ) {
                    // Worked case: a verified sender that is not primary shows mark primary, edit
                    // and delete; an unverified one shows resend, edit and delete; a verified
                    // primary sender shows only edit and delete.
                    titles.forEachIndexed { index, title ->
                        if (visibilityList[index]) {
                            // The menu is closed before the action runs, so an action that
                            // navigates away leaves no open menu behind.
                            DropdownMenuItem(
                                text = { StyledText(text = title, color = colors[index]) },
                                onClick = {
                                    expanded.value = false
                                    actions[index]()
                                },
                                leadingIcon = { IconButton(icons[index]) }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A tappable row inside the public domain card that leads to the email delivery method choice. The
 * whole padded column is the click target, including the divider above the text.
 */
@Composable
fun EmailDeliveryMethodLayout(onClick: () -> Unit){
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.zb_dimen_10dp))
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top
    ) {
        // Separates this entry from the domain list that comes before it in the same card.
        HorizontalDivider(color = colorResource(R.color.zb_grey_60))
        VerticalSpacer(R.dimen.dimen_20dp)
        Row (modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
            .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
                TitleText(
                    text = stringResource(R.string.zb_choose_how_to_send_emails),
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.dimens_7dp)),
                    color = colorResource(R.color.zb_primary_title)
                )
                StyledText(
                    text = stringResource(R.string.zb_email_delivery_method_desc),
                    textAlign = TextAlign.Start,
                )
            }
            // The arrow is only decoration here; the click is handled by the enclosing column.
            IconButton(R.drawable.ic_zb_right_single_line_arrow_no_padding, Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimens_7dp)))
        }
        VerticalSpacer(R.dimen.dimen_20dp)
    }
}

/**
 * Draws the thin divider, inset on both sides, that is used under each domain header and at the
 * top of the View all footer.
 */
@Composable
@NonRestartableComposable
fun CustomSenderEmailPreferenceDivider() {
    val c = currentComposer
    c.startRestartGroup(1412812180)
    // The 30dp horizontal padding keeps the line from reaching the card edges.
    Box(modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zf_size_30dp))) {
        LineDivider(color = colorResource(R.color.zb_divider_line))
    }
    c.endRestartGroup()?.updateScope { composer, _ -> ContentRecompositionAction(0).invoke(composer, 0) }
}
/**
 * Tappable title area of a domain type card. The whole padded column, including the description
 * drawn by DomainTypeHeaderView, is the click target.
 */
@Composable
fun DomainTypeTitleView(type:SenderEmailPreferenceDomainType,
                        expanded:Boolean, onClick:()->Unit) {
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.zb_dimen_10dp))
            .clickable {
                onClick()
            },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // DomainTypeHeaderView emits its row, a spacer and a description, and they stack here
        // because this Column is their parent.
        VerticalSpacer(R.dimen.zb_dimen_16dp)
        DomainTypeHeaderView(type,expanded)
        // Only a collapsed card gets the extra bottom gap; when expanded, the list below follows
        // directly after the description.
        if(!expanded){
            VerticalSpacer(R.dimen.zb_dimen_16dp)
        }
    }
}

/**
 * View all link at the bottom of an expanded card that reports the card's type to the callback.
 */
@Composable
fun DomainTypeFooterSection(type: SenderEmailPreferenceDomainType, onClick: (SenderEmailPreferenceDomainType) -> Unit) {
    val cornerRadius = dimensionResource(R.dimen.zb_dimen_10dp)
    // clip comes before clickable, so the press ripple is cut to the same rounded bottom corners
    // as the card and never spills past them.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 0.dp, topEnd = 0.dp, bottomStart = cornerRadius, bottomEnd = cornerRadius)) // Apply rounded corners
            .clickable {
                onClick(type)
            }
    ) {
        CustomSenderEmailPreferenceDivider()
        Row(verticalAlignment = Alignment.CenterVertically) {
            StyledText(
                text = stringResource(R.string.zb_dashboard_view_all), modifier = Modifier.padding(
                    vertical = dimensionResource(id = R.dimen.dimen_20dp)
                ), color = colorResource(R.color.zb_tertiary_text),
            )
            IconButton(R.drawable.ic_zb_right_single_line_arrow_no_padding, Modifier.padding( dimensionResource(id = R.dimen.zb_dimen_5dp)), colorFilter = ColorFilter.tint(colorResource(R.color.zb_tertiary_text)))
        }
    }
}
/**
 * Header for one domain: a type icon, the domain name, and for unauthenticated domains an
 * Authenticate link. The link passes the same title string shown on screen, so an empty domain
 * name sends an empty string.
 */
@Composable
fun DomainHeaderTitle(
    type: SenderEmailPreferenceDomainType,
    title: String,
    onAuthenticate: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        VerticalSpacer(R.dimen.dimen_20dp)
        Row(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when has no else branch, so adding a new SenderEmailPreferenceDomainType
            // constant stops this from compiling until it gets an icon.
            IconButton(when (type) {
                SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> R.drawable.ic_zb_unauthenticated_domain
                SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> R.drawable.ic_zb_authenticated_domain
                SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> R.drawable.ic_zb_public_domain
            }
            )
            // weight(1f) pushes the Authenticate link to the row's end and lets a long domain name
            // wrap instead of squeezing it out.
            TitleText(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        start = dimensionResource(id = R.dimen.zf_size_8dp),
                    ),
                textAlign = TextAlign.Start,
                color = colorResource(R.color.zb_primary_title),
                fontSize = dimensionResource(id = R.dimen.zf_size_16sp).value.sp
            )
            // Only unauthenticated domains get an action in this header; authenticated and public
            // domains show nothing after the name.
            when (type) {
                SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> StyledText(
                    text = stringResource(R.string.zb_authenticate),
                    modifier = Modifier
                        .clickable {
                            onAuthenticate(title)
                        }
                        .padding(horizontal = dimensionResource(id = R.dimen.zf_size_8dp)),
                    textAlign = TextAlign.Start,
                    color = colorResource(R.color.action_text_color),
                    fontSize = dimensionResource(id = R.dimen.zf_size_16sp).value.sp,
                    fontWeight = FontWeight.Bold
                )
                else -> {}
            }
        }
        VerticalSpacer(R.dimen.dimen_20dp)
        // Each domain header ends with the inset divider that separates it from its sender rows.
        CustomSenderEmailPreferenceDivider()
    }

}

/**
 * Emits three siblings, not one container: the header row, a 16dp spacer and an HTML description,
 * so the caller's layout decides how they stack.
 */
@Composable
fun DomainTypeHeaderView(type: SenderEmailPreferenceDomainType,expanded:Boolean){
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)), verticalAlignment = Alignment.CenterVertically) {
        // A small colored bar marks the type: red for unauthenticated, green for authenticated,
        // yellow for public.
        val color = when (type) {
            SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> colorResource(R.color.red)
            SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> colorResource(R.color.green)
            SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> colorResource(R.color.fab_bg_yellow_color)
        }
        val title = getDomainTypeHeaderTitle(type)
        Box(modifier = Modifier
            .size(width = dimensionResource(R.dimen.zb_dimen_5dp), height = dimensionResource(R.dimen.zf_size_18dp))
            .background(color, RoundedCornerShape(75))
        )
        TitleText(
            text = title, modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.zf_size_8dp),
                ),
            color = colorResource(R.color.zb_primary_title))
        // The same down arrow is turned 180 degrees when the card is expanded, so it points up,
        // rather than switching to a second drawable.
        IconButton(R.drawable.ic_down_arrow,Modifier
            .padding( horizontal = dimensionResource(R.dimen.dimens_7dp))
            .graphicsLayer {
                rotationZ = if (expanded) 180f else 0f
            },
            colorFilter = ColorFilter.tint(colorResource(R.color.zb_black_icon)))
    }
    VerticalSpacer(R.dimen.zb_dimen_16dp)
    // Authenticated domains have their own description, while unauthenticated and public domains
    // share one string. The text is parsed as HTML, so markup in the string resource becomes
    // styled spans.
    AnnotatedText(text = AnnotatedString.fromHtml(
        if (type==SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN) stringResource(
                R.string.zb_authenticated_domains_desc
            ) else stringResource(
                R.string.zb_unauthenticated_public_domains_desc
            )
        ), modifier = Modifier
        .padding( horizontal = dimensionResource(R.dimen.zb_dimen_16dp)
                        ), fontSize = dimensionResource(R.dimen.zf_size_20sp).value.sp)

}

/**
 * Composable only because stringResource reads the current resources, so it can be called only
 * during composition and not from click handlers or the view model.
 */
@Composable
fun getDomainTypeHeaderTitle(type: SenderEmailPreferenceDomainType):String{
    val title = when (type) {
        SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> stringResource(R.string.zb_unauthenticated_domains)
        SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> stringResource(R.string.zb_authenticated_domains)
        SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> stringResource(R.string.zb_public_domains)
    }
    return title
}

/**
 * Warning banner that asks the user to authenticate a domain. With showBackground false it spans
 * the full width on a warning color and keeps text clear of horizontal navigation bar and display
 * cutout insets. With true it becomes an inset rounded card on the error color.
 */
@Composable
fun UnauthenticatedDomainWarningLayout(
    showBackground: Boolean = false,
){
    // Modifier order matters here: in the card style the first 13dp padding sits outside the
    // background as a margin, and the final 13dp padding, shared by both styles, sits inside as
    // the text inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if(showBackground) Modifier
                    .padding(dimensionResource(id = R.dimen.zf_size_13dp))
                    .background(colorResource(R.color.zb_error_bg_color),
                        RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp)))
                else Modifier
                    .background(colorResource(R.color.zb_warning_layout_bg))
                    .windowInsetsPadding(
                        WindowInsets.navigationBars
                            .union(WindowInsets.displayCutout)
                            .only(WindowInsetsSides.Horizontal)
                    )
            )
            .padding(dimensionResource(id = R.dimen.zf_size_13dp)),
        verticalAlignment = Alignment.Top
    ) {
        // Verticaly aligned to the top so the icon stays beside the first line when the warning
        // text wraps.
        IconButton(R.drawable.ic_zb_warning_circle)
        StyledText(text = stringResource(R.string.zb_authenticate_domain_warning), modifier = Modifier.padding(start = dimensionResource(id = R.dimen.zf_size_8dp)),
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.zb_warning_layout_text_color),
            lineHeight = dimensionResource(R.dimen.zf_size_20sp).value.sp)
    }
}

/**
 * Shows a sender address. A verified address is plain text that uses the passed modifier. Anything
 * else, including a null sender, gets a warning icon that toggles a tooltip explaining that
 * recipients must enter a verification code.
 */
@Composable
fun UserEmailLayout(modifier:Modifier = Modifier, domain: OrganizationEmail?) {
    if(domain?.isEmailVerified==true) {
        StyledText(
            text = domain.email ?: "",
            modifier = modifier,
            textAlign = TextAlign.Start,
            color = colorResource(id = R.color.zb_primary_title),
            fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp)
    }else{
        Column(verticalArrangement = Arrangement.Top) {
            // Remembered so the tooltip stays open or closed across recompositions; the same state
            // object is passed to CustomTooltip, so the icon's click and the tooltip read one
            // flag.
            val checked = remember{ mutableStateOf(false)}
            CustomTooltip(
                content = {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        StyledText(
                            text = domain?.email ?: "",
                            color = colorResource(id = R.color.zb_primary_title),
                            fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp
                        )
                        IconButton(
                            R.drawable.ic_zb_warning_circle,
                            Modifier
                                .padding(start = dimensionResource(id = R.dimen.zf_size_8dp))
                                .clickable { checked.value = !checked.value }
                        )
                    }
                },
                tooltipContent = {
                    StyledText(text = stringResource(R.string.zb_require_recipients_to_enter_the_verification_code_before_sending_the_email))
                },
                state = checked,
                offset = -30,
                backgroundColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f)
            )
        }

    }
}
