package com.selviren.mobile.sdk.bridge

internal class TestAppConfig {
    /**
     * testConfig refers to the keys declared above it; the compiler requires them to be declared
     * first, constants or not.
     */
    internal companion object {
        internal const val eventTypeKey = "EVENT_TYPE"
        internal const val eventSignalKey = "EVENT_SIGNAL"
        internal const val eventNetworkKey = "EVENT_NETWORK"

        // Config Keys
        internal const val newApiFlagKey = "klarna_test_app_use_new_api"
        internal const val libraryBuildVersionKey = "klarna_test_app_library_build_version"
        internal const val libraryAppVersionKey = "klarna_test_app_library_app_version"
        internal const val libraryUrlKey = "klarna_test_app_library_url"

        // Config
        val testConfig: HashMap<String, String> = hashMapOf(
            newApiFlagKey to "newapi",
            libraryBuildVersionKey to "libversion",
            libraryAppVersionKey to "appversion",
            libraryUrlKey to "liburl"
        )
    }
}
