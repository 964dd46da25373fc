package androidx.cardview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int cardBackgroundColor = 2130968786;
        public static int cardCornerRadius = 2130968787;
        public static int cardElevation = 2130968788;
        public static int cardMaxElevation = 2130968792;
        public static int cardPreventCornerOverlap = 2130968793;
        public static int cardUseCompatPadding = 2130968796;
        public static int cardViewStyle = 2130968797;
        public static int contentPadding = 2130968990;
        public static int contentPaddingBottom = 2130968991;
        public static int contentPaddingLeft = 2130968993;
        public static int contentPaddingRight = 2130968994;
        public static int contentPaddingTop = 2130968996;

        private attr() {
        }
    }

    public static final class color {
        public static int cardview_dark_background = 2131099798;
        public static int cardview_light_background = 2131099799;
        public static int cardview_shadow_end_color = 2131099800;
        public static int cardview_shadow_start_color = 2131099801;

        private color() {
        }
    }

    public static final class dimen {
        public static int cardview_compat_inset_shadow = 2131165295;
        public static int cardview_default_elevation = 2131165296;
        public static int cardview_default_radius = 2131165297;

        private dimen() {
        }
    }

    public static final class style {
        public static int Base_CardView = 2132017188;
        public static int CardView = 2132017469;
        public static int CardView_Dark = 2132017470;
        public static int CardView_Light = 2132017471;

        private style() {
        }
    }

    public static final class styleable {
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;
        public static int[] CardView = new int[]{16843071, 16843072, 2130968786, 2130968787, 2130968788, 2130968792, 2130968793, 2130968796, 2130968990, 2130968991, 2130968993, 2130968994, 2130968996};

        private styleable() {
        }
    }
}
