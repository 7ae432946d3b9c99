/*
 * Draws a six-cell password box over a numeric field. The constructor limits input to six digits
 * and hides the cursor. onDraw paints the frame, the cell lines and one dot per digit in place of
 * the text, and getPassword returns the typed digits.
 */
package com.calridex.haoka.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * Six-digit pay password box: the digits are typed into a number field and drawn as one dot per
 * digit in a row of six cells.
 */
public class PasswordView extends EditText {

    private static final int LENGTH = 6;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        float density = context.getResources().getDisplayMetrics().density;
        setMinHeight((int) (44 * density));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.LTGRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public String getPassword() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw does not call super, so the typed text itself is never drawn, only the dots.
        float cell = (float) getWidth() / LENGTH;
        float half = linePaint.getStrokeWidth() / 2;
        // The frame is inset by half the stroke width so its stroke is not cut off at the view's
        // edges.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRect(rect, linePaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, getHeight(), linePaint);
        }
        int count = getText().length();
        // The dot radius is an eighth of the smaller of the cell width and the height, so a
        // 600x100 view gives 100px cells and dots of radius 12.5.
        float radius = Math.min(cell, getHeight()) / 8;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, dotPaint);
        }
    }
}
