/*
 * Shows one survey question at a time as a list of selectable options, passes the user's choices
 * to an injected presenter and ends with a thank-you dialog. newInstance packs the survey,
 * question index and flags into arguments, and onCreate reads them back. onViewCreated builds the
 * option list, attaches and starts the presenter, and asks it to load the question after a short
 * delay. The presenter answers through showQuestion: an index inside the survey swaps in a fresh
 * fragment for that question, while an index past the end reaches showSurvey and its completion
 * dialog. Selection state is kept in `options` and the adapter's list. The submit button reads
 * `options`, and exitSurvey decides how to leave by searching the back stack for a "surveyStarted"
 * entry.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions

import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.prinonor.ievent_remastered.events.IOBackPressed
import com.prinonor.ievent_remastered.events.ReloadSurveyPoll
import com.prinonor.ievent_remastered.events.RemoveSurvey
import com.prinonor.ievent_remastered.events.RemoveSurveyStartedFragment
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.QuestionDataItem
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.models.Survey
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.OptionsAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import app.binding.FragmentQuestionsBinding as MainInviteSubcomponent
import executors.AppExecutors
import app.notify.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import app.banner.NetworkUtils
import app.banner.ThemeManager
import java.util.UUID
import javax.inject.Inject

/**
 * Serves as the View side of the question contract and also handles back presses. The presenter is
 * injected and attached in startSurveyFlow, before it is started or asked to load anything.
 */
class SurveyQuestionFragment : BaseFragment(), SurveyQuestionContract.View,
    IOBackPressed {

    var toolbarTitle: String? = null
    /**
     * Set from the arguments in onCreate, where it may become null. startSurveyFlow dereferences
     * it with !!, so the argument has to be present before the delayed load runs.
     */
    private var surveyId: String? = ""
    private var survey: Survey? = null
    /**
     * Zero-based position of the question on screen. It is shown as questionIndex + 1 and passed
     * unchanged to selectOptions and deselectOptions.
     */
    private var questionIndex = 0

    /**
     * Copied into every new instance made in showQuestion and sent with
     * RemoveSurveyStartedFragment, so the flag survives the whole run of questions.
     */
    private var startFromNotification : Boolean = false

    /**
     * Holds the list last built by highlightOption, setOptionChecked or showAnswer. The submit
     * button scans only this list for a checked option, and the private setter means only this
     * class replaces it.
     */
    var options: MutableList<OptionsItem> = mutableListOf()
        private set

    @Inject
    lateinit var presenter: SurveyQuestionContract.Presenter

    lateinit var layoutManager: androidx.recyclerview.widget.LinearLayoutManager

    lateinit var adapter: OptionsAdapter

    @Inject
    lateinit var appExecutors: AppExecutors

    private lateinit var binding: MainInviteSubcomponent

    companion object {
        /**
         * Each key here must match the one onCreate reads back.
         */
        fun newInstance(
            surveyIdVal: String,
            surveyVal: Survey?,
            questionIndexValue: Int = 0,
            toolBarTitle: String?,
            isSkipOptionClicked: Boolean,
            fromNotification : Boolean
        ): SurveyQuestionFragment {

            return SurveyQuestionFragment().apply {
                setArguments(Bundle().apply {
                    this.putString("arg_survey_id", surveyIdVal)
                    this.putParcelable("arg_survey", surveyVal)
                    this.putInt("arg_question_index", questionIndexValue)
                    this.putBoolean("arg_is_skip_option_clicked", isSkipOptionClicked)
                    this.putString("ARG_TOOLBAR_TITLE", toolBarTitle)
                    this.putBoolean("arg_survey_start_from_notification", fromNotification)
                })
            }

        }
    }

    /**
     * The submit button is disabled first, so nothing can be sent before an option is chosen.
     * attachView comes before start, so any callbacks have a view to reach. The load is posted to
     * the current thread's looper 500 ms later rather than run at once.
     */
    protected fun startSurveyFlow() {
        mBaseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        disableNextButton()
        binding.skipText.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        AnalyticsTracker.trackView(AnalyticsEvents.getCategory(), AnalyticsEvents.getStartEvent())
        presenter.attachView(this)
        presenter.start()
        trackEvent("survey_dv")
        Handler().postDelayed({
            presenter.loadQuestion(surveyId!!, survey)
        }, 500)
    }

    /**
     * Starts the adapter on an empty list with a vertical manager. showSurvey may later switch to
     * a horizontal manager for range questions.
     */
    private fun setupRecyclerView() {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mBaseActivity)
        adapter = OptionsAdapter(ArrayList(), appExecutors, presenter, mBaseActivity, null)
        layoutManager.isAutoMeasureEnabled = true
        binding.optionsRecyclerView.layoutManager = layoutManager
        binding.optionsRecyclerView.adapter = adapter
    }

    override fun showQuestion(surveyId: String, survey: Survey, questionIndexValue: Int, isSkipOptionClicked: Boolean) {
        AnalyticsTracker.trackView(AnalyticsEvents.getCategory(), AnalyticsEvents.getLoadEvent())

        // The bound comes from the survey passed in. An index inside it opens a new
        // fragment for that question. An index past the end means the survey is finished. For
        // example, with 3 questions, index 3 fails 3 < 3, and showSurvey then finds no item at
        // position 3 and shows the completion dialog.
        if (questionIndexValue < survey.questionData!!.size) {
            // Clears the current screen first, either by posting RemoveSurveyStartedFragment or by
            // going back, and then the fragment for the requested index is placed in
            // fullframeLayout.
            exitSurvey(true)

            FragmentNavigator.replaceFragment(mBaseActivity, newInstance(surveyId, survey, questionIndexValue, toolbarTitle, isSkipOptionClicked, startFromNotification), R.id.fullframeLayout, true, false)

        } else {

            // These assignments must come before showSurvey, because showSurvey looks up the
            // question through the questionIndex field, not a parameter.
            this.surveyId = surveyId
            this.survey = survey
            this.questionIndex = questionIndexValue

            showSurvey(survey)
        }
    }

    /**
     * Used for typed answers. `options` now refers to the adapter's own item list, so the edit is
     * written into it directly without submitList. Non-empty text stores the text, checks the item
     * and enables the button. Empty text only disables the button and leaves the item's earlier
     * text and check as they were. A position out of range gives null from getOrNull, so nothing
     * changes.
     */
    override fun showAnswer(position: Int, text: String) {
        options = adapter.items
        val currentItem = options.getOrNull(position)
        if (text.isNotEmpty()) {
            currentItem?.let {
                currentItem.answerText = text
                currentItem.isOptionChecked = true
                options[position] = currentItem
                enableNextButton()
            }
        } else {
            disableNextButton()
        }
    }

    /**
     * Shows a retry dialog that can only be left through Retry, which resubmits the same helper
     * and position with the third argument set to true. The theme colour is applied in the show
     * listener because getButton returns the button only once the dialog is shown.
     */
    override fun showAnswerResult(submitAnswerHelper: SubmitAnswerHelper, position: Int) {
        AlertDialog.Builder(mBaseActivity)
                .setTitle("ERROR!!")
                .setMessage(getString(R.string.retry_message))
                .setPositiveButton("Retry") { _: DialogInterface, _: Int -> presenter.submitAnswer(submitAnswerHelper, position, true) }
                .setCancelable(false)
                .create().apply {
                    setCanceledOnTouchOutside(false)
                    setOnShowListener { _ ->
                        val theme = ThemeManager.getCurrentTheme()
                        if (theme != null) {
                            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor(theme.primaryColor))
                        }
                    }
                }.show()
    }

    /**
     * Asks other screens to reload through EventBus and then leaves this screen.
     */
    override fun showEmpty() {
        binding.noPollLayout.visibility = View.VISIBLE
        binding.noPollLayout.text = "no survey available"
        postReloadSurveyPoll()
        mBaseActivity.handleBackPress()
    }

    /**
     * Posts the same reload and goes back before the toast is shown. The toast uses the activity
     * as its context, so it outlives this fragment.
     */
    override fun showMessage(s: String?) {
        postReloadSurveyPoll()
        mBaseActivity.handleBackPress()
        Toast.makeText(mBaseActivity, s, Toast.LENGTH_SHORT).show()
    }

    /**
     * true shows a clickable skip link and hides the answer container, and false does the reverse.
     * The skip click handler calls this with false.
     */
    override fun setProgressVisible(visible: Boolean) {
        if (visible) {
            binding.skipText.isClickable = true
            binding.skipText.visibility = View.VISIBLE
            binding.answerContainer.visibility = View.GONE
        } else {
            binding.skipText.isClickable = false
            binding.skipText.visibility = View.GONE
            binding.answerContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Lets the presenter check whether the fragment is still attached before touching views after
     * slow work.
     */
    override fun isActive(): Boolean {
        return isAdded
    }

    override fun showToast(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Single choice: the clicked row becomes a checked copy and every other checked row becomes an
     * unchecked copy. Rows that don't change keep the same object. For example, with [A checked,
     * B, C] and a click on 2, A becomes an unchecked copy, B stays as it is and C becomes a
     * checked copy. If the click is out of range, any checked rows are unchecked and the button is
     * left as it was.
     */
    override fun highlightOption(clickedPosition: Int) {
        val updatedModels = mutableListOf<OptionsItem>()
        updatedModels.addAll(adapter.currentItems)

        // pos tracks the forEach index. Replacing an element with set is not a structural change
        // to the ArrayList, so it doesn't break the iteration.
        var pos = 0
        updatedModels.forEach { item ->
            when (pos) {
                clickedPosition -> {
                    val clickedItem = item.copy().apply {
                        isOptionChecked = true
                    }
                    updatedModels[pos] = clickedItem
                    enableNextButton()
                }
                else -> {
                    if (updatedModels[pos].isOptionChecked) {
                        val unSelectedItem = item.copy().apply {
                            isOptionChecked = false
                        }
                        updatedModels[pos] = unSelectedItem
                    }
                }
            }
            pos++
        }
        options = updatedModels
        adapter.submitList(updatedModels)
    }

    /**
     * Multi choice. Checking replaces only the clicked row and enables the button. Unchecking
     * replaces the clicked row with an unchecked copy and disables the button only if no other row
     * is still checked. For example, in [A checked, B checked], unchecking 1 leaves A checked and
     * the button enabled, but in [A, B checked], unchecking 1 disables it.
     */
    override fun setOptionChecked(clickedPosition: Int, isChecked: Boolean) {
        val updatedModels = mutableListOf<OptionsItem>()
        updatedModels.addAll(adapter.currentItems)

        var disableSubmitButton = true

        var pos = 0
        updatedModels.forEach { item ->

            when {
                isChecked -> {
                    if (pos == clickedPosition) {
                        val clickedItem = item.copy().apply {
                            isOptionChecked = true
                        }
                        updatedModels[pos] = clickedItem
                        disableSubmitButton = false
                        enableNextButton()
                    }
                }

                else -> {

                    when (pos) {

                        clickedPosition -> {

                            val unSelectedItem = item.copy().apply {
                                isOptionChecked = false
                            }
                            updatedModels[pos] = unSelectedItem
                        }

                        else -> {

                            if (updatedModels[pos].isOptionChecked) {
                                disableSubmitButton = false
                            }
                        }
                    }
                }
            }
            pos++
        }

        if (disableSubmitButton) {
            disableNextButton()
        }

        options = updatedModels
        adapter.submitList(updatedModels)
    }

    /**
     * Casts the button background to GradientDrawable, so the layout must supply one. When there
     * is no current theme, the button keeps its present look and enabled state.
     */
    private fun enableNextButton() {
        val theme = ThemeManager.getCurrentTheme()
        if (theme != null) {
            val background: GradientDrawable = binding.submitButton.background as GradientDrawable
            background.setStroke(1, Color.parseColor(theme.primaryColor))
            background.setColor(Color.parseColor(theme.primaryColor))
            binding.submitButton.isEnabled = true
        }
    }

    /**
     * Uses a fixed light grey for the disabled look, and like enableNextButton it does nothing
     * when there is no theme.
     */
    private fun disableNextButton() {
        val theme = ThemeManager.getCurrentTheme()
        if (theme != null) {
            val background: GradientDrawable = binding.submitButton.background as GradientDrawable
            background.setStroke(1, Color.parseColor("#ebebeb"))
            background.setColor(Color.parseColor("#ebebeb"))
            binding.submitButton.isEnabled = false
        }
    }

    /**
     * Controls only the spinner inside the button: true clears the label and shows progress, and
     * false restores the label. The button's enabled state is not changed here.
     */
    override fun setSubmitEnabled(isSubmitting: Boolean) {
        if (isSubmitting) {
            binding.submitButton.text = ""
            binding.submitProgress.visibility = View.VISIBLE
        } else {
            binding.submitButton.text = getString(R.string.submit_answer)
            binding.submitProgress.visibility = View.GONE
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun getUdid(): String {
        return NetworkUtils.getUUID(mBaseActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The binding has to exist before onViewCreated runs. The question text stays blank until
     * showSurvey fills it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<MainInviteSubcomponent>(inflater, R.layout.fragment_questions, container, false)
        binding.questionText.text = ""
        setTouchToHideKeyboard(binding.root)
        return binding.root
    }

    /**
     * If the arguments have no question index, getInt returns 0, so the first question is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            surveyId = args.getString("arg_survey_id")
            survey = args.getParcelable("arg_survey")
            questionIndex = args.getInt("arg_question_index")
            args.getBoolean("arg_is_skip_option_clicked")
            startFromNotification = args.getBoolean("arg_survey_start_from_notification")
            toolbarTitle = args.getString("ARG_TOOLBAR_TITLE")
        }
    }

    /**
     * The adapter is built before the presenter starts, because presenter callbacks such as
     * showSurvey submit lists to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        startSurveyFlow()
        bindToolbar()
        setupClickListeners()
    }

    fun bindToolbar() {
        binding.toolbar.titleText.text = toolbarTitle
        // Leaves the survey in the same way the Done button does, then records the close.
        binding.toolbar.backButton.setOnClickListener {
            exitSurvey(true)
            AnalyticsTracker.trackView(AnalyticsEvents.getCategory(), AnalyticsEvents.getCloseEvent())
        }
    }

    protected fun setupClickListeners() {

        // Shows the spinner at once. If no row in `options` is checked, the spinner is reverted
        // and nothing is sent. Otherwise the checked state is sent with the current index.
        binding.submitButton.setOnClickListener {
            setSubmitEnabled(true)
            var activeOption = false
            for (item in options) {
                when (item.isOptionChecked) {
                    true -> activeOption = true
                    false -> {}
                }
            }
            if (activeOption) {
                AnalyticsTracker.trackView(AnalyticsEvents.getCategory(), AnalyticsEvents.getSubmitEvent())
                trackEvent("survey_submit")
                presenter.selectOptions(questionIndex, options)
            } else {
                setSubmitEnabled(false)
            }
        }

        // Sends the adapter's current rows, not `options`, to deselectOptions, then hides the skip
        // link and shows the answers.
        binding.skipText.setOnClickListener {
            AnalyticsTracker.trackView(AnalyticsEvents.getCategory(), AnalyticsEvents.getSkipEvent())
            val currentItems = adapter.currentItems
            presenter.deselectOptions(questionIndex, currentItems)
            setProgressVisible(false)
        }
    }

    private fun postReloadSurveyPoll() {
        EventBus.getDefault().post(ReloadSurveyPoll())
    }

    /**
     * Always reports the press as handled. exitSurvey(false) acts only when a "surveyStarted"
     * entry exists, so in every other case the press changes nothing.
     */
    override fun onBackPressed() : Boolean {
        exitSurvey(false)
        return true
    }

    /**
     * Every call makes a new random userId, so the events share only the device udid.
     */
    private fun trackEvent(event: String) {
        val userId = UUID.randomUUID().toString()
        val context = mBaseActivity
        val udid = NetworkUtils.getUUID(context)
        val analytics = Analytics(userId, "45", "event", "android", udid, event)
        presenter.sendAnalytics(analytics)
    }

    /**
     * Searches the back stack by name and stops at the first "surveyStarted" entry. For a stack
     * [list, surveyStarted, q1], it posts RemoveSurveyStartedFragment. With no such entry, it goes
     * back only when fromSubmitDoneButton is true.
     */
    private fun exitSurvey(fromSubmitDoneButton : Boolean){

        var addToStack = false

        val backStackEntryCount = mBaseActivity.supportFragmentManager.backStackEntryCount

        if (backStackEntryCount > 0) {
            for (i in 0 until backStackEntryCount){
                val getBackStackEntryAt = mBaseActivity.supportFragmentManager.getBackStackEntryAt(i)
                val getName = getBackStackEntryAt.name
                if (getName == "surveyStarted") {
                    addToStack = true
                    break
                }
            }
        }

        if (addToStack) {
            EventBus.getDefault().post(RemoveSurveyStartedFragment(startFromNotification))
        } else {
            if (fromSubmitDoneButton) {
                mBaseActivity.handleBackPress()
            }
        }
    }

    /**
     * Picks the question at questionIndex. A null list or an index outside it sends the flow to
     * the completion branch.
     */
    override fun showSurvey(surveyItem: Survey) {
        binding.placeholderView.visibility = View.GONE
        val items: List<QuestionDataItem?>? = surveyItem.questionData
        val position = questionIndex
        // indices covers only 0 until size, so negative indices also give null.
        val singleItem = if (items != null) {
            if (position in items.indices) items[position] else null
        } else {
            null
        }
        // item != null
        if (singleItem != null) {
            binding.questionText.text = singleItem.question ?: ""
            binding.questionNumberText.text = "${questionIndex + 1}."

            // Each option is given its question's type so the rows can render to suit it.
            val options = singleItem.options as MutableList<OptionsItem>?
            options?.forEach { n ->
                n?.type = singleItem.type
            }

            // The type is compared ignoring case. Setting the adapter again attaches it to the new
            // horizontal manager.
            if (singleItem.type.equals("range", true)) {
                binding.optionsRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mBaseActivity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
                binding.optionsRecyclerView.adapter = adapter
            }

            if (options != null) {
                options.addAll(adapter.currentItems)
            }
            adapter.submitList(options)

        } else {
            // Completion: the survey is removed by id, and then the last question is drawn behind
            // the dialog. Its number is questionIndex without +1, so with 3 questions and index 3
            // it shows "3.", which matches that last question.
            EventBus.getDefault().post(RemoveSurvey(surveyId))
            val singleItem: QuestionDataItem? = surveyItem.questionData?.lastOrNull()

            if (singleItem != null) {
                binding.questionText.text = singleItem.question ?: ""
                binding.questionNumberText.text = "${questionIndex}."

                val options = singleItem.options as MutableList<OptionsItem>?
                options?.forEach { n ->
                    n?.type = singleItem.type
                }

                if (singleItem.type.equals("range", true)) {
                    binding.optionsRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(mBaseActivity, androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL, false)
                    binding.optionsRecyclerView.adapter = adapter
                }

                adapter.submitList(options)
            }

            // The dialog cannot be cancelled or dismissed by touching outside it. Done calls
            // exitSurvey(true), which either posts RemoveSurveyStartedFragment or goes back.
            val dialog: AlertDialog = AlertDialog.Builder(mBaseActivity).setTitle("Survey").setMessage("Thank you for your participation.")
                    .setPositiveButton("Done") { _: DialogInterface?, _: Int ->
                        exitSurvey(true)
                    }.setCancelable(false).create()

            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener {
                val theme = ThemeManager.getCurrentTheme()
                if (theme != null) {
                    val button: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    button.setTextColor(Color.parseColor(theme.primaryColor))
                }
            }
            dialog.show()
        }
    }
}
