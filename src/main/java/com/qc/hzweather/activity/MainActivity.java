/*
 * Lets the user type a city name, query current weather through the MobAPI Weather API and see the
 * result on one screen. A trimmed, non-empty name shows a loading toast and starts the query. On
 * success, the returned map is round-tripped through Gson into a Result, the first WeatherResult
 * and its first Future fill the summary views, and each Future becomes one inflated row. On
 * failure, the error message is parsed as Result JSON for a readable message. Each callback
 * overwrites the shared fields result, weatherResult and futureList.
 */
package com.qc.hzweather.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mob.mobapi.API;
import com.mob.mobapi.APICallback;
import com.mob.mobapi.MobAPI;
import com.mob.mobapi.apis.Weather;
import com.qc.hzweather.R;
import com.qc.hzweather.entity.Future;
import com.qc.hzweather.entity.Result;
import com.qc.hzweather.entity.WeatherResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.steamcrafted.loadtoast.LoadToast;

/**
 * Serves as the click listener for both the search button and the tip close icon, telling them
 * apart by view id.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    // 查询框
    private EditText cityname_et;// 城市
    private Button search_btn;// 查询

    // 显示提示框
    private RelativeLayout tip_layout;
    private ImageView close_tips_iv;

    // 显示
    private TextView degree_tv;
    private TextView city_tv;
    private TextView time_tv;
    private TextView weather_tv;

    private TextView airCondition_tv;
    private TextView pollutionIndex_tv;
    private TextView sunrise_tv;
    private TextView sunset_tv;

    private LinearLayout future_weather_layout;

    /**
     * Shown by submit before the query and switched to success or error inside the matching
     * callback.
     */
    private LoadToast lt;
    /**
     * Replaced by every callback; set to null after an error whose message is not Result JSON.
     */
    private Result result;
    private List<WeatherResult> weatherResult;//天气结果集
    /**
     * Starts empty and is replaced by the first result's forecast list on each successful query.
     */
    private List<Future> futureList = new ArrayList<>();//未来几天的天气结果集

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Kept as a field because inside the anonymous APICallback `this` is the callback, not the
        // activity.
        context = this;

        //Status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        // Must follow setContentView, since findViewById only finds views of the inflated layout.
        initView();
    }

    private void initView(){
        //加载Toast
        lt = new LoadToast(context);

        cityname_et = findViewById(R.id.cityname_et);
        search_btn = findViewById(R.id.search_btn);
        tip_layout = findViewById(R.id.tip_layout);
        close_tips_iv = findViewById(R.id.close_tips_iv);

        degree_tv = findViewById(R.id.degree_tv);
        city_tv = findViewById(R.id.city_tv);
        time_tv = findViewById(R.id.time_tv);
        weather_tv = findViewById(R.id.weather_tv);

        airCondition_tv = findViewById(R.id.airCondition_tv);
        pollutionIndex_tv = findViewById(R.id.pollutionIndex_tv);
        sunrise_tv = findViewById(R.id.sunrise_tv);
        sunset_tv = findViewById(R.id.sunset_tv);

        future_weather_layout = findViewById(R.id.future_weather_layout);

        search_btn.setOnClickListener(this);
        close_tips_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two handled cases fall through with no effect.
        switch (v.getId()){
            case R.id.search_btn:
                submit();
                break;
            case R.id.close_tips_iv:
                // GONE also frees the tip's space in the layout, and nothing in this class shows
                // it again.
                tip_layout.setVisibility(View.GONE);
                break;
        }
    }

    //查询
    private void submit() {
        // Trimming means input of only spaces counts as empty, and "  name  " is sent as "name".
        String cityname = cityname_et.getText().toString().trim();
        if (TextUtils.isEmpty(cityname)) {
            Toast.makeText(this, "城市名不能为空", Toast.LENGTH_SHORT).show();
        } else {
            lt.setText("查询中...");
            lt.show();
            // The cast depends on the "Weather" key returning the Weather API object.
            Weather api = (Weather) MobAPI.getAPI("Weather");
            api.queryByCityName(cityname, new APICallback() {
                //成功返回结果
                @Override
                public void onSuccess(API api, int action, Map<String, Object> result) {
                    lt.success();
                    Gson gson = new Gson();

                    // Serialising the raw map and parsing it back lets Gson map the nested maps
                    // and lists onto the entity classes.
                    String resultStr = gson.toJson(result);
                    Log.i("NW", "返回结果json:" + resultStr);
                    MainActivity.this.result = gson.fromJson(resultStr,Result.class);
                    weatherResult = MainActivity.this.result.getResult();

                    // 取第一个值
                    WeatherResult wr = weatherResult.get(0);
                    futureList = wr.getFuture();

                    Future fu = futureList.get(0);

                    //省 市 区(县)
                    String city = wr.getProvince() + wr.getCity() + wr.getDistrct();
                    city_tv.setText(city);
                    //气温
                    String degree = fu.getTemperature();
                    degree_tv.setText(degree);
                    //时间
                    String time = wr.getDate() + " " + wr.getWeek() + " " + wr.getTime();
                    time_tv.setText(time);
                    //天气  湿度  风
                    String weather = wr.getWeather() + "  " + wr.getHumidity() + "  " + fu.getWind();
                    weather_tv.setText(weather);

                    // 空气质量
                    String airCondition = wr.getAirCondition();
                    airCondition_tv.setText(airCondition);
                    // 污染指数
                    String pollutionIndex = wr.getPollutionIndex();
                    pollutionIndex_tv.setText(pollutionIndex);

                    // 日出
                    String sunrise = wr.getSunrise();
                    sunrise_tv.setText(sunrise);
                    // 日落
                    String sunset = wr.getSunset();
                    sunset_tv.setText(sunset);

                    //未来几天天气，动态布局
                    if (null != futureList){
                        // Clears the previous query's rows so repeated searches do not pile up
                        // forecast rows.
                        future_weather_layout.removeAllViews();
                    }
                    for (Future future : futureList) {
                        // Inflated with no parent, so the row's root layout params are set by
                        // addView's defaults.
                        View view = LayoutInflater.from(context).inflate(R.layout.item_future, null);

                        TextView date_tv = view.findViewById(R.id.date_tv);
                        TextView week_tv = view.findViewById(R.id.week_tv);
                        TextView temperature_tv = view.findViewById(R.id.temperature_tv);
                        TextView wind_tv = view.findViewById(R.id.wind_tv);
                        TextView daytime_tv = view.findViewById(R.id.daytime_tv);
                        TextView night_tv = view.findViewById(R.id.night_tv);

                        date_tv.setText(future.getDate());
                        week_tv.setText(future.getWeek());
                        temperature_tv.setText(future.getTemperature());
                        wind_tv.setText(future.getWind());
                        daytime_tv.setText(future.getDayTime());
                        night_tv.setText(future.getNight());

                        // Rows are appended in list order, so the forecast shows in the order the
                        // API returned it.
                        future_weather_layout.addView(view);
                    }
                }

                //查询失败
                @Override
                public void onError(API api, int status, Throwable t) {
                    lt.error();
                    Gson gson = new Gson();
                    // The SDK error message may be JSON shaped like Result, with a readable msg
                    // field.
                    String errorStr = t.getMessage();
                    try {
                        MainActivity.this.result = gson.fromJson(errorStr,Result.class);
                    } catch (JsonSyntaxException e) {
                        // Not Result JSON: the message is shown as it is.
                        MainActivity.this.result = null;
                    }
                    // Uses the parsed msg when the message was Result JSON, otherwise the raw
                    // message text.
                    String msg = MainActivity.this.result == null ? errorStr : MainActivity.this.result.getMsg();
                    Toast.makeText(context,"查询失败：" + msg ,Toast.LENGTH_LONG).show();
                    Log.i("NW", "错误信息：" + msg);
                }
            });
        }
    }
}
