package lordetor.esmile.supervisor.data.model;

import com.google.gson.Gson;

/**
 * A message from the page's bridge: {"cmd":"set","key":"...","value":"...","action":"..."}.
 */
public class MessageHtml {

    private String cmd;
    private String key;
    private String value;
    private String action;

    public static MessageHtml objectFromData(String str) {
        return new Gson().fromJson(str, MessageHtml.class);
    }

    public String getCmd() {
        return cmd;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getAction() {
        return action;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
