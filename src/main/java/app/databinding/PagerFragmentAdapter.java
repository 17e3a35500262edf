/*
 * Serves a fixed list of fragments to a ViewPager2 through FragmentStateAdapter, one page per list
 * entry.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来处理Viewpager内容界面
 */
public class PagerFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public PagerFragmentAdapter(@NonNull Fragment fragment, @NonNull List<Fragment> fragments) {
        super(fragment);
        // Copies the list, so later changes to the caller's list do not change the page count or
        // the pages.
        this.fragments = new ArrayList<>(fragments);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An out-of-range position fails here with the position and size in the message, rather
        // than inside List.get.
        if (position < 0 || position >= fragments.size()) {
            throw new IndexOutOfBoundsException("Position " + position + ", size " + fragments.size());
        }
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
