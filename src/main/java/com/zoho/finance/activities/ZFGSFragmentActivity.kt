package com.zoho.finance.activities

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zoho.erp.retail.R

/**
 * The getting-started screen: walkthrough slides with a dot per slide, and the sign-in, sign-up
 * and Google sign-in buttons, which hand over to the app's sign-in flow. The app supplies the
 * slides, the typeface, the theme colour of the current dot and the number of slides.
 */
abstract class ZFGSFragmentActivity : AppCompatActivity() {

    abstract fun getAppPackageName(): String

    abstract fun getAppTypeface(): Typeface

    /** The walkthrough slide shown at [position]. */
    abstract fun createPageFragment(position: Int): Fragment

    /** Colour resource of the dot of the slide shown. */
    abstract fun getThemeColorRes(): Int

    /** The number of walkthrough slides (one dot each). */
    abstract fun getDefaultTabIndex(): Int

    /** Sign-in with the device's Google account. */
    abstract fun startOAuthLogin()

    /** The sign-in button (an ordinary sign-in: false); the flag is passed on to the app's sign-in. */
    abstract fun onSignInRequested(isPersonal: Boolean?)

    abstract fun startSignUpFlow()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zf_getting_started)
        val pageCount = getDefaultTabIndex()
        val dots = findViewById<LinearLayout>(R.id.viewPagerCountDots)
        for (i in 0 until pageCount) {
            dots.addView(TextView(this).apply { text = "\u2022"; textSize = 24f; setPadding(6, 0, 6, 0) })
        }
        val pager = findViewById<ViewPager>(R.id.gs_view_pager)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pageCount

            override fun getItem(position: Int): Fragment = createPageFragment(position)
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = markDot(dots, position)
        })
        markDot(dots, 0)
        findViewById<Button>(R.id.login).apply {
            typeface = getAppTypeface()
            setOnClickListener { onSignInRequested(false) }
        }
        findViewById<Button>(R.id.signup).apply {
            typeface = getAppTypeface()
            setOnClickListener { startSignUpFlow() }
        }
        findViewById<View>(R.id.google_sign_in_button).setOnClickListener { startOAuthLogin() }
    }

    private fun markDot(dots: LinearLayout, position: Int) {
        for (i in 0 until dots.childCount) {
            val color = if (i == position) getThemeColorRes() else R.color.common_value_color
            (dots.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }
}
