/*
 * Bundles several small UI actions into one Runnable: the integer a picks the branch and b is cast
 * to the object that branch acts on, while an a with no branch, such as 1, does nothing. Kinds 0,
 * 2 and 3 close a camera surface output, clear a button's icon tint and make a dialog's hidden
 * view visible. Kind 4 reads state from the "UserPrefs" preferences and RatingPrefs to decide
 * whether to ask for a rating. If the user has not opted out, it opens the app's rating screen; if
 * they have, it may start the Play in-app review flow.
 */
package androidx.camera.core.processing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.camera.core.SurfaceOutput
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.invoice.settings.ZIRatingActivity
import app.databinding.OtpDialogBinding
import rating.RatingPrefs
import rating.ReviewFlowListener

class l(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        // Casts are unchecked, so pairing a kind with the wrong object throws ClassCastException
        // when run executes, not when the Runnable is built.
        when (a) {
            0 -> (b as SurfaceOutput).close()
            2 -> (b as MaterialButton).iconTint = null
            3 -> {
                val binding = b as OtpDialogBinding
                val view: View? = binding.hiddenView
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
            }
            4 -> {
                val context = (b as Activity)
                val applicationContext = context.getApplicationContext()
                if (!applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getBoolean("app_rate_dont_show_again", false)
                ) {
                    val defaultInterval = RatingPrefs.defaultInterval
                    val currentScore = applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getInt("current_rating_score", 0)
                    // The score must be strictly above scoreThreshold; a score equal to it returns
                    // early, as does a default interval that RatingPrefs reports as not elapsed.
                    if (currentScore <= RatingPrefs.scoreThreshold || !RatingPrefs.hasIntervalElapsed(defaultInterval, applicationContext)) {
                        return
                    }

                    val sharedPref = applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    // A missing key and a stored null both become "Good", which shows the prompt
                    // with no further interval check.
                    val lastEmotion = sharedPref.getString("last_rated_emotion", "Good") ?: "Good"
                    val shouldShow = when (lastEmotion) {
                        "Bad" -> RatingPrefs.hasIntervalElapsed(RatingPrefs.badInterval, applicationContext)
                        "Okay" -> RatingPrefs.hasIntervalElapsed(RatingPrefs.okayInterval, applicationContext)
                        else -> true
                    }
                    if (shouldShow) {
                        // Stamps the shown time and resets the score to 0 before opening the
                        // screen; apply writes asynchronously, so the values are in memory at once
                        // but may reach disk later.
                        applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit().apply {
                            putLong("rating_dialog_shown_time", System.currentTimeMillis())
                            apply()
                        }
                        RatingPrefs.setRatingScore(0, applicationContext)
                        val intent = Intent(context, ZIRatingActivity::class.java)
                        intent.putExtra("is_from_settings_screen", false)
                        context.startActivity(intent)
                    }
                } else {
                    val currentScore = applicationContext.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        .getInt("current_rating_score", 0)
                    // Same score gate as the other branch, but with a fixed 30 in place of
                    // RatingPrefs.defaultInterval.
                    if (currentScore <= RatingPrefs.scoreThreshold || !RatingPrefs.hasIntervalElapsed(30, applicationContext)) {
                        return
                    }
                    // Ask for an in-app review on Play Store installs, or when the installer can't be read
                    var isFromPlayStore = true
                    try {
                        val installer = context.packageManager.getInstallerPackageName(context.packageName)
                        isFromPlayStore = installer == "com.android.vending"
                    } catch (_: Exception) { }
                    if (isFromPlayStore) {
                        val reviewManager = ReviewManagerFactory.create(context.getApplicationContext())
                        val task = reviewManager.requestReviewFlow()
                        // requestReviewFlow is asynchronous; ReviewFlowListener receives the
                        // finished task together with the manager and the Activity.
                        task.addOnCompleteListener(ReviewFlowListener(reviewManager, context))
                    }
                }
            }
        }
    }
}
