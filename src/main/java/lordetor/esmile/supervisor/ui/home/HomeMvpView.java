/*
 * Operations HomePresenter drives on its screen: loading a page, running script in it, and showing
 * notification lists in two model forms.
 */
package lordetor.esmile.supervisor.ui.home;

import lordetor.esmile.supervisor.data.model.ItemNotify;
import lordetor.esmile.supervisor.data.model.ResponeNotify;
import lordetor.esmile.supervisor.ui.base.MvpView;

import java.util.List;

public interface HomeMvpView extends MvpView {

    void loadHtml(String url);

    void sendToHtml(String script);

    void showNotify(List<ItemNotify> list);

    void showNotify2(List<ResponeNotify.DataBean> list);
}
