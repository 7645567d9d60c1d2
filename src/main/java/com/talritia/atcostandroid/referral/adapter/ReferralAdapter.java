/*
 * Shows referral entries in a RecyclerView, one row per ReferralModel.Data, each inflated from
 * item_referral_list. setRefferalList supplies or appends rows and redraws everything.
 * onBindViewHolder fills each row's texts and wires three taps: copy the referral id to the
 * clipboard, share the referral message through a system chooser, and open a ReferralUserFragment
 * dialog when the row has users. The Context given to the constructor is used for inflating,
 * strings, the clipboard and starting the chooser, and it is cast to FragmentActivity to show the
 * dialog.
 */
package com.talritia.atcostandroid.referral.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talritia.atcostandroid.R;
import com.talritia.atcostandroid.referral.ReferralModel;
import com.talritia.atcostandroid.referral.ReferralUserFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReferralAdapter extends RecyclerView.Adapter<ReferralAdapter.ViewHolder> {

    /**
     * Also the source of the FragmentManager in the earnings tap, so it must be a FragmentActivity
     * whenever that tap can happen.
     */
    private Context context;
    /**
     * Starts empty rather than null so the first setRefferalList call can test isEmpty.
     */
    private List<ReferralModel.Data>referralList= new ArrayList<>();

    public ReferralAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ReferralAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view= LayoutInflater.from(context).inflate(R.layout.item_referral_list,parent,false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull ReferralAdapter.ViewHolder holder, int position) {

        holder.total_reward_earned.setText(referralList.get(position).getTotalRewardEarned());
        holder.referral_id.setText(referralList.get(position).getReferralId());
        holder.description.setText(referralList.get(position).getDescription());
        holder.title.setText(referralList.get(position).getTitle());

        // Listeners are set anew on every bind, replacing those of the entry this holder showed
        // before, and they read the entry at the position passed to this bind.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation toast is shown before the clip is actually set.
                Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the referral id goes to the clipboard, under the label string resource.
                ClipData clip = ClipData.newPlainText(context.getString(R.string.label), referralList.get(position).getReferralId());
                clipboard.setPrimaryClip(clip);
            }
        });

        holder.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the entry's referral message, not its id; see share for the intent built.
                share(referralList.get(position).getReferral_message());
            }
        });

        holder.myEarningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty users list the tap does nothing.
                if (referralList.get(position).getUsersList().size() > 0) {
                    FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
                    // The fragment receives the tapped row alone.
                    ReferralUserFragment referralMyEarnList = new ReferralUserFragment(Collections.singletonList(referralList.get(position)));
                    // The tag lets the fragment manager find this dialog again.
                    referralMyEarnList.show(fm, "REFERRAL_USER_FRAGMENT");
                }
            }
        });

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows; setRefferalList stores whatever list its first call
        // passes.
        return referralList==null?0:referralList.size();
    }

    /**
     * While the adapter holds no rows, the given list replaces the field, so the adapter then
     * keeps and later appends into that very list; once rows exist, new data goes after them.
     * Example: a first call with 3 entries and a second with 2 give 5 rows.
     */
    public void setRefferalList(List<ReferralModel.Data> data){
        if(referralList.isEmpty()){
            this.referralList=data;
        }else{
            referralList.addAll(data);
        }

        // Redraws all rows, since the change is not reported by position range.
        notifyDataSetChanged();
    }

    /**
     * Holds each row's views, looked up once when the row is created so binds do not search the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView total_reward_earned, referral_id,description,title,copy;
        LinearLayout invite,myEarningLayout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.total_reward_earned= itemView.findViewById(R.id.total_reward_earned);
            this.referral_id= itemView.findViewById(R.id.referral_id);
            this.invite= itemView.findViewById(R.id.invite);
            this.description= itemView.findViewById(R.id.description);
            this.title= itemView.findViewById(R.id.title);
            this.copy= itemView.findViewById(R.id.copy);
            this.myEarningLayout=itemView.findViewById(R.id.myEarningLayout);

        }
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string and returns it as a span relative to the current time,
     * at minute resolution from the 60000 ms argument; a time three minutes ago becomes text such
     * as "3 minutes ago". Null or empty input gives an empty string, and input that fails to parse
     * is returned as it came.
     */
    private String formatDate(String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = sdf.parse(dateStr);

            return DateUtils.getRelativeTimeSpanString(date.getTime(), Calendar.getInstance().getTimeInMillis(), 60000L).toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Sends the message as plain text with the referral_id string as subject, wrapped in a chooser
     * so the user picks the target app each time.
     */
    void share(String message) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.referral_id));
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.choose_one)));
    }

}
