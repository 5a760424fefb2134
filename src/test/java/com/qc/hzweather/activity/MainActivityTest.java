/*
 * Drives MainActivity under Robolectric by typing into its city box and clicking search, then
 * reads the shown text and toasts. It covers two known cities in a row, a blank name, an unknown
 * city and closing the tip banner. Expected values come from the city table that the Weather class
 * answers from. Dates are checked against LocalDate.now() because that table stamps each answer
 * with the current day.
 */
package com.qc.hzweather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.mobapi.MobAPI;
import com.qc.hzweather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test starts from its own
     * freshly created activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Sets the name exactly as given, surrounding spaces included, and then clicks the search
     * button.
     */
    private void search(String name) {
        activity.<TextView>findViewById(R.id.cityname_et).setText(name);
        activity.findViewById(R.id.search_btn).performClick();
    }

    private static String text(View parent, int id) {
        return parent.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void startsWithSdkReadyAndTipShown() {
        assertNotNull(MobAPI.getAPI("Weather"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tip_layout).getVisibility());
    }

    @Test
    public void searchShowsTodayAndOneRowPerForecastDay() {
        // The padding checks that the name is trimmed before the lookup, which matches on exact
        // equality with 杭州.
        search("  杭州 ");
        View root = activity.findViewById(android.R.id.content);
        // Province, city and district appear joined with no separator.
        assertEquals("浙江杭州西湖", text(root, R.id.city_tv));
        assertEquals("12°C / 6°C", text(root, R.id.degree_tv));
        // Only the prefix is checked: today's date and a space, since the clock part that follows
        // changes from run to run.
        assertTrue(text(root, R.id.time_tv).startsWith(LocalDate.now() + " "));
        assertEquals("多云  湿度：72%  东北风 2级", text(root, R.id.weather_tv));
        LinearLayout rows = activity.findViewById(R.id.future_weather_layout);
        // Hangzhou has three forecast days in the table, so three rows are expected.
        assertEquals(3, rows.getChildCount());
        // Forecast dates count up from today, so the row at index 1 is tomorrow.
        assertEquals(LocalDate.now().plusDays(1).toString(), text(rows.getChildAt(1), R.id.date_tv));

        // A second search must replace the earlier rows, not add to them: Beijing's two forecast
        // days leave exactly two.
        search("北京");
        assertEquals("北京北京海淀", text(root, R.id.city_tv));
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void blankNameSendsNoRequest() {
        search("   ");
        assertEquals("城市名不能为空", ShadowToast.getTextOfLatestToast());
        // The city text stays empty, showing that no answer was displayed.
        assertEquals("", text(activity.findViewById(android.R.id.content), R.id.city_tv));
    }

    @Test
    public void unknownCityShowsServiceMessage() {
        search("火星");
        // The expected text is a prefix plus the msg value of the JSON that the service's error
        // carries for an unmatched name.
        assertEquals("查询失败：查询不到该城市：火星", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closeTipHidesBanner() {
        activity.findViewById(R.id.close_tips_iv).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tip_layout).getVisibility());
    }
}
