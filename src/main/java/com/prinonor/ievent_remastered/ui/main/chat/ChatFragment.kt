/*
 * Hosts one conversation: it reads a ChatHelperModel from its arguments, builds a reversed message
 * list and wires the input field and send button to the presenter. onCreate must run before
 * onCreateView, because the views and the presenter calls read chatHelperModel. setupViews
 * attaches this fragment to mPresenter and starts loading; results come back through the
 * ChatContract.View methods. A send checks connectivity, then the presenter later calls
 * showSending(false) or showSendError. Static companion state records whether a chat fragment is
 * resumed and which attendee it shows.
 */
package com.prinonor.ievent_remastered.ui.main.chat

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import executors.AppExecutors
import analytics2.AnalyticsEvents
import analytics2.AnalyticsTracker
import app.banner.NetworkUtils
import app.banner.ThemeManager
import app.binding.FragmentChatBinding
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.ChatModel
import com.prinonor.ievent_remastered.ui.base.BaseFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import java.util.Date

class ChatFragment : BaseFragment(), ChatContract.View {

    private var chatHelperModel: ChatHelperModel? = null
    /**
     * showMessages merges incoming messages only while this is true; it starts as true.
     */
    private var shouldUpdate = true
    lateinit var binding: FragmentChatBinding
    /**
     * mPresenter and appExecutors must be assigned before onCreateView, because setupViews and
     * setupRecyclerView read them.
     */
    lateinit var mPresenter: ChatContract.Presenter
    lateinit var appExecutors: AppExecutors
    lateinit var adapter: ChatAdapter
    lateinit var layoutManager: LinearLayoutManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one written by newInstance.
            chatHelperModel = it.getParcelable("param1")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_chat, container, false
        )
        // binding must be assigned before this call, and setupViews creates the adapter before it
        // asks the presenter to load, so the first result is not skipped.
        setupViews()
        setupToolbar()
        setupListeners()
        return binding.root
    }


    /**
     * Only afterTextChanged changes anything: the send button text turns grey for an empty input
     * and white otherwise; the other two callbacks only log the text.
     */
    private val textWatcher: TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("text watcher", s.toString())
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Log.d("text watcher", s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding.sendButton.setTextColor(Color.parseColor("#9E9E9E"))
                } else {
                    binding.sendButton.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        }

    /**
     * Merge example: incoming [A at t3, B at t2] with current [B at t2, C at t1] gives [A, B, C],
     * because the second B's created time is already in the set. Incoming messages come first, and
     * two different messages with the same created time keep only the first.
     */
    override fun showMessages(messageList: MutableList<ChatModel>) {
        if (::adapter.isInitialized && shouldUpdate) {
            val messages = ArrayList<ChatModel>()
            for (message in messageList) {
                messages.add(message)
            }
            messages.addAll(adapter.getCurrentItems())
            // keep only the first message for each creation time
            val processedSet: MutableSet<Date?> = HashSet()
            val result: MutableList<ChatModel> = ArrayList()
            for (message in messages) {
                if (processedSet.add(message?.created)) {
                    result.add(message)
                }
            }
            adapter.submitList(result)
            // Posted 50 ms later so the scroll runs after the submitted list has had time to
            // apply; with the reversed layout, position 0 is the bottom row.
            Handler().postDelayed({ layoutManager.scrollToPosition(0) }, 50)
        }
    }


    /**
     * These values live in the companion, so they describe whichever ChatFragment last resumed or
     * paused; pausing resets the attendee id to an empty string.
     */
    override fun onResume() {
        super.onResume()
        resumedValue = true
        // toString() gives the text "null" when the model or its id is missing.
        attendeeIdValue = chatHelperModel?.attendeeeId.toString()
    }

    override fun onPause() {
        super.onPause()
        resumedValue = false
        attendeeIdValue = ""
    }

    /**
     * The presenter checks this before it updates the view after a write finishes.
     */
    override fun isActive() = isAdded

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the loading view's space in the layout, unlike the GONE used for the
            // sending view.
            binding.loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * Hiding the sending indicator also clears the input. The presenter calls this after a
     * success; after a failure it calls showSendError, which keeps the input.
     */
    override fun showSending(isLoading: Boolean) {
        if (isLoading) {
            binding.sendingView.visibility = View.VISIBLE
        } else {
            binding.sendingView.visibility = View.GONE
            binding.messageInput.text.clear()
        }
    }

    override fun showSendError(message: String) {
        binding.sendingView.visibility = View.GONE
        // The input is not cleared, so the user can send the same text again.
        Toast.makeText(mBaseActivity, message, Toast.LENGTH_LONG).show()
    }

    fun setupViews() {
        AnalyticsTracker.trackClick(AnalyticsEvents.screen(), AnalyticsEvents.chatOpen())
        // Resize mode shrinks the window above the soft keyboard, so the list and input stay
        // visible.
        mBaseActivity.window
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The send button falls back to #4567a3 when there is no theme, but the input background
        // below asserts that a theme exists.
        attendeeIdValue = chatHelperModel?.attendeeeId.toString()
        (binding.sendButton.background as GradientDrawable).setStroke(1, Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor
                ?: "#4567a3"))
        (binding.sendButton.background as GradientDrawable).setColor(Color.parseColor(ThemeManager.getCurrentTheme()?.primaryColor
                ?: "#4567a3"))
        // Starts grey to match the empty input, the same colour the text watcher uses.
        binding.sendButton.setTextColor(Color.parseColor("#9E9E9E"))
        (binding.messageInput.background as GradientDrawable).setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.sectionSeprationPrimary))
        setupRecyclerView()
        mPresenter.attachView(this)
        mPresenter.loadMessages(chatHelperModel)
    }

    fun setupRecyclerView() {
        layoutManager = LinearLayoutManager(mBaseActivity)
        val emptyList = emptyList<ChatModel>()
        // Starts empty and gets rows only through showMessages; no item-selected listener is
        // passed.
        adapter = ChatAdapter(emptyList, chatHelperModel, appExecutors, mPresenter, mBaseActivity, null)
        // Together these draw item 0 at the bottom next to the input and keep the list anchored
        // there.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        binding.chatList.layoutManager = layoutManager
        binding.chatList.adapter = adapter
    }

    fun setupToolbar() {
        binding.toolbar.titleText.text = chatHelperModel?.attendeeName ?: ""
        binding.toolbar.backButton.setOnClickListener {
            mBaseActivity.handleBackPress()
            AnalyticsTracker.trackClick(AnalyticsEvents.screen(), AnalyticsEvents.backButton())
        }
    }

    fun setupListeners() {
        binding.messageInput.addTextChangedListener(textWatcher)
        // Empty input does nothing. Otherwise the keyboard is hidden and the sending indicator
        // shown before the connectivity check in sendMessage, which hides it again when offline.
        binding.sendButton.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(binding.messageInput.text.toString())) {
                AnalyticsTracker.trackClick(AnalyticsEvents.screen(), AnalyticsEvents.sendButton())
                NetworkUtils.hideKeyboard(mBaseActivity)
                showSending(true)
                sendMessage(binding.messageInput.text.toString())
            }
        })
    }

    /**
     * Offline, the indicator is hidden but the text stays in the input; online, the input is
     * cleared only when the presenter reports success through showSending(false).
     */
    private fun sendMessage(text: String) {
        if (NetworkUtils.isNetworkAvailable(mBaseActivity)) {
            mPresenter.sendMessage(chatHelperModel, text)
        } else {
            binding.sendingView.visibility = View.GONE
            Toast.makeText(mBaseActivity, "Please connect to the internet", Toast.LENGTH_LONG).show()
        }
    }

    companion object {

        /**
         * Stores the model under "param1", which onCreate reads back.
         */
        fun newInstance(param1: ChatHelperModel) =
                ChatFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("param1", param1)
                    }
                }

        /**
         * Shared by every ChatFragment instance and read through isResumed and attendeeId.
         */
        private var resumedValue: Boolean = false
        private var attendeeIdValue: String = ""

        fun isResumed(): Boolean {
            return resumedValue
        }

        fun attendeeId(): String {
            return attendeeIdValue
        }
    }


}
