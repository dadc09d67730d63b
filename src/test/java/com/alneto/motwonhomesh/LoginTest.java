/*
 * Robolectric tests for the login screen. They cover requesting an SMS code behind the block
 * puzzle, logging in with that code, and the invitation code asked of numbers not yet known. They
 * also cover the local checks shown before anything is sent, the one-time channel report and the
 * update prompt. requestCode drives the code request and reads back the code the server store
 * recorded, which the login tests then type in. Results are checked in the sthomesh_db
 * preferences, the server store, toasts and the next started activity.
 */
package com.alneto.motwonhomesh;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.google.gson.JsonObject;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppHarness {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sthomesh_db", Context.MODE_PRIVATE);
    }

    /** Types the number, solves the puzzle with the stand-in's answer and waits for the SMS. */
    private static String requestCode(LoginActivity login, String mobile) {
        ((EditText) login.findViewById(R.id.mobile_et)).setText(mobile);
        click(login.findViewById(R.id.code_btn_tv));
        BlockPuzzleDialog puzzle = solvePuzzle();
        // Once the code has been sent, the button text turns into a countdown ending in 秒后重新获取,
        // and the puzzle dialog must have closed by then.
        waitUntil(() -> ((TextView) login.findViewById(R.id.code_btn_tv)).getText().toString().endsWith("秒后重新获取"));
        assertFalse(puzzle.isShowing());
        JsonObject sms = server.store.list("smsCodes").get(server.store.list("smsCodes").size() - 1).getAsJsonObject();
        assertEquals(mobile, sms.get("mobile").getAsString());
        return sms.get("code").getAsString();
    }

    @Test
    public void merchantLogsInWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, "13800000001");
        // A number already in the store hides the invitation field; the test waits because that
        // change comes later.
        waitUntil(() -> login.findViewById(R.id.yqm_et).getVisibility() == View.GONE);

        ((EditText) login.findViewById(R.id.code_tv)).setText(code);
        click(login.findViewById(R.id.login_tv));
        waitUntil(login::isFinishing);

        // A successful login finishes this screen, starts MainActivity, stores the login flag and
        // the user's ids and number in preferences, and connects the IM client.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs().getBoolean("LOGINFLAG", false));
        assertEquals("1", prefs().getString("merchantId", ""));
        assertEquals("1", prefs().getString("id", ""));
        assertEquals("13800000001", prefs().getString("mobile", ""));
        assertTrue(RongIM.getInstance().isConnected());
    }

    @Test
    public void wrongCodeIsRefusedAndTheScreenStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The code typed next is any code other than the sent one: 222222 if the sent code is
        // 111111, else 111111. The server's refusal keeps the screen open and the login flag
        // unset.
        String code = requestCode(login, "13800000001");
        ((EditText) login.findViewById(R.id.code_tv)).setText(code.equals("111111") ? "222222" : "111111");
        click(login.findViewById(R.id.login_tv));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(prefs().getBoolean("LOGINFLAG", false));
    }

    @Test
    public void newNumberNeedsAValidInvitation() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, "13700000002");
        // An unknown number keeps the invitation field shown, and logging in with that field empty
        // is refused locally with login_text09.
        assertEquals(View.VISIBLE, login.findViewById(R.id.yqm_et).getVisibility());
        ((EditText) login.findViewById(R.id.code_tv)).setText(code);
        click(login.findViewById(R.id.login_tv));
        assertEquals(login.getString(R.string.login_text09), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.yqm_et)).setText("NOPE");
        // A bad invitation is refused by the server, whose message arrives later; a seeded valid
        // one finishes the login with a new merchant id.
        click(login.findViewById(R.id.login_tv));
        waitUntil(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.yqm_et)).setText("INVITE2026");
        click(login.findViewById(R.id.login_tv));
        waitUntil(login::isFinishing);
        assertTrue(prefs().getString("merchantId", "").length() > 0);
    }

    @Test
    public void checksBeforeSendingShowTheirMessages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The local checks run in order: no mobile gives login_text01, no code gives login_text06,
        // and a code without a prior request gives shop_text122.
        click(login.findViewById(R.id.login_tv));
        assertEquals(login.getString(R.string.login_text01), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.mobile_et)).setText("13800000001");
        waitUntil(() -> login.findViewById(R.id.yqm_et).getVisibility() == View.GONE);
        click(login.findViewById(R.id.login_tv));
        assertEquals(login.getString(R.string.login_text06), ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.code_tv)).setText("123456");
        click(login.findViewById(R.id.login_tv));
        assertEquals(login.getString(R.string.shop_text122), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void channelIsReportedOnce() {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The first launch sets FIRST_LOGIN. The second launch must send nothing more, leaving one
        // report with channel guanwang.
        waitUntil(() -> prefs().getBoolean("FIRST_LOGIN", false));
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> true);
        assertEquals(1, server.store.list("channelReports").size());
        assertEquals("guanwang", server.store.list("channelReports").get(0).getAsJsonObject().get("channel").getAsString());
    }

    @Test
    public void newerVersionShowsThePromptAndDownloads() {
        agreedEarlier();
        // Raising the server's versionCode to 2 puts it above the seeded version, which
        // sameVersionShowsNothing shows brings no prompt.
        server.store.db.getAsJsonObject("version").addProperty("versionCode", 2);
        server.store.db.getAsJsonObject("version").addProperty("versionName", "1.1.0");
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        Button update = findButton(prompt.getWindow().getDecorView(), "更新");
        update.performClick();
        // Tapping 更新 starts the download, and the same dialog later shows 下载完成.
        waitUntil(() -> findText(prompt.getWindow().getDecorView(), "下载完成"));
    }

    @Test
    public void sameVersionShowsNothing() {
        agreedEarlier();
        Robolectric.buildActivity(LoginActivity.class).setup();
        waitUntil(() -> prefs().getBoolean("FIRST_LOGIN", false));
        waitUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static boolean findText(View view, String text) {
        // Matches any TextView, buttons included, whose text contains the given part, searching
        // children depth-first.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (findText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
