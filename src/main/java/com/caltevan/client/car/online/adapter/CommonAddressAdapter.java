/*
 * Binds each saved common address to a row. CarAddressType supplies the icon, the title and a
 * placeholder hint. A row with an address set shows the address with edit and delete views; an
 * unset row shows the hint with a next view.
 */
package com.caltevan.client.car.online.adapter;

import com.caltevan.base.data.global.CommonAddressResultG;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.CarAddressType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommonAddressAdapter extends BaseQuickAdapter<CommonAddressResultG, BaseViewHolder> {

    public CommonAddressAdapter(List<CommonAddressResultG> list) {
        super(R.layout.item_car_common_address, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonAddressResultG item) {
        // typeOf maps the item's raw type to the enum that provides the icon, name and hint.
        CarAddressType addressType = CarAddressType.typeOf(item.getType());
        // Example: a set address shows its text with edit and delete visible and next gone; an
        // unset one shows the type's hint with only next visible. All three ids are registered for
        // child clicks, and visibility decides which one the user can tap.
        helper.setImageResource(R.id.item_address_icon, addressType.getIcon())
                .setText(R.id.item_address_title, addressType.getName())
                .setText(R.id.item_address_dec, item.isSet() ? item.getAddress() : addressType.getHint())
                .setGone(R.id.item_address_edit, item.isSet())
                .setGone(R.id.item_address_delete, item.isSet())
                .setGone(R.id.item_address_next, !item.isSet())
                .addOnClickListener(R.id.item_address_edit)
                .addOnClickListener(R.id.item_address_delete)
                .addOnClickListener(R.id.item_address_next);
    }
}
