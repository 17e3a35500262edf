/*
 * Row with an icon, a name and an address; setName and setAddress return this so callers can chain
 * them. The icon can be a font glyph through setIconText and setIconTextColor, or a drawable
 * background through setIcon.
 */
package com.caltevan.lib.model.map;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.lib.R;

public class MapItem extends LinearLayout {

    private TextView addressView,nameView,iconView;
    private Typeface iconTypeface;

    public MapItem(Context context) {
        super(context);
    }

    public MapItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor loads the typeface and inflates the layout; the setters rely on
        // the views it binds, and the typeface has to exist before initView applies it.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        initView(context,attrs);
    }

    public MapItem setAddress(String address){
        addressView.setText(address);
        return this;
    }

    public void setIcon(int iconRes){
        iconView.setBackgroundResource(iconRes);
    }

    public void setIconText(int res){
        iconView.setText(getResources().getString(res));
    }

    public void setIconTextColor(int color){
        iconView.setTextColor(color);
    }

    public MapItem setName(String name){
        nameView.setText(name);
        return this;
    }

    private void initView(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.model_lib_nap_item,this,true);
        iconView = findViewById(R.id.map_item_icon);
        nameView = findViewById(R.id.map_item_name);
        addressView = findViewById(R.id.map_item_address);
        iconView.setTypeface(iconTypeface);
    }


}
