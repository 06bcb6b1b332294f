/*
 * Resolves every server address the app uses (API hosts, web pages, agreement pages, chat pages)
 * for the current or a given server mode. Most builders read the mode from
 * ExpressApplication.getServerMode() on each call and choose between a release, a training and a
 * debug value. nativeHostUrl and webHostUrl take the mode and a string key from the caller
 * instead. Several debug bases are mutable vars read at call time, so reassigning one changes
 * every later result built from it. Page URLs that depend on language also read
 * LocaleHelper.getLocal() on each call.
 */
package com.velmebex.express.core

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import k2.LocaleHelper

/**
 * A single shared instance holds all URL state, so writes to its vars are seen by every caller in
 * the process.
 */
object BaseURL {
    /**
     * This is the debug host behind the user, ka, pub and web-root debug bases. Each of those
     * functions reads it when called, so setting it to H makes the ka debug base "H/api/ka/v1/"
     * from the next call on.
     */
    var debugApiHost= "https://dev01-la-api.devhost.example"
    /**
     * A fixed local-network address for the app host in DEVELOP mode. It is returned by
     * nativeHostUrl for "app" and by webHostUrl for "userAgent".
     */
    private fun app_debug_url(): String {
        return "http://192.168.7.197:8284/"
    }

    /**
     * The training and release app hosts end in a slash, like the debug one, so callers can append
     * relative paths directly.
     */
    private const val app_training_url = "https://report-tra.courier.example/"
    private const val app_release_url = "https://app.courier.example/"

    /**
     * The base of the user web UI in DEVELOP mode, ending in "#/" so appended suffixes such as
     * "radar" become hash-route paths. It is a mutable var, and the private function of the same
     * name simply returns it.
     */
    var user_ui_debug_url="https://dev-01-la-user-ui.devhost.example/#/"
    private fun user_ui_debug_url(): String {
        return user_ui_debug_url
    }

    private const val user_ui_training_url = "https://user-ui-tra.courier.example/#/"
    private const val user_ui_release_url = "https://user-ui.courier.example/#/"

    /**
     * The user API debug base is built from debugApiHost at call time. nativeHostUrl returns it
     * for any urlType it does not recognise.
     */
    private fun user_api_debug_url(): String {
        return "${debugApiHost}/api/user/v1/"
    }

    private const val user_api_training_url = "https://user-api-tra.courier.example/api/user/v1/"
    private const val user_api_release_url = "https://user-api.courier.example/api/user/v1/"

    /**
     * This function has the same shape as the user API base but uses the ka path segment.
     * nativeHostUrl returns it for the "ka" key in DEVELOP.
     */
    private fun ka_api_debug_url(): String {
        return "${debugApiHost}/api/ka/v1/"
    }

    private const val ka_api_training_url = "https://user-api-tra.courier.example/api/ka/v1/"
    private const val ka_api_release_url = "https://user-api.courier.example/api/ka/v1/"

    /**
     * This gives the pub API debug base, returned by nativeHostUrl for "pub" in DEVELOP.
     */
    private fun open_api_debug_url():String{
        return "${debugApiHost}/api/pub/v1/"
    }

    private const val open_api_training_url = "https://user-api-tra.courier.example/api/pub/v1/"
    private const val open_api_release_url = "https://user-api.courier.example/api/pub/v1/"

    /**
     * The web-root debug base is debugApiHost plus a slash. webHostUrl returns it for keys it does
     * not recognise.
     */
    private fun web_debug_url():String{
        return "${debugApiHost}/"
    }

    private const val web_training_url = "https://user-api-tra.courier.example/"
    private const val web_release_url = "https://user-api.courier.example/"

    /**
     * This debug base is public and fixed; it does not come from debugApiHost, so changing that
     * host does not move the php endpoint.
     */
    fun php_api_debug_url():String{
        return "http://192.168.7.70:8484/"
    }

    /**
     * The php training and release bases sit under the user_p path of the shared user API hosts.
     */
    private const val php_api_training_url = "https://user-api-tra.courier.example/api/user_p/"
    private const val php_api_release_url = "https://user-api.courier.example/api/user_p/"

    /**
     * The credit API debug base is a var, so it can be repointed at runtime. nativeHostUrl reads
     * it for "credit" in DEVELOP.
     */
    var credit_pay_debug_url="https://sit-fcpapp-api.lendco.example/"
    private const val credit_pay_training_url = "https://test-fcpapp-api.lendco.example/"
    private const val credit_pay_release_url = "https://fcpapp-api.lendco.example/"

    /**
     * The credit image host follows the same three-way split; nativeHostUrl serves it under the
     * "credit_image" key.
     */
    var credit_pay_img_debug_url="https://sit-ffs-api.lendco.example/"
    private const val credit_pay_img_training_url = "https://test-ffs-api.lendco.example/"
    private const val credit_pay_img_release_url = "https://ffs-api.lendco.example/"

    /**
     * None of the official website bases end in a slash, so every builder here appends a path that
     * starts with "/".
     */
    var official_website_debug_url="http://www-test.courier-la.example"
    private const val official_website_training_url = "http://www-tra.courier.example"
    private const val official_website_release_url = "https://www.courier.example"

    /**
     * Only TRAINING and DEVELOP are matched explicitly; ONLINE and anything else fall into else
     * and get the release site.
     */
    private fun getOfficialUrl()=when (ExpressApplication.getServerMode()) {
        ServerMode.TRAINING -> official_website_training_url
        ServerMode.DEVELOP -> official_website_debug_url
        else -> {
            official_website_release_url
        }
    }
    /**
     * This is built from the release site in every mode, with no language segment.
     */
    fun getFruitLink():String{
        return official_website_release_url+"/term/"
    }

    private const val web_shop_training_url="https://shop-training.warehouse.example";
    private const val web_shop_release_url="https://shop.warehouse.example";
    /**
     * DEVELOP returns the training shop constant, so webHostUrl("shop") gives the same host in
     * TRAINING and DEVELOP.
     */
    private fun web_shop_debug_url():String{
        return web_shop_training_url
    }

    /**
     * payLa环境
     */
    var flp_debug_url="http://sit-wallet-api.lendco.example/"
    /**
     * These are public vals rather than const, and nativeHostUrl reads them for the "flp" key.
     */
    val flp_training_url="https://test-wallet-api.lendco.example/"
    val flp_release_url="https://wallet-api.lendco.example/"
    /**
     * payLa 前端页面url
     */
    var flp_web_debug_url="https://sit-wallet.lendco.example"
    /**
     * webHostUrl returns these for "flp_web". They have no trailing slash, unlike the flp API
     * bases above.
     */
    val flp_web_training_url="https://test-wallet.lendco.example"
    val flp_web_release_url="https://wallet.lendco.example"

    /**
     * nativeHostUrl reads the points API bases for the "integral" key; only the debug value can be
     * reassigned.
     */
    var integral_debug_url="http://10.251.80.80:91/"
    val integral_training_url="https://user-api-tra.courier-intl.example/"
    val integral_release_url="https://user-api.courier-intl.example/"

    /**
     * The chat hosts are served by nativeHostUrl for "flashdesk". fComm does not read them.
     */
    var flash_desk_debug_url="https://chat5.devhost.example/"
    val flash_desk_training_url="https://chat13.devhost.example/"
    val flash_desk_release_url="https://tenant-th.support-chat.example/"

    var flash_sme_debug_url="https://sit-smeapp.lendco.example"
    private val flash_sme_training_url="https://test-smeapp.lendco.example"
    private val flash_sme_release_url="https://smeapp.lendco.example"

    /**
     * The gateway bases end in "/gw/"; nativeHostUrl reads them for the "getway" key.
     */
    var flash_get_way_debug_url="https://dev-01-la-gateway-app-customer.devhost.example/gw/"
    private val flash_get_way_training_url="https://user-api-tra.courier.example/gw/"
    private val flash_get_way_release_url="https://user-api.courier.example/gw/"
    /**
     * The mode picks the site, then a language segment is inserted, falling back to "lo" when the
     * language is null. For example, TRAINING with language "en" gives the training site plus
     * "/en/fle/register/forget/".
     */
    fun forgetPwdUrl(): String {
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> official_website_release_url + "/${LocaleHelper.getLocal().language ?: "lo"}/fle/register/forget/"
            ServerMode.TRAINING -> official_website_training_url + "/${LocaleHelper.getLocal().language ?: "lo"}/fle/register/forget/"
            ServerMode.DEVELOP -> official_website_debug_url + "/${LocaleHelper.getLocal().language ?: "lo"}/fle/register/forget/"
        }
    }

    /**
     * This uses the same mode and language scheme as forgetPwdUrl with a different path; DEVELOP
     * uses the current value of official_website_debug_url.
     */
    fun registerUrl(): String {
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> official_website_release_url + "/${LocaleHelper.getLocal().language ?: "lo"}/register/main/"
            ServerMode.TRAINING -> official_website_training_url + "/${LocaleHelper.getLocal().language ?: "lo"}/register/main/"
            ServerMode.DEVELOP -> official_website_debug_url + "/${LocaleHelper.getLocal().language ?: "lo"}/register/main/"
        }
    }

    /**
     * The release site is used in every mode, with no language segment.
     */
    fun getPrivacyUrl(): String {
        return official_website_release_url + "/pact/privacy-agreement-app/"
    }
    /**
     * Thai gets no language segment, while any other language is inserted, e.g. "en" gives the
     * release site plus "/en/outer/insurance-risk/". The "th" fallback applies only when the
     * language is null.
     */
    fun insuranceAgreementUrl(): String {
        return if (LocaleHelper.getLocal().language == "th") {
            "$official_website_release_url/outer/insurance-risk/"
        } else {
            "$official_website_release_url/${LocaleHelper.getLocal().language ?: "th"}/outer/insurance-risk/"
        }
    }
    /**
     * This is a fixed external address that does not depend on mode or locale.
     */
    fun insuranceCertificateUrl(): String {
            return "https://service.insurer.example/certificate/"
    }
    /**
     * The release site is used in every mode, and the current language code is inserted with no
     * fallback.
     */
    fun serviceAgreementUrl(): String {
        return "$official_website_release_url/${LocaleHelper.getLocal().language}/company-agreement-app/"

    }
    /**
     * This is built the same way as serviceAgreementUrl, only with the freight agreement path.
     */
    fun freightAgreementUrl(): String {
        return "$official_website_release_url/${LocaleHelper.getLocal().language}/freight-insurance-agreement/"
    }

    /**
     * 水果
     */
    fun fruitsUrl(): String {
        // This produces the same string as getFruitLink.
        return "${official_website_release_url}/term/"
    }
    /**
     * 水果运单link
     */
    fun optFruitUrl()=getOfficialUrl()+"/fle/agreement/fruit-delivery/"

    /**
     * The mode picks the site and the language is inserted with no fallback. Unlike most page
     * paths here, this one has no trailing slash.
     */
    fun optInsureUrl(): String {
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> official_website_release_url + "/${LocaleHelper.getLocal().language}/outerpackagingdamage-insurance-agreement";
            ServerMode.TRAINING -> official_website_training_url + "/${LocaleHelper.getLocal().language}/outerpackagingdamage-insurance-agreement";
            ServerMode.DEVELOP -> official_website_debug_url + "/${LocaleHelper.getLocal().language}/outerpackagingdamage-insurance-agreement";
        }

    }

    /**
     * The site comes from getOfficialUrl, so ONLINE and any unmatched mode get the release site.
     */
    fun optCodUrl()=getOfficialUrl()+"/fle/agreement/terms-conditions-of-cod/"

    /**
     * This is built the same way as optCodUrl, with the recipient-side COD terms path.
     */
    fun optReceiveCodUrl()=getOfficialUrl()+"/fle/agreement/terms-cod-for-recipients/"
    /**
     * 偏远地区
     */
    fun remoteAreaUrl(tag:Int=0): String {
        // The mode picks the site, and the path carries no language segment.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> official_website_release_url + "/outer/remote";
            ServerMode.TRAINING -> official_website_training_url + "/outer/remote";
            ServerMode.DEVELOP -> official_website_debug_url + "/outer/remote";
        }
    }
    /**
     * 特殊区域
     */
    fun specialAreUrl():String{
        // This follows the forgetPwdUrl scheme, with the language falling back to "lo" when null.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> official_website_release_url + "/${LocaleHelper.getLocal().language ?: "lo"}/outer/area/";
            ServerMode.TRAINING -> official_website_training_url + "/${LocaleHelper.getLocal().language ?: "lo"}/outer/area/";
            ServerMode.DEVELOP -> official_website_debug_url + "/${LocaleHelper.getLocal().language ?: "lo"}/outer/area/";
        }
    }
    /**
     * 运输雷达
     */
   fun radarPreviewUrl(): String {
           // This is an official-site page with no locale; radarUrl below instead points into the
           // user web UI.
           return when (ExpressApplication.getServerMode()) {
           ServerMode.ONLINE -> official_website_release_url + "/outer/radar/";
           ServerMode.TRAINING -> official_website_training_url + "/outer/radar/";
           ServerMode.DEVELOP -> official_website_debug_url + "/outer/radar/";
       }
   }
    /**
     * "radar" is appended after the "#/" of the user UI base, so it lands as a hash route. DEVELOP
     * reads the mutable debug base through its getter.
     */
    fun radarUrl(): String {
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> {
                user_ui_release_url+"radar"
            }
            ServerMode.TRAINING -> {
                user_ui_training_url+"radar"
            }
            ServerMode.DEVELOP -> {
                user_ui_debug_url()+"radar"
            }
        }
    }
    /**
     * 分享
     */
    fun shareUrl():String{
        // This returns a fixed host and path string, independent of mode and locale.
        return "www.courier.example/tracking"
    }
    /**
     * contraband
     */
    fun contraband(): String {
        // Every mode returns a literal address, so none of the mutable fields above affect this
        // result.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> {
                "https://kit-ui2.courier.example/#/contraband-detail"
            }
            ServerMode.TRAINING -> {
                "https://kit-ui2-tra.courier.example/#/contraband-detail"
            }
            ServerMode.DEVELOP -> {
                "http://192.168.0.222:9302/#/contraband-detail"
            }
        }

    }
    /**
     * 在线客服聊天页面
     */
    fun fComm(): String {
        // Each mode has a fixed chat page address with its query parameters written in. The
        // flash_desk fields are not used here.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> {
                "https://tenant-ph.support-chat.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            }
            ServerMode.TRAINING -> {
                "https://chat13.devhost.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            }
            ServerMode.DEVELOP -> {
                "https://chat1.devhost.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            }
        }
    }
    /**
     * kaCustomer 联系客服
     */
    fun kaCustomerUrl():String{
        // The ONLINE and TRAINING literals equal the matching user UI base plus "account". DEVELOP
        // builds it from the mutable debug base instead.
        return when (ExpressApplication.getServerMode()) {
            ServerMode.ONLINE -> {
                "https://user-ui.courier.example/#/account"
            }
            ServerMode.TRAINING -> {
                "https://user-ui-tra.courier.example/#/account"
            }
            ServerMode.DEVELOP -> {
                user_ui_debug_url()+"account"
            }
        }
    }
    fun speedAgreementUrl():String{
        // This uses a literal release site with a trailing slash, ignores the mode, and omits the
        // language segment for Thai.
        return  if (LocaleHelper.getLocal().language == "th") {
            "https://www.courier.example/" + "outer/speed/"
        } else {
            "https://www.courier.example/" + (LocaleHelper.getLocal().language
                ?: "") + "/" +
                    "outer/speed/"
        }
    }
    /**
     * The mode comes from the caller rather than ExpressApplication, so a host can be resolved for
     * any mode. urlType selects the service by exact, case-sensitive match, and any other value
     * falls through to the user API bases. For example, ("ka", DEVELOP) with debugApiHost H gives
     * "H/api/ka/v1/".
     */
    fun nativeHostUrl( serverMode:ServerMode, urlType:String):String{
        return when(urlType){
            "ka"->{
                 // Each inner when is the value of its outer branch, so the function returns
                 // whatever string the mode selects.
                 when (serverMode) {
                    ServerMode.ONLINE -> {
                        ka_api_release_url
                    }
                    ServerMode.TRAINING -> {
                        ka_api_training_url
                    }
                    ServerMode.DEVELOP -> {
                        ka_api_debug_url()
                    }
                }
            }
            "pub"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        open_api_release_url
                    }
                    ServerMode.TRAINING->{
                        open_api_training_url
                    }
                    ServerMode.DEVELOP->{
                        open_api_debug_url()
                    }
                }
            }
            "php"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        php_api_release_url
                    }
                    ServerMode.TRAINING->{
                        php_api_training_url
                    }
                    ServerMode.DEVELOP->{
                        php_api_debug_url()
                    }
                }
            }
            "credit"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        credit_pay_release_url
                    }
                    ServerMode.TRAINING->{
                        credit_pay_training_url
                    }
                    ServerMode.DEVELOP->{
                        credit_pay_debug_url
                    }
                    else->credit_pay_release_url
                }
            }
            "credit_image"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        credit_pay_img_release_url
                    }
                    ServerMode.TRAINING->{
                        credit_pay_img_training_url
                    }
                    ServerMode.DEVELOP->{
                        credit_pay_img_debug_url
                    }
                }
            }
            "app"->{
                // These are the same three app hosts that webHostUrl returns for "userAgent".
                when(serverMode){
                    ServerMode.ONLINE ->{
                        app_release_url
                    }
                    ServerMode.TRAINING->{
                        app_training_url
                    }
                    ServerMode.DEVELOP->{
                        app_debug_url()
                    }
                }
            }
            "flp"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        flp_release_url
                    }
                    ServerMode.TRAINING->{
                        flp_training_url
                    }
                    ServerMode.DEVELOP->{
                        flp_debug_url
                    }
                    else->flp_release_url
                }
            }
            "getway"->{
                // The key is matched as spelled here, so callers must pass "getway" exactly.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        flash_get_way_release_url
                    }
                    ServerMode.TRAINING->{
                        flash_get_way_training_url
                    }
                    ServerMode.DEVELOP->{
                        flash_get_way_debug_url
                    }
                    else->flash_get_way_release_url
                }
            }
            "flashdesk"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        flash_desk_release_url
                    }
                    ServerMode.TRAINING->{
                        flash_desk_training_url
                    }
                    ServerMode.DEVELOP->{
                        flash_desk_debug_url
                    }
                    else->flash_desk_release_url
                }
            }
            "integral"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        integral_release_url
                    }
                    ServerMode.TRAINING->{
                        integral_training_url
                    }
                    ServerMode.DEVELOP->{
                        integral_debug_url
                    }
                    else->integral_release_url
                }
            }
            else->{
                // This fallback serves every unrecognised key, so a misspelt urlType quietly
                // resolves to the user API rather than failing.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        user_api_release_url
                    }
                    ServerMode.TRAINING->{
                        user_api_training_url
                    }
                    ServerMode.DEVELOP->{
                        user_api_debug_url()
                    }
                }
            }
        }
    }
    /**
     * This follows the same pattern as nativeHostUrl but for web pages: the caller passes the
     * mode, a key selects the site, and unknown keys fall back to the web root bases.
     */
    fun webHostUrl(serverMode:ServerMode, urlType:String):String{
        return when(urlType){
            "user_ui"->{
                when(serverMode){
                    ServerMode.ONLINE ->{
                        user_ui_release_url
                    }
                    ServerMode.TRAINING->{
                        user_ui_training_url
                    }
                    ServerMode.DEVELOP->{
                        user_ui_debug_url()
                    }
                }
            }
            "QA"->{
                // "FAQ-customer-list" is appended after "#/", so it is a hash route of the user
                // web UI.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        user_ui_release_url+"FAQ-customer-list"
                    }
                    ServerMode.TRAINING->{
                        user_ui_training_url+"FAQ-customer-list"
                    }
                    ServerMode.DEVELOP->{
                        user_ui_debug_url()+"FAQ-customer-list"
                    }
                }
            }
            "findBranch"->{
                // "nearby-outlets" is a hash route in the same way; DEVELOP reads the mutable
                // debug base.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        user_ui_release_url+"nearby-outlets"
                    }
                    ServerMode.TRAINING->{
                        user_ui_training_url+"nearby-outlets"
                    }
                    ServerMode.DEVELOP->{
                        user_ui_debug_url()+"nearby-outlets"
                    }
                }
            }
            "shop"->{
                // TRAINING and DEVELOP give the same shop host, because web_shop_debug_url returns
                // the training constant.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        web_shop_release_url
                    }
                    ServerMode.TRAINING->{
                        web_shop_training_url
                    }
                    ServerMode.DEVELOP->{
                        web_shop_debug_url()
                    }
                }
            }
            "userAgent"->{
                // This returns the app hosts, matching nativeHostUrl for "app" in each mode.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        app_release_url
                    }
                    ServerMode.TRAINING->{
                        app_training_url
                    }
                    ServerMode.DEVELOP->{
                        app_debug_url()
                    }
                }
            }
            "credit_web"->{
                // These are literals, not fields, so nothing at runtime can repoint the credit web
                // pages.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        "https://fcpapp.lendco.example/"
                    }
                    ServerMode.TRAINING->{
                        "https://test-fcpapp.lendco.example/"
                    }
                    ServerMode.DEVELOP->{
                        "http://192.168.0.222:8994/"
                    }
                }
            }
            "flp_web"->{
                // The flp_web bases have no trailing slash, so callers must add their own
                // separator before a path.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        flp_web_release_url
                    }
                    ServerMode.TRAINING->{
                        flp_web_training_url
                    }
                    ServerMode.DEVELOP->{
                        flp_web_debug_url
                    }
                    else->flp_web_release_url
                }
            }
            else->{
                // In DEVELOP this is debugApiHost plus "/", so it follows any runtime change to
                // that host.
                when(serverMode){
                    ServerMode.ONLINE ->{
                        web_release_url
                    }
                    ServerMode.TRAINING->{
                        web_training_url
                    }
                    ServerMode.DEVELOP->{
                        web_debug_url()
                    }
                }
            }
        }
    }
}
