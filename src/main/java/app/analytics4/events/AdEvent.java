package app.analytics4.events;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An ad shown or clicked, with the campaign it belongs to and the products it showed.
 */
public class AdEvent extends ContentEvent {
    private static final long serialVersionUID = 1L;

    /**
     * Created with the event and never replaced, so getAdInfo() never returns null and callers
     * fill it in place.
     */
    private AdInfo adInfo = new AdInfo();

    public AdInfo getAdInfo() {
        return adInfo;
    }

    /** The ad's campaign, creative, size, A/B test and items. */
    public static class AdInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String campaign;
        public String creative;
        /**
         * Width and height are 0 until set.
         */
        public int width;
        public int height;
        public String abTest;
        /**
         * Starts as an empty list, so items can be added without creating one.
         */
        public List<AdItem> items = new ArrayList<>();
    }

    /** One product in an ad. */
    public static class AdItem implements Serializable {
        private static final long serialVersionUID = 1L;
        public String shop;
        public String category;
        public String sku;
        public boolean clicked;
    }
}
