package lordetor.esmile.supervisor.injection.component;

import lordetor.esmile.supervisor.injection.PerActivity;
import lordetor.esmile.supervisor.injection.module.ActivityModule;
import lordetor.esmile.supervisor.ui.home.HomeActivity;

import dagger.Subcomponent;

/**
 * This component inject dependencies to all Activities across the application
 */
@PerActivity
@Subcomponent(modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(HomeActivity homeActivity);
}
