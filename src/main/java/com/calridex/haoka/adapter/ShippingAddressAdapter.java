/*
 * Shows the user's shipping addresses. Each row has a name, a phone, the joined address, a default
 * check mark, and delete and edit actions. Marking a default sends a request and moves the check
 * at once through bgPosition, which holds the chosen address id. Delete asks for confirmation,
 * sends a request, and removes the row locally without waiting for the reply. In choose mode (type
 * 1), tapping an address passes its id to the Callback set through setCallback; edit opens
 * AddressDetailActivity in edit mode.
 */
package com.calridex.haoka.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.ShippingAddressJson;
import com.calridex.haoka.util.SuperViewHolder;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.shippingaddress.AddressDetailActivity;
import com.hss01248.dialog.StyledDialog;

import okhttp3.Call;

public class ShippingAddressAdapter extends ListBaseAdapter<ShippingAddressJson> {
    /**
     * Receives the id of the address tapped while the adapter is in choose mode.
     */
    public interface Callback {
        void onChoose(long id);
    }

    private Callback callback;
    /**
     * With 1, taps on the address area pick that address; with any other value those taps do
     * nothing.
     */
    private int chooseType;
    /**
     * Address id of the row last marked default here. While it is 0, the server's isDefault flag
     * decides the check mark.
     */
    private long bgPosition = 0;

    public ShippingAddressAdapter(Context context, int type) {
        super(context);
        chooseType = type;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ShippingAddressJson item = mDataList.get(position);

        //初始化
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);

        LinearLayout llSetDefault = (LinearLayout) holder.getView(R.id.ll_set_default);
        ImageView ivSetDefault = (ImageView) holder.getView(R.id.iv_set_default);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        TextView tvEdit = (TextView) holder.getView(R.id.tv_edit);

        RelativeLayout rlAddress = (RelativeLayout) holder.getView(R.id.rl_address);

        if (item != null) {
            tvName.setText(item.getLinkMan());
            tvPhone.setText(item.getLinkPhone());
            // Province, city and street are joined with no separator.
            tvAddress.setText(item.getProvinceName() + item.getCityName() + item.getStreetName());

            //1是默认
            if (item.getIsDefault() == 1&&bgPosition==0) {
                ivSetDefault.setImageResource(R.mipmap.icon_check_true);
            } else {
                if(bgPosition==item.getAddressId()){
                    ivSetDefault.setImageResource(R.mipmap.icon_check_true);
                }else{
                    ivSetDefault.setImageResource(R.mipmap.icon_check_false);
                }
            }
        }
        llSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(item);
                // bgPosition changes before the request returns, and notifyDataSetChanged rebinds
                // every row so the check moves at once.
                bgPosition=item.getAddressId();
                notifyDataSetChanged();
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseType == 1) {
                    // callback is read only here, so setCallback must be called before a tap in
                    // choose mode; outside choose mode it may stay unset.
                    callback.onChoose(item.getAddressId());
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog reuses the dialog_gotologin layout and replaces its
                // text.
                final Dialog dialog = StyledDialog.buildCustom(
                        (ViewGroup) View.inflate(mContext, R.layout.dialog_gotologin, null),
                        Gravity.CENTER).show();
                ((TextView) dialog.findViewById(R.id.tv_content)).
                        setText("确认要删除该地址么");
                RelativeLayout rlDisMiss = (RelativeLayout) dialog.findViewById(R.id.rl_dissmiss);
                RelativeLayout rlSure = (RelativeLayout) dialog.findViewById(R.id.rl_sure);

                rlDisMiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rlSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The row is removed locally right after the request is sent. A failed
                        // delete only shows a toast, and the row stays out of this list.
                        delete(item.getAddressId());
                        mDataList.remove(position);
                        notifyItemRemoved(position);
                        // position was captured at bind time, so the rows after the removed one
                        // are rebound to refresh their captured positions. With 5 rows, removing
                        // index 1 leaves 4 and rebinds 3 rows from index 1. This is skipped when
                        // the last row was removed.
                        if (position != mDataList.size()) {
                            notifyItemRangeChanged(position, mDataList.size() - position);
                        }
                    }
                });
            }
        });

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressDetailActivity.launchEdit(mContext, Constant.Edit, item);
            }
        });
    }

    private void setDefault(final ShippingAddressJson item) {
        RequestAPI.modifyAddressDefault(mContext, item.getAddressId(), new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only the tapped item's local flag is set; other items keep isDefault 1 if they
                // had it, and the check mark follows bgPosition instead.
                item.setIsDefault(1);
            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {

            }
        });
    }

    private void delete(long id) {
        RequestAPI.delAddress(mContext, id, new NetCallback<String>() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onFailed(Response<String> response) {
                ToastUtil.showToast(mContext, response.getStateMsg());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }

            @Override
            public void onAfter(int id) {

            }
        });
    }

    /**
     * Lets a caller preselect an address id so its row is checked whatever its isDefault. The int
     * widens into the long field, and 0 falls back to isDefault.
     */
    public void setBgPosition(int position){
        this.bgPosition= position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shipping_address;
    }
}
