/*
 * Feeds delivery slots to a spinner. The closed spinner shows only the slot text, while dropdown
 * rows add a gift icon for slots that have a promo. Both views reuse convertView and inflate a
 * layout only when there is none to reuse.
 */
package com.talritia.atcostandroid.shippingaddress.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.SlotPojo;

import java.util.List;

public class SlotAdapter extends ArrayAdapter<SlotPojo> {
    private Context context;
    /**
     * The same list is given to the superclass, which takes the item count from it; this reference
     * is used for lookups by position.
     */
    private List<SlotPojo> slotList;

    public SlotAdapter(Context context, List<SlotPojo> slotList) {
        // The resource id is 0 because both views inflate their own layouts below.
        super(context, 0, slotList);
        this.context = context;
        this.slotList = slotList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shipping_slot_spinner_closed, parent, false);
        }

        TextView slotName = convertView.findViewById(R.id.slot_name);
        slotName.setText(slotList.get(position).getText());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Padding is removed from the dropdown container each time a row is built.
        parent.setPadding(0, 0, 0, 0);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shipping_slot_spinner, parent, false);
        }

        TextView slotName = convertView.findViewById(R.id.slot_name);
        ImageView giftIcon = convertView.findViewById(R.id.gift_icon);
        slotName.setText(slotList.get(position).getText());

        // Recycled rows may come with either visibility, so both branches set it.
        if (slotList.get(position).isPromoAvailable()) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
