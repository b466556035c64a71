/*
 * Builds the navigation drawer rows from DrawerItem. The constructor fills parallel arrays of
 * string keys and drawable ids, indexed by ordinal. getView turns a position into a row by
 * formatting the key through ResourceStrings and loading the matching drawable. Outside
 * MainActivity the ADD_CATEGORY row is left out and every later entry moves up one place.
 */
package com.melribex.voca.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melribex.voca.R;
import com.melribex.voca.util.ResourceHelper;
import com.melribex.voca.util.ResourceStrings;
import com.melribex.voca.view.activities.specific.MainActivity;

public class DrawerListAdapter extends ArrayAdapter<String>
{
    /**
     * Used in getView for inflation, string formatting and drawable lookup.
     */
    private final    Context   context;
    /**
     * Keys passed to ResourceStrings.formatString, not display text; list position i reads index i
     * here and in icons.
     */
    private final    String[]  titles;
    private final    Integer[] icons;

    public DrawerListAdapter(Activity context)
    {
        super(context, R.layout.drawer_list_item);

        // ADD_CATEGORY is only shown in MainActivity; later items shift up by one otherwise
        int offset = context instanceof MainActivity
                     ? 0
                     : 1;

        // DrawerItem has nine values, so MainActivity gets nine slots and any other activity gets
        // eight.
        titles = new String[DrawerItem.values().length - offset];

        // ADD_VIDEO has ordinal 0, ahead of ADD_CATEGORY, so it never needs the offset.
        titles[DrawerItem.ADD_VIDEO.ordinal()]  = "add_video";
        if(context instanceof MainActivity)
            titles[DrawerItem.ADD_CATEGORY.ordinal()] = "add_category";
        // INVITE has ordinal 2, so outside MainActivity it lands at index 1, the slot ADD_CATEGORY
        // would otherwise take.
        titles[DrawerItem.INVITE.ordinal()-offset] = "invite_friend_to_voca";
        titles[DrawerItem.POST_FACEBOOK.ordinal()-offset] = "post_facebook";
        titles[DrawerItem.POST_TWITTER.ordinal()-offset] = "post_twitter";
        titles[DrawerItem.POST_GOOGLE.ordinal()-offset] = "post_google_plus";
        titles[DrawerItem.RATE.ordinal()-offset] = "rate_us";
        titles[DrawerItem.LIKE_ON_FACEBOOK.ordinal()-offset] = "like_us_on_facebook";
        titles[DrawerItem.TERM_OF_USE.ordinal()-offset] = "term_of_use";

        icons = new Integer[DrawerItem.values().length - offset];

        icons[DrawerItem.ADD_VIDEO.ordinal()] = R.drawable.ic_ic_add_button;
        if(context instanceof MainActivity)
            icons[DrawerItem.ADD_CATEGORY.ordinal()] = R.drawable.ic_ic_add_button;
        icons[DrawerItem.INVITE.ordinal()-offset] = R.drawable.ic_social_share;
        icons[DrawerItem.POST_FACEBOOK.ordinal()-offset] = R.drawable.ic_facebook_icon;
        icons[DrawerItem.POST_TWITTER.ordinal()-offset] = R.drawable.ic_twitter_icon;
        icons[DrawerItem.POST_GOOGLE.ordinal()-offset] = R.drawable.ic_google_plus_icon;
        icons[DrawerItem.RATE.ordinal()-offset] = R.drawable.ic_ic_action_account_box;
        icons[DrawerItem.LIKE_ON_FACEBOOK.ordinal()-offset] = R.drawable.ic_action_like;
        icons[DrawerItem.TERM_OF_USE.ordinal()-offset] = R.drawable.ic_content_report;

        // The adapter's items are these keys, so the row count matches the length of titles and
        // icons.
        this.addAll(titles);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row already carries its holder in the tag, so inflation and view lookups run
        // only for new rows.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            DrawerItemViewHolder viewHolder = new DrawerItemViewHolder();

            convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
            viewHolder.title = ( TextView)convertView.findViewById( R.id.draweritem_textview );
            viewHolder.icon = ( ImageView)convertView.findViewById( R.id.draweritem_image );
            convertView.setTag(viewHolder);
        }

        DrawerItemViewHolder holder = ( DrawerItemViewHolder) convertView.getTag();
        // The key is formatted with an empty argument array, so no values are substituted.
        holder.title.setText(ResourceStrings.formatString(context, titles[ position],  new String[0]));
        holder.icon.setImageDrawable(ResourceHelper.getDrawable(context,icons[position]));

        return convertView;
    }
}
