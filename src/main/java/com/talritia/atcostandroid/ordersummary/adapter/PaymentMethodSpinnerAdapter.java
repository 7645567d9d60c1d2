/*
 * Adapts a list of payment methods into spinner rows, each showing the method's icon resource and
 * title. The constructor keeps a reference to the caller's list rather than a copy, and getCount
 * and getView read that list directly.
 */
package com.talritia.atcostandroid.ordersummary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.data.ordersummary.pojo.PaymentMethodsResponsePojo;
import com.talritia.atcostandroid.util.ImageLoader;

import java.util.ArrayList;

public class PaymentMethodSpinnerAdapter extends BaseAdapter {
    Context context;
    ImageLoader imageLoader;
    LayoutInflater inflater;
    ArrayList<PaymentMethodsResponsePojo.DataPojo.Payment> mPaymentMethodList = new ArrayList<>();

    public PaymentMethodSpinnerAdapter(Context context, ArrayList <PaymentMethodsResponsePojo.DataPojo.Payment>values) {
        mPaymentMethodList = values;
        this.context = context;
        imageLoader = new ImageLoader();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Row count comes straight from the backing list, so the values passed to the constructor must
     * be non-null.
     */
    public int getCount() {
        return mPaymentMethodList.size();
    }

    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    /**
     * Inflates a fresh row for every position without reusing the recycled view, then fills the
     * icon and title from the payment at index i.
     */
    public View getView(int i, View view, ViewGroup viewGroup) {
        View inflate = inflater.inflate(R.layout.payment_methods_spinner_item,null);
        ImageView pmtMethodIv = inflate.findViewById(R.id.pmtMethodIv);
        TextView pmtMethodNameTv = inflate.findViewById(R.id.pmtMethodNameTv);
        pmtMethodIv.setImageResource(mPaymentMethodList.get(i).getIconResourceId());
        pmtMethodNameTv.setText(mPaymentMethodList.get(i).getTitle());
        return inflate;
    }
}
