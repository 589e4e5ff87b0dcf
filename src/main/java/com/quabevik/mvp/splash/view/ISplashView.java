/*
 * Splash-screen view contract with a single callback that moves on to the home screen.
 */
package com.quabevik.mvp.splash.view;

public interface ISplashView  {

    void goHome();
}
