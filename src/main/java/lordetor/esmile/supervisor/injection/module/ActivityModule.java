package lordetor.esmile.supervisor.injection.module;

import android.app.Activity;
import android.content.Context;

import lordetor.esmile.supervisor.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        return mActivity;
    }
}
