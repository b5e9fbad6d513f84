package ui.iconadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class IconTitleAdapter extends ArrayAdapter {

    public LayoutInflater inflater;
    public boolean hideTextWhenDescribed;
    public CharSequence[] titles;
    public CharSequence[] summaries;
    public Drawable[] icons;

    public IconTitleAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    @Override
    public final int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions and a null title array give null, not an exception.
        return titles != null && position >= 0 && position < titles.length ? titles[position] : null;
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so an item's id follows its index.
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Recycled views without a holder tag are re-inflated rather than reused.
        if (convertView == null || convertView.getTag(R.id.view_holder) == null) {
            convertView = inflater.inflate(R.layout.miui_drop_down_view, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.icon = convertView.findViewById(android.R.id.icon);
            viewHolder.title = convertView.findViewById(android.R.id.title);
            viewHolder.summary = convertView.findViewById(android.R.id.summary);
            convertView.setTag(R.id.view_holder, viewHolder);
        }

        // The three arrays may differ in length or be null, and a missing entry counts as null.
        final CharSequence title = titles != null && position < titles.length ? titles[position] : null;
        final CharSequence summary = summaries != null && position < summaries.length ? summaries[position] : null;
        final Drawable icon = icons != null && position < icons.length ? icons[position] : null;

        final Object viewHolder = convertView.getTag(R.id.view_holder);
        if (viewHolder != null) {
            ViewHolder holder = (ViewHolder) viewHolder;
            // hideTextWhenDescribed hides title and summary even when they have text.
            if (TextUtils.isEmpty(title) || hideTextWhenDescribed) {
                holder.title.setText("");
                holder.title.setVisibility(View.GONE);
            } else {
                holder.title.setText(title);
                holder.title.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(summary) || hideTextWhenDescribed) {
                holder.summary.setText("");
                holder.summary.setVisibility(View.GONE);
            } else {
                holder.summary.setText(summary);
                holder.summary.setVisibility(View.VISIBLE);
            }

            if (icon != null) {
                holder.icon.setImageDrawable(icon);
                holder.icon.setVisibility(View.VISIBLE);
                // With text hidden, the title becomes the icon's content description so the row
                // can still be announced.
                if (!TextUtils.isEmpty(title) && hideTextWhenDescribed) {
                    holder.icon.setContentDescription(title);
                } else {
                    holder.icon.setContentDescription(null);
                }
            } else {
                holder.icon.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    public static final class ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView summary;
    }
}
