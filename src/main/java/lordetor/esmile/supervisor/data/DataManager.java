/*
 * Single entry point that forwards requests to EHotelService, adding retry handling to the notify
 * and confirm calls while getData is passed through unchanged.
 */
package lordetor.esmile.supervisor.data;

import lordetor.esmile.supervisor.data.model.ResponeConfirm;
import lordetor.esmile.supervisor.data.model.ResponeNotify;
import lordetor.esmile.supervisor.data.remote.EHotelService;
import lordetor.esmile.supervisor.util.RetryWithDelay;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DataManager {

    private final EHotelService eHotelService;

    @Inject
    public DataManager(EHotelService eHotelService) {
        this.eHotelService = eHotelService;
    }

    public Observable<String> getData() {
        return eHotelService.getData();
    }

    public Observable<ResponeNotify> getNotifies(String user_id, String username, String langid) {
        // retryWhen resubscribes to the service's Observable.create source, so each retry allowed
        // by RetryWithDelay(5, 1000) sends the HTTP request again.
        return eHotelService.getNotifies(user_id,username,langid)
                .retryWhen(new RetryWithDelay(5,1000));
    }

    public Observable<ResponeConfirm> confirm(String body) {
        // Same retry handling here, so a retried confirm posts the same body again.
        return eHotelService.confirm(body)
                .retryWhen(new RetryWithDelay(5,1000));
    }
}
