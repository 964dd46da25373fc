package viewholder

import androidx.navigation.b_2
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PlaceholderRowBinding
import app.listeners2.ScreenClickListener

/**
 * A list row whose content stays behind a placeholder image until the placeholder is tapped
 * (androidx.navigation.b_2 kind 14 swaps them). A tap on the shown content is the row's click
 * (ScreenClickListener kind 11), handed to [onClicked] with the row's position.
 */
class ViewHolderWrapper(
    var binding: PlaceholderRowBinding?,
    private val onClicked: (position: Int) -> Unit,
) : RecyclerView.ViewHolder(binding!!.root) {

    init {
        binding?.placeholderImage?.setOnClickListener(b_2(this, 14))
        binding?.contentLayout?.setOnClickListener(ScreenClickListener(this, 11))
    }

    fun onViewClicked() {
        onClicked(bindingAdapterPosition)
    }
}
