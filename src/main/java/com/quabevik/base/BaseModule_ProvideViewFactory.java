package com.quabevik.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for BaseModule.provideView(); each get() calls the module again rather than
 * caching a result.
 */
public final class BaseModule_ProvideViewFactory<Activity extends View,View> implements Factory<View> {
  private final BaseModule<Activity,View> module;

  public BaseModule_ProvideViewFactory(BaseModule<Activity,View> module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideInstance(module);
  }

  /**
   * Static entry point, so generated components can provide the value without a factory instance.
   */
  public static <Activity extends View,View> View provideInstance(BaseModule<Activity,View> module) {
    return proxyProvideView(module);
  }

  public static <Activity extends View,View> BaseModule_ProvideViewFactory<Activity,View> create(BaseModule<Activity,View> module) {
    return new BaseModule_ProvideViewFactory<Activity,View>(module);
  }

  public static <Activity extends View,View> View proxyProvideView(BaseModule<Activity,View> instance) {
    // A null view from the module fails here at injection time, because the provider method is not
    // marked @Nullable.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
