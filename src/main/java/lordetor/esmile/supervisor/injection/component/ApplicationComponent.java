package lordetor.esmile.supervisor.injection.component;

import lordetor.esmile.supervisor.SupervisorApplication;
import lordetor.esmile.supervisor.injection.module.ActivityModule;
import lordetor.esmile.supervisor.injection.module.ApplicationModule;
import lordetor.esmile.supervisor.services.KeepSessionService;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(SupervisorApplication application);

    void inject(KeepSessionService service);

    ActivityComponent activityComponent(ActivityModule activityModule);
}
