/*
 * ServerMode.valueOf maps exact, case-sensitive names to these three constants.
 */
package com.velmebex.core.app

/**
 * The server set the app talks to: ONLINE the release servers, TRAINING the training servers,
 * DEVELOP the debug hosts.
 */
enum class ServerMode {
    ONLINE,
    TRAINING,
    DEVELOP
}
