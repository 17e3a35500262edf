package adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomeFragment
import app.home.OwnFragment

/**
 * Pages of the main screen: home first, the own page last. onCreated is told of each page as it is
 * made.
 */
class MainPagerAdapter(
    activity: FragmentActivity,
    private val onCreated: (Int, Fragment) -> Unit
) : FragmentStateAdapter(activity) {

    private val fragments = SparseArray<Fragment>()

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment = if (position == 0) HomeFragment() else OwnFragment()
        fragments.put(position, fragment)
        onCreated(position, fragment)
        return fragment
    }

    fun getFragment(position: Int): Fragment? = fragments.get(position)
}
