/*
 * Shows delivery options as radio rows in which only the row at selectedPosition is checked and
 * expanded. When an option's slots are visible, a SlotAdapter spinner is bound; choosing a slot
 * records it on the option and updates the gift icon and button through setSlotDependentAction. An
 * option with hidden slots still gets its first slot recorded. Free-gift state is freeProductId,
 * freeSlotId and freeSlotPosition: selectFreeItem stores it and raises isUserChoose so that the
 * next bind puts the spinner back on the gift's slot. Switching options or setting a new list
 * clears that state. The review and gift buttons call back into the view.
 */
package com.talritia.atcostandroid.shippingaddress.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.DeliveryOptionsPojo;
import com.talritia.atcostandroid.data.shippingaddress.pojo.shippingmethod.SlotPojo;
import com.talritia.atcostandroid.shippingaddress.ShippingAddressContract;

import java.util.ArrayList;
import java.util.List;

public class ShippingMethodAdapter extends RecyclerView.Adapter<ShippingMethodAdapter.ViewHolder> {

    private Context context;
    private List<DeliveryOptionsPojo> deliveryOptionsList;
    private ShippingAddressContract.View view;
    /**
     * Index of the checked row, 0 by default so the first option is selected; getSelectedItem
     * assumes it lies inside the current list.
     */
    private int selectedPosition = 0;
    /**
     * The gift state uses "" and -1 to mean no gift chosen, and it always refers to the currently
     * selected option.
     */
    private String freeProductId;
    private String freeSlotId;
    private int freeSlotPosition = -1;
    /**
     * A one-shot flag set by selectFreeItem. The next bind of a visible spinner clears it and
     * restores freeSlotPosition, and while it is set the spinner listener ignores selections.
     */
    private boolean isUserChoose = false;

    public ShippingMethodAdapter(Context context, ShippingAddressContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shipping_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DeliveryOptionsPojo item = deliveryOptionsList.get(position);

        holder.title.setText(item.getHeaderText());

        holder.subTitle.setText(item.getSubtitle());

        if (!TextUtils.isEmpty(item.getDeliveryPrice())) {
            holder.deliveryPriceTextView.setVisibility(View.VISIBLE);
            holder.deliveryPriceTextView.setText(item.getDeliveryPrice());
        } else {
            holder.deliveryPriceTextView.setVisibility(View.GONE);
        }

        // Rows are recycled, so both branches must set the expanded and checked state explicitly.
        if (selectedPosition == position) {
            holder.expandLayout.setVisibility(View.VISIBLE);
            holder.title.setChecked(true);
        } else {
            holder.expandLayout.setVisibility(View.GONE);
            holder.title.setChecked(false);
        }

        // Here the gift button is hidden only when there is no enabled promo; otherwise
        // setSlotDependentAction decides whether it is shown and sets the icon's drawable.
        if (item.getPromoOfferPojo() != null && item.getPromoOfferPojo().isEnable()) {
            if (item.getPromoOfferPojo().isGiftIconEnabled()) {
                holder.giftIcon.setVisibility(View.VISIBLE);
            } else {
                holder.giftIcon.setVisibility(View.GONE);
            }

        } else {
            holder.giftIcon.setVisibility(View.GONE);
            holder.giftButton.setVisibility(View.GONE);
        }

        holder.reviewButton.setText(item.getButtonText());

        // Hidden slots still record one: the first value of the map is stored as the selected
        // slot, so map iteration order decides which slot that is.
        if (!item.isSlotVisibility()) {
            // for storing data of slot in ui
            if (item.getSlotPojoList() != null && !item.getSlotPojoList().isEmpty()) {
                setSlotDependentAction(item, holder, new ArrayList<>(item.getSlotPojoList().values()), 0);
            }
        }

        // for UI
        if (item.getSlotPojoList() != null && !item.getSlotPojoList().isEmpty() && item.isSlotVisibility()) {
            holder.deliverySlotSpinner.setVisibility(View.VISIBLE);
            holder.deliveryText.setVisibility(View.GONE);

            // convert map to list
            ArrayList<SlotPojo> valueList = new ArrayList<>(item.getSlotPojoList().values());

            //creating our adapter
            SlotAdapter adapter = new SlotAdapter(context, valueList);

            //now adding the adapter to spinner
            holder.deliverySlotSpinner.setAdapter(adapter);

            // A new adapter and listener are attached on every bind. The spinner's selection
            // events, including the one that follows setting the adapter, reapply the chosen slot
            // to the option.
            holder.deliverySlotSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int slotPosition, long id) {
                    // A selection that arrives while a gift restore is pending is dropped, so it
                    // cannot clear freeSlotId before the spinner is moved back.
                    if (isUserChoose) {
                        return;
                    }
                    setSlotDependentAction(item, holder, valueList, slotPosition);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // For example, if a gift was chosen on slot 2, freeSlotPosition is 2 and the spinner
            // moves to it. The listener then runs setSlotDependentAction for slot 2, whose id
            // matches freeSlotId, so the button shows its selected text.
            if (isUserChoose) {
                isUserChoose = false;
                holder.deliverySlotSpinner.setSelection(freeSlotPosition);
            }
        } else {
            holder.deliverySlotSpinner.setVisibility(View.GONE);
            holder.deliveryText.setVisibility(View.VISIBLE);
            holder.deliveryText.setText(item.getMessage());
        }

        // position is captured when the row is bound. Tapping a different row clears the gift
        // state and rebinds both the old and the new row so that only one stays expanded.
        holder.itemView.setOnClickListener(v -> {
            if (selectedPosition != position) {
                isUserChoose = false;
                freeProductId = "";
                freeSlotPosition = -1;
                freeSlotId = "";
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        });

        // The radio button gets the same handling, so tapping either the row or the button
        // switches the selection.
        holder.title.setOnClickListener(v -> {
            if (selectedPosition != position) {
                isUserChoose = false;
                freeProductId = "";
                freeSlotPosition = -1;
                freeSlotId = "";
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
            }
        });

        holder.reviewButton.setOnClickListener(v -> {
            // The secondary-cart dialog opens only for options that have a cart id.
            if (!TextUtils.isEmpty(item.getCartId())) {
                view.openSecondaryCartDialog(item.getCartId());
            }
        });

        holder.giftButton.setOnClickListener(v -> {
            // This needs getSelectedSlot() to be non-null, which holds once setSlotDependentAction
            // has run for this option; a null slot id is sent as "".
            if (item.getSelectedSlot().getId() != null) {
                view.openFreeGiftDialog(item.getSelectedSlot().getId(), freeProductId);
            } else {
                view.openFreeGiftDialog("", freeProductId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty.
        return deliveryOptionsList == null ? 0 : deliveryOptionsList.size();
    }

    public void setDeliveryOptionsList(List<DeliveryOptionsPojo> deliveryOptionsList) {
        // A new list resets the selection to the first option and clears the gift state before
        // every row is rebound.
        selectedPosition = 0;
        this.deliveryOptionsList = deliveryOptionsList;
        freeProductId = "";
        freeSlotId = "";
        freeSlotPosition = -1;
        notifyDataSetChanged();
    }

    public DeliveryOptionsPojo getSelectedItem() {
        if (deliveryOptionsList == null || deliveryOptionsList.isEmpty()) {
            // Returns null when there is no list or it is empty; callers must check for this.
            return null;
        }
        return deliveryOptionsList.get(selectedPosition);
    }

    /**
     * Never returns null, so callers can compare the result directly.
     */
    public String getFreeProductId() {
        if (freeProductId == null) {
            return "";
        }
        return freeProductId;
    }

    /**
     * Requires a non-empty list whose selected option already has a selected slot. It stores that
     * slot's position and id as the gift slot and rebinds only that row.
     */
    public void selectFreeItem(String freeProductId) {
        isUserChoose = true;
        this.freeProductId = freeProductId;
        freeSlotPosition = getSelectedItem().getSelectedSlotPosition();
        freeSlotId = getSelectedItem().getSelectedSlot().getId();
        notifyItemChanged(selectedPosition);
    }

    /**
     * Records the slot on the option and then updates the gift UI. A slot without a promo, or a
     * promo slot whose id differs from freeSlotId, clears freeSlotId and freeProductId, so moving
     * to another slot drops a chosen gift. Only a slot whose id matches freeSlotId keeps the gift
     * and shows the selected button text.
     */
    public void setSlotDependentAction(DeliveryOptionsPojo item, ViewHolder holder, ArrayList<SlotPojo> valueList, int slotPosition) {
        item.setSelectedSlot(valueList.get(slotPosition));
        item.setSelectedSlotPosition(slotPosition);

        if (item.getPromoOfferPojo() != null) {
            if (item.getPromoOfferPojo().isEnable() && item.getPromoOfferPojo().isGiftIconEnabled()) {
                if (valueList.get(slotPosition).isPromoAvailable()) {
                    // The icon is green when the slot offers the promo and grey otherwise; this
                    // applies only when the promo and its gift icon are both enabled.
                    holder.giftIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gift_green));
                } else {
                    holder.giftIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gift_grey));
                }
            }
            if (item.getPromoOfferPojo().isEnable()) {
                if (valueList.get(slotPosition).isPromoAvailable()) {
                    holder.giftButton.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(freeSlotId) && freeSlotId.equals(valueList.get(slotPosition).getId())) {
                        holder.giftButton.setText(item.getPromoOfferPojo().getButtonTextSelected());
                    } else {
                        holder.giftButton.setText(item.getPromoOfferPojo().getButtonTextNormal());
                        freeSlotId = "";
                        freeProductId = "";
                    }
                } else {
                    holder.giftButton.setVisibility(View.GONE);
                    freeSlotId = "";
                    freeProductId = "";
                }
            }
        }
    }

    /**
     * Holds the row's views. The delivery price text is bound to the total_cart_item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton title;
        TextView subTitle;
        TextView deliveryPriceTextView;
        TextView reviewButton, deliveryText;
        ImageView giftIcon;
        TextView giftButton;
        Spinner deliverySlotSpinner;
        LinearLayout expandLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            subTitle = itemView.findViewById(R.id.sub_title);
            deliveryPriceTextView = itemView.findViewById(R.id.total_cart_item);
            reviewButton = itemView.findViewById(R.id.review_button);
            deliveryText = itemView.findViewById(R.id.delivery_text);
            deliverySlotSpinner = itemView.findViewById(R.id.delivery_slot_spinner);
            expandLayout = itemView.findViewById(R.id.expand_view);
            giftIcon = itemView.findViewById(R.id.gift_icon);
            giftButton = itemView.findViewById(R.id.gift_button);
        }
    }
}
