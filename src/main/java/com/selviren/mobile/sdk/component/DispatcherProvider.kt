package com.selviren.mobile.sdk.component

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provides different CoroutineDispatchers that can be used in coroutine scopes to choose the thread that will run the coroutine.
 */
internal interface DispatcherProvider {
    /**
     * The main thread that will be used for updating UI.
     */
    fun getMainDispatcher(): CoroutineDispatcher

    /**
     * Thread used for I/O operations.
     */
    fun getIoDispatcher(): CoroutineDispatcher
}
