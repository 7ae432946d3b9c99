/*
 * Shows the products passed in the intent extra "GoodsList" and a header with their total
 * quantity, and the back icon closes the screen. Views come from the annotated fields, and
 * onCreate fills the list and the header once.
 */
package com.calridex.haoka.view.goods_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductList;
import com.calridex.haoka.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.iv_goodsList_back)
    ImageView ivGoodsListBack;
    @BindView(R.id.tv_goodsList_bum)
    TextView tvGoodsListBum;
    @BindView(R.id.lv_goodsList)
    ListView lvGoodsList;

    List<ProductList> list = new ArrayList<>();
    /**
     * 适配器
     */
    GoodsListAdapter adapter;
    int Num;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_list_activity);
        // The extra must be present and hold a List of ProductList; if it is missing, list is null
        // and the adapter and the sum loop fail.
        list = (List<ProductList>) getIntent().getSerializableExtra("GoodsList");
        adapter = new GoodsListAdapter(this, list);
        lvGoodsList.setAdapter(adapter);
        // Num starts at 0 and sums each entry's quantity, e.g. 2 and 3 give "共5件".
        for (int i = 0; i < list.size(); i++) {
            Num = Num + list.get(i).getProductNum();
        }
        tvGoodsListBum.setText("共" + Num + "件");
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected void initData(int type) {

    }

    /**
     * The annotation binds only the back icon, so the id check always matches here.
     */
    @OnClick(R.id.iv_goodsList_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_goodsList_back) {
            finish();
        }
    }
}
