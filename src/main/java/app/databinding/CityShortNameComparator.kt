/*
 * Orders city results by the first letter of their short English name.
 */
package app.databinding

import com.caltevan.client.data.dao.CarCityResult

class CityShortNameComparator : Comparator<CarCityResult> {
    override fun compare(lhs: CarCityResult, rhs: CarCityResult): Int {
        // Subtracts character codes, so "BJ" sorts before "SH". A missing name sorts first, and
        // only the first letter is compared.
        return if (lhs.getShortEnName() != null) if (rhs.getShortEnName() != null) lhs.getShortEnName()!![0] - rhs.getShortEnName()!![0] else 1 else if (rhs.getShortEnName() != null) -1 else 0
    }
}
