/*
 * Exercises the product page in normal and group mode: the spec dialog, cart, buy-now and group
 * checkout, coupons, favourites, share, chat and navigation. Helpers open the page with the same
 * extras its launchers send, pick specs in the newest showing dialog, and read the intent of the
 * next started activity, which is consumed on each read. Server state is checked by posting
 * straight to the backend with the logged-in token, so post must run while a user is logged in.
 * Login lives in a static field, so each test logs out afterwards, and tests needing a user log in
 * first, either with AppRunner.login or with loginAs for the second user.
 */
package com.calridex.haoka.view.goods_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calridex.haoka.AppRunner;
import com.calridex.haoka.R;
import com.calridex.haoka.config.Constant;
import com.calridex.haoka.model.UCLoginManager;
import com.calridex.haoka.model.entity.ShopCarJson;
import com.calridex.haoka.view.buy_now.GroupBuyNowActivity;
import com.calridex.haoka.view.good_comment.AllCommentActivity;
import com.calridex.haoka.view.homepage.HomePageActivity;
import com.calridex.haoka.view.login.LoginActivity;
import com.calridex.haoka.view.store.StoreDetailActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The product page (normal and group mode), its spec dialog, purchases, coupons, favourites, share and chat. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    @BeforeClass
    public static void server() {
        // Starts the backend once for all tests in the class.
        AppRunner.server();
    }

    /** The login is kept in a static field; later tests start logged out. */
    @After
    public void logOut() {
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
    }

    /** Opens the product page with the intent its launch methods send and waits for the product to load. */
    private static GoodsDetailActivity open(long productId, long groupId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class)
                .putExtra(Constant.PASS_OBJECT, productId);
        // Only a positive groupId switches to group mode, adding the group id and view type 2;
        // open(1, 0) gives the normal page.
        if (groupId > 0) {
            intent.putExtra(Constant.PASS_SECOND_OBJECT, groupId).putExtra(Constant.VIEWTYPE, 2);
        }
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The product name is filled in only after loading, so a non-empty tv_goodsName marks the
        // page as ready.
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_goodsName).length() > 0, 5000));
        return d;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the nearest ancestor with a click listener, because the view holding the text is
     * often a child of the clickable row. The climb stops only at a view with a listener; a text
     * with none above it ends in an exception instead of an assertion.
     */
    private static void tap(View root, String text) {
        View v = AppRunner.withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppRunner.click(v);
    }

    /** Picks the spec value and the quantity in the open spec dialog and confirms. */
    private static Dialog confirmSpec(String value, String count) {
        // With a null value the spec chosen earlier is kept, as in the cart test's second confirm.
        // The count is entered as text, so callers can pass values like "11" or "" to hit the
        // checks.
        Dialog sku = dialogWith(R.id.tv_sku_sure);
        if (value != null) {
            tap(sku.getWindow().getDecorView(), value);
        }
        ((EditText) sku.findViewById(R.id.ed_count)).setText(count);
        AppRunner.click(sku.findViewById(R.id.tv_sku_sure));
        return sku;
    }

    /** The last shown dialog that holds the view. */
    private static Dialog dialogWith(int id) {
        // Searches from the newest dialog backwards and skips dismissed ones. A lookup after a
        // sheet closed and reopened therefore returns the one now on screen. An AssertionError
        // naming the id is thrown when none matches.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog shows " + id);
    }

    private static ShopCarJson checkoutItem(Activity from, int viewType) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start;
        // the second call in the buy-now test sees only the second click. Returns the first cart
        // item of the serialized list.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(GroupBuyNowActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(viewType, next.getIntExtra(Constant.BuyViewType, -1));
        return ((List<ShopCarJson>) next.getSerializableExtra(Constant.PASS_OBJECT)).get(0);
    }

    /**
     * kv alternates keys and values, e.g. "pageIndex", "1", "pageSize", "50"; an odd count runs
     * past the array end. The token is read from the current login.
     */
    private static String post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        String token = UCLoginManager.getLoginEn(RuntimeEnvironment.getApplication()).getToken();
        return new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("haoka.server") + path)
                .header("Authorization", "TOKEN " + token).post(form.build()).build()).execute().body().string();
    }

    @Test
    public void homeListOpensTheProductWithItsStoreCouponsReviewAndRecommendations() {
        // Runs logged out and starts from the home list, so the page is reached as a user reaches
        // it.
        Activity home = AppRunner.launch();
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(home.getWindow().getDecorView(), "云南小粒咖啡豆 500g") != null, 5000));
        tap(home.getWindow().getDecorView(), "云南小粒咖啡豆 500g");
        Activity d = AppRunner.follow(home);
        // A recommended product's name is used as the signal that the last part of the page has
        // loaded.
        assertTrue(AppRunner.waitFor(() -> AppRunner.visibleTexts(d.getWindow().getDecorView()).contains("埃塞俄比亚耶加雪菲 250g"), 5000));
        List<String> texts = AppRunner.visibleTexts(d.getWindow().getDecorView());
        for (String t : new String[]{"云南小粒咖啡豆 500g", "¥88.00", "¥128.00", "356人已买", "41", "云南咖啡庄园", "企业服务", "一般般。"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        assertTrue(text(d, R.id.tv_coupon_detail), text(d, R.id.tv_coupon_detail).contains("50"));
    }

    @Test
    public void groupModeShowsTheGroupPriceAndTheOpenGroups() {
        // Group mode on product 1 with group 1: the group price ¥69.00 leads, the single price
        // ¥88.00 is on the alone button, and cart and coupon rows are hidden.
        GoodsDetailActivity d = open(1, 1);
        assertEquals("¥69.00", text(d, R.id.tv_goodsPrice));
        assertEquals("¥69.00", text(d, R.id.tv_group_buy));
        assertEquals("¥88.00", text(d, R.id.tv_alone_buy));
        assertEquals(View.GONE, d.findViewById(R.id.rl_shopCar).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.rl_coupon).getVisibility());
        assertTrue(AppRunner.visibleTexts(d.findViewById(R.id.ll_group)).contains("豆子"));
    }

    @Test
    public void specDialogPricesTheChosenSkuAndChecksTheQuantity() {
        GoodsDetailActivity d = open(1, 0);
        AppRunner.click(d.findViewById(R.id.rl_choiceNorms));
        Dialog sku = dialogWith(R.id.tv_sku_sure);
        AppRunner.click(sku.findViewById(R.id.tv_sku_sure));
        // Confirming with no spec chosen is refused before the count is checked.
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        tap(sku.getWindow().getDecorView(), "深烘");
        // Choosing 深烘 reprices the dialog to that SKU's ¥92.00.
        assertEquals("¥92.00", ((TextView) sku.findViewById(R.id.tv_sku_goodsPrice)).getText().toString());
        EditText count = sku.findViewById(R.id.ed_count);
        count.setText("");
        AppRunner.click(sku.findViewById(R.id.tv_sku_sure));
        assertEquals("请填入正确的规格", ShadowToast.getTextOfLatestToast());
        AppRunner.click(sku.findViewById(R.id.rl_min)); // an empty count steps down from the last one, 1
        assertEquals("最少购买一件", ShadowToast.getTextOfLatestToast());
        count.setText("5");
        // The plus button steps the typed count, 5 to 6.
        AppRunner.click(sku.findViewById(R.id.rl_add));
        assertEquals("6", count.getText().toString());
        AppRunner.click(sku.findViewById(R.id.tv_sku_sure));
        assertFalse(sku.isShowing());
        // Once the dialog closes, the chosen spec shows on the page in the form "name:value; ".
        assertEquals("烘焙度:深烘; ", text(d, R.id.tv_norms));
    }

    @Test
    public void addToCartSendsTheChosenSkuAfterARejectedQuantity() throws Exception {
        loginAs("13800000002");
        GoodsDetailActivity d = open(1, 0);
        AppRunner.click(d.findViewById(R.id.tv_goodsDetail_addShopCar));
        // 11 exceeds the limit of 10 that the toast names, so nothing is added.
        Dialog sku = confirmSpec("深烘", "11");
        assertEquals("购买数量不能大于限购 (10)", ShadowToast.getTextOfLatestToast());
        sku.dismiss();
        AppRunner.click(d.findViewById(R.id.tv_goodsDetail_addShopCar));
        // Reopening shows the same dialog object, so the 深烘 chosen before stays selected and
        // confirmSpec gets null.
        assertTrue(sku.isShowing());
        confirmSpec(null, "3");
        assertTrue(AppRunner.waitFor(() -> d.getString(R.string.add_order_car_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        String cart = post("/order/getOrderCar", "pageIndex", "1", "pageSize", "50");
        // The server cart must hold 3 of SKU relation 2, the relation the app sends for 深烘.
        assertTrue(cart, cart.contains("\"productCount\":3,\"productSkuRelateId\":2"));
    }

    @Test
    public void buyNowHandsTheChosenSkuToCheckout() {
        loginAs("13800000002");
        GoodsDetailActivity d = open(4, 0);
        AppRunner.click(d.findViewById(R.id.tv_goodsDetail_buyNow));
        confirmSpec("榛果", "2");
        // View type 0 is plain buy-now; the item carries SKU relation 6, price 4200 in hundredths
        // and count 2.
        ShopCarJson item = checkoutItem(d, 0);
        assertEquals(6, item.getProductSkuRelateId());
        assertEquals(4200, item.getSellPrice());
        assertEquals(2, item.getProductCount());
        // Clicking buy-now again starts checkout with the remembered SKU, without a new dialog.
        AppRunner.click(d.findViewById(R.id.tv_goodsDetail_buyNow));
        assertEquals(6, checkoutItem(d, 0).getProductSkuRelateId());
    }

    @Test
    public void groupBuyStartsOrJoinsAGroupAtTheGroupPrice() {
        AppRunner.login();
        GoodsDetailActivity d = open(1, 1);
        AppRunner.click(d.findViewById(R.id.ll_group_buy));
        confirmSpec("中烘", "1");
        // Starting a group uses view type 2 and the group price: ¥69.00 shown is 6900 here, with
        // groupId 1 and isCreator 0.
        ShopCarJson start = checkoutItem(d, 2);
        assertEquals(6900, start.getSellPrice());
        assertEquals(1L, start.getGroupId());
        assertEquals(0, start.getIsCreator());
        // Joining an open group goes through tv_go_group and a confirm dialog; the item then has
        // isCreator 1 and creatorId 1.
        AppRunner.click(d.findViewById(R.id.ll_group).findViewById(R.id.tv_go_group));
        AppRunner.click(dialogWith(R.id.tv_confirm_join).findViewById(R.id.tv_confirm_join));
        ShopCarJson join = checkoutItem(d, 2);
        assertEquals(1, join.getIsCreator());
        assertEquals(1L, join.getCreatorId());
    }

    @Test
    public void claimingACouponMarksItReceived() {
        loginAs("13800000002");
        GoodsDetailActivity d = open(5, 0);
        // Product 5's coupon summary loads separately; the wait for 150 makes sure the coupons are
        // there before the sheet opens.
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_coupon_detail).contains("150"), 5000));
        AppRunner.click(d.findViewById(R.id.rl_coupon));
        Dialog sheet = dialogWith(R.id.ll_coupon);
        tap(sheet.findViewById(R.id.ll_coupon), "20.00");
        // Claiming closes the sheet on success, so the toast is read only after it is gone.
        assertTrue(AppRunner.waitFor(() -> !sheet.isShowing(), 5000));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Gives the page time to reload coupons before the sheet opens again, which must then show
        // the received state.
        AppRunner.settle(500);
        AppRunner.click(d.findViewById(R.id.rl_coupon));
        Dialog again = dialogWith(R.id.ll_coupon);
        assertEquals(d.getString(R.string.al_receive), ((TextView) again.findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void collectingAndUncollectingUpdatesIconCountAndServer() throws Exception {
        loginAs("13800000002");
        GoodsDetailActivity d = open(2, 0);
        // Product 2 starts with 33 favourites; collecting raises it to 34 and the server list must
        // then include the product.
        assertEquals("33", text(d, R.id.tv_collect));
        AppRunner.click(d.findViewById(R.id.ll_collect));
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_collect).equals("34"), 5000));
        assertEquals(d.getString(R.string.collect_success), ShadowToast.getTextOfLatestToast());
        assertTrue(post("/product/getCollection", "pageIndex", "1", "pageSize", "20").contains("耶加雪菲"));
        AppRunner.click(d.findViewById(R.id.ll_collect));
        // Uncollecting brings the count back to 33.
        assertTrue(AppRunner.waitFor(() -> text(d, R.id.tv_collect).equals("33"), 5000));
        assertEquals(d.getString(R.string.un_collect_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndInviteEndInWeChatsAbsence() {
        loginAs("13800000002");
        GoodsDetailActivity d = open(1, 1);
        AppRunner.click(d.findViewById(R.id.rl_share_bar));
        AppRunner.click(dialogWith(R.id.iv_wx).findViewById(R.id.iv_wx));
        // No WeChat client is present, so sharing ends in the not-installed toast.
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Clears the first toast so the next wait can pass only on a toast raised by the invite
        // click.
        ShadowToast.reset();
        TextView invite = d.findViewById(R.id.ll_group).findViewById(R.id.tv_go_group);
        // In group mode, with this user, the group row's button reads as an invite rather than a
        // join.
        assertEquals("邀请好友", invite.getText().toString());
        AppRunner.click(invite);
        assertTrue(AppRunner.waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void customerServiceNeedsLoginThenReportsTheChatUnavailable() {
        // Logged out, so the first click must open the login screen instead of the chat.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        GoodsDetailActivity d = open(1, 0);
        AppRunner.click(d.findViewById(R.id.rl_service));
        assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        AppRunner.login();
        AppRunner.click(d.findViewById(R.id.rl_service));
        // Once logged in, the chat cannot start, and the toast reports it.
        assertEquals("聊天初始化失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavesForTheCartTabTheStoreTheReviewsAndARecommendation() {
        AppRunner.login();
        // A home activity is launched first so the cart intent has a HomePageActivity to be
        // delivered to.
        Activity home = AppRunner.launch();
        GoodsDetailActivity d = open(1, 0);
        AppRunner.click(d.findViewById(R.id.ll_shop_car));
        Intent cart = shadowOf(d).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), cart.getComponent().getClassName());
        // Hands the cart intent to the running home screen as a new intent; it must switch to the
        // shop tab.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, cart);
        assertTrue(((RadioButton) home.findViewById(R.id.main_shop_btn)).isChecked());
        AppRunner.click(d.findViewById(R.id.rl_store));
        Intent store = shadowOf(d).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        // Store 2 is product 1's merchant, passed as the int extra mchId.
        assertEquals(2, store.getIntExtra("mchId", 0));
        AppRunner.click(d.findViewById(R.id.btn_all_comment));
        Intent reviews = shadowOf(d).getNextStartedActivity();
        assertEquals(AllCommentActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals(1L, reviews.getLongExtra("productId", 0));
        assertTrue(AppRunner.waitFor(() -> AppRunner.withText(d.getWindow().getDecorView(), "三合一速溶咖啡 30条") != null, 5000));
        tap(d.getWindow().getDecorView(), "三合一速溶咖啡 30条");
        // The recommended 三合一速溶咖啡 is product 4, passed as a long PASS_OBJECT.
        assertEquals(4L, shadowOf(d).getNextStartedActivity().getLongExtra(Constant.PASS_OBJECT, 0));
    }

    /** Logs another seed user in through the login screen (AppRunner.login() logs in 13800000001). */
    private static void loginAs(String mobile) {
        // Logs out first so the login screen starts from no user.
        UCLoginManager.logOut(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) page.findViewById(R.id.uc_et_mobile_no)).setText(mobile);
        ((EditText) page.findViewById(R.id.uc_et_pwd)).setText("123456");
        AppRunner.click(page.findViewById(R.id.uc_btn_login));
        // Waits up to 10 s because the login request goes to the server.
        assertTrue(AppRunner.waitFor(() -> UCLoginManager.isLogined(page), 10000));
    }
}
