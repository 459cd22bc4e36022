/*
 * Classifies observer classes into kinds and caches each answer in typeKinds. Kind 2 means
 * callbacksByClass holds adapter constructors for the class, either from an adapter class found by
 * name or gathered from its supertypes. Kind 1 covers the rest, including classes with
 * LifecycleEventHandler methods. Kind 0 is returned, without caching, when the adapter class lacks
 * a constructor taking the class.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public abstract class ObserverInfoResolver {
    public static final HashMap callbacksByClass = new HashMap();
    public static final HashMap typeKinds = new HashMap();

    /**
     * Builds an adapter with the observer. If construction succeeds, a ClassCastException is
     * thrown, and each reflective failure is rethrown wrapped in a RuntimeException.
     */
    public static void checkAdapterConstructor(Constructor constructor, StateObserver observer) {
        try {
            constructor.newInstance(new Object[]{observer}).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    /**
     * Recursive: supertypes are resolved first and their results cached, so repeated calls for the
     * same class return from typeKinds.
     */
    public static int resolveKind(Class cls) {
        Integer num = (Integer) typeKinds.get(cls);
        if (num != null) {
            return num.intValue();
        }
        int kind = 1;
        // Classes without a canonical name, such as anonymous or local ones, go straight to kind
        // 1.
        if (cls.getCanonicalName() != null) {
            Constructor constructor = null;
            try {
                Package packageR = cls.getPackage();
                String name = packageR != null ? packageR.getName() : "";
                String canonicalName = cls.getCanonicalName();
                if (!name.isEmpty()) {
                    canonicalName = canonicalName.substring(name.length() + 1);
                }
                // Example: class a.b.Outer.Inner in package a.b becomes
                // a.b.Outer_Inner_LifecycleAdapter. A class in no package gets the bare name.
                String concat = StringHelpers.replaceAll(canonicalName, ".", "_").concat("_LifecycleAdapter");
                if (!name.isEmpty()) {
                    concat = name + '.' + concat;
                }
                Constructor<?> declaredConstructor = Class.forName(concat).getDeclaredConstructor(new Class[]{cls});
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                constructor = declaredConstructor;
            } catch (ClassNotFoundException unused) {
            } catch (NoSuchMethodException exception) {
                // A missing adapter class falls through to the annotation scan. An adapter without
                // the expected constructor is reported and gives 0 without caching.
                LogUtils.report(exception);
                return 0;
            }
            HashMap hashMap2 = callbacksByClass;
            if (constructor != null) {
                hashMap2.put(cls, SharedUtils.listOf(constructor));
                kind = 2;
            } else {
                ClassInfoCache cache = ClassInfoCache.instance;
                HashMap annotatedCache = cache.annotatedCache;
                Boolean cached = (Boolean) annotatedCache.get(cls);
                boolean hasHandlers;
                // Declared methods are scanned once per class. A class with no
                // LifecycleEventHandler method is recorded as FALSE, and a class that has any is
                // handed to cache.createInfo.
                if (cached == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        // A NoClassDefFoundError from getDeclaredMethods becomes an
                        // IllegalArgumentException carrying this message.
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
                                e);
                    }
                    hasHandlers = false;
                    for (Method method : declaredMethods) {
                        if ((LifecycleEventHandler) method.getAnnotation(LifecycleEventHandler.class) != null) {
                            cache.createInfo(cls, declaredMethods);
                            hasHandlers = true;
                            break;
                        }
                    }
                    if (!hasHandlers) {
                        annotatedCache.put(cls, Boolean.FALSE);
                    }
                } else {
                    hasHandlers = cached.booleanValue();
                }
                // Without handlers, the class inherits adapters. If the superclass or any observer
                // interface resolves to kind 1, the class is kind 1 too. Otherwise their
                // constructor lists are concatenated, superclass first, and the class becomes kind
                // 2. With no observer supertype it stays kind 1.
                if (!hasHandlers) {
                    ArrayList arrayList = null;
                    Class superclass = cls.getSuperclass();
                    if (superclass != null && StateObserver.class.isAssignableFrom(superclass)) {
                        if (resolveKind(superclass) == 1) {
                            typeKinds.put(cls, kind);
                            return kind;
                        }
                        arrayList = new ArrayList((Collection) hashMap2.get(superclass));
                    }
                    for (Class cls2 : cls.getInterfaces()) {
                        if (cls2 != null && StateObserver.class.isAssignableFrom(cls2)) {
                            if (resolveKind(cls2) == 1) {
                                typeKinds.put(cls, kind);
                                return kind;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            arrayList.addAll((Collection) hashMap2.get(cls2));
                        }
                    }
                    if (arrayList != null) {
                        hashMap2.put(cls, arrayList);
                        kind = 2;
                    }
                }
            }
        }
        typeKinds.put(cls, kind);
        return kind;
    }
}
