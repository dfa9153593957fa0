/*
 * Builds the Retrofit implementation of ClaimApi from the given Retrofit instance.
 */
package app.network;

import app.api.ClaimApi;

import retrofit2.Retrofit;

public final class ClaimApiFactory {
    public static ClaimApi create(Retrofit retrofit) {
        return retrofit.create(ClaimApi.class);
    }
}
