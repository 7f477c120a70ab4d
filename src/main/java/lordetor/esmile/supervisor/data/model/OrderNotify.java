/*
 * Fills a notify item from a jsoup element; toString returns the message text.
 */
package lordetor.esmile.supervisor.data.model;

import org.jsoup.nodes.Element;

public class OrderNotify extends ItemNotify {

    String msg;

    public OrderNotify(Element element) {
        type = element.attr("type");
        id = element.attr("id");
        // Missing attributes or tags give empty strings.
        room = element.select("room").text();
        msg = element.select("msg").text();
    }

    @Override
    public String toString() {
        return msg;
    }
}
