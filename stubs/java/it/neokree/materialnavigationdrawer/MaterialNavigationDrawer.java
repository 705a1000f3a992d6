// Replacement for the MaterialNavigationDrawer library (not served by any registry): a small
// working replacement written from MainActivity's calls. A DrawerLayout with the content frame
// frame_container and a drawer of the header image, the sections and the bottom sections.
package it.neokree.materialnavigationdrawer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public abstract class MaterialNavigationDrawer extends FragmentActivity {

    private DrawerLayout drawerLayout;
    private LinearLayout sections;
    private LinearLayout bottomSections;
    private MaterialSection firstFragmentSection;

    /**
     * Called from onCreate once the drawer is laid out; the subclass adds its sections here.
     */
    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        sections = (LinearLayout) findViewById(R.id.drawer_sections);
        bottomSections = (LinearLayout) findViewById(R.id.drawer_bottom_sections);
        init(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (firstFragmentSection != null && getSupportFragmentManager().findFragmentById(R.id.frame_container) == null) {
            showFragment(firstFragmentSection.getTargetFragment());
        }
    }

    public MaterialSection newSection(String title, Fragment target) {
        return new MaterialSection(title, 0, target, null);
    }

    public MaterialSection newSection(String title, Intent target) {
        return new MaterialSection(title, 0, null, target);
    }

    public MaterialSection newSection(String title, int icon, Intent target) {
        return new MaterialSection(title, icon, null, target);
    }

    public void addSection(MaterialSection section) {
        addTo(sections, section);
    }

    public void addBottomSection(MaterialSection section) {
        addTo(bottomSections, section);
    }

    public void setDrawerHeaderImage(int resId) {
        ((ImageView) findViewById(R.id.drawer_header_image)).setImageResource(resId);
    }

    /**
     * This drawer never opens by itself to teach its use, so there is nothing to disable.
     */
    public void disableLearningPattern() {
    }

    /**
     * Only the first section shows a fragment in this app, so back always takes the default path.
     */
    public void setBackPattern(int backPattern) {
    }

    private void addTo(LinearLayout list, final MaterialSection section) {
        if (firstFragmentSection == null && section.getTargetFragment() != null) {
            firstFragmentSection = section;
        }
        TextView row = new TextView(this);
        row.setText(section.getTitle());
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setCompoundDrawablesWithIntrinsicBounds(section.getIcon(), 0, 0, 0);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawers();
                if (section.getTargetFragment() != null) {
                    showFragment(section.getTargetFragment());
                } else {
                    startActivity(section.getTargetIntent());
                }
            }
        });
        list.addView(row);
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
