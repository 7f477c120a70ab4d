/*
 * Holds server base addresses and builds request URLs; the notify and confirm builders use
 * HOSTAPI, while the CONFIRM and NOTIFY constants are based on HOST.
 */
package lordetor.esmile.supervisor.data.remote;

import android.net.Uri;

public class EHotelApi {

    public static String HOST = "http://notify-server.example:19096";
    public static String HOSTAPI = "http://notify-server.example:3001";
    public static String URL_NOTIFY = "http://notify-server.example:19096/#/notify";
    /**
     * OTA, ENDPOINT, CONFIRM and NOTIFY are computed once at class load, so reassigning HOST later
     * does not change them.
     */
    public static final String OTA = EHotelApi.HOST + "/update/ota.json";
    public static String ENDPOINT = EHotelApi.HOST;
    public static String CONFIRM = EHotelApi.HOST + "/acv_hn/mobile/notify/confirm";
    public static String NOTIFY = EHotelApi.HOST + "/acv_hn/mobile/notify";

    public static String urlReport() {
        return EHotelApi.ENDPOINT;
    }

    public static String urlNotify(String userId, String username, String langId) {
        // Each argument is percent-encoded by Uri.encode, so a username of "a b" appears as a%20b.
        return String.format("%s/acv_hn/mobile/notify?user_id=%s&username=%s&langid=%s", HOSTAPI, Uri.encode(userId), Uri.encode(username), Uri.encode(langId));
    }

    public static String urlConfirm() {
        return String.format("%s/acv_hn/mobile/notify/confirm", HOSTAPI);
    }

}
