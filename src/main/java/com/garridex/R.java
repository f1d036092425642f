package com.garridex;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }

        public static int btn_exit = 2130968585;
        public static int btn_login = 2130968586;
        public static int btn_loginout = 2130968587;
        public static int btn_pay = 2130968588;
        public static int btn_role = 2130968589;
    }

    public static final class layout {
        private layout() {
        }

        public static int htbtest_activity_main = 2131034155;
    }
}
