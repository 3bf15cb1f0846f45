package com.selviren.mobile.sdk.core.util

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that holds its value weakly, so that a component does not keep its parent
 * (or a listener) alive; reads give null once the value is gone.
 */
class ComponentDelegate<T> : ReadWriteProperty<Any?, T?> {

    private var reference: WeakReference<T>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let { WeakReference(it) }
    }
}
