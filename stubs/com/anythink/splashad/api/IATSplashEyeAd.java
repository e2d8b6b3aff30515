/*
 * Stand-in for the TopOn SDK (outside code, not served by any registry): the small ad a splash
 * may leave on screen after it is dismissed. The stand-in never leaves one.
 */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
