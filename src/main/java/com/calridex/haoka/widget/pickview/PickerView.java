/*
 * Draws up to seven rows around the selected index, shifted by a pixel offset that touch moves
 * change. When the offset passes half a row, selected steps and the offset is cut back by one row.
 * onDraw reads selected and offset and onTouchEvent writes them; release resets the offset and
 * reports data.get(selected) to the listener.
 */
package com.calridex.haoka.widget.pickview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the selected one is drawn large in the middle, its neighbours
 * smaller and fainter above and below. Dragging moves the wheel; on release it settles on the
 * nearest text and reports it. New data starts on its middle item.
 */
public class PickerView extends View {

    private static final int VISIBLE_SIDE = 2;
    private final List<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected;
    private float offset;
    private float lastY;
    private onSelectListener listener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Seven items start on index 3; an empty list gives 0, which onDraw and onTouchEvent never
        // read because they return early.
        selected = data.size() / 2;
        offset = 0;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Height split into five rows (two on each side plus the centre), at least 1 so divisions
        // hold before layout gives a height; height 500 gives 100.
        return Math.max(1f, (float) getHeight() / (VISIBLE_SIDE * 2 + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        // One extra row beyond each visible side, so a text sliding in during a drag is already
        // drawn.
        for (int i = -VISIBLE_SIDE - 1; i <= VISIBLE_SIDE + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + offset;
            // Scale falls from 1 at the centre to 0 three rows away: with row height 100 and no
            // offset, the row above is 100 px off, scale 0.667, text size 60 and alpha about 196,
            // against 70 and 255 in the centre.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (VISIBLE_SIDE + 1)));
            paint.setTextSize(itemHeight * (0.4f + 0.3f * scale));
            paint.setColor(Color.argb((int) (80 + 175 * scale), 0x33, 0x33, 0x33));
            // Subtracting half of ascent plus descent puts the text's vertical middle on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Moving down by a whole item shows the previous one in the middle, and so on.
                while (offset > itemHeight / 2 && selected > 0) {
                    selected--;
                    offset -= itemHeight;
                }
                // At either end selected stops changing and the offset keeps growing, so the list
                // can be pulled past its first or last item until release.
                while (offset < -itemHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the current selected; the listener is called on every release,
                // even when the selection did not change.
                offset = 0;
                invalidate();
                if (listener != null) {
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return true;
        }
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
