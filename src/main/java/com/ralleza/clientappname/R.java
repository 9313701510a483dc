package com.ralleza.clientappname;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int slide_in_bottom=0x7f040000;
        public static final int slide_in_left=0x7f040001;
        public static final int slide_in_right=0x7f040002;
        public static final int slide_in_top=0x7f040003;
        public static final int slide_out_bottom=0x7f040004;
        public static final int slide_out_left=0x7f040005;
        public static final int slide_out_right=0x7f040006;
        public static final int slide_out_top=0x7f040007;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int blue=0x7f050001;
        public static final int white=0x7f050000;
    }
    public static final class dimen {
        public static final int about_us_desc=0x7f06000a;
        public static final int about_us_email=0x7f06000c;
        public static final int about_us_title=0x7f060009;
        public static final int about_us_website=0x7f06000b;
        public static final int content_date=0x7f060007;
        public static final int content_progress_height=0x7f060008;
        public static final int content_title=0x7f060006;
        public static final int list_item_cat_title=0x7f060005;
        public static final int list_item_feed_date=0x7f060003;
        public static final int list_item_feed_desc=0x7f060004;
        public static final int list_item_feed_margin_bot=0x7f060000;
        public static final int list_item_feed_padding=0x7f060001;
        public static final int list_item_feed_title=0x7f060002;
    }
    public static final class drawable {
        public static final int calletor_logo=0x7f020000;
        public static final int btn_close_normal=0x7f020001;
        public static final int button_actionbar=0x7f020002;
        public static final int button_black_bg=0x7f020003;
        public static final int button_gray_bg=0x7f020004;
        public static final int button_white_bg=0x7f020005;
        public static final int drawer_shadow=0x7f020006;
        public static final int grayprogressbar=0x7f020007;
        public static final int ic_drawer=0x7f020008;
        public static final int ic_drawer_black=0x7f020009;
        public static final int ic_drawer_white=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int ic_menu_refresh=0x7f02000c;
        public static final int no_photo=0x7f02000d;
        public static final int splash_logo=0x7f02000e;
    }
    public static final class id {
        public static final int about_us_container=0x7f0a0000;
        public static final int about_us_description=0x7f0a0004;
        public static final int about_us_email=0x7f0a0006;
        public static final int about_us_image=0x7f0a0002;
        public static final int about_us_title=0x7f0a0003;
        public static final int about_us_website=0x7f0a0005;
        public static final int ads_layout=0x7f0a0010;
        public static final int content_frame=0x7f0a001a;
        public static final int content_progress_bar=0x7f0a000f;
        public static final int drawer_layout=0x7f0a0019;
        public static final int drawer_menu_icon=0x7f0a002b;
        public static final int drawer_menu_icon_layout=0x7f0a002a;
        public static final int drawer_menu_text=0x7f0a002c;
        public static final int feeds_data_container=0x7f0a0021;
        public static final int feeds_data_listview=0x7f0a0022;
        public static final int feeds_loading_bar=0x7f0a0024;
        public static final int feeds_loading_container=0x7f0a0023;
        public static final int feeds_loading_text=0x7f0a0025;
        public static final int gallery_close=0x7f0a0015;
        public static final int gallery_container=0x7f0a0011;
        public static final int gallery_controlls=0x7f0a0013;
        public static final int gallery_image_number=0x7f0a0014;
        public static final int gallery_next=0x7f0a0018;
        public static final int gallery_previous=0x7f0a0016;
        public static final int gallery_share=0x7f0a0017;
        public static final int imageView1=0x7f0a001d;
        public static final int left_drawer=0x7f0a001b;
        public static final int linearLayout1=0x7f0a0001;
        public static final int pager_container=0x7f0a0012;
        public static final int relativeLayout2=0x7f0a000d;
        public static final int rss_list_item_data_layout=0x7f0a002d;
        public static final int rss_list_item_date=0x7f0a002e;
        public static final int rss_list_item_desc=0x7f0a002f;
        public static final int rss_list_item_img_layout=0x7f0a0026;
        public static final int rss_list_item_text=0x7f0a0029;
        public static final int rss_list_item_thumbnail=0x7f0a0028;
        public static final int rss_list_item_thumbnail_progress=0x7f0a0027;
        public static final int rss_main_item_list=0x7f0a0020;
        public static final int rss_story_content_bookmark=0x7f0a000c;
        public static final int rss_story_content_datetime=0x7f0a000b;
        public static final int rss_story_content_header=0x7f0a0008;
        public static final int rss_story_content_share=0x7f0a000a;
        public static final int rss_story_content_title=0x7f0a0009;
        public static final int rss_story_content_webview=0x7f0a000e;
        public static final int splash_layout=0x7f0a001c;
        public static final int story_content_container=0x7f0a0007;
        public static final int video_container=0x7f0a001e;
        public static final int video_view=0x7f0a001f;
    }
    public static final class integer {
        public static final int list_item_cat_weight_img=0x7f070004;
        public static final int list_item_cat_weight_title=0x7f070005;
        public static final int list_item_cat_weight_total=0x7f070003;
        public static final int list_item_feed_weight_data=0x7f070002;
        public static final int list_item_feed_weight_img=0x7f070001;
        public static final int list_item_feed_weight_total=0x7f070000;
    }
    public static final class layout {
        public static final int activity_about_us=0x7f030000;
        public static final int activity_content=0x7f030001;
        public static final int activity_gallery=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_preferences=0x7f030004;
        public static final int activity_splash=0x7f030005;
        public static final int activity_video=0x7f030006;
        public static final int fragment_category=0x7f030007;
        public static final int fragment_feed=0x7f030008;
        public static final int list_item_category=0x7f030009;
        public static final int list_item_drawer=0x7f03000a;
        public static final int list_item_feed=0x7f03000b;
    }
    public static final class string {
        public static final int ANALYTICS_CATEGORY=0x7f080024;
        public static final int ANALYTICS_CONTENT_ADD_BOOKMARK=0x7f080034;
        public static final int ANALYTICS_CONTENT_REMOVE_BOOKMARK=0x7f080035;
        public static final int ANALYTICS_CONTENT_SHARE=0x7f080036;
        public static final int ANALYTICS_FEED=0x7f080025;
        public static final int ANALYTICS_FEED_REFRESH=0x7f080026;
        public static final int ANALYTICS_GALLERY=0x7f080037;
        public static final int ANALYTICS_GALLERY_SHARE=0x7f080038;
        public static final int ANALYTICS_MENU_ABOUT=0x7f080031;
        public static final int ANALYTICS_MENU_BACK_EXIT=0x7f080033;
        public static final int ANALYTICS_MENU_BOOKMARK=0x7f08002e;
        public static final int ANALYTICS_MENU_EXIT=0x7f080032;
        public static final int ANALYTICS_MENU_FEEDBACK=0x7f08002f;
        public static final int ANALYTICS_MENU_SETTINGS=0x7f080030;
        public static final int ANALYTICS_MENU_SHARE=0x7f08002d;
        public static final int ANALYTICS_SLIDE_ABOUT=0x7f08002b;
        public static final int ANALYTICS_SLIDE_BOOKMARK=0x7f080028;
        public static final int ANALYTICS_SLIDE_EXIT=0x7f08002c;
        public static final int ANALYTICS_SLIDE_FEEDBACK=0x7f080029;
        public static final int ANALYTICS_SLIDE_SETTINGS=0x7f08002a;
        public static final int ANALYTICS_SLIDE_SHARE=0x7f080027;
        public static final int ANALYTICS_VIDEO=0x7f080039;
        public static final int OK=0x7f080015;
        public static final int ak_solutions=0x7f080004;
        public static final int back=0x7f080006;
        public static final int back_to_home=0x7f080003;
        public static final int bookmarks_delete_all_confirmation=0x7f08001b;
        public static final int bookmarks_delete_success=0x7f080019;
        public static final int bookmarks_limit=0x7f080018;
        public static final int bookmarks_list_empty=0x7f08001a;
        public static final int bookmarks_saved_success=0x7f080017;
        public static final int bookmarks_title=0x7f080016;
        public static final int close=0x7f080007;
        public static final int download_failed=0x7f08000f;
        public static final int download_loading=0x7f08000d;
        public static final int download_no_data=0x7f080010;
        public static final int download_parsing=0x7f08000c;
        public static final int download_parsing_error=0x7f08000e;
        public static final int download_start=0x7f08000b;
        public static final int drawer_close=0x7f080001;
        public static final int drawer_open=0x7f080000;
        public static final int email_no_client_app=0x7f080021;
        public static final int email_popup_title=0x7f080022;
        public static final int email_subject=0x7f080023;
        public static final int error_connect=0x7f08001d;
        public static final int error_incorrect_configuration=0x7f08001c;
        public static final int error_no_history=0x7f08001e;
        public static final int error_no_images=0x7f08001f;
        public static final int error_no_video_url=0x7f080020;
        public static final int exit=0x7f080005;
        public static final int next=0x7f080009;
        public static final int previous=0x7f080008;
        public static final int rate_dont_ask=0x7f080014;
        public static final int rate_later=0x7f080013;
        public static final int rate_now=0x7f080012;
        public static final int rate_us_text=0x7f080011;
        public static final int refresh_home=0x7f080002;
        public static final int share=0x7f08000a;
    }
    public static final class style {
        public static final int CustomActionBarTheme=0x7f090002;
        public static final int MyActionBar=0x7f090003;
        public static final int MyActionBarTabText=0x7f090005;
        public static final int MyActionBarTitleText=0x7f090004;
        public static final int SlideButton_default=0x7f090001;
        public static final int heading_text=0x7f090000;
    }
}
