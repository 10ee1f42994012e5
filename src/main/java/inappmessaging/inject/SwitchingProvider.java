/*
 * Resolves one dependency from the InAppComponent given at construction, chosen by a fixed integer
 * id. get() maps each id to one of the component's providers, fetches the value, passes it to
 * LazyFactory.checkNotNull and returns it. Ids 3 and 7 instead build a new object on every call,
 * and ids 5 and 12 go through getExecutor. Any id outside 0 to 16, negative ones included, falls
 * through to the repository provider.
 */
package inappmessaging.inject;

import android.app.Application;

import cache.CacheStore;

import checks.LazyFactory;

import com.google.firebase.inappmessaging.internal.g_2;
import com.google.firebase.inappmessaging.internal.k0_2;
import com.google.firebase.inappmessaging.internal.k_2;
import com.google.firebase.inappmessaging.internal.m0_2;
import com.google.firebase.inappmessaging.internal.x0;
import com.google.firebase.inappmessaging.internal.y_2;
import com.google.firebase.inappmessaging.internal.z0_2;

import display.DisplayAnalytics;

import io.reactivex.flowables.ConnectableFlowable;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import logging.EventLogger;

import model.RateLimitSpec;

import prefs.SharedPrefs;

import provision.ValueProvider;

import text.Strings;

import values.TwoValues;

// Provides one dependency of the component, chosen by switchId.
public final class SwitchingProvider implements ValueProvider {
  public final InAppComponent component;
  /**
   * Set once in the constructor, so each instance always resolves the same dependency.
   */
  public final int switchId;

  public SwitchingProvider(InAppComponent component, int switchId) {
    this.component=component;
    this.switchId=switchId;
  }

  @Override
  public Object get() {
    switch (this.switchId) {
      case 0: {
        CacheStore cache = (CacheStore) component.cacheProvider.get();
        LazyFactory.checkNotNull(cache);
        return cache;
      }

      case 1: {
        com.google.firebase.inappmessaging.internal.b_2 manager = (com.google.firebase.inappmessaging.internal.b_2) component.managerProvider.get();
        LazyFactory.checkNotNull(manager);
        return manager;
      }

      case 2: {
        ConnectableFlowable flowable = (ConnectableFlowable) component.flowableHolder.get();
        LazyFactory.checkNotNull(flowable);
        return flowable;
      }

      case 3: {
        // Builds the once-per-day limit for app foreground events.
        TwoValues limit = new TwoValues(27);
        limit.first = 1L;
        limit.second = "APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY";
        limit.third = TimeUnit.DAYS.toMillis(1L);
        // Collects the name of every slot left null, so one exception can list all of them, for
        // example " limiterKey limit".
        String missing;
        if (limit.second == null) {
          missing = " limiterKey";
        } else {
          missing = "";
        }
        if (limit.first == null) {
          missing = missing.concat(" limit");
        }
        if (limit.third == null) {
          missing = Strings.append(missing, " timeToLiveMillis");
        }
        if (!missing.isEmpty()) {
          throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The constructor takes the key first, then the limit, then the time to live, which is not
        // the slot order first, second, third.
        return new RateLimitSpec((String) limit.second, (Long) limit.first, (Long) limit.third);
      }
      case 4: {
        Application application = (Application) component.firebaseAppProvider.get();
        LazyFactory.checkNotNull(application);
        return application;
      }

      case 5:
        // Ids 5 and 12 share getExecutor, which switches on the same id again.
        return getExecutor();

      case 6: {
        g_2 displayCache = (g_2) component.displayCacheProvider.get();
        LazyFactory.checkNotNull(displayCache);
        return displayCache;
      }
      case 7:
        // Not taken from the component; each call creates a fresh DisplayAnalytics.
        return new DisplayAnalytics();
      case 8: {
        k_2 render = (k_2) component.renderProvider.get();
        LazyFactory.checkNotNull(render);
        return render;
      }

      case 9: {
        EventLogger logger = (EventLogger) component.loggerProvider.get();
        LazyFactory.checkNotNull(logger);
        return logger;
      }

      case 10: {
        SharedPrefs sharedPrefs = (SharedPrefs) component.sharedPrefsProvider.get();
        LazyFactory.checkNotNull(sharedPrefs);
        return sharedPrefs;
      }
      case 11: {
        y_2 impression = (y_2) component.impressionProvider.get();
        LazyFactory.checkNotNull(impression);
        return impression;
      }

      case 12:
        return getExecutor();

      case 13: {
        ConnectableFlowable flowable = (ConnectableFlowable) component.channelProvider.get();
        LazyFactory.checkNotNull(flowable);
        return flowable;
      }

      case 14: {
        k0_2 clock = (k0_2) component.clockProvider.get();
        LazyFactory.checkNotNull(clock);
        return clock;
      }

      case 15: {
        m0_2 executor = (m0_2) component.executorProvider.get();
        LazyFactory.checkNotNull(executor);
        return executor;
      }

      case 16: {
        x0 dismiss = (x0) component.dismissProvider.get();
        LazyFactory.checkNotNull(dismiss);
        return dismiss;
      }

      // Reached for id 17 and for every other unlisted id.
      default: {
        z0_2 repository = (z0_2) component.repositoryProvider.get();
        LazyFactory.checkNotNull(repository);
        return repository;
      }
    }
  }
  /**
   * Only id 5 yields computeExecutorProvider's executor. Every other id, including 12, yields
   * ioExecutorProvider's, with the same null check.
   */
  public final Executor getExecutor(){
    switch (this.switchId) {
      case 5: {
        Executor executor = (Executor) component.computeExecutorProvider.get();
        LazyFactory.checkNotNull(executor);
        return executor;
      }
      default: {
        Executor executor = (Executor) component.ioExecutorProvider.get();
        LazyFactory.checkNotNull(executor);
        return executor;
      }
    }
  }
}
