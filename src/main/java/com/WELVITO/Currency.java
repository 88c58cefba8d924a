/*
 * Holds the fixed texts for an update prompt, a refresh button and a double-tap-to-exit hint, one
 * private constant per text kind and currency code, each exposed through its own Companion getter.
 * No lookup picks a language here: a caller chooses the getter whose suffix (CNY, KHR, PHP, THB,
 * USD or VND) matches its currency. Each suffix carries text in the language used with that
 * currency, for example Thai for THB and Khmer for KHR. Adding a currency therefore means adding
 * five constants and five getters.
 */
package com.WELVITO;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Currency extends Application {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * This value is written as unicode escapes while the rest are literal characters; both forms
     * give an ordinary String, so either may be used when editing.
     */
    private static final String back_button_CNY = "\u96d9\u64ca\u8fd4\u56de\u6309\u9215\u9000\u51fa";
    private static final String back_button_KHR = "ប៉ះប៊ូតុងថយក្រោយពីរដងដើម្បីចេញ";
    /**
     * Each text kind (back_button, button_text, desc, refresh_button, title) has exactly six
     * entries, one per currency suffix, and every kind uses the same six suffixes.
     */
    private static final String back_button_PHP = "I-double Tap ang back button para lumabas";
    private static final String back_button_THB = "แตะปุ่มย้อนกลับสองครั้งเพื่อออก";
    private static final String back_button_USD = "Double Tap back button to exit";
    private static final String back_button_VND = "Nhấn đúp vào nút quay lại để thoát";
    /**
     * button_text is the short label for the update action; its letter case is stored in the
     * string itself, as in the upper-case PHP and USD values.
     */
    private static final String button_text_CNY = "更新";
    private static final String button_text_KHR = "ធ្វើបច្ចុប្បន្នភាព";
    private static final String button_text_PHP = "I-UPDATE";
    private static final String button_text_THB = "อัปเดต";
    private static final String button_text_USD = "UPDATE";
    private static final String button_text_VND = "CẬP NHẬT";
    /**
     * desc is the long body text of the update prompt, shown alongside title and button_text.
     */
    private static final String desc_CNY = "看起來您使用的是舊版本的應用程序。請更新以獲得最新功能和最佳體驗。";
    private static final String desc_KHR = "មើលទៅអ្នកមានកំណែចាស់នៃកម្មវិធី។ សូមអាប់ដេតដើម្បីទទួលបានមុខងារថ្មីៗ និងបទពិសោធន៍ដ៏ល្អបំផុត។";
    private static final String desc_PHP = "Mukhang mayroon kang mas lumang bersyon ng app. Mangyaring mag-update upang makakuha ng mga pinakabagong feature at pinakamahusay na karanasan.";
    private static final String desc_THB = "ดูเหมือนว่าคุณมีแอปเวอร์ชันเก่า โปรดอัปเดตเพื่อรับคุณสมบัติล่าสุดและประสบการณ์ที่ดีที่สุด";
    private static final String desc_USD = "Looks like you have an older version of the app. Please update to get latest features and best experience.";
    private static final String desc_VND = "Có vẻ như bạn có phiên bản ứng dụng cũ hơn. Vui lòng cập nhật để nhận được các tính năng mới nhất và trải nghiệm tốt nhất.";
    /**
     * refresh_button is a separate label from button_text, so a screen can offer refresh and
     * update at once.
     */
    private static final String refresh_button_CNY = "刷新";
    private static final String refresh_button_KHR = "ធ្វើឱ្យស្រស់";
    /**
     * PHP and USD hold the same English word, but as separate constants, so editing one leaves the
     * other unchanged.
     */
    private static final String refresh_button_PHP = "Refresh";
    private static final String refresh_button_THB = "รีเฟรช";
    private static final String refresh_button_USD = "Refresh";
    private static final String refresh_button_VND = "Làm mới";
    /**
     * title is the heading of the update prompt in each language.
     */
    private static final String title_CNY = "有新的更新可用";
    private static final String title_KHR = "ការអាប់ដេតថ្មីអាចរកបាន";
    private static final String title_PHP = "Available ang Bagong Update";
    private static final String title_THB = "อัพเดทใหม่พร้อมใช้งาน";
    private static final String title_USD = "New Update Available";
    private static final String title_VND = "Có bản cập nhật mới";

    /**
     * Every constant is private, so these getters are the only access from outside; each returns
     * its constant unchanged.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The public constructor only delegates to the private one; the static field builds
         * Companion by passing null as the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Getters follow the field order: grouped by text kind, and within each kind ordered CNY,
         * KHR, PHP, THB, USD, VND.
         */
        public final String getBack_button_CNY() {
            return Currency.back_button_CNY;
        }

        public final String getBack_button_KHR() {
            return Currency.back_button_KHR;
        }

        public final String getBack_button_PHP() {
            return Currency.back_button_PHP;
        }

        public final String getBack_button_THB() {
            return Currency.back_button_THB;
        }

        public final String getBack_button_USD() {
            return Currency.back_button_USD;
        }

        public final String getBack_button_VND() {
            return Currency.back_button_VND;
        }

        public final String getButton_text_CNY() {
            return Currency.button_text_CNY;
        }

        public final String getButton_text_KHR() {
            return Currency.button_text_KHR;
        }

        public final String getButton_text_PHP() {
            return Currency.button_text_PHP;
        }

        public final String getButton_text_THB() {
            return Currency.button_text_THB;
        }

        public final String getButton_text_USD() {
            return Currency.button_text_USD;
        }

        public final String getButton_text_VND() {
            return Currency.button_text_VND;
        }

        public final String getDesc_CNY() {
            return Currency.desc_CNY;
        }

        public final String getDesc_KHR() {
            return Currency.desc_KHR;
        }

        public final String getDesc_PHP() {
            return Currency.desc_PHP;
        }

        public final String getDesc_THB() {
            return Currency.desc_THB;
        }

        public final String getDesc_USD() {
            return Currency.desc_USD;
        }

        public final String getDesc_VND() {
            return Currency.desc_VND;
        }

        public final String getRefresh_button_CNY() {
            return Currency.refresh_button_CNY;
        }

        public final String getRefresh_button_KHR() {
            return Currency.refresh_button_KHR;
        }

        public final String getRefresh_button_PHP() {
            return Currency.refresh_button_PHP;
        }

        public final String getRefresh_button_THB() {
            return Currency.refresh_button_THB;
        }

        public final String getRefresh_button_USD() {
            return Currency.refresh_button_USD;
        }

        public final String getRefresh_button_VND() {
            return Currency.refresh_button_VND;
        }

        public final String getTitle_CNY() {
            return Currency.title_CNY;
        }

        public final String getTitle_KHR() {
            return Currency.title_KHR;
        }

        public final String getTitle_PHP() {
            return Currency.title_PHP;
        }

        public final String getTitle_THB() {
            return Currency.title_THB;
        }

        public final String getTitle_USD() {
            return Currency.title_USD;
        }

        public final String getTitle_VND() {
            return Currency.title_VND;
        }
    }
}
