/*
 * Shows one invoice record for an order and lets the user open it or email it. launch passes the
 * ticket id, order id and order code as extras. onCreate reads them in initView, then getTicket
 * fetches the record, and setViewData fills the labels and picks which action areas are visible.
 * The fetched record is kept in data, and both actions do nothing until it is set. Emailing checks
 * the address, disables the confirm button while the request runs, and on success closes the
 * dialog and the screen.
 */
package com.calridex.haoka.view.order;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Browser;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.TicketJson;
import com.calridex.haoka.util.CheckEmailUtil;
import com.calridex.haoka.util.DateUtilsl;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;

public class ShowTicketActivity extends BaseActivity {

    @BindView(R.id.tv_ticket_state)
    TextView tvTicketState;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ticket_type)
    TextView tvTicketType;
    @BindView(R.id.tv_ticket_title)
    TextView tvTicketTitle;
    @BindView(R.id.tv_ticket_content)
    TextView tvTicketContent;
    @BindView(R.id.rl_button)
    RelativeLayout rlButton;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    /**
     * Kept as a field so the success callback in sendTicket can dismiss it; each showDialog call
     * replaces it with a new dialog.
     */
    private Dialog dialog;
    /**
     * Stays null until a fetch returns data, so the click handlers and showDialog test it before
     * use.
     */
    private TicketJson data;
    private long ticketId,orderId;
    private String orderCode;

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static void launch(Context context, long id,long orderId,String orderCode) {
        Intent intent = new Intent(context, ShowTicketActivity.class);
        intent.putExtra("ticketId", id);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderCode", orderCode);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // initView must run first, because it sets the layout and reads the ids that getTicket
        // sends; initData ignores the page argument.
        initData(page);
        bindEvent();
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_ticket);
        setToolbarTitle(R.string.ticket_show);
        // A missing extra yields 0 for both ids, and orderCode becomes null.
        ticketId = getIntent().getLongExtra("ticketId",0);
        orderId = getIntent().getLongExtra("orderId",0);
        orderCode = getIntent().getStringExtra("orderCode");
    }

    @Override
    protected void bindEvent() {

    }



    @Override
    protected void initData(int page) {
        getTicket();
    }

    @OnClick({R.id.tv_show_ticket, R.id.tv_post_email})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_ticket:
                // A tap before the fetch finishes, or after it returned no data, is ignored.
                if (data!=null){
                    openPDFInBrowser(mContext,data.getPaperTicketAddress());
                }
                break;
            case R.id.tv_post_email://邮件发送
                showDialog();
                break;
            default:
                break;
        }
    }


    private void showDialog() {
        if (data!=null){
            View view = View.inflate(mContext,R.layout.dialog_post_email,null);
            EditText etEmail = (EditText) view.findViewById(R.id.et_email);
            TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            // A new dialog is built on every tap; the window is styled only after show().
            dialog = new Dialog(mContext);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            Window window = dialog.getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setDimAmount(0.9f);
            window.setBackgroundDrawable(null);
            window.setBackgroundDrawable(null);
            Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
            // For example, on a 1080-pixel-wide display the dialog becomes 960 pixels wide.
            p.width = d.getWidth() -120; //宽度为屏幕宽度减120
            window.setAttributes(p);     //设置生效
            window.setContentView(view);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String email = etEmail.getText().toString().trim();
                    // The button is disabled right after the request is issued and is re-enabled
                    // in sendTicket's onAfter, so repeated taps can't send twice while it is
                    // pending.
                    if (CheckEmailUtil.checkEmail(email)) {
                        sendTicket(email,tvSure);
                        tvSure.setEnabled(false);
                    } else {
                        ToastUtil.showToast(mContext,"请输入正确的邮箱");
                    }
                }
            });
        }
    }

    private void setViewData(TicketJson data) {
        if(data!=null) {
            this.data = data;

            // The button area shows only when state is 0 and type is 0. With state 0 and any other
            // type, the tag area shows instead. Any other state hides both areas.
            if (data.getTicketState() == 0) {
                tvTicketState.setText(R.string.ticket_state_already);
                if (data.getTicketType()==0) {
                    rlButton.setVisibility(View.VISIBLE);
                    llTag.setVisibility(View.GONE);
                }else {
                    rlButton.setVisibility(View.GONE);
                    llTag.setVisibility(View.VISIBLE);
                }
            } else {
                tvTicketState.setText(R.string.ticket_state_wait);
                rlButton.setVisibility(View.GONE);
                llTag.setVisibility(View.GONE);
            }
            tvOrderCode.setText(data.getOrderCode());
            // The order time is turned into a string before formatting, so the formatter receives
            // its decimal digits.
            tvTime.setText(DateUtilsl.getMyTimeMMSS(String.valueOf(data.getOrderTime())));
            if (data.getTicketType()==0) {
                tvTicketType.setText(R.string.ticket_type_dian);
            }else {
                tvTicketType.setText(R.string.ticket_type_paper);
            }
            // A value of 1 selects one title label; any other value, including unexpected ones,
            // falls to the other.
            if (data.getTitleType()==1) {
                tvTicketTitle.setText(R.string.ticket_person);
            }else {
                tvTicketTitle.setText(R.string.ticket_program);
            }
            // A value of 1 or 2 picks a specific label; every other value shows the third.
            if (data.getTicketContentType()==1) {
                tvTicketContent.setText(R.string.ticket_content_detail);
            }else if (data.getTicketContentType()==2) {
                tvTicketContent.setText(R.string.ticket_content_class);
            }else {
                tvTicketContent.setText(R.string.ticket_content_no);
            }
        }
    }


    private void getTicket() {
        // The loading indicator is hidden in onAfter, not in onSuccess.
        showLoading();
        RequestAPI.getTicket(mContext,ticketId, orderId,orderCode, new NetCallback<TicketJson>() {
            @Override
            public void onSuccess(Response<TicketJson> response) {
                // A null response or null payload leaves the fields unset and data null.
                if (response!=null&&response.getData()!=null)
                setViewData(response.getData());
            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                hideLoading();
            }
        });
    }

    private void sendTicket(String mail,TextView sure) {
        RequestAPI.sendTicket(mContext,ticketId,mail, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext,"发送发票文件成功");
                // The dialog and then the screen close after a successful send.
                dialog.dismiss();
                finish();
            }
            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                // Shows the state message from the server response; the dialog stays open so the
                // user can retry.
                ToastUtil.showToast(mContext,response.getStateMsg());
            }
            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Re-enables the confirm button that the dialog's listener disabled before
                // sending.
                sure.setEnabled(true);
            }
        });
    }

    /**
     * Static, so it needs only a Context. Browser.EXTRA_APPLICATION_ID set to the package name
     * asks the browser to reuse the same window for repeated launches from this app.
     */
    public static void openPDFInBrowser(Context context, String urlPDF) {
        Uri path = Uri.parse(urlPDF);
        Intent intent = new Intent(Intent.ACTION_VIEW,path);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
        try {
            // If no installed app handles the URI, the exception is caught and only logged, so the
            // tap has no visible effect.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("error", "Activity was not found for intent, " + intent.toString());
        }
    }

}
