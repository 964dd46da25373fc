/*
 * Builds a Compose comments-and-history screen: a paged, bottom-anchored timeline of entries, a
 * text field to add or edit a comment, and bottom popups and a dialog to edit, delete or show
 * details of an entry. CommentComposable owns the popup, alert, selection and draft state. It also
 * puts the detail-click callback into the shared CommentsAndHistoryState. CommentsAndHistoryList
 * puts the edit, delete and close callbacks into that state, routing them to the view model, so
 * the delete dialog and the send button reach the view model through it. Each row turns its HTML
 * text into Android spans, rewrites mentions, and copies the supported spans into an
 * AnnotatedString for AnimatedExpandableText.
 */
@file:JvmName("CommentsComposableKt")

package com.finance.commentsandhistory.ui

import components.dialogs.AlertDialogState
import components.dialogs.AppDialog
import components.dialogs.AlertType
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.zoho.finance.model.comments.CommentDetails
import com.finance.commentsandhistory.ui.viewmodel.CommentsAndHistoryViewModel
import com.finance.commentsandhistory.ui.viewmodel.UiEvent
import com.google.accompanist.flowlayout.FlowRow
import com.zoho.erp.retail.R
import components.BottomPopupHost
import components.BottomPopupState
import components.CommentInputField
import com.zoho.invoice.compose.components.CustomText
import components.SubtitleText
import extensions.keyboardAsState
import kotlinx.coroutines.launch
import shimmer.ShimmerAvatar
import shimmer.ShimmerCommentContent
import com.zoho.finance.model.comments.CommentDetails as CommentItem
import state.CommentsAndHistoryState
import com.zoho.invoice.util.StringUtils
import utils.isNotEmptyString
import java.net.URLDecoder

/**
 * Shows an entry's text in full, with no line limit and visible overflow, inside a column that
 * animates its own size changes. Below the text it may add a "view details" link that hands the
 * same item back through onViewDetails.
 */
@Composable
fun AnimatedExpandableText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    item: CommentItem?,
    onViewDetails: ((CommentItem?) -> Unit)?,
    isSecurePage: Boolean,
    commentsAndHistoryState: CommentsAndHistoryState
) {
    // animateContentSize makes any change in the measured height, such as new text for the same
    // row, play out over 300 ms instead of jumping.
    Column(
        modifier = modifier
            .animateContentSize(animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zb_dimen_10dp)),
        horizontalAlignment = Alignment.Start
    ) {
        BasicText(
            text = text,
            overflow = TextOverflow.Visible,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.weight(1f)
        )
        
        // View details link for estimates and invoices
        if (item?.type.isNotEmptyString() && item?.kind.isNotEmptyString() &&
            (item?.type == "estimate" || item?.type == "invoice")) {
            // The link is shown only for items of type "estimate" or "invoice" whose kind is also
            // non-empty. The click goes through a null-safe call, so a null onViewDetails makes
            // the link do nothing.
            val viewDetails = stringResource(R.string.view_details)
            CustomText(
                text = viewDetails,
                modifier = Modifier
                    .padding(top = dimensionResource(id = R.dimen.zf_size_14dp))
                    .clickable { onViewDetails?.invoke(item) },
                color = colorResource(id = R.color.zb_primary_blue),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            )
        }
        
        // This trailing spacer adds to the column's own spacedBy gap, so every entry ends with
        // extra space before the next timeline row.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.zb_dimen_10dp)))
    }
}

/**
 * One row of the bottom popup: an icon and a label over the full width. iconRound is passed
 * straight through as the icon's colour filter, so null keeps the drawable's own colours.
 */
@Composable
fun CommentActionItem(
    text: String,
    onClick: () -> Unit,
    icon: Int,
    iconRound: ColorFilter?,
    style: TextStyle,
    color: Color
) {
    // clickable comes before padding, so the padded area is part of the touch target as well as
    // the icon and label.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(id = R.dimen.zf_size_20dp),
                vertical = dimensionResource(id = R.dimen.zb_dimen_16dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            colorFilter = iconRound
        )
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.zf_size_14dp)))
        CustomText(text = text, color = color, style = style)
    }
}

/**
 * The whole screen: top bar, timeline, optional input row and a bottom popup host. It keeps which
 * entry was tapped, which popup or dialog is open, and any edit draft waiting to go into the
 * field. The view model is created through its assisted factory with preferredId, then fallbackId,
 * then an empty id when both are null.
 */
@Composable
fun CommentComposable(
    modifier: Modifier = Modifier,
    commentsAndHistoryState: CommentsAndHistoryState,
    onDetailsClick: (CommentDetails, Any?) -> Unit,
    expanded: Boolean,
    viewModel: CommentsAndHistoryViewModel = hiltViewModel<CommentsAndHistoryViewModel, CommentsAndHistoryViewModel.Factory>(
        creationCallback = { factory -> factory.create(commentsAndHistoryState.preferredId ?: commentsAndHistoryState.fallbackId.orEmpty()) }
    ),
    onDismiss: () -> Unit
) {
    // Used to scroll from the focus callback, which runs outside composition and so cannot call
    // the suspend scroll directly.
    val coroutineScope = rememberCoroutineScope()
    // Shared by the list and the two scroll triggers below. Because the list uses reverseLayout,
    // index 0 is drawn at the bottom, next to the input field.
    val state = rememberLazyListState()

    val isKeyboardVisible = keyboardAsState()
    // rememberUpdatedState lets the keyboard effect below read the latest focus flag without being
    // restarted whenever focus changes.
    val isTextFieldFocused by rememberUpdatedState(commentsAndHistoryState.isTextFieldFocused)

    // Either of these two flags being true opens the bottom popup (see the check further down);
    // dismissPopup clears both.
    val showMoreOptions = remember { mutableStateOf(false) }
    val isMoreOptionsVisible by remember { derivedStateOf { showMoreOptions.value } }
    val showInfo = remember { mutableStateOf(false) }
    val isInfoVisible by remember { derivedStateOf { showInfo.value } }
    val keyBoardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so onClose runs once, when the screen leaves composition, and not on
    // recompositions.
    DisposableEffect(Unit) {
        onDispose { viewModel.onClose() }
    }

    val bottomPopupState = remember { BottomPopupState(null) }
    // The first back press closes an open popup; only a back press with no popup showing dismisses
    // the screen.
    BackHandler {
        if (bottomPopupState.isVisible) bottomPopupState.hide() else onDismiss()
    }

    val context = LocalContext.current
    // Runs while the screen is composed and restarts only if the uiEvents instance changes. Only
    // ShowToast is acted on; every other event is ignored here.
    LaunchedEffect(viewModel.uiEvents) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                is UiEvent.ShowToast -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }
    }

    // Reassigned on each recomposition, so the state always holds the latest onDetailsClick. Rows
    // reach it through the state as openTransaction.
    commentsAndHistoryState.onDetailsClick = { commentDetails, data ->
        onDetailsClick(commentDetails, data)
    }
    // Set by the popup's delete action and cleared by either dialog button.
    val showDeleteAlert = remember { mutableStateOf(false) }
    // The comment whose more or info button was tapped: the one the delete alert deletes and the info popup names.
    val selectedComment = remember { mutableStateOf<CommentDetails?>(null) }
    // The text of the comment picked for editing, put into the field once.
    val editDraft = remember { mutableStateOf<String?>(null) }
    // Both flags must be cleared as well as hiding the host, because the flag check below runs
    // during composition and would show the popup again while either flag stayed true.
    val dismissPopup: () -> Unit = {
        bottomPopupState.hide()
        showMoreOptions.value = false
        showInfo.value = false
    }

    // Evaluated on every recomposition, so show is called again on each one while a flag remains
    // set.
    if (isMoreOptionsVisible || isInfoVisible) {
        bottomPopupState.show(true) {
            Column(modifier = modifier.fillMaxWidth()) {
                // The info popup names who made the entry and when, which a secure-page row does not show.
                if (isInfoVisible) {
                    // listOfNotNull drops a missing author or date. With only the author present,
                    // a single line shows; with neither present, the text is empty.
                    CustomText(
                        text = listOfNotNull(selectedComment.value?.commented_by, selectedComment.value?.date_formatted).joinToString("\n"),
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.zf_size_20dp))
                    )
                }
                // The actions appear only for the more button; the info popup for the same
                // selectedComment shows just the author and date.
                if (showMoreOptions.value && !isInfoVisible) {
                    // Edit: the comment's text goes into the field; sending it runs the edit (CommentActionRunner kind 0).
                    CommentActionItem(
                        text = context.getString(R.string.edit),
                        onClick = {
                            dismissPopup()
                            commentsAndHistoryState.commentDetails = selectedComment.value
                            editDraft.value = selectedComment.value?.description.orEmpty()
                        },
                        icon = R.drawable.ic_zb_edit,
                        iconRound = ColorFilter.tint(Color.Black),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.Black
                    )
                    // The popup closes before the alert opens. The entry to delete stays in
                    // selectedComment until the alert is confirmed or cancelled.
                    CommentActionItem(
                        text = context.getString(R.string.comment_delete),
                        onClick = {
                            dismissPopup()
                            showDeleteAlert.value = true
                        },
                        icon = R.drawable.ic_cancel,
                        iconRound = ColorFilter.tint(Color.Red),
                        style = MaterialTheme.typography.bodyMedium,
                        color = Color.Red
                    )
                }
            }
        }
    }
        // Composed only while the flag is set, so AppDialog leaves the screen as soon as either
        // button clears it.
        if (showDeleteAlert.value) {
            val message = stringResource(id = R.string.comment_delete_message)
            val title = stringResource(id = R.string.comment_delete)
            val actionLable = stringResource(id = R.string.zohoinvoice_android_common_delete)
            val close = stringResource(id = R.string.zohoinvoice_android_common_cancel)
            // The first callback confirms and the second only closes. The dialog is built with a
            // delete alert type and a red colour.
            AppDialog(
                AlertDialogState(
                    title,
                    AlertType.Delete,
                    message,
                    actionLable,
                    close,
                    {
                        // The flag is cleared first, so the dialog closes even when no entry is
                        // selected and nothing is deleted. Position 0 is always passed here.
                        // onDeleteComment is the callback CommentsAndHistoryList installs, which
                        // calls viewModel.onDelete.
                        showDeleteAlert.value = false
                        selectedComment.value?.let { commentsAndHistoryState.onDeleteComment(it, 0) }
                    },
                    { showDeleteAlert.value = false },
                    Color.Red
                )
            )
        }

    // Keeps the newest comment in view when the keyboard opens for the focused field
    LaunchedEffect(isKeyboardVisible) {
        // Keyed on keyboard visibility only, so closing the keyboard, or opening it while another
        // view has focus, causes no scroll.
        if (isKeyboardVisible && isTextFieldFocused) {
            state.animateScrollToItem(0)
        }
    }

    // The Box lets BottomPopupHost, added after the Scaffold, draw over it at the bottom.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Zero window insets make the Scaffold pass only the top bar's height in paddingValues;
        // the list applies just the top part.
        Scaffold(
            modifier = modifier.fillMaxHeight(),
            topBar = {
                CommentsTopBar(
                    subTitle = commentsAndHistoryState.subTitle,
                    title = commentsAndHistoryState.title.orEmpty(),
                    onDismiss = {
                        keyBoardController?.hide()
                        onDismiss()
                    }
                )
            },
            contentWindowInsets = WindowInsets(0, 0, 0, 0)
        ) { paddingValues ->
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the list all the height the input row does not take. Both row
                // callbacks record the tapped entry before raising their flag, so the popup always
                // reads the right comment.
                CommentsAndHistoryList(
                    modifier = Modifier.weight(1f),
                    scrollState = state,
                    commentsAndHistoryState = commentsAndHistoryState,
                    paddingValues = paddingValues,
                    viewModel = viewModel,
                    moreOptionClick = {
                        selectedComment.value = it
                        showMoreOptions.value = true
                    },
                    infoClick = {
                        selectedComment.value = it
                        showInfo.value = true
                    }
                )
                // Because textState is remembered inside this branch, collapsing the screen
                // discards any typed text. A pending editDraft waits until the field is shown
                // again.
                if (expanded) {
                    var textState by remember { mutableStateOf(TextFieldValue()) }
                    // The draft is copied into the field once and then cleared, so later
                    // recompositions do not overwrite what the user types. The new value's
                    // selection defaults to the start of the text.
                    editDraft.value?.let { textState = TextFieldValue(it); editDraft.value = null }
                    InputLayout(
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_10dp)),
                        inputSelectionStart = textState.selection.start,
                        textState = textState,
                        onTextChanged = { textState = it },
                        onTextFieldFocused = { focused ->
                            commentsAndHistoryState.isTextFieldFocused = focused
                            if (focused) coroutineScope.launch { state.animateScrollToItem(0) }
                        },
                        onAddComment = { value ->
                            if (commentsAndHistoryState.commentDetails != null) {
                                commentsAndHistoryState.commentText = value.text
                                CommentActionRunner(0, viewModel, commentsAndHistoryState).invoke()
                                commentsAndHistoryState.commentDetails = null
                            } else
                            DescriptionSubmitLambda(0, commentsAndHistoryState, viewModel).invoke(value.text, commentsAndHistoryState.isChecked)
                            textState = TextFieldValue()
                        }
                    )
                }
            }
        }

        // Drawn last in the Box, so an open popup sits above the list and the input row.
        BottomPopupHost(
            modifier = Modifier.align(Alignment.BottomCenter),
            state = bottomPopupState
        )
    }
}

/**
 * Collects the view model's paged comments and draws them newest-at-the-bottom. It also installs
 * the edit, delete and close callbacks on the shared state, on every recomposition.
 */
@Composable
fun CommentsAndHistoryList(
    modifier: Modifier,
    scrollState: LazyListState,
    commentsAndHistoryState: CommentsAndHistoryState,
    paddingValues: PaddingValues,
    viewModel: CommentsAndHistoryViewModel,
    moreOptionClick: (CommentDetails) -> Unit,
    infoClick: (CommentDetails) -> Unit
) {
    // Avatar colours are picked by list position, cycling through these five. For example, index 7
    // gives 7 % 5 = 2, the third entry.
    val contactColor = intArrayOf(
        R.color.zb_contact_red, R.color.zb_contact_blue, R.color.zb_contact_green,
        R.color.zb_contact_orange, R.color.zb_contact_purple
    )
    // Reading an item by index below also tells the paging library which position is being viewed,
    // which is what triggers loading of further pages.
    val mcommentList = viewModel.comments.collectAsLazyPagingItems()
    // This reruns on every change of itemCount, including when a further page loads. It scrolls
    // back to index 0 only if the list is non-empty and the user is already at the start.
    LaunchedEffect(key1 = mcommentList.itemCount) {
        if (mcommentList.itemCount > 0 && scrollState.firstVisibleItemIndex == 0) scrollState.animateScrollToItem(0)
    }
    // These lambdas are replaced on every recomposition, so the delete dialog and the edit path
    // always reach this view model and state.
    commentsAndHistoryState.onEditComment = { comment, text ->
        viewModel.onEdit(comment, text, commentsAndHistoryState)
    }
    commentsAndHistoryState.onDeleteComment = { comment, position ->
        viewModel.onDelete(comment, position, commentsAndHistoryState)
    }
    commentsAndHistoryState.onCloseComment = {
        viewModel.onClose()
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        // With reverseLayout the list starts at its bottom end. Only the top padding from the
        // Scaffold is applied, so the top bar does not cover the oldest rows.
        LazyColumn(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .padding(horizontal = dimensionResource(id = R.dimen.zf_size_20dp)),
            state = scrollState,
            reverseLayout = true
        ) {
            // itemCount can include positions not yet loaded; those come back null and draw
            // nothing.
            items(mcommentList.itemCount) { index ->
                val item: CommentDetails? = mcommentList[index]
                if (item != null) {
                    // The last index is drawn at the top of the reversed list, and its row omits
                    // the connecting timeline line. A null iconRes falls back to the invoice icon.
                    CommentsHistoryLineItem(
                        contactColor = colorResource(id = contactColor[index % contactColor.size]),
                        isLastItem = index == mcommentList.itemCount - 1,
                        moreClick = { moreOptionClick(item) },
                        infoClick = { infoClick(item) },
                        openTransaction = { commentsAndHistoryState.onDetailsClick(item, it) },
                        commentsAndHistoryState = commentsAndHistoryState,
                        iconRes = null,
                        item = item
                    )
                }
            }
        }
    }
}

/**
 * One timeline row: a left column with a connecting line and an avatar or icon, and a right area
 * with the name, the formatted text and, for some rows, a more or info button.
 */
@Composable
fun CommentsHistoryLineItem(
    modifier: Modifier = Modifier,
    contactColor: Color,
    isLastItem: Boolean,
    moreClick: () -> Unit,
    infoClick: () -> Unit,
    openTransaction: (CommentItem?) -> Unit,
    commentsAndHistoryState: CommentsAndHistoryState,
    showDivider: Boolean = true,
    iconRes: Int?,
    item: CommentItem?
) {
    // True only for a non-empty commented_by other than "client", "system" or "securepage"; a null
    // item or a null author gives false. For example, "system" shows the icon instead of initials
    // and no action button.
    val isVisible = item?.commented_by?.let { it.isNotEmpty() && it != "client" && it != "system" && it != "securepage" } ?: false
    val isSecurePage = item?.isSecurePage ?: false
    val isFlowActivity = item?.isFlowActivity ?: false
    // Secure-page and flow-activity rows skip the name line; secure-page rows get the info button
    // instead of the more button.
    val showContactName = !isSecurePage && !isFlowActivity

    // IntrinsicSize.Max makes the row as tall as its tallest child, so the timeline line filling
    // the left column spans the full height of the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(
                start = dimensionResource(id = R.dimen.dp4),
                end = dimensionResource(id = R.dimen.zf_size_8dp)
            ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_20dp)),
        verticalAlignment = Alignment.Top
    ) {
        // Timeline line with the user avatar or transaction icon
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.TopCenter
        ) {
            if (!isLastItem) {
                // Only flow-activity rows shift the line, by 9 dp to the left.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .offset(x = if (isFlowActivity) (-9).dp else 0.dp)
                        .width(1.5.dp)
                        .background(Color(0xFFDDE1EF))
                )
            }
            // Avatar priority: a flow activity shows a shimmer placeholder, a visible author shows
            // initials in a circle of the row's colour, and anything else shows the icon on a
            // white circle.
            if (isFlowActivity) {
                ShimmerAvatar()
            } else if (isVisible) {
                // A null contactName gives empty initials, leaving a plain coloured dot.
                CustomText(
                    text = item?.contactName?.let { StringUtils.getInitials(it) } ?: "",
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.zf_size_8dp))
                        .size(dimensionResource(id = R.dimen.zb_dimen_16dp))
                        .drawBehind { drawCircle(color = contactColor) },
                    textAlign = TextAlign.Center,
                    color = Color.White,
                    fontSize = MaterialTheme.typography.labelSmall.fontSize
                )
            } else {
                Image(
                    painter = painterResource(id = iconRes ?: R.drawable.invoice_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = R.dimen.zf_size_8dp))
                        .size(dimensionResource(id = R.dimen.zb_dimen_16dp))
                        .drawBehind { drawCircle(color = Color.White) },
                    contentScale = ContentScale.Fit
                )
            }
        }

        Box(modifier = modifier.fillMaxWidth()) {
            if (isFlowActivity) {
                ShimmerCommentContent()
            } else {
                // At 90% width, the content leaves room at the end for the more or info button,
                // which is aligned to the top end of the same Box.
                Column(
                    modifier = modifier.fillMaxWidth(.9f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (showContactName) {
                        ContactNameTitle(item)
                        Spacer(modifier = modifier.height(dimensionResource(id = R.dimen.zb_size_10sp)))
                    }
                    // Takes the first non-empty value among description, comments and message. For
                    // example, an empty description with comments "Paid" yields "Paid"; when all
                    // three are empty, the result is "".
                    val content = if (!item?.description.isNullOrEmpty()) {
                        item?.description
                    } else if (!item?.comments.isNullOrEmpty()) {
                        item?.comments
                    } else if (!item?.message.isNullOrEmpty()) {
                        item?.message
                    } else {
                        ""
                    }

                    // Mentions arrive as @[user#id#name]; show them as an underlined @name
                    val mentionRegex = Regex("@\\[user#(\\d+)#([^\\]]+)]")
                    // HTML is parsed first, so tags become spans and entities are decoded.
                    // Mentions are then searched for in the resulting plain text.
                    val spanned = HtmlCompat.fromHtml(content ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
                    val builder = SpannableStringBuilder(spanned)
                    // Match ranges refer to the unchanged parsed text, while the builder shrinks
                    // or grows with each replacement; offset holds the running difference. For
                    // example, "@[user#12#a%20b]" (16 chars) becomes "@a b" (4 chars), so later
                    // matches shift 12 to the left.
                    var offset = 0
                    for (match in mentionRegex.findAll(spanned)) {
                        // The name is form-URL-decoded, so %XX escapes become characters. A
                        // malformed % escape keeps the name undecoded, with '+' shown as a space.
                        val rawName = match.groupValues[2].replace('+', ' ')
                        // runCatching catches the exception URLDecoder throws on a malformed
                        // escape, falling back to rawName.
                        val userName = runCatching { URLDecoder.decode(rawName, "UTF-8") }.getOrDefault(rawName)
                        val start = match.range.first + offset
                        // range.last is inclusive, so one is added to get the exclusive end that
                        // setSpan and replace expect.
                        val end = match.range.last + 1 + offset
                        builder.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.replace(start, end, "@$userName")
                        offset += "@$userName".length - match.value.length
                    }

                    // toString drops every span, so the supported styles are copied back one by
                    // one below.
                    val annotatedBuilder = AnnotatedString.Builder(builder.toString())
                    // Asking for Any returns every span on the builder. Only the three types
                    // matched below are carried over; any other type, such as the link spans
                    // fromHtml creates for anchor tags, is not.
                    val spans = builder.getSpans(0, builder.length, Any::class.java)
                    for (span in spans) {
                        val spanStart = builder.getSpanStart(span)
                        val spanEnd = builder.getSpanEnd(span)
                        // A StyleSpan whose style is not bold, italic or bold italic matches no
                        // branch and adds nothing.
                        when (span) {
                            is StyleSpan -> when (span.style) {
                                Typeface.BOLD -> annotatedBuilder.addStyle(
                                    SpanStyle(fontWeight = FontWeight.Bold), spanStart, spanEnd
                                )
                                Typeface.ITALIC -> annotatedBuilder.addStyle(
                                    SpanStyle(fontStyle = FontStyle.Italic), spanStart, spanEnd
                                )
                                Typeface.BOLD_ITALIC -> annotatedBuilder.addStyle(
                                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                    spanStart, spanEnd
                                )
                            }
                            is UnderlineSpan -> annotatedBuilder.addStyle(
                                SpanStyle(textDecoration = TextDecoration.Underline), spanStart, spanEnd
                            )
                            is ForegroundColorSpan -> annotatedBuilder.addStyle(
                                SpanStyle(color = Color(span.foregroundColor)), spanStart, spanEnd
                            )
                        }
                    }

                    // The converted text and openTransaction go to the text block, which adds the
                    // view-details link for estimates and invoices.
                    AnimatedExpandableText(
                        text = annotatedBuilder.toAnnotatedString(),
                        item = item,
                        onViewDetails = openTransaction,
                        isSecurePage = isSecurePage,
                        commentsAndHistoryState = commentsAndHistoryState
                    )
                }
                // The more button needs showContactName, and so a non-secure page, while the info
                // button below needs a secure page. The two never show on the same row, though
                // both use the same top-end spot.
                if (showContactName && isVisible) {
                    Box(
                        modifier = modifier
                            .align(Alignment.TopEnd)
                            .size(dimensionResource(id = R.dimen.zb_dimen_24dp))
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable { moreClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.details_more_icon),
                            contentDescription = null,
                            modifier = modifier.size(dimensionResource(id = R.dimen.zf_size_14dp))
                        )
                    }
                }
                // Secure-page rows show no name, so this button opens the popup with the author
                // and date.
                if (isSecurePage && isVisible) {
                    Box(
                        modifier = modifier
                            .align(Alignment.TopEnd)
                            .size(dimensionResource(id = R.dimen.dp26))
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickable { infoClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.info_icon_with_bg),
                            contentDescription = null,
                            modifier = modifier.size(dimensionResource(id = R.dimen.zb_dimen_16dp))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Top bar: title and an optional subtitle centred in a tinted strip, with a circular close button
 * at the end that calls onDismiss.
 */
@Composable
fun CommentsTopBar(
    principalModifier: Modifier = Modifier,
    subTitle: String?,
    title: String,
    onDismiss: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFFF4F5FA))
            .padding(end = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(vertical = dimensionResource(id = R.dimen.zf_size_20dp)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.zf_size_8dp)),
        ) {
            CustomText(
                text = title,
                modifier = Modifier
            )
            // The subtitle line is composed only when isNotEmptyString accepts subTitle.
            if (subTitle.isNotEmptyString())
                SubtitleText(
                    text = subTitle,
                )
        }
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(
                    dimensionResource(id = R.dimen.zf_size_36dp),
                )
                .clip(CircleShape)
                .background(color = Color.White)
                .clickable { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cancel),
                contentDescription = null,
            )
        }
    }
}

/**
 * A comment's name row. Under the JVM name its Java restart lambda (ComposableInvoker kind 0)
 * calls, CommentItemRow; its restart goes through that lambda.
 */
@JvmName("CommentItemRow")
@NonRestartableComposable
@Composable
fun ContactNameTitle(item: CommentItem?) {
    // startRestartGroup and the endRestartGroup call below must stay paired around the body, using
    // the same fixed key each time. With NonRestartableComposable, Compose adds no restart group
    // of its own, so this pair is the function's only one.
    val composer = currentComposer
    composer.startRestartGroup(-1015338420)
    val contactName = item?.contactName ?: ""
    FlowRow(modifier = Modifier.fillMaxWidth()) {
        CustomText(text = contactName)
    }
    // endRestartGroup returns a scope only when this group may need to be recomposed. The lambda
    // registered here is then what reruns the group, with the same item.
    composer.endRestartGroup()?.updateScope { c, _ ->
        ComposableInvoker(item, 0, 0).invoke(c, 0)
    }
}

/**
 * Input row: the text field takes all width the send button does not. Tapping send passes the
 * field's current value to onAddComment. inputSelectionStart is accepted alongside textState.
 */
@Composable
fun InputLayout(
    modifier: Modifier,
    inputSelectionStart: Int,
    textState: TextFieldValue,
    onTextChanged: (TextFieldValue) -> Unit,
    onTextFieldFocused: (Boolean) -> Unit,
    onAddComment: (TextFieldValue) -> Unit
) {
        Row(
            modifier = modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            CommentInputField(
                modifier = Modifier.weight(1f),
                value = textState,
                onvalueChange = onTextChanged,
                onfocused = onTextFieldFocused
            )
            // The lambda captures textState from this composition; the caller recomposes on each
            // edit, so it sends the latest text.
            SendMessageButton(modifier = Modifier, onClick = { onAddComment(textState) })
        }
}

/**
 * Toggle icon button: checked gives a light circular background and a blue tint, unchecked a
 * transparent square and a black tint. updateCheckedValue runs on each tap; the caller owns the
 * checked flag.
 */
@Composable
fun RichTextType(isChecked: Boolean, updateCheckedValue: () -> Unit, @DrawableRes type: Int) {
    val backgroundColor = if (isChecked) Color(0xFFEFF1FB) else Color.Transparent
    val shape: RoundedCornerShape = if (isChecked) {
        CircleShape
    } else {
        RoundedCornerShape(dimensionResource(id = R.dimen.zb_size_0dp))
    }

    // The end padding comes before background and clickable, so that gap is neither painted nor
    // tappable. The inner padding comes after, so it is both.
    Box(
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.dp26))
            .padding(end = dimensionResource(id = R.dimen.zb_dimen_10dp))
            .background(color = backgroundColor, shape = shape)
            .clickable(enabled = true, onClick = updateCheckedValue)
            .padding(dimensionResource(id = R.dimen.zf_size_5dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Image(painter = painterResource(id = type),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (isChecked) Color(0xFF159AFF) else colorResource(id = R.color.black)
            ))
    }
}

/**
 * Round send button. aspectRatio(1f) keeps it square, and clip comes before background and
 * clickable, so the fill and the touch ripple both stay inside the circle.
 */
@Composable
fun SendMessageButton(modifier: Modifier, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .clip(shape = CircleShape)
            .background(color = Color.Black)
            .clickable(enabled = true) {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_zb_onboarding_arrow_right), contentDescription = null,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
