package com.brileria.manjuslongesalon.appconfig;

public class Config {

    // CONSTANTS
    public static final String SHARED_PREF = "ah_firebase";
// global topic to receive app wide push notifications
    public static final String TOPIC_GLOBAL = "global";

    // broadcast receiver intent filters
    public static final String REGISTRATION_COMPLETE = "MainActivity";
    /**
     * Both broadcast actions use the same string, so a receiver filtering on one also receives the
     * other.
     */
    public static final String PUSH_NOTIFICATION = "MainActivity";

    /**
     * The two notification IDs must stay distinct, or posting one replaces the other.
     */
    public static final int NOTIFICATION_ID = 100;
    public static final int NOTIFICATION_ID_BIG_IMAGE = 101;
}
