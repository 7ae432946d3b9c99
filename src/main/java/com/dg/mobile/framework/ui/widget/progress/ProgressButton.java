/*
 * A Button that paints a horizontal progress fill behind its label, growing from the left edge in
 * proportion to a percent value. onSizeChanged caches the view size and a pixels-per-percent rate,
 * the setters store mPercent and post a redraw, and onDraw then chooses between a flat
 * rounded-rectangle fill and a supplied Drawable clipped to the progress width. mPercent, mRate
 * and the cached size are the state shared between the setters and the drawing code.
 */
package com.dg.mobile.framework.ui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.dg.mobile.framework.R;

public class ProgressButton extends Button {
    private static final String TAG = "ProgressButton";
    Paint mPaint = new Paint();
    /**
     * Progress is measured in hundredths of the view width, so this is the divisor that turns a
     * width into a per-percent step.
     */
    final int MAX_WIDTH = 100;
    /**
     * Pixels per percent, set in init; it stays 0 until the first size change, so the fill has no
     * width before layout.
     */
    float mRate;
    int mWidth;
    int mPercent = 0;
    int mHeight = 0;
    private static final int ROUNDRECTX = 5, ROUNDRECTY = 5;
    private int roundrect_x = ROUNDRECTX, roundrect_y = ROUNDRECTY;
    public int text_color = Color.WHITE;
    /**
     * Read while the field initialisers run, after the View constructor has supplied the context
     * and its resources.
     */
    public int progressBgColor = getResources().getColor(R.color.download_progress_color);
    public int pay_drawable_padding = 5;
    private boolean isRoundrec = true;

    private int mAlpha = 180;
    private Drawable mProgressDrawalbe = null;

    public String pauseText;

    public ProgressButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButton(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the scale on every resize so the fill keeps tracking the current width.
        init(w, h);
    }


    private void init(int w, int h) {
        mHeight = getHeight();
        mWidth = getWidth();
        // Example: a 300 px wide button gives mRate 3.0, so 40 percent fills 120 px.
        mRate = mWidth / (float) MAX_WIDTH;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Zero means no progress, so only the label is drawn; a drawable set through
        // setProgressDrawalbe takes precedence over the flat fill.
        if (mPercent != 0) {
            if (mProgressDrawalbe != null) {
                drawGraphProgress(canvas);
            } else {
                drawProgress(canvas);
            }
        }

        // Drawing the button content again after the fill puts the label on top of it.
        super.onDraw(canvas);
    }

    /**
     * 设置进度并更新显示进度值
     *
     * @param mPercent
     */
    public void setProgress(int mPercent) {

        // Only 1 to 100 is accepted; 0 and anything outside that range is ignored, so resetButton
        // is the way back to an empty bar.
        if (mPercent > 0 && mPercent <= 100) {
            // Logs the value held before this update.
            Log.d(TAG, "mPercent=" + this.mPercent);
            this.mPercent = mPercent;
            // Also rewrites the label as a percentage, for example 40 becomes "40%", and posts the
            // redraw.
            setPercentText(this.mPercent);
        }
    }

    /**
     * 设置进度，不显示进度百分比
     *
     * @param mPercent
     */
    public void setProgressOnly(int mPercent) {

        if (mPercent > 0 && mPercent <= 100) {
            Log.d(TAG, "mPercent=" + this.mPercent);
            this.mPercent = mPercent;
            // Redraws the fill only; the label keeps whatever text it had.
            postInvalidate();
        }
    }

    public String getPercentText() {
        return mPercent + "%";
    }

    /**
     * No range check here, so any value, including 0 or more than 100, is stored and shown.
     */
    public void setPercentText(int mPercent) {
        this.mPercent = mPercent;
        setText(this.mPercent + "%");
        postInvalidate();
    }

    /**
     * Stores the progress without a range check and replaces the label with the string resource
     * resId.
     */
    public void setText(int progress, int resId) {
        this.mPercent = progress;
        this.setText(resId);
        postInvalidate();
    }

    public void resetButton() {
        // Skips the redraw when the bar is already empty.
        if (mPercent == 0)
            return;
        mPercent = 0;
        postInvalidate();
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(progressBgColor);
        mPaint.setAntiAlias(true);
        // Set after setColor, so mAlpha (out of 255) replaces whatever alpha progressBgColor
        // carries.
        mPaint.setAlpha(mAlpha);
        mPaint.setStyle(Paint.Style.FILL);

        // The right edge is mPercent times mRate, and the fill always spans the full height.
        RectF progressRect = new RectF(0, 0, mPercent * mRate, mHeight);
        // Square corners while rounding is off; the stored radii are kept for when it is back on.
        int rx = isRoundrec ? roundrect_x : 0, ry = isRoundrec ? roundrect_y : 0;
        canvas.drawRoundRect(progressRect, rx, ry, mPaint);
    }

    private void drawGraphProgress(Canvas canvas) {
        // The drawable is bounded to the whole view and then clipped to the progress width, so it
        // is revealed from the left instead of being squeezed into the filled part.
        Rect rect = new Rect(0, 0, mWidth, mHeight);
        mProgressDrawalbe.setBounds(rect);
        canvas.clipRect(new RectF(0, 0, mPercent * mRate, mHeight));
        mProgressDrawalbe.draw(canvas);
    }

    /**
     * This and the following style setters only store the value; it shows at the next redraw,
     * since none of them invalidates the view.
     */
    public void setRoundrectX(int roundrect_x) {
        this.roundrect_x = roundrect_x;
    }

    public void setRoundrectY(int roundrect_y) {
        this.roundrect_y = roundrect_y;
    }

    public void setProgressDrawalbe(Drawable mProgressDrawalbe) {
        this.mProgressDrawalbe = mProgressDrawalbe;
    }

    public int getmAlpha() {
        return mAlpha;
    }

    public void setmAlpha(int mAlpha) {
        this.mAlpha = mAlpha;
    }

    public int getProgressBgColor() {
        return progressBgColor;
    }

    public void setProgressBgColor(int progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public boolean isRoundrec() {
        return isRoundrec;
    }

    public void setRoundrec(boolean isRoundrec) {
        this.isRoundrec = isRoundrec;
    }


}
