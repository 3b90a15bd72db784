/*
 * Maps Android layout resource ids to the data-binding classes that wrap a view inflated from
 * those layouts. A static table turns each R.layout id into a dense index from 1 to 64.
 * getDataBinder looks that index up, requires a tag on the root view, splits the index into ranges
 * of fifty and hands off to one of two switch methods. Those methods compare the tag with the
 * expected "layout/<name>_0" string and construct the matching binding. getLayoutId goes the other
 * way, from a tag string back to a resource id through reflection on R.layout, and accepts only
 * ids present in the same table. The table, the LAYOUT_ constants and the case labels must agree
 * on every index, since nothing checks them against one another.
 */
package com.prinonor.ievent_remastered;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ieventapp.ireoc_annualmembershipmeeting_2021.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.AgendaBindingImpl2;
import app.binding.AgendaItemBindingImpl;
import app.binding.SessionNameBinding;
import app.binding.AgendaLayoutBindingImpl;
import app.binding.AttendeeDetailBinding;
import app.binding.AttendeeItemBinding;
import app.binding.ChatItemBinding;
import app.binding.ChatItemSenderBinding;
import app.binding.ContactInfoBindingImpl;
import app.binding.ContactsBindingImpl;
import app.binding.ContactTextBinding;
import app.binding.DialogBindingImpl;
import app.binding.EventDetailBindingImpl;
import app.binding.ExtraItemBindingImpl;
import app.binding.FragmentAgendaViewSpeakerBinding;
import app.binding.AgendaBindingImpl;
import app.binding.FragmentChatBinding;
import app.binding.FragmentQuestionsBinding;
import app.binding.PollsLayoutBindingImpl;
import app.binding.FragmentWelcomeBinding;
import app.binding.HotelBinding;
import app.binding.HotelBottomLayoutBinding;
import app.binding.ImageDialogBindingImpl;
import app.binding.InviteBinding;
import app.binding.InviteItemBinding;
import app.binding.LocationBinding;
import app.binding.LocationsBinding;
import app.binding.LogoBinding;
import app.binding.AgendaItemBinding2;
import app.binding.NavigationDrawerBinding;
import app.binding.NotificationBindingImpl;
import app.binding.NotificationItemBindingImpl;
import app.binding.OptionBinding;
import app.binding.OptionChooserBinding;
import app.binding.PasscodeDialogBinding;
import app.binding.PollItemBinding;
import app.binding.PollsBinding;
import app.binding.QuestionBinding;
import app.binding.RetryLayoutBindingImpl;
import app.binding.SearchAttendeesBinding;
import app.binding.SignInDialogBinding;
import app.binding.ToolbarBookmarkBinding;
import app.binding.SpeakerDetailBindingImpl;
import app.binding.SpeakerItemBindingImpl;
import app.binding.SpeakersBindingImpl;
import app.binding.SpeakersLayoutBindingImpl;
import app.binding.SplashBinding;
import app.binding.SplashBindingImpl;
import app.binding.SponsorDetailBindingImpl;
import app.binding.SponsorItemBinding;
import app.binding.SponsorsBindingImpl;
import app.binding.SponsorsBindingImpl2;
import app.binding.SurveyItemBinding;
import app.binding.SurveyStartedBinding;
import app.binding.TextAreaBinding;
import app.binding.TwitterShareBinding;
import app.binding.WebsiteBinding;
import app.binding.WebViewBindingImpl;
import app.binding.WebViewLayoutBindingImpl;
import app.binding.WebViewToolbarBindingImpl;
import app.binding.SpeakersBinding;
import app.binding.SpeakerDetailBinding;

/**
 * Holds no instance state, so every call depends only on its arguments and the static layoutIds
 * table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Named indices used as case labels in createBindingGroupOne. Each must equal the value put
     * into layoutIds for the same layout (fragment_agenda is 13 both here and in the static
     * block). Otherwise that layout would reach a different case and either build the wrong
     * binding or throw on the tag check.
     */
    private static final int LAYOUT_FRAGMENTAGENDA = 13;
    private static final int LAYOUT_FRAGMENTAGENDADETAIL = 14;
    private static final int LAYOUT_FRAGMENTAGENDAVIEWSPEAKER = 15;
    private static final int LAYOUT_FRAGMENTASKQUESTION = 16;
    private static final int LAYOUT_FRAGMENTATTENDEES = 17;
    private static final int LAYOUT_FRAGMENTATTENDEESDETAIL = 18;
    private static final int LAYOUT_FRAGMENTBOOKMARKS = 19;
    /**
     * Only eight indices have names. The value 20 is skipped because fragment_chat uses it as a
     * bare literal label, as do all other cases.
     */
    private static final int LAYOUT_FRAGMENTCONTACT = 21;
    /**
     * Keys are R.layout resource ids and values are local indices from 1 to 64. SparseIntArray.get
     * returns 0 for a missing key, so no layout may be given index 0: getDataBinder and
     * getLayoutId read 0 as "not handled here". The initial capacity of 64 equals the number of
     * entries put in the static block.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(64);

    static {
        // Indices follow the alphabetical order of the layout names, one per layout, with no gaps
        // or repeats from 1 to 64. Dispatch relies only on each index being unique and positive. A
        // new layout also needs a case with its tag literal in the group method its index falls
        // into.
        layoutIds.put(R.layout.activity_auth, 1);
        layoutIds.put(R.layout.activity_main, 2);
        layoutIds.put(R.layout.agenda_group_item, 3);
        layoutIds.put(R.layout.agenda_item, 4);
        layoutIds.put(R.layout.agenda_item_session, 5);
        layoutIds.put(R.layout.attendees_item, 6);
        layoutIds.put(R.layout.chat_item, 7);
        layoutIds.put(R.layout.chat_item_sender, 8);
        layoutIds.put(R.layout.contact_group_item, 9);
        layoutIds.put(R.layout.contact_item, 10);
        layoutIds.put(R.layout.dynamic_group, 11);
        layoutIds.put(R.layout.error, 12);
        // Indices 13 to 19 and 21 are the ones mirrored by the LAYOUT_ constants, so renumbering
        // any of them means changing the constant as well.
        layoutIds.put(R.layout.fragment_agenda, 13);
        layoutIds.put(R.layout.fragment_agenda_detail, 14);
        layoutIds.put(R.layout.fragment_agenda_view_speaker, 15);
        layoutIds.put(R.layout.fragment_ask_question, 16);
        layoutIds.put(R.layout.fragment_attendees, 17);
        layoutIds.put(R.layout.fragment_attendees_detail, 18);
        layoutIds.put(R.layout.fragment_bookmarks, 19);
        layoutIds.put(R.layout.fragment_chat, 20);
        layoutIds.put(R.layout.fragment_contact, 21);
        layoutIds.put(R.layout.fragment_hotel_info, 22);
        layoutIds.put(R.layout.fragment_invite, 23);
        layoutIds.put(R.layout.fragment_login, 24);
        layoutIds.put(R.layout.fragment_map, 25);
        layoutIds.put(R.layout.fragment_notification, 26);
        layoutIds.put(R.layout.fragment_pdf_viewer, 27);
        layoutIds.put(R.layout.fragment_polls, 28);
        layoutIds.put(R.layout.fragment_pre_splash, 29);
        layoutIds.put(R.layout.fragment_questions, 30);
        layoutIds.put(R.layout.fragment_speaker_detail, 31);
        layoutIds.put(R.layout.fragment_speakers, 32);
        layoutIds.put(R.layout.fragment_speakers_advisory_board, 33);
        layoutIds.put(R.layout.fragment_splash, 34);
        layoutIds.put(R.layout.fragment_sponsors, 35);
        layoutIds.put(R.layout.fragment_sponsors_detail, 36);
        layoutIds.put(R.layout.fragment_survey, 37);
        layoutIds.put(R.layout.fragment_survey_started, 38);
        layoutIds.put(R.layout.fragment_web_view, 39);
        layoutIds.put(R.layout.fragment_welcome, 40);
        layoutIds.put(R.layout.hotel_bottom_layout, 41);
        layoutIds.put(R.layout.invite_item, 42);
        layoutIds.put(R.layout.login_dialog, 43);
        layoutIds.put(R.layout.map_item, 44);
        layoutIds.put(R.layout.mcq_question_item, 45);
        layoutIds.put(R.layout.multi_choice_question_item, 46);
        layoutIds.put(R.layout.notification_dialog, 47);
        layoutIds.put(R.layout.notification_item, 48);
        layoutIds.put(R.layout.pageover_ad, 49);
        layoutIds.put(R.layout.passcode_dialog, 50);
        layoutIds.put(R.layout.poll_item, 51);
        layoutIds.put(R.layout.range_bar_question_item, 52);
        layoutIds.put(R.layout.simple_toolbar_layout, 53);
        layoutIds.put(R.layout.speaker_detail_item, 54);
        layoutIds.put(R.layout.speaker_heading_item, 55);
        layoutIds.put(R.layout.speaker_item, 56);
        layoutIds.put(R.layout.speaker_item_top, 57);
        layoutIds.put(R.layout.speaker_names, 58);
        layoutIds.put(R.layout.sponsor_heading_item, 59);
        layoutIds.put(R.layout.sponsor_item, 60);
        layoutIds.put(R.layout.survey_item, 61);
        layoutIds.put(R.layout.textfield_question_item, 62);
        layoutIds.put(R.layout.tweet_dialog, 63);
        // The last index, 64. Under the (index - 1) / 50 split in getDataBinder, indices 51 to 64
        // go to createBindingGroupTwo. An index of 65 would still land there, while 101 would fall
        // outside both groups.
        layoutIds.put(R.layout.website_item, 64);
    }

    /**
     * Builds the binding for indices 1 to 50. Each case accepts only the exact tag
     * "layout/<name>_0" for its own layout and otherwise throws IllegalArgumentException.
     * getDataBinder has already rejected a null tag. A tag that is not a String never equals the
     * literal, so it fails the same way.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent dataBindingComponent, View root, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 1:
                // Only the "_0" suffix is accepted. A root of this layout tagged with any other
                // string throws below rather than returning null, so callers get an exception, not
                // a silent miss.
                if ("layout/activity_auth_0".equals(tag)) {
                    return new WebViewBindingImpl(dataBindingComponent, root);
                }
                // The message joins the layout name with the received tag by string concatenation,
                // so a non-String tag appears through its toString().
                throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_main_0".equals(tag)) {
                    return new NavigationDrawerBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case 3:
                if ("layout/agenda_group_item_0".equals(tag)) {
                    // agenda_group_item builds AgendaLayoutBindingImpl. agenda_item (4) builds
                    // AgendaItemBindingImpl, and speaker_detail_item (54) builds
                    // AgendaItemBinding2; these are three separate classes.
                    return new AgendaLayoutBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for agenda_group_item is invalid. Received: " + tag);
            case 4:
                if ("layout/agenda_item_0".equals(tag)) {
                    return new AgendaItemBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for agenda_item is invalid. Received: " + tag);
            case 5:
                if ("layout/agenda_item_session_0".equals(tag)) {
                    // agenda_item_session builds SessionNameBinding, the same class
                    // speaker_heading_item (55) builds in the second group. Changes to that class
                    // therefore reach both layouts.
                    return new SessionNameBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for agenda_item_session is invalid. Received: " + tag);
            case 6:
                if ("layout/attendees_item_0".equals(tag)) {
                    return new AttendeeItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for attendees_item is invalid. Received: " + tag);
            case 7:
                if ("layout/chat_item_0".equals(tag)) {
                    return new ChatItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for chat_item is invalid. Received: " + tag);
            case 8:
                if ("layout/chat_item_sender_0".equals(tag)) {
                    return new ChatItemSenderBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for chat_item_sender is invalid. Received: " + tag);
            case 9:
                if ("layout/contact_group_item_0".equals(tag)) {
                    // contact_group_item builds AgendaBindingImpl, which is distinct from
                    // AgendaBindingImpl2, the class built for fragment_agenda and
                    // fragment_bookmarks.
                    return new AgendaBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for contact_group_item is invalid. Received: " + tag);
            case 10:
                if ("layout/contact_item_0".equals(tag)) {
                    return new ContactInfoBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for contact_item is invalid. Received: " + tag);
            case 11:
                if ("layout/dynamic_group_0".equals(tag)) {
                    return new ExtraItemBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for dynamic_group is invalid. Received: " + tag);
            case 12:
                if ("layout/error_0".equals(tag)) {
                    return new RetryLayoutBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for error is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAGENDA /*13*/:
                if ("layout/fragment_agenda_0".equals(tag)) {
                    // AgendaBindingImpl2 is also returned for fragment_bookmarks (19), so one
                    // binding class is constructed over the roots of two different layouts.
                    return new AgendaBindingImpl2(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_agenda is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAGENDADETAIL /*14*/:
                if ("layout/fragment_agenda_detail_0".equals(tag)) {
                    return new EventDetailBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_agenda_detail is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTAGENDAVIEWSPEAKER /*15*/:
                if ("layout/fragment_agenda_view_speaker_0".equals(tag)) {
                    return new FragmentAgendaViewSpeakerBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_agenda_view_speaker is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTASKQUESTION /*16*/:
                if ("layout/fragment_ask_question_0".equals(tag)) {
                    // fragment_ask_question builds QuestionBinding, while fragment_questions (30)
                    // builds the separate FragmentQuestionsBinding.
                    return new QuestionBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_ask_question is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTATTENDEES /*17*/:
                if ("layout/fragment_attendees_0".equals(tag)) {
                    return new SearchAttendeesBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_attendees is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTATTENDEESDETAIL /*18*/:
                if ("layout/fragment_attendees_detail_0".equals(tag)) {
                    return new AttendeeDetailBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_attendees_detail is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTBOOKMARKS /*19*/:
                if ("layout/fragment_bookmarks_0".equals(tag)) {
                    // Same class as the fragment_agenda case (13), with only the expected tag
                    // literal differing.
                    return new AgendaBindingImpl2(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_bookmarks is invalid. Received: " + tag);
            case 20:
                if ("layout/fragment_chat_0".equals(tag)) {
                    return new FragmentChatBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTCONTACT /*21*/:
                if ("layout/fragment_contact_0".equals(tag)) {
                    return new ContactsBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_contact is invalid. Received: " + tag);
            case 22:
                if ("layout/fragment_hotel_info_0".equals(tag)) {
                    return new HotelBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_hotel_info is invalid. Received: " + tag);
            case 23:
                if ("layout/fragment_invite_0".equals(tag)) {
                    return new InviteBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
            case 24:
                if ("layout/fragment_login_0".equals(tag)) {
                    // fragment_login builds SplashBinding, while fragment_splash (34) builds the
                    // separate SplashBindingImpl.
                    return new SplashBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case 25:
                if ("layout/fragment_map_0".equals(tag)) {
                    return new LocationsBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
            case 26:
                if ("layout/fragment_notification_0".equals(tag)) {
                    return new NotificationBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
            case 27:
                if ("layout/fragment_pdf_viewer_0".equals(tag)) {
                    // fragment_pdf_viewer builds WebViewLayoutBindingImpl. activity_auth (1) uses
                    // WebViewBindingImpl and fragment_web_view (39) uses
                    // WebViewToolbarBindingImpl, so the three are not interchangeable.
                    return new WebViewLayoutBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
            case 28:
                if ("layout/fragment_polls_0".equals(tag)) {
                    return new PollsBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_polls is invalid. Received: " + tag);
            case 29:
                if ("layout/fragment_pre_splash_0".equals(tag)) {
                    return new LogoBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_pre_splash is invalid. Received: " + tag);
            case 30:
                if ("layout/fragment_questions_0".equals(tag)) {
                    return new FragmentQuestionsBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_questions is invalid. Received: " + tag);
            case 31:
                if ("layout/fragment_speaker_detail_0".equals(tag)) {
                    // fragment_speaker_detail builds SpeakerDetailBinding, while
                    // speaker_names (58) builds SpeakerDetailBindingImpl.
                    return new SpeakerDetailBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_speaker_detail is invalid. Received: " + tag);
            case 32:
                if ("layout/fragment_speakers_0".equals(tag)) {
                    return new SpeakersLayoutBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_speakers is invalid. Received: " + tag);
            case 33:
                if ("layout/fragment_speakers_advisory_board_0".equals(tag)) {
                    return new SpeakersBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_speakers_advisory_board is invalid. Received: " + tag);
            case 34:
                if ("layout/fragment_splash_0".equals(tag)) {
                    return new SplashBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
            case 35:
                if ("layout/fragment_sponsors_0".equals(tag)) {
                    return new SponsorsBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_sponsors is invalid. Received: " + tag);
            case 36:
                if ("layout/fragment_sponsors_detail_0".equals(tag)) {
                    return new SponsorDetailBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_sponsors_detail is invalid. Received: " + tag);
            case 37:
                if ("layout/fragment_survey_0".equals(tag)) {
                    // fragment_survey builds PollsLayoutBindingImpl, while fragment_polls (28)
                    // builds PollsBinding and poll_item (51) builds PollItemBinding.
                    return new PollsLayoutBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
            case 38:
                if ("layout/fragment_survey_started_0".equals(tag)) {
                    return new SurveyStartedBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_survey_started is invalid. Received: " + tag);
            case 39:
                if ("layout/fragment_web_view_0".equals(tag)) {
                    return new WebViewToolbarBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
            case 40:
                if ("layout/fragment_welcome_0".equals(tag)) {
                    return new FragmentWelcomeBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
            case 41:
                if ("layout/hotel_bottom_layout_0".equals(tag)) {
                    return new HotelBottomLayoutBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for hotel_bottom_layout is invalid. Received: " + tag);
            case 42:
                if ("layout/invite_item_0".equals(tag)) {
                    return new InviteItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for invite_item is invalid. Received: " + tag);
            case 43:
                if ("layout/login_dialog_0".equals(tag)) {
                    return new SignInDialogBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for login_dialog is invalid. Received: " + tag);
            case 44:
                if ("layout/map_item_0".equals(tag)) {
                    return new LocationBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for map_item is invalid. Received: " + tag);
            case 45:
                if ("layout/mcq_question_item_0".equals(tag)) {
                    // mcq_question_item and multi_choice_question_item (46) both build
                    // OptionBinding. range_bar_question_item (52) builds OptionChooserBinding
                    // instead.
                    return new OptionBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for mcq_question_item is invalid. Received: " + tag);
            case 46:
                if ("layout/multi_choice_question_item_0".equals(tag)) {
                    return new OptionBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for multi_choice_question_item is invalid. Received: " + tag);
            case 47:
                if ("layout/notification_dialog_0".equals(tag)) {
                    return new DialogBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for notification_dialog is invalid. Received: " + tag);
            case 48:
                if ("layout/notification_item_0".equals(tag)) {
                    return new NotificationItemBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
            case 49:
                if ("layout/pageover_ad_0".equals(tag)) {
                    return new ImageDialogBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for pageover_ad is invalid. Received: " + tag);
            case 50:
                if ("layout/passcode_dialog_0".equals(tag)) {
                    return new PasscodeDialogBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for passcode_dialog is invalid. Received: " + tag);
            // Reached only for an index outside 1 to 50. getDataBinder never routes such a value
            // here, so null comes back only from a direct call with another index.
            default:
                return null;
        }
    }

    /**
     * Same contract as createBindingGroupOne, covering indices 51 to 64: an exact
     * "layout/<name>_0" tag match builds the binding, and any other tag throws
     * IllegalArgumentException.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent dataBindingComponent, View root, int localizedLayoutId, Object tag) {
        switch (localizedLayoutId) {
            case 51:
                if ("layout/poll_item_0".equals(tag)) {
                    return new PollItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for poll_item is invalid. Received: " + tag);
            case 52:
                if ("layout/range_bar_question_item_0".equals(tag)) {
                    return new OptionChooserBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for range_bar_question_item is invalid. Received: " + tag);
            case 53:
                if ("layout/simple_toolbar_layout_0".equals(tag)) {
                    return new ToolbarBookmarkBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for simple_toolbar_layout is invalid. Received: " + tag);
            case 54:
                if ("layout/speaker_detail_item_0".equals(tag)) {
                    return new AgendaItemBinding2(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for speaker_detail_item is invalid. Received: " + tag);
            case 55:
                if ("layout/speaker_heading_item_0".equals(tag)) {
                    // Reuses SessionNameBinding, the class the first group builds for
                    // agenda_item_session (5).
                    return new SessionNameBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for speaker_heading_item is invalid. Received: " + tag);
            case 56:
                if ("layout/speaker_item_0".equals(tag)) {
                    // speaker_item and speaker_item_top (57) share SpeakerItemBindingImpl, so both
                    // are constructed by the same class over different roots.
                    return new SpeakerItemBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for speaker_item is invalid. Received: " + tag);
            case 57:
                if ("layout/speaker_item_top_0".equals(tag)) {
                    return new SpeakerItemBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for speaker_item_top is invalid. Received: " + tag);
            case 58:
                if ("layout/speaker_names_0".equals(tag)) {
                    return new SpeakerDetailBindingImpl(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for speaker_names is invalid. Received: " + tag);
            case 59:
                if ("layout/sponsor_heading_item_0".equals(tag)) {
                    // sponsor_heading_item builds SponsorsBindingImpl2, which is separate from
                    // SponsorsBindingImpl used by fragment_sponsors (35).
                    return new SponsorsBindingImpl2(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for sponsor_heading_item is invalid. Received: " + tag);
            case 60:
                if ("layout/sponsor_item_0".equals(tag)) {
                    return new SponsorItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for sponsor_item is invalid. Received: " + tag);
            case 61:
                if ("layout/survey_item_0".equals(tag)) {
                    return new SurveyItemBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for survey_item is invalid. Received: " + tag);
            case 62:
                if ("layout/textfield_question_item_0".equals(tag)) {
                    // textfield_question_item builds TextAreaBinding, the fourth question-item
                    // layout after the mcq, multi-choice and range-bar ones.
                    return new TextAreaBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for textfield_question_item is invalid. Received: " + tag);
            case 63:
                if ("layout/tweet_dialog_0".equals(tag)) {
                    return new TwitterShareBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for tweet_dialog is invalid. Received: " + tag);
            case 64:
                if ("layout/website_item_0".equals(tag)) {
                    return new WebsiteBinding(dataBindingComponent, root);
                }
                throw new IllegalArgumentException("The tag for website_item is invalid. Received: " + tag);
            // The table stops at 64, so getDataBinder never passes a value that lands here. A
            // future index from 65 to 100 would reach this default and return null until a case is
            // added.
            default:
                return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call allocates a new list and a new instance of the base adapters' mapper, its only
        // entry. No state is shared between calls.
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View root, int layoutId) {
        // An unknown id reads as 0 from the SparseIntArray, which the > 0 test below treats as
        // "not ours".
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = root.getTag();
            if (tag == null) {
                // Rejecting null here lets every case compare the tag with String.equals on the
                // literal without its own null check. This message does not name the layout,
                // unlike the IllegalArgumentException messages in the group methods.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are handled in groups of 50
            switch ((localizedLayoutId - 1) / 50) {
                // Integer division groups the indices. Index 1 gives 0 / 50 = 0 and index 50 gives
                // 49 / 50 = 0, so both go to group one. Index 51 gives 50 / 50 = 1 and index 64
                // gives 63 / 50 = 1, so both go to group two.
                case 0:
                    return createBindingGroupOne(dataBindingComponent, root, localizedLayoutId, tag);
                case 1:
                    return createBindingGroupTwo(dataBindingComponent, root, localizedLayoutId, tag);
                // Only an index of 101 or more would get here and fall through to return null;
                // none exists in the table.
                default:
                    break;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // This array form never builds a binding: it returns null in every case that does not
        // throw. It throws only when the array holds at least one view, the layout id is in the
        // table and the first view has no tag. A null or empty array, an unknown layout or a
        // tagged first view all give null, and only views[0] is examined.
        if (!(views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null)) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reads the layout name out of a layout/<name>_0 root tag; 0 when the tag names no layout
     * handled here.
     */
    @Override
    public int getLayoutId(String tag) {
        // Null, or any string not shaped like layout/<name>_0, returns 0 without touching
        // reflection.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) drops the 7-character "layout/" prefix and the 2-character
            // "_0" suffix, so "layout/fragment_chat_0" becomes "fragment_chat". The R.layout field
            // of that name holds the resource id, and getInt(null) reads it because the field is
            // static.
            int id = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A name that exists in R.layout but has no entry in layoutIds still yields 0. The
            // result is therefore either 0 or an id that getDataBinder dispatches to a group.
            return layoutIds.get(id) > 0 ? id : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * No layout declares variables, so the only BR id is 0 (_all).
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 maps to "_all"; every other id, negative ones included, returns null.
        return localId == 0 ? "_all" : null;
    }
}
