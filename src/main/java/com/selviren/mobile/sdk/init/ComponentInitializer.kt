/*
 * Hands a shared parent component to the configuration and wrapper singletons, and can drop cached
 * singletons so they are rebuilt on next access. attachParentComponent sets the parent on three
 * managers, each in its own try block, so a failing getInstance or setter only logs an error and
 * the remaining managers are still set. resetManagers clears six singletons without catching
 * anything.
 */
package com.selviren.mobile.sdk.init

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.init.config.ConfigManager
import com.selviren.mobile.sdk.init.preconditions.ConfigPreconditionManager
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript.KpWrapperInitScriptManager
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript.component.KpWrapperInitScriptComponentManager
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper.KpWrapperManager
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper.component.KpWrapperComponentManager
import com.selviren.mobile.sdk.core.log.Logger as Logger2

/**
 * An object which controls initialization of the SDK asset managers
 */
internal object ComponentInitializer {

    /**
     * Attach parent SdkComponent
     * @param parentComponent the parent SdkComponent
     */
    internal fun attachParentComponent(parentComponent: SdkComponent?) {
        try {
            // getInstance may construct ConfigManager here, and its init loads persisted config
            // and calls refresh before this parent is assigned.
            ConfigManager.getInstance().parentComponent = parentComponent
        } catch (e: Throwable) {
            Logger2.error(this, "Failed to initialize config manager")
        }
        try {
            KpWrapperManager.getInstance().parentComponent = parentComponent
        } catch (e: Throwable) {
            Logger2.error(this, "Failed to initialize kp wrapper manager")
        }
        try {
            KpWrapperInitScriptManager.getInstance().parentComponent = parentComponent
        } catch (e: Throwable) {
            Logger2.error(this, "Failed to initialize kp wrapper init script manager")
        }
    }

    /**
     * Clear the instances of all managers.
     */
    @Suppress("FunctionMaxLength")
    internal fun resetManagers() {
        // Clearing ConfigManager together with ConfigPreconditionManager means a later
        // ConfigManager is built against a freshly created precondition manager, because its asset
        // field calls getInstance during construction.
        ConfigManager.clearInstance()
        ConfigPreconditionManager.clearInstance()
        KpWrapperManager.clearInstance()
        KpWrapperComponentManager.clearInstance()
        KpWrapperInitScriptManager.clearInstance()
        KpWrapperInitScriptComponentManager.clearInstance()
    }
}
