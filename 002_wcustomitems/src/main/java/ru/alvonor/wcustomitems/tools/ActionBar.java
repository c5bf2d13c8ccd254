/*
 * Builds an object by reflection from a colour-translated message and passes it, together with a
 * Bukkit Player, to a final two-argument call. Every step goes through a private helper rather
 * than a direct call, from string building to class, method, field and constructor lookup. Each
 * helper owns one slot of Linkage.cells. On first use it links a CallSite through the handle that
 * resolveHandle finds in CallSites, then calls that site's target with invokeExact. Slot 1 holds
 * that handle itself. A failed link is stored in its slot as well, so later calls rethrow the same
 * error instead of linking again.
 */
package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * Holds only static methods and the shared Linkage cache; the public constructor keeps no state,
 * so instances serve no purpose for the static calls.
 */
public class ActionBar {

    /**
     * Resolves a class by a name built from a fixed prefix, a version segment taken from the
     * running server, a fixed separator and the given name. Any Exception raised while building or
     * loading the name is printed, and null is returned instead.
     */
    private static Class<?> getNMS(String name) {
        // The helpers' return types lead from a Server to a Class, then a Package, then a String,
        // and finally a String array. Element 3 of that array is the version. The line sits
        // outside the try, so an array with fewer than four elements throws
        // ArrayIndexOutOfBoundsException out of getNMS instead of returning null.
        String version = splitString(packageName(packageOf(classOf(getServer()))), CustomItemType$Title._____6("", -313797956))[3];
        try {
            // Read from the inside out: a StringBuilder seeded with the prefix gets the version,
            // then the separator, then the name appended. It is turned into text and then resolved
            // to a Class, so the order of the nested calls fixes the order of the parts in the
            // name.
            return toClass(toText(append(appendText(appendVersion(new StringBuilder(CustomItemType$Title._____6("", 770622001)), version), CustomItemType$Title._____6("", -1079490802)), name)));
        } catch (Exception e) {
            // Only Exception is caught here. A LinkageError from a helper that failed to link is
            // an Error and passes straight through getNMS.
            printException(e);
        }
        return null;
    }

    /**
     * Translates the message, then resolves a nested class, a static-style factory, a field value
     * and a two-argument constructor, and hands the constructed object to sendPacketTo with the
     * player. Only the linked call sites are cached. Every class, method, field and constructor is
     * looked up again on each call.
     */
    public static void sendActionBar(Player player, String message) {
        // Runs before the try, so an exception from the colour translation leaves this method
        // instead of reaching reportException. The character '&' is the marker passed with the
        // message.
        message = translateColorCodes('&', message);
        try {
            // An outer class is resolved by name, passed through requireOuterClass and cast back
            // to Class. Its first declared class is taken. If that class declares no classes, the
            // [0] index throws and the catch below reports it.
            Class<?> chatClass = declaredClasses((Class)requireOuterClass(nmsOuterClass(CustomItemType$Title._____6("", 1902637365))))[0];
            // Looks up a method on the nested class by name, with exactly one String parameter.
            // The Class array must match that parameter list, or the lookup fails inside the try.
            Method chatMethod = findMethod(chatClass, CustomItemType$Title._____6("", -1474409408), new Class[] { String.class });
            // The single argument is the text of a builder holding a fixed prefix, the translated
            // message and a fixed suffix, in that order. Null fills the second argument position,
            // where sendPacket passes a real object to the same-shaped helper.
            Object chat = invokeMethod(chatMethod, null, new Object[] { textOf(appendSuffix(appendMessage(new StringBuilder(CustomItemType$Title._____6("", 1946312829)), message), CustomItemType$Title._____6("", -708158932))) });
            Field actionField = findField((Class)requireFieldOwner(nmsFieldOwner(CustomItemType$Title._____6("", -1349573565))), CustomItemType$Title._____6("", -973301172));
            Object action = fieldValue(actionField, null);
            // The two parameter classes are resolved by name on every call. Their order fixes the
            // order in which newInstance must supply its arguments.
            Constructor packetConstructor = findConstructor((Class)requirePacketClass(nmsPacketClass(CustomItemType$Title._____6("", 477275816))), new Class[] { nmsFirstParameter(CustomItemType$Title._____6("", -2140152607)), nmsSecondParameter(CustomItemType$Title._____6("", 39094214)) });
            Object packet = newInstance(packetConstructor, new Object[] { chat, action });
            sendPacketTo(player, packet);
        }
        catch (Exception e) {
            // Catches Exception only. Linkage errors raised by a helper that could not be linked
            // still escape sendActionBar.
            reportException(e);
        }
    }

    /**
     * Gets a handle object from the player through a no-argument method and reads a field from
     * that handle's class. It then finds a one-parameter method on the field value's class and
     * calls it with the given object. Any Exception along the way goes to logException.
     */
    private static void sendPacket(Player player, Object packet) {
        try {
            // An empty Class array and an empty argument array select and call a method with no
            // parameters, with the player as the second argument.
            Object handle = invokeMethodOn(findMethodIn(classIn(player), CustomItemType$Title._____6("", -92269764), new Class[0]), player, new Object[0]);
            // The field is looked up on the handle's own runtime class, then read from the handle.
            Object playerConnection = getObject(findFieldIn(classVia(handle), CustomItemType$Title._____6("", 1233008701)), handle);
            // The parameter class is resolved by name here, so the method found must accept
            // exactly that type and not merely a supertype of the object passed.
            Method sendPacket = findMethodVia(classOfObject(playerConnection), CustomItemType$Title._____6("", 628112324), new Class[] { nmsPacketType(CustomItemType$Title._____6("", -1602994361)) });
            invokeMethodVia(sendPacket, playerConnection, new Object[] { packet });
        } catch (Exception e) {
            logException(e);
        }
    }

    public ActionBar() {
    }

    /**
     * Uses cell 20 with the shape (Object, Object, Object[]) returning Object, which cells 33 and
     * 42 share. sendActionBar calls it with a Method, null and a one-element argument array.
     */
    private static Object invokeMethod(Object obj, Object obj2, Object[] objs) {
        // A plain read is enough here. A null slot only means no thread has linked it yet, and
        // keep settles any race.
        Linkage linkage = Linkage.cells.get(20);
        if (linkage == null) {
            try {
                // Bootstrap arguments are the bootstrap handle, this class's lookup, an empty name
                // and the expected MethodType. Linkage.bootstrap checks the returned site against
                // that type before it is stored.
                linkage = Linkage.keep(20,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectArrayInvokeType()), null);
            } catch (LinkageError error) {
                // A link failure is stored instead of the site. Every later call then throws the
                // same error from linkage.get() without trying to link again.
                linkage = Linkage.keep(20, null, error);
            }
        }

        Object result;
        try {
            // invokeExact needs the call's static types to equal the target type exactly. Here
            // that is (Object, Object, Object[]) returning Object. Changing the cast or a
            // parameter's declared type would throw WrongMethodTypeException at run time.
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, objs);
        } catch (Throwable throwable) {
            // Rethrows whatever the target threw, checked exceptions included, unchanged and
            // unwrapped.
            throw Linkage.pass(throwable);
        }

        return result;
    }

    // Each call site is linked once through the bootstrap handle and then cached in its cell.
    private static final class Linkage
    {
        /**
         * One slot per call site. Indexes 0 to 43 each belong to exactly one method of the
         * enclosing class, and index 1 holds the bootstrap handle rather than a CallSite. The
         * array length must grow if a new site is added.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(44);
        /**
         * The linked CallSite, or the MethodHandle in slot 1. It stays null when error is set.
         */
        final Object value;
        /**
         * Non-null only when linking failed; get() throws it in place of returning value.
         */
        final LinkageError error;

        Linkage(Object paramObject, LinkageError paramError)
        {
            value = paramObject;
            error = paramError;
        }

        /**
         * Stores a new Linkage only if the slot is still null, then returns whatever the slot
         * holds. When two threads link the same slot at once, the first store wins, the loser's
         * result is discarded, and both use the winner.
         */
        static Linkage keep(int paramInt, Object paramObject, LinkageError paramError)
        {
            // A successful compareAndSet is never undone, so a slot once filled, with a site or an
            // error, keeps that entry for the life of the class.
            cells.compareAndSet(paramInt, null, new Linkage(paramObject, paramError));
            return cells.get(paramInt);
        }

        /**
         * Returns the stored value or throws the stored error. Callers cast the value to CallSite,
         * or to MethodHandle for slot 1.
         */
        Object get()
        {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Invokes the bootstrap handle with the given arguments. Element 2 of the arguments must
         * be the MethodType the caller will later use with invokeExact.
         */
        static Object bootstrap(MethodHandle paramMethodHandle, Object... paramVarArgs)
        {
            try
            {
                // invokeWithArguments adapts the three arguments to the handle's (Object, Object,
                // Object) shape from invocationType.
                Object localObject = paramMethodHandle.invokeWithArguments(paramVarArgs);
                // A non-CallSite result is rejected, because callers cast the stored value to
                // CallSite.
                if (!(localObject instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target type must equal the requested type. For example, splitString asks for
                // (Object, Object) returning String[], and a target typed (String, String)
                // returning String[] is refused here rather than failing later at invokeExact.
                if (!((CallSite)localObject).getTarget().type().equals(paramVarArgs[2])) {
                    throw new WrongMethodTypeException();
                }
                return localObject;
            }
            catch (Error localError)
            {
                // Errors pass through untouched, so a LinkageError from the handle reaches the
                // callers' catch blocks as it is.
                throw localError;
            }
            catch (Throwable localThrowable)
            {
                // BootstrapMethodError is a LinkageError, so wrapping a checked or runtime failure
                // here lets each helper's catch (LinkageError) store it in the slot.
                throw new BootstrapMethodError(localThrowable);
            }
        }

        /**
         * Requires a handle whose first parameter is a Lookup and which takes at least two
         * parameters. It returns the handle's result passed through an identity handle for the
         * class in element 2 of the arguments.
         */
        static Object constant(MethodHandle paramMethodHandle, Object... paramVarArgs)
        {
            try
            {
                // Both conditions are checked before invoking, so a handle of the wrong shape
                // never runs.
                if ((paramMethodHandle.type().parameterCount() < 2) || (paramMethodHandle.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                // The identity handle for the given class converts the result to that class. A
                // result of another type throws ClassCastException, which the catch below wraps in
                // BootstrapMethodError.
                return MethodHandles.identity((Class<?>)paramVarArgs[2]).invoke(paramMethodHandle.invokeWithArguments(paramVarArgs));
            }
            catch (Error localError)
            {
                throw localError;
            }
            catch (Throwable localThrowable)
            {
                throw new BootstrapMethodError(localThrowable);
            }
        }

        /**
         * Maps a reflective lookup failure to the matching LinkageError so it can be stored in a
         * slot. An existing LinkageError cause is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException paramReflectiveOperationException)
        {
            // Returning the cause directly keeps the error raised during class loading or linking
            // instead of a translated one.
            if ((paramReflectiveOperationException.getCause() instanceof LinkageError)) {
                return (LinkageError)paramReflectiveOperationException.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for access,
            // missing-method and missing-field failures, and each check overrides the previous
            // one.
            LinkageError localError = new IncompatibleClassChangeError(paramReflectiveOperationException.getMessage());
            if ((paramReflectiveOperationException instanceof IllegalAccessException)) {
                localError = new IllegalAccessError(paramReflectiveOperationException.getMessage());
            }
            if ((paramReflectiveOperationException instanceof NoSuchMethodException)) {
                localError = new NoSuchMethodError(paramReflectiveOperationException.getMessage());
            }
            if ((paramReflectiveOperationException instanceof NoSuchFieldException)) {
                localError = new NoSuchFieldError(paramReflectiveOperationException.getMessage());
            }
            // The new error has no cause yet, so initCause succeeds. It records the original cause
            // when present, or else the reflective exception itself.
            localError.initCause(paramReflectiveOperationException.getCause() == null ? paramReflectiveOperationException : paramReflectiveOperationException.getCause());

            return localError;
        }

        /**
         * Rethrows any Throwable without wrapping by casting it to an erased type variable. The
         * RuntimeException return type lets callers write throw Linkage.pass(t) so the compiler
         * treats that path as ending there.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable paramThrowable)
            throws T
        {
            // The unchecked cast is removed by erasure, so a checked exception leaves the method
            // as it is and no value is ever returned.
            throw (T) paramThrowable;
        }
    }

    /**
     * Finds the static bootstrap method in CallSites once and caches the handle in slot 1. Every
     * other helper calls this inside its try, so a failure here is stored in that helper's slot as
     * well.
     */
    private static MethodHandle resolveHandle()
    {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                // The lookup needs a static method with the exact type (Object, Object, Object)
                // returning Object. Any other signature gives NoSuchMethodException.
                linkage = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", invocationType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures such as a missing or inaccessible method become a
                // LinkageError through failure before they are stored.
                linkage = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                // Errors raised while resolving the class itself are stored as they are.
                linkage = Linkage.keep(1, null, error);
            }
        }
        // Throws the stored error on every call once resolution has failed.
        return (MethodHandle) linkage.get();
    }

    /**
     * The three Object parameters receive the lookup, the empty name and the MethodType passed by
     * every helper.
     */
    private static MethodType invocationType()
    {
        return MethodType.methodType(Object.class, new Class[] { Object.class, Object.class, Object.class });
    }

    /**
     * Cell 0, shape (Object, Object) returning String[]. getNMS takes element 3 of the result.
     */
    private static String[] splitString(Object obj, Object obj2)
    {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // resolveHandle runs inside this try, so a missing bootstrap method is caught
                // below and stored in cell 0 as well as in cell 1.
                linkage = Linkage.keep(0,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        splitType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }

        String[] result;
        try {
            // The two Object arguments and the String[] cast make the static call type (Object,
            // Object) returning String[], equal to splitType.
            result = (String[]) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared only by cell 0, and must match the cast and argument types in splitString.
     */
    private static MethodType splitType()
    {
        return MethodType.methodType(String[].class, new Class[] { Object.class, Object.class });
    }

    /**
     * Shape for the builder steps: cells 8, 9, 10, 18 and 19. Each takes the builder first and
     * returns a StringBuilder so the next step can be nested around it.
     */
    private static MethodType stringBuilderPairType()
    {
        return MethodType.methodType(StringBuilder.class, new Class[] { Object.class, Object.class });
    }

    /**
     * Cell 9. getNMS passes the builder already holding the prefix and version, plus the separator
     * string.
     */
    private static StringBuilder appendText(Object obj, Object obj2)
    {
        Linkage linkage = Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        stringBuilderPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(9, null, error);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 10. getNMS calls it first, on the builder seeded with the prefix, with the version
     * string.
     */
    private static StringBuilder appendVersion(Object obj, Object obj2)
    {
        Linkage linkage = Linkage.cells.get(10);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(10,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        stringBuilderPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(10, null, error);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 2, shape (Object) returning String. getNMS passes it a Package and splits its result.
     */
    private static String packageName(Object obj) {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cells 2, 7 and 17 share this shape, though each cell is linked separately.
     */
    private static MethodType objectToStringType() {
        return MethodType.methodType(
                String.class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 3, shape (Object) returning Package. getNMS feeds it the Class from classOf.
     */
    private static Package packageOf(Object obj) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToPackageType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }

        Package result;
        try {
            result = (Package) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Used only by cell 3.
     */
    private static MethodType objectToPackageType() {
        return MethodType.methodType(
                Package.class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 4, shape (Object) returning Class. getNMS gives it the Server object.
     */
    private static Class classOf(Object obj) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * The most shared shape: cells 4, 6, 15, 24, 26, 27, 28, 35, 38, 39 and 40.
     */
    private static MethodType objectToClassType() {
        return MethodType.methodType(
                Class.class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 5, shape () returning Server; the starting point of the version lookup in getNMS.
     */
    private static Server getServer() {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        noArgServerType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }

        Server result;
        try {
            // With no arguments and a Server cast, the static call type matches noArgServerType
            // exactly.
            result = (Server) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Used only by cell 5.
     */
    private static MethodType noArgServerType() {
        return MethodType.methodType(
                Server.class,
                new Class[]{}
        );
    }

    /**
     * Cell 6. getNMS passes the assembled name text and returns the resulting Class.
     */
    private static Class toClass(Object obj) {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 7. Turns the finished builder in getNMS into the String given to toClass.
     */
    private static String toText(Object obj) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(7, null, error);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 8, the last builder step in getNMS, which appends the requested name.
     */
    private static StringBuilder append(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(8,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        stringBuilderPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(8, null, error);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 11. Receives the Exception caught in getNMS, whose result is then null.
     */
    private static void printException(Object obj) {
        Linkage linkage = Linkage.cells.get(11);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(11,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        throwableVoidType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(11, null, error);
            }
        }

        // With no cast and no assignment, the call's static return type is void, which
        // throwableVoidType requires.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Shared by cells 11, 32 and 43. The parameter is declared Object, so any exception can be
     * passed.
     */
    private static MethodType throwableVoidType() {
        return MethodType.methodType(
                void.class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 12, shape (char, Object) returning String. sendActionBar passes '&' and the raw
     * message.
     */
    private static String translateColorCodes(char c, Object obj) {
        Linkage linkage = Linkage.cells.get(12);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(12,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        charObjectStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(12, null, error);
            }
        }

        String result;
        try {
            // The parameter c is declared as a primitive char. Its static type must stay char,
            // because passing a Character here would not match Character.TYPE for invokeExact.
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(c, obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Character.TYPE is the class for the primitive char, which is what c has at the call.
     */
    private static MethodType charObjectStringType() {
        return MethodType.methodType(
                String.class,
                new Class[]{
                        Character.TYPE,
                        Object.class
                }
        );
    }

    /**
     * Cell 13, shape (Object) returning Class[]. sendActionBar takes element 0 of the result.
     */
    private static Class[] declaredClasses(Object obj) {
        Linkage linkage = Linkage.cells.get(13);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(13,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectClassArrayType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(13, null, error);
            }
        }

        Class[] result;
        try {
            result = (Class[]) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Used only by cell 13.
     */
    private static MethodType objectClassArrayType() {
        return MethodType.methodType(
                Class[].class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 14, shape (Object) returning Object. sendActionBar casts its result to Class before
     * asking for declared classes.
     */
    private static Object requireOuterClass(Object obj) {
        Linkage linkage = Linkage.cells.get(14);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(14,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToObjectType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(14, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared by cells 14, 23 and 25. Callers must cast the Object result themselves.
     */
    private static MethodType objectToObjectType() {
        return MethodType.methodType(
                Object.class,
                new Class[]{Object.class}
        );
    }

    /**
     * Cell 15. Resolves the outer class from a name string for sendActionBar.
     */
    private static Class nmsOuterClass(Object obj) {
        Linkage linkage = Linkage.cells.get(15);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(15,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(15, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 16, shape (Object, Object, Class[]) returning Method. sendActionBar passes the nested
     * class, a name and one String parameter type.
     */
    private static Method findMethod(Object obj, Object obj2, Class[] clss) {
        Linkage linkage = Linkage.cells.get(16);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(16,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        methodLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(16, null, error);
            }
        }

        Method result;
        try {
            // clss is declared Class[], which keeps the third static parameter type equal to
            // Class[].class in methodLookupType.
            result = (Method) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, clss);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared by cells 16, 34 and 41.
     */
    private static MethodType methodLookupType() {
        return MethodType.methodType(
                Method.class,
                new Class[]{
                        Object.class,
                        Object.class,
                        Class[].class
                }
        );
    }

    private static String textOf(Object obj) {
        Linkage linkage = Linkage.cells.get(17);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(17,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToStringType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(17, null, error);
            }
        }

        String result;
        try {
            result = (String) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 18. Appends the fixed suffix after the message and must run after appendMessage.
     */
    private static StringBuilder appendSuffix(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(18);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(18,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        stringBuilderPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(18, null, error);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 19. Appends the translated message to the builder seeded with the fixed prefix.
     */
    private static StringBuilder appendMessage(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(19);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(19,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        stringBuilderPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(19, null, error);
            }
        }

        StringBuilder result;
        try {
            result = (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 21, shape (Object, Object) returning Object. sendActionBar passes the Field and null.
     */
    private static Object fieldValue(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(21);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(21,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(21, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared by cells 21 and 36, which both read a value given a Field and a second object.
     */
    private static MethodType objectPairType() {
        return MethodType.methodType(
                Object.class,
                new Class[]{
                        Object.class,
                        Object.class
                }
        );
    }

    /**
     * Cell 22, shape (Object, Object) returning Field, given an owner class and a field name.
     */
    private static Field findField(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(22);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(22,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        fieldLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(22, null, error);
            }
        }

        Field result;
        try {
            result = (Field) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared by cells 22 and 37.
     */
    private static MethodType fieldLookupType() {
        return MethodType.methodType(
                Field.class,
                new Class[]{
                        Object.class,
                        Object.class
                }
        );
    }

    /**
     * Cell 23. Its Object result is cast to Class and used as the field's owner.
     */
    private static Object requireFieldOwner(Object obj) {
        Linkage linkage = Linkage.cells.get(23);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(23,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToObjectType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(23, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 24. Resolves the field owner class from a name string.
     */
    private static Class nmsFieldOwner(Object obj) {
        Linkage linkage = Linkage.cells.get(24);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(24,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(24, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 25. Its Object result is cast to Class and used to look up the constructor.
     */
    private static Object requirePacketClass(Object obj) {
        Linkage linkage = Linkage.cells.get(25);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(25,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToObjectType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(25, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 26. Resolves the class whose constructor sendActionBar calls.
     */
    private static Class nmsPacketClass(Object obj) {
        Linkage linkage = Linkage.cells.get(26);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(26,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(26, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    private static Class nmsFirstParameter(Object obj) {
        Linkage linkage = Linkage.cells.get(27);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(27,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(27, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    private static Class nmsSecondParameter(Object obj) {
        Linkage linkage = Linkage.cells.get(28);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(28,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(28, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 29, shape (Object, Class[]) returning Constructor. The array length fixes how many
     * arguments newInstance must later supply, two here.
     */
    private static Constructor findConstructor(Object obj, Class[] clss) {
        Linkage linkage = Linkage.cells.get(29);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(29,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        constructorLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(29, null, error);
            }
        }

        Constructor result;
        try {
            result = (Constructor) ((CallSite) linkage.get()).getTarget().invokeExact(obj, clss);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Used only by cell 29, with Class[] as the second parameter so it matches clss.
     */
    private static MethodType constructorLookupType() {
        return MethodType.methodType(
                Constructor.class,
                new Class[]{
                        Object.class,
                        Class[].class
                }
        );
    }

    /**
     * Cell 30, shape (Object, Object[]) returning Object. sendActionBar passes the constructor and
     * a two-element argument array.
     */
    private static Object newInstance(Object obj, Object[] objs) {
        Linkage linkage = Linkage.cells.get(30);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(30,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        newInstanceType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(30, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, objs);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Used only by cell 30. objs must stay declared as Object[] to match this type exactly.
     */
    private static MethodType newInstanceType() {
        return MethodType.methodType(
                Object.class,
                new Class[]{
                        Object.class,
                        Object[].class
                }
        );
    }

    /**
     * Cell 31, shape (Object, Object) returning void. It receives the player and the constructed
     * object as the last step of sendActionBar.
     */
    private static void sendPacketTo(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(31);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(31,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectPairVoidType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(31, null, error);
            }
        }

        // The call is a statement with no cast, so its static return type is void, matching
        // objectPairVoidType.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Used only by cell 31.
     */
    private static MethodType objectPairVoidType() {
        return MethodType.methodType(
                void.class,
                new Class[]{
                        Object.class,
                        Object.class
                }
        );
    }

    /**
     * Cell 32. Receives any Exception caught in sendActionBar; nothing is rethrown afterwards.
     */
    private static void reportException(Object obj) {
        Linkage linkage = Linkage.cells.get(32);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(32,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        throwableVoidType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(32, null, error);
            }
        }

        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }

    /**
     * Cell 33, the same shape as cell 20. sendPacket passes a no-parameter Method, the player and
     * an empty argument array.
     */
    private static Object invokeMethodOn(Object obj, Object obj2, Object[] objs) {
        Linkage linkage = Linkage.cells.get(33);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(33,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectArrayInvokeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(33, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, objs);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Shared by cells 20, 33 and 42. All three pass the receiver-like value second and the
     * arguments as an Object[].
     */
    private static MethodType objectArrayInvokeType() {
        return MethodType.methodType(
                Object.class,
                new Class[]{
                        Object.class,
                        Object.class,
                        Object[].class
                }
        );
    }

    /**
     * Cell 34. sendPacket looks up a method by name with an empty parameter list on the player's
     * class.
     */
    private static Method findMethodIn(Object obj, Object obj2, Class[] clss) {
        Linkage linkage = Linkage.cells.get(34);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(34,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        methodLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(34, null, error);
            }
        }

        Method result;
        try {
            result = (Method) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, clss);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 35. Returns the class that sendPacket searches for the no-argument method.
     */
    private static Class classIn(Object obj) {
        Linkage linkage = Linkage.cells.get(35);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(35,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(35, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 36. sendPacket passes a Field and the handle object and gets back the connection
     * object.
     */
    private static Object getObject(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(36);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(36,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectPairType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(36, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 37. Looks up a field by name on the handle's class.
     */
    private static Field findFieldIn(Object obj, Object obj2) {
        Linkage linkage = Linkage.cells.get(37);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(37,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        fieldLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(37, null, error);
            }
        }

        Field result;
        try {
            result = (Field) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 38. Returns the class of the handle object for the field lookup.
     */
    private static Class classVia(Object obj) {
        Linkage linkage = Linkage.cells.get(38);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(38,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(38, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 39. Returns the class of the connection object, on which the one-parameter method is
     * searched.
     */
    private static Class classOfObject(Object obj) {
        Linkage linkage = Linkage.cells.get(39);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(39,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(39, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 40. Resolves, from a name string, the parameter class that the method found in
     * sendPacket must declare.
     */
    private static Class nmsPacketType(Object obj) {
        Linkage linkage = Linkage.cells.get(40);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(40,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectToClassType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(40, null, error);
            }
        }

        Class result;
        try {
            result = (Class) ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 41. Looks up the one-parameter method on the connection object's class.
     */
    private static Method findMethodVia(Object obj, Object obj2, Class[] clss) {
        Linkage linkage = Linkage.cells.get(41);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(41,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        methodLookupType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(41, null, error);
            }
        }

        Method result;
        try {
            result = (Method) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, clss);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 42. Calls that method on the connection object with a one-element argument array
     * holding the object passed in.
     */
    private static Object invokeMethodVia(Object obj, Object obj2, Object[] objs) {
        Linkage linkage = Linkage.cells.get(42);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(42,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        objectArrayInvokeType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(42, null, error);
            }
        }

        Object result;
        try {
            result = (Object) ((CallSite) linkage.get()).getTarget().invokeExact(obj, obj2, objs);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }

        return result;
    }

    /**
     * Cell 43, the last slot of the 44. Receives any Exception caught in sendPacket.
     */
    private static void logException(Object obj) {
        Linkage linkage = Linkage.cells.get(43);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(43,
                        Linkage.bootstrap(resolveHandle(), MethodHandles.lookup(),
                        "",
                        throwableVoidType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(43, null, error);
            }
        }

        // As in printException, the void statement form must match throwableVoidType. Any
        // Throwable from the target is rethrown unchanged by pass.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(obj);
        } catch (Throwable throwable) {
            throw Linkage.pass(throwable);
        }
    }
}
