package com.belritia.mqttserve;

public final class R {

    public static final class string {
        public static final int app_name = 2131427413;
        public static final int connection_clear = 2131428395;
        public static final int connection_connected_to = 2131428396;
        public static final int connection_connecting_to = 2131428397;
        public static final int connection_disconnected_from = 2131428398;
        public static final int connection_disconnecting_from = 2131428399;
        public static final int connection_error_connecting_to = 2131428400;
        public static final int connection_lost = 2131428401;
        public static final int connection_unknown_status = 2131428402;
        public static final int messageRecieved = 2131428665;
        public static final int notification = 2131428705;
        public static final int timestamp = 2131429159;
        public static final int toast_disconnected = 2131429228;
        public static final int toast_pub_failed = 2131429229;
        public static final int toast_pub_success = 2131429230;
        public static final int toast_sub_failed = 2131429231;
        public static final int toast_sub_success = 2131429232;
    }
}
