package start;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of starting the program, and no more: builds the launcher activity (or the one
 * named by -Dactivity=...), brings it to resumed, creates the services the screens start or bind,
 * lets the program run -Dseconds=... (5 by default), prints the texts on screen and writes a PNG of
 * its window to -Dscreenshot=... (target/screenshot.png by default), with a screen the program opened later and a
 * dialog showing drawn on top. -Dstarts=n opens the app n times in one process. -Dlogin=user:password:code
 * stores a login as the settings screen would. Run by the README's start command; the test suite
 * leaves it out.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The user allows every permission the manifest asks for.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(info.requestedPermissions);
        }
        String[] login = System.getProperty("login", "").split(":");
        if (login.length == 3) {
            Online.storeLogin(login[0], login[1], login[2]);
        }
        Map<String, ServiceController<? extends Service>> services = new HashMap<>();
        Activity shown = null;
        Activity above = null;
        // -Dstarts=n: the user opens the app from the launcher, leaves it and opens it (or -Dactivity) again, n
        // starts in all, the process and its services kept.
        for (int start = Integer.getInteger("starts", 1); start > 0; start--) {
            if (shown != null) {
                shown.finish();
                ShadowLooper.idleMainLooper();
            }
            String name = start > 1 ? "" : System.getProperty("activity", "");
            Intent intent;
            if (name.isEmpty()) {
                intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (intent == null) {
                    throw new IllegalStateException("the manifest declares no launcher activity");
                }
                name = intent.getComponent().getClassName();
            } else {
                intent = new Intent().setClassName(context, name);
            }
            shown = open(intent);
            Intent next = org.robolectric.Shadows.shadowOf(shown).peekNextStartedActivity();
            System.out.println("Started " + name + (next != null ? " (it starts " + next.getComponent() + ")" : ""));
            // A screen that finishes after starting the next one hands over to it, as the host would.
            while (shown.isFinishing() && next != null && next.getComponent() != null) {
                org.robolectric.Shadows.shadowOf(shown).getNextStartedActivity();
                shown = open(next);
                System.out.println("Started " + next.getComponent().getClassName());
                next = org.robolectric.Shadows.shadowOf(shown).peekNextStartedActivity();
            }

            // The program runs -Dseconds (5 s before a restart) while the host creates the services its screens start or bind.
            long end = System.currentTimeMillis() + (start > 1 ? 5 : Long.getLong("seconds", 5)) * 1000;
            while (System.currentTimeMillis() < end) {
                Host.startServices(services);
                // A screen the program opens later (an alert from the service) comes up on top, as the host would show it.
                Intent later = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (later != null && later.getComponent() != null) {
                    above = open(later);
                    System.out.println("Started " + later.getComponent().getClassName());
                }
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }

        View root = shown.getWindow().getDecorView();
        printTexts(root);
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // The screen opened later and a dialog showing are drawn on top, centred.
        if (above != null && !above.isFinishing()) {
            drawOver(canvas, above.getWindow().getDecorView(), width, height);
        }
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            drawOver(canvas, dialog.getWindow().getDecorView(), width, height);
        }
        File file = new File(System.getProperty("screenshot", "target/screenshot.png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    // Builds the screen the intent names and brings it to resumed, as the host would.
    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void drawOver(Canvas canvas, View view, int width, int height) {
        printTexts(view);
        canvas.save();
        canvas.translate((width - view.getWidth()) / 2f, (height - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
