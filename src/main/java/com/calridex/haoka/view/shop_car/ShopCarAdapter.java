/*
 * Drives the cart's ExpandableListView: each group row is a store from `group`, and its children
 * are the goods list that `child` maps from that store's uid. Tapping a checkbox writes the new
 * state into the StoreInfo or GoodsInfo and reports it through CheckInterface. Count changes from
 * the minus button, the plus button or the count field's editor action are sent to
 * RequestAPI.setModifyCartProductCount. Only when that request succeeds is the GoodsInfo count
 * updated, the list refreshed, and the sums over checked goods posted to the Handler. Each posted
 * Message carries totalCount, totalPrice and totalPoints, with what set to 1 (plus), 2 (minus) or
 * 3 (typed value).
 */
package com.calridex.haoka.view.shop_car;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calridex.haoka.R;
import com.calridex.haoka.callback.NetCallback;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.config.RequestAPI;
import com.calridex.haoka.model.entity.GoodsInfo;
import com.calridex.haoka.model.entity.Response;
import com.calridex.haoka.model.entity.StoreInfo;
import com.calridex.haoka.util.ImageLoader;
import com.calridex.haoka.util.ToastUtil;
import com.calridex.haoka.view.goods_detail.GoodsDetailActivity;
import com.calridex.haoka.view.onlinestore.OnlineStoreActivity;
import com.hss01248.dialog.StyledDialog;

import java.util.List;
import java.util.Map;

public   class ShopCarAdapter extends BaseExpandableListAdapter {
    /**
     * Used for inflating rows, starting activities, issuing count requests and showing toasts.
     */
    Context context;
    List<StoreInfo> group; // 组元素数据列表
   /**
    * Keyed by StoreInfo.getUid(). Every store in group needs an entry here, because the count,
    * lookup and total code calls size() on the result directly.
    */
   Map<Integer,List<GoodsInfo>> child; // 子元素数据列表
    /**
     * Must be set through setCheckInterface before any checkbox is tapped, since the click
     * listeners call it without a null check.
     */
    private ShopCarAdapter.CheckInterface checkInterface;
    /**
     * Receives the totals Message after each successful count change.
     */
    Handler handler;
    public ShopCarAdapter(Context context, List<StoreInfo> list, Map<Integer,List<GoodsInfo>> child, Handler handler) {
        this.context = context;
        this.group = list;
        this.child = child;
        this.handler = handler;
    }

    /**
     * 组接口监听接口
     */
    public interface CheckInterface {
        /**
         * 组元素状态改变
         * @param groupPosition 组元素位置
         * @param isChecked 组元素选中与否
         */
         void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子元素状态改变
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked 子元素选中与否
         */
         void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * Replaces any earlier listener; group and child check changes are delivered only to this
     * single receiver.
     */
    public void setCheckInterface(ShopCarAdapter.CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }


    @Override
    public int getGroupCount() {
        return group.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are found by the store's uid, not by its position in group.
        int  id=group.get(groupPosition).getUid();
         return child.get(id).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return group.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        int  id=group.get(groupPosition).getUid();
        return child.get(id).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, and hasStableIds() reports false, so they change when rows
        // move.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        if (convertView == null) {
            // Inflated without a parent. The holder is stored as the tag so a recycled row skips
            // the findViewById calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_car_head, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        final StoreInfo storeInfo = (StoreInfo)getGroup(groupPosition);
        groupHolder.cb_group.setChecked(storeInfo.isChoosed());
        groupHolder.tv_head_storeName.setText(storeInfo.getProviderName());
        // The listener is set again on every bind because rows are recycled. The captured
        // storeInfo and groupPosition must belong to the row currently shown. By the time onClick
        // runs, the checkbox has already toggled, so isChecked() is the new state.
        groupHolder.cb_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeInfo.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        groupHolder.cb_group.setChecked(storeInfo.isChoosed());
        // Opens the store page, passing the provider id under Constant.PASS_OBJECT.
        groupHolder.rl_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, OnlineStoreActivity.class);
                intent.putExtra(Constant.PASS_OBJECT,storeInfo.getProviderId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_car_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        final GoodsInfo goodsInfo = (GoodsInfo) getChild(groupPosition, childPosition);
        holder.tv_storeName.setText(goodsInfo.getProductName());
        holder.ed_count.setText(goodsInfo.getProductNum()+"");
        // Only the first image of the '$'-separated list is loaded.
        ImageLoader.loadImage(context,getImg(goodsInfo.getImgList()),holder.iv_goodsIcon,null);

        // tv_jia is shown here and may be hidden again by the price branch below. It therefore
        // stays visible only when price and points are both positive. For example, price 10 with 0
        // points hides it, and price 0 with 50 points also hides it.
        if (goodsInfo.getProductPoints()>0){
            holder.tv_goodsBean.setVisibility(View.VISIBLE);
            holder.tv_jia.setVisibility(View.VISIBLE);
            holder.tv_jifen.setVisibility(View.VISIBLE);
            holder.tv_goodsBean.setText(goodsInfo.getProductPoints()+"");
        }else {
            holder.tv_goodsBean.setVisibility(View.GONE);
            holder.tv_jia.setVisibility(View.GONE);
            holder.tv_jifen.setVisibility(View.GONE);
        }
        if (goodsInfo.getProductPrice()>0){
            holder.tv_goodsPrice.setVisibility(View.VISIBLE);
            holder.tv_goodsPrice.setText("¥"+goodsInfo.getProductPrice());
        }else {
            holder.tv_goodsPrice.setVisibility(View.GONE);
            holder.tv_jia.setVisibility(View.GONE);
        }
        // The size line is hidden only when the relation is null; any non-null value is shown
        // through string concatenation.
        if (goodsInfo.getProductSkuRelation() !=null){
            holder.tv_goodsSize.setVisibility(View.VISIBLE);
            holder.tv_goodsSize.setText(goodsInfo.getProductSkuRelation() + "");
        }else {
            holder.tv_goodsSize.setVisibility(View.GONE);
        }

        // The GoodsInfo is updated before checkChild runs, so the receiver sees the new state when
        // it recomputes.
        holder.cb_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsInfo.setChoosed(((CheckBox) v).isChecked());
                holder.cb_child.setChecked(((CheckBox) v).isChecked());
                checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());// 暴露子选接口
            }
        });
        // Restores the model's check state onto the recycled checkbox. The text and visibility
        // above are reset on every bind for the same reason.
        holder.cb_child.setChecked(goodsInfo.isChoosed());
        holder.rl_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // An open detail screen is finished before the new one is launched, so the
                 // earlier one is closed.
                 if (GoodsDetailActivity.GOODS_DETAIL!=null){
                     GoodsDetailActivity.GOODS_DETAIL.finish();
                 }
                GoodsDetailActivity.launch(context,goodsInfo.getProductId());
            }
        });
        // 减少购物车数量
        holder.rl_min.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The minus button never takes the count below 1; at 1 the tap is ignored without
                // a request.
                if (goodsInfo.getProductNum() <= 1) {
                    return;
                }
                final int newNum = goodsInfo.getProductNum() - 1;
                // The model keeps its old count until the server answers. If the request never
                // succeeds, the row still shows the previous count.
                RequestAPI.setModifyCartProductCount(context, goodsInfo.getId(), newNum, new NetCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("修改购物车数量", response.getStateMsg()+ "---------------------");
                            goodsInfo.setProductNum(newNum);
                            ShopCarAdapter.this.notifyDataSetChanged();
                            double totalPrice = 0;
                            double totalPoints = 0;
                            int tempCount = 0;
                            // Totals cover only checked goods across all stores. For example,
                            // checked goods at 5.0×2 and 3.0×1 give totalCount 3 and totalPrice
                            // 13.0.
                            for (int i = 0; i < group.size(); i++) {
                                StoreInfo commodity = group.get(i);
                                List<GoodsInfo> childs = child.get(commodity.getUid());
                                for (int j = 0; j < childs.size(); j++) {
                                    GoodsInfo product = childs.get(j);
                                    if (product.isChoosed()) {
                                        tempCount += product.getProductNum();
                                        totalPrice += (product.getProductPrice() * product.getProductNum());
                                        totalPoints += (product.getProductPoints() * product.getProductNum());
                                    }
                                }
                            }
                            Message message=new Message();
                            message.what=2;
                            Bundle data=new Bundle();
                            data.putInt("totalCount",tempCount);
                            data.putDouble("totalPrice",totalPrice);
                            data.putDouble("totalPoints",totalPoints);
                            message.setData(data);
                            // what=2 marks a change made with the minus button.
                            handler.sendMessage(message);
                        }
                    });

            }
        });
        // 添加 添加购物车数量
        holder.rl_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button has no upper limit, unlike the typed value, which is rejected at
                // 100 or more.
                final int newNum = goodsInfo.getProductNum() + 1;
                RequestAPI.setModifyCartProductCount(context, goodsInfo.getId(), newNum, new NetCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            goodsInfo.setProductNum(newNum);
                            ShopCarAdapter.this.notifyDataSetChanged();
                            double totalPrice = 0;
                            double totalPoints = 0;
                            int tempCount = 0;
                            for (int i = 0; i < group.size(); i++) {
                                StoreInfo commodity = group.get(i);
                                List<GoodsInfo> childs = child.get(commodity.getUid());
                                for (int j = 0; j < childs.size(); j++) {
                                    GoodsInfo product = childs.get(j);
                                    if (product.isChoosed()) {
                                        tempCount += product.getProductNum();
                                        // The local names are the reverse of what they accumulate.
                                        // The bundle swaps them back, so "totalPrice" still
                                        // carries price×count and "totalPoints" carries
                                        // points×count.
                                        totalPoints += (product.getProductPrice() * product.getProductNum());
                                        totalPrice += (product.getProductPoints() * product.getProductNum());
                                    }
                                }
                            }
                            Message message=new Message();
                            // what=1 marks a change made with the plus button.
                            message.what=1;
                            Bundle data=new Bundle();
                            data.putInt("totalCount",tempCount);
                            data.putDouble("totalPrice",totalPoints);
                            data.putDouble("totalPoints",totalPrice);
                            message.setData(data);
                            handler.sendMessage(message);
                      }
                    });

            }
            });

        //修改数量点击确定按钮
        holder.ed_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the editor action with id 6 is handled; every other action goes straight to
                // the return below.
                if (actionId == 6) {
                    // The loading dialog cannot be cancelled. Each local rejection branch
                    // dismisses it itself, and the request path dismisses it in onAfter.
                    StyledDialog.buildLoading().show().setCancelable(false);
                    if (holder.ed_count.getText().toString().length()==0){
                        ToastUtil.showToast(context,"购买数量不能为空");
                        StyledDialog.dismissLoading();
                    }else if (Integer.parseInt(holder.ed_count.getText().toString())>=100){
                        ToastUtil.showToast(context,"购买数量不能大于99");
                        StyledDialog.dismissLoading();
                    }else if (Integer.parseInt(holder.ed_count.getText().toString())>0){
                        // The value sent is parsed from the text at the moment the action fires.
                        RequestAPI.setModifyCartProductCount(context, goodsInfo.getId(), Integer.parseInt(holder.ed_count.getText().toString()), new NetCallback<String>() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // The field is read again when the reply arrives, so the checks
                                // below apply to its text at that moment.
                                if (holder.ed_count.getText().toString().length()>0){
                                    // The model is updated only for values from 1 to 99. A value
                                    // changed while the request ran gets a toast after the server
                                    // reply, and the model count stays as it was.
                                    if (Integer.parseInt(holder.ed_count.getText().toString())<100&&Integer.parseInt(holder.ed_count.getText().toString())>0){
                                        goodsInfo.setProductNum(Integer.parseInt(holder.ed_count.getText().toString()));
                                        ShopCarAdapter.this.notifyDataSetChanged();
                                        double totalPrice = 0;
                                        double totalPoints = 0;
                                        int tempCount = 0;
                                        for (int i = 0; i < group.size(); i++) {
                                            StoreInfo commodity = group.get(i);
                                            List<GoodsInfo> childs = child.get(commodity.getUid());
                                            for (int j = 0; j < childs.size(); j++) {
                                                GoodsInfo product = childs.get(j);
                                                if (product.isChoosed()) {
                                                    tempCount += product.getProductNum();
                                                    totalPrice += (product.getProductPrice() * product.getProductNum());
                                                    totalPoints += (product.getProductPoints() * product.getProductNum());
                                                }
                                            }
                                        }
                                        Message message=new Message();
                                        // what=3 marks a count typed into the field.
                                        message.what=3;
                                        Bundle data=new Bundle();
                                        data.putInt("totalCount",tempCount);
                                        data.putDouble("totalPrice",totalPrice);
                                        data.putDouble("totalPoints",totalPoints);
                                        message.setData(data);
                                        handler.sendMessage(message);
                                    }else {
                                        if (Integer.parseInt(holder.ed_count.getText().toString())>=100){
                                            ToastUtil.showToast(context,"购买数量不能大于99");
                                        }else if (Integer.parseInt(holder.ed_count.getText().toString())==0){
                                            ToastUtil.showToast(context,"购买数量不能等于0");
                                            // A zero entered during the request is replaced with
                                            // the model's current count.
                                            holder.ed_count.setText(""+goodsInfo.getProductNum());
                                        }
                                    }
                                }else {
                                    ToastUtil.showToast(context,"购买数量不能为空");
                                }
                            }

                            @Override
                            public void onAfter(int id) {
                                super.onAfter(id);
                                StyledDialog.dismissLoading();
                            }
                        });
                    }else {
                        ToastUtil.showToast(context,"购买数量不能等于0");
                        // For 0 or a negative number, the field is reset to the stored count and
                        // no request is sent.
                        holder.ed_count.setText(""+goodsInfo.getProductNum());
                        StyledDialog.dismissLoading();
                    }
                }

                // Returning false leaves the action unconsumed, so the default handling for it
                // still runs.
                return false;
            }
        });

        return convertView;
    }

    /**
     * Applies a typed count held in a GoodsInfo. After each edit, a non-empty value inside
     * [getMinCount(), getMaxCount()] is sent to the server, and the model is updated on success.
     */
    class GoodsNumWatcher implements TextWatcher {
        GoodsInfo goodsInfo;

        public GoodsNumWatcher(GoodsInfo goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String a = s.toString();
            if (a.length() != 0) {
                // 只在允许的数量范围内提交修改
                if (Integer.valueOf(a) <= goodsInfo.getMaxCount() && Integer.valueOf(a) >= goodsInfo.getMinCount()) {
                    RequestAPI.setModifyCartProductCount(context, goodsInfo.getId(), Integer.valueOf(a), new NetCallback<String>() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            goodsInfo.setProductNum(Integer.valueOf(a));
                            ShopCarAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                // Only empty text reaches this toast; out-of-range numbers produce no message.
                ToastUtil.showToast(context,"输入的值不能小于0");
            }
        }
    }

    /**
     * Caches the group row's views so a recycled row can be rebound without searching again.
     */
    class GroupHolder {
        CheckBox cb_group;
        TextView tv_head_storeName;
        RelativeLayout rl_store;

        GroupHolder(View view) {
            this.cb_group = (CheckBox) view.findViewById(R.id.cb_group);
            this.tv_head_storeName = (TextView) view.findViewById(R.id.tv_head_storeName);
            this.rl_store = (RelativeLayout) view.findViewById(R.id.rl_store);
        }
    }

    /**
     * Caches the child row's views, including the minus/plus controls and the count field used by
     * the count-change handlers.
     */
    class ChildHolder {
        CheckBox cb_child;
        ImageView iv_goodsIcon;
        TextView tv_storeName,  tv_goodsSize;
        TextView tv_goodsPrice;
        TextView tv_goodsBean;
        RelativeLayout rl_min;
        RelativeLayout rl_add;
        EditText ed_count;
        TextView tv_jia,tv_jifen;
        RelativeLayout rl_good;

        ChildHolder(View view) {
            this.cb_child = (CheckBox) view.findViewById(R.id.cb_child);
            this.iv_goodsIcon = (ImageView) view.findViewById(R.id.iv_goodsIcon);
            this.tv_storeName = (TextView) view.findViewById(R.id.tv_storeName);
            this.tv_goodsSize = (TextView) view.findViewById(R.id.tv_goodsSize);
            this.tv_goodsPrice = (TextView) view.findViewById(R.id.tv_goodsPrice);
            this.tv_goodsBean = (TextView) view.findViewById(R.id.tv_goodsBean);
            this.rl_min = (RelativeLayout) view.findViewById(R.id.rl_min);
            this.ed_count = (EditText) view.findViewById(R.id.ed_count);
            this.rl_add = (RelativeLayout) view.findViewById(R.id.rl_add);
            this.tv_jia = (TextView) view.findViewById(R.id.tv_jia);
            this.tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
            this.rl_good = (RelativeLayout) view.findViewById(R.id.rl_good);
        }
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable; taps are handled by the listeners set in getChildView.
        return false;
    }



    /**
     * Swaps in new lists and redraws. The rule that every store's uid must be a key in child
     * applies to the new pair as well.
     */
    public void setData(List<StoreInfo> group, Map<Integer,List<GoodsInfo>> child){
       this.group=group;
       this.child=child;
        notifyDataSetChanged();
    }
    private String getImg(String url) {
        // Returns the part before the first '$', for example "a.jpg$b.jpg" gives "a.jpg". A url
        // without '$' is returned unchanged.
        if (url.contains("$")) {
            String[] url2 = url.split("\\$");
            return url2[0];
        } else {
            return url;
        }
    }

}
