/*
 * On click, turns any web URLs in the clicked TextView into links; the cast throws for a view that
 * is not a TextView.
 */
package eltator

import android.text.util.Linkify
import android.view.View
import android.widget.TextView

class LinkifyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        Linkify.addLinks(v as TextView, Linkify.WEB_URLS)
    }

}
