/*
 * Coordinates the home screen. At construction it reads the server URL and the notification switch
 * from preferences; when a view attaches, it loads the URL and starts or stops KeepSessionService.
 * It fetches and confirms notifications through DataManager, doing the work on a new thread and
 * delivering results on the main thread. Messages from page script are parsed as cmd, key, value
 * and action: set stores a preference and may trigger side effects, while get replies with a
 * script call carrying the stored value. Bus and EventPosterHelper are injected as fields after
 * the constructor runs, so they can be used from attachView on but not in the constructor.
 */
package lordetor.esmile.supervisor.ui.home;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.squareup.otto.Bus;

import lordetor.esmile.supervisor.data.BusEvent;
import lordetor.esmile.supervisor.data.DataManager;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.data.model.MessageHtml;
import lordetor.esmile.supervisor.data.model.Protocol;
import lordetor.esmile.supervisor.data.model.ResponeConfirm;
import lordetor.esmile.supervisor.data.remote.EHotelApi;
import lordetor.esmile.supervisor.injection.ApplicationContext;
import lordetor.esmile.supervisor.services.KeepSessionService;
import lordetor.esmile.supervisor.ui.base.BasePresenter;
import lordetor.esmile.supervisor.util.EventPosterHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeMvpView> {
    private static final String TAG = "nna - HomePresenter";
    private final Context context;
    DataManager dataManager;
    String url;
    /**
     * Compared with "1" by startService: "1", which is also the default, turns the service on, and
     * any other value turns it off.
     */
    String isNotify;
    @Inject
    Bus bus;
    @Inject
    EventPosterHelper eventPosterHelper;

    private final PreferencesHelper preferencesHelper;

    @Inject
    public HomePresenter(@ApplicationContext Context context,
                         DataManager dataManager,
                         PreferencesHelper preferencesHelper) {
        this.context = context;
        this.dataManager = dataManager;
        this.preferencesHelper = preferencesHelper;
        // Falls back to EHotelApi.ENDPOINT until setUrl stores a SERVER value.
        url = preferencesHelper.getValue("SERVER", EHotelApi.ENDPOINT);
        isNotify = preferencesHelper.getValue("IS_NOTIFY", "1");
    }

    @Override
    public void attachView(HomeMvpView mvpView) {
        super.attachView(mvpView);
        getMvpView().loadHtml(url);
        startService(isNotify);
        // Registered after the page load and the service decision; detachView unregisters it, so
        // each attach should be paired with a detach.
        bus.register(this);
    }

    public void startService(String isNotify) {
        Intent intent = new Intent(context, KeepSessionService.class);
        // Only the exact string "1" starts the service; null or any other value stops it.
        if ("1".equals(isNotify)) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        bus.unregister(this);
    }

    public void getNotifies() {
        dataManager.getNotifies(preferencesHelper.getValue(Protocol.USER_ID, ""),
                preferencesHelper.getValue(Protocol.USERNAME, ""),
                preferencesHelper.getValue(Protocol.LANG_ID, ""))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(respone -> {
                    // Nothing is shown for an empty list, or when no view is attached by the time
                    // the result arrives.
                    if (!respone.getData().isEmpty() && getMvpView() != null) {
                        getMvpView().showNotify2(respone.getData());
                    }
                }, Throwable::printStackTrace);
    }

    public void confirm(String data) {
        // The server's reply is not used; errors are only logged.
        dataManager.confirm(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponeConfirm>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ResponeConfirm respone) {
                    }
                });
    }


    /**
     * {"cmd": "set", "key":"MAC", "value":"00:00:00:00:00:00","action":""}
     * {"cmd": "set", "key":"MAC", "value":"00:00:00:00:00:00","action":"processResultScript"}
     **/
    public void processMesage(String message) {
        try {
            // Any parse failure or null field lands in the catch below and is logged, for example
            // a missing cmd, since a switch on a null string throws. Bad page input therefore
            // never propagates back through the bridge.
            MessageHtml messageHtml = MessageHtml.objectFromData(message);
            Log.d(TAG, "processMesage " + messageHtml);
            switch (messageHtml.getCmd()) {
                case "set":
                    // Every set stores the value first, including keys with no further action.
                    // USER_ID then also posts an event, and IS_NOTIFY starts or stops the service.
                    preferencesHelper.setValue(messageHtml.getKey(), messageHtml.getValue());
                    if (messageHtml.getKey().equals("NOTIFY")) {
                        // stored only
                    } else if (messageHtml.getKey().equals("CONFIRM")) {
                        // stored only
                    } else if (messageHtml.getKey().equals("USER_ID")) {
                        eventPosterHelper.postEventSafely(new BusEvent.EventUserId(messageHtml.getValue()));
                    } else if (messageHtml.getKey().equals("IS_NOTIFY")) {
                        startService(messageHtml.getValue());
                    }
                    break;
                case "get":
                    // Builds action(value) with the value JSON-encoded, defaulting to "1" when
                    // unset. For example, action processResultScript with a stored MAC of
                    // 00:00:00:00:00:00 gives processResultScript("00:00:00:00:00:00").
                    String script = messageHtml.getAction() + "("
                            + new Gson().toJson(preferencesHelper.getValue(messageHtml.getKey(), "1")) + ")";
                    getMvpView().sendToHtml(script);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stored under SERVER so the next construction starts from this address; it does not reload
     * the page, which the caller does.
     */
    public void setUrl(String url) {
        this.url = url;
        preferencesHelper.setValue("SERVER", url);
    }

}
