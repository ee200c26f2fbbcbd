/*
 * Launches whatever activity the manifest marks as launcher, through the same launch intent a
 * phone uses. It then prints the application class, the activity and the tree of visible views
 * with their ids and texts. Pending main-thread work runs first, so views added by posted
 * callbacks also appear.
 */
package webtools.webclone.whatzwebstatussaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a phone's launcher does and prints the first screen's visible
 * views: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName resolves the launcher named in the manifest, so this test follows any
        // change of launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(context.getClass().getSimpleName() + " started " + launcher.getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is GONE or INVISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views with no id print no name; getResourceEntryName gives the bare name, such as ads2.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
