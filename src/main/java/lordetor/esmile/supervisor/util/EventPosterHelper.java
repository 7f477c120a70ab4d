package lordetor.esmile.supervisor.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class EventPosterHelper {

    private final Bus mBus;

    @Inject
    public EventPosterHelper(Bus bus) {
        mBus = bus;
    }

    /**
     * Posts the event on the main thread, where the Bus expects its events, whatever thread
     * calls this (the JavaScript bridge calls from its own).
     */
    public void postEventSafely(final Object event) {
        new Handler(Looper.getMainLooper()).post(() -> mBus.post(event));
    }
}
