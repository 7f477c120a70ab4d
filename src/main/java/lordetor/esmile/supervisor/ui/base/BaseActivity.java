package lordetor.esmile.supervisor.ui.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;

import lordetor.esmile.supervisor.SupervisorApplication;
import lordetor.esmile.supervisor.injection.component.ActivityComponent;
import lordetor.esmile.supervisor.injection.module.ActivityModule;

public class BaseActivity extends AppCompatActivity {

    private ActivityComponent mActivityComponent;

    public ActivityComponent activityComponent() {
        if (mActivityComponent == null) {
            mActivityComponent = SupervisorApplication.get(this).getComponent()
                    .activityComponent(new ActivityModule(this));
        }
        return mActivityComponent;
    }

    public boolean hasPermission(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode);
        }
    }
}
