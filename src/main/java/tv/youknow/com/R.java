package tv.youknow.com;

public class R {
    public static final class styleable {
        public static final int VideoView_screenScaleType = 1;
        public static final int VideoView_usingSurfaceType = 0;
        public static final int[] VideoView = {
            R.attr.usingSurfaceType, R.attr.screenScaleType
        };
    }

    public static final class xml {
        public static final int vol_android_http=2131034112;
    }

    public static final class string {
        public static final int bjtime_continue_play=2131099648;
        public static final int bjtime_error_message=2131099649;
        public static final int bjtime_retry=2131099650;
        public static final int bjtime_wifi_tip=2131099651;
        public static final int hintText=2131099652;

        public static final int vol_app_name=2131099653;
    }

    public static final class layout {
        public static final int bjtime_layout_center_window=2130903040;
        public static final int bjtime_layout_play=2130903041;
        public static final int bjtime_layout_player=2130903042;
        public static final int bjtime_layout_status_view=2130903043;
        public static final int playerControls=2130903044;
        public static final int loadingDialog=2130903045;
        public static final int detailPanel=2130903046;
    }

    public static final class id {
        public static final int iv_icon=2131230742;
        public static final int button=2131230745;
        public static final int message=2131230746;
        public static final int status_btn=2131230747;

        public static final int GLSurfaceView=2131230732;
        public static final int GreenRecordGLSurfaceView=2131230733;
        public static final int SurfaceView =2131230734;
        public static final int TextureView =2131230735;
        /**
         * 缩放设置
         */
        public static final int type_16_9 = 2131230736;
        public static final int type_4_3 = 2131230737;
        public static final int type_center_crop = 2131230738;
        public static final int type_default = 2131230739;
        public static final int type_match_parent = 2131230740;
        public static final int type_original = 2131230741;

         public static final int bjtime_layout_play_image1=2131230720;

         public static final int bjtime_play_back_imageview=2131230721;

         public static final int bjtime_play_back_imageview_parent=2131230722;

         public static final int bjtime_play_image1=2131230723;

         public static final int bjtime_play_view=2131230724;

         public static final int bjtime_play_view_glsurface=2131230725;

         public static final int bjtime_play_view_green_glsurface=2131230726;

         public static final int bjtime_play_view_surface=2131230727;

         public static final int bjtime_play_view_texture=2131230728;

         public static final int bjtime_player_view_parent=2131230729;

         public static final int playerControlsId=2131230748;
         public static final int loadingDialogId=2131230758;
         public static final int slotA00=2131230730;
         public static final int slotA01=2131230731;
         public static final int slotB00=2131230759;
         public static final int slotB01=2131230760;
         public static final int slotB02=2131230761;
         public static final int slotB03=2131230762;
         public static final int slotB04=2131230763;
         public static final int slotB05=2131230764;
         public static final int slotB06=2131230765;
         public static final int slotB07=2131230766;
         public static final int slotB08=2131230767;
         public static final int slotB09=2131230768;
         public static final int slotB10=2131230769;
         public static final int slotB11=2131230770;
         public static final int slotB12=2131230771;
         public static final int slotB13=2131230772;
         public static final int slotB14=2131230773;
         public static final int slotB15=2131230774;
         public static final int slotB16=2131230775;
         public static final int slotC00=2131230777;
         public static final int slotC01=2131230778;
         public static final int slotC02=2131230779;
         public static final int slotC03=2131230780;
         public static final int slotC04=2131230781;
         public static final int slotC05=2131230782;
         public static final int slotC06=2131230783;
         public static final int slotC07=2131230784;
         public static final int slotC08=2131230785;
         public static final int slotC09=2131230786;
         public static final int slotC10=2131230787;
         public static final int slotC11=2131230788;
         public static final int slotC12=2131230789;
         public static final int slotC13=2131230790;
         public static final int slotC14=2131230791;
         public static final int slotC15=2131230792;
         public static final int slotC16=2131230793;
         public static final int slotC17=2131230794;
         public static final int slotC18=2131230795;
         public static final int slotC19=2131230796;
         public static final int slotC20=2131230797;
         public static final int slotC21=2131230798;
         public static final int slotC22=2131230799;
         public static final int slotC23=2131230800;
         public static final int slotC24=2131230801;
         public static final int slotC25=2131230802;
         public static final int slotC26=2131230803;
         public static final int slotD00=2131230749;
         public static final int slotD01=2131230750;
         public static final int slotD02=2131230751;
         public static final int slotD03=2131230752;
         public static final int slotD04=2131230753;
         public static final int slotD05=2131230754;
         public static final int slotD06=2131230755;
         public static final int slotD07=2131230756;
         public static final int slotD08=2131230757;
        public static final int detailPanelId=2131230776;
		public static final int tv_percent=2131230743;
		public static final int pro_percent=2131230744;
    }

    public static final class drawable {
        public static final int beijing=2130837504;
        public static final int bitime_default_green_video_back_image_haha_lai_wan_wan_ya_shuai_ge=2130837505;
        public static final int bitime_default_green_video_back_image_haha_lai_wan_wan_ya_shuai_ge2=2130837506;
        public static final int bjtime_ic_action_brightness=2130837507;
        public static final int bjtime_ic_action_fast_forward=2130837508;
        public static final int bjtime_ic_action_fast_rewind=2130837509;
        public static final int bjtime_ic_action_volume_off=2130837510;
        public static final int bjtime_ic_action_volume_up=2130837511;
        public static final int bjtime_layer_progress_bar=2130837512;
        public static final int bjtime_shape_status_view_btn=2130837513;
        public static final int loading=2130837514;
        public static final int logo=2130837515;
		public static final int video_dialog_progress_bg=2130837516;
    }

    public static final class color {
         public static final int bjtime_theme_color=2131165184;
    }

    public static final class attr {

        public static final int screenScaleType = 2130771969;
        public static final int usingSurfaceType = 2130771968;
    }

    public static final class anim {
        public static final int alpha_in=2130968576;
        public static final int alpha_out=2130968577;
        public static final int bjtime_anim_center_view=2130968578;
        public static final int rotate_out=2130968579;
        public static final int slide_in_bottom=2130968580;
        public static final int slide_in_left=2130968581;
        public static final int slide_in_right=2130968582;
        public static final int slide_in_top=2130968583;
        public static final int slide_out_bottom=2130968584;
        public static final int slide_out_left=2130968585;
        public static final int slide_out_right=2130968586;
        public static final int slide_out_top=2130968587;
        public static final int zoom_in=2130968588;
        public static final int zoom_out=2130968589;
    }
}
