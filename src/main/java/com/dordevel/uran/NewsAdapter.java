/*
 * Binds a list of NewsObject to RecyclerView rows showing title, time, author and image, with at
 * most one row expanded to show its content text. mExpandedPosition holds the expanded row and
 * previousExpandedPosition the last row bound as expanded, so a tap can rebind both the old and
 * the new row.
 */
package com.dordevel.uran;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.MyViewHolder> {


    private List<NewsObject> newsItems;
    /**
     * Last row bound in the expanded state; -1 until a row has been.
     */
    int previousExpandedPosition = -1;
    /**
     * Row whose content is shown; -1 means none.
     */
    int mExpandedPosition = -1;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, content, publishedOn,author;
        ImageView iv;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.news_title_text);
            content = view.findViewById(R.id.news_content_text);
            publishedOn = view.findViewById(R.id.news_time_text);
            iv = view.findViewById(R.id.news_image);
            author=view.findViewById(R.id.news_author);
        }
    }

    public NewsAdapter(List<NewsObject> newsItems) {
        this.newsItems = newsItems;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Views are recycled, so visibility and the activated state are set on every bind,
        // including to collapsed.
        final boolean isExpanded = position==mExpandedPosition;
        holder.content.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        holder.itemView.setActivated(isExpanded);
        if (isExpanded)
            previousExpandedPosition = position;


        // A tap collapses the row if it is expanded, otherwise expands it. The row expanded before
        // is rebound too, so it collapses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with row 2 expanded, tapping row 5 sets mExpandedPosition to 5 and
                // rebinds rows 2 and 5, so 2 collapses and 5 opens; tapping 5 again sets it to -1.
                mExpandedPosition = isExpanded ? -1:position;
                notifyItemChanged(previousExpandedPosition);
                // Uses the position captured at bind time, so it refers to the row as it was when
                // bound.
                notifyItemChanged(position);
            }
        });

        NewsObject newsObject = newsItems.get(position);
        holder.title.setText(newsObject.getTitle());
        holder.content.setText(newsObject.getContent());
        holder.publishedOn.setText(newsObject.getTime_posted());
        holder.author.setText(newsObject.getAuthor());
        Log.d("timingsort",newsObject.getTime_uploaded()+"");



        // Picasso throws on an empty path. Catching that lets the rest of the row still bind, with
        // news_default shown as on a failed load.
        try {
            Picasso.get().load(newsObject.getImage_url()).centerCrop().fit().
                    centerCrop().error(R.drawable.news_default).into(holder.iv);
        } catch (Exception e) {
            e.printStackTrace();
            holder.iv.setImageResource(R.drawable.news_default);
        }


    }

    @Override
    public int getItemCount() {
        return newsItems.size();
    }
}
