package pt.lanretra.sinos_e_campainhas;

public final class R {
    private R() {}

    public static final class anim {
        public static int aparece = 2130837517;
        public static int explode = 2130837532;

        private anim() {}
    }

    public static final class color {
        public static int colorAccent = 2131034159;
        public static int colorBackgund = 2131034160;
        public static int colorBackgundAux = 2131034161;
        public static int colorIconCenter = 2131034162;
        public static int colorIconClickedCenter = 2131034163;
        public static int colorIconClickedContour = 2131034164;
        public static int colorIconClickedContourBright = 2131034165;
        public static int colorIconClickedOutside = 2131034166;
        public static int colorIconContour = 2131034167;
        public static int colorIconContourBright = 2131034168;
        public static int colorIconOutside = 2131034169;
        public static int colorPrimary = 2131034170;
        public static int colorPrimaryDark = 2131034171;
        public static int red = 2131034215;
        public static int white = 2131034230;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg = 2131165294;
        public static int btn = 2131165303;
        public static int btn_b = 2131165304;
        public static int btn_b2 = 2131165305;
        public static int btn_r2 = 2131165310;
        public static int button_campainha = 2131165315;
        public static int campainha_byke = 2131165316;
        public static int campainha_casa = 2131165317;
        public static int campainha_escola = 2131165318;
        public static int fundo = 2131165338;
        public static int ic_bell = 2131165342;
        public static int ic_btn_bg = 2131165343;
        public static int ic_btn_bg2 = 2131165344;
        public static int ic_launcher_background = 2131165354;
        public static int ic_launcher_foreground = 2131165355;
        public static int ic_play_store_white = 2131165360;
        public static int selector_redondo = 2131165379;
        public static int shape_bg_round_right_corners = 2131165382;
        public static int sino_hotel = 2131165387;
        public static int sino_igreja = 2131165388;
        public static int sino_mesa = 2131165389;

        private drawable() {}
    }

    public static final class id {
        public static int ImageButton = 2131230723;
        public static int ImageButton01 = 2131230724;
        public static int ImageButton02 = 2131230725;
        public static int ImageButton03 = 2131230726;
        public static int ImageButton04 = 2131230727;
        public static int ImageButton05 = 2131230728;
        public static int ImageButton06 = 2131230729;
        public static int adView1 = 2131230794;
        public static int adView2 = 2131230795;
        public static int barBottom = 2131230814;
        public static int barTop = 2131230815;
        public static int btnTingtones = 2131230841;
        public static int btnsBottom = 2131230842;
        public static int btnsTop = 2131230843;
        public static int comp_background = 2131230861;
        public static int constraintLayout = 2131230863;
        public static int icPlayStore = 2131230923;
        public static int imageButton6 = 2131230935;
        public static int layout = 2131230947;
        public static int lineBottom = 2131230954;
        public static int lineTop = 2131230955;
        public static int ll_center = 2131230964;
        public static int ll_fundo = 2131230967;
        public static int ll_my_left_ads = 2131230969;
        public static int ll_topo = 2131230971;
        public static int myAdsColumn = 2131230980;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int main = 2131427376;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {}
    }

    public static final class raw {
        public static int campainha_byke = 2131623936;
        public static int campainha_byke_1 = 2131623937;
        public static int campainha_byke_2 = 2131623938;
        public static int campainha_casa = 2131623939;
        public static int campainha_escola = 2131623940;
        public static int sino_hotel = 2131623944;
        public static int sino_igreja = 2131623945;
        public static int sino_mesa = 2131623946;

        private raw() {}
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int default_web_client_id = 2131689528;
        public static int firebase_database_url = 2131689537;
        public static int gcm_defaultSenderId = 2131689538;
        public static int google_api_key = 2131689541;
        public static int google_app_id = 2131689542;
        public static int google_crash_reporting_api_key = 2131689543;
        public static int google_storage_bucket = 2131689544;
        public static int project_id = 2131689567;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131755013;

        private style() {}
    }
}
