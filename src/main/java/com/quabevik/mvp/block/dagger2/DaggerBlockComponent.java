/*
 * Dagger component implementation that injects a presenter into BlockActivity. The Builder must be
 * given both a BlockModule and an AppComponent before build, which copies them into the component.
 * inject then asks presenter for an instance and hands it to BlockActivity_MembersInjector.
 * presenter builds that instance from the module and the AppComponent's ApiService. Nothing is
 * cached, so each call to presenter creates a new presenter.
 */
package com.quabevik.mvp.block.dagger2;

import com.quabevik.core.AppComponent;
import com.quabevik.mvp.block.presenter.IBlockPresenter;
import com.quabevik.mvp.block.view.BlockActivity;
import com.quabevik.mvp.block.view.BlockActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerBlockComponent implements BlockComponent {
    private BlockModule blockModule;

    private AppComponent appComponent;

    private DaggerBlockComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.blockModule = builder.blockModule;
        this.appComponent = builder.appComponent;
    }

    @Override
    public BlockActivity inject(BlockActivity baseActivity) {
        return injectBlockActivity(baseActivity);
    }

    @Override
    public IBlockPresenter presenter() {
        // Calls the module directly instead of going through a factory object. The ApiService is
        // read from appComponent on every call, and a null one throws.
        return BlockModule_AssetPresenterFactory
                .proxyAssetPresenter(blockModule, Preconditions
                        .checkNotNull(appComponent.getApiService(),
                                "Cannot return null from a non-@Nullable component method"));
    }

    private BlockActivity injectBlockActivity(BlockActivity instance) {
        // Sets the activity's presenter and returns the same activity it was given.
        BlockActivity_MembersInjector.injectIBlockPresenter(instance, presenter());
        return instance;
    }

    public static final class Builder {
        private BlockModule blockModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if either dependency was never set, so a built component
         * never holds a null module or AppComponent.
         */
        public BlockComponent build() {
            if (blockModule == null) {
                throw new IllegalStateException(
                        BlockModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBlockComponent(this);
        }

        public Builder blockModule(BlockModule blockModule) {
            // Passing null throws right away rather than at build.
            this.blockModule = Preconditions.checkNotNull(blockModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

}
