/*
 * Holds permission name strings as compile-time constants inside a nested permission class, so
 * other code can refer to each custom permission by a field name instead of repeating its literal
 * text.
 */
package com.garritro.babyhealth;

public final class Manifest {
    public static final class permission {
        public static final String alarmTimeoutPermission = "com.example.babyhealth.permission.ALARM_TIMEOUT";
        public static final String getuiServicePermission = "getui.permission.GetuiService.com.example.babyhealth";
        public static final String mipushReceivePermission = "com.example.babyhealth.permission.MIPUSH_RECEIVE";
        public static final String notificationPlayerPermission = "com.example.babyhealth.permission.NOTIFICATION_PLAYER";
        public static final String pushPermission = "com.example.babyhealth.push";
    }
}
