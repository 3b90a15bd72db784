package app.banner

import executors.AppExecutors
import ads.AdsLocalRepo
import app.data.local.AppRepository
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.events.BannerDialogEvent
import com.prinonor.ievent_remastered.events.ShowPageOverEvent
import com.prinonor.ievent_remastered.models.DataItem
import com.prinonor.ievent_remastered.models.GlobalSettings
import com.prinonor.ievent_remastered.models.RanksItem
import config.AppConfig
import config.AppConfig.intMapPrimary
import config.AppConfig.intMapSecondary
import org.greenrobot.eventbus.EventBus

/**
 * Picks which banner and page-over ads to show for a rank, cycling within each category through
 * the counters in intMapSecondary and intMapPrimary, and posts the choice on the EventBus. The
 * lists and settings live in the companion, so every instance shares them.
 */
class BannerManager(private val appDatabase: AppDatabase, private val appExecutors: AppExecutors) {
    private var itemRepository = AdsLocalRepo(appDatabase, appExecutors)
    private var settingsRepository = AppRepository(appDatabase, appExecutors)

    private fun fetchBannerItems(index: Int, item: RanksItem?){
        itemRepository.getBannerAds(object : AdsLocalRepo.ListCallback {
            override fun onListLoaded(data: MutableList<DataItem?>) {
                // An empty result is still stored, so the next loadNextRank takes the empty-list
                // branch and resets instead of querying again. Only banners in a category that a
                // rank uses are kept, as no other can be picked.
                bannerItems = data.filter { ad -> globalSettings?.ranks?.any { it?.categoryId == ad?.categoryId } == true }
                if (bannerItems!!.size > 0) {
                    // Only reached from loadNextRank after globalSettings has been assigned.
                    showBanner(index, item, globalSettings!!.ads?.bannerDuration)
                }
            }
        })
    }
    fun loadNextRank(rank: Int, index: Int){
        settingsRepository.fetchGlobalSettings(object : AppRepository.GlobalSettingsCallback {
            var rankItem: RanksItem? = null

            override fun onResult(settings: GlobalSettings?) {
                if (settings != null) {
                    globalSettings = settings
                    // The rank argument is zero-based and adWeight is one-based, so rank 2 selects
                    // the entry with adWeight 3.
                    rankItem = globalSettings!!.ranks?.firstOrNull { it?.adWeight!!.toInt() == rank + 1 }
                    if (rankItem == null){
                        // No rank matches, so fall back to the rank with the lowest ad weight to show something instead of nothing
                        rankItem = globalSettings!!.ranks?.minByOrNull { it?.adWeight!!.toInt() }
                    }
                    // A non-empty list is shown, an empty list starts the cycle over, and a null
                    // list is loaded from the repository first.
                    if(bannerItems != null && bannerItems?.size  ?: -1 > 0){
                        showBanner(index, rankItem, globalSettings!!.ads?.bannerDuration)
                    }else if (bannerItems != null && bannerItems?.size ?: -1  == 0){
                        intMapSecondary.clear()
                        bannerItems = null
                        // Rank 0 looks up adWeight 1, and index -1 becomes rank 0 inside
                        // showBanner.
                        loadNextRank(0, -1)
                    }else{
                        fetchBannerItems(index, rankItem)
                    }
                }
            }
        })
    }

    private fun showBanner(index: Int, item: RanksItem?, overpageFrequency: String?){
        val rank = index + 1
        val bannerPicked = bannerItems?.filter { it?.categoryId == item?.categoryId }
        val itemID = item?.categoryId.toString()
        // This is a per-category cursor that starts at 0 and advances on each call. With three
        // banners in a category, calls pick 0, 1 and 2, the fourth lands in the catch, and the
        // cursor is set to -1 so the next call picks 0. A null item uses the key "null".
        if (intMapSecondary.containsKey(itemID)) {
            intMapSecondary[itemID] = intMapSecondary[itemID]!! + 1
        }else{
            intMapSecondary[itemID] = 0
        }
        // Any exception, not only an out-of-bounds index, falls through to the catch below.
        try {
            var selectedBanner = bannerPicked?.get(intMapSecondary[itemID]!!)
            var selectedBannerIndexed = bannerItems?.withIndex()?.find { it.value?.id == selectedBanner?.id }
            // A missing frequency becomes -1, so it is shown rather than removed. Only an exact 0
            // means the banner is used up.
            var frequency = selectedBannerIndexed?.value?.frequency?.toInt() ?: -1

            if (frequency == 0){
                // A frequency of 0 removes that element from the banner items list.
                if (selectedBannerIndexed != null) {
                    bannerItems = bannerItems?.toMutableList()?.apply {
                        removeAt(selectedBannerIndexed.index)
                    }
                }
                // adWeight - 1 maps back to the same adWeight, so the same rank is tried again
                // once the used-up banner is gone.
                loadNextRank(item?.adWeight?.toInt()!! - 1, rank)
                return
            }
            EventBus.getDefault().post(BannerDialogEvent(selectedBannerIndexed?.value, item?.adWeight?.toInt()!!, index, overpageFrequency))
            // This changes the element that is held in bannerItems itself. "2" becomes "1", and a
            // null frequency becomes "0", so it is removed on its next pick.
            selectedBannerIndexed?.value?.frequency = ((selectedBannerIndexed?.value?.frequency?.toInt() ?: 1) - 1).toString()
            if (selectedBannerIndexed != null) {
                val index = selectedBannerIndexed.index
                bannerItems?.toMutableList()?.also { it[index] = selectedBannerIndexed.value }
            }
        }catch (e: Exception){
            // Reset only the specific category index when the index is out of bounds.
            intMapSecondary[itemID] = -1
            // Get the last selected banner by accessing the last element of the category filtered.
            val lastSelectedPageOver = bannerPicked?.lastOrNull()
            if (lastSelectedPageOver != null){
                val pageOverToShow = bannerItems?.find { it?.id == lastSelectedPageOver.id }
                val frequency = pageOverToShow?.frequency?.toInt() ?: -1
                if (frequency == 0){
                    bannerItems?.indexOf(pageOverToShow)?.let { index ->
                        bannerItems = bannerItems?.toMutableList()?.apply {
                            removeAt(index)
                        }
                    }
                    loadNextRank(item?.adWeight?.toInt()!! - 1, rank)
                }else{
                    EventBus.getDefault().post(BannerDialogEvent(pageOverToShow, item?.adWeight?.toInt()!!, index, overpageFrequency))
                    pageOverToShow?.apply {
                        this.frequency = ((this.frequency?.toInt() ?: 1) - 1).toString()
                    }
                    val i = bannerItems?.indexOf(pageOverToShow)
                    bannerItems?.toMutableList()?.also {it[i!!] = pageOverToShow}
                }
            }else{
                // With no banners in this category, passing adWeight unchanged moves to the next
                // rank, so 3 looks up adWeight 4 or falls back to the lowest weight.
                loadNextRank(item?.adWeight?.toInt()!!, rank)
            }
        }
    }

    fun loadNextOverpage(rank: Int, index: Int){
        settingsRepository.fetchGlobalSettings(object : AppRepository.GlobalSettingsCallback {
            var rankItem: RanksItem? = null

            override fun onResult(settings: GlobalSettings?) {
                if (settings != null) {
                    // Kept apart from globalSettings so page-over and banner lookups do not
                    // overwrite each other.
                    fallbackSettings = settings
                    rankItem = fallbackSettings?.ranks?.firstOrNull { it?.adWeight!!.toInt() == rank + 1 }
                    if (rankItem == null){
                        // No rank matches, so fall back to the rank with the lowest ad weight to show something instead of nothing
                        rankItem = fallbackSettings?.ranks?.minByOrNull { it?.adWeight!!.toInt() }
                    }
                    // Unlike banners, an empty page-over list is neither reset nor reloaded.
                    if(AppConfig.dataItems != null && AppConfig.dataItems?.size ?: -1 > 0){
                        showPageOver(index, rankItem, fallbackSettings?.ads?.overpageFrequency)
                    }else if (AppConfig.dataItems != null && AppConfig.dataItems?.size ?: -1 == 0){
                        // Behave like nothing have happened.
                    }else{
                        itemRepository.getPageoverAds(object : AdsLocalRepo.ListCallback {
                            override fun onListLoaded(data: MutableList<DataItem?>) {
                                // On an empty result dataItems stays null, so the next call
                                // queries the repository again. Only items in a category that a
                                // rank uses are kept, as no other can be picked.
                                val ranked = data.filter { ad -> fallbackSettings?.ranks?.any { it?.categoryId == ad?.categoryId } == true }
                                if (ranked.size > 0) {
                                    AppConfig.dataItems = ranked
                                    showPageOver(index, rankItem, fallbackSettings?.ads?.overpageFrequency)
                                }
                            }
                        })
                    }
                }
            }
        })
    }
    private fun showPageOver(index: Int, item: RanksItem?, overpageFrequency: String?){
        // The idea is to show the ads correlative to the rank, so if we're at 0 we need to add 1
        // So 1 matches to the 1st rank, and so on.
        val rank = index + 1

        val pageOverPicked = AppConfig.dataItems?.filter { it?.categoryId == item?.categoryId }
        val itemID = item?.categoryId.toString()
        if (intMapPrimary.containsKey(itemID)) {
            intMapPrimary[itemID] = intMapPrimary[itemID]!! + 1
        }else{
            intMapPrimary[itemID] = 0
        }
        try {
            var pageOverToShow = pageOverPicked?.get(intMapPrimary[itemID]!!)
            var pageOverToShowPicked = AppConfig.dataItems?.withIndex()?.find { it.value?.id == pageOverToShow?.id }
            var frequency = pageOverToShowPicked?.value?.frequency?.toInt() ?: -1

            if (frequency == 0){
                // A frequency of 0 removes that element from the page over items list.
                AppConfig.dataItems = AppConfig.dataItems?.toMutableList()?.apply {
                    removeAt(pageOverToShowPicked!!.index)
                }
                loadNextOverpage(item?.adWeight?.toInt()!! - 1, rank)
                return
            }
            // This event receives rank (index + 1), while the banner event receives index.
            EventBus.getDefault().post(ShowPageOverEvent(pageOverToShowPicked?.value!!, item?.adWeight?.toInt()!!, rank, overpageFrequency))
            pageOverToShowPicked?.value?.frequency = ((pageOverToShowPicked?.value?.frequency?.toInt() ?: 1) - 1).toString()
            pageOverToShowPicked.let {
                val index = pageOverToShowPicked.index
                AppConfig.dataItems?.toMutableList()?.also { it[index] = pageOverToShowPicked.value }
            }

        }catch (e: Exception){
            // Reset only the specific category index when the index is out of bounds.
            intMapPrimary[itemID] = -1
            // Get the last selected page over item by accessing the last element of the category filtered.
            val lastSelectedPageOver = pageOverPicked?.lastOrNull()
            if (lastSelectedPageOver != null){
                val pageOverToShow = AppConfig.dataItems?.find { it?.id == lastSelectedPageOver.id }
                val frequency = pageOverToShow?.frequency?.toInt() ?: -1
                if (frequency == 0){
                    AppConfig.dataItems?.indexOf(pageOverToShow)?.let { index ->
                        AppConfig.dataItems = AppConfig.dataItems?.toMutableList()?.apply {
                            removeAt(index)
                        }
                    }
                    loadNextOverpage(item?.adWeight?.toInt()!! - 1, rank)
                }else{
                    EventBus.getDefault().post(ShowPageOverEvent(pageOverToShow, item?.adWeight?.toInt()!!, rank, overpageFrequency))
                    pageOverToShow?.apply {
                        this.frequency = ((this.frequency?.toInt() ?: 1) - 1).toString()
                    }
                    val i = AppConfig.dataItems?.indexOf(pageOverToShow)
                    AppConfig.dataItems?.toMutableList()?.also {it[i!!] = pageOverToShow}
                }
            }else{
                loadNextOverpage(item?.adWeight?.toInt()!!, rank)
            }
        }
    }

    companion object {
        var globalSettings: GlobalSettings? = null
        var fallbackSettings: GlobalSettings? = null
        /**
         * Shared by all instances. Null means not loaded yet, and empty means every banner is used
         * up.
         */
        var bannerItems: List<DataItem?>? = null
    }


}
