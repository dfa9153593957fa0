package app.network;

/**
 * The programs API under the name the service wiring uses.
 */
public interface ProgramServiceApi extends api.ProgramServiceApi {
}
