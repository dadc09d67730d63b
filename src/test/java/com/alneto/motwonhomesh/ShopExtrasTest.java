/*
 * Drives the coupon list and form, the review centre and the bound-mobile screen through
 * Robolectric, then checks both what each screen shows and what the test server's store holds
 * afterwards. Each test starts logged in as the store's user 1. Several tests edit store records
 * directly to set up a case the screens then meet, such as a coupon removed while its form is
 * open. Rows are found through the lists' adapters after a layout pass, and waits poll until an
 * asynchronous load has changed the view. The mobile tests read each sent code from the store's
 * smsCodes list by number.
 */
package com.alneto.motwonhomesh;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.mine.AccountSafeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.AddYouhuijuanActivity;
import com.alneto.motwonhomesh.businessmodel.mine.EvaluateActivity;
import com.alneto.motwonhomesh.businessmodel.mine.YouhuijianListActivity;
import com.alneto.motwonhomesh.businessmodel.order.OrderDetailsActivity;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons, the review centre and changing the bound mobile, against the backend stand-in. */
public class ShopExtrasTest extends AppHarness {

    /**
     * Runs before each test, so every screen below starts with user 1 of the store as the
     * logged-in user; tests that need another user overwrite it afterwards.
     */
    @Before
    public void logIn() {
        CommonUtils.setUserData(new Gson().fromJson(server.store.get("users", "1"), UserBean.class));
    }

    /**
     * Lays the activity out first because a RecyclerView only has view holders for rows it has
     * placed; without the pass, or for a row never bound, findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static View row(Activity activity, int listId, int position) {
        layOut(activity);
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items, so rows not yet laid out still count; this is what the waits
     * poll after a load.
     */
    private static int count(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Only the most recent toast is compared, so a check after two toasts sees just the second;
     * ShadowToast.reset is used below where an earlier toast with the same text would let a wait
     * pass too early.
     */
    private static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    // ---- coupons ----

    private static AddYouhuijuanActivity couponForm(Intent intent) {
        // setup runs the activity through create, start and resume, so an edit form is already
        // filled in when this returns, as the edit steps below check.
        return Robolectric.buildActivity(AddYouhuijuanActivity.class, intent).setup().get();
    }

    @Test
    public void couponIsAddedEditedAndDeleted() {
        // The store starts with two coupons, 301 and 302, shown in that order; the first row's
        // figures come from 301.
        ActivityController<YouhuijianListActivity> controller = Robolectric.buildActivity(YouhuijianListActivity.class).setup();
        YouhuijianListActivity list = controller.get();
        waitUntil(() -> count(list, R.id.recyclerview) == 2);
        View first = row(list, R.id.recyclerview, 0);
        assertEquals("10", text(first, R.id.yh_money_tv));
        assertEquals("满100减10优惠券", text(first, R.id.cx_name_tv));
        assertEquals("发行数：200    领劵数：35", text(first, R.id.nums_tv));
        assertEquals("有效期：15天", text(row(list, R.id.recyclerview, 1), R.id.date_tv));

        // Add: the form sends the 30 days the list then shows.
        click(list.findViewById(R.id.add_youhuijuan));
        // The list is paused while the form is open and resumed once it finishes, as on a device;
        // the third row is awaited only after the resume.
        controller.pause();
        // getNextStartedActivity takes the intent the add button started, so the form is built
        // with the same extras the app passed.
        AddYouhuijuanActivity add = couponForm(shadowOf(list).getNextStartedActivity());
        type(add, R.id.name_tv, "周末特惠");
        type(add, R.id.money_total_tv, "200");
        type(add, R.id.money_youhuitv, "30");
        type(add, R.id.nums_tv, "50");
        // Turning on shoudanswitch is what makes the stored coupon's firstOrder true;
        // shangxianswitch is left alone here and enable comes out false.
        click(add.findViewById(R.id.shoudanswitch));
        click(add.findViewById(R.id.save_tv));
        // The form stays open when the server refuses a save, as the next test shows, so waiting
        // on isFinishing also waits for the request to succeed.
        waitUntil(add::isFinishing);
        assertTrue(toast("设置成功"));
        controller.resume();
        waitUntil(() -> count(list, R.id.recyclerview) == 3);
        View added = row(list, R.id.recyclerview, 2);
        assertEquals("满200减30优惠券", text(added, R.id.cx_name_tv));
        // The added coupon is row 2 and store entry 2; its claimed count starts at 0 while the
        // issued count is the 50 typed.
        assertEquals("发行数：50    领劵数：0", text(added, R.id.nums_tv));
        assertEquals("有效期：30天", text(added, R.id.date_tv));
        // The two flags are checked in the store record because the row does not show them.
        JsonObject stored = server.store.list("coupons").get(2).getAsJsonObject();
        assertTrue(stored.get("firstOrder").getAsBoolean());
        assertFalse(stored.get("enable").getAsBoolean());

        // Edit the first: the form opens filled in, and the save updates that coupon.
        row(list, R.id.recyclerview, 0).findViewById(R.id.update_tv).performClick();
        controller.pause();
        // This form comes from the intent the first row's update button started, so its save
        // targets coupon 301.
        AddYouhuijuanActivity edit = couponForm(shadowOf(list).getNextStartedActivity());
        assertEquals("新客立减", text(edit.getWindow().getDecorView(), R.id.name_tv));
        assertEquals("默认30天", text(edit.getWindow().getDecorView(), R.id.date_tv));
        type(edit, R.id.money_youhuitv, "15");
        // Only the discount and shangxianswitch change here; the store checks below show getNumber
        // keeps its 35 and firstOrder stays true, so the other fields of 301 survive the update.
        click(edit.findViewById(R.id.shangxianswitch));
        click(edit.findViewById(R.id.save_tv));
        waitUntil(edit::isFinishing);
        controller.resume();
        // The count stays at 3, so the wait polls the row's amount text until the reload shows 15.
        waitUntil(() -> text(row(list, R.id.recyclerview, 0), R.id.yh_money_tv).equals("15"));
        JsonObject edited = server.store.get("coupons", "301");
        assertEquals(35, edited.get("getNumber").getAsInt());
        assertTrue(edited.get("firstOrder").getAsBoolean());
        assertFalse(edited.get("enable").getAsBoolean());
        // Still three records: the edit did not add one.
        assertEquals(3, server.store.list("coupons").size());

        // Delete the second.
        row(list, R.id.recyclerview, 1).findViewById(R.id.delete_tv).performClick();
        // The delete needs no confirm: the click alone removes row 1, coupon 302, and the list
        // drops to two.
        waitUntil(() -> count(list, R.id.recyclerview) == 2);
        assertTrue(toast("删除成功"));
        assertNull(server.store.find("coupons", "302"));
    }

    @Test
    public void couponFormChecksEachEmptyFieldThenShowsRefusals() {
        // An empty intent gives a form with nothing filled in.
        AddYouhuijuanActivity add = couponForm(new Intent());
        // Each step holds the prompt expected on save, the id of the field it is about (kept as a
        // string and parsed back below) and a value to type; the loop thus proves the checks run
        // in this order and that each stops the save.
        String[][] steps = {{"请输入优惠名称", "" + R.id.name_tv, "周末特惠"}, {"请输入满减金额", "" + R.id.money_total_tv, "200"},
                {"请输入优惠金额", "" + R.id.money_youhuitv, "30.5"}, {"请输入发行数量", "" + R.id.nums_tv, "50"}};
        for (String[] step : steps) {
            click(add.findViewById(R.id.save_tv));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(add, Integer.parseInt(step[1]), step[2]);
        }
        // The four refused saves sent nothing: the store still has its two coupons.
        assertEquals(2, server.store.list("coupons").size());

        // The backend keeps whole amounts only; the screen stays.
        click(add.findViewById(R.id.save_tv));
        // 30.5 passes the form's own checks, so the request is sent and the refusal comes back
        // from the server as a toast.
        waitUntil(() -> toast("参数须为整数：amount"));
        assertFalse(add.isFinishing());
        assertEquals(2, server.store.list("coupons").size());

        // A coupon deleted elsewhere: neither its edit nor its delete goes through.
        YouhuijianListActivity list = Robolectric.buildActivity(YouhuijianListActivity.class).setup().get();
        waitUntil(() -> count(list, R.id.recyclerview) == 2);
        row(list, R.id.recyclerview, 0).findViewById(R.id.update_tv).performClick();
        AddYouhuijuanActivity edit = couponForm(shadowOf(list).getNextStartedActivity());
        // The record is removed behind the open form and the list, which keeps showing its two
        // rows because it does not reload.
        server.store.remove("coupons", "301");
        click(edit.findViewById(R.id.save_tv));
        waitUntil(() -> toast("记录不存在：301"));
        assertFalse(edit.isFinishing());
        // Only 302 remains, so the refused edit did not recreate 301.
        assertEquals(1, server.store.list("coupons").size());
        // Cleared because the edit's refusal has the same text; without this the next wait would
        // pass at once.
        ShadowToast.reset();
        row(list, R.id.recyclerview, 0).findViewById(R.id.delete_tv).performClick();
        waitUntil(() -> toast("记录不存在：301"));
        // The refused delete leaves the row in place.
        assertEquals(2, count(list, R.id.recyclerview));
    }

    // ---- reviews ----

    private static EvaluateActivity reviews() {
        EvaluateActivity reviews = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        // Waits for both the four type tabs and at least one review row, so callers can read
        // either list at once.
        waitUntil(() -> count(reviews, R.id.type_rlv) == 4 && count(reviews, R.id.content_rlv) > 0);
        return reviews;
    }

    private static String nickname(EvaluateActivity reviews, int position) {
        return text(row(reviews, R.id.content_rlv, position), R.id.nike_name_tv);
    }

    @Test
    public void reviewCentreShowsCountsTagsPagesAndOpensTheOrder() {
        EvaluateActivity reviews = reviews();
        // The tabs count 12 in all, 9 with text, 8 positive and 2 negative; the filter test relies
        // on the same data.
        assertEquals("全部(12)", text(row(reviews, R.id.type_rlv, 0), R.id.con_tv));
        assertEquals("有内容(9)", text(row(reviews, R.id.type_rlv, 1), R.id.con_tv));
        assertEquals("好评(8)", text(row(reviews, R.id.type_rlv, 2), R.id.con_tv));
        assertEquals("差评(2)", text(row(reviews, R.id.type_rlv, 3), R.id.con_tv));
        // The tag list fills separately from the tabs, so its count of five is awaited on its own.
        waitUntil(() -> count(reviews, R.id.biaoqian_rlv) == 5);
        // Each tag label is the name, a space and its count; 手法专业's 4 matches the four rows the
        // filter test gets for it, and 迟到's 1 the single row there.
        assertEquals("手法专业 4", text(row(reviews, R.id.biaoqian_rlv, 0), R.id.con_tv));
        assertEquals("迟到 1", text(row(reviews, R.id.biaoqian_rlv, 3), R.id.con_tv));

        // Newest first, ten a page; load more brings the last two.
        assertEquals(10, count(reviews, R.id.content_rlv));
        assertEquals("卫女士", nickname(reviews, 0));
        assertEquals("环境准备得很细致", text(row(reviews, R.id.content_rlv, 0), R.id.content_tv));
        ((SmartRefreshLayout) reviews.findViewById(R.id.refresh)).autoLoadmore();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 12);
        assertEquals("张先生", nickname(reviews, 11));

        // Row 1's review belongs to order 111; its order button starts OrderDetailsActivity with
        // that id, and the details screen then loads that order's number.
        row(reviews, R.id.content_rlv, 1).findViewById(R.id.select_order_tv).performClick();
        Intent open = shadowOf(reviews).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("111", open.getStringExtra("id"));
        OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        waitUntil(() -> text(order.getWindow().getDecorView(), R.id.order_number_tv).equals("DD202603140111"));
    }

    @Test
    public void reviewRowsShowAnonymityAndStarsWithoutText() throws IOException {
        // Two authors with an avatar: 吴女士 (row 6) and the anonymous 周先生 (row 7).
        Files.write(server.store.uploads.resolve("face.png"), Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT));
        // Both authors get the same uploaded image, so whether a row shows the picture depends
        // only on anonymity, not on whether an avatar exists.
        for (String id : new String[]{"405", "406"}) {
            server.store.find("comments", id).getAsJsonObject("createBy").addProperty("avatar", "/upload/face.png");
        }
        EvaluateActivity reviews = reviews();
        ImageView shown = row(reviews, R.id.content_rlv, 6).findViewById(R.id.photo_img);
        // The avatar loads asynchronously, so the wait lasts until the view holds a drawable not
        // made from the default resource.
        waitUntil(() -> shown.getDrawable() != null && shadowOf(shown.getDrawable()).getCreatedFromResId() != R.mipmap.icon_default_photo);
        ImageView hidden = row(reviews, R.id.content_rlv, 7).findViewById(R.id.photo_img);
        // The anonymous row keeps the default picture even though its author now has an avatar.
        assertEquals(R.mipmap.icon_default_photo, shadowOf(hidden.getDrawable()).getCreatedFromResId());
        View plain = row(reviews, R.id.content_rlv, 2);
        assertEquals("陈女士", text(plain, R.id.nike_name_tv));
        // Row 2 has stars but no text, so the row shows this sentence in place of an empty line.
        assertEquals("用户未评价，但是给了5星好评", text(plain, R.id.content_tv));
        assertEquals("2026-03-10 20:27", text(plain, R.id.date_tv));
        View anonymous = row(reviews, R.id.content_rlv, 7);
        assertEquals("匿名用户", text(anonymous, R.id.nike_name_tv));
        assertEquals(5f, ((RatingBar) anonymous.findViewById(R.id.ratingbar)).getRating(), 0);
        // Tapping the like area swaps the icon to zan_true at once, with no wait.
        anonymous.findViewById(R.id.zan_lv).performClick();
        assertEquals(R.mipmap.zan_true, shadowOf(((ImageView) anonymous.findViewById(R.id.zan_img)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void reviewTypeAndTagFiltersCombine() {
        EvaluateActivity reviews = reviews();
        waitUntil(() -> count(reviews, R.id.biaoqian_rlv) == 5);
        // Type tab 3 is 差评, whose count of 2 gives the two rows awaited.
        row(reviews, R.id.type_rlv, 3).performClick();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 2);
        assertEquals("王女士", nickname(reviews, 0));
        assertEquals("孙女士", nickname(reviews, 1));

        // The tag keeps the type: negative reviews tagged "迟到".
        row(reviews, R.id.biaoqian_rlv, 3).performClick();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 1);
        assertEquals("孙女士", nickname(reviews, 0));

        // Positive and "迟到": none, so the empty view shows.
        row(reviews, R.id.type_rlv, 2).performClick();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 0);
        // With no rows the empty view shows and the refresh layout is hidden with GONE, not
        // INVISIBLE.
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.nodata_lv).getVisibility());
        assertEquals(View.GONE, reviews.findViewById(R.id.refresh).getVisibility());

        // All types ("null" on the first load, "" from the tab) with "迟到", then with "手法专业".
        row(reviews, R.id.type_rlv, 0).performClick();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 1);
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.refresh).getVisibility());
        // Tag row 0 replaces 迟到 rather than adding to it: the result is 4, 手法专业's own count, not
        // the overlap of both tags.
        row(reviews, R.id.biaoqian_rlv, 0).performClick();
        waitUntil(() -> count(reviews, R.id.content_rlv) == 4);
        assertEquals("陈女士", nickname(reviews, 0));
    }

    @Test
    public void reviewsOfAnUnknownShopAreRefused() {
        // A user whose merchantId the store does not know; the refusal names that id.
        CommonUtils.setUserData(new Gson().fromJson("{\"merchantId\":\"999\",\"id\":\"1\"}", UserBean.class));
        EvaluateActivity reviews = Robolectric.buildActivity(EvaluateActivity.class).setup().get();
        waitUntil(() -> toast("记录不存在：999"));
        // The refusal stops the load: no type tabs and no review rows are built.
        assertEquals(0, count(reviews, R.id.type_rlv));
        assertEquals(0, count(reviews, R.id.content_rlv));
    }

    // ---- bound mobile ----

    /** The last code the backend sent to this number. */
    private static String smsCode(String mobile) {
        // Stays null when nothing was sent to this number; later entries overwrite earlier ones,
        // so the newest send wins.
        String code = null;
        for (JsonElement e : server.store.list("smsCodes")) {
            JsonObject sms = e.getAsJsonObject();
            if (sms.get("mobile").getAsString().equals(mobile)) code = sms.get("code").getAsString();
        }
        return code;
    }

    /** Sends both codes from the screen and types them in, with the new number. */
    private static AccountSafeActivity withCodes(String newMobile) {
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // The old number comes from the screen, which shows the logged-in user's mobile.
        String oldMobile = text(safe.getWindow().getDecorView(), R.id.old_phone_tv);
        click(safe.findViewById(R.id.old_code_btn_tv));
        // Waiting for the countdown text gives the send time to finish before smsCode reads the
        // store.
        waitUntil(() -> text(safe.getWindow().getDecorView(), R.id.old_code_btn_tv).endsWith("秒后重新获取"));
        type(safe, R.id.new_phone_et, newMobile);
        click(safe.findViewById(R.id.new_code_btn_tv));
        waitUntil(() -> text(safe.getWindow().getDecorView(), R.id.new_code_btn_tv).endsWith("秒后重新获取"));
        // During the countdown the send button cannot be tapped again.
        assertFalse(safe.findViewById(R.id.new_code_btn_tv).isClickable());
        // Both codes are read from the store by number, so the test never needs their values.
        type(safe, R.id.old_code_tv, smsCode(oldMobile));
        type(safe, R.id.new_code_tv, smsCode(newMobile));
        return safe;
    }

    @Test
    public void boundMobileChangesWithBothCodes() {
        AccountSafeActivity safe = withCodes("13800000009");
        assertEquals("13800000001", text(safe.getWindow().getDecorView(), R.id.old_phone_tv));
        click(safe.findViewById(R.id.update_tv));
        waitUntil(safe::isFinishing);
        assertTrue(toast("修改成功"));
        assertEquals("13800000009", server.store.get("users", "1").get("mobile").getAsString());
    }

    @Test
    public void boundMobileUpdateChecksFieldsAndSentCodes() {
        AccountSafeActivity safe = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        // With the new number field empty the send is refused on the screen, and the smsCodes
        // count of 1 at the end shows no request went out.
        click(safe.findViewById(R.id.new_code_btn_tv));
        assertTrue(toast("请输入新手机号"));
        // Same step layout as the coupon checks; these codes were never sent, so the final checks
        // are about sends, not values.
        String[][] steps = {{"请输入当前手机号验证码", "" + R.id.old_code_tv, "123456"}, {"请输入新手机号", "" + R.id.new_phone_et, "13800000009"},
                {"请输入新手机号验证码", "" + R.id.new_code_tv, "654321"}};
        for (String[] step : steps) {
            click(safe.findViewById(R.id.update_tv));
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            type(safe, Integer.parseInt(step[1]), step[2]);
        }
        // Codes typed in but never sent: the update waits for both sends.
        click(safe.findViewById(R.id.update_tv));
        assertTrue(toast("当前手机号验证码未发送成功"));
        click(safe.findViewById(R.id.old_code_btn_tv));
        waitUntil(() -> text(safe.getWindow().getDecorView(), R.id.old_code_btn_tv).endsWith("秒后重新获取"));
        click(safe.findViewById(R.id.update_tv));
        assertTrue(toast("新手机号验证码未发送成功"));
        // Only the old number's send reached the store.
        assertEquals(1, server.store.list("smsCodes").size());
        assertEquals("13800000001", server.store.get("users", "1").get("mobile").getAsString());
    }

    @Test
    public void boundMobileRefusesAWrongCodeAndATakenNumber() {
        AccountSafeActivity safe = withCodes("13800000009");
        String right = smsCode("13800000009");
        // A six-digit code that cannot equal the right one, whatever the store holds.
        type(safe, R.id.new_code_tv, right.equals("000000") ? "111111" : "000000");
        click(safe.findViewById(R.id.update_tv));
        waitUntil(() -> toast("验证码错误"));
        assertFalse(safe.isFinishing());
        assertEquals("13800000001", server.store.get("users", "1").get("mobile").getAsString());

        // The old number's code still holds for a retry with the right one.
        type(safe, R.id.new_code_tv, right);
        click(safe.findViewById(R.id.update_tv));
        waitUntil(safe::isFinishing);
        assertEquals("13800000009", server.store.get("users", "1").get("mobile").getAsString());

        // A technician's number is taken.
        CommonUtils.setUserData(new Gson().fromJson(server.store.get("users", "1"), UserBean.class));
        AccountSafeActivity again = withCodes("13900000011");
        // 13900000011 already belongs to another user, so the server refuses, the screen stays
        // open and the mobile is unchanged.
        click(again.findViewById(R.id.update_tv));
        waitUntil(() -> toast("该手机号已被使用"));
        assertFalse(again.isFinishing());
        assertEquals("13800000009", server.store.get("users", "1").get("mobile").getAsString());
    }
}
