package com.zoho.invoice.modules.applock

import androidx.appcompat.app.AppCompatActivity

/** The screen shown when the app lock signs the user out; the lock itself is not applied to it. */
class AppLockForceLogoutActivity : AppCompatActivity()
