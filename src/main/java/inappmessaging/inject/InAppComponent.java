/*
 * Builds and holds the provider graph for in-app messaging from the module objects passed to the
 * constructor. Each provider wraps a factory, mostly through Memoizer.memoize. A factory receives
 * a module and any providers it depends on, so values flow from the modules through chains such as
 * firebaseAppProvider into executorProvider. Every field is final and set once in the constructor,
 * and SwitchingProvider reads these fields by its switch id.
 */
package inappmessaging.inject;

import androidx.datastore.preferences.protobuf.h_2;

import com.google.firebase.inappmessaging.internal.t_2;
import com.google.firebase.inappmessaging.internal.y0_2;

import metrics.AnalyticsModule;

import model.LimitStorageFactory;

import modules.AnalyticsModuleFactory;
import modules.ApiModuleFactory;
import modules.AppModuleFactory;
import modules.ExecutorModule;
import modules.ExecutorModuleFactory;
import modules.FirebaseAppModule;
import modules.LoggingModule;
import modules.LoggingModuleFactory;
import modules.ModuleFactory;
import modules.SubscribersModule;
import modules.SubscribersModuleFactory;

import provision.ValueProvider;

import scoping.Memoizer;

import wiring.ModuleConfig;
import app.util.StrategyHolder;

public final class InAppComponent {
  public final StrategyHolder appContext;

  public final h_2 dataStore;

  public final ValueProvider firebaseAppProvider;

  public final ValueProvider executorProvider;

  public final ValueProvider sharedPrefsProvider;

  public final ValueProvider apiProvider;

  public final ValueProvider tokenProvider;

  public final ValueProvider repositoryProvider;

  public final ValueProvider flowableHolder;

  public final ValueProvider channelProvider;

  public final ValueProvider clockProvider;

  public final ValueProvider cacheProvider;

  public final ValueProvider managerProvider;

  public final ValueProvider loggerProvider;

  public final ModuleFactory contextHolder;

  public final ValueProvider displayCacheProvider;

  public final ValueProvider impressionProvider;

  public final ValueProvider dismissProvider;

  public final ValueProvider renderProvider;

  public final ValueProvider ioExecutorProvider;

  public final ValueProvider computeExecutorProvider;

  /**
   * appModule and actualApp are separate parameters of the same type. appModule feeds the three
   * AppModuleFactory providers, while actualApp is stored as appContext and wrapped in
   * contextHolder.
   */
  public InAppComponent(ModuleConfig systemModule,
      ModuleConfig apiModule,
      FirebaseAppModule firebaseModule,
      h_2 dataModule,
      SubscribersModule subscribersModule,
      AnalyticsModule analyticsModule,
      StrategyHolder appModule,
      StrategyHolder actualApp,
      h_2 dataStore,
      LoggingModule loggingModule,
      ExecutorModule executorModule) {
    this.appContext=actualApp;
    this.dataStore = dataStore;
    // Providers must be created in dependency order. firebaseAppProvider is assigned here because
    // executorProvider, flowableHolder, the AppModuleFactory providers, displayCacheProvider and
    // renderProvider's module chain take it, so it must come before those lines.
    this.firebaseAppProvider = Memoizer.memoize(new ModuleFactory(firebaseModule, 0));
    this.executorProvider = Memoizer.memoize(new t_2(firebaseAppProvider, 2));
    ValueProvider contextProvider = Memoizer.memoize(new ModuleFactory(systemModule, 1));
    this.sharedPrefsProvider = Memoizer.memoize(new y0_2(systemModule, contextProvider, 4));
    // The same apiModule is wrapped three times, with arguments 1, 0 and 2, giving three separate
    // providers. apiClientProvider stays local and is reachable only through repositoryProvider.
    this.apiProvider = Memoizer.memoize(new ApiModuleFactory(apiModule, 1));
    this.tokenProvider = Memoizer.memoize(new ApiModuleFactory(apiModule, 0));
    ValueProvider apiClientProvider = Memoizer.memoize(new ApiModuleFactory(apiModule, 2));
    this.repositoryProvider = Memoizer.memoize(new com.google.firebase.inappmessaging.internal.h_2(apiProvider, tokenProvider, apiClientProvider, 1));
    this.flowableHolder =
        Memoizer.memoize(new y0_2(dataModule, firebaseAppProvider, 3));
    this.channelProvider = Memoizer.memoize(new SubscribersModuleFactory(subscribersModule, 0));
    this.clockProvider = Memoizer.memoize(new SubscribersModuleFactory(subscribersModule, 1));
    this.cacheProvider = Memoizer.memoize( new LoggingModuleFactory( loggingModule, 0));
    // managerProvider takes cacheProvider as a dependency, so the logging module's provider has to
    // be built first.
    this.managerProvider = Memoizer.memoize(new AnalyticsModuleFactory(analyticsModule, cacheProvider, 1));
    Memoizer.memoize(new AnalyticsModuleFactory(analyticsModule, managerProvider, 0));
    this.loggerProvider =
        Memoizer.memoize(new LoggingModuleFactory(loggingModule, 1));
    ValueProvider impressionStoreProvider = Memoizer.memoize(new AppModuleFactory(appModule, firebaseAppProvider, 0));
    // contextHolder is a plain ModuleFactory that is not passed through Memoizer.memoize. It is
    // given as a dependency to both displayCacheProvider and dismissProvider.
    this.contextHolder = new ModuleFactory(actualApp, 3);
    this.displayCacheProvider = Memoizer.memoize(new com.google.firebase.inappmessaging.internal.h_2(impressionStoreProvider, firebaseAppProvider, contextHolder, 0));
    ValueProvider campaignCacheClientProvider =
        Memoizer.memoize( new AppModuleFactory(appModule, firebaseAppProvider, 1));
    this.impressionProvider = Memoizer.memoize(new t_2(campaignCacheClientProvider, 1));
    Memoizer.memoize(LimitStorageFactory.INSTANCE);
    ValueProvider impressionStorageClientProvider =
        Memoizer.memoize(new AppModuleFactory(appModule, firebaseAppProvider, 2));
    this.dismissProvider = Memoizer.memoize( new y0_2(impressionStorageClientProvider, contextHolder));
    // The executor module is wrapped with arguments 0, 2 and 1. Argument 0 feeds renderProvider, 2
    // becomes ioExecutorProvider and 1 becomes computeExecutorProvider;
    // SwitchingProvider.getExecutor picks between the last two.
    ValueProvider appForegroundEventFlowableProvider =
        Memoizer.memoize(new ExecutorModuleFactory(executorModule, 0));
    this.renderProvider= Memoizer.memoize(new y0_2(firebaseModule, appForegroundEventFlowableProvider, 2));
    this.ioExecutorProvider = Memoizer.memoize(new ExecutorModuleFactory(executorModule, 2));
    this.computeExecutorProvider = Memoizer.memoize(new ExecutorModuleFactory(executorModule, 1));
  }
}
