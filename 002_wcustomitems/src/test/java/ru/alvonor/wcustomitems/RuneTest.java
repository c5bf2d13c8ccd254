/*
 * Uses the shipped rune s through Host: one test right-clicks it and reads the player's effects,
 * the other loads it twice through RuneManager and compares the id stored in the data file.
 */
package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.UUID;

import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.alvonor.wcustomitems.rune.Rune;
import ru.alvonor.wcustomitems.rune.RuneManager;
import ru.alvonor.wcustomitems.tools.Data;

/** The shipped rune "s" (runes.s: SPEED at level 2, JUMP at level 1, for as many minutes). */
class RuneTest {
    @TempDir
    File folder;

    @Test
    void usingTheRuneGivesItsEffectsWithinTheConfiguredBounds() throws Exception {
        Host host = new Host(folder, null);
        host.use(host.item("s").getItemStack());
        PotionEffect speed = host.player.getPotionEffect(PotionEffectType.SPEED);
        // The amplifier is one less than the level: level 2 gives 1.
        assertEquals(1, speed.getAmplifier());
        // Durations are ticks, 20 a second: 2 minutes give 2 × 60 × 20 = 2400.
        assertEquals(2 * 60 * 20, speed.getDuration());
        PotionEffect jump = host.player.getPotionEffect(PotionEffectType.getByName("JUMP"));
        assertEquals(0, jump.getAmplifier());
        assertEquals(60 * 20, jump.getDuration());
    }

    @Test
    void loadingKeepsTheRuneIdInTheDataFileAndTakesTheDefaultPower() throws Exception {
        Host host = new Host(folder, null);
        Rune first = new RuneManager().loadRune(host.plugin.getConfig(), "runes.s");
        String id = Data.getData().getString("s");
        // Throws, and so fails the test, unless the stored id is a UUID.
        UUID.fromString(id);
        new RuneManager().loadRune(host.plugin.getConfig(), "runes.s");
        // A second load reuses the stored id and does not make a new one.
        assertEquals(id, Data.getData().getString("s"));
        assertEquals(60, first.getCooldown());
        assertEquals("s", first.getName());
    }
}
