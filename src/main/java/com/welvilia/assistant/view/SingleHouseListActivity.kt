/*
 * Hosts one house-list fragment with a back control and passes sort and search results returned to
 * this activity into that fragment. onCreate reads incoming sort params and installs the fragment
 * in the empty container. onActivityResult only stores a successful result's request code and
 * intent, and onPostResume later hands it to the fragment through HouseListCallback.
 */
package com.welvilia.assistant.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.welvilia.assistant.view.base.BaseSimpleActivity
import com.welvilia.assistant.view.main.HouseListFragment
import com.welvilia.data.bean.SearchBean
import com.welvilia.data.params.HouseListSortParams
import com.meldezo.borker.R
import unnamed.HouseListCallback
import unnamed.SingleHouseListBinding
import unnamed.HouseListSortProvider

//单纯的房源列表
class SingleHouseListActivity : BaseSimpleActivity<SingleHouseListBinding>(), HouseListSortProvider {
    override val layoutID: Int
        get() = R.layout.activity_single_house_list
    /**
     * Set by onActivityResult and consumed in onPostResume, so the fragment receives the result
     * only after the activity has resumed.
     */
    private var hasResult = false
    private var requestCode = -1
    /**
     * Assigned only when a RESULT_OK result carries a non-null intent.
     */
    private lateinit var resultData:Intent
    private var sortParams: HouseListSortParams? = null

    private val houseListFragment = HouseListFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the starting intent has no "sortBody" extra, in which case getSortParams falls
        // back to a default.
        sortParams = intent.getParcelableExtra("sortBody")
        val bundle = Bundle()
        // The key comes from the companion object, so every reader uses the same string; the
        // arguments are set before the fragment is committed.
        bundle.putBoolean(getShowBackKey(), true)
        houseListFragment.arguments = bundle
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fra_empty_content, houseListFragment)
        transaction.show(houseListFragment).commit()
        houseListFragment.arguments
    }

    override fun onPostResume() {
        super.onPostResume()
        if (hasResult){
            when(requestCode){
                // Request code 222 carries a sort result under "sortBody" and 225 a search result
                // under "searchContent"; any other code is ignored.
                222->{
                    val sortData = resultData.getParcelableExtra<HouseListSortParams>("sortBody")
                    (houseListFragment as HouseListCallback).onSortResult(sortData)
                }
                225->{
                    val searchData = resultData.getParcelableExtra<SearchBean>("searchContent")
                    (houseListFragment as HouseListCallback).onSearchResult(searchData)
                }
            }
        }
        // Cleared, as MainActivity does, so each stored result is applied once
        hasResult = false

    }
    /**
     * A result that is not RESULT_OK leaves the stored state as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK){
            hasResult = true
            this.requestCode = requestCode
            if (data != null ) {
                resultData = data
            }
        }
    }

    override fun getSortParams() = sortParams ?: HouseListSortParams()

    companion object {
        private val showBackKey = "KEY_SHOW_BACK"

        fun getShowBackKey(): String {
            return showBackKey
        }
    }
}
