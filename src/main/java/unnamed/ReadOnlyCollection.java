/*
 * Base for read-only collections. add, addAll, remove, removeAll, retainAll and clear are final
 * and throw UnsupportedOperationException, while subclasses supply size, iteration and writeTo,
 * which copies the elements into a given array. toArray fills arrays through writeTo, or copies a
 * backing array range when a subclass exposes one.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

public abstract class ReadOnlyCollection extends AbstractCollection implements Serializable, Collection {
    public static final Object[] emptyArray = new Object[0];

    /**
     * Returns null by default. A subclass that returns an array must also override getFromIndex
     * and getToIndex, which otherwise throw, because toArray then copies that range.
     */
    public Object[] backingArray() {
        return null;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    public int getFromIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public int getToIndex() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void forEach(Consumer consumer) {
        super.forEach(consumer);
    }

    @Override
    public Stream parallelStream() {
        return super.parallelStream();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * AbstractCollection removes through the iterator, so whether this throws depends on the
     * subclass iterator and on whether any element matches.
     */
    @Override
    public boolean removeIf(Predicate predicate) {
        return super.removeIf(predicate);
    }

    @Override
    public final boolean retainAll(java.util.Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Spliterator spliterator() {
        // 1296 is ORDERED, NONNULL and IMMUTABLE; Spliterators.spliterator adds SIZED and
        // SUBSIZED, based on size().
        return Spliterators.spliterator(this, 1296);
    }

    @Override
    public Stream stream() {
        return super.stream();
    }

    // When the given array is too small, copies straight from the backing range if there is one.
    @Override
    public final Object[] toArray(Object[] array) {
        // Throws NullPointerException for a null array before anything else.
        array.getClass();
        int size = size();
        if (array.length < size) {
            Object[] backingArray = backingArray();
            if (backingArray == null) {
                Object[] newArray;
                // Shrinking to length 0 keeps the caller's component type, so the grown copy has
                // it too; with size 3 and a String[1], a new String[3] is filled by writeTo.
                if (array.length != 0) {
                    array = Arrays.copyOf(array, 0);
                }
                newArray = Arrays.copyOf(array, size);
                writeTo(newArray);
                return newArray;
            }
            return Arrays.copyOfRange(backingArray, getFromIndex(), getToIndex(), array.getClass());
        }
        // A larger array gets null right after the last element; with size 3 and length 5, index 3
        // becomes null and writeTo fills 0 to 2.
        if (array.length > size) {
            array[size] = null;
        }
        writeTo(array);
        return array;
    }

    @Override
    public final Object[] toArray() {
        // With size 0 the shared emptyArray itself is returned.
        return toArray(emptyArray);
    }

    @Override
    public Object[] toArray(IntFunction intFunction) {
        return super.toArray(intFunction);
    }

    public abstract int writeTo(Object[] array);
}
