// Stand-in for the maker's in-app rating SDK screen: a plain good / okay / bad prompt with a
// feedback box, driving the same RatingListener callbacks the SDK does.
package com.zoho.rating

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.zoho.erp.retail.R

open class RatingActivity : AppCompatActivity() {

    /** What the host app supplies: texts, fonts, tracking and where the feedback goes. */
    interface RatingListener {
        val ratingTitle: String
        val appName: String
        val headingTypeface: Typeface
            get() = Typeface.DEFAULT_BOLD
        val bodyTypeface: Typeface
            get() = Typeface.DEFAULT

        /** Event codes: 1 good, 2 bad, 3 okay, 4 close, 8 good with feedback, 9 bad with feedback, 10 okay with feedback. */
        fun trackRatingEvent(eventNum: Int, paramMap: HashMap<String, String?>)

        fun submitRating(message: String, isDirectFeedback: Boolean)

        fun reportException(e: Exception) {}
    }

    /** Set by the subclass before super.onCreate. */
    var ratingListener: RatingListener? = null

    private var rating = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val listener = ratingListener
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(AppCompatTextView(this).apply {
            text = listener?.ratingTitle
            typeface = listener?.headingTypeface ?: Typeface.DEFAULT_BOLD
        })
        root.addView(AppCompatTextView(this).apply {
            id = R.id.good_text_tv
            text = "\uD83D\uDE00"
            setOnClickListener { onRated(1) }
        })
        root.addView(AppCompatTextView(this).apply {
            text = "\uD83D\uDE10"
            setOnClickListener { onRated(3) }
        })
        root.addView(AppCompatTextView(this).apply {
            id = R.id.bad_text_tv
            text = "\uD83D\uDE1E"
            setOnClickListener { onRated(2) }
        })
        val feedback = EditText(this).apply {
            id = R.id.feedback_et
            typeface = listener?.bodyTypeface ?: Typeface.DEFAULT
        }
        root.addView(feedback)
        root.addView(Button(this).apply {
            id = R.id.send_feedback_btn
            text = getString(android.R.string.ok)
            setOnClickListener {
                tag = when (rating) {
                    1 -> "good"
                    2 -> "bad"
                    else -> "okay"
                }
                val event = when (rating) {
                    1 -> 8
                    2 -> 9
                    else -> 10
                }
                ratingListener?.trackRatingEvent(event, HashMap())
                ratingListener?.submitRating(feedback.text.toString(), rating == 0)
            }
        })
        setContentView(root)
    }

    private fun onRated(value: Int) {
        rating = value
        ratingListener?.trackRatingEvent(value, HashMap())
    }

    /** The view of [id] in this screen. */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** Opens the mail app on a message to [email] with [subject] and [body]. */
    fun sendFeedbackEmail(subject: String, body: String, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            ratingListener?.reportException(e)
        }
    }

    companion object {
        /** Animates one float property of [view] to [value]. */
        @JvmStatic
        fun animateProperty(view: View, property: String, value: Float) {
            ObjectAnimator.ofFloat(view, property, value).start()
        }
    }
}
