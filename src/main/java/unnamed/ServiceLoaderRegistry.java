/*
 * Builds a collection of service providers once, at class load, from a single
 * DefaultServiceProvider.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ServiceLoaderRegistry {
   public static final Collection services;

   static {
      ServiceProvider[] providers = new ServiceProvider[1];
      providers[0] = new DefaultServiceProvider();

      Iterator iterator;
      // Any failure while making the iterator is rethrown as ServiceConfigurationError, keeping
      // its message and cause.
      try {
         iterator = Arrays.asList(providers).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      // The iterator is wrapped as an iterable and copied, so services is filled exactly once.
      services = (Collection)ServiceCollections.copyOf(ServiceCollections.toIterable(iterator));
   }
}
