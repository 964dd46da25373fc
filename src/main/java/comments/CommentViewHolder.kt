package comments

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.erp.retail.R

/**
 * One row of a comments timeline (layout zf_comment_info_view): author, date and text beside the
 * timeline column, a shimmer while the row is a placeholder, and the row's actions. [viewType] is
 * the row's place in the timeline (see [TimelineView.lineType]); taps on the actions go to
 * [listener] with the tapped view (whose tag the adapter sets to the comment id).
 */
class CommentViewHolder(
    itemView: View,
    viewType: Int,
    val listener: CommentActionListener,
) : RecyclerView.ViewHolder(itemView) {

    /** What a comment row's actions report. */
    interface CommentActionListener {
        fun onShareClick(view: View)
        fun onDeleteClick(view: View)
        fun onOpenDetailsClick(view: View)
        fun onWhatsAppClick(view: View)
    }

    val timelineView: TimelineView = itemView.findViewById(R.id.comment_timeline)
    val authorText: TextView = itemView.findViewById(R.id.comment_author)
    val dateText: TextView = itemView.findViewById(R.id.comment_date)
    val commentText: TextView = itemView.findViewById(R.id.comment_text)
    val shimmerView: ShimmerFrameLayout = itemView.findViewById(R.id.comment_shimmer)
    val actionsView: LinearLayout = itemView.findViewById(R.id.comment_actions)
    /** Opens the transaction the comment is about. */
    val commentRow: View = itemView.findViewById(R.id.comment_transaction_row)
    val whatsAppIcon: ImageView = itemView.findViewById(R.id.comment_whatsapp)
    val deleteIcon: ImageView = itemView.findViewById(R.id.comment_delete)
    val retryIcon: ImageView = itemView.findViewById(R.id.comment_retry)

    init {
        timelineView.lineType = viewType
        commentRow.setOnClickListener { listener.onOpenDetailsClick(it) }
        whatsAppIcon.setOnClickListener { listener.onWhatsAppClick(it) }
        deleteIcon.setOnClickListener { listener.onDeleteClick(it) }
    }
}
