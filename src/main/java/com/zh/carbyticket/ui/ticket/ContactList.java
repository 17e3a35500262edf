/*
 * Shows the user's saved passengers in a searchable list, where new ones can be added and checked
 * ones handed back to the caller. create binds the views, attaches a watcher to the search box and
 * calls loadContacts. loadContacts passes the locally cached list to handMessage through
 * sendMessage, then asks the server for the current list. On success it saves that list locally
 * and passes it on again. handMessage replaces allContacts, reapplies the current keyword to fill
 * shownContacts, which the adapter displays, and switches between the list and the empty view.
 */
package com.zh.carbyticket.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.zh.carbyticket.R;
import com.zh.carbyticket.data.Count;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.db.ContactsListDao;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.Main;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.item.ContactListItem;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactList extends BaseActivity {
    @Bind(R.id.contact_list_title)
    Title title;
    @Bind(R.id.input_contact)
    ClearEditText inputSearch;
    @Bind(R.id.contact_list)
    ListView listView;
    @Bind(R.id.layout_contact_list_nodata)
    LinearLayout noData;

    private ContactListItem contactAdapter;
    /**
     * The adapter's list; filterContacts and handMessage clear and refill it in place instead of
     * replacing it.
     */
    private List<ContactModel> shownContacts = new ArrayList<>();
    /**
     * Every contact from the latest load; filtering copies from this list and never changes it.
     */
    private List<ContactModel> allContacts = new ArrayList<>();
    private ContactsListDao contactsDao;

    /**
     * Set from the logged-in user's info on each load; it keys both the local cache and the server
     * query.
     */
    private String openId = "";
    /**
     * Set when any started activity returns; finishPage then reports result 17.
     */
    private boolean dataChanged;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.contact_list);
        ButterKnife.bind(this);
        title.init(R.string.common_contact,this);
        findViewById(R.id.click_add_contact).setOnClickListener(this);
        initStatusBar(R.color.title);

        contactAdapter = new ContactListItem(ContactList.this, shownContacts, R.layout.item_contact);
        listView.setAdapter(contactAdapter);

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows every loaded contact again; any other text rebuilds the
                // subset from allContacts.
                if (s.length() == 0) {
                    shownContacts.clear();
                    shownContacts.addAll(allContacts);
                    contactAdapter.setData(shownContacts);
                    contactAdapter.notifyDataSetChanged();
                } else {
                    String keyword = inputSearch.getText().toString();
                    filterContacts(keyword);
                }
            }
        });
        // The DAO has to exist before loadContacts, which reads the cache through it.
        contactsDao =new ContactsListDao(this);
        loadContacts();
    }

    private void loadContacts() {
        this.openId = MyApplication.getInstance().getUserInfo().getOpenId();
        List<ContactModel> contactList = contactsDao.getContactList(openId);
        // Cached contacts are shown at once while the request runs; an empty cache sends nothing,
        // so the screen waits for the server.
        if (contactList.size()>0){
            sendMessage(1,contactList);
        }
        Map<String,String> params=new HashMap<>();
        params.put("openId",openId);
        new HttpRequest().queryPassengers(params, new  RequestCallBack(){
            @Override
            public void onResult(Object result, int responseCode, String responseMessage) {
                onPassengersReceived((ContactModel.Passenger) result,responseCode,responseMessage);
            }

            public void onPassengersReceived(ContactModel.Passenger passenger, int responseCode, String message) {
                // Code 1 is success. The account holder's own entry goes in at index 0 so it heads
                // the list: two saved passengers give three rows, the user first. The list is
                // shown only if the DAO reports that the cache was written.
                if (responseCode==1){
                    List<ContactModel> datas=new ArrayList<>();
                    datas.addAll(passenger.passengers);
                    datas.add(0,passenger.getUser());
                    if(contactsDao.createOrUpdateContactList(openId,datas)){
                        sendMessage(1,datas);
                    }
                }else{
                    // Any other code sends the server message as what -1, which handMessage shows
                    // as a toast.
                    sendMessage(-1,message);
                }

            }

        });
    }

    @Override
    protected void handMessage(int what, Object obj) {
        if (what == 1) {
            List<ContactModel> contacts = (List<ContactModel>) obj;
            allContacts.clear();
            allContacts.addAll(contacts);
            // The current search text is reapplied, so a refresh keeps an active filter instead of
            // showing everything.
            String keyword = inputSearch.getText().toString();
            if (keyword.length() > 0) {
                filterContacts(keyword);
            } else {
                shownContacts.clear();
                shownContacts.addAll(allContacts);
            }
            // The empty view depends on allContacts, not shownContacts, so a search with no
            // matches still shows the list, only with no rows.
            if (allContacts.size() <= 0) {
                noData.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
            } else {
                noData.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
            contactAdapter.setData(shownContacts);
            contactAdapter.notifyDataSetChanged();
        } else if (what == -1) {
            Toast.showShortToast(this, obj.toString());
        }
    }
    /**
     * Removes this passenger's cached record for the current openId, then reloads from the cache
     * and the server.
     */
    public void notifyCationData(String passengerId) {
        contactsDao.deleteContactInfo(passengerId, openId);
        loadContacts();
    }

    /**
     * Keeps contacts whose real, full or short name contains the keyword as a case-sensitive
     * substring; for example "Wa" matches a full name containing "Wang" but not "wang".
     */
    private void filterContacts(String keyword) {
        shownContacts.clear();
        for (ContactModel contact : allContacts) {
            if (contact.getRealName().contains(keyword) || contact.getFullName().contains(keyword) || contact.getShortName().contains(keyword)) {
                shownContacts.add(contact);
            }
        }
        contactAdapter.setData(shownContacts);
        contactAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every return from a started activity, whatever its codes, is treated as a possible
        // change: the flag is set and the list is reloaded.
        dataChanged = true;
        loadContacts();
    }

    /**
     * Returns the checked contacts under "data" with the result code RESULT_CANCELED, then closes.
     */
    private void returnSelectedContacts() {
        Intent intent = new Intent(this, ShiftDetail.class);
        intent.putExtra("data", (Serializable) getCheckedContacts());
        setResult(Activity.RESULT_CANCELED, intent);
        finish();
    }

    private List<ContactModel> getCheckedContacts() {
        List<ContactModel> checkedContacts = new ArrayList<>();
        // Only the contacts in shownContacts are scanned, so a checked contact hidden by the
        // current search is not returned.
        for (ContactModel contacts : shownContacts) {
            if (contacts.isChecked()) {
                checkedContacts.add(contacts);
            }
        }
        return checkedContacts;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finishPage();
                break;
            // Opens AddContact with type 2 and request code 2; when it returns, onActivityResult
            // reloads the list.
            case R.id.click_add_contact:
                MobclickAgent.onEvent(this, Count.Count_Own_Contact_Add);
                Intent intent = new Intent(this, AddContact.class);
                intent.putExtra("type", 2);
                startActivityForResult(intent, 2);
                break;
            case R.id.menu:
                returnSelectedContacts();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through finishPage so result 17 can be set; the event is still passed
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishPage(){
        if (dataChanged){
            // Result 17 tells the caller that contacts may have changed; it is set only when
            // dataChanged is true.
            setResult(17, new Intent(this, Main.class));
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume calls are paired with the activity lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
