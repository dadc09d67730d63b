package com.alneto.motwonhomesh;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alneto.motwonhomesh.base.BaseApplication;
import com.alneto.motwonhomesh.net.UrlAddress;
import com.alneto.motwonhomesh.view.yanzhengma.BlockPuzzleDialog;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the backend stand-in on loopback, reset to its seed before
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    protected static final BackendServer server = new BackendServer();
    /** This sandbox's server; a sandbox of another graphics mode starts its own. */
    private static final String serverUrl;

    static {
        try {
            serverUrl = server.start();
            System.setProperty("app.server.url", serverUrl);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Before
    public void resetBackend() {
        server.store.reset();
        assertEquals(serverUrl, UrlAddress.URL);
        // ButterKnife's debounce re-enables clicks from a task on the main looper; a test that
        // ended before that task ran must not swallow the next test's first click.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The state after the user agreed on an earlier start: the SDKs run, as the app starts them. */
    protected static void agreedEarlier() {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.commit();
        BaseApplication.getInstance().initThirdConfig();
    }

    /** Clicks a view bound by ButterKnife, then lets its debounce pass. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies land from the network. */
    protected static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met within 10 s");
    }

    /**
     * While the steps run, the backend refuses this route (e.g. "POST /busyhour") with 服务器繁忙;
     * toasts shown before are forgotten, so the steps can wait for that one.
     */
    protected static void refusing(String route, Runnable steps) {
        ShadowToast.reset();
        Map<String, BackendServer.Route> routes = ReflectionHelpers.getField(server, "routes");
        BackendServer.Route real = routes.put(route, req -> {
            throw new BackendServer.Refusal("服务器繁忙");
        });
        try {
            steps.run();
        } finally {
            routes.put(route, real);
        }
    }

    protected static boolean refused() {
        return "服务器繁忙".equals(ShadowToast.getTextOfLatestToast());
    }

    /** The main screen's tab of this type, or null before the screen has added it. */
    protected static <T extends Fragment> T mainTab(FragmentActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The user answers the system's permission prompt that the screen opened: allows all, or denies. */
    protected static void answerPrompt(Activity screen, boolean allow) {
        ShadowActivity shadow = shadowOf(screen);
        Intent prompt = shadow.getNextStartedActivityForResult().intent;
        assertTrue(prompt.getAction().endsWith("REQUEST_PERMISSIONS"));
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        shadow.receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Slides the captcha puzzle that just opened to the stand-in's answer; returns the puzzle. */
    protected static BlockPuzzleDialog solvePuzzle() {
        BlockPuzzleDialog puzzle = (BlockPuzzleDialog) ShadowDialog.getLatestDialog();
        SeekBar bar = puzzle.findViewById(R.id.puzzle_seekbar);
        waitUntil(bar::isEnabled);
        JsonObject captcha = server.store.db.getAsJsonObject("captchas").entrySet().iterator().next().getValue().getAsJsonObject();
        bar.setProgress(captcha.get("x").getAsInt() + 2);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        return puzzle;
    }

    /** Lays the screen out on a tall window, so every row of its lists is there. */
    protected static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
    }

    protected static View row(Activity activity, RecyclerView list, int position) {
        layOut(activity);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The button showing this text, searched through the view tree. */
    protected static Button findButton(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
