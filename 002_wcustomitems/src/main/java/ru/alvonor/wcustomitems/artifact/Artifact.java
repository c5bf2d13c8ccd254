/*
 * Artifact is a CustomItem of type ARTIFACT whose ability list is read, replaced and applied
 * through call sites built at run time instead of direct calls. Each helper links its site on
 * first use. It passes a method lookup, an encoded name string and the expected MethodType to
 * CallSites.bootstrap, then invokes the site's target exactly. The nested Linkage class keeps each
 * linked site, or the error from linking it, in one of six shared atomic cells. So each cell is
 * linked at most once, and a failure is rethrown on every later call.
 */
package ru.alvonor.wcustomitems.artifact;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.function.Consumer;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItem;
import ru.alvonor.wcustomitems.CustomItemType;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;

public class Artifact extends CustomItem {
   /**
    * Starts empty; the public methods never read or write it directly, only through the linked
    * call sites.
    */
   private List<ArtifactAbility> abilities = new ArrayList<>();
   /**
    * Defaults to false. When true, getAbilities returns null and activate and setAbilities do
    * nothing.
    */
   public static boolean $assertionsDisabled$;

   public List<ArtifactAbility> getAbilities() {
      if (!$assertionsDisabled$) {
         return getAbilitiesLinked(this);
      }
      return null;
   }

   public Artifact(String name, UUID uuid, ItemStack itemStack, int cooldown) {
      super(name, uuid, itemStack, cooldown, CustomItemType.ARTIFACT);
   }

   @Override
   public void activate(Player player) {
      if (!$assertionsDisabled$) {
         if (!$assertionsDisabled$) {
            // abilitiesOf fetches the list through cell 3. forEachAbility, linked in cell 2 as
            // (Object, Object)void, then receives that list and a consumer that applies each
            // ability to this player through cell 4. The Consumer cast gives the lambda a target
            // type, since forEachAbility takes Object.
            forEachAbility(abilitiesOf(this), (Consumer<ArtifactAbility>)((ability) -> applyAbility(ability, player)));
         }
      }
   }

   public void setAbilities(List<ArtifactAbility> abilities) {
      if (!$assertionsDisabled$) {
         if (!$assertionsDisabled$) {
            storeAbilities(this, abilities);
         }
      }
   }

   private static List getAbilitiesLinked(Object self) {
      // Cell 0 caches this site; if two threads link at once, keep makes both use whichever
      // Linkage reached the cell first.
      Linkage linked = (Linkage)Linkage.cells.get(0);
      if (linked == null) {
         try {
            // site passes lookup, name and type to the bootstrap in that order and checks the
            // returned target against the type, here (Object)List.
            linked = Linkage.keep(0, Linkage.site(resolveHandle(),
                  MethodHandles.lookup(),
                  "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3556\u3741\u32bb\u371d\u3503\u3713\u32b3\u370b\u3503\u371a\u32a9\u3743\u3554\u374b",
                  objectToListType()), null);
         } catch (LinkageError error) {
            // The error is stored instead of thrown; linked.get() below rethrows it on this and
            // every later call.
            linked = Linkage.keep(0, null, error);
         }
      }

      try {
         // invokeExact needs the call to match (Object)List exactly, which the Object parameter
         // and the List cast supply.
         return (List) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
         // pass rethrows the original throwable unchanged, including checked ones, without
         // wrapping it.
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle resolveHandle() {
      // Cell 1 holds the bootstrap handle rather than a call site; all five call-site helpers
      // share it.
      Linkage linked = (Linkage) Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSites.class,
                  "bootstrap", handleType()), null);
         } catch (ReflectiveOperationException error) {
            // failure turns the reflective exception into the matching LinkageError so it can be
            // cached like linking errors.
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }

      return (MethodHandle) linked.get();
   }

   private static MethodType handleType() {
      // findStatic needs CallSites.bootstrap declared exactly as (Object, Object, Object)Object;
      // any other signature throws NoSuchMethodException.
      Class[] parameters = new Class[]{Object.class, Object.class, Object.class};
      return MethodType.methodType(Object.class, parameters);
   }

   private static MethodType objectToListType() {
      Class[] parameters = new Class[]{Object.class};
      return MethodType.methodType(List.class, parameters);
   }

   private static void forEachAbility(Object self, Object consumer) {
      // Cell 2 caches this site; the list and consumer are passed as Object to match its (Object,
      // Object)void type.
      Linkage linked = (Linkage) Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(resolveHandle(), MethodHandles.lookup(),
                  "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3733\u3503\u370c\u32ae\u3743\u3554\u3719\u32b5\u370d\u352f\u371e\u32b9\u3717\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u351f\u370b\u32b3\u3713\u3545\u3719\u32af\u3711\u3509\u370b\u32b3\u3710\u3504\u3750\u3299\u3710\u3504\u370c\u32af\u3712\u350f\u370d\u32e1\u3756\u353c",
                  voidTwoObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }

      try {
         ((CallSite) linked.get()).getTarget().invokeExact(self, consumer);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType voidTwoObjectType() {
      Class[] parameters = new Class[]{Object.class, Object.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   private static List abilitiesOf(Object self) {
      Linkage linked = (Linkage) Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(resolveHandle(), MethodHandles.lookup(),
                  "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3556\u3741\u32bd\u371a\u351e\u373e\u32b8\u3716\u3506\u3716\u32ae\u3716\u350f\u370c\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u370a\u351e\u3716\u32b6\u3750\u3526\u3716\u32a9\u370b\u3551",
                  objectToListType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }

      try {
         return (List) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void applyAbility(Object ability, Object player) {
      // Cell 4 caches this site; it applies one ability to one player and is called once per
      // ability by the consumer in activate.
      Linkage linked = (Linkage) Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(resolveHandle(), MethodHandles.lookup(),
                  "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u329b\u371d\u3503\u3713\u32b3\u370b\u3513\u3743\u32e4\u370a\u3519\u371a\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u350f\u3711\u32ae\u3716\u351e\u3706\u32f5\u372f\u3506\u371e\u32a3\u371a\u3518\u3744\u32f3\u3729",
                  voidTwoObjectType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }

      try {
         ((CallSite) linked.get()).getTarget().invokeExact(ability, player);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void storeAbilities(Object self, List abilities) {
      // Cell 5 caches this site; its type (Object, List)void matches the List-typed parameter
      // here.
      Linkage linked = (Linkage) Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(resolveHandle(), MethodHandles.lookup(),
                  "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3556\u3741\u32bb\u371d\u3503\u3713\u32b3\u370b\u3503\u371a\u32a9\u3743\u3554\u3749",
                  voidObjectListType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }

      try {
         ((CallSite) linked.get()).getTarget().invokeExact(self, abilities);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType voidObjectListType() {
      Class[] parameters = new Class[]{Object.class, List.class};
      return MethodType.methodType(Void.TYPE, parameters);
   }

   // Each call site is linked once through the bootstrap handle and cached in its cell,
   // together with any linkage error.
   private static final class Linkage {
      /**
       * Six cells: cell 1 holds the bootstrap handle and cells 0 and 2 to 5 hold call sites. A
       * null cell means it has not been linked yet.
       */
      static final AtomicReferenceArray cells = new AtomicReferenceArray(6);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         // compareAndSet fills only an empty cell, so the first Linkage stored wins. The read
         // after it hands a losing caller the winner, not its own object.
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return (Linkage) cells.get(cell);
      }

      Object get() {
         // A stored error takes priority, so a failed cell keeps failing with the same
         // LinkageError.
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            } else {
               // arguments[2] is the expected MethodType. A result that is not a CallSite, or
               // whose target type differs, raises an exception that the catch below wraps.
               if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                  throw new WrongMethodTypeException();
               }
               return made;
            }
         } catch (Error error) {
            // Errors pass through unchanged, so callers can store them as LinkageError. Other
            // throwables become BootstrapMethodError, which is itself a LinkageError.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            // Accepts only a bootstrap taking at least two parameters whose first is a Lookup. The
            // identity handle on arguments[2] then casts its result to that class.
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               MethodHandle identity = MethodHandles.identity((Class) arguments[2]);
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

      static LinkageError failure(ReflectiveOperationException e) {
         // A LinkageError cause is returned as is. Otherwise IllegalAccessException,
         // NoSuchMethodException and NoSuchFieldException map to their Error counterparts, and any
         // other exception becomes IncompatibleClassChangeError.
         if (e.getCause() instanceof LinkageError) {
            return (LinkageError) e.getCause();
         } else {
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
               error = new IllegalAccessError(e.getMessage());
            }

            if (e instanceof NoSuchMethodException) {
               error = new NoSuchMethodError(e.getMessage());
            }

            if (e instanceof NoSuchFieldException) {
               error = new NoSuchFieldError(e.getMessage());
            }

            // The cause is the underlying cause when there is one, else the exception itself.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
         }
      }

      /**
       * The generic throws clause lets a checked throwable leave undeclared. The RuntimeException
       * return type only lets callers write throw pass(t), since this method always throws.
       */
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
         throw (T) t;
      }
   }
}
