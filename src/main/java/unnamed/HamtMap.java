/*
 * Mutable map backed by a tree of Node objects, searched by key hash, with null keys hashed as 0.
 * Node methods receive the map itself. After put or remove(key), the previous value is read from
 * temp, which is cleared before each call. setSize records size changes and also bumps modCount.
 * putAll merges the node tree of another such map, or of a snapshot, directly and works out the
 * new size from how many keys overlapped. The compute, merge, replace and similar defaults are
 * delegated to the inherited implementations.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public abstract class HamtMap extends AbstractMap implements Map, MutableMapLike {
   public int entryCount;
   public Strategy owner;
   public Node root;
   /**
    * Scratch slot that holds the old value after put or remove(key); it is only meaningful right
    * after those calls.
    */
   public Object temp;
   /**
    * Bumped by every setSize call, whether or not the size actually changed.
    */
   public int modCount;

   public final void setSize(int size) {
      this.entryCount = size;
      ++this.modCount;
   }

   @Override
   public final void clear() {
      // Resetting to Node.EMPTY rather than null lets lookups call methods on root without null
      // checks.
      this.root = Node.EMPTY;
      this.setSize(0);
   }

   @Override
   public Object compute(Object key, BiFunction function) {
      return super.compute(key, function);
   }

   @Override
   public Object computeIfAbsent(Object key, Function function) {
      return super.computeIfAbsent(key, function);
   }

   @Override
   public Object computeIfPresent(Object key, BiFunction function) {
      return super.computeIfPresent(key, function);
   }

   @Override
   public boolean containsKey(Object key) {
      Node root = this.root;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return root.contains(hash, 0, key);
   }

   @Override
   public final Set entrySet() {
      return new EntrySet(1, this);
   }

   @Override
   public void forEach(BiConsumer consumer) {
      super.forEach(consumer);
   }

   @Override
   public Object get(Object key) {
      Node root = this.root;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      return root.find(hash, 0, key);
   }

   @Override
   public Object getOrDefault(Object key, Object defaultValue) {
      return super.getOrDefault(key, defaultValue);
   }

   @Override
   public final Set keySet() {
      return new KeySet(this);
   }

   @Override
   public Object merge(Object key, Object value, BiFunction function) {
      return super.merge(key, value, function);
   }

   @Override
   public final Object put(Object key, Object value) {
      // temp is cleared first so that a put of a new key returns null rather than a stale value
      // from an earlier call.
      this.temp = null;
      Node root = this.root;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      // insert returns the new root; put itself never touches entryCount.
      this.root = root.insert(hash, key, value, 0, this);
      return this.temp;
   }

   @Override
   public final void putAll(Map map) {
      // Fast path: take a snapshot as given, or get one from another HamtMap through HamtSource.
      HamtSnapshot snapshot = map instanceof HamtSnapshot ? (HamtSnapshot)map : null;
      HamtMap other;
      if (snapshot == null) {
         if (map instanceof HamtMap) {
            other = (HamtMap)map;
         } else {
            other = null;
         }

         if (other != null) {
            snapshot = ((HamtSource)other).snapshot();
         } else {
            snapshot = null;
         }
      }

      if (snapshot != null) {
         // The counter collects the keys both trees share, so they are not counted twice; e.g. 5
         // existing entries, a 3-entry snapshot and 2 shared keys give 3 + 5 - 2 = 6.
         ChangeCounter counter = new ChangeCounter();
         counter.count = 0;
         int oldSize = this.entryCount;
         Node root = this.root;
         Node otherRoot = snapshot.root;
         otherRoot.getClass();
         this.root = root.union(otherRoot, 0, counter, this);
         int newSize = snapshot.size + oldSize - counter.count;
         // setSize is skipped when the size is unchanged, so modCount stays the same when every
         // incoming key already existed.
         if (oldSize != newSize) {
            this.setSize(newSize);
         }

      } else {
         // Any other map goes through AbstractMap.putAll, one put per entry.
         super.putAll(map);
      }
   }

   @Override
   public Object putIfAbsent(Object key, Object value) {
      return super.putIfAbsent(key, value);
   }

   @Override
   public final boolean remove(Object key, Object value) {
      int oldSize = this.entryCount;
      Node root = this.root;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      // removeEntry is given both key and value; the method reports true exactly when entryCount
      // changed during the call.
      root = root.removeEntry(hash, key, value, 0, this);
      // A null returned root is replaced by Node.EMPTY, so root is never left null.
      if (root != null) {
         this.root = root;
      } else {
         this.root = Node.EMPTY;
      }

      return oldSize != this.entryCount ? true : false;
   }

   @Override
   public Object replace(Object key, Object value) {
      return super.replace(key, value);
   }

   @Override
   public void replaceAll(BiFunction function) {
      super.replaceAll(function);
   }

   @Override
   public final int size() {
      return this.entryCount;
   }

   @Override
   public final Collection values() {
      return new ValueCollection(this);
   }

   @Override
   public boolean replace(Object key, Object oldValue, Object newValue) {
      return super.replace(key, oldValue, newValue);
   }

   @Override
   public Object remove(Object key) {
      // As in put, temp is cleared so that a key that is not found yields null.
      this.temp = null;
      Node root = this.root;
      int hash;
      if (key != null) {
         hash = key.hashCode();
      } else {
         hash = 0;
      }

      root = root.removeKey(hash, key, 0, this);
      if (root != null) {
         this.root = root;
      } else {
         this.root = Node.EMPTY;
      }

      return this.temp;
   }
}
