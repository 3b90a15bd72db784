/*
 * Shows a screen where the user types a question for one agenda session and submits it through an
 * AskQuestionContract.Presenter. The session arrives as a Parcelable argument built by newInstance
 * and is read in onCreate. onCreateView then inflates the layout, locks the drawer, sets the
 * toolbar title and calls setupUi, which styles the views from the current theme, attaches this
 * fragment to the presenter and registers the listeners. The presenter drives the view back
 * through setLoading, isLoading and showMessage. Any message other than the two fixed empty-input
 * and offline texts also closes the screen after one second.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.QuestionBaseBinding
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.prinonor.ievent_remastered.ui.main.DrawerLocker
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

class AskQuestionFragment : BaseFragment(), AskQuestionContract.View {

    /**
     * Public and lateinit, so it must be assigned from outside before onCreateView runs, because
     * setupUi calls attachView on it.
     */
    lateinit var mPresenter: AskQuestionContract.Presenter

    private lateinit var binding: QuestionBaseBinding
    private lateinit var session: AgendaSessionsItem

    companion object {
        /**
         * Stores the session under ARG_SESSION, the key onCreate reads, so the fragment needs to
         * be created here for session to be set.
         */
        fun newInstance(session: AgendaSessionsItem): AskQuestionFragment {
            return AskQuestionFragment().apply {
                arguments = Bundle().apply { putParcelable("ARG_SESSION", session) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if the key is absent. If arguments itself is null, session stays
            // uninitialized and the first read in setupSessionTitle throws.
            session = it.getParcelable("ARG_SESSION")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ask_question,
            container,
            false
        )

        // Lock the drawer
        (activity as DrawerLocker).setDrawerLocked(true)
        setupSessionTitle()
        setupUi()
        return binding.root
    }

    /**
     * While a request runs, input is disabled, the submit label is blanked and the button turns
     * grey; false restores the label, input and normal circular background.
     */
    override fun setLoading(isToShow: Boolean) {
        if (isToShow) {
            binding.progressBar.visibility = View.VISIBLE
            binding.messageEdit.isEnabled = false
            binding.messageEdit.isFocusable = false
            binding.submitButton.isClickable = false
            binding.submitButton.text = ""
            binding.submitButton.background = activity.getDrawable(R.drawable.button_bg_circular_grey)
        } else {
            binding.progressBar.visibility = View.GONE
            binding.messageEdit.isEnabled = true
            binding.messageEdit.isFocusable = true
            binding.submitButton.isClickable = true
            binding.submitButton.text = "Submit"
            binding.submitButton.background = activity.getDrawable(R.drawable.button_bg_circular)
        }
    }

    /**
     * Reports network availability rather than a loading state, and the presenter only sends the
     * question when this returns true.
     */
    override fun isLoading(): Boolean {
        return NetworkUtils.isNetworkAvailable(activity)
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        // This is an exact, case-sensitive match: the empty-input and offline messages keep the
        // screen open for correction, while any other text, such as a failure from the presenter,
        // closes it after 1000 ms.
        if(message != "please enter your message" && message != "Please check your internet connection"){
            Handler().postDelayed({
                // isActive stops the back navigation if the fragment has already been removed from
                // its activity during the delay.
                if (isActive()) navigateBack()
            }, 1000)
        }
    }

    protected open fun setupUi() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // ThemeManager must hold a current theme and its color strings must parse, or this line
        // throws.
        binding.messageEdit.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
        binding.submitButton.setTextColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.textColorBg))
        // Both casts need the layout backgrounds to be GradientDrawable; the grey #ebebeb button
        // fill matches the empty-text state that the text watcher later toggles.
        val messageBorder: GradientDrawable =
            binding.messageEdit.getBackground() as GradientDrawable
        messageBorder.setStroke(1, ContextCompat.getColor(activity, (R.color.grey_300)))
        val drawable: GradientDrawable = binding.submitButton.getBackground() as GradientDrawable
        drawable.setStroke(1, Color.parseColor("#ebebeb"))
        drawable.setColor(Color.parseColor("#ebebeb"))
        val cursor = AppCompatResources.getDrawable(activity, R.drawable.cursor)
        var wrapDrawable = DrawableCompat.wrap(cursor!!)
        DrawableCompat.setTint(wrapDrawable, Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))
        AnalyticsTracker.trackView(AnalyticsEvents.screenName(), AnalyticsEvents.viewEvent())

        // Attaching before setupListeners means that any submit click already reaches a presenter
        // with its view set.
        mPresenter.attachView(this)
        setupListeners()
    }

    open fun setupSessionTitle() {
        // Names over 26 characters are cut to 24 plus an ellipsis, so a 30-character name shows as
        // 27 characters, while 25- and 26-character names stay whole; a null name throws.
        if(session.name!!.length > 26) {
            binding.toolbarBinding.titleText.text = "${session.name!!.substring(0, 24)}..."
        }else{
            binding.toolbarBinding.titleText.text = session.name
        }
            binding.toolbarBinding.backButton.setOnClickListener { onBackClicked() }
    }

    protected open fun setupListeners() {
        binding.submitButton.setOnClickListener { onSubmitClicked() }
        binding.messageEdit.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Typing restores the grey border that an empty submit turned red and fills the
                // button with the theme color; clearing the text turns the button back to #ebebeb.
                if (s.length != 0) {
                    val keywordEditTextBorder: GradientDrawable =
                        binding.messageEdit.getBackground() as GradientDrawable
                    keywordEditTextBorder.setStroke(
                        1,
                        ContextCompat.getColor(
                            activity,
                            R.color.grey_300
                        )
                    )

                    val binding1 = binding
                    val backgroundDrawable = binding1.submitButton.background as GradientDrawable
                    backgroundDrawable.setStroke(
                        1,
                        Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor)
                    )
                    backgroundDrawable.setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.primaryColor))

                } else {
                    val binding1 = binding
                    val drawable: GradientDrawable =
                        binding1.submitButton.getBackground() as GradientDrawable
                    drawable.setStroke(1, Color.parseColor("#ebebeb"))
                    drawable.setColor(Color.parseColor("#ebebeb"))
                    binding.messageEdit.setHintTextColor(ContextCompat.getColor(activity, R.color.grey1))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    private fun onBackClicked() {
        navigateBack()
        AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.backClickEvent())
    }

    private fun onSubmitClicked() {
        AnalyticsTracker.trackClick(AnalyticsEvents.screenName(), AnalyticsEvents.submitClickEvent())
        // Empty or null text marks the field red and shows the exact message that showMessage
        // exempts from navigating back, so the user stays on the screen.
        if (binding.messageEdit.text.isNullOrEmpty()) {
            val keywordEditTextBorder: GradientDrawable =
                binding.messageEdit.getBackground() as GradientDrawable
            keywordEditTextBorder.setStroke(1, Color.RED)
            binding.messageEdit.setHintTextColor(Color.RED)
            showMessage("please enter your message")
        } else {
            mPresenter.askQuestion(binding.messageEdit.text.toString(), session.sessionId.toString())
        }
    }


    /**
     * True only while the fragment is attached to an activity.
     */
    override fun isActive(): Boolean = isAdded

    private fun navigateBack() {
        activity.onBackPressed()
    }
}
