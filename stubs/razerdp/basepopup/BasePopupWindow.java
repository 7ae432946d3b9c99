// Stand-in for the unserved library BasePopup 1.x API (razerdp.basepopup): only the members this app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A PopupWindow over the view that the subclass makes in onCreateContentView. A touch outside or
 * the back key closes it.
 */
public abstract class BasePopupWindow {

    private final Activity context;
    private final PopupWindow popupWindow;
    private final View contentView;

    public BasePopupWindow(Activity context) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public BasePopupWindow(Activity context, int width, int height) {
        this.context = context;
        contentView = onCreateContentView();
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** The popup's view, made once in the constructor. */
    public abstract View onCreateContentView();

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return contentView == null ? null : (T) contentView.findViewById(id);
    }

    /** true: the popup covers the whole window, status bar included. */
    public void setPopupWindowFullScreen(boolean fullScreen) {
        popupWindow.setClippingEnabled(!fullScreen);
        popupWindow.setLayoutInScreenEnabled(fullScreen);
    }

    /** Shows the popup in the middle of the activity's window. */
    public void showPopupWindow() {
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /** Shows the popup below the anchor. */
    public void showPopupWindow(View anchorView) {
        popupWindow.showAsDropDown(anchorView);
    }

    /** Shows the popup below the activity's view with this id. */
    public void showPopupWindow(int anchorViewResid) {
        showPopupWindow(context.findViewById(anchorViewResid));
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
