/*
 * Checks the strings BaseURL builds for each server mode and language against fixed expected URLs.
 * The no-argument link methods depend on process-wide state: the ExpressApplication mode, the JVM
 * default locale and four mutable BaseURL debug hosts. For that reason use sets the mode and
 * locale before those calls, while nativeHostUrl and webHostUrl take the mode as an argument. save
 * snapshots this state before each test and restore puts it back afterwards, so no test depends on
 * run order.
 */
package com.velmebex.express.core

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import java.net.URI
import java.util.Locale
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals

class BaseURLTest {
    private val officialSite = mapOf(
        ServerMode.ONLINE to "https://www.courier.example",
        ServerMode.TRAINING to "http://www-tra.courier.example",
        ServerMode.DEVELOP to "http://www-test.courier-la.example"
    )
    /**
     * Each mode gets a different language tag, so a link that ignored the mode or the locale would
     * fail; ONLINE with "lo" expects ".../lo/register/main/".
     */
    private val language = mapOf(ServerMode.ONLINE to "lo", ServerMode.TRAINING to "en", ServerMode.DEVELOP to "th")

    private lateinit var savedMode: ServerMode
    private lateinit var savedLocale: Locale
    /**
     * Holds the four debug hosts by position: indices 0 to 3 in restore must follow the order of
     * the listOf in save.
     */
    private lateinit var savedHosts: List<String>

    /**
     * Runs before every test and snapshots each piece of global state that a test here changes.
     */
    @BeforeTest
    fun save() {
        savedMode = ExpressApplication.getServerMode()
        savedLocale = Locale.getDefault()
        savedHosts = listOf(BaseURL.debugApiHost, BaseURL.user_ui_debug_url, BaseURL.official_website_debug_url, BaseURL.flp_debug_url)
    }

    /**
     * Runs after every test, so a changed mode, locale or debug host cannot leak into the next
     * test.
     */
    @AfterTest
    fun restore() {
        ExpressApplication.setServerMode(savedMode)
        Locale.setDefault(savedLocale)
        BaseURL.debugApiHost = savedHosts[0]
        BaseURL.user_ui_debug_url = savedHosts[1]
        BaseURL.official_website_debug_url = savedHosts[2]
        BaseURL.flp_debug_url = savedHosts[3]
    }

    /**
     * Sets both values the no-argument BaseURL methods read; forLanguageTag("th") yields the Thai
     * locale.
     */
    private fun use(mode: ServerMode, languageTag: String) {
        ExpressApplication.setServerMode(mode)
        Locale.setDefault(Locale.forLanguageTag(languageTag))
    }

    /**
     * Each urlType key picks a base for the given mode: "ka" and "pub" add their own API paths,
     * the credit and wallet keys pick another service's hosts, and several DEVELOP keys map to IP
     * addresses with ports.
     */
    @Test
    fun nativeHostUrlPicksTheFamilyBaseForTheMode() {
        assertEquals("https://user-api.courier.example/api/ka/v1/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "ka"))
        assertEquals("https://user-api-tra.courier.example/api/pub/v1/", BaseURL.nativeHostUrl(ServerMode.TRAINING, "pub"))
        assertEquals("http://192.168.7.70:8484/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "php"))
        assertEquals("https://fcpapp-api.lendco.example/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "credit"))
        assertEquals("https://test-ffs-api.lendco.example/", BaseURL.nativeHostUrl(ServerMode.TRAINING, "credit_image"))
        assertEquals("http://192.168.7.197:8284/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "app"))
        assertEquals("https://wallet-api.lendco.example/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "flp"))
        assertEquals("https://user-api-tra.courier.example/gw/", BaseURL.nativeHostUrl(ServerMode.TRAINING, "getway"))
        assertEquals("https://chat5.devhost.example/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "flashdesk"))
        assertEquals("https://user-api.courier-intl.example/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "integral"))
        // Only the host and port of this DEVELOP base are pinned, so its scheme and path are not
        // checked.
        val integral = URI(BaseURL.nativeHostUrl(ServerMode.DEVELOP, "integral"))
        assertEquals("10.251.80.80", integral.host)
        assertEquals(91, integral.port)
        // Keys match case-sensitively; anything else is the user API base.
        assertEquals("https://user-api.courier.example/api/user/v1/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "KA"))
        // An empty key also falls through to the user API base, which in DEVELOP is built on the
        // DEVELOP API host.
        assertEquals("https://dev01-la-api.devhost.example/api/user/v1/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, ""))
    }

    /**
     * Web keys map to user UI pages under "#/", e.g. "QA" to the FAQ list; an unknown key returns
     * the API root, not a UI page.
     */
    @Test
    fun webHostUrlPicksTheWebBaseForTheMode() {
        assertEquals("https://user-ui.courier.example/#/", BaseURL.webHostUrl(ServerMode.ONLINE, "user_ui"))
        assertEquals("https://user-ui-tra.courier.example/#/FAQ-customer-list", BaseURL.webHostUrl(ServerMode.TRAINING, "QA"))
        assertEquals("https://dev-01-la-user-ui.devhost.example/#/nearby-outlets", BaseURL.webHostUrl(ServerMode.DEVELOP, "findBranch"))
        // In DEVELOP, "shop" and "flp_web" are expected to point at hosted training and SIT sites,
        // not local addresses.
        assertEquals("https://shop-training.warehouse.example", BaseURL.webHostUrl(ServerMode.DEVELOP, "shop"))
        assertEquals("https://app.courier.example/", BaseURL.webHostUrl(ServerMode.ONLINE, "userAgent"))
        assertEquals("https://test-fcpapp.lendco.example/", BaseURL.webHostUrl(ServerMode.TRAINING, "credit_web"))
        assertEquals("https://sit-wallet.lendco.example", BaseURL.webHostUrl(ServerMode.DEVELOP, "flp_web"))
        assertEquals("https://user-api.courier.example/", BaseURL.webHostUrl(ServerMode.ONLINE, "unknown"))
    }

    @Test
    fun accountPagesFollowTheModeAndLanguage() {
        for ((mode, site) in officialSite) {
            val lang = language.getValue(mode)
            use(mode, lang)
            assertEquals("$site/$lang/fle/register/forget/", BaseURL.forgetPwdUrl())
            assertEquals("$site/$lang/register/main/", BaseURL.registerUrl())
        }
    }

    /**
     * Only optInsureUrl and specialAreUrl are expected to carry the language segment;
     * remoteAreaUrl(1) must equal the no-argument form.
     */
    @Test
    fun officialSiteLinksFollowTheMode() {
        for ((mode, site) in officialSite) {
            val lang = language.getValue(mode)
            use(mode, lang)
            assertEquals("$site/fle/agreement/fruit-delivery/", BaseURL.optFruitUrl())
            assertEquals("$site/$lang/outerpackagingdamage-insurance-agreement", BaseURL.optInsureUrl())
            assertEquals("$site/fle/agreement/terms-conditions-of-cod/", BaseURL.optCodUrl())
            assertEquals("$site/fle/agreement/terms-cod-for-recipients/", BaseURL.optReceiveCodUrl())
            assertEquals("$site/outer/remote", BaseURL.remoteAreaUrl())
            assertEquals("$site/outer/remote", BaseURL.remoteAreaUrl(1))
            assertEquals("$site/$lang/outer/area/", BaseURL.specialAreUrl())
            assertEquals("$site/outer/radar/", BaseURL.radarPreviewUrl())
        }
    }

    /**
     * Sets DEVELOP on purpose: these links must still use the release site, and shareUrl is
     * expected without a scheme.
     */
    @Test
    fun legalLinksUseTheReleaseSiteInEveryMode() {
        use(ServerMode.DEVELOP, "en")
        assertEquals("https://www.courier.example/term/", BaseURL.getFruitLink())
        assertEquals("https://www.courier.example/term/", BaseURL.fruitsUrl())
        assertEquals("https://www.courier.example/pact/privacy-agreement-app/", BaseURL.getPrivacyUrl())
        assertEquals("https://www.courier.example/en/company-agreement-app/", BaseURL.serviceAgreementUrl())
        assertEquals("https://www.courier.example/en/freight-insurance-agreement/", BaseURL.freightAgreementUrl())
        assertEquals("https://service.insurer.example/certificate/", BaseURL.insuranceCertificateUrl())
        assertEquals("www.courier.example/tracking", BaseURL.shareUrl())
        assertEquals("https://www.courier.example/en/outer/insurance-risk/", BaseURL.insuranceAgreementUrl())
        assertEquals("https://www.courier.example/en/outer/speed/", BaseURL.speedAgreementUrl())
        // Thai drops the language segment.
        use(ServerMode.TRAINING, "th")
        assertEquals("https://www.courier.example/outer/insurance-risk/", BaseURL.insuranceAgreementUrl())
        assertEquals("https://www.courier.example/outer/speed/", BaseURL.speedAgreementUrl())
    }

    /**
     * Each mode's list holds radarUrl, kaCustomerUrl, contraband and fComm in that order, because
     * the whole list is compared at once.
     */
    @Test
    fun userUiAndSupportPagesFollowTheMode() {
        val expected = mapOf(
            ServerMode.ONLINE to listOf(
                "https://user-ui.courier.example/#/radar",
                "https://user-ui.courier.example/#/account",
                "https://kit-ui2.courier.example/#/contraband-detail",
                "https://tenant-ph.support-chat.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            ),
            ServerMode.TRAINING to listOf(
                "https://user-ui-tra.courier.example/#/radar",
                "https://user-ui-tra.courier.example/#/account",
                "https://kit-ui2-tra.courier.example/#/contraband-detail",
                "https://chat13.devhost.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            ),
            ServerMode.DEVELOP to listOf(
                "https://dev-01-la-user-ui.devhost.example/#/radar",
                "https://dev-01-la-user-ui.devhost.example/#/account",
                "http://192.168.0.222:9302/#/contraband-detail",
                "https://chat1.devhost.example/c/#/chat-web?v=1&t=YOUR_TENANT_ID&c=YOUR_CHANNEL_ID"
            )
        )
        for ((mode, urls) in expected) {
            use(mode, "en")
            assertEquals(urls, listOf(BaseURL.radarUrl(), BaseURL.kaCustomerUrl(), BaseURL.contraband(), BaseURL.fComm()))
        }
    }

    /**
     * Changing the debug hosts must change DEVELOP results on the next call, which holds only if
     * BaseURL reads those vars each time a method runs.
     */
    @Test
    fun developHostsReassignedAtRunTimeAreReadAtCallTime() {
        BaseURL.debugApiHost = "http://127.0.0.1:8080"
        BaseURL.user_ui_debug_url = "http://127.0.0.1:8081/#/"
        BaseURL.official_website_debug_url = "http://127.0.0.1:8082"
        BaseURL.flp_debug_url = "http://127.0.0.1:8083/"

        assertEquals("http://127.0.0.1:8080/api/ka/v1/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "ka"))
        // An unknown web key in DEVELOP yields the debug API host with a "/" added.
        assertEquals("http://127.0.0.1:8080/", BaseURL.webHostUrl(ServerMode.DEVELOP, "unknown"))
        assertEquals("http://127.0.0.1:8083/", BaseURL.nativeHostUrl(ServerMode.DEVELOP, "flp"))
        assertEquals("http://127.0.0.1:8081/#/FAQ-customer-list", BaseURL.webHostUrl(ServerMode.DEVELOP, "QA"))
        // The no-argument methods take the mode from ExpressApplication, so it must be DEVELOP
        // here for the debug hosts to apply.
        use(ServerMode.DEVELOP, "en")
        assertEquals("http://127.0.0.1:8081/#/radar", BaseURL.radarUrl())
        assertEquals("http://127.0.0.1:8082/en/register/main/", BaseURL.registerUrl())
        assertEquals("http://127.0.0.1:8082/fle/agreement/terms-conditions-of-cod/", BaseURL.optCodUrl())

        // The release and training bases do not move.
        assertEquals("https://user-api.courier.example/api/ka/v1/", BaseURL.nativeHostUrl(ServerMode.ONLINE, "ka"))
        assertEquals("https://test-wallet-api.lendco.example/", BaseURL.nativeHostUrl(ServerMode.TRAINING, "flp"))
        assertEquals("https://user-ui-tra.courier.example/#/FAQ-customer-list", BaseURL.webHostUrl(ServerMode.TRAINING, "QA"))
        // Under ONLINE the no-argument links also ignore the reassigned debug hosts.
        use(ServerMode.ONLINE, "en")
        assertEquals("https://user-ui.courier.example/#/radar", BaseURL.radarUrl())
        assertEquals("https://www.courier.example/fle/agreement/terms-conditions-of-cod/", BaseURL.optCodUrl())
    }
}
