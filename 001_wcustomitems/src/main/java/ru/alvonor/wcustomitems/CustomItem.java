package ru.alvonor.wcustomitems;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ru.alvonor.wcustomitems.item.ItemBuilder;

public class CustomItem {
   private String name;
   private CustomItemType type;
   private ItemStack item;
   private int cooldown;
   private UUID uuid;
   private boolean flag;
   private String firstOption;
   private String secondOption;
   private String thirdOption;
   public static boolean j;
   private static final String marker;
   private static int[] constants;

   // Decodes the marker string with a key that rotates over seven values.
   static {
      initConstants();
      int unusedIndex = constants[6];
      String decoded = null;
      "".length();
      if (" ".length() != 0) {
         char[] source = "\u0000".toCharArray();
         int length = source.length;
         int index = constants[7];
         int remaining = length;
         char[] buffer = source;
         int state;
         if (lessOrEqual(length, constants[8])) {
            state = 0;
         } else {
            state = 1;
         }
         decode: while (true) {
            if (state == 0) {
               char[] target = buffer;
               int position = index;
               do {
                  char current = target[position];
                  int keyIndex = index % constants[9];
                  int key;
                  if (notEqual(keyIndex, (0xbb ^ 0xae) & ~(0x83 ^ 0x96))) {
                     if (notEqual(keyIndex, " ".length())) {
                        if (notEqual(keyIndex, "  ".length())) {
                           if (notEqual(keyIndex, "   ".length())) {
                              if (notEqual(keyIndex, 0x8c ^ 0x88)) {
                                 if (notEqual(keyIndex, 0x2d ^ 0x28)) {
                                    "".length();
                                    if ((0x47 ^ 0x42) <= 0) {
                                       break;
                                    }
                                    key = constants[16];
                                 } else {
                                    key = constants[15];
                                    "".length();
                                    if (-" ".length() > 0) {
                                       break;
                                    }
                                 }
                              } else {
                                 key = constants[14];
                                 "".length();
                                 if (((0xf6 ^ 0xa0) & ~(0xdc ^ 0x8a)) > ((0x8a ^ 0xa2) & ~(0xb2 ^ 0x9a))) {
                                    break;
                                 }
                              }
                           } else {
                              key = constants[13];
                              "".length();
                              if ("   ".length() < "   ".length()) {
                                 break;
                              }
                           }
                        } else {
                           key = constants[12];
                           "".length();
                           if (-" ".length() > 0) {
                              break;
                           }
                        }
                     } else {
                        key = constants[11];
                        "".length();
                        if (" ".length() <= -" ".length()) {
                           break;
                        }
                     }
                  } else {
                     key = constants[10];
                     "".length();
                     if (null != null) {
                        break;
                     }
                  }
                  target[position] = (char) (current ^ key);
                  index++;
                  if (!isZero(remaining)) {
                     state = 1;
                     continue decode;
                  }
                  target = buffer;
                  position = remaining;
                  "".length();
               } while ("  ".length() > -" ".length());
               break;
            }
            if (lessOrEqual(remaining, index)) {
               String text = new String(buffer).intern();
               int unusedLength = remaining;
               "".length();
               "".length();
               "".length();
               if (-" ".length() != -" ".length()) {
                  break;
               }
               decoded = text;
               "".length();
               break;
            }
            state = 0;
         }
      }
      marker = decoded;
   }

   // The three key parts are packed into one long; per-call arguments are derived from it.
   public CustomItem(String name, UUID uuid, short keyHigh, ItemStack item, short keyMiddle, int cooldown, CustomItemType type, int keyLow) {
      long key = (long) keyHigh << constants[0] | (long) keyMiddle << constants[0] >>> constants[1] | (long) keyLow << constants[2] >>> constants[2];
      long itemKey = key ^ 0x69ae415be613L;
      int itemHigh = (int) (itemKey >>> constants[0]);
      int itemMiddle = (int) (itemKey << constants[1] >>> constants[0]);
      int itemLow = (int) (itemKey << constants[2] >>> constants[2]);
      long cooldownKey = key ^ 0x41675e885796L;
      int cooldownHigh = (int) (cooldownKey >>> constants[0]);
      int cooldownMiddle = (int) (cooldownKey << constants[1] >>> constants[2]);
      int cooldownLow = (int) (cooldownKey << constants[0] >>> constants[0]);
      dispatch0(this, name, -6200300323337504018L, key);
      dispatch1(this, type, -6199729630062130526L, key);
      dispatch2(this, uuid, -6253002675880130752L, key);
      dispatch3(this, item, (short) itemHigh, (short) itemMiddle, itemLow, -6211572769780710787L, key);
      dispatch4(this, (short) cooldownHigh, cooldownMiddle, (short) cooldownLow, cooldown, -6209620201569338099L, key);
   }

   // The plain form: every key argument is 0.
   public CustomItem(String name, UUID uuid, ItemStack item, int cooldown, CustomItemType type) {
      this(name, uuid, (short) 0, item, (short) 0, cooldown, type, 0);
   }

   public void setItemStack(ItemStack item, short keyHigh, short keyMiddle, int keyLow) {
      long key = (long) keyHigh << constants[0] | (long) keyMiddle << constants[0] >>> constants[1] | (long) keyLow << constants[2] >>> constants[2];
      long builderKey = key ^ 0x51a650ff6f5L;
      int builderHigh = (int) (builderKey >>> constants[2]);
      int builderMiddle = (int) (builderKey << constants[2] >>> constants[0]);
      int builderLow = (int) (builderKey << constants[0] >>> constants[0]);
      long writeKey = key ^ 0x1db3268b3be1L;
      int writeHigh = (int) (writeKey >>> constants[2]);
      int writeMiddle = (int) (writeKey << constants[2] >>> constants[0]);
      int writeLow = (int) (writeKey << constants[0] >>> constants[0]);
      long buildKey = key ^ 0x147e404c886eL;
      int buildHigh = (int) (buildKey >>> constants[0]);
      int buildMiddle = (int) (buildKey << constants[1] >>> constants[0]);
      int buildLow = (int) (buildKey << constants[2] >>> constants[2]);
      ItemBuilder builder = new ItemBuilder(item, builderHigh, builderMiddle, (short) builderLow);
      dispatch5(builder, marker, writeHigh, dispatch6(dispatch7(this, 5704854136101724499L, key), 5754788116081744712L, key), (char) writeMiddle, writeLow,
            5750721498793490020L, key);
      dispatch8(this, dispatch9(builder, (short) buildHigh, (short) buildMiddle, buildLow, 5733796732358727926L, key), 5750889437087139384L, key);
   }

   public boolean getFlag(int keyHigh, short keyMiddle, short keyLow) {
      return dispatch10(this, -8131115915386147994L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[0] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setFlag(byte keyHigh, int keyMiddle, int keyLow, boolean flag) {
      dispatch11(this, flag, -6099426449685606636L,
            (long) keyHigh << constants[3] | (long) keyMiddle << constants[2] >>> constants[4] | (long) keyLow << constants[5] >>> constants[5]);
   }

   public ItemStack getItemStack(int keyHigh, byte keyMiddle, int keyLow) {
      return dispatch12(this, 4115002759477162220L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[3] >>> constants[2] | (long) keyLow << constants[5] >>> constants[5]);
   }

   public UUID getUuid(short keyHigh, int keyMiddle, char keyLow) {
      return dispatch13(this, -6303180976717166850L,
            (long) keyHigh << constants[0] | (long) keyMiddle << constants[2] >>> constants[1] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setUuid(int keyHigh, char keyMiddle, short keyLow, UUID uuid) {
      dispatch14(this, uuid, 5160516338153089509L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[0] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public int getCooldown(int keyHigh, char keyMiddle, char keyLow) {
      return dispatch15(this, 8897952552349633807L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[0] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setCooldown(short keyHigh, int keyMiddle, short keyLow, int cooldown) {
      dispatch16(this, cooldown, -136643088401364882L,
            (long) keyHigh << constants[0] | (long) keyMiddle << constants[2] >>> constants[1] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public String getFirstOption(int keyHigh, char keyMiddle, short keyLow) {
      return dispatch17(this, -3795499680263928548L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[0] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setFirstOption(int keyHigh, String value, int keyMiddle, short keyLow) {
      dispatch18(this, value, -4654476843343023832L,
            (long) keyHigh << constants[2] | (long) keyMiddle << constants[0] >>> constants[2] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public String getSecondOption(char keyHigh, int keyMiddle, short keyLow) {
      return dispatch19(this, -241302961281907459L,
            (long) keyHigh << constants[0] | (long) keyMiddle << constants[2] >>> constants[1] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setSecondOption(String value, long key) {
      dispatch20(this, value, -702968993973612955L, key);
   }

   public String getThirdOption(long keyHigh, short keyLow) {
      return dispatch21(this, -994055968337665283L, keyHigh << constants[1] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void setThirdOption(char keyHigh, int keyMiddle, char keyLow, String value) {
      dispatch22(this, value, -6508492043863247516L,
            (long) keyHigh << constants[0] | (long) keyMiddle << constants[2] >>> constants[1] | (long) keyLow << constants[0] >>> constants[0]);
   }

   public void activate(char keyHigh, short keyMiddle, int keyLow, Player player) {}

   public String getName(short keyHigh, long keyLow) {
      return dispatch23(this, 485072723183588769L, (long) keyHigh << constants[0] | keyLow << constants[1] >>> constants[1]);
   }

   public CustomItemType getType(short keyHigh, short keyMiddle, int keyLow) {
      return dispatch24(this, -118932811770127091L,
            (long) keyHigh << constants[0] | (long) keyMiddle << constants[0] >>> constants[1] | (long) keyLow << constants[2] >>> constants[2]);
   }

   // The plain forms: each calls the key-carrying member above with 0 for every key argument.
   public String getName() {
      return getName((short) 0, 0L);
   }

   public CustomItemType getType() {
      return getType((short) 0, (short) 0, 0);
   }

   public ItemStack getItemStack() {
      return getItemStack(0, (byte) 0, 0);
   }

   public int getCooldown() {
      return getCooldown(0, (char) 0, (char) 0);
   }

   public void setFirstOption(String value) {
      setFirstOption(0, value, 0, (short) 0);
   }

   public void setSecondOption(String value) {
      setSecondOption(value, 0L);
   }

   public void setThirdOption(String value) {
      setThirdOption((char) 0, 0, (char) 0, value);
   }

   public void setFlag(boolean flag) {
      setFlag((byte) 0, 0, 0, flag);
   }

   public void activate(Player player) {
      activate((char) 0, (short) 0, 0, player);
   }

   private static void initConstants() {
      constants = new int[17];
      constants[0] = 0x26 ^ 0x16;
      constants[1] = 0x5e ^ 0x3a ^ (0xcb ^ 0xbf);
      constants[2] = 0x22 ^ 0x64 ^ (0x23 ^ 0x45);
      constants[3] = 0xa3 ^ 0x9b;
      constants[4] = 55 + 109 - 138 + 123 ^ 34 + 20 - -70 + 33;
      constants[5] = 0x60 ^ 0x48;
      constants[6] = -" ".length();
      constants[7] = (0x65 ^ 0x47) & ~(0xb7 ^ 0x95);
      constants[8] = " ".length();
      constants[9] = 0x1e ^ 0x67 ^ (0xdc ^ 0xa2);
      constants[10] = 0xc4 ^ 0xa5;
      constants[11] = 0x4b ^ 1;
      constants[12] = 63 + 168 - 116 + 106 ^ 145 + 50 - 178 + 132;
      constants[13] = (0xd1 ^ 0xb2) + (0xfe ^ 0x90) - (0xc9 ^ 0xb0) + (0x2d ^ 0xa);
      constants[14] = 0xec ^ 0xb8;
      constants[15] = 0x39 ^ 0x2d ^ (0x19 ^ 0x5b);
      constants[16] = 0x60 ^ 0x6d ^ (0x2a ^ 0x76);
   }

   private static boolean lessOrEqual(int first, int second) {
      return first <= second;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean notEqual(int first, int second) {
      return first != second;
   }

   private static void dispatch0(CustomItem target, String value, long id, long key) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
         try {
            linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(0, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
         try {
            linked = Linkage.keep(1, MethodHandles.lookup().findStatic(KeyedCallSites.class, "bootstrap", bootstrapType()), null);
         } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(1, null, Linkage.failure(error));
         } catch (LinkageError error) {
            linked = Linkage.keep(1, null, error);
         }
      }
      return (MethodHandle) linked.get();
   }

   private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
   }

   private static MethodType stringSetterType() {
      Class<?>[] parameters = {CustomItem.class, String.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void dispatch1(CustomItem target, CustomItemType value, long id, long key) {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
         try {
            linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(2, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType typeSetterType() {
      Class<?>[] parameters = {CustomItem.class, CustomItemType.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void dispatch2(CustomItem target, UUID value, long id, long key) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
         try {
            linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(3, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType uuidSetterType() {
      Class<?>[] parameters = {CustomItem.class, UUID.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void dispatch3(CustomItem target, ItemStack value, short high, short middle, int low, long id, long key) {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
         try {
            linked = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyedItemSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(4, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, high, middle, low, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType keyedItemSetterType() {
      Class<?>[] parameters = {CustomItem.class, ItemStack.class, short.class, short.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void dispatch4(CustomItem target, short high, int middle, short low, int value, long id, long key) {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
         try {
            linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", keyedCooldownSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(5, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, high, middle, low, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType keyedCooldownSetterType() {
      Class<?>[] parameters = {CustomItem.class, short.class, int.class, short.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static void dispatch5(ItemBuilder builder, String text, int high, String value, char middle, int low, long id, long key) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
         try {
            linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", writeType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(6, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(builder, text, high, value, middle, low, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType writeType() {
      Class<?>[] parameters = {ItemBuilder.class, String.class, int.class, String.class, char.class, int.class, long.class,
            long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String dispatch6(UUID value, long id, long key) {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
         try {
            linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidTextType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(7, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType uuidTextType() {
      Class<?>[] parameters = {UUID.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static UUID dispatch7(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
         try {
            linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(8, null, error);
         }
      }
      try {
         return (UUID) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType uuidGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(UUID.class, parameters);
   }

   private static void dispatch8(CustomItem target, ItemStack value, long id, long key) {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
         try {
            linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", itemSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(9, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType itemSetterType() {
      Class<?>[] parameters = {CustomItem.class, ItemStack.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static ItemStack dispatch9(ItemBuilder builder, short high, short middle, int low, long id, long key) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
         try {
            linked = Linkage.keep(10, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", buildType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(10, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(builder, high, middle, low, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType buildType() {
      Class<?>[] parameters = {ItemBuilder.class, short.class, short.class, int.class, long.class, long.class};
      return MethodType.methodType(ItemStack.class, parameters);
   }

   private static boolean dispatch10(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
         try {
            linked = Linkage.keep(11, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(11, null, error);
         }
      }
      try {
         return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType booleanGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(boolean.class, parameters);
   }

   private static void dispatch11(CustomItem target, boolean value, long id, long key) {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
         try {
            linked = Linkage.keep(12, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", booleanSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(12, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType booleanSetterType() {
      Class<?>[] parameters = {CustomItem.class, boolean.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static ItemStack dispatch12(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
         try {
            linked = Linkage.keep(13, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", itemGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(13, null, error);
         }
      }
      try {
         return (ItemStack) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType itemGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(ItemStack.class, parameters);
   }

   private static UUID dispatch13(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
         try {
            linked = Linkage.keep(14, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(14, null, error);
         }
      }
      try {
         return (UUID) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void dispatch14(CustomItem target, UUID value, long id, long key) {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
         try {
            linked = Linkage.keep(15, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", uuidSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(15, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static int dispatch15(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(16);
      if (linked == null) {
         try {
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
         }
      }
      try {
         return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType intGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(int.class, parameters);
   }

   private static void dispatch16(CustomItem target, int value, long id, long key) {
      Linkage linked = Linkage.cells.get(17);
      if (linked == null) {
         try {
            linked = Linkage.keep(17, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", intSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType intSetterType() {
      Class<?>[] parameters = {CustomItem.class, int.class, long.class, long.class};
      return MethodType.methodType(void.class, parameters);
   }

   private static String dispatch17(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(18);
      if (linked == null) {
         try {
            linked = Linkage.keep(18, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType stringGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(String.class, parameters);
   }

   private static void dispatch18(CustomItem target, String value, long id, long key) {
      Linkage linked = Linkage.cells.get(19);
      if (linked == null) {
         try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String dispatch19(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(20);
      if (linked == null) {
         try {
            linked = Linkage.keep(20, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void dispatch20(CustomItem target, String value, long id, long key) {
      Linkage linked = Linkage.cells.get(21);
      if (linked == null) {
         try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String dispatch21(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(22);
      if (linked == null) {
         try {
            linked = Linkage.keep(22, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static void dispatch22(CustomItem target, String value, long id, long key) {
      Linkage linked = Linkage.cells.get(23);
      if (linked == null) {
         try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringSetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
         }
      }
      try {
         ((CallSite) linked.get()).getTarget().invokeExact(target, value, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static String dispatch23(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(24);
      if (linked == null) {
         try {
            linked = Linkage.keep(24, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", stringGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
         }
      }
      try {
         return (String) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static CustomItemType dispatch24(CustomItem target, long id, long key) {
      Linkage linked = Linkage.cells.get(25);
      if (linked == null) {
         try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", typeGetterType()), null);
         } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
         }
      }
      try {
         return (CustomItemType) ((CallSite) linked.get()).getTarget().invokeExact(target, id, key);
      } catch (Throwable thrown) {
         throw Linkage.pass(thrown);
      }
   }

   private static MethodType typeGetterType() {
      Class<?>[] parameters = {CustomItem.class, long.class, long.class};
      return MethodType.methodType(CustomItemType.class, parameters);
   }

   // Caches each linked call site (or its linkage failure) once per slot.
   private static final class Linkage {
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(26);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
         this.value = value;
         this.error = error;
      }

      static Linkage keep(int cell, Object value, LinkageError error) {
         cells.compareAndSet(cell, null, new Linkage(value, error));
         return cells.get(cell);
      }

      Object get() {
         if (error != null) {
            throw error;
         }
         return value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
         try {
            Object made = bootstrap.invokeWithArguments(arguments);
            if (!(made instanceof CallSite)) {
               throw new ClassCastException();
            }
            if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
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
            if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
               throw new BootstrapMethodError();
            }
            return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
         } catch (Error error) {
            throw error;
         } catch (Throwable thrown) {
            throw new BootstrapMethodError(thrown);
         }
      }

      static LinkageError failure(ReflectiveOperationException thrown) {
         if (thrown.getCause() instanceof LinkageError) {
            return (LinkageError) thrown.getCause();
         }
         LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
         if (thrown instanceof IllegalAccessException) {
            error = new IllegalAccessError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchMethodException) {
            error = new NoSuchMethodError(thrown.getMessage());
         }
         if (thrown instanceof NoSuchFieldException) {
            error = new NoSuchFieldError(thrown.getMessage());
         }
         error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
         return error;
      }

      // Rethrows any throwable without wrapping it.
      static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
