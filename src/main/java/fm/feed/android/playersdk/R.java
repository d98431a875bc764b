package fm.feed.android.playersdk;

public final class R {
    public static final class attr {
        public static final int font = 2130968754;
        public static final int fontProviderAuthority = 2130968757;
        public static final int fontProviderCerts = 2130968758;
        public static final int fontProviderFetchStrategy = 2130968759;
        public static final int fontProviderFetchTimeout = 2130968760;
        public static final int fontProviderPackage = 2130968761;
        public static final int fontProviderQuery = 2130968762;
        public static final int fontStyle = 2130968763;
        public static final int fontWeight = 2130968764;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131099882;
        public static final int notification_icon_bg_color = 2131099883;
        public static final int notification_material_background_media_default_color = 2131099884;
        public static final int primary_text_default_material_dark = 2131099889;
        public static final int ripple_material_light = 2131099894;
        public static final int secondary_text_default_material_dark = 2131099895;
        public static final int secondary_text_default_material_light = 2131099896;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165396;
        public static final int compat_button_inset_vertical_material = 2131165397;
        public static final int compat_button_padding_horizontal_material = 2131165398;
        public static final int compat_button_padding_vertical_material = 2131165399;
        public static final int compat_control_corner_material = 2131165400;
        public static final int notification_action_icon_size = 2131165948;
        public static final int notification_action_text_size = 2131165949;
        public static final int notification_big_circle_margin = 2131165950;
        public static final int notification_content_margin_start = 2131165951;
        public static final int notification_large_icon_height = 2131165952;
        public static final int notification_large_icon_width = 2131165953;
        public static final int notification_main_column_padding_top = 2131165954;
        public static final int notification_media_narrow_margin = 2131165955;
        public static final int notification_right_icon_size = 2131165956;
        public static final int notification_right_side_padding_top = 2131165957;
        public static final int notification_small_icon_background_padding = 2131165958;
        public static final int notification_small_icon_size_as_large = 2131165959;
        public static final int notification_subtext_size = 2131165960;
        public static final int notification_top_pad = 2131165961;
        public static final int notification_top_pad_large_text = 2131165962;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131231047;
        public static final int notification_bg = 2131231048;
        public static final int notification_bg_low = 2131231049;
        public static final int notification_bg_low_normal = 2131231050;
        public static final int notification_bg_low_pressed = 2131231051;
        public static final int notification_bg_normal = 2131231052;
        public static final int notification_bg_normal_pressed = 2131231053;
        public static final int notification_icon_background = 2131231054;
        public static final int notification_template_icon_bg = 2131231055;
        public static final int notification_template_icon_low_bg = 2131231056;
        public static final int notification_tile_bg = 2131231057;
        public static final int notify_panel_notification_icon_bg = 2131231058;
    }
    public static final class id {
        public static final int action0 = 2131296274;
        public static final int action_container = 2131296284;
        public static final int action_divider = 2131296286;
        public static final int action_image = 2131296288;
        public static final int action_text = 2131296295;
        public static final int actions = 2131296298;
        public static final int async = 2131296314;
        public static final int blocking = 2131296330;
        public static final int cancel_action = 2131296355;
        public static final int chronometer = 2131296382;
        public static final int end_padder = 2131296467;
        public static final int forever = 2131296510;
        public static final int icon = 2131296538;
        public static final int icon_group = 2131296539;
        public static final int info = 2131296572;
        public static final int italic = 2131296577;
        public static final int line1 = 2131296600;
        public static final int line3 = 2131296601;
        public static final int media_actions = 2131296627;
        public static final int normal = 2131296665;
        public static final int notification_background = 2131296667;
        public static final int notification_main_column = 2131296669;
        public static final int notification_main_column_container = 2131296670;
        public static final int right_icon = 2131296733;
        public static final int right_side = 2131296734;
        public static final int status_bar_latest_event_content = 2131296803;
        public static final int tag_transition_group = 2131296828;
        public static final int text = 2131296830;
        public static final int text2 = 2131296831;
        public static final int time = 2131296906;
        public static final int title = 2131296908;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361799;
        public static final int status_bar_notification_info_maxnum = 2131361814;
    }
    public static final class layout {
        public static final int notification_action = 2131427466;
        public static final int notification_action_tombstone = 2131427467;
        public static final int notification_media_action = 2131427469;
        public static final int notification_media_cancel_action = 2131427470;
        public static final int notification_template_big_media = 2131427472;
        public static final int notification_template_big_media_custom = 2131427473;
        public static final int notification_template_big_media_narrow = 2131427474;
        public static final int notification_template_big_media_narrow_custom = 2131427475;
        public static final int notification_template_custom_big = 2131427476;
        public static final int notification_template_icon_group = 2131427477;
        public static final int notification_template_lines_media = 2131427478;
        public static final int notification_template_media = 2131427479;
        public static final int notification_template_media_custom = 2131427480;
        public static final int notification_template_part_chronometer = 2131427481;
        public static final int notification_template_part_time = 2131427482;
    }
    public static final class string {
        public static final int app_name = 2131689519;
        public static final int status_bar_notification_info_overflow = 2131690202;
    }
    public static final class styleable {
        public static final int[] FontFamily = {2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968754, 2130968763, 2130968764};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
    }
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755284;
        public static final int TextAppearance_Compat_Notification_Info = 2131755285;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755286;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755287;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755288;
        public static final int TextAppearance_Compat_Notification_Media = 2131755289;
        public static final int TextAppearance_Compat_Notification_Time = 2131755290;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755291;
        public static final int TextAppearance_Compat_Notification_Title = 2131755292;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755293;
        public static final int Widget_Compat_NotificationActionContainer = 2131755421;
        public static final int Widget_Compat_NotificationActionText = 2131755422;
    }
}
