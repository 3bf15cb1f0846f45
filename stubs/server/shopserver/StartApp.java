// The start command (README): runs the app from SplashActivity under Robolectric against this
// stand-in server and prints the screen it reaches and what that screen shows. It is run by name
// (mvn test -Dtest=StartApp), never with the tests. Then, as a user would, it opens the tab named
// by -Dstart.tab and taps the text named by -Dstart.tap, and prints the page or screen each shows;
// the com.geeko.ivrose build (-Dapp.id) goes on to the me tab's Sign In by default.
package shopserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.shared();
        System.out.println("shop server: " + server.url());
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("started: " + screen.getClass().getSimpleName());
        for (int hop = 0; hop < 3; hop++) {
            Intent next = waitForNextActivity(screen, 15000);
            if (next == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Robolectric only records an activity that another one starts and does not launch it,
            // so the runner builds each next screen itself from the recorded intent; the screen
            // before it is left in its state and is not paused or stopped as it would be on a
            // device.
            screen = Robolectric.buildActivity(type, next).setup().get();
            System.out.println("reached: " + screen.getClass().getSimpleName());
            idle(3000);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        describe(screen.getWindow().getDecorView(), "  ");

        boolean ivrose = "com.geeko.ivrose".equals(screen.getPackageName());
        String tab = System.getProperty("start.tab", ivrose ? "Me" : "");
        String tap = System.getProperty("start.tap", ivrose ? "Sign In" : "");
        View shown = screen.getWindow().getDecorView();
        if (!tab.isEmpty()) {
            AHBottomNavigation navigation = screen.findViewById(R.id.bottom_navigation_bar);
            for (int i = 0; i < navigation.getItemsCount(); i++) {
                if (tab.equals(navigation.getItem(i).getTitle(screen))) {
                    navigation.setCurrentItem(i);
                }
            }
            idle(5000);
            ViewPager pager = screen.findViewById(R.id.vp_container);
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            System.out.println("tab: " + tab + " (" + page.getClass().getSimpleName() + ")");
            shown = page.getView();
            describe(shown, "  ");
        }
        if (!tap.isEmpty()) {
            System.out.println("tapped: " + tap + (tap(shown, tap) ? "" : " (not shown)"));
            Intent next = waitForNextActivity(screen, 10000);
            if (next != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                idle(3000);
                System.out.println("reached: " + screen.getClass().getSimpleName());
                describe(screen.getWindow().getDecorView(), "  ");
            }
        }
    }

    /** Taps the view that shows the text: its item when it is in a list or grid, else the nearest clickable view. */
    private static boolean tap(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    // performItemClick and performClick call the click listeners directly, without
                    // the touch events that a finger on a device sends, so touch listeners and
                    // pressed states are not run by this tap.
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                if (v.isClickable()) {
                    return v.performClick();
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Intent waitForNextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Prints the shown texts and the bottom navigation's tabs. */
    private static void describe(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AHBottomNavigation) {
            AHBottomNavigation navigation = (AHBottomNavigation) view;
            StringBuilder tabs = new StringBuilder();
            for (int i = 0; i < navigation.getItemsCount(); i++) {
                tabs.append(i == navigation.getCurrentItem() ? "[" : " ")
                        .append(navigation.getItem(i).getTitle(view.getContext()))
                        .append(i == navigation.getCurrentItem() ? "]" : " ");
            }
            System.out.println(indent + "bottom navigation:" + tabs);
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + "text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent);
            }
        }
    }
}
