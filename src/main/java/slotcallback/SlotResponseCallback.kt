/*
 * Applies a successful slot-screen config response to the fragment's WebView. It logs an analytics
 * event for data.menu[0].menu[0], binds the activity's refresh button and the WebView's back key
 * with the toast texts, tints the progress spinner, and sets or clears the app-wide WebView proxy
 * override from that entry's proxy flag. The chrome client it installs shares state with the
 * fragment: it parks the page's file callback in fragment.filePathCallback and starts a picker
 * under fragment.fileChooserRequestCode, so the fragment's result handler can match the request
 * and answer it.
 */
package slotcallback

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import app.menu.web.BackKeyListener
import app.menu.web.RefreshClickListener
import com.WELVITO.MainActivity
import com.WELVITO.R
import com.WELVITO.ui.slot.slotFragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Holds only the fragment; the WebView, progress bar, analytics and request code are all read from
 * it each time invoke runs.
 */
class SlotResponseCallback(val fragment: slotFragment) : Function3<Request, Response, Result<FuelJson, FuelError>, Unit> {

    /**
     * Called when the slot screen's config request finishes: the same setup as a menu screen's,
     * for data.menu[0].menu[0], except that the web view client stays the one onViewCreated set
     * and the chrome client answers the page's file chooser.
     */
    override fun invoke(request: Request, httpResponse: Response, result: Result<FuelJson, FuelError>) {
        when(result){
            is Result.Success -> {
                val response = result.get().obj()
                val webView = fragment.binding.webView

                val proxy_ip = response.getJSONObject("data").getJSONObject("proxy").get("ip")
                val proxy_port = response.getJSONObject("data").getJSONObject("proxy").get("port")

                val menu = response.getJSONObject("data").getJSONArray("menu")
                val progress_bar = response.getJSONObject("data").getJSONObject("color").get("progress_bar")
                val refreshButton = response.getJSONObject("data").getJSONObject("toast").get("refresh_button")
                val backButton = response.getJSONObject("data").getJSONObject("toast").get("back_button")

                // firebase analytics
                val sub_menu = menu.getJSONObject(0).get("sub_menu")
                val menu_section = menu.getJSONObject(0).getJSONArray("menu").getJSONObject(0).get("name")

                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE,sub_menu.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME,menu_section.toString())
                }
                fragment.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE,bundle)

                // Refresh Button
                val refreshImageButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)!!
                // The lookup just above throws if the fragment is not attached to a MainActivity
                // or the activity has no refreshButton view.
                refreshImageButton.setOnClickListener(
                    RefreshClickListener(webView,fragment,refreshButton,refreshImageButton)
                )

                fragment.binding.progressBar.indeterminateDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(progress_bar.toString()),
                        BlendModeCompat.SRC_IN
                    )
                )

                webView.apply {
                    requestFocus()
                    setOnKeyListener(BackKeyListener(webView,fragment,backButton))

                    // Only a JSON boolean true takes this branch; a string "true" or the number 1
                    // clears the override instead.
                    if(menu.getJSONObject(0).getJSONArray("menu").getJSONObject(0).get("proxy") == true){
                        // ProxyController applies to every WebView in the app. The rules try the
                        // proxy first, then a direct connection; the executor runs the
                        // done-listener at once on the calling thread, and that listener does
                        // nothing.
                        ProxyController.getInstance().setProxyOverride(
                            ProxyConfig.Builder().addProxyRule("$proxy_ip:$proxy_port").addDirect().build(),
                            { it.run() },
                            { }
                        )
                    } else {
                        ProxyController.getInstance().clearProxyOverride({ it.run() }, { })
                    }

                    // The page's file chooser: its callback waits in filePathCallback until
                    // slotFragment.onActivityResult answers it.
                    webChromeClient = object : WebChromeClient() {
                        override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, params: FileChooserParams?): Boolean {
                            // Storing the callback overwrites any earlier one still waiting.
                            fragment.filePathCallback = filePathCallback
                            val chooser = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                            // A null chooser title leaves the system's default title.
                            fragment.startActivityForResult(Intent.createChooser(chooser, null), fragment.fileChooserRequestCode)
                            // Returning true tells the WebView the callback will be answered; it
                            // must then get exactly one onReceiveValue, with null when the user
                            // cancels.
                            return true
                        }
                    }
                }

            }
            is Result.Failure -> {} // A failed request leaves the screen as it is.
        }
    }
}
