/*
 * Shows one complaint's details and its reply thread, and lets the user post a new reply. onCreate
 * reads the complaint id and order id from the launching Intent. It requests the details when an
 * id was passed, and it always requests the reply list, whose results fill a list shared with the
 * ListView adapter. The reply dialog sends the typed text through Reply; a successful post
 * dismisses the dialog and reloads the reply list, while a failure leaves it open. The detail and
 * reply requests show a loading indicator that their onAfter hides; the reply-list request shows
 * none.
 */
package com.calridex.haoka.view.complaint_detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.ComplainJson;
import com.calridex.haoka.model.entity.ReplyListJson;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.base.BaseActivity;
import com.hss01248.dialog.StyledDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：投诉详情
 */
public class ComplaintDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_complaint_OrderCode)
    TextView tvComplaintOrderCode;
    @BindView(R.id.tv_complaint_Status)
    TextView tvComplaintStatus;
    @BindView(R.id.tv_complaint_programType)
    TextView tvComplaintProgramType;
    @BindView(R.id.tv_complaint_Time)
    TextView tvComplaintTime;
    @BindView(R.id.tv_complaint_Reason)
    TextView tvComplaintReason;
    @BindView(R.id.tv_complaint_processingTime)
    TextView tvComplaintProcessingTime;
    @BindView(R.id.tv_complaint_processingResult)
    TextView tvComplaintProcessingResult;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.lv_refly)
    ListView lvRefly;
    @BindView(R.id.rl_hf)
    RelativeLayout rlHf;

    /**
     * Is -1 when the Intent carries no ComplainId; that value is still sent as "-1" to the
     * reply-list request.
     */
    int ComplainId;
    String OrderId;
    ReplyAdapter adapter;
    /**
     * The adapter holds this same list object, so responses must change its contents rather than
     * replace it.
     */
    List<ReplyListJson> list=new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.complaint_detail_activity);
        // Binding happens here, before toolbarTitle is used on the next line.
        ButterKnife.bind(this);
        toolbarTitle.setText("投诉详情");
        ComplainId=getIntent().getIntExtra("ComplainId",-1);
        OrderId=getIntent().getStringExtra("OrderId");
        // A missing id skips the detail request and leaves the layout's own texts in place.
        if(ComplainId!=-1){
            detail(ComplainId);
        }

        // The adapter is created before replyList starts, so the response callback finds it set.
        adapter=new ReplyAdapter(mContext,list);
        lvRefly.setAdapter(adapter);
        replyList(String.valueOf(ComplainId));
    }

    @Override
    protected void initData(int action) {

    }

    /**
     * 投诉详情
     * @param id
     */
    private void detail(int id) {
        showLoading();
        RequestAPI.detail(mContext, id, new NetCallback<ComplainJson>() {
            @Override
            public void onSuccess(Response<ComplainJson> response) {
                setView(response.getData());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                // Hides the indicator shown at the start of detail.
                hideLoading();
            }
        });
    }

    /**
     * 显示数据
     * @param json
     */
    private void setView(ComplainJson json) {
        tvComplaintOrderCode.setText(json.getOrderCode()+"");
        // Type codes 1 to 3 map to goods, service and logistics problems; any other code leaves
        // the text view unchanged.
        if(json.getComplainType()==1){
            tvComplaintProgramType.setText("商品问题");
        }else if(json.getComplainType()==2){
            tvComplaintProgramType.setText("服务问题");
        }else if(json.getComplainType()==3){
            tvComplaintProgramType.setText("物流问题");
        }

        // State codes 0 to 2 map to pending review, accepted by support and closed; other codes
        // leave the view unchanged.
        if(json.getComplainState()==0){
            tvComplaintStatus.setText("待审核");
        }else if(json.getComplainState()==1){
            tvComplaintStatus.setText("客服受理");
        }else if(json.getComplainState()==2){
            tvComplaintStatus.setText("关闭");
        }

        tvComplaintTime.setText(json.getCreateTime());
        tvComplaintReason.setText(json.getComplainReason());
        tvComplaintProcessingTime.setText(json.getHandleTime());
        tvComplaintProcessingResult.setText(json.getHandleResult());
    }

    @Override
    protected void bindEvent() {

    }

    @OnClick({R.id.tv_reply})
    public void onClick(View view) {
        if(view.getId()==R.id.tv_reply){
            replyDialog();
        }
    }

    /**
     * 回复操作
     */
    private void replyDialog() {
        // The dialog layout is inflated without a parent and then shown by StyledDialog.
        ViewGroup customView = (ViewGroup) View.inflate(mContext, R.layout.reply_dialog, null);
        final Dialog dialog = StyledDialog.buildCustom(customView, Gravity.CENTER).show();
        final EditText ed_content = (EditText) customView.findViewById(R.id.ed_content);
        TextView cancelView = (TextView) customView.findViewById(R.id.tv_cancle);
        TextView sureView = (TextView) customView.findViewById(R.id.tv_sure);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // The confirm button does not dismiss the dialog itself; Reply dismisses it only in
        // onSuccess, so after a failed post the typed text stays for another try.
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ComplainId is turned into a string here; OrderId is null if the Intent carried
                // no OrderId extra.
                Reply(OrderId,""+ComplainId,ed_content.getText().toString(),dialog);
            }
        });
    }

    /**
     * 回复接口
     * @param OrderId
     * @param ComplainId
     * @param ReplyContent
     */
    private void Reply(String OrderId, String ComplainId, String ReplyContent, final Dialog dialog) {
        showLoading();
        RequestAPI.reply(mContext, OrderId, ComplainId, ReplyContent, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                ToastUtil.showToast(mContext,response.getStateMsg());
                // The null check lets callers pass no dialog.
                if(dialog!=null){
                    dialog.dismiss();
                }
                // Reloads the thread using the ComplainId parameter, which shadows the int field.
                replyList(ComplainId);
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                ToastUtil.showToast(mContext,response.getStateMsg());
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
                hideLoading();
            }
        });
    }

    /**
     * 已回复列表
     */
    private void replyList(String ComplainId){
        RequestAPI.replyList(mContext, ComplainId, new NetCallback<List<ReplyListJson>>() {
            @Override
            public void onSuccess(Response<List<ReplyListJson>> response) {
                // Cleared and refilled in place, then notifyDataSetChanged makes the adapter
                // redraw from the same list.
                list.clear();
                list.addAll(response.getData());
                Log.e("回复列表",""+list.size());
                // The reply section shows only when at least one reply exists; a failed request
                // hides it as well.
                if(list.size()==0){
                    rlHf.setVisibility(View.GONE);
                }else{
                    rlHf.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(Response<String> response) {
                super.onFailed(response);
                rlHf.setVisibility(View.GONE);
            }

            @Override
            public void onAfter(int state) {
                super.onAfter(state);
            }
        });
    }
}
