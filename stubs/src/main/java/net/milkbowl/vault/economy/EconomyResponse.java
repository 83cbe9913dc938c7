// Stand-in for the Vault API, written from what BeastFactions calls.
package net.milkbowl.vault.economy;

/**
 * The outcome of a withdrawal or a deposit.
 */
public class EconomyResponse {

    /**
     * Whether the transaction went through.
     */
    public enum ResponseType {
        SUCCESS, FAILURE
    }

    public final double amount;
    public final double balance;
    public final ResponseType type;
    public final String errorMessage;

    public EconomyResponse(double amount, double balance, ResponseType type, String errorMessage) {
        this.amount = amount;
        this.balance = balance;
        this.type = type;
        this.errorMessage = errorMessage;
    }

    public boolean transactionSuccess() {
        return type == ResponseType.SUCCESS;
    }
}
