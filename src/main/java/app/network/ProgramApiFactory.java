/*
 * Builds the Retrofit implementation of ProgramApi from the given Retrofit instance.
 */
package app.network;

import app.api.ProgramApi;

import retrofit2.Retrofit;

public final class ProgramApiFactory {
    public static ProgramApi create(Retrofit retrofit) {
        return retrofit.create(ProgramApi.class);
    }
}
