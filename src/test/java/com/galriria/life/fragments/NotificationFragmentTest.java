package com.galriria.life.fragments;

import static com.galriria.life.AppTestSupport.USER;
import static com.galriria.life.AppTestSupport.dialogMessage;
import static com.galriria.life.AppTestSupport.openHome;
import static com.galriria.life.AppTestSupport.sent;
import static com.galriria.life.AppTestSupport.shown;
import static com.galriria.life.AppTestSupport.tap;
import static com.galriria.life.AppTestSupport.waitFor;
import static com.galriria.life.AppTestSupport.waitForScreen;
import static org.junit.Assert.assertEquals;

import com.galriria.life.R;
import com.galriria.life.activity.DashboardActivity;
import com.galriria.life.models.NotificationDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification list behind the header's bell: a tap shows the notification and marks it
 * read on the server, which takes it off the list and the badge; the next row is read the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @Test
    public void readingANotificationTakesItOffTheListAndTheBadge() {
        DashboardActivity home = openHome(USER);
        shown(home).requireView().findViewById(R.id.notification_frame).performClick();
        NotificationFragment screen = waitForScreen(home, NotificationFragment.class);
        // The badge reads the layout's "0" until the profile answer brings the unread count.
        waitFor(() -> screen.binding.rvNotification.getAdapter() != null
                && !badge(screen).equals("0"));
        int rows = screen.binding.rvNotification.getAdapter().getItemCount();
        assertEquals(String.valueOf(rows), badge(screen));

        NotificationDataModel.NotificationData first = screen.notificationList.get(0);
        NotificationDataModel.NotificationData second = screen.notificationList.get(1);
        String notiId = sent("read-notification", () -> tap(home, first.getNotiTitle())).get("notiId");
        assertEquals(String.valueOf(first.getId()), notiId);
        assertEquals(first.getDescription(), dialogMessage());

        waitFor(() -> screen.binding.rvNotification.getAdapter().getItemCount() == rows - 1);
        assertEquals(String.valueOf(rows - 1), badge(screen));

        // The row below moved up; a tap on it reads that notification.
        notiId = sent("read-notification", () -> tap(home, second.getNotiTitle())).get("notiId");
        assertEquals(String.valueOf(second.getId()), notiId);
    }

    private static String badge(NotificationFragment screen) {
        return screen.binding.includeLayout.notificationCount.getText().toString();
    }
}
