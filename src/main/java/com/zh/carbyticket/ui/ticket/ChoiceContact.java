/*
 * Lets the user pick either one contact or a set of passengers from the signed-in user's saved
 * people, chosen by the "type" extra. create binds views, reads the incoming selection and
 * options, and calls loadContacts. loadContacts posts a cached list first and then the server list
 * through sendMessage. handMessage merges each list with the running selection in newCheckedList
 * and gives the shown subset in list to the matching adapter. The search box re-filters that
 * subset as text changes, and the menu button returns the selection to the caller.
 */
package com.zh.carbyticket.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.ContactModel;
import com.zh.carbyticket.data.db.ContactsListDao;
import com.zh.carbyticket.data.enums.IdType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.adapter.item.ChoiceContactItem;
import com.zh.carbyticket.ui.adapter.item.ChoicePassengerItem;
import com.zh.carbyticket.ui.shuttle.ShuttleAppointment;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.DeletePopup;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Description:选择联系人/乘车人
 */
public class ChoiceContact extends BaseActivity {

	/**
	 * Read from the "limit" extra, 5 when absent.
	 */
	public int limit;
	/**
	 * 1 selects single-contact mode with ChoiceContactItem; any other value, including the default
	 * -1, selects passenger mode with ChoicePassengerItem.
	 */
	public int startType;
	@Bind(R.id.choice_contact_title)
	Title titleBar;
	@Bind(R.id.input_choice_contact)
	EditText searchInput;
	@Bind(R.id.choice_contact)
	ListView contactListView;
	@Bind(R.id.layout_contact_list_nodata)
	LinearLayout noDataLayout;
	private String openId;
	/**
	 * Default insurance tick given to every reloaded passenger before saved selection state is
	 * copied over it.
	 */
	private boolean ensureRequired;
	private ContactsListDao contactsDao;
	/**
	 * When true, setResult only accepts an adult with a phone number.
	 */
	private boolean needPhone;
	/**
	 * Full list from the latest load; the shown subset in list is always rebuilt from it.
	 */
	private List<ContactModel> allContacts = new ArrayList<>();
	/**
	 * Starts as the selection passed in and is the list first handed to the adapter. After each
	 * reload in passenger mode it holds only selected entries that matched nobody in the new list.
	 */
	private List<ContactModel> checkedContacts = new ArrayList<>();
	/**
	 * The running selection, updated by addChecked and returned by the menu button.
	 */
	public List<ContactModel> newCheckedList = new ArrayList<>();
	public List<ContactModel> list  = new ArrayList<>();
	private ChoiceContactItem contactAdapter;
	private ChoicePassengerItem passengerAdapter;
	private DeletePopup updateInfoPopup;

	/**
	 * Both modes share list, so only the adapter built for the current mode is told to redraw; the
	 * other one was never created.
	 */
	private void refreshList() {
		if(startType == 1) {
			contactAdapter.setData(list);
			contactAdapter.notifyDataSetChanged();
		} else {
			passengerAdapter.setData(list);
			passengerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Matching is a case-sensitive substring test on the three names. An empty keyword matches
	 * every contact, so clearing the box shows the full list.
	 */
	private void filterContacts(String kw) {
		String keyword = kw;
		list.clear();
		for (ContactModel contact : allContacts) {
			if (contact.getRealName().contains(keyword)
					|| contact.getFullName().contains(keyword) || contact.getShortName().contains(keyword)) {
				list.add(contact);
			}
		}
		refreshList();
	}

	/**
	 * With isLoadLocal the cached list is posted at once if it is not empty, and the server is
	 * then always asked. The server result is posted only after it is saved, so the screen may
	 * update twice.
	 */
	private void loadContacts(boolean isLoadLocal) {
		if (isLoadLocal) {
			List<ContactModel> contactsList = contactsDao.getContactList(openId);
			if (contactsList.size() > 0) {
				sendMessage(1, contactsList);
			}
		}
		Map<String, String> params = new HashMap<>();
		params.put("openId", openId);
		new HttpRequest().queryPassengers(params, new RequestCallBack() {

			@Override
			public void onResult(Object t, int status, String msg) {
				handlePassengerResult((ContactModel.Passenger) t, status, msg);
			}

			public void handlePassengerResult(ContactModel.Passenger passengerResult, int status, String msg) {
				if (status == 1) {
					// The account holder's own entry goes first, followed by the saved passengers.
					List<ContactModel> contactsList = new ArrayList<>();
					contactsList.add(passengerResult.getUser());
					contactsList.addAll(passengerResult.passengers);
					if (contactsDao.createOrUpdateContactList(openId, contactsList)) {
						sendMessage(1, contactsList);
					}
				} else {
					sendMessage(-1, msg);
				}
			}
		});

	}

	/**
	 * Ticking appends the contact even if an equal entry is already present. Unticking another
	 * passenger removes the first selected entry with the same id. Unticking the user's own entry,
	 * whose id is empty or equals its userId, removes the first selected own entry.
	 */
	public void addChecked(ContactModel contact) {
		if (contact.isChecked()) {
			newCheckedList.add(contact);
		} else {
			if (!TextUtil.isEmptyString(contact.getId()) && !contact.getId().equals(contact.getUserId())) {
				Iterator<ContactModel> iterator = newCheckedList.iterator();
				while (iterator.hasNext()) {
					ContactModel checked = iterator.next();
					if (checked.getId().equals(contact.getId())) {
						newCheckedList.remove(checked);
						return;
					}
				}
				return;
			}
			// the user's own entry: drop the checked own entry
			Iterator<ContactModel> iterator = newCheckedList.iterator();
			while (iterator.hasNext()) {
				ContactModel checked = iterator.next();
				if (TextUtil.isEmptyString(checked.getId()) || checked.getId().equals(checked.getUserId())) {
					iterator.remove();
					return;
				}
			}
		}
	}

	@Override protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.choice_contact);
		ButterKnife.bind(this);
		initStatusBar(R.color.title);
		Intent intent = getIntent();
		// The caller must supply "checkedContact"; it seeds both the adapter's list and the
		// running selection.
		checkedContacts = (List<ContactModel>) getIntent().getSerializableExtra("checkedContact");
		this.newCheckedList.addAll(checkedContacts);
		limit = intent.getIntExtra("limit", 5);
		startType = intent.getIntExtra("type", -1);
		ensureRequired = intent.getBooleanExtra("isEnsure", true);
		needPhone = intent.getBooleanExtra("isNeedPhone", false);

		if(startType == 1){
			contactAdapter = new ChoiceContactItem(this, checkedContacts, R.layout.item_choice_contact);
			contactListView.setAdapter(contactAdapter);
		} else {
			passengerAdapter = new ChoicePassengerItem(this, checkedContacts, R.layout.item_choice_contact);
			contactListView.setAdapter(passengerAdapter);
		}

		if (startType == 1) {
			titleBar.initEunsure(R.string.common_contact, this, "");
		} else {
			titleBar.initEunsure(R.string.common_contact, this, getString(R.string.ensure));
		}
		findViewById(R.id.click_choice_add_contact).setOnClickListener(this);
		searchInput.addTextChangedListener(new TextWatcher() {

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override public void afterTextChanged(Editable s) {
				int length = s.length();
				// This refill is followed by filterContacts with an empty keyword, which rebuilds
				// list with every contact again.
				if (length == 0) {
					list.clear();
					list.addAll(allContacts);
				}
				if (length <= 10) {
					String kw = searchInput.getText().toString();
					filterContacts(kw);
				} else {
					// keep at most 10 characters by removing the ones just typed
					int selection = searchInput.getSelectionEnd();
					// overflow counts the characters after the cursor so the cut ends at the
					// cursor. With 12 characters and the cursor at 5, the cut is 3 to 5, the two
					// just typed. With the cursor at the end or at 0, the cut is 10 to 12. The
					// delete fires this watcher again with 10 characters, which then filters.
					int overflow = 0;
					if (selection != 0) {
						if (length > selection) {
							overflow = length - selection;
							length = selection;
						} else {
							length = selection;
						}
					}
					s.delete(10 - overflow, length);
				}
			}
		});
		openId = MyApplication.getInstance().getUserInfo().getOpenId();
		contactsDao = new ContactsListDao(this);
		loadContacts(true);
	}

	/**
	 * Message 1 carries a contact list from loadContacts; -1 carries an error text shown as a
	 * toast.
	 */
	@Override protected void handMessage(int what, Object obj) {
		if (what == 1) {
			list.clear();
			List<ContactModel> contactsList = (List<ContactModel>) obj;
			allContacts.clear();
			allContacts.addAll(contactsList);
			if(startType != 1){
				// Starts as a copy of the selection; each entry matched below is removed from it.
				checkedContacts.clear();
				checkedContacts.addAll(newCheckedList);
				for (ContactModel allContact : allContacts) {
					allContact.setInsuranceChecked(ensureRequired);
					for(ContactModel contact : newCheckedList){
						// Own entries match when both ids are empty, or when the ids agree and the
						// selected entry's id equals its userId; they must then also share userId.
						// Other entries match on equal id alone. A match copies the tick,
						// insurance and child flags onto the fresh object.
						if ((TextUtil.isEmptyString(allContact.getId()) && TextUtil.isEmptyString(contact.getId()))
								|| allContact.getId().equals(contact.getId()) && contact.getId().equals(contact.getUserId())) {
							if(allContact.getUserId().equals(contact.getUserId())) {
								allContact.setChecked(contact.isChecked());
								allContact.setInsuranceChecked(contact.isInsuranceChecked());
								allContact.setChildChecked(contact.isChildChecked());
								checkedContacts.remove(contact);
								break;
							}
						} else if(allContact.getId().equals(contact.getId())){
							allContact.setChecked(contact.isChecked());
							allContact.setInsuranceChecked(contact.isInsuranceChecked());
							allContact.setChildChecked(contact.isChildChecked());
							checkedContacts.remove(contact);
							break;
						}
					}
					list.add(allContact);
				}
			}else {
				// Contact mode shows the list as loaded, with no selection merging.
				list.addAll(contactsList);
			}
			refreshList();
		}else if (what == -1) {
			Toast.showShortToast(this, obj.toString());
		}
	}

	/**
	 * Result code 2 with data reloads from the server only; result code 1 reposts the cache first
	 * and then asks the server.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && resultCode == 2) {
			loadContacts(false);
		}
		if (resultCode == 1) {
			loadContacts(true);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.click_choice_add_contact:
				// Stores the current selection in checkedContacts before opening AddContact, which
				// answers on request code 2.
				checkedContacts.clear();
				checkedContacts.addAll(newCheckedList);
				Intent intent = new Intent(this, AddContact.class);
				intent.putExtra("type", 3);
				startActivityForResult(intent, 2);
				break;
			case R.id.menu:
				List<ContactModel> list = newCheckedList;
				// At least one passenger must be selected; the selection then travels under "data"
				// with result code 0.
				if(list.size() < 1) {
					Toast.showShortToast(this, "请选择乘车人");
					return;
				}
				Intent resultIntent = new Intent(this, ShiftDetail.class);
				resultIntent.putExtra("data", (Serializable) list);
				setResult(0, resultIntent);
				SoftInput.hideSoftInput(this, searchInput);
				finish();
				break;
			case R.id.back:
				SoftInput.hideSoftInput(this, searchInput);
				finish();
				break;
			default:
				break;
		}
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Finishes on back and still passes the key on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SoftInput.hideSoftInput(this, searchInput);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Single-pick result for contact mode, returned under "getTicketContact" with result code 12
	 * through the Activity overload setResult(int, Intent). With needPhone, a child ID type is
	 * refused with a toast, and a contact without a phone goes to showUpdateInfoPopup instead.
	 */
	public void setResult(ContactModel contact) {
		if (needPhone) {
			if (contact.getIdTypeValue() == IdType.CHILD.getValue()) {
				Toast.showShortToast(this, "儿童不可作为联系人，请选择其他有联系电话的成年人");
			} else {
				if (TextUtil.isEmptyString(contact.getPhone())) {
					showUpdateInfoPopup(contact);
				} else {
					Intent intent = new Intent(this, ShuttleAppointment.class);
					intent.putExtra("getTicketContact", contact);
					setResult(12, intent);
					SoftInput.hideSoftInput(this, searchInput);
					finish();
				}
			}
		} else {
			Intent intent = new Intent(this, ShiftDetail.class);
			intent.putExtra("getTicketContact", contact);
			setResult(12, intent);
			SoftInput.hideSoftInput(this, searchInput);
			finish();
		}
	}

	/**
	 * The popup is built once, but a new root view is inflated on every call and used only as the
	 * anchor. The ensure listener is replaced each time so it acts on the latest contact. The
	 * user's own entry opens UpdatePersonalInfo and others open AddContact with the contact, both
	 * on request code 0.
	 */
	public void showUpdateInfoPopup(final ContactModel contact) {
		View rootView = getLayoutInflater().inflate(R.layout.popup_delete, null);
		if(updateInfoPopup == null) {
			updateInfoPopup = new DeletePopup(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			updateInfoPopup.setContent("请先完善个人信息");
		}
		updateInfoPopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
			@Override
			public void onClickEnsure(View v) {
				if (TextUtil.isEmptyString(contact.getId())
						|| contact.getId().equals(contact.getUserId())) {
					Intent intent = new Intent(ChoiceContact.this, UpdatePersonalInfo.class);
					intent.putExtra("type", 1);
					startActivityForResult(intent, 0);
				} else {
					Intent intent = new Intent(ChoiceContact.this, AddContact.class);
					intent.putExtra("type", 1);
					intent.putExtra("contact", contact);
					startActivityForResult(intent, 0);
				}
			}
		});
		// Calling again while the popup is open closes it instead of showing it.
		if (updateInfoPopup.isShowing()) {
			updateInfoPopup.dismiss();
		} else {
			updateInfoPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
		}
	}

}
