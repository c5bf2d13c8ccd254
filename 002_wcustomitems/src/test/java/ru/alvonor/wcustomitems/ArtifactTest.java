/*
 * Loads a config with one artifact, relic, into a Host built in a temporary folder, and expects
 * relic's abilities to include all four kinds. Four tests each call one ability's useArtifact on
 * host.player and check the velocity and health of the near, other and far entities and of the
 * player. The last test goes through right-click use under the cooldown.
 */
package ru.alvonor.wcustomitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.alvonor.wcustomitems.artifact.Artifact;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactAbility;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactGravityWell;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactHeavenly;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactLightning;
import ru.alvonor.wcustomitems.artifact.abilities.ArtifactPowerPush;

/** The abilities of one artifact (all variables 4) and the cooldown of a right-click. */
class ArtifactTest {
    /**
     * The variable 4 is the damage the tests expect: a fall set to 4, lightning at 4, and 4 health
     * lost per hit, e.g. 20 to 16. cooldown 1 is the second that the last test waits out.
     */
    private static final String CONFIG = "artifacts:\n  relic:\n    material: STICK\n    cooldown: 1\n    abilities:\n"
            + "      - name: ''\n        variables:\n          '': 4\n";

    /**
     * JUnit gives each test a fresh directory, so each Host starts from this config alone.
     */
    @TempDir
    File folder;

    /**
     * With no "runes" section, load takes its empty-list branch and lists only relic.
     */
    @Test
    void aConfigWithOnlyArtifactsLoadsOnlyThose() throws Exception {
        Host host = new Host(folder, CONFIG);
        assertEquals(List.of("relic"), host.plugin.getCustomItemManager().getItems().stream().map(CustomItem::getName)
                .collect(Collectors.toList()));
    }

    private static ArtifactAbility ability(Host host, Class<?> kind) {
        return ((Artifact) host.item("relic")).getAbilities().stream().filter(kind::isInstance).findFirst().orElseThrow();
    }

    /**
     * The entity's name is the failure message, which shows which entity failed; 1e-9 absorbs
     * floating-point rounding.
     */
    private static void assertVelocity(double x, double y, double z, Entity entity) {
        Vector velocity = entity.getVelocity();
        assertEquals(x, velocity.getX(), 1e-9, entity.getName());
        assertEquals(y, velocity.getY(), 1e-9, entity.getName());
        assertEquals(z, velocity.getZ(), 1e-9, entity.getName());
    }

    /**
     * near and other are lifted by 0.8, while far and the player are not. The first fall of near
     * is set to 4 damage and removes near's mark, so a later fall keeps its own damage of 1.
     */
    @Test
    void gravityWellLiftsAndMarksTheMobsInRangeAndItsHandlerSetsTheDamage() throws Exception {
        Host host = new Host(folder, CONFIG);
        ability(host, ArtifactGravityWell.class).useArtifact(host.player);
        assertVelocity(0, 0.8, 0, host.near);
        assertVelocity(0, 0.8, 0, host.other);
        assertVelocity(0, 0, 0, host.far);
        assertVelocity(0, 0, 0, host.player);
        assertFalse(host.player.hasMetadata(""));
        EntityDamageEvent landing = host.server.callEvent(new EntityDamageEvent(host.near, DamageCause.FALL, 1));
        assertEquals(4, landing.getDamage());
        assertFalse(host.near.hasMetadata(""));
        EntityDamageEvent unmarked = host.server.callEvent(new EntityDamageEvent(host.near, DamageCause.FALL, 1));
        assertEquals(1, unmarked.getDamage());
    }

    @Test
    void heavenlyPullsTheMobsTowardTheUserAtEachPulseThenStops() throws Exception {
        Host host = new Host(folder, CONFIG);
        // Raises near's health to 100 so it survives every pulse: 100 less 4 after one tick gives
        // 96, and 84 after 40 more ticks means three more hits of 4.
        host.near.setMaxHealth(100);
        host.near.setHealth(100);
        ability(host, ArtifactHeavenly.class).useArtifact(host.player);
        host.server.tick(1);
        // A negative x velocity pulls near toward the player, so near sits on the +x side of the
        // player.
        assertVelocity(-3 / Math.PI * 0.8, 0, 0, host.near);
        assertEquals(96, host.near.getHealth());
        host.server.tick(40);
        assertEquals(84, host.near.getHealth());
        assertEquals(20, host.player.getHealth());
        assertEquals(20, host.far.getHealth());
    }

    @Test
    void lightningStrikesEachMobTaggedWithTheUserAndSparesTheUser() throws Exception {
        Host host = new Host(folder, CONFIG);
        ability(host, ArtifactLightning.class).useArtifact(host.player);
        List<LightningStrike> strikes = host.world.getEntities().stream().filter(LightningStrike.class::isInstance)
                .map(LightningStrike.class::cast).collect(Collectors.toList());
        // List equality is ordered: one strike on near, then one on other, and none on far or the
        // player.
        assertEquals(List.of(host.near.getLocation(), host.other.getLocation()),
                strikes.stream().map(Entity::getLocation).collect(Collectors.toList()));
        assertEquals(host.player.getName(), strikes.get(0).getMetadata("").get(0).asString());
        EntityDamageByEntityEvent onMob = host.server.callEvent(new EntityDamageByEntityEvent(strikes.get(0), host.near, DamageCause.LIGHTNING, 1));
        assertEquals(4, onMob.getDamage());
        assertFalse(onMob.isCancelled());
        EntityDamageByEntityEvent onUser = host.server.callEvent(new EntityDamageByEntityEvent(strikes.get(0), host.player, DamageCause.LIGHTNING, 1));
        // The strike's handler hurts the mob by 4 but cancels the damage to its own user.
        assertTrue(onUser.isCancelled());
    }

    @Test
    void powerPushPushesTheMobsAwayAndDamagesThem() throws Exception {
        Host host = new Host(folder, CONFIG);
        ability(host, ArtifactPowerPush.class).useArtifact(host.player);
        // Positive x for near and negative z for other: each is pushed away from the player on its
        // own side.
        assertVelocity(3 / Math.PI * 4, 0, 0, host.near);
        assertVelocity(0, 0, -2 / Math.PI * 4, host.other);
        assertEquals(16, host.near.getHealth());
        assertEquals(20, host.far.getHealth());
        assertEquals(20, host.player.getHealth());
    }

    @Test
    void aSecondRightClickInsideTheCooldownOnlyTellsTheTimeLeft() throws Exception {
        Host host = new Host(folder, CONFIG);
        LivingEntity mob = host.near;
        host.use(host.item("relic").getItemStack());
        assertEquals(16, mob.getHealth());
        // Zeroes the velocity so that any effect of the second click would show. The unchanged
        // velocity and health prove the player was only told the time left.
        mob.setVelocity(new Vector());
        host.use(host.item("relic").getItemStack());
        assertVelocity(0, 0, 0, mob);
        assertEquals(16, mob.getHealth());
        // 1100 ms outlasts the one-second cooldown, so the third click hits again and health falls
        // from 16 to 12.
        Thread.sleep(1100);
        host.use(host.item("relic").getItemStack());
        assertEquals(12, mob.getHealth());
        assertTrue(host.server.getErrors().isEmpty(), host.server.getErrors().toString());
    }
}
