// Stand-in for the Vault API, written from what BeastFactions calls.
package net.milkbowl.vault.economy;

/**
 * The outcome of a withdrawal or a deposit.
 */
public class EconomyResponse {
}
