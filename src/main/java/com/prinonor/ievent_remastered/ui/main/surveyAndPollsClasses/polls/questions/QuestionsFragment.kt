/*
 * Shows one question of a poll at a time and collects the user's answer to it. The presenter loads
 * the poll and calls back showPoll or showQuestion. The fragment renders that question's options
 * through an OptionsAdapter, keeps the checked state in `options`, and passes answers, skips and
 * analytics back to the presenter. Moving to another index starts a new QuestionsFragment built by
 * newInstance, while an index past the last question removes the poll and shows a completion
 * dialog. For the first question of a locked poll, a passcode dialog is shown, and its outcome
 * returns through EventBus events handled here.
 */
package com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions

import executors.AppExecutors
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.FragmentQuestionsBinding as MainInviteSubcomponent
import app.notify.FragmentNavigator
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import com.prinonor.ievent_remastered.events.ClearPasscodeEvent
import com.prinonor.ievent_remastered.events.IOBackPressed
import com.prinonor.ievent_remastered.events.PassCodeDialogCloseEvent
import com.prinonor.ievent_remastered.events.PasscodeDialogEvent
import com.prinonor.ievent_remastered.events.ReloadSurveyPoll
import com.prinonor.ievent_remastered.events.RemovePoll
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.OptionsItem
import com.prinonor.ievent_remastered.models.Poll
import com.prinonor.ievent_remastered.models.SubmitAnswerHelper
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.dialog.PasscodeDialog
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.OptionsAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QuestionsFragment : BaseFragment(), QuestionsContract.View, IOBackPressed {

    companion object {

        // Whether the passcode dialog may be shown right away or has to wait for the fragment to come back
        private var isFragmentResumed = false
        /**
         * Packs the values into the argument Bundle that onCreate reads back. questionIndex
         * defaults to 0, which is the only index at which showPoll checks for a passcode.
         */
        fun newInstance(
            pollId: String?,
            poll: Poll?,
            questionIndex: Int = 0,
            toolbarTitle:String?,
            isSkipOptionClicked: Boolean,
        ): QuestionsFragment {
            val fragment = QuestionsFragment()

            val arguments = Bundle()
            arguments.putString(ARG_POLL_ID, pollId)
            arguments.putParcelable(ARG_POLL, poll)
            arguments.putInt(ARG_QUESTION_INDEX, questionIndex)
            arguments.putBoolean(ARG_IS_SKIP_OPTION_CLICKED, isSkipOptionClicked)
            arguments.putString(ARG_TOOLBAR_TITLE, toolbarTitle)
            fragment.arguments = arguments

            return fragment
        }

        private const val ARG_POLL_ID = "arg_poll_id"
        private const val ARG_POLL = "arg_poll"
        private const val ARG_QUESTION_INDEX = "arg_question_index"
        private const val ARG_IS_SKIP_OPTION_CLICKED = "arg_is_skip_option_clicked"
        private const val ARG_TOOLBAR_TITLE= "ARG_TOOLBAR_TITLE"
    }

    lateinit var eventBus: EventBus
    private var toolbarTitle:String?= null

    /**
     * Set by showPoll when a passcode dialog is needed while the fragment is not resumed; onResume
     * shows the dialog and clears the flag.
     */
    private var pendingPasscodeDialog: Boolean = false
    private var isSkipOptionClicked: Boolean = false
    private lateinit var binding: MainInviteSubcomponent
    lateinit var mPresenter: QuestionsContract.Presenter
    lateinit var adapter: OptionsAdapter
    lateinit var layoutManager: LinearLayoutManager

    lateinit var appExecutors: AppExecutors
    private var pollId: String? = null
    private var poll: Poll? = null
    private var questionIndex: Int = 0
    /**
     * One dialog per fragment: showPoll or onResume shows it, and onMessageEvent dismisses it once
     * the passcode matches.
     */
    private var passcodeDialog: PasscodeDialog = PasscodeDialog()

    /**
     * Holds the list last given to the adapter by setOptionChecked or highlightOption, or the
     * adapter's items taken in showAnswer. It starts empty, so the submit handler finds nothing
     * checked until one of those methods runs.
     */
    private var options = mutableListOf<OptionsItem>()

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    fun setToolbarTitle(title:String?)
    {
        toolbarTitle = title
    }

    fun setupToolbar()
    {
        binding.toolbar.titleText.text = toolbarTitle
        binding.toolbar.backButton.setOnClickListener {
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.screenName(),AnalyticsEvents.closeAction())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments every field keeps its default: pollId and poll stay null and
        // questionIndex stays 0.
        val args = arguments
        if (args != null) {
            pollId = args.getString(ARG_POLL_ID)
            poll = args.getParcelable(ARG_POLL)
            questionIndex = args.getInt(ARG_QUESTION_INDEX)
            isSkipOptionClicked = args.getBoolean(ARG_IS_SKIP_OPTION_CLICKED)
            setToolbarTitle(args.getString(ARG_TOOLBAR_TITLE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_questions, container, false)
        // Clears the question text so nothing shows before the delayed loadPoll fills it in.
        binding.questionText.text = ""
        setTouchToHideKeyboard(binding.root)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // After state is saved, showPoll must not commit a dialog transaction, because
        // DialogFragment.show after onSaveInstanceState throws IllegalStateException. Clearing the
        // flag makes showPoll defer the dialog instead.
        isFragmentResumed = false
    }

    fun setupPresenter() {
        // onViewCreated runs before onStart, so the subscriber is registered here first. onStart's
        // isRegistered check then avoids a second register, which EventBus rejects. eventBus,
        // mPresenter and appExecutors must already be assigned, or these lateinit reads throw.
        eventBus.register(this)
        // Submit starts disabled and is enabled only when an option is checked or answer text is
        // entered.
        disableSubmit()
        binding.skipText.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        AnalyticsTracker.trackView(AnalyticsEvents.screenName(), AnalyticsEvents.pollViewAction())
        mPresenter.attachView(this)
        mPresenter.start()

        logAnalytics("poll_dv")
        // Handler() binds to the current thread's looper, so loadPoll runs on that thread after
        // 500 ms, once the views are in place.
        Handler().postDelayed({
            mPresenter.loadPoll(pollId, poll)
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        if (pendingPasscodeDialog) {
            passcodeDialog.show(mBaseActivity.supportFragmentManager, "passcode_dialog")
            pendingPasscodeDialog = false
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop() {
        eventBus.unregister(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupPresenter()
        setupToolbar()
        setupClickListeners()
    }

    /**
     * Setup click listeners for the buttons
     */
    protected fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            var hasAnswer = false
            // The answer goes to the presenter only when at least one option is checked.
            // setSubmitting(true) runs only after this check finds one.
            for (option in options) {
                if (option.isOptionChecked) {
                    hasAnswer = true
                }
            }

            if (hasAnswer) {
                setSubmitting(true)
                AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.submitAction())
                logAnalytics("poll_submit")
                mPresenter.submitAnswer(questionIndex, options)
            }
        }

        binding.skipText.setOnClickListener {
            AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.submitAnswersAction())
            logAnalytics("poll_submit")
            // Skipping passes adapter.currentItems instead of `options`. setSubmitted(false) then
            // hides the skip link and shows the answer container again.
            mPresenter.skipQuestion(questionIndex, adapter.currentItems)

            setSubmitted(false)
        }
    }


    override fun showQuestion(
        pollId: String?,
        currentPoll: Poll,
        index: Int,
        isSkipOptionClicked: Boolean
    ) {
        AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.questionShownAction())
        // An index inside questionData replaces this fragment with a new instance at that index.
        // An index at or past the size keeps this fragment and lets showPoll take its completion
        // branch. For example, with 3 questions index 2 opens a new fragment, while index 3 stores
        // 3 and calls showPoll.
        if (index < currentPoll.questionData!!.size) {
            mBaseActivity.handleBackPress()
            // The new instance carries the current toolbarTitle forward and is added to the back
            // stack.
            FragmentNavigator.replaceFragment(
                mBaseActivity,
                newInstance(pollId, currentPoll, index, toolbarTitle, isSkipOptionClicked),
                R.id.fullframeLayout,
                addToBackStack = true,
                allowStateLoss = false
            )

        } else {
            this.pollId = pollId
            poll = currentPoll
            questionIndex = index
            showPoll(currentPoll)
        }
    }

    override fun showSubmitError(message: String) {
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    override fun showPollError(message: String?) {
        // Posts ReloadSurveyPoll before leaving the screen, then shows the message as a short
        // toast.
        reloadSurveyPoll()
        mBaseActivity.handleBackPress()
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showNoPoll() {
        // Shows the empty layout, asks for a reload and leaves the screen right away.
        binding.noPollLayout.visibility = View.VISIBLE

        reloadSurveyPoll()
        mBaseActivity.handleBackPress()

    }

    override fun showPoll(pollItem: Poll) {
        binding.placeholderView.visibility = View.GONE
        this.poll = pollItem

        if (questionIndex == 0) {
            // The passcode is checked only for question 0, since later questions come from
            // showQuestion with index 1 or more. unlock and pollCode are force-unwrapped, so a
            // null in either throws.
            if (!pollItem.unlock!! && poll!!.pollCode!!.isNotEmpty()) {
                // The tag check keeps a second copy of the dialog from being shown. If
                // fragmentManager is null, the safe call yields null and the dialog counts as
                // absent.
                if (fragmentManager?.findFragmentByTag("passcode_dialog") == null) {
                    if (isFragmentResumed) {
                        passcodeDialog.show(mBaseActivity.supportFragmentManager, "passcode_dialog")
                    } else {
                        pendingPasscodeDialog = true
                    }
                }
            }
        }

        // getOrNull returns null for an index outside the list, which selects the completion
        // branch below instead of throwing.
        val question = pollItem.questionData?.getOrNull(questionIndex)
        setupAdapter(question?.type)
        if (question != null) {
            binding.questionText.text = question!!.question ?: ""
            // The number shown is one-based: index 0 displays "1.".
            binding.questionNumberText.text = (questionIndex+1).toString() + "."

            // The cast uses the question's own options list, so setting each option's type changes
            // the items held by pollItem itself.
            val options = question.options as MutableList<OptionsItem?>
            options.listIterator().forEach {
                it?.type = question.type
            }
            // Whatever adapter.currentItems holds is added after the question's options before the
            // combined list goes to the adapter.
            options.addAll(adapter.currentItems)
            adapter.submitList(options)
        }
        else
        {
            // Completion path: RemovePoll goes out on the default EventBus, not the injected
            // eventBus field. The last question is then drawn again behind the dialog.
            EventBus.getDefault().post(RemovePoll(pollId))
            val lastQuestion = pollItem.questionData?.lastOrNull()
            if (lastQuestion != null) {
                setupAdapter(lastQuestion?.type)
                binding.questionText.text = lastQuestion!!.question ?: ""
                // No +1 here: with 3 questions questionIndex is 3, so the label reads "3.", the
                // one-based number of the last question.
                binding.questionNumberText.text = (questionIndex).toString() + "."

                val options = lastQuestion.options as MutableList<OptionsItem?>
                options.listIterator().forEach {
                    it?.type = lastQuestion.type
                }
                adapter.submitList(options)
            }
            // The dialog cannot be cancelled or dismissed by an outside touch, so Done, which
            // leaves the screen, is the only way out.
            val completeBuilder = AlertDialog.Builder(mBaseActivity)
                .setTitle("Polling")
                .setMessage("Thank you for your participation.")
                .setPositiveButton(
                    "Done"
                ) { p0, p1 -> mBaseActivity.handleBackPress() }.setCancelable(false).create()
            completeBuilder.setCanceledOnTouchOutside(false)
            // The button is recoloured in the show listener because AlertDialog.getButton returns
            // null before the dialog is shown.
            completeBuilder.setOnShowListener {
                val theme = ThemeManager.getCurrentTheme()
                if(theme != null) {
                    val buttonDone = completeBuilder.getButton(AlertDialog.BUTTON_POSITIVE)
                    buttonDone.setTextColor(Color.parseColor(theme.primaryColor))
                }
            }
            completeBuilder.show()
        }


    }

    override fun showAnswer(position: Int, text: String) {
        // Used for text answers: the position is bounds-checked against the adapter's items.
        // Non-empty text stores the answer, checks the option and enables submit. Empty text
        // disables submit even when other options are checked, and a position such as -1 changes
        // nothing.
        options = adapter.items
        val currentOption = if (position >= 0 && position <= options.lastIndex) {
            options[position]
        } else {
            null
        }

        if (text.isNotEmpty()) {
            if (currentOption != null) {
                currentOption.answerText = text
                currentOption.isOptionChecked = true

                options[position] = currentOption
                enableSubmit()
            }
        }
        else
        {
            disableSubmit()
        }
    }

    override fun showFailedAnswer(submitAnswerHelper: SubmitAnswerHelper, index: Int) {
        // The dialog cannot be cancelled, so Retry, which resends the same helper and index with
        // the retry flag true, is its only exit.
        var dialog = AlertDialog.Builder(mBaseActivity)
            .setTitle("ERROR!!")
            .setMessage(getString(R.string.retry_message))
            .setPositiveButton("Retry") { p0, p1 ->
                mPresenter.sendAnswer(submitAnswerHelper,index,true)
            }
            .setCancelable(false)
            .create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnShowListener {
            val theme = ThemeManager.getCurrentTheme()
            if (theme != null) {
                val buttonCancel = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                buttonCancel.setTextColor(Color.parseColor(theme.primaryColor))
            }
        }
        dialog.show()
    }

    /**
     * Multi-select toggle. Changed items are replaced by copies so the adapter gets new objects.
     * Submit stays enabled while any item ends up checked. For example, with [A checked, B, C],
     * position 0 unchecks A, nothing stays checked, and submit is disabled.
     */
    override fun setOptionChecked(position: Int, isChecked: Boolean) {

        var shouldDisableSubmit = true
        var iterateList = mutableListOf<OptionsItem>()
        val currentOptions = adapter.currentItems

        iterateList.addAll(currentOptions)

        iterateList.forEachIndexed { index, optionsItem ->
            if (index == position && isChecked && !optionsItem.isOptionChecked) {
                val newOption = optionsItem.copy()
                newOption.isOptionChecked = true
                iterateList[index] = newOption
                shouldDisableSubmit = false
                enableSubmit()
            } else if (index == position && optionsItem.isOptionChecked) {
                val newOption = optionsItem.copy()
                newOption.isOptionChecked = false
                iterateList[index] = newOption
            } else {
                if (optionsItem.isOptionChecked) {
                    shouldDisableSubmit = false
                }
            }
        }

        if (shouldDisableSubmit) {
            disableSubmit()
        }

        options = iterateList
        adapter.submitList(iterateList)
    }

    /**
     * Single-select: the item at the position is checked and every other checked item is cleared.
     * For example, [A checked, B] with position 1 becomes [A, B checked]. A position outside the
     * list clears all items and leaves the submit state unchanged.
     */
    override fun highlightOption(position: Int) {
        var iterateList = mutableListOf<OptionsItem>()
        val currentOptions = adapter.currentItems

        iterateList.addAll(currentOptions)

        iterateList.forEachIndexed { index, optionsItem ->
            if (index == position) {
                val newOption = optionsItem.copy()
                newOption.isOptionChecked = true
                iterateList[index] = newOption
                enableSubmit()
            } else if (iterateList[index].isOptionChecked) {
                val newOption = optionsItem.copy()
                newOption.isOptionChecked = false
                iterateList[index] = newOption
            }
        }

        options = iterateList
        adapter.submitList(iterateList)
    }

    override fun setSubmitting(isSubmitting: Boolean) {
        if (isSubmitting) {
            // The button text is emptied while the progress indicator shows in its place.
            binding.submitButton.text = ""
            binding.submitProgress.visibility = View.VISIBLE
        } else {
            binding.submitButton.text = getString(R.string.submit_answer)
            binding.submitProgress.visibility = View.GONE
        }
    }

    override fun setSubmitted(showResults: Boolean) {
        // true shows the skip link and hides the answers; false does the reverse.
        if (showResults) {
            binding.skipText.isClickable = true
            binding.skipText.visibility = View.VISIBLE
            binding.answerContainer.visibility = View.GONE
        } else {
            binding.skipText.isClickable = false
            binding.skipText.visibility = View.GONE
            binding.answerContainer.visibility = View.VISIBLE
        }
    }

    override fun getUdid(): String {
        return NetworkUtils.getUUID(mBaseActivity)
    }


    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onBackPressed(): Boolean {
        return true
    }


    override fun isActive(): Boolean {
        // Reports isAdded, which is true only while the fragment is attached to an activity.
        return isAdded
    }

    /**
     * Each call builds a new, empty adapter. A "range" type, in any letter case, gets a horizontal
     * list and any other type gets a vertical one. A null type compares unequal to "range", so it
     * is laid out vertically.
     */
    private fun setupAdapter(type:String?) {

        var adapter = OptionsAdapter(
            mutableListOf(),
            appExecutors,
            mPresenter,
            mBaseActivity,
            null
        )

        if (type.equals("range", true)) {
            layoutManager = LinearLayoutManager(
                mBaseActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )

            binding.optionsRecyclerView.layoutManager = layoutManager
            binding.optionsRecyclerView.adapter = adapter


        } else {
            layoutManager = LinearLayoutManager(
                mBaseActivity)

            binding.optionsRecyclerView.layoutManager = layoutManager
            binding.optionsRecyclerView.adapter = adapter
        }

        // Later reads of adapter.items and currentItems go to this new adapter.
        this.adapter = adapter
    }

    @Subscribe
    fun onMessageEvent(eventPasscodeDialog: PasscodeDialogEvent) {

        // A blank entry only shows a toast. A match must equal pollCode exactly and is
        // case-sensitive. On a match, the passcode field is cleared, the dialog closes and the
        // presenter unlocks pollId, which must be non-null. Any other entry shows the
        // invalid-passcode toast.
        if (eventPasscodeDialog.text.isNullOrBlank()) {
            Toast.makeText(mBaseActivity, "Please enter passcode", Toast.LENGTH_SHORT).show()
        } else if (eventPasscodeDialog.text.equals(poll!!.pollCode)) {
            eventBus.post(ClearPasscodeEvent())
            passcodeDialog.dismiss()
            mPresenter.submitPasscode(pollId!!)
        } else {
            Toast.makeText(mBaseActivity, "The passcode you provided is not valid", Toast.LENGTH_SHORT)
                .show()
        }
    }

    @Subscribe
    fun onMessageEvent(eventPasscodeDialogClose: PassCodeDialogCloseEvent) {
        // Closing the passcode dialog without a valid code leaves the poll screen.
        mBaseActivity.handleBackPress()
    }

    private fun reloadSurveyPoll() {
        EventBus.getDefault().post(
            ReloadSurveyPoll()
        )
    }

    private fun logAnalytics(event: String) {
        // Each event gets a new random uuid and carries this device's id, with the event name as
        // keyword, before the presenter sends it.
        val analytics = Analytics(
            uuid = UUID.randomUUID().toString(),
            eventId = "45",
            trackingType = "event",
            device = "android",
            udId = NetworkUtils.getUUID(mBaseActivity),
            keyword = event
        )
        mPresenter.sendAnalytics(analytics)
    }

    private fun disableSubmit(){
        // Runs only when a theme is set; otherwise the button's enabled state stays as it was. The
        // background must be a GradientDrawable or the cast throws.
        if (ThemeManager.getCurrentTheme() != null) {
            val drawable = binding.submitButton.background as GradientDrawable
            drawable.setStroke(1, Color.parseColor("#ebebeb"))
            drawable.setColor(Color.parseColor("#ebebeb"))
            binding.submitButton.isEnabled = false
        }
    }

    private fun enableSubmit(){
        // The theme's primaryColor must be a colour string that Color.parseColor accepts, or it
        // throws IllegalArgumentException.
        if (ThemeManager.getCurrentTheme() != null) {
            val drawable = binding.submitButton.background as GradientDrawable
            drawable.setStroke(1, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            drawable.setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
            binding.submitButton.isEnabled = true
        }
    }
}
