/*
 * Base notify record whose package-visible fields are set by subclasses such as OrderNotify.
 */
package lordetor.esmile.supervisor.data.model;

public class ItemNotify {
    String room;

    String type;

    String id;

    public String getRoom() {
        return room;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
