package com.galriria.life.extra;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galriria.life.R;

import java.util.Arrays;

/**
 * A scratch card cover. It draws an overlay over whatever lies beneath it in the layout and wipes
 * the overlay away along the user's finger. Once about half of the card has been scratched, the
 * rest of the overlay is no longer drawn and the listener is told the card is revealed.
 *
 * <p>Attribute (R.styleable.ScratchView): overlay_image, the drawable of the cover, stretched over
 * the card.
 *
 * <p>The scratched share is counted on a coarse grid of cells rather than on pixels: each cell
 * the finger's stroke touches counts as scratched.
 */
public class ScratchView extends View {

    /**
     * Listener of the scratching progress.
     */
    public interface IRevealListener {
        /**
         * Called once, when enough of the card has been scratched.
         */
        void onRevealed(ScratchView scratchView);

        /**
         * Called whenever the scratched share changes, as a fraction from 0 to 1.
         */
        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    /**
     * Share of the card that reveals it.
     */
    private static final float REVEAL_PERCENT = 0.5f;

    /**
     * Number of grid cells across and down used to measure the scratched share.
     */
    private static final int GRID_SIZE = 20;

    private static final float BRUSH_WIDTH_DP = 30f;

    private Drawable overlayDrawable;

    private Bitmap overlayBitmap;
    private Canvas overlayCanvas;
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path erasePath = new Path();
    private float lastX;
    private float lastY;

    private final boolean[][] scratchedCells = new boolean[GRID_SIZE][GRID_SIZE];
    private int scratchedCount;
    private float revealPercent;
    private boolean revealed;

    private IRevealListener revealListener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);

        float brushWidth = BRUSH_WIDTH_DP * getResources().getDisplayMetrics().density;
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeWidth(brushWidth);
    }

    public void setRevealListener(IRevealListener listener) {
        this.revealListener = listener;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ScratchView);
        overlayDrawable = array.getDrawable(R.styleable.ScratchView_overlay_image);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        overlayCanvas = new Canvas(overlayBitmap);
        overlayDrawable.setBounds(0, 0, w, h);
        overlayDrawable.draw(overlayCanvas);
        // Strokes made before a resize are lost with the old bitmap, so the count starts again.
        clearScratchedCells();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (overlayBitmap != null && !revealed) {
            canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || overlayCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                erasePath.reset();
                erasePath.moveTo(x, y);
                lastX = x;
                lastY = y;
                markStroke(x, y, x, y);
                eraseAlongPath();
                updateRevealPercent();
                return true;
            case MotionEvent.ACTION_MOVE:
                erasePath.quadTo(lastX, lastY, (x + lastX) / 2f, (y + lastY) / 2f);
                markStroke(lastX, lastY, x, y);
                lastX = x;
                lastY = y;
                eraseAlongPath();
                updateRevealPercent();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                erasePath.lineTo(x, y);
                markStroke(lastX, lastY, x, y);
                eraseAlongPath();
                erasePath.reset();
                updateRevealPercent();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void eraseAlongPath() {
        overlayCanvas.drawPath(erasePath, erasePaint);
        invalidate();
    }

    /**
     * Marks the grid cells under the brush along the straight segment from (x0, y0) to (x1, y1).
     * Points are taken every half cell so that a quick swipe leaves no gaps.
     */
    private void markStroke(float x0, float y0, float x1, float y1) {
        float cellWidth = (float) getWidth() / GRID_SIZE;
        float cellHeight = (float) getHeight() / GRID_SIZE;
        float step = Math.max(1f, Math.min(cellWidth, cellHeight) / 2f);
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        int points = Math.max(1, (int) Math.ceil(length / step));
        float radius = erasePaint.getStrokeWidth() / 2f;

        for (int i = 0; i <= points; i++) {
            float px = x0 + (x1 - x0) * i / points;
            float py = y0 + (y1 - y0) * i / points;
            int firstColumn = clampCell((int) Math.floor((px - radius) / cellWidth));
            int lastColumn = clampCell((int) Math.floor((px + radius) / cellWidth));
            int firstRow = clampCell((int) Math.floor((py - radius) / cellHeight));
            int lastRow = clampCell((int) Math.floor((py + radius) / cellHeight));
            for (int column = firstColumn; column <= lastColumn; column++) {
                for (int row = firstRow; row <= lastRow; row++) {
                    // A cell counts when its centre lies under the brush.
                    float cx = (column + 0.5f) * cellWidth;
                    float cy = (row + 0.5f) * cellHeight;
                    if (Math.hypot(cx - px, cy - py) <= radius && !scratchedCells[column][row]) {
                        scratchedCells[column][row] = true;
                        scratchedCount++;
                    }
                }
            }
        }
    }

    private static int clampCell(int index) {
        return Math.max(0, Math.min(GRID_SIZE - 1, index));
    }

    private void clearScratchedCells() {
        for (boolean[] column : scratchedCells) {
            Arrays.fill(column, false);
        }
        scratchedCount = 0;
        revealPercent = 0f;
    }

    /**
     * Reports a changed share to the listener, and reveals the card once the share reaches
     * REVEAL_PERCENT.
     */
    private void updateRevealPercent() {
        float percent = (float) scratchedCount / (GRID_SIZE * GRID_SIZE);
        if (percent != revealPercent) {
            revealPercent = percent;
            revealListener.onRevealPercentChangedListener(this, percent);
        }
        if (percent >= REVEAL_PERCENT) {
            reveal();
        }
    }

    /**
     * Stops drawing what is left of the overlay and tells the listener, once.
     */
    private void reveal() {
        revealed = true;
        invalidate();
        revealListener.onRevealed(this);
    }
}
