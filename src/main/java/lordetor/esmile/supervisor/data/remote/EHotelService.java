/*
 * Runs blocking HTTP calls on one shared OkHttpClient and exposes them as RxJava Observables built
 * with Observable.create. Nothing is sent until subscription, and the request then runs on the
 * subscribing thread; every resubscription, including DataManager's retries, sends a fresh
 * request. Failures are delivered through onError rather than thrown.
 */
package lordetor.esmile.supervisor.data.remote;

import android.util.Log;

import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.data.model.ResponeConfirm;
import lordetor.esmile.supervisor.data.model.ResponeNotify;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Observable;

@Singleton
public class EHotelService {

    private static final String TAG = "nna - EHotelService";

    final OkHttpClient client = new OkHttpClient();
    /**
     * The utf-8 charset makes RequestBody encode the JSON string as UTF-8.
     */
    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");

    @Inject
    public EHotelService(PreferencesHelper mPreferencesHelper) {

    }

    String get(String url) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .build();

        // execute() blocks and throws only on transport failure; a non-2xx status still returns a
        // Response here.
        Response response = client.newCall(request).execute();

        // string() reads the whole body into memory and closes it.
        return response.body().string();
    }

    public Observable<String> getData() {
        return Observable.create(subscriber -> {
        });
    }

    public Observable<ResponeConfirm> confirm(String body) {
        return Observable.create(subscriber -> {
            try {

                Request request = new Request.Builder()
                        .url(EHotelApi.urlConfirm())
                        .post(RequestBody.create(MEDIA_TYPE_JSON, body))
                        .build();

                Response response = client.newCall(request).execute();
                // The body is closed unread to release the connection, so any HTTP status reaches
                // onNext as success.
                response.body().close();
                subscriber.onNext(new ResponeConfirm());
                subscriber.onCompleted();
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

    public Observable<ResponeNotify> getNotifies(String user_id, String username, String langid) {
        return Observable.create(subscriber -> {
            try {
                Log.d(TAG, "getNotifies " + EHotelApi.urlNotify(user_id, username, langid));
                // Catching Exception, not only IOException, also routes any exception thrown by
                // ResponeNotify.objectFromData to onError.
                subscriber.onNext(ResponeNotify.objectFromData(get(EHotelApi.urlNotify(user_id, username, langid))));
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
        });
    }

}
