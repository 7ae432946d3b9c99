package com.calridex.haoka.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group laid out as a LinearLayout whose RadioButtons may sit at any depth (e.g. each
 * inside its own layout with a badge). At most one of them is checked; checking one, by a tap or
 * by check(id), unchecks the others and tells the listener.
 */
public class MyRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        attach(child);
    }

    /**
     * Joins every RadioButton under view to the group; a button that is already checked becomes
     * the checked one.
     */
    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        if (id != checkedId) {
            setCheckedId(id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    private void setCheckedId(int id) {
        int previous = checkedId;
        checkedId = id;
        protectFromCheckedChange = true;
        if (previous != View.NO_ID && previous != id) {
            setButtonChecked(previous, false);
        }
        if (id != View.NO_ID) {
            setButtonChecked(id, true);
        }
        protectFromCheckedChange = false;
        if (previous != id && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setButtonChecked(int id, boolean checked) {
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            ((RadioButton) view).setChecked(checked);
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }
}
