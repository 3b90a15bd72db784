/*
 * Shows the cover screen of one survey and leads into its questions. The arguments packed by
 * newInstance are read back in onCreate, and onCreateView inflates the binding before the toolbar,
 * data and click setup write into it. initData attaches this view to the presenter, which calls
 * back showLoading, showSurvey or showEmptyState, and bindSurvey fills the views from the survey
 * field. Tapping start records the started flag through the presenter and replaces this screen
 * with the question screen. Leaving by the toolbar or by back press posts a reload event on the
 * default EventBus.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted

import config.AppConfig
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.binding.SurveyStartedBaseBinding
import app.banner.NetworkUtils
import app.banner.ThemeManager
import image.glide.ImageFetcher
import app.notify.FragmentNavigator

import com.prinonor.ievent_remastered.events.IOBackPressed
import com.prinonor.ievent_remastered.events.ReloadSurveyPoll
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.models.SurveyStarted
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the contract's view and as a back-press hook; the drawer stays locked from onCreateView
 * until onDestroyView.
 */
class SurveyStartedFragment : BaseFragment(), SurveyStartedContract.View, IOBackPressed {

    /**
     * Used to fetch the survey and to open its questions; the start and retry taps dereference it
     * with !!, so a null id throws a NullPointerException there.
     */
    private var surveyId: String? = ""
    /**
     * Null until the argument bundle supplies one or the presenter delivers it through showSurvey;
     * openQuestions and bindSurvey both read it.
     */
    private var survey: Survey? = null
    private var startFromNotification: Boolean = false
    /**
     * Must be assigned by the caller before onCreateView, because initData calls attachView on it
     * and lateinit access otherwise throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: SurveyStartedContract.Presenter
    private lateinit var binding: SurveyStartedBaseBinding
    var toolbarTitle: String? = null
    /**
     * Kept so onDestroyView can cancel the theme polling runnable.
     */
    private var themeHandler: Handler? = null

    companion object {
        private const val ARG_SURVEY_ID = "arg_survey_id"
        private const val ARG_SURVEY = "arg_survey"
        private const val ARG_QUESTION_INDEX = "arg_question_index"
        private const val ARG_IS_SKIP_OPTION_CLICKED = "arg_is_skip_option_clicked"
        private const val ARG_SURVEY_START_FROM_NOTIFICATION = "arg_survey_start_from_notification"
        private const val ARG_TOOLBAR_TITLE = "arg_toolbar_title"
        /**
         * Packs every value into the arguments bundle so it is restored when the fragment is
         * recreated; onCreate reads it back under the same keys, and questionIndex defaults to 0.
         */
        fun newInstance(
            surveyId: String,
            surveyItem: Survey?,
            questionIndex: Int = 0,
            toolbarTitle: String?,
            skipOptionClicked: Boolean,
            startSurveyFromNotification: Boolean
        ) =
            SurveyStartedFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SURVEY_ID, surveyId)
                    putParcelable(ARG_SURVEY, surveyItem)
                    putInt(ARG_QUESTION_INDEX, questionIndex)
                    putBoolean(ARG_IS_SKIP_OPTION_CLICKED, skipOptionClicked)
                    putString(ARG_TOOLBAR_TITLE, toolbarTitle)
                    putBoolean(
                        ARG_SURVEY_START_FROM_NOTIFICATION,
                        startSurveyFromNotification
                    )
                }
            }
    }

    /**
     * Stores the survey so the start button stops ignoring taps, then refreshes the views from it.
     */
    override fun showSurvey(surveyItem: Survey) {
        this.survey = surveyItem
        bindSurvey()
    }

    /**
     * A missing bundle leaves every field at its declared default.
     */
    override fun onCreate(instance: Bundle?) {
        super.onCreate(instance)
        arguments?.let {
            surveyId = it.getString(ARG_SURVEY_ID)
            survey = it.getParcelable(ARG_SURVEY)
            val questionIndex = it.getInt(ARG_QUESTION_INDEX)
            val isSkipOptionClicked = it.getBoolean(ARG_IS_SKIP_OPTION_CLICKED)
            startFromNotification = it.getBoolean(ARG_SURVEY_START_FROM_NOTIFICATION)
            toolbarTitle = it.getString(ARG_TOOLBAR_TITLE)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the progress view takes no layout space while hidden.
     */
    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
        }
    }

    /**
     * Supplies the presenter's fallback id when the stored user has no positive attendee id.
     */
    override fun getAttendeeId(): String? {
        return NetworkUtils.getUUID(mBaseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the three setup calls below because each writes into it;
        // attachToRoot is false since the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_survey_started,
            container,
            false
        )
        (activity as DrawerLocker).setDrawerLocked(true)
        setupToolbar()
        // Runs after the toolbar setup; a survey that came in the arguments is bound immediately,
        // otherwise a load starts.
        initData()
        setupClickListeners()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels the pending theme retry so it cannot touch the binding after the view is gone.
        themeHandler?.removeCallbacksAndMessages(null)
        (activity as DrawerLocker).setDrawerLocked(false)
        super.onDestroyView()
    }

    /**
     * Always opens the question screen at index 0 with the given id, passing the tag
     * "surveyQuestion". The surveyId comparison does not change any argument; only the last pair
     * of animations depends on the question count. More than one question uses out_to_left and
     * out_to_left_fast, and one or none uses in_from_left_fast and out_to_right_fast. Both !!
     * dereferences throw if the survey or its question list is null.
     */
    fun openQuestions(suveyId: String) {
        AnalyticsTracker.trackClick(
            screenName = AnalyticsEvents.questionsSection,
            actionName = AnalyticsEvents.openQuestionsAction
        )
        val surveyItem = survey!!
        // For example, three questions take this branch, while a single question falls through to
        // the else-if below.
        if (surveyItem.questionData!!.size > 1) {
            if (surveyItem.surveyId.equals(suveyId, ignoreCase = true)) {
                FragmentNavigator.replaceFragment(mBaseActivity,
                    SurveyQuestionFragment.newInstance(
                        suveyId,
                        surveyItem,
                        0,
                        toolbarTitle,
                        false,
                        startFromNotification
                    ),
                    R.id.fullframeLayout,
                    true,
                    "surveyQuestion",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.out_to_left,
                    R.anim.out_to_left_fast,
                    false
                )
            } else {
                FragmentNavigator.replaceFragment(mBaseActivity,
                    SurveyQuestionFragment.newInstance(
                        suveyId,
                        surveyItem,
                        0,
                        toolbarTitle,
                        false,
                        startFromNotification
                    ),
                    R.id.fullframeLayout,
                    true,
                    "surveyQuestion",
                    R.anim.in_from_right_fast,
                    R.anim.out_to_right_fast,
                    R.anim.out_to_left,
                    R.anim.out_to_left_fast,
                    false
                )
            }
        } else if (surveyItem.surveyId.equals(suveyId, ignoreCase = true)) {
            FragmentNavigator.replaceFragment(mBaseActivity,
                SurveyQuestionFragment.newInstance(
                    suveyId,
                    surveyItem,
                    0,
                    toolbarTitle,
                    false,
                    startFromNotification
                ),
                R.id.fullframeLayout,
                true,
                "surveyQuestion",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast,
                false
            )
        } else {
            FragmentNavigator.replaceFragment(mBaseActivity,
                SurveyQuestionFragment.newInstance(
                    suveyId,
                    surveyItem,
                    0,
                    toolbarTitle,
                    false,
                    startFromNotification
                ),
                R.id.fullframeLayout,
                true,
                "surveyQuestion",
                R.anim.in_from_right_fast,
                R.anim.out_to_right_fast,
                R.anim.in_from_left_fast,
                R.anim.out_to_right_fast,
                false
            )
        }
    }

    override fun onSurveySaved() {
    }

    /**
     * Counts as active only while the fragment is attached to its activity.
     */
    override fun isActive(): Boolean = isAdded

    protected fun initData() {
        AnalyticsTracker.trackClick(
            screenName = AnalyticsEvents.surveySection,
            actionName = AnalyticsEvents.viewSurvey
        )
        // attachView has to come before loadSurvey, because the presenter calls showLoading on its
        // view as soon as loading starts.
        mPresenter.attachView(this)
        // If no theme is available yet, the runnable checks first after 300 ms and then every 500
        // ms until one appears. A theme that appears at 1 s is therefore applied on the check at
        // 1300 ms.
        if (ThemeManager.getCurrentTheme() == null) {
            val handler = Handler()
            themeHandler = handler
            // the theme may not be loaded yet; retry until it is available
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (ThemeManager.getCurrentTheme() != null) {
                        applyTheme()
                        handler.removeCallbacks(this)
                    } else {
                        handler.postDelayed(this, 500)
                    }
                }
            }, 300)
        } else {
            applyTheme()
        }
        // Without a survey argument, the presenter fetches the survey by id. If the id is also
        // null, nothing loads and the start button stays inert.
        if (survey == null) {
            surveyId?.let {
                mPresenter.loadSurvey(surveyId = it, survey = null)
            }
        } else {
            bindSurvey()
        }
    }

    /**
     * Does nothing while survey is null. A blank cover text hides the description together with
     * its divider, spacer and caret.
     */
    private fun bindSurvey() {
        val surveyItem = survey
        surveyItem?.run {
            if (!coverScreenContent.isNullOrBlank()) {
                binding.descriptionText.setText(surveyItem.coverScreenContent)
            } else {
                binding.dividerView.visibility = View.GONE
                binding.descriptionText.visibility = View.GONE
                binding.spaceView.visibility = View.GONE
                binding.caretImage.visibility = View.GONE
            }
            // The type match ignores case, so "event" also shows the form logo instead of the
            // title; any other type hides the image block and shows the title text.
            if (surveyType.equals("Event", ignoreCase = true)) {
                binding.titleText.visibility = View.GONE
                binding.surveyStartedEventImage.visibility = View.VISIBLE
                val logoPath = AppConfig.imageUrl("http://media-host.example/client/data/45/") + "$surveyFormLogo"
                ImageFetcher.loadInto(mBaseActivity, logoPath, binding.surveyStartedEventImage, R.drawable.gallery, R.drawable.gallery)
            } else {
                binding.surveyStartedEventImage.visibility = View.GONE
                binding.imageHolder.visibility = View.GONE
                binding.spaceAfterImage.visibility = View.GONE
                binding.spaceBeforeImage.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = surveyItem.title
            }
            // Runs only when presentedBy is non-null, setting the presenter name and loading the
            // logo image into logoImage.
            surveyItem.presentedBy?.apply {
                binding.nameText.text = surveyItem.presentedBy?.name
                val logoPath = AppConfig.imageUrl("http://media-host.example/client/data/45/") + "$image"
                ImageFetcher.loadInto(mBaseActivity, logoPath, binding.logoImage, R.drawable.survay_menu, R.drawable.survay_menu)
            }
        }
    }

    /**
     * Shows the message and then triggers the activity's back handling, so the screen closes
     * whenever no survey can be shown.
     */
    override fun showEmptyState() {
        binding.noRecordFoundText.text = "no survey available"
        binding.noRecordFoundText.visibility = View.VISIBLE
        mBaseActivity.handleBackPress()
    }

    /**
     * Posted on the default bus every time the user leaves this screen.
     */
    fun postReloadEvent() {
        EventBus.getDefault().post(ReloadSurveyPoll())
    }

    /**
     * Posts the reload event on every back press and always returns true to the caller.
     */
    override fun onBackPressed(): Boolean {
        postReloadEvent()
        return true
    }

    fun setupToolbar() {
        binding.toolbarBinding.titleText.text = toolbarTitle
        // Posts the reload event before handing control back to the activity, then logs the close.
        binding.toolbarBinding.backButton.setOnClickListener {
            postReloadEvent()
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(
                screenName = AnalyticsEvents.surveySection,
                actionName = AnalyticsEvents.closeSurvey
            )
        }
    }

    protected fun setupClickListeners() {
        // Taps are ignored until a survey is present. The save is only requested here, and
        // navigation does not wait for its callback, so the question screen opens whatever the
        // save result.
        binding.getStartedButton.setOnClickListener {
            if (survey == null) return@setOnClickListener
            AnalyticsTracker.trackClick(
                screenName = AnalyticsEvents.surveySection,
                actionName = AnalyticsEvents.startSurvey
            )
            // mark as survey started
            mPresenter.saveSurveyStarted(SurveyStarted(surveyId!!, true))
            openQuestions(surveyId!!)
        }
        // Passing a null survey makes the presenter fetch again instead of reusing the current
        // object.
        binding.errorLayout.retryButton.setOnClickListener {
            binding.errorLayout.root.visibility = View.GONE
            mPresenter.loadSurvey(surveyId!!, null)
        }
    }

    /**
     * The cast throws unless the button background is a GradientDrawable, and Color.parseColor
     * throws IllegalArgumentException on an unparsable theme colour. The 1 px stroke uses the same
     * primary colour as the fill.
     */
    private fun applyTheme() {
        binding.getStartedButton.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorBg))
        val background = binding.getStartedButton.background as GradientDrawable
        background.setStroke(
            1,
            Color.parseColor(
                ThemeManager.getCurrentTheme()!!.primaryColor
            )
        )
        background.setColor(
            Color.parseColor(
                ThemeManager.getCurrentTheme()!!.primaryColor
            )
        )
    }
}
