/*
 * Shows a paged list of notifications and asks for more as the user scrolls to the end.
 * onCreateView binds the views, builds the adapter and scroll listener, then creates a
 * NotificationPresenter and requests the first page with start 0 and limit 20. The presenter calls
 * back into showProgressBar, showNotifications and showEmpty. showProgressBar also sets isLoading,
 * which stops the scroll listener from asking for another page while one is pending. The same
 * NotificationBody is reused, and only its start moves forward for later pages.
 */
package com.talritia.atcostandroid.notifications;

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
import com.talritia.atcostandroid.data.notifications.pojo.Notification;
import com.talritia.atcostandroid.data.notifications.pojo.NotificationBody;
import com.talritia.atcostandroid.notifications.adapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NotificationFragment extends BaseFragment implements NotificationContract.View {

  /**
   * Page size sent as the limit in every request; loadMore keeps it and changes only start.
   */
  private final int NOTIFICATIONLISTLIMIT = 20;
  @BindView(R.id.rv_notification)
  RecyclerView notificationRecyclerView;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.empty_view)
  TextView emptyView;
  NotificationAdapter notificationAdapter;
  private NotificationContract.UserActionListener userActionListener;
  private List<Notification> notificationList;
  private NotificationBody notificationBody;
  /**
   * When this is "setting" in any case, the toolbar shows a back arrow instead of the drawer
   * toggle, and onDestroyView puts the toggle back.
   */
  String type;
  /**
   * True from the start of a request until its response or failure arrives, as set through
   * showProgressBar.
   */
  boolean isLoading = false;

  public NotificationFragment() {

  }

  public NotificationFragment(String type) {
    this.type = type;
  }

  public static NotificationFragment newInstance(int index, String type) {
    return new NotificationFragment(type);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.content_notification, container, false);
    ButterKnife.bind(this, view);
    setHasOptionsMenu(true);

    // Throws NullPointerException when the fragment has no activity, before the casts below would
    // use it.
    Objects.requireNonNull(getActivity());
    ((BaseActivity) getActivity()).setTitle("NOTIFICATIONS");
    // Must exist before the first response or scroll event, since showNotifications and the scroll
    // listener both read its size.
    notificationList = new ArrayList<>();
    initRecyclerView();
    initScrollListener();

    // The presenter must exist before the first request; it reports back to this fragment through
    // the View interface.
    userActionListener = new NotificationPresenter(this);
    notificationBody = new NotificationBody(0, NOTIFICATIONLISTLIMIT);
    userActionListener.getNotifications(notificationBody);

    if (type != null && type.equalsIgnoreCase("setting")) {
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
      BaseActivity.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_24_orange);
      BaseActivity.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          baseActivity.onBackPressed();
        }
      });
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // Undoes the back-arrow setup made in onCreateView for the "setting" type before the view is
    // torn down.
    if (type != null && type.equalsIgnoreCase("setting")) BaseActivity.restoreDrawerToggle();
    super.onDestroyView();
  }

  private void initRecyclerView() {
    notificationAdapter = new NotificationAdapter(getActivity());
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    notificationRecyclerView.setLayoutManager(layoutManager);
    notificationRecyclerView.setAdapter(notificationAdapter);
  }

  private void initScrollListener() {
    notificationRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        // Load the next page once the last item becomes visible
        if (!isLoading) {
          // Example: with 20 items loaded, showing position 19 triggers a load. With no items,
          // findLastVisibleItemPosition returns RecyclerView.NO_POSITION, -1, which also equals
          // size - 1.
          if (layoutManager != null && layoutManager.findLastVisibleItemPosition() == notificationList.size() - 1) {
            loadMore();
          }
        }
      }
    });
  }

  private void loadMore() {
    // Next page starts right after the items already loaded
    notificationBody.setStart(notificationList.size());
    userActionListener.getNotifications(notificationBody);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Hides search, home, login and setting; each id must already be in the menu when super
    // returns, or findItem gives null.
    menu.findItem(R.id.action_search).setVisible(false);
    menu.findItem(R.id.menu_home).setVisible(false);
    menu.findItem(R.id.login).setVisible(false);
    menu.findItem(R.id.setting).setVisible(false);
  }

  @Override public void showNotifications(List<Notification> notificationList) {
    // The first page replaces the empty starting list and later pages are appended, so its size is
    // the next start offset: 20 after one page of 20, 40 after two.
    if (this.notificationList.isEmpty()) {
      this.notificationList = notificationList;
    } else {
      this.notificationList.addAll(notificationList);
    }
    // Only the new page is passed; the adapter appends it to what it already holds.
    notificationAdapter.setNotificationList(notificationList);
  }

  @Override public void showEmpty() {
    // Reads the adapter's count, so the empty text stays hidden after a later failure as long as
    // earlier pages are shown.
    if (notificationAdapter.getItemCount() == 0) {
      emptyView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  @Override public void showProgressBar(boolean show) {
    // Also drives isLoading, which the scroll listener checks before paging.
    isLoading = show;
    if (show) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }
}
