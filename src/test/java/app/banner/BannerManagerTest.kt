package app.banner

import android.app.Application
import android.os.Looper
import app.data.RepoTestBase
import com.prinonor.ievent_remastered.events.BannerDialogEvent
import com.prinonor.ievent_remastered.events.ShowPageOverEvent
import com.prinonor.ievent_remastered.models.AdsResponse
import com.prinonor.ievent_remastered.models.AppInterfaceResponse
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** One rank (category 1); each kind of ad has one item in it, shown once, and one in category 9, which no rank uses. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerManagerTest : RepoTestBase() {
    private val shown = ArrayList<String>()

    @Subscribe fun onBanner(event: BannerDialogEvent) { shown.add("banner " + event.item?.id) }

    @Subscribe fun onPageOver(event: ShowPageOverEvent) { shown.add("page-over " + event.item?.id) }

    @Before
    fun storeAds() {
        db.appInterfaceDao().insert(NetworkUtils.fromJson(JSONObject("""{"event_id":"45","dates":[],"menu":[],"global_settings":{"ranks":[{"category_id":"1","ad_weight":"1"}],
            "ads":{"banner_duration":"30","overpage_frequency":"10"}}}"""), AppInterfaceResponse::class.java))
        val ad = { id: Int, type: String, category: String -> """{"id":"$id","ad_type":"$type","category_id":"$category","frequency":"1"}""" }
        db.adsDao().insertAdsResponse(NetworkUtils.fromJson(JSONObject("""{"data":[${ad(1, "Banner", "1")},${ad(2, "Banner", "9")},
            ${ad(3, "Pageover", "1")},${ad(4, "Pageover", "9")}]}"""), AdsResponse::class.java))
        EventBus.getDefault().register(this)
    }

    @After
    fun forget() {
        EventBus.getDefault().unregister(this)
        BannerManager.bannerItems = null
        AppConfig.dataItems = null
        AppConfig.intMapPrimary.clear()
        AppConfig.intMapSecondary.clear()
    }

    private fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what, shown $shown" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun usedUpRankedBannersStartOverAndUsedUpPageOversEnd() {
        val manager = BannerManager(db, executors)
        manager.loadNextRank(0, -1)
        until("first banner") { shown == listOf("banner 1") }
        manager.loadNextRank(0, 0)
        until("banners start over") { shown == listOf("banner 1", "banner 1") }

        manager.loadNextOverpage(-1, 0)
        until("page-over") { shown.size == 3 }
        manager.loadNextOverpage(0, 1)
        until("page-overs used up") { AppConfig.dataItems?.isEmpty() == true }
        assertEquals(listOf("banner 1", "banner 1", "page-over 3"), shown)
    }
}
