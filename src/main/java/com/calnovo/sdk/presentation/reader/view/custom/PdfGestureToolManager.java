/*
 * Serves as a PDFViewCtrl tool manager that turns gestures into PdfControlListener calls. onDown
 * records the touch Y, and onUp compares it with the up event to detect a short, quick upward
 * swipe. A confirmed single tap stores the annotation under the finger. onPostSingleTapConfirmed
 * then runs in-document links through the view control, hands mailto and web links to the
 * listener, and otherwise reports a page click. Pinch scaling and its end are forwarded as well.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;

import com.pdftron.common.PDFNetException;
import com.pdftron.pdf.Action;
import com.pdftron.pdf.ActionParameter;
import com.pdftron.pdf.Annot;
import com.pdftron.pdf.PDFViewCtrl;
import com.pdftron.pdf.annots.Link;
import com.pdftron.sdf.Obj;
import com.calnovo.sdk.utils.StringUtils;

class PdfGestureToolManager implements PDFViewCtrl.ToolManager {

    private PDFViewCtrl mPdfViewCtrl;
    private PdfControlListener mListener;

    /**
     * Annotation found by the last confirmed single tap; onPostSingleTapConfirmed reads it, and it
     * stays set until the next tap replaces it.
     */
    private Annot annot = null;
    /**
     * Y of the last down event, or zero once onUp has consumed it; onUp treats zero or less as no
     * gesture in progress.
     */
    private float downY = 0;

    PdfGestureToolManager(PDFViewCtrl pdfViewCtrl, PdfControlListener listener) {
        this.mPdfViewCtrl = pdfViewCtrl;
        this.mListener = listener;
    }

    @Override
    public void onControlReady() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onCustomEvent(Object o) {

    }

    @Override
    public void onLayout(boolean b, int i, int i1, int i2, int i3) {

    }

    @Override
    public void onSetDoc() {

    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        downY = motionEvent.getY();
        // Returning false leaves the event to the view control's own handling, as with the other
        // callbacks here that return false.
        return false;
    }

    @Override
    public void onDoubleTapZoomAnimationBegin() {

    }

    @Override
    public void onDoubleTapZoomAnimationEnd() {

    }

    @Override
    public void onDraw(Canvas canvas, Matrix matrix) {

    }

    @Override
    public boolean onDrawEdgeEffects(Canvas canvas, int overScrollMode, int nrOfPages) {
        return false;
    }

    @Override
    public boolean onLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onMove(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public boolean onScale(float v, float v1) {
        Log.d("ToolManager", "onScale " + v + " " + v1);
        if (mListener != null) {
            mListener.onScale(v, v1, 0D);
        }
        return false;
    }

    @Override
    public boolean onScaleBegin(float v, float v1) {
        Log.d("ToolManager", "onScaleBegin " + v + " " + v1);
        return false;
    }

    @Override
    public boolean onScaleEnd(float v, float v1) {
        Log.d("ToolManager", "onScaleEnd " + v + " " + v1);
        mListener.onScaleEnd();
        return false;
    }

    @Override
    public boolean onShowPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onFlingStop() {
        return false;
    }

    @Override
    public void onPageTurning(int i, int i1) {

    }

    @Override
    public void onPullEdgeEffects(int i, float v) {

    }

    @Override
    public void onReleaseEdgeEffects() {

    }

    @Override
    public void onRenderingFinished() {

    }

    @Override
    public boolean onUp(MotionEvent e, int y) {

        // Skips up events with no recorded down, such as a second up after the first one reset
        // downY.
        if (downY <= 0) {
            return false;
        }

        // Thresholds in pixels and milliseconds: moves longer than 350 are ignored, and a swipe
        // must cover more than 70 and finish within 500.
        int scrollUpX = 350;
        int scrollUpY = 70;
        int scrollUpVelocity = 500;

        Log.d("ToolManager", "onUp " + e + " " + downY + " " + e.getY());
        float yDistance = Math.abs(downY - e.getY());
        if (yDistance > scrollUpX) {
            return false;
        }

        long upEventTimeTook = e.getEventTime() - e.getDownTime();
        Log.d("ToolManager", "onUp yDistance=" + yDistance + ", upEventTimeTook=" + upEventTimeTook);

        // Example: down at y 600 and up at y 500 after 200 ms gives a distance of 100, which
        // passes both checks; since 600 > 500 the finger moved up and onSwipeUp fires. A quick
        // downward move of the same size is also consumed but fires nothing.
        if (upEventTimeTook < scrollUpVelocity && yDistance > scrollUpY) {
            if (downY > e.getY()) {
                if (mListener != null) {
                    mListener.onSwipeUp();
                }
            }
            downY = 0;
            return true;
        }
        downY = 0;
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onDoubleTapEnd(MotionEvent motionEvent) {

    }

    @Override
    public void onDocumentDownloadEvent(int i, int i1, int i2, int i3, String s) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (mPdfViewCtrl == null) {
            return false;
        }
        // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel; the
        // result is kept for onPostSingleTapConfirmed.
        annot = mPdfViewCtrl.getAnnotationAt((int) (e.getX() + 0.5), (int) (e.getY() + 0.5));
        return false;
    }

    @Override
    public void onPostSingleTapConfirmed() {
        if (mListener != null) {
            try {
                // Only link annotations are inspected; any other tap, or a link whose action is
                // missing or unhandled, ends in onPageClicked below.
                if (annot != null && annot.getType() == Annot.e_Link) {
                    Action action = new Link(annot).getAction();
                    if (action != null) {
                        switch (action.getType()) {
                            case Action.e_GoTo:
                                if (mPdfViewCtrl != null) {

                                    // In-document jumps are executed by the view control itself
                                    // and return early, so no page click is reported.
                                    ActionParameter actionParameter = new ActionParameter(action, annot);
                                    mPdfViewCtrl.executeAction(actionParameter);
                                    return;
                                }
                                break;
                            case Action.e_URI:
                                // The target string is read from the action's URI entry; if the
                                // entry is absent the tap falls through to a page click.
                                Obj sdfObject = action.getSDFObj();
                                if (sdfObject != null) {
                                    Obj uriObj = sdfObject.findObj("URI");
                                    if (uriObj != null) {
                                        String uri = uriObj.getAsPDFText();
                                        Log.d("TOOL", uri);
                                        if (uri != null) {
                                            if (uri.startsWith("mailto:")) {
                                                // replace strips every occurrence of the prefix,
                                                // leaving the address part, and the listener gets it
                                                // instead of a web link.
                                                String email = uri.replace("mailto:", "");
                                                mListener.onMailToLinkClicked(email);
                                                return;
                                            } else {
                                                String formattedUrl = StringUtils.isAbsoluteUrl(uri) ? uri :
                                                        new StringBuilder().append("https://").append(uri).toString();
                                                mListener.onHyperLinkClicked(formattedUrl);
                                                return;
                                            }
                                        }
                                    }
                                }
                                break;

                            default:
                                break;

                        }
                    }

                }
            } catch (PDFNetException e) {
            }
            // Reached for non-link taps, unhandled actions and PDFNetException failures, whose
            // exceptions are dropped.
            mListener.onPageClicked();
        }

    }

    @Override
    public boolean isCreatingAnnotation() {
        return false;
    }


}
