/*
 * Sets the global server mode and the default locale from the first two arguments, then prints
 * BaseURL's results, passing the third argument as urlType to both host lookups.
 * ServerMode.valueOf throws IllegalArgumentException for an unknown or wrongly cased name. Fewer
 * than three arguments throw ArrayIndexOutOfBoundsException.
 */
package com.velmebex.express.core

import com.velmebex.core.app.ExpressApplication
import com.velmebex.core.app.ServerMode
import java.util.Locale

/**
 * The short example: args are a server mode name, a language tag and a urlType, e.g.
 * `DEVELOP th ka`. Prints the hosts and links BaseURL gives for them.
 */
fun main(args: Array<String>) {
    val mode = ServerMode.valueOf(args[0])
    ExpressApplication.setServerMode(mode)
    Locale.setDefault(Locale.forLanguageTag(args[1]))
    println("nativeHostUrl: " + BaseURL.nativeHostUrl(mode, args[2]))
    println("webHostUrl: " + BaseURL.webHostUrl(mode, args[2]))
    println("forgetPwdUrl: " + BaseURL.forgetPwdUrl())
    println("registerUrl: " + BaseURL.registerUrl())
    println("specialAreUrl: " + BaseURL.specialAreUrl())
    println("radarUrl: " + BaseURL.radarUrl())
    println("kaCustomerUrl: " + BaseURL.kaCustomerUrl())
    println("insuranceAgreementUrl: " + BaseURL.insuranceAgreementUrl())
    println("speedAgreementUrl: " + BaseURL.speedAgreementUrl())
}
