/*
 * Fragment base that, on attach, keeps its host as a SystemBarsController when the host implements
 * one, and shows snackbars in that host's coordinator layout. The showSnackbar overloads all lead
 * to one builder that picks the duration and the line limit. A second step then adds an optional
 * action, shows the system bars for persistent messages and displays the snackbar. The latest
 * snackbar is kept so clearSnackBar and onDetach can dismiss it.
 */
package app.ui.snackbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import app.rx.UiUtils;
import app.ui.callbacks.SystemBarsController;
import app.util.StringUtils;

import com.google.android.material.snackbar.Snackbar;
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment;

/**
 * When this fragment is added to an activity which implements {@link SystemBarsController},
 * it is possible to fire snackbar messages in the container provided.
 */
public abstract class SnackbarBaseFragment extends BaseFragment {

    /**
     * Line limit used by the showSnackbar overloads that take none.
     */
    private static final int SNACKBAR_MAXLINES_DEFAULT = 2;

    protected SystemBarsController mainCoordinatorLayoutListener;

    protected Snackbar snackbar;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API M on, the Context overload does this work, so here it runs only on earlier
        // versions, which keeps onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        if (context instanceof SystemBarsController) {
            mainCoordinatorLayoutListener = (SystemBarsController) context;
        }
    }

    @Override
    public void onDetach() {
        // Once the listener is dropped, later showSnackbar calls do nothing until the next attach.
        mainCoordinatorLayoutListener = null;
        clearSnackBar();
        super.onDetach();
    }

    public void clearSnackBar() {
        // Dismisses only a snackbar that is showing; the reference stays in the field.
        if (snackbar != null) {
            if (snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    }

    protected void showSnackbar(String tex, boolean persistChanges) {
        createSnackbar(tex, null, null, persistChanges);
    }

    protected void showSnackbar(String message, boolean persist, int maxLines) {
        createSnackbar(message, null, null, persist, maxLines);
    }

    protected void showSnackbar(String message, String optionText, View.OnClickListener onClickListener, boolean persistChanges) {
        createSnackbar(message, optionText, onClickListener, persistChanges);
    }

    private void createSnackbar(String message, String optionText, View.OnClickListener onClickListener, boolean persistChanges) {
        createSnackbar(message, optionText, onClickListener, persistChanges, SNACKBAR_MAXLINES_DEFAULT);
    }

    private void createSnackbar(String message, String optionText, View.OnClickListener onClickListener, boolean persistChanges, int maxLines) {
        if (mainCoordinatorLayoutListener != null) {
            // Persistent messages use LENGTH_INDEFINITE and others LENGTH_LONG. With no controller
            // attached, nothing is built or shown and the previous snackbar stays in the field.
            snackbar = UiUtils.getSnackBar(mainCoordinatorLayoutListener.getCoordinatorLayout(), message,
                    persistChanges ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG, maxLines);
            createSnackbar(optionText, onClickListener, persistChanges);
        }
    }

    /**
     * Works on the snackbar field that the five-argument overload has just set, so it must run
     * right after it; the action is added only when the option text is non-empty.
     */
    private void createSnackbar(String optionText, View.OnClickListener onClickListener,
                                boolean persistChanges) {
        if (mainCoordinatorLayoutListener != null) {
            if (persistChanges) {
                mainCoordinatorLayoutListener.showBars();
            }
            if (!StringUtils.isEmptyOrNull(optionText)) {
                snackbar.setAction(optionText, onClickListener);
            }
            snackbar.show();
        }
    }
}
