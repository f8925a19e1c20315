/*
 * Holds int color resource ids as public static final constants, one per named color, for other
 * code to pass where a color resource id is expected. Most are constant expressions set where they
 * are declared. The three pickerview_wheelview_textcolor entries are blank finals that the static
 * initializer sets once, when the class is first initialized. The class has no methods and keeps
 * no state beyond these fixed values.
 */
package com.dalvetix.pickerview;

public final class ColorResourceIds {
    /**
     * The abc_ entries are not in numeric order: most run from 0x7f0c0075 upward, but
     * abc_input_method_navigation_guard and abc_search_url_text_normal, pressed and selected take
     * low values from 0x7f0c0000 to 0x7f0c0003.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c0075;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c0076;
    public static final int abc_btn_colored_borderless_text_material = 0x7f0c0077;
    public static final int abc_color_highlight_material = 0x7f0c0078;
    public static final int abc_input_method_navigation_guard = 0x7f0c0000;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c0079;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c007a;
    public static final int abc_primary_text_material_dark = 0x7f0c007b;
    public static final int abc_primary_text_material_light = 0x7f0c007c;
    public static final int abc_search_url_text = 0x7f0c007d;
    public static final int abc_search_url_text_normal = 0x7f0c0001;
    public static final int abc_search_url_text_pressed = 0x7f0c0002;
    public static final int abc_search_url_text_selected = 0x7f0c0003;
    public static final int abc_secondary_text_material_dark = 0x7f0c007e;
    public static final int abc_secondary_text_material_light = 0x7f0c007f;
    public static final int abc_tint_btn_checkable = 0x7f0c0080;
    public static final int abc_tint_default = 0x7f0c0081;
    public static final int abc_tint_edittext = 0x7f0c0082;
    public static final int abc_tint_seek_thumb = 0x7f0c0083;
    public static final int abc_tint_spinner = 0x7f0c0084;
    public static final int abc_tint_switch_thumb = 0x7f0c0085;
    public static final int abc_tint_switch_track = 0x7f0c0086;
    /**
     * From here the values mostly climb from 0x7f0c0004, though the dim_ group jumps to 0x7f0c0046
     * after button_material_light at 0x7f0c0012.
     */
    public static final int accent_material_dark = 0x7f0c0004;
    public static final int accent_material_light = 0x7f0c0005;
    public static final int background_floating_material_dark = 0x7f0c0006;
    public static final int background_floating_material_light = 0x7f0c0007;
    public static final int background_material_dark = 0x7f0c0008;
    public static final int background_material_light = 0x7f0c0009;
    public static final int bgColor_overlay = 0x7f0c000a;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c000b;
    public static final int bright_foreground_disabled_material_light = 0x7f0c000c;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c000d;
    public static final int bright_foreground_inverse_material_light = 0x7f0c000e;
    public static final int bright_foreground_material_dark = 0x7f0c000f;
    public static final int bright_foreground_material_light = 0x7f0c0010;
    public static final int button_material_dark = 0x7f0c0011;
    public static final int button_material_light = 0x7f0c0012;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0046;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0047;
    public static final int dim_foreground_material_dark = 0x7f0c0048;
    public static final int dim_foreground_material_light = 0x7f0c0049;
    public static final int foreground_material_dark = 0x7f0c004a;
    public static final int foreground_material_light = 0x7f0c004b;
    public static final int highlighted_text_material_dark = 0x7f0c004c;
    public static final int highlighted_text_material_light = 0x7f0c004d;
    public static final int hint_foreground_material_dark = 0x7f0c004e;
    public static final int hint_foreground_material_light = 0x7f0c004f;
    /**
     * The numeric suffixes are only part of each name and do not match the id values, which
     * continue in steps of one from 0x7f0c0050 to 0x7f0c005b.
     */
    public static final int material_blue_grey_800 = 0x7f0c0050;
    public static final int material_blue_grey_900 = 0x7f0c0051;
    public static final int material_blue_grey_950 = 0x7f0c0052;
    public static final int material_deep_teal_200 = 0x7f0c0053;
    public static final int material_deep_teal_500 = 0x7f0c0054;
    public static final int material_grey_100 = 0x7f0c0055;
    public static final int material_grey_300 = 0x7f0c0056;
    public static final int material_grey_50 = 0x7f0c0057;
    public static final int material_grey_600 = 0x7f0c0058;
    public static final int material_grey_800 = 0x7f0c0059;
    public static final int material_grey_850 = 0x7f0c005a;
    public static final int material_grey_900 = 0x7f0c005b;
    /**
     * The pickerview_ entries set inline run from 0x7f0c005c to 0x7f0c005f, and the static block
     * continues the run at 0x7f0c0060.
     */
    public static final int pickerview_bg_topbar = 0x7f0c005c;
    public static final int pickerview_timebtn_nor = 0x7f0c005d;
    public static final int pickerview_timebtn_pre = 0x7f0c005e;
    public static final int pickerview_topbar_title = 0x7f0c005f;
    /**
     * These are declared without a value, so each must be assigned exactly once in the static
     * block below or the class will not compile. Because they are not constant variables, other
     * classes that read them load the field at run time instead of having the number copied in at
     * compile time.
     */
    public static final int pickerview_wheelview_textcolor_center;
    public static final int pickerview_wheelview_textcolor_divider;
    public static final int pickerview_wheelview_textcolor_out;
    public static final int primary_dark_material_dark = 0x7f0c0063;
    public static final int primary_dark_material_light = 0x7f0c0064;
    public static final int primary_material_dark = 0x7f0c0065;
    public static final int primary_material_light = 0x7f0c0066;
    public static final int primary_text_default_material_dark = 0x7f0c0067;
    public static final int primary_text_default_material_light = 0x7f0c0068;
    public static final int primary_text_disabled_material_dark = 0x7f0c0069;
    public static final int primary_text_disabled_material_light = 0x7f0c006a;
    public static final int ripple_material_dark = 0x7f0c006b;
    public static final int ripple_material_light = 0x7f0c006c;
    public static final int secondary_text_default_material_dark = 0x7f0c006d;
    public static final int secondary_text_default_material_light = 0x7f0c006e;
    public static final int secondary_text_disabled_material_dark = 0x7f0c006f;
    public static final int secondary_text_disabled_material_light = 0x7f0c0070;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c0071;
    public static final int switch_thumb_disabled_material_light = 0x7f0c0072;
    /**
     * switch_thumb_material_dark and light sit at 0x7f0c0087 and 0x7f0c0088, above the abc_ tint
     * values, while the neighbouring switch_thumb_normal entries are 0x7f0c0073 and 0x7f0c0074.
     */
    public static final int switch_thumb_material_dark = 0x7f0c0087;
    public static final int switch_thumb_material_light = 0x7f0c0088;
    public static final int switch_thumb_normal_material_dark = 0x7f0c0073;
    public static final int switch_thumb_normal_material_light = 0x7f0c0074;

    static {
        // Runs once during class initialization, before any of these three fields can be read. The
        // values 0x7f0c0060 to 0x7f0c0062 fill the gap between pickerview_topbar_title at
        // 0x7f0c005f and primary_dark_material_dark at 0x7f0c0063.
        pickerview_wheelview_textcolor_center = 0x7f0c0060;
        pickerview_wheelview_textcolor_divider = 0x7f0c0061;
        pickerview_wheelview_textcolor_out = 0x7f0c0062;
    }
}
