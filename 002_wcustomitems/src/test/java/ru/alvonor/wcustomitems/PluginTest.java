package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.alvonor.wcustomitems.artifact.Artifact;
import ru.alvonor.wcustomitems.artifact.ArtifactListener;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactGravityWell;
import ru.alvonor.wcustomitems.commands.CommandManager;
import ru.alvonor.wcustomitems.commands.CommandReload;

/** The start, the command, give, tab completion and reload, as the stand-in server runs them. */
class PluginTest {
    /**
     * A new folder per test, so each Host writes and reads its own plugin data folder and starts
     * from the shipped config.
     */
    @TempDir
    File folder;

    @Test
    void startRegistersTheCommandAndTheListeners() throws Exception {
        Host host = new Host(folder, null);
        PluginCommand command = host.plugin.getCommand("");
        assertInstanceOf(CommandManager.class, command.getExecutor());
        // One object serves as both executor and completer, so the command's completions come from
        // CommandManager.
        assertSame(command.getExecutor(), command.getTabCompleter());
        assertTrue(Bukkit.getPluginManager().getListeners().stream().anyMatch(CustomItemManager.class::isInstance));
        assertTrue(Bukkit.getPluginManager().getListeners().stream().anyMatch(ArtifactListener.class::isInstance));
        // When it fails, the server's collected errors become the assertion message.
        assertTrue(host.server.getErrors().isEmpty(), host.server.getErrors().toString());
    }

    @Test
    void helpSendsALinePerSubcommandAndAnUnknownArgumentOneError() throws Exception {
        Host host = new Host(folder, null);
        host.server.dispatchCommand(host.player, "");
        assertEquals(List.of("", ""), host.player.getReceivedMessages());
        // Clearing keeps the second assertion to the lines of the second command only.
        host.player.clearReceivedMessages();
        host.server.dispatchCommand(host.player, " nothing");
        assertEquals(List.of(""), host.player.getReceivedMessages());
    }

    @Test
    void givePutsTheItemInTheInventoryAndSendsTwoLines() throws Exception {
        Host host = new Host(folder, null);
        host.server.dispatchCommand(host.player, "  " + host.player.getName() + " relic");
        assertEquals(List.of("ARTIFACT", "ARTIFACT"), host.player.getReceivedMessages());
        ItemStack given = host.player.getInventory().getItem(0);
        assertTrue(given.isSimilar(host.item("relic").getItemStack()));
        // isSimilar tells the items apart, so this proves the given stack is relic and not merely
        // any custom item.
        assertTrue(!given.isSimilar(host.item("orb").getItemStack()));
    }

    @Test
    void giveToAnUnknownPlayerOrOfAnUnknownItemSendsOneLineAndGivesNothing() throws Exception {
        Host host = new Host(folder, null);
        host.server.dispatchCommand(host.player, "  Nobody relic");
        assertEquals(List.of(""), host.player.getReceivedMessages());
        host.player.clearReceivedMessages();
        host.server.dispatchCommand(host.player, "  " + host.player.getName() + " nothing");
        assertEquals(List.of(""), host.player.getReceivedMessages());
        // Slot 0 is still empty after both commands, so neither failure gave anything.
        assertNull(host.player.getInventory().getItem(0));
    }

    @Test
    void tabCompletionListsSubcommandsThenMatchingItems() throws Exception {
        Host host = new Host(folder, null);
        assertEquals(List.of("", ""), host.server.tabComplete(host.player, " "));
        // A partial last argument filters by prefix: of relic, orb and s only relic starts with
        // "re".
        assertEquals(List.of("relic"), host.server.tabComplete(host.player, "  Steve re"));
        // An empty last argument lists every item, the rune s as well as the artifacts, in this
        // order.
        assertEquals(List.of("relic", "orb", "s"), host.server.tabComplete(host.player, "  Steve "));
    }

    /**
     * Counts registered listeners that are abilities, to compare before and after a reload.
     */
    private static long abilityListeners() {
        return Bukkit.getPluginManager().getListeners().stream().filter(ArtifactAbility.class::isInstance).count();
    }

    @Test
    void reloadReadsTheChangedConfigAndOnlyTheNewAbilitiesAct() throws Exception {
        Host host = new Host(folder, null);
        assertNull(host.item("wand"));
        long listeners = abilityListeners();
        File config = new File(host.plugin.getDataFolder(), "config.yml");
        // Adds a wand artifact with a one-second cooldown under artifacts and changes a value from
        // 4 to 9; the damage check at the end depends on that 9.
        Files.writeString(config.toPath(), Files.readString(config.toPath()).replace("artifacts:\n",
                "artifacts:\n  wand:\n    material: STICK\n    cooldown: 1\n").replace("'': 4", "'': 9"));
        // Runs the reload subcommand directly, without dispatching a command line.
        new CommandReload().execute(host.player, new String[] {""});
        assertNotNull(host.item("wand"));
        assertEquals(List.of(""), host.player.getReceivedMessages());
        // The count is unchanged, so the reload did not leave the old abilities registered beside
        // the new ones.
        assertEquals(listeners, abilityListeners());
        ((Artifact) host.item("relic")).getAbilities().stream().filter(ArtifactGravityWell.class::isInstance)
                .findFirst().orElseThrow().useArtifact(host.player);
        // The zombie three blocks away takes fall damage of 1, which comes back as 9, so only the
        // reloaded ability acted on it.
        assertEquals(9, host.server.callEvent(new EntityDamageEvent(host.near, DamageCause.FALL, 1)).getDamage());
    }
}
