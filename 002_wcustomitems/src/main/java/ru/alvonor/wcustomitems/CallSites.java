package ru.alvonor.wcustomitems;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The call-site bootstrap of both parts. Every class that links call sites has its table beside it,
 * the resource "<class name>.sites", one site a line:
 *
 * <pre>key kind owner [member] [parameter types] [@argument indexes]</pre>
 *
 * The key is the name of the helper that links the site (002) or the per-site constant it passes
 * (001, through KeyedCallSites). The kind is static, virtual (also interface), new, get, put,
 * getstatic or putstatic; a constructor names no member, a field no parameter types. Types are
 * primitive names, binary class names, or simple names of java.lang, with [] for arrays. "@0,2"
 * hands the member the site's arguments 0 and 2 only; without it the member receives them all, in
 * order.
 */
public class CallSites {
    private static final Map<Class<?>, Map<String, String>> TABLES = new ConcurrentHashMap<>();

    /** 002 bootstrap: links the helper of lookup's class that is linking now. The name is not read. */
    public static Object bootstrap(Object lookup, Object name, Object type) throws ReflectiveOperationException {
        MethodHandles.Lookup caller = (MethodHandles.Lookup) lookup;
        String helper = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(frames -> frames.filter(frame -> frame.getDeclaringClass() == caller.lookupClass())
                        .map(StackWalker.StackFrame::getMethodName).findFirst().orElse("?"));
        return new ConstantCallSite(resolve(caller, helper, (MethodType) type));
    }

    /** The member that the table of lookup's class names under key, adapted to type. */
    public static MethodHandle resolve(MethodHandles.Lookup caller, String key, MethodType type)
            throws ReflectiveOperationException {
        String entry = table(caller.lookupClass()).get(key);
        if (entry == null) {
            throw new NoSuchMethodError("no call-site entry for " + caller.lookupClass().getName() + "." + key);
        }
        String[] words = entry.split(" ");
        int[] picked = null;
        if (words[words.length - 1].startsWith("@")) {
            String[] indexes = words[words.length - 1].substring(1).split(",");
            picked = new int[indexes.length];
            for (int i = 0; i < indexes.length; i++) {
                picked[i] = Integer.parseInt(indexes[i]);
            }
            String[] rest = new String[words.length - 1];
            System.arraycopy(words, 0, rest, 0, rest.length);
            words = rest;
        }
        MethodHandle member = member(caller, words);
        if (picked == null) {
            return member.asType(type);
        }
        Class<?>[] received = new Class<?>[picked.length];
        for (int i = 0; i < picked.length; i++) {
            received[i] = type.parameterType(picked[i]);
        }
        return MethodHandles.permuteArguments(member.asType(MethodType.methodType(type.returnType(), received)), type, picked);
    }

    /** Every entry of the table of owner, for checking. */
    public static Map<String, String> table(Class<?> owner) {
        return TABLES.computeIfAbsent(owner, CallSites::read);
    }

    /** The member an entry (its words after the key) names, as a handle of its own type. */
    private static MethodHandle member(MethodHandles.Lookup caller, String[] words) throws ReflectiveOperationException {
        Member found = find(caller.lookupClass().getClassLoader(), words);
        MethodHandles.Lookup access = Modifier.isPublic(found.getModifiers())
                && Modifier.isPublic(found.getDeclaringClass().getModifiers())
                ? caller : MethodHandles.privateLookupIn(found.getDeclaringClass(), caller);
        if (found instanceof Constructor) {
            return access.unreflectConstructor((Constructor<?>) found);
        }
        if (found instanceof Method) {
            return access.unreflect((Method) found);
        }
        return words[0].startsWith("get") ? access.unreflectGetter((Field) found) : access.unreflectSetter((Field) found);
    }

    /** The member an entry names, checked to be of the kind it names. */
    public static Member find(ClassLoader loader, String[] words) throws ReflectiveOperationException {
        String kind = words[0];
        Class<?> owner = type(words[1], loader);
        boolean field = kind.startsWith("get") || kind.startsWith("put");
        Class<?>[] parameters = new Class<?>[Math.max(0, words.length - (kind.equals("new") ? 2 : 3))];
        for (int i = 0; i < parameters.length; i++) {
            parameters[i] = type(words[words.length - parameters.length + i], loader);
        }
        Member found = kind.equals("new") ? owner.getDeclaredConstructor(parameters)
                : field ? field(owner, words[2]) : method(owner, words[2], parameters);
        boolean wantsStatic = kind.endsWith("static");
        if (!kind.equals("new") && Modifier.isStatic(found.getModifiers()) != wantsStatic
                || !(kind.equals("new") || field || kind.equals("static") || kind.equals("virtual"))) {
            throw new IncompatibleClassChangeError(String.join(" ", words) + " is not a " + kind + " member");
        }
        return found;
    }

    private static Method method(Class<?> owner, String name, Class<?>[] parameters) throws NoSuchMethodException {
        try {
            return owner.getMethod(name, parameters);
        } catch (NoSuchMethodException notPublic) {
            for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
                try {
                    return type.getDeclaredMethod(name, parameters);
                } catch (NoSuchMethodException next) {
                    // look in the superclass
                }
            }
            throw notPublic;
        }
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        try {
            return owner.getField(name);
        } catch (NoSuchFieldException notPublic) {
            for (Class<?> type = owner; type != null; type = type.getSuperclass()) {
                try {
                    return type.getDeclaredField(name);
                } catch (NoSuchFieldException next) {
                    // look in the superclass
                }
            }
            throw notPublic;
        }
    }

    private static Class<?> type(String name, ClassLoader loader) throws ClassNotFoundException {
        if (name.endsWith("[]")) {
            return type(name.substring(0, name.length() - 2), loader).arrayType();
        }
        switch (name) {
            case "boolean": return boolean.class;
            case "byte": return byte.class;
            case "char": return char.class;
            case "short": return short.class;
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            default: return Class.forName(name.indexOf('.') < 0 ? "java.lang." + name : name, false, loader);
        }
    }

    private static Map<String, String> read(Class<?> owner) {
        Map<String, String> entries = new HashMap<>();
        String name = owner.getName().substring(owner.getName().lastIndexOf('.') + 1) + ".sites";
        try (InputStream in = owner.getResourceAsStream(name)) {
            if (in != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        int space = line.indexOf(' ');
                        entries.put(line.substring(0, space), line.substring(space + 1).trim());
                    }
                }
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        return entries;
    }
}
