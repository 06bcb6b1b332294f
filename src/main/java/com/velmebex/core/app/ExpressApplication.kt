/*
 * Keeps one process-wide server mode in the companion object; every getServerMode call returns
 * whatever setServerMode last stored.
 */
package com.velmebex.core.app

/**
 * The app class; it holds the server mode that BaseURL reads. The app starts on the release
 * servers.
 */
class ExpressApplication {
    companion object {
        private var serverMode = ServerMode.ONLINE

        fun getServerMode(): ServerMode {
            return serverMode
        }

        fun setServerMode(mode: ServerMode) {
            serverMode = mode
        }
    }
}
