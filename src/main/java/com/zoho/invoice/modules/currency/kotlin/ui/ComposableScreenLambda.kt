package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.camera.camera2.internal.f4_2
import androidx.camera.video.j_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.o2_2
import androidx.compose.material.y6
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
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
import java.io.Serializable

// One lambda class for two screens: [kind] selects either the scaffold content of the currency
// exchange rate list or the domain section of the sender email preference screen.
class ComposableScreenLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The meaning of each field depends on kind. The two constructors store different values in
     * the same fields, and each invoke path casts them back.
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

    /**
     * Fields are filled in a fixed mapping: domainType goes into viewModel, the pair into query,
     * and the actions into title, refreshingState, itemsState, stateFlag, footerContent and
     * rowAction. invokeSenderEmail reads them back with the same mapping, so both places must
     * change together.
     */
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

    /**
     * Any kind other than KIND_SCREEN takes the sender email path, which ignores p1. The casts
     * throw ClassCastException if the caller passes other types.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            KIND_SCREEN -> invokeScreen(p1 as PaddingValues, p2 as Composer, p3 as Int)
            else -> invokeSenderEmail(p2 as Composer, p3 as Int)
        }
    }

    private fun invokeScreen(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        val viewModel = viewModel as CurrencyExchangeRateViewModel
        val query = query as String
        val refreshingState = refreshingState as State<*>
        val itemsState = itemsState as State<*>
        val title = title as String
        val footerContent = footerContent as Function3<*, *, *, *>
        val rowAction = rowAction as Function2<*, *, *>
        val stateFlag = stateFlag as State<*>
        var changed = changed
        // If the caller did not report whether innerPadding changed, ask the composer and record
        // the answer in changed.
        if ((changed and 6) == 0) changed = changed or (if (composer.changed(innerPadding)) 4 else 2)
        // Skip the whole body when nothing relevant changed and the composer allows skipping.
        if (!composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -917739630,
                changed,
                -1,
                "com.zoho.invoice.modules.currency.kotlin.ui.CurrencyExchangeRateListScreen.<anonymous> (CurrencyExchangeRateListScreen.kt:187)"
            )
        }
        val pullRefreshState = rememberPullToRefreshState(composer, 0)
        val direction = composer.consume(LocalLayoutDirection)
        // refreshingState must hold a Boolean, or this cast throws.
        val isRefreshing = refreshingState.value as Boolean
        // Bottom padding is left at zero because the content lambda receives innerPadding and
        // handles the bottom edge itself.
        val modifier = Modifier
            .fillMaxSize()
            .padding(
                start = innerPadding.calculateStartPadding(direction),
                top = innerPadding.calculateTopPadding(),
                end = innerPadding.calculateEndPadding(direction),
                bottom = 0.dp
            )
        // Recreate the refresh callback only when the viewModel instance or the query changes.
        // Otherwise PullToRefreshBox keeps getting the same remembered instance.
        val shouldUpdate = composer.changedInstance(viewModel) or composer.changed(query)
        var onRefresh = composer.rememberedValue()
        // Composer.Empty means nothing has been remembered yet, which is the case on the first
        // composition.
        if (shouldUpdate || onRefresh === Composer.Empty) {
            onRefresh = y6(3, viewModel, query)
            composer.updateRememberedValue(onRefresh)
        }
        // itemsState becomes the content's uiStateHolder and stateFlag becomes its listState, so
        // stateFlag must hold a List whenever content or empty is shown.
        PullToRefreshBox(
            isRefreshing,
            onRefresh as () -> Unit,
            modifier,
            pullRefreshState,
            null,
            rememberComposableLambda(
                1251434475,
                true,
                o2_2(1, pullRefreshState, refreshingState),
                composer,
                54
            ),
            rememberComposableLambda(
                -464164116,
                true,
                PullToRefreshContentLambda(itemsState, innerPadding, viewModel, query, title, footerContent, rowAction, stateFlag),
                composer,
                54
            ),
            composer,
            1769472,
            16
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private fun invokeSenderEmail(composer: Composer, changed: Int) {
        val type = viewModel as SenderEmailPreferenceDomainType
        val pair = query as Pair<*, *>
        val onFirstListAction = title as Function1<*, *>
        val onSecondListAction = refreshingState as Function1<*, *>
        val onThirdListAction = itemsState as Function1<*, *>
        val onFourthListAction = stateFlag as Function1<*, *>
        val onFifthListAction = footerContent as Function1<*, *>
        val onFooterAction = rowAction as Function1<*, *>
        if (isTraceInProgress()) {
            traceEventStart(
                378936135,
                changed,
                -1,
                "com.zoho.modules.settings.senderEmailPreference.ui.SenderEmailPreferenceScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SenderEmailPreferenceViewHandler.kt:190)"
            )
        }
        // The outer column gets a rounded background. The warning, the list and the optional
        // footer are all children of it.
        val sectionModifier = Modifier.background(
            colorResource(R.color.zb_sender_email_preference_content_bg, composer, 0),
            RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp, composer, 0))
        )
        val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val hashCode = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val columnModifier = composer.materializeModifier(sectionModifier)
        val columnFactory = ComposeUiNode.Constructor
        // A node can only be emitted while an applier is attached.
        if (composer.applier == null) invalidApplier()
        // Every startReusableNode must be closed by endNode on every path, or the composer's node
        // structure goes out of step.
        composer.startReusableNode()
        // On first composition a new node is created. On recomposition the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        val columnUpdater = Updater<ComposeUiNode>(composer)
        f4_2.g(ComposeUiNode.Companion, composer, policy, composer, localMap)
        columnUpdater.set(columnModifier, j_2.c(ComposeUiNode.Companion, composer, hashCode, composer))
        // Only unauthenticated domains get the light red warning block above the list.
        if (type == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
            composer.startReplaceGroup(590497371)
            val warningModifier = Modifier.background(colorResource(R.color.zb_light_red, composer, 0))
            val warningPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val warningHashCode = composer.compositeKeyHashCode.hashCode()
            val warningLocalMap = composer.currentCompositionLocalMap
            val warningColumnModifier = composer.materializeModifier(warningModifier)
            val warningFactory = ComposeUiNode.Constructor
            if (composer.applier == null) invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(warningFactory)
            } else {
                composer.useNode()
            }
            val warningUpdater = Updater<ComposeUiNode>(composer)
            f4_2.g(ComposeUiNode.Companion, composer, warningPolicy, composer, warningLocalMap)
            warningUpdater.set(warningColumnModifier, j_2.c(ComposeUiNode.Companion, composer, warningHashCode, composer))
            VerticalSpacer.Spacer(R.dimen.zb_dimen_16dp, 0, composer, 0)
            UnauthenticatedDomainWarningLayout(true, 6, composer, 0)
            composer.endNode()
        } else {
            composer.startReplaceGroup(580906405)
        }
        // Both branches open a replace group, so this single end closes whichever branch ran.
        composer.endReplaceGroup()
        // pair.first must be a List, or the cast throws. An empty list is passed through as is.
        DomainTypeListView(
            type,
            pair.first as List<*>,
            onFirstListAction,
            onSecondListAction,
            onThirdListAction,
            onFourthListAction,
            onFifthListAction,
            composer,
            0
        )
        // pair.second must be a Boolean and controls whether the footer section is shown.
        if (pair.second as Boolean) {
            composer.startReplaceGroup(591623880)
            DomainTypeFooterSection(type, onFooterAction, composer, 0)
        } else {
            composer.startReplaceGroup(580906405)
        }
        composer.endReplaceGroup()
        // Closes the outer column opened above, after the footer group.
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    companion object {
        const val KIND_SCREEN = 0
        const val KIND_SENDER_EMAIL = 1
    }
}
