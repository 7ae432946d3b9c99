// Stand-in for the unserved library XRichText (cn.droidlover.xrichtext): only the members this app calls.
package cn.droidlover.xrichtext;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView showing HTML text. */
public class XRichText extends TextView {

    public XRichText(Context context) {
        this(context, null);
    }

    public XRichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }
}
