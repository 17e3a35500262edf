/*
 * A form view for one adult passenger that collects a name, a phone number and a list of identity
 * documents. The document list is shared by reference with the adapter; adding through a choice
 * popup and deleting through a row button both change it in place and then refresh the adapter.
 * The types offered for adding are recomputed as the fixed type array minus the types already in
 * the list, and the add button hides when none remain. setData refills the whole form from a saved
 * passenger.
 */
package com.caltevan.base.passenger.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.R;
import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.adapter.AddAdultAdapter;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.widget.TextEdit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddAdult extends LinearLayout {

    private Activity activity;
    /**
     * The order of this array sets the order of the choices shown in the add popup.
     */
    private IdType[] idTypes = new IdType[]{IdType.ID_CARD,IdType.PASSPORT,IdType.HKM,IdType.MTP};

    private MostRecyclerView adultRecycler;
    private TextEdit nameView;
    private TextEdit phoneView;
    private TextView addIdType;

    private AddAdultAdapter addAdultAdapter;
    /**
     * Rows rendered by the adapter; getCardList returns this same list, so callers see what the
     * user currently has.
     */
    private List<PassengerResultG.CardInfo> choiceList = new ArrayList<>();
    private List<IdType> cardList = new ArrayList<>();

    public AddAdult(Activity activity) {
        super(activity);
        initView(activity);
    }

    /**
     * Unlike the Activity constructor, this one skips initView, so the layout is not inflated and
     * the child views and adapter stay unset.
     */
    public AddAdult(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initData() {
        choiceList.clear();
        choiceList.add(new PassengerResultG.CardInfo(IdType.ID_CARD,""));
        cardList.clear();
        cardList.addAll(Arrays.asList(idTypes));
    }

    private void initRecycler() {
        adultRecycler.setLayoutManager(new LinearLayoutManager(activity));
        addAdultAdapter = new AddAdultAdapter(activity,choiceList);
        adultRecycler.setAdapter(addAdultAdapter);
        addAdultAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.item_add_adult_delete){
                // Deleting the last row is refused with a message, so the user always keeps at
                // least one document row.
                if(choiceList.size() == 1){
                    showPopup(activity.getString(R.string.add_on_card_last));
                }else{
                    // Removing a row frees its type for choosing again, so the add button is
                    // shown.
                    addIdType.setVisibility(View.VISIBLE);
                    choiceList.remove(position);
                    addAdultAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initView(Activity activity) {
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.include_lib_add_adult_view,this,true);
        adultRecycler = (MostRecyclerView)findViewById(R.id.add_adult_recycler);
        nameView = (TextEdit)findViewById(R.id.add_adult_name);
        phoneView = (TextEdit)findViewById(R.id.add_adult_phone);
        addIdType = (TextView)findViewById(R.id.add_id_type);

        // The list must be filled before initRecycler, which hands this same list to the adapter.
        initData();
        addIdType.setOnClickListener(v -> {
            addAdultAdapter.hideSoftInfo();
            showChoiceCardType();
        });
        initRecycler();
    }

    /**
     * Parallel lists: index i of the names matches index i of the types, so a popup position
     * selects both.
     */
    List<String> choiceCardName = new ArrayList<>();
    List<IdType> choiceCardList = new ArrayList<>();

    /**
     * Example: if the chosen rows are ID_CARD and PASSPORT, the offered types become HKM and MTP,
     * in array order.
     */
    private void setCardTypeList() {
        choiceCardName.clear();
        choiceCardList.clear();
        for (int i = 0; i < cardList.size(); i++) {
            boolean add = true;
            for (int j = 0; j < choiceList.size(); j++) {
                if (cardList.get(i) == choiceList.get(j).getCardType()) {
                    add = false;
                    break;
                }
            }
            if (add) {
                choiceCardList.add(cardList.get(i));
            }
        }
        for (int k = 0; k < choiceCardList.size(); k++) {
            choiceCardName.add(choiceCardList.get(k).getName());
        }
    }

    private void showChoiceCardType() {
        setCardTypeList();
        new ChoicePopup(activity).setChoiceList(choiceCardName).setOnChoiceListener(position -> {
            PassengerResultG.CardInfo cardInfo = new PassengerResultG.CardInfo(choiceCardList.get(position),"");
            choiceList.add(cardInfo);
            addAdultAdapter.notifyDataSetChanged();
            // The offered types are recomputed after each addition; choosing the last remaining
            // type leaves none, so the add button is hidden.
            setCardTypeList();
            addIdType.setVisibility(choiceCardName.size() > 0?View.VISIBLE:View.GONE);
        }).showPopup();
    }

    private void showPopup(String text){
        new TextPopup(activity).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(text, ContextCompat.getColor(activity,R.color.black))
                .setButton(activity.getString(R.string.know))
                .showPopup();
    }

    public List<PassengerResultG.CardInfo> getCardList(){
        return choiceList;
    }

    public String getName(){
        return nameView.getEditString();
    }

    public String getPhone(){
        return phoneView.getEditString();
    }

    public void setData(PassengerResultG result){
        // A null result leaves the current form unchanged.
        if(result == null) return;
        choiceList.clear();
        nameView.setText(result.getUserName());
        phoneView.setText(result.getPhone());
        // A passenger with no saved documents gets one empty ID_CARD row, matching the initial
        // state.
        if(result.getCardInfo().size() == 0){
            choiceList.add(new PassengerResultG.CardInfo(IdType.ID_CARD,""));
        }else{
            choiceList.addAll(result.getCardInfo());
        }
        addAdultAdapter.notifyDataSetChanged();
        setCardTypeList();
        addIdType.setVisibility(choiceCardName.size() > 0?View.VISIBLE:View.GONE);
    }
}
