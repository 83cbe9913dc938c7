/*
 * Keyed store contract with key type S and value type T: single writes, lookups, removals, and
 * bulk reads as a list or a map.
 */
package info.beldaza.beastfactions.factions.repository;

import java.util.List;
import java.util.Map;

public interface IRepository<S,T> {

    void create(S key, T value);
    void removeByKey(S key);
    void remove(T value);
    void save(T value);
    T get(S key);
    boolean exists(S key);

    List<T> getAll();
    Map<S,T> getAllMap();

}
