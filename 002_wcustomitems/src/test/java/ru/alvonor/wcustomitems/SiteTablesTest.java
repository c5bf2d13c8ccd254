/*
 * Checks every .sites table under target/classes: each entry must resolve through CallSites.find
 * to a member of its kind, and unknown keys or wrong kinds must fail with a linkage error naming
 * them.
 */
package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;


/** The call-site tables of both bootstraps. */
class SiteTablesTest {
    /**
     * Relative to the working directory, so the tests must run from the module folder.
     */
    private static final Path CLASSES = Path.of("target/classes");

    @Test
    void everyEntryResolvesToAMemberOfItsKind() throws Exception {
        List<String> failures = new ArrayList<>();
        int entries = 0;
        try (Stream<Path> files = Files.walk(CLASSES)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".sites"))::iterator) {
                // Turns a path such as ru/alvonor/X.sites into the class name ru.alvonor.X once
                // the suffix is cut.
                String name = CLASSES.relativize(file).toString().replace('/', '.');
                Class<?> owner = Class.forName(name.substring(0, name.length() - ".sites".length()));
                for (Map.Entry<String, String> entry : CallSites.table(owner).entrySet()) {
                    entries++;
                    try {
                        // Cuts a trailing " @" with digits and commas, then splits the rest on
                        // spaces into the parts find expects, such as kind, owner and name.
                        CallSites.find(owner.getClassLoader(), entry.getValue().replaceAll(" @[0-9,]+$", "").split(" "));
                    } catch (ReflectiveOperationException | LinkageError error) {
                        failures.add(owner.getSimpleName() + " " + entry.getKey() + ": " + error);
                    }
                }
            }
        }
        // Over 600 entries, so a walk that finds no tables cannot pass with an empty failure list.
        assertTrue(entries > 600, "entries: " + entries);
        assertEquals(List.of(), failures);
    }

    @Test
    void anUnknownKeyOrAWrongKindFailsToLinkNamingIt() {
        // An unknown key throws NoSuchMethodError whose message names the calling class and the
        // key.
        NoSuchMethodError unknown = assertThrows(NoSuchMethodError.class, () -> CallSites.resolve(
                MethodHandles.lookup(), "nothing", MethodType.methodType(void.class)));
        assertTrue(unknown.getMessage().contains("SiteTablesTest.nothing"), unknown.getMessage());
        // iterator is an instance method of List, so looking it up as static gives
        // IncompatibleClassChangeError.
        assertThrows(IncompatibleClassChangeError.class, () -> CallSites.find(
                getClass().getClassLoader(), "static java.util.List iterator".split(" ")));
    }
}
