/*
 * Runs repository migrations by passing migrate straight to the field-injected migration
 * repository.
 */
package info.beldaza.beastfactions.factions.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import info.beldaza.beastfactions.factions.repository.IMigrationRepository;

@Singleton
public class MigrationService implements IMigrationService {

    @Inject private IMigrationRepository repository;

    @Override
    public void migrate() {
        repository.migrate();
    }
}
