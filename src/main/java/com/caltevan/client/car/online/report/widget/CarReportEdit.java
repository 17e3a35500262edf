/*
 * A labelled text-input widget that inflates a layout holding a title, a description, a required
 * marker and a ClearEditText, then configures them from XML attributes. That configuration runs
 * only when attrs is non-null, so instances built in code keep the layout defaults and must be set
 * up through the public setters. An optional touch listener stops ancestors from intercepting
 * gestures, so a multi-line field can scroll inside a scrolling parent. The setters skip null
 * views, and setTitle and setDec ignore empty text, which leaves the existing label in place.
 */
package com.caltevan.client.car.online.report.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ClearEditText;
import com.caltevan.lib.util.TextUtil;

public class CarReportEdit extends FrameLayout {

    private ClearEditText editView;
    private TextView titleView,decView;

    @SuppressLint("ClickableViewAccessibility")
    private final OnTouchListener parentTouchListener = (v, event) -> disallowParentIntercept(v,event);

    public CarReportEdit(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public CarReportEdit(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs){
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.widget_report_edit,this,true);
        titleView = findViewById(R.id.car_report_edit_title);
        editView = findViewById(R.id.car_report_edit);
        decView = findViewById(R.id.car_report_edit_dec);
        if(attrs!=null){
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CarReportEdit, 0, 0);
            String dec = array.getString(R.styleable.CarReportEdit_cre_dec);
            // When attributes are absent the defaults apply: a limit of 40, the required marker
            // shown, no scroll handling, delete support on and 3 lines at most.
            int limit = array.getInt(R.styleable.CarReportEdit_cre_max_limit,40);
            boolean required = array.getBoolean(R.styleable.CarReportEdit_cre_required,true);
            String title = array.getString(R.styleable.CarReportEdit_cre_title);
            String hint = array.getString(R.styleable.CarReportEdit_cre_hint);
            String type = array.getString(R.styleable.CarReportEdit_cre_type);
            boolean scroll = array.getBoolean(R.styleable.CarReportEdit_cre_scroll,false);
            boolean deleteSupport = array.getBoolean(R.styleable.CarReportEdit_cre_delete,true);
            int line = array.getInt(R.styleable.CarReportEdit_cre_max_line,3);

            setTitle(title);
            setDec(dec);
            TextView require = findViewById(R.id.car_report_edit_require);
            require.setVisibility(required? VISIBLE:GONE);

            if(!TextUtil.isEmptyString(hint)) editView.setHint(hint);
            // Only the exact value "phone" switches to numeric input; any other type keeps the
            // input type from the layout.
            if(!TextUtil.isEmptyString(type)&&type.equals("phone")) editView.setInputType(InputType.TYPE_CLASS_NUMBER);
            if(deleteSupport) supportDelete();
            setNaxLimit(limit);
            editView.setMaxLines(line);

            if(scroll){
                editView.setOnTouchListener(parentTouchListener);
            }
            // Recycled only after every attribute has been read, because a TypedArray must not be
            // used after recycle.
            array.recycle();
        }
    }

    /**
     * While a finger is down or moving, the parent is asked not to intercept, so vertical drags
     * reach the EditText; ACTION_UP hands interception back. Returning false means the EditText
     * still receives and handles the event itself.
     */
    private static boolean disallowParentIntercept(View view, MotionEvent event){
        if(event.getAction()==MotionEvent.ACTION_DOWN||event.getAction()==MotionEvent.ACTION_MOVE){
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if(event.getAction()==MotionEvent.ACTION_UP){
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * 获取编辑框文字
     */
    public String getEditText() {
        // Returns an empty string rather than null when the edit view is missing.
        if(editView!=null) return editView.getEditableText().toString();
        return "";
    }

    public ClearEditText getEditView(){
        return editView;
    }

    public void setDec(String text){
        if(decView!=null&&!TextUtil.isEmptyString(text)) decView.setText(text);
    }

    public void setHint(String hint){
        if(editView!=null) editView.setHint(hint);
    }

    /**
     * Forwards the limit to ClearEditText.setLimit; init calls this with cre_max_limit, default
     * 40.
     */
    public void setNaxLimit(int limit){
        if(editView!=null) editView.setLimit(limit);
    }

    public void setNaxLine(int line){
        if(editView!=null) editView.setMaxLines(line);
    }

    public void setText(String text){
        if(editView!=null) editView.setText(text);
    }

    public void setTitle(String text){
        if(titleView!=null&&!TextUtil.isEmptyString(text)) titleView.setText(text);
    }

    /**
     * 支持删除
     */
    public void supportDelete(){
        // init calls this when cre_delete is true, which is the default; an instance built in code
        // has to call it explicitly.
        if(editView!=null) editView.initDelete();
    }
}
