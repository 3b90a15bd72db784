/*
 * Stores one app-interface settings row and four ads, subscribes to the banner and page-over
 * events that BannerManager posts on EventBus, and checks the order of what gets shown. Loading
 * runs on executors, so the test polls with waitFor instead of asserting right away.
 */
package app.banner

import android.app.Application
import app.data.RepoTestBase
import com.prinonor.ievent_remastered.events.BannerDialogEvent
import com.prinonor.ievent_remastered.events.ShowPageOverEvent
import com.prinonor.ievent_remastered.models.AdsResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
import com.prinonor.ievent_remastered.ui.main.attendees.AppRun.waitFor
import config.AppConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One rank (category 1); each kind of ad has one item in it, shown once, and one in category 9, which no rank uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerManagerTest : RepoTestBase() {
    /**
     * Filled by the subscriber methods and polled by waitFor.
     */
    private val shown = ArrayList<String>()

    @Subscribe fun onBanner(event: BannerDialogEvent) { shown.add("banner " + event.item?.id) }

    @Subscribe fun onPageOver(event: ShowPageOverEvent) { shown.add("page-over " + event.item?.id) }

    @Before
    fun storeAds() {
        db.appInterfaceDao().insert(NetworkUtils.fromJson(JSONObject("""{"event_id":"45","dates":[],"menu":[],"global_settings":{"ranks":[{"category_id":"1","ad_weight":"1"}],
            "ads":{"banner_duration":"30","overpage_frequency":"10"}}}"""), AppInterfaceResponse::class.java))
        // Builds one ad's JSON with a varying id, type and category, and frequency fixed at 1.
        val ad = { id: Int, type: String, category: String -> """{"id":"$id","ad_type":"$type","category_id":"$category","frequency":"1"}""" }
        db.adsDao().insertAdsResponse(NetworkUtils.fromJson(JSONObject("""{"data":[${ad(1, "Banner", "1")},${ad(2, "Banner", "9")},
            ${ad(3, "Pageover", "1")},${ad(4, "Pageover", "9")}]}"""), AdsResponse::class.java))
        // Registered only after the rows are stored, so no event can arrive before the data
        // exists.
        EventBus.getDefault().register(this)
    }

    @After
    fun forget() {
        EventBus.getDefault().unregister(this)
        // BannerManager and AppConfig keep static state that outlives this instance; clearing it
        // keeps the next test from starting with ads already used up.
        BannerManager.bannerItems = null
        AppConfig.dataItems = null
        AppConfig.intMapPrimary.clear()
        AppConfig.intMapSecondary.clear()
    }

    @Test
    fun usedUpRankedBannersStartOverAndUsedUpPageOversEnd() {
        val manager = BannerManager(db, executors)
        manager.loadNextRank(0, -1)
        // Banner 1 is the only banner in a ranked category, so it must be the first one shown.
        waitFor("first banner") { shown == listOf("banner 1") }
        manager.loadNextRank(0, 0)
        // Banner 1 has used its single showing, yet it shows again, which proves the ranked
        // banners start over.
        waitFor("banners start over") { shown == listOf("banner 1", "banner 1") }

        manager.loadNextOverpage(-1, 0)
        waitFor("page-over") { shown.size == 3 }
        manager.loadNextOverpage(0, 1)
        // Page-over 3 is spent and page-over 4 is unranked, so the list empties and nothing more
        // is posted.
        waitFor("page-overs used up") { AppConfig.dataItems?.isEmpty() == true }
        // The full event log: ads 2 and 4 never appear, and the page-over is not repeated.
        assertEquals(listOf("banner 1", "banner 1", "page-over 3"), shown)
    }
}
