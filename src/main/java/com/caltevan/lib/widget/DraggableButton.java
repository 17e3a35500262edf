/*
 * Button that follows the finger while it is dragged, kept within the screen minus margins read
 * from XML, while a short tap can still act as a click. One touch listener handles each gesture.
 * On down it stores the offset between the view and the finger, on each move it repositions the
 * view, and on up it decides whether the gesture was a drag. The fields dX, dY, downX, downY,
 * moveX and moveY carry that state between the events of one gesture.
 */
package com.caltevan.lib.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.caltevan.lib.R;
import com.caltevan.lib.util.ScreenUtil;

public class DraggableButton extends AppCompatButton {
    private float dX=0;
    private float dY=0;
    private boolean isDragging=false;
    private final Context context;
    /**
     * Margins come from db_left, db_top, db_right and db_bottom; only the two-argument constructor
     * reads them, and the other constructors keep 0.
     */
    private float left=0.0f;
    private float top=0.0f;
    private float right=0.0f;
    private float bottom=0.0f;
    public DraggableButton(@NonNull Context context) {
        super(context);
        this.context=context;
        init();
    }

    public DraggableButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DraggingButton, 0,0);
        left=typedArray.getDimension(R.styleable.DraggingButton_db_left,0);
        top=typedArray.getDimension(R.styleable.DraggingButton_db_top,0);
        right=typedArray.getDimension(R.styleable.DraggingButton_db_right,0);
        bottom=typedArray.getDimension(R.styleable.DraggingButton_db_bottom,0);
        typedArray.recycle();
        init();
    }

    public DraggableButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }
    private float  downX;
    private float downY;
    private float moveX;
    private float moveY;
    @SuppressLint("ClickableViewAccessibility")
    private void init(){
       this.setOnTouchListener((v, event) -> {
           switch (event.getAction()) {
               case MotionEvent.ACTION_DOWN:
                   moveX=0;
                   moveY=0;
                   downX=event.getX();
                   downY=event.getY();
                   // Offset from the finger to the view origin: a view at x 100 touched at raw x
                   // 130 gives dX -30, so a finger later at 200 places the view at 170.
                   dX = v.getX() - event.getRawX();
                   dY = v.getY() - event.getRawY();
                   isDragging = true;
                   // Returning false leaves the event to the button's own handling, so its pressed
                   // state and click still work.
                   return false;
               case MotionEvent.ACTION_MOVE:
                   // Each move adds its absolute distance from the down point rather than from the
                   // previous move, so the sum grows quickly: moves 8 px and then 15 px from the
                   // down point give 23.
                   moveX=moveX+Math.abs(event.getX()-downX);
                   moveY=moveY+Math.abs(event.getY()-downY);
                   if (isDragging) {
                       // keep the button inside the screen minus the configured margins
                       float newX=event.getRawX() + dX;
                       float maxX=ScreenUtil.getScreenWidth((Activity)context)-right;
                       if (newX<left)
                           newX=left;
                       else
                           newX = Math.min(newX, maxX);
                       float newY=event.getRawY() + dY;
                       float maxY=ScreenUtil.getScreenHeight((Activity)context)-bottom;
                       if (newY<top)
                           newY=top;
                       else
                           newY = Math.min(newY, maxY);
                       v.setX(newX);
                       v.setY(newY);
                   }
                   return false;
               case MotionEvent.ACTION_UP:
                   isDragging = false;
                   // Past 20 px in total on either axis the up event is consumed, so no click
                   // fires after a drag; the 23 px from the example above returns true.
                   if(moveX>20.0f||moveY>20.0f)
                       return true;
                   else
                       return false;
               case MotionEvent.ACTION_CANCEL:
                   isDragging = false;
                   return false;
               default:
                   return false;
           }
       });
    }
}
