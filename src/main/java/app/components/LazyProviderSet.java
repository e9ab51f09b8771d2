/*
 * Resolves a set of providers lazily. The first get() calls every provider while holding the
 * object's lock, fills a synchronized set with the results and empties the provider set. Later
 * calls skip the loop and return a read-only view of that same set.
 */
package app.components;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * A set filled from providers on first use. Until then actualSet is null and added providers wait in providers.
 */
public final class LazyProviderSet implements Provider<Set<Object>> {
  public volatile Set<Object> actualSet;
  public final Set<Provider<?>> providers;

  public LazyProviderSet(Collection<Provider<?>> providers) {
    // Copying into a HashSet means a provider passed twice is resolved only once.
    this.providers = new HashSet<>(providers);
  }

  @Override
  public final Set<Object> get() {
    synchronized (this) {
      // The check sits inside the lock, so two first calls cannot both fill the set. Because
      // actualSet is volatile, the read below sees it outside the lock.
      if (actualSet == null) {
        actualSet = Collections.synchronizedSet(new HashSet<>());
        for (Provider<?> provider : providers) {
          actualSet.add(provider.get());
        }
        providers.clear();
      }
    }
    // Results that are equal collapse into one entry.
    return Collections.unmodifiableSet(actualSet);
  }
}
