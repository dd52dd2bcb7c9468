/*
 * Names the events the app tracks. Each value is its constant's name in lower case: CHECK_IN_TIPS
 * is check_in_tips, and the same holds for every entry here. Keep that pairing when adding an
 * event, since the string is the event's name.
 */
package com.utils.library.bi

/** The app's tracked events; value is the event's name in the analytics. */
enum class EventType(val value: String) {
    ACTIVITY_TAB("activity_tab"),
    BARRAGE_HOME("barrage_home"),
    BID_TURNTABLE("bid_turntable"),
    CHECK_IN("check_in"),
    CHECK_IN_TIPS("check_in_tips"),
    DRAINAGE_DOWNLOAD("drainage_download"),
    HOME_PAGE("home_page"),
    INTERACTIVE_BUTTON("interactive_button"),
    JOIN_QQ("join_qq"),
    NEW_PROCESS("new_process"),
    PAGE_DATI_BUTTON("page_dati_button"),
    PAGE_DATI_TAP("page_dati_tap"),
    POWER_TAB("power_tab"),
    RED_CASH("red_cash"),
    RED_CLICK("red_click"),
    RED_CLICK_BUTTON("red_click_button"),
    RED_CLICK_FLY("red_click_fly"),
    RED_CLICK_INCOME("red_click_income"),
    RED_GROUP("red_group"),
    RED_OVER("red_over"),
    RED_RESULT("red_result"),
    RED_SURPRISE("red_surprise"),
    USER_TITLE("user_title"),
    WALLET_MONEY("wallet_money"),
    WATCH_AD_BUTTON("watch_ad_button")
}
