/*
 * Robolectric tests for the tracking screens: an order's detail opens the tracking for one of its
 * packages, the customer's package list opens a package's tracking information, and an unshipped
 * order shows no tracking. Each test signs in first and settles after, then waits for texts loaded
 * from the shop server, since the lists fill in asynchronously. The tall screen qualifier gives
 * the lists room to lay out all their rows, so texts further down can be found.
 */
package com.dalvitro.dalvitro.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.Shop;
import com.dalvitro.dalvitro.Ui;
import com.dalvitro.dalvitro.Waits;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity;
import com.dalvitro.dalvitro.view.activity.OrderDetailActivity;
import com.dalvitro.dalvitro.view.activity.TrackOrderActivity;
import com.dalvitro.dalvitro.view.activity.TrackingInformationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tracking events of the packages of an order, and of the customer's packages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TrackingTest {
    /**
     * Runs before each test, so every screen here loads as the signed-in customer.
     */
    @Before
    public void signIn() throws Exception {
        Shop.started();
        Shop.signIn("ann@example.com");
    }

    /**
     * Runs after each test, once its screens have loaded.
     */
    @After
    public void settle() {
        Shop.settle();
    }

    @Test
    public void aPackageOfAnOrderShowsItsTrackingEvents() {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.Companion.navigatorId(BaseApplication.getContext(), "o1004", "T1004")).setup().get();
        // The second package's heading appearing shows the order's packages have loaded before the
        // first row is used.
        assertTrue(Waits.until(() -> Screen.shows(detail, "Package 2"), 10000));
        ((RecyclerView) detail.findViewById(R.id.rcv_order_detail)).getChildAt(0).findViewById(R.id.tv_logistics).performClick();
        Intent opened = Waits.started(detail, 10000);
        assertEquals(LogisticsTrackingActivity.class.getName(), opened.getComponent().getClassName());
        // The tracking screen is built from the exact intent the detail screen started, so it
        // receives the order and package chosen there.
        LogisticsTrackingActivity tracking = Robolectric.buildActivity(LogisticsTrackingActivity.class, opened).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(tracking, "Arrived at the local delivery office"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(tracking, "Tracking number: LX100200300US"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(tracking, "Departed from the overseas warehouse"), 10000));
        // only the package chosen in the order
        assertFalse(Screen.shows(tracking, "Tracking number: YT554433221CN"));
    }

    @Test
    public void theCustomersPackagesOpenTheirTracking() {
        TrackOrderActivity packages = Robolectric.buildActivity(TrackOrderActivity.class).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(packages, "Picked up by the carrier"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(packages, "Arrived at the local delivery office"), 10000));
        assertTrue(Waits.until(() -> Screen.shows(packages, "Delivered"), 10000));
        // Clicking the row holding an event of one package opens that package's information
        // screen.
        Screen.row(packages.getWindow().getDecorView(), "Picked up by the carrier").performClick();
        Intent opened = Waits.started(packages, 10000);
        assertEquals(TrackingInformationActivity.class.getName(), opened.getComponent().getClassName());
        TrackingInformationActivity information = Robolectric.buildActivity(TrackingInformationActivity.class, opened).setup().get();
        assertTrue(Waits.until(() -> Screen.shows(information, "Shenzhen, CN"), 10000));
        // The information screen shows the package that holds "Picked up by the carrier", with its
        // location and tracking number.
        assertTrue(Waits.until(() -> Screen.shows(information, "Tracking number: YT554433221CN"), 10000));
    }

    @Test
    public void anOrderNotShippedHasNoTracking() {
        // Opened for order o1003 with a null second argument, which has no shipment.
        LogisticsTrackingActivity tracking = Robolectric.buildActivity(LogisticsTrackingActivity.class,
                LogisticsTrackingActivity.navigator(BaseApplication.getContext(), "o1003", null)).setup().get();
        // The message arrives in a snackbar and the empty view is shown, instead of any events.
        assertTrue(Waits.until(() -> "Order o1003 has not shipped yet".equals(Ui.snackbar(tracking)), 10000));
        Waits.untilEquals(View.VISIBLE, () -> tracking.findViewById(R.id.tv_empty).getVisibility(), 10000);
    }
}
