/*
 * Drives the app inside one Robolectric test: run turns System.exit into an exception, starts the
 * package's launch intent, then calls perform and settle for each step. settle idles the main
 * looper and calls follow until several rounds pass with no change. follow pushes a controller for
 * each in-package started intent and pops finishing activities, and show then prints the top
 * screen and writes its picture. The controller stack is the shared state: its top is the screen
 * that find, perform and show act on.
 */
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ThreadPoolExecutor;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's host on this machine: Robolectric creates the Application, launches the manifest's
 * launcher activity (with the API stand-in server of stubs/api running), runs the main looper,
 * follows every activity the app starts, and prints each screen's visible text and writes a PNG of
 * it to target/screens. Optional steps (system property "steps", separated by ';'): click:ID,
 * tap:ID#N (touch the N-th item of a list), back, menu:ID, drawer:ID, type:ID=TEXT, page:ID=N,
 * wait:MS, start:CLASS (start an activity of this app by an explicit intent), offline (no network
 * from then on; -Doffline=true before the launch). Only the host's part lives here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppHost {

    /** Thrown instead of ending the JVM when the app calls System.exit. */
    static final class AppExit extends SecurityException {
        AppExit(int status) { super("System.exit(" + status + ")"); }
    }

    /**
     * Controllers of the open activities, newest at the head; the ones below it were paused when
     * something was started over them.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** How many pictures have been written; it numbers the next one. */
    private int shot;

    @Test
    public void run() throws Exception {
        // Every permission check passes, so only exits are blocked; an exit throws AppExit, which
        // run reports, instead of stopping the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkExit(int status) { throw new AppExit(status); }
        });
        try {
            // The API stand-in, and what a device has that Robolectric leaves to its host (content providers, storage).
            app.Screens.device();
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("== Application: " + app.getClass().getName());
            // Set before the launch so the first activity already finds no network.
            if (Boolean.getBoolean("offline")) perform("offline");
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            startActivity(launch);
            settle();
            String steps = System.getProperty("steps", "");
            for (String step : steps.split(";")) {
                // Once the last activity has finished, the remaining steps are skipped.
                if (step.isBlank() || stack.isEmpty()) continue;
                System.out.println("== Step: " + step.trim());
                perform(step.trim());
                settle();
            }
        } catch (Throwable t) {
            // The exit may arrive wrapped as the cause of another exception, hence the search of
            // the cause chain; any other failure still fails the test.
            if (exitOf(t) == null) throw t;
            System.out.println("== The app ended itself: " + exitOf(t).getMessage());
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static AppExit exitOf(Throwable t) {
        for (; t != null; t = t.getCause()) if (t instanceof AppExit) return (AppExit) t;
        return null;
    }

    /**
     * Needs an explicit component; its class is loaded by name, so an unknown one throws
     * ClassNotFoundException.
     */
    private void startActivity(Intent intent) throws ClassNotFoundException {
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        System.out.println("== Starting " + cls.getSimpleName() + " " + (intent.getExtras() == null ? "" : intent.getExtras()));
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        // The former top is paused, as on a device when another activity comes in front.
        if (!stack.isEmpty()) stack.peek().pause();
        stack.push(c);
        c.setup();
    }

    /** Runs the main looper until the app is quiet, following started and finished activities. */
    private void settle() throws Exception {
        // quiet counts rounds in a row with no activity change and no pending work; four such
        // rounds, at least 600 ms of real time, end the loop, and after 60 seconds the screen is
        // shown even if the app never quieted.
        int quiet = 0;
        long end = System.currentTimeMillis() + 60_000;
        while (quiet < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = follow();
            // A running AsyncTask will post its result to the main looper later, so it counts as
            // busy, as do messages still queued.
            boolean busy = ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = changed || busy ? 0 : quiet + 1;
            // The real sleep lets background threads run; SystemClock.sleep moves Robolectric's
            // clock on so delayed main-looper messages come due at the next idle.
            Thread.sleep(150);
            SystemClock.sleep(150);
        }
        show();
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            changed = true;
            // Only an intent naming a component of this package is run; an implicit intent, even
            // one this app could handle, is just reported as leaving the app.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                show();
                startActivity(next);
            } else {
                System.out.println("== Intent leaves the app: " + next + " " + (next.getExtras() == null ? "" : next.getExtras()));
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                if (inner != null) System.out.println("   chooser for: " + inner + " " + inner.getExtras());
            }
        }
        // Several activities can finish in one round, so popping goes on while the top is
        // finishing; each popped one is torn down and the one below resumed.
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            changed = true;
            ActivityController<? extends Activity> done = stack.pop();
            System.out.println("== Finished " + done.get().getClass().getSimpleName());
            done.pause().stop().destroy();
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
        return changed;
    }

    private Activity top() { return stack.peek().get(); }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /**
     * The app's ids win over the framework's of the same name, which are tried second; 0 comes
     * back when neither defines the name.
     */
    private int id(String name) {
        Activity a = top();
        int id = a.getResources().getIdentifier(name, "id", a.getPackageName());
        return id != 0 ? id : a.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * A showing dialog is searched first, so an id present in both resolves to the dialog's view.
     */
    private View find(String name) {
        int id = id(name);
        View v = dialog() == null ? null : dialog().getWindow().getDecorView().findViewById(id);
        if (v == null) v = top().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + name + " on this screen");
        return v;
    }

    /**
     * The verb is the text before the first colon and the argument what follows it:
     * type:query=cats gives type and query=cats, and back gives back and an empty argument.
     */
    private void perform(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        switch (verb) {
            case "back":
                if (dialog() != null) dialog().onBackPressed(); else top().onBackPressed();
                break;
            case "click":
                find(arg).performClick();
                break;
            case "tap": {
                // The argument is the list id and a position joined by '#', as in list#3.
                RecyclerView list = (RecyclerView) find(arg.split("#")[0]);
                int pos = Integer.parseInt(arg.split("#")[1]);
                // Scrolling then idling lays the item out; only a laid-out position has a view
                // holder to touch.
                list.scrollToPosition(pos);
                shadowOf(Looper.getMainLooper()).idle();
                View item = list.findViewHolderForAdapterPosition(pos).itemView;
                int[] at = new int[2];
                int[] origin = new int[2];
                item.getLocationInWindow(at);
                list.getLocationInWindow(origin);
                // The item's centre in the list's coordinates: an item at window y 300, 100 px
                // high, in a list at window y 56 gives y = 300 - 56 + 50 = 294.
                float x = at[0] - origin[0] + item.getWidth() / 2f, y = at[1] - origin[1] + item.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "menu":
                shadowOf(top()).clickMenuItem(id(arg));
                break;
            case "drawer":
                // The top activity's window must hold a NavigationView; the first one found gets
                // the item's selection as if it were tapped.
                findNavigation(top().getWindow().getDecorView()).getMenu().performIdentifierAction(id(arg), 0);
                break;
            case "type": {
                // The text is everything after the first '=', so it may contain '=' itself; the
                // view must be a SearchView or an EditText.
                View v = find(arg.substring(0, arg.indexOf('=')));
                String text = arg.substring(arg.indexOf('=') + 1);
                // Submitting the query runs the search view's submit handling; an EditText instead
                // gets its text and then a Done editor action.
                if (v instanceof SearchView) {
                    ((SearchView) v).setQuery(text, true);
                } else {
                    ((EditText) v).setText(text);
                    ((EditText) v).onEditorAction(EditorInfo.IME_ACTION_DONE);
                }
                break;
            }
            case "page":
                ((ViewPager) find(arg.substring(0, arg.indexOf('=')))).setCurrentItem(Integer.parseInt(arg.substring(arg.indexOf('=') + 1)));
                break;
            case "start":
                startActivity(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg));
                break;
            case "offline":
                // As airplane mode would: the device has no active network.
                shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
                break;
            case "wait":
                // Only real time passes here, for background work; the settle after every step
                // runs the looper afterwards.
                Thread.sleep(Long.parseLong(arg));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private static NavigationView findNavigation(View v) {
        if (v instanceof NavigationView) return (NavigationView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NavigationView n = findNavigation(((ViewGroup) v).getChildAt(i));
                if (n != null) return n;
            }
        }
        return null;
    }

    /** Prints the visible text of the top screen (and of a dialog over it) and writes PNGs. */
    private void show() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("== No screen is open");
            return;
        }
        Activity a = top();
        System.out.println("== Screen: " + a.getClass().getSimpleName() + " | title: " + a.getTitle());
        print(a.getWindow().getDecorView(), "   ");
        write(a.getWindow().getDecorView(), a.getClass().getSimpleName());
        if (dialog() != null) {
            System.out.println("   -- dialog:");
            print(dialog().getWindow().getDecorView(), "      ");
            write(dialog().getWindow().getDecorView(), a.getClass().getSimpleName() + "-dialog");
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("   -- latest toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * isShown is false when the view or any ancestor is hidden, so a hidden branch is skipped
     * whole; buttons print too, being TextViews.
     */
    private static void print(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent);
        }
    }

    private void write(View v, String name) throws Exception {
        // A view not laid out yet has no size; no picture is written and shot stays as it was.
        if (v.getWidth() == 0 || v.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // shot is raised before use, so the first picture is 01-Name.png; %02d only sets a minimum
        // width, so the hundredth is 100-Name.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file.getPath() + ")");
    }
}
