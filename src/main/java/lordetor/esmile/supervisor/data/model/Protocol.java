/*
 * Key names for stored or passed values; NOTIFY, CONFIRM, IS_NOTIFY and USER_ID match
 * PreferencesHelper's strings, so either set addresses the same entries.
 */
package lordetor.esmile.supervisor.data.model;

public class Protocol {
    public static final String NOTIFY = "NOTIFY";
    public static final String CONFIRM = "CONFIRM";
    public static final String IS_NOTIFY = "IS_NOTIFY";
    public static final String USER_ID = "USER_ID";
    public static final String USERNAME = "USER_NAME";
    public static final String LANG_ID = "LANG_ID";
    public static final String INTERVAL_NOTIFY = "INTERVAL_NOTIFY";
}
