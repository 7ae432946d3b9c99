/*
 * Popup menu of four filter choices. Each click posts an IncomeEvent with a fixed code on the
 * default EventBus and then dismisses the popup, and MoneyDetailFragment's subscriber turns that
 * code into its Incometype and reloads. By view id, the codes are -99 for all, 1 for income, 0 for
 * expenditure and 2 for recharge.
 */
package com.calridex.haoka.view.moneydetail;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.event.IncomeEvent;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class MoneyDetailPopMenu extends BasePopupWindow {
    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.expenditure)
    TextView expenditure;
    @BindView(R.id.recharge)
    TextView recharge;
    private Context context;

    public MoneyDetailPopMenu(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
    }

    @Override
    public void showPopupWindow(View anchorView) {
        super.showPopupWindow(anchorView);
    }

    @Override
    public View onCreateContentView() {
        return null;
    }


    /**
     * An id outside these four cases falls through the switch, posting nothing and leaving the
     * popup open.
     */
    @OnClick({R.id.all, R.id.income, R.id.expenditure, R.id.recharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all:
                // -99 matches the fragment's starting Incometype, so this choice returns the list
                // to its unfiltered start state.
                EventBus.getDefault().post(new IncomeEvent(-99));
                dismiss();
                break;
            case R.id.income:
                EventBus.getDefault().post(new IncomeEvent(1));
                dismiss();
                break;
            case R.id.expenditure:
                EventBus.getDefault().post(new IncomeEvent(0));
                dismiss();
                break;
            case R.id.recharge:
                EventBus.getDefault().post(new IncomeEvent(2));
                dismiss();
                break;
        }
    }

    /**
     * Both helpers only dismiss the popup and post no event.
     */
    private void deltetAll() {
        dismiss();
    }

    private void readAll() {
        dismiss();
    }
}
