/*
 * Builds GoodsListActivity under Robolectric with two products passed in the GoodsList extra, then
 * checks the count header and the first two rendered rows. item() fixes the picture and spec
 * fields so that only name, quantity, price and points differ between rows.
 */
package com.calridex.haoka.view.goods_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.model.entity.ProductList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The goods of one shop group of an order being filled, with their total count. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListActivityTest {

    /**
     * Only name, quantity, price and points vary; the image list is two paths joined by '$' and
     * the spec is one fixed string, so both rows share them.
     */
    private static ProductList item(String name, int num, double price, double points) {
        ProductList p = new ProductList();
        p.setProductName(name);
        p.setProductNum(num);
        p.setProductPrice(price);
        p.setPoints(points);
        p.setImgList("/img/p1a.png$/img/p1b.png");
        p.setProductSkuRelation("规格:500g");
        return p;
    }

    @Test
    public void groupGoodsAndTheirCount() {
        ArrayList<ProductList> goods = new ArrayList<>();
        goods.add(item("云南小粒咖啡豆 500g", 2, 88.0, 0));
        goods.add(item("不锈钢手冲壶 600ml", 3, 0, 159));
        Activity a = Robolectric.buildActivity(GoodsListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodsListActivity.class).putExtra("GoodsList", goods)).setup().get();
        // The header sums quantities, not rows: 2 + 3 gives 共5件.
        assertEquals("共5件", ((TextView) a.findViewById(R.id.tv_goodsList_bum)).getText().toString());
        ListView rows = a.findViewById(R.id.lv_goodsList);
        // getView with a null convertView inflates a fresh row for position 0; its texts must hold
        // the name, the x2件 quantity and ¥88.0 printed from the double 88.0.
        List<String> first = AppRunner.visibleTexts(rows.getAdapter().getView(0, null, rows));
        assertTrue(first.toString(), first.contains("云南小粒咖啡豆 500g") && first.contains("x2件") && first.contains("¥88.0"));
        View second = rows.getAdapter().getView(1, null, rows);
        // The second item has price 0 and 159 points, so its row is expected to show the points as
        // 159.0积分, the double printed with one decimal.
        assertTrue(AppRunner.visibleTexts(second).contains("159.0积分"));
    }
}
