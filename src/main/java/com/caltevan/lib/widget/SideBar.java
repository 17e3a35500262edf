/*
 * Draws a vertical column of index letters and reports which letter the finger is over. The height
 * is split into maxLetters equal rows, and the letters fill the middle rows, so onDraw and
 * dispatchTouchEvent share the same row size and centring offset. A touch that lands on a new
 * letter updates selectedIndex, tells the listener, shows the letter in the optional text view and
 * redraws. Lifting the finger hides that text view.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;

/**
 * 描述: 右侧字母索引栏
 */
public class SideBar extends View {

	/**
	 * 触摸事件接口
	 */
	public interface OnTouchingLetterChangedListener{
		void onTouchingLetterChanged(String s);
	}
	/**
	 * Optional; each callback is skipped while it is null.
	 */
	private OnTouchingLetterChangedListener listener;
	
	/**
	 * 索引字母
	 */
	private String[] letters  = new String[]{};
	/**
	 * 定义显示最大项，字母在其中居中排列
	 */
	private int maxLetters = 30;

	/**
	 * -1 means nothing has been chosen yet; after the finger lifts, this still holds the last
	 * letter.
	 */
	private int selectedIndex = -1;
	private Paint paint = new Paint();
	
	private TextView textView;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = selectedIndex;
		final OnTouchingLetterChangedListener listener = this.listener;
		// Example: height 600 with 27 letters gives 100/600*30 = 5, minus (30-27)/2 = 1, so index
		// 4.
		final int currentIndex = (int) (y / getHeight() * maxLetters) - (maxLetters - letters.length)/2;

		if (action != MotionEvent.ACTION_UP) {
			// Only a change of letter fires, so sliding within one row does not repeat the
			// callback; rows above or below the letters are ignored.
			if (oldChoose != currentIndex&&currentIndex>=0 && currentIndex < letters.length) {//触摸位置在数组中的比例位置
				if (listener != null) {
					listener.onTouchingLetterChanged(letters[currentIndex]);
				}
				
				if (null != textView) {
					textView.setText(letters[currentIndex]);
					textView.setVisibility(View.VISIBLE);
				}
				
				selectedIndex = currentIndex;
				invalidate();
			}
		} else {
			invalidate();
			if(null!=textView){
				textView.setVisibility(View.INVISIBLE);
			}
		}
		// Consumes every event, so the bar receives the whole gesture.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(this.letters==null){
			return;
		}
		final int height = getHeight();
		final int width = getWidth();
		// Row height; the division is on ints, so 600/30 gives 20.
		final float c = height/maxLetters;
		for (int i = 0; i < letters.length; i++) {
			paint.setColor(getResources().getColor(R.color.blue_3));
			paint.setAntiAlias(true);
			paint.setTextSize(Dip.dip2px(11));
			//选中项加粗
			if (i == selectedIndex) {
				paint.setColor(getResources().getColor(R.color.blue_3));
				paint.setFakeBoldText(true);
			}

			//x坐标等于居中位置
			float xPos = width / 2 - paint.measureText(letters[i])/2 ;
			float yPos = c * i + c;
			// With 27 letters, 15-13 = 2 > 0, so the one-row offset applies and letter 4 gets
			// baseline 20*4+20+20 = 120, the bottom of the row hit-tested as index 4.
			if(15-letters.length/2>0){
				yPos+=(maxLetters-letters.length)/2*c;
			}
			canvas.drawText(letters[i], xPos, yPos, paint);
			// Clears fake bold so only the selected letter is drawn bold.
			paint.reset();
		}

	}

	public void setBar(String[] bar){
		// A null or empty array falls back to A to Z plus "#", 27 entries.
		if(bar!=null&&bar.length>0){
			this.letters = bar;
		}else{
			this.letters  = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
		}
		invalidate();
	}
	
	public void setTextView(TextView textView){
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener){
		this.listener=listener;
	}

	/**
	 * 选择显示字母
	 */
	public void setChoose(int num){
		for(int i=0;i<letters.length;i++){
			// The code is cast to a char, so 65 matches "A"; if nothing matches, the choice stays
			// as it was.
			if(letters[i].equals((char)num+"")){
				selectedIndex =i;
				invalidate();
				return;
			}
		}
	}

	/**
	 * 设置显示内容
	 */
	public void setContent(String[] str){
		if(str!=null&&str.length>0){
			// Unlike setBar, a null or empty array keeps the old letters, and no redraw is
			// requested here, so new letters show on the next draw.
			this.letters = str;
		}
	}
}
