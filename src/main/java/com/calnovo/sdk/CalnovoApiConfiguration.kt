package com.calnovo.sdk

/**
 * Configuration parameters related to the network calls to the API
 *
 * It creates an ApiConfiguration for the given project. It also allows setting up
 * your own host, otherwise the default host (or the sandbox host when [sandbox] is set) will be used.
 *
 * @param clientId app client id.
 * @param  clientSecret app client secret.
 * @param  cydenexId the Cydenex id.
 * @param  applicationId the application id.
 * @param  projectId the project id.
 */
data class CalnovoApiConfiguration @JvmOverloads constructor(
    val clientId: String,
    val clientSecret: String,
    val cydenexId: Int,
    val applicationId: Int,
    val projectId: Int,
    val sandbox: Boolean = false
) {

    /**
     * The production host; init or the host constructor may replace it.
     */
    var host = "https://api-sec.readerservice.example/"

    init {
        // Sandbox mode switches to the sandbox host before any host set by the secondary
        // constructor.
        if (sandbox) {
            host = "https://sbx-api-sec.readerservice.example/"
        }
    }

    /**
     * Builds with sandbox left false, then overrides host; isSandbox then depends only on the
     * given host.
     */
    constructor(
        clientId: String,
        clientSecret: String,
        cydenexId: Int,
        applicationId: Int,
        projectId: Int,
        host: String
    ) : this(
        clientId = clientId,
        clientSecret = clientSecret,
        cydenexId = cydenexId,
        applicationId = applicationId,
        projectId = projectId
    ) {
        this.host = host
    }

    /**
     * True for any host containing "sbx", such as the built-in sandbox host, whatever the sandbox
     * flag.
     */
    fun isSandbox(): Boolean = host.contains("sbx")
}
