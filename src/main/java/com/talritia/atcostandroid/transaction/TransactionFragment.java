/*
 * Shows a paged list of wallet or promo-cash transactions. onCreate reads the arguments, and
 * onCreateView binds the views, builds the adapter and a TransactionPresenter, then requests the
 * first page of 20 rows. The presenter answers through the View callbacks, which add each page to
 * the fragment's own list and to the adapter's list. A scroll listener asks for the next page when
 * the last loaded row becomes visible, and isLoading, kept in step with the progress bar, blocks
 * duplicate requests. A type of "setting" swaps the shared toolbar to a back arrow, which
 * onDestroyView undoes.
 */
package com.talritia.atcostandroid.transaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.base.BaseActivity;
import com.talritia.atcostandroid.base.BaseFragment;
import com.talritia.atcostandroid.data.transaction.pojo.Transaction;
import com.talritia.atcostandroid.data.transaction.pojo.TransactionBody;

import java.util.ArrayList;
import java.util.List;

public class TransactionFragment extends BaseFragment implements TransactionContract.View {

    @BindView(R.id.rv_transaction)
    RecyclerView transactionRecyclerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.empty_view)
    TextView emptyView;


    /**
     * Row adapter created in initRecyclerView; it must exist before onCreateView calls setType on
     * it.
     */
    TransactionRecyclerAdapter transactionRecyclerAdapter;
    TransactionContract.UserActionListener userActionListener;
    /**
     * Rows received so far, used only for counting: its size minus one is the index of the last
     * row, and its size is the start offset of the next page.
     */
    List<Transaction> transactionList;
    /**
     * Value of the "transactions" argument. "wallet" or "promo_cash" choose both the request and
     * the row styling; any other value sends no request.
     */
    String transactionValue;
    /**
     * One request body reused for every page; loadMore changes only its start offset, and the
     * limit stays at 20.
     */
    TransactionBody transactionBody;

    /**
     * True while a request is in flight, set through showProgressBar, so that scrolling does not
     * start a second request for the same page.
     */
    boolean isLoading = false;
    final int TRANSACTIONLISTLIMIT = 20;

    /**
     * Screen origin; "setting", in any letter case, changes the toolbar navigation.
     */
    String type;


    public TransactionFragment() {
    }
    public TransactionFragment(String type){
        this.type = type;
    }

    public static TransactionFragment newInstance(int columnCount,String transactionValue) {
        TransactionFragment fragment = new TransactionFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments bundle supplies both values. The "type" read here replaces any value given
        // to the String constructor, so a bundle without "type" leaves it null.
        Bundle b = getArguments();
        transactionValue = b.getString("transactions");
        type = b.getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.content_transaction, container, false);

        ButterKnife.bind(this,view);

        // Needed so that onCreateOptionsMenu is called and can hide the toolbar items.
        setHasOptionsMenu(true);


        // Starts empty so that showTransactions treats the first reply as the first page.
        transactionList = new ArrayList<>();

        initRecyclerView();
        initScrollListener();

        userActionListener = new TransactionPresenter(this);

        // The first page starts at offset 0 with a limit of 20; later pages move only the start.
        transactionBody = new TransactionBody(0, TRANSACTIONLISTLIMIT);

        // The type is set on the adapter before the request so that rows bound from the reply get
        // the matching date text and colours.
        if (transactionValue != null){
            if (transactionValue.equals("wallet")){
                transactionRecyclerAdapter.setType(transactionValue);
                ((BaseActivity) getActivity()).setTitle("WALLET TRANSACTIONS");
                userActionListener.getStoreTransaction(transactionBody);
            }else if(transactionValue.equals("promo_cash")){
                transactionRecyclerAdapter.setType(transactionValue);
                ((BaseActivity) getActivity()).setTitle("PROMO CASH TRANSACTIONS");
                userActionListener.getPromoTransaction(transactionBody);

            }
        }
        // Opened from settings: the home/up icon is hidden, and the shared toolbar gets an orange
        // back arrow that goes back instead of using the drawer toggle.
        if(type!=null && type.equalsIgnoreCase("setting")){
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(false);
            BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
            BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    baseActivity.onBackPressed();

                }
            });
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Undoes the toolbar change made for the "setting" type before the view is torn down,
        // because the toolbar is shared through BaseActivity.
        if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // These four toolbar actions stay hidden while this screen is shown.
        menu.findItem(R.id.action_search).setVisible(false);
        menu.findItem(R.id.menu_home).setVisible(false);
        menu.findItem(R.id.login).setVisible(false);
        menu.findItem(R.id.setting).setVisible(false);


    }


    private void initRecyclerView() {
        transactionRecyclerAdapter = new TransactionRecyclerAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


        transactionRecyclerView.setLayoutManager(layoutManager);
        transactionRecyclerView.setAdapter(transactionRecyclerAdapter);

    }

    private void initScrollListener() {
        transactionRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Skips while a page is loading. Otherwise, with 20 rows held, seeing row 19, the
                // last one, asks for rows from offset 20 on.
                if (!isLoading) {
                    if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == transactionList.size() - 1) {
                        loadMore();
                    }
                }
            }
        });
    }

    private void loadMore() {
        // The next page starts right after the rows held so far: 20 rows loaded gives 20.
        transactionBody.setStart(transactionList.size());
        // The same field as in onCreateView picks the endpoint, so the next page comes from the
        // same source as the first.
        if (transactionValue.equals("wallet")){
            userActionListener.getStoreTransaction(transactionBody);
        }else if (transactionValue.equals("promo_cash")){
            userActionListener.getPromoTransaction(transactionBody);

        }



    }



    @Override
    public void showTransactions(List<Transaction> mtransactionList) {
        // A null page is treated as an empty one, so no rows are added.
        if (mtransactionList == null) mtransactionList = new ArrayList<>();
        if (transactionList.isEmpty()){
            // own copy, so the adapter's list is not appended to twice
            transactionList = new ArrayList<>(mtransactionList);
        }else {
            transactionList.addAll(mtransactionList);
        }
        // The adapter receives only the new page and adds it to its own list.
        transactionRecyclerAdapter.setTransactionList(mtransactionList);

    }

    /**
     * The balance from the reply is not displayed on this screen.
     */
    @Override
    public void showBalance(String balance) {

    }

    @Override
    public void showEmpty() {
        // Decides from the adapter's row count, not from the reply, so a later empty page keeps
        // the earlier rows visible and the empty view hidden.
        if (transactionRecyclerAdapter.getItemCount() == 0){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgressBar(boolean state) {
        // isLoading mirrors the bar, so the scroll listener waits until a reply or failure clears
        // it.
        isLoading = state;
        if (state)
            progressBar.setVisibility(View.VISIBLE);
        else
            progressBar.setVisibility(View.GONE);


    }




    /**
     * Binds transaction rows; its list and type are separate from the fragment's fields of the
     * same names.
     */
    class TransactionRecyclerAdapter extends RecyclerView.Adapter<TransactionRecyclerAdapter.ViewHolder>{


        private List<Transaction> transactionList;
        private String type ;

        public TransactionRecyclerAdapter() {
            this.transactionList = new ArrayList<>();
        }

        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(baseActivity).inflate(R.layout.item_transaction_list,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // The amount text is set for every type; the date text and the colour depend on the
            // type.
            holder.amount.setText(transactionList.get(position).getAmount());
            if (type!= null){
                if (type.equals("wallet")){
                    holder.date.setText(transactionList.get(position).getDateAdded());
                    String amount = transactionList.get(position).getAmount();
                    // Wallet amounts: text containing a minus sign, such as "-50", is red;
                    // otherwise, such as "50", it is green.
                    if (amount != null)
                    if (amount.contains("-")){
                        holder.amount.setTextColor(getResources().getColor(R.color.transaction_red));
                    }else{
                        holder.amount.setTextColor(getResources().getColor(R.color.transaction_green));
                    }
                }else if(type.equals("promo_cash")){
                    // For promo cash, the date field is shown as an expiry date, and the amount
                    // field holds a status word.
                    holder.date.setText("Expiry Date: "+transactionList.get(position).getDateAdded());
                    String amount = transactionList.get(position).getAmount();
                    if (amount != null ){
                        if (!amount.isEmpty()){
                            // The status is compared lowercased and trimmed: " Expired " and
                            // "used" are red, "active" and "partially used" are green, and any
                            // other text leaves the view's current colour.
                            String trimmedLowerCaseAmount = amount.toLowerCase().trim();
                            if (trimmedLowerCaseAmount.equals("expired") || trimmedLowerCaseAmount.equals("used")){
                                holder.amount.setTextColor(getResources().getColor(R.color.transaction_red));
                            }else if (trimmedLowerCaseAmount.equals("active") || trimmedLowerCaseAmount.equals("partially used")){
                                holder.amount.setTextColor(getResources().getColor(R.color.transaction_green));
                            }
                        }
                    }
                }
            }

            holder.desc.setText(transactionList.get(position).getDescription());
        }

        @Override
        public int getItemCount() {
            // A null list reports zero rows, which showEmpty treats as empty.
            return (transactionList == null) ? 0 : transactionList.size();
        }
        public void setTransactionList(List<Transaction> transactionList){

            // The first page becomes the list itself; later pages are appended, and then every row
            // is redrawn.
            if (this.transactionList.isEmpty()){
                this.transactionList = transactionList;
            }else {
                this.transactionList.addAll(transactionList);
            }
            notifyDataSetChanged();
        }
        void setType(String type){
            this.type = type;
        }

        /**
         * Holds the three text views of one row, looked up once when the row is inflated.
         */
        class ViewHolder extends RecyclerView.ViewHolder{
            TextView amount;
            TextView desc;
            TextView date;



            ViewHolder(@NonNull View itemView) {
                super(itemView);
                amount = itemView.findViewById(R.id.amount_transaction);
                desc = itemView.findViewById(R.id.desc_transaction);
                date = itemView.findViewById(R.id.date_transaction);


            }
        }
    }

}
