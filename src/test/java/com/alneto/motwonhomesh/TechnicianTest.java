/*
 * Tests the technician management screens: the technicians tab with paging, status and city
 * filters and search, pausing, resuming and dismissing, profile edits, album, certificates,
 * service items and weekly service time. @Before logs in by writing merchantId, id and mobile into
 * the app's preference helper, grants storage and camera permissions, and appends a region with no
 * cities under the store's first area entry. Helpers lay views out at a fixed 1080x8000 size so
 * every list row is bound, find TextViews by their exact shown text to tap them, and give the
 * image picker real files so its result reaches the screen as on a device. Results are checked
 * against the server's store.
 */
package com.alneto.motwonhomesh;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.bean.TimeBean;
import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.main_fragment.TechnicianUpdateFragment;
import com.alneto.motwonhomesh.businessmodel.technician.EditTechnicianInfoActivity;
import com.alneto.motwonhomesh.businessmodel.technician.JianKangRenzhengActivity;
import com.alneto.motwonhomesh.businessmodel.technician.MyAlbumActivity;
import com.alneto.motwonhomesh.businessmodel.technician.SelfInfoActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceProjectActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceSelectProjectActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceTimeActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ServiceTimeFragment;
import com.alneto.motwonhomesh.businessmodel.technician.SetNikeActivity;
import com.alneto.motwonhomesh.businessmodel.technician.ZiZhiRenzhengActivity;
import com.alneto.motwonhomesh.img_browse.ImagePagerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TechnicianTest extends AppHarness {
    /**
     * These bytes are written into every file that pick() offers to the picker.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=", Base64.DEFAULT);

    @Before
    public void logIn() {
        BaseApplication.mSharedPrefConfigUtil.putString("merchantId", "1");
        BaseApplication.mSharedPrefConfigUtil.putString("id", "1");
        BaseApplication.mSharedPrefConfigUtil.putString("mobile", "13800000001");
        BaseApplication.mSharedPrefConfigUtil.commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A region without cities, as the area tree may hold.
        JsonObject region = new JsonObject();
        region.addProperty("id", "810000");
        region.addProperty("name", "香港特别行政区");
        region.add("children", new JsonArray());
        // The empty children array lets the city filter and the profile city picker be checked
        // with a region that has no city.
        server.store.list("areas").get(0).getAsJsonObject().getAsJsonArray("children").add(region);
    }

    // ---- helpers ----

    /** Lays the view out tall enough for every row of its lists. */
    private static <T extends View> T laidOut(T view) {
        // Running pending main-looper work first applies queued adapter updates. The 8000-pixel
        // height then leaves room to bind every row, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
        return view;
    }

    /** The first TextView under root that shows exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Searches depth-first, checking each view before its children in child order. Only a
        // whole-text match counts.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void tap(View root, String text) {
        // The root is laid out first so views just added by a menu or dialog can be found. The
        // text doubles as the message if the assertion fails.
        TextView view = find(laidOut(root), text);
        assertNotNull(text, view);
        click(view);
    }

    private static View dialog() {
        // Returns the decor view so a search covers the latest dialog's whole window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out before asking for the holder. A position with no bound row fails on
        // null here.
        return laidOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads nike_name from every row, which works only because laidOut makes all rows bound.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(text(row(list, i), R.id.nike_name));
        return names;
    }

    private static JsonObject user(String id) {
        return server.store.find("users", id);
    }

    /** The main screen on the technicians tab, once its first page has landed. */
    private static MainActivity technicianTab(int rows) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab2_tv));
        // The rows count is the size of the first page the tab should load.
        RecyclerView list = list(main);
        waitUntil(() -> list.getAdapter().getItemCount() == rows);
        return main;
    }

    private static RecyclerView list(Activity screen) {
        View root = screen.findViewById(android.R.id.content);
        // On the main screen the list is inside the TechnicianUpdateFragment's view. On other
        // screens it is under the content root, and in both cases under R.id.refresh.
        if (screen instanceof MainActivity) root = mainTab((MainActivity) screen, TechnicianUpdateFragment.class).getView();
        return root.findViewById(R.id.refresh).findViewById(R.id.recyclerview);
    }

    /** Starts the activity that the screen started last, as Android would. */
    private static <T extends Activity> T next(Activity screen, Class<T> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The intent is consumed from the queue and its target class checked before the activity
        // is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The profile hub of the technician in the list's row. */
    private static EditTechnicianInfoActivity hub(int row) {
        // The seed data gives four technicians. Row 0 is user "11", row 1 is "12" and row 2 is
        // "13".
        MainActivity main = technicianTab(4);
        click(row(list(main), row).findViewById(R.id.edit_info_tv));
        return next(main, EditTechnicianInfoActivity.class);
    }

    /** Picks the named pictures in the image picker the screen started and hands them back. */
    private static void pick(Activity screen, String... names) throws IOException {
        // The files are written before the picker is built so it can list them.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                out.write(PNG);
            }
        }
        Intent started = shadowOf(screen).getNextStartedActivity();
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, started).setup().get();
        ListView list = findList(picker.getWindow().getDecorView());
        for (String name : names) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Picker items are path strings matched by their ending. They are selected in the
                // order the names are given.
                if (((String) list.getAdapter().getItem(i)).endsWith(name)) list.performItemClick(null, i, i);
            }
        }
        tap(picker.getWindow().getDecorView(), "确定");
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker sets its own result on 确定. receiveResult hands that result intent to the
        // screen with the original request intent as its key.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    private static ListView findList(View root) {
        // Uses the same depth-first search as find, but looks for the first ListView.
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static int imageRes(ImageView view) {
        // Robolectric records which resource a drawable came from, so the check and no-check icons
        // can be told apart.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // ---- job 13: the list ----

    @Test
    public void listPagesAndFiltersByStatusAndCity() {
        // Eight copies of user "14" get ids "100" to "107" and names 技师0 to 技师7, which makes 12
        // technicians. The first page shows 10 and one load-more brings the count to 12.
        for (int i = 0; i < 8; i++) {
            JsonObject extra = user("14").deepCopy();
            extra.addProperty("id", "10" + i);
            extra.addProperty("nickname", "技师" + i);
            extra.addProperty("areaName", "北京市");
            server.store.list("users").add(extra);
        }
        MainActivity main = technicianTab(10);
        RecyclerView list = list(main);
        assertEquals(Arrays.asList("李静", "王芳", "张敏", "陈晨"), names(list).subList(0, 4));
        ((SmartRefreshLayout) list(main).getParent()).autoLoadmore();
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        View menu = main.findViewById(R.id.dropDownMenu);
        tap(menu, "技师状态");
        tap(menu, "不可务");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("张敏"), names(list));
        // The row shows 不可服务, which is not the same text as the 不可务 menu item tapped above.
        assertEquals("不可服务", text(row(list, 0), R.id.open_status_tv));

        // The city is picked within the status still chosen.
        tap(menu, "技师城市");
        tap(dialog(), "上海市");
        tap(dialog(), "确定");
        // Shanghai with the status still set yields no technician. Hangzhou then yields only 张敏.
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        tap(menu, "技师城市");
        tap(dialog(), "浙江省");
        tap(dialog(), "杭州市");
        tap(dialog(), "确定");
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("张敏"), names(list));

        tap(menu, "全部重置");
        // Resetting reloads only the first page, so the count returns to 10, not 12.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        // Over the reloaded list stands at most the translucent mask, nothing opaque.
        laidOut(menu);
        View content = list;
        while (content.getParent().getParent() != menu) content = (View) content.getParent();
        ViewGroup box = (ViewGroup) content.getParent();
        for (int i = box.indexOfChild(content) + 1; i < box.getChildCount(); i++) {
            View over = box.getChildAt(i);
            if (over.isShown() && over.getHeight() > 0) {
                // Any shown sibling with height must have a ColorDrawable background with alpha
                // below 255. Any other background type fails here on the cast.
                assertTrue(Color.alpha(((ColorDrawable) over.getBackground()).getColor()) < 255);
            }
        }

        // A region without cities filters on no city.
        tap(menu, "技师城市");
        tap(dialog(), "香港特别行政区");
        tap(dialog(), "确定");
        // A region with no cities applies no city filter, so all 10 first-page rows come back.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void searchByKeywordAndClear() {
        MainActivity main = technicianTab(4);
        RecyclerView list = list(main);
        EditText search = main.findViewById(R.id.search_et);
        TextView button = main.findViewById(R.id.search_tv);
        search.setText("王");
        assertEquals(main.getString(R.string.order_text27), button.getText().toString());
        click(button);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("王芳"), names(list));
        // After a search the button switches from order_text27 to order_text28, and clicking it
        // again clears the search.
        assertEquals(main.getString(R.string.order_text28), button.getText().toString());

        search.setText("无此人");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> main.getString(R.string.shop_text121).equals(ShadowToast.getTextOfLatestToast()));
        // A keyword with no match shows shop_text121 and leaves the previous single result in the
        // list.
        assertEquals(1, list.getAdapter().getItemCount());

        assertEquals(main.getString(R.string.order_text28), button.getText().toString());
        click(button);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // Clearing empties the field and reloads all four technicians.
        assertEquals("", search.getText().toString());
        assertEquals(main.getString(R.string.order_text27), button.getText().toString());
    }

    // ---- job 14: pause, resume, dismiss ----

    @Test
    public void pauseResumeAndDismissATechnician() {
        MainActivity main = technicianTab(4);
        RecyclerView list = list(main);
        click(row(list, 0).findViewById(R.id.more_tv));
        tap(dialog(), "暂停服务");
        waitUntil(() -> "不可服务".equals(text(row(list, 0), R.id.open_status_tv)));
        // Row 0 is user "11". Pausing stores "0" in openService.
        assertEquals("0", user("11").get("openService").getAsString());

        click(row(list, 0).findViewById(R.id.more_tv));
        tap(dialog(), "上线服务");
        waitUntil(() -> "可服务".equals(text(row(list, 0), R.id.open_status_tv)));

        click(row(list, 0).findViewById(R.id.more_tv));
        tap(dialog(), "解约技师");
        // Dismissing asks through a popup window, not a dialog, so it is read from the
        // application's shadow.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(main.getString(R.string.shop_text101), text(confirm.getContentView(), R.id.content_tv));
        click(confirm.getContentView().findViewById(R.id.sure_tv));
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("王芳", "张敏", "陈晨"), names(list));
        assertEquals(main.getString(R.string.shop_text120), ShadowToast.getTextOfLatestToast());
        // The dismissed technician is removed from the list and has an empty merchantId in the
        // store.
        assertEquals("", user("11").get("merchantId").getAsString());
    }

    // ---- job 15: profile ----

    @Test
    public void editNicknameIntroductionAndCity() {
        EditTechnicianInfoActivity hub = hub(0);
        assertEquals("李静", text(hub.findViewById(android.R.id.content), R.id.nike_name_tv));

        click(hub.findViewById(R.id.nike_lv));
        SetNikeActivity nike = next(hub, SetNikeActivity.class);
        assertEquals("李静", ((EditText) nike.findViewById(R.id.nike_et)).getText().toString());
        ((EditText) nike.findViewById(R.id.nike_et)).setText("李静怡");
        click(nike.findViewById(R.id.sure_btn));
        waitUntil(() -> "李静怡".equals(text(hub.findViewById(android.R.id.content), R.id.nike_name_tv)));
        // The nickname screen finishes after the hub already shows the saved name.
        assertTrue(nike.isFinishing());
        assertEquals("李静怡", user("11").get("nickname").getAsString());

        click(hub.findViewById(R.id.info_lv));
        SelfInfoActivity info = next(hub, SelfInfoActivity.class);
        ((EditText) info.findViewById(R.id.content_et)).setText("擅长足疗。");
        click(info.findViewById(R.id.sub_btn));
        waitUntil(() -> "擅长足疗。".equals(text(hub.findViewById(android.R.id.content), R.id.info_tv)));

        click(hub.findViewById(R.id.city_rl));
        tap(dialog(), "香港特别行政区");
        tap(dialog(), "确定");
        // Choosing the region with no cities and confirming leaves the city unchanged, and this is
        // asserted at once.
        assertEquals("上海市", text(hub.findViewById(android.R.id.content), R.id.city_tv));
        click(hub.findViewById(R.id.city_rl));
        tap(dialog(), "江苏省");
        tap(dialog(), "苏州市");
        tap(dialog(), "确定");
        // Both the store and the hub are awaited, since the city is sent first and shown after.
        waitUntil(() -> "苏州市".equals(user("11").get("areaName").getAsString()));
        waitUntil(() -> "苏州市".equals(text(hub.findViewById(android.R.id.content), R.id.city_tv)));
    }

    // ---- job 16: album ----

    @Test
    public void albumAddsViewsDeletesAndSubmits() throws IOException {
        EditTechnicianInfoActivity hub = hub(0);
        click(hub.findViewById(R.id.album_lv));
        MyAlbumActivity album = next(hub, MyAlbumActivity.class);
        RecyclerView tiles = album.findViewById(R.id.recyclerview);
        // The single starting tile is clicked to open the picker.
        assertEquals(1, tiles.getAdapter().getItemCount());

        click(row(tiles, 0));
        pick(album, "a.png", "b.png");
        // After picking two pictures there are three tiles. The viewer receives two URLs with row
        // 1 at index 1, so the pictures sit at rows 0 and 1.
        assertEquals(3, tiles.getAdapter().getItemCount());

        click(row(tiles, 1));
        Intent viewer = shadowOf(album).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, ((List<?>) viewer.getSerializableExtra("image_urls")).size());
        assertEquals(1, viewer.getIntExtra("image_index", -1));

        click(row(tiles, 0).findViewById(R.id.delete_img));
        // Deleting the picture at row 0 leaves one picture plus the extra tile, so the saved album
        // holds one entry.
        assertEquals(2, tiles.getAdapter().getItemCount());

        click(album.findViewById(R.id.sub_btn));
        waitUntil(album::isFinishing);
        JsonArray saved = user("11").getAsJsonArray("albumList");
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getAsString().startsWith("/upload/"));
        // substring(8) removes the eight-character "/upload/" prefix to find the file under the
        // uploads directory.
        assertTrue(new File(server.store.uploads.toFile(), saved.get(0).getAsString().substring(8)).isFile());
        // The hub's album label shows the picture count.
        waitUntil(() -> "1".equals(text(hub.findViewById(android.R.id.content), R.id.album_tv)));
    }

    // ---- job 17: certificates ----

    @Test
    public void certificatesUploadAndGoToReview() throws IOException {
        // Row 2 is user "13", whose working card was refused and whose health card was never sent.
        EditTechnicianInfoActivity hub = hub(2);
        View content = hub.findViewById(android.R.id.content);
        assertEquals("未通过", text(content, R.id.zizhi_renzheng_tv));
        assertEquals("未认证", text(content, R.id.jiankang_renzheng_tv));

        click(hub.findViewById(R.id.zizhi_renzheng_lv));
        // For a refused card the click shows a toast and still opens the upload screen.
        assertEquals("未通过，请重新上传", ShadowToast.getTextOfLatestToast());
        ZiZhiRenzhengActivity zizhi = next(hub, ZiZhiRenzhengActivity.class);
        click(zizhi.findViewById(R.id.upload_tv));
        // Uploading with no picture picked is refused locally and the screen stays open.
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        click(zizhi.findViewById(R.id.upload_img));
        pick(zizhi, "card.png");
        click(zizhi.findViewById(R.id.upload_tv));
        waitUntil(zizhi::isFinishing);
        assertEquals(1, user("13").get("workingCardStatus").getAsInt());
        assertTrue(user("13").get("workingCard").getAsString().startsWith("/upload/"));
        waitUntil(() -> "审核中".equals(text(content, R.id.zizhi_renzheng_tv)));

        click(hub.findViewById(R.id.zizhi_renzheng_lv));
        assertEquals("审核中", ShadowToast.getTextOfLatestToast());
        // While a card is under review the click only shows a toast and starts no screen.
        assertNull(shadowOf(hub).getNextStartedActivity());

        click(hub.findViewById(R.id.jiankang_renzheng_lv));
        JianKangRenzhengActivity health = next(hub, JianKangRenzhengActivity.class);
        click(health.findViewById(R.id.upload_img));
        pick(health, "health.png");
        click(health.findViewById(R.id.upload_tv));
        waitUntil(health::isFinishing);
        assertEquals(1, user("13").get("healthCardStatus").getAsInt());
        waitUntil(() -> "审核中".equals(text(content, R.id.jiankang_renzheng_tv)));
    }

    // ---- job 18: service items ----

    @Test
    public void serviceItemsAreEditedWithAtLeastOneChecked() {
        MainActivity main = technicianTab(4);
        click(row(list(main), 0).findViewById(R.id.project_tv));
        // The controller is kept so the screen can be paused and resumed to reload at the end.
        ActivityController<ServiceProjectActivity> controller = Robolectric.buildActivity(ServiceProjectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        ServiceProjectActivity items = controller.get();
        RecyclerView shown = items.findViewById(R.id.recyclerview);
        waitUntil(() -> shown.getAdapter().getItemCount() == 2);
        assertEquals("全身推拿", text(row(shown, 0), R.id.name_tv));

        click(items.findViewById(R.id.right_text));
        ServiceSelectProjectActivity select = next(items, ServiceSelectProjectActivity.class);
        RecyclerView all = select.findViewById(R.id.recyclerview);
        waitUntil(() -> all.getAdapter().getItemCount() == 3);
        // The catalogue has three items. The first two are checked for user "11" and the third is
        // not.
        assertEquals(R.mipmap.icon_check, imageRes(row(all, 1).findViewById(R.id.check_img)));
        assertEquals(R.mipmap.icon_no_check, imageRes(row(all, 2).findViewById(R.id.check_img)));

        click(row(all, 0).findViewById(R.id.check_lv));
        click(row(all, 1).findViewById(R.id.check_lv));
        click(select.findViewById(R.id.right_text));
        // Unchecking both leaves zero items, so the save is refused with a toast and the screen
        // stays open.
        assertEquals("当前服务项目个数为0，请至少选择一个服务项目！", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());

        click(row(all, 2).findViewById(R.id.check_lv));
        click(select.findViewById(R.id.right_text));
        waitUntil(select::isFinishing);
        // Only the newly checked third item, id "23", is stored.
        assertEquals("[\"23\"]", user("11").get("projectIds").toString());

        // Pausing and resuming reloads the list, which now shows only the new item.
        controller.pause().resume();
        waitUntil(() -> shown.getAdapter().getItemCount() == 1);
        assertEquals("足底按摩", text(row(shown, 0), R.id.name_tv));
    }

    // ---- job 19: service time ----

    /** A finger's tap, which a slot ignores while it is not clickable. */
    private static void touch(View view) {
        // Touch events reach the view's clickable check, unlike performClick, so a slot that is
        // not clickable ignores them. The main looper is idled because the click is posted from
        // ACTION_UP.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> chosen(ServiceTimeActivity screen, int day) {
        List<String> hours = new ArrayList<>();
        // Fragment index stands for the weekday. A time counts as chosen when its busyFlag is set.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(day);
        for (TimeBean bean : ((ServiceTimeFragment) page).getPeizhiList()) if (bean.isBusyFlag()) hours.add(bean.getTime());
        return hours;
    }

    @Test
    public void serviceTimeIsPickedCopiedToEveryDayAndSaved() {
        MainActivity main = technicianTab(4);
        click(row(list(main), 0).findViewById(R.id.time_tv));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The extra key is spelled "mechantId" and carries the merchant id "1".
        assertEquals("1", intent.getStringExtra("mechantId"));
        ServiceTimeActivity time = Robolectric.buildActivity(ServiceTimeActivity.class, intent).setup().get();
        waitUntil(() -> time.getSupportFragmentManager().getFragments().size() == 7);
        assertEquals(Arrays.asList("10:00", "11:00", "14:00", "15:00", "16:00"), chosen(time, 0));
        // Day 0 has five chosen hours and day 6 has none.
        assertEquals(new ArrayList<String>(), chosen(time, 6));

        View monday = time.getSupportFragmentManager().getFragments().get(0).getView();
        // The slot is the TextView's parent. Before select_lv is clicked a touch changes nothing,
        // and after it the same touch selects 09:00.
        touch((View) find(laidOut(monday), "09:00").getParent());
        assertFalse(chosen(time, 0).contains("09:00"));
        click(time.findViewById(R.id.select_lv));
        touch((View) find(laidOut(monday), "09:00").getParent());
        assertTrue(chosen(time, 0).contains("09:00"));
        // peizhi_lv copies day 0's choice to every day, which is checked on day 6.
        click(time.findViewById(R.id.peizhi_lv));
        assertEquals(chosen(time, 0), chosen(time, 6));

        click(time.findViewById(R.id.add_tv));
        waitUntil(time::isFinishing);
        JsonArray saved = server.store.list("servicehours").get(0).getAsJsonObject().getAsJsonArray("weekServicehourList");
        assertEquals(7, saved.size());
        // Seven days are saved with six hours each, the five loaded plus 09:00.
        for (JsonElement day : saved) assertEquals(6, day.getAsJsonObject().getAsJsonArray("hourList").size());

        ServiceTimeActivity again = Robolectric.buildActivity(ServiceTimeActivity.class, intent).setup().get();
        waitUntil(() -> again.getSupportFragmentManager().getFragments().size() == 7);
        // A screen opened from the same intent shows the copied six hours on day 6, read back from
        // the store.
        assertEquals(Arrays.asList("09:00", "10:00", "11:00", "14:00", "15:00", "16:00"), chosen(again, 6));
    }

    // ---- rules checked before sending ----

    @Test
    public void emptyNicknameAndIntroductionAreNotSent() {
        // Row 1 is user "12", 王芳.
        EditTechnicianInfoActivity hub = hub(1);
        click(hub.findViewById(R.id.nike_lv));
        SetNikeActivity nike = next(hub, SetNikeActivity.class);
        ((EditText) nike.findViewById(R.id.nike_et)).setText("");
        click(nike.findViewById(R.id.sure_btn));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        click(hub.findViewById(R.id.info_lv));
        SelfInfoActivity info = next(hub, SelfInfoActivity.class);
        ((EditText) info.findViewById(R.id.content_et)).setText("");
        click(info.findViewById(R.id.sub_btn));
        assertEquals("请输入自我介绍", ShadowToast.getTextOfLatestToast());
        // Neither screen finishes and the stored nickname is unchanged, so the empty values were
        // never sent.
        assertFalse(nike.isFinishing() || info.isFinishing());
        assertEquals("王芳", user("12").get("nickname").getAsString());
    }
}
