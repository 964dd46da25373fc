/*
 * Subclasses ItemCreateFragment without adding or overriding any member.
 */
package app.item.create

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

class ItemCreateModel : ItemCreateFragment() {

}
