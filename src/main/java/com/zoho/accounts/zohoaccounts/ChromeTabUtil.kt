/*
 * Builds the Custom Tabs intent for the sign-in flows, and starts sign-in, sign-up or the WebView
 * screen depending on urlFor. createTabIntent reuses the session held in the fields, creating it
 * from client and callback when needed. For urlFor 0 or 1 it may add a toolbar action button that
 * broadcasts to CustomTabReceiver, so activity must be set before that branch runs. startSignIn
 * calls signIn for urlFor 0 and signUpBegin for 1, and does nothing when no tokenCallback is
 * stored.
 */
package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import com.zoho.erp.retail.R

internal class ChromeTabUtil {
    var toolbarColor = 0
    var callback: CustomTabsCallback? = null
    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    var serviceConnection: CustomTabsServiceConnection? = null
    var url: String? = null
    var title: String? = null
    var urlFor = 0
    var tabActivityCallback: ServiceCallback? = null
    lateinit var activity: ChromeTabActivity


    fun createTabIntent(): CustomTabsIntent {
        // Without a client the session is cleared so the builder receives null. With a client, the
        // session is created on the first call and reused on later ones.
        if (client == null) {
            session = null
        } else if (session == null) {
            session = client!!.newSession(callback)
        }
        val builder = CustomTabsIntent.Builder(session)
        builder.setShowTitle(true)
        builder.setToolbarColor(toolbarColor)
        val iamConfig = IAMConfig.getInstance()
        // Example: with multi-DC switching on and two stored accounts, shouldAdd is true for
        // urlFor 0. For urlFor 1 it stays true only if at least one account has a non-empty url.
        // With one account the button is never added.
        if (urlFor == 0 || urlFor == 1) {
            val allAccounts = iamConfig.allZIAMUsers
            var shouldAdd = iamConfig.isMultiDCSwitchingEnabled && allAccounts.size > 1
            if (urlFor == 1) {
                shouldAdd =
                    shouldAdd && allAccounts.stream().anyMatch { !it.url.isNullOrEmpty() }
            }
            if (shouldAdd) {
                val broadcastIntent = Intent(activity, CustomTabReceiver::class.java)
                broadcastIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                broadcastIntent.putExtra("com.zoho.accounts.url_for", urlFor)

                // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with request code 0,
                // so the button always carries the current urlFor extra.
                val flags = PendingIntent.FLAG_CANCEL_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE

                val pendingIntent = PendingIntent.getBroadcast(
                    activity, 0, broadcastIntent, flags
                )
                val dcIcon = BitmapFactory.decodeResource(
                    activity.resources, R.drawable.dc_switch
                )
                builder.setActionButton(
                    dcIcon,
                    "DC SWITCH",
                    pendingIntent,
                    true
                )
            }
        }
        val tabIntent = builder.build()

        return tabIntent
    }


    interface ServiceCallback {
    }

    companion object {
        @JvmStatic
        fun openWebView(context: Context, urlFor: Int, url: String?) {
            val browserIntent = Intent(
                context, WebViewActivity::class.java
            )
            browserIntent.putExtra(
                "com.zoho.accounts.url",
                url
            )
            browserIntent.putExtra(
                "com.zoho.accounts.url_for",
                urlFor
            )
            startIntent(context, browserIntent)
        }

        @JvmStatic
        fun startIntent(context: Context, intent: Intent) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK. An
            // Activity context launches into its own task without it.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * A urlFor other than 0 or 1 does nothing. guest is read only for urlFor 0, where it must be
     * non-null.
     */
    fun startSignIn(activity: AppCompatActivity, guest: Boolean?) {
        if (IAMOAuth2SDKImpl.tokenCallback != null) {
            if (0 == urlFor) {
                val iam = IAMOAuth2SDKImpl.getInstance(activity)
                iam.signIn(
                    activity, IAMOAuth2SDKImpl.tokenCallback!!, guest!!
                )
            } else if (1 == urlFor) {
                val iam = IAMOAuth2SDK.getInstance(activity) as IAMOAuth2SDKImpl
                iam.signUpBegin(activity, IAMOAuth2SDKImpl.tokenCallback)
            }
        }
    }

}
