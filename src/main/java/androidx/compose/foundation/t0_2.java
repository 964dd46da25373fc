package androidx.compose.foundation;

import android.content.Context;
import android.os.StatFs;

import appcontext.ContextHolder;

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
            // Kinds 0, 1, 2, 4, 5, 6, 7, 9 and the default (library internals under obfuscated
            // names: AddressFieldConfiguration, DatePickerKt, ElementsSessionJsonParser,
            // IndicationKt, PaymentAuthWebView, PrimaryButtonThemeKt, RequestInfoPb,
            // SafeActivityEmbeddingComponentProvider, SignUpScreenKt) only the libraries' own code
            // could run; they were dropped.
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
            case 8:
                // Kind 8 never returns a value and throws on every call.
                throw new IllegalStateException("Creation AttachmentState not provided");
            case 10:
                // Each call wraps the application context in a new holder.
                Context context = InvoiceUtil.getAppContext();
                return new ContextHolder(context);
            default:
                throw new IllegalArgumentException("No lambda of kind " + this.a);
        }
    }
}
