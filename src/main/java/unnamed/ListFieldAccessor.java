/*
 * Works on list fields reached by raw memory offset through an unsafe accessor. It can freeze a
 * list, merge a source object's list into a target's, or hand out a writable list. A list whose
 * mutable flag is false is never written to; it is replaced by a copy instead.
 */
package unnamed;

import java.util.List;

public final class ListFieldAccessor extends ListFieldHandler {
    @Override // unnamed.ListFieldHandler
    public final void makeImmutable(Object obj, long offset) {
        MemoryAccessor accessor = UnsafeAccess.accessor;
        ((ProtoList) accessor.getObject(obj, offset)).mutable = false;
    }

    @Override // unnamed.ListFieldHandler
    public final void mergeLists(long offset, Object target, Object source) {
        MemoryAccessor accessor = UnsafeAccess.accessor;
        ProtoList targetList = (ProtoList) accessor.getObject(target, offset);
        ProtoList sourceList = (ProtoList) accessor.getObject(source, offset);
        int size = targetList.size();
        int size2 = sourceList.size();
        // When both lists are non-empty, source is appended to target, copying target first if it
        // is frozen. When only target is non-empty, target is kept. When target is empty, the
        // target field takes source's list object itself, which the two objects then share.
        if (size > 0 && size2 > 0) {
            ProtoList merged = targetList;
            if (!targetList.mutable) {
                merged = targetList.copyWithCapacity(size2 + size);
            }
            merged.addAll(sourceList);
            sourceList = merged;
        } else if (size > 0) {
            sourceList = targetList;
        }
        UnsafeAccess.putObject(offset, target, sourceList);
    }

    @Override // unnamed.ListFieldHandler
    public final List mutableList(Object obj, long offset) {
        MemoryAccessor accessor = UnsafeAccess.accessor;
        ProtoList list = (ProtoList) accessor.getObject(obj, offset);
        if (!list.mutable) {
            int size = list.size();
            // The copy's capacity is 10 for an empty list and double the size otherwise; for
            // example, 6 elements give a capacity of 12.
            ProtoList copy = list.copyWithCapacity(size == 0 ? 10 : size * 2);
            // Writing the copy back into the field means later calls find a mutable list and
            // return it without copying again.
            UnsafeAccess.putObject(offset, obj, copy);
            return copy;
        }
        return list;
    }
}
