/*
 * A mutable list of claims that supports single and bulk add or remove, clearing, full
 * replacement, loading, and lookup by IFChunk.
 */
package info.beldaza.beastfactions.factions.entity;

import java.util.List;

public interface IClaimList {

    List<IClaim> getClaims();
    void load();
    void setClaims(List<IClaim> claims);
    void add(IClaim claim);
    void remove(IClaim claim);
    void addAll(List<IClaim> claims);
    void clear();
    IClaim get(IFChunk fChunk);
    void removeAll(List<IClaim> claims);

}
