/*
 * Binds a list of comment records to timeline rows in a RecyclerView, where each row shows a
 * loading shimmer, a retry icon, or the author, date, avatar and rendered comment text.
 * getItemViewType tags each position with its place in the timeline. onCreateViewHolder passes
 * that tag to CommentViewHolder, together with a CommentHistoryClickListener built on this
 * adapter. onBindViewHolder picks a comment body, turns its HTML into styled text, rewrites
 * mention tokens as underlined colored names and tags the row with the comment id. The adapter
 * reads the comments list by reference, so after the list is edited the standard RecyclerView
 * notify calls are needed to rebind rows.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.MarkerDrawableUtil
import com.zoho.finance.util.DensityUtils
import comments.CommentViewHolder
import java.net.URLDecoder

/**
 * The activity is kept only as a Context for inflation, colors and drawables; a null comments list
 * gives an adapter with no items.
 */
class CommentsAdapter(activity: FragmentActivity, val comments: ArrayList<CommentDetails>?, val transactionTypes: ArrayList<String>?, selectionListener: AccountTransactionsParser) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = activity
    val transactionSelectionListener = selectionListener

    override fun getItemCount(): Int {
        return comments?.size ?: 0
    }

    // Timeline position: 3 = single item, 1 = first, 2 = last, 0 = in between
    override fun getItemViewType(position: Int): Int {
        // Example with four comments: positions 0, 1, 2 and 3 give 1, 0, 0 and 2. With one comment
        // the lone row gets 3 rather than 1.
        val itemCount = itemCount
        if (itemCount == 1) {
            return 3
        } else if (position == 0) {
            return 1
        } else if (position == itemCount - 1) {
            return 2
        } else {
            return 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates every holder as a CommentViewHolder.
        with(holder as CommentViewHolder) {
            val commentRow = commentRow
            val commentText = commentText
            val whatsAppIcon = whatsAppIcon
            val deleteIcon = deleteIcon
            val retryIcon = retryIcon
            val actionsView = actionsView
            val timelineView = timelineView
            val shimmerView = shimmerView

            comments?.let { comments ->
                val commentDetails = comments.getOrNull(position)
                commentDetails?.let {

                    // Layout params are rebuilt on each bind: the text takes the row's free width
                    // through weight 1 and keeps a 10 dp right margin.
                    var layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    layoutParams.setMargins(0, 0, DensityUtils.dpToPx(10f), 0)
                    commentText.layoutParams = layoutParams

                    // A comment with no author and no formatted date is treated as still loading,
                    // unless it is flagged as being deleted.
                    val showShimmer = TextUtils.isEmpty(it.commented_by) && TextUtils.isEmpty(it.date_formatted) && !it.loadingWhileDeleteingComments
                    // Recycled rows can arrive in any state, so both branches set the shimmer,
                    // actions, retry and delete views. A loading row that also allows retry shows
                    // only the retry icon.
                    if (showShimmer && it.showRetryOption) {
                        shimmerView.stopShimmer()
                        shimmerView.visibility = View.GONE
                        actionsView.visibility = View.GONE
                        retryIcon.visibility = View.VISIBLE
                        deleteIcon.visibility = View.GONE
                    } else {
                        if (showShimmer) {
                            shimmerView.visibility = View.VISIBLE
                            // Start the shimmer animation only if it is not running and the drawable is attached
                            shimmerView.startShimmer()
                            actionsView.visibility = View.GONE
                            retryIcon.visibility = View.GONE
                        } else {
                            shimmerView.stopShimmer()
                            shimmerView.visibility = View.GONE
                            actionsView.visibility = View.VISIBLE
                            retryIcon.visibility = View.GONE
                        }
                        deleteIcon.visibility = View.GONE
                    }

                    if (showShimmer) {
                        timelineView.setImageView("")
                    }

                    authorText.text = it.commented_by
                    dateText.text = it.date_formatted

                    // The avatar comes from the ID query parameter of photo_url; without a URL the
                    // row shows a marker drawable tinted with the theme color instead.
                    val photoUrl = it.photo_url
                    if (!TextUtils.isEmpty(photoUrl)) {
                        timelineView.setImageView(DensityUtils.getPhotoUrl(context, Uri.parse(photoUrl).getQueryParameter("ID")))
                    } else {
                        val markerDrawable = MarkerDrawableUtil.getTintedMarkerDrawable(context, R.color.primary_theme_color)
                        timelineView.setMarker(markerDrawable)
                    }

                    // Takes the first non-empty body in the order comments, htmlFormatComment,
                    // description; the trailing elvis turns a null result into an empty string.
                    val updatedComment = when {
                        !TextUtils.isEmpty(it.comments) -> it.comments
                        !TextUtils.isEmpty(it.htmlFormatComment) -> it.htmlFormatComment
                        !TextUtils.isEmpty(it.description) -> it.description
                        else -> ""
                    } ?: ""

                    // Handle mentions format: @[user#<userId>#<UrlEncodedUserName>]
                    val mentionRegex = Regex("@\\[user#(\\d+)#([^]]+)]")
                    val htmlSpanned = HtmlCompat.fromHtml(updatedComment.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
                    val spannableString = SpannableStringBuilder(htmlSpanned)

                    var offset = 0
                    // Matches are found in the unmodified text, so offset carries how much earlier
                    // replacements changed the length. Example: @[user#12#Sales+Team] (21 chars)
                    // becomes @Sales Team (11 chars), so offset drops by 10 and the next match
                    // moves 10 places left.
                    mentionRegex.findAll(htmlSpanned).forEach { match ->
                        val rawName = match.groupValues[2].replace("+", " ")
                        // A malformed percent escape makes decode throw; runCatching then keeps
                        // the raw name, with plus signs already turned into spaces.
                        val userName = runCatching { URLDecoder.decode(rawName, "UTF-8") }.getOrDefault(rawName)
                        val start = match.range.first + offset
                        val end = match.range.last + 1 + offset

                        // The raw mention is swapped for the display name, then the spans are set
                        // on the new range.
                        spannableString.replace(start, end, "@$userName")
                        val spanEnd = start + "@$userName".length
                        spannableString.setSpan(UnderlineSpan(), start, spanEnd, 0)
                        spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.zf_link_blue)),
                            start,
                            spanEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        offset += "@$userName".length - match.value.length
                    }

                    // Remove trailing whitespace from SpannableStringBuilder
                    while (spannableString.isNotEmpty() && spannableString[spannableString.length - 1].isWhitespace()) {
                        spannableString.delete(spannableString.length - 1, spannableString.length)
                    }

                    commentText.text = spannableString

                    // The row is shown only when the comment has a transaction type and an entity
                    // id and that type is in transactionTypes; a null transactionTypes hides it.
                    var trxTypeAvailableInCommentModule = !it.transaction_type.isNullOrEmpty() && !it.entity_id.isNullOrEmpty() && transactionTypes?.contains(it.transaction_type) == true
                    commentRow.visibility = if (trxTypeAvailableInCommentModule) View.VISIBLE else View.GONE
                    commentRow.tag = it.comment_id

                    // whatsAppIcon visibility is set only in the build whose application ID
                    // matches this one. In any other build the icon keeps whatever the layout or
                    // an earlier bind left.
                    if (BuildConfig.APPLICATION_ID == "com.zoho.books") {
                        if (it.comment_type == "system" && it.transaction_type == "whatsapp") {
                            whatsAppIcon.visibility = View.VISIBLE
                            whatsAppIcon.tag = it.comment_id
                        } else {
                            whatsAppIcon.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        var itemView = layoutInflater.inflate(R.layout.zf_comment_info_view, viewGroup, false)
        return CommentViewHolder(itemView, viewType, CommentHistoryClickListener(this))
    }
}
