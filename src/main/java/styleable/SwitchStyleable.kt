package styleable

import com.zoho.erp.retail.R

/**
 * The attribute lists of the expense form's custom switches, as read with obtainStyledAttributes.
 * switchAttrs: 0 thumb size, 1 track height, 2 track width. switchWithLabelAttrs: 0 label text,
 * 1 label colour, 2 thumb size, 3 track height, 4 track width.
 */
object SwitchStyleable {
    @JvmField
    val switchAttrs: IntArray = R.styleable.CustomMaterial3Switch

    @JvmField
    val switchWithLabelAttrs: IntArray = R.styleable.CustomMaterial3SwitchWithLabel
}
