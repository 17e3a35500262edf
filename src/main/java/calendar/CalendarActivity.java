package calendar;

import android.app.Activity;
import android.os.Bundle;
import android.content.Intent;
import android.widget.CalendarView;

import java.util.Calendar;

/**
 * 选择乘车日期：不早于今天；选中后以结果3返回"year"、"month"、"day"（不补零）和"week"（如"周一"）
 */
public class CalendarActivity extends Activity {

    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择日期");
        CalendarView calendarView = new CalendarView(this);
        calendarView.setMinDate(System.currentTimeMillis() - 1000);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                Intent intent = new Intent();
                intent.putExtra("year", String.valueOf(year));
                intent.putExtra("month", String.valueOf(month + 1));
                intent.putExtra("day", String.valueOf(dayOfMonth));
                intent.putExtra("week", WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                setResult(3, intent);
                finish();
            }
        });
        setContentView(calendarView);
    }
}
