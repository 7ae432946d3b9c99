/*
 * Drives the wallet for the logged-in user. Each wallet row opens the shared BalanceActivity for
 * one account, and a withdrawal is followed from validation through the pay password to a lower
 * cash balance. The wallet page is rebuilt before every test, and setup waits for the points
 * figure so account data has arrived. The click helper settles before tapping. The open helper
 * adds following the started page and waiting for its balance, so every account page comes up the
 * same way.
 */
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

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My wallet, one account (cash, red envelopes, points), withdraw to Alipay. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * A fresh wallet page for each test, set in openWallet.
     */
    private Activity wallet;

    @BeforeClass
    public static void server() {
        AppRunner.server();
    }

    /** Lets the last tap's debounce reset run, so the next test's first tap is not swallowed. */
    @After
    public void settle() {
        AppRunner.settle(0);
    }

    @Before
    public void openWallet() {
        AppRunner.login();
        wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        assertTrue(AppRunner.waitFor(() -> !text(wallet, R.id.tv_integration).isEmpty(), 5000));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a view as a user would, after the last tap's debounce has passed. */
    private static void click(Activity a, int id) {
        AppRunner.settle(0);
        a.findViewById(id).performClick();
    }

    /** Opens the account page of a wallet row and waits for its balance. */
    private Activity open(int row) {
        click(wallet, row);
        Activity page = AppRunner.follow(wallet);
        assertEquals(BalanceActivity.class, page.getClass());
        // Waiting for a non-empty balance means the account data, not just the layout, is on the
        // page.
        assertTrue(AppRunner.waitFor(() -> !text(page, R.id.tv_balance).isEmpty(), 5000));
        return page;
    }

    @Test
    public void walletShowsEachAccountAndItsPage() {
        Activity red = open(R.id.ll_red_envelopes);
        // Red envelopes reuse BalanceActivity; its balance must equal the wallet row's figure, and
        // the tip label names the account.
        assertEquals(text(wallet, R.id.tv_red_envelopes), text(red, R.id.tv_balance));
        assertEquals("红包余额", text(red, R.id.tv_balancetips));
        Activity points = open(R.id.ll_integration);
        assertEquals(text(wallet, R.id.tv_integration), text(points, R.id.tv_balance));
        assertEquals("积分余额", text(points, R.id.tv_balancetips));
        // The cash row also opens BalanceActivity, with the same figure as the wallet's cash line.
        assertEquals(text(wallet, R.id.tv_wallet_balance), text(open(R.id.ll_wallet_balance), R.id.tv_balance));
    }

    @Test
    public void withdrawToAlipayTakesTheMoneyAfterThePayPassword() {
        Activity cash = open(R.id.ll_wallet_balance);
        String before = text(cash, R.id.tv_balance);
        cash.findViewById(R.id.uc_btn_withdraw).performClick();
        Activity draw = AppRunner.follow(cash);
        assertEquals(WithDrawActivity.class, draw.getClass());
        AppRunner.settle(1500);
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("100");
        click(draw, R.id.uc_btn_recharge);
        // With only an amount entered, the missing name is reported first.
        assertEquals("用户姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.ed_userName)).setText("张三");
        ((EditText) draw.findViewById(R.id.ed_zfbAccount)).setText("zhangsan@alipay.example");
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("5");
        click(draw, R.id.uc_btn_recharge);
        // With name and account filled in, 5 is below the minimum, so the minimum-amount toast
        // appears.
        assertEquals("最小提现金额为10.0", ShadowToast.getTextOfLatestToast());
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("100");
        click(draw, R.id.uc_btn_recharge);
        // A valid amount opens the pay-password dialog rather than withdrawing at once.
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.passwordView)).setText("123456");
        pay.findViewById(R.id.btn_goPay).performClick();
        // The withdraw page finishes once the payment with the password goes through.
        assertTrue(AppRunner.waitFor(draw::isFinishing, 5000));
        // The expected balance is the earlier figure minus 100, formatted with at most two
        // decimals and no trailing zeros. For example, 520.5 becomes "420.5" and 600 becomes
        // "500".
        String left = new java.text.DecimalFormat("#.##").format(Double.parseDouble(before) - 100);
        // A new wallet page is built so the balance is loaded again instead of read from the first
        // page.
        Activity again = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        assertTrue(AppRunner.waitFor(() -> left.equals(text(again, R.id.tv_wallet_balance)), 5000));
    }
}
