/*
 * Runs the projects tab of the main screen and the add/edit project form under Robolectric,
 * checking both what the screens show and what the harness's server store holds afterwards. logIn
 * sets merchant id "1" before every test. Most tests then open the tab expecting three seeded
 * rows, whose records have ids 21, 22 and 23. They reach the form by clicking a row or the add
 * button and rebuilding the started activity from its Intent, fill it through type, pickPhoto and
 * pickInSheet, then save. Some tests edit the store directly between screen actions to set up the
 * server side.
 */
package com.alneto.motwonhomesh;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.main_fragment.CenterFragment;
import com.alneto.motwonhomesh.businessmodel.center.AddProjectActivity;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.view.FlowLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * click, text, waitUntil, mainTab, findButton and server come from AppHarness.
 */
public class ProjectTest extends AppHarness {
    /** An 8x8 PNG, as a photo on the device. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAYAAADED76LAAAAEklEQVR42mMwTjvzHx9mGBkKAJBamQFnNtdYAAAAAElFTkSuQmCC";

    /**
     * Set by openTab; tab() and started(main, ...) read it, so openTab must run first in any test
     * that uses them.
     */
    private MainActivity main;
    /**
     * Kept so later waits can poll the adapter count after the form has finished and the tab
     * reloads.
     */
    private RecyclerView rows;

    @Before
    public void logIn() {
        // The merchantId "1" set here is what addedProjectWithAPhotoIsSavedAndListed later finds
        // in the saved record.
        CommonUtils.setUserData(new Gson().fromJson("{\"merchantId\":\"1\",\"id\":\"1\",\"mobile\":\"13800000001\"}", UserBean.class));
    }

    /** Opens the main screen on the projects tab and waits for its first load. */
    private void openTab(int expectedRows) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab label is clicked before the lookup below, because tab() resolves the view
        // through CenterFragment.
        click(main.findViewById(R.id.main_tab3_tv));
        rows = tab().findViewById(R.id.recyclerview);
        // Both conditions are needed: the count alone could already match while a refresh is still
        // running, and the rows could change once it ends.
        waitUntil(() -> rows.getAdapter().getItemCount() == expectedRows && !refresh().isRefreshing());
    }

    private com.scwang.smartrefresh.layout.SmartRefreshLayout refresh() {
        return tab().findViewById(R.id.refresh);
    }

    /** The projects tab's own views (the orders tab holds views with the same ids). */
    private View tab() {
        return mainTab(main, CenterFragment.class).getView();
    }

    private static void layOut(View view) {
        // The exact 1080x1920 specs force a real layout pass. Without one,
        // findViewHolderForAdapterPosition has no bound holders to return.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private View row(RecyclerView list, int position) {
        layOut(list);
        // The position must fit inside the 1920-pixel height. A row outside it has no holder, and
        // the dereference throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String chips(FlowLayout flow) {
        StringBuilder s = new StringBuilder();
        // Joins child texts with commas and no spaces, so three chips give "肩颈,背部,腿部" and an empty
        // layout gives "". Every child is cast to TextView.
        for (int i = 0; i < flow.getChildCount(); i++) s.append(i > 0 ? "," : "").append(((TextView) flow.getChildAt(i)).getText());
        return s.toString();
    }

    /** The screen that the last click started, built from its Intent. */
    private static <A extends Activity> A started(Activity from, Class<A> type) {
        // getNextStartedActivity consumes the recorded Intent, so each click's start is checked
        // once. If nothing was started it returns null and getComponent fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is rebuilt from the same Intent, so its extras (for example the clicked
        // project in edit mode) reach the new activity.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static AddProjectActivity waitForChips(AddProjectActivity form) {
        RecyclerView chips = form.findViewById(R.id.default_rlv);
        // The save checks and row() lookups on the form need all six part chips to be present.
        waitUntil(() -> chips.getAdapter().getItemCount() == 6);
        return form;
    }

    /** Picks the item in the action sheet that the click opened. */
    private static void pickInSheet(View opener, String item) {
        click(opener);
        // Takes the most recent dialog as the sheet this click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ListView list = findList(sheet.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches by equals against the adapter's items, and every match is clicked. If
            // nothing matches, nothing is clicked, the sheet stays open and the next assertion
            // fails.
            if (item.equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        assertFalse(sheet.isShowing());
    }

    /**
     * Depth-first search in child order; returns the first ListView found, or null if none exists.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the photo, ticks the device's only picture in the picker and confirms it. */
    private static void pickPhoto(AddProjectActivity form) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the picker is not held back by permission requests.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Written into the app's external pictures directory for the picker to list.
        File photo = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "massage.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        click(form.findViewById(R.id.add_img));
        // The form starts the picker for a result. The same Intent is passed back at the end so
        // receiveResult matches this request.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick).setup().get();
        ListView images = findList(picker.getWindow().getDecorView());
        // Layout gives the grid a child at index 0 to click.
        layOut(images);
        images.performItemClick(images.getChildAt(0), 0, 0);
        findButton(picker.getWindow().getDecorView(), "确定").performClick();
        assertTrue(picker.isFinishing());
        // Feeds the picker's result code and data back to the form as if the picker had returned.
        shadowOf(form).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Only replaces the text; focus and keyboard are not involved.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static JsonObject item(String id) {
        // Returns null once the record is gone, which the delete test relies on.
        return server.store.find("massageItems", id);
    }

    @Test
    public void listShowsTheShopsProjectsAndTheEmptyViewAfterAPull() {
        openTab(3);
        View first = row(rows, 0);
        assertEquals("全身推拿", text(first, R.id.name_tv));
        assertEquals("198元 / 次", text(first, R.id.number_tv));
        assertEquals("60分钟", text(first, R.id.time_tv));
        assertEquals("肩颈,背部,腿部", chips(first.findViewById(R.id.flow)));
        assertEquals("足底按摩", text(row(rows, 2), R.id.name_tv));
        // The empty view stays hidden while there are rows.
        assertEquals(View.GONE, tab().findViewById(R.id.nodata_lv).getVisibility());

        // Removing index 0 three times empties the three seeded records. The screen shows them
        // until the pull reloads.
        server.store.list("massageItems").remove(0);
        server.store.list("massageItems").remove(0);
        server.store.list("massageItems").remove(0);
        pull(refresh());
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, tab().findViewById(R.id.nodata_lv).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    /** Drags the list down well past the refresh threshold. */
    private static void pull(View layout) {
        layOut(layout);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 100, MOVE to 300 and 600, UP at 900: an 800-pixel drag at a fixed x of 500.
        float[] ys = {100, 300, 600, 900};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // All events share down time t and are 50 ms apart: t, t+50, t+100, t+150.
            MotionEvent e = MotionEvent.obtain(t, t + i * 50, actions[i], 500, ys[i], 0);
            layout.dispatchTouchEvent(e);
            // Each event goes back to the pool once dispatched.
            e.recycle();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as the start command draws
    public void addedProjectWithAPhotoIsSavedAndListed() throws IOException {
        openTab(3);
        click(tab().findViewById(R.id.add_tv));
        AddProjectActivity form = waitForChips(started(main, AddProjectActivity.class));
        // Title string center_text04 marks add mode; the edit test expects center_text17 instead.
        assertEquals(form.getString(R.string.center_text04), text(form, R.id.title_name));

        type(form, R.id.name_et, "精油开背");
        pickPhoto(form);
        pickInSheet(form.findViewById(R.id.project_lv), "按摩推拿");
        type(form, R.id.desc_et, "精油放松背部。");
        RecyclerView parts = form.findViewById(R.id.default_rlv);
        // Tapping positions 1 and 2 yields the chips "背部,腰部" in the list, so those positions hold
        // those two parts.
        row(parts, 1).performClick();
        row(parts, 2).performClick();
        type(form, R.id.price_et, "168");
        // The sheet item "50" shows in the list as "50分钟".
        pickInSheet(form.findViewById(R.id.select_time_tv), "50");
        ((Switch) form.findViewById(R.id.tool_switch)).setChecked(true);
        click(form.findViewById(R.id.add_tv));
        waitUntil(form::isFinishing);

        // The new project is appended, so it is row 3 on screen and index 3 in the store.
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        View added = row(rows, 3);
        assertEquals("精油开背", text(added, R.id.name_tv));
        assertEquals("168元 / 次", text(added, R.id.number_tv));
        assertEquals("50分钟", text(added, R.id.time_tv));
        assertEquals("背部,腰部", chips(added.findViewById(R.id.flow)));
        JsonObject saved = server.store.list("massageItems").get(3).getAsJsonObject();
        assertEquals("1", saved.get("merchantId").getAsString());
        assertEquals("按摩推拿", saved.get("category").getAsString());
        assertEquals("精油放松背部。", saved.get("desc").getAsString());
        // The switch turned on before saving is stored as show true; the edit test turns it off
        // and gets false.
        assertTrue(saved.get("show").getAsBoolean());
        String photo = saved.get("photo").getAsString();
        assertTrue(photo, photo.startsWith("/upload/"));
        // The "/upload/" prefix is stripped to resolve the file in the uploads directory, which
        // must be non-empty.
        assertTrue(Files.size(server.store.uploads.resolve(photo.substring("/upload/".length()))) > 0);
    }

    @Test
    public void editedProjectKeepsItsPhotoAndTheListShowsTheChange() {
        // No photo is picked in this test, yet the save finishes, and this stored path must
        // survive it.
        item("21").addProperty("photo", "/upload/kept.png");
        openTab(3);
        row(rows, 0).performClick();
        AddProjectActivity form = waitForChips(started(main, AddProjectActivity.class));
        assertEquals(form.getString(R.string.center_text17), text(form, R.id.title_name));
        assertEquals("全身推拿", text(form, R.id.name_et));
        assertEquals("推拿", text(form, R.id.project_tv));
        assertEquals("198", text(form, R.id.price_et));
        assertEquals("60", text(form, R.id.select_time_tv));
        assertTrue(((Switch) form.findViewById(R.id.tool_switch)).isChecked());
        RecyclerView parts = form.findViewById(R.id.default_rlv);
        // A chip counts as selected when its text colour equals text_color4.
        int selected = form.getResources().getColor(R.color.text_color4);
        StringBuilder preselected = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            TextView chip = (TextView) row(parts, i);
            if (chip.getCurrentTextColor() == selected) preselected.append(chip.getText()).append(' ');
        }
        // The trailing space comes from appending one after each selected chip.
        assertEquals("肩颈 背部 腿部 ", preselected.toString());

        type(form, R.id.name_et, "全身精油推拿");
        // Tapping the preselected chip at position 1 deselects it, so the saved parts go from
        // 肩颈,背部,腿部 to "肩颈,腿部".
        row(parts, 1).performClick();
        type(form, R.id.price_et, "228");
        ((Switch) form.findViewById(R.id.tool_switch)).setChecked(false);
        click(form.findViewById(R.id.add_tv));
        waitUntil(form::isFinishing);

        // Waits on the name rather than the count, because an edit keeps three rows and row 0 in
        // place.
        waitUntil(() -> "全身精油推拿".equals(text(row(rows, 0), R.id.name_tv)));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("228元 / 次", text(row(rows, 0), R.id.number_tv));
        assertEquals("肩颈,腿部", chips(row(rows, 0).findViewById(R.id.flow)));
        assertFalse(item("21").get("show").getAsBoolean());
        assertEquals("/upload/kept.png", item("21").get("photo").getAsString());
    }

    @Test
    public void longPressDeletesAProjectAfterTheConfirm() {
        openTab(3);
        assertTrue(row(rows, 1).performLongClick());
        // The confirm is read as the application's latest popup window.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View prompt = confirm.getContentView();
        assertEquals("取消", text(prompt, R.id.cancel_tv));
        assertEquals("删除", text(prompt, R.id.sure_tv));
        prompt.findViewById(R.id.cancel_tv).performClick();
        assertFalse(confirm.isShowing());
        // Cancelling closes the popup and leaves record 22 in the store.
        assertNotNull(item("22"));

        assertTrue(row(rows, 1).performLongClick());
        confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        confirm.getContentView().findViewById(R.id.sure_tv).performClick();
        assertFalse(confirm.isShowing());
        // Confirming removes record 22, and the list drops to two rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertNull(item("22"));
        // The former third row moves up to position 1.
        assertEquals("足底按摩", text(row(rows, 1), R.id.name_tv));
    }

    @Test
    public void formChecksShowTheirMessagesInOrder() throws IOException {
        // Built without an Intent, so the form is in add mode and no main screen exists.
        AddProjectActivity form = waitForChips(Robolectric.buildActivity(AddProjectActivity.class).setup().get());
        View save = form.findViewById(R.id.add_tv);
        // Each save adds one more filled field, and the toast moves to the next check: empty form,
        // then name, photo, category, description, part, price.
        click(save);
        assertEquals(form.getString(R.string.center_text22), ShadowToast.getTextOfLatestToast());
        type(form, R.id.name_et, "头疗");
        click(save);
        assertEquals(form.getString(R.string.center_text05), ShadowToast.getTextOfLatestToast());
        pickPhoto(form);
        click(save);
        assertEquals(form.getString(R.string.center_text13), ShadowToast.getTextOfLatestToast());
        pickInSheet(form.findViewById(R.id.project_lv), "美容纹绣");
        click(save);
        assertEquals(form.getString(R.string.center_text14), ShadowToast.getTextOfLatestToast());
        type(form, R.id.desc_et, "头部放松。");
        click(save);
        assertEquals(form.getString(R.string.center_text15), ShadowToast.getTextOfLatestToast());
        row(form.findViewById(R.id.default_rlv), 5).performClick();
        click(save);
        assertEquals(form.getString(R.string.center_text08), ShadowToast.getTextOfLatestToast());
        type(form, R.id.price_et, "99");
        click(save);
        assertEquals(form.getString(R.string.center_text16), ShadowToast.getTextOfLatestToast());
        // Time was never picked, so the last check still fails, the form stays open and the store
        // keeps three records.
        assertFalse(form.isFinishing());
        assertEquals(3, server.store.list("massageItems").size());
    }

    @Test
    public void refusalsShowTheServersMessageAndKeepTheScreen() {
        openTab(3);
        // Opens the edit form for record 23 and leaves it open while row 2 is long-pressed to
        // raise a pending delete confirm.
        row(rows, 2).performClick();
        AddProjectActivity form = waitForChips(started(main, AddProjectActivity.class));
        assertTrue(row(rows, 2).performLongClick());
        // Record 23 is removed behind both pending actions, so the save and the delete are each
        // refused.
        server.store.remove("massageItems", "23");

        click(form.findViewById(R.id.add_tv));
        waitUntil(() -> "记录不存在：23".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());

        // Clears the earlier toast so the next wait cannot match it.
        ShadowToast.reset();
        // Confirms the delete popup that was left open earlier.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv).performClick();
        waitUntil(() -> "记录不存在：23".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the list still shows all three rows.
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
