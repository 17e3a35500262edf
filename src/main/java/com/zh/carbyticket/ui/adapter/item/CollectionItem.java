/*
 * Shows the user's saved collection entries with an image, a name and a type label, and supports a
 * toggled choice mode for picking entries to delete. In normal mode, a row tap parses the entry's
 * param string into a map and opens its detailUrl in a web screen. In choice mode, the tap flips
 * the row's checkbox. Checkbox changes update checkedMap and deleteList, and getDeleteList hands
 * the collected entries to the caller.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.CollectionAllResult;
import com.zh.carbyticket.data.enums.CollectionType;
import com.zh.carbyticket.ui.adapter.ViewHolder;
import com.zh.carbyticket.ui.widget.GlideRoundTransform;
import com.zh.carbyticket.util.IntentUtil;
import com.caltevan.base.util.JasonParsons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionItem extends CommonListViewAdapter<CollectionAllResult.Collection> {

    private LinearLayout layout;
    private TextView detailText;
    private ImageView icon;
    private TextView iconText;
    private CheckBox checkBox;

    /**
     * Collects the entries ticked in choice mode; getDeleteList clears checkedMap but not this
     * list.
     */
    private List<CollectionAllResult.Collection> deleteList = new ArrayList<>();

    /**
     * The same list the base adapter received, kept so listeners can look entries up by position.
     */
    private List<CollectionAllResult.Collection> items;
    /**
     * Keyed by row position, and only checked rows have a key, so a null lookup means unchecked.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private boolean choiceMode = false;

    public CollectionItem(Context context, List<CollectionAllResult.Collection> mDatas, int layoutResId) {
        super(context, mDatas, layoutResId);
        this.context = context;
        this.items = mDatas;

    }

    /**
     * Replacing the listener on every bind ties a recycled checkbox to the position it now shows.
     */
    private void bindCheckListener(final CheckBox checkBox, final int position) {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag holds the row position that convert set on the checkbox.
                int tag = (int) buttonView.getTag();
                if (isChecked) {
                    if (!checkedMap.containsKey(tag)) {
                        checkedMap.put(position, isChecked);
                        deleteList.add(items.get(position));
                    }
                } else {
                    checkedMap.remove(tag);
                    if (deleteList.contains(items.get(tag))) {
                        deleteList.remove(items.get(position));
                    }
                }
            }
        });
    }

    @Override
    public void convert(ViewHolder holder, final CollectionAllResult.Collection collection, final int position) {
        layout = holder.getView(R.id.item_favorite_layout);
        detailText = holder.getView(R.id.item_favorite_detail);
        icon = holder.getView(R.id.item_favorite_icon);
        iconText = holder.getView(R.id.item_favorite_icon_text);
        checkBox = holder.getView(R.id.item_favorite_checkbox);

        detailText.setText(collection.getProductName());
        Glide.with(context)
                .load(collection.getImgUrl())
                .centerCrop()
                .error(R.mipmap.favorite_ticket_default)
                .placeholder(R.mipmap.favorite_ticket_default)
                .transform(new GlideRoundTransform(context))
                .into(icon);
        // An alpha of 100 on the 0–255 scale makes the label background partly see-through over
        // the image.
        iconText.getBackground().setAlpha(100);
        iconText.setText(CollectionType.getDescribe(collection.getType()));
        // The checkbox appears only in choice mode. Its state is restored from checkedMap because
        // row views are recycled.
        if (choiceMode) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setTag(position);
            // With rows 0 and 3 in checkedMap, binding position 3 ticks the box and binding
            // position 1 leaves it clear.
            checkBox.setChecked(checkedMap.get(position) != null);
            bindCheckListener(checkBox, position);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder holder = (ViewHolder) v.getTag();
                if (choiceMode) {
                    CheckBox box = holder.getView(R.id.item_favorite_checkbox);
                    box.setChecked(!box.isChecked());
                } else {
                    // Strips the square brackets so the param text can be parsed by JasonParsons
                    // into a string map, from which detailUrl is taken.
                    String string = collection.getParam().replace("[", "");
                    string = string.replace("]", "");
                    Map<String, String> maps = JasonParsons.parseToMapString(string);
                    String url = maps.get("detailUrl");
                    IntentUtil.startWeb(context,collection.getProductName(), url,4);
                }

            }
        });
    }


    /**
     * Clears the position map so boxes render unchecked on the next bind, and returns the same
     * deleteList instance with its entries kept.
     */
    public List<CollectionAllResult.Collection> getDeleteList() {
        checkedMap.clear();
        return deleteList;
    }


    /**
     * Each call flips between normal and choice mode and rebinds the rows so checkboxes appear or
     * disappear.
     */
    public void setChoice() {
        choiceMode = !choiceMode;
        notifyDataSetChanged();
    }
}
