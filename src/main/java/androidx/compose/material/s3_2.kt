package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.zoho.promotions.StripePromotionScreen

/**
 * A composable body without arguments, run with the composer and its change flags; [kind] picks
 * the body. Kind 5 is the tap-to-pay promotion screen, the content the promotion activity draws
 * inside its theme (PromotionComposables' banner).
 */
class s3_2(@JvmField val kind: Int) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (kind) {
            5 -> StripePromotionScreen()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
