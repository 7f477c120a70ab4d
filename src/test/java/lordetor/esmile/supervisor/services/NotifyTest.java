package lordetor.esmile.supervisor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import lordetor.esmile.supervisor.Await;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.ui.home.HomeActivity;

import hotel.HotelServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private String user;
    private int second;
    private int third;
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() throws Exception {
        HotelServer.start();
        user = "user-" + System.nanoTime();
        new PreferencesHelper(app).setValue("USER_ID", user);
        HotelServer.add(user, "Phòng 101", "Dọn phòng");
        second = HotelServer.add(user, "Phòng 102", "Thêm khăn");
        third = HotelServer.add(user, "Phòng 103", "Trả phòng");
    }

    @Test
    public void servicePollPostsNotificationOpeningTheList() throws Exception {
        Robolectric.buildService(KeepSessionService.class).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Await.until(() -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("NOTIFY", false));
    }

    @Test
    public void chosenItemsAreConfirmed() throws Exception {
        MaterialDialog dialog = openList();
        assertEquals(3, dialog.getItems().size());
        RecyclerView rows = dialog.getRecyclerView();
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        Await.until(() -> HotelServer.pending(user).size() == 1);
        assertEquals(Collections.singletonList(String.valueOf(third)), HotelServer.pending(user));
    }

    @Test
    public void laterListWithNoneChosenSendsNothing() throws Exception {
        MaterialDialog dialog = openList();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Await.until(() -> HotelServer.pending(user).size() == 2);

        openList().getActionButton(DialogAction.POSITIVE).performClick();

        Thread.sleep(500);
        assertEquals(Arrays.asList(String.valueOf(second), String.valueOf(third)), HotelServer.pending(user));
    }

    @Test
    public void olderListStillOpenSendsOnlyItsOwnChoice() throws Exception {
        MaterialDialog older = openList();
        HotelServer.add(user, "Phòng 104", "Gọi taxi");
        MaterialDialog newer = openList();
        newer.getRecyclerView().findViewHolderForAdapterPosition(3).itemView.performClick();
        newer.getActionButton(DialogAction.POSITIVE).performClick();
        Await.until(() -> HotelServer.pending(user).size() == 3);

        older.getActionButton(DialogAction.POSITIVE).performClick();

        Thread.sleep(500);
        assertEquals(3, HotelServer.pending(user).size());
    }

    @Test
    public void clearAllDropsEveryItem() throws Exception {
        openList().getActionButton(DialogAction.NEUTRAL).performClick();

        Await.until(() -> HotelServer.pending(user).isEmpty());
    }

    /** Opens HomeActivity with NOTIFY=true, then hands it the same intent again (onNewIntent). */
    private MaterialDialog openList() throws Exception {
        Dialog shown = ShadowDialog.getLatestDialog();
        Intent intent = new Intent(app, HomeActivity.class).putExtra("NOTIFY", true);
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        } else {
            home.newIntent(intent);
        }
        Await.until(() -> ShadowDialog.getLatestDialog() != shown);
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
