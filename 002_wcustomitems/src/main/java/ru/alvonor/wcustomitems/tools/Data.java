/*
 * Gives the plugin one FileConfiguration for its stored data, reached through lazily linked call
 * sites instead of direct calls. The public methods getData, set and saveData hand off to private
 * helpers. Each helper owns one numbered slot in Linkage.cells. On first use it asks
 * CallSites.bootstrap for a CallSite of a fixed MethodType, caches that in its slot, and calls the
 * site's target with invokeExact. Slot 1 holds the bootstrap handle itself, which every other slot
 * needs before it can link, and a failed link is cached so later calls rethrow the same error.
 */
package ru.alvonor.wcustomitems.tools;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.configuration.file.FileConfiguration;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

public class Data {
   /**
    * When findData gives non-null, the data is fetched again through readData, which has its own
    * call site, rather than reusing the found value. Otherwise a configuration is created under a
    * name produced at run time, passed to storeData, and that same object is returned. When
    * $assertionsDisabled is true, the method returns null without linking anything.
    */
   public static FileConfiguration getData() {
      if($assertionsDisabled) {
         return null;
      } else {
         if(findData() != null) {
            if(!$assertionsDisabled) {
               return readData();
            }
         } else if(!$assertionsDisabled) {
            FileConfiguration data = createData(CustomItemType$Title._____6("", 2125381803));
            storeData(data);
            return data;
         }

         return null;
      }
   }

   /**
    * The target configuration is fetched first, then setValue applies the path and value to it,
    * and save runs only afterwards. A failure in setValue, rethrown by Linkage.pass, therefore
    * skips the save.
    */
   public static void set(String path, Object value) {
      if($assertionsDisabled) {
         return;
      }

      setValue(fetchData(), path, value);
      if($assertionsDisabled) {
         return;
      }

      save();
      if($assertionsDisabled) {
         return;
      }

   }

   /**
    * Saves whatever currentData returns, under a name produced at run time by _____6; unlike set,
    * it changes no value before saving.
    */
   public static void saveData() {
      if($assertionsDisabled) {
         return;
      }

      saveTo(currentData(), CustomItemType$Title._____6("", 2048589989));
      if($assertionsDisabled) {
         return;
      }

   }

   private static FileConfiguration findData() {
      // Slot 0, where a null cell means the site is not linked yet. If two threads race here, keep
      // stores only the first result, and both threads go on with that stored Linkage.
      Linkage linked = (Linkage)Linkage.cells.get(0);
      if(linked == null) {
         try {
            // Linking passes the lookup, an empty name and the MethodType to the bootstrap handle;
            // Linkage.link rejects any CallSite whose target type differs from getterType.
            linked = Linkage.keep(0, Linkage.link(bootstrap(), MethodHandles.lookup(), "", getterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         // invokeExact needs the call's static type to equal the target type, hence the cast to
         // FileConfiguration here. Without the cast the call type becomes ()Object and the call
         // throws WrongMethodTypeException.
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Looks up CallSites.bootstrap as a static handle of type (Object,Object,Object)Object and
    * caches it in slot 1. Every other slot calls this first, so if this lookup fails, all of them
    * fail with the cached error.
    */
   private static MethodHandle bootstrap() {
      Linkage linked = (Linkage)Linkage.cells.get(1);
      if(linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // The reflective exception is turned into a LinkageError so it fits in a Linkage and
            // is later rethrown unchecked.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle)linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = {Object.class, Object.class, Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType getterType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(FileConfiguration.class, parameters);
   }

   /**
    * Same steps as findData, but in slot 2, so it links its own CallSite even though the
    * MethodType is the same.
    */
   private static FileConfiguration readData() {
      Linkage linked = (Linkage)Linkage.cells.get(2);
      if(linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.link(bootstrap(), MethodHandles.lookup(), "", getterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * The parameter is declared Object to match createType exactly; a String parameter would make
    * invokeExact see (String)FileConfiguration and fail.
    */
   private static FileConfiguration createData(Object name) {
      Linkage linked = (Linkage)Linkage.cells.get(3);
      if(linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.link(bootstrap(), MethodHandles.lookup(), "", createType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact(name);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType createType() {
      Class<?>[] parameters = {Object.class};
      return MethodType.methodType(FileConfiguration.class, parameters);
   }

   private static void storeData(FileConfiguration data) {
      Linkage linked = (Linkage)Linkage.cells.get(4);
      if(linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.link(bootstrap(), MethodHandles.lookup(), "", storeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(data);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType storeType() {
      Class<?>[] parameters = {FileConfiguration.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * All three parameters are Object to match setValueType exactly; the FileConfiguration and
    * String that set passes widen to Object here.
    */
   private static void setValue(Object data, Object path, Object value) {
      Linkage linked = (Linkage)Linkage.cells.get(5);
      if(linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.link(bootstrap(), MethodHandles.lookup(), "", setValueType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(data, path, value);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType setValueType() {
      Class<?>[] parameters = {Object.class, Object.class, Object.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static FileConfiguration fetchData() {
      Linkage linked = (Linkage)Linkage.cells.get(6);
      if(linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.link(bootstrap(), MethodHandles.lookup(), "", getterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void save() {
      Linkage linked = (Linkage)Linkage.cells.get(7);
      if(linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.link(bootstrap(), MethodHandles.lookup(), "", saveType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType saveType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Both parameters are Object so the call matches saveToType, (Object,Object)void.
    */
   private static void saveTo(Object data, Object name) {
      Linkage linked = (Linkage)Linkage.cells.get(8);
      if(linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.link(bootstrap(), MethodHandles.lookup(), "", saveToType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         ((CallSite)linked.get()).getTarget().invokeExact(data, name);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType saveToType() {
      Class<?>[] parameters = {Object.class, Object.class};
      return MethodType.methodType(void.class, parameters);
   }

   /**
    * Slot 9, with the same getter type as slots 0, 2 and 6 but its own separately linked site.
    */
   private static FileConfiguration currentData() {
      Linkage linked = (Linkage)Linkage.cells.get(9);
      if(linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.link(bootstrap(), MethodHandles.lookup(), "", getterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         return (FileConfiguration)((CallSite)linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * When true, each public method returns at once (getData returns null) without linking or
    * invoking any call site.
    */
   private static boolean $assertionsDisabled;
   private static FileConfiguration _DATA;

   // Lazily resolved call sites and handles, cached once per slot.
   private static final class Linkage {
      static final AtomicReferenceArray cells;
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet fills a cell only while it is empty, and the method returns whatever the
       * cell holds afterwards. A thread that loses the race gets the winner's value or error and
       * drops its own.
       */
      static Data.Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Data.Linkage(value, error));
         return (Data.Linkage)cells.get(cell);
      }

      /**
       * Throws the stored error instead of returning a value, so a failed link fails the same way
       * on every call and is never retried.
       */
      Object get() {
         if(this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * The arguments are expected in the order lookup, name, type, and index 2 is compared with
       * the target's type. Errors from the bootstrap pass through unchanged, while any other
       * Throwable is wrapped in BootstrapMethodError.
       */
      static Object link(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if(!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else if(!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * Accepts only a bootstrap with at least two parameters whose first is MethodHandles.Lookup.
       * It calls that bootstrap and passes the result through an identity handle for the class in
       * arguments[2], which casts it to that class. With Integer.class and a String result, the
       * ClassCastException is wrapped in BootstrapMethodError.
       */
      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               MethodHandle identity = MethodHandles.identity((Class)arguments[2]);
               return identity.invoke(bootstrap.invokeWithArguments(arguments));
            } else {
               throw new BootstrapMethodError();
            }
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      /**
       * A cause that is already a LinkageError is returned as it is. Otherwise the result starts
       * as IncompatibleClassChangeError and each later instanceof check may replace it; for
       * example, a NoSuchMethodException becomes NoSuchMethodError. The new error's cause is the
       * original's cause when present, else the original exception itself.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if(thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if(thrown instanceof IllegalAccessException) {
               error = new IllegalAccessError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(thrown.getMessage());
            }

            if(thrown instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(thrown.getMessage());
            }

            error.initCause(thrown.getCause() == null?thrown:thrown.getCause());
            return error;
         }
      }

      /**
       * Throws any Throwable without declaring it. T is inferred as RuntimeException at the
       * callers and the cast is erased, so checked exceptions from targets escape unchanged. The
       * method never returns; its RuntimeException return type only lets callers write throw
       * pass(...).
       */
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }

      static {
         // Ten slots, for indexes 0 to 9 used by the helpers in Data; a new helper needs a new
         // index and a larger array.
         cells = new AtomicReferenceArray(10);
      }
   }
}
