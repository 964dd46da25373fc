package androidx.compose.foundation;

import android.content.Context;
import android.os.StatFs;

import androidx.compose.material3.DatePickerKt;
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import appcontext.ContextHolder;

import com.stripe.android.link.ui.signup.SignUpScreenKt;
import com.stripe.android.model.parsers.ElementsSessionJsonParser;
import com.stripe.android.paymentsheet.ui.PrimaryButtonThemeKt;
import com.stripe.android.uicore.elements.AddressFieldConfiguration;
import com.stripe.android.view.PaymentAuthWebView;
import com.stripe.proto.model.trace.RequestInfoPb$Companion$ADAPTER$1;
import com.zoho.invoice.util.InvoiceUtil;

import files.FileLocations;
import files.FilePath;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class t0_2 implements Function0 {
    public final int a;

    public t0_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return IndicationKt.a();
            case 1:
                return DatePickerKt.F();
            case 2:
                return SafeActivityEmbeddingComponentProvider.z();
            case 3:
                coil3.disk.a_2.a_3 config = new coil3.disk.a_2.a_3();
                FilePath directory = FileLocations.baseDirectory.resolve("coil3_disk_cache");
                double sizeFraction = config.b;
                // With a fraction of zero or less the size is 0 and the volume is never queried.
                // Otherwise `c` is the fallback if sizing fails.
                long maxSize = sizeFraction > 0.0d ? config.c : 0L;
                // Size the cache as a fraction of the volume, clamped to the configured bounds.
                if (sizeFraction > 0.0d) {
                    try {
                        File file = directory.toFile();
                        // StatFs needs an existing path. The mkdir result is ignored, so an
                        // already existing directory is fine.
                        file.mkdir();
                        StatFs statFs = new StatFs(file.getAbsolutePath());
                        // Example: fraction 0.02 on a volume of 50,000,000,000 bytes gives
                        // 1,000,000,000, which is then clamped into `c`..`d`.
                        long clamped = RangesKt.coerceIn((long) (sizeFraction * (statFs.getBlockSizeLong() * statFs.getBlockCountLong())), config.c, config.d);
                        maxSize = clamped;
                    } catch (Exception ignored) {
                    }
                }
                return new coil3.disk.d(maxSize, config.e, config.a, directory);
            case 4:
                return SignUpScreenKt.n();
            case 5:
                return PrimaryButtonThemeKt.b();
            case 6:
                return AddressFieldConfiguration.b();
            case 7:
                return PaymentAuthWebView.a();
            case 8:
                // Kind 8 never returns a value and throws on every call.
                throw new IllegalStateException("Creation AttachmentState not provided");
            case 9:
                return ElementsSessionJsonParser.a();
            case 10:
                // Each call wraps the application context in a new holder.
                Context context = InvoiceUtil.getAppContext();
                return new ContextHolder(context);
            default:
                return RequestInfoPb$Companion$ADAPTER$1.a();
        }
    }
}
