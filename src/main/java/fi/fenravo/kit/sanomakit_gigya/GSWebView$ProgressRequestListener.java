/*
 * Callback pair for hiding and showing a progress indicator.
 */
package fi.fenravo.kit.sanomakit_gigya;

public abstract interface GSWebView$ProgressRequestListener {
    public abstract void hideProgress();

    public abstract void showProgress();
}
