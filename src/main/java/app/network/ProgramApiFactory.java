package app.network;

import app.remote.ProgramApi;

import retrofit2.Retrofit;

public final class ProgramApiFactory {
    public static ProgramApi create(Retrofit retrofit) {
        return retrofit.create(ProgramApi.class);
    }
}
