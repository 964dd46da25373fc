/*
 * Packs two unrelated composable bodies into one three-argument function object. The first
 * constructor builds the exchange rate list under pull to refresh, and the second builds one
 * domain type's section of the sender email preference screen. Both constructors fill the same
 * nine loosely typed fields, so each field means something different per kind and is cast back to
 * its real type where it is used. invoke routes on kind: the list body takes padding from the
 * first argument, while the sender email body ignores that argument and uses only the composer and
 * flags.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.o2_2
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.ui.DomainTypeFooterSection
import com.zoho.modules.settings.senderEmailPreference.ui.DomainTypeListView
import com.zoho.modules.settings.senderEmailPreference.ui.UnauthenticatedDomainWarningLayout
import email.OrganizationEmail
import java.io.Serializable

// One lambda class for two screens: [kind] selects either the scaffold content of the currency
// exchange rate list or the domain section of the sender email preference screen.
class ComposableScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * This is set once by the constructor. Any value other than KIND_SCREEN falls to the sender
     * email branch in invoke.
     */
    val kind: Int
    val viewModel: Any
    val query: Serializable
    val refreshingState: Any
    val itemsState: Any
    val title: Any
    val footerContent: Function<*>
    val rowAction: Function<*>
    val stateFlag: Any

    /**
     * Each argument goes to the field of the same name, so the list body can cast them back
     * unchanged.
     */
    constructor(
        viewModel: CurrencyExchangeRateViewModel,
        query: String,
        refreshingState: State<*>,
        itemsState: State<*>,
        title: String,
        footerContent: Function3<*, *, *, *>,
        rowAction: Function2<*, *, *>,
        stateFlag: State<*>
    ) {
        kind = KIND_SCREEN
        this.viewModel = viewModel
        this.query = query
        this.refreshingState = refreshingState
        this.itemsState = itemsState
        this.title = title
        this.footerContent = footerContent
        this.rowAction = rowAction
        this.stateFlag = stateFlag
    }

    constructor(
        domainType: SenderEmailPreferenceDomainType,
        domainsAndFooterFlag: Pair<*, *>,
        onFirstListAction: Function1<*, *>,
        onSecondListAction: Function1<*, *>,
        onThirdListAction: Function1<*, *>,
        onFourthListAction: Function1<*, *>,
        onFifthListAction: Function1<*, *>,
        onFooterAction: Function1<*, *>
    ) {
        // In this kind, viewModel holds the domain type and query holds the pair of domain list
        // and footer flag. title, refreshingState, itemsState, stateFlag and footerContent hold
        // the first to fifth list callbacks in that order, and rowAction holds the footer
        // callback. Swapping any of these assignments changes which callback a row action reaches.
        kind = KIND_SENDER_EMAIL
        viewModel = domainType
        query = domainsAndFooterFlag
        title = onFirstListAction
        refreshingState = onSecondListAction
        itemsState = onThirdListAction
        stateFlag = onFourthListAction
        footerContent = onFifthListAction
        rowAction = onFooterAction
    }

    // KIND_SCREEN: the exchange rate list under pull to refresh, padded by the scaffold (its
    // bottom edge is left to the content, which receives innerPadding itself).
    @Suppress("UNCHECKED_CAST")
    private val screenContent: @Composable (PaddingValues) -> Unit = { innerPadding ->
        val viewModel = viewModel as CurrencyExchangeRateViewModel
        val query = query as String
        val refreshingState = refreshingState as State<*>
        val pullRefreshState = rememberPullToRefreshState()
        val direction = LocalLayoutDirection.current
        val isRefreshing = refreshingState.value as Boolean
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(direction),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(direction),
                bottom = 0.dp
            )
        // The refresh callback is made again only when the view model or the query changes.
        val onRefresh = remember(viewModel, query) { { viewModel.loadExchangeRates(query) } }
        val content = PullToRefreshContentLambda(
            itemsState as State<*>, innerPadding, viewModel, query, title as String,
            footerContent as Function3<*, *, *, *>, rowAction as Function2<*, *, *>, stateFlag as State<*>
        )
        val indicator = o2_2(1, pullRefreshState, refreshingState)
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            modifier = modifier,
            state = pullRefreshState,
            indicator = { indicator.invoke(this, currentComposer, 0) }
        ) {
            // The list or loader is drawn inside the refresh box's scope with the current composer
            // and zero flags.
            content.invoke(this, currentComposer, 0)
        }
    }

    // KIND_SENDER_EMAIL: one domain type's section of the sender email preference screen.
    @Suppress("UNCHECKED_CAST")
    private val senderEmailContent: @Composable () -> Unit = {
        val type = viewModel as SenderEmailPreferenceDomainType
        val pair = query as Pair<*, *>
        Column(
            modifier = Modifier.background(
                colorResource(R.color.zb_sender_email_preference_content_bg),
                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
            )
        ) {
            // Only unauthenticated domains get a light red band with a spacer and a warning above
            // their list.
            if (type == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                Column(modifier = Modifier.background(colorResource(R.color.zb_light_red))) {
                    VerticalSpacer(R.dimen.zb_dimen_16dp)
                    UnauthenticatedDomainWarningLayout(true)
                }
            }
            // The callbacks are passed in the same order the second constructor stored them, so
            // the first list action maps to title, the second to refreshingState, and so on.
            DomainTypeListView(
                type,
                pair.first as List<HashMap<String?, List<OrganizationEmail?>?>>,
                title as (Any?) -> Unit,
                refreshingState as (Any?) -> Unit,
                itemsState as (Any?) -> Unit,
                stateFlag as (Any?) -> Unit,
                footerContent as (Any?) -> Unit
            )
            // The pair's second value decides the footer. If it is false, only the list is shown;
            // if it is not a Boolean, the cast throws.
            if (pair.second as Boolean) {
                DomainTypeFooterSection(type, rowAction as (Any?) -> Unit)
            }
        }
    }

    /**
     * The three arguments are untyped, so each branch casts them to the shape its body expects.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The compiled form of a composable lambda takes the composer and change flags last.
        when (kind) {
            // For example, a call with padding, composer and 0 reaches screenContent with those
            // three values. The sender email branch drops p1.
            KIND_SCREEN -> (screenContent as (PaddingValues, Composer, Int) -> Unit)(p1 as PaddingValues, p2 as Composer, p3 as Int)
            else -> (senderEmailContent as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
        }
    }

    /**
     * These two values are the only ones the constructors assign to kind.
     */
    companion object {
        const val KIND_SCREEN = 0
        const val KIND_SENDER_EMAIL = 1
    }
}
