package lordetor.esmile.supervisor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import lordetor.esmile.supervisor.Await;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.services.KeepSessionService;

import hotel.HotelServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

    @Test
    public void setStoresValueAndUserIdReachesService() throws Exception {
        HotelServer.start();
        HotelServer.add("bridge-user", "Phòng 101", "Dọn phòng");
        Robolectric.buildService(KeepSessionService.class).create();

        activity.callNative("{\"cmd\":\"set\",\"key\":\"USER_ID\",\"value\":\"bridge-user\"}");

        assertEquals("bridge-user", new PreferencesHelper(app).getValue("USER_ID", ""));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Await.until(() -> shadowOf(manager).size() == 1);
    }

    @Test
    public void isNotifyStopsAndStartsService() {
        ShadowApplication shadowApp = shadowOf(app);
        String service = KeepSessionService.class.getName();
        assertEquals(service, shadowApp.getNextStartedService().getComponent().getClassName());

        activity.callNative("{\"cmd\":\"set\",\"key\":\"IS_NOTIFY\",\"value\":\"0\"}");
        assertEquals(service, shadowApp.getNextStoppedService().getComponent().getClassName());

        activity.callNative("{\"cmd\":\"set\",\"key\":\"IS_NOTIFY\",\"value\":\"1\"}");
        assertEquals(service, shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void getSendsValueToPage() {
        activity.callNative("{\"cmd\":\"set\",\"key\":\"LANG_ID\",\"value\":\"vi\"}");
        activity.callNative("{\"cmd\":\"get\",\"key\":\"LANG_ID\",\"action\":\"f\"}");
        assertEquals("f(\"vi\")", shadowOf(activity.wv).getLastEvaluatedJavascript());

        activity.callNative("{\"cmd\":\"get\",\"key\":\"NEVER_SET\",\"action\":\"g\"}");
        assertEquals("g(\"1\")", shadowOf(activity.wv).getLastEvaluatedJavascript());
    }

    @Test
    public void malformedMessageIsIgnored() {
        activity.callNative("not json");

        assertNull(shadowOf(activity.wv).getLastEvaluatedJavascript());
    }
}
