/*
 * Shows, for one order, the delivery person's name, phone number, queue position and location on a
 * map. onCreateView inflates the layout, creates the presenter, binds the views and requests the
 * details at once and again on each refresh click. The presenter answers through populateData,
 * which stores the coordinates in lat and lang and draws a marker once the map is ready. MapView's
 * own lifecycle is driven from the fragment's onCreateView, onResume, onPause and onDestroyView.
 */
package com.talritia.atcostandroid.orderTracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Implements the View half of the contract, so the presenter updates the screen only through these
 * callbacks.
 */
public class OrderTrackingFragment extends BaseFragment implements OrderTrackingContract.View {

    @BindView(R.id.tv_delivery_boy_name) TextView deliveryBoyName;
    @BindView(R.id.tv_delivery_boy_number)
    TextView deliveryBoyNumber;
    @BindView(R.id.refresh_button)
    TextView refreshButton;
    @BindView(R.id.tv_order_number) TextView orderNumber;
    @BindView(R.id.progress_bar) ProgressBar progressBar;

    private String orderId;
    private OrderTrackingContract.UserActionListener userActionListener;



    MapView mMapView;
    private GoogleMap googleMap;
    /**
     * Coordinates from the latest populateData, read later by the map-ready callback.
     */
    double lat, lang;
    Bundle savedInstanceState;

    public static OrderTrackingFragment newInstance(int number, String orderId) {
        return new OrderTrackingFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle holding "orderId" before onCreate; if getArguments() returns
        // null, this line throws NullPointerException.
        orderId = getArguments().getString("orderId");
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater,
                                          ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.content_order_tracking, container, false);
        userActionListener = new OrderTrackingPresenter(this);
        // Binding must come before the first load, because the presenter calls showProgressBar
        // straight away and progressBar is null until bound.
        ButterKnife.bind(this, view);
        userActionListener.loadOrderTrackingDetail(orderId);
        refreshButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                userActionListener.loadOrderTrackingDetail(orderId);
            }
        });
        setHasOptionsMenu(true);
        baseActivity.setTitle("Order Tracking");

        mMapView = view.findViewById(R.id.map);
        // MapView needs the host's lifecycle calls passed on, starting with onCreate and the saved
        // state, before it can render.
        mMapView.onCreate(savedInstanceState);

        mMapView.onResume();

        try {
            // A failure to initialise the maps library is only printed, and the view is still
            // returned.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.savedInstanceState = savedInstanceState;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mMapView is null until onCreateView has run, so each lifecycle forward checks it first.
        if (mMapView != null) mMapView.onResume();
    }

    @Override
    public void onPause() {
        // The map is paused and destroyed before the superclass call, the reverse of resume, where
        // the superclass runs first.
        if (mMapView != null) mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void populateData(Float latitude, Float longitude, String name, String contactNo, int orderPosition) {
        deliveryBoyName.setText(name);
        deliveryBoyNumber.setText(contactNo);
        // For orderPosition 3 this reads "Your order is No. 3 in delivery queue of the delivery
        // person."
        orderNumber.setText("Your order is No. " + orderPosition + " in delivery queue of the delivery person.");

        // The Float arguments are unboxed into doubles, so a null latitude or longitude throws
        // NullPointerException here.
        lat = latitude;
        lang = longitude;

        // The callback runs once the map is ready and reads lat and lang only then, so it uses the
        // values stored by the most recent call.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {
                googleMap = mMap;
                // Clearing first removes the marker left by an earlier refresh, so only the
                // current position is shown.
                googleMap.clear();
                LatLng shopLocation = new LatLng(lat, lang);
                googleMap.addMarker(new MarkerOptions().position(shopLocation).title(name).snippet("Delivery Boy"));
                // For zooming automatically to the location of the marker
                CameraPosition cameraPosition = new CameraPosition.Builder().target(shopLocation).zoom(15).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            }
        });
    }

    @Override
    public void showToast(String message) {
        // The toast is skipped when there is no host activity to show it in.
        if (baseActivity != null)
            Toast.makeText(baseActivity, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar(boolean isShown) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        if (isShown) {
            progressBar.setVisibility(android.view.View.VISIBLE);
        } else {
            progressBar.setVisibility(android.view.View.GONE);
        }
    }
}
