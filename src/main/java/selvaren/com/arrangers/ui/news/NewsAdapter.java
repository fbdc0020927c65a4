/*
 * Shows NewsItem entries as rows with body text and a converted date, and opens the detail screen
 * on tap. Rows stay empty until replaceWith hands over the list from NewsViewModel. Binding hides
 * the title and unread marker and sets the text and date. A tap sends the text before the first
 * colon as the title, plus the full text and the image path, to
 * NewsActivity.showNewsDetailsFragment.
 */
package selvaren.com.arrangers.ui.news;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;
import java.util.List;

import selvaren.com.arrangers.R;
import selvaren.com.arrangers.data.model.response.NewsItem;
import selvaren.com.arrangers.utilities.Utils;
import selvaren.com.arrangers.utilities.custom_view.MTextView;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    /**
     * An empty immutable list until replaceWith is called, so getItemCount returns 0 before the
     * first load.
     */
    private List<NewsItem> newsList = Collections.emptyList();
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Scratch values overwritten on every bind; they keep no per-row state.
     */
    private String date;
    private String time;
    private String title;
    private NewsActivity newsActivity;

    public NewsAdapter(Context context, NewsActivity newsActivity) {
        this.context = context;
        this.newsActivity = newsActivity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewsItem newsItem = newsList.get(position);
        holder.unreadMessage.setVisibility(View.INVISIBLE);
        holder.newsTitle.setVisibility(View.INVISIBLE);

        holder.newsAbstraction.setText(newsItem.getText());
        // The converted string is split on '-' and s[1] is read, so it needs at least one '-'.
        // With more dashes only the first two parts are shown, e.g. 'A-B-C' shows 'A-B'.
        String[] s = Utils.convertToJalali(newsItem.getDate()).split("-");
        date = s[0];
        time = s[1];
        holder.tvDate.setText(date + "-" + time);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is the text before the first colon, or the whole text if it has none,
                // e.g. 'Match moved: Friday' gives 'Match moved'.
                String[] s = newsItem.getText().split(":");
                newsActivity.showNewsDetailsFragment(s[0], newsItem.getText(), newsItem.getImage());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_notif, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_title)
        MTextView newsTitle;
        @BindView(R.id.message_abstraction)
        MTextView newsAbstraction;
        @BindView(R.id.tv_date)
        MTextView tvDate;
        @BindView(R.id.item_message)
        RelativeLayout item;
        @BindView(R.id.unread_message)
        AppCompatImageView unreadMessage;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void replaceWith(List<NewsItem> newsList) {
        // Takes the list object itself, and NewsViewModel appends later pages to that same object.
        this.newsList = newsList;
        notifyDataSetChanged();
    }
}
