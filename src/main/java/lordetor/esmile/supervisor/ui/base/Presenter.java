/*
 * Contract for presenters bound to one MvpView type: attachView hands over the view, and
 * detachView releases it.
 */
package lordetor.esmile.supervisor.ui.base;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface Presenter<V extends MvpView> {

    void attachView(V mvpView);

    void detachView();

}
