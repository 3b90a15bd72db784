/*
 * Drives the agenda session detail screen: it loads a session, tracks its bookmark, sends
 * analytics and shares the session on Facebook, Twitter or LinkedIn, reporting results back to the
 * attached view. attachView must come first, because it sets the lateinit view and starts the
 * asynchronous fetch of the share microsite. The share link and image that the share methods use
 * come from that cached microsite, so their output depends on that fetch having finished. Every
 * repository call takes a callback, and the presenter updates the view only inside those
 * callbacks.
 */
package com.prinonor.ievent_remastered.ui.main.agenda.detail

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Handler
import com.prinonor.ievent_remastered.models.AgendaBookmark
import com.prinonor.ievent_remastered.models.AgendaSessionsItem
import com.prinonor.ievent_remastered.models.Analytics
import com.prinonor.ievent_remastered.models.Content
import com.prinonor.ievent_remastered.models.ContentEntitiesItem
import com.prinonor.ievent_remastered.models.LinkedInShare
import com.prinonor.ievent_remastered.models.ShareMicrosite
import com.prinonor.ievent_remastered.models.SpeakersItem
import com.prinonor.ievent_remastered.models.Text
import com.prinonor.ievent_remastered.models.ThumbnailsItem
import com.prinonor.ievent_remastered.models.UserProfile
import com.prinonor.ievent_remastered.ui.base.BaseActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.google.firebase.messaging.FirebaseMessaging
import agenda.AgendaDataSource
import bookmarks.BookmarkRepository
import analytics.AnalyticsDataSource
import app.data.AttendeeProfileRepository
import app.data.GeneralRepository
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

class AgendaDetailPresenter(
    mAgendaRepo: AgendaDataSource,
    mLinkedInRepo: AttendeeProfileRepository,
    mGenRepo: GeneralRepository,
    mAnalyticsRepo: AnalyticsDataSource,
    mBookmarkRepo: BookmarkRepository
) : AgendaDetailContract.Presenter {
    private val agendaRepo: AgendaDataSource
    private val linkedInRepo: AttendeeProfileRepository

    val bookmarkRepo: BookmarkRepository

    private val generalRepo: GeneralRepository
    /**
     * Null until the callback started by start() delivers a value; the repository may also deliver
     * null.
     */
    private var shareMicrosite: ShareMicrosite? = null
    private val analyticsRepo: AnalyticsDataSource

    /**
     * Assigned only in attachView. Any call that touches the view before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: AgendaDetailContract.View
    /**
     * Each of the three outcomes clears the loading indicator first. It then shows the session,
     * shows a load error for an empty result, or shows the repository's message.
     */
    override fun getSession(agendaId: String) {
        agendaRepo.getSession(mView.shouldRefresh(), agendaId, object : AgendaDataSource.SessionCallback {
            override fun onSessionLoaded(agendaSession: AgendaSessionsItem) {
                mView.setLoading(false)
                mView.showSession(agendaSession)
            }

            override fun onEmpty() {
                mView.setLoading(false)
                mView.showLoadError()
            }

            override fun onError(message: String) {
                mView.setLoading(false)
                mView.showError(message)
            }
        })
    }

    override fun openPdf(pdfUrl: String) {
        mView.openPdf(pdfUrl)
    }

    private val twitterPackage = "com.twitter.android"
    /**
     * Treats any package the package manager can describe as installed; a NameNotFoundException
     * maps to false. The !! throws on a null name.
     */
    private fun isPackageInstalled(activity: BaseActivity, packageName: String?): Boolean {
        val pm = activity.packageManager
        try {
            val info = pm.getPackageInfo(packageName!!, PackageManager.GET_META_DATA)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * Applies UTF-8 form encoding, so spaces become + and newlines %0A. The empty string is
     * returned only if the charset is unsupported.
     */
    private fun urlEncode(s: String?): String {
        try {
            return URLEncoder.encode(s, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
        }
        return ""
    }

    /**
     * Shows the dialog only when a microsite is cached and ShareDialog can show link content;
     * otherwise nothing is shown. The session name is used as the hashtag.
     */
    override fun shareOnFacebook(context: BaseActivity, agendaItem: AgendaSessionsItem) {
        val callbackManager = CallbackManager.Factory.create()
        val shareDialog = ShareDialog(context)
        shareDialog.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {}
            override fun onCancel() {}
            override fun onError(error: FacebookException) {}
        })
        if (shareMicrosite != null && ShareDialog.canShow(ShareLinkContent::class.java)) {
            val content = ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(shareMicrosite?.sharelink))
                .setShareHashtag(ShareHashtag.Builder().setHashtag(agendaItem.name).build()).build()
            shareDialog.show(content)
        }
    }

    override fun shareOnTwitter(
        context: BaseActivity,
        agendaItem: AgendaSessionsItem
    ) {
        // Even when the app is installed, the intent is launched only if one of its activities
        // handles a plain-text ACTION_SEND. The loop pins the intent to the first such activity;
        // if none matches, nothing is launched.
        if (isPackageInstalled(context, twitterPackage)) {
            // Twitter app is installed: send straight to its share activity
            val tweetIntent = Intent(Intent.ACTION_SEND)
            tweetIntent.putExtra(Intent.EXTRA_TEXT, agendaItem.name + "\n\n" + shareMicrosite?.sharelink)
            tweetIntent.type = "text/plain"
            val resInfo: List<ResolveInfo> =
                context.getPackageManager().queryIntentActivities(
                    tweetIntent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
            var packageFound = false
            for (resolveInfo in resInfo) {
                if (resolveInfo.activityInfo.packageName.contains("com.twitter.android")) {
                    tweetIntent.setClassName(
                        resolveInfo.activityInfo.packageName,
                        resolveInfo.activityInfo.name
                    )
                    packageFound = true
                    break
                }
            }
            if (packageFound) {
                mView.launchTwitterIntent(tweetIntent)
            }
        } else {
            // No Twitter app: open the web tweet composer
            val intent = Intent()
            intent.putExtra(Intent.EXTRA_TEXT, agendaItem.description)
            intent.action = Intent.ACTION_VIEW
            // The tweet text is the session name, two newlines and the share link. When no link is
            // cached, it is only the name and the newlines. That text is URL-encoded into the
            // composer's text parameter, and the description also rides along as EXTRA_TEXT.
            intent.data = Uri.parse(
                "https://twitter.com/intent/tweet?text=" + urlEncode(
                    agendaItem.name + "\n\n" + if (shareMicrosite != null && shareMicrosite!!.sharelink != null) shareMicrosite!!.sharelink else ""
                )
            )
            mView.launchGenericShare(intent)
        }
    }

    /**
     * Mirrors the stored bookmark state into both the checked flag and the icon.
     */
    override fun checkBookmark(sessionId: String) {
        bookmarkRepo.loadBookmarkState(
            sessionId,
            object : BookmarkRepository.BookmarkCallback {
                override fun onBookmarked() {
                    mView.setBookmarkChecked(true)
                    mView.setBookmarkIcon(true)
                }

                override fun onNotBookmarked() {
                    mView.setBookmarkChecked(false)
                    mView.setBookmarkIcon(false)
                }
            })
    }

    override fun updateSession(session: AgendaSessionsItem) {
        agendaRepo.updateSession(session)
    }

    /**
     * bookmarked is the desired new state: true adds a bookmark and false removes it, keyed by the
     * session id as a string. The view changes only on success; on failure it is not touched.
     */
    override fun toggleBookmark(bookmarked: Boolean, session: AgendaSessionsItem) {
        val id = session.sessionId
        if (bookmarked) {
            bookmarkRepo.addBookmark(
                AgendaBookmark(id.toString()), object : BookmarkRepository.BookmarkActionCallback {
                    override fun onSuccess() {
                        mView.setBookmarkChecked(true)
                        mView.setBookmarkIcon(true)
                    }

                    override fun onFailure() {}
                })
        } else {
            bookmarkRepo.removeBookmark(
                AgendaBookmark(id.toString()), object : BookmarkRepository.BookmarkActionCallback {
                    override fun onSuccess() {
                        mView.setBookmarkChecked(false)
                        mView.setBookmarkIcon(false)
                    }

                    override fun onFailure() {}
                })
        }
    }

    /**
     * LinkedIn
     */
    override fun checkLinkedInAndShare(
        context: BaseActivity,
        agendaItem: AgendaSessionsItem
    ) {
        // Loading is switched on before the check. On the connected path it stays on until
        // shareSessionOnLinkedIn's callbacks clear it. If the view is no longer active when the
        // answer arrives, nothing more happens.
        mView.setLoading(true)
        linkedInRepo.checkConnected(object : AttendeeProfileRepository.BooleanCallback {
            override fun onConnectionChecked(connected: Boolean) {
                if (mView.isActive()) {
                    if (connected) {
                        shareSessionOnLinkedIn(agendaItem)
                    } else {
                        mView.setLoading(false)
                        mView.showLinkedInConnectPrompt()
                    }
                }
            }
        })
    }

    /**
     * The repository's result message is discarded, so the caller learns nothing of the outcome.
     */
    override fun sendAnalytics(analytics: Analytics) {
        analyticsRepo.sendAnalytics(analytics, object : AnalyticsDataSource.Callback2 {
            override fun onResult(message: String) {
                // The result is ignored
            }
        })
    }

    /**
     * Fetches the profile. When the attendee id is above zero, it moves the device's push
     * subscription from the poll_guest topic to poll_attendee. The share then runs 1000 ms later
     * on the Looper of the thread that delivered the profile, using whatever session the view
     * holds at that moment. A profile error only shows a toast.
     */
    override fun loadProfileThenShare() {
        linkedInRepo.fetchProfile(object : AttendeeProfileRepository.ProfileCallback {
            override fun onProfile(user: UserProfile) {
                if (user.attendeeId > 0) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("poll_guest")
                    FirebaseMessaging.getInstance().subscribeToTopic("poll_attendee")
                }
                // Add slight delay
                val handler = Handler()
                handler.postDelayed(
                    { shareSessionOnLinkedIn(mView.getSessionItem()) },
                    1000
                )
            }

            override fun onProfileError(message: String) {
                mView.showToast("Post does not share")
            }
        })
    }

    /**
     * Share session result or error Toasts
     */
    fun shareSessionOnLinkedIn(agendaItem: AgendaSessionsItem) {
        // Both LinkedIn flows end here. Without a cached microsite, the share is sent as a freshly
        // built LinkedInShare with neither text nor content set here. With one, the share carries
        // the session name as text and a single content entity: the share link, with the microsite
        // image as its only thumbnail.
        mView.setLoading(true)
        val linkedInShare = LinkedInShare()
        if (shareMicrosite != null) {
            linkedInShare.text = Text(agendaItem.name)
            val thumbnailsItems = ArrayList<ThumbnailsItem>()
            val item = ThumbnailsItem(shareMicrosite!!.absolute_imagepath)
            thumbnailsItems.add(item)

            val contentEntitiesItem = ContentEntitiesItem(shareMicrosite!!.sharelink, thumbnailsItems)
            val contentEntitiesItems = ArrayList<ContentEntitiesItem>()
            contentEntitiesItems.add(contentEntitiesItem)
            linkedInShare.content = Content(contentEntitiesItems)
        }
        // Both outcomes clear loading. A failure shows the repository's own message in place of
        // the fixed success text.
        linkedInRepo.shareOnLinkedIn(
            linkedInShare,
            object : AttendeeProfileRepository.LinkedInShareCallback {
                // Share success or error toasts, for share on linkedin only
                override fun onShareSuccess() {
                    mView.setLoading(false)
                    mView.showToast("Post share successfully!")
                }

                override fun onShareError(message: String) {
                    mView.setLoading(false)
                    mView.showToast(message)
                }
            })
    }

    /**
     * Only forwards to the view; the adapter's row clicks reach the speaker screen through here.
     */
    override fun openSpeaker(speaker: SpeakersItem) {
        mView.openSpeaker(speaker)
    }

    /**
     * Stores the view and then calls start(), so each attach fetches the share microsite again.
     */
    override fun attachView(view: AgendaDetailContract.View) {
        mView = view
        start()
    }

    /**
     * Caches whatever microsite the repository returns; later calls overwrite it.
     */
    override fun start() {
        generalRepo.getShareMicrosite(object : GeneralRepository.ShareCallback {
            override fun onShare(microsite: ShareMicrosite?) {
                shareMicrosite = microsite
            }
        })
    }

    /**
     * Copies the constructor parameters into the val fields, so the repositories are fixed for the
     * presenter's lifetime.
     */
    init {
        agendaRepo = mAgendaRepo
        linkedInRepo = mLinkedInRepo
        bookmarkRepo = mBookmarkRepo
        generalRepo = mGenRepo
        analyticsRepo = mAnalyticsRepo
    }
}
