package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part of a tab screen. Robolectric's own shadows of TabHost, TabActivity and
 * ActivityGroup fake the tabs, and the framework's LocalActivityManager can't launch an activity
 * here; these let the real tab classes run and build each tab's activity as the host would, as a
 * child of the tab screen, whose finish finishes the tab screen.
 * src/test/resources/robolectric.properties names them for every test.
 */
public final class TabHostShadows {
    private TabHostShadows() {
    }

    @Implements(TabHost.class)
    public static class PlainTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PlainTabSpec {
    }

    // A tab's activity that finishes hands that to the tab screen, as Activity.finish does with a parent.
    @Implements(Activity.class)
    public static class ChildFinish extends ShadowActivity {
        @RealObject
        Activity activity;

        @Implementation
        @Override
        protected void finish() {
            Activity parent = getParent();
            if (parent != null) {
                parent.finishFromChild(activity);
            } else {
                super.finish();
            }
        }
    }

    @Implements(ActivityGroup.class)
    public static class PlainActivityGroup extends ChildFinish {
    }

    @Implements(TabActivity.class)
    public static class PlainTabActivity extends PlainActivityGroup {
    }

    @Implements(LocalActivityManager.class)
    public static class HostedActivities {
        @RealObject
        LocalActivityManager real;
        private final Map<String, Activity> started = new LinkedHashMap<>();
        private String current;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            Activity activity = started.get(id);
            if (activity == null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
                activity = controller.get();
                shadowOf(activity).setParent(ReflectionHelpers.getField(real, "mParent"));
                controller.start().postCreate(null).resume();
                started.put(id, activity);
            }
            current = id;
            return activity.getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current == null ? null : started.get(current);
        }

        @Implementation
        protected String getCurrentId() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            return started.get(id);
        }
    }
}
