/*
 * Keeps, per player and item, a stored time and answers whether it is still ahead of a clock value
 * and by how much. Each public method packs some number parameters into a salt, then does every
 * map, text, boxing and clock step through a private helper that links a call site on first use,
 * caches it in its own LinkedCell slot and invokes it with its operands, a fixed id and the salt.
 * All three public methods build the key alike: a StringBuilder seeded from text derived from the
 * player, itemId added, then a String. The static initializer fills consts first, then runs slot 0
 * once.
 */
package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;

/**
 * All state is static: the consts table and the 46 LinkedCell slots are shared by every caller,
 * and each slot fills lazily on the first call to its helper, from whichever thread gets there
 * first.
 */
public class CooldownStore {
   private static Map cooldowns;
   /**
    * Filled once by initConstants. Indices 0 to 2 serve as shift counts when salts are packed, 3
    * and 4 as the values turned into answers, and 5 as the divisor in getCooldown.
    */
   private static int[] consts;
   
   /**
    * Stores, under the player-and-item key, the boxed sum of the value from currentTimeMillis and
    * seconds scaled to thousandths. A second call with the same player and itemId reaches put with
    * the same key pieces, so whether it replaces the old entry rests on the map that the mapFor
    * call site returns.
    */
   public static void addCooldown(Player player, short keyHigh, int keyMiddle, String itemId, double seconds, short keyLow) {
      // the call sites below are keyed by this value packed from the scattered arguments
      long salt = (long)keyHigh << consts[0] | (long)keyMiddle << consts[1] >>> consts[2] | (long)keyLow << consts[0] >>> consts[0];
      // Seconds are scaled by 1000 before the add: 2.5 adds 2500.0. The long from
      // currentTimeMillis becomes a double, which is exact only up to 2^53 in magnitude. A
      // negative seconds value gives a time below that long.
      double expiresAt = currentTimeMillis(-4244854341069935941L, salt) + seconds * 1000.0;
      // Java evaluates put's arguments left to right, so the map is fetched first, then the key is
      // built from the inside out (player text, then itemId added, then the String), and expiresAt
      // is boxed last. Each step passes its own id, and all eight call sites get the same salt.
      put(mapFor(-4239824788123008675L, salt), toText(append(new StringBuilder(stringOf(nameOf(player, -4244013723238426764L, salt), -4236503069601513076L, salt)), itemId, -4247254969226253308L, salt), -4248236302650212410L, salt), boxed(expiresAt, -4215619638086259636L, salt), -4216250180988946919L, salt);
      "".length();
   }
   
   /**
    * When the flag is zero, this returns the consts[3] answer while the stored time is later than
    * the value from currentTimeMillis2. It returns the consts[4] answer when nothing is stored or
    * the time is not later. With any other flag it always returns the consts[4] answer after the cast.
    */
   public static boolean hasCooldown(Player player, String itemId, short keyHigh, short keyMiddle, int keyLow) {
      // Same idea as in addCooldown but a different layout: here keyMiddle is shifted by consts[0]
      // and keyLow is a sign-extended int shifted by consts[1], so the same three numbers passed
      // to another public method give a different salt.
      long salt = (long)keyHigh << consts[0] | (long)keyMiddle << consts[0] >>> consts[2] | (long)keyLow << consts[1] >>> consts[1];
      // The flag is read before the map is touched; a nonzero flag skips the null check, the time
      // test and the removal, and leads straight to the cast and the final return.
      int flag = controlFlag(3970034274462545178L, salt);
      // First read of the entry, through slots 11 to 16. The second read uses the same ids
      // throughout, and the removal reuses them for every key step but not for the removal call
      // itself.
      Object stored = get(mapFor2(3982651182534406961L, salt), toText2(append2(new StringBuilder(stringOf2(nameOf2(player, 3996410267871569176L, salt), 3988165140544762848L, salt)), itemId, 3990925857237065320L, salt), 3992192995034500522L, salt), 3993393642786690449L, salt);
      // With flag zero, a missing entry ends the call at once, before the second read, so no
      // removal is attempted for an absent key.
      if(isZero(flag)) {
         if(!isNotNull(stored)) {
            return consts[4] != 0;
         }

         "".length();
         if(-"   ".length() > 0) {
            return ((0x50 ^ 0x16) & ~(0x6a ^ 0x2c)) != 0;
         }

         // The first read's value is replaced by a second lookup through separate slots with
         // identical ids and salt; only this second result is tested below.
         stored = get2(mapFor3(3982651182534406961L, salt), toText3(append3(new StringBuilder(stringOf3(nameOf3(player, 3996410267871569176L, salt), 3988165140544762848L, salt)), itemId, 3990925857237065320L, salt), 3992192995034500522L, salt), 3993393642786690449L, salt);
         "".length();
         if((0x9f ^ 0x8e ^ (0x81 ^ 0x95)) == 0) {
            return ((0x1a ^ 0x1d ^ (0x40 ^ 0xc)) & (0x16 ^ 0x59 ^ (0x9c ^ 0x98) ^ -" ".length())) != 0;
         }
      }

      // The cast needs the stored object to be a Double or null; any other type fails here with
      // ClassCastException. With a nonzero flag a null passes the cast unchanged.
      Double expiresAt = (Double)stored;
      if(isZero(flag)) {
         // compare yields 1 only when the stored time is strictly greater, so equal values count
         // as run out: a stored 5000.0 against a clock value of 5000 goes to the removal. A NaN
         // stored time also takes the removal path, since every comparison with NaN is false.
         if(isPositive(compare(unbox(expiresAt, 3994768459708876022L, salt), currentTimeMillis2(3997818232622323927L, salt)))) {
            "".length();
            if("   ".length() < 0) {
               return ((0xf3 ^ 0x92) & ~(0x19 ^ 0x78)) != 0;
            }

            return consts[3] != 0;
         }

         // Removal runs only after the test fails on the zero-flag path, so checking an entry that
         // has run out also deletes it, and a later getCooldown whose own flag is zero then
         // returns consts[4] for that key.
         remove(mapFor4(3982651182534406961L, salt), toText4(append4(new StringBuilder(stringOf4(nameOf4(player, 3996410267871569176L, salt), 3988165140544762848L, salt)), itemId, 3990925857237065320L, salt), 3992192995034500522L, salt), 3982922777099374113L, salt);
      }

      "".length();
      // Reached after the removal, or straight from the cast when the flag is nonzero.
      return consts[4] != 0;
   }

   /**
    * Returns the stored time minus the value from currentTimeMillis3, divided by consts[5]. When
    * the flag is zero and nothing is stored, it returns consts[4].
    */
   public static int getCooldown(int keyHigh, Player player, short keyMiddle, String itemId, char keyLow) {
      // Third salt layout: keyHigh is an int shifted by consts[1], keyMiddle is shifted by
      // consts[0] and then right by consts[1], and keyLow is a char, which widens to long with no
      // sign extension, unlike the short keys.
      long salt = (long)keyHigh << consts[1] | (long)keyMiddle << consts[0] >>> consts[1] | (long)keyLow << consts[0] >>> consts[0];
      // The flag has the same role as in hasCooldown: only zero leads to the null check and the
      // second read.
      int flag = controlFlag2(2253795313254922L, salt);
      // getCooldown never removes an entry, so a key whose time has passed still gives a result;
      // the difference below is then zero or negative.
      Object stored = get4(mapFor5(24027445757510689L, salt), toText5(append5(new StringBuilder(stringOf5(nameOf5(player, 28847908443476488L, salt), 20455190938780912L, salt)), itemId, 32362062977263992L, salt), 33630295914298042L, salt), 34628774463447681L, salt);
      if(isZero(flag)) {
         // A missing entry returns consts[4] only on the zero-flag path; with any other flag a
         // null goes on to the unbox2 call site below.
         if(isNull(stored)) {
            "".length();
            if(" ".length() == 0) {
               return (0x7f ^ 0x47) & ~(0x5f ^ 0x67);
            }

            return consts[4];
         }

         // As in hasCooldown, the first read's value is dropped and a second lookup with the same
         // ids and salt supplies the value used.
         stored = get5(mapFor6(24027445757510689L, salt), toText6(append6(new StringBuilder(stringOf6(nameOf6(player, 28847908443476488L, salt), 20455190938780912L, salt)), itemId, 32362062977263992L, salt), 33630295914298042L, salt), 34628774463447681L, salt);
      }

      // The int cast applies to the double difference before the integer division, so the fraction
      // is cut toward zero first: a difference of 2500.7 becomes 2500, and the division then
      // truncates toward zero again. By Java's narrowing rules a difference outside the int range
      // becomes Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
      return (int)(unbox2((Double)stored, 27057110007018470L, salt) - currentTimeMillis3(30256858089697223L, salt)) / consts[5];
   }
   
   /**
    * Allocates and fills consts. It has to run before any salt is packed or any answer is
    * returned, since all three public methods index this array; the static initializer calls it
    * before anything else for that reason.
    */
   private static void initConstants() {
      consts = new int[6];
      consts[0] = 0x88 ^ 0x86 ^ (1 ^ 0x3f);
      consts[1] = 7 ^ 0xa ^ (0x42 ^ 0x6f);
      consts[2] = 0x74 ^ 0x64;
      consts[3] = " ".length();
      consts[4] = (0xa ^ 0x27) & ~(0x31 ^ 0x1c);
      consts[5] = ~0x6004 & 0x63ec;
   }
   
   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Three-way compare with no NaN handling: any NaN operand makes both tests false and gives -1.
    * Unlike Double.compare, it treats 0.0 and -0.0 as equal.
    */
   private static int compare(double left, double right) {
      return left > right?1:(left == right?0:-1);
   }
   
   // resolves the bootstrap method shared by every call site of this class
   private static MethodHandle bootstrap() {
      // Slot 1 caches the handle to KeyedCallSites.bootstrap with the standard (Lookup, String,
      // MethodType) to CallSite shape. A lookup failure is turned into a LinkageError and stored,
      // so each later link attempt rethrows it instead of searching again.
      LinkedCell cell = LinkedCell.cells.get(1);
      if(cell == null) {
         try {
            // findStatic runs with this class's Lookup, so KeyedCallSites.bootstrap must be
            // accessible from CooldownStore.
            cell = LinkedCell.store(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class})), null);
         } catch (ReflectiveOperationException ex) {
            // toError maps the reflective exception onto the matching LinkageError so it fits the
            // cell's error field.
            cell = LinkedCell.store(1, null, LinkedCell.toError(ex));
         } catch (LinkageError ex) {
            // A LinkageError such as a missing class is cached as it is.
            cell = LinkedCell.store(1, null, ex);
         }
      }
      // For a cached failure get throws the stored error; each helper calls this inside its own
      // try, so that error lands in the helper's LinkageError catch and is cached in its slot as
      // well.
      return (MethodHandle)cell.get();
   }
   
   /**
    * Slot 0 links a call site typed (Map, long, long) void and invokes it; the static initializer
    * is its only caller in this class.
    */
   private static void run(Map map, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(0);
      if(cell == null) {
         try {
            // link receives the bootstrap handle, then this class's Lookup, the name and the
            // MethodType, and checks the linked target's type against that third argument.
            cell = LinkedCell.store(0, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "x", MethodType.methodType(Void.TYPE, new Class[]{Map.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(0, null, ex);
         }
      }

      // getTarget is read on every call rather than kept, so a mutable call site that is
      // retargeted takes effect. invokeExact demands that the static argument and return types
      // here match the MethodType exactly, or WrongMethodTypeException is thrown.
      try {
         ((CallSite)cell.get()).getTarget().invokeExact(map, id, salt);
      } catch (Throwable thrown) {
         // sneakyThrow rethrows the original Throwable, checked or not, without wrapping; the
         // throw keyword is there only for the compiler, since the call never returns.
         throw LinkedCell.sneakyThrow(thrown);
      }
   }

   /**
    * Slot 2, typed (long, long) long; its result feeds expiresAt in addCooldown. The (long) cast
    * on invokeExact is part of the call's type and must stay in step with the MethodType.
    */
   private static long currentTimeMillis(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(2);
      if(cell == null) {
         try {
            cell = LinkedCell.store(2, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(Long.TYPE, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(2, null, ex);
         }
      }

      try {
         return (long)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 3, typed (Map, Object, Object, long, long) Object. addCooldown discards the result, and
    * the order map, key, value, id, salt is fixed by the MethodType.
    */
   private static Object put(Map map, Object entryKey, Object entryValue, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(3);
      if(cell == null) {
         try {
            cell = LinkedCell.store(3, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(3, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, entryValue, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 4, typed (long, long) Map; supplies the map addCooldown writes to. Only the id and salt
    * go in, so which map comes back is decided by the linked target.
    */
   private static Map mapFor(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(4);
      if(cell == null) {
         try {
            cell = LinkedCell.store(4, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(4, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 5, StringBuilder to String; the outermost step of addCooldown's key, applied after
    * append has added itemId.
    */
   private static String toText(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(5);
      if(cell == null) {
         try {
            cell = LinkedCell.store(5, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(5, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 6 takes the seeded StringBuilder and itemId and returns a StringBuilder, which toText
    * then turns into the key.
    */
   private static StringBuilder append(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(6);
      if(cell == null) {
         try {
            cell = LinkedCell.store(6, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(6, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 7, Object to String; turns nameOf's result into the text that seeds addCooldown's
    * StringBuilder. The parameter is Object, so the String from nameOf travels under that wider
    * static type, as invokeExact requires.
    */
   private static String stringOf(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(7);
      if(cell == null) {
         try {
            cell = LinkedCell.store(7, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(7, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 8, Player to String; the first step of addCooldown's key and the only one there that
    * reads the player.
    */
   private static String nameOf(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(8);
      if(cell == null) {
         try {
            cell = LinkedCell.store(8, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(8, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 9, double to Double; yields the value that put stores, the type the Double casts in
    * hasCooldown and getCooldown expect.
    */
   private static Double boxed(double value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(9);
      if(cell == null) {
         try {
            cell = LinkedCell.store(9, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(Double.class, new Class[]{Double.TYPE, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(9, null, ex);
         }
      }

      try {
         return (Double)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 10, typed (long, long) int; hasCooldown branches on whether its result is zero.
    */
   private static int controlFlag(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(10);
      if(cell == null) {
         try {
            cell = LinkedCell.store(10, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Integer.TYPE, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(10, null, ex);
         }
      }

      try {
         return (int)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 11, the first of hasCooldown's two reads, typed (Map, Object, long, long) Object.
    */
   private static Object get(Map map, Object entryKey, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(11);
      if(cell == null) {
         try {
            cell = LinkedCell.store(11, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(11, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 12, the map for hasCooldown's first read; mapFor3 and mapFor4 pass the same id but link
    * through their own slots.
    */
   private static Map mapFor2(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(12);
      if(cell == null) {
         try {
            cell = LinkedCell.store(12, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(12, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 13, the final text step of the first read's key.
    */
   private static String toText2(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(13);
      if(cell == null) {
         try {
            cell = LinkedCell.store(13, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(13, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 14, adds itemId to the first read's builder.
    */
   private static StringBuilder append2(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(14);
      if(cell == null) {
         try {
            cell = LinkedCell.store(14, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(14, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 15, turns nameOf2's result into the text that seeds the first read's builder.
    */
   private static String stringOf2(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(15);
      if(cell == null) {
         try {
            cell = LinkedCell.store(15, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(15, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 16, reads the player for the first read's key; nameOf3 and nameOf4 pass the same id.
    */
   private static String nameOf2(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(16);
      if(cell == null) {
         try {
            cell = LinkedCell.store(16, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(16, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 17, hasCooldown's second read, whose result is the one tested; same type and ids as get
    * in slot 11 but linked as a separate call site.
    */
   private static Object get2(Map map, Object entryKey, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(17);
      if(cell == null) {
         try {
            cell = LinkedCell.store(17, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(17, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 18, the map for hasCooldown's second read.
    */
   private static Map mapFor3(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(18);
      if(cell == null) {
         try {
            cell = LinkedCell.store(18, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(18, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 19, the text step of the second read's key.
    */
   private static String toText3(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(19);
      if(cell == null) {
         try {
            cell = LinkedCell.store(19, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(19, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 20, adds itemId to the second read's builder.
    */
   private static StringBuilder append3(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(20);
      if(cell == null) {
         try {
            cell = LinkedCell.store(20, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(20, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 21, seeds the second read's builder from nameOf3's result.
    */
   private static String stringOf3(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(21);
      if(cell == null) {
         try {
            cell = LinkedCell.store(21, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(21, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 22, reads the player for the second read's key.
    */
   private static String nameOf3(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(22);
      if(cell == null) {
         try {
            cell = LinkedCell.store(22, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(22, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 23, Double to double; receives the stored time after the cast in hasCooldown, and its
    * result is the left side of compare.
    */
   private static double unbox(Double value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(23);
      if(cell == null) {
         try {
            cell = LinkedCell.store(23, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Double.TYPE, new Class[]{Double.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(23, null, ex);
         }
      }

      try {
         return (double)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 24, the right side of compare in hasCooldown; the long widens to double when passed
    * there.
    */
   private static long currentTimeMillis2(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(24);
      if(cell == null) {
         try {
            cell = LinkedCell.store(24, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(Long.TYPE, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(24, null, ex);
         }
      }

      try {
         return (long)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 25, the same type as the reads but its own id; hasCooldown discards whatever it returns.
    */
   private static Object remove(Map map, Object entryKey, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(25);
      if(cell == null) {
         try {
            cell = LinkedCell.store(25, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(25, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 26, the map handed to remove.
    */
   private static Map mapFor4(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(26);
      if(cell == null) {
         try {
            cell = LinkedCell.store(26, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(26, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 27, the text step of the key handed to remove.
    */
   private static String toText4(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(27);
      if(cell == null) {
         try {
            cell = LinkedCell.store(27, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(27, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 28, adds itemId for the removal key.
    */
   private static StringBuilder append4(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(28);
      if(cell == null) {
         try {
            cell = LinkedCell.store(28, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(28, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 29, seeds the removal key's builder from nameOf4's result.
    */
   private static String stringOf4(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(29);
      if(cell == null) {
         try {
            cell = LinkedCell.store(29, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(29, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 30, reads the player for the removal key.
    */
   private static String nameOf4(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(30);
      if(cell == null) {
         try {
            cell = LinkedCell.store(30, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(30, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 31, getCooldown's flag, with its own id and linked apart from controlFlag.
    */
   private static int controlFlag2(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(31);
      if(cell == null) {
         try {
            cell = LinkedCell.store(31, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Integer.TYPE, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(31, null, ex);
         }
      }

      try {
         return (int)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 32, getCooldown's first read; get5 in slot 38 repeats it with the same ids.
    */
   private static Object get4(Map map, Object entryKey, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(32);
      if(cell == null) {
         try {
            cell = LinkedCell.store(32, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(32, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 33, the map for getCooldown's first read; mapFor6 passes the same id.
    */
   private static Map mapFor5(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(33);
      if(cell == null) {
         try {
            cell = LinkedCell.store(33, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(33, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 34, the text step of getCooldown's first key.
    */
   private static String toText5(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(34);
      if(cell == null) {
         try {
            cell = LinkedCell.store(34, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(34, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 35, adds itemId to getCooldown's first builder.
    */
   private static StringBuilder append5(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(35);
      if(cell == null) {
         try {
            cell = LinkedCell.store(35, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(35, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 36, seeds getCooldown's first builder from nameOf5's result.
    */
   private static String stringOf5(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(36);
      if(cell == null) {
         try {
            cell = LinkedCell.store(36, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(36, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 37, reads the player for getCooldown's first key.
    */
   private static String nameOf5(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(37);
      if(cell == null) {
         try {
            cell = LinkedCell.store(37, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(37, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 38, getCooldown's second read, whose value is the one converted into the result.
    */
   private static Object get5(Map map, Object entryKey, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(38);
      if(cell == null) {
         try {
            cell = LinkedCell.store(38, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Object.class, new Class[]{Map.class, Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(38, null, ex);
         }
      }

      try {
         return ((CallSite)cell.get()).getTarget().invokeExact(map, entryKey, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 39, the map for getCooldown's second read.
    */
   private static Map mapFor6(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(39);
      if(cell == null) {
         try {
            cell = LinkedCell.store(39, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00c3", MethodType.methodType(Map.class, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(39, null, ex);
         }
      }

      try {
         return (Map)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 40, the text step of getCooldown's second key.
    */
   private static String toText6(StringBuilder builder, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(40);
      if(cell == null) {
         try {
            cell = LinkedCell.store(40, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{StringBuilder.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(40, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(builder, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 41, adds itemId to getCooldown's second builder.
    */
   private static StringBuilder append6(StringBuilder builder, String text, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(41);
      if(cell == null) {
         try {
            cell = LinkedCell.store(41, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(StringBuilder.class, new Class[]{StringBuilder.class, String.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(41, null, ex);
         }
      }

      try {
         return (StringBuilder)((CallSite)cell.get()).getTarget().invokeExact(builder, text, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 42, seeds getCooldown's second builder from nameOf6's result.
    */
   private static String stringOf6(Object value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(42);
      if(cell == null) {
         try {
            cell = LinkedCell.store(42, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(String.class, new Class[]{Object.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(42, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 43, reads the player for getCooldown's second key.
    */
   private static String nameOf6(Player player, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(43);
      if(cell == null) {
         try {
            cell = LinkedCell.store(43, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(String.class, new Class[]{Player.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(43, null, ex);
         }
      }

      try {
         return (String)((CallSite)cell.get()).getTarget().invokeExact(player, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 44, Double to double; gives the minuend of getCooldown's difference and receives a null
    * on the nonzero-flag path when nothing is stored.
    */
   private static double unbox2(Double value, long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(44);
      if(cell == null) {
         try {
            cell = LinkedCell.store(44, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00d5", MethodType.methodType(Double.TYPE, new Class[]{Double.class, Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(44, null, ex);
         }
      }

      try {
         return (double)((CallSite)cell.get()).getTarget().invokeExact(value, id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   /**
    * Slot 45, the subtrahend of getCooldown's difference, widened from long to double before the
    * subtraction.
    */
   private static long currentTimeMillis3(long id, long salt) {
      LinkedCell cell = LinkedCell.cells.get(45);
      if(cell == null) {
         try {
            cell = LinkedCell.store(45, LinkedCell.link(bootstrap(), MethodHandles.lookup(), "\u00e3", MethodType.methodType(Long.TYPE, new Class[]{Long.TYPE, Long.TYPE})), null);
         } catch (LinkageError ex) {
            cell = LinkedCell.store(45, null, ex);
         }
      }

      try {
         return (long)((CallSite)cell.get()).getTarget().invokeExact(id, salt);
      } catch (Throwable thrown) {
         throw LinkedCell.sneakyThrow(thrown);
      }
   }
   
   static {
      // consts must be filled before run or any public method packs a salt; class initialization
      // finishes before any outside call to a static method here, so no caller sees consts as
      // null.
      initConstants();
      // Links slot 0 and invokes it once with a new empty HashMap and a fixed id and salt.
      // Anything thrown here, from linking or from the target, makes class initialization fail.
      run(new HashMap<>(), -7741352489064066843L, 62403957003519L);
   }

   // holds a linked call site, or the error raised while linking it
   private static final class LinkedCell {
      /**
       * One slot per helper: index 0 for run, 1 for the bootstrap handle, 2 to 45 for the rest.
       * Each helper hard-codes its index, so a new helper needs a new index and a larger length.
       */
      static final AtomicReferenceArray<LinkedCell> cells = new AtomicReferenceArray<>(46);
      /**
       * The callers in this class set exactly one of value and error: a CallSite or MethodHandle,
       * or the LinkageError that stopped linking.
       */
      final Object value;
      final LinkageError error;

      LinkedCell(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      /**
       * compareAndSet keeps only the first cell written to a slot. If two threads link at once
       * both may run the bootstrap, but the later result is dropped and both return the winner
       * read back from the array. A failure stored first sticks even if a later attempt would have
       * succeeded.
       */
      static LinkedCell store(int index, Object value, LinkageError error) {
         cells.compareAndSet(index, null, new LinkedCell(value, error));
         return cells.get(index);
      }

      /**
       * Throws the same stored error object on each call, so every use of a failed slot reports
       * the original linkage problem.
       */
      Object get() {
         if(this.error != null) {
            throw this.error;
         } else {
            return this.value;
         }
      }

      /**
       * Runs the bootstrap with (Lookup, name, MethodType) and accepts the result only if it is a
       * CallSite whose target type equals arguments[2]. Errors pass through unchanged; any other
       * throwable, the two checks' own exceptions included, is wrapped in BootstrapMethodError, a
       * LinkageError, so the helpers' catch blocks cache it.
       */
      static Object link(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if(!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if(!((CallSite)made).getTarget().type().equals(arguments[2])) {
               throw new WrongMethodTypeException();
            }
            return made;
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
         try {
            if(bootstrap.type().parameterCount() >= 2 && bootstrap.type().parameterType(0) == MethodHandles.Lookup.class) {
               return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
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
       * Turns a reflective failure into a LinkageError: a LinkageError cause is returned as it is;
       * otherwise IllegalAccessException becomes IllegalAccessError, NoSuchMethodException becomes
       * NoSuchMethodError, NoSuchFieldException becomes NoSuchFieldError, and any other kind
       * becomes IncompatibleClassChangeError.
       */
      static LinkageError toError(ReflectiveOperationException thrown) {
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

            // The new error's cause is the exception's own cause, or the exception itself when it
            // has none.
            error.initCause(thrown.getCause() == null?thrown:thrown.getCause());
            return error;
         }
      }

      /**
       * The cast to T is erased, so the throw rethrows the argument itself with no check and no
       * wrapping. Callers infer T as RuntimeException, which lets checked exceptions leave methods
       * that declare none; the return type exists only so callers can write throw.
       */
      static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
