package info.beldaza.beastfactions.factions.dao;

import java.util.List;

/**
 * CRUD contract shared by the MySQL DAOs: T is the entity, R its key.
 */
public interface IGenericDAO<T, R> {

    void createTable();

    T findByName(String name);

    T findById(R id);

    void remove(T object);

    void removeById(R key);

    void save(T object);

    void update(T object);

    boolean exists(T object);

    /**
     * Checks by key alone; exists checks by entity.
     */
    boolean existsById(R key);

    /**
     * Largest stored id (callers add one for the next id), or null if the type does not generate ids.
     */
    R getLastId();

    List<T> getAll();

}
