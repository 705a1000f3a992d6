package melnerex.freeappsltd.faster.booster.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import melnerex.freeappsltd.faster.booster.R;

/**
 * The drawer's first section: a pager with the booster page and the battery page, which shows
 * what the booster's battery receiver reads.
 */
public class MainFragment extends Fragment {

    /**
     * Read by MainActivity.onBackPressed to stop a running boost.
     */
    public BoosterFragment boosterFragment = new BoosterFragment();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? boosterFragment : new FragmentBattery();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_booster : R.string.tab_battery);
            }
        });
        return view;
    }
}
