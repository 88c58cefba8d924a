/*
 * Configures one menu screen from a successful JSON response. It pulls proxy settings, the menu
 * array, a progress-bar color and two toast texts out of "data", records an analytics event, and
 * hooks up the refresh button and back key. It then tints the progress bar, chooses the WebView
 * proxy, and installs the page clients. Everything runs in sequence inside invoke, so a throw
 * midway keeps the steps already done and skips the rest.
 */
package app.menu.config

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.webkit.ProxyConfig
import androidx.webkit.ProxyController
import app.menu.web.BackKeyListener
import app.menu.web.RefreshClickListener
import com.WELVITO.MainActivity
import com.WELVITO.R
import com.WELVITO.ui.sub_menu2.menu25Fragment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.json.FuelJson
import com.github.kittinunf.result.Result
import com.google.firebase.analytics.FirebaseAnalytics
import org.adblockplus.libadblockplus.android.webview.AdblockWebView

/**
 * Has the shape of a three-argument response callback, so Fuel can call it directly with the
 * request, response and parsed JSON result.
 */
class Menu25ConfigHandler(val fragment: menu25Fragment, val webView: AdblockWebView) : Function3<Request, Response, Result<FuelJson, FuelError>, Unit> {

    override fun invoke(request: Request, httpResponse: Response, result: Result<FuelJson, FuelError>) {
        when(result){
            is Result.Success -> {
                // Each getJSONObject, getJSONArray and get below throws JSONException if its key
                // or index is absent.
                val response = result.get().obj()

                val proxy_ip = response.getJSONObject("data").getJSONObject("proxy").get("ip")
                val proxy_port = response.getJSONObject("data").getJSONObject("proxy").get("port")
                val username = response.getJSONObject("data").getJSONObject("proxy").get("username")
                val password = response.getJSONObject("data").getJSONObject("proxy").get("password")

                val menu = response.getJSONObject("data").getJSONArray("menu")
                val progress_bar = response.getJSONObject("data").getJSONObject("color").get("progress_bar")
                val refreshButton = response.getJSONObject("data").getJSONObject("toast").get("refresh_button")
                val backButton = response.getJSONObject("data").getJSONObject("toast").get("back_button")

                // firebase analytics
                val sub_menu = menu.getJSONObject(3).get("sub_menu")
                // This screen reads item 4 of the nested menu under data.menu[3]; the same entry
                // also supplies the proxy flag below.
                val menu_section = menu.getJSONObject(3).getJSONArray("menu").getJSONObject(4).get("name")

                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.CONTENT_TYPE,sub_menu.toString())
                    putString(FirebaseAnalytics.Param.ITEM_NAME,menu_section.toString())
                }

                fragment.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE,bundle)

                // Refresh Button
                val refreshImageButton = (fragment.context as MainActivity).findViewById<View>(R.id.refreshButton)!!
                // The activity cast and the !! above throw unless the fragment is attached to a
                // MainActivity whose layout has refreshButton.
                refreshImageButton.setOnClickListener(
                    RefreshClickListener(webView,fragment,refreshButton,refreshImageButton)
                )

                // The configured color replaces the spinner's colors through SRC_IN; for example
                // "#3366FF" gives a blue spinner. Unparseable text makes Color.parseColor throw.
                fragment.binding.progressBar.indeterminateDrawable.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        Color.parseColor(progress_bar.toString()),
                        BlendModeCompat.SRC_IN
                    )
                )

                webView.apply {
                    requestFocus()
                    setOnKeyListener(BackKeyListener(webView,fragment,backButton))

                    // route the WebView through the configured proxy, or clear any override
                    if(menu.getJSONObject(3).getJSONArray("menu").getJSONObject(4).get("proxy") == true){
                        ProxyController.getInstance().setProxyOverride(
                            ProxyConfig.Builder().addProxyRule("$proxy_ip:$proxy_port").addDirect().build(),
                            { it.run() },
                            { }
                        )
                    } else {
                        // The proxy override applies to every WebView in the app, so it is cleared
                        // here rather than left from an earlier screen.
                        ProxyController.getInstance().clearProxyOverride({ it.run() }, { })
                    }

                    // The page clients are set on every successful response.
                    webViewClient = Menu25LinkClient(username,password,fragment,proxy_ip)
                    webChromeClient = Menu25ChromeClient(fragment,(fragment.context as MainActivity).findViewById(R.id.toolbar))
                }

            }
            is Result.Failure -> {} // A failed request leaves the screen as it is.
        }
    }
}
