/*
 * Student-passenger form inflated from include_lib_add_student_view that embeds an AddAdult for
 * the personal fields and adds school and discount-route fields. Province, school and the two
 * cities are not chosen here: a click calls the OnChoiceStudentListener, and the choice comes back
 * through setProvince, setSchool, setStartCity or setEndCity, which store it and update the label.
 * School system and entry year are picked in place with a PickerView. All six label clicks are
 * throttled to the first one within two seconds. initView must run first, and only the Activity
 * constructor calls it.
 */
package com.caltevan.base.passenger.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.caltevan.base.R;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextEdit;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.lib.widget.picker.PickerView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * 添加学生乘客信息
 */
public class AddStudent extends LinearLayout{
    public Activity activity;

    /**
     * Created in initView and added to adultLayout; setData, setCardInfo, clearCardInfo and
     * onDestroy delegate the personal fields to it.
     */
    public AddAdult adultView;
    public FrameLayout adultLayout;

    public TextLabel provinceLabel,schoolLabel,systemLabel,yearLabel,startCityLabel,endCityLabel;
    public TextEdit departmentEdit,classNameEdit,studentNumEdit,cardNoEdit;
    public ProvinceResultG province;
    public SchoolResultG school;
    public StudentCityResultG.StudentCityInfo startCityInfo;
    public StudentCityResultG.StudentCityInfo endCityInfo;

    public OnChoiceStudentListener listener;
    /**
     * Index i holds the label for a system of i+1 years, which is how both onSystemPicked and
     * setData use it.
     */
    public final String[] schoolSystemNames = {"一年制","二年制","三年制","四年制","五年制","六年制","七年制","八年制","九年制"};

    /**
     * Holds the number of years, from 1 to 9 when set from the picker. The default of 4 matches
     * label index 3, which initView shows.
     */
    public int schoolSystem = 4;
    /**
     * Entry year as text; initView sets it from today's date, and setData or the year picker may
     * replace it.
     */
    public String year = "";



    /**
     * Receives clicks on the four fields this view cannot fill by itself, and while no listener is
     * set those clicks do nothing.
     */
    public interface OnChoiceStudentListener{
        void onProvince();
        void onSchool();
        void onStartCity();
        void onEndCity();
    }

    public AddStudent(Activity context) {
        super(context);
        initView(context);
    }

    public AddStudent(Context context, AttributeSet attrs) {
        // Does not call initView, so the views stay null until initView is called.
        super(context, attrs);
    }

    public final void initView(Activity activity){
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.include_lib_add_student_view,this,true);

        adultLayout = findViewById(R.id.add_passenger_student_adult_layout);
        // Clears any existing children first so that only the new AddAdult sits in the layout.
        adultLayout.removeAllViews();
        adultView = new AddAdult(this.activity);
        adultLayout.addView(adultView);

        provinceLabel = findViewById(R.id.add_passenger_student_province);
        schoolLabel = findViewById(R.id.add_passenger_student_school);
        departmentEdit = findViewById(R.id.add_passenger_student_school_name);
        classNameEdit = findViewById(R.id.add_passenger_student_class_name);
        studentNumEdit = findViewById(R.id.add_passenger_student_student_num);
        systemLabel = findViewById(R.id.add_passenger_student_system_year);
        yearLabel = findViewById(R.id.add_passenger_student_student_year);
        cardNoEdit = findViewById(R.id.add_passenger_student_card_no);
        startCityLabel = findViewById(R.id.add_passenger_student_start_city);
        endCityLabel = findViewById(R.id.add_passenger_student_end_city);

        // Uses the first four characters of today's date string as the default entry year.
        year = "" + DateUtil.getTodayDate().substring(0,4);
        yearLabel.setCenterText(year);
        systemLabel.setCenterText(schoolSystemNames[3]);
        bindClicks();
    }

    public AddAdult getAdultView() {
        return adultView;
    }

    public void setOnChoiceStudentListener(OnChoiceStudentListener listener) {
        this.listener = listener;
    }

    public ProvinceResultG getProvince() {
        return province;
    }

    public SchoolResultG getSchool() {
        return school;
    }

    public StudentCityResultG.StudentCityInfo getStartCity() {
        // Returns null unless both the code and the name are non-empty, so a city that setData
        // builds from empty route data reads as unset.
        if(startCityInfo == null || (TextUtil.isEmptyString(startCityInfo.getCityCode()) || TextUtil.isEmptyString(startCityInfo.getCityName()))){
            return null;
        }
        return startCityInfo;
    }

    public StudentCityResultG.StudentCityInfo getEndCity() {
        if(endCityInfo == null || (TextUtil.isEmptyString(endCityInfo.getCityCode()) || TextUtil.isEmptyString(endCityInfo.getCityName()))){
            return null;
        }
        return endCityInfo;
    }

    public String getDepartment(){
        return departmentEdit.getEditString();
    }

    public String getPreferenceCardNo() {
        return cardNoEdit.getEditString();
    }

    public String getYear() {
        return year;
    }

    public String getSystemStr() {
        // Returned as text, so 4 becomes "4".
        return schoolSystem+"";
    }

    public String getSchoolClass(){
        return classNameEdit.getEditString();
    }

    public String getStudentNo(){
        return studentNumEdit.getEditString();
    }

    public void setStartCity(StudentCityResultG.StudentCityInfo startCity) {
        this.startCityInfo = startCity;
        // The argument must be non-null, because its name is read at once.
        startCityLabel.setCenterText(startCity.getCityName());
    }

    public void setEndCity(StudentCityResultG.StudentCityInfo endCity) {
        this.endCityInfo = endCity;
        endCityLabel.setCenterText(endCity.getCityName());
    }

    public void setProvince(ProvinceResultG province) {
        this.province = province;
        provinceLabel.setCenterText(province.getName());
    }

    public void setSchool(SchoolResultG school) {
        this.school = school;
        schoolLabel.setCenterText(school.getSchoolName());
    }

    public void setCardInfo(String name, PassengerResultG.CardInfo cardInfo){
        if(adultView != null){
            adultView.setCardInfo(name,cardInfo);
        }
    }

    public void setData(PassengerResultG data, boolean isSecret){
        // A null passenger changes nothing.
        if(data != null){
            adultView.setData(data, isSecret);
            // Every setter runs even when the passenger has no student data, so labels may show
            // empty names, and getStartCity or getEndCity then return null.
            setStartCity(new StudentCityResultG.StudentCityInfo(data.getDiscountsStartName(),data.getDiscountsStart()));
            setEndCity(new StudentCityResultG.StudentCityInfo(data.getDiscountsEndName(),data.getDiscountsEnd()));
            setProvince(new ProvinceResultG(data.getProvinceName(),data.getProvinceNo()));
            setSchool(new SchoolResultG(data.getProvinceNo(),data.getSchoolName(),data.getSchoolNo()));

            departmentEdit.setText(data.getSchool());
            classNameEdit.setText(data.getClassGrade());
            studentNumEdit.setText(data.getStudentNumber());

            // An empty entry year keeps the current year and label.
            if(!TextUtil.isEmptyString(data.getInYear())){
                year = data.getInYear();
                yearLabel.setCenterText(year);
            }

            if(!TextUtil.isEmptyString(data.getSchoolSystem())){
                // Integer.parseInt throws NumberFormatException on non-numeric text. For example,
                // "3" gives schoolSystem 3 and label index 2, while "0" gives pos -1, so the label
                // falls back to index 3 and schoolSystem stays 0.
                schoolSystem = Integer.parseInt(data.getSchoolSystem());
                int pos = schoolSystem-1;
                if(pos < 0){
                    pos = 3;
                }
                systemLabel.setCenterText(schoolSystemNames[pos]);
            }

            cardNoEdit.setText(data.getDiscountsNumber());
        }
    }

    public final void bindClicks(){
        // throttleFirst passes the first click and ignores further clicks on the same label for
        // two seconds, so a double tap does not fire the listener or open a picker twice.
        RxView.clicks(provinceLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onProvinceClick);
        RxView.clicks(schoolLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onSchoolClick);
        RxView.clicks(systemLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onSystemClick);
        RxView.clicks(yearLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onYearClick);
        RxView.clicks(startCityLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onStartCityClick);
        RxView.clicks(endCityLabel).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::onEndCityClick);
    }

    private void onProvinceClick(Void unused){
        if(listener != null){
            listener.onProvince();
        }
    }

    private void onSchoolClick(Void unused){
        if(listener != null){
            listener.onSchool();
        }
    }

    private void onSystemClick(Void unused){
        showSystemPicker();
    }

    private void onYearClick(Void unused){
        showYearPicker();
    }

    private void onStartCityClick(Void unused){
        if(listener != null){
            listener.onStartCity();
        }
    }

    private void onEndCityClick(Void unused){
        if(listener != null){
            listener.onEndCity();
        }
    }

    public final void showSystemPicker(){
        new PickerView(activity)
                .setPickerValue(schoolSystemNames,this::onSystemPicked)
                .showDialog();
    }

    public final void showYearPicker(){
        String[] values = new String[10];
        // Builds ten choices counting down from the year in today's date: if that year is Y, the
        // list is Y, Y-1, and so on down to Y-9.
        int startYear = Integer.parseInt(""+DateUtil.getTodayDate().substring(0,4));
        for (int i = 0; i < 10; i++) {
            values[i] = ""+(startYear - i);
        }
        new PickerView(activity)
                .setPickerValue(values,this::onYearPicked)
                .showDialog();
    }

    private void onSystemPicked(String value){
        this.systemLabel.setCenterText(value);
        // Maps the picked label back to its index plus one. A value not found in schoolSystemNames
        // leaves schoolSystem unchanged, although the label has already been updated.
        for(int i = 0;i<schoolSystemNames.length;i++){
            if(value.equals(schoolSystemNames[i])){
                schoolSystem = i+1;
                break;
            }
        }
    }

    private void onYearPicked(String year){
        this.year = year;
        this.yearLabel.setCenterText(year);
    }

    public void clearCardInfo(){
        if(adultView != null){
            adultView.clearCardInfo();
        }
    }

    public void hideSoft(){
        // Requires initView to have run, since the edit fields are used here without null checks.
        SoftInput.hideSoftInput(activity,departmentEdit.getEditText());
        SoftInput.hideSoftInput(activity,classNameEdit.getEditText());
        SoftInput.hideSoftInput(activity,studentNumEdit.getEditText());
        SoftInput.hideSoftInput(activity,cardNoEdit.getEditText());
    }


    public void onDestroy(){
        // Lets the embedded AddAdult clean up first, then hides the keyboard for this view's own
        // fields.
        if(adultView != null){
            adultView.onDestroy();
        }
        hideSoft();
    }
}
