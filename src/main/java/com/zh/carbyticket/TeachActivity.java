/*
 * Shows a full-screen, three-page picture guide in a ViewPager, with a row of dot indicators below
 * it whose red dot follows the current page. Reaching the last page shows the start button and
 * makes it clickable. A click opens FindActivity and closes the guide.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zh.db.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeachActivity extends Activity implements View.OnClickListener{

	private List<String> image_filenames;
	private ImageView[] circles;
	private ViewPager viewPager;
	private ViewPagerAdapter viewPagerAdapter;
	private LinearLayout ponitContainer;
	private AssetManager assetManager;
	private ArrayList<View> viewPagerViews;
	private Button start;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so these two calls come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		        WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		setContentView(R.layout.teach);
		initView();
	}
	
	private void initView() {
		
		viewPager = (ViewPager)findViewById(R.id.main_viewpager);
		viewPagerViews = new ArrayList<View>();
		start=(Button) findViewById(R.id.start_btn);
		
	    ponitContainer = (LinearLayout)findViewById(R.id.points_container);    
		
		assetManager = getAssets();
		
		// The page count must match the three image cases in the switch below and the last-page
		// check in onPageSelected.
		int length = 3;
		circles = new ImageView[length];
		for (int i = 0; i < length;i++) {
		    ImageView iv = new ImageView(this);
		    // Each page image fills the pager and is scaled with CENTER_CROP.
		    ViewGroup.LayoutParams ltp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);      
		    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		    iv.setLayoutParams(ltp);
		    switch (i) {
			case 0:
				iv.setImageResource(R.drawable.teach1);
				break;
			case 1:
				iv.setImageResource(R.drawable.teach2);
				break;
			case 2:
				iv.setImageResource(R.drawable.teach3);
				break;
			default:
				break;
			}
		    viewPagerViews.add(iv);
		    
		    //底部页面指示圆点
		    RelativeLayout pointLayout = new RelativeLayout(this);
		    RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
		    		ViewGroup.LayoutParams.WRAP_CONTENT);
		    pointLayout.setLayoutParams(rl);
		    ImageView circle = new ImageView(this);
		    // Dot size and left margin are given in raw pixels, 10 by 9 with a 25-pixel gap.
		    android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(10,9);
		    lp.setMargins(25, 0, 0, 0);
		    circle.setLayoutParams(lp);
		    
		    circles[i] = circle;
		    // Page 0 is shown first, so its dot starts red and the others start gray.
		    if (i == 0) {
		        circles[i].setBackgroundResource(R.drawable.red_point);
		    }else{
		        circles[i].setBackgroundResource(R.drawable.gray_point);
		    }
		    
		    pointLayout.addView(circle);
		    ponitContainer.addView(pointLayout);
		}
		
		viewPagerAdapter = new ViewPagerAdapter(viewPagerViews);
		viewPager.setAdapter(viewPagerAdapter);
		// The same dot array is passed in so the listener can recolour them.
		viewPager.setOnPageChangeListener(new pageChangeListener(circles));
		
	}

	@Override
	public void onClick(View v) {
		Intent intent =new Intent();
		intent.setClass(getApplicationContext(), FindActivity.class);
		startActivity(intent);
		// The guide is finished so Back from FindActivity does not return to it.
		TeachActivity.this.finish();
	}
		
	private class pageChangeListener implements ViewPager.OnPageChangeListener {
		private ImageView[] imageViews;

		public pageChangeListener(ImageView[] imageViews) {
			this.imageViews = imageViews;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int index) {

			// Index 2 is the last of the three pages; the start button gets its listener only
			// here.
			if(index==2){
				start.setVisibility(View.VISIBLE);
				start.setOnClickListener(TeachActivity.this);
			}
			
			// Each pass marks the selected dot red and every other dot gray; for example, index 1
			// leaves dot 1 red and dots 0 and 2 gray.
			for (int i = 0; i < imageViews.length; i++) {
				imageViews[index].setBackgroundResource(R.drawable.red_point);
				if (index != i) {
					imageViews[i].setBackgroundResource(R.drawable.gray_point);
				}
			}
		}

	}

}
