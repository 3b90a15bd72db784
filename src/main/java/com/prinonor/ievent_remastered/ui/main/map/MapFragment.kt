/*
 * Shows a venue map as a zoomable TileView with one coloured marker per pin, plus a spinner and a
 * list for choosing a location by name. onCreate reads the arguments, and onCreateView registers
 * on the event bus and calls setupView. setupView reads the screen height, attaches the presenter
 * and asks it to load locations. The presenter answers through showLocationDetails, which builds
 * the map and then either focuses the initial pin (agenda-detail mode) or fills the spinner and
 * list. showPin rebuilds the whole map and adds a highlighted marker with a callout. The methods
 * share pins, pinViews, scale, pendingPin and pinSelected, and tileView exists only once
 * setupTiles has run.
 */
package com.prinonor.ievent_remastered.ui.main.map

import config.AppConfig
import android.app.Activity
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.CloseSpinnerEvent
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.LocationItem
import com.prinonor.ievent_remastered.models.PinsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.AbstractLocationsBinding
import executors.AppExecutors
import image.glide.ImageFetcher
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import tiles.TileView
import app.banner.NetworkUtils
import app.banner.ThemeManager
import java.util.Locale
import java.util.UUID

class MapFragment : BaseFragment(), MapContract.View, Animation.AnimationListener {

    /**
     * mPresenter, eventBus and appExecutors are never assigned in this class, so they must be set
     * before onCreateView runs. tileView is assigned anew by each setupTiles call.
     */
    lateinit var mPresenter: MapContract.Presenter
    lateinit var eventBus: EventBus
    lateinit var tileView: TileView
    lateinit var appExecutors: AppExecutors

    lateinit var animZoomIn: Animation

    var openFromAgendaDetail = false
    var openFromSpeakerAgendaDetail = false
    /**
     * Multiplier applied to pin coordinates; setupTiles sets it to 3 or 5 from the screen height.
     */
    private var scale = 3
    private var tileWidth = 0
    private var tileHeight = 0
    private var screenHeight = 0
    /**
     * Set only by a marker tap and reset by showPin. It decides whether the pin just shown bounces
     * and whether pendingPin's marker is re-created.
     */
    var pinSelected = false
    var initialPin: PinsItem? = null
    /**
     * Pin last focused through the spinner or the arguments; a later marker tap re-adds a bouncing
     * marker for it.
     */
    var pendingPin: PinsItem? = null
    var toolbarTitle = ""
    private var locationItem: LocationItem? = null
    var pins: List<PinsItem>? = ArrayList()
    /**
     * Marker view for each pin id. New markers overwrite the entry for their id, and the map
     * itself is never cleared.
     */
    private val pinViews = HashMap<String?, ImageView>()
    private var pinsAdapter: MapAdapter? = null

    private lateinit var binding: AbstractLocationsBinding


    /**
     * Every marker built in this class gets its PinsItem as tag, so this cast holds for them.
     */
    private val pinClickListener = View.OnClickListener { v ->
        pinSelected = true
        showPin(v.tag as PinsItem)
    }


    private fun setupPinList(list: List<PinsItem>) {
        pinsAdapter = MapAdapter(list, appExecutors, mPresenter, null)
        binding.locationsRecycler.layoutManager = LinearLayoutManager(mBaseActivity, LinearLayoutManager.VERTICAL, false)
        binding.locationsRecycler.adapter = pinsAdapter
    }

    private fun setupSpinner() {
        // Spinner click listener
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // On selecting a spinner item
                AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.spinnerSelectEvent())
                // Compares against the literal first entry that setPinsData puts in the spinner;
                // choosing it redraws every pin.
                if (parent.getItemAtPosition(position) == "All locations") {
                    tileView.clearMarkers()
                    pins?.let { setupTiles(it) }
                } else {
                    // Names match ignoring case, so the first pin in pins with that name wins. A
                    // name with no match does nothing.
                    pins?.firstOrNull { parent.getItemAtPosition(position).toString().equals(it.name, ignoreCase = true) }?.also { pin ->
                        showPin(pin)
                        // Assigned after showPin, so during that call pendingPin still holds the
                        // previously focused pin.
                        pendingPin = pin
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }
        }
    }


    /**
     * Each call builds a fresh TileView and replaces the previous one in the header, so old
     * markers and callouts go with it.
     */
    private fun setupTiles(list: List<PinsItem>) {
        this.tileView = TileView(mBaseActivity)
        // Tall screens get a larger map scale
        if (screenHeight in 1080..1879) {
            // Height 2340 takes the second branch, giving scale 5 and a 5760×4010 map. Height 1900
            // matches neither range and falls to the default of 3, giving 3456×2406.
            scale = 3
            tileWidth = 1152 * 3
            tileHeight = 802 * 3
        } else if (screenHeight >= 1920) {
            scale = 5
            tileWidth = 1152 * 5
            tileHeight = 802 * 5
        } else {
            scale = 3
            tileWidth = 1152 * 3
            tileHeight = 802 * 3
        }
        tileView.setSize(tileWidth, tileHeight)
        // Bounds equal the pixel size, so marker positions are given directly in map pixels.
        tileView.defineBounds(0.0, 0.0, tileWidth.toDouble(), tileHeight.toDouble())
        tileView.setMarkerAnchorPoints(-0.5f, -0.5f)
        tileView.scale = .5f
        val mapImageView = ImageView(mBaseActivity)
        binding.mainProgressBar.visibility = View.VISIBLE
        // The progress bar is hidden in both callbacks, so it goes away whether or not a result is
        // reported.
        ImageFetcher.loadInto(mBaseActivity, AppConfig.imageUrl("http://mapdata.example/client/data/45/") + "${locationItem?.image}", mapImageView, R.drawable.ievent_logo, R.drawable.ievent_logo, object : ImageFetcher.Callback2 {
            override fun onResult(imageLastModified: String) {
                binding.mainProgressBar.visibility = View.GONE
            }

            override fun onDone() {
                binding.mainProgressBar.visibility = View.GONE
            }
        })
        // Index 0 puts the map image beneath the markers added afterwards.
        tileView.addView(mapImageView, 0)
        // The header holds only the current map: the one built before goes.
        binding.headerLayout.removeAllViews()
        binding.headerLayout.addView(tileView)

        addPinViews(list)


    }

    fun addPinViews(pins: List<PinsItem>) {

        for (pinsItem in pins) {
            // A pin with an x or y of exactly 0.0 gets no marker in this method.
            if (pinsItem.xcoords == 0.0 || pinsItem.ycoords == 0.0) continue
            // Position is 1.5 × coordinate × scale. For example, xcoords 200 at scale 5 gives
            // 1500.
            val x = (pinsItem.xcoords!! + pinsItem.xcoords!! * .5) * scale
            val y = (pinsItem.ycoords!! + pinsItem.ycoords!! * .5) * scale
            val pinView = ImageView(mBaseActivity)
            pinView.setImageResource(R.drawable.location_pin)
            // Requires ThemeManager.currentTheme to be set, or the !! throws.
            pinView.setColorFilter(Color.parseColor(ThemeManager.currentTheme!!.secondaryColor), PorterDuff.Mode.MULTIPLY)
            pinView.setOnClickListener(pinClickListener)
            pinView.animation = null
            pinView.tag = pinsItem
            tileView.addMarker(pinView, x, y, null, null)
            pinViews[pinsItem.id] = pinView
        }

        // The no-argument Handler posts to the calling thread's looper, which hides the spinner
        // one second after the markers are added.
        Handler().postDelayed({ binding.progressBar.visibility = View.GONE }, 1000)

    }


    fun setupToolbar() {
        //toolbar_title
        binding.toolbarBinding.titleText.setText(toolbarTitle)
        binding.toolbarBinding.backButton.setOnClickListener {
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.backClickEvent())
        }
    }


    protected fun setupListeners() {
        binding.errorBinding.retryButton.setOnClickListener {
            binding.errorBinding.root.visibility = View.GONE
            mPresenter.loadLocations()
        }
        setupSpinner()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate only reads these arguments when a bundle was supplied; newInstance always
        // supplies one.
        if (arguments != null) {
            openFromAgendaDetail = requireArguments().getBoolean(ARG_OPEN_FROM_AGENDA_DETAIL)
            openFromSpeakerAgendaDetail = requireArguments().getBoolean(ARG_OPEN_FROM_SPEAKER_AGENDA_DETAIL)
            // The !! requires a title argument; newInstance always writes one.
            toolbarTitle = requireArguments().getString(ARG_TOOLBAR_TITLE)!!
            // The pin argument is only read in agenda-detail mode and may still be null.
            if (openFromAgendaDetail) initialPin = requireArguments().getParcelable(ARG_PINS)
        }

    }

    /**
     * Keeps the pins whose name contains text as a substring, case-insensitively under the default
     * locale. An empty text keeps every pin.
     */
    fun setPinsData(pins: List<PinsItem>, text: String) {
        val filteredPins = ArrayList<PinsItem>()

        for (pin in pins) {
            if (text.isNotEmpty()) {
                if (pin.name!!.lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) filteredPins.add(pin)
            } else {
                filteredPins.add(pin)
            }
        }
        val list = ArrayList<String>()
        for (pin in filteredPins) {
            pin.name?.let {
                list.add(it)
            }
        }

        // Sorts case-insensitively. Names "Hall B", "atrium" and "Hall A" become "atrium", "Hall
        // A", "Hall B", and "All locations" is then put in front.
        val sortedList = if (list.size <= 0) emptyList<String>() else list.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it })
        list.clear()
        list.add("All locations")
        if (sortedList.size > 0) {
            list.addAll(sortedList)
        }

        val adapter = DropDownAdapter(mBaseActivity, R.layout.spinner_item, list as List<String?>)
        binding.spinner.setSelection(0, false)
        binding.spinner.adapter = adapter
        // Only "All locations" is present, so there is nothing to choose
        if (!adapter.isEmpty && adapter.count <= 1) {
            binding.spinner.isEnabled = false
            binding.groupBox.visibility = View.GONE
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false)
        // The hosting activity must implement DrawerLocker, or this cast throws.
        if (openFromAgendaDetail) (activity as DrawerLocker).setDrawerLocked(true)
        // This registration is paired with the unregister in onDestroyView, so each view lifetime
        // subscribes exactly once.
        eventBus.register(this)
        setupToolbar()
        setupView()
        return binding.root
    }

    override fun onDestroyView() {
        eventBus.unregister(this)
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Returns isAdded, so the presenter sees the view as active only while the fragment is
     * attached.
     */
    override fun isActive() = isAdded

    override fun onLocationsLoaded() {
        binding.noRecordFoundText.visibility = View.VISIBLE
    }



    override fun setLoading(loading: Boolean) {
        // Only shows the spinner. addPinViews' delayed post and showError are what hide it.
        if (loading) {
            binding.progressBar.visibility = View.VISIBLE
        }
    }

    override fun showLocationDetails(locationItem: LocationItem) {
        // The locationItem is kept because setupTiles builds the map image URL from its image
        // name.
        pins = ArrayList()
        pins = locationItem.pins
        this.locationItem = locationItem
        locationItem.pins?.let {
            setupTiles(it)
        }

        // In agenda-detail mode the list and spinner stay hidden and the map centres on the pin
        // passed in. showPin rebuilds the map itself.
        if (openFromAgendaDetail) {
            showPin(initialPin)
            pendingPin = initialPin
        } else {
            pins?.let {
                setPinsData(it, "")
                setupPinList(it)
            }
            binding.locationsRecycler.visibility = View.VISIBLE
            binding.listContainer.visibility = View.VISIBLE
        }

        val analytics = Analytics(UUID.randomUUID().toString(), "45", "general", "android", NetworkUtils.getUUID(mBaseActivity), "map_v")
        mPresenter.sendAnalytics(analytics)
    }


    override fun isLocationCached(): Boolean {
        // Returns the network check result directly.
        return NetworkUtils.isNetworkAvailable(mBaseActivity)
    }

    // Closes the spinner dropdown when a CloseSpinnerEvent is posted
    @Subscribe
    fun closeSpinnerEvent(event: CloseSpinnerEvent) {
        // Handled on whatever thread posted the event, since @Subscribe is given no thread mode.
        NetworkUtils.dismissDropDown(binding.spinner)
    }

    override fun showError(message: String) {

        // The error panel shown here has a retry button, wired in setupListeners, that hides the
        // panel and reloads.
        binding.progressBar.visibility = View.GONE
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
        binding.errorBinding.root.visibility = View.VISIBLE
    }


    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }


    protected fun setupView() {
        if (ThemeManager.currentTheme != null) {
            // The divider's background must be a GradientDrawable for this cast to succeed.
            val drawable = binding.dividerView.background as GradientDrawable
            drawable.setStroke(1, Color.parseColor(ThemeManager.currentTheme!!.sectionSeprationSecondary))
        }
        AnalyticsTracker.trackView(AnalyticsEvents.screenName(), AnalyticsEvents.screenView())
        // Must come before loadLocations so that setupTiles sees the real height when the
        // presenter answers.
        readScreenHeight(mBaseActivity)
        if (openFromAgendaDetail) {
            binding.groupBox.visibility = View.GONE
            binding.toolbarBinding.root.visibility = View.VISIBLE
            binding.topView.visibility = View.GONE
            binding.topDivider.visibility = View.GONE
            binding.toolbarBottomBorder.visibility = View.GONE

        }

        animZoomIn = AnimationUtils.loadAnimation(mBaseActivity, R.anim.bounce)
        animZoomIn.setAnimationListener(this)


        setupListeners()
        binding.locationsRecycler.visibility = View.GONE
        binding.listContainer.visibility = View.GONE
        // pins is empty on first creation but keeps the last loaded list if the view is rebuilt.
        pins?.let {
            setupPinList(it)
        }

        // Attaching before loadLocations lets the presenter's callbacks reach this view.
        mPresenter.attachView(this)
        mPresenter.loadLocations()
    }

    fun readScreenHeight(act: Activity) {
        // Reset first, so a failed lookup leaves 0, which setupTiles treats as the default scale
        // 3.
        screenHeight = 0
        try {
            val dm = DisplayMetrics()
            act.windowManager.defaultDisplay.getMetrics(dm)
            screenHeight = dm.heightPixels
        } catch (e: NoSuchMethodError) {
            Log.i("error", "it can't work")
        }

    }

    override fun showPin(pinsItem: PinsItem?) {
        // Clears and redraws every pin, so only the markers added below stand out afterwards.
        tileView.clearMarkers()
        pins?.let {
            setupTiles(it)
        }
        binding.locationsRecycler.visibility = View.GONE
        binding.listContainer!!.visibility = View.GONE
        tileView.visibility = View.VISIBLE
        // Looks up the marker that setupTiles just created for this pin's id. If the pin is null
        // or was skipped, the lookup gives null.
        tileView.selectMarker(pinViews[pinsItem?.id])

        // Replace the previously chosen pin's marker with a fresh one
        if (pinSelected) {
            if (pendingPin != null) {
                val oldView = pinViews[pendingPin?.id]
                tileView.selectMarker(oldView)
                val t = ImageView(mBaseActivity)
                t.setImageResource(R.drawable.location_pin)
                t.setColorFilter(Color.parseColor(ThemeManager.currentTheme!!.secondaryColor), PorterDuff.Mode.MULTIPLY)
                t.tag = pendingPin
                t.animation = animZoomIn
                // Uses the same 1.5 × coordinate × scale formula as addPinViews, with no
                // zero-coordinate check.
                val x: Double = (pendingPin?.xcoords!! + pendingPin?.xcoords!! * .5) * scale
                val y: Double = (pendingPin?.ycoords!! + pendingPin?.ycoords!! * .5) * scale
                tileView.addMarker(t, x, y, null, null)
                t.setOnClickListener(pinClickListener)
                pinViews[pendingPin?.id] = t
            }
        }
        val v = ImageView(mBaseActivity)
        v.setImageResource(R.drawable.location_pin)
        v.setColorFilter(Color.parseColor(ThemeManager.currentTheme!!.secondaryColor), PorterDuff.Mode.MULTIPLY)
        v.tag = pinsItem
        // Bounces only when the pin was not reached by a tap. The tap path clears the flag so the
        // next spinner choice animates.
        if (!pinSelected) {
            v.animation = animZoomIn
        } else {
            pinSelected = false
        }
        v.setOnClickListener(pinClickListener)
        pinViews[pinsItem?.id] = v
        // With a null pin, only the redrawn map is shown: no marker, callout or scroll.
        if (pinsItem != null) {
            val x: Double = (pinsItem.xcoords!! + pinsItem.xcoords!! * .5) * scale
            val y: Double = (pinsItem.ycoords!! + pinsItem.ycoords!! * .5) * scale
            tileView.addMarker(v, x, y, null, null)
            val sc = SampleCallout(mBaseActivity, pinsItem.name, ThemeManager.currentTheme)
            // Anchors -0.5 and -1.6 centre the callout horizontally and place it above the point.
            tileView.addCallout(sc, x, y, -.5f, -1.6f)
            sc.playEntranceAnimation()
            // Centring is posted to run 100 ms later rather than called at once.
            Handler().postDelayed({ tileView.scrollToAndCenter(x, y) }, 100)
        }

    }


    companion object {
        private const val ARG_OPEN_FROM_AGENDA_DETAIL = "ARG_OPEN_FROM_AGENDA_DETAIL"
        private const val ARG_OPEN_FROM_SPEAKER_AGENDA_DETAIL = "ARG_OPEN_FROM_SPEAKER_AGENDA_DETAIL"
        private const val ARG_PINS = "ARG_PINS"
        private const val ARG_TOOLBAR_TITLE = "ARG_TOOLBAR_TITLE"

        /**
         * Packs the four values that onCreate reads back. A null pin is stored as is.
         */
        fun newInstance(toolbarTitle: String, openFromSpeakerAgendaDetail: Boolean, openFromAgendaDetail: Boolean, pins: PinsItem?): MapFragment {
            val mapFragment = MapFragment()
            val args = Bundle()
            args.putBoolean(ARG_OPEN_FROM_AGENDA_DETAIL, openFromAgendaDetail)
            args.putBoolean(ARG_OPEN_FROM_SPEAKER_AGENDA_DETAIL, openFromSpeakerAgendaDetail)
            args.putParcelable(ARG_PINS, pins)
            args.putString(ARG_TOOLBAR_TITLE, toolbarTitle)
            mapFragment.arguments = args
            return mapFragment
        }
    }

}
