/*
 * Rejects an edit to a text field when the text it would produce does not parse as a number within
 * a fixed range. On an out-of-range value it also shows a toast naming the maximum. It rebuilds
 * the would-be text from the kept prefix, the inserted source and the kept suffix, then returns
 * null to accept the edit or an empty string to drop it.
 */
package com.calridex.haoka.view.pay_money;

import android.content.Context;
import android.text.Spanned;
import android.widget.Toast;

import com.calridex.haoka.util.ToastUtil;

public class InputFilter implements android.text.InputFilter {
    Context context;
    Toast mErrorToast;
    private double max, min;

    public InputFilter(Context context, double min, double max) {
        this.max = max;
        this.min = min;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String s = dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            double input = Double.parseDouble(s);
            if (isInRange(min, max, input)) {
                return null;
            } else {
                ToastUtil.showToast(context, "最大金额为" + max + "元");
            }
        } catch (Exception nfe) {

        }
        // Reached on a parse failure or an out-of-range value. The inserted characters are
        // dropped, but a pure deletion still removes its range, so clearing the field works even
        // though empty text fails to parse.
        return "";
    }

    /**
     * 判断金额是否在最小值和最大值之间
     */
    private boolean isInRange(double min, double max, double input) {
        // The bounds may come in either order. With min 0 and max 100000, 250.5 passes, and
        // swapping the two bounds gives the same test.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
