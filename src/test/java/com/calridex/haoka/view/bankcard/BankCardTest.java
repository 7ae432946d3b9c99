/*
 * Robolectric tests of bank cards: adding a card, paying a withdrawal to a picked card, and
 * deleting checked cards, all against the local server. Before each test, the test logs in and
 * reaches the card list from the wallet screen's bank-card row. addCard() adds a card with a
 * number unique to each test, so the tests do not confuse each other's cards on the shared server.
 * click() and row() settle first, so debounced taps and pending list updates are not missed. In
 * the withdrawal test, the picker is built from the started intent, and its result is handed back
 * with receiveResult.
 */
package com.calridex.haoka.view.bankcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.view.mywallet.MyWalletActivity;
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

/** See or pick my bank cards, delete bank cards, add a bank card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * The card list screen, reached again before each test.
     */
    private Activity cards;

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
    public void openCards() {
        AppRunner.login();
        Activity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class)).setup().get();
        wallet.findViewById(R.id.uc_account_manage_item_bankcard).performClick();
        cards = AppRunner.follow(wallet);
        assertEquals(BankCardListActivity.class, cards.getClass());
        // Gives the list's load time to pass before the tests read or tap it.
        AppRunner.settle(500);
    }

    private static void click(Activity a, int id) {
        AppRunner.settle(0);
        a.findViewById(id).performClick();
    }

    /** The list row (or a view in it) that shows the text, or null. */
    private static View row(Activity a, String text) {
        AppRunner.settle(0);
        // Searches only inside the list, so the same text elsewhere on the screen does not count.
        return AppRunner.withText(a.findViewById(R.id.load_more_listview), text);
    }

    /** Adds a card of 中国建设银行 through the add screen, as a user would. */
    private void addCard(String number) {
        click(cards, R.id.btn_next);
        Activity add = AppRunner.follow(cards);
        assertEquals(AddBankCardActivity.class, add.getClass());
        AppRunner.settle(500);
        // Saving before a bank is chosen must fail with the no-bank toast, before the other fields
        // are checked.
        click(add, R.id.btn_next);
        assertEquals("未选择开户银行", ShadowToast.getTextOfLatestToast());
        click(add, R.id.ll_bank);
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.lv_bank);
        // Clicks the bank list by position alone, with no row view; position 1 is the bank the
        // method's comment names.
        banks.performItemClick(null, 1, 1);
        ((EditText) add.findViewById(R.id.edit_AccountName)).setText("张三");
        ((EditText) add.findViewById(R.id.edit_bankCard)).setText(number);
        ((EditText) add.findViewById(R.id.edit_link_phone)).setText("13800000001");
        click(add, R.id.btn_next);
        assertTrue(AppRunner.waitFor(add::isFinishing, 5000));
        // The new number shows up once the list reloads after the add screen finishes.
        assertTrue(AppRunner.waitFor(() -> row(cards, number) != null, 5000));
    }

    @Test
    public void addedCardIsListedWithTheChosenBank() {
        addCard("6217000000000000011");
        assertTrue(AppRunner.visibleTexts(cards.findViewById(R.id.load_more_listview)).contains("中国建设银行"));
    }

    @Test
    public void cardPickedInWithdrawIsPaidTo() {
        addCard("6217000000000000022");
        Activity draw = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class)).setup().get();
        AppRunner.settle(1000);
        // Sets the withdrawal type through the dialog's bank-card option before a card is picked.
        click(draw, R.id.rl_withdrawType);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yhk).performClick();
        click(draw, R.id.rl_withdraw);
        Intent pick = shadowOf(draw).getNextStartedActivityForResult().intent;
        // Built from the intent the withdrawal screen started for a result, so tapping a card
        // selects it and finishes, as checked below.
        Activity picker = Robolectric.buildActivity(BankCardListActivity.class, pick).setup().get();
        assertTrue(AppRunner.waitFor(() -> row(picker, "6217000000000000022") != null, 5000));
        View item = row(picker, "6217000000000000022");
        while (item.getParent() != picker.findViewById(R.id.load_more_listview)) item = (View) item.getParent();
        item.performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent back to the withdrawal screen by hand, which
        // then shows the chosen number.
        shadowOf(draw).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("6217000000000000022", ((TextView) draw.findViewById(R.id.tv_bankcard)).getText().toString());
        ((EditText) draw.findViewById(R.id.ed_withdrawals)).setText("50");
        click(draw, R.id.uc_btn_recharge);
        Dialog pay = ShadowDialog.getLatestDialog();
        ((EditText) pay.findViewById(R.id.passwordView)).setText("123456");
        pay.findViewById(R.id.btn_goPay).performClick();
        assertTrue(AppRunner.waitFor(draw::isFinishing, 5000));
    }

    @Test
    public void checkedCardsAreDeleted() {
        addCard("6217000000000000033");
        // In manage mode the same button deletes. With nothing checked yet, it only shows the
        // no-card-selected toast.
        click(cards, R.id.rl_manage);
        click(cards, R.id.btn_next);
        assertEquals("当前未选择要删除的银行卡", ShadowToast.getTextOfLatestToast());
        View item = row(cards, "6217000000000000033");
        ((View) item.getParent()).findViewById(R.id.imageViewCheckMark).performClick();
        click(cards, R.id.btn_next);
        // Waits until the reloaded list no longer shows the deleted number.
        assertTrue(AppRunner.waitFor(() -> row(cards, "6217000000000000033") == null, 5000));
    }
}
