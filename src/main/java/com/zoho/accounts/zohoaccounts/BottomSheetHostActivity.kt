/*
 * Hosts the data-centre switch bottom sheet over a transparent, edge-to-edge window. It forwards
 * the url_for extra it was started with, or -1 when the extra is absent, both to the sheet and to
 * a prepared ChromeTabActivity Intent that DcSelectedCallback receives.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.b_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

class BottomSheetHostActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, b_2())
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val urlFor = intent.getIntExtra(
            "com.zoho.accounts.url_for",
            -1
        )
        val intent = Intent(this, ChromeTabActivity::class.java)
        intent.putExtra("com.zoho.accounts.url_for", urlFor)
        val sheet = DCSwitchBottomSheet()
        val args = Bundle()
        args.putInt("com.zoho.accounts.url_for", (urlFor))
        sheet.arguments = args
        // Left false, the sheet's onDismiss finishes this activity, so the empty host closes
        // together with the sheet.
        sheet.finishActivityOnDismiss = false
        sheet.onSelected = DcSelectedCallback(intent, this)
        sheet.show( getSupportFragmentManager(),
            "dc_switch_bottom_sheet"
        )
    }
}
