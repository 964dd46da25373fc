/*
 * Hosts the barcode scan screen by placing a BarcodeScanFragment over the content area and waiting
 * for its dismiss_fragment result. A successful result copies the bundle's data parcelable into
 * the activity result with RESULT_OK, and any result finishes the activity. On start it keeps the
 * status bar visible, or on older API levels clears the light status bar flag.
 */
package com.zoho.invoice.common.barcodeScan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.WindowInsetsCompat
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseActivity

class BarcodeScanActivity : BaseActivity() {
    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved theme preference is read, but the grey theme is applied in every case
        val appThemePrefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        appThemePrefs.getString("app_theme", "grey_theme")
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)

        // Show Fragment
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores the existing
            // fragment, so adding it again would stack a second one.
            supportFragmentManager.beginTransaction().replace(
                    android.R.id.content,
                    BarcodeScanFragment()
            )
                .commit()
        }
        // Registered on every onCreate with the activity as lifecycle owner, so the listener is in
        // place again after recreation.
        supportFragmentManager.setFragmentResultListener(
            "dismiss_fragment",
            this
        ) { _, bundle ->
            val success = bundle.getBoolean("success", false)
            // When success is false or absent, no result is set, so the caller gets the default
            // RESULT_CANCELED.
            if (success) {
                val intent = Intent().apply {
                    putExtra("data", bundle.getParcelable<Parcelable>("data"))
                }
                setResult(RESULT_OK, intent)
            }
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // API 30 and above use the insets controller; older versions clear
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so the status bar icons are drawn light.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.show(
                WindowInsetsCompat.Type.statusBars()
            )
        } else {
            window?.decorView?.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
