package com.selviren.mobile.sdk.asset.refresh

/**
 * The assets the SDK keeps: each is stored in the app's files as [fileName], and may be bundled in
 * the app's assets at [path]. A precondition holds the version (Last-Modified) of its asset.
 */
enum class AssetKind(val fileName: String, val path: String) {
    Config("klarna_sdk_config.json", "klarna/config.json"),
    Precondition("klarna_sdk_config_precondition.json", "klarna/config_precondition.json"),
    KpWrapper("klarna_sdk_kp_wrapper.html", "klarna/kp_wrapper.html"),
    KpWrapperPrecondition("klarna_sdk_kp_wrapper_precondition.json", "klarna/kp_wrapper_precondition.json"),
    InitScript("klarna_sdk_init_script.js", "klarna/init_script.js"),
    InitScriptPrecondition("klarna_sdk_init_script_precondition.json", "klarna/init_script_precondition.json")
}
