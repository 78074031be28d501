/*
 * Holds fixed app-wide values as public static final constants: display names, referral and share
 * texts, a sender tag, a dial URI and the web-service base URL.
 */
package com.brileria.manjuslongesalon.appconfig;

public class AppConfiguration {

    public static final String APP_NAME = "Lotus Hair Studio";
    public static final String APP = "Lotus Hair Studio";
    public static final String DEVICE_MAKER = "ANDROID";
    /**
     * Read once when the class loads: a JVM system property named beautyparlourws.url replaces the
     * built-in base URL, which ends in a slash.
     */
    public static final String URL_WS = System.getProperty("beautyparlourws.url", "http://203.0.113.10:8080/beautyparlourws/services/");
    public static final String REFER_TEXT = "Refer and Earn for each friend who signs up in app with your referal code and make a first purchase. " +
                                             "Your friend also gets points.";
    /**
     * Ends with a colon and a space, ready for a referral code to be concatenated after it.
     */
    public static final String SHAREMESSAGE = "Hi I found an amazing app download it while login enter this referal code : ";

   public static final String APP_SHORTNAME = "Mens Salon";
  public static final String APP_UNIQUE_ID = "YOUR_APP_UNIQUE_ID";
  public static final String SENDER = "LOTUS";
  public static final String OWNER_CONTACT = "tel:5550100100";
  public static final String POINTMSGE = "to get points ";
  public static final String FB_URLS = "https://www.facebook.com/examplestudio";
  public static final String SHARE_IVITE = "Share Your Invite Code";
}
