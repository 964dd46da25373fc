package adapter

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.erp.retail.R
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.util.loadImage

/**
 * Pages of the item detail sheet's image pager: one full-size image per attachment, loaded by its
 * document id. An attachment without a document id keeps the empty-image placeholder.
 */
class ImagePagerAdapter(private val attachments: List<AttachmentDetails>) :
    RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder>() {

    class ImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // ViewPager2 requires its pages to fill the pager.
        val imageView = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ImageViewHolder(imageView)
    }

    override fun getItemCount(): Int = attachments.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val documentId = attachments[position].documentID
        // A recycled page first drops the previous attachment's image.
        holder.imageView.setImageResource(R.drawable.zr_empty_image_with_bg)
        if (!TextUtils.isEmpty(documentId)) {
            loadImage(holder.imageView, documentId, 0.0f, 0.0f, false, R.drawable.zr_empty_image_with_bg)
        }
    }
}
