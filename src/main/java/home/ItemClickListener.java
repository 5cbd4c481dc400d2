/*
 * Finds the clicked entry's icon and title in the activity's arrays by position. It then opens the
 * categories screen, the settings dialog, or a launcher app whose label matches the title.
 */
package home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.evtaza.xciptv.CategoriesActivity;
import com.evtaza.xciptv.ORPlayerMainActivity;
import com.evtaza.xciptv.R;

import dialogs.SettingsDialog;

/**
 * Opens what a menu entry names, by its icon: the categories screen, the settings dialog, or the
 * installed app whose launcher label is the entry's title.
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {

    private final ORPlayerMainActivity activity;

    public ItemClickListener(ORPlayerMainActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // icons and titles are read at the same position, so both must follow the menu's row
        // order.
        int icon = activity.icons[position];
        if (icon == R.drawable.iptv) {
            activity.startActivity(new Intent(activity, CategoriesActivity.class));
        } else if (icon == R.drawable.settings) {
            new SettingsDialog(activity, true);
        } else {
            PackageManager packageManager = activity.getPackageManager();
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            // Scans every launcher activity; the first whose label equals the title exactly is
            // started, and a title with no match opens nothing.
            for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
                if (info.loadLabel(packageManager).toString().equals(activity.titles[position])) {
                    activity.startActivity(new Intent(launcher)
                            .setClassName(info.activityInfo.packageName, info.activityInfo.name)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
        }
    }
}
