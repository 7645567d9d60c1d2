/*
 * Shows the refer and earn screen: it inflates and binds the layout, sets up a vertical list, then
 * creates a presenter and asks it to load referral data right away. The presenter answers through
 * the view callbacks, which toggle the progress bar, pass the received items to the adapter and
 * switch the empty label based on the adapter's item count. Bound views are cleared in
 * onDestroyView, so the progress and empty callbacks return early once the views are gone.
 */
package com.talritia.atcostandroid.referral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.referral.adapter.ReferralAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReferralFragment extends BaseFragment implements ReferralContract.View {
    /**
     * Holds the last value passed to showProgressBar, and is updated even while the views are
     * unbound.
     */
    boolean isLoading = false;

    @BindView(R.id.rv_referral)
    RecyclerView rv_referral;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.empty_view)
    TextView emptyView;
    ReferralAdapter referralAdapter;
    private List<ReferralModel.Data> referralModelList;
    private ReferralContract.UserActionListener userActionListener;
    private Unbinder unbinder;

    public static ReferralFragment newInstance(int index, String name) {
        ReferralFragment fragment = new ReferralFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        // Binding must come before initRecyclerView, which uses rv_referral; the Unbinder is kept
        // so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        // Needed so onCreateOptionsMenu runs and can hide the search item.
        setHasOptionsMenu(true);
        ((BaseActivity) Objects.requireNonNull(getActivity())).setTitle("REFER & EARN");
        // Starts empty so that the first showReferral replaces this list instead of appending to
        // it.
        referralModelList = new ArrayList<>();
        initRecyclerView();
        // Created only after the adapter exists, because the presenter's callbacks call
        // showReferral and showEmpty, which use the adapter.
        userActionListener = new ReferralPresenter(this);
        userActionListener.getReferral();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled after use because a second unbind on the generated binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initRecyclerView() {

        referralAdapter = new ReferralAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_referral.setLayoutManager(linearLayoutManager);
        rv_referral.setAdapter(referralAdapter);

    }

    private void loadMore() {
        userActionListener.getReferral();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // findItem returns null if the host's menu has no action_search item, and the call on it
        // would then throw.
        menu.findItem(R.id.action_search).setVisible(false);
    }

    @Override
    public void showReferral(List<ReferralModel.Data> referralModelList) {
        // The first batch replaces the placeholder by reference and later batches are appended;
        // for example, one item and then one more leaves two items in the field.
        if (this.referralModelList.isEmpty()) {
            this.referralModelList = referralModelList;
        } else {
            this.referralModelList.addAll(referralModelList);
        }
        // The adapter gets the list passed in as the parameter, not the accumulated field.
        referralAdapter.setRefferalList(referralModelList);

    }

    @Override
    public void showEmpty() {
        // Visibility follows the adapter's item count, not the presenter's result, so it depends
        // on showReferral running first. The views are unbound once the user has left the screen.
        if (emptyView == null)
            return;
        if (referralAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        // Set before the null check so the flag follows each request even after the views are
        // unbound.
        isLoading = show;
        if (progressBar == null)
            return;
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }


}
