/*
 * Stand-in for the PDFTron PDF SDK (not served): a plain placeholder renderer that lets the
 * reader open, page through and keep the state of an issue's downloaded pages. Each page is a
 * blank sheet of the page's size with its number drawn on it. Only the members the app calls.
 */
package com.pdftron.pdf;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.pdftron.common.PDFNetException;

/**
 * Shows the current page (or, in the facing presentation mode, the current two-page spread)
 * of its document as placeholders with their numbers, turns pages on a horizontal fling and
 * passes touches to its tool manager.
 */
public class PDFViewCtrl extends View {
    private static final int PRESENTATION_FACING = 3;
    private static final int PAGE_CHANGE_BEGIN = -1;
    private static final int PAGE_CHANGE_END = 1;

    public interface PageChangeListener {
        void onPageChange(int oldPage, int newPage, int pageState);
    }

    public interface ToolManager {
        void onControlReady();
        void onClose();
        void onCustomEvent(Object o);
        void onLayout(boolean changed, int l, int t, int r, int b);
        void onSetDoc();
        boolean onDown(MotionEvent e);
        void onDoubleTapZoomAnimationBegin();
        void onDoubleTapZoomAnimationEnd();
        void onDraw(Canvas canvas, Matrix matrix);
        boolean onDrawEdgeEffects(Canvas canvas, int overScrollMode, int nrOfPages);
        boolean onLongPress(MotionEvent e);
        boolean onMove(MotionEvent e1, MotionEvent e2, float x, float y);
        boolean onScale(float x, float y);
        boolean onScaleBegin(float x, float y);
        boolean onScaleEnd(float x, float y);
        boolean onShowPress(MotionEvent e);
        boolean onFlingStop();
        void onPageTurning(int oldPage, int newPage);
        void onPullEdgeEffects(int edge, float value);
        void onReleaseEdgeEffects();
        void onRenderingFinished();
        boolean onUp(MotionEvent e, int priorEventMode);
        boolean onDoubleTap(MotionEvent e);
        boolean onDoubleTapEvent(MotionEvent e);
        void onDoubleTapEnd(MotionEvent e);
        void onDocumentDownloadEvent(int type, int pageNum, int pageDownloaded, int pageCount, String message);
        void onConfigurationChanged(Configuration configuration);
        boolean onSingleTapUp(MotionEvent e);
        void onScrollChanged(int l, int t, int oldl, int oldt);
        boolean onSingleTapConfirmed(MotionEvent e);
        void onPostSingleTapConfirmed();
        boolean isCreatingAnnotation();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private PDFDoc doc;
    private ToolManager toolManager;
    private PageChangeListener pageChangeListener;
    private int currentPage = 1;
    private int presentationMode = 1;
    private boolean rightToLeft;
    private int clientBackgroundColor = Color.BLACK;
    private double zoom = 1.0;
    private double minZoom = 1.0;
    private double maxZoom = 1.0;

    public PDFViewCtrl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFViewCtrl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new Gestures());
        scaleDetector = new ScaleGestureDetector(context, new Scales());
    }

    public void setToolManager(ToolManager toolManager) {
        this.toolManager = toolManager;
    }

    /**
     * Empty here, so the size is ignored; the SDK limits its cache of rendered page content to it.
     */
    public void setRenderedContentCacheSize(long megabytes) {
    }

    public void setCaching(boolean caching) {
    }

    /**
     * Empty here, so no thumbnails are made; the SDK sets up thumbnail generation and caching with
     * these values.
     */
    public void setupThumbnails(boolean useEmbedded, boolean generateAtRuntime, boolean useDiskCache,
                                int thumbMaxSideLength, long maxAbsoluteCacheSize, double maxPercentageCacheSize) {
    }

    public void setHighlightFields(boolean highlight) {
    }

    /**
     * The mode argument is ignored, so min and max always act as plain zoom factors; the SDK also
     * has relative or no limits.
     */
    public void setZoomLimits(int referenceMode, double min, double max) {
        minZoom = min;
        maxZoom = max;
        zoom = Math.max(min, Math.min(max, zoom));
    }

    public void setPageSpacing(int horizontalColumnSpace, int verticalColumnSpace,
                               int horizontalPadding, int verticalPadding) {
    }

    public void setDrawAnnotations(boolean draw) {
    }

    /**
     * Empty here; pages are drawn at once, with none of the SDK's progressive rendering.
     */
    public void setProgressiveRendering(boolean progressive, int initialDelay, int interval) {
    }

    public void setPageChangeListener(PageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setClientBackgroundColor(int red, int green, int blue, boolean transparent) {
        clientBackgroundColor = transparent ? Color.TRANSPARENT : Color.rgb(red, green, blue);
    }

    public void setPagePresentationMode(int mode) {
        presentationMode = mode;
        invalidate();
    }

    /**
     * Empty here, so drawPage always fits the whole page; the SDK applies the chosen view mode,
     * such as fit width.
     */
    public void setPageViewMode(int mode) {
    }

    public void setRightToLeftLanguage(boolean rightToLeft) throws PDFNetException {
        this.rightToLeft = rightToLeft;
    }

    public PDFDoc getDoc() {
        return doc;
    }

    public void setDoc(PDFDoc doc) throws PDFNetException {
        this.doc = doc;
        currentPage = 1;
        zoom = minZoom;
        if (toolManager != null && doc != null) {
            toolManager.onSetDoc();
        }
        invalidate();
    }

    public int getCurrentPage() {
        return doc == null ? 0 : currentPage;
    }

    /**
     * Goes to the page (one-based); false when there is no document or no such page.
     */
    public boolean setCurrentPage(int pageNumber) {
        if (doc == null || pageNumber < 1 || pageNumber > doc.getPageCount()) {
            return false;
        }
        int oldPage = currentPage;
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(oldPage, pageNumber, PAGE_CHANGE_BEGIN);
        }
        currentPage = pageNumber;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageChange(oldPage, pageNumber, PAGE_CHANGE_END);
        }
        return true;
    }

    public double getZoom() {
        return zoom;
    }

    public void updatePageLayout() {
        invalidate();
    }

    /**
     * Placeholder pages carry no annotations.
     */
    public Annot getAnnotationAt(int x, int y) {
        return null;
    }

    /**
     * A go-to action carries no destination in the placeholder pages, so nothing moves.
     */
    public void executeAction(ActionParameter actionParameter) {
    }

    /**
     * Empty here; the SDK suspends its rendering until resume.
     */
    public void pause() {
    }

    public void resume() {
        invalidate();
    }

    public void purgeMemory() {
    }

    public void destroy() {
        doc = null;
        toolManager = null;
        pageChangeListener = null;
    }

    private boolean isFacing() {
        return presentationMode == PRESENTATION_FACING;
    }

    /**
     * In the facing mode pages pair as 1-2, 3-4, ..., odd pages on the left.
     */
    private int firstPageOfSpread(int page) {
        return isFacing() && page % 2 == 0 ? page - 1 : page;
    }

    private void turnPage(boolean forward) {
        if (doc == null) {
            return;
        }
        int first = firstPageOfSpread(currentPage);
        int step = isFacing() ? 2 : 1;
        int target = forward ? first + step : first - step;
        target = firstPageOfSpread(Math.max(1, Math.min(doc.getPageCount(), target)));
        if (target != first && toolManager != null) {
            toolManager.onPageTurning(currentPage, target);
        }
        setCurrentPage(target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(clientBackgroundColor);
        if (doc == null || doc.getPageCount() == 0) {
            return;
        }
        int first = firstPageOfSpread(currentPage);
        int count = isFacing() && first < doc.getPageCount() ? 2 : 1;
        float slotWidth = getWidth() / (float) (isFacing() ? 2 : 1);
        canvas.save();
        canvas.scale((float) zoom, (float) zoom, getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < count; i++) {
            int number = first + i;
            try {
                Page page = doc.getPage(number);
                float left = isFacing() ? (count == 1 ? slotWidth / 2f : i * slotWidth) : 0;
                drawPage(canvas, page, number, left, slotWidth);
            } catch (PDFNetException e) {
                return;
            }
        }
        canvas.restore();
        if (toolManager != null) {
            toolManager.onDraw(canvas, getMatrix());
        }
    }

    private void drawPage(Canvas canvas, Page page, int number, float left, float slotWidth) {
        float scale = (float) Math.min(slotWidth / page.getPageWidth(), getHeight() / page.getPageHeight());
        float width = (float) page.getPageWidth() * scale;
        float height = (float) page.getPageHeight() * scale;
        float x = left + (slotWidth - width) / 2f;
        float y = (getHeight() - height) / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(page.hasContent() ? Color.WHITE : page.getBackgroundColor());
        canvas.drawRect(x, y, x + width, y + height, paint);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12f, height / 10f));
        canvas.drawText(String.valueOf(number), x + width / 2f, y + height / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && toolManager != null) {
            handled |= toolManager.onUp(event, 0);
        }
        return handled || super.onTouchEvent(event);
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            if (toolManager != null) {
                toolManager.onDown(e);
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (toolManager != null && !toolManager.onSingleTapConfirmed(e)) {
                toolManager.onPostSingleTapConfirmed();
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return toolManager != null && toolManager.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (toolManager != null) {
                toolManager.onLongPress(e);
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return toolManager != null && toolManager.onMove(e1, e2, distanceX, distanceY);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(velocityX) <= Math.abs(velocityY) || zoom > minZoom) {
                return false;
            }
            // A fling to the left shows the next page, unless the language reads right to left.
            turnPage(velocityX < 0 != rightToLeft);
            return true;
        }
    }

    private class Scales extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (toolManager != null) {
                toolManager.onScaleBegin(detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoom = Math.max(minZoom, Math.min(maxZoom, zoom * detector.getScaleFactor()));
            invalidate();
            if (toolManager != null) {
                toolManager.onScale(detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            if (toolManager != null) {
                toolManager.onScaleEnd(detector.getFocusX(), detector.getFocusY());
            }
        }
    }
}
