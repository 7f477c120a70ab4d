package lordetor.esmile.supervisor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

// Under Robolectric: RxJava reads android.os.Build, which only Robolectric can load.
@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {

    @Test
    public void givesUpAfterMaxRetriesWithTheLastError() {
        AtomicInteger subscriptions = new AtomicInteger();
        IOException failure = new IOException("down");
        Observable<String> source = Observable.defer(() -> {
            subscriptions.incrementAndGet();
            return Observable.error(failure);
        });

        Throwable error = source.retryWhen(new RetryWithDelay(3, 10)).materialize().toBlocking().single().getThrowable();

        assertSame(failure, error);
        assertEquals(4, subscriptions.get());
    }
}
