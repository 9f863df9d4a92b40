package sellelix.cn.imageviews;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }
        public static final int border_color = 2130968642;
        public static final int border_width = 2130968643;
        public static final int civ_border_color = 2130968702;
        public static final int civ_border_overlay = 2130968703;
        public static final int civ_border_width = 2130968704;
        public static final int civ_fill_color = 2130968706;
        public static final int clip_background = 2130968707;
        public static final int round_as_circle = 2130969008;
        public static final int round_corner = 2130969009;
        public static final int round_corner_bottom_left = 2130969010;
        public static final int round_corner_bottom_right = 2130969011;
        public static final int round_corner_top_left = 2130969012;
        public static final int round_corner_top_right = 2130969013;
        public static final int siRadius = 2130969040;
        public static final int siRound = 2130969041;
        public static final int siSquare = 2130969043;
        public static final int sibottomLeftRadius = 2130969048;
        public static final int sibottomRightRadius = 2130969049;
        public static final int sitopLeftRadius = 2130969053;
        public static final int sitopRightRadius = 2130969054;
        public static final int stroke_color = 2130969129;
        public static final int stroke_width = 2130969130;
    }
    public static final class dimen {
        private dimen() {
        }
        public static final int def_size = 2131165272;
    }
    public static final class styleable {
        private styleable() {
        }
        public static final int[] CircleImageView = new int[] {
                2130968642,
                2130968643,
                2130968702,
                2130968703,
                2130968704,
                2130968705,
                2130968706
        };
        public static final int CircleImageView_border_color = 0;
        public static final int CircleImageView_border_width = 1;
        public static final int CircleImageView_civ_border_color = 2;
        public static final int CircleImageView_civ_border_overlay = 3;
        public static final int CircleImageView_civ_border_width = 4;
        public static final int CircleImageView_civ_circle_background_color = 5;
        public static final int CircleImageView_civ_fill_color = 6;
        public static final int[] RCAttrs = new int[] {
                2130968707,
                2130969008,
                2130969009,
                2130969010,
                2130969011,
                2130969012,
                2130969013,
                2130969129,
                2130969130
        };
        public static final int RCAttrs_clip_background = 0;
        public static final int RCAttrs_round_as_circle = 1;
        public static final int RCAttrs_round_corner = 2;
        public static final int RCAttrs_round_corner_bottom_left = 3;
        public static final int RCAttrs_round_corner_bottom_right = 4;
        public static final int RCAttrs_round_corner_top_left = 5;
        public static final int RCAttrs_round_corner_top_right = 6;
        public static final int RCAttrs_stroke_color = 7;
        public static final int RCAttrs_stroke_width = 8;
        public static final int[] RCImageView = new int[] {
                2130968707,
                2130969008,
                2130969009,
                2130969010,
                2130969011,
                2130969012,
                2130969013,
                2130969129,
                2130969130
        };
        public static final int RCImageView_clip_background = 0;
        public static final int RCImageView_round_as_circle = 1;
        public static final int RCImageView_round_corner = 2;
        public static final int RCImageView_round_corner_bottom_left = 3;
        public static final int RCImageView_round_corner_bottom_right = 4;
        public static final int RCImageView_round_corner_top_left = 5;
        public static final int RCImageView_round_corner_top_right = 6;
        public static final int RCImageView_stroke_color = 7;
        public static final int RCImageView_stroke_width = 8;
        public static final int[] RCRelativeLayout = new int[] {
                2130968707,
                2130969008,
                2130969009,
                2130969010,
                2130969011,
                2130969012,
                2130969013,
                2130969129,
                2130969130
        };
        public static final int RCRelativeLayout_clip_background = 0;
        public static final int RCRelativeLayout_round_as_circle = 1;
        public static final int RCRelativeLayout_round_corner = 2;
        public static final int RCRelativeLayout_round_corner_bottom_left = 3;
        public static final int RCRelativeLayout_round_corner_bottom_right = 4;
        public static final int RCRelativeLayout_round_corner_top_left = 5;
        public static final int RCRelativeLayout_round_corner_top_right = 6;
        public static final int RCRelativeLayout_stroke_color = 7;
        public static final int RCRelativeLayout_stroke_width = 8;
        public static final int[] imgs = new int[] {
                2130969040,
                2130969041,
                2130969043,
                2130969048,
                2130969049,
                2130969053,
                2130969054
        };
        public static final int imgs_siRadius = 0;
        public static final int imgs_siRound = 1;
        public static final int imgs_siSquare = 2;
        public static final int imgs_sibottomLeftRadius = 3;
        public static final int imgs_sibottomRightRadius = 4;
        public static final int imgs_sitopLeftRadius = 5;
        public static final int imgs_sitopRightRadius = 6;
    }
}
