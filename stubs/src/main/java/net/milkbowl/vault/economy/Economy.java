// Stand-in for Vault's Economy interface (own code, not Vault's).
package net.milkbowl.vault.economy;


public interface Economy {
}
