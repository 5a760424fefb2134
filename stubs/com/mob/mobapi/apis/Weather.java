/* Stand-in for the Mob API SDK's weather service, which no registry serves: it answers from a table of cities. */
package com.mob.mobapi.apis;

import com.google.gson.Gson;
import com.mob.mobapi.API;
import com.mob.mobapi.APICallback;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers from the fixed table and calls the callback before queryByCityName returns, unlike the
 * Mob API weather service, which fetches the forecast over the network; a city not in the table
 * gives onError with status 404.
 */
public class Weather implements API {
    // city, province, district, weather, humidity, air quality, pollution index, sunrise, sunset,
    // then for each forecast day from today: day weather, night weather, temperature, wind
    private static final String[][] CITIES = {
            {"杭州", "浙江", "西湖", "多云", "湿度：72%", "良", "68", "06:45", "16:58",
                    "多云", "小雨", "12°C / 6°C", "东北风 2级",
                    "小雨", "阴", "10°C / 5°C", "北风 3级",
                    "阴", "晴", "11°C / 3°C", "北风 2级"},
            {"北京", "北京", "海淀", "晴", "湿度：28%", "轻度污染", "118", "07:28", "16:51",
                    "晴", "晴", "3°C / -7°C", "西北风 3级",
                    "多云", "晴", "1°C / -8°C", "北风 4级"},
            {"广州", "广东", "天河", "晴", "湿度：55%", "优", "35", "06:59", "17:44",
                    "晴", "多云", "22°C / 13°C", "北风 2级",
                    "多云", "阵雨", "21°C / 15°C", "东风 3级"},
    };

    public void queryByCityName(String city, APICallback callback) {
        for (String[] c : CITIES) {
            if (c[0].equals(city)) {
                callback.onSuccess(this, 1, answer(c));
                return;
            }
        }
        String error = new Gson().toJson(entry("retCode", "20701", "msg", "查询不到该城市：" + city));
        callback.onError(this, 404, new Throwable(error));
    }

    private Map<String, Object> answer(String[] c) {
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> future = new ArrayList<>();
        for (int i = 9; i < c.length; i += 4) {
            LocalDate day = today.plusDays(future.size());
            future.add(entry("date", day.toString(), "week", week(day),
                    "dayTime", c[i], "night", c[i + 1], "temperature", c[i + 2], "wind", c[i + 3]));
        }
        Map<String, Object> now = entry("province", c[1], "city", c[0], "distrct", c[2],
                "date", today.toString(), "week", week(today), "time", String.format("%tR", LocalTime.now()),
                "weather", c[3], "humidity", c[4], "airCondition", c[5], "pollutionIndex", c[6],
                "sunrise", c[7], "sunset", c[8]);
        now.put("future", future);
        Map<String, Object> result = entry("retCode", "200", "msg", "success");
        result.put("result", List.of(now));
        return result;
    }

    private static String week(LocalDate day) {
        return "周" + "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1);
    }

    private static Map<String, Object> entry(String... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
