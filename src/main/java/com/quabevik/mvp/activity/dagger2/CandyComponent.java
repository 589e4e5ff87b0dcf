/*
 * Dagger component declaration that builds on AppComponent's bindings and CandyModule to inject a
 * CandyActivity and expose its ICandyView through BaseComponent.
 */
package com.quabevik.mvp.activity.dagger2;

import com.quabevik.base.BaseComponent;
import com.quabevik.core.AppComponent;
import com.quabevik.mvp.activity.view.CandyActivity;
import com.quabevik.mvp.activity.view.ICandyView;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = CandyModule.class)
public interface CandyComponent extends BaseComponent<CandyActivity,ICandyView> {

}
