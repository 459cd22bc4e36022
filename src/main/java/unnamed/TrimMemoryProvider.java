package unnamed;

public interface TrimMemoryProvider {
   void addOnTrimMemoryListener(TrimMemoryCallback listener);

   void removeOnTrimMemoryListener(TrimMemoryCallback listener);
}
