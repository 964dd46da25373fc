package androidx.compose.foundation;

public final class R {
    private R() {}

    public static final class id {
        public static int compose_prefetch_scheduler = 2131363045;

        private id() {}
    }

    public static final class string {
        public static int androidx_compose_foundation_autofill = 2131951714;
        public static int tooltip_description = 2131954375;
        public static int tooltip_label = 2131954376;

        private string() {}
    }
}
