/*
 * Renders an approval-history sheet with a centered title, a card for the submitter's initials,
 * name, role and submission date, and one bordered row per approver drawn by ApproverList. Before
 * the rows are laid out, ApprovalBottomSheet reorders the approvers once so that the approver
 * flagged as final moves to the end of the list stored on the ApprovableSummary. It also records
 * whether such an approver exists. It then walks that list and passes each ApproverList call its
 * position, that final-approver flag and whether an earlier approver rejected. ApproverList turns
 * these inputs into a row shape, a full or faded background and one status label.
 */
package com.zoho.finance.approvals.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.AppLabelText
import com.zoho.finance.core.ui.components.AppText
import components.LabeledTextField
import com.zoho.erp.retail.R
import com.zoho.invoice.model.common.ApproverDetails
import com.zoho.finance.util.DensityUtils
import divider.DashedDivider
import coil.LoadAsyncImage
import approvals.ApprovableSummary
import mime.MimeUtils

/**
 * Shows the approval history for approvalDetails. A null approvalDetails or approver list leaves
 * only the title and submitter card, and null submitter strings are shown as empty text. The
 * approver rows rely on the reordering done in the LaunchedEffect below.
 */
@Deprecated("")
@Composable
fun ApprovalBottomSheet(
    approvalDetails: ApprovableSummary?,
    submitterName: String?,
    submitterRole: String?,
    submittedOn: String?
) {
    // Set to true once the reordering finds at least one approver with is_final_approver, and
    // later passed to every row to decide the skipped label.
    val isFinalApproved = remember { mutableStateOf(false) }
    // Holds the last approver that removeIf matched as final, so that exactly one of them is
    // appended again.
    val finalApprover = remember { mutableStateOf<ApproverDetails?>(null) }
    // Keyed on Unit, so it runs once when the sheet enters composition, after the first frame has
    // already drawn the original order. Writing isFinalApproved as true forces a recomposition
    // that re-reads the reordered approvers_list. When nothing is removed, the order is unchanged
    // and no recomposition is needed.
    LaunchedEffect(Unit) {
        // The list is cloned and cast. If approvers_list is not an ArrayList, the cast gives null
        // and the list stays as it is. removeIf works on the copy, and the summary only sees the
        // result through the assignment below.
        @Suppress("UNCHECKED_CAST")
        val approvers = approvalDetails?.approvers_list?.clone() as? ArrayList<ApproverDetails>
        if (!approvers.isNullOrEmpty()) {
            // The final approver is taken out of the list and, if present, appended at the end
            isFinalApproved.value =
                approvers.removeIf { details ->
                    if (details.is_final_approver) finalApprover.value = details
                    // removeIf removes every flagged entry and returns true if any were removed.
                    // For example, [A, F, B] with F final becomes [A, B], and adding F back gives
                    // [A, B, F]. If two entries are flagged, only the later one is added back.
                    details.is_final_approver
                }
            // Both conditions hold together here, because finalApprover is only set inside the
            // same removeIf that makes isFinalApproved true.
            if (finalApprover.value != null && isFinalApproved.value) approvers.add(finalApprover.value!!)
            // This writes to the caller's summary object, so the new order outlasts this
            // composable.
            approvalDetails?.approvers_list = approvers
        }
    }
    // Bottom navigation-bar insets are applied outside the scroll so content never sits under the
    // bar, and the 20dp padding is applied inside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_25dp)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            AppText(stringResource(R.string.zb_approval_history))
        }
        // Clip comes before background so the submitter background takes the 10dp rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(colorResource(R.color.zb_approval_submitter_bg))
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_14dp),
                    vertical = dimensionResource(R.dimen.zf_size_18dp)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_12dp)),
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                stringResource(R.string.zb_submitter_details),
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_12dp)),
                color = colorResource(R.color.zb_approval_secondary_text),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
            // Takes the numeric value of the dimension and reads it as sp, so a value of 14 gives
            // 14.sp.
            val initialFontSize = dimensionResource(R.dimen.zf_size_14sp).value
                .sp
            // remember has no key, so a shrunk size lasts across recompositions and only resets
            // when the sheet leaves composition.
            var fontSize by remember {
                mutableStateOf(initialFontSize)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows the submitter's initials, or empty text when there is no name, over a
                // light grey circle. The circle has a fixed 8dp radius and a fixed center, so its
                // size does not follow the text.
                AppText(
                    submitterName?.let { MimeUtils.initials(it) } ?: "",
                    Modifier
                        .padding(dimensionResource(R.dimen.zf_size_22dp))
                        .drawBehind {
                            drawCircle(
                                color = Color.LightGray,
                                radius = 8.dp.toPx(),
                                center = Offset(21.dp.toPx(), 21.dp.toPx())
                            )
                        }
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.zb_size_6dp)))
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reads the fontSize state, so every reduction triggered by the role's layout
                    // recomposes this name text.
                    AppText(
                        text = submitterName ?: "",
                        fontSize = fontSize
                    )
                    if (!submitterRole.isNullOrEmpty()) {
                        // Each layout pass of the role text that overflows scales the name's font
                        // by 0.8. For example, 14sp becomes 11.2sp, then 8.96sp. Without a role,
                        // the name keeps initialFontSize.
                        LabeledTextField(
                            value = submitterRole,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_8dp)),
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.zb_approval_tertiary_text),
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            onTextLayout = {
                                if (it.hasVisualOverflow) fontSize *= 0.8f
                            }
                        )
                    }
                }
            }
            DashedDivider(color = colorResource(R.color.zb_approval_dashed_divider))
            // Builds a light label followed by a bold date with a leading space. A null date
            // leaves the label followed by a single space.
            val annotatedString = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.zb_approval_secondary_text),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                        fontWeight = FontWeight.Light
                    )
                ) {
                    append(stringResource(R.string.zb_approval_submitted_on_label))
                }
                withStyle(
                    SpanStyle(
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" ${submittedOn.orEmpty()}")
                }
            }
            AppText(
                annotatedString.text,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_12dp)),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppText(
                stringResource(R.string.zb_approval_approvers_title),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.zf_size_14dp)))
            // Every approver after a rejection is shown faded
            var isInactive = false
            // Example of the fading: for [A approved, B rejected, C pending], rows A and B get
            // full opacity and C gets alpha 0.5. isInactive is a plain local, so it is recomputed
            // from the start on each recomposition.
            approvalDetails?.approvers_list?.let { approvers ->
                approvers.forEachIndexed { index, details ->
                    ApproverList(
                        details,
                        index == 0,
                        index == approvers.size - 1, isFinalApproved = isFinalApproved.value, isInactive
                    )
                    // The flag is updated after the row is emitted, so the rejecting approver
                    // itself is not faded. Once it is true it is never cleared for the rest of the
                    // list.
                    if (!isInactive) isInactive = details.approval_status == "rejected"
                }
            }
            // Adds a small gap after the last approver row.
            Spacer(Modifier.height(dimensionResource(R.dimen.dp4)))
        }
    }
}

/**
 * Draws one approver row. isFirst and isLast pick the corner rounding so that consecutive rows
 * look like one card. isFinalApproved only matters for approvers that fall through to the last
 * status branch, and isInactive halves the background alpha.
 */
@Composable
fun ApproverList(
    approverDetails: ApproverDetails,
    isFirst: Boolean,
    isLast: Boolean,
    isFinalApproved : Boolean,
    isInactive : Boolean
) {
    // The next approver gets its own background and border colors, and every other row uses the
    // default pair.
    val backgroundColor = if (approverDetails.is_next_approver)
        colorResource(R.color.zb_approval_next_approver_bg)
    else
        colorResource(R.color.zb_approval_default_bg)

    val borderColor = if (approverDetails.is_next_approver)
        colorResource(R.color.zb_approval_next_approver_border)
    else
        colorResource(R.color.zb_approval_default_border)
    // When this URL is null or blank, the row shows initials instead of an image.
    val imageUrl = DensityUtils.imageUrl(LocalContext.current,approverDetails.zuid)
    // A single row has all four corners rounded by 14dp. The first of several rows rounds only its
    // top corners, the last rounds only its bottom corners, and middle rows stay square so the
    // stacked borders meet.
    val roundShap = when {
        isFirst && isLast -> {
            RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
        }

        // These 50f radii are raw pixels, not dp, so on screen they shrink or grow with display
        // density, unlike the 14dp single-row case.
        isFirst -> {
            GenericShape { size, _ ->
                addRoundRect(
                    RoundRect(
                        rect = size.toRect(),
                        topLeft = CornerRadius(50f, 50f),
                        topRight = CornerRadius(50f, 50f)
                    )
                )
            }
        }

        isLast -> {
            GenericShape { size, _ ->
                addRoundRect(
                    RoundRect(
                        rect = size.toRect(),
                        bottomLeft = CornerRadius(50f, 50f),
                        bottomRight = CornerRadius(50f, 50f)
                    )
                )
            }
        }

        else -> {
            // A plain rectangle for middle rows, wrapped in GenericShape so that every branch
            // produces a Shape.
            GenericShape { size, _ ->
                addRect(size.toRect())
            }
        }
    }
    // The border, clip and background all use the same shape, so the outline and fill share the
    // chosen corners. Only the background fades for inactive rows, and the border keeps full
    // opacity.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                width = dimensionResource(R.dimen.zb_approval_border_width),
                color = borderColor,
                shape = roundShap
            )
            .clip(roundShap)
            .background(backgroundColor.copy(alpha = if (isInactive) 0.5f else 1f), roundShap)
            .padding(
                horizontal = dimensionResource(R.dimen.zf_size_14dp),
                vertical = dimensionResource(R.dimen.zf_size_20dp)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loads the avatar with authentication and ignores load errors. Otherwise it falls
            // back to the approver's initials over the same fixed grey circle used for the
            // submitter, with 24dp padding instead of 22dp.
            if (!imageUrl.isNullOrBlank()) {
                LoadAsyncImage(
                    url = imageUrl,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.zb_approval_avatar_size))
                        .clip(CircleShape)
                        .border(
                            dimensionResource(R.dimen.zb_approval_avatar_border_width),
                            colorResource(R.color.zb_approval_avatar_border),
                            CircleShape
                        ),
                    withAuth = true,
                    onError = {}
                )
            } else {
                AppText(
                    approverDetails.approver_name?.let { MimeUtils.initials(it) } ?: "",
                    Modifier
                        .padding(dimensionResource(R.dimen.zb_dimen_24dp))
                        .drawBehind {
                            drawCircle(
                                color = Color.LightGray,
                                radius = 8.dp.toPx(),
                                center = Offset(21.dp.toPx(), 21.dp.toPx())
                            )
                        }
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_12dp)))
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = dimensionResource(R.dimen.zb_size_6dp),
                    alignment = Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // The status branches are checked in order and only the first match shows.
                // Approved, hasApproved or is_final_approver wins over rejected, rejected wins
                // over an inactive user, and that wins over next approver. An approver flagged
                // final therefore always shows the approved row, even without an approved status.
                if (approverDetails.approval_status == "approved" || approverDetails.hasApproved || approverDetails.is_final_approver) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_size_6dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A final approver shows the final-approved string, and other approved
                        // entries show their formatted status. Both are uppercased, and a null
                        // formatted status gives empty text.
                        AppLabelText(
                            text = if (approverDetails.is_final_approver) stringResource(R.string.zb_approval_final_approved_label).uppercase() else approverDetails.approval_status_formatted?.uppercase().orEmpty(),
                            color = colorResource(R.color.closed_status),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                        // The date is shown only when approved_date_formatted is non-null and not
                        // blank.
                        if (approverDetails.approved_date_formatted.orEmpty()
                                .isNotBlank()
                        ) {
                            AppLabelText(
                                text = approverDetails.approved_date_formatted.orEmpty(),
                                modifier = Modifier,
                                color = colorResource(R.color.zb_approval_tertiary_text),
                                fontSize = MaterialTheme.typography.bodySmall.fontSize
                            )
                        }
                        // The weighted spacer takes the leftover width and pushes the tick icon to
                        // the end of the row.
                        Spacer(Modifier.weight(1f))
                        Image(
                            painter = painterResource(R.drawable.details_tick_icon),
                            contentDescription = null,
                            modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp))
                        )
                    }
                } else  if (approverDetails.approval_status == "rejected") {
                    // A rejected approver shows the red formatted status and, when present, the
                    // date, with no tick icon.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_size_6dp)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AppLabelText(
                            text = approverDetails.approval_status_formatted?.uppercase().orEmpty(),
                            color = colorResource(R.color.failure_red),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                        if (approverDetails.approved_date_formatted.orEmpty()
                                .isNotBlank()
                        ) {
                            AppLabelText(
                                text = approverDetails.approved_date_formatted.orEmpty(),
                                modifier = Modifier,
                                color = colorResource(R.color.zb_approval_tertiary_text),
                                fontSize = MaterialTheme.typography.bodySmall.fontSize
                            )
                        }
                    }
                } else if (approverDetails.user_status == "inactive") {
                    // For a deactivated user, the formatted user status is uppercased, and null
                    // gives empty text.
                    AppLabelText(
                        approverDetails.user_status_formatted?.uppercase().orEmpty(),
                        color = colorResource(R.color.draft_status),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize
                    )
                } else if (approverDetails.is_next_approver) {
                    // Reached only when the approver has neither approved nor rejected and the
                    // user is not inactive.
                    AppLabelText(
                        stringResource(R.string.zb_next_approver).uppercase(),
                        color = colorResource(R.color.confirmed_status),
                        fontSize = MaterialTheme.typography.labelSmall.fontSize
                    )
                } else {
                    // A pending approver that is not next is labeled skipped only when the list
                    // contained a final approver. Otherwise no status label is shown.
                    if (isFinalApproved) {
                        AppLabelText(
                            stringResource(R.string.zf_skipped_label).uppercase(),
                            color = colorResource(R.color.purple_color),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                    }
                }
                // The name is shown in every branch, with empty text when approver_name is null.
                AppText(
                    approverDetails.approver_name ?: "",
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize
                )
                // The email line is left out when the email is null or empty, so the row gets
                // shorter.
                if (!approverDetails.email.isNullOrEmpty()) {
                    AppLabelText(
                        approverDetails.email.orEmpty(),
                        modifier = Modifier,
                        color = colorResource(R.color.zb_approval_tertiary_text),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize
                    )
                }
            }
        }
    }
}
