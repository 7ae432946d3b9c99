package com.calridex.haoka.view.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.balance.BalanceActivity;
import com.calridex.haoka.view.withdraw.WithDrawActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** U17 my wallet, U18 one account (cash, red envelopes, points), U19 withdraw to Alipay. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Activity wallet;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    @Before
    public void openWallet() {
        AppRunner.login();
        wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        assertTrue(AppRunner.waitFor(() -> texts(wallet).contains("1200"), 5000));
    }

    private static List<String> texts(Activity a) {
        return AppRunner.visibleTexts(a.getWindow().getDecorView());
    }

    /** Taps a view as a user would, after the last tap's debounce has passed. */
    private static void click(Activity a, int id) {
        AppRunner.settle(0);
        a.findViewById(id).performClick();
    }

    private Activity open(int row) {
        click(wallet, row);
        Activity page = AppRunner.follow(wallet);
        assertEquals(BalanceActivity.class, page.getClass());
        return page;
    }

    @Test
    public void walletShowsEachAccountAndItsPage() {
        assertEquals("20", ((TextView) wallet.findViewById(R.id.tv_red_envelopes)).getText().toString());
        Activity red = open(R.id.ll_red_envelopes);
        assertTrue(AppRunner.waitFor(() -> "20".equals(((TextView) red.findViewById(R.id.tv_balance)).getText().toString()), 5000));
        assertTrue(texts(red).contains("红包余额"));
        Activity points = open(R.id.ll_integration);
        assertTrue(AppRunner.waitFor(() -> "1200".equals(((TextView) points.findViewById(R.id.tv_balance)).getText().toString()), 5000));
        assertTrue(texts(points).contains("积分余额"));
    }

    @Test
    public void withdrawToAlipayTakesTheMoneyAfterThePayPassword() {
        Activity cash = open(R.id.ll_wallet_balance);
        AppRunner.waitFor(() -> !"".contentEquals(((TextView) cash.findViewById(R.id.tv_balance)).getText()), 5000);
        String before = ((TextView) cash.findViewById(R.id.tv_balance)).getText().toString();
        cash.findViewById(R.id.uc_btn_withdraw).performClick();
        Activity draw = AppRunner.follow(cash);
        assertEquals(WithDrawActivity.class, draw.getClass());
        AppRunner.settle(1500);
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("100");
        click(draw, R.id.uc_btn_recharge);
        assertEquals("用户姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.ed_userName)).setText("张三");
        ((EditText) draw.findViewById(R.id.ed_zfbAccount)).setText("zhangsan@alipay.example");
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("5");
        click(draw, R.id.uc_btn_recharge);
        assertEquals("最小提现金额为10.0", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("100");
        click(draw, R.id.uc_btn_recharge);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.passwordView)).setText("123456");
        pay.findViewById(R.id.btn_goPay).performClick();
        assertTrue(AppRunner.waitFor(draw::isFinishing, 5000));
        String left = new java.text.DecimalFormat("#.##").format(Double.parseDouble(before) - 100);
        Activity again = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        assertTrue(AppRunner.waitFor(() -> left.contentEquals(((TextView) again.findViewById(R.id.tv_wallet_balance)).getText()), 5000));
    }
}
