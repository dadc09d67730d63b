/*
 * Tests the splash screen's first-run consent flow: the WelcomeDialog shown on start, what
 * agreeing and refusing do, and where the agreement link leads. Consent is read back from the
 * "sthomesh_db" preferences under XIEYIFLAG. A stored LOGINFLAG makes the splash go to the main
 * screen instead of login. One test also fetches the privacy page over the network and checks its
 * body.
 */
package com.alneto.motwonhomesh;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.alneto.motwonhomesh.businessmodel.MainActivity;
import com.alneto.motwonhomesh.businessmodel.SplashActivity;
import com.alneto.motwonhomesh.businessmodel.login_register.LoginActivity;
import com.alneto.motwonhomesh.businessmodel.mine.ServiceAgreementActivity;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.popupwindow.WelcomeDialog;
import com.alneto.motwonhomesh.view.ProgressWebView;
import com.tencent.bugly.Bugly;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppHarness {

    private static boolean agreed() {
        // Defaults to false, so a missing key counts as not agreed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sthomesh_db", Context.MODE_PRIVATE)
                .getBoolean("XIEYIFLAG", false);
    }

    @Test
    public void firstStartAsksForAgreementAndAgreeStartsTheSdks() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof WelcomeDialog && prompt.isShowing());
        // Bugly is checked before and after the agree tap to show its start waits for consent.
        assertFalse(Bugly.isInitialized());

        prompt.findViewById(R.id.sure_tv).performClick();

        assertTrue(agreed());
        assertTrue(Bugly.isInitialized());
        assertFalse(prompt.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // commit writes synchronously, so the splash built next already sees LOGINFLAG.
        RuntimeEnvironment.getApplication().getSharedPreferences("sthomesh_db", Context.MODE_PRIVATE)
                .edit().putBoolean("LOGINFLAG", true).commit();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // assertSame shows the second start opens no new dialog, since consent is already stored.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();

        assertTrue(splash.isFinishing());
        // Refusing finishes the splash and leaves the consent flag unset.
        assertFalse(agreed());
    }

    @Test
    public void agreementLinkOpensTheServedPage() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.content_tv);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // There are exactly two clickable spans. The second one opens the privacy page, as the
        // title asserted below shows.
        assertEquals(2, links.length);
        links[1].onClick(content);

        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ServiceAgreementActivity.class.getName(), started.getComponent().getClassName());
        ServiceAgreementActivity page = Robolectric.buildActivity(ServiceAgreementActivity.class, started).setup().get();
        ProgressWebView web = page.findViewById(R.id.webview);
        assertEquals(UrlAddress.YINSIZHENGCE, shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_name)).getText().toString());

        // toASCIIString percent-encodes any non-ASCII characters, so the address can be opened by
        // URL.
        HttpURLConnection connection = (HttpURLConnection) new URL(new URI(UrlAddress.YINSIZHENGCE).toASCIIString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // With the \A delimiter the Scanner returns the whole body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("个人信息"));
        }
    }
}
