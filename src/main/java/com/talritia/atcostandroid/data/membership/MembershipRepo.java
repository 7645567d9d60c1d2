/*
 * Defines the membership contract: getMembership fetches or returns cached data through
 * MembershipCallback, getMembershipData reads whatever is held without a request, and
 * MembershipService describes the GET call that carries the session key in X-Oc-Session.
 */
package com.talritia.atcostandroid.data.membership;

import com.talritia.atcostandroid.data.membership.pojo.MembershipPojo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface MembershipRepo {
    /**
     * Passing isForce as true asks for a fresh request even when data is already held.
     */
    void getMembership(MembershipCallback membershipCallback, boolean isForce);
    /**
     * Returns the last stored value, which is null before any successful fetch.
     */
    MembershipPojo getMembershipData();

    interface MembershipCallback {
        void isSuccess(MembershipPojo membershipPojo);
        void isFailure(Throwable t);
    }

    interface MembershipService {
        @Headers({"Content-Type: application/json"})
        @GET("index.php?route=rest/membership/membership")
        Call<MembershipPojo> getMembership(
                @Header("X-Oc-Session") String sessionKey,
                @Header("X-Oc-Merchant-Id") String appKey,
                @Header("client") String client,
                @Header("version") String appVersion);
    }
}
