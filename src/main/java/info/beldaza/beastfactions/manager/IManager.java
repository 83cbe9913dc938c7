/*
 * Generic contract for adding, removing, checking and clearing managed objects of type T.
 */
package info.beldaza.beastfactions.manager;

public interface IManager<T> {

    void add(T obj);

    void remove(T obj);

    boolean isPresent(T obj);

    void removeAll();
}
