package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;


/**
 * The 001 bootstrap. Every 001 site passes two trailing longs, a per-site constant and a key; the
 * constant picks the member from the table of the linking class (see CallSites),
 * and both longs are dropped. The name and the key are not read.
 */
public class KeyedCallSites {
    private static final MethodHandle DISPATCH;
    private static final Map<String, MethodHandle> TARGETS = new ConcurrentHashMap<>();

    static {
        try {
            DISPATCH = MethodHandles.lookup().findStatic(KeyedCallSites.class, "dispatch",
                    MethodType.methodType(Object.class, MethodHandles.Lookup.class, MethodType.class, Object[].class));
        } catch (ReflectiveOperationException error) {
            throw new ExceptionInInitializerError(error);
        }
    }

    public static CallSite bootstrap(MethodHandles.Lookup lookup, String name, MethodType type) {
        return new ConstantCallSite(MethodHandles.insertArguments(DISPATCH, 0, lookup, type)
                .asCollector(Object[].class, type.parameterCount()).asType(type));
    }

    private static Object dispatch(MethodHandles.Lookup lookup, MethodType type, Object[] arguments) throws Throwable {
        int count = arguments.length - 2;
        String site = Long.toString((Long) arguments[count]);
        String cached = lookup.lookupClass().getName() + " " + site + " " + type;
        MethodHandle target = TARGETS.get(cached);
        if (target == null) {
            target = CallSites.resolve(lookup, site, type.dropParameterTypes(count, count + 2))
                    .asType(type.dropParameterTypes(count, count + 2).changeReturnType(Object.class));
            TARGETS.put(cached, target);
        }
        return target.invokeWithArguments(Arrays.copyOf(arguments, count));
    }
}
