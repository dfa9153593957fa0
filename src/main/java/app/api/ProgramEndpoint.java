package app.api;

import app.network.ProgramServiceApi;

/**
 * The programs API as the dependency graph holds it.
 */
public interface ProgramEndpoint extends ProgramServiceApi {
}
