/*
 * Runs a LinkedIn OAuth 2.0 authorization-code sign-in inside a WebView and hands the resulting
 * access token back to the calling activity as its result. onCreate loads the authorization URL
 * built by loginUrl, and the WebViewClient intercepts every navigation: ordinary URLs are reloaded
 * by hand, while a URL under BASE_URL is checked for the expected state and a code. A code starts
 * PostRequestAsyncTask, which POSTs the query part of accessTokenUrl as a form body, stores
 * expires_in and access_token in the activity's fields, and then finishes with RESULT_OK or
 * RESULT_CANCELED. The redirecting flag is shared by the three WebView callbacks to keep the
 * progress dialog up across redirects.
 */
package com.prinonor.ievent_remastered.ui.auth.splash.linkedin

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.ParseException
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ieventapp.ireoc_annualmembershipmeeting_2021.R
import config.AppConfig
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class LinkedInActivity : AppCompatActivity() {
    private val TAG = javaClass.simpleName
    /**
     * Written by doInBackground on the worker thread and read in onPostExecute; 0 means the
     * response carried no lifetime.
     */
    private var expiresIn = 0
    /**
     * Set to null when the token response has no access_token field.
     */
    private var accessToken: String? = ""
    private var progressDialog: ProgressDialog? = null
    /**
     * Set true before each intercepted navigation so onPageFinished leaves the dialog showing;
     * onPageStarted clears it again.
     */
    var redirecting = false

    private lateinit var webView: WebView
    companion object {
        private val API_KEY = AppConfig.apiKey
        private val API_SECRET = AppConfig.apiSecret
        /**
         * Sent as the state parameter in both requests and compared with the state returned on the
         * callback URL.
         */
        private val STATE_TOKEN = "DCEeFWf45A53sdfKef424"

        /**
         * Used both as the redirect_uri and as the prefix that marks a navigation as the OAuth
         * callback.
         */
        private val BASE_URL = AppConfig.getBaseUrl()

        // The setting ievent.linkedin.oauth.url points the sign-in at another LinkedIn OAuth host
        private val OAUTH_URL = System.getProperty("ievent.linkedin.oauth.url", "https://www.linkedin.com/oauth/v2/")
        private val AUTH_URL = OAUTH_URL + "authorization"
        private val TOKEN_URL = OAUTH_URL + "accessToken"

        // query and body parameters constants
        private val CLIENT_SECRET_KEY = "client_secret"
        private val CLIENT_ID_KEY = "client_id"
        private var RESPONSE_TYPE_KEY = "response_type"
        private var GRANT_TYPE_KEY = "grant_type"
        private var AUTH_CODE = "authorization_code"
        private val STATE_KEY = "state"
        private val REDIRECT_URI_KEY = "redirect_uri"
        private val CODE_KEY = "code"
        private val QUERY_SEPARATOR = "?"
        private val PARAM_SEPARATOR = "&"
        private val EQUALS = "="

        // build the url to request to the service authentication url
        private fun loginUrl(): String {
            // Values are concatenated without URL encoding, giving
            // AUTH_URL?response_type=code&client_id=…&redirect_uri=…&state=…&scope=…, with the
            // three scopes joined by encoded spaces.
            return (
                    AUTH_URL + QUERY_SEPARATOR + RESPONSE_TYPE_KEY
                            + EQUALS + CODE_KEY + PARAM_SEPARATOR + CLIENT_ID_KEY
                            + EQUALS + API_KEY + PARAM_SEPARATOR + REDIRECT_URI_KEY
                            + EQUALS + BASE_URL + PARAM_SEPARATOR + STATE_KEY + EQUALS
                            + STATE_TOKEN + "&scope=r_liteprofile%20r_emailaddress%20w_member_social"
                    )
        }

        // build the url to request the access token to the service api
        private fun accessTokenUrl(code: String): String {
            // The result is only a carrier: doInBackground splits it at the first ?, so the text
            // before it must be the bare endpoint and everything after it becomes the POST body.
            return (
                    TOKEN_URL + QUERY_SEPARATOR
                            + GRANT_TYPE_KEY + EQUALS + AUTH_CODE + PARAM_SEPARATOR
                            + CODE_KEY + EQUALS + code + PARAM_SEPARATOR
                            + CLIENT_ID_KEY + EQUALS + API_KEY + PARAM_SEPARATOR
                            + REDIRECT_URI_KEY + EQUALS + BASE_URL + PARAM_SEPARATOR
                            + CLIENT_SECRET_KEY + EQUALS + API_SECRET + PARAM_SEPARATOR + STATE_KEY
                            + EQUALS + STATE_TOKEN
                    )
        }
    }
    /**
     * The WebViewClient is installed before the first loadUrl so that every redirect from the
     * login page passes through shouldOverrideUrlLoading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_linked_in)
        webView = findViewById(R.id.main_activity_web_view)
        webView.requestFocus(View.FOCUS_DOWN)

        // Shown at once and dismissed by the first onPageFinished that is not part of a redirect.
        progressDialog = ProgressDialog.show(this, "", "Loading...", true)

        webView.webChromeClient = WebChromeClient()

        webView.settings.javaScriptEnabled = true
        webView.settings.allowContentAccess = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // After an intercepted navigation the old page's finish event is ignored, so the
                // dialog stays up until the next page starts and completes.
                if (progressDialog == null || redirecting) {
                    return
                }
                progressDialog!!.dismiss()
            }

            // Reshows the dialog for a new page unless this start came from an intercepted
            // redirect, then clears the flag so the next finish dismisses it.
            override fun onPageStarted(view: WebView?, authorizationUrl: String, favicon: Bitmap?) {
                if (!redirecting && progressDialog != null) {
                    if (!progressDialog!!.isShowing) {
                        progressDialog!!.show()
                    }
                }
                redirecting = false
            }


            // Every branch returns true, so the WebView never navigates on its own: other URLs are
            // reloaded through loadUrl and the callback URL is never loaded.
            override fun shouldOverrideUrlLoading(view: WebView, authorizationUrl: String): Boolean {
                redirecting = true

                if (authorizationUrl.startsWith(BASE_URL)) {


                    Log.i("Authorize", "")
                    val uri = Uri.parse(authorizationUrl)

                    //Check if state token is what we are expecting
                    val stateToken = uri.getQueryParameter(STATE_KEY)
                    // A missing or different state returns without setResult or finish, leaving
                    // the user on the current page.
                    if (stateToken == null || stateToken != STATE_TOKEN) {
                        Log.e("Authorize", "State token doesn't match")
                        return true
                    }

                    //Check if user has authorized (didn't pressed cancel)
                    val authorizationToken = uri.getQueryParameter(CODE_KEY)
                    // No code parameter means the user declined, so the activity ends with
                    // RESULT_CANCELED.
                    if (authorizationToken == null) {
                        Log.i("Authorize", "The user doesn't allow authorization.")
                        val intent = Intent()
                        setResult(Activity.RESULT_CANCELED, intent)
                        finish()

                        return true
                    }
                    Log.i("Authorize", "Auth token received")

                    //Get Access Token
                    val TOKEN_URL = accessTokenUrl(authorizationToken)
                    // The token exchange runs off the main thread, and the activity finishes in
                    // onPostExecute.
                    PostRequestAsyncTask().execute(TOKEN_URL)
                } else {
                    Log.i("Authorize", "Redirecting to: " + authorizationUrl)
                    webView.loadUrl(authorizationUrl)
                }
                return true
            }
        }
        val authUrl = loginUrl()
        Log.i("Authorize", "Loading Auth Url: $authUrl")
        webView.loadUrl(authUrl)
    }
    /**
     * The dialog is dismissed before destruction so its window is not left attached to a finishing
     * activity.
     */
    override fun onDestroy() {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.dismiss()
        }
        super.onDestroy()
    }

    /**
     * It is an inner class so it can write expiresIn and accessToken and call setResult and finish
     * on the activity.
     */
    private inner class PostRequestAsyncTask :
        AsyncTask<String?, Void?, Boolean>() {
        override fun onPreExecute() {
            // Replaces progressDialog with a new dialog unless the activity is already finishing.
            if (!this@LinkedInActivity.isFinishing) {
                progressDialog = ProgressDialog.show(this@LinkedInActivity, "", "Loading...", true)
            }
        }

        override fun doInBackground(vararg urls: String?): Boolean {
            if (progressDialog != null) {
                if (!progressDialog!!.isShowing) {
                    // Dialog calls must run on the UI thread, hence runOnUiThread from this worker
                    // thread.
                    runOnUiThread { progressDialog!!.show() }
                }
            }

            //This code runs in a separate thread
            if (urls.size > 0) {
                var url: URL? = null
                // The token endpoint takes its parameters as a form POST body, not in the URL
                val form = urls[0]!!.substringAfter(QUERY_SEPARATOR)
                try {
                    url = URL(urls[0]!!.substringBefore(QUERY_SEPARATOR))
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                }
                try {
                    val connection = url!!.openConnection() as HttpURLConnection
                    // Timeouts are in milliseconds: 10 s to read and 15 s to connect.
                    connection.readTimeout = 10000
                    connection.connectTimeout = 15000
                    connection.requestMethod = "POST"
                    connection.doInput = true
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    // use closes the output stream after the form bytes are written, which sends
                    // the request body.
                    connection.outputStream.use { it.write(form.toByteArray()) }

                    //Check if response code is OK
                    val responseCode = connection.responseCode
                    Log.d(TAG, "Response Code is :" + responseCode)
                    // Any status other than 200 makes the task return false, and the caller then
                    // gets RESULT_CANCELED.
                    if (responseCode != 200) {
                        connection.disconnect()
                        return false
                    }
                    val inputStream: InputStream = connection.inputStream

                    val jsonString = try {
                        // Only the first line is read, so the JSON body must arrive on a single
                        // line; the connection is closed whether or not reading succeeds.
                        BufferedReader(InputStreamReader(inputStream)).use { it.readLine() }
                    } finally {
                        connection.disconnect()
                    }
                    val json = JSONObject(jsonString)
                    // A missing expires_in becomes 0, which fails the check below.
                    expiresIn = if (json.has("expires_in")) json.getInt("expires_in") else 0
                    accessToken =
                        if (json.has("access_token")) json.getString("access_token") else null

                    // Both values are required; for example, expires_in 3600 with a token returns
                    // true, while 0 or a null token falls through to false.
                    if (expiresIn > 0 && accessToken != null) {
                        Log.i("Authorize", "Access token received. It will expires in $expiresIn secs")
                        // Expiry time in epoch milliseconds: now plus expiresIn seconds, so 3600
                        // adds one hour.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.SECOND, expiresIn)
                        val expireDate = calendar.timeInMillis

                        return true
                    }
                } catch (e: IOException) {
                    Log.e("Authorize", "Error Http response " + e.localizedMessage)
                } catch (e: ParseException) {
                    Log.e("Authorize", "Error Parsing Http response " + e.localizedMessage)
                } catch (e: JSONException) {
                    Log.e("Authorize", "Error Parsing Http response " + e.localizedMessage)
                }
            }
            return false
        }

        override fun onPostExecute(status: Boolean?) {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
            // status is never null here, because doInBackground always returns a Boolean.
            if (status!!) {
                Log.e(TAG, "Access Token received")
                val intent = Intent()

                // The caller reads the lifetime and token from the result intent under these
                // AppConfig keys.
                intent.putExtra(AppConfig.linkedInExpiresInKey, expiresIn)
                intent.putExtra(AppConfig.linkedInAccessTokenKey, accessToken)
                setResult(Activity.RESULT_OK, intent)

                finish()
            } else {
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }
        }
    }
}
