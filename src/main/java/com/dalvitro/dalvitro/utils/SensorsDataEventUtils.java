/*
 * Declares no fields or methods; the class body is empty.
 */
package com.dalvitro.dalvitro.utils;

public class SensorsDataEventUtils {
}
