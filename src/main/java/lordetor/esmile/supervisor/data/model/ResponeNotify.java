package lordetor.esmile.supervisor.data.model;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

/**
 * The notify API's answer: {"data":[{"id":1,"name":"...","content":"..."}]}.
 */
public class ResponeNotify {

    private List<DataBean> data;

    public static ResponeNotify objectFromData(String str) {
        return new Gson().fromJson(str, ResponeNotify.class);
    }

    public List<DataBean> getData() {
        return data == null ? Collections.emptyList() : data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String content;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The text the dialog lists and the adapter shows under the name.
         */
        @Override
        public String toString() {
            return content;
        }
    }
}
