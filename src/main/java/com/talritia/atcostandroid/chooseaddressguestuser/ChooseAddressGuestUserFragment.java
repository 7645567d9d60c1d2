/*
 * Shows a full-screen, non-cancelable dialog where a guest user picks an area of a fixed city from
 * a searchable list. On creation it binds views, builds the list adapter and asks a presenter to
 * load area names, and the presenter answers through the view callbacks, which fill the adapter or
 * close the dialog. Typing in the search field filters the adapter's list. Tapping an area posts
 * it, stores its name and id in shared preferences, refreshes the host's address and dismisses,
 * while closing with no stored address posts area id "-1" instead.
 */
package com.talritia.atcostandroid.chooseaddressguestuser;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.data.register.areapojo.AreaPojo;
import com.talritia.atcostandroid.data.register.areapojo.AreaPostData;
import com.talritia.atcostandroid.data.register.areapojo.Datum;
import com.talritia.atcostandroid.util.SharedPrefUtil;
import com.talritia.atcostandroid.util.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ChooseAddressGuestUserFragment extends DialogFragment implements ChooseAddressGuestUserContract.View {
    @BindView(R.id.area_list)
    RecyclerView areaRecyclerView;
    @BindView(R.id.area_search)
    EditText areaSearchView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.close_bt)
    TextView closeButton;
    View mView;
    /**
     * Assigned only here, so every load and post uses this city id.
     */
    private String cityId = "1";
    private AreaRecyclerAdapter areaRecyclerAdapter;
    private ChooseAddressGuestUserContract.UserActionListener userActionListener;
    private SharedPrefUtil sharedPrefUtil;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.content_choose_address_guest_user, container);

        sharedPrefUtil = SharedPrefUtil.getInstance(getActivity());
        // Lets the window resize when the keyboard opens, keeping the search field and list
        // visible.
        Objects.requireNonNull(getDialog().getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Binding must come before initRecyclerView, setupListner and the load, which all use
        // bound views; the load begins by showing progressBar.
        ButterKnife.bind(this, mView);
        initRecyclerView();
        userActionListener = new ChooseAddressGuestUserPresenter(this);
        // The outcome comes back through showProgressBar, showAreaName, showToast or closeDialog.
        userActionListener.loadAreaNames(cityId);
        setupListner();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps no longer dismiss, so the dialog closes through the close
        // button, an area tap or the presenter.
        setCancelable(false);

        return mView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start sets the window to match parent both ways, making the dialog full screen;
        // skipped while there is no dialog or window.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void setupListner() {
        areaSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.equals("")) {
                    areaRecyclerAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        areaRecyclerAdapter = new AreaRecyclerAdapter(getActivity());
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
        areaRecyclerView.setLayoutManager(layoutManager);
        areaRecyclerView.setAdapter(areaRecyclerAdapter);
    }

    /**
     * Wired to close_bt by the view binding through a debounced listener, and also run by
     * showAreaName via performClick.
     */
    @OnClick(R.id.close_bt)
    public void CloseDialog(View view) {
        // Dismisses first; then, if no name is stored under "s_address" (missing or empty), posts
        // the city with area id "-1".
        if (getDialog() != null) {
            getDialog().dismiss();
            if(TextUtils.isEmpty(sharedPrefUtil.getSharedPrefObj().getString("s_address",""))){
                userActionListener.postArea(new AreaPostData(cityId,"-1"));
            }
        }

    }

    @Override
    public void showToast(String error) {
        // Skipped when the fragment has no activity, since the toast needs a context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAreaName(AreaPojo areaPojo) {
        // A null result, or an adapter not yet built, counts as no areas: a toast is shown and the
        // close button is clicked, which runs CloseDialog and its "-1" post.
        if (areaRecyclerAdapter != null && areaPojo!=null) {
            areaRecyclerAdapter.setAreaList(areaPojo);
        } else {
            Toast.makeText(getActivity(), getActivity().getString(R.string.no_location_found), Toast.LENGTH_SHORT).show();
            closeButton.performClick();
        }
    }

    @Override
    public void showProgressBar(boolean show) {
        if (show) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void closeDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Keeps the full list and a filtered list; binding and item count use only the filtered one.
     */
    class AreaRecyclerAdapter extends RecyclerView.Adapter<AreaRecyclerAdapter.ViewHolder> implements Filterable {
        Context context;
        private List<Datum> areaList = new ArrayList<>();
        private List<Datum> areaListFiltered = new ArrayList<>();

        public AreaRecyclerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_area_dialog, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.areaName.setText(areaListFiltered.get(position).getName());
            holder.itemView.setOnClickListener(v -> {

                final Datum area = areaListFiltered.get(position);
                // Posts the tapped area, then stores its name under "s_address" and its id under
                // "s_address_id"; commit writes synchronously before showAddress runs, and the
                // context must be a BaseActivity for that cast.
                userActionListener.postArea(new AreaPostData(cityId,area.getAreaId()));
                SharedPreferences.Editor sharedPrefEditorObj = SharedPrefUtil.getInstance(null).getSharedPrefEditorObj();
                sharedPrefEditorObj.putString("s_address", area.getName());
                sharedPrefEditorObj.putString("s_" + "address_id", area.getAreaId());
                sharedPrefEditorObj.commit();
                ((BaseActivity)context).showAddress();
                if(getDialog()!=null) {
                getDialog().dismiss();
                    }

            });

        }

        @Override
        public int getItemCount() {
            // Guards against a null list, which setAreaList or publishResults may assign.
            return areaListFiltered == null ? 0 : areaListFiltered.size();
        }

        /**
         * Both lists point at the same data, so the filtered view shows everything until the next
         * query.
         */
        public void setAreaList(AreaPojo areaList) {
            this.areaList = areaList.getData();

            this.areaListFiltered = areaList.getData();

            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            // Built anew on each call; Android runs performFiltering on a worker thread and
            // publishResults on the UI thread.
            return new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String charString = charSequence.toString();

                    List<Datum> result;
                    // An empty query gives back the full list.
                    if (charString.isEmpty()) {

                        result = areaList;
                    } else {
                        List<Datum> filteredList = new ArrayList<>();
                        for (Datum row : areaList) {
                            // Case-insensitive substring match: the query "gate" keeps "North
                            // Gate" and "Gateway" but drops "Main Road".
                            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                    areaListFiltered = (List<Datum>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView areaName;


            ViewHolder(View itemView) {
                super(itemView);

                areaName = itemView.findViewById(R.id.area_name);


            }
        }
    }
}
