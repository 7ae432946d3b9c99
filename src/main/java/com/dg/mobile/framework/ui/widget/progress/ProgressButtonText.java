/*
 * A Button whose background fills from the left with a progress bar proportional to a percent
 * value, while the label is drawn over it. A resize stores the size and the pixels per percent;
 * setters record mPercent and request a redraw; onDraw paints either a flat fill in
 * progressBgColor or a given Drawable cut to the filled width. The default fill colour is
 * common_green, and setText(int, String) takes literal text rather than a resource.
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
import android.widget.Button;

import com.dg.mobile.framework.R;
import com.dg.mobile.framework.utils.log.LogUtil;

public class ProgressButtonText extends Button {
    private static final String TAG = "ProgressButton";
    Paint mPaint = new Paint();
    /**
     * The percent scale: the view width is split into this many steps.
     */
    final int MAX_WIDTH = 100;
    /**
     * Pixels per percent, computed in init; it is 0 until the view has been sized, which keeps the
     * bar empty before layout.
     */
    float mRate;
    int mWidth;
    int mPercent = 0;
    int mHeight = 0;
    private static final int ROUNDRECTX = 5, ROUNDRECTY = 5;
    private int roundrect_x = ROUNDRECTX, roundrect_y = ROUNDRECTY;
    public int text_color = Color.WHITE;
    /**
     * Looked up from resources during construction, once the View constructor has set up the
     * context.
     */
    public int progressBgColor = getResources().getColor(R.color.common_green);
    public int pay_drawable_padding = 5;
    private boolean isRoundrec = true;

    private int mAlpha = 180;
    private Drawable mProgressDrawalbe = null;

    public String pauseText;

    public ProgressButtonText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressButtonText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressButtonText(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs on every size change so the bar stays in proportion to the new width.
        init(w, h);
    }


    private void init(int w, int h) {
        mHeight = getHeight();
        mWidth = getWidth();
        // Example: with a 200 px wide view mRate is 2.0, so 25 percent draws a 50 px bar.
        mRate = mWidth / (float) MAX_WIDTH;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With mPercent at 0 no bar is drawn at all; when both styles are possible the drawable
        // wins.
        if (mPercent != 0) {
            if (mProgressDrawalbe != null) {
                drawGraphProgress(canvas);
            } else {
                drawProgress(canvas);
            }
        }

        // The second pass paints the label again, this time above the bar.
        super.onDraw(canvas);
    }

    /**
     * 设置进度并更新显示进度值
     *
     * @param mPercent
     */
    public void setProgress(int mPercent) {

        // Values outside 1 to 100, including 0, are dropped without effect; use resetButton to
        // clear the bar.
        if (mPercent > 0 && mPercent <= 100) {
            // The logged value is the previous progress, since the field is assigned afterwards.
            LogUtil.d(TAG, "mPercent=" + this.mPercent);
            this.mPercent = mPercent;
            // Updates the label to the percentage text, for example "75%", and schedules the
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
            LogUtil.d(TAG, "mPercent=" + this.mPercent);
            this.mPercent = mPercent;
            // The label is left untouched; only the bar is redrawn.
            postInvalidate();
        }
    }

    public String getPercentText() {
        return mPercent + "%";
    }

    /**
     * Unlike setProgress there is no bounds check, so 0 or values above 100 are stored as given.
     */
    public void setPercentText(int mPercent) {
        this.mPercent = mPercent;
        setText(this.mPercent + "%");
        postInvalidate();
    }

    /**
     * Stores the progress without a bounds check and shows the given string as the label.
     */
    public void setText(int progress, String resId) {
        this.mPercent = progress;
        this.setText(resId);
        postInvalidate();
    }

    public void resetButton() {
        // Nothing to do when the bar is already empty, so no redraw is posted.
        if (mPercent == 0)
            return;
        mPercent = 0;
        postInvalidate();
    }

    private void drawProgress(Canvas canvas) {
        mPaint.setColor(progressBgColor);
        mPaint.setAntiAlias(true);
        // Applied after setColor, so mAlpha overrides the alpha channel of progressBgColor.
        mPaint.setAlpha(mAlpha);
        mPaint.setStyle(Paint.Style.FILL);

        // Width grows as mPercent times mRate from the left edge; height is the whole view.
        RectF progressRect = new RectF(0, 0, mPercent * mRate, mHeight);
        int rx = roundrect_x, ry = roundrect_y;
        if (!isRoundrec) {
            // Square corners for this draw only; the stored radii stay as set.
            rx = ry = 0;
        }
        canvas.drawRoundRect(progressRect, rx, ry, mPaint);
    }

    private void drawGraphProgress(Canvas canvas) {
        // Bounds cover the whole view and the clip limits drawing to the filled width, so the
        // image is uncovered progressively rather than scaled.
        Rect rect = new Rect(0, 0, mWidth, mHeight);
        mProgressDrawalbe.setBounds(rect);
        canvas.clipRect(new RectF(0, 0, mPercent * mRate, mHeight));
        mProgressDrawalbe.draw(canvas);
    }

    /**
     * These setters store the value only and do not invalidate, so the change appears with the
     * next redraw.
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
