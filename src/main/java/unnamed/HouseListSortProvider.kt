/*
 * Supplies a HouseListSortParams to code that needs the current sort settings.
 */
package unnamed

import com.welvilia.data.params.HouseListSortParams

interface HouseListSortProvider {
    fun getSortParams(): HouseListSortParams
}
