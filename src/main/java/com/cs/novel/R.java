package com.cs.novel;

public final class R {
    public static final class anim {
        public static final int alpha2=0x7f040000;
        public static final int alpha_scale_translate_in=0x7f040001;
        public static final int alpha_scale_translate_out=0x7f040002;
        public static final int erase_translate_in=0x7f040003;
        public static final int push_left_in=0x7f040004;
        public static final int push_left_out=0x7f040005;
        public static final int round_progress_bar_1=0x7f040006;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int app_loading_1=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int bgmain=0x7f020002;
        public static final int blsx=0x7f020003;
        public static final int commos=0x7f020004;
        public static final int gtsp=0x7f020005;
        public static final int hjhw=0x7f020006;
        public static final int ic_launcher=0x7f020007;
        public static final int item_back2=0x7f020008;
        public static final int list_bg2=0x7f020009;
        public static final int lvselectedbackground=0x7f02000a;
        public static final int menu1=0x7f02000b;
        public static final int menu12=0x7f02000c;
        public static final int menu2=0x7f02000d;
        public static final int menu22=0x7f02000e;
        public static final int menu3=0x7f02000f;
        public static final int menu32=0x7f020010;
        public static final int music=0x7f020011;
        public static final int myrebg=0x7f020012;
        public static final int nav_bar_bg=0x7f020013;
        public static final int pause_button=0x7f020014;
        public static final int pause_button_pressed=0x7f020015;
        public static final int play_button=0x7f020016;
        public static final int play_button_pressed=0x7f020017;
        public static final int play_button_style=0x7f020018;
        public static final int player_bg=0x7f020019;
        public static final int progress_dot=0x7f02001a;
        public static final int progressbar_first=0x7f02001b;
        public static final int refreshbgselector=0x7f02001c;
        public static final int status_back_btn=0x7f02001d;
        public static final int title_bar_split=0x7f02001e;
        public static final int topsel=0x7f02001f;
        public static final int topselbg=0x7f020020;
    }
    public static final class id {
        public static final int ItemImage=0x7f080003;
        public static final int ItemTitle=0x7f080004;
        public static final int LinearLayout01=0x7f080009;
        public static final int ListView01=0x7f08000a;
        public static final int RelativeLayout01=0x7f080002;
        public static final int adcontainer=0x7f080008;
        public static final int albumPic=0x7f08000c;
        public static final int duration=0x7f08000e;
        public static final int layout=0x7f080000;
        public static final int loading_progress_hd=0x7f080001;
        public static final int menu1=0x7f080005;
        public static final int menu2=0x7f080006;
        public static final int menu3=0x7f080007;
        public static final int name=0x7f08000b;
        public static final int playBtn=0x7f080010;
        public static final int playtime=0x7f08000d;
        public static final int seekbar=0x7f08000f;
        public static final int status_back_btn=0x7f080012;
        public static final int status_back_btn_split=0x7f080013;
        public static final int title_panel=0x7f080011;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int init_main=0x7f030001;
        public static final int list_items2=0x7f030002;
        public static final int mainactivity=0x7f030003;
        public static final int novelone=0x7f030004;
        public static final int playmusic=0x7f030005;
        public static final int top_par=0x7f030006;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
