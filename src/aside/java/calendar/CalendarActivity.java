package calendar;

public class CalendarActivity extends android.app.Activity {
}
