package app.analytics4;

import java.io.Serializable;

/**
 * The category of an analytics event, e.g. a click or a section page view.
 */
public final class ActionEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Type {
        Click,
        Sectionpage
    }

    private final Type type;

    /**
     * Private, so instances come only from of(), which makes a new one each call; compare by
     * getType().
     */
    private ActionEvent(Type type) {
        this.type = type;
    }

    public static ActionEvent of(Type type) {
        return new ActionEvent(type);
    }

    public Type getType() {
        return type;
    }
}
