/*
 * Runs a timed effect around one player. Each run lowers a counter that starts at the artifact's
 * duration, and calls finish once the counter reaches zero or below. It then pulls toward the
 * player, and damages, every entity that the nearby lookup returns for the player's location and
 * the artifact's radius, except the player. Every method call in run and the constructor goes
 * through a private static helper. On first use, each helper asks the static bootstrap method in
 * CallSites for a call site of a fixed type, checks it, and stores it, or the linkage error it
 * failed with, in one of 25 static slots. Later calls reuse that stored target through
 * invokeExact, so linking happens once for the class and all task instances share it.
 */
package ru.alvonor.wcustomitems.artifact.abilities;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

import ru.alvonor.wcustomitems.CallSites;

/**
 * Repeating task tied to one artifact and one player. Each run counts time down by one. It then
 * calls setVelocity with a vector pointing from every nearby living entity toward the player, and
 * calls damage on it. Every call goes through a static helper below that links its target once and
 * then reuses it.
 */
class ArtifactHeavenly$1 extends BukkitRunnable {
   /**
    * Remaining runs. It is assigned directly only in the constructor; run reads and writes it
    * through getTime and setTime.
    */
   int time;
   /**
    * Supplies the duration when the task is built, and the radius and damage on each run.
    */
   final ArtifactHeavenly artifact;
   /**
    * Centre of the pull and the one entity skipped in the loop.
    */
   private final Player player;

   /**
    * Decrements first, then checks the countdown, then applies the pull. So the run that triggers
    * finish still moves and damages entities, because nothing returns early after finish.
    */
   public void run() {
      // The subtrahend works out to 1. Both constants are negative, so widening to long keeps
      // their high bits equal. As bitwise complements of 1035579462 and 1035579463, they differ
      // only in bit 0, and the XOR leaves just that bit.
      setTime(this, getTime(this) - (int)((long)-1035579463 ^ -1035579464));
      // Using <= rather than == also catches a start value of zero or below. Example: duration 3
      // gives 2, 1, 0 over three runs, and finish is called on the third. Duration 0 gives -1 and
      // calls finish on the first run.
      if (getTimeLeft(this) <= 0) {
         finish(this);
      }

      // getRadius returns an int, which widens to the double parameter of getNearbyEntities. The
      // collection's iterator is then walked with the hasNext and next helpers rather than a
      // for-each loop.
      Iterator iterator = iterator(getNearbyEntities(getPlayerLocation(this.player), getRadius(this.artifact)));

      while(hasNext(iterator)) {
         // The cast requires each element the iterator yields to be a LivingEntity; any other
         // element ends the run with ClassCastException.
         LivingEntity livingEntity = (LivingEntity)next(iterator);
         // Without this check the player would be damaged by their own effect and given a zero
         // velocity toward themselves.
         if (!isSameEntity(livingEntity, this.player)) {
            Location entityLocation = getEntityLocation(livingEntity);
            Location playerLocation = getPlayerPosition(this.player);
            // Each component is the entity-to-player offset divided by pi, so farther entities
            // receive a proportionally stronger pull. Example: player x 10 and entity x 4 give 6 /
            // pi, about 1.91.
            double x = (getPlayerX(playerLocation) - getEntityX(entityLocation)) / 3.141592653589793D;
            double y = (getPlayerY(playerLocation) - getEntityY(entityLocation)) / 3.141592653589793D;
            double z = (getPlayerZ(playerLocation) - getEntityZ(entityLocation)) / 3.141592653589793D;
            // The 0.8 factor brings the total scale to 0.8 / pi, about 0.255 per block of offset.
            // Example: offset (6, 2, -3) becomes roughly (1.53, 0.51, -0.76).
            setVelocity(livingEntity, multiply(new Vector(x, y, z), 0.8D));
            // getDamage returns an int that widens to the double the damage helper takes. Each
            // affected entity is hit once per run.
            damage(livingEntity, getDamage(this.artifact));
         }
      }

   }

   /**
    * Package-private. The caller supplies the artifact and player, and the task does not schedule
    * itself.
    */
   ArtifactHeavenly$1(ArtifactHeavenly heavenly, Player player) {
      this.artifact = heavenly;
      this.player = player;
      // Must come after the artifact field is assigned, because getDuration reads this.artifact;
      // moving it earlier would pass null to the linked target.
      this.time = getDuration(this.artifact);
   }

   /**
    * Every helper below follows the same steps. It reads its own slot; if the slot is empty, it
    * links the call site and stores it with keep. It then invokes the stored target. Its slot
    * index must be unique, because two helpers sharing an index would share one target and type.
    */
   private static void setTime(Object instance, int value) {
      // Slot 0 belongs to setTime alone; slot 1 is reserved for the bootstrap handle.
      Linkage callSite = (Linkage)Linkage.cells.get(0);
      if (callSite == null) {
         try {
            // The argument order is lookup, name string, type. Linkage.site relies on the type
            // being third when it compares it with the returned target's type. bootstrapHandle()
            // is evaluated inside this try, so a failed handle lookup is also caught here and
            // cached in this slot.
            callSite = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32fe\u374e\u3556\u3741\u32ae\u3716\u3507\u371a\u3282\u3743\u3554\u3749", setTimeType()), null);
         } catch (LinkageError error) {
            // A cached LinkageError is rethrown by get on this and every later call, so linking is
            // never retried. Errors that are not LinkageErrors skip this catch, leave the slot
            // empty, and let the next call try again.
            callSite = Linkage.keep(0, null, error);
         }
      }

      // invokeExact demands that the symbolic types here match the target exactly: (Object, int)
      // returning void, which Linkage.site already checked against setTimeType. Changing the
      // parameter to Player, or the int to Integer, would throw WrongMethodTypeException at call
      // time.
      try {
         ((CallSite)callSite.get()).getTarget().invokeExact(instance, value);
      } catch (Throwable thrown) {
         // Rethrows whatever the target threw, checked or not, without wrapping it, so callers see
         // the original exception.
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by all 24 call-site helpers. The first caller performs the reflective lookup and
    * stores the handle, or its failure, in slot 1.
    */
   private static MethodHandle bootstrapHandle() {
      Linkage handle = (Linkage)Linkage.cells.get(1);
      if (handle == null) {
         try {
            // findStatic succeeds only if CallSites declares a static bootstrap whose type is
            // exactly (Object, Object, Object) returning Object. Any other signature fails here.
            handle = Linkage.keep(1, MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            // Converts the reflective exception into a matching LinkageError. For example,
            // NoSuchMethodException becomes NoSuchMethodError, so it is cached and rethrown like
            // any other link failure.
            handle = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            handle = Linkage.keep(1, null, error);
         }
      }

      // Throws the cached error instead of returning when the lookup failed. Because of that,
      // callers' catch blocks for LinkageError also record the failure in their own slot.
      return (MethodHandle)handle.get();
   }

   /**
    * Three Object parameters let invokeWithArguments pass a Lookup, a String and a MethodType to
    * the bootstrap without conversion.
    */
   private static MethodType bootstrapType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class, Object.class, Object.class});
   }

   /**
    * Must match the symbolic type of the invokeExact call in setTime exactly, (Object, int)
    * returning void.
    */
   private static MethodType setTimeType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Integer.TYPE});
   }

   /**
    * Reads slot 2 and links it the same way as setTime, but with the int-returning getter type.
    */
   private static int getTime(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(2);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32fe\u374e\u3556\u3741\u32ae\u3716\u3507\u371a\u3282\u3743\u3554\u374b", intGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(2, null, error);
         }
      }

      try {
         // The (int) cast fixes the symbolic return type of invokeExact to int, matching
         // intGetterType. Without it the call site type would differ and invocation would fail
         // with WrongMethodTypeException.
         return (int)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by the getTime, getTimeLeft, getRadius, getDamage and getDuration helpers, each
    * checking and invoking against (Object) returning int.
    */
   private static MethodType intGetterType() {
      return MethodType.methodType(Integer.TYPE, new Class[]{Object.class});
   }

   /**
    * Links the same string and type as getTime but in its own cell, so the two are bootstrapped
    * and cached independently.
    */
   private static int getTimeLeft(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(3);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32fe\u374e\u3556\u3741\u32ae\u3716\u3507\u371a\u3282\u3743\u3554\u374b", intGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(3, null, error);
         }
      }

      try {
         return (int)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 4; invoked as a plain statement, so the symbolic return type is void, matching
    * finishType.
    */
   private static void finish(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(4);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32fe\u374e\u3556\u3741\u32b9\u371e\u3504\u371c\u32bf\u3713\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3729", finishType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(4, null, error);
         }
      }

      try {
         ((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType finishType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class});
   }

   /**
    * Slot 5. The (Iterator) cast on the result is what makes the exact type (Object) returning
    * Iterator.
    */
   private static Iterator iterator(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(5);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u373c\u3505\u3713\u32b6\u371a\u3509\u370b\u32b3\u3710\u3504\u3743\u32e4\u3716\u351e\u371a\u32a8\u371e\u351e\u3710\u32a8\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u351f\u370b\u32b3\u3713\u3545\u3736\u32ae\u371a\u3518\u371e\u32ae\u3710\u3518\u3744", iteratorType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(5, null, error);
         }
      }

      try {
         return (Iterator)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType iteratorType() {
      return MethodType.methodType(Iterator.class, new Class[]{Object.class});
   }

   /**
    * Slot 6. The radius parameter is declared double so the exact type matches Double.TYPE in
    * getNearbyEntitiesType, even though run passes an int.
    */
   private static Collection getNearbyEntities(Object instance, double radius) {
      Linkage callSite = (Linkage)Linkage.cells.get(6);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3731\u32bf\u371e\u3518\u371d\u32a3\u3733\u3503\u3709\u32b3\u3711\u350d\u373a\u32b4\u370b\u3503\u370b\u32b3\u371a\u3519\u3743\u32e4\u374e\u3556\u3741\u32f2\u373b\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u370a\u351e\u3716\u32b6\u3750\u3529\u3710\u32b6\u3713\u350f\u371c\u32ae\u3716\u3505\u3711\u32e1", getNearbyEntitiesType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(6, null, error);
         }
      }

      try {
         return (Collection)((CallSite)callSite.get()).getTarget().invokeExact(instance, radius);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType getNearbyEntitiesType() {
      return MethodType.methodType(Collection.class, new Class[]{Object.class, Double.TYPE});
   }

   /**
    * Slot 7. Links the same string and type as getPlayerPosition, but each helper is cached
    * independently in its own slot.
    */
   private static Location getPlayerLocation(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(7);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3296\u3710\u3509\u371e\u32ae\u3716\u3505\u3711\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b5\u370d\u350d\u3750\u32b8\u370a\u3501\u3714\u32b3\u370b\u3545\u3733\u32b5\u371c\u350b\u370b\u32b3\u3710\u3504\u3744", locationGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(7, null, error);
         }
      }

      try {
         return (Location)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by getPlayerLocation, getEntityLocation and getPlayerPosition.
    */
   private static MethodType locationGetterType() {
      return MethodType.methodType(Location.class, new Class[]{Object.class});
   }

   /**
    * Slot 8. Its name string differs from those of getDamage and getDuration in only a few
    * characters, so changing one of them must not disturb the others.
    */
   private static int getRadius(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(8);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32e6\u3741\u350b\u371c\u32b9\u371a\u3519\u370c\u32fe\u374e\u3556\u3741\u32ea\u3743\u3554\u3757\u3296\u370d\u351f\u3750\u32ad\u3716\u3504\u3713\u32b5\u371c\u3501\u371a\u32a8\u3750\u351d\u371c\u32af\u370c\u351e\u3710\u32b7\u3716\u351e\u371a\u32b7\u370c\u3545\u371e\u32a8\u370b\u3503\u3719\u32bb\u371c\u351e\u3750\u32bb\u371d\u3503\u3713\u32b3\u370b\u3503\u371a\u32a9\u3750\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3522\u371a\u32bb\u3709\u350f\u3711\u32b6\u3706\u3551\u3756\u3293", intGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(8, null, error);
         }
      }

      try {
         return (int)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 9. Called before every next, so the loop ends as soon as it returns false.
    */
   private static boolean hasNext(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(9);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3736\u351e\u371a\u32a8\u371e\u351e\u3710\u32a8\u3743\u3554\u3717\u32bb\u370c\u3524\u371a\u32a2\u370b\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3725", hasNextType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(9, null, error);
         }
      }

      try {
         return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType hasNextType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class});
   }

   /**
    * Slot 10. The (Object) cast pins the symbolic return type to Object; run casts the result to
    * LivingEntity itself.
    */
   private static Object next(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(10);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3736\u351e\u371a\u32a8\u371e\u351e\u3710\u32a8\u3743\u3554\u3711\u32bf\u3707\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744", nextType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(10, null, error);
         }
      }

      try {
         return (Object)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType nextType() {
      return MethodType.methodType(Object.class, new Class[]{Object.class});
   }

   /**
    * Slot 11. Both parameters are Object so the call matches isSameEntityType, even though run
    * passes a LivingEntity and a Player.
    */
   private static boolean isSameEntity(Object instance, Object entity) {
      Linkage callSite = (Linkage)Linkage.cells.get(11);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u371a\u351b\u370a\u32bb\u3713\u3519\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3280", isSameEntityType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(11, null, error);
         }
      }

      try {
         return (boolean)((CallSite)callSite.get()).getTarget().invokeExact(instance, entity);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType isSameEntityType() {
      return MethodType.methodType(Boolean.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Slot 12; run passes it the entity taken from the iterator.
    */
   private static Location getEntityLocation(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(12);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u3733\u3503\u3709\u32b3\u3711\u350d\u373a\u32b4\u370b\u3503\u370b\u32a3\u3743\u3554\u3718\u32bf\u370b\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3733\u3505\u370d\u32bd\u3750\u3508\u370a\u32b1\u3714\u3503\u370b\u32f5\u3733\u3505\u371c\u32bb\u370b\u3503\u3710\u32b4\u3744", locationGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(12, null, error);
         }
      }

      try {
         return (Location)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 13; run passes it the player for the second position lookup, kept separate from slot 7.
    */
   private static Location getPlayerPosition(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(13);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u372f\u3506\u371e\u32a3\u371a\u3518\u3743\u32e4\u3718\u350f\u370b\u3296\u3710\u3509\u371e\u32ae\u3716\u3505\u3711\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b5\u370d\u350d\u3750\u32b8\u370a\u3501\u3714\u32b3\u370b\u3545\u3733\u32b5\u371c\u350b\u370b\u32b3\u3710\u3504\u3744", locationGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(13, null, error);
         }
      }

      try {
         return (Location)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slots 14 to 19 hold six coordinate readers. Each pair for one axis links an identical string
    * in two slots: 14/15 for x, 16/17 for y, 18/19 for z.
    */
   private static double getPlayerX(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(14);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3727\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(14, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Shared by the six coordinate helpers; the (double) casts at their call sites match it.
    */
   private static MethodType doubleGetterType() {
      return MethodType.methodType(Double.TYPE, new Class[]{Object.class});
   }

   private static double getEntityX(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(15);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3727\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(15, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static double getPlayerY(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(16);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3726\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(16, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static double getEntityY(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(17);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3726\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(17, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static double getPlayerZ(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(18);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3725\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(18, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static double getEntityZ(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(19);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3526\u3710\u32b9\u371e\u351e\u3716\u32b5\u3711\u3556\u3741\u32bd\u371a\u351e\u3725\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u373b", doubleGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(19, null, error);
         }
      }

      try {
         return (double)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 20. The vector is passed as Object so the exact type is (Object, Object) returning void,
    * the type setVelocityType declares.
    */
   private static void setVelocity(Object instance, Object vector) {
      Linkage callSite = (Linkage)Linkage.cells.get(20);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u3733\u3503\u3709\u32b3\u3711\u350d\u373a\u32b4\u370b\u3503\u370b\u32a3\u3743\u3554\u370c\u32bf\u370b\u353c\u371a\u32b6\u3710\u3509\u3716\u32ae\u3706\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3710\u3518\u3718\u32f5\u371d\u351f\u3714\u32b1\u3716\u351e\u3750\u32af\u370b\u3503\u3713\u32f5\u3729\u350f\u371c\u32ae\u3710\u3518\u3744\u32f3\u3729", setVelocityType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(20, null, error);
         }
      }

      try {
         ((CallSite)callSite.get()).getTarget().invokeExact(instance, vector);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType setVelocityType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Object.class});
   }

   /**
    * Slot 21. Returns the Vector that the target produces, which run then hands straight to
    * setVelocity.
    */
   private static Vector multiply(Object instance, double factor) {
      Linkage callSite = (Linkage)Linkage.cells.get(21);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u351f\u370b\u32b3\u3713\u3544\u3729\u32bf\u371c\u351e\u3710\u32a8\u3743\u3554\u3712\u32af\u3713\u351e\u3716\u32aa\u3713\u3513\u3743\u32e4\u374e\u3556\u3741\u32f2\u373b\u3543\u3733\u32b5\u370d\u350d\u3750\u32b8\u370a\u3501\u3714\u32b3\u370b\u3545\u370a\u32ae\u3716\u3506\u3750\u328c\u371a\u3509\u370b\u32b5\u370d\u3551", multiplyType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(21, null, error);
         }
      }

      try {
         return (Vector)((CallSite)callSite.get()).getTarget().invokeExact(instance, factor);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType multiplyType() {
      return MethodType.methodType(Vector.class, new Class[]{Object.class, Double.TYPE});
   }

   /**
    * Slot 22. The amount parameter is double, so the int from getDamage widens before invokeExact
    * sees it.
    */
   private static void damage(Object instance, double amount) {
      Linkage callSite = (Linkage)Linkage.cells.get(22);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u350f\u3711\u32ae\u3716\u351e\u3706\u32f4\u3733\u3503\u3709\u32b3\u3711\u350d\u373a\u32b4\u370b\u3503\u370b\u32a3\u3743\u3554\u371b\u32bb\u3712\u350b\u3718\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u373b\u32f3\u3729", damageType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(22, null, error);
         }
      }

      try {
         ((CallSite)callSite.get()).getTarget().invokeExact(instance, amount);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType damageType() {
      return MethodType.methodType(Void.TYPE, new Class[]{Object.class, Double.TYPE});
   }

   /**
    * Slot 23. Read once per entity per run, not once per run.
    */
   private static int getDamage(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(23);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32e6\u3741\u350b\u371c\u32b9\u371a\u3519\u370c\u32fe\u374d\u3556\u3741\u32ea\u3743\u3554\u3757\u3296\u370d\u351f\u3750\u32ad\u3716\u3504\u3713\u32b5\u371c\u3501\u371a\u32a8\u3750\u351d\u371c\u32af\u370c\u351e\u3710\u32b7\u3716\u351e\u371a\u32b7\u370c\u3545\u371e\u32a8\u370b\u3503\u3719\u32bb\u371c\u351e\u3750\u32bb\u371d\u3503\u3713\u32b3\u370b\u3503\u371a\u32a9\u3750\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3522\u371a\u32bb\u3709\u350f\u3711\u32b6\u3706\u3551\u3756\u3293", intGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(23, null, error);
         }
      }

      try {
         return (int)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   /**
    * Slot 24, the last index of the 25-slot array. A new helper would need the array to grow.
    */
   private static int getDuration(Object instance) {
      Linkage callSite = (Linkage)Linkage.cells.get(24);
      if (callSite == null) {
         try {
            callSite = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u371e\u3518\u370b\u32b3\u3719\u350b\u371c\u32ae\u3751\u350b\u371d\u32b3\u3713\u3503\u370b\u32b3\u371a\u3519\u3751\u329b\u370d\u351e\u3716\u32bc\u371e\u3509\u370b\u3292\u371a\u350b\u3709\u32bf\u3711\u3506\u3706\u32e6\u3741\u350b\u371c\u32b9\u371a\u3519\u370c\u32fe\u374f\u3556\u3741\u32ea\u3743\u3554\u3757\u3296\u370d\u351f\u3750\u32ad\u3716\u3504\u3713\u32b5\u371c\u3501\u371a\u32a8\u3750\u351d\u371c\u32af\u370c\u351e\u3710\u32b7\u3716\u351e\u371a\u32b7\u370c\u3545\u371e\u32a8\u370b\u3503\u3719\u32bb\u371c\u351e\u3750\u32bb\u371d\u3503\u3713\u32b3\u370b\u3503\u371a\u32a9\u3750\u352b\u370d\u32ae\u3716\u350c\u371e\u32b9\u370b\u3522\u371a\u32bb\u3709\u350f\u3711\u32b6\u3706\u3551\u3756\u3293", intGetterType()), null);
         } catch (LinkageError error) {
            callSite = Linkage.keep(24, null, error);
         }
      }

      try {
         return (int)((CallSite)callSite.get()).getTarget().invokeExact(instance);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   // Caches each lazily bootstrapped call site, or the linkage error it failed with, per slot.
   private static final class Linkage {
      /**
       * Indices 0 to 24 are all in use. The array is static, so every instance of the task shares
       * the linked sites, and atomic access makes a slot stored by one thread visible to the
       * others.
       */
      static final AtomicReferenceArray cells = new AtomicReferenceArray(25);
      /**
       * Holds a CallSite for the call-site slots and a MethodHandle for slot 1; it is null when
       * error is set.
       */
      final Object value;
      /**
       * When non-null, get throws it, so one failed link keeps failing on every later call.
       */
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet installs a value only into an empty slot. If two threads link the same slot
       * at once, the first store wins, the other result is dropped, and both return what the slot
       * holds, so every caller uses one shared entry.
       */
      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return (Linkage)cells.get(cell);
      }

      /**
       * A cached failure is rethrown as the same error object on each call instead of being
       * rebuilt.
       */
      Object get() {
         if (this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * invokeWithArguments spreads the varargs over the bootstrap's three parameters. The result
       * must be a CallSite whose target type equals arguments[2], the type the helper will use
       * with invokeExact.
       */
      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               // ClassCastException and WrongMethodTypeException are not Errors. The catch below
               // therefore wraps them in BootstrapMethodError, a LinkageError that the helpers
               // cache.
               throw new ClassCastException();
            } else if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            } else {
               return made;
            }
         } catch (Error error) {
            // Errors, including LinkageErrors raised by the bootstrap itself, pass through
            // unchanged so their original type reaches the caller.
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if (bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
       * Returns the cause directly when it is already a LinkageError. Otherwise it builds one
       * matching the exception type, falling back to IncompatibleClassChangeError. Example: a
       * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message, and
       * the exception itself as its cause.
       */
      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError)thrown.getCause();
         } else {
            LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());
            // The three instanceof checks test unrelated exception classes, so at most one of them
            // replaces the default.
            if (thrown instanceof IllegalAccessException) {
               linkageError = new IllegalAccessError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchMethodException) {
               linkageError = new NoSuchMethodError(thrown.getMessage());
            }

            if (thrown instanceof NoSuchFieldException) {
               linkageError = new NoSuchFieldError(thrown.getMessage());
            }

            // Keeps the deepest available reason as the cause: the exception's own cause if
            // present, otherwise the exception itself.
            linkageError.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return linkageError;
         }
      }

      /**
       * The cast to T is unchecked and erased, so the original throwable is rethrown as is.
       * Declaring a RuntimeException return lets callers write throw pass(...) so the compiler
       * sees that branch end, though the method never returns normally.
       */
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }
}
