/*
 * Maps one argument to a result using its fixed selector. Depending on the selector, it reads
 * fields from UI and view-model state, clears a SQLite table, builds a configured WebView, wraps a
 * string in quotes, or gives a tax name. Selectors 3 to 5 and 9 to 13 have bodies, and 6 to 8 and
 * all others throw NoWhenBranchMatchedException.
 */
package androidx.compose.animation.core

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.sqlite.SQLiteConnection
import com.finance.commentsandhistory.richtext.viewmodel.CommentRichTextViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.newTax.kotlin.data.network.model.TaxData
import app.expense.state.ExpenseCreationState
import item.ui.viewmodel.RetailItemUiState
import kotlinx.serialization.json.JsonBuilder

/** Shared single-argument lambda; [a] selects which body runs. */
class o0_2(i: Int) : Function1<Any?, Any?> {

    @JvmField
    val a: Int = i

    override fun invoke(p1: Any?): Any? {
        return when (a) {
            3 -> (p1 as RetailItemUiState).apiState.errorState
            4 -> {
                val client = p1 as SQLiteConnection
                val statement = client.prepare("DELETE FROM expense_account")
                try {
                    // The finally block closes the statement even when step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            5 -> (p1 as CommentRichTextViewModel).content
            9 -> (p1 as ExpenseUIState).expenseData.documents
            10 -> (p1 as ExpenseCreationState).expenseLineItemData
            11 -> {
                // Needs a Context as the argument and builds a new WebView on every call.
                val webView = WebView(p1 as Context)
                webView.settings.setJavaScriptEnabled(true)
                // Wide viewport together with overview mode lays pages out at their own width and
                // starts zoomed out to fit the screen.
                webView.settings.setUseWideViewPort(true)
                webView.settings.setLoadWithOverviewMode(true)
                // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
                webView.settings.setBuiltInZoomControls(true)
                webView.settings.setDisplayZoomControls(false)
                webView.settings.setDefaultZoom(WebSettings.ZoomDensity.FAR)
                webView
            }
            // Passes the string between two single quotes to e and returns its result as is.
            12 -> androidx.browser.browseractions.a_2.e("'", p1 as String, "'")
            13 -> {
                val str = (p1 as TaxData).taxNameFormatted
                // A missing formatted tax name gives an empty string, so this branch never returns
                // null.
                str ?: ""
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
