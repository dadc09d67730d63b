/*
 * Checks the invite screen's code, copy and QR save, the share QR code, the shop preview pager,
 * the about screen and the feedback image picker. QR images are decoded with ZXing, from the
 * view's bitmap or from the saved file, and compared with the expected text, so the image itself
 * is tested. Permission prompts are answered through answerPrompt, and the picker's result is
 * delivered by hand with chosen paths. Several tests add shops, users or projects to the store, or
 * log in with an unknown merchant, to check per-shop data and refusals.
 */
package com.alneto.motwonhomesh;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alneto.motwonhomesh.adapter.CustomFragmentPagerAdapter;
import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.mine.AboutMeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.FeedBackActivity;
import com.alneto.motwonhomesh.businessmodel.mine.InvitingTechnicianActivity;
import com.alneto.motwonhomesh.businessmodel.mine.QRCodeActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.alneto.motwonhomesh.img_browse.ImagePagerActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Invitations, the share QR code, the shop preview, about and feedback. */
public class ShopPreviewTest extends AppHarness {
    /**
     * The share address prefix; the QR code holds it followed by a channel name.
     */
    private static final String SHARE = "http://app.shop.example/f/download?channel=";

    @Before
    public void logIn() {
        logInAs(server.store.get("users", "1"));
    }

    /**
     * Replaces the logged-in user; screens built afterwards read the merchant from it.
     */
    private static void logInAs(JsonObject user) {
        CommonUtils.setUserData(new Gson().fromJson(user, UserBean.class));
    }

    /** The text a QR image holds. */
    private static String qr(int width, int height, int[] pixels) throws Exception {
        // ZXing reads the packed ARGB pixels as luminance and HybridBinarizer splits them into
        // dark and light modules; decode throws if no QR code is found, which fails the test.
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    private static String qr(ImageView view) throws Exception {
        // Works only when the view holds a BitmapDrawable; getPixels fills rows of width pixels
        // one after another.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return qr(bitmap.getWidth(), bitmap.getHeight(), pixels);
    }

    private static String shownCode(InvitingTechnicianActivity invite) {
        TextView code = invite.findViewById(R.id.code_tv);
        // The code arrives from the server after setup, so the text is polled until it is
        // non-empty.
        waitUntil(() -> code.length() > 0);
        return code.getText().toString();
    }

    private static File savedQr() {
        // The file the save button writes, in the public Pictures directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ymdj_sh_yqjs_code.png");
    }

    @Test
    public void inviteShowsTheShopCodeCopiesItAndSavesItsQr() throws Exception {
        InvitingTechnicianActivity invite = Robolectric.buildActivity(InvitingTechnicianActivity.class).setup().get();
        assertEquals(invite.getString(R.string.shop_text50), text(invite, R.id.title_name));
        assertEquals("YX7K3QPD", shownCode(invite));
        // The QR image encodes the code itself.
        assertEquals("YX7K3QPD", qr(invite.findViewById(R.id.iv_scanner)));

        click(invite.findViewById(R.id.copy_tv));
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YX7K3QPD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        // Saving waits for the user to allow storage at the system's prompt, then goes on.
        click(invite.findViewById(R.id.save_album_tv));
        // Right after the tap nothing is saved; the screen has only asked for storage permission.
        assertFalse(savedQr().exists());
        assertTrue(Arrays.asList(shadowOf(invite).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        answerPrompt(invite, true);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        BufferedImage saved = ImageIO.read(savedQr());
        // getRGB returns packed ARGB ints in the layout RGBLuminanceSource takes, so the saved
        // file decodes the same way as the view.
        int[] pixels = saved.getRGB(0, 0, saved.getWidth(), saved.getHeight(), null, 0, saved.getWidth());
        assertEquals("YX7K3QPD", qr(saved.getWidth(), saved.getHeight(), pixels));
    }

    @Test
    public void inviteCodeIsKeptPerShop() {
        // A shop without a code gets one of its own, the same on every visit.
        JsonObject shop = new JsonObject();
        shop.addProperty("name", "新店");
        server.store.add("shops", shop);
        JsonObject owner = new JsonObject();
        // store.add gave the new shop an id, which the owner uses as merchantId.
        owner.addProperty("merchantId", shop.get("id").getAsString());
        owner.addProperty("id", "99");
        logInAs(owner);
        String code = shownCode(Robolectric.buildActivity(InvitingTechnicianActivity.class).setup().get());
        // An 8-character code distinct from shop 1's, and a second visit shows the same one, so it
        // is stored rather than made per visit.
        assertEquals(8, code.length());
        assertNotEquals("YX7K3QPD", code);
        assertEquals(code, shownCode(Robolectric.buildActivity(InvitingTechnicianActivity.class).setup().get()));

        // An unknown shop: the refusal shows, with no code and no QR image.
        owner.addProperty("merchantId", "999");
        logInAs(owner);
        InvitingTechnicianActivity unknown = Robolectric.buildActivity(InvitingTechnicianActivity.class).setup().get();
        waitUntil(() -> "记录不存在：999".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(unknown, R.id.code_tv));
        assertNull(((ImageView) unknown.findViewById(R.id.iv_scanner)).getDrawable());
    }

    @Test
    public void qrCodeShowsTheShareAddressOfTheAppsChannel() throws Exception {
        QRCodeActivity share = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
        assertEquals(share.getString(R.string.shop_text124), text(share, R.id.title_name));
        ImageView image = share.findViewById(R.id.qr_code_img);
        waitUntil(() -> image.getDrawable() != null);
        // The channel here is guanwang, so the QR holds SHARE followed by that name.
        assertEquals(SHARE + "guanwang", qr(image));
    }

    private static ViewPager pages(ShopDetailsActivity preview) {
        ViewPager pager = preview.findViewById(R.id.tran_vp);
        // The pager gets its adapter only after the shop loads.
        waitUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    /** A page's list once the page is shown and its rows have arrived. */
    private static RecyclerView list(ShopDetailsActivity preview, int page, int id, int rows) {
        ViewPager pager = pages(preview);
        View root = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = root.findViewById(id);
        // Waits until the page's list holds exactly rows items, then lays out so row can find
        // their holders.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        layOut(preview);
        return list;
    }

    @Test
    public void shopPreviewShowsHomeTechniciansProjectsAndAbout() {
        // A logo path on shop 1 so the about page has an image to open.
        server.store.get("shops", "1").addProperty("logo", "/upload/logo-1.png");
        ShopDetailsActivity preview = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        ViewPager pager = pages(preview);
        assertEquals("悦享到家", text(preview, R.id.shop_name_tv));
        assertEquals("(09:00-22:00)", text(preview, R.id.shop_time_tv));
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("技师", pager.getAdapter().getPageTitle(1).toString());

        // Home: the top technicians and the projects; "see all" turns to the technicians.
        layOut(preview);
        // Home shows the shop's four technicians and three projects; each project row shows the
        // price per visit and the minutes in brackets.
        assertEquals(4, list(preview, 0, R.id.recyclerview, 4).getAdapter().getItemCount());
        RecyclerView projects = list(preview, 0, R.id.project_rlv, 3);
        View first = row(preview, projects, 0);
        assertEquals("全身推拿", text(first, R.id.name_tv));
        assertEquals("198元 / 次", text(first, R.id.number_tv));
        assertEquals("(60分钟)", text(first, R.id.time_tv));
        // See all on the home page turns the pager to page 1, the technicians.
        click(((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.select_all_tv));
        assertEquals(1, pager.getCurrentItem());

        RecyclerView technicians = list(preview, 1, R.id.recyclerview, 4);
        assertEquals("李静", text(row(preview, technicians, 0), R.id.name_tv));
        // Page 2 lists the same three projects, 足底按摩 third.
        assertEquals("足底按摩", text(row(preview, list(preview, 2, R.id.project_rlv, 3), 2), R.id.name_tv));

        // About: tapping the logo opens it in the image viewer.
        View about = ((CustomFragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertEquals("营业时间：09:00-22:00", text(about, R.id.shop_time_tv));
        about.findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the logo as a full address: UrlAddress.URL followed by the stored path.
        assertEquals(Arrays.asList(UrlAddress.URL + "/upload/logo-1.png"), viewer.getSerializableExtra("image_urls"));
    }

    private static void addTechnician(String id, String merchantId, String name) {
        // deepCopy keeps user 11 unchanged when the copy's fields are set.
        JsonObject user = server.store.get("users", "11").deepCopy();
        user.addProperty("id", id);
        user.addProperty("merchantId", merchantId);
        user.addProperty("nickname", name);
        server.store.list("users").add(user);
    }

    @Test
    public void previewHomeShowsFiveTechniciansAndOnlyTheShopsOwn() {
        // Worked: shop 1 goes from four technicians to six while 31 joins shop 2; home shows five
        // of the six and the technicians page all six.
        addTechnician("15", "1", "赵雪");
        addTechnician("16", "1", "孙悦");
        addTechnician("31", "2", "别店技师");
        // A copy of project 21 in shop 2; both project lists below stay at three, so it is not
        // shown.
        JsonObject other = server.store.get("massageItems", "21").deepCopy();
        other.addProperty("id", "91");
        other.addProperty("merchantId", "2");
        server.store.list("massageItems").add(other);

        ShopDetailsActivity preview = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        layOut(preview);
        list(preview, 0, R.id.recyclerview, 5);
        list(preview, 0, R.id.project_rlv, 3);
        RecyclerView technicians = list(preview, 1, R.id.recyclerview, 6);
        // 孙悦, added last, is the last of the six rows.
        assertEquals("孙悦", text(row(preview, technicians, 5), R.id.name_tv));
        list(preview, 2, R.id.project_rlv, 3);

        // An unknown shop: the refusal shows and no pages are built.
        JsonObject owner = new JsonObject();
        owner.addProperty("merchantId", "999");
        logInAs(owner);
        ShopDetailsActivity unknown = Robolectric.buildActivity(ShopDetailsActivity.class).setup().get();
        waitUntil(() -> "记录不存在：999".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the pager without an adapter, so no pages are built.
        assertNull(((ViewPager) unknown.findViewById(R.id.tran_vp)).getAdapter());
    }

    private static void pickImages(FeedBackActivity feedback, String... paths) {
        ShadowActivity shadow = shadowOf(feedback);
        // The add tile is the last row while fewer than three images are held.
        View add = row(feedback, feedback.findViewById(R.id.recyclerview),
                ((RecyclerView) feedback.findViewById(R.id.recyclerview)).getAdapter().getItemCount() - 1);
        add.performClick();
        // An intent with no component is the permission request, not the picker; answering it lets
        // the picker's intent follow. Once permission is granted, later taps start the picker
        // directly.
        if (shadow.peekNextStartedActivityForResult().intent.getComponent() == null) {
            // One tap, then the user allows at the prompt: the picker follows.
            answerPrompt(feedback, true);
        }
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // RESULT_OK with the chosen paths under EXTRA_RESULT_SELECTION_PATH, in the shape the
        // picker returns them.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(paths))));
    }

    /** The entries the image list shows ("add" is the add tile), after checking it shows them all. */
    private static List<String> images(FeedBackActivity feedback) {
        // listImg is the activity's private list, read by reflection; it holds the add tile as the
        // string add.
        List<String> held = ReflectionHelpers.getField(feedback, "listImg");
        assertEquals(held.size(), ((RecyclerView) feedback.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        return held;
    }

    @Test
    public void aboutShowsVersionAndAgreementsAndFeedbackPreviewsPickedImages() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.title_name));
        assertEquals("到家商户 v1.0.0", text(about, R.id.name_version_tv));
        click(about.findViewById(R.id.yinsi_tv));
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertEquals(UrlAddress.YINSIZHENGCE, page.getStringExtra("url"));
        click(about.findViewById(R.id.xieyi_tv));
        assertEquals(UrlAddress.FUWUXIEYI, shadowOf(about).getNextStartedActivity().getStringExtra("url"));

        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        pickImages(feedback, "/sdcard/a.png", "/sdcard/b.png");
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/b.png", "add"), images(feedback));
        // Row 1 is the second image; the viewer gets only real images, without the add tile, and
        // index 1.
        row(feedback, feedback.findViewById(R.id.recyclerview), 1).performClick();
        Intent viewer = shadowOf(feedback).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/b.png"), viewer.getSerializableExtra("image_urls"));
        assertEquals(1, viewer.getIntExtra("image_index", -1));
    }

    @Test
    public void feedbackHoldsAtMostThreeImagesAndAsksForPermissions() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView list = feedback.findViewById(R.id.recyclerview);
        // The prompt is open: nothing is said yet. Denied, the screen asks for the camera and
        // opens no picker.
        row(feedback, list, 0).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(Arrays.asList(shadowOf(feedback).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        // Denying the camera permission gives a toast and starts no picker.
        answerPrompt(feedback, false);
        assertEquals("请打开相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivityForResult());

        pickImages(feedback, "/sdcard/a.png");
        // The picker's limit is three minus the images held: 3 with none, 2 with one.
        assertEquals(3, SelectionSpec.getInstance().maxSelectable);
        pickImages(feedback, "/sdcard/b.png", "/sdcard/c.png");
        assertEquals(2, SelectionSpec.getInstance().maxSelectable);
        // Three images fill the list and the add tile is gone.
        assertEquals(Arrays.asList("/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png"), images(feedback));

        // Removing one brings the add tile back.
        row(feedback, list, 0).findViewById(R.id.delete_img).performClick();
        assertEquals(Arrays.asList("/sdcard/b.png", "/sdcard/c.png", "add"), images(feedback));

    }
}
