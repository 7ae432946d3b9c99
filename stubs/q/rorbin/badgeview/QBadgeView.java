// Stand-in for the unserved library BadgeView (q.rorbin.badgeview): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A badge view; the app makes one and binds it to nothing. */
public class QBadgeView extends View {

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
