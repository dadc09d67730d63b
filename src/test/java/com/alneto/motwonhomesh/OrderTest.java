/*
 * Robolectric tests for the orders tab of the main screen and the order screens it opens. They
 * cover the waiting-order badge, the status pages with paging and refresh, accepting, cancelling,
 * deleting, changing the technician, the blacklist, map navigation and dialling the customer. They
 * also check the server's refusals once an order's status has moved on. Every activity is built
 * through start, which records its controller so destroyScreens can tear it down after the test.
 * main waits until the four order pages (types -1, 1, 2 and 4) hold rows, and details waits until
 * an order number is shown; the tests then tap views, confirm popups and read both the screen text
 * and the server store.
 */
package com.alneto.motwonhomesh;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.main_fragment.OrderFragment;
import com.alneto.motwonhomesh.businessmodel.order.ChangeOrderTechnicianActivity;
import com.alneto.motwonhomesh.businessmodel.order.OrderDetailsActivity;
import com.alneto.motwonhomesh.businessmodel.order.OrderListFragment;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tab and its screens. Seeded orders of shop "1": 101-103 waiting (1), 104-105 accepted
 * (2), 106 (2.5), 107 (2.6), 108 (3), 109-110 done (4), 111 unpaid (0), 112 cancelled (-2).
 */
public class OrderTest extends AppHarness {

    /**
     * Controllers of every activity built through start, in build order, torn down by
     * destroyScreens.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void logIn() {
        CommonUtils.setUserData(new Gson().fromJson(server.store.get("users", "1"), UserBean.class));
    }

    /** Main screens stay subscribed to EventBus until destroyed. */
    @After
    public void destroyScreens() {
        // Each controller goes through pause, stop and destroy in that order, the same lifecycle
        // steps a finishing screen takes.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    // ---- jobs ----

    @Test
    public void tabsSwitchAndTheOrdersTabCountsWaitingOrders() {
        MainActivity main = main();
        OrderFragment orders = mainTab(main, OrderFragment.class);
        TextView badge = main.findViewById(R.id.main_order_num_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge counts the three waiting orders, 101 to 103.
        assertEquals("3", badge.getText().toString());

        // The first child of the tab layout holds one view per tab, each with its title TextView
        // as its first child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) orders.getView().findViewById(R.id.modiftTabLayout)).getChildAt(0);
        int[] titles = {R.string.order_text01, R.string.order_text02, R.string.order_text03, R.string.order_text04};
        for (int i = 0; i < 4; i++) {
            TextView title = (TextView) ((ViewGroup) strip.getChildAt(i)).getChildAt(0);
            assertEquals(main.getString(titles[i]), title.getText().toString());
        }
        click(strip.getChildAt(2));
        assertEquals(2, ((ViewPager) orders.getView().findViewById(R.id.tran_vp)).getCurrentItem());

        click(main.findViewById(R.id.main_tab4_tv));
        assertTrue(orders.isHidden());
        assertTrue(main.findViewById(R.id.main_tab4_tv).isSelected());
        // Order 101 is moved to accepted in the store while another tab is shown. Returning to the
        // orders tab reloads the count to 2, and refreshOrder brings it to 1 after 102 moves too.
        server.store.get("orders", "101").addProperty("status", 2);
        click(main.findViewById(R.id.main_tab1_tv));
        assertFalse(orders.isHidden());
        waitUntil(() -> "2".equals(badge.getText().toString()));

        server.store.get("orders", "102").addProperty("status", 2);
        main.refreshOrder();
        waitUntil(() -> "1".equals(badge.getText().toString()));
        // A count of zero hides the badge rather than showing 0.
        main.setOrderMessageNum(0);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void pagesListByStatusLoadMoreRefreshAndOpenTheDetails() {
        MainActivity main = main();
        // Page types map to statuses: 1 lists the three waiting orders, 2 the two accepted ones
        // and 4 the two done ones. Type -1 lists every order, and its first page holds 10 of the
        // shop's 12.
        assertEquals(3, count(page(main, 1)));
        assertEquals(2, count(page(main, 2)));
        assertEquals(2, count(page(main, 4)));
        OrderListFragment all = page(main, -1);
        assertEquals(10, count(all));
        // A failed page is asked for again on the next load-more.
        refusing("POST /api/order/list", () -> {
            pull(all, -300);
            waitUntil(AppHarness::refused);
        });
        // The retry after the refused request loads the remaining two orders, taking the
        // all-orders page from 10 to 12.
        pull(all, -300);
        waitUntil(() -> count(all) == 12);

        View first = rows(page(main, 1)).get(0);
        assertEquals("李静", text(first, R.id.techician_name_tv));
        assertEquals("全身推拿", text(first, R.id.message_name_tv));
        assertEquals("60", text(first, R.id.length_tv));
        assertEquals("¥198.0", text(first, R.id.sing_money_tv));
        assertEquals("¥218.0", text(first, R.id.money_tv));
        assertEquals(main.getString(R.string.order_text34), text(first, R.id.status_tv));
        assertEquals(main.getString(R.string.order_text06), text(first, R.id.accept_order_tv));

        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a row opens the details with the order id passed as the string extra id.
        assertEquals("101", next.getStringExtra("id"));

        // Removing all three waiting orders and pulling down on that page refreshes it into the
        // empty state: the no-data view shows, the list hides and the main badge hides too.
        for (String id : new String[]{"101", "102", "103"}) server.store.remove("orders", id);
        OrderListFragment waiting = page(main, 1);
        pull(waiting, 300);
        waitUntil(() -> waiting.getView().findViewById(R.id.nodata_lv).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, waiting.getView().findViewById(R.id.recyclerview).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_order_num_tv).getVisibility());
    }

    @Test
    public void acceptFromTheListAndFromTheDetails() {
        MainActivity main = main();
        // Accepting from the list asks for confirmation first. Once done, order 101 moves from the
        // waiting page (3 to 2) to the accepted page (2 to 3), and the badge drops to 2.
        rows(page(main, 1)).get(0).findViewById(R.id.accept_order_tv).performClick();
        confirm(main.getString(R.string.order_text44));
        waitUntil(() -> count(page(main, 1)) == 2 && count(page(main, 2)) == 3);
        assertEquals(2, status("101"), 0);
        assertEquals("2", ((TextView) main.findViewById(R.id.main_order_num_tv)).getText().toString());

        OrderDetailsActivity details = details("102");
        click(details.findViewById(R.id.accept_order_tv));
        confirm(details.getString(R.string.order_text44));
        // Accepting from the details closes that screen, and the main screen's waiting page
        // follows with one row left.
        waitUntil(details::isFinishing);
        assertEquals(2, status("102"), 0);
        waitUntil(() -> count(page(main, 1)) == 1);
    }

    @Test
    public void cancelFromTheDetails() {
        MainActivity main = main();
        OrderDetailsActivity details = details("103");
        click(details.findViewById(R.id.cancel_order_tv));
        confirm(details.getString(R.string.order_text45));
        waitUntil(details::isFinishing);
        // A cancelled order gets status -2. Reopening it shows order_text42 and hides the action
        // bar menu_lv.
        assertEquals(-2, status("103"), 0);
        waitUntil(() -> count(page(main, 1)) == 2);
        OrderDetailsActivity again = details("103");
        assertEquals(again.getString(R.string.order_text42), text(again.getWindow().getDecorView(), R.id.status_tv));
        assertEquals(View.GONE, again.findViewById(R.id.menu_lv).getVisibility());
    }

    @Test
    public void deleteFromTheListAndFromTheDetails() {
        MainActivity main = main();
        View row = rows(page(main, 4)).get(0);
        // On a done order the row button is a delete button labelled order_text05. Deleting
        // removes order 109 from the store outright.
        assertEquals(main.getString(R.string.order_text05), text(row, R.id.accept_order_tv));
        row.findViewById(R.id.accept_order_tv).performClick();
        confirm(main.getString(R.string.order_text52));
        waitUntil(() -> count(page(main, 4)) == 1);
        assertNull(server.store.find("orders", "109"));

        OrderDetailsActivity details = details("110");
        // In the details of a done order, change_technician_tv serves as the delete button and the
        // other three actions are hidden.
        assertEquals(details.getString(R.string.order_text05), text(details.getWindow().getDecorView(), R.id.change_technician_tv));
        for (int id : new int[]{R.id.accept_order_tv, R.id.cancel_order_tv, R.id.lianxi_kehu_tv}) {
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        }
        click(details.findViewById(R.id.change_technician_tv));
        confirm(details.getString(R.string.order_text52));
        waitUntil(details::isFinishing);
        assertNull(server.store.find("orders", "110"));
        waitUntil(() -> count(page(main, 4)) == 0);
    }

    @Test
    public void detailsShowTheOrderAndDialTheCustomer() {
        // Sets the quantity to 2, so the details show x2 and a service amount of 2 × 128.0 =
        // 256.0.
        server.store.get("orders", "104").addProperty("itemNumber", 2);
        OrderDetailsActivity details = details("104");
        View v = details.getWindow().getDecorView();
        assertEquals(details.getString(R.string.order_text07), text(v, R.id.title_name));
        assertEquals(details.getString(R.string.order_text49), text(v, R.id.status_tv));
        assertEquals(server.store.get("orders", "104").get("no").getAsString(), text(v, R.id.order_number_tv));
        assertEquals("李静", text(v, R.id.technician_name_tv));
        assertEquals("肩颈调理", text(v, R.id.project_name_tv));
        assertEquals("时长:45", text(v, R.id.project_length_tv));
        assertEquals("¥128.0", text(v, R.id.project_money_tv));
        assertEquals("x2", text(v, R.id.project_num_tv));
        assertEquals("¥256.0", text(v, R.id.service_money_tv));
        assertEquals("15.0", text(v, R.id.fare_tv));
        assertEquals("¥143.0", text(v, R.id.total_money_tv));
        assertEquals("孙女士", text(v, R.id.user_name_tv));
        assertEquals("13600000104", text(v, R.id.shop_mobile_tv));
        assertEquals("2026-03-11 19:00", text(v, R.id.rever_time_tv));
        assertEquals("徐家汇", text(v, R.id.address_name_tv));
        assertEquals("上海市徐汇区漕溪北路88号", text(v, R.id.address_details_tv));
        assertEquals("悦享到家", text(v, R.id.shop_name_tv));
        assertEquals("021-60000001", text(v, R.id.shop_phone_tv));
        List<View> log = rows(details.findViewById(R.id.recyclerview));
        // The status log has three rows, and the last one carries the current status text.
        assertEquals(3, log.size());
        assertEquals(details.getString(R.string.order_text49), text(log.get(2), R.id.name_tv));
        assertEquals(View.GONE, details.findViewById(R.id.accept_order_tv).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.change_technician_tv).getVisibility());

        // Both the contact button and the phone number open the dialler with the customer's number
        // rather than placing a call.
        for (int id : new int[]{R.id.lianxi_kehu_tv, R.id.shop_mobile_tv}) {
            click(details.findViewById(id));
            Intent dial = shadowOf(details).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:13600000104", dial.getDataString());
        }
    }

    @Test
    public void addressOffersTheMapAppsAndStartsTheChosenOne() {
        OrderDetailsActivity details = details("104");
        click(details.findViewById(R.id.address_details_tv));
        ActionSheetDialog sheet = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        // The action sheet lists its choices in a ListView, with the 高德地图 entry first and the 百度地图
        // entry second.
        ListView items = find(sheet.getWindow().getDecorView(), ListView.class);
        assertEquals("高德地图", items.getAdapter().getItem(0));
        assertEquals("百度地图", items.getAdapter().getItem(1));

        // With neither map app installed, the choice only shows a toast and starts nothing;
        // install then registers both packages with the shadow package manager.
        pick(items, 0);
        assertEquals("您没有安装高德地图客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        install(details, "com.autonavi.minimap");
        install(details, "com.baidu.BaiduMap");
        pick(items, 0);
        Intent amap = shadowOf(details).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().startsWith("androidamap://route?"));
        // The first map app's route carries the order's coordinates as dlat and dlon and its place
        // name as dname.
        assertTrue(amap.getDataString().contains("&dlat=31.1951&dlon=121.4375&dname="));
        assertEquals("徐家汇", amap.getData().getQueryParameter("dname"));
        pick(items, 1);
        Intent baidu = shadowOf(details).getNextStartedActivity();
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?"));
        // The route leads from where the phone is to the order's place, in Baidu's coordinates.
        assertNull(baidu.getData().getQueryParameter("origin"));
        // Splitting latlng:31.2014,121.4440|name:<place> on colon, comma and bar gives latlng, the
        // latitude, the longitude, name and the place, in that order. This point lies about 0.0063
        // north and 0.0065 east of the one sent to the first map app.
        String[] to = baidu.getData().getQueryParameter("destination").split("[:,|]");
        assertEquals("latlng", to[0]);
        assertEquals(31.2014, Double.parseDouble(to[1]), 0.001);
        assertEquals(121.4440, Double.parseDouble(to[2]), 0.001);
        assertEquals("name:徐家汇", to[3] + ":" + to[4]);
        assertEquals("driving", baidu.getData().getQueryParameter("mode"));
    }

    @Test
    public void changeTheTechnicianFromTheListOrTheDetails() {
        MainActivity main = main();
        // On the accepted page the row button reads order_text23 and opens the technician change
        // screen, with order 104's id in orderId.
        View row = rows(page(main, 2)).get(0);
        assertEquals(main.getString(R.string.order_text23), text(row, R.id.accept_order_tv));
        row.findViewById(R.id.accept_order_tv).performClick();
        Intent fromList = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangeOrderTechnicianActivity.class.getName(), fromList.getComponent().getClassName());
        assertEquals("104", fromList.getStringExtra("orderId"));

        OrderDetailsActivity details = details("104");
        click(details.findViewById(R.id.change_technician_tv));
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals("104", intent.getStringExtra("orderId"));
        ChangeOrderTechnicianActivity change = start(ChangeOrderTechnicianActivity.class, intent);
        RecyclerView list = change.findViewById(R.id.recyclerview);
        // The change screen lists four technicians; the test looks one up by name and checks its
        // contact line.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        View zhang = null;
        for (View r : rows(list)) if (text(r, R.id.nike_name).equals("张敏")) zhang = r;
        assertEquals("联系方式:13900000013", text(zhang, R.id.mobile_tv));
        zhang.findViewById(R.id.change_tv).performClick();
        waitUntil(change::isFinishing);
        assertEquals(main.getString(R.string.order_text50), ShadowToast.getTextOfLatestToast());
        // The change succeeds with a toast and RESULT_OK, and order 104 is now assigned technician
        // 13.
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("13", server.store.get("orders", "104").getAsJsonObject("mechanic").get("id").getAsString());

        // Handing that result back to the details screen makes it reload, and the main list's
        // accepted page picks up the new technician as well.
        shadowOf(details).receiveResult(intent, Activity.RESULT_OK, new Intent());
        waitUntil(() -> "张敏".equals(text(details.getWindow().getDecorView(), R.id.technician_name_tv)));
        waitUntil(() -> "张敏".equals(text(rows(page(main, 2)).get(0), R.id.techician_name_tv)));
    }

    @Test
    public void blacklistFromTheDetails() {
        OrderDetailsActivity details = details("104");
        View add = details.findViewById(R.id.add_lahei_tv);
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        // A successful blacklisting hides the button and stores the order's customer, with
        // merchant id 1, in the blacklist collection.
        waitUntil(() -> add.getVisibility() == View.GONE);
        assertEquals("加入黑名单成功", ShadowToast.getTextOfLatestToast());
        JsonObject entry = server.store.list("blacklist").get(server.store.list("blacklist").size() - 1).getAsJsonObject();
        assertEquals("1", entry.get("merchantId").getAsString());
        assertEquals("11", entry.get("userId").getAsString());
        assertEquals("李静", entry.get("userNickname").getAsString());
        assertEquals("13900000011", entry.get("userMobile").getAsString());

        // Order 108, with status 3, does not offer the button.
        assertEquals(View.GONE, details("108").findViewById(R.id.add_lahei_tv).getVisibility());
    }

    // ---- rules ----

    @Test
    public void actionsTheOrderNoLongerAllowsAreRefusedWithTheServersMessage() {
        OrderDetailsActivity details = details("101");
        // The status changes in the store after the screen has loaded, so the screen still offers
        // the actions. The server must refuse each one with its own message, leaving the status at
        // -2.
        server.store.get("orders", "101").addProperty("status", -2);
        click(details.findViewById(R.id.accept_order_tv));
        confirm(details.getString(R.string.order_text44));
        waitUntil(() -> "只能接待接单的订单".equals(ShadowToast.getTextOfLatestToast()));
        click(details.findViewById(R.id.cancel_order_tv));
        confirm(details.getString(R.string.order_text45));
        waitUntil(() -> "只能取消待接单的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
        assertEquals(-2, status("101"), 0);

        OrderDetailsActivity done = details("109");
        // Likewise, order 109 is moved back to 3 so that deleting it is refused.
        server.store.get("orders", "109").addProperty("status", 3);
        click(done.findViewById(R.id.change_technician_tv));
        confirm(done.getString(R.string.order_text52));
        waitUntil(() -> "只能删除已完成的订单".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(done.isFinishing());

        Intent intent = new Intent().putExtra("orderId", "105");
        ChangeOrderTechnicianActivity change = start(ChangeOrderTechnicianActivity.class, intent);
        RecyclerView list = change.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // With status 2.5 the technician change is refused, and the order keeps technician 14.
        server.store.get("orders", "105").addProperty("status", 2.5);
        rows(list).get(0).findViewById(R.id.change_tv).performClick();
        waitUntil(() -> "只能为已接单的订单更换技师".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        assertEquals("14", server.store.get("orders", "105").getAsJsonObject("mechanic").get("id").getAsString());
    }

    // ---- helpers ----

    private <A extends Activity> A start(Class<A> type, Intent intent) {
        // setClassName fixes the target to the requested class, so a bare new Intent() and an
        // intent recorded from another screen both build that activity.
        ActivityController<A> c = Robolectric.buildActivity(type, intent.setClassName("com.alneto.motwonhomesh", type.getName())).setup();
        started.add(c);
        return c.get();
    }

    /** The main screen once all four order pages have loaded. */
    private MainActivity main() {
        MainActivity main = start(MainActivity.class, new Intent());
        // Waits until the orders tab and all four pages exist with views and every page holds at
        // least one row, so tests can read counts right away.
        waitUntil(() -> mainTab(main, OrderFragment.class) != null && page(main, -1) != null && page(main, 1) != null
                && page(main, 2) != null && page(main, 4) != null
                && count(page(main, 1)) > 0 && count(page(main, 2)) > 0 && count(page(main, 4)) > 0 && count(page(main, -1)) > 0);
        return main;
    }

    private OrderDetailsActivity details(String id) {
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("id", id));
        // A non-empty order number shows that the order has loaded.
        waitUntil(() -> text(details.getWindow().getDecorView(), R.id.order_number_tv).length() > 0);
        return details;
    }

    private static OrderListFragment page(MainActivity main, int type) {
        for (Fragment f : mainTab(main, OrderFragment.class).getChildFragmentManager().getFragments()) {
            // A page matches by its type argument, and only once its view exists; null means no
            // such page is ready yet.
            if (f instanceof OrderListFragment && f.getArguments().getInt("type") == type && f.getView() != null) return (OrderListFragment) f;
        }
        return null;
    }

    private static int count(OrderListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Reads 0 while the adapter is not yet set, so polling conditions can call it early.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the view out on a tall screen, so that every row is there. */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static List<View> rows(OrderListFragment page) {
        // The refresh container is laid out first so that the list inside gets its full height.
        layOut(page.getView().findViewById(R.id.refresh));
        return rows((RecyclerView) page.getView().findViewById(R.id.recyclerview));
    }

    private static List<View> rows(RecyclerView list) {
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Drags over the page: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(OrderListFragment page, float dy) {
        View refresh = page.getView().findViewById(R.id.refresh);
        layOut(refresh);
        long t = SystemClock.uptimeMillis();
        // A downward drag starts near the top (200), and an upward one near the bottom (3000) of
        // the 4000-pixel layout.
        float y = dy > 0 ? 200 : 3000;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, y, 0));
        for (int i = 1; i <= 4; i++) {
            // Four moves of a quarter of dy each, 10 ms apart. For dy = -300 from 3000 they reach
            // 2925, 2850, 2775 and 2700, and ACTION_UP ends the drag at 2700 after 50 ms.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 500, y + dy * i / 4, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500, y + dy, 0));
    }

    /** Taps "sure" on the confirm popup showing this message. */
    private static void confirm(String message) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The popup's text must match the expected message before sure_tv is tapped, and tapping
        // it must close the popup.
        assertEquals(message, text(popup.getContentView(), R.id.content_tv));
        popup.getContentView().findViewById(R.id.sure_tv).performClick();
        assertFalse(popup.isShowing());
    }

    private static void pick(ListView items, int position) {
        // Calls performItemClick with a fresh row view, using the position as the row id too.
        items.performItemClick(items.getAdapter().getView(position, null, items), position, position);
    }

    private static void install(Activity activity, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers a package so that the app's installed-app check sees it.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private static double status(String id) {
        // Read as a double because statuses include values such as 2.5 and 2.6.
        return server.store.get("orders", id).get("status").getAsDouble();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // Searches depth-first, parent first, and returns the first view of the type or null.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
