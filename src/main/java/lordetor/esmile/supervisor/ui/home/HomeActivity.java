/*
 * Hosts a WebView home screen that talks with its page in both directions. Page script calls
 * callNative through the JavaScript bridge named Android, HomePresenter parses the message, and
 * replies come back through sendToHtml as evaluated script. The activity is the HomeMvpView for
 * HomePresenter: it attaches the presenter in onCreate after injection and view binding, and
 * detaches it in onDestroy. Notification lists fetched by the presenter are shown as multi-choice
 * dialogs, and the chosen ids are sent back through confirm. It also subscribes to a messaging
 * topic, requests storage write permission, and checks for an over-the-air update on every resume.
 */
package lordetor.esmile.supervisor.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import lordetor.esmile.supervisor.R;
import lordetor.esmile.supervisor.data.local.PreferencesHelper;
import lordetor.esmile.supervisor.data.model.ItemNotify;
import lordetor.esmile.supervisor.data.model.ResponeNotify;
import lordetor.esmile.supervisor.data.remote.EHotelApi;
import lordetor.esmile.supervisor.ui.base.BaseActivity;
import lordetor.esmile.supervisor.util.ota.Update;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements HomeMvpView {
    /**
     * Asset page that replaces a page that failed to load; both error callbacks load it.
     */
    public static final String WEB_ERROR = "file:android_asset/404/index.html";
    private static final String TAG = "nna - HomeActivity";
    private static final int REQUEST_PERMISSION = 1;
    @Inject
    HomePresenter mHomePresenter;
    @Inject
    PreferencesHelper preferencesHelper;
    @BindView(R.id.tvError)
    TextView tvError;
    @BindView(R.id.wv)
    WebView wv;
    /**
     * Holds the latest multi-choice selection; the dialog callbacks overwrite it, and the positive
     * buttons read it again from the dialog before using it.
     */
    Integer[] selectedIndices;
    /**
     * Created in onCreate and used in onResume, which the activity lifecycle always runs after
     * onCreate.
     */
    private Update update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Injection must come before attachView, because mHomePresenter is null until this line.
        // Binding must also come first, because attachView immediately calls loadHtml, which uses
        // wv.
        activityComponent().inject(this);
        ButterKnife.bind(this);
        mHomePresenter.attachView(this);

        FirebaseMessaging.getInstance().subscribeToTopic("rating");
        // When launched with NOTIFY set to true, the activity fetches pending notifications at
        // once; the presenter shows them only if the list is not empty.
        if (getIntent().getBooleanExtra("NOTIFY", false)) {
            mHomePresenter.getNotifies();
        }
        // Runs after attachView, so this load replaces the page the presenter started loading.
        if (getIntent().getBooleanExtra("from_notify", false)) {
            loadHtml(EHotelApi.URL_NOTIFY);
        }

        // Installing a WebViewClient keeps link navigation inside wv and routes load failures to
        // the handlers below.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d("nna", "onPageFinished ");
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures swap in the error page; failed images, scripts or
                // subframes are ignored, so a partly loaded page stays visible.
                if (!request.isForMainFrame()) return;
                // WebResourceError.getDescription exists only from API 23, so other versions fall
                // back to toString.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvError.setText(error.getDescription().toString());
                } else {
                    tvError.setText(error.toString());
                }
                view.loadUrl(WEB_ERROR);
            }


            // Older overload with no main-frame check: any error it receives replaces the page and
            // shows the description followed by the failing URL.
            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                tvError.setText(description + "\n" + failingUrl);
                view.loadUrl(WEB_ERROR);
            }
        });
        // Requests the permission only when it is not already granted; the result is identified by
        // REQUEST_PERMISSION.
        if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            requestPermissionsSafely(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_PERMISSION);
        }

        update = new Update(this, "lordetor.prime.esmile.supervisor", EHotelApi.OTA);
        update.setOnListenerUpdateOTA(new Update.OnListenerUpdateOTA() {
            @Override
            public void success(boolean isUpdate) {
                // The dialog appears only when the check reports an update. Its text comes from
                // the OTA message, the positive button starts downloadFile, and the negative
                // button only dismisses it.
                if (isUpdate) {
                    try {
                        new MaterialDialog.Builder(HomeActivity.this)
                                .title("Thông báo")
                                .content(update.getOta().getMsg())
                                .negativeText("BỎ QUA")
                                .positiveText("CẬP NHẬT")
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                })
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        update.downloadFile();
                                    }
                                })
                                .show();
                    } catch (Exception e) {
                        // Any exception while building or showing the prompt is logged, so the
                        // callback never throws.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void error() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update check runs again on every resume, not only when the activity is created.
        update.checkOTA();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that the getIntent call below reads the new
        // extras rather than those of the original launch.
        setIntent(intent);
        // A reused activity reacts only to NOTIFY; from_notify is checked only in onCreate.
        if (getIntent().getBooleanExtra("NOTIFY", false)) {
            mHomePresenter.getNotifies();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching also unregisters the presenter from the bus.
        mHomePresenter.detachView();
    }

    @Override
    public void loadHtml(String url) {
        // The settings are applied again on every load; cache mode is set so that pages are
        // fetched fresh instead of from the cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
        wv.getSettings().setAllowContentAccess(true);
        wv.getSettings().setAllowFileAccess(true);
        // Exposes this activity to page script as Android; only methods marked
        // @JavascriptInterface, here callNative, are callable from the page. Each load registers
        // it again under the same name.
        wv.addJavascriptInterface(this, "Android");
        wv.loadUrl(url);
    }

    @Override
    public void sendToHtml(String script) {
        Log.d(TAG, "sendToHtml " + script);
        // Posted to the UI thread because callers such as callNative run on the bridge's own
        // thread, while WebView must be driven from the UI thread.
        runOnUiThread(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // evaluateJavascript exists from API 19 and passes the script's result to the
                // callback; older versions run the script as a javascript: URL and get no result.
                wv.evaluateJavascript(script, value -> Log.d(TAG, "onReceiveValue " + value));
            } else {
                wv.loadUrl("javascript:" + script);
            }
        });
    }

    @Override
    public void showNotify(List<ItemNotify> list) {
        new MaterialDialog.Builder(this)
                .title("Thông báo")
                .items(list)
                .itemsCallbackMultiChoice(null, (dialog, which, text) -> {
                    // Records the ticks on every change; returning true allows the change.
                    selectedIndices = which;
                    return true;
                })
                .positiveText("OK")
                .negativeText("Huỷ")
                .onPositive((dialog, which) -> {
                    // Indices are read again from the dialog so the sent ids match what is ticked.
                    // They are then mapped to ids and sent as a JSON array: ticking rows 0 and 2
                    // whose ids are a and c gives ["a","c"].
                    selectedIndices = dialog.getSelectedIndices();
                    List<String> ids = new ArrayList<>();
                    for (int i : selectedIndices) {
                        ids.add(list.get(i).getId());
                    }
                    String json = new Gson().toJson(ids);
                    Log.d(TAG, "showNotify " + json);
                    mHomePresenter.confirm(json);
                })
                .onNegative((dialog, which) -> {

                })
                .show();
    }

    @Override
    public void showNotify2(List<ResponeNotify.DataBean> list) {
        NotifyAdapter adapter = new NotifyAdapter();
        adapter.setNewData(list);
        new MaterialDialog.Builder(this)
                .title("Thông báo")
                .items(list)
                .itemsCallbackMultiChoice(null, (dialog, which, text) -> {
                    selectedIndices = which;
                    return true;
                })
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .neutralText("Xóa tất cả")
                .onNeutral((dialog, which) -> {
                    // The neutral button confirms all notifications at once through clearAll,
                    // ignoring any ticks.
                    clearAll(list);

                })
                .onPositive((dialog, which) -> {
                    selectedIndices = dialog.getSelectedIndices();
                    // Nothing is sent when no row is ticked.
                    if (selectedIndices.length == 0) return;
                    // Builds the payload by hand, with ids inserted as they are and separated by
                    // commas, then the stored USER_ID added as a string. For example, ticking ids
                    // 5 and 7 for user 12 gives {"id":[5,7],"user_id":"12"}.
                    String s = "{\"id\":[";
                    for (int i = 0; i < selectedIndices.length; i++) {
                        s += list.get(selectedIndices[i]).getId();
                        if (i != selectedIndices.length - 1) {
                            s += ",";
                        }
                    }
                    s += "],\"user_id\":\"" + preferencesHelper.getValue("USER_ID", "") + "\"}";
                    Log.d(TAG, "showNotify " + s);
                    mHomePresenter.confirm(s);
                })
                .onNegative((dialog, which) -> {

                })
                .alwaysCallMultiChoiceCallback()
                .show();
    }

    /**
     * Sends the same payload shape as showNotify2 with the single quoted id "-1", giving
     * {"id":["-1"],"user_id":"12"} for user 12.
     */
    void clearAll(List<ResponeNotify.DataBean> list) {
        String s = "{\"id\":[";

        // "-1" marks all notifications
        s += "\"-1\"";

        s += "],\"user_id\":\"" + preferencesHelper.getValue("USER_ID", "") + "\"}";
        Log.d(TAG, "showNotify " + s);
        mHomePresenter.confirm(s);
    }

    /**
     * Called from page script as Android.callNative(text). It runs on the WebView bridge thread,
     * not the UI thread, and passes the raw text to the presenter's message parser.
     */
    @JavascriptInterface
    public void callNative(String str) {
        Log.d(TAG, "callNative " + str);
        mHomePresenter.processMesage(str);
    }

    /**
     * Lets the user edit the server address, prefilled with the current one. Confirming stores it
     * through setUrl and reloads the WebView from it at once.
     */
    public void showSetting() {
        new MaterialDialog.Builder(this)
                .title("Server")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("Server",
                        mHomePresenter.getUrl(),
                        (dialog, input) -> {
                            mHomePresenter.setUrl(input.toString());
                            loadHtml(mHomePresenter.getUrl());
                        })
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single menu entry; onOptionsItemSelected opens the server dialog for any item without
        // checking which one was chosen.
        menu.add("Server");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showSetting();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
