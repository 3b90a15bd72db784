/*
 * Dialog that inflates the login_dialog layout through data binding and reports the user's choice
 * on an EventBus. onCreateView inflates first and only then wires the two buttons, so binding
 * exists before any click can happen. cancelText posts LoginDialogEvent(false) and linkedinButton
 * posts LoginDialogEvent(true), leaving any subscriber to act on the answer.
 */
package com.prinonor.ievent_remastered.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import app.binding.SignInDialogBaseBinding

import com.prinonor.ievent_remastered.events.LoginDialogEvent
import com.prinonor.ievent_remastered.ui.base.BaseDialogFragment

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R

import org.greenrobot.eventbus.EventBus

class LoginDialog : BaseDialogFragment() {

    lateinit var binding: SignInDialogBaseBinding

    /**
     * Must be assigned before the first click; an unset bus throws
     * UninitializedPropertyAccessException inside the click handlers.
     */
    lateinit var eventBus: EventBus

    private fun onRejectClick(view: View) {
        eventBus.post(LoginDialogEvent(false))
    }

    private fun onAcceptClick(view: View) {
        eventBus.post(LoginDialogEvent(true))
    }

    private fun setupClickListeners() {
        binding.cancelText.setOnClickListener(this::onRejectClick)
        binding.linkedinButton.setOnClickListener(this::onAcceptClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_dialog, container, false)
        setupClickListeners()
        return binding.root
    }
}
