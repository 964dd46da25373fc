package com.zoho.finance.clientapi.multipleAttachments

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.foundation.text.selection.SelectionValueGetter
import androidx.compose.animation.core.SwitchingInvoker1
import coil.compose.AsyncImage
import com.zoho.erp.retail.R
import java.io.File

/**
 * Full-screen viewer of one attachment, opened with the extras "url" (a remote file), "docPath"
 * (a local copy) or "uri" (a content uri), tried in that order. The picture fills the receipt
 * view; when it can't be loaded the receipt view is hidden and the error info shown.
 */
class AttachmentView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.attachment_view)
        val url = intent.getStringExtra("url")
        val docPath = intent.getStringExtra("docPath")
        val uri = intent.getStringExtra("uri")
        val model: Any? = when {
            !url.isNullOrEmpty() -> url
            !docPath.isNullOrEmpty() -> File(docPath)
            !uri.isNullOrEmpty() && uri != "null" -> Uri.parse(uri)
            else -> null
        }
        // A new load starts with the error info gone.
        SelectionValueGetter(this, 20).invoke()
        findViewById<ComposeView>(R.id.receipt_compose_view).setContent {
            AsyncImage(
                model = model,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
                onError = { SwitchingInvoker1(this@AttachmentView, 10).invoke(it) },
            )
        }
    }
}
