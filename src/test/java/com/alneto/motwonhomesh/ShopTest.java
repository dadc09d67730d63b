/*
 * Exercises the merchant's shop screens under Robolectric and checks each save against the
 * harness's server store, so a passing test shows what the backend actually received. The @Before
 * step logs in as the stored user "1". Each test builds its activities itself and passes a started
 * intent from one screen to the next, as the system would. Asynchronous replies are awaited with
 * waitUntil rather than assumed done after a click. The tests cover shop settings with business
 * hours, logo and refusals, per-day busy slots, removing blacklist entries and the password
 * screen.
 */
package com.alneto.motwonhomesh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.mine.BusinessHoursActivity;
import com.alneto.motwonhomesh.businessmodel.mine.HeiMingDanActivity;
import com.alneto.motwonhomesh.businessmodel.mine.SetBusyTineActivity;
import com.alneto.motwonhomesh.businessmodel.mine.SetPassActivity;
import com.alneto.motwonhomesh.businessmodel.main_fragment.ShopFragment;
import com.alneto.motwonhomesh.businessmodel.mine.ShopSettingActivity;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShopTest extends AppHarness {

    @Before
    public void logIn() {
        // The session bean is parsed from the store's own record for user "1", so the app's
        // logged-in user matches the backend. One test swaps in another user, and this step runs
        // again before every test to undo that.
        CommonUtils.setUserData(new Gson().fromJson(server.store.get("users", "1"), UserBean.class));
    }

    /** Opens the shop settings from the shop tab's settings row, once the tab has loaded the shop. */
    private static Intent settingsFromTheTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab4_tv));
        View shop = mainTab(main, ShopFragment.class).getView();
        // A non-empty shop name shows that the tab's shop request has answered. The settings row
        // is clicked only after that.
        waitUntil(() -> text(shop, R.id.shop_name_tv).length() > 0);
        click(shop.findViewById(R.id.shop_set_tv));
        // getNextStartedActivity takes the intent off the shadow's queue, so each call to this
        // helper needs a fresh click to have something to return.
        return shadowOf(main).getNextStartedActivity();
    }

    private static JsonObject shop() {
        // Returns the store's record itself, not a copy taken earlier. Assertions after a save
        // therefore see the stored values, and the logo test can preset a field by writing to it.
        return server.store.get("shops", "1");
    }

    @Test
    public void settingsSaveWithLogoAndHours() throws IOException {
        Intent open = settingsFromTheTab();
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class, open).setup().get();
        assertEquals("悦享到家", text(settings, R.id.name_et));
        assertEquals("021-60000001", text(settings, R.id.customer_phone_et));
        assertEquals("2", text(settings, R.id.time_et));
        assertEquals("09:00-22:00", text(settings, R.id.time_tv));
        // Every weekday in the loaded week text is followed by one space, including the last.
        assertEquals("周一 周二 周三 周四 周五 周六 周日 ", text(settings, R.id.week_tv));

        // Business hours: the weekday dictionary must have arrived before the screen opens.
        ShadowActivity shadow = shadowOf(settings);
        // The click is repeated until it starts something, because a click made before the weekday
        // dictionary arrives starts no screen. peekNextStartedActivity looks without consuming, so
        // the intent is still queued for getNextStartedActivity on the next line.
        waitUntil(() -> {
            click(settings.findViewById(R.id.business_hours_rl));
            return shadow.peekNextStartedActivity() != null;
        });
        BusinessHoursActivity hours = Robolectric.buildActivity(BusinessHoursActivity.class, shadow.getNextStartedActivity()).setup().get();
        assertEquals("09:00", text(hours, R.id.start_time_tv));
        // Row 6 is the seventh weekday. Clicking it deselects Sunday, so seven days minus the last
        // leaves six, "1" to "6", in the asserts below.
        row(hours, hours.findViewById(R.id.week_rlv), 6).performClick();
        ((TimePicker) hours.findViewById(R.id.tp_datetimepicker_starttime)).setHour(10);
        assertEquals("10:00", text(hours, R.id.start_time_tv));
        click(hours.findViewById(R.id.right_text));
        waitUntil(hours::isFinishing);
        assertEquals("10:00-22:00", text(settings, R.id.time_tv));
        // The week text written back by the hours screen puts two spaces after each day, unlike
        // the one-space form loaded from the shop.
        assertEquals("周一  周二  周三  周四  周五  周六  ", text(settings, R.id.week_tv));
        // These store checks run before the settings save at the end, so the hours screen has
        // already sent the start time and weekdays by the time it finishes.
        assertEquals("10:00", shop().get("startTime").getAsString());
        assertEquals(JsonParser.parseString("[\"1\",\"2\",\"3\",\"4\",\"5\",\"6\"]"), shop().get("weekdayList"));

        // A new logo from the picker, then save: upload as file1, then /saveOffice.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DCIM/shop.png");
        // A real 64x64 PNG file is written so the upload has actual bytes to send.
        picture.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        // The permissions are granted before add_img is tapped, the step that starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(settings.findViewById(R.id.add_img));
        // getNextStartedActivityForResult keeps the request. receiveResult then returns the file
        // path under Matisse's selection-path extra with RESULT_OK, as the picker would.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));

        ((EditText) settings.findViewById(R.id.name_et)).setText("悦享到家旗舰店");
        ((EditText) settings.findViewById(R.id.time_et)).setText("3");
        click(settings.findViewById(R.id.right_text));
        waitUntil(settings::isFinishing);
        assertEquals("悦享到家旗舰店", shop().get("name").getAsString());
        assertEquals(3, shop().get("inAdvance").getAsInt());
        String logo = shop().get("logo").getAsString();
        // The stored logo has the form "/upload/<name>". The name is resolved under the store's
        // upload directory to prove the file landed, for example "/upload/a.png" becomes
        // uploads/a.png.
        assertTrue(logo, logo.startsWith("/upload/"));
        assertTrue(Files.isRegularFile(server.store.uploads.resolve(logo.substring("/upload/".length()))));

        // A second trip through the tab shows that the saved values come back from the backend,
        // not from the screen that saved them.
        ShopSettingActivity shown = Robolectric.buildActivity(ShopSettingActivity.class, settingsFromTheTab()).setup().get();
        assertEquals("悦享到家旗舰店", text(shown, R.id.name_et));
        assertEquals("10:00-22:00", text(shown, R.id.time_tv));
    }

    @Test
    public void settingsCheckFieldsKeepTheLogoAndShowRefusals() {
        // The logo is preset, and no picture is picked before the save below, so the stored path
        // must survive unchanged.
        shop().addProperty("logo", "/upload/old.png");
        Intent open = settingsFromTheTab();
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class, open).setup().get();
        ((EditText) settings.findViewById(R.id.customer_phone_et)).setText("");
        click(settings.findViewById(R.id.right_text));
        // The toast is checked straight after the click with no wait, so the empty phone is
        // refused before any request is made, and the screen stays open.
        assertEquals(settings.getString(R.string.shop_text23), ShadowToast.getTextOfLatestToast());

        ((EditText) settings.findViewById(R.id.customer_phone_et)).setText("021-60000002");
        click(settings.findViewById(R.id.right_text));
        waitUntil(settings::isFinishing);
        assertEquals("021-60000002", shop().get("phone").getAsString());
        assertEquals("/upload/old.png", shop().get("logo").getAsString());

        // A shop the backend does not know: its message shows and the screen stays.
        CommonUtils.setUserData(new Gson().fromJson("{\"merchantId\":\"999\",\"id\":\"1\"}", UserBean.class));
        ShopSettingActivity other = Robolectric.buildActivity(ShopSettingActivity.class, open).setup().get();
        click(other.findViewById(R.id.right_text));
        // The backend's refusal text, including the unknown id, reaches the toast unchanged.
        waitUntil(() -> "记录不存在：999".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(other.isFinishing());
    }

    /**
     * Returns the slot list on the given day's page. It first waits for the pager's adapter, then
     * lays the activity out on every retry so the pager can create the page's view.
     */
    private static RecyclerView slots(SetBusyTineActivity busy, int day) {
        ViewPager pager = busy.findViewById(R.id.tran_vp);
        waitUntil(() -> pager.getAdapter() != null);
        Fragment page = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(day);
        waitUntil(() -> {
            layOut(busy);
            return page.getView() != null;
        });
        return page.getView().findViewById(R.id.recyclerview);
    }

    /**
     * Returns the stored start hours for a date in "yyyy-MM-dd" form, or an empty array when no
     * record has that date. An empty array makes contains false and size 0 instead of throwing.
     * The list is read from the store again on each step, so it always reflects current data.
     */
    private static JsonArray busyHours(String date) {
        for (int i = 0; i < server.store.list("busyhours").size(); i++) {
            JsonObject day = server.store.list("busyhours").get(i).getAsJsonObject();
            if (day.get("date").getAsString().equals(date)) return day.getAsJsonArray("startHour");
        }
        return new JsonArray();
    }

    /**
     * Drawables loaded from one resource share a ConstantState, so comparing the states by
     * identity tells whether a row draws the busy background.
     */
    private static boolean shownBusy(SetBusyTineActivity busy, int day, int position) {
        Drawable busyBg = ContextCompat.getDrawable(busy, R.drawable.shape_border_true_bg);
        RecyclerView list = slots(busy, day);
        return row(busy, list, position).findViewById(R.id.time_tv).getBackground().getConstantState() == busyBg.getConstantState();
    }

    @Test
    public void busySlotAndWholeDayAreSavedAndShownOnReopen() {
        // ISO dates match the store's date field. Page 0 holds today and page 1 tomorrow, as the
        // asserts against these two dates show.
        String today = LocalDate.now().toString(), tomorrow = LocalDate.now().plusDays(1).toString();
        // Without the busy hours the spinner still goes.
        refusing("GET /busyhour", () -> {
            Robolectric.buildActivity(SetBusyTineActivity.class).setup();
            waitUntil(AppHarness::refused);
            // The dialog still showing last, the progress one, must be dismissed even though the
            // busy-hours request failed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        });
        SetBusyTineActivity busy = Robolectric.buildActivity(SetBusyTineActivity.class).setup().get();
        RecyclerView first = slots(busy, 0);
        assertEquals(7, ((ViewPager) busy.findViewById(R.id.tran_vp)).getAdapter().getCount());
        // There are fourteen slots per day, starting at 09:00.
        assertEquals(14, first.getAdapter().getItemCount());
        assertEquals("09:00", ((TextView) row(busy, first, 0).findViewById(R.id.time_tv)).getText().toString());

        row(busy, first, 0).performClick();
        waitUntil(() -> busyHours(today).contains(JsonParser.parseString("\"09:00\"")));
        // One tap on the last of the fourteen rows on tomorrow's page stores thirteen start hours
        // for that date.
        row(busy, slots(busy, 1), 13).performClick();
        waitUntil(() -> busyHours(tomorrow).size() == 13);

        // A new screen reads its marks from the backend. Today's last row stays free, while
        // tomorrow's last row shows busy.
        SetBusyTineActivity again = Robolectric.buildActivity(SetBusyTineActivity.class).setup().get();
        assertTrue(shownBusy(again, 0, 0));
        assertFalse(shownBusy(again, 0, 1));
        assertFalse(shownBusy(again, 0, 13));
        assertTrue(shownBusy(again, 1, 13));

        // Tapping a busy slot frees it.
        row(again, slots(again, 0), 0).performClick();
        waitUntil(() -> !busyHours(today).contains(JsonParser.parseString("\"09:00\"")));

        // A tap the server refuses is not kept: the slot shows free on the next redraw.
        refusing("POST /busyhour", () -> {
            row(again, slots(again, 0), 1).performClick();
            waitUntil(AppHarness::refused);
        });
        // notifyDataSetChanged forces every row to be bound again from adapter data. The slot
        // showing free proves the refused tap left no mark.
        slots(again, 0).getAdapter().notifyDataSetChanged();
        assertFalse(shownBusy(again, 0, 1));
    }

    @Test
    public void blacklistRemoveTakesTheUserOff() {
        HeiMingDanActivity list = Robolectric.buildActivity(HeiMingDanActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("赵先生", ((TextView) row(list, rows, 0).findViewById(R.id.nike_tv)).getText().toString());
        assertEquals("13700000102", ((TextView) row(list, rows, 1).findViewById(R.id.mobile_tv)).getText().toString());

        row(list, rows, 0).findViewById(R.id.cancel_lahei_tv).performClick();
        // Removing the first of the two seeded rows leaves one entry in the store. The remaining
        // row moves up to position 0.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.list("blacklist").size());
        assertEquals("钱女士", ((TextView) row(list, rows, 0).findViewById(R.id.nike_tv)).getText().toString());

        // Removed elsewhere in the meantime: the backend's refusal shows and the row stays.
        server.store.remove("blacklist", "42");
        row(list, rows, 0).findViewById(R.id.cancel_lahei_tv).performClick();
        waitUntil(() -> "记录不存在：42".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void changePasswordOpensAndCloses() {
        SetPassActivity pass = Robolectric.buildActivity(SetPassActivity.class).setup().get();
        assertEquals(pass.getString(R.string.shop_text39), text(pass, R.id.title_name));
        click(pass.findViewById(R.id.update_tv));
        // Clicking update_tv finishes the screen synchronously, so the check needs no wait.
        assertTrue(pass.isFinishing());
    }
}
