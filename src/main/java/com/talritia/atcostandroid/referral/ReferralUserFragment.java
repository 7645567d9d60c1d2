/*
 * Displays, in a dialog stretched to full screen, the referred users of the first referral data
 * item. onCreateView reads the list back from the arguments before building the adapter, and the
 * adapter then reads only the users list of item 0. Each row shows a user's name, registration
 * date and reward with the word Reward after it.
 */
package com.talritia.atcostandroid.referral;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen dialog that lists referred users. Its data comes in through the constructor, which
 * keeps it in the arguments, so the dialog can be built again after a rotation.
 */
public class ReferralUserFragment extends DialogFragment {
    View mView;
    RecyclerView userRecyclerView;
    ProgressBar progressBar;
    UserRecyclerAdapter userRecyclerAdapter;
    List<ReferralModel.Data> referralList;

    /**
     * The framework uses this constructor when it recreates the dialog; in that case the arguments
     * must already hold the list.
     */
    public ReferralUserFragment() {
    }

    public ReferralUserFragment(List<ReferralModel.Data> referralList) {
        Bundle args = new Bundle();
        // Copied into an ArrayList, which is Serializable; later changes to the caller's list do
        // not reach the dialog.
        args.putSerializable("referralList", new ArrayList<>(referralList));
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An unchecked cast; requireArguments throws if no arguments were set, so the list
        // constructor must have been used first.
        referralList = (List<ReferralModel.Data>) requireArguments().getSerializable("referralList");
        mView = inflater.inflate(R.layout.referral_user, container);
        userRecyclerView = mView.findViewById(R.id.userRecyclerView);
        // Must follow the findViewById call and the argument read above, since initRecyclerView
        // uses both.
        initRecyclerView();
        // Removes the dialog's title bar; it is requested here, before the dialog shows its
        // content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {

            // Set in onStart, once the dialog has a window, so the dialog fills the screen's width
            // and height.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    private void initRecyclerView() {
        // Takes the list read from the arguments, so it must run after that read.
        userRecyclerAdapter = new UserRecyclerAdapter(getContext(), referralList);

        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        userRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        userRecyclerView.setAdapter(userRecyclerAdapter);

    }

    /**
     * One row per referred user in the users list of the referral data.
     */
    class UserRecyclerAdapter extends RecyclerView.Adapter<ReferralUserFragment.UserRecyclerAdapter.ViewHolder> {

        Context context;
        /**
         * Only the element at index 0 is read, so an empty list throws IndexOutOfBoundsException
         * as soon as rows are counted.
         */
        List<ReferralModel.Data> referralList;

        public UserRecyclerAdapter(Context context, List<ReferralModel.Data> referralList) {
            this.context = context;
            this.referralList = referralList;
        }

        @Override
        public ReferralUserFragment.UserRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflates each row with the fragment's context rather than the context stored in this
            // adapter.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.user_item_dialog, parent, false);
            return new ReferralUserFragment.UserRecyclerAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Concatenation turns a reward of 50 into 50 Reward, and a null reward into null
            // Reward.
            holder.totalRewardEarn.setText(referralList.get(0).getUsersList().get(position).getRewardEarned() + " Reward");
            holder.userName.setText(referralList.get(0).getUsersList().get(position).getName());

            holder.registrationDate.setText(referralList.get(0).getUsersList().get(position).getRegistrationDate());

        }

        /**
         * Requires item 0 to hold a non-null users list; for example, three users give three rows.
         */
        @Override
        public int getItemCount() {
            // Counts the referred users of the referral data.
            return referralList.get(0).getUsersList().size();
        }

        /**
         * Finds the three text views once for each inflated row, so binding does not search the
         * view tree again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView userName, registrationDate, totalRewardEarn;

            ViewHolder(View view) {
                super(view);
                userName = view.findViewById(R.id.userName);
                registrationDate = view.findViewById(R.id.registrationDate);
                totalRewardEarn = view.findViewById(R.id.totalRewardEarn);
            }
        }
    }
}
