/*
 * Shows chat messages in a RecyclerView with two row layouts: a message whose sender id matches
 * the helper model's user id uses the sender layout, and every other message uses the receiver
 * layout. getItemViewType picks the type from the item, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder casts the holder to the matching class and fills it.
 * Both holders format the creation time in the configured time zone, load an avatar through
 * ImageFetcher and tint the row with the current theme's main background colour.
 * RecyclerViewBaseAdapter holds the list.
 */
package com.prinonor.ievent_remastered.ui.main.chat

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner.ThemeManager
import app.binding.ChatItemSenderBinding
import app.binding.ChatItemBinding
import executors.AppExecutors
import com.prinonor.ievent_remastered.models.ChatHelperModel
import com.prinonor.ievent_remastered.models.ChatModel
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.prinonor.ievent_remastered.ui.base.RecyclerViewBaseAdapter
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import config.AppConfig
import image.glide.ImageFetcher
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * messageList is only the starting content; the fragment passes an empty list here and replaces
 * the rows later through submitList.
 */
class ChatAdapter(
    messageList: List<ChatModel>,
    val chatHelperModel: ChatHelperModel?,
    val appExecutors: AppExecutors,
    val presenter: ChatContract.Presenter,
    val context: BaseActivity,
    listener: RecyclerViewBaseAdapter.ItemSelectedListener<ChatModel>?,

) : RecyclerViewBaseAdapter<ChatModel, RecyclerView.ViewHolder>(messageList, listener, appExecutors) {

    /**
     * Reassigned from the parent's context on every onCreateViewHolder call, which is why the !!
     * reads below it cannot see null.
     */
    private var layoutInflater: LayoutInflater? = null
    /**
     * getItemViewType returns these two values and both create and bind compare against them, so a
     * change here must hold in all three places.
     */
    private val senderViewType = 0
    private val receiverViewType = 1

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: a message whose senderId converts to 42, shown with a helper whose userId also
     * converts to 42, gets senderViewType; when both ids are null they both become 0, so they also
     * match and the row is drawn as sent.
     */
    override fun getItemViewType(position: Int): Int {
        val chatModel = items[position]
        // a missing id counts as 0 on both sides
        return if (
            (chatModel?.senderId?.toInt() ?: 0) == (chatHelperModel?.userId?.toInt() ?: 0)) {
            senderViewType
        } else {
            receiverViewType
        }
    }

    /**
     * Reads holder.itemViewType instead of recomputing it, so each cast matches the holder built
     * for that type; a null item skips bind, and the recycled row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType
        if (viewType == senderViewType) {
            val message = items[position]
            if (message != null) {
                (holder as SenderViewHolder).bind(message, chatHelperModel, presenter, appExecutors, context)
            }
        } else if (viewType == receiverViewType) {
            val message = items[position]
            if (message != null) {
                (holder as ReceiverViewHolder).bind(message, chatHelperModel, presenter, appExecutors, context)
            }
        }
    }

    /**
     * Any view type other than the two known ones falls through to the sender layout, so this
     * always returns a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == senderViewType) {
            val chatItemSenderBinding = DataBindingUtil.inflate<ChatItemSenderBinding>(layoutInflater!!, R.layout.chat_item_sender, parent, false)
            return SenderViewHolder(chatItemSenderBinding)
        } else if (viewType == receiverViewType) {
            val chatItemReceiverBinding = DataBindingUtil.inflate<ChatItemBinding>(layoutInflater!!, R.layout.chat_item, parent, false)
            return ReceiverViewHolder(chatItemReceiverBinding)
        }

        val chatItemSenderBinding = DataBindingUtil.inflate<ChatItemSenderBinding>(layoutInflater!!, R.layout.chat_item_sender, parent, false)
        return SenderViewHolder(chatItemSenderBinding)

    }

    /**
     * Row for the current user's own messages; its avatar comes from userAvatar on the helper
     * model.
     */
    class SenderViewHolder(private val binding: ChatItemSenderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatModel,
                 chatHelperModel: ChatHelperModel?,
                 presenter: ChatContract.Presenter,
                 appExecutors: AppExecutors,
                 context: BaseActivity) {
            // The pattern gives weekday, month, day, year and 12-hour time with a marker, and the
            // two replacements turn a lowercase am or pm into uppercase. format needs a non-null
            // created; the presenter fills a missing one before messages reach the adapter.
            val spf = SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a")
            spf.timeZone = TimeZone.getTimeZone(AppConfig.timeZoneId)
            var date = spf.format(message.created)
            date = date.replace("am","AM")
            date = date.replace("pm","PM")
            binding.secondaryText.text = message.content
            binding.primaryText.text = date
            // When the model or avatar is null, toString() yields the text "null", and that text
            // is passed on as the image address; the same placeholder drawable is given for both
            // trailing image arguments.
            ImageFetcher.loadInto(context, chatHelperModel?.userAvatar.toString(), binding.imgAvatar, R.drawable.invite_placeholder,R.drawable.invite_placeholder)
            // getCurrentTheme() is asserted non-null and mainBgColor must be a colour string that
            // Color.parseColor accepts, otherwise this line and the next throw.
            binding.leftIcon.setColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor), PorterDuff.Mode.MULTIPLY)
            (binding.rootLayout.background as GradientDrawable).setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor))
        }
    }

    /**
     * Same steps as SenderViewHolder, but it binds ChatItemBinding and shows attendeeAvatar from
     * the helper model.
     */
    class ReceiverViewHolder(private val binding: ChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(message: ChatModel,
                 chatHelperModel: ChatHelperModel?,
                 presenter: ChatContract.Presenter,
                 appExecutors: AppExecutors,
                 context: BaseActivity) {
            val spf = SimpleDateFormat("EEE, MMM dd, yyyy hh:mm a")
            spf.timeZone = TimeZone.getTimeZone(AppConfig.timeZoneId)
            var date = spf.format(message.created)
            date = date.replace("am","AM")
            date = date.replace("pm","PM")
            binding.secondaryText.text = message.content
            binding.primaryText.text = date
            ImageFetcher.loadInto(context, chatHelperModel?.attendeeAvatar.toString(), binding.imgAvatar, R.drawable.invite_placeholder,R.drawable.invite_placeholder)
            binding.leftIcon.setColorFilter(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor), PorterDuff.Mode.MULTIPLY)
            (binding.rootLayout.background as GradientDrawable).setColor(Color.parseColor(ThemeManager.getCurrentTheme()!!.mainBgColor))
        }
    }
}
