package com.galriria.life.extra;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galriria.life.R;

/**
 * A filled half circle, flat side down, as wide as the view allows. The dashboard draws it on the
 * bottom bar behind the Add Fund button.
 */
public class HalfCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public HalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(context, R.color.white));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }

        // The circle's centre sits on the bottom edge, so only its upper half is drawn. The radius
        // is the smaller of half the width and the full height.
        float radius = Math.min(width / 2f, height);
        float centerX = getPaddingLeft() + width / 2f;
        float bottom = getPaddingTop() + height;
        oval.set(centerX - radius, bottom - radius, centerX + radius, bottom + radius);
        canvas.drawArc(oval, 180f, 180f, true, paint);
    }
}
