/*
 * Checks the first-start guide: a four-page ViewPager whose last page has an image that opens home
 * when clicked. A second launch of the guide within the same test is expected to finish at once
 * and go straight to home, because the first run reached the end.
 */
package com.valretec.mohusou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valretec.mohusou.mvp.ui.activity.GuideActivity;
import com.valretec.mohusou.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first start shows the guide; its last page opens home, and later starts skip it. */
public class GuideJobTest extends AppCase {

    @Test
    public void lastPageOpensHomeAndLaterStartsSkipTheGuide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Jump to the last page and let the looper run so that page's fragment gets a view.
        pager.setCurrentItem(3);
        AppDriver.idleFor(200);
        // getItem(3) is expected to return the fragment already attached, whose view holds the
        // clickable image.
        Fragment last = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        last.getView().findViewById(R.id.pager_image).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity again = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // isFinishing without a click shows that the guide was skipped on this start.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
