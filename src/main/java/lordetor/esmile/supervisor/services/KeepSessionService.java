package lordetor.esmile.supervisor.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import lordetor.esmile.supervisor.SupervisorApplication;
import lordetor.esmile.supervisor.data.BusEvent;
import lordetor.esmile.supervisor.data.DataManager;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.data.model.Protocol;
import lordetor.esmile.supervisor.data.model.ResponeNotify;
import lordetor.esmile.supervisor.ui.home.HomeActivity;
import lordetor.esmile.supervisor.util.EventPosterHelper;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Polls the notify API every INTERVAL_NOTIFY seconds, and at once when the page sets USER_ID,
 * and shows a status-bar notification that opens HomeActivity with NOTIFY=true.
 */
public class KeepSessionService extends Service {
    private static final String CHANNEL_ID = "notify";
    private static final int NOTIFICATION_ID = 1;

    @Inject
    DataManager dataManager;
    @Inject
    EventPosterHelper eventPosterHelper;
    @Inject
    PreferencesHelper preferencesHelper;
    @Inject
    Bus bus;

    private final Handler handler = new Handler();
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            getNotifies();
            long interval = Long.parseLong(preferencesHelper.getValue(Protocol.INTERVAL_NOTIFY, "60"));
            handler.postDelayed(this, interval * 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SupervisorApplication.get(this).getComponent().inject(this);
        bus.register(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.removeCallbacks(poll);
        handler.post(poll);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe
    public void onUserId(BusEvent.EventUserId event) {
        getNotifies();
    }

    void getNotifies() {
        dataManager.getNotifies(preferencesHelper.getValue(Protocol.USER_ID, ""),
                preferencesHelper.getValue(Protocol.USERNAME, ""),
                preferencesHelper.getValue(Protocol.LANG_ID, ""))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respone -> {
                    if (!respone.getData().isEmpty()) {
                        showNotification(respone.getData());
                    }
                }, Throwable::printStackTrace);
    }

    private void showNotification(List<ResponeNotify.DataBean> list) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Thông báo",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(this, HomeActivity.class).putExtra("NOTIFY", true);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("Thông báo")
                .setContentText(list.get(0).getName())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
