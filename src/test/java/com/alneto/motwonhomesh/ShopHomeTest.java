/*
 * Opens the main screen on its fourth tab, the shop page, and checks its summary figures, logout,
 * the customer-service call and the menu rows. The setup logs in as merchant 1 and waits for the
 * shop's name and rating to load. The summary test then rewrites the store's orders and comments
 * and pauses and resumes the activity to see the figures computed again. Rows that need a confirm
 * go through the popup helper, and started screens are read back from Robolectric's record of
 * started intents.
 */
package com.alneto.motwonhomesh;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomesh.businessmodel.main_fragment.ShopFragment;
import com.alneto.motwonhomesh.businessmodel.mine.QRCodeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ShopSettingActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopHomeTest extends AppHarness {
    /**
     * Kept so a test can pause and resume the main screen, which makes the shop tab read its
     * figures again.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void logIn() {
        agreedEarlier();
        CommonUtils.setUserData(new Gson().fromJson("{\"merchantId\":\"1\",\"id\":\"1\",\"mobile\":\"13800000001\"}", UserBean.class));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.main_tab4_tv));
        // The rating can fill later than the name, so both are awaited before any test reads the
        // page.
        waitUntil(() -> text(R.id.shop_name_tv).length() > 0 && text(R.id.haoping_tv).length() > 0);
    }

    private View shop() {
        return mainTab(main, ShopFragment.class).getView();
    }

    private String text(int id) {
        // Text is read from the shop fragment's view, found afresh on each call.
        return ((TextView) shop().findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs() {
        // The app's own preferences file, read directly to see what login and logout leave behind.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sthomesh_db", Context.MODE_PRIVATE);
    }

    /** Taps the menu row, then the popup's confirm button. */
    private void confirm(int row) {
        click(shop().findViewById(row));
        // The latest popup shown in the application; the assertion fails if the row opened none.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.sure_tv));
    }

    @Test
    public void summaryShowsTheShopAndItsFigures() {
        // The expected figures are computed from the stored orders rather than fixed, status 4
        // counting as done.
        int all = 0, done = 0;
        for (JsonElement order : server.store.list("orders")) {
            all++;
            if (order.getAsJsonObject().get("status").getAsDouble() == 4) done++;
        }
        assertEquals("悦享到家", text(R.id.shop_name_tv));
        assertEquals("服务时间:09:00-22:00", text(R.id.service_time_tv));
        // The screen prints counts as doubles, so 5 orders show as 5.0; the expected value is
        // formatted the same way.
        assertEquals((double) all + "", text(R.id.total_number_tv));
        assertEquals((double) done + "", text(R.id.success_order_tv));
        assertEquals("技师：4人", text(R.id.jishi_num_tv));
        // The completion rate is done over all times 100, formatted by the app's own
        // doubleToString.
        assertEquals(CommonUtils.doubleToString(100.0 * done / all) + "%", text(R.id.jiedanlv_tv));
        assertTrue(text(R.id.haoping_tv).endsWith("%") && text(R.id.fugou_tv).endsWith("%"));
        // The shop name is kept in preferences under mechantName and given to the IM as user 1's
        // display name.
        assertEquals("悦享到家", prefs().getString("mechantName", ""));
        assertEquals("悦享到家", RongIM.getInstance().getUserInfo("1").getName());

        // Back on the tab, the figures are read again: of this shop's five orders three are done;
        // one of its two reviews has four stars or more; one of two customers ordered again.
        server.store.get("shops", "1").addProperty("name", "悦享到家·徐汇店");
        // Both lists restart empty so only the orders and reviews made below count.
        server.store.db.add("orders", new JsonArray());
        server.store.db.add("comments", new JsonArray());
        // Each row is merchantId, status and customer mobile; the last order belongs to shop 2 and
        // must be left out.
        String[][] orders = {{"1", "4", "13600000001"}, {"1", "4", "13600000001"}, {"1", "4", "13600000002"},
                {"1", "-2", "13600000001"}, {"1", "2", "13600000002"}, {"2", "4", "13600000002"}};
        for (int i = 0; i < orders.length; i++) {
            JsonObject order = new JsonObject();
            order.addProperty("id", "o" + i);
            order.addProperty("merchantId", orders[i][0]);
            order.addProperty("status", Double.parseDouble(orders[i][1]));
            order.addProperty("mobile", orders[i][2]);
            server.store.list("orders").add(order);
        }
        int[][] reviews = {{0, 5}, {1, 3}, {5, 1}};
        for (int[] review : reviews) {
            JsonObject comment = new JsonObject();
            comment.addProperty("orderId", "o" + review[0]);
            comment.addProperty("star", review[1]);
            server.store.add("comments", comment);
        }
        // Pausing and resuming is what makes the tab reload. Worked: shop 1 has 5 orders, 3 with
        // status 4, so 3 / 5 gives 60.00%.
        controller.pause().resume();
        waitUntil(() -> text(R.id.shop_name_tv).equals("悦享到家·徐汇店") && text(R.id.total_number_tv).equals("5.0"));
        assertEquals("3.0", text(R.id.success_order_tv));
        assertEquals("60.00%", text(R.id.jiedanlv_tv));
        // The 1-star review is on o5, shop 2's order, leaving shop 1 the 5-star and 3-star ones:
        // one of two at four stars or more, 50.00%.
        waitUntil(() -> text(R.id.haoping_tv).equals("50.00%"));
        assertEquals("50.00%", text(R.id.fugou_tv));
    }

    @Test
    public void logoutKeepsOnlyTheAgreementAndReturnsToLogin() {
        // The seed merchant's login connected the IM.
        UserBean merchant = new Gson().fromJson(server.store.find("users", "1"), UserBean.class);
        // onLoginSuccess is called directly with the stored merchant, so the IM connection is made
        // by the app's own login path.
        Robolectric.buildActivity(LoginActivity.class).setup().get().onLoginSuccess(merchant);
        waitUntil(() -> RongIM.getInstance().isConnected());
        confirm(R.id.quit_tv);
        // merchantId becomes empty and LOGINFLAG false while XIEYIFLAG stays true; push is stopped
        // and the IM disconnected before the login screen opens.
        assertEquals("", prefs().getString("merchantId", ""));
        assertTrue(prefs().getBoolean("XIEYIFLAG", false));
        assertFalse(prefs().getBoolean("LOGINFLAG", false));
        assertTrue(JPushInterface.isPushStopped(main));
        assertFalse(RongIM.getInstance().isConnected());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void customerServiceIsDialledAfterTheConfirm() {
        confirm(R.id.kefu_tv);
        // ACTION_DIAL only fills in the dialler, so no call permission is involved.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
    }

    @Test
    public void menuRowsOpenTheirScreens() {
        click(shop().findViewById(R.id.merchan_agreement_tv));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(UrlAddress.SHANGHUXIEYI, page.getStringExtra("url"));
        click(shop().findViewById(R.id.security_system_tv));
        assertEquals(UrlAddress.BAOZHANGTIZI, shadowOf(main).getNextStartedActivity().getStringExtra("url"));

        click(shop().findViewById(R.id.shop_set_tv));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopSettingActivity.class.getName(), settings.getComponent().getClassName());
        // Settings receives the loaded shop details as a parcelable extra.
        assertNotNull(settings.getParcelableExtra("shopDetailsBean"));

        click(shop().findViewById(R.id.share_shop_tv));
        assertEquals(QRCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        click(shop().findViewById(R.id.service_project_tv));
        // Service project starts no screen; it switches the main screen to tab 3.
        assertTrue(main.findViewById(R.id.main_tab3_tv).isSelected());
    }
}
