// Replacement for the MaterialNavigationDrawer library (not served by any registry): a small
// working replacement written from MainActivity's calls. One drawer entry: a title, an optional
// icon, and either a fragment to show or an intent to start.
package it.neokree.materialnavigationdrawer.elements;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class MaterialSection {

    private final String title;
    private final int icon;
    private final Fragment targetFragment;
    private final Intent targetIntent;

    public MaterialSection(String title, int icon, Fragment targetFragment, Intent targetIntent) {
        this.title = title;
        this.icon = icon;
        this.targetFragment = targetFragment;
        this.targetIntent = targetIntent;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A drawable resource id, or 0 for none.
     */
    public int getIcon() {
        return icon;
    }

    public Fragment getTargetFragment() {
        return targetFragment;
    }

    public Intent getTargetIntent() {
        return targetIntent;
    }
}
