/*
 * Binds the side menu's rows. Each row shows the title at its position from the adapter's array,
 * and the icon resource at the same index of a parallel icons array.
 */
package home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtaza.xciptv.R;

/** The side menu's rows: titles[i] beside icons[i]. */
public class MenuAdapter extends ArrayAdapter<String> {

    private final Integer[] icons;

    public MenuAdapter(Context context, String[] titles, Integer[] icons) {
        super(context, R.layout.menu_row, titles);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list passes one. icons must be at least as long as
        // titles, or a position past its end throws.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.menu_row, parent, false);
        ((ImageView) row.findViewById(R.id.menu_icon)).setImageResource(icons[position]);
        ((TextView) row.findViewById(R.id.menu_title)).setText(getItem(position));
        return row;
    }
}
