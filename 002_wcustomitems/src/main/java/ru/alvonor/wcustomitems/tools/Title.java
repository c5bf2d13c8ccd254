/*
 * Sends a title line, and an optional second line, to a Bukkit Player by building objects through
 * cached call sites and passing each built object on to be delivered. The five-argument sendTitle
 * colours the text with '&', splits it, and for each line obtains a constant, a chat object and a
 * Constructor, then builds and sends objects with the timing values. sendPacket goes from the
 * player to a connection object and invokes a method on it with the packet. Every member access
 * goes through a private site$ method whose CallSite is created by CallSites.bootstrap and stored
 * in a shared Linkage$ cell array. Exceptions inside each public method's try block are caught and
 * handed to a one-argument site instead of being thrown.
 */
package ru.alvonor.wcustomitems.tools;
import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReferenceArray;
import org.bukkit.Server;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import org.bukkit.entity.Player;

import ru.alvonor.wcustomitems.CallSites;
import ru.alvonor.wcustomitems.CustomItemType$Title;

/**
 * Instances carry no state. Every behaviour lives in static methods that share the Linkage$.cells
 * array, so there is no setup call to make before using sendTitle.
 */
public class Title {
    /**
     * Each method copies this flag into a local named off and checks it between steps. Nothing in
     * this class assigns it, so it keeps the default false, and every `if (off) return` falls
     * through unless other code changes the field.
     */
    private static boolean $assertionsOff;

    /**
     * Delivers one built object to the player in three stages: get an object from the player, read
     * an object out of a field of that object, then invoke a method on that second object with
     * packet as its only argument. It returns nothing and throws nothing of type Exception,
     * because those are passed to site$10.
     */
    private static void sendPacket(Player player, Object packet) {
        // The flag is read once, so every check below sees the same value even if the field
        // changes partway through the call.
        boolean off = $assertionsOff;
        if (!off) {
            try {
                if (off) return;
                // The inner steps run first. site$2 turns player into a Class. site$1 takes that
                // Class, a name from _____6 and a zero-length Class array, and yields a Method.
                // site$0 invokes that Method on player with a zero-length Object array. Both sizes
                // come from XORing a number with itself, so both are 0.
                Object handle = site$0(site$1(site$2(player), CustomItemType$Title._____6("", -1527420043), new Class[(int)((long)-1640241757 ^ -1640241757)]), player, new Object[(int)((long)1542276841 ^ 1542276841)]);
                if (off) return;
                // site$5 gives a Class from handle, and site$4 takes that Class and a name and
                // yields a Field. site$3 reads that Field with handle as the instance, so the
                // connection object is specific to this player's handle.
                Object playerConnection = site$3(site$4(site$5(handle), CustomItemType$Title._____6("", -292019533)), handle);
                if (off) return;
                // The method is looked up on the class of the object actually returned, not on a
                // fixed class. Whatever runtime type the field holds is the type that gets
                // searched.
                Class playerConnectionClass = site$6(playerConnection);
                String methodName = CustomItemType$Title._____6("", 619352756);
                // 1841314618 XOR 1841314619 is 1: the two numbers differ only in the lowest bit,
                // so the parameter list has exactly one type.
                Class[] classArray = new Class[(int)((long)1841314618 ^ 1841314619)];
                // Index 0, the only slot. site$7 resolves a Class from a name string, and that
                // Class must match the declared parameter type exactly, or the Method lookup at
                // the next step fails.
                classArray[(int)((long)-1601089216 ^ -1601089216)] = site$7(CustomItemType$Title._____6("", 1610013069));
                Method sendPacket = site$8(playerConnectionClass, methodName, classArray);
                // Size 1 again (the decimal forms of the two negatives differ by one, and their
                // complements differ only in the lowest bit), matching the single parameter type
                // declared above.
                Object[] objectArray = new Object[(int)((long)-1915139304 ^ -1915139303)];
                objectArray[(int)((long)1511730559 ^ 1511730559)] = packet;
                // The Method's return value is discarded. Any failure inside the invoked method
                // reaches the catch below as a Throwable rethrown unchanged by Linkage$.pass.
                site$9(sendPacket, playerConnection, objectArray);
                if (off) return;
            }
            catch (Exception e) {
                if (off) return;
                // Only Exception subclasses land here. A LinkageError rethrown from a cached
                // Linkage$ cell is an Error, so it escapes sendPacket to the caller.
                site$10(e);
            }
        }
    }

    /**
     * With the flag false, the `!off` test is true and the constructor returns at once. Either way
     * it has no fields to set.
     */
    public Title() {
        boolean off = $assertionsOff;
        if (!off) return;
    }

    /**
     * Builds and sends up to four objects. It always builds two for the first line of text. It
     * builds two more only when the split yields exactly two parts. Each object gets a constant
     * from a static field, a chat object made by a static String method, and, for the
     * five-argument constructors, the three timing ints.
     */
    public static void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut) {
        boolean off = $assertionsOff;
        if (!off) {
            // '&' colour codes are translated before the text is split into lines
            String text = site$11((char)(int)((long)-1593568382 ^ -1593568348), title);
            if (off) return;
            // The result decides the branch taken later. One element sends title objects only;
            // exactly two elements also send the second-line objects; three or more stop after the
            // title objects. Zero elements make the index-0 read below throw, and that exception
            // is caught.
            String[] textParts = site$12(text, CustomItemType$Title._____6("", -869605361));
            if (off) return;
            try {
                // Index 0 is the first segment. If the split produced an empty array, this throws
                // ArrayIndexOutOfBoundsException, which the catch at the end passes to site$110.
                String titlePart = textParts[(int)((long)-617981422 ^ -617981422)];
                if (off) return;
                // The steps run from the inside out. site$17 resolves a Class from a name, site$16
                // maps it to an Object that is cast to Class, and site$15 yields a Class array
                // whose element 0 is taken. site$14 then finds a named Field on that Class, and
                // site$13 reads it with a null instance.
                Object titleAction = site$13(site$14(site$15((Class)site$16(site$17(CustomItemType$Title._____6("", -306684922))))[(int)((long)-880770857 ^ -880770857)], CustomItemType$Title._____6("", 304003744)), null);
                if (off) return;
                // The same three-step chain as above, but it stops at the Class array's element 0.
                // No field is read: this Class is the owner of the static method looked up next.
                Class chatClz = site$18((Class)site$19(site$20(CustomItemType$Title._____6("", 190257585))))[(int)((long)-348302236 ^ -348302236)];
                String string2 = CustomItemType$Title._____6("", 214081107);
                // -1767944403 XOR -1767944404 is 1: their complements 1767944402 and 1767944403
                // differ only in the lowest bit. So the looked-up method must take exactly one
                // String parameter.
                Class[] classArray = new Class[(int)((long)-1767944403 ^ -1767944404)];
                classArray[(int)((long)1448908872 ^ 1448908872)] = String.class;
                Method chatMethod = site$21(chatClz, string2, classArray);
                Object[] objectArray = new Object[(int)((long)-140637838 ^ -140637837)];
                // The inner call runs first. A StringBuilder seeded with one _____6 string has
                // titlePart appended by site$24, then a second _____6 string appended by site$23,
                // and site$22 turns it into a String. That String becomes the single argument.
                objectArray[(int)((long)1774305373 ^ 1774305373)] = site$22(site$23(site$24(new StringBuilder(CustomItemType$Title._____6("", -1171659291)), titlePart), CustomItemType$Title._____6("", -1990226170)));
                // Passing null as the receiver means the Method must be static, or the invocation
                // fails and the catch below receives the exception.
                Object chatTitlePart = site$25(chatMethod, null, objectArray);
                if (off) return;
                // This class is the one the five-argument constructor below is taken from. The
                // cast is needed because site$26 is declared to return Object.
                Class clz = (Class)site$26(site$27(CustomItemType$Title._____6("", 1489060429)));
                // 143633856 ends in binary 0000 and 143633861 is 5 higher with no carry, so the
                // XOR is 5. That gives one slot each for the constant's type, the chat type and
                // three int timing values.
                Class[] classArray2 = new Class[(int)((long)143633856 ^ 143633861)];
                // Index 0 holds the type of the constant read earlier. It comes from the same
                // Class-array chain shape used for titleAction, so the constant and this parameter
                // type should name the same class.
                classArray2[(int)((long)1704593876 ^ 1704593876)] = site$28((Class)site$29(site$30(CustomItemType$Title._____6("", -1613143809))))[(int)((long)-916389539 ^ -916389539)];
                // -1204822902 XOR -1204822901 is 1. Slot 1 is the chat object's type, resolved
                // directly from a name rather than through the Class-array chain used for the chat
                // method owner.
                classArray2[(int)((long)-1204822902 ^ -1204822901)] = site$31(CustomItemType$Title._____6("", 1224371337));
                // Slots 2, 3 and 4 (105652660^105652662 is 2, -798005848^-798005845 is 3,
                // -928290029^-928290025 is 4) take Integer.TYPE, the primitive int class. A
                // constructor declared with Integer parameters would not match.
                classArray2[(int)((long)105652660 ^ 105652662)] = Integer.TYPE;
                classArray2[(int)((long)-798005848 ^ -798005845)] = Integer.TYPE;
                classArray2[(int)((long)-928290029 ^ -928290025)] = Integer.TYPE;
                // The five entries must match a constructor's declared parameter types exactly and
                // in order: constant type, chat type, int, int, int.
                Constructor constructor = site$32(clz, classArray2);
                if (off) return;
                // 1323669778 and 1323669783 have low nibbles 0010 and 0111, which XOR to 5. So the
                // argument array lines up one-to-one with the five parameter types.
                Object[] objectArray2 = new Object[(int)((long)1323669778 ^ 1323669783)];
                objectArray2[(int)((long)220197745 ^ 220197745)] = titleAction;
                objectArray2[(int)((long)-2093146460 ^ -2093146459)] = chatTitlePart;
                // site$33, site$34 and site$35 each take an int and return an Integer, because an
                // Object array cannot hold primitives. Reflective construction then unwraps them
                // back to int for the Integer.TYPE parameters.
                objectArray2[(int)((long)812831191 ^ 812831189)] = site$33(fadeIn);
                objectArray2[(int)((long)-2141618434 ^ -2141618435)] = site$34(stay);
                objectArray2[(int)((long)-269471932 ^ -269471936)] = site$35(fadeOut);
                // On success this is a new instance of clz built from the constant, the chat
                // object and the three timings, in that order.
                Object titlePacket = site$36(constructor, objectArray2);
                if (off) return;
                // Delivery goes through site$37, which takes the player and the built object. It
                // is not the private sendPacket method of this class.
                site$37(player, titlePacket);
                if (off) return;
                // A second constant is read the same way as titleAction, but through separate
                // cells 39 to 43 and a separate pair of _____6 strings.
                Object titleAction2 = site$38(site$39(site$40((Class)site$41(site$42(CustomItemType$Title._____6("", 468685996))))[(int)((long)-1725807851 ^ -1725807851)], CustomItemType$Title._____6("", 531805535)), null);
                if (off) return;
                Class chatClz2 = site$43((Class)site$44(site$45(CustomItemType$Title._____6("", -1136140685))))[(int)((long)-1453182574 ^ -1453182574)];
                String string3 = CustomItemType$Title._____6("", 414322062);
                // -196981845 XOR -196981846 is 1. As before, the method must take exactly one
                // String.
                Class[] classArray3 = new Class[(int)((long)-196981845 ^ -196981846)];
                classArray3[(int)((long)-1482366185 ^ -1482366185)] = String.class;
                Method chatMethod2 = site$46(chatClz2, string3, classArray3);
                Object[] objectArray3 = new Object[(int)((long)1163168602 ^ 1163168603)];
                // The same construction as for the first chat argument: the same titlePart between
                // two _____6 strings, built through sites 47 to 49.
                objectArray3[(int)((long)-709573782 ^ -709573782)] = site$47(site$48(site$49(new StringBuilder(CustomItemType$Title._____6("", -1010451763)), titlePart), CustomItemType$Title._____6("", 1427880689)));
                Object chatTitlePart2 = site$50(chatMethod2, null, objectArray3);
                if (off) return;
                // clz2 is resolved from its own name, separately from clz, so the two objects sent
                // for the first line can be of different classes.
                Class clz2 = (Class)site$51(site$52(CustomItemType$Title._____6("", 1944395774)));
                // 489176203 and 489176201 end in binary 011 and 001, which XOR to 2. This
                // constructor takes only the constant type and the chat type, with no timing ints.
                Class[] classArray4 = new Class[(int)((long)489176203 ^ 489176201)];
                // Slot 0 comes from the same Class-array chain as the constant type; slot 1
                // (-1392951208^-1392951207 is 1) is resolved from a name.
                classArray4[(int)((long)-1569084865 ^ -1569084865)] = site$53((Class)site$54(site$55(CustomItemType$Title._____6("", 769143258))))[(int)((long)-449254889 ^ -449254889)];
                classArray4[(int)((long)-1392951208 ^ -1392951207)] = site$56(CustomItemType$Title._____6("", 1101733419));
                Constructor constructor2 = site$57(clz2, classArray4);
                if (off) return;
                // -1575809967 XOR -1575809965 is 2: the complements 1575809966 and 1575809964 end
                // in 110 and 100. So there are two arguments, matching the two parameter types.
                Object[] objectArray4 = new Object[(int)((long)-1575809967 ^ -1575809965)];
                objectArray4[(int)((long)-466045615 ^ -466045615)] = titleAction2;
                objectArray4[(int)((long)-1286470106 ^ -1286470105)] = chatTitlePart2;
                Object titlePacket2 = site$58(constructor2, objectArray4);
                if (off) return;
                // The second object for the first line is sent right after the first. Their order
                // is the order in which site$37 and site$59 are called.
                site$59(player, titlePacket2);
                if (off) return;
                // The second line is only sent when the text has exactly two parts
                if (textParts.length != (int)((long)-770355068 ^ -770355066)) return;
                // 1049924449 XOR 1049924448 is 1, the second segment. The length test just above
                // guarantees it exists.
                String subtitlePart = textParts[(int)((long)1049924449 ^ 1049924448)];
                if (off) return;
                // The subtitle constant uses the same chain shape as titleAction, but every step
                // has its own cell (61 to 65), so a failed link here does not affect the title
                // sites.
                Object subtitleAction = site$60(site$61(site$62((Class)site$63(site$64(CustomItemType$Title._____6("", 1292033830))))[(int)((long)1033050239 ^ 1033050239)], CustomItemType$Title._____6("", 41954448)), null);
                if (off) return;
                Class chatClz3 = site$65((Class)site$66(site$67(CustomItemType$Title._____6("", -69995028))))[(int)((long)-252781382 ^ -252781382)];
                String string5 = CustomItemType$Title._____6("", -1985745908);
                // 807912998 XOR 807912999 is 1: a single String parameter, as for the title chat
                // methods.
                Class[] classArray5 = new Class[(int)((long)807912998 ^ 807912999)];
                classArray5[(int)((long)1477511908 ^ 1477511908)] = String.class;
                Method chatMethod3 = site$68(chatClz3, string5, classArray5);
                Object[] objectArray5 = new Object[(int)((long)-1833036322 ^ -1833036321)];
                // Here subtitlePart, not titlePart, goes between the two _____6 strings, built
                // through sites 69 to 71.
                objectArray5[(int)((long)1922960646 ^ 1922960646)] = site$69(site$70(site$71(new StringBuilder(CustomItemType$Title._____6("", -1818434014)), subtitlePart), CustomItemType$Title._____6("", 2136556150)));
                Object chatSubtitlePart = site$72(chatMethod3, null, objectArray5);
                if (off) return;
                Class clz5 = (Class)site$73(site$74(CustomItemType$Title._____6("", 990539283)));
                // -1258386153 XOR -1258386158 is 5: the complements 1258386152 and 1258386157 end
                // in 1000 and 1101. So this constructor takes the same five-part layout as the
                // first title object.
                Class[] classArray6 = new Class[(int)((long)-1258386153 ^ -1258386158)];
                // Slot 0 is again the constant type from a Class-array chain; slots 1 to 4 follow
                // at indices 1, 2, 3 and 4 (1838806763^1838806761 is 2, -642080775^-642080774 is
                // 3, -105008766^-105008762 is 4).
                classArray6[(int)((long)1564799003 ^ 1564799003)] = site$75((Class)site$76(site$77(CustomItemType$Title._____6("", 1670704653))))[(int)((long)1490912902 ^ 1490912902)];
                classArray6[(int)((long)1330579701 ^ 1330579700)] = site$78(CustomItemType$Title._____6("", -2079020500));
                classArray6[(int)((long)1838806763 ^ 1838806761)] = Integer.TYPE;
                classArray6[(int)((long)-642080775 ^ -642080774)] = Integer.TYPE;
                classArray6[(int)((long)-105008766 ^ -105008762)] = Integer.TYPE;
                Constructor constructor5 = site$79(clz5, classArray6);
                if (off) return;
                // 1046903898 XOR 1046903903 is 5 (low bits 1010 and 1111), one element per
                // constructor parameter.
                Object[] objectArray6 = new Object[(int)((long)1046903898 ^ 1046903903)];
                objectArray6[(int)((long)821202819 ^ 821202819)] = subtitleAction;
                objectArray6[(int)((long)1033620326 ^ 1033620327)] = chatSubtitlePart;
                // The same fadeIn, stay and fadeOut values are reused for the second line, boxed
                // again through their own sites 80 to 82.
                objectArray6[(int)((long)-538527407 ^ -538527405)] = site$80(fadeIn);
                objectArray6[(int)((long)168119458 ^ 168119457)] = site$81(stay);
                objectArray6[(int)((long)59332787 ^ 59332791)] = site$82(fadeOut);
                Object subtitlePacket = site$83(constructor5, objectArray6);
                if (off) return;
                site$84(player, subtitlePacket);
                if (off) return;
                // The fourth object also starts from a static field read with a null instance,
                // through cells 86 to 90.
                Object subtitleAction2 = site$85(site$86(site$87((Class)site$88(site$89(CustomItemType$Title._____6("", -1933989812))))[(int)((long)2073341990 ^ 2073341990)], CustomItemType$Title._____6("", 127176074)), null);
                if (off) return;
                Class chatClz4 = site$90((Class)site$91(site$92(CustomItemType$Title._____6("", 1191171130))))[(int)((long)-740024412 ^ -740024412)];
                String string7 = CustomItemType$Title._____6("", -645207917);
                // -1096595791 XOR -1096595792 is 1, so once more the method takes a single String.
                Class[] classArray7 = new Class[(int)((long)-1096595791 ^ -1096595792)];
                classArray7[(int)((long)702398540 ^ 702398540)] = String.class;
                Method chatMethod4 = site$93(chatClz4, string7, classArray7);
                Object[] objectArray7 = new Object[(int)((long)1739698458 ^ 1739698459)];
                // subtitlePart again, between a third pair of _____6 strings, built through sites
                // 94 to 96.
                objectArray7[(int)((long)626446978 ^ 626446978)] = site$94(site$95(site$96(new StringBuilder(CustomItemType$Title._____6("", 661200889)), subtitlePart), CustomItemType$Title._____6("", 1866679587)));
                Object chatSubtitlePart2 = site$97(chatMethod4, null, objectArray7);
                if (off) return;
                Class clz7 = (Class)site$98(site$99(CustomItemType$Title._____6("", 1288341585)));
                // 1453366173 XOR 1453366168 is 5: the low bits 1101 and 1000 differ in bits 0 and
                // 2. Unlike the title's second object, this one also takes the three timing ints.
                Class[] classArray8 = new Class[(int)((long)1453366173 ^ 1453366168)];
                classArray8[(int)((long)-16824448 ^ -16824448)] = site$100((Class)site$101(site$102(CustomItemType$Title._____6("", 433024179))))[(int)((long)721100459 ^ 721100459)];
                classArray8[(int)((long)1234712002 ^ 1234712003)] = site$103(CustomItemType$Title._____6("", -1833158586));
                // Indices 2, 3 and 4 (1746924537^1746924539, -1568075200^-1568075197,
                // 930324722^930324726) again get the primitive int class.
                classArray8[(int)((long)1746924537 ^ 1746924539)] = Integer.TYPE;
                classArray8[(int)((long)-1568075200 ^ -1568075197)] = Integer.TYPE;
                classArray8[(int)((long)930324722 ^ 930324726)] = Integer.TYPE;
                Constructor constructor7 = site$104(clz7, classArray8);
                if (off) return;
                // -1101236532 XOR -1101236535 is 5: the complements 1101236531 and 1101236534 end
                // in 011 and 110.
                Object[] objectArray8 = new Object[(int)((long)-1101236532 ^ -1101236535)];
                objectArray8[(int)((long)1586509910 ^ 1586509910)] = subtitleAction2;
                objectArray8[(int)((long)-813434640 ^ -813434639)] = chatSubtitlePart2;
                objectArray8[(int)((long)987479176 ^ 987479178)] = site$105(fadeIn);
                objectArray8[(int)((long)1154218653 ^ 1154218654)] = site$106(stay);
                objectArray8[(int)((long)-1335885343 ^ -1335885339)] = site$107(fadeOut);
                Object subtitlePacket2 = site$108(constructor7, objectArray8);
                if (off) return;
                // This is the fourth and last send. Reaching it means every earlier step for both
                // lines succeeded, because any exception jumps to the catch and skips the rest.
                site$109(player, subtitlePacket2);
                if (off) return;
            }
            catch (Exception e) {
                if (off) return;
                // Everything thrown after the colouring and split and of type Exception ends up
                // here, including missing classes, fields, methods or constructors and bad
                // indexes. Errors such as cached LinkageErrors pass through uncaught.
                site$110(e);
            }
        }
    }

    /**
     * Builds a class name from two _____6 strings, one segment of a server-derived string and
     * name, and resolves it to a Class through site$116. It returns null after passing any
     * Exception to site$121.
     */
    private static Class<?> getNMS(String name) {
        boolean off = $assertionsOff;
        if (!off) {
            // The inner steps run first. site$115 takes no argument and gives a Server, site$114
            // gives a Class from it, site$113 a Package, site$112 a String, and site$111 splits
            // that String. Index 3 is taken: 321245028^321245031 is 3. This runs outside the try,
            // so fewer than four segments throws to the caller.
            String version = site$111(site$112(site$113(site$114(site$115()))), CustomItemType$Title._____6("", 1505541181))[(int)((long)321245028 ^ 321245031)];
            if (off) return null;
            try {
                // The inner call runs first. The builder starts with one _____6 string, then gets
                // version (site$120), a second _____6 string (site$119) and name (site$118).
                // site$117 turns it into a String, and site$116 resolves a Class from it.
                return site$116(site$117(site$118(site$119(site$120(new StringBuilder(CustomItemType$Title._____6("", 909384802)), version), CustomItemType$Title._____6("", -1943774855)), name)));
            }
            catch (Exception e) {
                if (off) return null;
                site$121(e);
                // A null return tells the caller the lookup failed; the exception itself has
                // already been handed to site$121.
                return null;
            }
        }
        return null;
    }

    /**
     * A short form that passes fixed timings through site$122. -470349200^-470349185 is 15
     * (complements end in 01111 and 00000), -1013208045^-1013208017 is 60 (low six bits 101100 and
     * 010000), and 309322328^309322327 is 15.
     */
    public static void sendTitle(Player player, String title) {
        boolean off = $assertionsOff;
        if (!off) {
            site$122(player, title, (int)((long)-470349200 ^ -470349185), (int)((long)-1013208045 ^ -1013208017), (int)((long)309322328 ^ 309322327));
        }
    }

    // Each site$ method links its call site once through the bootstrap handle, caches it in Linkage$.cells and then invokes it.
    private static Object site$0(Object method, Object receiver, Object[] args) {
        // Cell 0 belongs to site$0. Its shape is type$1, (Object, Object, Object[]) to Object,
        // which sendPacket uses to run a Method on player with no arguments.
        Linkage$ cell = Linkage$.cells.get(0);
        if (cell == null) {
            try {
                // The lookup passed in is this class's own, so the bootstrap sees members as Title
                // sees them. The descriptor string and type$1 become the second and third
                // bootstrap arguments.
                cell = Linkage$.keep(0, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            } catch (LinkageError e) {
                // A link failure is stored rather than retried. Every later call then throws this
                // same error from cell.get().
                cell = Linkage$.keep(0, null, e);
            }
        }
        try {
            // invokeExact requires the call's static types to equal the target type exactly. That
            // is why each argument is declared Object or Object[] and the result is cast to
            // Object, matching type$1.
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(method, receiver, args));
        } catch (Throwable e) {
            // pass rethrows the original Throwable, checked or not, without wrapping. Callers
            // therefore see exactly what the target threw.
            throw Linkage$.pass(e);
        }
    }

    /**
     * Returns the bootstrap handle every site links through, kept in cell 1. It is found once as a
     * static method named bootstrap on CallSites with type$0.
     */
    private static MethodHandle handle$0() {
        Linkage$ cell = Linkage$.cells.get(1);
        if (cell == null) {
            try {
                // findStatic needs CallSites.bootstrap declared with exactly (Object, Object,
                // Object) to Object. Linkage$.site later calls it with a Lookup, a String and a
                // MethodType through invokeWithArguments.
                cell = Linkage$.keep(1, MethodHandles.lookup().findStatic(CallSites.class, "bootstrap", type$0()), null);
            } catch (ReflectiveOperationException e) {
                // A ReflectiveOperationException is converted to the matching LinkageError
                // subclass, so the same get() and catch(LinkageError) path handles both kinds of
                // failure.
                cell = Linkage$.keep(1, null, Linkage$.failure(e));
            } catch (LinkageError e) {
                cell = Linkage$.keep(1, null, e);
            }
        }
        // If the cell holds an error, get() throws it here. Each site calls handle$0 inside its
        // own catch of LinkageError, so that site then stores the same error in its own cell.
        return (MethodHandle) cell.get();
    }

    /**
     * The type of the bootstrap handle: three Object parameters returning Object, used only for
     * findStatic in handle$0.
     */
    private static MethodType type$0() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object.class});
    }

    /**
     * The shape used for invoking a Method: the Method, a receiver and an argument array,
     * returning Object. It is shared by site$0, site$9 and the chat-method invokes.
     */
    private static MethodType type$1() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class, Object[].class});
    }

    /**
     * Cell 2. Its shape type$2 takes an owner, a name and a Class array and yields a Method.
     * sendPacket gives it the Class from the player and an empty parameter list.
     */
    private static Method site$1(Object owner, Object name, Class[] params) {
        Linkage$ cell = Linkage$.cells.get(2);
        if (cell == null) {
            try {
                cell = Linkage$.keep(2, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(2, null, e);
            }
        }
        try {
            // The (Method) cast makes the call's return type Method, as type$2 requires. Without
            // it invokeExact would see Object and throw WrongMethodTypeException.
            return (Method) (((CallSite) cell.get()).getTarget().invokeExact(owner, name, params));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * A Method from an owner, a name and parameter types. The Class[] parameter stays typed
     * Class[] rather than Object, so callers must pass exactly that array type.
     */
    private static MethodType type$2() {
        return MethodType.methodType(Method.class, new Class<?>[] {Object.class, Object.class, Class[].class});
    }

    /**
     * Cell 3. It takes any Object and yields a Class; sendPacket passes the player here.
     */
    private static Class site$2(Object target) {
        Linkage$ cell = Linkage$.cells.get(3);
        if (cell == null) {
            try {
                // The same descriptor string and type$3 appear again in site$5 and site$6, but
                // each has its own cell, so the three are linked separately.
                cell = Linkage$.keep(3, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(3, null, e);
            }
        }
        try {
            // The single Object parameter and the Class result must match type$3 exactly, so target
            // is passed as Object.
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(target));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * One Object in, Class out. Used by every site that derives a Class from an object or from a
     * name.
     */
    private static MethodType type$3() {
        return MethodType.methodType(Class.class, new Class<?>[] {Object.class});
    }

    /**
     * Cell 4. It reads a value given a Field and an instance; sendPacket passes the handle object
     * as the instance.
     */
    private static Object site$3(Object field, Object instance) {
        Linkage$ cell = Linkage$.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage$.keep(4, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(4, null, e);
            }
        }
        try {
            // Both parameters are Object even though the first is a Field, because type$4 declares
            // (Object, Object) and invokeExact compares declared types, not runtime classes.
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(field, instance));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Two Objects in, Object out: the shape of reading a field value from a given instance. A null
     * instance is passed wherever a static value is read.
     */
    private static MethodType type$4() {
        return MethodType.methodType(Object.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Cell 5. It yields a Field from a Class and a name; in sendPacket the Class is the one
     * derived from the handle object.
     */
    private static Field site$4(Object obj, Object name) {
        Linkage$ cell = Linkage$.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage$.keep(5, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(5, null, e);
            }
        }
        try {
            return (Field) (((CallSite) cell.get()).getTarget().invokeExact(obj, name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * A Field from two Objects, used wherever a named field is found before its value is read.
     */
    private static MethodType type$5() {
        return MethodType.methodType(Field.class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Cell 6. It derives a Class from the handle object so that site$4 can find the field on it.
     */
    private static Class site$5(Object target) {
        Linkage$ cell = Linkage$.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage$.keep(6, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(6, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(target));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Cell 7. It derives a Class from the connection object, and that Class is then searched for
     * the method to invoke.
     */
    private static Class site$6(Object target) {
        Linkage$ cell = Linkage$.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage$.keep(7, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(7, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(target));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Cell 8. It takes a name and yields a Class; in sendPacket that Class is the one parameter
     * type of the method invoked with the packet.
     */
    private static Class site$7(Object name) {
        Linkage$ cell = Linkage$.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage$.keep(8, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(8, null, e);
            }
        }
        try {
            return (Class) (((CallSite) cell.get()).getTarget().invokeExact(name));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Cell 9. It has the same shape as site$1 but its own cell, and here the owner is the
     * connection object's class and the parameter list has one entry.
     */
    private static Method site$8(Object owner, Object name, Class[] params) {
        Linkage$ cell = Linkage$.cells.get(9);
        if (cell == null) {
            try {
                cell = Linkage$.keep(9, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(9, null, e);
            }
        }
        try {
            return (Method) (((CallSite) cell.get()).getTarget().invokeExact(owner, name, params));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Cell 10. It invokes the Method from site$8 on the connection object, with the packet as its
     * only argument.
     */
    private static Object site$9(Object method, Object receiver, Object[] args) {
        Linkage$ cell = Linkage$.cells.get(10);
        if (cell == null) {
            try {
                cell = Linkage$.keep(10, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(10, null, e);
            }
        }
        try {
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(method, receiver, args));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Cell 11. A void site taking one Object; sendPacket's catch hands it the exception.
     */
    private static void site$10(Object exception) {
        Linkage$ cell = Linkage$.cells.get(11);
        if (cell == null) {
            try {
                cell = Linkage$.keep(11, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(11, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(exception);
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * void with one Object parameter. Shared by the three exception handlers site$10, site$110 and
     * site$121.
     */
    private static MethodType type$6() {
        return MethodType.methodType(void.class, new Class<?>[] {Object.class});
    }

    /**
     * Cell 12. It takes a char and an Object and yields a String. sendTitle passes the character
     * computed as 38 together with the raw title.
     */
    private static String site$11(char colorChar, Object text) {
        Linkage$ cell = Linkage$.cells.get(12);
        if (cell == null) {
            try {
                cell = Linkage$.keep(12, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3529\u3717\u32bb\u370b\u3529\u3710\u32b6\u3710\u3518\u3743\u32e4\u370b\u3518\u371e\u32b4\u370c\u3506\u371e\u32ae\u371a\u352b\u3713\u32ae\u371a\u3518\u3711\u32bb\u370b\u350f\u373c\u32b5\u3713\u3505\u370d\u3299\u3710\u350e\u371a\u32a9\u3743\u3554\u374f\u32e6\u3741\u3542\u373c\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$7()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(12, null, e);
            }
        }
        try {
            // colorChar stays an unboxed char to match type$7; text is typed Object whatever its runtime
            // class.
            return (String) (((CallSite) cell.get()).getTarget().invokeExact(colorChar, text));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$7() {
        // The only shape with a primitive char parameter. A boxed Character argument would not
        // match this type.
        return MethodType.methodType(String.class, new Class<?>[] {char.class, Object.class});
    }

    /**
     * Cell 13. It takes two Objects and yields a String array. sendTitle passes the coloured text
     * and a separator string from _____6.
     */
    private static String[] site$12(Object text, Object regex) {
        Linkage$ cell = Linkage$.cells.get(13);
        if (cell == null) {
            try {
                cell = Linkage$.keep(13, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u370c\u351a\u3713\u32b3\u370b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$8()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(13, null, e);
            }
        }
        try {
            // The returned array is used as is: its length decides whether the second line is
            // sent, and an empty result makes the index-0 read throw.
            return (String[]) (((CallSite) cell.get()).getTarget().invokeExact(text, regex));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    private static MethodType type$8() {
        // A String array from two Objects, the shape of a split call. It is also used by site$111
        // in getNMS.
        return MethodType.methodType(String[].class, new Class<?>[] {Object.class, Object.class});
    }

    /**
     * Cell 14. It reads a value with the Field from site$14; sendTitle passes null as the
     * instance, so the value does not come from any particular object.
     */
    private static Object site$13(Object field, Object instance) {
        Linkage$ cell = Linkage$.cells.get(14);
        if (cell == null) {
            try {
                cell = Linkage$.keep(14, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            } catch (LinkageError e) {
                cell = Linkage$.keep(14, null, e);
            }
        }
        try {
            return (Object) (((CallSite) cell.get()).getTarget().invokeExact(field, instance));
        } catch (Throwable e) {
            throw Linkage$.pass(e);
        }
    }

    /**
     * Call sites that are linked lazily through the bootstrap handle; each linked site,
     * or the error raised while linking it, is cached in its own cell.
     */

    private static Field site$14(Object owner, Object name) {
        // Cell 15, for site$14. It finds a named Field on element 0 of the Class array from
        // site$15 in the title's first object chain.
        var linked = Linkage$.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage$.keep(15, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744",
                    type$5()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(15, null, error);
            }
        }

        try {
            // The (Field) cast sets the call's return type to Field so that invokeExact matches
            // type$5.
            return (Field) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(owner, name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 16. It yields a Class array from an Object, and sendTitle reads element 0 of it. An
     * empty array would throw, and that exception is caught in sendTitle.
     */
    private static Class[] site$15(Object target) {
        var linked = Linkage$.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage$.keep(16, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(16, null, error);
            }
        }

        try {
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Class array from one Object, used wherever sendTitle indexes into a list of classes before a
     * field or method lookup.
     */
    private static MethodType type$9() {
        return MethodType.methodType(Class[].class, new Class[]{Object.class});
    }

    /**
     * Cell 17. It maps an Object to an Object. sendTitle casts the result to Class before passing
     * it on, so a non-Class result fails there with ClassCastException.
     */
    private static Object site$16(Object target) {
        var linked = Linkage$.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage$.keep(17, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(17, null, error);
            }
        }

        try {
            // There is no cast here: type$10 already returns Object, and adding a different cast
            // would change the call's type.
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * One Object in, Object out. The caller takes responsibility for casting, as sendTitle does
     * with (Class).
     */
    private static MethodType type$10() {
        return MethodType.methodType(Object.class, new Class[]{Object.class});
    }

    /**
     * Cell 18. It yields a Class from the first _____6 name in sendTitle. Every title field chain
     * starts from a Class obtained this way.
     */
    private static Class site$17(Object target) {
        var linked = Linkage$.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage$.keep(18, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(18, null, error);
            }
        }

        try {
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 19. It gives the Class array whose element 0 becomes chatClz, the owner of the first
     * chat method.
     */
    private static Class[] site$18(Object target) {
        var linked = Linkage$.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage$.keep(19, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(19, null, error);
            }
        }

        try {
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 20. It has the same Object-to-Object shape as site$16, but serves the chat-class chain
     * rather than the constant chain.
     */
    private static Object site$19(Object target) {
        var linked = Linkage$.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage$.keep(20, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(20, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 21. It resolves the starting Class for the chat-class chain from its own _____6 name.
     */
    private static Class site$20(Object target) {
        var linked = Linkage$.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage$.keep(21, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(21, null, error);
            }
        }

        try {
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 22. It finds the chat method on chatClz by a _____6 name and a single String parameter
     * type.
     */
    private static Method site$21(Object owner, Object name, Class[] params) {
        var linked = Linkage$.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage$.keep(22, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744",
                    type$2()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(22, null, error);
            }
        }

        try {
            return (Method) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(owner, name, params);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 23. It turns the builder into the final String argument for the first chat method.
     */
    private static String site$22(Object target) {
        var linked = Linkage$.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage$.keep(23, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                    type$11()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(23, null, error);
            }
        }

        try {
            return (String) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * String from one Object, used each time a built StringBuilder is turned into a String.
     */
    private static MethodType type$11() {
        return MethodType.methodType(String.class, new Class[]{Object.class});
    }

    /**
     * Cell 24. It appends a value to a builder and returns a StringBuilder. In the first chat
     * argument it adds the trailing _____6 string after titlePart.
     */
    private static StringBuilder site$23(Object builder, Object value) {
        var linked = Linkage$.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage$.keep(24, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                    type$12()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(24, null, error);
            }
        }

        try {
            // The builder returned is used directly by the next outer call, so both append steps
            // work on the same builder started in sendTitle.
            return (StringBuilder) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Builder and value, both as Object, returning StringBuilder. The Object parameters let any
     * value be passed without overload choice.
     */
    private static MethodType type$12() {
        return MethodType.methodType(StringBuilder.class, new Class[]{Object.class, Object.class});
    }

    /**
     * Cell 25. It is the innermost append of the first chat argument and adds titlePart to the
     * builder seeded with the leading _____6 string.
     */
    private static StringBuilder site$24(Object builder, Object value) {
        var linked = Linkage$.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage$.keep(25, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                    type$12()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(25, null, error);
            }
        }

        try {
            return (StringBuilder) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 26. It invokes the first chat method with a null receiver and one String, and yields
     * the chat object placed in slot 1 of the first packet.
     */
    private static Object site$25(Object target, Object receiver, Object[] args) {
        var linked = Linkage$.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage$.keep(26, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1",
                    type$1()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(26, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target, receiver, args);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 27. Its Object result is cast to Class in sendTitle to give clz, whose constructor
     * builds the first object.
     */
    private static Object site$26(Object target) {
        var linked = Linkage$.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage$.keep(27, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                    type$10()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(27, null, error);
            }
        }

        try {
            return ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 28. It resolves clz's starting Class from a _____6 name.
     */
    private static Class site$27(Object target) {
        var linked = Linkage$.cells.get(28);
        if (linked == null) {
            try {
                linked = Linkage$.keep(28, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                    type$3()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(28, null, error);
            }
        }

        try {
            return (Class) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    /**
     * Cell 29. It gives the Class array whose element 0 fills slot 0 of classArray2, the
     * constant's type.
     */
    private static Class[] site$28(Object target) {
        var linked = Linkage$.cells.get(29);
        if (linked == null) {
            try {
                linked = Linkage$.keep(29, Linkage$.site(
                    handle$0(),
                    MethodHandles.lookup(),
                    "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                    type$9()),
                    null);
            } catch (java.lang.LinkageError error) {
                linked = Linkage$.keep(29, null, error);
            }
        }

        try {
            return (Class[]) ((java.lang.invoke.CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // Reflective call-site helpers that resolve and invoke members through cached linkage cells.

  private static Object site$29(Object target)
  {
    // Cell 30, for site$29. Its Object result is cast to Class in sendTitle before the Class array
    // is taken from it.
    Linkage$ linked = Linkage$.cells.get(30);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(30, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(30, null, error);
      }
    try
    {
      // The redundant (Object) cast keeps the call's return type at Object, which type$10
      // requires.
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class site$30(Object target)
  {
    // Cell 31. It resolves the starting Class of the chain that yields the first constructor's
    // slot-0 type.
    Linkage$ linked = Linkage$.cells.get(31);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(31, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(31, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class site$31(Object target)
  {
    // Cell 32. It resolves slot 1 of the first constructor's parameter types directly from a name.
    Linkage$ linked = Linkage$.cells.get(32);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(32, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(32, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Constructor site$32(Object target, Class[] types)
  {
    // Cell 33. It yields a Constructor from clz and the five parameter types built in sendTitle.
    Linkage$ linked = Linkage$.cells.get(33);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(33, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373c\u32b5\u3711\u3519\u370b\u32a8\u370a\u3509\u370b\u32b5\u370d\u3556\u3741\u32eb\u3743\u3554\u3757\u3281\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3518\u371a\u32bc\u3713\u350f\u371c\u32ae\u3750\u3529\u3710\u32b4\u370c\u351e\u370d\u32af\u371c\u351e\u3710\u32a8\u3744", type$13()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(33, null, error);
      }
    try
    {
      return (Constructor)((CallSite)linked.get()).getTarget().invokeExact(target, types);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static MethodType type$13()
  {
    // Constructor from an owner and a Class array, shared by all four constructor lookups in
    // sendTitle.
    return MethodType.methodType(Constructor.class, new Class[] { Object.class, Class[].class });
  }

  private static Integer site$33(int value)
  {
    // Cell 34. It turns fadeIn into an Integer for slot 2 of the first argument array.
    Linkage$ linked = Linkage$.cells.get(34);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(34, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(34, null, error);
      }
    try
    {
      // value stays a primitive int because type$14 declares int.class (Integer.TYPE). Passing an
      // Integer here would not match.
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static MethodType type$14()
  {
    // int in, Integer out: the boxing shape used for every timing value sent.
    return MethodType.methodType(Integer.class, new Class[] { Integer.TYPE });
  }

  private static Integer site$34(int value)
  {
    // Cell 35. It boxes stay for slot 3 of the first argument array.
    Linkage$ linked = Linkage$.cells.get(35);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(35, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(35, null, error);
      }
    try
    {
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Integer site$35(int value)
  {
    // Cell 36. It boxes fadeOut for slot 4 of the first argument array.
    Linkage$ linked = Linkage$.cells.get(36);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(36, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744", type$14()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(36, null, error);
      }
    try
    {
      return (Integer)((CallSite)linked.get()).getTarget().invokeExact(value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Object site$36(Object target, Object[] arguments)
  {
    // Cell 37. It creates an object from a Constructor and an argument array; sendTitle gives it
    // the first constructor and its five arguments.
    Linkage$ linked = Linkage$.cells.get(37);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(37, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u373c\u3505\u3711\u32a9\u370b\u3518\u370a\u32b9\u370b\u3505\u370d\u32e6\u3741\u3504\u371a\u32ad\u3736\u3504\u370c\u32ae\u371e\u3504\u371c\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$15()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(37, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target, arguments);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static MethodType type$15()
  {
    // Constructor and argument array in, new Object out, shared by every construction step in
    // sendTitle.
    return MethodType.methodType(Object.class, new Class[] { Object.class, Object[].class });
  }

  private static void site$37(Object target, Object value)
  {
    // Cell 38. A void site taking the player and the first built object. It is the first delivery
    // step in sendTitle.
    Linkage$ linked = Linkage$.cells.get(38);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(38, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353a\u371e\u32b9\u3714\u350f\u370b\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u350f\u3711\u32ae\u3716\u351e\u3706\u32f5\u372f\u3506\u371e\u32a3\u371a\u3518\u3744\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3729", type$16()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(38, null, error);
      }
    try
    {
      ((CallSite)linked.get()).getTarget().invokeExact(target, value);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static MethodType type$16()
  {
    // void with two Object parameters: the delivery shape shared by the four send steps in
    // sendTitle.
    return MethodType.methodType(Void.TYPE, new Class[] { Object.class, Object.class });
  }

  /**
   * Returns whatever the site yields for a target and an instance; the declared type is Object, so
   * callers must cast.
   */
  private static Object site$38(Object target, Object instance)
  {
    // Cell 39. It reads the second title constant with a null instance.
    Linkage$ linked = Linkage$.cells.get(39);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(39, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(39, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target, instance);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Field site$39(Object target, Object name)
  {
    // Cell 40. It finds the named Field for the second title constant.
    Linkage$ linked = Linkage$.cells.get(40);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(40, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(40, null, error);
      }
    try
    {
      return (Field)((CallSite)linked.get()).getTarget().invokeExact(target, name);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class[] site$40(Object target)
  {
    // Cell 41. It gives the Class array whose element 0 owns the second title constant's field.
    Linkage$ linked = Linkage$.cells.get(41);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(41, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(41, null, error);
      }
    try
    {
      return (Class[])((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Object site$41(Object target)
  {
    // Cell 42. It maps the starting object for the second constant chain; sendTitle casts the
    // result to Class.
    Linkage$ linked = Linkage$.cells.get(42);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(42, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(42, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class site$42(Object target)
  {
    // Cell 43. It resolves, from its own name, the starting Class for the second constant chain.
    Linkage$ linked = Linkage$.cells.get(43);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(43, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(43, null, error);
      }
    try
    {
      return (Class)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Class[] site$43(Object target)
  {
    // Cell 44. It gives the Class array whose element 0 becomes chatClz2.
    Linkage$ linked = Linkage$.cells.get(44);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(44, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(44, null, error);
      }
    try
    {
      return (Class[])((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }

  private static Object site$44(Object target)
  {
    // Cell 45. It maps the starting object of the chatClz2 chain; the caller casts the result to
    // Class.
    Linkage$ linked = Linkage$.cells.get(45);
    if (linked == null)
      try
      {
        linked = Linkage$.keep(45, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
      }
      catch (LinkageError error)
      {
        linked = Linkage$.keep(45, null, error);
      }
    try
    {
      return (Object)((CallSite)linked.get()).getTarget().invokeExact(target);
    }
    catch (Throwable thrown)
    {
      throw Linkage$.pass(thrown);
    }
  }



	// Each site links its call site on first use and caches it (or the linkage error) by index.
	private static Class site$45(final Object holder) {
		// Cell 46, for site$45. It resolves the starting Class of the chatClz2 chain from a name.
		Linkage$ linkage = Linkage$.cells.get(46);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(46, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(46, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Method site$46(final Object holder, final Object arg0, final Class[] arg1) {
		// Cell 47. It finds the second chat method on chatClz2, with one String parameter.
		Linkage$ linkage = Linkage$.cells.get(47);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(47, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u3732\u32BF\u370B\u3502\u3710\u32BE\u3743\u3554\u374E\u32E6\u3741\u3542\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u32E1\u3724\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u373C\u3506\u371E\u32A9\u370C\u3551\u3756\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u370D\u32BF\u3719\u3506\u371A\u32B9\u370B\u3545\u3732\u32BF\u370B\u3502\u3710\u32BE\u3744", type$2()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(47, null, caught);
			}
		}
		try {
			return (Method) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0, arg1);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static String site$47(final Object holder) {
		// Cell 48. It turns the second title builder into the String argument.
		Linkage$ linkage = Linkage$.cells.get(48);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(48, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32AE\u3710\u3539\u370B\u32A8\u3716\u3504\u3718\u32E6\u3741\u355B\u3743\u32E4\u3757\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u32E1", type$11()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(48, null, caught);
			}
		}
		try {
			return (String) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static StringBuilder site$48(final Object holder, final Object arg0) {
		// Cell 49. It appends the trailing _____6 string after titlePart for the second chat
		// argument.
		Linkage$ linkage = Linkage$.cells.get(49);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(49, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32BB\u370F\u351A\u371A\u32B4\u371B\u3556\u3741\u32EB\u3743\u3554\u3757\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u372C\u32AE\u370D\u3503\u3711\u32BD\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u3298\u370A\u3503\u3713\u32BE\u371A\u3518\u3744", type$12()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(49, null, caught);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static StringBuilder site$49(final Object holder, final Object arg0) {
		// Cell 50. It appends titlePart to the builder seeded with the second leading _____6
		// string.
		Linkage$ linkage = Linkage$.cells.get(50);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(50, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u372C\u351E\u370D\u32B3\u3711\u350D\u373D\u32AF\u3716\u3506\u371B\u32BF\u370D\u3556\u3741\u32BB\u370F\u351A\u371A\u32B4\u371B\u3556\u3741\u32EB\u3743\u3554\u3757\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u372C\u32AE\u370D\u3503\u3711\u32BD\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3539\u370B\u32A8\u3716\u3504\u3718\u3298\u370A\u3503\u3713\u32BE\u371A\u3518\u3744", type$12()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(50, null, caught);
			}
		}
		try {
			return (StringBuilder) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Object site$50(final Object holder, final Object arg0, final Object[] arg1) {
		// Cell 51. It invokes the second chat method statically, giving the chat object for the
		// two-argument constructor.
		Linkage$ linkage = Linkage$.cells.get(51);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(51, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u370D\u350F\u3719\u32B6\u371A\u3509\u370B\u32F4\u3732\u350F\u370B\u32B2\u3710\u350E\u3743\u32E4\u3716\u3504\u3709\u32B5\u3714\u350F\u3743\u32E4\u374E\u3556\u3741\u32F2\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551\u3724\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3525\u371D\u32B0\u371A\u3509\u370B\u32E1", type$1()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(51, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0, arg1);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Object site$51(final Object holder) {
		// Cell 52. Its result is cast to Class to give clz2.
		Linkage$ linkage = Linkage$.cells.get(52);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(52, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32AF\u370B\u3503\u3713\u32F4\u3730\u3508\u3715\u32BF\u371C\u351E\u370C\u32E6\u3741\u3518\u371A\u32AB\u370A\u3503\u370D\u32BF\u3731\u3505\u3711\u3294\u370A\u3506\u3713\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u3730\u3508\u3715\u32BF\u371C\u351E\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551", type$10()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(52, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class site$52(final Object holder) {
		// Cell 53. It resolves the starting Class for clz2.
		Linkage$ linkage = Linkage$.cells.get(53);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(53, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(53, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class[] site$53(final Object holder) {
		// Cell 54. It gives the Class array whose element 0 is classArray4's slot 0.
		Linkage$ linkage = Linkage$.cells.get(54);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(54, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u373B\u32BF\u371C\u3506\u371E\u32A8\u371A\u350E\u373C\u32B6\u371E\u3519\u370C\u32BF\u370C\u3556\u3741\u32EB\u3743\u3554\u3757\u32F3\u3724\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u373C\u3506\u371E\u32A9\u370C\u3551", type$9()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(54, null, caught);
			}
		}
		try {
			return (Class[]) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Object site$54(final Object holder) {
		// Cell 55. It maps the start of that slot-0 chain; the caller casts the result to Class.
		Linkage$ linkage = Linkage$.cells.get(55);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(55, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32AF\u370B\u3503\u3713\u32F4\u3730\u3508\u3715\u32BF\u371C\u351E\u370C\u32E6\u3741\u3518\u371A\u32AB\u370A\u3503\u370D\u32BF\u3731\u3505\u3711\u3294\u370A\u3506\u3713\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u3730\u3508\u3715\u32BF\u371C\u351E\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3295\u371D\u3500\u371A\u32B9\u370B\u3551", type$10()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(55, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class site$55(final Object holder) {
		// Cell 56. It resolves the starting Class of the slot-0 chain for classArray4.
		Linkage$ linkage = Linkage$.cells.get(56);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(56, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(56, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Class site$56(final Object holder) {
		// Cell 57. It resolves classArray4's slot 1 from a name.
		Linkage$ linkage = Linkage$.cells.get(57);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(57, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u350D\u371A\u32AE\u3731\u3527\u372C\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3715\u32BB\u3709\u350B\u3750\u32B6\u371E\u3504\u3718\u32F5\u372C\u351E\u370D\u32B3\u3711\u350D\u3744\u32F3\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744", type$3()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(57, null, caught);
			}
		}
		try {
			return (Class) ((CallSite) linkage.get()).getTarget().invokeExact(holder);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Constructor site$57(final Object holder, final Class[] arg0) {
		// Cell 58. It finds the two-parameter Constructor on clz2.
		Linkage$ linkage = Linkage$.cells.get(58);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(58, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u373C\u3506\u371E\u32A9\u370C\u3556\u3741\u32BD\u371A\u351E\u373C\u32B5\u3711\u3519\u370B\u32A8\u370A\u3509\u370B\u32B5\u370D\u3556\u3741\u32EB\u3743\u3554\u3757\u3281\u3733\u3500\u371E\u32AC\u371E\u3545\u3713\u32BB\u3711\u350D\u3750\u3299\u3713\u350B\u370C\u32A9\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3518\u371A\u32BC\u3713\u350F\u371C\u32AE\u3750\u3529\u3710\u32B4\u370C\u351E\u370D\u32AF\u371C\u351E\u3710\u32A8\u3744", type$13()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(58, null, caught);
			}
		}
		try {
			return (Constructor) ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static Object site$58(final Object holder, final Object[] arg0) {
		// Cell 59. It builds the second title object from titleAction2 and chatTitlePart2.
		Linkage$ linkage = Linkage$.cells.get(59);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(59, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32BB\u3709\u350B\u3751\u32B6\u371E\u3504\u3718\u32F4\u370D\u350F\u3719\u32B6\u371A\u3509\u370B\u32F4\u373C\u3505\u3711\u32A9\u370B\u3518\u370A\u32B9\u370B\u3505\u370D\u32E6\u3741\u3504\u371A\u32AD\u3736\u3504\u370C\u32AE\u371E\u3504\u371C\u32BF\u3743\u3554\u374E\u32E6\u3741\u3542\u3724\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3733\u32B0\u371E\u351C\u371E\u32F5\u3713\u350B\u3711\u32BD\u3750\u3525\u371D\u32B0\u371A\u3509\u370B\u32E1", type$15()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(59, null, caught);
			}
		}
		try {
			return ((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}

	private static void site$59(final Object holder, final Object arg0) {
		// Cell 60. It delivers the second title object with the player. It is the last send when
		// the split gives a single part.
		Linkage$ linkage = Linkage$.cells.get(60);
		if (linkage == null) {
			try {
				linkage = Linkage$.keep(60, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370D\u32AF\u3751\u351D\u3716\u32B4\u3713\u3505\u371C\u32B1\u371A\u3518\u3751\u32AD\u371C\u351F\u370C\u32AE\u3710\u3507\u3716\u32AE\u371A\u3507\u370C\u32F4\u370B\u3505\u3710\u32B6\u370C\u3544\u372B\u32B3\u370B\u3506\u371A\u32E6\u3741\u3519\u371A\u32B4\u371B\u353A\u371E\u32B9\u3714\u350F\u370B\u32E6\u3741\u355A\u3743\u32E4\u3757\u3526\u3710\u32A8\u3718\u3545\u371D\u32AF\u3714\u3501\u3716\u32AE\u3750\u350F\u3711\u32AE\u3716\u351E\u3706\u32F5\u372F\u3506\u371E\u32A3\u371A\u3518\u3744\u3296\u3715\u350B\u3709\u32BB\u3750\u3506\u371E\u32B4\u3718\u3545\u3730\u32B8\u3715\u350F\u371C\u32AE\u3744\u3543\u3729", type$16()), null);
			} catch (final LinkageError caught) {
				linkage = Linkage$.keep(60, null, caught);
			}
		}
		try {
			((CallSite) linkage.get()).getTarget().invokeExact(holder, arg0);
		} catch (final Throwable failure) {
			throw Linkage$.pass(failure);
		}
	}



    // Each site method links its call site on first use, caches it in Linkage$.cells and invokes its target.
    private static Object site$60(Object first, Object second) {
        // Cell 61, for site$60. It reads the first subtitle constant with a null instance.
        Linkage$ linked = Linkage$.cells.get(61);
        if (linked == null) {
            try {
                linked = Linkage$.keep(61, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3739\u3503\u371a\u32b6\u371b\u3556\u3741\u32bd\u371a\u351e\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744", type$4()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(61, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Field site$61(Object first, Object second) {
        // Cell 62. It finds the named Field for the first subtitle constant.
        Linkage$ linked = Linkage$.cells.get(62);
        if (linked == null) {
            try {
                linked = Linkage$.keep(62, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3739\u32b3\u371a\u3506\u371b\u32e6\u3741\u355b\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u32a8\u371a\u350c\u3713\u32bf\u371c\u351e\u3750\u329c\u3716\u350f\u3713\u32be\u3744", type$5()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(62, null, error);
            }
        }
        try {
            return (Field)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$62(Object first) {
        // Cell 63. It gives the Class array whose element 0 owns that field.
        Linkage$ linked = Linkage$.cells.get(63);
        if (linked == null) {
            try {
                linked = Linkage$.keep(63, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(63, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$63(Object first) {
        // Cell 64. It maps the start of the first subtitle constant chain; the result is cast to
        // Class.
        Linkage$ linked = Linkage$.cells.get(64);
        if (linked == null) {
            try {
                linked = Linkage$.keep(64, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(64, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$64(Object first) {
        // Cell 65. It resolves the starting Class for that chain.
        Linkage$ linked = Linkage$.cells.get(65);
        if (linked == null) {
            try {
                linked = Linkage$.keep(65, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(65, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$65(Object first) {
        // Cell 66. It gives the Class array whose element 0 becomes chatClz3.
        Linkage$ linked = Linkage$.cells.get(66);
        if (linked == null) {
            try {
                linked = Linkage$.keep(66, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(66, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$66(Object first) {
        // Cell 67. It maps the start of the chatClz3 chain.
        Linkage$ linked = Linkage$.cells.get(67);
        if (linked == null) {
            try {
                linked = Linkage$.keep(67, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(67, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$67(Object first) {
        // Cell 68. It resolves the starting Class of the chatClz3 chain.
        Linkage$ linked = Linkage$.cells.get(68);
        if (linked == null) {
            try {
                linked = Linkage$.keep(68, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(68, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Method site$68(Object first, Object second, Class[] third) {
        // Cell 69. It finds the third chat method, taking one String, on chatClz3.
        Linkage$ linked = Linkage$.cells.get(69);
        if (linked == null) {
            try {
                linked = Linkage$.keep(69, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744", type$2()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(69, null, error);
            }
        }
        try {
            return (Method)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static String site$69(Object first) {
        // Cell 70. It turns the first subtitle builder into its String argument.
        Linkage$ linked = Linkage$.cells.get(70);
        if (linked == null) {
            try {
                linked = Linkage$.keep(70, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$11()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(70, null, error);
            }
        }
        try {
            return (String)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$70(Object first, Object second) {
        // Cell 71. It appends the trailing _____6 string after subtitlePart.
        Linkage$ linked = Linkage$.cells.get(71);
        if (linked == null) {
            try {
                linked = Linkage$.keep(71, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(71, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static StringBuilder site$71(Object first, Object second) {
        // Cell 72. It appends subtitlePart to the builder seeded with a leading _____6 string.
        Linkage$ linked = Linkage$.cells.get(72);
        if (linked == null) {
            try {
                linked = Linkage$.keep(72, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(72, null, error);
            }
        }
        try {
            return (StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$72(Object first, Object second, Object[] third) {
        // Cell 73. It invokes the third chat method with a null receiver, giving chatSubtitlePart.
        Linkage$ linked = Linkage$.cells.get(73);
        if (linked == null) {
            try {
                linked = Linkage$.keep(73, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$1()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(73, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first, second, third);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$73(Object first) {
        // Cell 74. Its result is cast to Class to give clz5.
        Linkage$ linked = Linkage$.cells.get(74);
        if (linked == null) {
            try {
                linked = Linkage$.keep(74, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551", type$10()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(74, null, error);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$74(Object first) {
        // Cell 75. It resolves clz5's starting Class.
        Linkage$ linked = Linkage$.cells.get(75);
        if (linked == null) {
            try {
                linked = Linkage$.keep(75, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744", type$3()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(75, null, error);
            }
        }
        try {
            return (Class)((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$75(Object first) {
        // Cell 76. It gives the Class array whose element 0 is classArray6's slot 0.
        Linkage$ linked = Linkage$.cells.get(76);
        if (linked == null) {
            try {
                linked = Linkage$.keep(76, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551", type$9()), null);
            }
            catch (LinkageError error) {
                linked = Linkage$.keep(76, null, error);
            }
        }
        try {
            return (Class[])((CallSite)linked.get()).getTarget().invokeExact(first);
        }
        catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    // site$76 to site$91: the same pattern as the sites around them, each in slot one above its number.

    private static Object site$76(Object target) {
        // Cell 77, for site$76. It maps the start of the slot-0 chain for classArray6, with
        // type$10.
        Linkage$ linked = Linkage$.cells.get(77);
        if (linked == null) {
            try {
                linked = Linkage$.keep(77, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(77, null, error);
            }
        }
        try {
            // The descriptor is not checked here. If linking fails, the stored error is thrown by
            // linked.get() before any target runs.
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$77(Object target) {
        // Cell 78. It yields a Class with type$3 for the start of classArray6's slot-0 chain.
        Linkage$ linked = Linkage$.cells.get(78);
        if (linked == null) {
            try {
                linked = Linkage$.keep(78, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(78, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$78(Object target) {
        // Cell 79. It yields classArray6's slot-1 Class, with type$3.
        Linkage$ linked = Linkage$.cells.get(79);
        if (linked == null) {
            try {
                linked = Linkage$.keep(79, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(79, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Constructor site$79(Object target, Class[] types) {
        // Cell 80. It yields the five-parameter Constructor on clz5, with type$13.
        Linkage$ linked = Linkage$.cells.get(80);
        if (linked == null) {
            try {
                linked = Linkage$.keep(80, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$13()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(80, null, error);
            }
        }
        try {
            return (Constructor) ((CallSite) linked.get()).getTarget().invokeExact(target, types);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$80(int value) {
        // Cell 81. It boxes fadeIn for the first subtitle object.
        Linkage$ linked = Linkage$.cells.get(81);
        if (linked == null) {
            try {
                linked = Linkage$.keep(81, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$14()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(81, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$81(int value) {
        // Cell 82. It boxes stay for the first subtitle object.
        Linkage$ linked = Linkage$.cells.get(82);
        if (linked == null) {
            try {
                linked = Linkage$.keep(82, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$14()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(82, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Integer site$82(int value) {
        // Cell 83. It boxes fadeOut for the first subtitle object.
        Linkage$ linked = Linkage$.cells.get(83);
        if (linked == null) {
            try {
                linked = Linkage$.keep(83, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$14()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(83, null, error);
            }
        }
        try {
            return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$83(Object target, Object[] arguments) {
        // Cell 84. It creates the first subtitle object from constructor5 and its five arguments.
        Linkage$ linked = Linkage$.cells.get(84);
        if (linked == null) {
            try {
                linked = Linkage$.keep(84, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$15()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(84, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arguments);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static void site$84(Object target, Object value) {
        // Cell 85. It delivers the first subtitle object with the player.
        Linkage$ linked = Linkage$.cells.get(85);
        if (linked == null) {
            try {
                linked = Linkage$.keep(85, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$16()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(85, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$85(Object target, Object instance) {
        // Cell 86. It reads the second subtitle constant with a null instance, with type$4.
        Linkage$ linked = Linkage$.cells.get(86);
        if (linked == null) {
            try {
                linked = Linkage$.keep(86, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$4()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(86, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, instance);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Field site$86(Object target, Object name) {
        // Cell 87. It finds the named Field for the second subtitle constant.
        Linkage$ linked = Linkage$.cells.get(87);
        if (linked == null) {
            try {
                linked = Linkage$.keep(87, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$5()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(87, null, error);
            }
        }
        try {
            return (Field) ((CallSite) linked.get()).getTarget().invokeExact(target, name);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$87(Object target) {
        // Cell 88. It gives the Class array whose element 0 owns that field.
        Linkage$ linked = Linkage$.cells.get(88);
        if (linked == null) {
            try {
                linked = Linkage$.keep(88, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(88, null, error);
            }
        }
        try {
            return (Class[]) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$88(Object target) {
        // Cell 89. It maps the start of the second subtitle constant chain.
        Linkage$ linked = Linkage$.cells.get(89);
        if (linked == null) {
            try {
                linked = Linkage$.keep(89, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(89, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class site$89(Object target) {
        // Cell 90. It yields the starting Class for that chain.
        Linkage$ linked = Linkage$.cells.get(90);
        if (linked == null) {
            try {
                linked = Linkage$.keep(90, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$3()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(90, null, error);
            }
        }
        try {
            return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Class[] site$90(Object target) {
        // Cell 91. It gives the Class array whose element 0 becomes chatClz4.
        Linkage$ linked = Linkage$.cells.get(91);
        if (linked == null) {
            try {
                linked = Linkage$.keep(91, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$9()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(91, null, error);
            }
        }
        try {
            return (Class[]) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }

    private static Object site$91(Object target) {
        // Cell 92. It maps the start of the chatClz4 chain; the caller casts the result to Class.
        Linkage$ linked = Linkage$.cells.get(92);
        if (linked == null) {
            try {
                linked = Linkage$.keep(92, Linkage$.site(handle$0(), MethodHandles.lookup(), "", type$10()), null);
            } catch (LinkageError error) {
                linked = Linkage$.keep(92, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target);
        } catch (Throwable thrown) {
            throw Linkage$.pass(thrown);
        }
    }



    // Each site is linked on first use and cached by its index; a linkage failure is cached too.
    private static Class site$92(Object name) {
        // Cell 93, for site$92. It resolves the starting Class of the chatClz4 chain from a name.
        Linkage$ cell = Linkage$.cells.get(93);
        // The try guards only the linking statement. The invoke below has its own try, so a target
        // failure is never stored as a link failure.
        if (cell == null) try {
            cell = Linkage$.keep(
                    93,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(93, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Method site$93(Object owner, Object name, Class[] params) {
        // Cell 94. It finds the fourth chat method, taking one String, on chatClz4.
        Linkage$ cell = Linkage$.cells.get(94);
        if (cell == null) try {
            cell = Linkage$.keep(
                    94,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u3732\u32bf\u370b\u3502\u3710\u32be\u3743\u3554\u374e\u32e6\u3741\u3542\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u370d\u32bf\u3719\u3506\u371a\u32b9\u370b\u3545\u3732\u32bf\u370b\u3502\u3710\u32be\u3744",
                            type$2()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(94, null, exc);
        }

        try {
            return (Method) ((CallSite) cell.get()).getTarget().invokeExact(owner, name, params);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static String site$94(Object builder) {
        // Cell 95. It turns the last subtitle builder into its String argument.
        Linkage$ cell = Linkage$.cells.get(95);
        if (cell == null) try {
            cell = Linkage$.keep(
                    95,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1",
                            type$11()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(95, null, exc);
        }

        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(builder);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static StringBuilder site$95(Object builder, Object text) {
        // Cell 96. It appends the trailing _____6 string after subtitlePart.
        Linkage$ cell = Linkage$.cells.get(96);
        if (cell == null) try {
            cell = Linkage$.keep(
                    96,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                            type$12()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(96, null, exc);
        }

        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static StringBuilder site$96(Object builder, Object text) {
        // Cell 97. It appends subtitlePart to the builder seeded with the last leading _____6
        // string.
        Linkage$ cell = Linkage$.cells.get(97);
        if (cell == null) try {
            cell = Linkage$.keep(
                    97,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744",
                            type$12()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(97, null, exc);
        }

        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Object site$97(Object target, Object receiver, Object[] args) {
        // Cell 98. It invokes the fourth chat method statically, giving chatSubtitlePart2.
        Linkage$ cell = Linkage$.cells.get(98);
        if (cell == null) try {
            cell = Linkage$.keep(
                    98,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u3732\u350f\u370b\u32b2\u3710\u350e\u3743\u32e4\u3716\u3504\u3709\u32b5\u3714\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1",
                            type$1()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(98, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(target, receiver, args);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Object site$98(Object target) {
        // Cell 99. Its result is cast to Class to give clz7.
        Linkage$ cell = Linkage$.cells.get(99);
        if (cell == null) try {
            cell = Linkage$.keep(
                    99,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                            type$10()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(99, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(target);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class site$99(Object name) {
        // Cell 100. It resolves clz7's starting Class from a name.
        Linkage$ cell = Linkage$.cells.get(100);
        if (cell == null) try {
            cell = Linkage$.keep(
                    100,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(100, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class[] site$100(Object target) {
        // Cell 101. It gives the Class array whose element 0 is classArray8's slot 0.
        Linkage$ cell = Linkage$.cells.get(101);
        if (cell == null) try {
            cell = Linkage$.keep(
                    101,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373b\u32bf\u371c\u3506\u371e\u32a8\u371a\u350e\u373c\u32b6\u371e\u3519\u370c\u32bf\u370c\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3724\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u373c\u3506\u371e\u32a9\u370c\u3551",
                            type$9()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(101, null, exc);
        }

        try {
            return (Class[]) ((CallSite) cell.get()).getTarget().invokeExact(target);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Object site$101(Object target) {
        // Cell 102. It maps the start of that slot-0 chain.
        Linkage$ cell = Linkage$.cells.get(102);
        if (cell == null) try {
            cell = Linkage$.keep(
                    102,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32af\u370b\u3503\u3713\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u370c\u32e6\u3741\u3518\u371a\u32ab\u370a\u3503\u370d\u32bf\u3731\u3505\u3711\u3294\u370a\u3506\u3713\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u3730\u3508\u3715\u32bf\u371c\u351e\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3295\u371d\u3500\u371a\u32b9\u370b\u3551",
                            type$10()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(102, null, exc);
        }

        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(target);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class site$102(Object name) {
        // Cell 103. It resolves the starting Class of classArray8's slot-0 chain.
        Linkage$ cell = Linkage$.cells.get(103);
        if (cell == null) try {
            cell = Linkage$.keep(
                    103,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(103, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Class site$103(Object name) {
        // Cell 104. It resolves classArray8's slot 1 from a name.
        Linkage$ cell = Linkage$.cells.get(104);
        if (cell == null) try {
            cell = Linkage$.keep(
                    104,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u3527\u372c\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3715\u32bb\u3709\u350b\u3750\u32b6\u371e\u3504\u3718\u32f5\u372c\u351e\u370d\u32b3\u3711\u350d\u3744\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744",
                            type$3()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(104, null, exc);
        }

        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Constructor site$104(Object owner, Class[] params) {
        // Cell 105. It finds the five-parameter Constructor on clz7.
        Linkage$ cell = Linkage$.cells.get(105);
        if (cell == null) try {
            cell = Linkage$.keep(
                    105,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u373c\u32b5\u3711\u3519\u370b\u32a8\u370a\u3509\u370b\u32b5\u370d\u3556\u3741\u32eb\u3743\u3554\u3757\u3281\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3299\u3713\u350b\u370c\u32a9\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3518\u371a\u32bc\u3713\u350f\u371c\u32ae\u3750\u3529\u3710\u32b4\u370c\u351e\u370d\u32af\u371c\u351e\u3710\u32a8\u3744",
                            type$13()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(105, null, exc);
        }

        try {
            return (Constructor) ((CallSite) cell.get()).getTarget().invokeExact(owner, params);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Integer site$105(int value) {
        // Cell 106. It boxes fadeIn for the last object.
        Linkage$ cell = Linkage$.cells.get(106);
        if (cell == null) try {
            cell = Linkage$.keep(
                    106,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(106, null, exc);
        }

        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Integer site$106(int value) {
        // Cell 107. It boxes stay for the last object.
        Linkage$ cell = Linkage$.cells.get(107);
        if (cell == null) try {
            cell = Linkage$.keep(
                    107,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(107, null, exc);
        }

        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }

    private static Integer site$107(int value) {
        // Cell 108. It boxes fadeOut for the last object.
        Linkage$ cell = Linkage$.cells.get(108);
        if (cell == null) try {
            cell = Linkage$.keep(
                    108,
                    Linkage$.site(
                            handle$0(),
                            MethodHandles.lookup(),
                            "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3736\u3504\u370b\u32bf\u3718\u350f\u370d\u32e6\u3741\u351c\u371e\u32b6\u370a\u350f\u3730\u32bc\u3743\u3554\u374f\u32e6\u3741\u3542\u3736\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3293\u3711\u351e\u371a\u32bd\u371a\u3518\u3744",
                            type$14()
                    ), null
            );
        } catch (LinkageError exc) {
            cell = Linkage$.keep(108, null, exc);
        }

        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(value);
        } catch (Throwable sneaky) {
            throw Linkage$.pass(sneaky);
        }
    }



    private static Object site$108(Object target, Object[] arguments) {
        // Cell 109. It creates the last subtitle object from constructor7 and objectArray8.
        Linkage$ linked = Linkage$.cells.get(109);
        if (linked == null) {
            try {
                linked = Linkage$.keep(109, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u370d\u350f\u3719\u32b6\u371a\u3509\u370b\u32f4\u373c\u3505\u3711\u32a9\u370b\u3518\u370a\u32b9\u370b\u3505\u370d\u32e6\u3741\u3504\u371a\u32ad\u3736\u3504\u370c\u32ae\u371e\u3504\u371c\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3525\u371d\u32b0\u371a\u3509\u370b\u32e1", type$15()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(109, null, e);
            }
        }
        {
            // The extra braces around this try only add a block scope; the behaviour is the same
            // as in the other sites.
            try {
                return (Object) ((CallSite) linked.get()).getTarget().invokeExact(target, arguments);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$109(Object target, Object value) {
        // Cell 110. It delivers the last object with the player, the final step of a two-part
        // sendTitle.
        Linkage$ linked = Linkage$.cells.get(110);
        if (linked == null) {
            try {
                linked = Linkage$.keep(110, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353a\u371e\u32b9\u3714\u350f\u370b\u32e6\u3741\u355a\u3743\u32e4\u3757\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u350f\u3711\u32ae\u3716\u351e\u3706\u32f5\u372f\u3506\u371e\u32a3\u371a\u3518\u3744\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u3730\u32b8\u3715\u350f\u371c\u32ae\u3744\u3543\u3729", type$16()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(110, null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(target, value);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$110(Object exception) {
        // Cell 111. sendTitle's catch passes its exception here, so a failure partway through
        // leaves earlier objects sent and later ones unsent.
        Linkage$ linked = Linkage$.cells.get(111);
        if (linked == null) {
            try {
                linked = Linkage$.keep(111, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(111, null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(exception);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String[] site$111(Object text, Object regex) {
        // Cell 112. It splits the string derived from the server in getNMS; index 3 of the result
        // is used as version.
        Linkage$ linked = Linkage$.cells.get(112);
        if (linked == null) {
            try {
                linked = Linkage$.keep(112, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u3743\u32e4\u370c\u351a\u3713\u32b3\u370b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3724\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$8()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(112, null, e);
            }
        }
        {
            try {
                return (String[]) ((CallSite) linked.get()).getTarget().invokeExact(text, regex);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String site$112(Object target) {
        // Cell 113. It turns the Package from site$113 into a String, with type$11.
        Linkage$ linked = Linkage$.cells.get(113);
        if (linked == null) {
            try {
                linked = Linkage$.keep(113, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372f\u350b\u371c\u32b1\u371e\u350d\u371a\u32e6\u3741\u350d\u371a\u32ae\u3731\u350b\u3712\u32bf\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744", type$11()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(113, null, e);
            }
        }
        {
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(target);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static Package site$113(Object target) {
        // Cell 114. It yields a Package from an Object, the only site with the type$17 shape.
        Linkage$ linked = Linkage$.cells.get(114);
        if (linked == null) {
            try {
                linked = Linkage$.keep(114, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bd\u371a\u351e\u372f\u32bb\u371c\u3501\u371e\u32bd\u371a\u3556\u3741\u32eb\u3743\u3554\u3757\u32f3\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u328a\u371e\u3509\u3714\u32bb\u3718\u350f\u3744", type$17()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(114, null, e);
            }
        }
        {
            try {
                return (Package) ((CallSite) linked.get()).getTarget().invokeExact(target);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static MethodType type$17() {
        // Package from one Object. Callers cast the result to Package so that the call's return
        // type matches.
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(Package.class, parameters);
    }

    private static Class site$114(Object target) {
        // Cell 115. It derives a Class from the Server object in getNMS, with the same descriptor
        // string and type as site$2.
        Linkage$ linked = Linkage$.cells.get(115);
        if (linked == null) {
            try {
                linked = Linkage$.keep(115, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u3730\u3508\u3715\u32bf\u371c\u351e\u3743\u32e4\u3718\u350f\u370b\u3299\u3713\u350b\u370c\u32a9\u3743\u3554\u374e\u32e6\u3741\u3542\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(115, null, e);
            }
        }
        {
            try {
                return (Class) ((CallSite) linked.get()).getTarget().invokeExact(target);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static Server site$115() {
        // Cell 116. It takes no arguments and yields a Server; it is the first step of getNMS.
        Linkage$ linked = Linkage$.cells.get(116);
        if (linked == null) {
            try {
                linked = Linkage$.keep(116, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3710\u32a8\u3718\u3544\u371d\u32af\u3714\u3501\u3716\u32ae\u3751\u3528\u370a\u32b1\u3714\u3503\u370b\u32e6\u3741\u350d\u371a\u32ae\u372c\u350f\u370d\u32ac\u371a\u3518\u3743\u32e4\u374f\u3556\u3741\u32f2\u3756\u3526\u3710\u32a8\u3718\u3545\u371d\u32af\u3714\u3501\u3716\u32ae\u3750\u3539\u371a\u32a8\u3709\u350f\u370d\u32e1", type$18()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(116, null, e);
            }
        }
        {
            try {
                // invokeExact with no arguments matches type$18's empty parameter list; the
                // (Server) cast supplies the exact return type.
                return (Server) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static MethodType type$18() {
        // An empty parameter array with a Server return: the only zero-argument site in the class.
        Class<?>[] parameters = {};
        return MethodType.methodType(Server.class, parameters);
    }

    private static Class site$116(Object name) {
        // Cell 117. It resolves the Class for the full name built in getNMS, which getNMS returns.
        Linkage$ linked = Linkage$.cells.get(117);
        if (linked == null) {
            try {
                linked = Linkage$.keep(117, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373c\u3506\u371e\u32a9\u370c\u3556\u3741\u32bc\u3710\u3518\u3731\u32bb\u3712\u350f\u3743\u32e4\u374f\u3556\u3741\u32f2\u3733\u3500\u371e\u32ac\u371e\u3545\u3713\u32bb\u3711\u350d\u3750\u3289\u370b\u3518\u3716\u32b4\u3718\u3551\u3756\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u373c\u32b6\u371e\u3519\u370c\u32e1", type$3()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(117, null, e);
            }
        }
        {
            try {
                return (Class) ((CallSite) linked.get()).getTarget().invokeExact(name);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static String site$117(Object builder) {
        // Cell 118. It turns getNMS's builder into the class-name String.
        Linkage$ linked = Linkage$.cells.get(118);
        if (linked == null) {
            try {
                linked = Linkage$.keep(118, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32ae\u3710\u3539\u370b\u32a8\u3716\u3504\u3718\u32e6\u3741\u355b\u3743\u32e4\u3757\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1", type$11()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(118, null, e);
            }
        }
        {
            try {
                return (String) ((CallSite) linked.get()).getTarget().invokeExact(builder);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$118(Object builder, Object value) {
        // Cell 119. It appends name, the last piece of the class name.
        Linkage$ linked = Linkage$.cells.get(119);
        if (linked == null) {
            try {
                linked = Linkage$.keep(119, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(119, null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$119(Object builder, Object value) {
        // Cell 120. It appends the second _____6 string after version.
        Linkage$ linked = Linkage$.cells.get(120);
        if (linked == null) {
            try {
                linked = Linkage$.keep(120, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(120, null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static StringBuilder site$120(Object builder, Object value) {
        // Cell 121. It appends version to the builder seeded with the first _____6 string, the
        // innermost step.
        Linkage$ linked = Linkage$.cells.get(121);
        if (linked == null) {
            try {
                linked = Linkage$.keep(121, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u372c\u351e\u370d\u32b3\u3711\u350d\u373d\u32af\u3716\u3506\u371b\u32bf\u370d\u3556\u3741\u32bb\u370f\u351a\u371a\u32b4\u371b\u3556\u3741\u32eb\u3743\u3554\u3757\u3296\u3715\u350b\u3709\u32bb\u3750\u3506\u371e\u32b4\u3718\u3545\u372c\u32ae\u370d\u3503\u3711\u32bd\u3744\u3543\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u3298\u370a\u3503\u3713\u32be\u371a\u3518\u3744", type$12()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(121, null, e);
            }
        }
        {
            try {
                return (StringBuilder) ((CallSite) linked.get()).getTarget().invokeExact(builder, value);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$121(Object exception) {
        // Cell 122. getNMS's catch passes the exception here before returning null.
        Linkage$ linked = Linkage$.cells.get(122);
        if (linked == null) {
            try {
                linked = Linkage$.keep(122, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u3715\u32bb\u3709\u350b\u3751\u32b6\u371e\u3504\u3718\u32f4\u373a\u3512\u371c\u32bf\u370f\u351e\u3716\u32b5\u3711\u3556\u3741\u32aa\u370d\u3503\u3711\u32ae\u372c\u351e\u371e\u32b9\u3714\u353e\u370d\u32bb\u371c\u350f\u3743\u32e4\u374e\u3556\u3741\u32f2\u3756\u353c", type$6()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(122, null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(exception);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static void site$122(Object player, Object title, int fadeIn, int stay, int fadeOut) {
        // Cell 123, the highest index, which is why cells has 124 slots. It passes player, title
        // and the three ints (15, 60 and 15 from the two-argument sendTitle) to its target.
        Linkage$ linked = Linkage$.cells.get(123);
        if (linked == null) {
            try {
                linked = Linkage$.keep(123, Linkage$.site(handle$0(), MethodHandles.lookup(), "\u370d\u32af\u3751\u351d\u3716\u32b4\u3713\u3505\u371c\u32b1\u371a\u3518\u3751\u32ad\u371c\u351f\u370c\u32ae\u3710\u3507\u3716\u32ae\u371a\u3507\u370c\u32f4\u370b\u3505\u3710\u32b6\u370c\u3544\u372b\u32b3\u370b\u3506\u371a\u32e6\u3741\u3519\u371a\u32b4\u371b\u353e\u3716\u32ae\u3713\u350f\u3743\u32e4\u374f\u3556\u3741\u32f2\u3733\u3505\u370d\u32bd\u3750\u3508\u370a\u32b1\u3714\u3503\u370b\u32f5\u371a\u3504\u370b\u32b3\u370b\u3513\u3750\u328a\u3713\u350b\u3706\u32bf\u370d\u3551\u3733\u32b0\u371e\u351c\u371e\u32f5\u3713\u350b\u3711\u32bd\u3750\u3539\u370b\u32a8\u3716\u3504\u3718\u32e1\u3736\u3523\u3736\u32f3\u3729", type$19()), null);
            } catch (LinkageError e) {
                linked = Linkage$.keep(123, null, e);
            }
        }
        {
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(player, title, fadeIn, stay, fadeOut);
            } catch (Throwable t) {
                throw Linkage$.pass(t);
            }
        }
    }

    private static MethodType type$19() {
        // void with two Objects and three ints: the shape of the five-argument delivery used by
        // the short sendTitle.
        Class<?>[] parameters = {Object.class, Object.class, int.class, int.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    // Lazily linked call sites, one cell per site; a failed link is kept and rethrown on each use.
    private static final class Linkage$ {
        /**
         * Indices 0 to 123: cell 0 is site$0, cell 1 the bootstrap handle, and site$N for N of 1
         * or more uses cell N+1. Linking writes a slot once, and reads use get.
         */
        static final AtomicReferenceArray<Linkage$> cells = new AtomicReferenceArray<>(124);

        /**
         * Holds either a linked CallSite or the bootstrap MethodHandle; each keep call in this
         * class stores exactly one of value and error as non-null.
         */
        final Object value;
        final java.lang.LinkageError error;

        /**
         * Both fields are final, so a published cell never changes. Its outcome, success or stored
         * error, is fixed for the life of the class.
         */
        Linkage$(Object value, java.lang.LinkageError error) { this.value = value; this.error = error; }

        /**
         * Stores a new cell only if the slot is still empty. Whatever the slot then holds is
         * returned, so racing threads all use the first stored result. If thread A stores a site
         * and thread B's CAS then fails, B returns A's cell and B's own link is dropped.
         */
        static Linkage$ keep(int cell, Object value, java.lang.LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage$(value, error));
            return cells.get(cell);
        }

        Object get() {
            // A stored link failure is rethrown on every use: the same LinkageError instance each
            // time, with no retry.
            if (error != null) { throw error; }
            return value;
        }

        /**
         * Rethrows any Throwable without wrapping or declaring it. T is inferred as
         * RuntimeException at `throw Linkage$.pass(e)`, so the compiler allows it, and at runtime
         * the original object is thrown.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The cast to T is erased, so no check happens at runtime. The declared
            // RuntimeException return is never reached; it only lets callers write `throw`.
            throw (T) t;
        }

        /**
         * Maps a reflective lookup failure to a LinkageError. If the cause is already a
         * LinkageError, that cause is returned. Otherwise the type follows the exception:
         * IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
         * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) { return (LinkageError) e.getCause(); }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) { error = new IllegalAccessError(e.getMessage()); }
            if (e instanceof NoSuchMethodException) { error = new NoSuchMethodError(e.getMessage()); }
            if (e instanceof NoSuchFieldException) { error = new NoSuchFieldError(e.getMessage()); }
            // The cause is the underlying cause when there is one, else the exception itself. A
            // NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
            // exception.
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        /**
         * Calls the bootstrap with {lookup, descriptor string, MethodType}. It accepts the result
         * only if it is a CallSite whose target type equals args[2], so a later invokeExact with
         * that type cannot fail on a type mismatch.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // invokeWithArguments adapts the Lookup, String and MethodType to the handle's
                // three Object parameters.
                Object made = bootstrap.invokeWithArguments(args);
                // A non-CallSite result throws ClassCastException here. The catch below wraps it
                // in BootstrapMethodError, which the calling site stores as a LinkageError.
                if (!(made instanceof CallSite)) { throw new ClassCastException(); }
                // args[2] is the MethodType from the site's type$N. A target with any other type
                // is rejected now instead of failing at each call.
                if (!((CallSite) made).getTarget().type().equals(args[2])) { throw new WrongMethodTypeException(); }
                return made;
            } catch (Error e) {
                // Errors pass through unwrapped, so a LinkageError raised inside the bootstrap
                // keeps its own type when the site stores it.
                throw e;
            } catch (Throwable t) {
                // Every non-Error throwable, including the two thrown just above, becomes a
                // BootstrapMethodError. That is a LinkageError, so each site's catch stores it.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Calls a bootstrap for a single value rather than a CallSite, then passes the result
         * through an identity handle of class args[2]. invoke's conversions make the result match
         * that class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Requires at least two bootstrap parameters with a Lookup first. Anything else
                // throws BootstrapMethodError, which the Error catch rethrows as it is.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) { throw new BootstrapMethodError(); }
                // The identity handle's invoke checks or converts the result to the class in
                // args[2]. A value that cannot be converted throws, and the catch below wraps that
                // in BootstrapMethodError.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }
    }
}
