package com.zoho.invoice.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource

class ReceiptView : ComponentActivity() {

    /**
     * The theme must be chosen before super.onCreate. Any value other than "bankbiz_theme", or no
     * value at all, gives the grey theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val sharedPreferences = getSharedPreferences("UserPrefs", MODE_PRIVATE)
        if (sharedPreferences.getString("app_theme", "grey_theme") == "bankbiz_theme") {
            setTheme(R.style.Bankbiz_Theme)
        } else {
            setTheme(R.style.Grey_Theme)
        }
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url")
        val uri = intent.getStringExtra("uri")
        // A non-empty url takes precedence over uri. With neither extra present, an empty Uri is
        // passed.
        val imageSource =
            if (!url.isNullOrEmpty()) ImageSource.AuthenticatedUrl(url)
            else ImageSource.UriSource(Uri.parse(uri ?: ""))

        setContent { ReceiptHost(imageSource) }
    }
}
