/*
 * Resolves the manifest's launcher activity through the PackageManager, builds it with Robolectric
 * and pumps the main looper. It then composites every window that WindowManagerGlobal holds onto
 * one bitmap of the activity's size. The activity is drawn first, and each other window is centred
 * over a dimming layer. The visible texts of each window are printed in that order, and the PNG is
 * written.
 */
package com.alneto.motwonhomesh;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app in its host, Robolectric, against the backend stand-in. It launches the
 * manifest's launcher activity, prints the texts the screen shows and saves target/start-screen.png.
 * Run it with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppHarness {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first match is used; an app with no launcher activity fails here with an index
        // error.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        // Each call idles the main looper once and returns at once because its condition is
        // already true, so this amounts to 50 idle passes with no sleeping.
        for (int i = 0; i < 50; i++) waitUntil(() -> true); // lets replies land and the screen settle

        // Copied into a new list so the reordering below leaves the window manager's own list
        // untouched.
        List<View> windows = new ArrayList<>(ReflectionHelpers.<List<View>>callInstanceMethod(WindowManagerGlobal.getInstance(), "getWindowViews"));
        View screen = activity.getWindow().getDecorView();
        windows.remove(screen);
        windows.add(0, screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            // A half-opaque black layer (alpha 128 of 255) is drawn beneath each non-activity
            // window, so two dialogs dim the screen twice.
            if (window != screen) canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            // Centres the window on the screen: an 800 x 600 dialog on a 1080 x 1920 screen is
            // offset by (140, 660).
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
            printTexts(window);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Skips INVISIBLE and GONE views together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
