/*
 * Defines plain payload classes, one per kind of event, each holding a single public field that
 * its constructor assigns.
 */
package lordetor.esmile.supervisor.data;

import lordetor.esmile.supervisor.data.model.ItemNotify;

import java.util.List;

public class BusEvent {

    public static class EventChangeUrlNotify {
        public String link;

        public EventChangeUrlNotify(String link) {
            this.link = link;
        }
    }

    public static class EventChangeUrlConfirm {
        public String link;

        public EventChangeUrlConfirm(String link) {
            this.link = link;
        }
    }

    public static class EventUserId {
        public String userid;

        public EventUserId(String userid) {
            this.userid = userid;
        }
    }
    
    public static class EventNotify {
        public List<ItemNotify> listItemNotifies;

        public EventNotify(List<ItemNotify> listItemNotifies) {
            // Keeps the caller's list reference, not a copy, so later changes to that list show
            // through this event.
            this.listItemNotifies = listItemNotifies;
        }
    }
}
