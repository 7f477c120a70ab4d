package lordetor.esmile.supervisor;

import android.app.Application;
import android.content.Context;

import com.squareup.otto.Bus;

import lordetor.esmile.supervisor.injection.component.ApplicationComponent;
import lordetor.esmile.supervisor.injection.component.DaggerApplicationComponent;
import lordetor.esmile.supervisor.injection.module.ApplicationModule;

import javax.inject.Inject;

public class SupervisorApplication extends Application {

    @Inject
    Bus mEventBus;

    ApplicationComponent mApplicationComponent;

    public static SupervisorApplication get(Context context) {
        return (SupervisorApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        mApplicationComponent.inject(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
