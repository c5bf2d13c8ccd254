package ru.alvonor.wcustomitems.tools;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import org.bukkit.entity.Player;

import ru.alvonor.wcustomitems.CustomItemType$Title;

public class Title {
    private static boolean $assertionsOff;

    private static void sendPacket(Player player, Object packet) {
        boolean off = $assertionsOff;
        if (!off) {
            try {
                if (off) return;
                Object handle = site$0(site$1(site$2(player), CustomItemType$Title._____6("", -1527420043), new Class[(int)((long)-1640241757 ^ -1640241757)]), player, new Object[(int)((long)1542276841 ^ 1542276841)]);
                if (off) return;
                Object playerConnection = site$3(site$4(site$5(handle), CustomItemType$Title._____6("", -292019533)), handle);
                if (off) return;
                Class playerConnectionClass = site$6(playerConnection);
                String string = CustomItemType$Title._____6("", 619352756);
                Class[] classArray = new Class[(int)((long)1841314618 ^ 1841314619)];
                classArray[(int)((long)-1601089216 ^ -1601089216)] = site$7(CustomItemType$Title._____6("", 1610013069));
                Method sendPacket = site$8(playerConnectionClass, string, classArray);
                Object[] objectArray = new Object[(int)((long)-1915139304 ^ -1915139303)];
                objectArray[(int)((long)1511730559 ^ 1511730559)] = packet;
                site$9(sendPacket, playerConnection, objectArray);
                if (off) return;
            }
            catch (Exception e) {
                if (off) return;
                site$10(e);
            }
        }
    }

    public Title() {
        boolean off = $assertionsOff;
        if (!off) return;
    }

    public static void sendTitle(Player player, String title, int fadeIn, int stay, int fadeOut) {
        boolean off = $assertionsOff;
        if (!off) {
            // '&' colour codes are translated before the text is split into lines
            String text = site$11((char)(int)((long)-1593568382 ^ -1593568348), title);
            if (off) return;
            String[] textParts = (String[])site$12(text, CustomItemType$Title._____6("", -869605361));
            if (off) return;
            try {
                String titlePart = textParts[(int)((long)-617981422 ^ -617981422)];
                if (off) return;
                Object titleAction = site$13(site$14(((Class[])site$15((Class)site$16(site$17(CustomItemType$Title._____6("", -306684922)))))[(int)((long)-880770857 ^ -880770857)], CustomItemType$Title._____6("", 304003744)), null);
                if (off) return;
                Class chatClz = ((Class[])site$18((Class)site$19(site$20(CustomItemType$Title._____6("", 190257585)))))[(int)((long)-348302236 ^ -348302236)];
                String string2 = CustomItemType$Title._____6("", 214081107);
                Class[] classArray = new Class[(int)((long)-1767944403 ^ -1767944404)];
                classArray[(int)((long)1448908872 ^ 1448908872)] = String.class;
                Method m = site$21(chatClz, string2, classArray);
                Object[] objectArray = new Object[(int)((long)-140637838 ^ -140637837)];
                objectArray[(int)((long)1774305373 ^ 1774305373)] = site$22(site$23(site$24(new StringBuilder(CustomItemType$Title._____6("", -1171659291)), titlePart), CustomItemType$Title._____6("", -1990226170)));
                Object chatTitlePart = site$25(m, null, objectArray);
                if (off) return;
                Class clz = (Class)site$26(site$27(CustomItemType$Title._____6("", 1489060429)));
                Class[] classArray2 = new Class[(int)((long)143633856 ^ 143633861)];
                classArray2[(int)((long)1704593876 ^ 1704593876)] = ((Class[])site$28((Class)site$29(site$30(CustomItemType$Title._____6("", -1613143809)))))[(int)((long)-916389539 ^ -916389539)];
                classArray2[(int)((long)-1204822902 ^ -1204822901)] = site$31(CustomItemType$Title._____6("", 1224371337));
                classArray2[(int)((long)105652660 ^ 105652662)] = Integer.TYPE;
                classArray2[(int)((long)-798005848 ^ -798005845)] = Integer.TYPE;
                classArray2[(int)((long)-928290029 ^ -928290025)] = Integer.TYPE;
                Constructor constructor = site$32(clz, classArray2);
                if (off) return;
                Object[] objectArray2 = new Object[(int)((long)1323669778 ^ 1323669783)];
                objectArray2[(int)((long)220197745 ^ 220197745)] = titleAction;
                objectArray2[(int)((long)-2093146460 ^ -2093146459)] = chatTitlePart;
                objectArray2[(int)((long)812831191 ^ 812831189)] = site$33(fadeIn);
                objectArray2[(int)((long)-2141618434 ^ -2141618435)] = site$34(stay);
                objectArray2[(int)((long)-269471932 ^ -269471936)] = site$35(fadeOut);
                Object titlePacket = site$36(constructor, objectArray2);
                if (off) return;
                site$37(player, titlePacket);
                if (off) return;
                Object titleAction2 = site$38(site$39(((Class[])site$40((Class)site$41(site$42(CustomItemType$Title._____6("", 468685996)))))[(int)((long)-1725807851 ^ -1725807851)], CustomItemType$Title._____6("", 531805535)), null);
                if (off) return;
                Class chatClz2 = ((Class[])site$43((Class)site$44(site$45(CustomItemType$Title._____6("", -1136140685)))))[(int)((long)-1453182574 ^ -1453182574)];
                String string3 = CustomItemType$Title._____6("", 414322062);
                Class[] classArray3 = new Class[(int)((long)-196981845 ^ -196981846)];
                classArray3[(int)((long)-1482366185 ^ -1482366185)] = String.class;
                Method m2 = site$46(chatClz2, string3, classArray3);
                Object[] objectArray3 = new Object[(int)((long)1163168602 ^ 1163168603)];
                objectArray3[(int)((long)-709573782 ^ -709573782)] = site$47(site$48(site$49(new StringBuilder(CustomItemType$Title._____6("", -1010451763)), titlePart), CustomItemType$Title._____6("", 1427880689)));
                Object chatTitlePart2 = site$50(m2, null, objectArray3);
                if (off) return;
                Class clz2 = (Class)site$51(site$52(CustomItemType$Title._____6("", 1944395774)));
                Class[] classArray4 = new Class[(int)((long)489176203 ^ 489176201)];
                classArray4[(int)((long)-1569084865 ^ -1569084865)] = ((Class[])site$53((Class)site$54(site$55(CustomItemType$Title._____6("", 769143258)))))[(int)((long)-449254889 ^ -449254889)];
                classArray4[(int)((long)-1392951208 ^ -1392951207)] = site$56(CustomItemType$Title._____6("", 1101733419));
                Constructor constructor2 = site$57(clz2, classArray4);
                if (off) return;
                Object[] objectArray4 = new Object[(int)((long)-1575809967 ^ -1575809965)];
                objectArray4[(int)((long)-466045615 ^ -466045615)] = titleAction2;
                objectArray4[(int)((long)-1286470106 ^ -1286470105)] = chatTitlePart2;
                Object titlePacket2 = site$58(constructor2, objectArray4);
                if (off) return;
                site$59(player, titlePacket2);
                if (off) return;
                // The second line is only sent when the text has exactly two parts
                if (textParts.length != (int)((long)-770355068 ^ -770355066)) return;
                String subtitlePart = textParts[(int)((long)1049924449 ^ 1049924448)];
                if (off) return;
                Object subtitleAction = site$60(site$61(((Class[])site$62((Class)site$63(site$64(CustomItemType$Title._____6("", 1292033830)))))[(int)((long)1033050239 ^ 1033050239)], CustomItemType$Title._____6("", 41954448)), null);
                if (off) return;
                Class chatClz3 = ((Class[])site$65((Class)site$66(site$67(CustomItemType$Title._____6("", -69995028)))))[(int)((long)-252781382 ^ -252781382)];
                String string5 = CustomItemType$Title._____6("", -1985745908);
                Class[] classArray5 = new Class[(int)((long)807912998 ^ 807912999)];
                classArray5[(int)((long)1477511908 ^ 1477511908)] = String.class;
                Method m3 = site$68(chatClz3, string5, classArray5);
                Object[] objectArray5 = new Object[(int)((long)-1833036322 ^ -1833036321)];
                objectArray5[(int)((long)1922960646 ^ 1922960646)] = site$69(site$70(site$71(new StringBuilder(CustomItemType$Title._____6("", -1818434014)), subtitlePart), CustomItemType$Title._____6("", 2136556150)));
                Object chatSubtitlePart = site$72(m3, null, objectArray5);
                if (off) return;
                Class clz5 = (Class)site$73(site$74(CustomItemType$Title._____6("", 990539283)));
                Class[] classArray6 = new Class[(int)((long)-1258386153 ^ -1258386158)];
                classArray6[(int)((long)1564799003 ^ 1564799003)] = ((Class[])site$75((Class)site$76(site$77(CustomItemType$Title._____6("", 1670704653)))))[(int)((long)1490912902 ^ 1490912902)];
                classArray6[(int)((long)1330579701 ^ 1330579700)] = site$78(CustomItemType$Title._____6("", -2079020500));
                classArray6[(int)((long)1838806763 ^ 1838806761)] = Integer.TYPE;
                classArray6[(int)((long)-642080775 ^ -642080774)] = Integer.TYPE;
                classArray6[(int)((long)-105008766 ^ -105008762)] = Integer.TYPE;
                Constructor constructor5 = site$79(clz5, classArray6);
                if (off) return;
                Object[] objectArray6 = new Object[(int)((long)1046903898 ^ 1046903903)];
                objectArray6[(int)((long)821202819 ^ 821202819)] = subtitleAction;
                objectArray6[(int)((long)1033620326 ^ 1033620327)] = chatSubtitlePart;
                objectArray6[(int)((long)-538527407 ^ -538527405)] = site$80(fadeIn);
                objectArray6[(int)((long)168119458 ^ 168119457)] = site$81(stay);
                objectArray6[(int)((long)59332787 ^ 59332791)] = site$82(fadeOut);
                Object subtitlePacket = site$83(constructor5, objectArray6);
                if (off) return;
                site$84(player, subtitlePacket);
                if (off) return;
                Object subtitleAction2 = site$85(site$86(((Class[])site$87((Class)site$88(site$89(CustomItemType$Title._____6("", -1933989812)))))[(int)((long)2073341990 ^ 2073341990)], CustomItemType$Title._____6("", 127176074)), null);
                if (off) return;
                Class chatClz4 = ((Class[])site$90((Class)site$91(site$92(CustomItemType$Title._____6("", 1191171130)))))[(int)((long)-740024412 ^ -740024412)];
                String string7 = CustomItemType$Title._____6("", -645207917);
                Class[] classArray7 = new Class[(int)((long)-1096595791 ^ -1096595792)];
                classArray7[(int)((long)702398540 ^ 702398540)] = String.class;
                Method m4 = site$93(chatClz4, string7, classArray7);
                Object[] objectArray7 = new Object[(int)((long)1739698458 ^ 1739698459)];
                objectArray7[(int)((long)626446978 ^ 626446978)] = site$94(site$95(site$96(new StringBuilder(CustomItemType$Title._____6("", 661200889)), subtitlePart), CustomItemType$Title._____6("", 1866679587)));
                Object chatSubtitlePart2 = site$97(m4, null, objectArray7);
                if (off) return;
                Class clz7 = (Class)site$98(site$99(CustomItemType$Title._____6("", 1288341585)));
                Class[] classArray8 = new Class[(int)((long)1453366173 ^ 1453366168)];
                classArray8[(int)((long)-16824448 ^ -16824448)] = ((Class[])site$100((Class)site$101(site$102(CustomItemType$Title._____6("", 433024179)))))[(int)((long)721100459 ^ 721100459)];
                classArray8[(int)((long)1234712002 ^ 1234712003)] = site$103(CustomItemType$Title._____6("", -1833158586));
                classArray8[(int)((long)1746924537 ^ 1746924539)] = Integer.TYPE;
                classArray8[(int)((long)-1568075200 ^ -1568075197)] = Integer.TYPE;
                classArray8[(int)((long)930324722 ^ 930324726)] = Integer.TYPE;
                Constructor constructor7 = site$104(clz7, classArray8);
                if (off) return;
                Object[] objectArray8 = new Object[(int)((long)-1101236532 ^ -1101236535)];
                objectArray8[(int)((long)1586509910 ^ 1586509910)] = subtitleAction2;
                objectArray8[(int)((long)-813434640 ^ -813434639)] = chatSubtitlePart2;
                objectArray8[(int)((long)987479176 ^ 987479178)] = site$105(fadeIn);
                objectArray8[(int)((long)1154218653 ^ 1154218654)] = site$106(stay);
                objectArray8[(int)((long)-1335885343 ^ -1335885339)] = site$107(fadeOut);
                Object subtitlePacket2 = site$108(constructor7, objectArray8);
                if (off) return;
                site$109(player, subtitlePacket2);
                if (off) return;
            }
            catch (Exception e) {
                if (off) return;
                site$110(e);
            }
        }
    }

    private static Class<?> getNMS(String name) {
        boolean off = $assertionsOff;
        if (!off) {
            String version = ((String[])site$111(site$112(site$113(site$114(site$115()))), CustomItemType$Title._____6("", 1505541181)))[(int)((long)321245028 ^ 321245031)];
            if (off) return null;
            try {
                Class<?> clz = site$116(site$117(site$118(site$119(site$120(new StringBuilder(CustomItemType$Title._____6("", 909384802)), version), CustomItemType$Title._____6("", -1943774855)), name)));
                return clz;
            }
            catch (Exception e) {
                if (off) return null;
                site$121(e);
                return null;
            }
        }
        return null;
    }

    public static void sendTitle(Player player, String title) {
        boolean off = $assertionsOff;
        if (!off) {
            site$122(player, title, (int)((long)-470349200 ^ -470349185), (int)((long)-1013208045 ^ -1013208017), (int)((long)309322328 ^ 309322327));
        }
    }
}
