package app.analytics.event;

import java.util.List;

public class Article extends Event {
    private static final long serialVersionUID = 3946155230240038075L;

    private Metadata details;

    public Metadata getDetails() {
        return details;
    }

    /**
     * Every base field starts null with timestamp 0; passing a single null as the varargs leaves
     * tags itself null, not empty.
     */
    protected Article() {
        super(null, null, null, null, 0L, null, null);
    }

    public static class Metadata {
        public String title;
        public String url;
        public int rating;
        public int votes;
        public String description;
        public List<Tag> tags;
    }

    public static class Tag {
        public String key;
        public String value;
        public String source;
        public boolean hidden = false;
    }
}
