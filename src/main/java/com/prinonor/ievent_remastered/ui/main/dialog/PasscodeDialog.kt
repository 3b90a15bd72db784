/*
 * A dialog with a text field and two tappable labels that report passcode actions over the
 * injected EventBus rather than to a direct caller. Submit posts the field's text in a
 * PasscodeDialogEvent and leaves the dialog open. Cancel clears the field, dismisses and posts
 * PassCodeDialogCloseEvent. A ClearPasscodeEvent from elsewhere empties the field, and the bus
 * registration lasts from onCreateView to onDestroyView.
 */
package com.prinonor.ievent_remastered.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding.FeedbackFormBinding
import com.prinonor.ievent_remastered.events.ClearPasscodeEvent
import com.prinonor.ievent_remastered.events.PassCodeDialogCloseEvent
import com.prinonor.ievent_remastered.events.PasscodeDialogEvent
import com.prinonor.ievent_remastered.ui.base.BaseDialogFragment
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PasscodeDialog : BaseDialogFragment() {

    lateinit var eventBus: EventBus
    lateinit var binding: FeedbackFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.passcode_dialog,
            container,
            false
        ) as FeedbackFormBinding
        // Registered after binding is set because onMessageEvent reads it; the matching unregister
        // in onDestroyView stops events from reaching a destroyed view.
        eventBus.register(this)
        bindButtons()
        return binding.root
    }

    override fun onDestroyView() {
        eventBus.unregister(this)
        super.onDestroyView()
    }

    private fun onCancelClicked(view: View) {
        binding.inputField.text.clear()
        dialog?.dismiss()
        eventBus.post(PassCodeDialogCloseEvent())
    }

    private fun onSubmitClicked(view: View) {
        eventBus.post(PasscodeDialogEvent(binding.inputField.text.toString()))
    }

    private fun bindButtons() {
        binding.apply {
            // titleText acts as the cancel control and subtitleText as submit.
            titleText.setOnClickListener { onCancelClicked(it) }
            subtitleText.setOnClickListener { onSubmitClicked(it) }
        }
    }

    @Subscribe
    fun onMessageEvent(eventClearPassCode: ClearPasscodeEvent) {
        binding.inputField.text.clear()
    }
}
