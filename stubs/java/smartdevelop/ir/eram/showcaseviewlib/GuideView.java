/*
 * Stand-in for the showcase library's GuideView, which no registry serves here. Written from its
 * one caller, HomeFragment: new GuideView.Builder(context).setTitle(..).setContentText(..)
 * .setTargetView(view).setDismissType(DismissType.selfView).build(), then show() and, on a timer,
 * dismiss().
 */
package smartdevelop.ir.eram.showcaseviewlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * An overlay on the activity's decor view that dims the screen except the target view and shows
 * the title and text in a box below the target (above it when the target sits in the lower half).
 * It takes every tap, and a tap dismisses it ({@link DismissType#selfView}, the one dismiss type).
 */
public class GuideView extends FrameLayout {

    private static final int DIM_COLOR = 0xB3000000;

    private final View mTarget;
    private final TextView mTextBox;
    private final Paint mDimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mDimPath = new Path();
    private final RectF mTargetRect = new RectF();
    private final int mMargin;

    private GuideView(Context context, String title, String contentText, View target) {
        super(context);
        mTarget = target;
        mMargin = dp(16);
        mDimPaint.setColor(DIM_COLOR);
        setWillNotDraw(false);

        mTextBox = new TextView(context);
        mTextBox.setText(text(title, contentText));
        mTextBox.setTextColor(Color.BLACK);
        mTextBox.setBackgroundColor(Color.WHITE);
        mTextBox.setPadding(mMargin, mMargin / 2, mMargin, mMargin / 2);
        // The side margins keep the measured box narrower than the screen.
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.setMargins(mMargin, 0, mMargin, 0);
        addView(mTextBox, boxParams);

        // Clickable so taps stop here instead of reaching the screen below.
        setOnClickListener(v -> dismiss());
    }

    /** Adds the guide over the whole window of the activity it was built with. */
    public void show() {
        ViewGroup host = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the guide; nothing happens if a tap already did. */
    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        updateTargetRect(width, height);
        int boxWidth = mTextBox.getMeasuredWidth();
        int boxHeight = mTextBox.getMeasuredHeight();
        int x = Math.round(mTargetRect.centerX()) - boxWidth / 2;
        x = Math.max(mMargin, Math.min(x, width - mMargin - boxWidth));
        int y = mTargetRect.centerY() < height / 2f
                ? Math.round(mTargetRect.bottom) + mMargin
                : Math.round(mTargetRect.top) - mMargin - boxHeight;
        mTextBox.layout(x, y, x + boxWidth, y + boxHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The dimmed screen with a hole over the target, then the text box on top.
        mDimPath.reset();
        mDimPath.setFillType(Path.FillType.EVEN_ODD);
        mDimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mDimPath.addRect(mTargetRect, Path.Direction.CW);
        canvas.drawPath(mDimPath, mDimPaint);
        super.dispatchDraw(canvas);
    }

    /** The target's bounds in this view's coordinates; an empty centre rect once it is detached. */
    private void updateTargetRect(int width, int height) {
        if (!mTarget.isAttachedToWindow()) {
            mTargetRect.set(width / 2f, height / 2f, width / 2f, height / 2f);
            return;
        }
        int[] target = new int[2];
        int[] self = new int[2];
        mTarget.getLocationInWindow(target);
        getLocationInWindow(self);
        float left = target[0] - self[0];
        float top = target[1] - self[1];
        mTargetRect.set(left, top, left + mTarget.getWidth(), top + mTarget.getHeight());
    }

    /** The title, if any, in bold on its own line, then the content text. */
    private static CharSequence text(String title, String contentText) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (title != null) {
            text.append(title);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append('\n');
        }
        return text.append(contentText);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }

    /** Collects the guide's texts and target; each build() makes a new GuideView. */
    public static class Builder {
        private final Context mContext;
        private String mTitle;
        private String mContentText;
        private View mTargetView;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContentText(String contentText) {
            mContentText = contentText;
            return this;
        }

        public Builder setTargetView(View targetView) {
            mTargetView = targetView;
            return this;
        }

        /** Takes the dismiss type; selfView, the only one, is what every guide does. */
        public Builder setDismissType(DismissType dismissType) {
            return this;
        }

        public GuideView build() {
            return new GuideView(mContext, mTitle, mContentText, mTargetView);
        }
    }
}
