package lordetor.esmile.supervisor.util.ota;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import lordetor.esmile.supervisor.Await;
import lordetor.esmile.supervisor.data.remote.EHotelApi;
import lordetor.esmile.supervisor.ui.home.HomeActivity;

import hotel.HotelServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private final Path kept = HotelServer.updateDir;
    private String result;

    @Before
    public void setUp() throws Exception {
        HotelServer.start();
    }

    @After
    public void tearDown() {
        HotelServer.updateDir = kept;
    }

    @Test
    public void newerOfferShowsDialogAndInstallsDownload() throws Exception {
        Path dir = Files.createTempDirectory("update");
        byte[] apk = "new version".getBytes(StandardCharsets.UTF_8);
        Files.write(dir.resolve("next.apk"), apk);
        Files.write(dir.resolve("ota.json"), ("{\"versionCode\":2,\"msg\":\"Bản 2\",\"url\":\""
                + EHotelApi.HOST + "/update/next.apk\"}").getBytes(StandardCharsets.UTF_8));
        HotelServer.updateDir = dir;

        Activity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Bản 2", ((TextView) dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content)).getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        Intent[] started = new Intent[1];
        Await.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(started[0].getAction()));
        assertEquals("application/vnd.android.package-archive", started[0].getType());
        assertEquals("content", started[0].getData().getScheme());
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getExternalFilesDir(null), "update.apk").toPath()));
    }

    @Test
    public void offerNotNewerShowsNoDialog() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        check(activity);

        assertEquals("success false", result);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void serverDownCallsError() throws Exception {
        HotelServer.stop();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        check(activity);

        assertEquals("error", result);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Checks as HomeActivity does, with a listener that records the outcome. */
    private void check(HomeActivity activity) throws Exception {
        Update update = new Update(activity, "lordetor.prime.esmile.supervisor", EHotelApi.OTA);
        update.setOnListenerUpdateOTA(new Update.OnListenerUpdateOTA() {
            @Override
            public void success(boolean isUpdate) {
                result = "success " + isUpdate;
            }

            @Override
            public void error() {
                result = "error";
            }
        });
        update.checkOTA();
        Await.until(() -> result != null);
    }
}
