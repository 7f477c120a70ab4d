package lordetor.esmile.supervisor.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;

import lordetor.esmile.supervisor.data.model.OrderNotify;
import lordetor.esmile.supervisor.data.remote.EHotelApi;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void opensSupervisorPageWithBridge() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertEquals(EHotelApi.ENDPOINT, shadowOf(activity.wv).getLastLoadedUrl());
        assertTrue(activity.wv.getSettings().getJavaScriptEnabled());
        assertSame(activity, shadowOf(activity.wv).getJavascriptInterface("Android"));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("rating"));
    }

    @Test
    public void pageErrorShowsErrorPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WebViewClient client = shadowOf(activity.wv).getWebViewClient();
        WebResourceError error = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_HOST_LOOKUP;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };

        client.onReceivedError(activity.wv, request(false), error);
        assertEquals("", activity.tvError.getText().toString());
        assertEquals(EHotelApi.ENDPOINT, shadowOf(activity.wv).getLastLoadedUrl());

        client.onReceivedError(activity.wv, request(true), error);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", activity.tvError.getText().toString());
        assertEquals(HomeActivity.WEB_ERROR, shadowOf(activity.wv).getLastLoadedUrl());
    }

    /** A request for the page itself (mainFrame) or for one of its resources. */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    @Test
    public void notifyListConfirmsChosenIds() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Element items = Jsoup.parse("<p id=a><msg>Dọn phòng</msg></p><p id=b><msg>Thêm khăn</msg></p>").body();

        activity.showNotify(Arrays.asList(new OrderNotify(items.child(0)), new OrderNotify(items.child(1))));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("nna - HomeActivity");
        assertEquals("showNotify [\"b\"]", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void fromNotifyOpensNotifyPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("from_notify", true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        assertEquals(EHotelApi.URL_NOTIFY, shadowOf(activity.wv).getLastLoadedUrl());
    }

    @Test
    public void serverMenuSavesAndLoadsTypedUrl() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String url = "http://notify-server.example:19096/other";

        shadowOf(activity).clickMenuItem(0);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(EHotelApi.ENDPOINT, dialog.getInputEditText().getText().toString());
        dialog.getInputEditText().setText(url);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(url, shadowOf(activity.wv).getLastLoadedUrl());
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(url, shadowOf(next.wv).getLastLoadedUrl());
    }
}
