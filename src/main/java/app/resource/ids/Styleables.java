package app.resource.ids;

import com.audiencemedia.app483.R;

/**
 * Attribute sets read by the app's own custom views.
 */
public final class Styleables {

    /**
     * Indices: 0 element_icon, 1 element_title, 2 element_switch_shown (attribute ids rise in
     * that order, as obtainStyledAttributes needs).
     */
    public static final int[] CalnovoBottomSheetElement = R.styleable.CalnovoBottomSheetElement;

    private Styleables() {
    }
}
