package com.ixlerel.dev18615.app153590;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Navigation between the app's screens: their themes, the Up item and the list of screens that
 * the dashboard and the drawer show.
 */
final class ActivityNavigation {

    private ActivityNavigation() {
    }

    /** The theme that the manifest gives the activity, or the application's when it gives none. */
    static int resolveId(Activity activity) {
        try {
            return activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        } catch (PackageManager.NameNotFoundException e) {
            return activity.getApplicationInfo().theme;
        }
    }

    /** Up opens the launcher screen, clearing the screens above it; other items are not handled. */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        final Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        return true;
    }

    /** The intent that opens a screen named relative to the package. */
    static Intent screenIntent(Activity activity, String className) {
        return new Intent().setClassName(activity, activity.getPackageName() + "." + className);
    }

    /** Lists the activity's screens by their labels in the manifest; a tap opens the screen. */
    static RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(final AndromoActivity activity) {
        final String[] classes = activity.getActivityClasses();
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return classes.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final Intent intent = screenIntent(activity, classes[position]);
                CharSequence label = classes[position];
                try {
                    final PackageManager pm = activity.getPackageManager();
                    label = pm.getActivityInfo(intent.getComponent(), 0).loadLabel(pm);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                ((TextView) holder.itemView).setText(label);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.startActivity(intent);
                    }
                });
            }
        };
    }
}
