/*
 * Holds int view id constants, one per named view or layout option, as public static final fields
 * with no methods. Most get their value where they are declared. btnCancel, btnSubmit, tvTitle,
 * the two container entries, the options and timepicker entries and year through min are blank
 * finals that the static initializer sets when the class is first initialized. Declaration order
 * does not follow value order, so only the number, not its position, ties each name to its id.
 */
package com.dalvetix.pickerview;

public final class ViewResourceIds {
    /**
     * Entries are grouped loosely by name, not by value: action0 is 0x7f0d013e while
     * action_bar_activity_content is 0x7f0d0000.
     */
    public static final int action0 = 0x7f0d013e;
    public static final int action_divider = 0x7f0d0142;
    public static final int action_bar = 0x7f0d006c;
    public static final int action_bar_activity_content = 0x7f0d0000;
    public static final int action_bar_spinner = 0x7f0d0001;
    public static final int action_menu_divider = 0x7f0d0002;
    public static final int action_menu_presenter = 0x7f0d0003;
    public static final int status_bar_latest_event_content = 0x7f0d0140;
    public static final int action_context_bar = 0x7f0d006d;
    public static final int action_bar_container = 0x7f0d006b;
    public static final int action_bar_root = 0x7f0d0067;
    public static final int action_mode_bar_stub = 0x7f0d0068;
    public static final int action_mode_bar = 0x7f0d0069;
    public static final int action_mode_close_button = 0x7f0d004d;
    public static final int activity_chooser_view_content = 0x7f0d004e;
    public static final int add = 0x7f0d001f;
    /**
     * These are blank finals, as are the later fields without a value. Each must be assigned
     * exactly once in the static block. Since they are not constant variables, readers in other
     * classes load the field at run time rather than inlining the number.
     */
    public static final int btnCancel;
    public static final int btnSubmit;
    public static final int decor_content_parent = 0x7f0d006a;
    public static final int default_activity_button = 0x7f0d0051;
    public static final int edit_query = 0x7f0d006e;
    public static final int expand_activities_button = 0x7f0d004f;
    public static final int expanded_menu = 0x7f0d0062;
    public static final int home = 0x7f0d0005;
    public static final int image = 0x7f0d0050;
    public static final int list_item = 0x7f0d0052;
    public static final int multiply = 0x7f0d0020;
    public static final int progress_circular = 0x7f0d0007;
    public static final int progress_horizontal = 0x7f0d0008;
    public static final int screen = 0x7f0d0021;
    public static final int search_badge = 0x7f0d0070;
    public static final int search_bar = 0x7f0d006f;
    public static final int search_button = 0x7f0d0071;
    public static final int search_close_btn = 0x7f0d0076;
    public static final int search_edit_frame = 0x7f0d0072;
    public static final int search_go_btn = 0x7f0d0078;
    public static final int search_mag_icon = 0x7f0d0073;
    public static final int search_plate = 0x7f0d0074;
    public static final int search_src_text = 0x7f0d0075;
    public static final int search_voice_btn = 0x7f0d0079;
    public static final int select_dialog_listview = 0x7f0d007a;
    public static final int shortcut = 0x7f0d0064;
    public static final int split_action_bar = 0x7f0d000b;
    public static final int src_atop = 0x7f0d0022;
    public static final int src_in = 0x7f0d0023;
    public static final int src_over = 0x7f0d0024;
    public static final int submit_area = 0x7f0d0077;
    public static final int up = 0x7f0d000c;
    public static final int collapseActionView = 0x7f0d003b;
    public static final int contentPanel = 0x7f0d005b;
    public static final int custom = 0x7f0d0061;
    public static final int customPanel = 0x7f0d0060;
    public static final int disableHome = 0x7f0d0013;
    public static final int listMode = 0x7f0d0010;
    public static final int content_container;
    public static final int outmost_container;
    /**
     * min is declared apart from year, month, day and hour, yet the static block gives it
     * 0x7f0d0163, right after hour at 0x7f0d0162.
     */
    public static final int min;
    public static final int top = 0x7f0d002f;
    public static final int icon = 0x7f0d0053;
    public static final int normal = 0x7f0d0011;
    /**
     * In the static block these form one run: optionspicker 0x7f0d015a, options1 to options3
     * 0x7f0d015b to 0x7f0d015d, timepicker 0x7f0d015e, then year, month, day, hour and min from
     * 0x7f0d015f to 0x7f0d0163.
     */
    public static final int optionspicker;
    public static final int options1;
    public static final int options2;
    public static final int options3;
    public static final int year;
    public static final int month;
    public static final int day;
    public static final int hour;
    public static final int timepicker;
    public static final int tvTitle;
    /**
     * The inline ids resume here and are again unordered, from values such as wrap_content at
     * 0x7f0d0025 up to end_padder at 0x7f0d0149.
     */
    public static final int action_bar_subtitle = 0x7f0d004c;
    public static final int action_bar_title = 0x7f0d004b;
    public static final int alertTitle = 0x7f0d005a;
    public static final int always = 0x7f0d003a;
    public static final int beginning = 0x7f0d0038;
    public static final int bottom = 0x7f0d0026;
    public static final int buttonPanel = 0x7f0d0055;
    public static final int cancel_action = 0x7f0d013f;
    public static final int center = 0x7f0d0027;
    public static final int checkbox = 0x7f0d0063;
    public static final int chronometer = 0x7f0d0144;
    public static final int end = 0x7f0d002a;
    public static final int end_padder = 0x7f0d0149;
    public static final int homeAsUp = 0x7f0d0014;
    public static final int ifRoom = 0x7f0d003c;
    public static final int info = 0x7f0d0148;
    public static final int left = 0x7f0d002c;
    public static final int line1 = 0x7f0d0143;
    public static final int line3 = 0x7f0d0146;
    public static final int media_actions = 0x7f0d0141;
    public static final int middle = 0x7f0d0039;
    public static final int never = 0x7f0d003d;
    public static final int none = 0x7f0d0015;
    public static final int parentPanel = 0x7f0d0057;
    public static final int radio = 0x7f0d0065;
    public static final int right = 0x7f0d002d;
    public static final int scrollIndicatorDown = 0x7f0d005f;
    public static final int scrollIndicatorUp = 0x7f0d005c;
    public static final int scrollView = 0x7f0d005d;
    public static final int showCustom = 0x7f0d0016;
    public static final int showHome = 0x7f0d0017;
    public static final int showTitle = 0x7f0d0018;
    public static final int spacer = 0x7f0d0056;
    public static final int submenuarrow = 0x7f0d0066;
    public static final int tabMode = 0x7f0d0012;
    public static final int text = 0x7f0d0147;
    public static final int text2 = 0x7f0d0145;
    public static final int textSpacerNoButtons = 0x7f0d005e;
    public static final int time = 0x7f0d0137;
    public static final int title = 0x7f0d0054;
    public static final int title_template = 0x7f0d0059;
    public static final int topPanel = 0x7f0d0058;
    public static final int useLogo = 0x7f0d0019;
    public static final int withText = 0x7f0d003e;
    public static final int wrap_content = 0x7f0d0025;

    static {
        // Assignments are listed alphabetically rather than in declaration order. Java allows any
        // order here as long as each blank final is assigned exactly once before the block ends,
        // and all are set before the class finishes initializing.
        btnCancel = 0x7f0d0112;
        btnSubmit = 0x7f0d0114;
        // outmost_container, set further down to 0x7f0d0138, and content_container at 0x7f0d0139
        // are consecutive, as are btnCancel 0x7f0d0112, tvTitle 0x7f0d0113 and btnSubmit
        // 0x7f0d0114.
        content_container = 0x7f0d0139;
        day = 0x7f0d0161;
        hour = 0x7f0d0162;
        min = 0x7f0d0163;
        month = 0x7f0d0160;
        options1 = 0x7f0d015b;
        options2 = 0x7f0d015c;
        options3 = 0x7f0d015d;
        optionspicker = 0x7f0d015a;
        outmost_container = 0x7f0d0138;
        timepicker = 0x7f0d015e;
        tvTitle = 0x7f0d0113;
        year = 0x7f0d015f;
    }
}
